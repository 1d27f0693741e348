/*
 * Builds protobuf requests for the Kin offer payment flow and sends them through the send helpers
 * inherited from XiphiasService, returning rx Singles of the parsed responses. getKikOfferJwt
 * assembles the offer id, optional user offer data, optional recipient JID and the amount into one
 * request. processKikOfferTransactionConfirmation wraps a confirmation JWT and a user offer id.
 * The private converters turn local ids, metadata and JIDs into their wire types. The only state
 * is the communicator, storage and scheduler set at construction.
 */
package kik.core.xiphias

import com.fenterex.common.XiAliasJid
import com.fenterex.common.XiBareUserJidOrAliasJid
import com.fenterex.core.network.xmpp.jid.BareJid
import com.fenterex.gen.common.v2.BigDecimal
import com.fenterex.kin.payment.model.PaymentCommon.KinAmount
import com.fenterex.kin.payment.rpc.FeaturePaymentService.GetKikOfferJwtRequest
import com.fenterex.kin.payment.rpc.FeaturePaymentService.GetKikOfferJwtResponse
import com.fenterex.kin.payment.rpc.FeaturePaymentService.ProcessKikOfferTransactionConfirmationRequest
import com.fenterex.kin.payment.rpc.FeaturePaymentService.ProcessKikOfferTransactionConfirmationResponse
import com.fenterex.offer.model.KikOfferCommon
import com.fenterex.offer.model.KikOfferCommon.GroupTipping
import com.fenterex.offer.model.KikOfferCommon.KikOfferIdOrUserOfferId
import com.fenterex.offer.model.KikOfferCommon.UserOfferData
import com.fenterex.ximodel.XiBareUserJid

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

import kik.core.interfaces.ICommunication
import kik.core.interfaces.IStorage
import kik.core.kin.AdminTippingMetaData
import kik.core.kin.PaymentMetaData

import rx.Single

class XiphiasPaymentService(communicator: ICommunication, storage: IStorage, scheduler: ScheduledExecutorService) : XiphiasService(communicator, scheduler), IPaymentService {

    val communicator: ICommunication
    val storage: IStorage

    companion object;

    /**
     * Creates a new single-thread scheduled executor on every call, so each instance built this
     * way has its own executor rather than sharing one.
     */
    constructor (communicator: ICommunication, storage: IStorage)
            : this(communicator, storage, Executors.newSingleThreadScheduledExecutor())

    /**
     * The constructor arguments are also passed to XiphiasService, but these properties keep this
     * class's own references to them.
     */
    init {
        this.communicator = communicator
        this.storage = storage
    }

    override fun getKikOfferJwt(
            offerID: String,
            kikUserOfferId: String?,
            recipientAlias: BareJid?,
            amt: Int,
            metaData: PaymentMetaData?): Single<GetKikOfferJwtResponse> {
        val builder = GetKikOfferJwtRequest.newBuilder()
        // A non-empty kikUserOfferId wins over offerID; see toKikOfferIdOrUserOfferId.
        builder.offerId = toKikOfferIdOrUserOfferId(offerID, kikUserOfferId)
        // Any non-null metadata sets userOfferData, even when its type has no mapping and the
        // result is empty.
        if (metaData != null) builder.userOfferData = toUserOfferData(metaData)
        if (recipientAlias != null) builder.recipientJid = toBareUserJidOrAliasJid(recipientAlias)
        // The amount goes out in two forms: for amt = 25, the decimal string is "25" and the
        // double is 25.0.
        builder.amount = KinAmount.newBuilder().setAmount(BigDecimal.newBuilder().setStringValue(amt.toString()))
                .setAmountDouble(amt.toDouble()).build()
        // The offer JWT request passes 1 to sendRequestWithRetries, while the confirmation below
        // uses sendRequest.
        return sendRequestWithRetries<GetKikOfferJwtResponse>(XiphiasRequest(
                "mobile.kin.payment.v1.FeaturePayment",
                "GetKikOfferJwt",
                builder.build(),
                GetKikOfferJwtResponse.parser()), 1);
    }

    override fun processKikOfferTransactionConfirmation(jwtConfirmation: String, offerID: String): Single<ProcessKikOfferTransactionConfirmationResponse> {
        val builder = ProcessKikOfferTransactionConfirmationRequest.newBuilder()
        // Starts from the request's own sub-builder for the field, fills it, and then sets the
        // built value back on the request.
        builder.setPaymentConfirmationJwt(builder.getPaymentConfirmationJwtBuilder().setJwt(jwtConfirmation).build())
        builder.setUserOfferId(builder.getUserOfferIdBuilder().setId(offerID).build())
        return sendRequest<ProcessKikOfferTransactionConfirmationResponse>(XiphiasRequest(
                "mobile.kin.payment.v1.FeaturePayment",
                "ProcessKikOfferTransactionConfirmation",
                builder.build(),
                ProcessKikOfferTransactionConfirmationResponse.parser()))
    }

    private fun toUserOfferData(data: PaymentMetaData): UserOfferData {
        // Only AdminTippingMetaData carries any data; every other PaymentMetaData subtype maps to
        // an empty UserOfferData.
        return when (data) {
            is AdminTippingMetaData -> toGroupTippingUserOfferData(data)
            else -> UserOfferData.newBuilder().build()
        }
    }

    private fun toGroupTippingUserOfferData(data: AdminTippingMetaData): UserOfferData {
        // The group JID is converted by XiphiasUtils before it goes into the GroupTipping message.
        val groupJid = XiphiasUtils.getXiGroupJidFromBareJid(data.groupJid)
        return UserOfferData.newBuilder()
                .setGroupTippingData(GroupTipping.newBuilder().setGroupJid(groupJid)).build()
    }

    private fun toKikOfferIdOrUserOfferId(offerId: String, userOfferId: String?): KikOfferIdOrUserOfferId {
        // Null and "" are treated the same way, so ("abc", "") gives a KikOfferId of "abc", while
        // ("abc", "u1") gives a KikUserOfferId of "u1".
        if (userOfferId.isNullOrEmpty()) {
            return KikOfferCommon.KikOfferIdOrUserOfferId.newBuilder()
                    .setKikOfferId(KikOfferCommon.KikOfferId.newBuilder().setId(offerId)).build()
        } else {
            return KikOfferCommon.KikOfferIdOrUserOfferId.newBuilder()
                    .setKikUserOfferId(KikOfferCommon.KikUserOfferId.newBuilder().setId(userOfferId)).build()
        }
    }

    private fun toBareUserJidOrAliasJid(jid: BareJid): XiBareUserJidOrAliasJid {
        val builder = XiBareUserJidOrAliasJid.newBuilder()
        // isAlias decides which branch of the one-of is set, and only the local part is copied in
        // either case.
        if (jid.isAlias) {
            var bj = XiAliasJid.newBuilder()
            bj.localPart = jid.localPart
            builder.aliasUserJid = bj.build()
        } else {
            var bj = XiBareUserJid.newBuilder()
            bj.localPart = jid.localPart
            builder.bareUserJid = bj.build()
        }
        return builder.build()
    }
}
