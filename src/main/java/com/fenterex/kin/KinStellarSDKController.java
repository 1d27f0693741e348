/*
 * Adapts a callback-based Kin ecosystem SDK into Rx `Completable`, `Single` and `Observable`
 * results. Nearly every public operation first runs `startKinSDKIfNecessary`, which starts the SDK
 * with a user JWT, records success in `sdkStarted`, and makes callers who arrive while a start is
 * running wait for that start's outcome. The constructor triggers a start automatically once user
 * credentials are persisted. Native offers are remembered by id together with the click observer
 * handed to the SDK, so unregistering passes the same pair back. `BalanceStream` shares one SDK
 * balance observer among all balance subscribers, and purchase and payment results are reported to
 * `metrics`.
 */
package com.fenterex.kin;

import android.app.Activity;
import android.content.Context;

import com.selrenix.ecosystem.common.KinCallback;
import com.selrenix.ecosystem.common.NativeOfferClickEvent;
import com.selrenix.ecosystem.common.Observer;
import com.selrenix.ecosystem.common.exception.BlockchainException;
import com.selrenix.ecosystem.common.exception.ClientException;
import com.selrenix.ecosystem.common.exception.KinEcosystemException;
import com.selrenix.ecosystem.common.model.Balance;
import com.selrenix.ecosystem.common.model.NativeOffer;
import com.selrenix.ecosystem.common.model.OrderConfirmation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kik.core.interfaces.IUserProfile;
import kik.core.kin.PaymentMetaData;

import kotlin.Pair;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.exceptions.Exceptions;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class KinStellarSDKController implements IKinStellarSDKController {

    private static final Logger logger = LoggerFactory.getLogger(KinStellarSDKController.class);

    private Context context;
    private IUserJWTAuthController userJwtAuthController;
    private IKinEcosystemSDK kinEcosystemSdk;
    private Scheduler scheduler;
    private IKinSdkMetrics metrics;
    /**
     * Starts as false. It becomes true after a successful SDK start and false after a failed one,
     * and `logout()` leaves it unchanged.
     */
    private BehaviorSubject<Boolean> sdkStarted = BehaviorSubject.create(false);

    private BalanceStream balanceStream = new BalanceStream();

    /**
     * Keyed by offer id. Each entry holds the offer and the exact observer given to the SDK,
     * because `unregisterWithMarketplace` needs both back.
     */
    Map<String, Pair<NativeOffer, Observer<NativeOfferClickEvent>>> registeredOffers = new HashMap<>();
    /**
     * `starting` and `pendingStartSubjects` are read and changed only under `startLock`.
     * `starting` is true while a single start attempt is in flight.
     */
    private boolean starting;
    private List<PublishSubject> pendingStartSubjects = new ArrayList<>();
    private final Object startLock = new Object();


    public KinStellarSDKController(Context context,
                                   IUserJWTAuthController userJwtAuthController,
                                   IKinEcosystemSDK kinEcosystemSdk,
                                   IUserProfile userProfile,
                                   Scheduler sdkScheduler,
                                   IKinSdkMetrics metrics) {
        this.context = context;
        this.userJwtAuthController = userJwtAuthController;
        this.kinEcosystemSdk = kinEcosystemSdk;
        this.scheduler = sdkScheduler;
        this.metrics = metrics;
        // Waits for the first `true` from `credentialsPersisted()`, then starts the SDK. Any
        // error, including the one from `first()` when the stream ends with no `true`, is
        // swallowed, so a later call will try the start again.
        userProfile.credentialsPersisted()
                .filter(loggedIn -> loggedIn)
                .first()
                .toCompletable()
                .andThen(startKinSDKIfNecessary())
                .onErrorComplete()
                .subscribeOn(scheduler)
                .subscribe();
    }

    @Override
    public Observable<NativeOffer> registerNativeOfferWithMarketplace(NativeOffer nativeOffer) {
        // The returned subject is hot and is handed back right away, while registration runs
        // asynchronously. Start and unregister errors are ignored so that registration is still
        // attempted. Unregistering first drops any earlier registration under the same id, so the
        // SDK holds one observer per offer id.
        PublishSubject<NativeOffer> offerSubject = PublishSubject.create();
        startKinSDKIfNecessary()
                .onErrorComplete()
                .andThen(unregisterNativeOfferWithMarketplace(nativeOffer))
                .onErrorComplete()
                .andThen(
                        Completable.create(subscriber -> {
                            try {
                                // The raw `Observer` receives `Object`, so each value is cast to a
                                // click event. Each click emits the offer it carries to the
                                // subscribers of the returned observable.
                                Observer<NativeOfferClickEvent> observer = new Observer() {
                                    @Override
                                    public void onChanged(Object o) {
                                        handleClick((NativeOfferClickEvent) o);
                                    }

                                    public void handleClick(NativeOfferClickEvent clickEvent) {
                                        offerSubject.onNext(clickEvent.getNativeOffer());
                                    }
                                };
                                // Putting the same id again replaces the earlier pair in the map.
                                registeredOffers.put(nativeOffer.getId(), new Pair<>(nativeOffer, observer));
                                kinEcosystemSdk.registerWithMarketplace(nativeOffer, observer);
                                subscriber.onCompleted();
                            } catch (ClientException e) {
                                logger.debug(e.getMessage());
                                subscriber.onError(e);
                                // Errors the returned observable so its subscribers see the
                                // failure. The outer chain's error is swallowed by the
                                // `onErrorComplete` that follows.
                                offerSubject.onError(e);
                            }
                        })
                )
                .onErrorComplete()
                .subscribe();
        return offerSubject.asObservable();
    }

    @Override
    public Completable unregisterNativeOfferWithMarketplace(NativeOffer nativeOffer) {
        return startKinSDKIfNecessary()
                .andThen(
                        Completable.create(subscriber -> {
                            try {

                                // An id that was never registered completes without any SDK call.
                                Pair<NativeOffer, Observer<NativeOfferClickEvent>> registeredOfferPair = registeredOffers.get(nativeOffer.getId());
                                if (registeredOfferPair != null) {
                                    kinEcosystemSdk.unregisterWithMarketplace(registeredOfferPair.getFirst(), registeredOfferPair.getSecond());
                                    // The entry is removed only after the SDK call returns without
                                    // throwing.
                                    registeredOffers.remove(nativeOffer.getId());
                                }
                                subscriber.onCompleted();
                            } catch (ClientException e) {
                                logger.debug(e.getMessage());
                                subscriber.onError(e);
                            }
                        })
                );
    }

    @Override
    public Completable startKinSDKIfNecessary() {
        // `sdkStarted` always holds a value, so `take(1)` emits the current state at once and
        // never waits.
        return isSDKStarted()
                .take(1)
                .toSingle()
                .flatMapCompletable(isSdkStarted -> {
                    if (isSdkStarted) {
                        return Completable.complete();
                    } else {
                        // The check and the set share the lock, so only one caller runs the start.
                        // Others receive a subject that completes or errors when that start
                        // finishes.
                        synchronized (startLock) {
                            // A start is already in progress: wait for it to finish
                            if (starting) {
                                PublishSubject<Void> startedSubject = PublishSubject.create();
                                pendingStartSubjects.add(startedSubject);
                                // `toCompletable` ignores items; only the completion or error sent
                                // by the start matters.
                                return startedSubject.toCompletable();
                            } else {
                                starting = true;
                            }
                        }
                    }

                    // Runs only for the caller that set `starting`. It fetches a JWT and passes it
                    // to `start`, and a JWT failure takes the same error path as a start failure.
                    return userJwtAuthController.getUserJWT()
                            .flatMapCompletable(jwtString -> Completable.create(subscriber -> {
                                try {

                                    kinEcosystemSdk.start(context.getApplicationContext(), jwtString, new KinCallback<Void>() {
                                        @Override
                                        public void onResponse(Void response) {
                                            handleResponse(response);
                                        }

                                        @Override
                                        public void onFailure(KinEcosystemException error) {
                                            handleFailure(error);
                                        }

                                        public void handleResponse(Void response) {
                                            // The flag is set before waiters are released, so
                                            // calls arriving afterward skip the start.
                                            sdkStarted.onNext(true);
                                            synchronized (startLock) {
                                                for (PublishSubject listener : pendingStartSubjects) {
                                                    listener.onCompleted();
                                                }
                                                pendingStartSubjects.clear();
                                                starting = false;
                                            }
                                            subscriber.onCompleted();
                                        }

                                        // Waiters are not released here. The error reaches
                                        // `onErrorResumeNext` below, which releases them.
                                        public void handleFailure(KinEcosystemException error) {
                                            sdkStarted.onNext(false);
                                            subscriber.onError(error);
                                        }
                                    });
                                } catch (ClientException | BlockchainException e) {
                                    logger.error(e.getMessage());
                                    // Synchronous SDK exceptions are wrapped in an `Error` that
                                    // carries this message and the cause.
                                    subscriber.onError(new Error("Starting the Kin Stellar SDK Failed", e));
                                }
                            }))
                            .onErrorResumeNext(e -> {
                                // Every error path ends here: waiters get the same error,
                                // `starting` is cleared so the next call retries, and the error is
                                // rethrown to this caller.
                                synchronized (startLock) {
                                    for (PublishSubject listener : pendingStartSubjects) {
                                        listener.onError(e);
                                    }
                                    pendingStartSubjects.clear();
                                    starting = false;
                                }
                                return Completable.error(e);
                            })
                            .subscribeOn(scheduler);
                });
    }

    @Override
    public Observable<Boolean> isSDKStarted() {
        // Emits the current started state first, then every later change.
        return sdkStarted.asObservable();
    }

    @Override
    public Completable showMarketplace(final Activity activity) {
        // Once started, opens the marketplace on the given activity and logs the wallet's public
        // address at debug level.
        return startKinSDKIfNecessary()
                .andThen(
                        Completable.create(subscriber -> {
                            try {
                                kinEcosystemSdk.launchMarketplace(activity);
                                logger.debug("Public address : " + kinEcosystemSdk.getPublicAddress());
                                subscriber.onCompleted();

                            } catch (ClientException e) {
                                logger.error(e.getMessage());
                                subscriber.onError(new Error("Showing Kin Marketplace Failed", e));
                            }
                        }));
    }

    /**
     * Lets many subscribers share one SDK balance observer. The observer stays registered only
     * while at least one subscription is open.
     */
    private class BalanceStream {

        /**
         * Created empty, so the first item arrives only when the SDK reports a balance.
         */
        private BehaviorSubject<BigDecimal> balanceSubject = BehaviorSubject.create();
        /**
         * The raw `Observer` receives `Object`, so each value is cast to `Balance` and its amount
         * is forwarded to `balanceSubject`.
         */
        private Observer<Balance> balanceObserver = new Observer() {
            @Override
            public void onChanged(Object value) {
                handleBalance((Balance) value);
            }

            public void handleBalance(Balance balance) {
                balanceSubject.onNext(balance.getAmount());
            }
        };

        /**
         * Counts the subscriptions that are open right now.
         */
        private AtomicInteger subscriberCount = new AtomicInteger(0);

        // The SDK balance observer is registered only while at least one subscriber is present
        Observable<BigDecimal> observeBalance() {
            // The fallback for `onErrorResumeNext` is read when `observeBalance()` is called, not
            // when an error happens, and it is null if no balance has arrived yet.
            return balanceSubject
                    .doOnSubscribe(() -> {
                        // For example, the first subscriber moves the count from 0 to 1 and
                        // registers the observer, and a second moves it from 1 to 2 and does
                        // nothing.
                        if (subscriberCount.getAndIncrement() == 0) {
                            registerBalanceObserver();
                        }
                    })
                    .doOnUnsubscribe(() -> {
                        // Unsubscribing moves the count from 2 to 1 without effect. Only the step
                        // from 1 to 0 removes the observer from the SDK.
                        if (subscriberCount.getAndDecrement() == 1) {
                            unregisterBalanceObserver();
                        }
                    })
                    .onErrorResumeNext(Observable.just(balanceSubject.getValue()));
        }

        private void unregisterBalanceObserver() {
            try {
                // A `ClientException` is only logged, so unsubscribing completes anyway.
                kinEcosystemSdk.removeBalanceObserver(balanceObserver);
            } catch (ClientException e) {
                logger.error(e.getMessage());
            }
        }

        private void registerBalanceObserver() {
            try {
                // A `ClientException` is only logged. The stream then stays open but receives no
                // SDK updates.
                kinEcosystemSdk.addBalanceObserver(balanceObserver);
            } catch (ClientException e) {
                logger.error(e.getMessage());
            }
        }

    }

    @Override
    public Observable<BigDecimal> getBalance() {
        // Starts the SDK if needed, then emits amounts for as long as the subscription is open.
        return startKinSDKIfNecessary()
                .andThen(balanceStream.observeBalance());
    }

    @Override
    public Single<BigDecimal> getCurrentBalance() {
        // A one-time fetch, unlike `getBalance()`, which keeps streaming. A callback failure or a
        // thrown `ClientException` errors the `Single`.
        return startKinSDKIfNecessary()
                .andThen(
                        Single.create(updateSubscriber -> {
                            try {
                                // The SDK answers through the callback, which either emits the
                                // amount or errors the `Single`.
                                kinEcosystemSdk.getBalance(new KinCallback<Balance>() {
                                    @Override
                                    public void onResponse(Balance balance) {
                                        handleResponse(balance);

                                    }

                                    @Override
                                    public void onFailure(KinEcosystemException error) {
                                        handleFailure(error);
                                    }

                                    public void handleResponse(Balance balance) {
                                        updateSubscriber.onSuccess(balance.getAmount());
                                    }

                                    public void handleFailure(KinEcosystemException error) {
                                        logger.error(error.getMessage());
                                        updateSubscriber.onError(error);
                                    }
                                });
                            } catch (ClientException e) {
                                logger.error(e.getMessage());
                                updateSubscriber.onError(e);
                            }
                        }));
    }

    @Override
    public Single<String> purchase(final String offerId, final String orderJwt) {
        // Resolves with the confirmation JWT from the order confirmation. `offerId` is used only
        // for the metrics.
        return startKinSDKIfNecessary()
                .andThen(
                        Single.create(purchaseSubscriber -> {
                            try {
                                kinEcosystemSdk.purchase(orderJwt, new KinCallback<OrderConfirmation>() {
                                    @Override
                                    public void onResponse(OrderConfirmation orderConfirmation) {
                                        handleResponse(orderConfirmation);
                                    }

                                    @Override
                                    public void onFailure(KinEcosystemException error) {
                                        handleFailure(error);
                                    }

                                    public void handleResponse(OrderConfirmation confirmation) {
                                        // The metric is recorded before the result is emitted. In
                                        // the failure path, the metric is recorded before the
                                        // `Single` errors.
                                        metrics.purchaseSuccess(offerId);
                                        purchaseSubscriber.onSuccess(confirmation.getJwtConfirmation());
                                    }


                                    public void handleFailure(KinEcosystemException error) {
                                        logger.error(error.getMessage());
                                        metrics.purchaseFailed(offerId, error);
                                        purchaseSubscriber.onError(error);
                                    }
                                });
                            } catch (ClientException e) {
                                logger.error(e.getMessage());
                                purchaseSubscriber.onError(e);
                            }
                        }));

    }

    @Override
    public Single<String> payTo(final String offerId, final String orderJwt, final PaymentMetaData metaData) {
        // Follows the same flow as `purchase`, but calls `payTo` and sends `metaData` along with
        // the offer id to the metrics.
        return startKinSDKIfNecessary()
                .andThen(
                        Single.create(payToSubscriber -> {
                            try {
                                kinEcosystemSdk.payTo(orderJwt, new KinCallback<OrderConfirmation>() {
                                    @Override
                                    public void onResponse(OrderConfirmation orderConfirmation) {
                                        handleResponse(orderConfirmation);

                                    }

                                    @Override
                                    public void onFailure(KinEcosystemException error) {
                                        handleFailure(error);
                                    }

                                    public void handleResponse(OrderConfirmation confirmation) {
                                        // The success metric carries both the offer id and the
                                        // payment metadata.
                                        metrics.payToSuccess(offerId, metaData);
                                        payToSubscriber.onSuccess(confirmation.getJwtConfirmation());
                                    }

                                    public void handleFailure(KinEcosystemException error) {
                                        logger.error(error.getMessage());
                                        metrics.payToFailed(offerId, metaData, error);
                                        payToSubscriber.onError(error);
                                    }
                                });
                            } catch (ClientException e) {
                                logger.error(e.getMessage());
                                payToSubscriber.onError(e);
                            }
                        }));
    }

    @Override
    public Single<String> requestPayment(final String orderJwt) {
        // Resolves with the confirmation JWT. No metrics are recorded on either path.
        return startKinSDKIfNecessary()
                .andThen(
                        Single.create(requestPaymentSingle -> {
                            try {
                                kinEcosystemSdk.requestPayment(orderJwt, new KinCallback<OrderConfirmation>() {
                                    @Override
                                    public void onResponse(OrderConfirmation orderConfirmation) {
                                        handleResponse(orderConfirmation);
                                    }

                                    @Override
                                    public void onFailure(KinEcosystemException error) {
                                        handleFailure(error);
                                    }

                                    public void handleResponse(OrderConfirmation confirmation) {
                                        requestPaymentSingle.onSuccess(confirmation.getJwtConfirmation());
                                    }

                                    public void handleFailure(KinEcosystemException error) {
                                        logger.error(error.getMessage());
                                        requestPaymentSingle.onError(error);
                                    }
                                });
                            } catch (ClientException e) {
                                logger.error(e.getMessage());
                                requestPaymentSingle.onError(e);
                            }
                        }));
    }

    @Override
    public Single<String> getOrderConfirmation(final String orderId) {
        // Looks up a confirmation by order id. Only a callback failure is reported to `metrics`.
        return startKinSDKIfNecessary()
                .andThen(
                        Single.create(orderConfirmationSingle -> {
                            try {
                                kinEcosystemSdk.getOrderConfirmation(orderId, new KinCallback<OrderConfirmation>() {
                                    @Override
                                    public void onResponse(OrderConfirmation orderConfirmation) {
                                        handleResponse(orderConfirmation);
                                    }

                                    @Override
                                    public void onFailure(KinEcosystemException error) {
                                        handleFailure(error);
                                    }

                                    public void handleResponse(OrderConfirmation confirmation) {
                                        orderConfirmationSingle.onSuccess(confirmation.getJwtConfirmation());
                                    }

                                    public void handleFailure(KinEcosystemException error) {
                                        logger.error(error.getMessage());
                                        metrics.getOrderConfirmationFailed(orderId, error);
                                        orderConfirmationSingle.onError(error);
                                    }

                                });
                            } catch (ClientException e) {
                                logger.error(e.getMessage());
                                orderConfirmationSingle.onError(e);
                            }
                        }));
    }

    @Override
    public Single<Boolean> hasAccount(String publicAddress) {
        // Asks the SDK whether `publicAddress` has an account and emits its answer.
        return startKinSDKIfNecessary()
                .andThen(
                        Single.create(hasAccountSingle -> {
                            try {
                                kinEcosystemSdk.hasAccount(publicAddress, new KinCallback<Boolean>() {
                                    @Override
                                    public void onResponse(Boolean aBoolean) {
                                        handleResponse(aBoolean);
                                    }

                                    @Override
                                    public void onFailure(KinEcosystemException error) {
                                        handleFailure(error);
                                    }

                                    public void handleResponse(Boolean result) {
                                        hasAccountSingle.onSuccess(result);
                                    }

                                    public void handleFailure(KinEcosystemException error) {
                                        logger.error(error.getMessage());
                                        hasAccountSingle.onError(error);
                                    }
                                });
                            } catch (ClientException e) {
                                logger.error(e.getMessage());
                                hasAccountSingle.onError(e);
                            }
                        }));
    }

    @Override
    public void logout() {
        // Only the SDK is logged out. `sdkStarted`, `registeredOffers` and the balance observer
        // are left as they are.
        try {
            kinEcosystemSdk.logout();
        } catch (ClientException e){
            logger.error(e.getMessage());
        }
    }

    @Override
    public Balance getCachedBalance() {
        // Reads without starting the SDK. A `ClientException` is turned into a zero balance, so
        // callers get a value instead of an exception.
        try {
            return kinEcosystemSdk.getCachedBalance();
        } catch (ClientException e) {
            return new Balance(BigDecimal.ZERO);
        }
    }

}
