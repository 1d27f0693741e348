// Stand-in for com.mopub.mobileads.GooglePlayServicesAdapterConfiguration of the MoPub Google mediation adapter,
// which no registry serves: only its class name is handed to SdkConfiguration.
package com.mopub.mobileads;

public class GooglePlayServicesAdapterConfiguration {
}
