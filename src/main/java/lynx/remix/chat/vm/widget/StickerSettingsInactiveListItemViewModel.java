/*
 * Backs one row of the sticker settings list for a pack that is currently inactive. A download tap
 * marks the row as installing through a subject and queues the pack's toggle on the parent
 * settings view model. downloadFinish later applies one queued toggle and clears the installing
 * flag. A long press opens a dialog that offers deletion, behind a second confirmation, or
 * reinstalling through the same download path.
 */
package lynx.remix.chat.vm.widget;

import kik.core.datatypes.StickerPack;

import lynx.remix.R;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.IStickerSettingsViewModel;

import rx.Observable;
import rx.subjects.PublishSubject;

public class StickerSettingsInactiveListItemViewModel extends AbstractStickerSettingsListItemViewModel implements IStickerSettingsInactiveListItem {
    /**
     * Emits true when a download is requested and false when it finishes; a PublishSubject gives
     * late subscribers only values emitted after they subscribe.
     */
    private PublishSubject<Boolean> installingSubject;

    public StickerSettingsInactiveListItemViewModel(StickerPack pack, IStickerSettingsViewModel stickerSettingsViewModel) {
        super(pack, stickerSettingsViewModel);
        installingSubject = PublishSubject.create();
    }

    @Override
    public long getId() {
        return _stickerPack.getIndex();
    }

    @Override
    public void downloadClick() {
        installingSubject.onNext(true);
        _stickerSettingsViewModel.queueStickerPackToggle(_stickerPack);
    }

    @Override
    public Observable<Boolean> isInstalling()
    {
        return installingSubject;
    }

    @Override
    public void downloadFinish()
    {
        // Pops the oldest queued toggle on the parent, whichever pack it belongs to, before
        // reporting that installing has ended.
        _stickerSettingsViewModel.popToggleQueue();
        installingSubject.onNext(false);
    }

    @Override
    //show popup modal
    public void onLongClick() {
        DialogViewModel dialogViewModel = new DialogViewModel.Builder<>().title(_stickerPack.getTitle()).action(_resources.getString(R.string.title_delete), () -> {
            DialogViewModel confirmDeletePackDialog = DialogViewModel.confirm(_resources.getString(R.string.title_delete_sticker_pack), _resources.getString(R.string.body_delete_sticker_pack), _resources.getString(R.string.title_delete), () -> {
                //deletePack
                showItem(false);
                // The row is hidden first, then the parent deletes the pack from the manager and
                // removes its row.
                _stickerSettingsViewModel.onPackDeleted(_stickerPack);
            }, _resources.getString(R.string.title_cancel), () -> {});
            getNavigator().showDialog(confirmDeletePackDialog);
        }).action(_resources.getString(R.string.title_reinstall), () -> {
            // Reinstall reuses the download path, so it queues a toggle and emits the installing
            // flag exactly as a download tap does.
            downloadClick();
        }).isCancellable(true).build();
        getNavigator().showDialog(dialogViewModel);
    }

    @Override
    public void onLongClickReleased() {
    }
}
