/*
 * In-memory cache of bot profiles in a HashMap keyed by jid: storing under an existing jid
 * replaces the old profile, and lookup returns null for a jid never stored.
 */
package kik.core.chat.profile;

import com.fenterex.core.network.xmpp.jid.BareJid;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class BotProfileCache implements IBotProfileCache {
    private final Map<BareJid, BotProfile> profiles = new HashMap<>();

    @Override
    public void storeProfile(final BareJid jid, final BotProfile profile) {
        profiles.put(jid, profile);
    }

    @Nullable
    @Override
    public BotProfile profileForJid(final BareJid jid) {
        return profiles.get(jid);
    }
}
