package lynx.remix.widget;

import kik.core.interfaces.KeyboardBackPressedCallback;

/**
 * An interface that exposes the back pressed/dismissed callback from the Android IME
 */
public interface BackPressSurfacingEditText
{
  /**
   * Set the back pressed listener
   *
   * @param listener the back pressed listener
   */
  void setBackListener(KeyboardBackPressedCallback listener);
}
