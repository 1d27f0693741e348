/*
 * Contract for queuing a peer-to-peer payment as a message tip.
 */
package com.fenterex.kin

interface IMessageTipQueue {
    fun enqueueTip(transaction: P2PPayment)
}
