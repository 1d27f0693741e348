package lynx.remix.util;

import com.fenterex.cards.web.kik.KikContentMessageParcelable;
import com.fenterex.contentlink.model.attachments.ContentUri;

import kik.core.datatypes.messageExtensions.AppIdUtil;
import kik.core.datatypes.messageExtensions.ContentMessage;

/**
 * Static helpers over content messages: their app's name, the labels sent with metrics events,
 * and whether the media viewer can show them.
 */
public class ContentMessageUtils {

    private static final String APP_ID_CAMERA = "com.fenterex.ext.camera";
    private static final String APP_ID_GALLERY = "com.fenterex.ext.gallery";
    private static final String APP_ID_VIDEO_GALLERY = "com.fenterex.ext.video-gallery";
    private static final String APP_ID_VIDEO_CAMERA = "com.fenterex.ext.video-camera";

    private ContentMessageUtils() {
        // static class
    }

    /**
     * The message that a parcelable carries, or null for a null parcelable.
     */
    public static ContentMessage fromParcelable(KikContentMessageParcelable parcelable) {
        return parcelable == null ? null : parcelable.toContentMessage();
    }

    /**
     * The sending app's name as the message states it ("app-name"), or null.
     */
    public static String getAppName(ContentMessage contentMessage) {
        return contentMessage == null ? null : contentMessage.getString("app-name");
    }

    /**
     * The built-in photo and video apps map to readable labels; any other app is sent by its id.
     */
    public static String getMixpanelMessageType(ContentMessage contentMessage) {
        String appId = contentMessage.getAppId();
        if (appId == null) {
            return null;
        }
        switch (appId) {
            case APP_ID_CAMERA:
                return "Camera";
            case APP_ID_GALLERY:
                return "Gallery";
            case APP_ID_VIDEO_GALLERY:
                return "Video Gallery";
            case APP_ID_VIDEO_CAMERA:
                return "Video Camera";
            default:
                return appId;
        }
    }

    /**
     * For a card, the url of its first cards link; null for other content.
     */
    public static String getMixpanelCardUrl(ContentMessage contentMessage) {
        if (!ContentMessage.APP_ID_CARDS.equals(contentMessage.getAppId())) {
            return null;
        }
        for (ContentUri uri : contentMessage.getContentUris()) {
            if (uri != null && "cards".equals(uri.getPlatform()) && uri.getUrl() != null) {
                return uri.getUrl();
            }
        }
        return null;
    }

    /**
     * Photos and videos of the built-in apps (not GIFs) that have an image or video to show.
     */
    public static boolean canDisplayInMediaViewer(ContentMessage contentMessage) {
        if (contentMessage == null) {
            return false;
        }
        String appId = contentMessage.getAppId();
        if (!AppIdUtil.isInternalApplication(appId) || contentMessage.isGif()) {
            return false;
        }
        return contentMessage.getContentImageUrl() != null || contentMessage.getContentVideoUrl() != null;
    }
}
