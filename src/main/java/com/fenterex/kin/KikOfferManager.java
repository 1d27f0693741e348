package com.fenterex.kin;

import com.fenterex.offer.model.KikOfferCommon;

import java.util.ArrayList;
import java.util.List;

import kik.core.kin.AnonMatchingBuyChatData;
import kik.core.kin.FeatureGroup;
import kik.core.kin.KikOfferData;
import kik.core.kin.TransactionType;
import kik.core.xiphias.IKikOfferService;

import rx.Single;

/**
 * Reads the offers of a feature from the offer service and turns them into {@link KikOffer}s.
 */
public class KikOfferManager implements IKikOfferManager {
    private final IKikOfferService kikOfferService;

    public KikOfferManager(IKikOfferService kikOfferService) {
        this.kikOfferService = kikOfferService;
    }

    @Override
    public Single<List<KikOffer>> getOffers(FeatureGroup featureGroup) {
        return kikOfferService.getKikOffersByFeature(featureGroup, TransactionType.SPEND)
                .map(response -> {
                    List<KikOffer> offers = new ArrayList<>(response.getOffersCount());
                    for (KikOfferCommon.KikOffer offer : response.getOffersList()) {
                        // no user offer yet: the offer as the service lists it
                        offers.add(new KikOffer(offer.getId().getId(), null, offer.getPrice(), data(offer)));
                    }
                    return offers;
                });
    }

    /** What the offer gives, as its feature group reads it; none for a feature or data the app does not know. */
    private static KikOfferData data(KikOfferCommon.KikOffer offer) {
        if (offer.getFeatureGroup() == KikOfferCommon.FeatureGroup.ANON_MATCHING && offer.getData().hasAnonMatchingBuyChatData()) {
            return new AnonMatchingBuyChatData(offer.getData().getAnonMatchingBuyChatData().getChats());
        }
        return null;
    }
}
