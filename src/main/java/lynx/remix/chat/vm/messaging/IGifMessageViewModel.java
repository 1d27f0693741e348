/*
 * Extends the content message contract with a stream of drawables for the GIF's live preview.
 */
package lynx.remix.chat.vm.messaging;

import android.graphics.drawable.Drawable;

import rx.Observable;

public interface IGifMessageViewModel extends IContentMessageViewModel {
  Observable<Drawable> livePreview();
}
