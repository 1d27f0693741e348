/*
 * Settings row for an inactive sticker pack, with download start and finish handlers and an
 * installing stream.
 */
package lynx.remix.chat.vm.widget;

import rx.Observable;

public interface IStickerSettingsInactiveListItem extends IStickerSettingsListItem{
    void downloadClick();
    void downloadFinish();
    Observable<Boolean> isInstalling();
}
