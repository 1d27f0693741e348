package com.selrenix.ecosystem.common.exception;

/**
 * A call that the wallet cannot take in its current state (not started, not logged in, bad arguments).
 */
public class ClientException extends KinEcosystemException {
    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
