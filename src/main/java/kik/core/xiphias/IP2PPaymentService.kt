/*
 * Declares user-to-user payment calls as rx Singles. processPaymentToUser takes a confirmation JWT
 * string, the same type of value that getPayToUserJwt yields.
 */
package kik.core.xiphias

import com.fenterex.core.network.xmpp.jid.BareJid
import com.fenterex.kin.payment.rpc.FeaturePaymentService
import java.math.BigDecimal
import kik.core.kin.PaymentMetaData
import kik.core.kin.PaymentType
import kik.core.kin.ReceiveLimits
import kik.core.kin.SpendLimits
import rx.Single

interface IP2PPaymentService {
    /**
     * Takes a list of user jids and yields a list of ReceiveLimits.
     */
    fun retrieveUsersReceiveTransactionLimits(users: List<BareJid>): Single<List<ReceiveLimits>>
    fun retrieveSpendTransactionLimits(paymentType: PaymentType): Single<SpendLimits>
    fun getPayToUserJwt(recipientAlias: BareJid, amount: BigDecimal, metaData: PaymentMetaData): Single<String>
    fun processPaymentToUser(recipientAlias: BareJid, amount: BigDecimal, jwtConfirmation: String, metaData: PaymentMetaData): Single<FeaturePaymentService.ProcessPaymentToUserResponse>
}
