/*
 * Identifies a profile picture by its owner's BareJid and a photo URL string.
 */
package lynx.remix.chat.vm;

import com.fenterex.core.network.xmpp.jid.BareJid;

public interface IViewProfilePictureViewModel {
    BareJid jid();

    String photoUrl();
}
