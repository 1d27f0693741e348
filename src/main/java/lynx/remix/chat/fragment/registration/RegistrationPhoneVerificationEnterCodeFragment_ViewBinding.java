/*
 * Connects the enter-code fragment's views in ButterKnife style. The constructor finds the
 * code-entry view and the skip button in the inflated layout and routes skip clicks to the
 * fragment, and unbind() releases both.
 */
package lynx.remix.chat.fragment.registration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.remix.R;
import lynx.remix.chat.view.PhoneVerificationEnterCodeView;

public class RegistrationPhoneVerificationEnterCodeFragment_ViewBinding implements Unbinder {
  private RegistrationPhoneVerificationEnterCodeFragment target;

  private View skipButton;

  @UiThread
  public RegistrationPhoneVerificationEnterCodeFragment_ViewBinding(final RegistrationPhoneVerificationEnterCodeFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is absent from the
    // layout or the view has another type.
    target._enterCodeView = Utils.findRequiredViewAsType(source, R.id.reg_pv_enter_code_view, "field '_enterCodeView'", PhoneVerificationEnterCodeView.class);
    view = Utils.findRequiredView(source, R.id.reg_pv_enter_code_skip_button, "method 'onSkipPhoneVerificationClick'");
    skipButton = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap on skip reaches the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkipPhoneVerificationClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationPhoneVerificationEnterCodeFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._enterCodeView = null;

    // Detaching the listener stops the button from calling back into the fragment once its view is
    // released.
    skipButton.setOnClickListener(null);
    skipButton = null;
  }
}
