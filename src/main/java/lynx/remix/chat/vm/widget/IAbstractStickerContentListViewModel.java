/*
 * Contract for a sticker list's view model: it takes a content callback, names its sticker source,
 * and handles sticker clicks and sent-sticker metrics.
 */
package lynx.remix.chat.vm.widget;

import kik.core.datatypes.Sticker;
import kik.core.interfaces.IContentCallback;

import lynx.remix.internal.platform.PlatformHelper;

public interface IAbstractStickerContentListViewModel {
    void setContentCallback(IContentCallback contentCallback);
    PlatformHelper.StickerSource getSource();
    void onStickerClick(Sticker sticker);
    void sendStickerSentMetric(Sticker sticker);
}
