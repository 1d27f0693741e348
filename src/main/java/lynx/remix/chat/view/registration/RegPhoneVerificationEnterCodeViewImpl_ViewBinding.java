/*
 * Connects a RegPhoneVerificationEnterCodeViewImpl to its views for ButterKnife: the constructor
 * finds each required view by id under a source root, stores it in the target's package-private
 * fields, and attaches debouncing listeners that call onResendCodeClick and onVerifyButtonClicked.
 * unbind undoes this once, clearing fields and listeners.
 */
package lynx.remix.chat.view.registration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.remix.R;
import lynx.remix.widget.RobotoEditText;

public class RegPhoneVerificationEnterCodeViewImpl_ViewBinding implements Unbinder {

    private RegPhoneVerificationEnterCodeViewImpl target;

    private View resendCodeView;
    private View verifyButtonView;

    @UiThread
    public RegPhoneVerificationEnterCodeViewImpl_ViewBinding(RegPhoneVerificationEnterCodeViewImpl target) {
        // The target is itself a View, so it also serves as the root searched for the child ids.
        this(target, target);
    }

    @UiThread
    public RegPhoneVerificationEnterCodeViewImpl_ViewBinding(
            final RegPhoneVerificationEnterCodeViewImpl target, View source) {
        this.target = target;

        target._enteredPhoneNumber = Utils.findRequiredViewAsType(
                source, R.id.reg_pv_enter_code_entered_number,
                "field '_enteredPhoneNumber'",
                TextView.class);

        target._verificationCodeField = Utils.findRequiredViewAsType(
                source, R.id.reg_pv_enter_code_verification_field,
                "field '_verificationCodeField'",
                RobotoEditText.class);

        target._verificationCodeError = Utils.findRequiredViewAsType(
                source, R.id.reg_pv_enter_code_verification_field_error,
                "field '_verificationCodeError'",
                TextView.class);

        View view;

        // The resend view is both a bound field and a click source, so it is found once, then cast
        // to TextView and given its listener.
        view = Utils.findRequiredView(
                source, R.id.reg_pv_enter_code_resend_code,
                "field '_resendCodeField' and method 'onResendCodeClick'");
        target._resendCodeField = Utils.castView(
                view, R.id.reg_pv_enter_code_resend_code,
                "field '_resendCodeField'",
                TextView.class);
        resendCodeView = view;
        // DebouncingOnClickListener drops a repeat click that lands before its re-enable post
        // runs, so a rapid double tap calls the target once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onResendCodeClick();
            }
        });

        // The verify button has no field on the target; the view is kept only in verifyButtonView
        // so unbind can remove its listener.
        view = Utils.findRequiredView(
                source, R.id.reg_pv_enter_code_verify_button,
                "method 'onVerifyButtonClicked'");
        verifyButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVerifyButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegPhoneVerificationEnterCodeViewImpl target = this.target;
        // A second unbind throws, because the first one already set the target reference to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target._enteredPhoneNumber = null;
        target._verificationCodeField = null;
        target._verificationCodeError = null;
        target._resendCodeField = null;

        // Clearing the listeners releases the anonymous classes that hold the target, so the views
        // stop reaching it.
        resendCodeView.setOnClickListener(null);
        resendCodeView = null;

        verifyButtonView.setOnClickListener(null);
        verifyButtonView = null;
    }
}
