/*
 * Builds the ClientException the app sees from an internal error code and the failure that caused
 * it.
 */
package com.selrenix.ecosystem.core.util;

import com.selrenix.ecosystem.common.exception.ClientException;

/**
 * Turns failures of the wallet's internals into the errors the app sees.
 */
public final class ErrorUtil {
    public static final int ACCOUNT_CREATION_TIMEOUT = 4003;

    private ErrorUtil() {
    }

    /**
     * The code picks the message, and a cause that has a message is appended to it, so code 12
     * with cause "boom" gives "Wallet error 12: boom".
     */
    public static ClientException getClientException(int code, Exception cause) {
        final String message;
        switch (code) {
            case ACCOUNT_CREATION_TIMEOUT:
                message = "The wallet's account could not be created in time";
                break;
            default:
                message = "Wallet error " + code;
                break;
        }
        return new ClientException(message + (cause != null && cause.getMessage() != null ? ": " + cause.getMessage() : ""), cause);
    }
}
