/*
 * Contract for storing a BotProfile under a jid and looking it up again; the lookup may return
 * null.
 */
package kik.core.chat.profile;

import com.fenterex.core.network.xmpp.jid.BareJid;

import javax.annotation.Nullable;

public interface IBotProfileCache {
    void storeProfile(final BareJid jid, final BotProfile profile);

    @Nullable
    BotProfile profileForJid(final BareJid jid);
}
