/*
 * Caches each group's tipping flags taken from its group profile. The first request goes through
 * the subject map, whose fault stream starts a load; later requests reload directly once the
 * stored server-time stamp is ten minutes old. Each load records that stamp and pushes the result
 * to everyone watching the group.
 */
package com.fenterex.kin

import com.github.mproberts.rxtools.SubjectMap
import com.fenterex.core.network.xmpp.jid.BareJid
import kik.core.chat.profile.GroupProfile
import kik.core.util.TimeUtils
import kik.core.xiphias.GroupProfileRepository
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.functions.Func1

class GroupKinAccessManager(private val groupProfileRepository: GroupProfileRepository) : IGroupKinAccessManager {

    /**
     * 600000 ms, compared against server time in isCacheFresh.
     */
    private val cacheTtlMillis = TimeUnit.MILLISECONDS.convert(10, TimeUnit.MINUTES)
    /**
     * Written only by loadGroupKinAccess, so a key here means a load has already finished for that
     * group.
     */
    private val accessTimestamps = HashMap<BareJid, Long>()
    private val observedGroups = SubjectMap<BareJid, GroupKinAccessDetails>()

    init {
        observedGroups.faults()
            .flatMap { loadGroupKinAccess(it) }
            .subscribe()
    }

    override fun getGroupKinAccessDetails(jid: BareJid): Observable<GroupKinAccessDetails> {
        // Only a group that was loaded before and is now stale reloads directly; a group never
        // loaded goes through the map, whose fault starts the first load.
        return if (this.accessTimestamps.containsKey(jid) && !isCacheFresh(jid)) {
            loadGroupKinAccess(jid)
        } else {
            this.observedGroups[jid]
        }
    }

    private fun loadGroupKinAccess(jid: BareJid): Observable<GroupKinAccessDetails> {
        // first() keeps a single profile emission, so each load completes after one value.
        return groupProfileRepository.getGroupProfile(jid).first()
                .map(GroupKinAccessDetailsMapper)
                .onErrorReturn(GroupKinAccessFallbackMapper)
                .doOnNext {
                    this.accessTimestamps[jid] = it.timestamp
                    // Pushing into the map updates every existing subscriber to this group, not
                    // only the caller of this load.
                    this.observedGroups.onNext(jid, it)
                }
    }

    private fun isCacheFresh(jid: BareJid): Boolean {
        val timestamp = this.accessTimestamps[jid]
        if (timestamp != null) {
            val nowTimestamp = TimeUtils.getServerTimeMillis()
            // Example: stored at 1000, now 601000 gives 600000, which is not below the TTL, so the
            // entry is stale.
            return nowTimestamp - timestamp < cacheTtlMillis
        }
        return false
    }

    private object GroupKinAccessDetailsMapper : Func1<GroupProfile, GroupKinAccessDetails> {
        override fun call(groupProfile: GroupProfile): GroupKinAccessDetails {
            return GroupKinAccessDetails(
                            groupProfile.kinFeatures.publicGroupAdminTippingEnabled,
                            groupProfile.kinFeatures.publicGroupMessageTippingEnabled,
                            TimeUtils.getServerTimeMillis())
        }
    }

    private object GroupKinAccessFallbackMapper : Func1<Throwable, GroupKinAccessDetails> {
        override fun call(throwable: Throwable): GroupKinAccessDetails {
            // A timestamp of 0 fails the freshness check, so the next request for the group loads
            // again.
            return GroupKinAccessDetails(false, false, 0)
        }
    }
}
