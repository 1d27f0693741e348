/*
 * Holds one group's bare JID, set once at construction and read back through getJid.
 */
package lynx.remix.chat.vm.profile;

import com.fenterex.core.network.xmpp.jid.BareJid;

public class GroupNameChangeViewModel {
    private final BareJid jid;

    public GroupNameChangeViewModel(BareJid jid) {
        this.jid = jid;
    }

    public BareJid getJid() {
        return jid;
    }
}
