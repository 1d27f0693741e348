/*
 * Identifies whose background photo to view by BareJid and supplies the TimestampPhoto itself.
 */
package lynx.remix.chat.vm;

import com.fenterex.core.network.xmpp.jid.BareJid;

import kik.core.chat.profile.TimestampPhoto;

public interface IViewBackgroundPhotoViewModel {
    BareJid jid();

    TimestampPhoto backgroundPhoto();
}
