/*
 * Starts a GIF server on a free local port, points the app's GIF API configuration at it, and
 * drives GifWidget in a Robolectric activity. The test types a search, waits for the results,
 * selects one into the preview and sends it. pointGifApiAt is static and is also used by the tray
 * job test.
 */
package lynx.remix.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import gifserver.GifServer;
import kik.core.datatypes.messageExtensions.ContentMessage;
import lynx.remix.chat.KikApplication;
import lynx.remix.config.Configuration;
import lynx.remix.internal.platform.PlatformHelper;
import lynx.remix.config.KikConfigurations;
import lynx.remix.config.StringConfiguration;
import lynx.remix.gifs.api.GifApiProvider;
import lynx.remix.gifs.vm.GifSearchResultsViewModel;
import lynx.remix.gifs.vm.GifWidgetViewModel;

/** The GIF tab of the media tray, opened in a chat: a search against the GIF API (stand-in on loopback) and a send. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class GifWidgetTest {

    @SuppressWarnings("unchecked")
    static void pointGifApiAt(String url) {
        // The configuration may not be registered yet in this process. In that case one is added
        // holding the URL; otherwise the existing value is replaced, so repeated calls leave the
        // latest URL.
        Configuration<String> setting = KikConfigurations.getInstance().getConfiguration(GifApiProvider.CONFIG_API_URL);
        if (setting == null) {
            KikConfigurations.getInstance().addConfiguration(
                    new StringConfiguration(GifApiProvider.CONFIG_API_URL, url, null, null, false, null));
        } else {
            setting.setValue(url);
        }
    }

    @Test
    public void searchedGifIsPreviewedAndSentToTheChat() throws Exception {
        // Port 0 lets the server take any free port, and try-with-resources stops it even when an
        // assertion fails.
        try (GifServer server = GifServer.start(0)) {
            pointGifApiAt(server.getApiUrl());
            FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            GifWidget widget = new GifWidget();
            widget.setContactIdentifier("friend_x@talk.example");
            List<ContentMessage> sent = new ArrayList<>();
            widget.onActive(sent::add);
            chat.getSupportFragmentManager().beginTransaction().add(android.R.id.content, widget).commitNow();

            GifWidgetViewModel tray = widget.getViewModel();
            android.widget.EditText search = widget.getView().findViewById(lynx.remix.R.id.gif_search_edit_text);
            shadowOf(Looper.getMainLooper()).idle();
            // Typing starts the search. Results arrive asynchronously, so the loop idles the
            // looper until the list holds the two items the assertion expects.
            search.setText("cat");
            GifSearchResultsViewModel results = tray.getSearchResultsViewModel();
            for (int i = 0; i < 200 && results.size() != 2; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(2, results.size());

            tray.getPreviewViewModel().onGifSelected(results.getItemViewModel(0), GifTrayPage.TRENDING);
            shadowOf(Looper.getMainLooper()).idle();
            // send() passes the message to the onActive callback before returning, since sent is
            // checked straight after with no wait.
            tray.getPreviewViewModel().send();
            assertEquals(1, sent.size());
            ContentMessage gif = sent.get(0);
            assertEquals(ContentMessage.APP_ID_GIF, gif.getAppId());
            assertEquals("cat-wave", gif.getString(PlatformHelper.KEY_GIF_ID));
            // The content link's loopback address shows the GIF came from the local server.
            assertTrue(gif.getContentUris().get(0).getUrl().startsWith("http://127.0.0.1:"));
        }
    }
}
