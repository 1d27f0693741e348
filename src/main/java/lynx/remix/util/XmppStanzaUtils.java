/*
 * Turns a failed request to the chat server into text for the user. A TimeoutException or error
 * code 101 counts as a timeout, codes 500 and 503 share the server-unavailable message, and any
 * other code is shown inside the unknown-error message.
 */
package lynx.remix.util;

import java.util.concurrent.TimeoutException;

import kik.core.net.StanzaException;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;

/** The text shown for a failed request to the chat server. */
public class XmppStanzaUtils {
    /**
     * These are the only codes that getDefaultErrorMessage gives their own text; every other code
     * gets the unknown-error text.
     */
    static final int EC_TIMEOUT = 101;
    static final int EC_INTERNAL_SERVER_ERROR = 500;
    static final int EC_SERVICE_UNAVAILABLE = 503;

    /** Whether the request failed because no answer came in time. */
    public static boolean isTimeoutError(Throwable error) {
        return error instanceof TimeoutException
                || StanzaException.getErrorCodeFromStanzaException(error) == EC_TIMEOUT;
    }

    public static String getErrorMessage(Throwable error) {
        if (error instanceof TimeoutException) {
            // A local TimeoutException is mapped to EC_TIMEOUT, so it gets the same text as a
            // stanza error with code 101.
            return getDefaultErrorMessage(EC_TIMEOUT);
        }
        return getDefaultErrorMessage(StanzaException.getErrorCodeFromStanzaException(error));
    }

    public static String getDefaultErrorMessage(int errorCode) {
        switch (errorCode) {
            case EC_TIMEOUT:
                return KikApplication.getStringFromResource(R.string.stanza_error_timeout);
            case EC_INTERNAL_SERVER_ERROR:
            case EC_SERVICE_UNAVAILABLE:
                return KikApplication.getStringFromResource(R.string.stanza_error_server_unavailable);
            default:
                // Code 404, for example, gives the unknown-error string with "404" filled in.
                return KikApplication.getStringFromResource(R.string.stanza_error_unknown, Integer.toString(errorCode));
        }
    }
}
