package com.selrenix.ecosystem.core.data.blockchain;

import com.selrenix.ecosystem.common.model.Balance;

/**
 * The wallet's account on the blockchain.
 */
public interface BlockchainSource {
    /**
     * The account's balance, read now; fails while the account does not exist yet.
     */
    Balance getBalanceSync() throws Exception;
}
