/*
 * Contract for a content message bubble. It offers fixed title, description, URL and layout
 * settings, observable preview images and upload progress, and tap handlers for retry, cancel and
 * reveal.
 */
package lynx.remix.chat.vm.messaging;

import android.graphics.Bitmap;

import lynx.remix.chat.vm.IntegerEnum;
import lynx.remix.widget.ContentPreviewImageView;

import rx.Observable;

public interface IContentMessageViewModel extends IMessageViewModel {
  ContentPreviewImageView.ContentType contentType();
  String title();
  /**
   * Each state returns an explicit integer from intValue, from 0 for Error up to 5 for Complete.
   * The numbers come from the constructor argument rather than ordinal, so reordering the
   * constants leaves them unchanged.
   */
  enum ItemUploadState implements IntegerEnum {
    Error(0),
    Unstarted(1),
    Paused(2),
    Transcoding(3),
    Running(4),
    Complete(5);

    private int _value;

    ItemUploadState(int value) {
      this._value = value;
    }

    @Override
    public int intValue() {
      return this._value;
    }
  }

  String description();
  boolean showTitle();
  int titleLineCount();
  String displayUrl();
  boolean showDescription();
  boolean isPhotoOnly();
  int descriptionLineCount();
  boolean showDisplayUrl();
  boolean hasPreviewImageWithText();
  /**
   * Together with the maximum, this sets the range of aspect ratios for the preview image.
   */
  float previewImageMinimumAspectRatio();
  float previewImageMaximumAspectRatio();
  Observable<Boolean> hasPreviewImage();
  Observable<Bitmap> previewImage();
  Observable<ItemUploadState> attachmentState();
  Observable<Float> attachmentDownloadAmount();
  Observable<Boolean> showUploadState();
  Observable<Boolean> shouldShowRetry();
  Observable<Boolean> shouldShowCancel();
  void retryTapped();
  void cancelTapped();
  void revealTapped();
  void revealLongTapped();
  ILinkContextViewModel linkContextViewModel();
}
