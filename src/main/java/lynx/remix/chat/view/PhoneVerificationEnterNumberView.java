/*
 * Contract for a phone-number entry view used in phone verification. Errors arrive as string
 * resource ids, and the area code and its description are always set together. Field edits and
 * taps come back through the one change handler.
 */
package lynx.remix.chat.view;

import android.support.annotation.StringRes;

import lynx.remix.util.KeyboardManipulator;

public interface PhoneVerificationEnterNumberView {
    void showKeyboard(KeyboardManipulator keyboardManipulator);

    void setChangeHandler(PhoneVerificationEnterNumberViewChangeHandler changeHandler);

    void clearPhoneNumberError();

    void showValidPhoneNumberIndicator();

    void setPhoneNumberError(@StringRes int stringRes);

    void setAreaCodeAndDescription(String areaCode, String description);

    void setPhoneNumberFieldText(String phoneNumber);

    interface PhoneVerificationEnterNumberViewChangeHandler {
        void onPhoneNumberFieldTextChanged(String newText);

        void onWhyDoesKikNeedMyPhoneClicked();

        void onVerifyButtonClicked();

        void onAreaCodeClicked();
    }
}
