/*
 * Contract for streaming a group's tipping flags by group identifier.
 */
package com.fenterex.kin

import com.fenterex.core.network.xmpp.jid.BareJid
import rx.Observable

interface IGroupKinAccessManager {
    fun getGroupKinAccessDetails(jid: BareJid): Observable<GroupKinAccessDetails>
}
