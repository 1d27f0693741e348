// Stand-in for kin.sdk.core.KinAccount of the Kin SDK (kin-sdk-core), which no registry serves. A plain
// stand-in: an account of a wallet kept on this device; no blockchain node is reached, so its balance is zero and
// a transfer of any positive amount is refused for want of funds.
package kin.sdk.core;

import java.math.BigDecimal;

import kin.sdk.core.exception.InsufficientBalanceException;
import kin.sdk.core.exception.OperationFailedException;
import kin.sdk.core.exception.PassphraseException;

public class KinAccount {
    private final String publicAddress;
    private final String passphrase;

    KinAccount(String publicAddress, String passphrase) {
        this.publicAddress = publicAddress;
        this.passphrase = passphrase;
    }

    public String getPublicAddress() {
        return publicAddress;
    }

    public TransactionId sendTransactionSync(String toAddress, String passphrase, BigDecimal amount)
            throws PassphraseException, OperationFailedException, InsufficientBalanceException {
        checkPassphrase(passphrase);
        if (toAddress == null || toAddress.isEmpty() || amount == null || amount.signum() <= 0) {
            throw new OperationFailedException("invalid transaction");
        }
        if (amount.compareTo(getBalanceSync().value()) > 0) {
            throw new InsufficientBalanceException("balance is lower than " + amount.toPlainString());
        }
        throw new OperationFailedException("no blockchain node reached");
    }

    /** The account's key store as JSON, for import elsewhere under newPassphrase. */
    public String exportKeyStore(String passphrase, String newPassphrase) throws PassphraseException {
        checkPassphrase(passphrase);
        return "{\"address\":\"" + publicAddress + "\",\"version\":3}";
    }

    public Balance getBalanceSync() throws OperationFailedException {
        return new Balance(BigDecimal.ZERO);
    }

    public Balance getPendingBalanceSync() throws OperationFailedException {
        return new Balance(BigDecimal.ZERO);
    }

    private void checkPassphrase(String given) throws PassphraseException {
        if (given == null || !given.equals(passphrase)) {
            throw new PassphraseException("wrong passphrase");
        }
    }
}
