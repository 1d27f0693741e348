package lynx.remix.challenge;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;

import com.fenterex.events.Promise;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Handles sending kik:phone requests and events to and from the Kik server.
 */

public interface PhoneVerificationNetworkProvider {

    // verification initiation

    int INITIATION_FAILURE_REASON_UNKNOWN = 0;
    /**
     * Values 1 and 2 come from the client. 400 and 500 match the server error codes that the
     * implementation maps from.
     */
    int INITIATION_FAILURE_REASON_THROTTLED_BY_SERVER = 1;
    int INITIATION_FAILURE_REASON_THROTTLED_LOCALLY = 2;
    int INITIATION_FAILURE_COUNTRY_CODE_NOT_SUPPORTED = 400;
    int INITIATION_FAILURE_SERVER_ERROR = 500;

    /**
     * Source retention means the annotation is only checked by static analysis and leaves no trace
     * at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ INITIATION_FAILURE_REASON_UNKNOWN, INITIATION_FAILURE_REASON_THROTTLED_BY_SERVER,
            INITIATION_FAILURE_REASON_THROTTLED_LOCALLY, INITIATION_FAILURE_COUNTRY_CODE_NOT_SUPPORTED,
            INITIATION_FAILURE_SERVER_ERROR })
    @interface InitiationFailureReason {}

    /**
     * Minimum time between verification code requests, enforced locally.
     */
    long MAX_MILLIS_BETWEEN_REQUESTS = 60 * 1000;

    /**
     * Retrieves a reference used for [later] authenticating a sent verification code.
     *
     * If a previous verification code request was sent in the last
     * {@link #MAX_MILLIS_BETWEEN_REQUESTS}, the request will be throttled locally.
     *
     * @return {@link Promise} resolving with a reference used to authenticate verification codes.
     */
    Promise<String> requestVerificationCode(@NonNull PhoneNumberModel phoneNumberModel);

    /**
     * Extends Throwable so it can be the failure value of a Promise. Callers read reason to tell
     * the cases apart.
     */
    class VerificationInitiationFailure extends Throwable {
        @InitiationFailureReason public final int reason;

        public VerificationInitiationFailure(@InitiationFailureReason int reason) {
            this.reason = reason;
        }
    }

    /**
     * Allows a new verification initiation request to be sent immediately, skipping local
     * throttling.
     */
    void resetVerificationReferenceRequestTimer();


    /**
     * Queries how long the client needs to wait before it can send a new verification reference request,
     * if at all.
     *
     * @return {@code 0} if it can immediately send a new verification initiation request, non-zero if
     * it would be locally throttled.
     */
    long millisToNextReferenceRequest();

    // verification code

    int VERIFY_CODE_FAILURE_REASON_UNKNOWN = 0;
    /**
     * TOO_SHORT comes from the client. The others follow the server's error codes: 400 means the
     * reference was rejected and 401 means the code was rejected.
     */
    int VERIFY_CODE_FAILURE_REASON_TOO_SHORT = 1;
    int VERIFY_CODE_FAILURE_REASON_BAD_CODE = 401;
    int VERIFY_CODE_FAILURE_REASON_BAD_REFERENCE = 400;
    int VERIFY_CODE_FAILURE_REASON_ALREADY_REGISTERED = 402;
    int VERIFY_CODE_FAILURE_REASON_SERVER_ERROR = 500;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ VERIFY_CODE_FAILURE_REASON_UNKNOWN, VERIFY_CODE_FAILURE_REASON_TOO_SHORT,
            VERIFY_CODE_FAILURE_REASON_BAD_CODE, VERIFY_CODE_FAILURE_REASON_BAD_REFERENCE,
            VERIFY_CODE_FAILURE_REASON_ALREADY_REGISTERED,
            VERIFY_CODE_FAILURE_REASON_SERVER_ERROR})
    @interface VerifyCodeFailureReason {}

    /**
     * Sends a code and reference that were successfully retrieved from the Kik server for
     * verification.
     *
     * Use only after a successful call to {@link #requestVerificationCode(PhoneNumberModel)} as the
     * reference id parameter.
     *
     * @param code the verification code the user enters.
     * @param referenceId reference id that was previously received with a call to
     * {@link #requestVerificationCode(PhoneNumberModel)}.
     *
     * @return A {@link Promise} that will contain the new server reference id for the data
     * collected via {@link #requestVerificationCode(PhoneNumberModel)} and
     * {@link #sendVerificationCode(String, String)}.
     */
    Promise<String> sendVerificationCode(@NonNull String referenceId, @NonNull String code);

    /**
     * Carries a VerifyCodeFailureReason as the failure value of the promise returned by
     * sendVerificationCode.
     */
    class VerifyCodeFailure extends Throwable {
        @VerifyCodeFailureReason public final int reason;

        public VerifyCodeFailure(@VerifyCodeFailureReason int reason) {
            this.reason = reason;
        }
    }
}
