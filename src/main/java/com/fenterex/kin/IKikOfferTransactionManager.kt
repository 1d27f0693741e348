/*
 * Transaction manager for offers that also filters transactions by feature and streams whether any
 * is pending and each offer's status changes.
 */
package com.fenterex.kin

import kik.core.kin.FeatureGroup
import kotlin.Pair
import rx.Observable

interface IKikOfferTransactionManager : ITransactionManager<KikOfferTransactionStatus, KikOffer> {
    fun retrieveAllTransactionByFeature(feature: FeatureGroup): List<ITransaction<KikOffer, KikOfferTransactionStatus>>

    fun isTransactionPending(): Observable<Boolean>

    fun onTransactionMapChanged(): Observable<Pair<KikOffer, KikOfferTransactionStatus>>
}
