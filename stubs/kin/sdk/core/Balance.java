// Stand-in for kin.sdk.core.Balance of the Kin SDK (kin-sdk-core), which no registry serves: an amount of Kin.
package kin.sdk.core;

import java.math.BigDecimal;

public class Balance {
    private final BigDecimal value;

    Balance(BigDecimal value) {
        this.value = value;
    }

    public BigDecimal value() {
        return value;
    }
}
