/*
 * Binds KikWelcomeFragment's four view fields (two buttons, logo and button container) to views in
 * its inflated layout, and nulls them again in unbind(). unbind() works only once; a second call
 * throws IllegalStateException.
 */
package lynx.remix.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.remix.R;

public class KikWelcomeFragment_ViewBinding implements Unbinder {
  private KikWelcomeFragment target;

  @UiThread
  public KikWelcomeFragment_ViewBinding(KikWelcomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the description
    // string names the field in that error.
    target._registerButton = Utils.findRequiredViewAsType(source, R.id.register_button, "field '_registerButton'", TextView.class);
    target._loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field '_loginButton'", TextView.class);
    target._kikLogo = Utils.findRequiredViewAsType(source, R.id.kik_logo_welcome, "field '_kikLogo'", ImageView.class);
    target._buttonContainer = Utils.findRequiredViewAsType(source, R.id.welcome_button_container, "field '_buttonContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KikWelcomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind hits the guard instead of running
    // again.
    this.target = null;

    target._registerButton = null;
    target._loginButton = null;
    target._kikLogo = null;
    target._buttonContainer = null;
  }
}
