package com.fenterex.kin

import kotlin.Pair
import rx.Observable

interface IP2PTransactionManager : ITransactionManager<P2PTransactionStatus, P2PPayment> {
    /**
     * Emits each payment with its new status whenever a tracked payment changes state.
     */
    fun onTransactionMapChanged(): Observable<Pair<P2PPayment, P2PTransactionStatus>>
}
