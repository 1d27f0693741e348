package com.fenterex.kin;

import java.util.List;

import kik.core.kin.FeatureGroup;

import rx.Single;

/**
 * The Kin offers that the server has for a feature (e.g. the chat packs of anonymous matching).
 */
public interface IKikOfferManager {
    /**
     * The offers of the feature that are bought with Kin, in the server's order.
     */
    Single<List<KikOffer>> getOffers(FeatureGroup featureGroup);
}
