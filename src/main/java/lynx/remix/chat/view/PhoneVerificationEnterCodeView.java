/*
 * Contract for a phone-verification view where a code is entered. The presenter pushes state in
 * through the setters, passing string and color resource ids rather than resolved text or colors.
 * It gets code edits, verify clicks and resend clicks back through the change handler.
 */
package lynx.remix.chat.view;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;

import lynx.remix.util.KeyboardManipulator;

public interface PhoneVerificationEnterCodeView {

    void setPhoneNumber(String number);

    void setChangeHandler(PhoneVerificationEnterCodeViewChangeHandler changeHandler);

    void showKeyboard(KeyboardManipulator keyboardManipulator);

    void clearVerificationCodeError();

    void setVerificationCodeError(@StringRes int resId);

    void setVerificationCode(String code);

    void setRequestNewCodeText(String text);

    void setRequestNewCodeTextColor(@ColorRes int color);

    interface PhoneVerificationEnterCodeViewChangeHandler {
        void onVerificationCodeFieldTextChanged(String newCode);

        void onVerifyButtonClicked();

        void onResendCodeButtonClicked();
    }
}
