/*
 * Contract reporting whether a user can be tipped; the value may be null.
 */
package com.fenterex.kin

import com.fenterex.core.network.xmpp.jid.BareJid
import rx.Observable

interface IKinAccountsManager {
    fun canUserBeTipped(jid: BareJid): Observable<Boolean?>
}
