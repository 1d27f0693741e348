package com.fenterex.kin;

import android.support.annotation.NonNull;

import com.google.common.collect.ImmutableSet;
import com.fenterex.fsm.StatefulEnum;

import org.jetbrains.annotations.NotNull;

import rx.Completable;
import rx.Observable;
import rx.Single;

/**
 * Drives payment transactions keyed by TransactionOffer. Status values are StatefulEnum so an
 * implementation can advance them on success or error. The observable methods let callers follow
 * one offer's status and the whole pending and failed sets without polling. Transaction failures
 * are exposed through these streams; only cancelFailedTransaction returns an error to its caller.
 */
public interface ITransactionManager<TransactionStatus extends StatefulEnum<TransactionStatus>, TransactionOffer> {

    /**
     * Starts an offerId transaction.
     *
     * @param offerId
     */
    void getOfferAndDoTransaction(@NotNull TransactionOffer offerId);

    /**
     * Cancel a failed transaction for an offerId.
     *
     * @param offerId
     * @return Completable of the action
     */
    Completable cancelFailedTransaction(@NotNull TransactionOffer offerId);

    /**
     * Attempt to retry a failed transaction. This will properly advance the transaction state in order to ensure
     * the transaction is in a consistent state upon success or failure.
     *
     * @param offerId
     */
    void retryFailedTransaction(@NotNull TransactionOffer offerId);

    /**
     * Retrieve the current status of the offer transaction, returned as an observable stream
     *
     * @param offerId
     * @return transaction status
     */
    Observable<TransactionStatus> transactionStatus(@NonNull TransactionOffer offerId);

    /**
     * Get the set of transactions that are currently pending. This will return an observable stream
     *
     * @return pending transactions offer ids
     */
    Observable<ImmutableSet<TransactionOffer>> pendingTransactions();

    /**
     * Get the count of pending payments
     *
     * @return count of pending payments
     */
    Observable<Integer> pendingTransactionCount();


    /**
     * Get the set of transactions that have failed. This will return an observable stream
     *
     * @return failed transactions offer ids
     */
    Observable<ImmutableSet<TransactionOffer>> failedTransactions();


    /**
     * Get the count of failed payments
     *
     * @return count of failed payments
     */
    Observable<Integer> failedTransactionCount();

    /**
     * Perform the transaction for the given offer
     *
     * @param transactionOffer offer of the transaction
     * @param jwt      of the payment
     * @return Status of the given transaction
     */
    Single<String> getTransaction(TransactionOffer transactionOffer, String jwt);
}
