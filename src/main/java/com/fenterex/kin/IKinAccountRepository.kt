/*
 * Contract for streaming a user's account details by bare identifier.
 */
package com.fenterex.kin

import com.fenterex.core.network.xmpp.jid.BareJid
import rx.Observable

interface IKinAccountRepository {
    fun getUserDetails(jid: BareJid): Observable<KinAccountDetails>
}
