/*
 * Connects the nine view fields of a TemporaryBanDialog to their views. The constructor looks up
 * each id inside the given content view, checks its type, and writes it into the matching field;
 * unbind clears them all. TemporaryBanDialog.onCreateView triggers this through ButterKnife.bind,
 * so the fields can be used only after that call.
 */
package lynx.remix.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.remix.R;
import lynx.remix.widget.RobotoTextView;

public class TemporaryBanDialog_ViewBinding implements Unbinder {
  private TemporaryBanDialog target;

  @UiThread
  public TemporaryBanDialog_ViewBinding(TemporaryBanDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or its view has another type, and
    // the error message names the field.
    target._title = Utils.findRequiredViewAsType(source, R.id.temp_ban_title_light_dialog, "field '_title'", RobotoTextView.class);
    target._body = Utils.findRequiredViewAsType(source, R.id.temp_ban_body_light_dialog, "field '_body'", RobotoTextView.class);
    target._timerText = Utils.findRequiredViewAsType(source, R.id.temp_ban_timer_text, "field '_timerText'", RobotoTextView.class);
    target._button = Utils.findRequiredViewAsType(source, R.id.temp_ban_button_positive, "field '_button'", Button.class);
    target._dayCount = Utils.findRequiredViewAsType(source, R.id.temp_ban_countdown_d_num, "field '_dayCount'", RobotoTextView.class);
    target._dayLetter = Utils.findRequiredViewAsType(source, R.id.temp_ban_countdown_d, "field '_dayLetter'", RobotoTextView.class);
    target._hourCount = Utils.findRequiredViewAsType(source, R.id.temp_ban_countdown_h_num, "field '_hourCount'", RobotoTextView.class);
    target._minCount = Utils.findRequiredViewAsType(source, R.id.temp_ban_countdown_m_num, "field '_minCount'", RobotoTextView.class);
    target._secCount = Utils.findRequiredViewAsType(source, R.id.temp_ban_countdown_s_num, "field '_secCount'", RobotoTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemporaryBanDialog target = this.target;
    // A second call to unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any later call hits the check above.
    this.target = null;

    target._title = null;
    target._body = null;
    target._timerText = null;
    target._button = null;
    target._dayCount = null;
    target._dayLetter = null;
    target._hourCount = null;
    target._minCount = null;
    target._secCount = null;
  }
}
