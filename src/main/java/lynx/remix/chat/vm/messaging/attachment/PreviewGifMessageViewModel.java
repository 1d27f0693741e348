/*
 * Shows a GIF content message as a preview attachment. The message is kept locally and handed to
 * the inherited GIF logic through contentItem, and the border is always shown.
 */
package lynx.remix.chat.vm.messaging.attachment;

import kik.core.datatypes.messageExtensions.ContentMessage;

import lynx.remix.chat.vm.messaging.GifMessageViewModel;

import rx.Observable;

public class PreviewGifMessageViewModel extends GifMessageViewModel {
  private final ContentMessage contentMessage;
  
  public PreviewGifMessageViewModel(ContentMessage contentItem, String title) {
    // The parent gets no message and placeholder streams; every inherited accessor reads the
    // locally stored message through contentItem instead.
    super(null, title, Observable.empty(), Observable.just(null), Observable.just(null), Observable.just(null), Observable.just(false));
    contentMessage = contentItem;
  }

  @Override
  protected ContentMessage contentItem() {
    return contentMessage;
  }

  @Override
  public Observable<Boolean> hideBorder() {
    // Emitting false means the preview always keeps its border.
    return Observable.just(false);
  }
}
