package com.fenterex.storage;

import android.graphics.Bitmap;

import com.google.common.base.Predicate;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.events.Promise;
import com.zenlafen.remix.Mixpanel;

import java.io.File;
import java.util.List;

import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.interfaces.IProgressUpdater;

/**
 * The app's own on-device storage: image loaders with their caches, the video, GIF, emoji and widget
 * screenshot caches, and the chats query behind suggested chats.
 */
public interface IClientStorage {
    KikVolleyImageLoader getContactImageLoader();

    KikVolleyImageLoader getContentImageLoader();

    boolean isEmojiCached(String imageUrl);

    void putEmojiInCache(String imageUrl, Bitmap image);

    Bitmap getCachedEmojiIfExists(String imageUrl);

    Promise<File> fetchGif(String url, IProgressUpdater progress, Mixpanel mixpanel);

    Promise<File> fetchVideo(ContentMessage message, IProgressUpdater progress, Mixpanel mixpanel);

    String getTempFilePathForVideoId(String videoId);

    void putVideoInCache(String videoId, String path);

    boolean isVideoCached(String videoId);

    File getLocalVideo(String videoId);

    boolean videoSafeToDelete(String path);

    Bitmap getCachedWidgetScreenshot(String messageId);

    void deleteWidgetScreenshot(String messageId);

    /**
     * Ids of the chats with activity within decayPeriodMs, most recent first, at most maxCount, that eligible
     * accepts.
     */
    List<String> queryForCurrentSuggestedChats(long decayPeriodMs, int maxCount, Predicate<String> eligible);
}
