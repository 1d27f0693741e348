/*
 * Values for editing a bio: the target jid, whether it belongs to a group, and the current text.
 */
package lynx.remix.chat.vm;

import com.fenterex.core.network.xmpp.jid.BareJid;

public interface IEditBioViewModel {
    boolean isGroupBio();
    BareJid bioJid();
    String currentBio();
}
