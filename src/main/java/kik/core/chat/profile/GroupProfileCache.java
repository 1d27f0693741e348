/*
 * In-memory implementation of IGroupProfileCache, backed by a HashMap keyed by jid.
 */
package kik.core.chat.profile;

import com.fenterex.core.network.xmpp.jid.BareJid;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class GroupProfileCache implements IGroupProfileCache {
    /**
     * Lookups depend on BareJid's equals and hashCode.
     */
    private final Map<BareJid, GroupProfile> profilesByJid;

    public GroupProfileCache() {
        profilesByJid = new HashMap<>();
    }

    @Override
    public void storeProfile(final BareJid jid, final GroupProfile profile) {
        // Replaces any profile stored earlier for the same jid; entries are never removed.
        profilesByJid.put(jid, profile);
    }

    @Nullable
    @Override
    public GroupProfile profileForJid(final BareJid jid) {
        // Returns null for a jid that was never stored.
        return profilesByJid.get(jid);
    }
}
