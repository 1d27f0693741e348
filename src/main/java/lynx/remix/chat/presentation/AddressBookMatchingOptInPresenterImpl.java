/*
 * Keeps the attached view in a field that attachView sets and detachView clears, and every view
 * call first checks it, so calls made while detached do nothing. The handler, keyboard manipulator
 * and back listener are stored and may be set before or after attachView. The sync tap reads them
 * when it happens rather than when the view attaches.
 */
package lynx.remix.chat.presentation;

import android.view.View;

import kik.core.interfaces.KeyboardBackPressedCallback;

import lynx.remix.chat.view.AddressBookingMatchingOptInView;
import lynx.remix.chat.view.ValidateableInputView;
import lynx.remix.util.KeyboardManipulator;

/**
 * Switches the opt-in header between its opted-out form (phone number field and sync button) and its
 * opted-in form. Tapping sync shows the progress bar, hides the keyboard and hands the phone number to the
 * handler; the progress bar goes once the address book upload has finished.
 */
public class AddressBookMatchingOptInPresenterImpl implements AddressBookMatchingOptInPresenter {
    private AddressBookingMatchingOptInView view;
    private AddressBookMatchingOptInHandler handler;
    private KeyboardManipulator keyboardManipulator;
    private KeyboardBackPressedCallback backListener;

    @Override
    public void attachView(AddressBookingMatchingOptInView view) {
        this.view = view;
        // A back listener set before attachView reaches the view here; one set later is passed on
        // by setBackListener.
        view.setBackListener(backListener);
        // The lambda reads the field this.view, not the parameter, so a tap that arrives after
        // detachView does nothing.
        view.setAddressBookingMatchingOptInViewClickListener(phoneNumber -> {
            if (this.view == null) {
                return;
            }
            this.view.hideKeyboard(keyboardManipulator);
            // The progress bar stays until onAddressBookUploadFinished, showOptedInViews or
            // showOptedOutViews hides it.
            this.view.setSyncButtonVisibility(View.GONE);
            this.view.setProgressBarVisibility(View.VISIBLE);
            // Without a handler the form still switches to its progress state, but nothing
            // receives the number.
            if (handler != null) {
                handler.onOptInClick(phoneNumber);
            }
        });
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void setAddressBookMatchingOptInHandler(AddressBookMatchingOptInHandler handler) {
        this.handler = handler;
    }

    @Override
    public void setKeyboardManipulator(KeyboardManipulator keyboardManipulator) {
        this.keyboardManipulator = keyboardManipulator;
    }

    @Override
    public void setBackListener(KeyboardBackPressedCallback backListener) {
        this.backListener = backListener;
        if (view != null) {
            view.setBackListener(backListener);
        }
    }

    @Override
    public ValidateableInputView getKeyboardFocusView() {
        // Null while no view is attached.
        return view == null ? null : view.getKeyboardFocusView();
    }

    @Override
    public void showOptedInViews(boolean animateTransition) {
        if (view == null) {
            return;
        }
        // The opted-in form has no input field, so the keyboard is hidden before the field goes.
        view.hideKeyboard(keyboardManipulator);
        view.setProgressBarVisibility(View.GONE);
        view.setPhoneNumberFieldVisibility(View.GONE);
        view.setSyncButtonVisibility(View.GONE);
        view.setOptedOutTextVisibility(View.GONE);
        view.setOptedOutImageVisibility(View.GONE);
        view.setOptedInImageVisibility(View.VISIBLE);
    }

    @Override
    public void showOptedOutViews(String phoneNumber, boolean phoneNumberManuallySet) {
        if (view == null) {
            return;
        }
        view.setOptedInImageVisibility(View.GONE);
        view.setProgressBarVisibility(View.GONE);
        view.setOptedOutImageVisibility(View.VISIBLE);
        view.setOptedOutTextVisibility(View.VISIBLE);
        // A null number shows as an empty field.
        view.setPhoneNumberText(phoneNumber == null ? "" : phoneNumber);
        view.setPhoneNumberFieldVisibility(View.VISIBLE);
        view.setSyncButtonVisibility(View.VISIBLE);
    }

    @Override
    public void onAddressBookUploadFinished() {
        // Only the progress bar is hidden here; the sync button stays hidden until
        // showOptedOutViews shows it again.
        if (view != null) {
            view.setProgressBarVisibility(View.GONE);
        }
    }
}
