/*
 * Settings row for an active sticker pack, with a remove handler and elevation and alpha streams.
 */
package lynx.remix.chat.vm.widget;

import rx.Observable;

public interface IStickerSettingsActiveListItem extends IStickerSettingsListItem {
    void removeClicked();
    Observable<Float> itemElevation();
    Observable<Float> itemAlpha();
}
