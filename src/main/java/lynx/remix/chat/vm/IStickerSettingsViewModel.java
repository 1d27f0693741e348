/*
 * Sticker settings contract that adds pack toggling, pack deletion and a queue of pending toggles
 * on top of sectioned divider and touch helper behavior; a toggle can run at once or be queued and
 * later popped.
 */
package lynx.remix.chat.vm;

import kik.core.datatypes.StickerPack;

import lynx.remix.chat.vm.widget.ISectionedDividerViewModel;
import lynx.remix.widget.IRecyclerViewTouchHelperViewModel;

public interface IStickerSettingsViewModel extends ISectionedDividerViewModel, IRecyclerViewTouchHelperViewModel {
    void onPackActiveToggled(StickerPack stickerPack);

    void queueStickerPackToggle(StickerPack stickerPack);

    void onPackDeleted(StickerPack stickerPack);

    void popToggleQueue();
}
