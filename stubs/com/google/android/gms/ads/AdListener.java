// Stand-in for com.google.android.gms.ads.AdListener of Google Mobile Ads (play-services-ads), which no
// registry serves: told how a banner request ended.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
