/*
 * Shows one photo in the media viewer and lets the user save it to the gallery. setUpOpenButton
 * fetches the full bitmap on the background _service and shows it on the UI thread only while the
 * fragment is attached. That step also sets _loaded. setUpDownloadButton chooses between the save
 * and saved icons. A tap on save asks for storage write permission through a PermissionViewModel.
 * Once permission is granted, saveGalleryImage disables the button while saving, then updates the
 * icon, a toast and the metrics with the outcome.
 */
package lynx.remix.chat.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fenterex.cache.ContentImageRequest;
import com.fenterex.cache.KikImageRequest;
import com.fenterex.cards.web.kik.KikContentMessageParcelable;
import com.fenterex.events.PromiseListener;
import com.fenterex.sdkutils.AndroidPromises;

import java.io.File;

import kik.core.CredentialData;
import kik.core.datatypes.AndroidKikImage;
import kik.core.util.ImageAccessor;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.vm.widget.PermissionViewModel;
import lynx.remix.util.AndroidFileManager;
import lynx.remix.util.AndroidImageUtils;
import lynx.remix.util.MediaItemFlingTouchListener;
import lynx.remix.util.MixpanelUtils;
import lynx.remix.util.ToastUtil;
import lynx.remix.util.ViewUtils;

public class PhotoMediaItemFragment extends MediaItemFragment {

    /**
     * The factory creates the photo fragment and lets setUpFragment fill in the parcelable,
     * username and app id.
     */
    public static MediaItemFragment newMediaItemInstance(KikContentMessageParcelable parcelable, String username, String appId) {
        MediaItemFragment mediaItemFragment = new PhotoMediaItemFragment();
        return setUpFragment(mediaItemFragment, parcelable, username, appId);
    }

    @Override
    protected void loadContentMessageIntoView() {
        // Without a content message nothing is fetched, so _loaded stays false.
        if (_contentMessage == null) {
            return;
        }

        setUpOpenButton();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup _container, Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, _container, savedInstanceState);
        // The fling listener is added after super.onCreateView, because the fields it uses are set
        // up by the base view creation.
        _contentImageView.addTouchListener(new MediaItemFlingTouchListener(_viewRoot, _mediaViewer, this, _previewImageSize));

        return result;
    }

    @Override
    protected int getExtraMarginForOpenButton() {
        return 0;
    }

    @Override
    protected void setUpDownloadButton(final AndroidKikImage image) {
        // Save is offered when there is no content message, or when the image is neither saved nor
        // currently saving. Otherwise the saved icon shows and taps do nothing. Only the user's own photo has
        // its file on this device (a received one is fetched by its url).
        if (_contentMessage == null
                || (!AndroidFileManager.isGalleryContentSaved(_storage, _contentMessage, true)
                && !AndroidFileManager.inst().isImageSaving(_contentMessage.getId()))) {
            _mediaViewer.setDownloadIcon(R.drawable.save_icon);
            _mediaViewer.setDownloadClickable(true);
            // The outer fragment is captured so the click listener can pass it on to the
            // permission request.
            final PhotoMediaItemFragment fragment = this;
            _mediaViewer.setDownloadClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap goes through the permission prompt before any save begins.
                    requestDownloadPermission(image, fragment);
                }
            });
        } else {
            _mediaViewer.setDownloadIcon(R.drawable.saved_icon);
            // The saved or already-saving state shows a non-clickable saved icon.
            _mediaViewer.setDownloadClickable(false);
        }
    }

    @Override
    public void onHidden() {
        super.onHidden();

        // Only when _memoryClass is below 128, hiding swaps back to the preview image. It also
        // clears _loaded, so saveGalleryImage refuses to save until the full bitmap is shown
        // again.
        if (_memoryClass < 128) {
            loadPreviewImage();
            _loaded = false;
        }
    }

    private void requestDownloadPermission(final AndroidKikImage image, final MediaItemFragment fragment) {
        getNavigator().navigateTo(new PermissionViewModel() {
            @Override
            public String getTitle() {
                return PhotoMediaItemFragment.this.getResources().getString(R.string.download_permission_title);
            }

            @Override
            public String getBody() {
                return PhotoMediaItemFragment.this.getResources().getString(R.string.download_photo_permission_body);
            }

            @Override
            public String[] getPermissions() {
                // Only external storage write permission is requested.
                return new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            }

            @Override
            public void onNeverAskAgain() {
                // When the user has chosen never to ask again, the settings dialog is shown with
                // the same title and body as the prompt.
                PhotoMediaItemFragment.this.getNavigator().showKikSettingsDialog(getTitle(), getBody());
            }

            @Override
            public void onPermissionGranted() {
                saveGalleryImage(image, fragment);
            }
        });
    }

    private void saveGalleryImage(AndroidKikImage image, final MediaItemFragment fragment) {
        // Saving does nothing when there is no content message, when the full bitmap has not
        // loaded, or when the image is already stored externally. In those cases the button is not
        // disabled.
        if (_contentMessage == null || !_loaded || ImageAccessor.inst().isPicStoredExternal(image)) {
            return;
        }
        if (_mediaViewer != null) {
            // The button is disabled for the whole save, which blocks repeated taps until done or
            // failed restores the state.
            _mediaViewer.setDownloadClickable(false);
        }


        AndroidFileManager.inst().saveImage(_contentMessage, _photoUrl, _contentImageLoader, _contentImageView, _emptyErrorListener, _mixpanel)
                .add(AndroidPromises.postBackListener(fragment, new PromiseListener<File>() {
                    @Override
                    public void done() {
                        // _contentMessage is checked again here because the field may have changed
                        // by the time the save completes.
                        String cardId = _contentMessage == null ? null : _contentMessage.getAppId();
                        // The success and failure paths pass the same arguments except the second,
                        // which is true here and false in failed.
                        MixpanelUtils.trackSaveContentMessage(_mixpanel, true, cardId, true, false);
                        ToastUtil.showToast(KikApplication.getStringFromResource(R.string.image_saved), Toast.LENGTH_SHORT);
                        if (_mediaViewer != null) {
                            _mediaViewer.setDownloadIcon(R.drawable.saved_icon);
                            _mediaViewer.setDownloadClickable(false);
                        }
                    }

                    @Override
                    public void failed(Throwable e) {
                        String cardId = _contentMessage == null ? null : _contentMessage.getAppId();
                        MixpanelUtils.trackSaveContentMessage(_mixpanel, false, cardId, true, false);
                        ToastUtil.showToast(KikApplication.getStringFromResource(R.string.save_failed), Toast.LENGTH_SHORT);
                        if (_mediaViewer != null) {
                            // On failure the save icon and clickability are restored, so the user
                            // can try again.
                            _mediaViewer.setDownloadIcon(R.drawable.save_icon);
                            _mediaViewer.setDownloadClickable(true);
                        }
                    }
                }));
    }

    private void setUpOpenButton() {
        // Without the executor service no bitmap is requested, so the image stays unloaded.
        if (_service ==null) {
            return;
        }
        // The request is built on the calling thread from the content message and the persisted
        // credentials, before the work is submitted.
        final KikImageRequest request = ContentImageRequest.getContentMessageRequest(_contentMessage, _mixpanel, _urlConstants, CredentialData.getPersistedCredentials(_storage));
        _service.submit(new Runnable() {

            @Override
            public void run() {
                AndroidImageUtils.getBitmapPromise(_contentImageLoader, request, true).add(new PromiseListener<Bitmap>() {
                    @Override
                    public void succeeded(Bitmap value) {
                        showBitmap(value);
                    }

                    private void showBitmap(final Bitmap bitmap) {
                        // A null bitmap is ignored, so _loaded stays unchanged and the view keeps
                        // what it shows.
                        if (bitmap == null) {
                            return;
                        }
                        // All view changes run on the UI thread and only while the fragment is
                        // attached.
                        runOnUiIfAttached(new Runnable() {
                            @Override
                            public void run() {
                                _loaded = true;
                                _contentImageView.setExplicitBitmap(bitmap);
                                _mediaViewer.itemLoaded();
                                ViewUtils.setGoneAndCancelClicks(_videoProgressBar);
                                // setDownloadIcon runs after _loaded is set to true.
                                setDownloadIcon();
                            }
                        });
                    }

                    @Override
                    public void failedOrCancelled(Throwable e) {
                        // The progress bar is hidden on every failure. The save button is hidden
                        // and the error toast shown only while the fragment is visible.
                        _loaded = false;
                        ViewUtils.setGoneAndCancelClicks(_videoProgressBar);
                        if (!fragmentIsVisible()) {
                            return;
                        }
                        _toHideSaveButton = true;
                        setDownloadIcon();
                        showImageFailureToast();
                    }
                });
            }
        });
    }
}
