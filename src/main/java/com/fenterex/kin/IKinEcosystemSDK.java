package com.fenterex.kin;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selrenix.ecosystem.common.KinCallback;
import com.selrenix.ecosystem.common.NativeOfferClickEvent;
import com.selrenix.ecosystem.common.Observer;
import com.selrenix.ecosystem.common.exception.BlockchainException;
import com.selrenix.ecosystem.common.exception.ClientException;
import com.selrenix.ecosystem.common.model.Balance;
import com.selrenix.ecosystem.common.model.NativeOffer;
import com.selrenix.ecosystem.common.model.OrderConfirmation;

import javax.annotation.Nonnull;

/**
 * Interface to be implemented by wrappers to the Kin SDK
 * This represents a set of actions that clients can perform to the SDK
 */
public interface IKinEcosystemSDK {
    /**
     * Starts the process of onboarding into the kin sdk
     *
     * @param context
     * @param appId
     * @param callback
     */
    void start(@NonNull Context context, @NonNull String appId, KinCallback<Void> callback) throws ClientException, BlockchainException;

    /**
     * Terminates the session with the kin sdk
     */
    void logout() throws ClientException;

    /**
     * Launches Kin Marketplace
     */
    void launchMarketplace(Activity activity) throws ClientException;

    /**
     * Get the users current public address
     *
     * @return
     */
    String getPublicAddress() throws ClientException;

    /**
     * Register the user to the marketplace.
     * This will register the given native offer and add an observer to listen to any marketplace click events
     *
     * @param nativeOffer
     * @param observer
     */
    void registerWithMarketplace(@Nonnull NativeOffer nativeOffer, Observer<NativeOfferClickEvent> observer) throws ClientException;

    /**
     * Unregister a native offer with the marketplace
     * This will handle removing the native offer previously registred and its click observer
     *
     * @param nativeOffer
     * @param observer
     */
    void unregisterWithMarketplace(@Nonnull NativeOffer nativeOffer, Observer<NativeOfferClickEvent> observer) throws ClientException;

    /**
     * Initiate a purchase from the wallet to a merchant.
     *
     * @param sku      The purchase to perform.
     * @param callback The callback the SDK will call with the result of this call.
     * @throws ClientException If the sdk is not started or the parameters passed are null or empty
     * @see #getOrderConfirmation
     */
    void purchase(String sku, @Nullable KinCallback<OrderConfirmation> callback) throws ClientException;

    /**
     * Initiate a payment from the current user to another kin user.
     *
     * @param userId   The receiving user
     * @param callback The callback the SDK will call with the result of this call.
     * @throws ClientException If the sdk is not started or the parameters passed are null or empty
     */
    void payTo(String userId, @Nullable KinCallback<OrderConfirmation> callback) throws ClientException;

    /**
     * Initiate a payment request from the current user to another kin user.
     *
     * @param userId   The user to request payment from
     * @param callback The result of the payment request is sent to this callback
     * @throws ClientException If the sdk is not started or the parameters passed are null or empty
     */
    void requestPayment(String userId, @Nullable KinCallback<OrderConfirmation> callback) throws ClientException;

    /**
     * Obtain the balance of the user's wallet.
     *
     * @param callback The callback the SDK will call with the result of this call.
     * @throws ClientException If the sdk is not started or the parameters passed are null or empty
     */
    void getBalance(@NonNull KinCallback<Balance> callback) throws ClientException;

    /**
     * Obtain the order confirmation for an ongoing order.
     *
     * @param orderId  The ID of the order the confirmation is required for.
     * @param callback Callback to be called when the order confirmation is received.
     * @throws ClientException If the sdk is not started or the parameters passed are null or empty
     */
    void getOrderConfirmation(@NonNull String orderId, @NonNull KinCallback<OrderConfirmation> callback) throws ClientException;

    /**
     * Set an observer to be notified on balance changes.
     *
     * @param observer The observer to notify.
     * @throws ClientException If the sdk is not started or the parameters passed are null or empty
     */
    void addBalanceObserver(@NonNull Observer<Balance> observer) throws ClientException;

    /**
     * Removes a registered observer of the balance.
     *
     * @param observer The observer to remove.
     * @throws ClientException If the sdk is not started or the parameters passed are null or empty
     */
    void removeBalanceObserver(@NonNull Observer<Balance> observer) throws ClientException;

    /**
     * Check if a user has an account with Stellar
     *
     * @param accountId The user id of the account
     * @param callback  Callback to be called when the check is complete
     */
    void hasAccount(@NonNull String accountId, @NonNull KinCallback<Boolean> callback) throws ClientException;

    /**
     * Obtain the cached Balance of the user's wallet
     *
     * @return
     * @throws ClientException If the sdk is not started or the parameters passed are null or empty
     */
    Balance getCachedBalance() throws ClientException;
}
