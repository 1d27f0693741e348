package com.fenterex.kin;

import com.github.mproberts.rxtools.SubjectMap;
import com.google.common.collect.ImmutableSet;
import com.fenterex.fsm.StatefulEnum;
import com.fenterex.fsm.StatefulEnumMap;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.Nonnull;

import org.jetbrains.annotations.NotNull;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.subjects.BehaviorSubject;

/**
 * Base Transaction manager.
 * This class provides the scaffolding that any transaction manager would need, in order to be a producer of consistent transactions.
 * The main use case here, is to guarantee that a transaction is in a consistent state (either complete or not) upon success or failure.
 */
public abstract class AbstractTransactionManager<TransactionStatus extends StatefulEnum<TransactionStatus>, TransactionOffer> implements ITransactionManager<TransactionStatus, TransactionOffer> {
    protected Scheduler _scheduler;
    /**
     * One status stream per offer; transactionStatus hands these out and the state-change
     * subscriber feeds them.
     */
    private SubjectMap<TransactionOffer, TransactionStatus> transactionStatusSubjects = new SubjectMap<>();
    /**
     * Mutable backing set. Subscribers only ever get ImmutableSet snapshots of it, so later
     * changes here never alter a set they already received.
     */
    private Set<TransactionOffer> pendingOffers = new HashSet<>();
    /**
     * Seeded with the empty snapshot, so pendingTransactionCount emits 0 at once before any
     * transaction exists.
     */
    private BehaviorSubject<ImmutableSet<TransactionOffer>> pendingOffersSubject  = BehaviorSubject.create(ImmutableSet.copyOf(pendingOffers));
    private Set<TransactionOffer> failedOffers = new HashSet<>();
    private BehaviorSubject<ImmutableSet<TransactionOffer>> failedOffersSubject  = BehaviorSubject.create(ImmutableSet.copyOf(failedOffers));

    /**
     * Holds each offer's current status, starting at initialTransactionStatus(). Every advance
     * here goes through the subscriber set up in the constructor.
     */
    protected StatefulEnumMap<TransactionOffer, TransactionStatus> _transactionStateMap;

    protected AbstractTransactionManager(Scheduler scheduler) {
        _scheduler = scheduler;
        _transactionStateMap = new StatefulEnumMap<>(initialTransactionStatus());
        // The single place that reacts to state changes. The pending and failed sets and storage
        // are updated before the new status goes out. As a result, a status subscriber that reads
        // the sets or storage sees them already updated.
        _transactionStateMap.stateChanged().subscribeOn(_scheduler)
                .subscribe(pair -> {
                    ITransaction<TransactionOffer, TransactionStatus> transaction = createTransaction(pair.getFirst(), pair.getSecond());
                    updatePendingTransactionsSet(transaction);
                    updateFailedTransactionsSet(transaction);
                    updateTransactionStatusStorage(transaction);
                    transactionStatusSubjects.onNext(transaction.getOffer(), transaction.getStatus());
                });

        // Faults in the status map are handed to the subclass instead of being left unobserved.
        transactionStatusSubjects.faults().subscribe(this::onTransactionStatusMapFault);
    }

    /**
     * All transactions start by requesting the Payment JWT with the offerID
     * Once the JWT is received then the transaction is submitted to the Kin SDK.
     * Once that is complete then the transaction is confirmed
     *
     * @param offer of the payment
     */
    @Override
    public void getOfferAndDoTransaction(@NotNull TransactionOffer offer) {
        // Resets the offer to its initial status first, so a repeated call starts the chain from
        // the beginning and not from an earlier failed state.
        _transactionStateMap.resetState(offer);
        // Each stage advances the state on its own success or error. Errors are then swallowed by
        // onErrorComplete because the failure is already recorded in the state map and shows up in
        // failedTransactions. completeTransaction runs only when every stage succeeded. The string
        // handed to confirmTransaction is the one emitted by getTransaction.
        requestTransactionJwt(offer)
                .subscribeOn(_scheduler)
                .flatMap(jwt -> getTransaction(offer, jwt))
                .flatMapCompletable(jwt -> confirmTransaction(offer, jwt))
                .doOnCompleted(() -> completeTransaction(offer))
                .onErrorComplete()
                .subscribe();
    }

    /**
     * Cancel a failed transaction for an offer
     * @param offer id
     * @return Completable of the action
     */
    @Override
    public Completable cancelFailedTransaction(@NotNull TransactionOffer offer) {
        return Completable.create(subscriber -> {
            // Only offers currently in an error state can be cancelled; any other state fails the
            // Completable and changes nothing.
            if (!_transactionStateMap.currentState(offer).isErrorState()) {
                subscriber.onError(new Error("Transaction is not in an error state"));
            }else {
                // Removed from the failed set directly because this path does not go through a
                // state change. Storage is deleted after observers get the new snapshot.
                failedOffers.remove(offer);
                failedOffersSubject.onNext(ImmutableSet.copyOf(failedOffers));
                deleteTransaction(offer);
                subscriber.onCompleted();
            }
        }).subscribeOn(_scheduler);
    }

    /**
     * Attempt to retry a failed transaction. This will properly advance the transaction state in order to ensure
     * the transaction is in a consistent state upon success or failure.
     *
     * @param offer
     */
    @Override
    public abstract void retryFailedTransaction(@NotNull TransactionOffer offer);

    /**
     * Retrieve the current status of the offer transaction, returned as an observable stream
     *
     * @param offer
     * @return transaction status
     */
    @Override
    @NotNull
    public Observable<TransactionStatus> transactionStatus(@NotNull TransactionOffer offer) {
        return transactionStatusSubjects.get(offer);
    }

    /**
     * Get the set of transactions that are currently pending. This will return an observable stream
     *
     * @return pending transactions offer ids
     */
    @Override
    public Observable<ImmutableSet<TransactionOffer>> pendingTransactions() {
        return pendingOffersSubject.asObservable();
    }

    /**
     * Get the count of pending payments
     * @return count of pending payments
     */
    @Override
    public Observable<Integer> pendingTransactionCount() {
        return pendingOffersSubject.asObservable().map(Set::size);
    }


    /**
     * Get the set of transactions that have failed. This will return an observable stream
     *
     * @return failed transactions offer ids
     */
    @Override
    public Observable<ImmutableSet<TransactionOffer>> failedTransactions() {
        return failedOffersSubject.asObservable();
    }


    /**
     * Get the count of failed payments
     * @return count of failed payments
     */
    @Override
    public Observable<Integer> failedTransactionCount() {
        return failedOffersSubject.asObservable().map(Set::size);
    }

    /**
     * Perform the kin transaction for the given offer, retrying whenever it times out
     * @param offer of the transaction
     * @param jwt of the payment
     * @return Status of the given transaction
     */
    @Override
    public Single<String> getTransaction(TransactionOffer offer, String jwt) {
        // Each attempt gets 30 seconds. A timeout resubscribes to doKinTransaction with no limit
        // on attempts, while any other error ends the chain. The state is advanced only once,
        // after retrying ends, so timeouts alone never mark the offer as failed.
        return doKinTransaction(offer, jwt)
                .observeOn(_scheduler)
                .timeout(30, TimeUnit.SECONDS, _scheduler)
                .retryWhen(observable -> observable.flatMap(e -> {
                    if (e instanceof TimeoutException) {
                        return Observable.just(null); //on timeout we need to retry
                    }
                    return Observable.error(e);
                }))
                .doOnSuccess(s -> _transactionStateMap.advanceSuccessState(offer))
                .doOnError(e -> _transactionStateMap.advanceErrorState(offer));
    }

    protected Completable confirmTransaction(TransactionOffer offer, String jwt) {
        return doConfirmTransaction(offer, jwt)
                .subscribeOn(_scheduler)
                .doOnCompleted(() -> _transactionStateMap.advanceSuccessState(offer))
                .doOnError(e -> _transactionStateMap.advanceErrorState(offer));
    }

    /**
     * Retry path for confirmation: it first fetches a fresh confirmation JWT, then confirms with
     * it, advancing the state the same way confirmTransaction does.
     */
    protected Completable retryConfirmTransaction(TransactionOffer offer) {
        return doRequestConfirmationJwt(offer)
                .subscribeOn(_scheduler)
                .flatMapCompletable(jwt -> doConfirmTransaction(offer, jwt))
                .doOnCompleted(() -> _transactionStateMap.advanceSuccessState(offer))
                .doOnError(e -> _transactionStateMap.advanceErrorState(offer));
    }

    /**
     * When a transaction is finally complete this method will perform cleanup of the data structures and storage.
     * This should only be called when a transaction has completed.
     *
     * @param offer
     */
    protected abstract void completeTransaction(TransactionOffer offer);

    /**
     * Update the transaction in any underlying storage.
     *
     * @param transaction
     */
    protected abstract void updateTransactionStatusStorage(ITransaction<TransactionOffer, TransactionStatus> transaction);

    /**
     * Delete the transaction from its underlying storage.
     *
     * @param offer
     */
    protected abstract void deleteTransaction(TransactionOffer offer);

    /**
     * Handle a fault reported by the transaction status map for the provided offer.
     *
     * @param offer
     */
    protected abstract void onTransactionStatusMapFault(TransactionOffer offer);

    /**
     * Make a request to get a payment jwt.
     *
     * @param offer
     */
    protected abstract Single<String> doRequestTransactionJwt(TransactionOffer offer);

    /**
     * Request for a Transaction JWT, advancing the transaction state on success or failure
     * @param offer
     * @return payment jwt
     */
    private Single<String> requestTransactionJwt(TransactionOffer offer) {
        // Advances the state once the JWT request succeeds or fails, before any later stage runs.
        return doRequestTransactionJwt(offer).subscribeOn(_scheduler)
                .doOnSuccess(jwt -> _transactionStateMap.advanceSuccessState(offer))
                .doOnError(e -> _transactionStateMap.advanceErrorState(offer));
    }

    /**
     * Request for a Confirmation JWT.
     * @param offer
     * @return confirmation jwt
     */
    protected abstract Single<String> doRequestConfirmationJwt(TransactionOffer offer);

    /**
     * Submit the kin transaction for the given offer
     * @param offer id of the kin transaction
     * @param jwt of the payment
     * @return Status of the given transaction
     */
    protected abstract Single<String> doKinTransaction(TransactionOffer offer, String jwt);

    /**
     * Confirm a kin transaction with the given offerId
     *
     * @param offer id of the kin transaction
     * @param jwt of the payment
     */
    protected abstract Completable doConfirmTransaction(@Nonnull TransactionOffer offer, @Nonnull String jwt);

    /**
     * Generate an instance of a transaction object.
     *
     * @param offer
     * @param status
     * @return Transaction object
     */
    protected abstract ITransaction<TransactionOffer, TransactionStatus> createTransaction(TransactionOffer offer, TransactionStatus status);

    /**
     * Return the initial transaction status
     * @return intial transaction status
     */
    protected abstract TransactionStatus initialTransactionStatus();

    /**
     * Map a given transaction status value to it's respective transaction type.
     *
     * @param status
     * @return
     */
    protected abstract TransactionType getTransactionType(TransactionStatus status);

    /**
     * Transaction type helps categories the transaction type of any given status.
     */
    protected enum TransactionType {
        /**
         * Every status maps to exactly one of these. PENDING offers sit in the pending set and
         * ERROR offers in the failed set. COMPLETE offers are in neither.
         */
        PENDING, ERROR, COMPLETE
    }

    /**
     * This method handle the logic for maintaining a proper set of pending transactions.
     * On every update of the any transactionManager status, this method will determine whether to add or remove
     * the given offer from the set of pending transactions.
     *
     * @param transaction
     */
    private void updatePendingTransactionsSet(ITransaction<TransactionOffer, TransactionStatus> transaction) {
        // A snapshot is published on every state change, even when membership did not change, so
        // subscribers can receive the same set repeatedly.
        if (getTransactionType(transaction.getStatus()) == TransactionType.PENDING) {
            //Any transaction which is detected to be in a pending state should be added to the pendingOffers set.
            pendingOffers.add(transaction.getOffer());
        } else {
            //All other transactions will be removed from the pendingOffers set
            pendingOffers.remove(transaction.getOffer());
        }
        pendingOffersSubject.onNext(ImmutableSet.copyOf(pendingOffers));
    }

    /**
     * This method handle the logic for maintaining a proper set of failed transactions.
     * On every update of the any transactionManager status, this method will determine whether to add or remove
     * the given offer from the set of failed transactions.
     *
     * @param transaction
     */
    protected void updateFailedTransactionsSet(ITransaction<TransactionOffer, TransactionStatus> transaction) {
        // Any non-error status, including a reset after a failure, takes the offer out of the
        // failed set.
        if (getTransactionType(transaction.getStatus()) == TransactionType.ERROR) {
            //Any transaction which is detected to be in an error state should be added to the failedOffers set.
            failedOffers.add(transaction.getOffer());
        } else {
            //All other transactions will be removed from the failedOffers set
            failedOffers.remove(transaction.getOffer());
        }
        failedOffersSubject.onNext(ImmutableSet.copyOf(failedOffers));
    }
}
