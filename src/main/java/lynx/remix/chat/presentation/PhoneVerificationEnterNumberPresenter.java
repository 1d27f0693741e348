package lynx.remix.chat.presentation;

import android.content.Context;

import lynx.remix.challenge.CountryCode;
import lynx.remix.challenge.PhoneNumberModel;
import lynx.remix.challenge.PhoneVerificationNetworkProvider;
import lynx.remix.chat.view.PhoneVerificationEnterNumberView;
import lynx.remix.util.KeyboardManipulator;

/**
 * Presenter for the phone-number entry screen. The host learns whether requesting a reference for
 * the entered number worked, and each result carries that number.
 */
public interface PhoneVerificationEnterNumberPresenter extends Presenter<PhoneVerificationEnterNumberView> {

    /**
     * Sends necessary information to this presenter for its proper functioning and for allowing it interact with its
     * host.
     *
     * @param phone
     *            An <em>optional</em> (nullable) PhoneNumberModel object, which this presenter will attempt to
     *            display if possible, but will not fail if missing.
     * @param handler
     *            A PhoneVerificationEventHandler to notify of various events such as registration completion
     *            (success or failure), phone number changes, etc.
     * @param context
     *            A Context.
     */
    void bindDependencies(PhoneNumberModel phone, KeyboardManipulator keyboard,
            PhoneVerificationNetworkProvider netProv, PhoneVerificationEventHandler handler,
            Context context, DialogManager dialogManager);

    /**
     * Lets the host push a newly chosen country code into this presenter.
     */
    public void onCountryCodeChanged(final CountryCode code);

    /**
     * Callbacks to the host. Both the reference success and the initiation failure carry the
     * PhoneNumberModel, so the host can keep the entered number either way.
     */
    public interface PhoneVerificationEventHandler {

        /**
         * Event called when the user is shown Phone Verification screen with a valid reference ID.
         *
         * @param number
         *            The phone number model containing the entered phone number.
         */
        void onVerificationReferenceReceived(final String referenceId, final PhoneNumberModel number);

        /**
         * Event to notify report failed reference to host.
         *
         * @param statusCode
         *            An integer status code describing the failure.
         * @param number
         *            The phone number model containing the entered phone number.
         */
        void onVerificationInitiationFailed(int statusCode, PhoneNumberModel number);

        /**
         * Event called when the user attempts to register before verification.
         */
        void onAttemptToRegisterWithInvalidPhone();

        /** Event called when there is a click on Why does Kik need your phone number for current view. */
        void onWhyDoesKikNeedMyPhoneClick();

        /**
         * Event called when a request to change the country code is made. Typically should trigger an end-user-facing
         * action such as a transition to a selection screen.
         */
        void onCountryCodeChangeTapped();
    }
}
