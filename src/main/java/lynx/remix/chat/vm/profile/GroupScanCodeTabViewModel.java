/*
 * Holds a group's bare JID and the way its scan-code tab was opened, both set at construction and
 * exposed read-only through the interface.
 */
package lynx.remix.chat.vm.profile;

import com.fenterex.core.network.xmpp.jid.BareJid;

import lynx.remix.chat.fragment.ScanCodeTabFragment;

public class GroupScanCodeTabViewModel implements IGroupScanCodeTabViewModel {
  private BareJid jid;
  private final ScanCodeTabFragment.OpenTypes openType;

  public GroupScanCodeTabViewModel(BareJid jid, ScanCodeTabFragment.OpenTypes openType) {

    this.jid = jid;
    this.openType = openType;
  }


  @Override
  public BareJid getJid() {
    return jid;
  }

  @Override
  public ScanCodeTabFragment.OpenTypes getOpenType() {
    return openType;
  }
}
