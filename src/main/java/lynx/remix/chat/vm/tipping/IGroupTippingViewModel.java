package lynx.remix.chat.vm.tipping;

import com.fenterex.core.network.xmpp.jid.BareJid;
import lynx.remix.chat.vm.IViewModel;
import lynx.remix.chat.vm.tipping.list.IAdminsGroupTippingViewModel;

/**
 * The group tipping screen: which admin to tip, how much, and the confirm bar.
 */
public interface IGroupTippingViewModel extends IViewModel {
    BareJid getGroupJid();

    IAdminsGroupTippingViewModel getAdminsGroupTippingViewModel();

    IGroupTippingInputViewModel getTippingInputViewModel();

    ITippingConfirmButtonBarViewModel getTippingConfirmInputViewModel();
}
