/*
 * Exposes wallet state reactively: the optional public address and wallet availability as streams,
 * and the current and pending balances as one-shot results.
 */
package com.fenterex.core.domain.kin;

import com.google.common.base.Optional;

import java.math.BigDecimal;

import rx.Observable;
import rx.Single;

public interface KinRepository {
    Observable<Optional<String>> getPublicAddress();
    Single<BigDecimal> getBalance();
    Single<BigDecimal> getPendingBalance();
    Observable<Boolean> isWalletAvailable();
}
