/*
 * Exposes a sticker message's preview image as an observable bitmap stream.
 */
package lynx.remix.chat.vm.messaging;

import android.graphics.Bitmap;

import rx.Observable;

public interface IStickerMessageViewModel extends IContentMessageViewModel{

    @Override
    public Observable<Bitmap> previewImage();
}
