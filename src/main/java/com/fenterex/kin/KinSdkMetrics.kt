/*
 * Turns the results of Kin SDK purchases and payments into metrics events and passes each one to
 * the metrics service. Each method builds one event from its arguments and tracks it at once, and
 * nothing is kept between calls. Failure events record the exception's class name next to the
 * offer id. Payment events also record the recipient's local part and the feature type of the
 * payment.
 */
package com.fenterex.kin

import com.fenterex.metrics.events.CommonTypes
import com.fenterex.metrics.events.KikKinsdkFailedtemplate
import com.fenterex.metrics.events.KikKinsdkGetorderconfirmationfailed
import com.fenterex.metrics.events.KikKinsdkPaytofailed
import com.fenterex.metrics.events.KikKinsdkPaytosuccess
import com.fenterex.metrics.events.KikKinsdkPurchasefailed
import com.fenterex.metrics.events.KikKinsdkPurchasesuccess
import com.fenterex.metrics.service.MetricsService
import com.selrenix.ecosystem.common.exception.KinEcosystemException
import kik.core.kin.PaymentMetaData
import kik.core.kin.PaymentType

class KinSdkMetrics(private val metricsService: MetricsService) : IKinSdkMetrics {
    override fun purchaseSuccess(offerId: String) {
        val event = KikKinsdkPurchasesuccess.builder()
                .setOfferId(KikKinsdkPurchasesuccess.OfferId(offerId))
                .build()

        metricsService.track(event)
    }

    override fun purchaseFailed(offerId: String, e: KinEcosystemException) {
        val event = KikKinsdkPurchasefailed.builder()
                .setOfferId(KikKinsdkFailedtemplate.OfferId(offerId))
                .setException(KikKinsdkFailedtemplate.Exception(e.javaClass.name))
                .setCause(KikKinsdkFailedtemplate.Cause(Throwable(e.cause).javaClass.name))
                .build()

        metricsService.track(event)
    }

    override fun payToSuccess(offerId: String, metadata: PaymentMetaData) {
        // Declared as a var so the tip branch below can replace it with the builder returned by
        // the extra setters.
        var builder: KikKinsdkPaytosuccess.Builder = KikKinsdkPaytosuccess.builder()
                .setOfferId(KikKinsdkPaytosuccess.OfferId(offerId))
                .setRecipientJid(CommonTypes.UserBareOrAliasJid(CommonTypes.UserJid(metadata.recipient.localPart)))
                .setFeature(KikKinsdkPaytosuccess.Feature(metadata.type.featureType))

        // Only the two tip types carry a chat. For them the event is marked as a public group chat
        // and uses the chat's local part as the conversation id. Other payment types leave both
        // fields unset, so this method reads metadata.chatJid only in this branch.
        if (metadata.type == PaymentType.ADMIN_TIP
                || metadata.type == PaymentType.MESSAGE_TIP) {
            builder = builder
                    .setChatType(CommonTypes.ChatType.publicGroup())
                    .setConversationJid(CommonTypes.GroupJid(metadata.chatJid.localPart))
        }

        metricsService.track(builder.build())
    }

    override fun payToFailed(offerId: String, metadata: PaymentMetaData, e: KinEcosystemException) {
        var builder: KikKinsdkPaytofailed.Builder = KikKinsdkPaytofailed.builder()
                .setRecipientJid(CommonTypes.UserBareOrAliasJid(CommonTypes.UserJid(metadata.recipient.localPart)))
                .setOfferId(KikKinsdkFailedtemplate.OfferId(offerId))
                .setException(KikKinsdkFailedtemplate.Exception(e.javaClass.name))
                .setCause(KikKinsdkFailedtemplate.Cause(Throwable(e.cause).javaClass.name))
                .setFeature(KikKinsdkPaytofailed.Feature(metadata.type.featureType))

        // This is the same tip-only branch as in payToSuccess, so a tip's success and failure
        // events carry the same chat fields.
        if (metadata.type == PaymentType.ADMIN_TIP
                || metadata.type == PaymentType.MESSAGE_TIP) {
            builder = builder
                    .setChatType(CommonTypes.ChatType.publicGroup())
                    .setConversationJid(CommonTypes.GroupJid(metadata.chatJid.localPart))
        }

        metricsService.track(builder.build())
    }

    /**
     * Unlike the other failure events, this one has no recipient or feature, only the offer id and
     * the exception details.
     */
    override fun getOrderConfirmationFailed(offerId: String, e: KinEcosystemException) {
        val builder = KikKinsdkGetorderconfirmationfailed.builder()
                .setOfferId(KikKinsdkFailedtemplate.OfferId(offerId))
                .setException(KikKinsdkFailedtemplate.Exception(e.javaClass.name))
                .setCause(KikKinsdkFailedtemplate.Cause(Throwable(e.cause).javaClass.name))
                .build()
        metricsService.track(builder)
    }
}
