/*
 * Contract for storing a GroupProfile under a jid and looking it up again; GroupProfileCache
 * implements it with a HashMap.
 */
package kik.core.chat.profile;

import com.fenterex.core.network.xmpp.jid.BareJid;

import javax.annotation.Nullable;

public interface IGroupProfileCache {
    void storeProfile(final BareJid jid, final GroupProfile profile);

    @Nullable
    GroupProfile profileForJid(final BareJid jid);
}
