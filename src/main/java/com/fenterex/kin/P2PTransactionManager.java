/*
 * Pays other users with Kin by overriding the payment-specific steps of
 * AbstractTransactionManager. A pay-to-user JWT comes from IP2PPaymentService, the payment and its
 * order confirmation go through the Kin SDK controller, and the confirmation goes back to
 * IP2PPaymentService. Each payment is identified by its UUID, whose string form is both the SDK
 * order id and the storage key. The inherited _transactionStateMap holds live states, and storage
 * keeps only payments short of COMPLETE, from which a missing state map entry is restored.
 */
package com.fenterex.kin;

import com.fenterex.kin.payment.rpc.FeaturePaymentService;

import org.jetbrains.annotations.NotNull;

import javax.annotation.Nonnull;

import kik.core.xiphias.IP2PPaymentService;
import kotlin.Pair;
import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;

/**
 * Pays other users: fetches a pay-to-user JWT from the payment service, pays it through the Kin SDK and has
 * the payment service confirm the payment. Unfinished payments are kept in the transaction storage.
 */
public class P2PTransactionManager extends AbstractTransactionManager<P2PTransactionStatus, P2PPayment> implements IP2PTransactionManager {
    private final IKinStellarSDKController stellarSdkController;
    private final IP2PPaymentService paymentService;
    private final IKinTransactionStorage<P2PPayment, P2PTransactionStatus> transactionStorage;

    public P2PTransactionManager(IKinStellarSDKController controller, IP2PPaymentService paymentService, IKinTransactionStorage<P2PPayment, P2PTransactionStatus> transactionStorage, Scheduler scheduler) {
        super(scheduler);
        this.stellarSdkController = controller;
        this.paymentService = paymentService;
        this.transactionStorage = transactionStorage;
    }

    @Override
    public Observable<Pair<P2PPayment, P2PTransactionStatus>> onTransactionMapChanged() {
        return _transactionStateMap.stateChanged();
    }

    /**
     * A payment that failed before or while paying starts over; one that failed at confirmation only
     * confirms again. Other states are left alone.
     */
    @Override
    public void retryFailedTransaction(@NotNull P2PPayment payment) {
        // Null means the state map has no entry for this payment, so nothing is retried.
        P2PTransactionStatus status = _transactionStateMap.currentState(payment);
        if (status == null) {
            return;
        }
        switch (status) {
            case P2P_PAYMENT_JWT_FETCH_ERROR:
            case KIN_P2P_PAYMENT_ERROR:
                getOfferAndDoTransaction(payment);
                break;
            case P2P_PAYMENT_CONFIRM_ERROR:
                _transactionStateMap.advanceRetryState(payment);
                // Only the confirmation runs again, because the Kin payment already succeeded. On
                // success the state moves to COMPLETE, and onErrorComplete keeps a failure from
                // reaching this subscription.
                retryConfirmTransaction(payment).doOnCompleted(() -> completeTransaction(payment)).onErrorComplete().subscribe();
                break;
            default:
                break;
        }
    }

    @Override
    protected Single<String> doRequestTransactionJwt(P2PPayment payment) {
        // The service returns the JWT itself, so no result code is checked here, unlike the
        // confirmation step.
        return paymentService.getPayToUserJwt(payment.getRecipient(), payment.getAmount(), payment.getMetaData());
    }

    @Override
    protected Single<String> doRequestConfirmationJwt(P2PPayment payment) {
        // Uses the same id string that doKinTransaction passes to payTo, so both SDK calls name
        // the same order.
        return stellarSdkController.getOrderConfirmation(payment.getId().toString());
    }

    @Override
    protected Single<String> doKinTransaction(P2PPayment payment, String jwt) {
        return stellarSdkController.payTo(payment.getId().toString(), jwt, payment.getMetaData());
    }

    @Override
    protected Completable doConfirmTransaction(@Nonnull P2PPayment payment, @Nonnull String confirmationJwt) {
        // Recipient, amount and metadata are sent again with the confirmation JWT, and only an OK
        // result completes.
        return paymentService.processPaymentToUser(payment.getRecipient(), payment.getAmount(), confirmationJwt, payment.getMetaData())
                .flatMapCompletable(response -> {
                    if (response.getResult() == FeaturePaymentService.ProcessPaymentToUserResponse.Result.OK) {
                        return Completable.complete();
                    }
                    return Completable.error(new Error("Payment to user was rejected"));
                });
    }

    @Override
    protected void completeTransaction(P2PPayment payment) {
        // COMPLETE is the final value, so updateTransactionStatusStorage deletes the stored record
        // once this state is reached.
        _transactionStateMap.advanceToSuccessState(payment, P2PTransactionStatus.COMPLETE);
    }

    /**
     * Storage holds only unfinished payments: reaching COMPLETE removes the record.
     */
    @Override
    protected void updateTransactionStatusStorage(ITransaction<P2PPayment, P2PTransactionStatus> transaction) {
        // The storage key is the payment UUID as a string, the same key that deleteTransaction
        // uses.
        if (transaction.getStatus() == P2PTransactionStatus.Companion.finalValue()) {
            transactionStorage.deleteTransaction(transaction.getStorageKey());
            return;
        }
        transactionStorage.storeTransaction(transaction);
    }

    @Override
    protected void deleteTransaction(P2PPayment payment) {
        // This is the same UUID string that P2PTransaction uses as its storage key.
        transactionStorage.deleteTransaction(payment.getId().toString());
    }

    @Override
    protected void onTransactionStatusMapFault(P2PPayment payment) {
        // Matched by payment id through P2PPayment.equals; with no stored record, the map entry
        // stays missing.
        ITransaction<P2PPayment, P2PTransactionStatus> stored = transactionStorage.retrieveTransaction(payment);
        if (stored != null) {
            _transactionStateMap.initialize(payment, stored.getStatus());
        }
    }

    @Override
    protected ITransaction<P2PPayment, P2PTransactionStatus> createTransaction(P2PPayment payment, P2PTransactionStatus status) {
        return new P2PTransaction(payment, status);
    }

    @Override
    protected P2PTransactionStatus initialTransactionStatus() {
        return P2PTransactionStatus.Companion.initialValue();
    }

    @Override
    protected TransactionType getTransactionType(P2PTransactionStatus status) {
        // P2P_PAYMENT_CONFIRMED is neither an error state nor COMPLETE, so it reports PENDING.
        if (status.isErrorState()) {
            return TransactionType.ERROR;
        }
        if (status == P2PTransactionStatus.COMPLETE) {
            return TransactionType.COMPLETE;
        }
        return TransactionType.PENDING;
    }
}
