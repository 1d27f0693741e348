package lynx.remix.chat.presentation;

import kik.core.interfaces.KeyboardBackPressedCallback;

import lynx.remix.chat.view.AddressBookingMatchingOptInView;
import lynx.remix.chat.view.ValidateableInputView;
import lynx.remix.util.KeyboardManipulator;

/**
 * The opt-in header of the find-people screen: opted out, it asks for the phone number and offers to sync
 * the address book; opted in, it shows that matching is on.
 */
public interface AddressBookMatchingOptInPresenter extends Presenter<AddressBookingMatchingOptInView> {
    interface AddressBookMatchingOptInHandler {
        void onOptInClick(String phoneNumber);

        void onOptOutClick();
    }

    void setAddressBookMatchingOptInHandler(AddressBookMatchingOptInHandler handler);

    void setKeyboardManipulator(KeyboardManipulator keyboardManipulator);

    void setBackListener(KeyboardBackPressedCallback backListener);

    ValidateableInputView getKeyboardFocusView();

    void showOptedInViews(boolean animateTransition);

    void showOptedOutViews(String phoneNumber, boolean phoneNumberManuallySet);

    void onAddressBookUploadFinished();
}
