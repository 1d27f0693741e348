/*
 * Holds transactions in a LinkedHashMap keyed by each transaction's storage key. Storing under a
 * key already present replaces the record but keeps its first insertion position. Every method is
 * synchronized on the instance, so calls from different threads run one at a time. Lookups by
 * offer scan the values and rely on the offer's equals, which compares offer ids for KikOffer and
 * payment ids for P2PPayment.
 */
package com.fenterex.kin;

import com.fenterex.fsm.StatefulEnum;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Keeps transactions in memory for the life of the process, one per storage key; storing a transaction
 * again replaces the earlier one.
 */
public class InMemoryKinTransactionStorage<TransactionOffer, TransactionStatus extends StatefulEnum<TransactionStatus>> implements IKinTransactionStorage<TransactionOffer, TransactionStatus> {
    private final Map<String, ITransaction<TransactionOffer, TransactionStatus>> transactions = new LinkedHashMap<>();

    @Override
    public synchronized boolean deleteTransaction(@Nonnull String transactionId) {
        return transactions.remove(transactionId) != null;
    }

    @Override
    public synchronized int deleteTransactions(@Nonnull List<String> transactionIds) {
        // Counts only ids that were present, and a repeated id is removed once: for [a, a, b] with
        // only a stored, the result is 1.
        int deleted = 0;
        for (String id : transactionIds) {
            if (transactions.remove(id) != null) {
                deleted++;
            }
        }
        return deleted;
    }

    @Override
    public synchronized boolean storeTransaction(@Nonnull ITransaction<TransactionOffer, TransactionStatus> transaction) {
        transactions.put(transaction.getStorageKey(), transaction);
        return true;
    }

    @Override
    public synchronized boolean storeTransactions(@Nonnull List<ITransaction<TransactionOffer, TransactionStatus>> list) {
        for (ITransaction<TransactionOffer, TransactionStatus> transaction : list) {
            transactions.put(transaction.getStorageKey(), transaction);
        }
        return true;
    }

    @Override
    public synchronized ITransaction<TransactionOffer, TransactionStatus> retrieveTransaction(@Nonnull TransactionOffer offerId) {
        // Scans in insertion order and returns the first transaction whose offer is equal, or null
        // when none matches.
        for (ITransaction<TransactionOffer, TransactionStatus> transaction : transactions.values()) {
            if (offerId.equals(transaction.getOffer())) {
                return transaction;
            }
        }
        return null;
    }

    @Override
    public synchronized List<ITransaction<TransactionOffer, TransactionStatus>> retrieveAllTransactions() {
        // Returns a copy, so callers can iterate it while other threads change the map.
        return new ArrayList<>(transactions.values());
    }
}
