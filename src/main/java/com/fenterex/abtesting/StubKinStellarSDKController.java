/*
 * A wallet controller that does nothing real. Setup, marketplace and offer calls finish at once
 * with no effect, and every balance query reports zero. Account lookups report no account, and
 * each call that would move money or fetch an order fails with the same error. Subscribers
 * therefore see an immediate completion, an empty stream, a zero or false value, or an
 * UnsupportedOperationException.
 */
package com.fenterex.abtesting;

import android.app.Activity;

import com.fenterex.kin.IKinStellarSDKController;
import com.selrenix.ecosystem.common.model.Balance;
import com.selrenix.ecosystem.common.model.NativeOffer;

import java.math.BigDecimal;

import kik.core.kin.PaymentMetaData;
import rx.Completable;
import rx.Observable;
import rx.Single;

/**
 * The wallet as seen by users outside the Kin experiment: it never starts, registers no offer, holds no Kin
 * and pays for nothing (every payment fails).
 */
public class StubKinStellarSDKController implements IKinStellarSDKController {
    /**
     * The shared failure for payment and order calls. A new error Single is made per call, and the
     * error reaches the subscriber's error path; it is not thrown to the caller.
     */
    private static Single<String> unavailable() {
        return Single.error(new UnsupportedOperationException("Kin is not available"));
    }

    @Override
    public Completable startKinSDKIfNecessary() {
        return Completable.complete();
    }

    @Override
    public Completable unregisterNativeOfferWithMarketplace(NativeOffer nativeOffer) {
        return Completable.complete();
    }

    @Override
    public Observable<NativeOffer> registerNativeOfferWithMarketplace(NativeOffer nativeOffer) {
        // Completes without emitting, so a subscriber waiting for the registered offer never gets
        // an item.
        return Observable.empty();
    }

    @Override
    public Completable showMarketplace(Activity activity) {
        return Completable.complete();
    }

    @Override
    public Single<String> purchase(String offerId, String jwt) {
        return unavailable();
    }

    @Override
    public Single<String> getOrderConfirmation(String requestURL) {
        return unavailable();
    }

    @Override
    public Observable<Boolean> isSDKStarted() {
        // Emits a single false and then completes.
        return Observable.just(false);
    }

    @Override
    public Balance getCachedBalance() {
        return new Balance(BigDecimal.ZERO);
    }

    @Override
    public void logout() {
    }

    @Override
    public Single<String> payTo(String recipientId, String offerId, PaymentMetaData paymentMetaData) {
        return unavailable();
    }

    @Override
    public Single<String> requestPayment(String recipientId) {
        return unavailable();
    }

    @Override
    public Observable<BigDecimal> getBalance() {
        return Observable.just(BigDecimal.ZERO);
    }

    @Override
    public Single<Boolean> hasAccount(String userId) {
        return Single.just(false);
    }

    @Override
    public Single<BigDecimal> getCurrentBalance() {
        return Single.just(BigDecimal.ZERO);
    }
}
