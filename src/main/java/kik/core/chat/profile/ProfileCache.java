package kik.core.chat.profile;

import com.fenterex.core.network.xmpp.jid.BareJid;

import javax.annotation.Nullable;

/**
 * Simple interface for the cache
 */
public interface ProfileCache {
    /**
     * Returns the ContactProfile corresponding to the jid
     * 
     * @param jid
     * @return ContactProfile, null if the cache does not have the profile stored
     */
    @Nullable
    public ContactProfile profileForJid(final BareJid jid);

    /**
     * Store the given contactprofile in the cache
     * 
     * @param jid
     * @param profile
     */
    public void storeProfile(final BareJid jid, final ContactProfile profile);
}
