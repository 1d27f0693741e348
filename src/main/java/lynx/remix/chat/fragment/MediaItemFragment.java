/*
 * Base fragment for one media item (an image or a video) shown full screen in a pager-like viewer.
 * onCreate fills injected fields and reads the content message, media URL and preview storage key
 * from the arguments that setUpFragment packed. onCreateView binds the views, shows the stored
 * preview bitmap, and either loads the full media at once or leaves that to onVisible. The visible
 * and viewCreated flags tie those two paths together, so the load and the analytics events happen
 * once the view exists and the page is visible. Subclasses supply the media loading, the download
 * button and the open-button margin, and a MediaViewer set from outside handles fullscreen and the
 * download icon.
 */
package lynx.remix.chat.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.fenterex.cache.ContentImageView;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.cards.web.kik.KikContentMessageParcelable;
import com.fenterex.contentlink.model.attachments.ContentUri;
import com.fenterex.events.PromiseListener;
import com.fenterex.storage.IClientStorage;
import com.fenterex.ui.fragment.FragmentBase;
import com.zenlafen.remix.Mixpanel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Named;

import kik.core.datatypes.AndroidKikImage;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.interfaces.IImageManager;
import kik.core.interfaces.IStorage;
import kik.core.net.IUrlConstants;
import kik.core.util.ImageAccessor;

import lynx.remix.R;
import lynx.remix.apps.ApplicationLaunchManager;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.interfaces.MediaViewer;
import lynx.remix.util.BitmapUtils;
import lynx.remix.util.ContentMessageUtils;
import lynx.remix.util.KikAnimationUtil;
import lynx.remix.util.ToastUtil;
import lynx.remix.util.ViewUtils;
import lynx.remix.widget.EllipsizingTextView;
import lynx.remix.widget.KikTextureVideoView;

public abstract class MediaItemFragment extends KikIqFragmentBase {
    /**
     * Argument keys that setUpFragment writes and setDataFromBundle reads; changing one side alone
     * loses the data.
     */
    protected static final String INTENT_VIEW_PICTURE_PHOTOURL = "PHOTOURL";
    protected static final String INTENT_VIEW_PICTURE_CONTENT_MESSAGE = "CONTENT_MESSAGE";
    protected static final String INTENT_VIEW_PICTURE_PREVIEW = "PREVIEW";
    /**
     * Memory-class threshold in megabytes, compared with ActivityManager.getMemoryClass(): at 128
     * or more the full media is loaded as soon as the view exists, even for an off-screen page.
     */
    protected final static int MINIMUM_MEMORY_FOR_PRELOAD = 128;
    /**
     * Duration passed to the fade animation when the open button is shown or hidden.
     */
    protected final static int FADE_ANIMATION_DURATION = 200;
    /**
     * Single-thread executor for subclasses' background work; onDestroy shuts it down, so tasks
     * submitted after that are rejected.
     */
    protected final ExecutorService _service = Executors.newSingleThreadExecutor();
    /**
     * Fallback used until onCreateView reads the real memory class; 64 is below the preload
     * threshold, so with this default only a visible page loads its media.
     */
    protected int _memoryClass = 64;
    /**
     * The injected fields are filled when onCreate calls getCoreComponent().inject(this) and stay
     * null before that.
     */
    protected
    @Inject
    @Named("ContentImageLoader")
    KikVolleyImageLoader _contentImageLoader;
    protected
    @Inject
    Mixpanel _mixpanel;
    @Inject
    protected IImageManager _imageManager;
    protected
    @Inject
    IUrlConstants _urlConstants;
    protected
    @Inject
    IStorage _storage;
    protected
    @Inject
    IClientStorage _clientStorage;

    /**
     * These view fields are assigned by ButterKnife.bind in onCreateView and are only usable while
     * the view exists.
     */
    @BindView(R.id.image_display_pic)
    ContentImageView _contentImageView;

    @BindView(R.id.video_texture_view)
    KikTextureVideoView _textureView;

    @BindView(R.id.video_play_icon)
    ImageView _videoPlayIcon;

    @BindView(R.id.video_pause_icon)
    ImageView _videoPauseIcon;

    @BindView(R.id.open_content_button)
    ViewGroup _openButton;
    @BindView(R.id.video_progress_bar)
    CircularProgressView _videoProgressBar;
    @BindView(R.id.fullscreen_scrubber)
    RelativeLayout _fullscreenScrubber;

    @BindView(R.id.fullscreen_current_time)
    TextView _fullscreenCurrentTime;
    @BindView(R.id.fullscreen_total_time)
    TextView _fullscreenTotalTime;
    @BindView(R.id.fullscreen_progressbar)
    SeekBar _fullscreenProgressBar;

    @BindView(R.id.view_root)
    FrameLayout _viewRoot;

    @BindView(R.id.open_text)
    EllipsizingTextView _openText;
    @BindView(R.id.open_icon)
    ImageView _openIcon;

    //for tracking video loading times
    protected long _videoLoadingStartTime;

    //for storing external url of the file to be downloaded
    protected String _photoUrl;
    //Storage key of the image used for previewing the content message whilst the full media is loading
    private String previewUrl;

    /**
     * Parsed from the parcelable argument; when it is non-null, its image URL, or else its video
     * URL, replaces _photoUrl.
     */
    protected ContentMessage _contentMessage;
    /**
     * Width and height of the decoded preview bitmap, or null when no preview could be decoded;
     * loadPreviewImage resets it on each call.
     */
    protected Point _previewImageSize;

    //Provides functionality to toggle fullscreen mode
    protected MediaViewer _mediaViewer;

    /**
     * Taken from the message's save-disallowed flag; when true, setDownloadIcon hides the download
     * icon instead of offering to save.
     */
    protected boolean _toHideSaveButton = false;

    /**
     * True only when setUpOpenButton found open-button content; while it is false,
     * setOpenButtonVisibility does nothing, so the button stays gone.
     */
    protected boolean _shouldShowOpenButton;
    /**
     * Margins captured from the inflated layout by saveMargins. They are the base that
     * updateMarginsForOrientation adds to, so repeated orientation changes do not pile up the
     * extra margin.
     */
    private int openButtonRightMargin;
    private int openButtonBottomMargin;
    private int scrubberRightMargin;
    private int scrubberBottomMargin;

    /**
     * Stays null unless a content message was present; it decides whether the open button is
     * shown.
     */
    private ViewUtils.OpenButtonContent openButtonContent = null;
    protected boolean _loaded = false;
    /**
     * Error listener that ignores failures, for requests whose errors need no handling.
     */
    protected Response.ErrorListener _emptyErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
        }
    };

    /**
     * visible follows onVisible and onHidden; viewCreated becomes true only at the end of an
     * onCreateView that had a media URL. Together they decide whether loading and tracking happen
     * in onCreateView or in onVisible.
     */
    private boolean visible = false;
    private boolean viewCreated = false;


    /**
     * Packs the message, the media URL and the preview storage key into the fragment's arguments
     * and returns the same fragment, so callers can chain it.
     */
    protected static MediaItemFragment setUpFragment(MediaItemFragment fragment, KikContentMessageParcelable contentMessage, String photoUrl, String previewUrl) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(INTENT_VIEW_PICTURE_CONTENT_MESSAGE, contentMessage);
        bundle.putString(INTENT_VIEW_PICTURE_PHOTOURL, photoUrl);
        bundle.putString(INTENT_VIEW_PICTURE_PREVIEW, previewUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected void setDataFromBundle(Bundle bundle) {
        // The explicit URL is only a fallback: a non-null content message overrides it below.
        _photoUrl = bundle.getString(INTENT_VIEW_PICTURE_PHOTOURL);

        previewUrl = getArguments().getString(INTENT_VIEW_PICTURE_PREVIEW);
        _contentMessage = ContentMessageUtils.fromParcelable((KikContentMessageParcelable) bundle.getParcelable(INTENT_VIEW_PICTURE_CONTENT_MESSAGE));

        // Example: a message with no image URL but a video URL ends with _photoUrl set to the
        // video URL; with neither, _photoUrl is null and onCreateView shows the failure toast.
        if (_contentMessage != null) {
            _photoUrl = _contentMessage.getContentImageUrl();
            if (_photoUrl == null) {
                _photoUrl = _contentMessage.getContentVideoUrl();
            }
            openButtonContent = ViewUtils.generateOpenButtonParams(_contentMessage, getActivity(), _photoUrl);
            _toHideSaveButton = _contentMessage.getSaveDisallowed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields are already set while the
        // base class's onCreate runs.
        getCoreComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Start time for measuring how long the media takes to load; subclasses can compare
        // against it once loading finishes.
        _videoLoadingStartTime = System.currentTimeMillis();
        setDataFromBundle(getArguments());
    }

    public void setMediaViewer(MediaViewer mediaViewer) {
        _mediaViewer = mediaViewer;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View ret = inflater.inflate(R.layout.fragment_view_picture, container, false);
        ButterKnife.bind(this, ret);
        // The memory class decides below whether the full media is preloaded for an off-screen
        // page.
        if (_viewRoot.getContext() != null) {
            ActivityManager activityManager = (ActivityManager) _viewRoot.getContext().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            _memoryClass = activityManager.getMemoryClass();
        }
        // Margins must be saved before the first orientation update, because that update writes
        // into the same layout params.
        saveMargins();
        updateMarginsForOrientation(getResources().getConfiguration().orientation);

        // Without a media URL nothing more is set up and viewCreated stays false, so later
        // onVisible calls only make the texture view visible.
        if (_photoUrl == null) {
            showImageFailureToast();
            return ret;
        }

        setUpOpenButton();
        loadPreviewImage();

        // Example: a memory class of 96 on an off-screen page skips this and leaves loading to
        // onVisible; at 192, or when the page is already visible, the media loads now.
        if (_memoryClass >= MINIMUM_MEMORY_FOR_PRELOAD || fragmentIsVisible()) {
            loadContentMessageIntoView();
        }

        // If onVisible ran before the view existed, it returned early, so the open event is
        // recorded here instead.
        if (visible) {
            trackMessageOpened();
        }

        viewCreated = true;
        return ret;
    }

    /**
     * With open-button content, a click asks the launch manager for an intent for the content's
     * link and starts it for a result, and a failed promise shows a generic error toast. Without
     * content the button is hidden and marked as not to be shown.
     */
    private void setUpOpenButton() {
        if (openButtonContent != null) {
            _shouldShowOpenButton = true;
            _openButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApplicationLaunchManager launchManager = new ApplicationLaunchManager(null);
                    ContentUri contentUri = openButtonContent.getContentUri();
                    launchManager.openApplicationForContentLink(_openButton.getContext(),
                                    contentUri, FragmentBase.FragmentBundle.StackType.None)
                            .add(new PromiseListener() {
                        @Override
                        public void succeeded(Object o) {
                            launchIntentForResult((Intent) o);
                        }

                        @Override
                        public void failed(Throwable throwable) {
                            ToastUtil.showGenericErrorToast();
                        }

                        private void launchIntentForResult(Intent intent) {
                            KActivityLauncher.startForResult(intent, _openButton.getContext());
                        }
                    });
                }
            });
            _openText.setText(openButtonContent.getOpenAppText());
            _openIcon.setImageBitmap(openButtonContent.getOpenIconBitmap());
        } else {
            _shouldShowOpenButton = false;
            _openButton.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the right and bottom margins as inflated; this has to run before any call to
     * updateMarginsForOrientation.
     */
    private void saveMargins() {
        FrameLayout.LayoutParams scrubberParams = (FrameLayout.LayoutParams) _fullscreenScrubber.getLayoutParams();
        scrubberRightMargin = scrubberParams.rightMargin;
        scrubberBottomMargin = scrubberParams.bottomMargin;
        FrameLayout.LayoutParams openButtonParams = (FrameLayout.LayoutParams) _openButton.getLayoutParams();
        openButtonRightMargin = openButtonParams.rightMargin;
        openButtonBottomMargin = openButtonParams.bottomMargin;
    }

    /**
     * Resets the scrubber to its saved margins and sets the open button's bottom margin to the
     * saved value plus the subclass's extra margin, in both landscape and portrait. For any other
     * orientation value the params are reapplied unchanged. Example: a saved bottom of 16 and an
     * extra of 48 give 64 on every call, never 112.
     */
    private void updateMarginsForOrientation(int orientation) {
        FrameLayout.LayoutParams scrubberParams = (FrameLayout.LayoutParams) _fullscreenScrubber.getLayoutParams();
        FrameLayout.LayoutParams openButtonParams = (FrameLayout.LayoutParams) _openButton.getLayoutParams();
        int margin = getExtraMarginForOpenButton();


        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            scrubberParams.setMargins(
                    scrubberParams.leftMargin,
                    scrubberParams.topMargin
                    , scrubberRightMargin,
                    scrubberBottomMargin);
            openButtonParams.setMargins(
                    openButtonParams.leftMargin,
                    openButtonParams.topMargin,
                    openButtonRightMargin,
                    openButtonBottomMargin + margin);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            scrubberParams.setMargins(
                    scrubberParams.leftMargin,
                    scrubberParams.topMargin,
                    scrubberRightMargin,
                    scrubberBottomMargin);
            openButtonParams.setMargins(
                    openButtonParams.leftMargin,
                    openButtonParams.topMargin,
                    openButtonRightMargin,
                    openButtonBottomMargin + margin);
        }
        _fullscreenScrubber.setLayoutParams(scrubberParams);
        _openButton.setLayoutParams(openButtonParams);
    }

    /**
     * Displays preview image while waiting for the downloaded media to load.
     */
    protected void loadPreviewImage() {
        // Reads the preview bytes from storage by key. A missing entry leaves the image view
        // empty, while bytes that fail to decode show the progress spinner instead.
        Bitmap previewImageBitmap = null;
        _previewImageSize = null;
        if (previewUrl != null) {
            byte[] previewImageBytes = _storage.getBytesByUUID(previewUrl, false);

            if (previewImageBytes != null) {
                previewImageBitmap = BitmapUtils.safeDecodeByteArray(previewImageBytes);
                if (previewImageBitmap != null) {
                    _previewImageSize = new Point(previewImageBitmap.getWidth(), previewImageBitmap.getHeight());
                } else {
                    ViewUtils.setVisible(_videoProgressBar);
                }
            }
        }

        if (previewImageBitmap != null) {
            _contentImageView.setExplicitBitmap(previewImageBitmap);
        }
    }

    /**
     * Loads the ContentMessage into the view.
     */
    protected abstract void loadContentMessageIntoView();

    protected boolean fragmentIsVisible() {
        return visible;
    }

    /**
     * Only the visible page updates the MediaViewer's download icon. The image's token is the
     * message id; if storage reports it already saved externally, the icon shows as saved and
     * cannot be clicked, otherwise the subclass sets up the button.
     */
    protected void setDownloadIcon() {
        if (!visible) {
            return;
        }

        AndroidKikImage kikImage = new AndroidKikImage(null);

        if (_contentMessage != null) {
            kikImage.setToken(_contentMessage.getId());
        }

        if (_mediaViewer != null) {
            if (_toHideSaveButton) {
                _mediaViewer.setDownloadIconVisible(false);
            } else {
                if (ImageAccessor.inst().isPicStoredExternal(kikImage)) {
                    _mediaViewer.setDownloadIcon(R.drawable.saved_icon);
                    _mediaViewer.setDownloadClickable(false);
                } else {
                    setUpDownloadButton(kikImage);
                }
            }
        }
    }

    /**
     * Sets up the download button for the given image.
     *
     * @param kikImage The image to set up.
     */
    protected abstract void setUpDownloadButton(AndroidKikImage kikImage);

    /**
     * Shows a toast indicating that loading the media failed.
     */
    protected void showImageFailureToast() {
        // Stays silent for an off-screen page, so pages loaded in the background show no toasts.
        if (visible) {
            showErrorToast(R.string.activity_viewpicture_load_fail);
        }
    }

    /**
     * Shows a toast with the given string.
     *
     * @param res The resource id of the string.
     */
    protected void showErrorToast(@StringRes int res) {
        ToastUtil.showToast(KikApplication.getStringFromResource(res), Toast.LENGTH_SHORT);
    }

    /**
     * Called when this page becomes current. Before the view exists it only records visibility.
     * After that it loads the media if not yet loaded, or refreshes the download icon if it is,
     * then records the open event on every call.
     */
    public void onVisible() {
        visible = true;
        if (_textureView != null) {
            _textureView.setVisible(true);
        }

        if (!viewCreated) {
            return;
        }

        if (_loaded) {
            setDownloadIcon();
        } else {
            loadContentMessageIntoView();
        }

        trackMessageOpened();
    }

    /**
     * Sends two analytics events: an opened event and a slideshow view carrying the page's
     * relative index. Four known app ids map to readable message types, and any other id is sent
     * as it is. Nothing is sent when there is no message, no app id or no tracker.
     */
    private void trackMessageOpened() {
        if (_contentMessage != null &&
                _contentMessage.getAppId() != null &&
                _mixpanel != null) {
            String appId = _contentMessage.getAppId();
            int relativeIndex = _mediaViewer.getRelativeIndex();
            switch (appId) {
                case "com.fenterex.ext.camera":
                    _mixpanel.track("Content Message Opened")
                            .put("Message Type", "Camera")
                            .put("Video Is Playing Inline", false).send();
                    _mixpanel.track("Content Slideshow Message View")
                            .put("Message Type", "Camera")
                            .put("Relative Index", relativeIndex).send();
                    break;
                case "com.fenterex.ext.gallery":
                    _mixpanel.track("Content Message Opened")
                            .put("Message Type", "Gallery")
                            .put("Video Is Playing Inline", false).send();
                    _mixpanel.track("Content Slideshow Message View")
                            .put("Message Type", "Gallery")
                            .put("Relative Index", relativeIndex).send();
                    break;
                case "com.fenterex.ext.video-gallery":
                    _mixpanel.track("Content Message Opened")
                            .put("Message Type", "Video Gallery")
                            .put("Video Is Playing Inline", false).send();
                    _mixpanel.track("Content Slideshow Message View")
                            .put("Message Type", "Video Gallery")
                            .put("Relative Index", relativeIndex).send();
                    break;
                case "com.fenterex.ext.video-camera":
                    _mixpanel.track("Content Message Opened")
                            .put("Message Type", "Video Camera")
                            .put("Video Is Playing Inline", false).send();
                    _mixpanel.track("Content Slideshow Message View")
                            .put("Message Type", "Video Camera")
                            .put("Relative Index", relativeIndex).send();
                    break;
                default:
                    _mixpanel.track("Content Message Opened")
                            .put("Message Type", appId)
                            .put("Video Is Playing Inline", false).send();
                    _mixpanel.track("Content Slideshow Message View")
                            .put("Message Type", appId)
                            .put("Relative Index", relativeIndex).send();
                    break;
            }
        }
    }

    /**
     * Marks the page as off-screen; from then until onVisible, this page's failure toasts and
     * download-icon updates are suppressed.
     */
    public void onHidden() {
        visible = false;
        if (_textureView != null) {
            _textureView.setVisible(false);
        }
    }

    /**
     * Pans the window rather than resizing it when the keyboard appears.
     */
    @Override
    protected int getInputAdjustType() {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
    }

    /**
     * Recomputes the margins from the saved values so the new orientation gets the current extra
     * margin.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateMarginsForOrientation(newConfig.orientation);
    }


    /**
     * Fullscreen and the open button are opposites: entering fullscreen hides the button, and
     * leaving it shows the button. The viewer is only told to change when its state differs from
     * the request.
     */
    public void toggleFullscreen(boolean toggle, boolean animate) {
        if (_mediaViewer != null && _mediaViewer.isFullscreen() != toggle) {
            _mediaViewer.setFullscreen(toggle, animate);
        }
        setOpenButtonVisibility(!toggle, animate);
    }

    /**
     * The parameter hides the visible field, so here it means the requested button state, not page
     * visibility. Hiding without animation uses setGoneAndCancelClicks rather than a plain gone.
     */
    public void setOpenButtonVisibility(boolean visible, boolean animate) {
        if (_shouldShowOpenButton) {
            if (visible) {
                if (animate) {
                    KikAnimationUtil.fadeVisibility(_openButton, true, FADE_ANIMATION_DURATION);
                } else {
                    ViewUtils.setVisible(_openButton);
                }
            } else {
                if (animate) {
                    KikAnimationUtil.fadeVisibility(_openButton, false, FADE_ANIMATION_DURATION);
                } else {
                    ViewUtils.setGoneAndCancelClicks(_openButton);
                }
            }
        }
    }

    /**
     * Returns the margin that should be configured for the open button.
     *
     * @return An extra margin to put on the open button.
     */
    protected abstract int getExtraMarginForOpenButton();

    /**
     * The texture view is released before the base class tears down the view.
     */
    @Override
    public void onDestroyView() {
        // The texture view is released whenever the view is destroyed.
        if (_textureView != null) {
            _textureView.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Stops the executor taking new tasks; tasks already submitted still run.
        if (_service != null) {
            _service.shutdown();
        }

        super.onDestroy();
    }
}
