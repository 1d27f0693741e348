/*
 * Sends phone verification stanzas over ICommunication and turns their outcomes into string
 * promises. An initiation request carries the national number, dialling code and client
 * identifier; a verify request carries a reference and a code. Each reply is handled the same way:
 * an empty reference fails with an unknown reason, and a state of 3 is mapped from its error code
 * to a failure reason. Otherwise the promise resolves with the reference. Local throttling rests
 * on lastReferenceRequestTime, which is set only by a successful initiation and cleared by
 * resetVerificationReferenceRequestTimer.
 */
package lynx.remix.challenge;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.events.Promises;

import kik.core.interfaces.ICommunication;
import kik.core.net.outgoing.OutgoingXmppStanza;
import kik.core.net.outgoing.PhoneVerificationInitiationRequest;
import kik.core.net.outgoing.PhoneVerificationVerifyCodeRequest;

import lynx.remix.util.StringUtils;

/**
 * Handles sending verification code requests and events to and from the Kik server.
 */

public class PhoneVerificationNetworkProviderImpl implements PhoneVerificationNetworkProvider {

    /**
     * Epoch millis of the last successful initiation; the initial 0 makes the elapsed time huge,
     * so the first request is never throttled.
     */
    private long lastReferenceRequestTime;

    private ICommunication communication;

    /**
     * Included in both the initiation and the verify-code request.
     */
    private String clientIdentifier;

    public PhoneVerificationNetworkProviderImpl(ICommunication communication, String clientIdentifier) {
        this.communication = communication;
        this.clientIdentifier = clientIdentifier;
    }

    @Override
    public Promise<String> requestVerificationCode(PhoneNumberModel phoneNumberModel) {
        // Example: a success 20000 ms ago leaves 40000 ms to wait, so the promise fails at once
        // with THROTTLED_LOCALLY and nothing is sent.
        if (millisToNextReferenceRequest() > 0) {
            return Promises.failedPromise(new VerificationInitiationFailure(INITIATION_FAILURE_REASON_THROTTLED_LOCALLY));
        }
        // The dialling code is taken from CountryCode's countryCode field and sent as a decimal
        // string.
        final PhoneVerificationInitiationRequest request = new PhoneVerificationInitiationRequest(String.valueOf(phoneNumberModel.getNationalNumber() ), String.valueOf(phoneNumberModel.getCountryCode().countryCode), clientIdentifier );
        final Promise<String> promise = new Promise<>();
        // On success the sent stanza carries the server's reply. On transport failure or
        // cancellation, the original request's error code is mapped through
        // handleInitiationFailure.
        communication.sendStanza(request).add(new PromiseListener<OutgoingXmppStanza>() {
            @Override
            public void succeeded(OutgoingXmppStanza result) {
                onStanza(result);
            }

            public void onStanza(OutgoingXmppStanza stanza) {
                // A result of any other stanza type is ignored and the returned promise stays
                // pending.
                if (stanza instanceof PhoneVerificationInitiationRequest) {
                    handleInitiationResponse(((PhoneVerificationInitiationRequest) stanza), promise);
                }
            }

            @Override
            public void failedOrCancelled(Throwable error) {
                handleInitiationFailure(request, promise);
            }
        });
        return promise;
    }

    @Override
    public Promise<String> sendVerificationCode(String reference, String code) {
        // Code verification is not throttled locally and does not touch lastReferenceRequestTime.
        final PhoneVerificationVerifyCodeRequest request = new PhoneVerificationVerifyCodeRequest(reference, code, clientIdentifier);
        final Promise<String> promise = new Promise<>();
        communication.sendStanza(request).add(new PromiseListener<OutgoingXmppStanza>() {
            @Override
            public void succeeded(OutgoingXmppStanza result) {
                onStanza(result);
            }

            public void onStanza(OutgoingXmppStanza stanza) {
                if (stanza instanceof PhoneVerificationVerifyCodeRequest) {
                    handleVerifyCodeResponse(((PhoneVerificationVerifyCodeRequest) stanza), promise);
                }
            }

            @Override
            public void failedOrCancelled(Throwable error) {
                handleVerifyCodeFailure(request, promise);
            }
        });
        return promise;
    }

    @Override
    public long millisToNextReferenceRequest() {
        // Example with the 60000 ms limit: a request 15000 ms ago gives 45000. At exactly 60000 ms
        // the subtraction also gives 0.
        long timeSinceLastRequest = System.currentTimeMillis() - lastReferenceRequestTime;
        if (timeSinceLastRequest > MAX_MILLIS_BETWEEN_REQUESTS) {
            return 0;
        }
        return MAX_MILLIS_BETWEEN_REQUESTS - timeSinceLastRequest;
    }

    @Override
    public void resetVerificationReferenceRequestTimer() {
        // Zero makes the elapsed time exceed the limit, so the next millisToNextReferenceRequest
        // returns 0.
        lastReferenceRequestTime = 0;
    }

    private void handleInitiationResponse(PhoneVerificationInitiationRequest stanza, Promise<String> referencePromise) {
        String reference = stanza.getReference();
        // The reference is checked before the state, so a reply with no reference reports an
        // unknown reason even if it carries an error code.
        if (StringUtils.isNullOrEmpty(reference)) {
            referencePromise.fail(new VerificationInitiationFailure(INITIATION_FAILURE_REASON_UNKNOWN));
        } else if (stanza.getState() == 3) {
            handleInitiationFailure(stanza, referencePromise);
        } else {
            // Only successful initiations start the throttle window, so a failed attempt can be
            // retried immediately.
            lastReferenceRequestTime = System.currentTimeMillis();
            referencePromise.resolve(reference);
        }
    }

    private void handleInitiationFailure(PhoneVerificationInitiationRequest stanza, Promise<String> referencePromise) {
        // Error codes 400 and 500 map to the constants with the same values; every other code,
        // including 0, becomes an unknown reason.
        int errorCode = stanza.getErrorCode();
        switch (errorCode) {
            case 400:
                referencePromise.fail(new VerificationInitiationFailure(INITIATION_FAILURE_COUNTRY_CODE_NOT_SUPPORTED));
                break;
            case 500:
                referencePromise.fail(new VerificationInitiationFailure(INITIATION_FAILURE_SERVER_ERROR));
                break;
            default:
                referencePromise.fail(new VerificationInitiationFailure(INITIATION_FAILURE_REASON_UNKNOWN));
        }
    }

    private void handleVerifyCodeResponse(PhoneVerificationVerifyCodeRequest stanza, Promise<String> referencePromise) {
        final String reference = stanza.getReference();
        if (StringUtils.isNullOrEmpty(reference)) {
            referencePromise.fail(new VerifyCodeFailure(VERIFY_CODE_FAILURE_REASON_UNKNOWN));
        } else if (stanza.getState() == 3){
            handleVerifyCodeFailure(stanza, referencePromise);
        } else {
            // Resolves with the reference returned by the verify reply, not the one passed to
            // sendVerificationCode.
            referencePromise.resolve(reference);
        }
    }

    private void handleVerifyCodeFailure(PhoneVerificationVerifyCodeRequest stanza, Promise<String> referencePromise) {
        // 400 maps to a bad reference, 401 to a bad code and 500 to a server error; any other code
        // falls to unknown.
        switch (stanza.getErrorCode()) {
            case 400:
                referencePromise.fail(new VerifyCodeFailure(VERIFY_CODE_FAILURE_REASON_BAD_REFERENCE));
                break;
            case 401:
                referencePromise.fail(new VerifyCodeFailure(VERIFY_CODE_FAILURE_REASON_BAD_CODE));
                break;
            case 500:
                referencePromise.fail(new VerifyCodeFailure(VERIFY_CODE_FAILURE_REASON_SERVER_ERROR));
                break;
            default:
                referencePromise.fail(new VerifyCodeFailure(VERIFY_CODE_FAILURE_REASON_UNKNOWN));
        }
    }

}
