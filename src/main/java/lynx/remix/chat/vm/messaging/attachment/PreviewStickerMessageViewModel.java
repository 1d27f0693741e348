/*
 * Shows a sticker content message as a preview attachment. The message is kept locally and read
 * through contentItem. The preview bitmap comes only from the "png-preview" image, and tapping
 * does nothing.
 */
package lynx.remix.chat.vm.messaging.attachment;

import android.graphics.Bitmap;

import kik.core.datatypes.KikImage;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.util.ImageAccessor;

import lynx.remix.chat.vm.messaging.StickerMessageViewModel;
import lynx.remix.util.BitmapUtils;
import lynx.remix.widget.ContentPreviewImageView;

import rx.Observable;

public class PreviewStickerMessageViewModel extends StickerMessageViewModel {

  private final ContentMessage contentMessage;
  public PreviewStickerMessageViewModel(ContentMessage contentItem, String title) {
    // As with the other preview models, the parent gets no message, and contentItem supplies the
    // stored one.
    super(null, title, Observable.empty(), Observable.just(null), Observable.just(null), Observable.just(null), Observable.just(false));
    contentMessage = contentItem;
  }

  /**
   * Overridden to do nothing, so tapping the preview never runs the parent's sticker tap
   * behaviour.
   */
  @Override
  public void tapped() {
    // no-op
  }

  @Override
  public Observable<Bitmap> previewImage() {
    // Only "png-preview" is used, with no fallback to "preview". A missing image is passed
    // straight to getBytesFromImage and safeDecodeByteArray.
    KikImage previewImage = contentItem().getImage("png-preview");
    return Observable.just(BitmapUtils.safeDecodeByteArray(ImageAccessor.inst().getBytesFromImage(previewImage)));
  }
  
  @Override
  protected ContentMessage contentItem() {
    return contentMessage;
  }

  @Override
  public ContentPreviewImageView.ContentType contentType() {
    return ContentPreviewImageView.ContentType.STICKER;
  }
}
