package lynx.remix.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

import lynx.remix.R;
import lynx.remix.chat.view.ValidateableInputView;

/**
 * Binds the login layout's views into the fragment's fields and clears them again in unbind().
 */
public class KikLoginFragmentAbstract_ViewBinding implements Unbinder {
  private KikLoginFragmentAbstract target;

  @UiThread
  public KikLoginFragmentAbstract_ViewBinding(KikLoginFragmentAbstract target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if the id is missing from source or the
    // view has the wrong type. The quoted field name is used in that error message.
    target._userEmailField = Utils.findRequiredViewAsType(source, R.id.username_or_email_field, "field '_userEmailField'", ValidateableInputView.class);
    target._passwordField = Utils.findRequiredViewAsType(source, R.id.password_field, "field '_passwordField'", ValidateableInputView.class);
    target._loginButton = Utils.findRequiredView(source, R.id.login_button, "field '_loginButton'");
    target._loginScrollView = Utils.findRequiredViewAsType(source, R.id.login_scroll, "field '_loginScrollView'", ObservableScrollView.class);
    target._appBarShadow = Utils.findRequiredView(source, R.id.shadow, "field '_appBarShadow'");
  }

  /**
   * Clears the target before the fields, so a second call throws IllegalStateException. Overriding
   * methods must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    KikLoginFragmentAbstract target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._userEmailField = null;
    target._passwordField = null;
    target._loginButton = null;
    target._loginScrollView = null;
    target._appBarShadow = null;
  }
}
