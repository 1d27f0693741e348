/*
 * Exercises GifApiProvider against a local GIF server that is started on a free port before each
 * test and closed after it. Each test builds a provider whose API address comes from a single
 * string configuration, makes search or trending requests, and polls the returned promises until
 * they finish. Favourites are kept in test preferences. A GIF favourited through the provider
 * therefore shows as flagged in later search results and in getFavourites, and each removal is
 * reported through a subject that carries the removed position.
 */
package lynx.remix.gifs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterex.events.Promise;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import gifserver.GifServer;
import lynx.remix.config.KikConfigurations;
import lynx.remix.config.StringConfiguration;
import lynx.remix.gifs.api.GifApiProvider;
import lynx.remix.gifs.api.GifApiResponse;
import lynx.remix.gifs.api.GifResponseData;
import lynx.remix.util.TestPrefs;

/** GIF search against the GIF API replacement on loopback, and the favourites kept on the device. */
@RunWith(RobolectricTestRunner.class)
public class GifApiProviderTest {
    private GifServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 asks for any free port, so tests must take the address from getApiUrl rather than
        // build it themselves.
        server = GifServer.start(0);
    }

    @After
    public void tearDown() {
        // Closing after every test frees the port and discards the share count, so each test
        // starts against a fresh server.
        server.close();
    }

    private GifApiProvider provider(String apiUrl) {
        KikConfigurations configurations = new KikConfigurations();
        // The API address is the only configuration registered; the other constructor arguments
        // are passed as null or false.
        configurations.addConfiguration(new StringConfiguration(GifApiProvider.CONFIG_API_URL, apiUrl, null, null, false, null));
        return new GifApiProvider(new TestPrefs(), configurations);
    }

    /**
     * Polls up to 100 times at 50 ms, about five seconds, then returns the promise whether or not
     * it finished, so a timeout surfaces in the caller's assertions rather than here.
     */
    private static <T> Promise<T> await(Promise<T> promise) throws InterruptedException {
        for (int i = 0; i < 100 && !promise.isDone(); i++) {
            Thread.sleep(50);
        }
        return promise;
    }

    @Test
    public void searchFindsGifsByTagAndMarksFavourites() throws Exception {
        GifApiProvider provider = provider(server.getApiUrl());
        List<GifResponseData> cats = await(provider.search("cat", 50)).getResult().getResults();
        assertEquals(2, cats.size());
        GifResponseData first = cats.get(0);
        assertFalse(first.isFavourite());
        // The x of the TinyWebM rendition's expected size must come back as 220 from the served
        // data.
        assertEquals(220, first.getGifDataOfType(GifResponseData.MediaType.TinyWebM).getExpectedSize().x);

        provider.favouriteGif(first);
        // A fresh search must report the favourite, so the flag is applied to each new response
        // and not only to the object that was favourited.
        GifApiResponse again = await(provider.search("cat", 50)).getResult();
        assertTrue(again.getResults().get(0).isFavourite());

        // The share callback goes out asynchronously, so the loop waits up to about two seconds
        // (100 × 20 ms) for the server's count to move before checking that exactly one call
        // arrived.
        provider.callback(first.getId(), "cat", Locale.US, "search", 2);
        for (int i = 0; i < 100 && server.getShareCount() == 0; i++) {
            Thread.sleep(20);
        }
        assertEquals(1, server.getShareCount());
    }

    @Test
    public void anErrorAnswerFailsTheRequest() throws Exception {
        // Swapping the /gifs/v1/ path segment for /none/ points at a path the server answers with
        // an error, and the trending promise must end failed rather than succeed empty.
        assertTrue(await(provider(server.getApiUrl().replace("/gifs/v1/", "/none/")).trending(50)).isFailed());
    }

    @Test
    public void favouritesAreNewestFirstWithoutDuplicatesAndRemovalsNameTheirPlace() throws Exception {
        GifApiProvider provider = provider(server.getApiUrl());
        List<Integer> removedAt = new ArrayList<>();
        // Collects, in order, the index reported on each unfavourite.
        provider.getGifIndexUnfavouritedSubject().subscribe(removedAt::add);
        GifResponseData one = GifResponseData.fromJson(new JSONObject("{\"id\":\"one\",\"media\":{}}"));
        GifResponseData two = GifResponseData.fromJson(new JSONObject("{\"id\":\"two\",\"media\":{}}"));
        provider.favouriteGif(one);
        provider.favouriteGif(two);
        // Favouriting an id that is already stored is ignored: the list stays at two and keeps
        // "two" first, so a repeat does not move the entry to the front.
        provider.favouriteGif(one);

        List<GifResponseData> favourites = provider.getFavourites().getResult();
        assertEquals(2, favourites.size());
        assertEquals("two", favourites.get(0).getId());

        provider.unfavouriteGif(one);
        // With "two" at position 0 and "one" at position 1, removing "one" reports 1.
        assertEquals(Integer.valueOf(1), removedAt.get(0));
        assertEquals(1, provider.getFavourites().getResult().size());
    }
}
