/*
 * Contract for controlling the soft keyboard: hiding and showing it for a view, applying,
 * disabling or pausing its handling, and setting an input mode and a keyboard mode for a root
 * view.
 */
package lynx.remix.util;

import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.Nullable;

public interface KeyboardManipulator {
    int KEYBOARD_SHOW_ALWAYS = 1;
    int KEYBOARD_SHOW_NEVER = 2;

    /**
     * Source-retained marker for the mode argument of setKeyboardMode, which takes the int
     * constants declared above.
     */
    @Retention( RetentionPolicy.SOURCE)
    public @interface KeyboardMode {}

    public enum InputMode {
        DEFAULT,
        OVER_DRAW
    }

    public void hideKeyBoard(@Nullable  View view);
    public void showKeyBoard(@Nullable View view);
    public void showKeyBoard(@Nullable View view, boolean requestIfNeeded);
    public void applySoftInputMode();
    public void disableKeyboardHandling();
    public void setInputMode(InputMode mode);
    public void setKeyboardMode(View root, @KeyboardMode int mode);
    public void setKeyboardHandlingPaused(boolean shouldPause);
}
