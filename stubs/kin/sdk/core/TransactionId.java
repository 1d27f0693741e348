// Stand-in for kin.sdk.core.TransactionId of the Kin SDK (kin-sdk-core), which no registry serves.
package kin.sdk.core;

public class TransactionId {
    private final String id;

    TransactionId(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }
}
