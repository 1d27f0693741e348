package com.selrenix.ecosystem.common.exception;

/**
 * A payment that the ledger refused (for example a balance too low for it).
 */
public class BlockchainException extends KinEcosystemException {
    public BlockchainException(String message, Throwable cause) {
        super(message, cause);
    }
}
