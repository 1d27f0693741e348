/*
 * Turns emoji into bitmaps and keeps the emoji list current. Custom emoji are fetched by URL into
 * client storage and read back through a shared in-memory bitmap cache. Plain emoji are drawn as
 * text with one shared Paint on KitKat and later, or copied from bundled drawables before it.
 * onEmojiLoaded filters a list down to what this device can render, publishes it, and starts
 * downloads whose outcome is reported on the updated and removed subjects. cacheEmojis and
 * getEmojiCachedData store the list as JSON in preferences, with a timestamp that
 * isEmojiCacheValid checks against a one-day window.
 */
package lynx.remix.util;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;

import com.android.volley.VolleyError;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.cache.SimpleLruBitmapCache;
import com.fenterex.cache.SimpleUrlRequest;
import com.fenterex.storage.IClientStorage;
import com.fenterex.util.ImageUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import kik.core.util.TimeUtils;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.gifs.api.CustomEmoji;
import lynx.remix.gifs.api.Emoji;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Emitter;
import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class EmojiLoader implements IEmojiLoader {

    /**
     * API level from which plain emoji are drawn as font text instead of from bundled drawables.
     */
    public static final int MIN_EMOJI_VERSIONCODE = Build.VERSION_CODES.KITKAT;

    /**
     * Guards the shared paint, whose text size drawEmojiText changes and then restores while
     * drawing.
     */
    private final Object lock = new Object();

    /**
     * Width and height in pixels requested when a custom emoji image is downloaded.
     */
    private final int imageSize = 256;
    private final int textSize = KikApplication.dipToPixels(30);
    private final int smallTextSize = KikApplication.dipToPixels(15);
    private final String emojiCacheKey = "EMOJI_CACHE";
    private final String timerCacheKey = "TIMER_CACHE";
    /**
     * Minimum measured text width for a plain emoji to count as renderable; it stays -1 until the
     * constructor computes it.
     */
    private int renderableWidthLimit = -1;

    private SharedPreferences preferences;
    private IClientStorage clientStorage;
    private SimpleLruBitmapCache bitmapCache;
    @Named("ContentImageLoader")
    private KikVolleyImageLoader imageLoader;
    private Resources resources;
    private Paint paint;

    /**
     * Side length in pixels of every bitmap drawn for a plain emoji, read from a dimension
     * resource.
     */
    private int emojiWidth;

    private final PublishSubject<List<Emoji>> emojisLoadedSubject = PublishSubject.create();
    private final PublishSubject<Emoji> emojiUpdatedSubject = PublishSubject.create();
    private final PublishSubject<Emoji> emojiRemovedSubject = PublishSubject.create();
    /**
     * Holds the in-flight custom emoji downloads, so the next onEmojiLoaded call can cancel them.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public EmojiLoader(KikVolleyImageLoader imageLoader, Resources resources, IClientStorage clientStorage,
                       ISharedPrefProvider preferenceProvider) {
        this.imageLoader = imageLoader;
        this.resources = resources;
        this.clientStorage = clientStorage;
        this.preferences = preferenceProvider.getSharedPrefsForName("kik.gifs");
        this.paint = new Paint();
        this.paint.setTextSize(textSize);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.bitmapCache = ImageUtil.getSharedInMemoryCache();
        this.emojiWidth = this.resources.getDimensionPixelSize(R.dimen.gif_emoji_width);
        // Must run after the paint gets its text size, because the limit is measured with that
        // paint.
        computeRenderableWidthLimit();
    }

    @Override
    public Bitmap getBitmapFromEmoji(Emoji emoji) {
        if (emoji == null) {
            return null;
        }

        // Every drawing call uses one Paint whose text size is switched temporarily, so concurrent
        // callers are serialized here.
        synchronized (lock) {
            if (emoji instanceof CustomEmoji) {
                // Only memory and client storage are checked, so this returns null until a
                // download started by onEmojiLoaded has stored the image.
                return loadCachedCustomEmoji(((CustomEmoji)emoji).getImage());
            } else if (Build.VERSION.SDK_INT >= MIN_EMOJI_VERSIONCODE) {
                return drawEmojiText(emoji.getCharacter());
            } else {
                return drawEmojiDrawable(emoji.getCharacter());
            }
        }
    }

    @Override
    @Nullable
    public List<Emoji> getEmojiCachedData() {
        String data = preferences.getString(emojiCacheKey, "");
        // An empty stored string yields null, whether nothing was ever written or a null list was
        // written; JSON that fails to parse also yields null.
        return !StringUtils.isNullOrEmpty(data) ? parseEmojis(data) : null;
    }

    @Override
    public void onEmojiLoaded(List<Emoji> emojis) {
        // Clearing unsubscribes from the previous batch, which cancels its pending image requests
        // before new ones start.
        subscriptions.clear();

        List<Emoji> renderableEmojis = new ArrayList<>();

        for (final Emoji emoji : emojis) {
            if (!isEmojiRenderable(emoji)) {
                continue;
            }

            renderableEmojis.add(emoji);
            // A custom emoji is fetched again when the saved list is older than a day or its image
            // is not in client storage. Success re-emits it on the updated subject, and failure
            // emits it on the removed subject.
            if (emoji.isCustom() && (!isEmojiCacheValid() || !clientStorage.isEmojiCached(
                    ((CustomEmoji)emoji).getImage()))) {
                subscriptions.add(loadCustomEmoji((CustomEmoji) emoji)
                        .subscribe(emojiUpdatedSubject::onNext,
                                err -> emojiRemovedSubject.onNext(emoji)));
            }
        }

        // Published right away with the filtered list, so subscribers see custom emoji before
        // their downloads finish.
        emojisLoadedSubject.onNext(renderableEmojis);
    }

    @Override
    public Observable<Emoji> emojiRemovedEvent() {
        return emojiRemovedSubject;
    }

    @Override
    public Observable<Emoji> emojiUpdatedEvent() {
        return emojiUpdatedSubject;
    }

    @Override
    public Observable<List<Emoji>> emojisLoadedEvent() {
        return emojisLoadedSubject;
    }

    @Override
    public boolean isEmojiCached(Emoji emoji) {
        String image;

        if (emoji == null) {
            return false;
        }

        if (emoji instanceof CustomEmoji) {
            image = ((CustomEmoji) emoji).getImage();
        } else {
            image = emoji.getCharacter();
        }

        // Checks only the in-memory cache, using the same key the drawing methods store under: the
        // image URL for custom emoji and the character for the rest.
        return bitmapCache != null && bitmapCache.getBitmap(image) != null;
    }

    @Override
    public boolean isEmojiCacheValid() {
        long cached = preferences.getLong(timerCacheKey, 0);
        long now = TimeUtils.getServerTimeMillis();
        // The stored time defaults to 0, so a list that was never saved is always stale. Example:
        // a list saved 23 hours ago passes and one saved 25 hours ago fails; because of the
        // absolute value, a stored time up to a day ahead of server time also passes.
        return Math.abs(cached - now) <= TimeUnit.DAYS.toMillis(1);
    }

    @Override
    public void cacheEmojis(List<Emoji> emojis) {
        preferences
                .edit()
                .putString(emojiCacheKey, serializeEmojis(emojis))
                .putLong(timerCacheKey, TimeUtils.getServerTimeMillis())
                .apply();
    }

    /**
     * A null list becomes the empty string, which getEmojiCachedData reads back as no data;
     * entries whose JSON is null are left out.
     */
    private String serializeEmojis(List<Emoji> emojis) {
        if (emojis == null) {
            return "";
        }

        JSONArray jsonArray = new JSONArray();
        for (Emoji emoji : emojis) {
            JSONObject json = emoji.toJSONObject();
            if (json != null) {
                jsonArray.put(json);
            }
        }
        return jsonArray.toString();
    }

    /**
     * Each entry needs key, value and search-term. An image-url field makes it a CustomEmoji whose
     * kik-sponsored flag defaults to false. Any malformed entry makes the whole result null rather
     * than a partial list.
     */
    private List<Emoji> parseEmojis(String data) {
        List<Emoji> emojis = new ArrayList<>();

        try {
            JSONArray emojiArray = new JSONArray(data);
            Emoji emoji;

            for (int i=0; i < emojiArray.length(); i++) {
                JSONObject emojiData = emojiArray.getJSONObject(i);
                String key = emojiData.getString("key");
                String value = emojiData.getString("value");
                String searchTerm = emojiData.getString("search-term");

                if (emojiData.has("image-url")) {
                    String imageUrl = emojiData.getString("image-url");
                    boolean sponsored = emojiData.optBoolean("kik-sponsored");
                    emoji = new CustomEmoji(key, value, searchTerm, imageUrl, sponsored);
                } else {
                    emoji = new Emoji(key, value, searchTerm);
                }

                emojis.add(emoji);
            }

            return emojis;
        } catch (JSONException e) {
            LogUtils.logDebug(e);
            return null;
        }
    }

    /**
     * Wraps one image request in an Observable that emits the emoji after its bitmap has been
     * saved to client storage; unsubscribing cancels the request.
     */
    private Observable<Emoji> loadCustomEmoji(CustomEmoji customEmoji) {
        final String imageUrl = customEmoji.getImage();
        SimpleUrlRequest loadUrl = SimpleUrlRequest.getSimpleUrlRequest(imageUrl, imageSize, imageSize);

        return Observable.create(emitter -> emitter.setCancellation(imageLoader.get(loadUrl, new KikVolleyImageLoader.ImageListener() {
            @Override
            public void onResponse(KikVolleyImageLoader.ImageContainer response, boolean isImmediate) {
                Bitmap image = response.getBitmap();
                if (image != null) {
                    clientStorage.putEmojiInCache(imageUrl, image);
                    emitter.onNext(customEmoji);
                    emitter.onCompleted();
                } else if (!isImmediate) {
                    emitter.onError(new IllegalStateException("No bitmap returned for emoji " + customEmoji.toString()));
                }
            }

            @Override
            public void onErrorResponse(VolleyError e) {
                emitter.onError(e);
            }
        })::cancelRequest), Emitter.BackpressureMode.NONE);
    }

    // Approximate limit under which all emojis can be safely rendered
    private void computeRenderableWidthLimit() {
        String faceWithTears = "\uD83D\uDE02";
        String red = "\u2764\uFE0F";
        String smile = "\uD83D\uDE04";
        String poop = "\uD83D\uDCA9";
        List<String> emojis = Arrays.asList(faceWithTears, red, smile, poop);
        // Averages the widths of four sample emoji at the normal text size and keeps 80% of that
        // average. Example: widths of 40, 38, 42 and 40 pixels average 40, which gives a limit of
        // 32.
        float averageMeasureLimit = 0;

        for (String e : emojis) {
            averageMeasureLimit += this.paint.measureText(e);
        }

        averageMeasureLimit /= emojis.size();
        this.renderableWidthLimit = (int)(0.80 * averageMeasureLimit);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean isEmojiRenderable(Emoji emoji) {
        if (emoji instanceof CustomEmoji) {
            return true;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Before KitKat, only characters with a bundled drawable pass, and drawEmojiDrawable
            // relies on that.
            return getEmojiResourceId(emoji.getCharacter()) != 0;
        } else if (this.renderableWidthLimit < 0) {
            LogUtils.throwOrSilent(new Throwable(
                    "emojiCanBeRendered was called before calling setRenderableEmojiLimit"));
            return false;
        }

        // A plain emoji counts as renderable only when it measures at least the limit, so
        // characters the font draws narrower are dropped from the list.
        return this.paint.measureText(emoji.getCharacter()) >= this.renderableWidthLimit;
    }

    private Bitmap drawEmojiText(String character) {
        Bitmap emojiBitmap = this.bitmapCache.getBitmap(character);
        if (emojiBitmap == null) {
            emojiBitmap = Bitmap.createBitmap(this.emojiWidth, this.emojiWidth, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(emojiBitmap);
            int xPos = (canvas.getWidth() / 2);
            canvas.drawColor(0);

            // Text wider than one and a half bitmap widths is drawn at the smaller size. The
            // normal size is restored afterwards so later measuring and drawing use it.
            if (this.paint.measureText(character) > this.emojiWidth * 1.5f) {
                this.paint.setTextSize(this.smallTextSize);
                // Centers the text vertically: ascent is negative, so subtracting half of descent
                // plus ascent moves the baseline down. Example: a 100 pixel bitmap with ascent -28
                // and descent 7 gives 50 + 10.5, truncated to 60.
                int yPos = (int) ((canvas.getHeight() / 2) - ((this.paint.descent() + this.paint.ascent()) / 2)) ;
                canvas.drawText(character, xPos, yPos, this.paint);
                this.paint.setTextSize(this.textSize);
            } else {
                int yPos = (int) ((canvas.getHeight() / 2) - ((this.paint.descent() + this.paint.ascent()) / 2)) ;
                canvas.drawText(character, xPos, yPos, this.paint);
            }
            // Stored under the character, so later calls and isEmojiCached find this bitmap.
            this.bitmapCache.putBitmap(character, emojiBitmap);
        }
        return emojiBitmap;
    }

    private Bitmap drawEmojiDrawable(String character) {
        Bitmap emojiBitmap = this.bitmapCache.getBitmap(character);
        if (emojiBitmap == null) {
            emojiBitmap = Bitmap.createBitmap(this.emojiWidth, this.emojiWidth, Bitmap.Config.ARGB_8888);
            Drawable emojiDrawable = this.resources.getDrawable(getEmojiResourceId(character));
            Canvas canvas = new Canvas(emojiBitmap);

            canvas.drawColor(0);
            // Leaves a transparent margin of 5 pixels on every side of the drawable.
            emojiDrawable.setBounds(5, 5, this.emojiWidth - 5, this.emojiWidth - 5);
            emojiDrawable.draw(canvas);
            this.bitmapCache.putBitmap(character, emojiBitmap);
        }
        return emojiBitmap;
    }

    /**
     * Looks in the in-memory cache first, then in client storage, copying a storage hit into
     * memory; returns null when neither has the image.
     */
    private Bitmap loadCachedCustomEmoji(String image) {
        Bitmap emojiBitmap = this.bitmapCache.getBitmap(image);
        if (emojiBitmap == null) {
            emojiBitmap = this.clientStorage.getCachedEmojiIfExists(image);
            if (emojiBitmap != null) {
                this.bitmapCache.putBitmap(image, emojiBitmap);
            }
        }
        return emojiBitmap;
    }

    private int getEmojiResourceId(String character) {
        // Only a two-char string, such as a single surrogate pair, can map to a drawable; anything
        // else returns 0, which means no resource.
        if (character.length() != 2) {
            return 0;
        }

        // Names the drawable after the code point in lowercase hex; for example, a pair encoding
        // U+1F600 gives emoji_u1f600. The one sequence compared on the next line maps to
        // emoji_heart instead.
        String unicodeName = "emoji_u" + Integer.toString(Character.toCodePoint(character.charAt(0), character.charAt(1)), 16);
        String heartName = character.equals("\u2764\uFE0F") ? "emoji_heart" : unicodeName;

        // getIdentifier returns 0 when no drawable has that name.
        return this.resources.getIdentifier(heartName, "drawable", "lynx.remix");
    }
}
