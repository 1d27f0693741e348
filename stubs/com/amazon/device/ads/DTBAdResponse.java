// Stand-in for com.amazon.device.ads.DTBAdResponse of the Amazon publisher ads SDK, which no registry serves:
// a header bid, whose targeting keywords a MoPub request carries.
package com.amazon.device.ads;

public class DTBAdResponse {
    private final String moPubKeywords;

    public DTBAdResponse(String moPubKeywords) {
        this.moPubKeywords = moPubKeywords;
    }

    public String getMoPubKeywords() {
        return moPubKeywords;
    }
}
