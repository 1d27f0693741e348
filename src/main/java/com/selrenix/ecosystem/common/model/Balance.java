package com.selrenix.ecosystem.common.model;

import java.math.BigDecimal;

/**
 * The amount of Kin in the wallet.
 */
public class Balance {
    private final BigDecimal amount;

    public Balance(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getAmount() {
        return amount;
    }
}
