/*
 * List of sticker content items that is given the media tray presenter and says whether a respond
 * sticker shows.
 */
package lynx.remix.chat.vm.widget;

import lynx.remix.chat.presentation.MediaTrayPresenter;
import lynx.remix.chat.vm.IListViewModel;

public interface IStickerStaticListViewModel extends IListViewModel<IStickerContentViewModel> {
    void provideMediaTrayPresenter(MediaTrayPresenter mediaTrayPresenter);
    boolean showRespondSticker();
}
