package lynx.remix.chat.presentation;

import android.content.Context;

import lynx.remix.challenge.PhoneNumberModel;
import lynx.remix.challenge.PhoneVerificationNetworkProvider;
import lynx.remix.chat.view.PhoneVerificationEnterCodeView;
import lynx.remix.util.KeyboardManipulator;

/**
 * Presenter for the screen where the user types the verification code. Nothing useful happens
 * until bindDependencies supplies the network provider, the host handler, the dialog manager and
 * the context.
 */
public interface PhoneVerificationEnterCodePresenter extends Presenter<PhoneVerificationEnterCodeView> {

    /**
     * Sends necessary information to this presenter for its proper functioning and for allowing it interact with its
     * host.
     * @param refId The verification reference id being waited on to verify.
     * @param phone An <em>optional</em> (nullable) PhoneNumberModel object, which this presenter will attempt to display
     *            if possible, but will not fail if missing.
     * @param keyboard A KeyboardManipulator for opening and closing keyboards.
     * @param netProv A PhoneVerificationNetworkProvider to use for communications pertaining to verification.
     * @param handler A PhoneVerificationEventHandler to notify of various events such as verification success or
     *            failure and code re-requests.
     * @param dialogManager A DialogManager to use as necessary.
     * @param context A Context, used for building dialogs.
     */
    void bindDependencies(final String refId, final PhoneNumberModel phone, KeyboardManipulator keyboard,
            final PhoneVerificationNetworkProvider netProv, final PhoneVerificationEventHandler handler,
            DialogManager dialogManager, Context context);

    /**
     * Callbacks to the host for verification results and code re-requests. Both success events
     * carry a reference id returned by the network, and a re-request success carries the id that
     * later verifications will use.
     */
    public interface PhoneVerificationEventHandler {

        /** Event called when the entered code has been verified. */
        void onVerificationSucceeded(final String referenceId, PhoneNumberModel phone);

        /** Event to report a failed verification to the host. */
        void onVerificationFailed(int statusCode);

        /** Event called when the user requests a new verification code. */
        void onPhoneVerificationCodeReRequested();

        /** Event called when a request for a new verification code is successful. */
        void onPhoneVerificationCodeReRequestSucceeded(final String referenceId);

    }
}
