/*
 * Adapts the static Kin SDK entry points to IKinEcosystemSDK, with one forwarding call per method
 * and two for offer registration and removal. Instances hold no fields, so every instance acts on
 * the same SDK state. Any ClientException thrown by the SDK reaches the caller unchanged.
 * Callbacks are handed straight to the SDK, which reports results through them rather than by
 * return value.
 */
package com.fenterex.kin;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selrenix.ecosystem.Kin;
import com.selrenix.ecosystem.common.KinCallback;
import com.selrenix.ecosystem.common.NativeOfferClickEvent;
import com.selrenix.ecosystem.common.Observer;
import com.selrenix.ecosystem.common.exception.ClientException;
import com.selrenix.ecosystem.common.model.Balance;
import com.selrenix.ecosystem.common.model.NativeOffer;
import com.selrenix.ecosystem.common.model.OrderConfirmation;

import javax.annotation.Nonnull;

/** Wrapper class to interact with the Kin SDK */
public class KinEcosystemSDKWrapper implements IKinEcosystemSDK {

    // Kin SDK logging is turned off
    static {
        // Runs once when the class is loaded, before any method on an instance can be called.
        Kin.enableLogs(false);
    }

    /**
     * Starts the process of onboarding into the kin sdk
     *
     * @param context
     * @param appId
     * @param callback
     */
    @Override
    public void start(@NonNull Context context, @NonNull String appId, KinCallback<Void> callback) throws ClientException {
        // Initialization with the context comes before login in the same call, so callers need no
        // separate setup step; the login outcome arrives through the callback.
        Kin.initialize(context);
        Kin.login(appId, callback);
    }

    /** Terminates the session with the kin sdk */
    @Override
    public void logout() throws ClientException {
        Kin.logout();
    }

    /**
     * Launches Kin Marketplace
     */
    @Override
    public void launchMarketplace(Activity activity) throws ClientException {
        Kin.launchEcosystem(activity, 2);
    }

    /**
     * Get the users current public address
     * @return
     */
    @Override
    public String getPublicAddress() throws ClientException {
        return Kin.getPublicAddress();
    }

    /**
     * A null callback is passed through as is; the interface allows a null callback for purchase,
     * payTo and requestPayment.
     */
    @Override
    public void purchase(String sku, @Nullable KinCallback<OrderConfirmation> callback) throws ClientException {
        Kin.purchase(sku, callback);
    }

    @Override
    public void payTo(String userId, @Nullable KinCallback<OrderConfirmation> callback) throws ClientException {
        Kin.payToUser(userId, callback);
    }

    @Override
    public void requestPayment(String userId, @Nullable KinCallback<OrderConfirmation> callback) throws ClientException {
        Kin.requestPayment(userId, callback);
    }
    @Override
    public void getBalance(@NonNull KinCallback<Balance> callback) throws ClientException {
        Kin.getBalance(callback);
    }

    @Override
    public Balance getCachedBalance() throws ClientException {
        // Returns the SDK's stored balance synchronously, unlike getBalance, which answers through
        // a callback.
        return Kin.getCachedBalance();
    }

    @Override
    public void getOrderConfirmation(@NonNull String orderId, @NonNull KinCallback<OrderConfirmation> callback) throws ClientException {
        Kin.getOrderConfirmation(orderId, callback);
    }

    @Override
    public void registerWithMarketplace(@Nonnull NativeOffer nativeOffer, Observer<NativeOfferClickEvent> observer) throws ClientException {
        // If adding the offer throws, the observer is never registered, because the exception
        // leaves the method first.
        Kin.addNativeOffer(nativeOffer, false);
        Kin.addNativeOfferClickedObserver(observer);
    }

    @Override
    public void unregisterWithMarketplace(@Nonnull NativeOffer nativeOffer, Observer<NativeOfferClickEvent> observer) throws ClientException {
        // Mirrors registration in the same order: the offer is removed before its click observer,
        // and an exception from the first call skips the second.
        Kin.removeNativeOffer(nativeOffer);
        Kin.removeNativeOfferClickedObserver(observer);
    }

    @Override
    public void addBalanceObserver(@NonNull Observer<Balance> observer) throws ClientException {
        Kin.addBalanceObserver(observer);
    }

    @Override
    public void removeBalanceObserver(@NonNull Observer<Balance> observer) throws ClientException {
        Kin.removeBalanceObserver(observer);
    }

    @Override
    public void hasAccount(@NonNull String accountId, @NonNull KinCallback<Boolean> callback) throws ClientException {
        Kin.hasAccount(accountId, callback);
    }
}
