package kik.core.datatypes.messageExtensions;

import com.fenterex.contentlink.model.attachments.ContentUri;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kik.core.datatypes.KikImage;
import kik.core.util.Size;

/**
 * A content message (a card, photo, video, GIF, sticker or link preview) sent by an app: its id,
 * the sending app's id, its named strings ("title", "text", "file-url", "app-name", ...), extras,
 * named images ("preview", "icon", ...), the links to open it with, and the state of its file.
 */
public class ContentMessage extends MessageAttachment {

    public static final String APP_ID_GIF = "com.fenterex.ext.gif";
    public static final String APP_ID_CARDS = "com.fenterex.cards";
    static final String APP_ID_CAMERA = "com.fenterex.ext.camera";
    static final String APP_ID_GALLERY = "com.fenterex.ext.gallery";
    static final String APP_ID_VIDEO_CAMERA = "com.fenterex.ext.video-camera";
    static final String APP_ID_VIDEO_GALLERY = "com.fenterex.ext.video-gallery";

    public enum ContentFileState {
        None,
        Uploading,
        Downloading,
        Complete,
        Error
    }

    /**
     * The encodings a video link may have; the string is its content-file-type on the wire.
     */
    public enum ContentLinkFileType {
        WebM("webm"),
        TinyWebM("tinywebm"),
        NanoWebM("nanowebm"),
        MP4("mp4"),
        TinyMP4("tinymp4"),
        NanoMP4("nanomp4"),
        GIF("gif");

        private final String _value;

        ContentLinkFileType(String value) {
            _value = value;
        }

        public String getStringValue() {
            return _value;
        }
    }

    /**
     * How the sender asks the message to be laid out.
     */
    public enum ContentLayout {
        CONTENT_LAYOUT_DEFAULT("default"),
        CONTENT_LAYOUT_ARTICLE("article"),
        CONTENT_LAYOUT_PHOTO("photo"),
        CONTENT_LAYOUT_OVERLAY("overlay");

        private final String _layout;

        ContentLayout(String layout) {
            _layout = layout;
        }

        public String layoutString() {
            return _layout;
        }

        /**
         * The layout named by the string; the default layout for an unknown or null name.
         */
        public static ContentLayout fromString(String layout) {
            for (ContentLayout l : values()) {
                if (l._layout.equals(layout)) {
                    return l;
                }
            }
            return CONTENT_LAYOUT_DEFAULT;
        }
    }

    /**
     * The action a link offers in its context (play button, or a text button).
     */
    public static class ContextualLinkAction {

        public enum ActionType {
            ACTION_TYPE_UNKNOWN("unknown"),
            ACTION_TYPE_PLAY("play"),
            ACTION_TYPE_TEXT("text");

            private final String _value;

            ActionType(String value) {
                _value = value;
            }

            public String getStringValue() {
                return _value;
            }

            public static ActionType fromString(String value) {
                for (ActionType t : values()) {
                    if (t._value.equals(value)) {
                        return t;
                    }
                }
                return ACTION_TYPE_UNKNOWN;
            }
        }

        private final ActionType _actionType;
        private final String _actionText;

        public ContextualLinkAction(ActionType actionType, String actionText) {
            _actionType = actionType == null ? ActionType.ACTION_TYPE_UNKNOWN : actionType;
            _actionText = actionText;
        }

        public ActionType getActionType() {
            return _actionType;
        }

        public String getActionText() {
            return _actionText;
        }
    }

    private String _id;
    private final String _appId;
    private final Map<String, String> _strings = new HashMap<String, String>();
    private final Map<String, String> _extras = new HashMap<String, String>();
    private final Map<String, KikImage> _images = new LinkedHashMap<String, KikImage>();
    private final List<ContentUri> _contentUris = new ArrayList<ContentUri>();
    private ContentLayout _layoutHint = ContentLayout.CONTENT_LAYOUT_DEFAULT;
    private ContextualLinkAction _linkContext = new ContextualLinkAction(ContextualLinkAction.ActionType.ACTION_TYPE_UNKNOWN, null);
    private boolean _disallowSave;
    private boolean _disallowForward;
    private ContentFileState _fileState = ContentFileState.None;
    private long _fileSize = -1;
    private File _associatedFile;
    private String _uniqueSelectionId;

    public ContentMessage(String id, String appId) {
        super(true, true, FLAGS_RECEIPT_PUSH_QOS);
        _id = id;
        _appId = appId;
    }

    /**
     * A content message with a new random id.
     */
    public ContentMessage(String appId) {
        this(UUID.randomUUID().toString(), appId);
    }

    /**
     * A copy of the other message, to be sent again.
     *
     * @param newId give the copy its own new id (a copy sent as a new message)
     */
    public ContentMessage(ContentMessage other, boolean newId) {
        this(newId ? UUID.randomUUID().toString() : other._id, other._appId);
        _strings.putAll(other._strings);
        _extras.putAll(other._extras);
        _images.putAll(other._images);
        _contentUris.addAll(other._contentUris);
        _layoutHint = other._layoutHint;
        _linkContext = other._linkContext;
        _disallowSave = other._disallowSave;
        _disallowForward = other._disallowForward;
        _fileSize = other._fileSize;
        _associatedFile = other._associatedFile;
        _uniqueSelectionId = other._uniqueSelectionId;
    }

    /**
     * True for the apps whose content this client can open itself.
     */
    public static boolean isAppIdSupported(String appId) {
        return AppIdUtil.isInternalApplication(appId) || APP_ID_CARDS.equals(appId);
    }

    public String getId() {
        return _id;
    }

    public String getAppId() {
        return _appId;
    }

    public boolean isGif() {
        return APP_ID_GIF.equals(_appId);
    }

    /**
     * A video: sent from the video camera or gallery, a gif (sent as a video), or content with a video link.
     */
    public boolean isVideo() {
        return APP_ID_VIDEO_CAMERA.equals(_appId) || APP_ID_VIDEO_GALLERY.equals(_appId) || isGif()
                || hasUriOfType("video");
    }

    /**
     * Gifs play by themselves, without controls.
     */
    public boolean isAutoplayVideo() {
        return isGif();
    }

    /**
     * Gifs start again when they end.
     */
    public boolean isLoopingVideo() {
        return isGif();
    }

    /**
     * Photos from the camera or the gallery are sent with the hashes of their file.
     */
    public boolean requiresHashes() {
        return APP_ID_CAMERA.equals(_appId) || APP_ID_GALLERY.equals(_appId);
    }

    /**
     * No hash of the scaled image yet (a forwarded photo, whose file is not on this device).
     */
    public boolean missingScaledHashes() {
        String hash = getString("file-sha1-scaled");
        return hash == null || hash.isEmpty();
    }

    /**
     * The path of the file whose hash is sent, or null when the message has no file here.
     */
    public String getOriginalFileUrlForHashing() {
        return _associatedFile != null ? _associatedFile.getPath() : null;
    }

    // ---- strings, extras, images

    public String getString(String key) {
        return _strings.get(key);
    }

    public void putString(String key, String value) {
        if (value == null) {
            _strings.remove(key);
        }
        else {
            _strings.put(key, value);
        }
    }

    public Map<String, String> getStrings() {
        return Collections.unmodifiableMap(_strings);
    }

    public String getTitle() {
        return getString("title");
    }

    public String getText() {
        return getString("text");
    }

    public String getExtra(String key) {
        return _extras.get(key);
    }

    public void putExtra(String key, String value) {
        _extras.put(key, value);
    }

    public Map<String, String> getExtras() {
        return Collections.unmodifiableMap(_extras);
    }

    public KikImage getImage(String name) {
        return _images.get(name);
    }

    public void putImage(String name, KikImage image) {
        _images.put(name, image);
    }

    public Map<String, KikImage> getImages() {
        return _images;
    }

    // ---- links

    public void addContentUri(ContentUri uri) {
        _contentUris.add(uri);
    }

    public List<ContentUri> getContentUris() {
        return Collections.unmodifiableList(_contentUris);
    }

    public boolean hasUriOfType(String type) {
        return findUri(type, null) != null;
    }

    private ContentUri findUri(String type, String fileType) {
        for (ContentUri uri : _contentUris) {
            if (uri != null && type.equals(uri.getType())
                    && (fileType == null || fileType.equals(uri.getContentFileType()))) {
                return uri;
            }
        }
        return null;
    }

    /**
     * The image's url: the image link, else the file url.
     */
    public String getContentImageUrl() {
        ContentUri uri = findUri("image", null);
        return uri != null ? uri.getUrl() : getString("file-url");
    }

    /**
     * The first video link's url, or null.
     */
    public String getContentVideoUrl() {
        ContentUri uri = findUri("video", null);
        return uri != null ? uri.getUrl() : null;
    }

    /**
     * The url of the video link in this encoding, else of the first video link.
     */
    public String getContentVideoUrl(ContentLinkFileType fileType) {
        ContentUri uri = fileType == null ? null : findUri("video", fileType.getStringValue());
        return uri != null ? uri.getUrl() : getContentVideoUrl();
    }

    public boolean doesHaveVideoContentLinkOfType(ContentLinkFileType fileType) {
        return fileType != null && findUri("video", fileType.getStringValue()) != null;
    }

    /**
     * The links to open the content with (no media type) for the platform, for any platform, and
     * for cards, in that order, each group by priority.
     */
    public List<ContentUri> getPlatformAndGenericAndCardUris(String platform) {
        List<ContentUri> result = new ArrayList<ContentUri>();
        result.addAll(externalUris(platform));
        result.addAll(externalUris(null));
        result.addAll(externalUris("cards"));
        return result;
    }

    /**
     * The urls of the links for the platform and then of those for any platform, each group by
     * priority.
     */
    public List<String> getSortedContentUris(String platform) {
        List<String> result = new ArrayList<String>();
        for (ContentUri uri : externalUris(platform)) {
            result.add(uri.getUrl());
        }
        for (ContentUri uri : externalUris(null)) {
            result.add(uri.getUrl());
        }
        return result;
    }

    private List<ContentUri> externalUris(String platform) {
        List<ContentUri> result = new ArrayList<ContentUri>();
        for (ContentUri uri : _contentUris) {
            if (uri == null || uri.getType() != null || uri.getUrl() == null) {
                continue;
            }
            if (platform == null ? uri.getPlatform() == null : platform.equals(uri.getPlatform())) {
                result.add(uri);
            }
        }
        Collections.sort(result, new Comparator<ContentUri>() {
            @Override
            public int compare(ContentUri a, ContentUri b) {
                return Integer.compare(priority(a), priority(b));
            }
        });
        return result;
    }

    /**
     * A link's priority: smaller first; links without one last.
     */
    private static int priority(ContentUri uri) {
        try {
            return uri.getPriority() == null ? Integer.MAX_VALUE : Integer.parseInt(uri.getPriority().trim());
        }
        catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    // ---- layout and permissions

    public ContentLayout getLayoutHint() {
        return _layoutHint;
    }

    public void setLayoutHint(ContentLayout layoutHint) {
        _layoutHint = layoutHint == null ? ContentLayout.CONTENT_LAYOUT_DEFAULT : layoutHint;
    }

    public ContextualLinkAction getLinkContext() {
        return _linkContext;
    }

    public void setLinkContext(ContextualLinkAction linkContext) {
        _linkContext = linkContext == null
                ? new ContextualLinkAction(ContextualLinkAction.ActionType.ACTION_TYPE_UNKNOWN, null) : linkContext;
    }

    public boolean getSaveDisallowed() {
        return _disallowSave;
    }

    public void setSaveDisallowed(boolean disallowed) {
        _disallowSave = disallowed;
    }

    public boolean allowForward() {
        return !_disallowForward;
    }

    public void setForwardDisallowed(boolean disallowed) {
        _disallowForward = disallowed;
    }

    /**
     * A web widget is content shown as a live web page in the bubble.
     */
    public boolean isWebWidgetMessage() {
        return getWebWidgetUrl() != null;
    }

    public String getWebWidgetUrl() {
        return getExtra("web-widget-url");
    }

    /**
     * The size the web widget asks for, or null if it asks none.
     */
    public Size getWebWidgetRequestedSize() {
        try {
            String w = getExtra("web-widget-width");
            String h = getExtra("web-widget-height");
            return w == null || h == null ? null : new Size(Integer.parseInt(w), Integer.parseInt(h));
        }
        catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- the file

    public ContentFileState getFileState() {
        return _fileState;
    }

    public void setFileState(ContentFileState state) {
        _fileState = state;
    }

    /**
     * The file's size in bytes, -1 when unknown.
     */
    public long getFileSize() {
        return _fileSize;
    }

    public void setFileSize(long size) {
        _fileSize = size;
    }

    public File getAssociatedFile() {
        return _associatedFile;
    }

    public void setAssociatedFile(File file) {
        _associatedFile = file;
    }

    public String getUniqueSelectionId() {
        return _uniqueSelectionId;
    }

    public void setUniqueSelectionId(String id) {
        _uniqueSelectionId = id;
    }
}
