/*
 * Runs message tips one at a time: the first enqueued tip starts a transaction at once, and later
 * ones wait in a first-in, first-out list. When the transaction manager reports that the current
 * tip has reached an error state or completed, the next pending tip starts, or the queue goes
 * idle. All access to this state is synchronized on this instance.
 */
package com.fenterex.kin

import kik.core.kin.PaymentType
import java.util.LinkedList

class MessageTipQueue(private val p2pTransactionManager: IP2PTransactionManager) : IMessageTipQueue {
    private val pendingTips: LinkedList<P2PPayment> = LinkedList()
    private var currentTip: P2PPayment? = null

    init {
        p2pTransactionManager
                .onTransactionMapChanged()
                .filter { it.first.type == PaymentType.MESSAGE_TIP }
                .subscribe({ pair ->
                    synchronized(this) {
                        // Events for other tips, and statuses that are not final, are ignored.
                        if (pair.first.id == currentTip?.id && (pair.second.isErrorState || pair.second == P2PTransactionStatus.COMPLETE))
                            playNextTip()
                    }
                }, { ex -> })
    }

    @Synchronized
    override fun enqueueTip(transaction: P2PPayment) {

        if (currentTip == null)
            startTip(transaction)
        else
            pendingTips.add(transaction)
    }

    @Synchronized
    private fun startTip(payment: P2PPayment) {
        setCurrentTip(payment)
        p2pTransactionManager.getOfferAndDoTransaction(payment)
    }

    @Synchronized
    private fun playNextTip() {
        val next = pendingTips.poll()
        if (next != null)
            startTip(next)
        else
            setCurrentTip(null)
    }

    @Synchronized
    private fun setCurrentTip(tip: P2PPayment?) {
        currentTip = tip
    }
}
