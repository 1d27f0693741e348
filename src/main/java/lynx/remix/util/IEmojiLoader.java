/*
 * Contract for emoji loading and caching: a cache that can be checked, read and filled, a bitmap
 * lookup per emoji, and Rx observables announcing loaded, updated and removed emojis.
 */
package lynx.remix.util;

import android.graphics.Bitmap;

import java.util.List;

import lynx.remix.gifs.api.Emoji;

import rx.Observable;

public interface IEmojiLoader {
    void onEmojiLoaded(List<Emoji> emojList);
    Bitmap getBitmapFromEmoji(Emoji em);
    boolean isEmojiCached(Emoji em);
    boolean isEmojiCacheValid();
    List<Emoji> getEmojiCachedData();
    void cacheEmojis(List<Emoji> emojis);
    Observable<List<Emoji>> emojisLoadedEvent();
    Observable<Emoji> emojiUpdatedEvent();
    Observable<Emoji> emojiRemovedEvent();
}
