/*
 * Identifies whose background photo is shown and whether it may be deleted.
 */
package lynx.remix.chat.vm;

import com.fenterex.core.network.xmpp.jid.BareJid;

public interface IFullscreenBackgroundPhotoViewModel {
    BareJid getJid();
    boolean canDelete();
}
