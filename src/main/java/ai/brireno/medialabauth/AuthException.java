package ai.brireno.medialabauth;

/**
 * Why a session could not be started or its token not be had.
 */
public class AuthException extends Exception {

    public enum Reason {
        /** The auth server could not be reached; the start is retried on the next user request. */
        NETWORK_ERROR,
        /** The auth server answered with an error status. */
        SERVER_ERROR,
        /** The auth server's answer lacked what the session needs. */
        INVALID_RESPONSE
    }

    private final Reason reason;

    public AuthException(Reason reason, String message) {
        super(message);
        this.reason = reason;
    }

    public AuthException(Reason reason, String message, Throwable cause) {
        super(message, cause);
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
