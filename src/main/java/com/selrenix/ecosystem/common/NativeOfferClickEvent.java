package com.selrenix.ecosystem.common;

import com.selrenix.ecosystem.common.model.NativeOffer;

/**
 * A tap on a native offer shown in the marketplace.
 */
public class NativeOfferClickEvent {
    private final NativeOffer nativeOffer;

    public NativeOfferClickEvent(NativeOffer nativeOffer) {
        this.nativeOffer = nativeOffer;
    }

    public NativeOffer getNativeOffer() {
        return nativeOffer;
    }
}
