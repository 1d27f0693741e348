// Stand-in for com.mopub.mobileads.MoPubErrorCode of the MoPub ads SDK, which no registry serves:
// why a banner did not load.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL,
    WARMUP,
    SERVER_ERROR,
    INTERNAL_ERROR,
    CANCELLED,
    NO_CONNECTION,
    ADAPTER_NOT_FOUND,
    NETWORK_TIMEOUT,
    NETWORK_NO_FILL,
    UNSPECIFIED
}
