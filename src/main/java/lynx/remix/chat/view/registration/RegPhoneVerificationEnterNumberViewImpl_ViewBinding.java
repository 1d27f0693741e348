/*
 * Connects a RegPhoneVerificationEnterNumberViewImpl to its views for ButterKnife: the constructor
 * finds the phone field, its error label and the area-code view by id under a source root, stores
 * them in the target's fields, and attaches debouncing click listeners for area code, verify and
 * why-needed. unbind reverses all of it once.
 */
package lynx.remix.chat.view.registration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.remix.R;

public class RegPhoneVerificationEnterNumberViewImpl_ViewBinding implements Unbinder {

    private RegPhoneVerificationEnterNumberViewImpl target;

    private View areaCodeView;
    private View verifyButtonView;
    private View whyNeededView;

    @UiThread
    public RegPhoneVerificationEnterNumberViewImpl_ViewBinding(RegPhoneVerificationEnterNumberViewImpl target) {
        // The target is itself a View, so it doubles as the root searched for every child id.
        this(target, target);
    }

    @UiThread
    public RegPhoneVerificationEnterNumberViewImpl_ViewBinding(
            final RegPhoneVerificationEnterNumberViewImpl target, View source) {
        this.target = target;

        // These two views only need fields, with no click handling, so one typed lookup each
        // suffices.
        target._phoneEditText = Utils.findRequiredViewAsType(
                source, R.id.reg_pv_enter_phone_edit_text,
                "field '_phoneEditText'",
                EditText.class);

        target._phoneEditTextError = Utils.findRequiredViewAsType(
                source, R.id.reg_pv_enter_phone_edit_text_error,
                "field '_phoneEditTextError'",
                TextView.class);

        View view;

        // The area-code view is both a field and a click source, so it is looked up once, then
        // cast to TextView and given its listener.
        view = Utils.findRequiredView(
                source, R.id.reg_pv_enter_phone_area_code,
                "field '_areaCode' and method 'onAreaCodeClick'");
        target._areaCode = Utils.castView(
                view, R.id.reg_pv_enter_phone_area_code,
                "field '_areaCode'",
                TextView.class);
        areaCodeView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before its re-enable post
        // runs, so a fast double tap calls onAreaCodeClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAreaCodeClick();
            }
        });

        // The verify and why-needed views have no fields on the target; they are kept only here so
        // unbind can detach their listeners.
        view = Utils.findRequiredView(
                source, R.id.reg_pv_enter_phone_verify_button,
                "method 'onVerifyClick'");
        verifyButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVerifyClick();
            }
        });

        view = Utils.findRequiredView(
                source, R.id.reg_pv_enter_phone_why_needed,
                "method 'onWhyNeededClick'");
        whyNeededView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWhyNeededClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegPhoneVerificationEnterNumberViewImpl target = this.target;
        // Calling unbind twice throws, because the first call set the target reference to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The reference is cleared before the fields, so the null check above catches any later
        // call.
        this.target = null;

        target._phoneEditText = null;
        target._phoneEditTextError = null;
        target._areaCode = null;

        // Removing each listener releases the anonymous class holding the target, so the three
        // views no longer keep it reachable.
        areaCodeView.setOnClickListener(null);
        areaCodeView = null;

        verifyButtonView.setOnClickListener(null);
        verifyButtonView = null;

        whyNeededView.setOnClickListener(null);
        whyNeededView = null;
    }
}
