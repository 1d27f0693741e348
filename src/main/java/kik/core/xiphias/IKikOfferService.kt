/*
 * Declares the offer calls: fetching offers for a feature group and transaction type, and
 * cancelling a user offer by its id. Each returns an rx Single of the RPC response.
 */
package kik.core.xiphias

import com.fenterex.offer.rpc.KikOfferService
import kik.core.kin.FeatureGroup
import kik.core.kin.TransactionType
import rx.Single

interface IKikOfferService {
    fun getKikOffersByFeature(featureType: FeatureGroup, transactionType: TransactionType): Single<KikOfferService.GetKikOffersByFeatureResponse>
    fun cancelKikUserOffer(userOfferId: String): Single<KikOfferService.CancelKikUserOfferResponse>
}
