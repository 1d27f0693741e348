package com.fenterex.kin;

import com.fenterex.fsm.StatefulEnum;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * IKinTransactionStorage is responsible for managing the provided transactions
 * by storing & deleting said transactions from a given source.
 */
public interface IKinTransactionStorage<TransactionOffer, TransactionStatus extends StatefulEnum<TransactionStatus>> {

    /**
     * Delete an uncompleted transaction from storage
     *
     * @param transactionId
     * @return Deleted successfully
     */
    boolean deleteTransaction(@Nonnull String transactionId);

    /**
     * Delete multiple transactions from storage
     *
     * @param transactions
     * @return number of transactions deleted
     */
    int deleteTransactions(@Nonnull List<String> transactions);

    /**
     * Store non completed transactions into storage
     *
     * @param transaction
     * @return succesfully stored
     */
    boolean storeTransaction(@Nonnull ITransaction<TransactionOffer, TransactionStatus> transaction);

    /**
     * Store a list of transactions into storage.
     * Note: This should replace any existing transactions, no duplicates.
     *
     * @param transactions
     * @return succesfully stored
     */
    boolean storeTransactions(@Nonnull List<ITransaction<TransactionOffer, TransactionStatus>> transactions);

    /**
     * Retrieve the transaction object associated with the provided offerId
     *
     * @param offerId
     * @return transaction
     */
    ITransaction<TransactionOffer, TransactionStatus> retrieveTransaction(@Nonnull TransactionOffer offerId);

    /**
     * Retrieve all transactions from storage.
     *
     * @return list of transaction objects from storage
     */
    List<ITransaction<TransactionOffer, TransactionStatus>> retrieveAllTransactions();

}
