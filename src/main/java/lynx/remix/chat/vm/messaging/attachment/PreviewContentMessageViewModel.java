/*
 * Shows a content message as a preview attachment in the compose area. It stores the message
 * itself and supplies it through contentItem, so the parent class's title, description and preview
 * logic work on it. Wubble and video messages are special cases: they lose their text, and wubbles
 * are forced into photo-only layout. previewImage picks the image source in this order: a cached
 * widget screenshot for wubbles, otherwise the "png-preview" image, falling back to "preview". The
 * result is then decoded into a Bitmap.
 */
package lynx.remix.chat.vm.messaging.attachment;

import android.graphics.Bitmap;

import kik.core.datatypes.KikImage;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.util.ImageAccessor;

import lynx.remix.chat.vm.messaging.ContentMessageViewModel;
import lynx.remix.chat.vm.messaging.VideoContentMessageViewModel;
import lynx.remix.chat.vm.messaging.WubbleMessageViewModel;
import lynx.remix.util.BitmapUtils;
import lynx.remix.util.LogUtils;
import lynx.remix.widget.ContentPreviewImageView;

import rx.Observable;

public class PreviewContentMessageViewModel extends ContentMessageViewModel {
  protected static final float ASPECT_RATIO_3_2  = 1.5f;
  protected static final float ASPECT_RATIO_6_1 = 6f;
  
  private final ContentMessage contentMessage;
  
  public PreviewContentMessageViewModel(ContentMessage contentItem, String title) {
    // The parent gets no message and placeholder observables. The real message is kept locally and
    // returned by the contentItem override, so every inherited accessor reads this preview's
    // message.
    super(null, title, Observable.empty(), Observable.just(null), Observable.just(null), Observable.just(null), Observable.just(false), Observable.just(false));
    contentMessage = contentItem;
  }

  @Override
  protected ContentMessage contentItem() {
    return contentMessage;
  }

  @Override
  public float previewImageMaximumAspectRatio() {
    // Photo-only previews, wubbles included, cap at 3:2, meaning the width is at most 1.5 times
    // the height. Other previews use 6 for both bounds.
    return isPhotoOnly() ? ASPECT_RATIO_3_2 : ASPECT_RATIO_6_1;
  }
  
  @Override
  public float previewImageMinimumAspectRatio() {
    return isPhotoOnly() ? ASPECT_RATIO_2_1 : ASPECT_RATIO_6_1;
  }

  public boolean isWubble() {
    return WubbleMessageViewModel.hasSupportFor(contentItem());
  }

  @Override
  public String title() {
    // Wubbles and videos show no title text, even when the message carries one.
    return isWubble() || isVideo() ? null : super.title();
  }

  @Override
  public String description() {
    return isWubble() || isVideo() ? null : super.description();
  }
  
  @Override
  public boolean isPhotoOnly() {
    // Counting a wubble as photo-only also switches it to the photo aspect-ratio bounds above.
    return isWubble() || super.isPhotoOnly();
  }

  @Override
  public Observable<Boolean> hasPreviewImage() {
    return isWubble() ? Observable.just(true) : super.hasPreviewImage();
  }

  @Override
  public Observable<Bitmap> previewImage() {
    ContentMessage contentMessage = contentItem();
    
    if (isWubble()) {
      // The wubble preview is the widget screenshot cached under this message's id, not an image
      // attached to the message.
      return Observable.just(_clientStorage.getCachedWidgetScreenshot(contentMessage.getId()));
    } else {
      KikImage customPreviewImage = contentMessage.getImage("png-preview");
      KikImage originalPreviewImage = contentMessage.getImage("preview");
      // A "png-preview" image, when present, wins over the plain "preview" image.
      KikImage bestPreviewImage = (customPreviewImage != null) ? customPreviewImage : originalPreviewImage;
      
      if (null == bestPreviewImage) {
        return Observable.just(null);
      } else {
        ImageAccessor.BytesDebugHelper bytesDebugHelper = ImageAccessor.inst().getBytesFromImageWithDebugHook(bestPreviewImage);
        // When no bytes come back, the failure reason and a file path are logged. The path is the
        // original-file URL, or "int-file-url-local" if that is null. The null bytes are still
        // passed on to safeDecodeByteArray below rather than returning early.
        if (bytesDebugHelper.bytes == null) {
          String filePath = contentMessage.getOriginalFileUrlForHashing();
          if (filePath == null) {
            filePath  = contentMessage.getString("int-file-url-local");
          }
          LogUtils.logToCustomLogs("PreviewContentMessageViewModel.previewImage - bytes is null, getBytesFromImage failed: '" + bytesDebugHelper.failureReason + "'\n," +
              "content message file path: " + filePath);
        }
        return Observable.just(BitmapUtils.safeDecodeByteArray(bytesDebugHelper.bytes));
      }
    }
  }

  @Override
  public ContentPreviewImageView.ContentType contentType() {
    // Tells the preview image view to lay this item out in its media-tray style.
    return ContentPreviewImageView.ContentType.MEDIA_TRAY;
  }

  public boolean isVideo() {
    return VideoContentMessageViewModel.hasSupportFor(contentItem());
  }

  @Override
  public String displayUrl() {
    return null;
  }

  @Override
  public Observable<Boolean> hideBorder() {
    return Observable.just(false);
  }

  @Override
  public int titleLineCount() {
    return 2;
  }

  @Override
  public int descriptionLineCount() {
    return 1;
  }
}
