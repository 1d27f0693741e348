// Stand-in for com.mopub.common.SdkConfiguration of the MoPub ads SDK, which no registry serves:
// the ad unit and mediated network settings handed to MoPub.initializeSdk.
package com.mopub.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SdkConfiguration {
    private final String adUnitId;
    private final Map<String, Map<String, String>> mediatedNetworkConfigurations;

    private SdkConfiguration(String adUnitId, Map<String, Map<String, String>> mediatedNetworkConfigurations) {
        this.adUnitId = adUnitId;
        this.mediatedNetworkConfigurations = Collections.unmodifiableMap(mediatedNetworkConfigurations);
    }

    public static class Builder {
        private final String adUnitId;
        private final Map<String, Map<String, String>> configurations = new HashMap<>();

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withMediatedNetworkConfiguration(String adapterConfigurationClass, Map<String, String> configuration) {
            configurations.put(adapterConfigurationClass, new HashMap<>(configuration));
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(adUnitId, configurations);
        }
    }
}
