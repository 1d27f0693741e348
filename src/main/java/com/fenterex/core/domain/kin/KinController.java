/*
 * Declares asynchronous wallet actions: clearing the wallet, exporting its key store with a
 * password, and sending an amount to an address.
 */
package com.fenterex.core.domain.kin;

import java.math.BigDecimal;

import rx.Completable;
import rx.Single;

public interface KinController {
    Completable clearWallet();
    Single<String> exportKeyStore(String importPassword);
    Single<String> sendKin(String destinationAddress, BigDecimal kinAmount);
}
