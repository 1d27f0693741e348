/*
 * Sends offer requests to the offer RPC service and returns each reply as a Single decoded with
 * the matching response parser. Before a feature-offer query is sent, the app's FeatureGroup and
 * TransactionType values are translated into the protocol enums by the two private mappers, and
 * any value without a counterpart becomes an UNKNOWN entry. Both public calls go through
 * sendRequestOnce with OFFER_SERVICE and a per-operation method name.
 */
package kik.core.xiphias

import com.fenterex.kin.payment.model.PaymentCommon
import com.fenterex.offer.model.KikOfferCommon
import com.fenterex.offer.rpc.KikOfferService
import kik.core.interfaces.ICommunication
import kik.core.kin.FeatureGroup
import kik.core.kin.TransactionType
import rx.Single

class XiphiasKikOfferService(communicator: ICommunication) : XiphiasService(communicator), IKikOfferService {

    companion object {
        const val OFFER_SERVICE = "mobile.offer.v1.KikOffer"
        const val OFFER_SERVICE_GET_OFFERS_BY_FEATURE_METHOD_NAME = "GetKikOffersByFeature"
        const val OFFER_SERVICE_CANCEL_KIK_USER_OFFER_METHOD_NAME = "CancelKikUserOffer"
    }

    /**
     * Both enum fields are filled through the mappers, so an unmapped input sends UNKNOWN rather
     * than failing.
     */
    override fun getKikOffersByFeature(featureType: FeatureGroup, type: TransactionType): Single<KikOfferService.GetKikOffersByFeatureResponse> {
        val builder = KikOfferService.GetKikOffersByFeatureRequest.newBuilder()
        builder.featureGroup = mapFeatureGroup(featureType)
        builder.transactionType = mapTransactionType(type)

        return sendRequestOnce(XiphiasRequest(
                OFFER_SERVICE,
                OFFER_SERVICE_GET_OFFERS_BY_FEATURE_METHOD_NAME,
                builder.build(),
                KikOfferService.GetKikOffersByFeatureResponse.parser()))
    }

    /**
     * The raw string id is wrapped in a KikUserOfferId message before being sent.
     */
    override fun cancelKikUserOffer(userOfferId: String): Single<KikOfferService.CancelKikUserOfferResponse> {
        val builder = KikOfferService.CancelKikUserOfferRequest.newBuilder()
        builder.kikUserOfferId = KikOfferCommon.KikUserOfferId.newBuilder().setId(userOfferId).build()

        return sendRequestOnce(XiphiasRequest(OFFER_SERVICE,
                OFFER_SERVICE_CANCEL_KIK_USER_OFFER_METHOD_NAME,
                builder.build(),
                KikOfferService.CancelKikUserOfferResponse.parser()))
    }

    /**
     * Only two values have counterparts, and PUBLIC_GROUP_ADMIN_TIP is renamed to GROUP_TIPPING;
     * every other FeatureGroup maps to UNKNOWN.
     */
    private fun mapFeatureGroup(group: FeatureGroup): KikOfferCommon.FeatureGroup {
        return when (group) {
            FeatureGroup.PUBLIC_GROUP_ADMIN_TIP -> KikOfferCommon.FeatureGroup.GROUP_TIPPING
            FeatureGroup.ANON_MATCHING -> KikOfferCommon.FeatureGroup.ANON_MATCHING
            else -> return KikOfferCommon.FeatureGroup.UNKNOWN
        }
    }

    /**
     * EARN, SPEND and PAY_TO_USER map to the protocol values of the same name; every other
     * TransactionType becomes UNKNOWN_TYPE.
     */
    private fun mapTransactionType(type: TransactionType): PaymentCommon.TransactionType {
        return when (type) {
            TransactionType.EARN -> PaymentCommon.TransactionType.EARN
            TransactionType.SPEND -> PaymentCommon.TransactionType.SPEND
            TransactionType.PAY_TO_USER -> PaymentCommon.TransactionType.PAY_TO_USER
            else -> PaymentCommon.TransactionType.UNKNOWN_TYPE
        }
    }
}
