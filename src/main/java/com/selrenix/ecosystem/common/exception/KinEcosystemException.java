package com.selrenix.ecosystem.common.exception;

/**
 * Why a wallet call failed.
 */
public class KinEcosystemException extends Exception {
    public KinEcosystemException(String message, Throwable cause) {
        super(message, cause);
    }
}
