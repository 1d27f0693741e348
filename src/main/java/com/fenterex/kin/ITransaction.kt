/*
 * Read-only view of one transaction: its offer, state-machine status and storage key.
 */
package com.fenterex.kin

import com.fenterex.fsm.StatefulEnum

interface ITransaction<out TransactionOffer, out TransactionStatus : StatefulEnum<out TransactionStatus>> {
    val offer : TransactionOffer
    val status : TransactionStatus
    val storageKey : String
}
