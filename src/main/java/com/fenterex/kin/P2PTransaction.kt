package com.fenterex.kin

/**
 * A payment to another user and where it stands; stored under the payment's id.
 */
data class P2PTransaction(
        override val offer: P2PPayment,
        override val status: P2PTransactionStatus
) : ITransaction<P2PPayment, P2PTransactionStatus> {
    override val storageKey: String
        get() = offer.id.toString()
}
