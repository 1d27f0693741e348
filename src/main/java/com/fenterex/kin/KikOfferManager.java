package com.fenterex.kin;

import com.fenterex.offer.model.KikOfferCommon;

import java.util.ArrayList;
import java.util.List;

import kik.core.kin.FeatureGroup;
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
                        // The offer message carries only its id: no user offer yet, and its price and contents
                        // are not in the schema (0 and none).
                        offers.add(new KikOffer(offer.getId().getId(), null, 0, null));
                    }
                    return offers;
                });
    }
}
