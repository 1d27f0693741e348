/*
 * Buys offers with Kin by overriding the purchase-specific steps of AbstractTransactionManager.
 * The offer JWT comes from IPaymentService, the purchase and its order confirmation go through the
 * Kin SDK controller, and the unlock goes back to IPaymentService. Live per-offer states sit in
 * the inherited _transactionStateMap. The injected storage keeps only purchases short of COMPLETE,
 * keyed by offer id, and is used to restore a missing state. A subscription made in the
 * constructor turns state changes of anonymous-matching offers into metrics events.
 */
package com.fenterex.kin;

import com.fenterex.kin.payment.rpc.FeaturePaymentService;
import com.fenterex.metrics.events.CommonTypes;
import com.fenterex.metrics.events.MatchingTransactionFailed;
import com.fenterex.metrics.events.MatchingTransactionInitiated;
import com.fenterex.metrics.events.MatchingTransactionSuccess;
import com.fenterex.metrics.service.MetricsService;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import kik.core.kin.FeatureGroup;
import kik.core.xiphias.IPaymentService;
import kotlin.Pair;
import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;

/**
 * Buys offers with Kin: fetches the offer's JWT from the payment service, pays it through the Kin SDK and has
 * the payment service unlock the offer with the confirmation. Purchases of anonymous-matching offers are
 * tracked as matching transactions (initiated, failed with the failing step, succeeded).
 */
public class KikOfferTransactionManager extends AbstractTransactionManager<KikOfferTransactionStatus, KikOffer> implements IKikOfferTransactionManager {
    /**
     * Used for both the purchase and the order confirmation, and both calls key on the offer id.
     */
    private final IKinStellarSDKController stellarSdkController;
    private final IPaymentService paymentService;
    private final IKinTransactionStorage<KikOffer, KikOfferTransactionStatus> transactionStorage;
    /**
     * May be null, in which case trackStatus records nothing.
     */
    private final MetricsService metricsService;

    public KikOfferTransactionManager(IKinStellarSDKController controller, IPaymentService paymentService, IKinTransactionStorage<KikOffer, KikOfferTransactionStatus> transactionStorage, MetricsService metricsService, Scheduler scheduler) {
        super(scheduler);
        this.stellarSdkController = controller;
        this.paymentService = paymentService;
        this.transactionStorage = transactionStorage;
        this.metricsService = metricsService;
        // Kept for the manager's lifetime, so each pair that stateChanged emits reaches
        // trackStatus, including pairs caused by retries.
        _transactionStateMap.stateChanged().subscribe(pair -> trackStatus(pair.getFirst(), pair.getSecond()));
    }

    private void trackStatus(KikOffer offer, KikOfferTransactionStatus status) {
        // An offer with null data reports FeatureGroup.UNKNOWN, so it is never tracked, and
        // neither is any feature other than anonymous matching.
        if (metricsService == null || offer.getFeatureType() != FeatureGroup.ANON_MATCHING) {
            return;
        }
        CommonTypes.Commodity commodity = new CommonTypes.Commodity(offer.getOfferId());
        // Only the first pending step, the three error states and COMPLETE produce events.
        // PENDING_KIN_PURCHASE, PENDING_UNLOCK_OFFER and UNLOCKED fall to the default branch.
        switch (status) {
            case PENDING_OFFER_JWT_FETCH:
                metricsService.track(MatchingTransactionInitiated.builder().setCommodity(commodity).build());
                break;
            case OFFER_JWT_FETCH_ERROR:
                metricsService.track(MatchingTransactionFailed.builder().setCommodity(commodity).setErrorCode(MatchingTransactionFailed.ErrorCode.offerJwtFetchError()).build());
                break;
            case KIN_PURCHASE_ERROR:
                metricsService.track(MatchingTransactionFailed.builder().setCommodity(commodity).setErrorCode(MatchingTransactionFailed.ErrorCode.kinPurchaseError()).build());
                break;
            case UNLOCK_OFFER_ERROR:
                metricsService.track(MatchingTransactionFailed.builder().setCommodity(commodity).setErrorCode(MatchingTransactionFailed.ErrorCode.unlockOfferError()).build());
                break;
            case COMPLETE:
                metricsService.track(MatchingTransactionSuccess.builder().setCommodity(commodity).build());
                break;
            default:
                break;
        }
    }

    @Override
    public List<ITransaction<KikOffer, KikOfferTransactionStatus>> retrieveAllTransactionByFeature(FeatureGroup feature) {
        List<ITransaction<KikOffer, KikOfferTransactionStatus>> matching = new ArrayList<>();
        // Storage holds only unfinished purchases, so completed ones never show up here, even when
        // their feature matches.
        for (ITransaction<KikOffer, KikOfferTransactionStatus> transaction : transactionStorage.retrieveAllTransactions()) {
            if (transaction.getOffer().getFeatureType() == feature) {
                matching.add(transaction);
            }
        }
        return matching;
    }

    @Override
    public Observable<Boolean> isTransactionPending() {
        // Turns the inherited pending count into a flag: a count of 0 gives false and a count of 2
        // gives true.
        return pendingTransactionCount().map(count -> count > 0);
    }

    @Override
    public Observable<Pair<KikOffer, KikOfferTransactionStatus>> onTransactionMapChanged() {
        return _transactionStateMap.stateChanged();
    }

    /**
     * A purchase that failed before or while paying starts over; one that failed at unlocking only
     * confirms again. Other states are left alone.
     */
    @Override
    public void retryFailedTransaction(@NotNull KikOffer offer) {
        // Null means the state map has no entry for this offer, so there is nothing to retry.
        KikOfferTransactionStatus status = _transactionStateMap.currentState(offer);
        if (status == null) {
            return;
        }
        switch (status) {
            case OFFER_JWT_FETCH_ERROR:
            case KIN_PURCHASE_ERROR:
                getOfferAndDoTransaction(offer);
                break;
            case UNLOCK_OFFER_ERROR:
                _transactionStateMap.advanceRetryState(offer);
                // Only the confirmation runs again, because the Kin purchase already succeeded. On
                // success the state moves to COMPLETE, and onErrorComplete keeps a failure from
                // reaching this subscription.
                retryConfirmTransaction(offer).doOnCompleted(() -> completeTransaction(offer)).onErrorComplete().subscribe();
                break;
            default:
                break;
        }
    }

    @Override
    protected Single<String> doRequestTransactionJwt(KikOffer offer) {
        // The user offer id is null for offers built by KikOfferManager, and the two other
        // arguments are always null here.
        return paymentService.getKikOfferJwt(offer.getOfferId(), offer.getKikUserOfferId(), null, offer.getAmount(), null).flatMap(response -> {
            // Any result other than OK becomes an error, so a rejection fails this step the same
            // way a network failure does.
            if (response.getResult() == FeaturePaymentService.GetKikOfferJwtResponse.Result.OK) {
                return Single.just(response.getKikOfferJwt().getJwt());
            }
            return Single.error(new Error("Offer JWT request was rejected"));
        });
    }

    @Override
    protected Single<String> doRequestConfirmationJwt(KikOffer offer) {
        // Uses the same offer id that doKinTransaction passes to purchase.
        return stellarSdkController.getOrderConfirmation(offer.getOfferId());
    }

    @Override
    protected Single<String> doKinTransaction(KikOffer offer, String jwt) {
        return stellarSdkController.purchase(offer.getOfferId(), jwt);
    }

    @Override
    protected Completable doConfirmTransaction(@Nonnull KikOffer offer, @Nonnull String confirmationJwt) {
        // Sends the SDK's confirmation JWT together with the offer id; any result other than OK
        // fails the unlock step.
        return paymentService.processKikOfferTransactionConfirmation(confirmationJwt, offer.getOfferId()).flatMapCompletable(response -> {
            if (response.getResult() == FeaturePaymentService.ProcessKikOfferTransactionConfirmationResponse.Result.OK) {
                return Completable.complete();
            }
            return Completable.error(new Error("Offer confirmation was rejected"));
        });
    }

    @Override
    protected void completeTransaction(KikOffer offer) {
        // COMPLETE is the state that trackStatus reports as a matching success, and the one for
        // which updateTransactionStatusStorage deletes the stored record.
        _transactionStateMap.advanceToSuccessState(offer, KikOfferTransactionStatus.COMPLETE);
    }

    /**
     * Storage holds only unfinished purchases: reaching COMPLETE removes the record.
     */
    @Override
    protected void updateTransactionStatusStorage(ITransaction<KikOffer, KikOfferTransactionStatus> transaction) {
        // finalValue is COMPLETE. The delete uses the storage key, which for KikOfferTransaction
        // is the offer id, so it removes the record that earlier states stored.
        if (transaction.getStatus() == KikOfferTransactionStatus.Companion.finalValue()) {
            transactionStorage.deleteTransaction(transaction.getStorageKey());
            return;
        }
        // Every other state, UNLOCKED included, is written under the offer id; with the in-memory
        // storage this replaces the offer's earlier record.
        transactionStorage.storeTransaction(transaction);
    }

    @Override
    protected void deleteTransaction(KikOffer offer) {
        // The offer id equals KikOfferTransaction's storage key, so this removes the same record
        // that storeTransaction wrote.
        transactionStorage.deleteTransaction(offer.getOfferId());
    }

    @Override
    protected void onTransactionStatusMapFault(KikOffer offer) {
        // Rebuilds the map entry from the stored record, which is matched by offer id through
        // KikOffer.equals. With no stored record, the map is left without an entry.
        ITransaction<KikOffer, KikOfferTransactionStatus> stored = transactionStorage.retrieveTransaction(offer);
        if (stored != null) {
            _transactionStateMap.initialize(offer, stored.getStatus());
        }
    }

    @Override
    protected ITransaction<KikOffer, KikOfferTransactionStatus> createTransaction(KikOffer offer, KikOfferTransactionStatus status) {
        return new KikOfferTransaction(offer, status);
    }

    @Override
    protected KikOfferTransactionStatus initialTransactionStatus() {
        return KikOfferTransactionStatus.Companion.initialValue();
    }

    @Override
    protected TransactionType getTransactionType(KikOfferTransactionStatus status) {
        // Error states are checked first, and only COMPLETE counts as complete. Every other state
        // counts as pending, so UNLOCKED reports PENDING.
        if (status.isErrorState()) {
            return TransactionType.ERROR;
        }
        if (status == KikOfferTransactionStatus.COMPLETE) {
            return TransactionType.COMPLETE;
        }
        return TransactionType.PENDING;
    }
}
