/*
 * Backs a chat bubble for a rich content message: it derives the title, description, host and
 * preview bitmap shown in the bubble, and decides what happens on tap, long-press, save, forward,
 * cancel and retry. attach() must run before use, because it injects the storage, loader and
 * device dependencies and creates the link-context model that several show* checks read. A tap
 * falls through a fixed order of handlers (media viewer, fullscreen image, card link, system media
 * player, browser) and stops at the first one that accepts. Upload progress for outgoing
 * attachments is polled from the upload manager and mapped into state, percent and
 * button-visibility streams.
 */
package lynx.remix.chat.vm.messaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.android.volley.Cache;
import com.android.volley.VolleyError;
import com.google.common.collect.ImmutableSet;
import com.fenterex.cache.ContentImageRequest;
import com.fenterex.cache.KikImageRequest;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.cards.web.UrlTools;
import com.fenterex.components.CoreComponent;
import com.fenterex.contentlink.model.attachments.ContentUri;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.events.PromiseListener;
import com.fenterex.storage.IClientStorage;
import com.fenterex.util.LinkUtils;
import com.zenlafen.remix.Mixpanel;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kik.core.CredentialData;
import kik.core.datatypes.AndroidKikImage;
import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.datatypes.KikImage;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.AppIdUtil;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IStorage;
import kik.core.net.IUrlConstants;
import kik.core.util.IDeviceProperties;
import kik.core.util.ImageAccessor;

import lynx.remix.FileSizeTooLargeException;
import lynx.remix.R;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.vm.AbstractLinkViewModel;
import lynx.remix.chat.vm.BranchLinkViewModel;
import lynx.remix.chat.vm.BrowserLinkViewModel;
import lynx.remix.chat.vm.ContextMenuViewModel;
import lynx.remix.chat.vm.IFullscreenContentMessageViewModel;
import lynx.remix.chat.vm.IMediaViewerViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.ISystemMediaViewerViewModel;
import lynx.remix.chat.vm.widget.PermissionViewModel;
import lynx.remix.interfaces.ProgressReporter;
import lynx.remix.internal.platform.PlatformHelper;
import lynx.remix.net.http.AbstractUploadItem;
import lynx.remix.net.http.ContentUploadItem;
import lynx.remix.util.AndroidFileManager;
import lynx.remix.util.BitmapUtils;
import lynx.remix.util.ContentMessageUtils;
import lynx.remix.util.MixpanelUtils;
import lynx.remix.util.StringUtils;
import lynx.remix.video.VideoTranscoder;
import lynx.remix.widget.ContentPreviewImageView;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Most getters re-read contentItem() on each call instead of caching it, so the text and
 * visibility values follow whatever content the base class currently holds.
 */
public class ContentMessageViewModel
        extends AbstractContentMessageViewModel implements IContentMessageViewModel {

    /**
     * Bounds returned by previewImageMaximumAspectRatio and previewImageMinimumAspectRatio: a
     * photo-only bubble may range from 0.5 (1:2) to 2.0 (2:1), while a bubble with text is fixed
     * at about 1.777 because both bounds are the same.
     */
    protected static final float ASPECT_RATIO_16_9 = 1.777F;
    protected static final float ASPECT_RATIO_2_1 = 2f / 1f;
    protected static final float ASPECT_RATIO_1_2 = 1f / 2f;
    /**
     * Used as BitmapFactory's inSampleSize, so a value of 8 decodes 1/8 of the width and 1/8 of
     * the height, which is 1/64 of the pixels. It is also passed as the blur amount for previews
     * from unfriendly senders.
     */
    public static final int INITIAL_IMAGE_SAMPLE_SIZE = 8;
    /**
     * Extensions that tryOpenMedia hands to the system media viewer. They are matched exactly and
     * with case, against the text after the last dot in the URL.
     */
    private static final ImmutableSet<String> mediaExtensions;
    /**
     * URL schemes for which displayUrl shows a host. Any other scheme hides the URL line.
     */
    private static final ImmutableSet<String> webSchemes;
    /**
     * Stays null until attach() runs. detach(), showTitle(), showDescription(), showDisplayUrl()
     * and linkContextViewModel() all depend on it being set.
     */
    private LinkContextViewModel linkContext;

    @Inject
    protected IClientStorage _clientStorage;

    @Inject
    protected IStorage _storage;

    @Inject
    protected IAbManager _abManager;

    @Inject
    protected IUrlConstants _urlConstants;

    @Inject
    @javax.inject.Named("ContentImageLoader")
    protected KikVolleyImageLoader _contentImageLoader;

    @Inject
    protected IDeviceProperties _deviceProperties;

    /**
     * Supplied by the list that owns the bubble. previewImage reads only its first value per
     * subscription to choose between a quick and a full decode.
     */
    protected Observable<Boolean> _isScrolling;

    static {
        mediaExtensions = ImmutableSet
                .of("mp4", "3gp", "mkv", "wav", "mid", "wav", "mp3", "flac", "ts", "aac", "xmf",
                        "mxmf", "rtttl", "rtx", "ota", "imy", "ogg");

        webSchemes = ImmutableSet.of("http", "https", "card", "cards");
    }


    /**
     * Only stores the scrolling stream here. Every injected field stays null until attach() is
     * called.
     */
    public ContentMessageViewModel(Message message, String conversationJid,
                                   Observable<ConversationInfoHolder> conversationInfo,
                                   Observable<Message> messageUpdates,
                                   Observable<Message> latestMessage,
                                   Observable<IMessageViewModel> previousMessageViewModel,
                                   Observable<Boolean> isScrolling,
                                   Observable<Boolean> isVisible) {
        super(message, conversationJid, conversationInfo, messageUpdates, latestMessage,
                previousMessageViewModel, isVisible);
        _isScrolling = isScrolling;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        // The base attach runs before injection, and the link context is built only after
        // injection, because it wraps the current contentItem().
        super.attach(component, navigator);
        component.inject(this);
        linkContext = new LinkContextViewModel(contentItem());
        linkContext.attach(component, navigator);
    }

    @Override
    public void detach() {
        super.detach();
        // Assumes attach() ran before, since linkContext is only created there.
        linkContext.detach();
    }

    /**
     * Sends a "Browser Screen Opened" analytics event, then opens the URL through a link view
     * model. Navigation errors become a null component, so the media tray presenter always hears
     * back: true if an activity resolved, false otherwise.
     */
    private void openInBrowser(String url) {
        KikContact contact = _users.getContact(getConversationId(), false);

        // The reason is "Brand Chat" only when the conversation's contact exists and is a bot; a
        // missing contact counts as "Content Message".
        _mixpanel.track("Browser Screen Opened")
                .put("Reason", contact != null && contact.isBot() ? "Brand Chat" : "Content Message")
                .put("URL", url)
                .put("Domain", UrlTools.getHost(url))
                .put("Depth", KActivityLauncher.getStackSizeAfterPush())
                .send();

        // The extras map is used only by the browser path. The other link view model is built from
        // the URL alone.
        Map<String, Object> extras = new HashMap<>();
        // Ask the browser to open the sticker pack for stickers.fenterex.com links.
        if (url.contains("https://stickers.fenterex.com/")) {
            extras.put("openPack", true);
        }

        // kik.co links go through the Branch link view model.
        AbstractLinkViewModel linkViewModel;
        Uri urlUri = Uri.parse(url);
        if (LinkUtils.isKikDotCoLink(urlUri)) {
            linkViewModel = new BranchLinkViewModel(url);
        } else {
            linkViewModel = BrowserLinkViewModel.Builder.init(url)
                    .setContentMessage(contentItem())
                    .setMessage(getMessage())
                    .setExtras(extras)
                    .setIsChromeless(isStickerUrl(url))
                    .build();
        }

        // onErrorReturn turns a failed navigation into null so that subscribe sees it as "not
        // resolved" instead of an error.
        getNavigator()
                .navigateTo(linkViewModel, false)
                .onErrorReturn(throwable -> null)
                .subscribe(component -> _mediaTrayPresenter.activityResolved(component != null));
    }

    private boolean tryOpenCardLink(String url, String platform) {
        // Non-card links are left to the other handlers.
        if (!((platform != null && platform.equals("cards")) ||
                url.startsWith("card://") || url.startsWith("cards://"))) {
            return false;
        }

        // The error handler does nothing, so a failed check opens nothing and shows no message.
        shouldOpenLink(url).subscribe(
                s -> {
                    if (!s) {
                        return;
                    }

                    openInBrowser(url);
                },
                e -> {
                }
        );

        return true;
    }

    /**
     * Returns a localized "camera" label for the two camera app ids, the message's "app-name"
     * field for external apps, and null for any other internal app.
     */
    protected String getAppName() {
        ContentMessage contentItem = contentItem();
        String appName = null;

        if ("com.fenterex.ext.camera".equals(contentItem.getAppId())
                || "com.fenterex.ext.video-camera".equals(contentItem.getAppId())) {
            appName = getString(R.string.camera);
        } else if (!AppIdUtil.isInternalApplication(contentItem.getAppId())) {
            appName = contentItem.getString("app-name");
        }

        return appName;
    }

    /**
     * Returns the trimmed caption, or null when it is empty, when the app is one of the two video
     * apps, or when it equals the app name. For example, a caption " Camera " from the camera app
     * trims to "Camera", matches getAppName(), and gives null. If the app name is null, any
     * non-empty caption is returned.
     */
    protected String getDescriptionText() {
        ContentMessage contentItem = contentItem();
        String description = contentItem.getText();
        String appId = contentItem.getAppId();

        if (StringUtils.isNullOrEmpty(description)) {
            return null;
        }

        description = description.trim();
        // Videos don't show captions
        if ("com.fenterex.ext.video-camera".equals(appId) || "com.fenterex.ext.video-gallery".equals(appId)) {
            return null;
        }

        if (!description.equals(getAppName())) {
            return description;
        }

        return null;
    }

    /**
     * Follows the same rules as getDescriptionText, but reads the title: empty, video and
     * app-name-equal titles all give null.
     */
    protected String getTitleText() {
        ContentMessage contentItem = contentItem();
        String title = contentItem.getTitle();
        String appId = contentItem.getAppId();

        if (StringUtils.isNullOrEmpty(title)) {
            return null;
        }

        title = title.trim();
        if ("com.fenterex.ext.video-camera".equals(appId) || "com.fenterex.ext.video-gallery".equals(appId)) {
            return null;
        }

        if (!title.equals(getAppName())) {
            return title;
        }
        return null;
    }

    /**
     * The "android" argument picks the platform-specific URIs; generic and card URIs are included
     * in the same list. openContent and getLaunchUrl both walk this list in its given order.
     */
    protected List<ContentUri> getPlatformUris() {
        return contentItem().getPlatformAndGenericAndCardUris("android");
    }

    /**
     * Tries handlers in order and returns at the first that accepts. First the in-app media
     * viewer; then a fullscreen image for internal apps or content with an image or video URI;
     * then, only for supported app ids, each platform URI with a non-null URL is tried as a card
     * link, then as a media file, then as a web page.
     */
    protected void openContent() {
        final ContentMessage contentMessage = contentItem();
        final List<ContentUri> platformUris = getPlatformUris();
        String appId = contentMessage.getAppId();

        // The keyboard is hidden before the media viewer opens. The viewer always starts video at
        // time 0.
        if (ContentMessageUtils.canDisplayInMediaViewer(contentMessage)) {
            _mediaTrayPresenter.keyboardHidden();
            getNavigator().navigateTo(new IMediaViewerViewModel() {
                @Override
                public String getConversationId() {
                    return ContentMessageViewModel.this.getConversationId();
                }

                @Override
                public String getContentId() {
                    return contentMessage.getId();
                }

                @Override
                public int getCurrentVideoTime() {
                    return 0;
                }
            });
            return;
        }

        // If tryOpenImage refuses, control falls through to the URI handlers below instead of
        // returning.
        if (AppIdUtil.isInternalApplication(appId) ||
                contentMessage.hasUriOfType("image") || contentMessage.hasUriOfType("video")) {
            String imageUrl = contentMessage.getContentImageUrl();
            if (imageUrl != null &&
                    tryOpenImage(appId, imageUrl)) {
                return;
            }
        }

        if (!ContentMessage.isAppIdSupported(appId)) {
            // un-supported app cartridge; punt
            return;
        }

        // The first URI that any handler accepts ends the loop. A URI no handler accepts moves on
        // to the next, and when the list is exhausted nothing happens.
        for (ContentUri uri : platformUris) {
            if (uri.getUrl() == null) {
                continue;
            }

            if (tryOpenCardLink(uri.getUrl(), uri.getPlatform())) {
                return;
            }

            if (tryOpenMedia(uri.getUrl())) {
                return;
            }

            if (tryOpenWebPage(uri.getUrl())) {
                return;
            }
        }

    }

    /**
     * Returns the URL of the first platform URI, which can itself be null. It is null when the app
     * id is unsupported or the list is empty. displayUrl builds on this.
     */
    protected String getLaunchUrl() {
        final List<ContentUri> platformUris = getPlatformUris();
        String appId = contentItem().getAppId();

        if (!ContentMessage.isAppIdSupported(appId)) {
            // unsupported app cartridge
            return null;
        }

        if (platformUris.size() > 0) {
            return platformUris.get(0).getUrl();
        }

        return null;
    }

    /**
     * Takes the text after the last dot as the extension. For example ".../clip.mp4" gives "mp4"
     * and opens the system viewer, while ".../clip.mp4?x=1" gives "mp4?x=1", and ".../clip.MP4"
     * gives "MP4"; neither is in the set, so both return false.
     */
    protected boolean tryOpenMedia(final String uri) {
        if (uri == null) {
            return false;
        }

        String extension;

        // With no dot at all the extension becomes empty, which never matches the set.
        int lastDotIndex = uri.lastIndexOf('.');
        if (lastDotIndex >= 0) {
            extension = uri.substring(lastDotIndex + 1);
        } else {
            extension = "";
        }

        if (mediaExtensions.contains(extension)) {
            getNavigator().navigateTo(new ISystemMediaViewerViewModel() {
                @Override
                public String getUri() {
                    return uri;
                }
            });

            return true;
        }

        return false;
    }

    protected boolean tryOpenWebPage(final String uri) {
        if (uri == null) {
            return false;
        }

        if (uri.indexOf("http") != 0 && uri.indexOf("https") != 0) {
            return false;
        }

        // Only a true result opens the browser; false silently drops the tap.
        shouldOpenLink(uri).subscribe(
                s -> {
                    if (!s) {
                        return;
                    }

                    openInBrowser(uri);
                }
        );

        return true;
    }

    /**
     * Succeeds whenever the current content has a content image URL, and opens the fullscreen
     * viewer keyed by the token of the "preview" image.
     */
    protected boolean tryOpenImage(final String appId, final String imageUrl) {
        final AndroidKikImage imagePreview = (AndroidKikImage) contentItem().getImage("preview");
        if (contentItem().getContentImageUrl() == null) {
            return false;
        }

        // The anonymous view model reads contentItem() each time it is asked, so it reflects the
        // content at that moment rather than at tap time.
        getNavigator().navigateTo(new IFullscreenContentMessageViewModel() {
            @Override
            public ContentMessage getContentMessage() {
                return contentItem();
            }

            @Override
            public String getImageToken() {
                return imagePreview.getToken();
            }
        });

        return true;
    }

    /**
     * Returns true when the upload manager still tracks an upload item for this content id; it
     * stops that upload and sends an analytics event. It returns false when no reference is
     * registered.
     */
    protected boolean cancelContentUpload() {
        final WeakReference<AbstractUploadItem> ref = _fileUploadManager.getUploadItem(contentItem().getId());
        if (ref != null) {
            AbstractUploadItem uploadItem = ref.get();
            _mixpanel.track("Content Upload Cancelled").send();
            _fileUploadManager.stopUpload(uploadItem);
            return true;
        }

        return false;
    }

    /**
     * Emits one idle reporter (state 4, 0%) unless the message is outgoing, has a file size of 0
     * or more, has a file state other than None or Complete, and is not cancelled. In that case it
     * emits the live upload item every 100 ms.
     */
    protected Observable<ProgressReporter> attachmentProgress() {
        ContentMessage contentMessage = contentItem();
        Message message = getMessage();
        ContentMessage.ContentFileState state = contentMessage.getFileState();
        // State 4 falls into the default branch of attachmentState, so the idle reporter reads as
        // Complete and ends the state streams at once.
        final ProgressReporter none = new ProgressReporter() {
            @Override
            public int getState() {
                return 4;
            }

            @Override
            public int getProgressPercent() {
                return 0;
            }

            @Override
            public void setOnUnblockedListener(UnblockedListener listener) {
                // nothing!
            }
        };

        boolean isComplete = state == ContentMessage.ContentFileState.None || state == ContentMessage.ContentFileState.Complete;

        if (message != null && message.isOutgoing() && contentMessage.getFileSize() >= 0
                && !isComplete && message.getReadState() != Message.MESSAGE_STATE_CANCELLED) {
            // An Error file state, a missing weak reference, or a reference whose item has been
            // collected all fall back to the idle reporter.
            if (state == ContentMessage.ContentFileState.Error) {
                return Observable.just(none);
            }

            WeakReference<AbstractUploadItem> weakRef = _fileUploadManager.getUploadItem(contentMessage.getId());

            if (weakRef == null) {
                return Observable.just(none);
            }

            final AbstractUploadItem item = weakRef.get();
            if (item == null) {
                return Observable.just(none);
            }

            // The same item object is emitted each tick and polled for its current state. The
            // interval never completes on its own, so callers rely on takeUntil to stop it.
            return Observable.interval(100, TimeUnit.MILLISECONDS).map(aLong -> item);
        }

        return Observable.just(none);
    }

    /**
     * Asks for write access to external storage before save(). When the user has chosen never to
     * be asked again, a settings dialog with the same title and body is shown instead.
     */
    protected void saveIfPermissionGranted() {
        getNavigator().navigateTo(new PermissionViewModel() {

            @Override
            public String getTitle() {
                return ContentMessageViewModel.this.getString(R.string.download_permission_title);
            }

            @Override
            public String getBody() {
                return ContentMessageViewModel.this.getString(R.string.download_content_permission_body);
            }

            @Override
            public String[] getPermissions() {
                return new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" };
            }

            @Override
            public void onNeverAskAgain() {
                ContentMessageViewModel.this.getNavigator().showKikSettingsDialog(getTitle(), getBody());
            }

            @Override
            public void onPermissionGranted() {
                ContentMessageViewModel.this.save();
            }
        });
    }

    /**
     * Videos are fetched through client storage and then copied to external storage; everything
     * else goes through the image saver. Each path sends a success or failure analytics event that
     * records whether the content was already cached.
     */
    protected void save() {
        final ContentMessage contentMessage = contentItem();
        getMessage();
        if (contentMessage != null) {
            if (PlatformHelper.isVideoContent(contentMessage)) {
                // Cache state is read before the fetch so the metric records what the user had
                // before saving, and so the "downloading" toast appears only when a real download
                // is needed.
                final boolean isCached = _clientStorage.isVideoCached(contentMessage.getId());

                if (!isCached) {
                    getNavigator().showToast(getString(R.string.downloading_video));
                }

                _clientStorage.fetchVideo(contentMessage, null, _mixpanel)
                        .add(new PromiseListener() {
                            @Override
                            public void succeeded(Object result) {
                                onVideoSaved((File) result);
                            }

                            public void onVideoSaved(File result) {
                                MixpanelUtils.trackSaveContentMessage(_mixpanel, true, contentMessage.getAppId(), isCached, true);
                                _storage.writeToExternal(result);

                                // Toasts are shown only while this view model is still attached,
                                // because the promise may finish after the bubble is gone.
                                if (isAttached()) {
                                    getNavigator().showToast(getString(R.string.video_saved));
                                }
                            }

                            @Override
                            public void failed(Throwable exception) {
                                MixpanelUtils.trackSaveContentMessage(_mixpanel, false, contentMessage.getAppId(), isCached, true);

                                if (isAttached()) {
                                    // A file-too-large failure gets its own message; every other
                                    // failure gets the generic one.
                                    if (exception instanceof FileSizeTooLargeException) {
                                        getNavigator().showToast(getString(R.string.save_failed_file_too_large));
                                    } else {
                                        getNavigator().showToast(getString(R.string.save_failed));
                                    }
                                }
                            }
                        });
            } else {
                // Unlike the video path, the image path shows no toast before saving starts.
                final boolean isCached = _storage.isChatImageCached(contentMessage.getId(), true);
                AndroidFileManager.inst()
                        .saveImage(contentMessage, contentMessage.getContentImageUrl(),
                                _contentImageLoader, null, KikImageRequest.EMPTY_ERROR_LISTENER, _mixpanel)
                        .add(new PromiseListener() {
                            @Override
                            public void succeeded() {
                                MixpanelUtils.trackSaveContentMessage(_mixpanel, true, contentMessage.getAppId(), isCached, true);

                                if (isAttached()) {
                                    getNavigator().showToast(getString(R.string.image_saved));
                                }
                            }

                            @Override
                            public void failed(Throwable exception) {
                                MixpanelUtils.trackSaveContentMessage(_mixpanel, false, contentMessage.getAppId(), isCached, true);

                                if (isAttached()) {
                                    getNavigator().showToast(getString(R.string.save_failed));
                                }
                            }
                        });
            }
        }
    }

    /**
     * Sends "Content Upload Retry" with a flag that is true when the local content needed for the
     * upload is gone. For a video, that means an associated file exists, the video is not cached,
     * and a transcode job exists for that file. For anything else it means the chat image is not
     * cached.
     */
    protected void trackUploadRetryMetric() {
        ContentMessage message = contentItem();

        // Returns without sending when the content or the analytics or storage dependencies are
        // null, for example before attach().
        if (message == null || _mixpanel == null || _storage == null) {
            return;
        }

        boolean isSave = false;

        if ("com.fenterex.ext.video-gallery".equals(message.getAppId())
                || "com.fenterex.ext.video-camera".equals(message.getAppId())) {
            if (message.getAssociatedFile() != null &&
                    !_clientStorage.isVideoCached(message.getId()) &&
                    VideoTranscoder.inst().getTranscodeJob(message.getAssociatedFile().toString()) != null) {
                isSave = true;
            }
        } else {
            if (!_storage.isChatImageCached(message.getId(), true)) {
                // The image is not in the cache.
                isSave = true;
            }
        }

        _mixpanel.track("Content Upload Retry")
                .put("App ID", message.getAppId())
                .put("Is Upload Content Expired", isSave)
                .send();
    }

    /**
     * Adds the app id, message type and card URL to the base delete event.
     */
    @Override
    protected Mixpanel.MixpanelEvent createDeleteMetric(String conversationJid) {
        Mixpanel.MixpanelEvent deleteEvent = super.createDeleteMetric(conversationJid);
        deleteEvent.put("App ID", contentItem().getAppId())
                .put("Message Type", ContentMessageUtils.getMixpanelMessageType(contentItem()))
                .put("Card URL", ContentMessageUtils.getMixpanelCardUrl(contentItem()));

        return deleteEvent;
    }

    /**
     * The associated file is removed only when client storage reports that video path safe to
     * delete; otherwise it is left on disk.
     */
    @Override
    protected void messageDeleted() {
        super.messageDeleted();
        File file = contentItem().getAssociatedFile();

        if (file != null && _clientStorage.videoSafeToDelete(file.getPath())) {
            file.delete();
        }
    }

    /**
     * Deleting an unsent message means cancelling its upload, and the result reports whether an
     * upload item was found.
     */
    @Override
    protected boolean deleteUnsentMessage() {
        return cancelContentUpload();
    }

    @Override
    public IMessageViewModel.LayoutType layoutType() {
        return IMessageViewModel.LayoutType.Content;
    }

    /**
     * Falls back to the description when there is no title. Together with description(), this
     * keeps the same text from showing twice: a null title with caption "Hi" gives title() "Hi"
     * and description() null.
     */
    @Override
    public String title() {
        String title = getTitleText();
        String description = getDescriptionText();

        if (StringUtils.isNullOrEmpty(title) && !StringUtils.isNullOrEmpty(description)) {
            return description;
        }

        return title;
    }

    /**
     * Returns null whenever there is no title, because title() already shows the description in
     * that case.
     */
    @Override
    public String description() {
        String title = getTitleText();
        String description = getDescriptionText();

        if (StringUtils.isNullOrEmpty(title)) {
            return null;
        }

        return description;
    }

    /**
     * Titles, descriptions and display URLs are all hidden while the link context uses the overlay
     * layout, even when text exists.
     */
    @Override
    public boolean showTitle() {
        return !StringUtils.isNullOrEmpty(title()) && !linkContextViewModel().isOverlayLayout();
    }

    @Override
    public boolean showDescription() {
        return !StringUtils.isNullOrEmpty(description()) && !linkContextViewModel().isOverlayLayout();
    }

    /**
     * Returns only the host of the launch URL, and only when the URL exists, the bubble has a
     * title or description, and the scheme is one of webSchemes. For example, an https URL with a
     * title shows just its host, while a card URL with no text shows nothing.
     */
    @Override
    public String displayUrl() {
        String url = getLaunchUrl();

        if (url == null) {
            return null;
        }

        String title = getTitleText();
        String description = getDescriptionText();


        if (StringUtils.isNullOrEmpty(title) && StringUtils.isNullOrEmpty(description)) {
            return null;
        }

        String scheme = UrlTools.getScheme(url, false);

        if (!webSchemes.contains(scheme)) {
            return null;
        }

        return UrlTools.getHost(url);
    }

    @Override
    public boolean showDisplayUrl() {
        return !StringUtils.isNullOrEmpty(displayUrl()) && !linkContextViewModel().isOverlayLayout();
    }

    /**
     * A bubble is photo-only when title(), description() and displayUrl() are all empty. This flag
     * also selects the aspect-ratio bounds below.
     */
    @Override
    public boolean isPhotoOnly() {
        return StringUtils.isNullOrEmpty(title()) &&
                StringUtils.isNullOrEmpty(description()) &&
                StringUtils.isNullOrEmpty(displayUrl());
    }

    /**
     * True only for a bubble with text that also has a "png-preview" or "preview" image.
     */
    @Override
    public boolean hasPreviewImageWithText() {
        return !isPhotoOnly() && (contentItem().getImage("png-preview") != null || contentItem().getImage("preview") != null);
    }

    @Override
    public float previewImageMaximumAspectRatio() {
        return isPhotoOnly() ? ASPECT_RATIO_2_1 : ASPECT_RATIO_16_9;
    }

    @Override
    public float previewImageMinimumAspectRatio() {
        return isPhotoOnly() ? ASPECT_RATIO_1_2 : ASPECT_RATIO_16_9;
    }

    @Override
    public ContentPreviewImageView.ContentType contentType() {
        return ContentPreviewImageView.ContentType.DEFAULT;
    }

    /**
     * Emits one value that is true when either preview image key is present.
     */
    @Override
    public Observable<Boolean> hasPreviewImage() {
        return Observable.just(contentItem()).map(contentMessage -> {
            KikImage image = contentMessage.getImage("png-preview");
            KikImage possiblePreviewImage = contentMessage.getImage("preview");

            return (image != null) || (possiblePreviewImage != null);
        });
    }

    /**
     * Returns true for every message, including null.
     */
    public static boolean hasSupportFor(ContentMessage message) {
        return true;
    }

    /**
     * previewImage passes its scrolling flag as the second argument, so while the list scrolls the
     * quick decode uses sample size 8.
     */
    static Bitmap decodeBitmap(byte[] bytes, boolean belowJellyBean) {
        Bitmap bitmap;
        if (belowJellyBean) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = INITIAL_IMAGE_SAMPLE_SIZE;
            bitmap = BitmapUtils.safeDecodeByteArray(bytes, options);
        } else {
            bitmap = BitmapUtils.safeDecodeByteArray(bytes);
        }

        return bitmap;
    }

    /**
     * Emits a decoded preview, preferring the image loader's copy of the content image and falling
     * back to the embedded bytes. The flag, which callers pass as the scrolling state, skips the
     * network load when the loader's cache has no data for the request key. OutOfMemoryError is
     * reported as an error instead of crashing.
     */
    private Observable<Bitmap> loadPreviewBitmap(byte[] bytes, boolean belowJellyBean) {
        final KikImageRequest request = ContentImageRequest.getContentMessageRequest(contentItem(), _mixpanel, _urlConstants, CredentialData.getPersistedCredentials(_storage));
        return Observable.create(subscriber -> {
            try {
                // Devices older than 2013 decode the bytes directly
                if (request == null || (_deviceProperties.getDeviceYear() < 2013)) {
                    subscriber.onNext(BitmapUtils.safeDecodeByteArray(bytes));
                    return;
                }

                // The cache is checked directly so that, when the flag is set, the bytes are
                // decoded only when no cached data exists; otherwise the loader is used.
                final String key = request.getCacheKey();
                Cache.Entry entry = _contentImageLoader.getRequestQueue().getCache().get(key);
                if (belowJellyBean && (entry == null || entry.data == null)) {
                    subscriber.onNext(BitmapUtils.safeDecodeByteArray(bytes));
                    return;
                }

                // Sizes of 0 and 0 ask the loader for the image without a target size. A load
                // error falls back to decoding the embedded bytes.
                _contentImageLoader.getBackground(request, new KikVolleyImageLoader.ImageListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        subscriber.onNext(BitmapUtils.safeDecodeByteArray(bytes));
                    }

                    @Override
                    public void onResponse(KikVolleyImageLoader.ImageContainer response, boolean isIntermediate) {
                        // Skips intermediate responses without a bitmap, but forwards the final
                        // response even when its bitmap is null.
                        if (response.getBitmap() != null || !isIntermediate) {
                            subscriber.onNext(response.getBitmap());
                        }
                    }
                }, 0, 0, false);

            } catch (OutOfMemoryError error) {
                subscriber.onError(error);
            }
        });
    }

    /**
     * Picks "png-preview" over "preview" and returns a single null when neither exists. Otherwise
     * it emits a quick decode followed by the loaded image, each combined with the sender's
     * friendliness and blurred when the sender is unfriendly.
     */
    @Override
    public Observable<Bitmap> previewImage() {
        final ContentMessage contentMessage = contentItem();
        KikImage image = contentMessage.getImage("png-preview");
        KikImage possiblePreviewImage = contentMessage.getImage("preview");

        if (image != null) {
            possiblePreviewImage = image;
        }

        if (possiblePreviewImage != null) {
            return Observable.combineLatest(
                    Observable.just(ImageAccessor.inst().getBytesFromImage(possiblePreviewImage)).flatMap(bytes -> {
                        // Null bytes give a single null bitmap, and no load is tried.
                        if (bytes == null) {
                            return Observable.<Bitmap>just(null);
                        }

                        // Only the first scrolling value is read. When scrolling, the full load is
                        // moved to the io scheduler so that the quick 1/8 decode reaches the view
                        // first.
                        return _isScrolling.take(1).flatMap(isScrolling -> {
                            Observable<Bitmap> decoded = Observable.just(decodeBitmap(bytes, isScrolling));
                            Observable<Bitmap> loaded = loadPreviewBitmap(bytes, isScrolling);
                            return decoded.concatWith(isScrolling
                                    ? loaded.subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate())
                                    : loaded);
                        });
                    }),
                        isSenderUnfriendly(),
                        (bitmap, contactIsUnfriendly) -> {
                            // Because combineLatest re-emits on friendliness changes, a later
                            // change of the unfriendly flag re-emits the last bitmap, blurred or
                            // unblurred.
                            if (contactIsUnfriendly) {
                                return BitmapUtils.createBlurredBitmap(bitmap, INITIAL_IMAGE_SAMPLE_SIZE);
                            } else {
                                return bitmap;
                            }
                        });
        } else {
            return Observable.just(null);
        }
    }

    /**
     * Marks the sender as friendly for this message, then sends a "Blurred Content Tapped" event
     * with the app name and conversation id.
     */
    @Override
    public void revealTapped() {
        setOverrideFriendliness(true);

        _mixpanel.track("Blurred Content Tapped")
                .put("Type", ContentMessageUtils.getAppName(contentItem()))
                .put("Convo", getConversationId())
                .forwardToAugmentum()
                .send();
    }

    @Override
    public void revealLongTapped() {
        getNavigator().showContextMenu(openContextMenu());
    }

    /**
     * Shows the app name under the bubble only when there is no secondary action. Otherwise it
     * emits null.
     */
    @Override
    public Observable<String> subtext() {
        return secondaryAction().flatMap(action -> {
            if (action != null) {
                return Observable.just(null);
            }

            return Observable.just(getAppName());
        });
    }

    @Override
    public Observable<Boolean> hideBorder() {
        return Observable.just(false);
    }

    /**
     * Forwarding is offered only when the content allows it and isBlockedAndNotRetained() is
     * false, and the result updates as that stream changes.
     */
    @Override
    public Observable<Boolean> isForwardable() {
        return Observable.combineLatest(
            Observable.just(contentItem().allowForward()),
            isBlockedAndNotRetained(),
            (allowForward, isBlocked) -> allowForward && !isBlocked
        );
    }

    @Override
    public void forwardTapped() {
        forwardMessage(false);
    }

    /**
     * Builds the long-press menu: a Forward item when the content and subclass both allow it, and
     * a Save item whose enabled flag comes from canSave.
     */
    @Override
    public List<ContextMenuViewModel.MenuItemViewModel> provideContextMenuItems() {
        final List<ContextMenuViewModel.MenuItemViewModel> models = new ArrayList<>();
        final ContentMessage contentMessage = contentItem();

        if (contentMessage.allowForward() && shouldAllowForward()) {
            models.add(new ContextMenuViewModel.MenuItemViewModel(getString(R.string.title_forward), () -> forwardMessage(true)));
        }

        // Save appears only when saving is allowed and the content has an image URL. It is
        // enabled only when the content has not already been saved.
        if (!(contentMessage.getSaveDisallowed() || !shouldAllowSave() || contentMessage.getContentImageUrl() == null)) {
            boolean canSave = false;

            // A video can be saved when no local copy is already saved externally and the gallery
            // has no saved copy. Content that is neither video nor photo keeps canSave false, so
            // the Save item is shown but disabled.
            if (PlatformHelper.isVideoContent(contentMessage)) {
                File fileMaybe = _clientStorage.getLocalVideo(contentMessage.getId());
                if ((fileMaybe == null || !_storage.isFileSavedExternally(fileMaybe)) && !AndroidFileManager.isGalleryContentSaved(_storage, contentMessage, getMessage().isOutgoing())) {
                    canSave = true;
                }
            } else if (PlatformHelper.isPhotoContent(contentMessage)){
                // A throwaway image carrying only the content id as its token is enough for the
                // external-storage check.
                AndroidKikImage image = new AndroidKikImage(null);
                image.setToken(contentMessage.getId());
                if (!AndroidFileManager.inst().isImageSaving(contentMessage.getId()) &&
                        !ImageAccessor.inst().isPicStoredExternal(image) &&
                        !AndroidFileManager.isGalleryContentSaved(_storage, contentMessage, getMessage().isOutgoing())) {
                    canSave = true;
                }
            }

            models.add(new ContextMenuViewModel.MenuItemViewModel(getString(R.string.save), canSave, this::saveIfPermissionGranted));
        }

        return models;
    }

    /**
     * Both hooks return true here and gate the Forward and Save menu items.
     */
    protected boolean shouldAllowForward() {
        return true;
    }

    protected boolean shouldAllowSave() {
        return true;
    }

    @Override
    public int titleLineCount() {
        return 3;
    }

    @Override
    public int descriptionLineCount() {
        return 2;
    }

    @Override
    public void tapped() {
        // trackContentTapped sends the content tap metric before the content opens.
        trackContentTapped();
        openContent();
    }

    /**
     * Builds each metric field from the current conversation contact and content at tap time.
     */
    private void trackContentTapped() {
        ContentTappedMetric mixpanelparams = new ContentTappedMetric();

        _mixpanel.track("chat_contentmessage_tapped")
                .put("has_photo", mixpanelparams.hasPhoto())
                .put("content_layout_type", mixpanelparams.getLayoutType())
                .put("call_to_action_type", mixpanelparams.getCallToActionType())
                .put("chat_type", mixpanelparams.getChatType())
                .put("participant_count", mixpanelparams.getParticipantCount())
                .put("related_chat", mixpanelparams.getRelatedChat())
                .put("sender_jid", mixpanelparams.getSenderJid())
                .forwardToAugmentum()
                .send();
    }

    /**
     * Inner class so that its getters can read the outer view model's users, content and message.
     */
    protected class ContentTappedMetric {
        private String getChatType() {
            KikContact contact = _users.getContact(getConversationId(), true);

            // getContact is called with true here, and its result is dereferenced without a null
            // check.
            if (!contact.isGroup()) {
                return "one-on-one";
            } else if (((KikGroup) contact).isPublic()) {
                return "public-group";
            } else {
                return "group";
            }
        }

        private int getParticipantCount() {
            KikContact contact = _users.getContact(getConversationId(), true);

            // A one-on-one chat counts as one participant; a group reports its member list size.
            if (contact instanceof KikGroup) {
                return ((KikGroup) contact).getMembers().size();
            }

            return 1;
        }

        /**
         * Keeps the layout hint only when it is article, photo, video or overlay. Any other value,
         * such as an unknown hint, is reported as "default".
         */
        private String getLayoutType() {
            String layoutType = contentItem().getLayoutHint().layoutString();

            if (!"article".equals(layoutType) && !"photo".equals(layoutType) && !"video".equals(layoutType) && !"overlay".equals(layoutType)) {
                layoutType = "default";
            }

            return layoutType;
        }

        private String getRelatedChat() {
            return _users.getContact(getConversationId(), true).getJid().getNode();
        }

        private String getSenderJid() {
            return BareJid.fromString(getMessage().getCorrespondentId()).asLocalJid().getLocalPart();
        }

        private String getCallToActionType() {
            return contentItem().getLinkContext().getActionType().getStringValue();
        }

        private boolean hasPhoto() {
            return contentItem().getImages().size() > 0;
        }
    }

    /**
     * Maps numeric reporter states to upload states: -1 Error, 0 Unstarted, 1 Paused, 2
     * Transcoding, 3 Running, and anything else Complete, including the idle reporter's 4. The
     * stream emits the Complete or Error value and then stops.
     */
    @Override
    public Observable<IContentMessageViewModel.ItemUploadState> attachmentState() {
        // onBackpressureLatest drops stale ticks of the 100 ms poll when the subscriber is slower
        // than the interval.
        return attachmentProgress().onBackpressureLatest().map(ProgressReporter::getState).map(state1 -> {
            int state = state1;
            switch (state) {
                case -1:
                    return ItemUploadState.Error;

                case 0:
                    return ItemUploadState.Unstarted;

                case 1:
                    return ItemUploadState.Paused;

                case 2:
                    return ItemUploadState.Transcoding;

                case 3:
                    return ItemUploadState.Running;

                default:
                    return ItemUploadState.Complete;
            }
        }).takeUntil(state -> state == ItemUploadState.Complete || state == ItemUploadState.Error);
    }

    /**
     * Emits -1 for unstarted or transcoding, so the view can show an indeterminate indicator. It
     * emits percent/100 while running, so 45% gives 0.45, and 0 for any other state. It stops
     * after a value of 1.0 or more.
     */
    @Override
    public Observable<Float> attachmentDownloadAmount() {
        return attachmentProgress().onBackpressureLatest().map(progress -> {
            int state = progress.getState();

            switch (state) {
                case 0:
                case 2:
                    return -1f;
                case 3:
                    return progress.getProgressPercent() / 100f;
                default:
                    return 0f;
            }
        }).takeUntil(percent -> percent >= 1f);
    }

    /**
     * The upload UI stays visible only while the upload is unstarted, transcoding or running.
     */
    @Override
    public Observable<Boolean> showUploadState() {
        return attachmentState().map(state -> {
            return state != ItemUploadState.Complete &&
                    state != ItemUploadState.Error &&
                    state != ItemUploadState.Paused;
        });
    }

    /**
     * Cancel is offered only while transcoding or running.
     */
    @Override
    public Observable<Boolean> shouldShowCancel() {
        return attachmentState().map(state -> {
            if (state == ItemUploadState.Transcoding ||
                    state == ItemUploadState.Running) {
                return true;
            }

            return false;
        });
    }

    /**
     * Retry is offered after an error or a pause.
     */
    @Override
    public Observable<Boolean> shouldShowRetry() {
        return attachmentState().map(state -> {
            if (state == ItemUploadState.Error || state == ItemUploadState.Paused) {
                return true;
            }

            return false;
        });
    }

    /**
     * Stops the upload and then stores the message as cancelled. After that, attachmentProgress
     * returns the idle reporter for this message.
     */
    @Override
    public void cancelTapped() {
        cancelContentUpload();
        _convos.getConversation(getConversationId())
                .updateMessageState(getMessage().getUID(), Message.MESSAGE_STATE_CANCELLED, true, _storage);

        _mixpanel.track("Content Upload Cancelled").send();
    }

    /**
     * The message is stored as uploading before re-enqueueing. If the upload item has been
     * collected, only the state change and the retry metric happen.
     */
    @Override
    public void retryTapped() {
        _convos.getConversation(getConversationId())
                .updateMessageState(getMessage().getUID(), Message.MESSAGE_STATE_UPLOADING, true, _storage);
        WeakReference<AbstractUploadItem> ref = _fileUploadManager.getUploadItem(contentItem().getId());
        // The cast assumes that any item registered for content messages is a ContentUploadItem.
        ContentUploadItem uploadItem = ref != null ? (ContentUploadItem) ref.get() : null;
        trackUploadRetryMetric();

        if (uploadItem != null) {
            _fileUploadManager.enqueueUpload(uploadItem);
        }
    }

    /**
     * Returns null before attach().
     */
    @Override
    public ILinkContextViewModel linkContextViewModel() {
        return linkContext;
    }
}
