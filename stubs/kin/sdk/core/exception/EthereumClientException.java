// Stand-in for kin.sdk.core.exception.EthereumClientException of the Kin SDK (kin-sdk-core), which no registry serves.
package kin.sdk.core.exception;

public class EthereumClientException extends Exception {
    public EthereumClientException(String message) {
        super(message);
    }
}
