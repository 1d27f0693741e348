/*
 * Gives read-only access to the group JID and the open type that a scan-code tab needs.
 */
package lynx.remix.chat.vm.profile;

import com.fenterex.core.network.xmpp.jid.BareJid;

import lynx.remix.chat.fragment.ScanCodeTabFragment;

public interface IGroupScanCodeTabViewModel {
    BareJid getJid();
    ScanCodeTabFragment.OpenTypes getOpenType();
}
