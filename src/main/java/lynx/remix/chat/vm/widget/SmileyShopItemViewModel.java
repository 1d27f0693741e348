/*
 * On a tap, logs an analytics event naming the category and the "Alternate Tray" source, then
 * opens the configured shop address in the in-app browser. Its id is the fixed SHOP entry of
 * PopupItemID, so this cell's id does not depend on the category.
 */
package lynx.remix.chat.vm.widget;

import com.fenterex.components.CoreComponent;
import com.zenlafen.remix.Mixpanel;
import com.zenlafen.remix.smileys.SmileyManager;

import javax.inject.Inject;

import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.BrowserLinkViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.config.KikConfigurations;

/**
 * The last cell of a smiley category's popup: a way to the smiley shop for more smileys of that category.
 */
public class SmileyShopItemViewModel extends AbstractViewModel implements ISmileyPopupItemViewModel {

    @Inject
    Mixpanel mixpanel;

    private final String category;

    public SmileyShopItemViewModel(String category) {
        this.category = category;
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        coreComponent.inject(this);
        super.attach(coreComponent, navigator);
    }

    @Override
    public void shopClicked() {
        mixpanel.track("Smiley Store Opened")
                .put("Smiley Category", category)
                .put("Source", "Alternate Tray")
                .forwardToAugmentum()
                .send();
        // The address is read from configuration under SmileyManager's shop key on every tap, so a
        // changed setting applies from the next tap.
        String shop = (String) KikConfigurations.getInstance().getConfiguration(SmileyManager.CONFIG_SHOP_URL).getValue();
        getNavigator().navigateTo(BrowserLinkViewModel.Builder.init(shop).build(), false);
    }

    @Override
    public long getId() {
        return PopupItemID.SHOP.getId();
    }
}
