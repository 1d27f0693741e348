/*
 * Builds protobuf requests for a payment RPC service, sends them through the inherited request
 * methods, and turns the replies into RxJava Singles of domain values. Each call that needs a
 * sender reads the current user's jid from storage, and each recipient BareJid becomes an
 * alias-or-bare protobuf jid. Payment calls fill a payment-info block with the amount, a feature
 * enum and feature data chosen from the metadata. processPaymentToUser takes a JWT string as its
 * confirmation, the kind of value getPayToUserJwt yields. Three private mappers check each
 * response's result code and turn it into a value or an error; each mapper is shared as one
 * instance with no fields.
 */
package kik.core.xiphias

import com.google.common.annotations.VisibleForTesting
import com.fenterex.common.XiAliasJid
import com.fenterex.common.XiBareUserJidOrAliasJid
import com.fenterex.core.network.xmpp.jid.BareJid
import com.fenterex.gen.common.v2.BigDecimal as GenBigDecimal
import com.fenterex.kin.payment.model.PaymentCommon
import com.fenterex.kin.payment.model.PaymentCommon.KinAmount
import com.fenterex.kin.payment.rpc.FeaturePaymentService.GetPayToUserJwtRequest
import com.fenterex.kin.payment.rpc.FeaturePaymentService.GetPayToUserJwtResponse
import com.fenterex.kin.payment.rpc.FeaturePaymentService.GetUserSpendTransactionLimitsRequest
import com.fenterex.kin.payment.rpc.FeaturePaymentService.GetUserSpendTransactionLimitsResponse
import com.fenterex.kin.payment.rpc.FeaturePaymentService.GetUsersReceiveTransactionLimitsRequest
import com.fenterex.kin.payment.rpc.FeaturePaymentService.GetUsersReceiveTransactionLimitsResponse
import com.fenterex.kin.payment.rpc.FeaturePaymentService.ProcessPaymentToUserRequest
import com.fenterex.kin.payment.rpc.FeaturePaymentService.ProcessPaymentToUserResponse
import com.fenterex.ximodel.XiBareUserJid
import com.fenterex.ximodel.XiGroupJid
import java.math.BigDecimal
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import kik.core.interfaces.ICommunication
import kik.core.interfaces.IStorage
import kik.core.kin.AdminTippingMetaData
import kik.core.kin.MessageTippingMetaData
import kik.core.kin.PaymentMetaData
import kik.core.kin.PaymentType
import kik.core.kin.ReceiveLimits
import kik.core.kin.SpendLimits
import rx.Single
import rx.functions.Func1

/**
 * Keeps communicator and storage for building requests; the scheduler is only handed to the
 * superclass, along with the communicator.
 */
class XiphiasP2PPaymentService constructor(val communicator: ICommunication, val storage: IStorage, scheduler: ScheduledExecutorService) : XiphiasService(communicator, scheduler), IP2PPaymentService {

    /**
     * Each service built through this constructor gets its own new single-thread scheduled
     * executor.
     */
    constructor(communicator: ICommunication, storage: IStorage):this(communicator, storage, Executors.newSingleThreadScheduledExecutor()) {}

    /**
     * Resolves to the JWT string taken from an OK response; a rejected, JWT-less or unrecognized
     * response resolves to an error instead.
     */
    override fun getPayToUserJwt(recipientAlias: BareJid, amount: BigDecimal, metaData: PaymentMetaData): Single<String> {
        val request = GetPayToUserJwtRequest.newBuilder()

        request.senderUserJid = XiphiasUtils.getCurrentUserXiJidFromStorage(storage)
        request.recipientJid = getRelevantJid(recipientAlias)
        val paymentInfoBuilder = request.paymentInfoBuilder

        // The amount is sent twice: as the exact BigDecimal text and as a double, so
        // BigDecimal("10.50") goes out as "10.50" and 10.5.
        paymentInfoBuilder.kinAmount = KinAmount.newBuilder()
                .setAmount(GenBigDecimal.newBuilder().setStringValue(amount.toString()).build())
                .setAmountDouble(amount.toDouble())
                .build()

        // The feature comes from metaData.type, while the feature data comes from the runtime
        // class of metaData, so the two are picked independently and can disagree.
        paymentInfoBuilder.feature = transformPaymentType(metaData.type)
        paymentInfoBuilder.featureData = getFeatureData(metaData)

        // The nested builder has to be built and set back on the request before request.build(),
        // or the filled-in payment info is not carried in the message.
        request.paymentInfo = paymentInfoBuilder.build()
        val requestMessage = request.build()
        // The parser passed here is what decodes the reply into a GetPayToUserJwtResponse for the
        // mapper below.
        val xiphiasRequest = XiphiasRequest(SERVICE_NAME, "GetPayToUserJwt", requestMessage, GetPayToUserJwtResponse.parser())

        // This call uses sendRequestWithRetries with an explicit 1, while the other three calls
        // use sendRequest.
        val xiphiasResponse = sendRequestWithRetries(xiphiasRequest, 1)
        // flatMap rather than map, because the mapper returns a Single that may itself be an
        // error.
        return xiphiasResponse.flatMap(PayToUserJwtMapper.instance)
    }

    /**
     * Builds the same sender, recipient and payment info as getPayToUserJwt, then adds the JWT as
     * the payment confirmation. The raw response is returned without any check of its result code.
     */
    override fun processPaymentToUser(recipientAlias: BareJid, amount: BigDecimal, jwtConfirmation: String, metaData: PaymentMetaData): Single<ProcessPaymentToUserResponse> {
        val request = ProcessPaymentToUserRequest.newBuilder()
        request.senderUserJid = XiphiasUtils.getCurrentUserXiJidFromStorage(storage)
        request.recipientJid = getRelevantJid(recipientAlias)

        val paymentInfoBuilder = request.paymentInfoBuilder

        paymentInfoBuilder.kinAmount = KinAmount.newBuilder()
                .setAmount(GenBigDecimal.newBuilder().setStringValue(amount.toString()).build())
                .setAmountDouble(amount.toDouble())
                .build()

        paymentInfoBuilder.feature = transformPaymentType(metaData.type)
        paymentInfoBuilder.featureData = getFeatureData(metaData)
        request.paymentInfo = paymentInfoBuilder.build()

        // The JWT string is set on the nested confirmation builder, which is then built and set
        // back on the request.
        request.paymentConfirmationJwtBuilder.jwt = jwtConfirmation

        request.paymentConfirmationJwt = request.paymentConfirmationJwtBuilder.build()

        val requestMessage = request.build()
        val xiphiasRequest = XiphiasRequest(SERVICE_NAME, "ProcessPaymentToUser", requestMessage, ProcessPaymentToUserResponse.parser())

        return sendRequest(xiphiasRequest)
    }

    /**
     * Asks for the current user's spend limits for one feature. It uses map, not flatMap, because
     * SpendLimitsMapper never produces an error.
     */
    override fun retrieveSpendTransactionLimits(paymentType: PaymentType): Single<SpendLimits> {
        val request = GetUserSpendTransactionLimitsRequest.newBuilder()
        request.userJid = XiphiasUtils.getCurrentUserXiJidFromStorage(storage)
        request.feature = transformPaymentType(paymentType)

        val requestMessage = request.build()
        val xiphiasRequest = XiphiasRequest(SERVICE_NAME, "GetUserSpendTransactionLimits", requestMessage, GetUserSpendTransactionLimitsResponse.parser())

        return sendRequest(xiphiasRequest).map(SpendLimitsMapper.instance)
    }

    /**
     * Each user is converted with getRelevantJid in list order; an empty list sends a request with
     * no jids.
     */
    override fun retrieveUsersReceiveTransactionLimits(users: List<BareJid>): Single<List<ReceiveLimits>> {
        val request = GetUsersReceiveTransactionLimitsRequest.newBuilder()
        request.addAllUserJids(users.map { x -> getRelevantJid(x) })

        val requestMessage = request.build()
        val xiphiasRequest = XiphiasRequest(SERVICE_NAME, "GetUsersReceiveTransactionLimits", requestMessage, GetUsersReceiveTransactionLimitsResponse.parser())

        return sendRequest(xiphiasRequest).flatMap(ReceiveLimitsListMapper.instance)
    }

    @VisibleForTesting
    protected fun getFeatureData(metaData: PaymentMetaData): PaymentCommon.FeatureData {
        // Chooses the feature data by the runtime class of metaData. Any other metadata type gets
        // an empty FeatureData.
        return when (metaData) {
            is AdminTippingMetaData -> {
                buildAdminTipFeatureData(metaData)
            }
            is MessageTippingMetaData -> {
                buildMessageTipFeatureData(metaData)
            }
            else -> {
                PaymentCommon.FeatureData.newBuilder().build()
            }
        }
    }

    @VisibleForTesting
    protected fun transformPaymentType(paymentType: PaymentType): PaymentCommon.Feature {
        // Only ADMIN_TIP and MESSAGE_TIP have a matching feature; every other PaymentType is sent
        // as UNKNOWN.
        return when (paymentType) {
            PaymentType.ADMIN_TIP -> {
                PaymentCommon.Feature.PUBLIC_GROUP_ADMIN_TIP
            }
            PaymentType.MESSAGE_TIP -> {
                PaymentCommon.Feature.PUBLIC_GROUP_MESSAGE_TIP
            }
            else -> {
                PaymentCommon.Feature.UNKNOWN
            }
        }
    }

    /**
     * Admin tip data carries only the group, converted from the metadata's BareJid.
     */
    private fun buildAdminTipFeatureData(data: AdminTippingMetaData): PaymentCommon.FeatureData {
        val xiGroupJid: XiGroupJid = XiphiasUtils.getXiGroupJidFromBareJid(data.groupJid)

        val feature = PaymentCommon.PublicGroupAdminTipData.newBuilder()
                .setGroup(xiGroupJid)


        return PaymentCommon.FeatureData.newBuilder().setPublicGroupAdminTipData(feature.build()).build()
    }

    /**
     * Message tip data carries the message type, the group and the message id converted from a
     * UUID.
     */
    private fun buildMessageTipFeatureData(data: MessageTippingMetaData): PaymentCommon.FeatureData {
        val xiGroupJid: XiGroupJid = XiphiasUtils.getXiGroupJidFromBareJid(data.groupJid)

        val feature = PaymentCommon.PublicGroupMessageTipData.newBuilder()
                .setMessageType(data.messageType)
                .setGroupJid(xiGroupJid)
                .setMessageId(XiphiasUtils.getXiUUIDFromUUID(data.messageId))

        return PaymentCommon.FeatureData.newBuilder().setPublicGroupMessageTipData(feature.build()).build()
    }

    @VisibleForTesting
    protected fun getRelevantJid(jid: BareJid): XiBareUserJidOrAliasJid {
        val relevantJid = XiBareUserJidOrAliasJid.newBuilder()
        if (jid.isAlias()) {
            val xiAliasJid = XiAliasJid.newBuilder()
            xiAliasJid.localPart = jid.getLocalPart()

            relevantJid.aliasUserJid = xiAliasJid.build()
        } else {
            val xiBareJid = XiBareUserJid.newBuilder()
            xiBareJid.localPart = jid.getLocalPart()

            relevantJid.bareUserJid = xiBareJid.build()
        }

        return relevantJid.build()
    }

    private class PayToUserJwtMapper : Func1<GetPayToUserJwtResponse, Single<String>> {
        override fun call(o: GetPayToUserJwtResponse?): Single<String> {
            // The !! throws a NullPointerException if RxJava ever passes a null response.
            return toJwtSingle(o!!)
        }

        fun toJwtSingle(response: GetPayToUserJwtResponse): Single<String> {
            return when (response.result) {
                // The error text is the descriptor type name of rejectionReason, so it is the same
                // text for every rejection.
                GetPayToUserJwtResponse.Result.REJECTED -> Single.error(Throwable(response.rejectionReason.descriptorForType.name))
                GetPayToUserJwtResponse.Result.OK -> {
                    if (response.hasPayToUserOfferJwt()) {
                        // The JWT string sits two levels deep: the offer holds a jwt message,
                        // which holds the string.
                        return Single.just(response.payToUserOfferJwt.jwt.jwt)
                    } else {
                        // An OK result without an offer is treated as a failure, with
                        // java.lang.Error as the error type.
                        return Single.error(Error("Not JWT in response"))
                    }
                }
                else -> return Single.error(Error("Unrecognized response"))
            }
        }

        companion object {
            val instance = PayToUserJwtMapper()
        }
    }

    private class SpendLimitsMapper : Func1<GetUserSpendTransactionLimitsResponse, SpendLimits> {
        override fun call(o: GetUserSpendTransactionLimitsResponse?): SpendLimits {
            return toSpendLimits(o!!)
        }

        /**
         * The limits come from doubles, and BigDecimal(double) keeps the exact binary value, so
         * 0.1 becomes 0.1000000000000000055511151231257827021181583404541015625.
         */
        fun toSpendLimits(response: GetUserSpendTransactionLimitsResponse): SpendLimits {
            return if (response.result == GetUserSpendTransactionLimitsResponse.Result.OK) {
                SpendLimits(
                        BigDecimal(response.transactionAmountLimits.maxAmount.amountDouble),
                        BigDecimal(response.transactionAmountLimits.dailyLimit.amountDouble),
                        BigDecimal(response.transactionAmountLimits.remainingDailyLimit.amountDouble))
            } else {
                // Any non-OK result yields three zero limits instead of an error, so callers see a
                // zero remaining limit rather than a failure.
                SpendLimits(
                        BigDecimal.ZERO,
                        BigDecimal.ZERO,
                        BigDecimal.ZERO)
            }
        }

        companion object {
            val instance = SpendLimitsMapper()
        }
    }

    private class ReceiveLimitsListMapper : Func1<GetUsersReceiveTransactionLimitsResponse, Single<List<ReceiveLimits>>> {
        override fun call(o: GetUsersReceiveTransactionLimitsResponse?): Single<List<ReceiveLimits>> {
            return toReceiveLimitsSingle(o!!)
        }

        fun toReceiveLimitsSingle(response: GetUsersReceiveTransactionLimitsResponse): Single<List<ReceiveLimits>> {
            return when (response.result) {
                GetUsersReceiveTransactionLimitsResponse.Result.REJECTED -> Single.error(Throwable(response.rejectionReason.descriptorForType.name))
                // Each entry keeps the response's order, and its jid is always read from the alias
                // branch, whatever branch the server set.
                GetUsersReceiveTransactionLimitsResponse.Result.OK -> Single.just(response.userTransactionLimitsList.map {
                    x -> run {
                        ReceiveLimits(
                                BareJid.fromXiphiasAliasJid(x.userJid.aliasUserJid),
                                BigDecimal(x.transactionAmountLimits.maxAmount.amountDouble),
                                BigDecimal(x.transactionAmountLimits.dailyLimit.amountDouble),
                                BigDecimal(x.transactionAmountLimits.remainingDailyLimit.amountDouble))
                    }
                })
                else -> return Single.error(Error("Unrecognized response"))
            }
        }

        companion object {
            val instance = ReceiveLimitsListMapper()
        }
    }

    companion object {
        /**
         * All four requests name this service; only the method name changes between calls.
         */
        private const val SERVICE_NAME = "mobile.kin.payment.v1.FeaturePayment"
    }
}
