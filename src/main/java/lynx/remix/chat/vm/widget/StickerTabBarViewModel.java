/*
 * Supplies the sticker widget's tab bar with one tab per active sticker pack, in the sticker
 * manager's active order. On attach it subscribes to the manager's install, update and load
 * streams. An install inserts a tab at position 1, and an update or load reloads the whole bar.
 * Every tab shares tabSelectedSubject, so a selection clears the background of all tabs before the
 * chosen one highlights itself.
 */
package lynx.remix.chat.vm.widget;

import com.fenterex.components.CoreComponent;

import javax.inject.Inject;

import kik.core.datatypes.StickerPack;
import kik.core.interfaces.IStickerManager;

import lynx.remix.chat.vm.AbstractListViewModel;
import lynx.remix.chat.vm.INavigator;

import rx.subjects.PublishSubject;

public class StickerTabBarViewModel extends AbstractListViewModel<IStickerTabViewModel> implements IStickerTabBarViewModel {

    @Inject
    protected IStickerManager _stickerManager;
    private IStickerWidgetViewModel widgetViewModel;
    private final int defaultTab = 1; // The 0 position is the recents pack
    /**
     * Passed to every tab; each emission makes every attached tab drop its highlight.
     */
    private PublishSubject<Boolean> tabSelectedSubject;

    public StickerTabBarViewModel(IStickerWidgetViewModel widgetVM)
    {
        tabSelectedSubject = PublishSubject.create();
        widgetViewModel = widgetVM;
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        coreComponent.inject(this);
        super.attach(coreComponent, navigator);
        getLifecycleSubscription().add(
            _stickerManager.stickerPackInstalled()
                .subscribe(pack -> {
                    insertAt(1); // Insert to the right of the recents
            })
        );

        getLifecycleSubscription().add(
            _stickerManager.stickerPacksUpdated()
                .subscribe(pack -> {
                    // Any pack update rebuilds every tab, since positions and pack keys may all
                    // have changed.
                    reload();
                })
        );

        getLifecycleSubscription().add(
            _stickerManager.stickerPacksLoaded()
            .subscribe(() -> {
                reload();
            })
        );
    }

    @Override
    public void detach() {
        widgetViewModel = null;
        super.detach();
    }

    @Override
    protected String getUniqueIdentifierForIndex(int position) {
            return _stickerManager.getActiveStickerPacks().get(position).getPackKey();
    }

    @Override
    public int size() {

        return _stickerManager.getActiveStickerPacks().size();
    }

    @Override
    protected IStickerTabViewModel createItemViewModel(int position) {
            return new StickerTabViewModel(_stickerManager.getActiveStickerPacks().get(position), widgetViewModel, tabSelectedSubject);
    }

    @Override
    public void onItemSelected(int position) {
        //set the Subject of the selected tab so it knows when to show a background
        tabSelectedSubject.onNext(true);
        // Runs after the emission so that the clicked tab's own highlight is not cleared by it.
        IStickerTabViewModel tabViewModel = getItemViewModel(position);
        tabViewModel.onItemClick();
    }
}
