package com.fenterex.kin;

import kik.core.kin.FeatureGroup;
import kik.core.kin.KikOfferData;

/**
 * An offer bought with Kin: the offer id, the id of this user's copy of it (may be null), its price and
 * what it unlocks. Two offers are the same offer when their offer ids are equal.
 */
public class KikOffer {
    private final String offerId;
    private final String kikUserOfferId;
    private final int amount;
    private final KikOfferData data;

    public KikOffer(String offerId, String kikUserOfferId, int amount, KikOfferData data) {
        this.offerId = offerId;
        this.kikUserOfferId = kikUserOfferId;
        this.amount = amount;
        this.data = data;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getKikUserOfferId() {
        return kikUserOfferId;
    }

    public int getAmount() {
        return amount;
    }

    public KikOfferData getData() {
        return data;
    }

    public FeatureGroup getFeatureType() {
        return data == null ? FeatureGroup.UNKNOWN : data.getFeatureType();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KikOffer && offerId.equals(((KikOffer) o).offerId);
    }

    @Override
    public int hashCode() {
        return offerId.hashCode();
    }
}
