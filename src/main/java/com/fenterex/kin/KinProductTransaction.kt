/*
 * Holds a product purchase's status, stored under the string form of the offer UUID.
 */
package com.fenterex.kin

import java.util.UUID

data class KinProductTransaction(
        override val offer: UUID,
        override val status: ProductTransactionStatus
) : ITransaction<UUID, ProductTransactionStatus> {
    override val storageKey: String
        get() = offer.toString()
}
