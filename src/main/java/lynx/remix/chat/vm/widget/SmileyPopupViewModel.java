/*
 * Lists one popup entry per smiley in a category, fetched from the smiley manager on attach, and
 * for categories not in the excluded list adds a shop entry as the last item. size,
 * createItemViewModel and getUniqueIdentifierForIndex all apply the same rule, so index size()-1
 * is the shop whenever it exists. For example, five smileys give size 6 with the shop at index 5;
 * in an excluded category they give size 5 and no shop.
 */
package lynx.remix.chat.vm.widget;

import com.fenterex.components.CoreComponent;
import com.zenlafen.remix.smileys.Smiley;
import com.zenlafen.remix.smileys.SmileyManager;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import kik.core.interfaces.IStorage;

import lynx.remix.chat.presentation.MediaTrayPresenterImpl;
import lynx.remix.chat.vm.AbstractListViewModel;
import lynx.remix.chat.vm.INavigator;

public class SmileyPopupViewModel extends AbstractListViewModel<ISmileyPopupItemViewModel> implements ISmileyPopupViewModel {
    @Inject
    protected SmileyManager _smileyManager;

    @Inject
    protected IStorage _storage;

    private List<Smiley> smileys;
    private final String categoryId;
    private MediaTrayPresenterImpl.SmileyClickListener clickListener;
    // Categories that get no shop item at the end of the popup
    private static final List excludedCategories = Arrays.asList("D:");

    /**
     * Identifier for smileys whose id is null; shopId identifies the shop entry.
     */
    private final String defaultSmileyId = "DEFAULT_SMILEY";
    private final String shopId = "SHOP";

    public SmileyPopupViewModel(String categoryId, MediaTrayPresenterImpl.SmileyClickListener clickListener) {
        this.categoryId = categoryId;
        this.clickListener = clickListener;
    }

    @Override
    public void attach(CoreComponent container, INavigator nav) {
        container.inject(this);
        // Loaded after injection, because it needs the manager, and before the base attach.
        smileys = _smileyManager.getSmileysForCategory(categoryId);
        super.attach(container, nav);
    }

    @Override
    public void detach() {
        // Empties and drops the smiley list and listener, so size and item creation need a fresh
        // attach.
        smileys.clear();
        smileys = null;
        clickListener = null;
        super.detach();
    }

    @Override
    protected ISmileyPopupItemViewModel createItemViewModel(int index) {

        if(!this.checkMainThread() && index == size()-1) {
            // The shop entry takes its category from the first smiley, so a category that gets a
            // shop needs at least one smiley.
            return new SmileyShopItemViewModel(smileys.get(0).getCategory());
        }
        else {
            final Smiley smiley = smileys.get(index);
            // Each smiley gets its own category info built from storage's last-opened times, shown
            // as a badge-free item.
            final SmileyManager.SmileyCategoryInfo categoryInfo = new SmileyManager.SmileyCategoryInfo(smiley,
                    _storage.getSmileyTrayLastOpened(), _storage.getSmileyCategoryLastOpened(smiley.getCategory()),
                    smiley.getInstallDate());
            return new NoIndicatorSmileyItemViewModel(categoryInfo, clickListener);
        }
    }

    @Override
    protected String getUniqueIdentifierForIndex(int index) {

        if(!this.checkMainThread() && index == size()-1) {
            return shopId;
        }
        else {
            String smileyId = smileys.get(index).getId();
            // A smiley with a null id falls back to the fixed default identifier.
            return smileyId == null ? defaultSmileyId : smileyId;
        }
    }

    @Override
    public int size() {
        int shopCount = this.checkMainThread() ? 0 : 1;
        return smileys.size() + shopCount;
    }

    /**
     * True only when this popup's category id is in excludedCategories.
     */
    private boolean checkMainThread() {
        return excludedCategories.contains(this.categoryId);
    }


}
