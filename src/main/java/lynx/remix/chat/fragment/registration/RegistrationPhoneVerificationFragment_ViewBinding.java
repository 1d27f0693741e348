/*
 * Connects the enter-number fragment's views in ButterKnife style. The constructor sets
 * _enterNumberView from the layout and wires the skip button to onSkipPhoneVerificationClick, and
 * unbind() releases both.
 */
package lynx.remix.chat.fragment.registration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.remix.R;
import lynx.remix.chat.view.PhoneVerificationEnterNumberView;

public class RegistrationPhoneVerificationFragment_ViewBinding implements Unbinder {
  private RegistrationPhoneVerificationFragment target;

  private View skipButton;

  @UiThread
  public RegistrationPhoneVerificationFragment_ViewBinding(final RegistrationPhoneVerificationFragment target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails with the quoted field description if the id is missing or the view is not a
    // PhoneVerificationEnterNumberView.
    target._enterNumberView = Utils.findRequiredViewAsType(source, R.id.reg_pv_enter_phone_number_view, "field '_enterNumberView'", PhoneVerificationEnterNumberView.class);
    view = Utils.findRequiredView(source, R.id.reg_pv_enter_phone_skip_button, "method 'onSkipPhoneVerificationClick'");
    skipButton = view;
    // Debouncing lets a fast double tap on skip reach the fragment only once.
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
    RegistrationPhoneVerificationFragment target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._enterNumberView = null;

    // Clearing the listener stops skip clicks from reaching a fragment whose views are released.
    skipButton.setOnClickListener(null);
    skipButton = null;
  }
}
