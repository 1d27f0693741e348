/*
 * Declares offer payment calls as rx Singles: one requests a JWT for an offer, and the other
 * submits a confirmation JWT together with an offer id.
 */
package kik.core.xiphias

import com.fenterex.core.network.xmpp.jid.BareJid
import com.fenterex.kin.payment.rpc.FeaturePaymentService
import kik.core.kin.PaymentMetaData
import rx.Single

interface IPaymentService {
    /**
     * The user offer id, recipient alias and metadata are nullable, and the amount is an Int.
     */
    fun getKikOfferJwt(offerID: String, kikUserOfferId: String?, recipientAlias: BareJid?, amt: Int, metaData: PaymentMetaData?): Single<FeaturePaymentService.GetKikOfferJwtResponse>
    fun processKikOfferTransactionConfirmation(jwtConfirmation: String, offerID: String): Single<FeaturePaymentService.ProcessKikOfferTransactionConfirmationResponse>
}
