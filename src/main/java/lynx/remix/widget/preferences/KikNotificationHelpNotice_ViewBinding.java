/*
 * Connects the notice's summary text view to its field, and clears that field again on unbind.
 */
package lynx.remix.widget.preferences;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.remix.R;
import lynx.remix.widget.RobotoTextView;

public class KikNotificationHelpNotice_ViewBinding implements Unbinder {
  private KikNotificationHelpNotice target;

  @UiThread
  public KikNotificationHelpNotice_ViewBinding(
      KikNotificationHelpNotice target, View source) {
    this.target = target;

    // Looks up R.id.custom_summary in the source view and casts it to RobotoTextView; the lookup
    // fails with an error naming the field when the view is absent.
    target._summaryTextView = Utils.findRequiredViewAsType(source, R.id.custom_summary, "field '_summaryTextView'", RobotoTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KikNotificationHelpNotice target = this.target;
    // Unbinding works only once: target is cleared before the field is nulled, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._summaryTextView = null;
  }
}
