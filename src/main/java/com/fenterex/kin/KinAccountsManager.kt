/*
 * Answers whether a user can be tipped by fetching their account details from the repository and
 * mapping them to the hasAccount flag, emitting null when no details are found.
 */
package com.fenterex.kin

import com.fenterex.core.network.xmpp.jid.BareJid
import rx.Observable
import rx.functions.Func1

class KinAccountsManager(private val kinAccountRepository: IKinAccountRepository) : IKinAccountsManager {

    override fun canUserBeTipped(jid: BareJid): Observable<Boolean?> = kinAccountRepository
            .getUserDetails(jid)
            .map(HasAccountMapper)

    private object HasAccountMapper : Func1<KinAccountDetails?, Boolean?> {
        override fun call(details: KinAccountDetails?) = extractHasAccount(details)

        fun extractHasAccount(details: KinAccountDetails?) = details?.hasAccount
    }
}
