/*
 * Fetches GIF searches, trending GIFs, featured sets and the emoji list over HTTP, and keeps the
 * user's favourite GIFs as a JSON array in shared preferences. Each request joins the configured
 * base URL with a path and runs on one background thread. It then settles a Promise with the
 * parsed result or the error. Search and trending results are marked favourite by looking up their
 * ids in the stored list. favouriteGif and unfavouriteGif rewrite that list and announce each
 * change on one of two subjects.
 */
package lynx.remix.gifs.api;

import android.content.SharedPreferences;

import com.fenterex.events.Promise;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lynx.remix.config.IConfigurations;
import lynx.remix.config.StringConfiguration;
import lynx.remix.gifs.GifConsts;
import lynx.remix.util.ISharedPrefProvider;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The GIF search of the media tray: searches, trending GIFs, featured sets and the emoji list come
 * from the GIF API, whose address is the "gif-api-url" setting; the user's favourite GIFs are kept
 * on the device. Requests run off the main thread and time out after GifConsts.API_PROVIDER_TIMEOUT.
 *
 * The API answers JSON: {"results": [gif, ...], "next": "..."} for search and trending,
 * {"sets": [{"id", "name", "search_term", "sponsored", "cover": gif}]} for featured sets and
 * {"emoji": [{"key", "value", "search-term", "image-url"?, "kik-sponsored"?}]} for emoji, where a gif
 * is {"id", "sponsored", "media": {"tinywebm": {"url", "dims": [w, h]}, "nanowebm": ..., "tinymp4": ...}}.
 */
public class GifApiProvider {
    /**
     * Key of the setting that baseUrl reads.
     */
    public static final String CONFIG_API_URL = "gif-api-url";
    static final String DEFAULT_API_URL = "http://127.0.0.1:8089/gifs/v1/";
    /**
     * Preferences key under which the favourites array is stored as a string.
     */
    static final String FAVOURITES_KEY = "lynx.remix.gifs.favourites";

    private final ISharedPrefProvider sharedPrefProvider;
    private final IConfigurations configurations;
    /**
     * One thread, so requests run one at a time in the order they were made.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final PublishSubject<GifResponseData> favouritedSubject = PublishSubject.create();
    private final PublishSubject<Integer> unfavouritedIndexSubject = PublishSubject.create();

    public GifApiProvider(ISharedPrefProvider sharedPrefProvider, IConfigurations configurations) {
        this.sharedPrefProvider = sharedPrefProvider;
        this.configurations = configurations;
        // Registers the setting here so that the getConfiguration call in baseUrl finds it.
        configurations.addConfiguration(new StringConfiguration(CONFIG_API_URL, DEFAULT_API_URL,
                new String[]{DEFAULT_API_URL}, null, true, sharedPrefProvider));
    }

    public Promise<GifApiResponse> search(final String query, final int limit) {
        // The query and locale are URL-encoded, and a null query becomes an empty value; for
        // example "cat dog" is sent as "cat+dog". limit is appended as it is.
        return request("search?q=" + encode(query) + "&limit=" + limit + "&locale=" + encode(Locale.getDefault().toString()),
                new Parser<GifApiResponse>() {
                    @Override
                    public GifApiResponse parse(JSONObject json) {
                        return parseResults(json);
                    }
                });
    }

    public Promise<GifApiResponse> trending(int limit) {
        return request("trending?limit=" + limit, new Parser<GifApiResponse>() {
            @Override
            public GifApiResponse parse(JSONObject json) {
                return parseResults(json);
            }
        });
    }

    public Promise<List<GifSet>> featuredSets() {
        return request("featured_sets", new Parser<List<GifSet>>() {
            @Override
            public List<GifSet> parse(JSONObject json) {
                List<GifSet> sets = new ArrayList<>();
                // A missing "sets" array gives an empty list, and entries that are not objects are
                // skipped.
                JSONArray array = json.optJSONArray("sets");
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject set = array.optJSONObject(i);
                    if (set != null) {
                        sets.add(GifSet.fromJson(set));
                    }
                }
                return sets;
            }
        });
    }

    public Promise<List<Emoji>> emoji(Locale locale) {
        return request("emoji?locale=" + encode(locale.toString()), new Parser<List<Emoji>>() {
            @Override
            public List<Emoji> parse(JSONObject json) throws JSONException {
                List<Emoji> emojis = new ArrayList<>();
                JSONArray array = json.optJSONArray("emoji");
                for (int i = 0; array != null && i < array.length(); i++) {
                    // Parsing is strict here: an entry that is not an object, or one lacking key,
                    // value or search-term, throws JSONException, which fails the whole promise.
                    JSONObject e = array.getJSONObject(i);
                    String key = e.getString("key");
                    String value = e.getString("value");
                    String searchTerm = e.getString("search-term");
                    if (e.has("image-url")) {
                        // Only entries with image-url become CustomEmoji; a missing kik-sponsored
                        // reads as false.
                        emojis.add(new CustomEmoji(key, value, searchTerm, e.getString("image-url"), e.optBoolean("kik-sponsored")));
                    } else {
                        emojis.add(new Emoji(key, value, searchTerm));
                    }
                }
                return emojis;
            }
        });
    }

    /** Tells the API that the GIF was sent, so that its ranking learns from it. */
    public void callback(String gifId, String query, Locale locale, String source, int memberCount) {
        // The returned promise is not kept, so callers see neither the answer nor a failure.
        request("registershare?id=" + encode(gifId) + "&q=" + encode(query) + "&locale=" + encode(locale.toString())
                + "&source=" + encode(source) + "&members=" + memberCount, new Parser<Object>() {
            @Override
            public Object parse(JSONObject json) {
                return json;
            }
        });
    }

    // ---- favourites, kept on the device, newest first ----

    public Promise<List<GifResponseData>> getFavourites() {
        Promise<List<GifResponseData>> promise = new Promise<>();
        // Resolved before it is returned, with the list read on the calling thread.
        promise.resolve(loadFavourites());
        return promise;
    }

    /** Emits each GIF made a favourite. */
    public Observable<GifResponseData> getGifFavouritedSubject() {
        return favouritedSubject;
    }

    /** Emits the place in the favourites list of each GIF that stopped being one. */
    public Observable<Integer> getGifIndexUnfavouritedSubject() {
        return unfavouritedIndexSubject;
    }

    /**
     * Synchronized together with unfavouriteGif so that their load-modify-save cycles on the
     * stored list do not interleave.
     */
    public synchronized void favouriteGif(GifResponseData gif) {
        List<GifResponseData> favourites = loadFavourites();
        // A GIF whose id is already stored is left alone, and no event is emitted.
        if (indexOf(favourites, gif.getId()) >= 0) {
            return;
        }
        gif.setFavourite(true);
        // Inserted at index 0 to keep the list newest first.
        favourites.add(0, gif);
        saveFavourites(favourites);
        favouritedSubject.onNext(gif);
    }

    public synchronized void unfavouriteGif(GifResponseData gif) {
        List<GifResponseData> favourites = loadFavourites();
        int index = indexOf(favourites, gif.getId());
        // The flag is cleared even when the GIF was not stored.
        gif.setFavourite(false);
        if (index < 0) {
            return;
        }
        favourites.remove(index);
        saveFavourites(favourites);
        // Emits the position before removal; for example, unfavouriting B in [A, B, C] emits 1.
        unfavouritedIndexSubject.onNext(index);
    }

    /**
     * Linear scan comparing ids with equals; returns -1 when the id is absent.
     */
    private static int indexOf(List<GifResponseData> gifs, String id) {
        for (int i = 0; i < gifs.size(); i++) {
            if (gifs.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    private SharedPreferences prefs() {
        return sharedPrefProvider.getDefaultSharedPrefs();
    }

    private List<GifResponseData> loadFavourites() {
        List<GifResponseData> favourites = new ArrayList<>();
        try {
            // The "[]" default makes a first use parse as an empty list.
            JSONArray array = new JSONArray(prefs().getString(FAVOURITES_KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                // Entries that fromJson cannot read are skipped; every stored entry is marked
                // favourite.
                GifResponseData gif = GifResponseData.fromJson(array.getJSONObject(i));
                if (gif != null) {
                    gif.setFavourite(true);
                    favourites.add(gif);
                }
            }
        } catch (JSONException e) {
            // an unreadable list counts as empty
        }
        return favourites;
    }

    private void saveFavourites(List<GifResponseData> favourites) {
        JSONArray array = new JSONArray();
        for (GifResponseData gif : favourites) {
            try {
                // A GIF whose toJson throws is left out of the saved list.
                array.put(gif.toJson());
            } catch (JSONException ignored) {
            }
        }
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // the next loadFavourites sees the new list.
        prefs().edit().putString(FAVOURITES_KEY, array.toString()).apply();
    }

    // ---- requests ----

    private interface Parser<T> {
        T parse(JSONObject json) throws JSONException;
    }

    private GifApiResponse parseResults(JSONObject json) {
        // Loaded once per response and shared by every result's lookup.
        List<GifResponseData> favourites = loadFavourites();
        List<GifResponseData> results = new ArrayList<>();
        JSONArray array = json.optJSONArray("results");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            GifResponseData gif = item == null ? null : GifResponseData.fromJson(item);
            if (gif != null) {
                gif.setFavourite(indexOf(favourites, gif.getId()) >= 0);
                results.add(gif);
            }
        }
        // The "next" cursor is null when the answer has none.
        return new GifApiResponse(results, json.optString("next", null));
    }

    String baseUrl() {
        Object value = configurations.getConfiguration(CONFIG_API_URL).getValue();
        // A null setting falls back to the default address.
        String url = value == null ? DEFAULT_API_URL : value.toString();
        // Adds a trailing slash so that the path joins cleanly; a value ending in "v1" becomes
        // "v1/" before "search?…" is appended.
        return url.endsWith("/") ? url : url + "/";
    }

    private <T> Promise<T> request(final String path, final Parser<T> parser) {
        final Promise<T> promise = new Promise<>();
        // The address is fixed on the calling thread, so a settings change affects only later
        // requests.
        final String address = baseUrl() + path;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(address).openConnection();
                    connection.setConnectTimeout(GifConsts.API_PROVIDER_TIMEOUT);
                    connection.setReadTimeout(GifConsts.API_PROVIDER_TIMEOUT);
                    // getResponseCode sends the request; any status other than 200 becomes an
                    // IOException and fails the promise.
                    int status = connection.getResponseCode();
                    if (status != HttpURLConnection.HTTP_OK) {
                        throw new IOException("GIF API answered " + status + " for " + path);
                    }
                    promise.resolve(parser.parse(new JSONObject(read(connection.getInputStream()))));
                } catch (IOException | JSONException | RuntimeException e) {
                    promise.fail(e);
                } finally {
                    // Disconnects after both success and failure.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
        return promise;
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Reads until read returns 0 or -1.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // The body is decoded as UTF-8 whatever charset the response declares.
            return out.toString("UTF-8");
        } finally {
            // The stream is closed even if reading throws.
            in.close();
        }
    }

    private static String encode(String value) {
        try {
            // A null value is sent as an empty parameter rather than the word "null".
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return "";
        }
    }
}
