package lynx.remix.chat.vm.tipping;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.BareJid;

import java.math.BigDecimal;

import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.tipping.list.AdminsGroupTippingViewModel;
import lynx.remix.chat.vm.tipping.list.IAdminsGroupTippingViewModel;
import rx.Observable;

/**
 * The group tipping screen of one group: which admin to tip, how much, and the confirm bar. The bar is enabled
 * once an admin who can receive Kin is selected and the amount is valid; tapping it asks for confirmation, and
 * confirming sends the tip to the selected admin and closes the screen (the tip button of the chat shows the
 * tip's progress).
 */
public class GroupTippingViewModel extends AbstractViewModel implements IGroupTippingViewModel {

    private final BareJid groupJid;
    private final AdminsGroupTippingViewModel adminsViewModel;
    private final GroupTippingInputViewModel inputViewModel;
    private final TippingConfirmButtonBarViewModel confirmButtonBarViewModel;
    private CoreComponent coreComponent;

    public GroupTippingViewModel(BareJid groupJid) {
        this.groupJid = groupJid;
        this.adminsViewModel = new AdminsGroupTippingViewModel(groupJid);
        this.inputViewModel = new GroupTippingInputViewModel();
        this.confirmButtonBarViewModel = new TippingConfirmButtonBarViewModel(
                Observable.combineLatest(adminsViewModel.hasSelectedAdmin(), inputViewModel.isAmountValid(),
                        (hasAdmin, amountValid) -> hasAdmin && amountValid),
                this::askForConfirmation);
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        super.attach(coreComponent, navigator);
        coreComponent.inject(this);
        this.coreComponent = coreComponent;
        attachVm(adminsViewModel, coreComponent);
        attachVm(inputViewModel, coreComponent);
        attachVm(confirmButtonBarViewModel, coreComponent);
    }

    @Override
    public void detach() {
        adminsViewModel.detach();
        inputViewModel.detach();
        confirmButtonBarViewModel.detach();
        super.detach();
    }

    private void askForConfirmation() {
        BigDecimal amount = inputViewModel.getAmount();
        if (amount == null || adminsViewModel.getSelectedAdminJid() == null) {
            return;
        }
        DialogTippingConfirmationViewModel confirmation = new DialogTippingConfirmationViewModel(
                adminsViewModel.getProfilePicture(), adminsViewModel.getSelectedAdminName(),
                adminsViewModel.isSelectedAdminSuper(), amount, inputViewModel.getKinBalance(),
                () -> sendTip(amount));
        getNavigator().showTippingConfirmationDialog(attachVm(confirmation, coreComponent));
    }

    private void sendTip(BigDecimal amount) {
        // The tip's transaction goes on after the screen closes; this subscription ends once it has started.
        adminsViewModel.tipSelectedAdmin(amount).first().subscribe(status -> { }, error -> { });
        getNavigator().finish();
    }

    @Override
    public BareJid getGroupJid() {
        return groupJid;
    }

    @Override
    public IAdminsGroupTippingViewModel getAdminsGroupTippingViewModel() {
        return adminsViewModel;
    }

    @Override
    public IGroupTippingInputViewModel getTippingInputViewModel() {
        return inputViewModel;
    }

    @Override
    public ITippingConfirmButtonBarViewModel getTippingConfirmInputViewModel() {
        return confirmButtonBarViewModel;
    }
}
