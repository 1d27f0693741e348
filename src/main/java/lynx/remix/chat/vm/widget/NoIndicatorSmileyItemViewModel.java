/*
 * Smiley popup entry that reuses the tray smiley model with no newness badge and no long-press
 * action, and reports the popup's fixed smiley id.
 */
package lynx.remix.chat.vm.widget;

import com.fenterex.components.CoreComponent;
import com.zenlafen.remix.smileys.SmileyManager;

import lynx.remix.chat.presentation.MediaTrayPresenterImpl;
import lynx.remix.chat.vm.INavigator;

import rx.Observable;

public class NoIndicatorSmileyItemViewModel extends SmileyItemViewModel implements ISmileyPopupItemViewModel {
    public NoIndicatorSmileyItemViewModel(SmileyManager.SmileyCategoryInfo categoryInfo, MediaTrayPresenterImpl.SmileyClickListener clickListener) {
        super(categoryInfo, clickListener, null);
    }

    @Override
    public Observable<Integer> newnessBackground() { return Observable.just(0); }

    /**
     * Long clicks do nothing, so the null long-press subject handed to the parent at construction
     * is not used by them.
     */
    @Override
    public void onLongClick() { }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        // Runs only the parent's base attach after injection, so the badge and active-smiley
        // subscriptions set up in the parent's attach are skipped.
        coreComponent.inject(this);
        super.attachInternal(coreComponent, navigator);
    }

    @Override
    public long getId() {
        return PopupItemID.SMILEY.getId();
    }

    @Override
    public void shopClicked() { }
}
