// Stand-in for com.mopub.common.SdkInitializationListener of the MoPub ads SDK, which no registry serves:
// told when MoPub.initializeSdk has finished.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
