/*
 * Drives the sticker settings list, which shows every pack the sticker manager holds except the
 * one at manager index 0. It lets the user reorder packs, switch them between active and inactive,
 * and delete them. Row positions map to manager indices by adding sectionOffset. Toggles requested
 * by rows wait in a first-in, first-out queue and are applied one at a time, as each row finishes
 * or all together on detach. Reordering, toggling and deletion run under moveLock so that each
 * manager change stays paired with its list update.
 */
package lynx.remix.chat.vm.widget;

import com.fenterex.components.CoreComponent;
import com.zenlafen.remix.Mixpanel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kik.core.datatypes.StickerPack;
import kik.core.interfaces.IStickerManager;

import lynx.remix.chat.vm.AbstractListViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.IStickerSettingsViewModel;

public class StickerSettingsViewModel extends AbstractListViewModel<IStickerSettingsListItem> implements IStickerSettingsViewModel{

    @Inject
    protected IStickerManager _stickerManager;

    @Inject
    protected Mixpanel _mixpanel;

    /**
     * Guards each pairing of a sticker manager change with the matching list notification.
     */
    private final Object moveLock = new Object();

    /**
     * Distance between a row position and its manager index: row 0 is manager pack 1.
     */
    private final int sectionOffset = 1;
    private final String activeSuffix = "_ACTIVE";
    private final String inactiveSuffix = "_INACTIVE";
    /**
     * Packs whose active flag still has to be flipped, oldest first.
     */
    private ArrayList<StickerPack> toggleQueue;
    private int longClickPosition;
    private IStickerSettingsListItem longClickedItem;

    public StickerSettingsViewModel()
    {
        toggleQueue = new ArrayList<>();
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        coreComponent.inject(this);
        super.attach(coreComponent, navigator);
    }

    @Override
    public void detach() {
        // Flushes pending toggles so that none is left unapplied when the view goes away.
        checkMainThread();
        super.detach();
    }

    // Applies all queued toggles and ends the user's editing session
    private void checkMainThread() {
        // The size is read once because each pop shrinks the queue.
        int size = toggleQueue.size();
        for (int i = 0; i < size; i++) {
            popToggleQueue();
        }
        _stickerManager.endUserEditing();
    }

    private List<StickerPack> getInstalledPacks()
    {
        int size = _stickerManager.getAllStickerPacks().size();
        // Views the manager list from index sectionOffset to its end, so it holds one pack fewer
        // than the manager.
        return _stickerManager.getAllStickerPacks().subList(sectionOffset, size);
    }

    @Override
    public int size()
    {
        return getInstalledPacks().size();
    }

    @Override
    protected String getUniqueIdentifierForIndex(int position)
    {
        // The suffix makes a pack's identifier differ between its active and inactive states,
        // matching createItemViewModel, which builds a different row type for each state.
        String identifier = getInstalledPacks().get(position).getActive() ? activeSuffix : inactiveSuffix;
        return getInstalledPacks().get(position).getPackId() + identifier;
    }

    @Override
    protected IStickerSettingsListItem createItemViewModel(int position)
    {
        StickerPack stickerPack = getInstalledPacks().get(position);
        return (stickerPack.getActive()) ? new StickerSettingsActiveListItemViewModel(stickerPack, this) : new StickerSettingsInactiveListItemViewModel(stickerPack, this);
    }

    @Override
    public void onItemMoved(final int fromPos, final int toPos) {
        synchronized (moveLock) {
            // Moves by successive adjacent swaps. Example: fromPos 1 to toPos 3 swaps manager
            // packs 2 and 3, then 3 and 4, and reports moves 1 to 2 and 2 to 3.
            if (fromPos < toPos) {
                for (int i = fromPos; i < toPos; i++) {
                    _stickerManager.swapStickerPack(i + sectionOffset, i + sectionOffset + 1);
                    moved(i, i + 1);
                }
            } else {
                // Moving up mirrors this: fromPos 3 to toPos 1 swaps manager packs 4 and 3, then 3
                // and 2.
                for (int i = fromPos; i > toPos; i--) {
                    _stickerManager.swapStickerPack(i + sectionOffset, i + sectionOffset - 1);
                    moved(i, i - 1);
                }
            }
        }
    }

    @Override
    public void onSwipe() {
    }

    @Override
    public void onItemLongClicked(final int removePosition) {
        // Only the first long press is handled until a release clears longClickedItem.
        if (longClickedItem == null) {
            longClickPosition = removePosition;
            longClickedItem = getItemViewModel(longClickPosition);
            longClickedItem.onLongClick();
        }
    }

    @Override
    public void onItemLongClickReleased(int position) {
        if (longClickedItem != null) {
            // A release at another position than the press means the row was dragged, so a move is
            // tracked for the pack now at the release position.
            if (longClickPosition != position) {
                trackPackEvent("Sticker Pack Moved", getInstalledPacks().get(position).getPackId());
            }

            longClickedItem.onLongClickReleased();
            longClickedItem = null;
        }
    }

    @Override
    public void queueStickerPackToggle(StickerPack stickerPack) {
        // Appends at the tail, so toggles are applied in request order.
        toggleQueue.add(toggleQueue.size(), stickerPack);

    }

    @Override
    public void popToggleQueue()
    {
        if (toggleQueue.isEmpty()) return;

        StickerPack stickerPack = toggleQueue.remove(0);
        onPackActiveToggled(stickerPack);

    }

    @Override
    public void onPackActiveToggled(StickerPack stickerPack) {
        // The event name comes from the state before the toggle: an active pack is being removed,
        // an inactive one reinstalled.
        trackPackEvent(stickerPack.getActive() ? "Sticker Pack Removed" : "Sticker Pack Re-installed", stickerPack.getPackId());

        synchronized (moveLock) {
            // Toggling can move the pack within the manager list, so its row position is read
            // before and after the toggle, and the row is removed at the old spot and inserted at
            // the new one.
            final int spotBefore = getInstalledPacks().indexOf(stickerPack);
            getItemViewModel(spotBefore).showItem(false);

            _stickerManager.toggleStickerPackActive(stickerPack);

            final int spotAfter = getInstalledPacks().indexOf(stickerPack);

            removeAt(spotBefore);
            insertAt(spotAfter);
            getItemViewModel(spotAfter).showItem(true);
        }
    }

    @Override
    public void onPackDeleted(StickerPack stickerPack) {
        trackPackEvent("Sticker Pack Deleted",  stickerPack.getPackId());

        synchronized (moveLock) {
            // The position must be read before deletion takes the pack out of the list.
            final int spotBefore = getInstalledPacks().indexOf(stickerPack);
            _stickerManager.deleteStickerPack(stickerPack);
            removeAt(spotBefore);
        }
    }

    @Override
    public boolean isLastPositionInSection(int position) {
        final int activeStickerPacksSize = _stickerManager.getActiveStickerPacks().size();
        final int lastInstalledPosition = getInstalledPacks().size() - 1;
        // True for the last active row or the last row overall. Example: with 4 active packs,
        // position 2 (4 - 1 - 1) ends the active section; with 9 installed packs, position 8 ends
        // the list.
        return position == activeStickerPacksSize - sectionOffset - 1 ||
                position == lastInstalledPosition;
    }

    private void trackPackEvent(String eventName, String packId) {
        _mixpanel.track(eventName)
                .put("Pack ID", packId)
                .forwardToAugmentum()
                .send();
    }
}
