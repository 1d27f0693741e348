package com.fenterex.kin

import com.selrenix.ecosystem.common.exception.KinEcosystemException
import kik.core.kin.PaymentMetaData

/**
 * Records the outcome of the Kin SDK's purchases, payments and order confirmations.
 */
interface IKinSdkMetrics {
    fun purchaseSuccess(offerId: String)

    fun purchaseFailed(offerId: String, e: KinEcosystemException)

    fun payToSuccess(offerId: String, metadata: PaymentMetaData)

    fun payToFailed(offerId: String, metadata: PaymentMetaData, e: KinEcosystemException)

    fun getOrderConfirmationFailed(offerId: String, e: KinEcosystemException)
}
