/*
 * Lists web-app cells that the caller builds and hands in. createItemViewModel returns those same
 * instances rather than new ones, after stamping the current orientation on them. Orientation
 * changes reach the living cells at once. Touches go to the media tray callback until detach
 * clears it.
 */
package lynx.remix.chat.vm.widget;

import com.fenterex.components.CoreComponent;
import com.zenlafen.remix.Mixpanel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.vm.AbstractListViewModel;
import lynx.remix.chat.vm.INavigator;

import rx.functions.Func2;

/**
 * The web tray: the web apps its screen hands in, one cell each. Drags on the list go to the media tray
 * (to grow or shrink it); the orientation is passed on to the cells.
 */
public class WebTrayViewModel extends AbstractListViewModel<IWebTrayItemViewModel> implements IWebTrayViewModel {

    @Inject
    Mixpanel mixpanel;

    private final List<WebTrayItemViewModel> apps;
    private KikChatFragment.MediaTrayCallback mediaTrayCallback;
    private boolean isLandscape;

    public WebTrayViewModel(List<WebTrayItemViewModel> apps, KikChatFragment.MediaTrayCallback mediaTrayCallback) {
        // Copies the list, so later changes to the caller's list do not reach the tray.
        this.apps = new ArrayList<>(apps);
        this.mediaTrayCallback = mediaTrayCallback;
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        coreComponent.inject(this);
        super.attach(coreComponent, navigator);
        // Logs the orientation known at attach time, which is false unless setIsLandscape ran
        // first.
        mixpanel.track("Web Tray Opened").put("Is Landscape", isLandscape).forwardToAugmentum().send();
    }

    @Override
    public void detach() {
        // After detach, onTouch always answers false.
        mediaTrayCallback = null;
        super.detach();
    }

    /** Lists these apps in place of those listed before. */
    public void setApps(List<WebTrayItemViewModel> apps) {
        // Replaces the contents in place; apps is final and is read by size and
        // createItemViewModel.
        this.apps.clear();
        this.apps.addAll(apps);
        reload();
    }

    @Override
    public int size() {
        return apps.size();
    }

    @Override
    protected IWebTrayItemViewModel createItemViewModel(int position) {
        WebTrayItemViewModel item = apps.get(position);
        item.setIsLandscape(isLandscape);
        return item;
    }

    @Override
    protected String getUniqueIdentifierForIndex(int position) {
        // The key is the app's id, the hash of its URL, written as a string; two apps with the
        // same URL share a key.
        return String.valueOf(apps.get(position).getId());
    }

    @Override
    public void setIsLandscape(boolean isLandscape) {
        this.isLandscape = isLandscape;
        // Living cells are updated now; cells created later get the value in createItemViewModel.
        for (IWebTrayItemViewModel item : allLivingViewModels()) {
            item.setIsLandscape(isLandscape);
        }
    }

    @Override
    public Func2<Integer, Float, Boolean> onTouch() {
        // With no callback the touch is not consumed; otherwise the media tray callback decides,
        // given the action, the raw Y and true as its third argument.
        return (action, rawY) -> mediaTrayCallback != null && mediaTrayCallback.onTouch(action, rawY, true);
    }
}
