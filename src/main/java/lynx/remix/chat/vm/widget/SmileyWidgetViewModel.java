/*
 * Drives the smiley tray list. Attach copies the manager's active smileys into a list, and size,
 * createItemViewModel and the unique ids all read that list by position; each active-smiley change
 * refreshes the copy and reloads. Every cell shares one long-press subject, whose values set each
 * living cell's inactive flag, and dismissing the dialog sends null to clear it. The back button's
 * drawable follows a pressed flag fed by raw touch actions.
 */
package lynx.remix.chat.vm.widget;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.fenterex.components.CoreComponent;
import com.fenterex.util.AndroidImmediateScheduler;
import com.zenlafen.remix.Mixpanel;
import com.zenlafen.remix.smileys.Smiley;
import com.zenlafen.remix.smileys.SmileyManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kik.core.interfaces.IStorage;

import lynx.remix.R;
import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.presentation.MediaTrayPresenterImpl;
import lynx.remix.chat.vm.AbstractListViewModel;
import lynx.remix.chat.vm.BrowserLinkViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.config.KikConfigurations;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * The smiley tray: one cell per smiley category, showing the smiley chosen for it. A long press on a
 * cell opens the category's alternates; while it is open the other cells are dimmed. The hint about
 * long presses shows until the user has made one.
 */
public class SmileyWidgetViewModel extends AbstractListViewModel<ISmileyItemViewModel> implements ISmileyWidgetViewModel {

    @Inject
    SmileyManager _smileyManager;
    @Inject
    IStorage _storage;
    @Inject
    Resources _resources;
    @Inject
    Mixpanel _mixpanel;

    /**
     * Both callbacks are set to null in detach; cells created after that receive a null click
     * listener.
     */
    private MediaTrayPresenterImpl.SmileyClickListener clickListener;
    private KikChatFragment.MediaTrayCallback mediaTrayCallback;
    /**
     * Shared with every SmileyItemViewModel built in createItemViewModel: cells push the smiley
     * they long-pressed, and onDismissDialog pushes null.
     */
    private final PublishSubject<Smiley> longPressSubject = PublishSubject.create();
    /**
     * Starts false, so the back button first shows the unpressed drawable.
     */
    private final BehaviorSubject<Boolean> backPressed = BehaviorSubject.create(false);
    /**
     * Empty until attach, so size is 0 before then.
     */
    private List<Smiley> smileys = new ArrayList<>();

    public SmileyWidgetViewModel(MediaTrayPresenterImpl.SmileyClickListener clickListener, KikChatFragment.MediaTrayCallback mediaTrayCallback) {
        this.clickListener = clickListener;
        this.mediaTrayCallback = mediaTrayCallback;
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        coreComponent.inject(this);
        // A copy, so changes inside the manager only show after the change subscription below
        // refreshes it and calls reload.
        smileys = new ArrayList<>(_smileyManager.getActiveSmileys());
        super.attach(coreComponent, navigator);
        // A long-pressed smiley dims every other cell; null (the popup closed) lights them all again.
        getLifecycleSubscription().add(longPressSubject.subscribe(pressed -> {
            for (ISmileyItemViewModel item : allLivingViewModels()) {
                // With cells for categories A, B and C and a press in B, cells A and C become
                // inactive and B stays active; a null value makes all three active again.
                item.setInactive(pressed != null && !pressed.getCategory().equals(item.smiley().getCategory()));
            }
        }));
        // a smiley chosen in the shop shows in the open tray
        getLifecycleSubscription().add(_smileyManager.getActiveSmileyChangedObservable()
                .observeOn(AndroidImmediateScheduler.mainThread())
                .subscribe(changed -> {
                    // Runs on the main thread (see observeOn), so swapping the list and reloading
                    // happen where the views are updated.
                    smileys = new ArrayList<>(_smileyManager.getActiveSmileys());
                    reload();
                }));
    }

    @Override
    public void detach() {
        clickListener = null;
        mediaTrayCallback = null;
        super.detach();
    }

    @Override
    public int size() {
        return smileys.size();
    }

    @Override
    protected ISmileyItemViewModel createItemViewModel(int position) {
        Smiley smiley = smileys.get(position);
        // The category info takes the tray-last-opened and category-last-opened times from storage
        // plus the install date, read fresh for each new cell.
        SmileyManager.SmileyCategoryInfo info = new SmileyManager.SmileyCategoryInfo(smiley, _storage.getSmileyTrayLastOpened(),
                _storage.getSmileyCategoryLastOpened(smiley.getCategory()), smiley.getInstallDate());
        return new SmileyItemViewModel(info, clickListener, longPressSubject);
    }

    @Override
    protected String getUniqueIdentifierForIndex(int position) {
        // Cells are keyed by category, so a category keeps the same key when its chosen smiley
        // changes.
        return smileys.get(position).getCategory();
    }

    @Override
    public Observable<Drawable> backButtonResource() {
        // distinctUntilChanged keeps a repeated down from loading the same drawable again.
        return backPressed.distinctUntilChanged().map(pressed -> _resources.getDrawable(
                pressed ? R.drawable.smiley_tray_delete_pressed : R.drawable.smiley_tray_delete));
    }

    @Override
    public Func1<Integer, Boolean> onBackButtonTouch() {
        return action -> {
            // Other actions, such as a move, leave the pressed state unchanged.
            if (action == MotionEvent.ACTION_DOWN) {
                backPressed.onNext(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                backPressed.onNext(false);
            }
            // Not consumed, so the view's own listeners still get the touch.
            return false;
        };
    }

    @Override
    public boolean shouldShowHint() {
        // The hint stays until the manager records a completed long press.
        return !_smileyManager.isLongPressCompleted();
    }

    @Override
    public void onShopClick() {
        // Same event as the popup's shop cell, but without a category, and with this tray as its
        // source.
        _mixpanel.track("Smiley Store Opened")
                .put("Source", "Smiley Tray")
                .forwardToAugmentum()
                .send();
        String shop = (String) KikConfigurations.getInstance().getConfiguration(SmileyManager.CONFIG_SHOP_URL).getValue();
        getNavigator().navigateTo(BrowserLinkViewModel.Builder.init(shop).build(), false);
    }

    @Override
    public void onDismissDialog() {
        // Each living cell drops its overlay first; the null that follows then clears the dimming
        // on all of them.
        for (ISmileyItemViewModel item : allLivingViewModels()) {
            item.onDismissAllOverlay();
        }
        longPressSubject.onNext(null);
    }
}
