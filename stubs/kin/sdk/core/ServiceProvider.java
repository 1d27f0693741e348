// Stand-in for kin.sdk.core.ServiceProvider of the Kin SDK (kin-sdk-core), which no registry serves:
// the blockchain node's URL and network id a KinClient talks to.
package kin.sdk.core;

public class ServiceProvider {
    private final String providerUrl;
    private final int networkId;

    public ServiceProvider(String providerUrl, int networkId) {
        this.providerUrl = providerUrl;
        this.networkId = networkId;
    }
}
