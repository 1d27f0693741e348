package com.fenterex.kin

/**
 * An offer purchase and where it stands; stored under the offer id.
 */
data class KikOfferTransaction(
        override val offer: KikOffer,
        override val status: KikOfferTransactionStatus
) : ITransaction<KikOffer, KikOfferTransactionStatus> {
    override val storageKey: String
        get() = offer.offerId
}
