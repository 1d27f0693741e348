package lynx.remix.chat.presentation;

import kik.core.interfaces.IAddressBookIntegration;

import lynx.remix.chat.view.AdvancedOptionsDialogView;
import lynx.remix.util.OptOutCallback;

/**
 * On "done", stores whether friends may find the user by their address book entry (the dialog's
 * checkbox) and tells the callback, which uploads the contact info when finding is allowed.
 */
public class AdvancedViewDialogPresenterImpl implements AdvancedViewDialogPresenter {
    private final AdvancedOptionsDialogView view;
    private final IAddressBookIntegration addressBookIntegration;
    private final OptOutCallback callback;

    public AdvancedViewDialogPresenterImpl(AdvancedOptionsDialogView view, IAddressBookIntegration addressBookIntegration,
            OptOutCallback callback) {
        this.view = view;
        this.addressBookIntegration = addressBookIntegration;
        this.callback = callback;
    }

    @Override
    public void confirmClicked() {
        final boolean canFindMe = view.isAdvancedViewVisible() && view.getAdvancedOptionsValue();
        addressBookIntegration.setCanFindCurrentUser(canFindMe);
        if (callback != null) {
            callback.optOutConfirmed(canFindMe);
        }
    }
}
