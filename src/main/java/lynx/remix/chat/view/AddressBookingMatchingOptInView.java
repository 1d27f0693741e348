/*
 * Declares what callers need from the address-book opt-in screen: setting and showing the phone
 * number field, toggling opted-in and opted-out indicators, the sync button and progress bar,
 * keyboard control through KeyboardManipulator, and callbacks for back presses and opting in.
 */
package lynx.remix.chat.view;

import kik.core.interfaces.KeyboardBackPressedCallback;

import lynx.remix.util.KeyboardManipulator;

public interface AddressBookingMatchingOptInView {
    interface OnClickListener {
        /**
         * Receives the phone number that the user opts in with.
         */
        void onOptIn(String phoneNumber);
    }

    void setPhoneNumberText(String phoneNumber);

    void setPhoneNumberFieldVisibility(int visibility);

    void setOptedOutTextVisibility(int visibility);

    void setSyncButtonVisibility(int visibility);

    void setProgressBarVisibility(int visibility);

    void setOptedOutImageVisibility(int visibility);

    void setOptedInImageVisibility(int visibility);

    ValidateableInputView getKeyboardFocusView();

    void showKeyboard(KeyboardManipulator keyboardManipulator, boolean forceShow);

    void hideKeyboard(KeyboardManipulator keyboardManipulator);

    void setBackListener(KeyboardBackPressedCallback listener);

    void setAddressBookingMatchingOptInViewClickListener(OnClickListener listener);
}
