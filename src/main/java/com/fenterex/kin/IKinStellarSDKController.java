package com.fenterex.kin;

import android.app.Activity;

import com.selrenix.ecosystem.common.model.Balance;
import com.selrenix.ecosystem.common.model.NativeOffer;

import java.math.BigDecimal;

import kik.core.kin.PaymentMetaData;

import rx.Completable;
import rx.Observable;
import rx.Single;

/**
 * A Kin Stellar SDK controller, used to abstract calls to the Stellar Kin SDK.
 */
public interface IKinStellarSDKController {

    /**
     * Start the Kin Stellar SDK
     *
     * @return a completable
     */
    Completable startKinSDKIfNecessary();

    /**
     * Unregister a native offer with Kin Marketplace
     *
     * @return a completable
     */
    Completable unregisterNativeOfferWithMarketplace(NativeOffer nativeOffer);

    /**
     * Register a native offer with Kin Marketplace
     *
     * @param nativeOffer the native offer instance we are registering
     * @return the native offer when we get a signal that the native offer click occurred. If we dispose, we unregister this native offer
     */
    Observable<NativeOffer> registerNativeOfferWithMarketplace(NativeOffer nativeOffer);

    /**
     * Start the Kin marketplace process
     *
     * @return a completable. May call back if SDK is not started or if asking for calling activity fails
     */
    Completable showMarketplace(Activity activity);

    /**
     * Perform a Kin marketplace purchase
     *
     * @param offerId The offer id the present user is purchasing
     * @return A Single that will return the result string for the present offer
     */
    Single<String> purchase(String offerId, String jwt);

    /**
     * Get an order confirmation
     *
     * @param requestURL The identifier of the order confirmation request
     * @return A response body {@link Single} string
     */
    Single<String> getOrderConfirmation(String requestURL);

    /**
     * Whether the Kin SDK has been started
     *
     * @return an observable stream of the started state
     */
    Observable<Boolean> isSDKStarted();

    /**
     * Get the current balance quickly
     *
     * @return the user's cached balance
     */
    Balance getCachedBalance();

    /**
     * Clean up kin sdk objects on user logout
     */
    void logout();

    /**
     * Pay a Kin user with proper metadata for the transaction to be indexed into the backend.
     * @param recipientId
     * @param offerId
     * @param paymentMetaData
     * @return the transaction status
     */
    Single<String> payTo(String recipientId, String offerId, PaymentMetaData paymentMetaData);

    /**
     * Request a payment
     * @param recipientId
     * @return the result of the payment request
     */
    Single<String> requestPayment(String recipientId);


    /**
     * get current balance
     *
     * @return the users current balance
     */
    Observable<BigDecimal> getBalance();

    /**
     * check if a user has a kin account
     * @param userId
     * @return true if an account exists, false if not, in case of error - the exception will propagate as an exception
     */
    Single<Boolean> hasAccount(String userId);

    /**
     * get current balance
     *
     * @return the users current balance
     */
    Single<BigDecimal> getCurrentBalance();
}
