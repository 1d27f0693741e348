/*
 * Builds a PicardWebView in a Robolectric activity, registers plugins through its registry (one of
 * them null) and fetches the JavaScript interface the view added under
 * JavascriptGlue.INTERFACE_NAME. The test does not know the bridge object's class, so call() finds
 * its methods by name through reflection. Answers come back as script evaluated on the view:
 * invoke() idles the main looper and reads the last script. That script calls the callback
 * function with the callback id and a JSON object of status and data. The tests cover init,
 * dispatching actions, error statuses, a killed glue, the result transformer and parceling a
 * content message.
 */
package com.fenterex.cards.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;

import com.fenterex.cards.web.kik.KikContentMessageParcelable;
import com.fenterex.cards.web.plugin.BridgePlugin;
import com.fenterex.cards.web.plugin.JavascriptGlue;
import com.fenterex.cards.web.plugin.PluginResult;
import com.fenterex.cards.web.volume.VolumePlugin;
import com.fenterex.contentlink.model.attachments.ContentUri;
import com.fenterex.events.Promise;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

import kik.core.datatypes.KikImage;
import kik.core.datatypes.messageExtensions.ContentMessage;
import rx.Single;

/**
 * A card page reaches the app's plugins through the bridge that PicardWebView hooks up.
 */
@RunWith(RobolectricTestRunner.class)
public class CardBridgeTest {

    /** A plugin whose actions take every path the bridge knows. */
    public static class ProbePlugin extends BridgePlugin {
        /**
         * The name given to the base class is the plugin name the page uses, as in status("Probe",
         * ...).
         */
        public ProbePlugin() {
            super("Probe");
        }

        /**
         * Answers its own arguments as the result data.
         */
        public PluginResult echo(JSONObject args) {
            return new PluginResult(args);
        }

        /**
         * Throws during the call; the bridge answers 500 with the exception text in data.message.
         */
        public PluginResult fail(JSONObject args) {
            throw new IllegalStateException("boom");
        }

        /**
         * Returns a promise that has already failed; the bridge still answers 500 with that
         * failure's message.
         */
        public Promise<PluginResult> later(JSONObject args) {
            Promise<PluginResult> ret = new Promise<>();
            ret.fail(new IllegalArgumentException("late"));
            return ret;
        }

        /**
         * PluginResultTransformer turns the emitted arguments into a 200 result whose data is
         * those arguments.
         */
        public Single<PluginResult> single(JSONObject args) {
            return Single.just(args).compose(PluginResultTransformer.INSTANCE);
        }

        /**
         * Public and takes a JSONObject, but its return type is String, so the bridge answers 404
         * for it.
         */
        public String notAnAction(JSONObject args) {
            return "hidden";
        }
    }

    private PicardWebView webView;
    private Object bridge;

    @Before
    public void setUp() {
        webView = new PicardWebView(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        webView.getPluginRegistry()
                .registerPlugin(new VolumePlugin())
                .registerPlugin(null)
                .registerPlugin(new ProbePlugin());
        // Robolectric's shadow keeps the objects added with addJavascriptInterface; null here
        // would mean the view never added the bridge.
        bridge = shadowOf(webView).getJavascriptInterface(JavascriptGlue.INTERFACE_NAME);
        assertNotNull(bridge);
    }

    private Object call(String name, Object... args) throws Exception {
        // Matches on name only, so the first declared method with that name is called.
        // setAccessible lets the call go through even if the method or its class is not public.
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                return m.invoke(bridge, args);
            }
        }
        throw new AssertionError("no bridge method " + name);
    }

    /**
     * Invokes an action the way the page does and returns the {status, data} handed back. (Its return type is
     * erased to Object: JUnit reads the test class's method signatures outside the sandbox, where org.json is absent.)
     */
    @SuppressWarnings("unchecked")
    private <T> T invoke(String plugin, String action, String args) throws Exception {
        call("invoke", plugin, action, args, "cb-1");
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("window." + JavascriptGlue.CALLBACK_FUNCTION));
        // The script is window.<callback>("cb-1",<json>);. The JSON begins 7 characters after the
        // start of "cb-1", (the length of that prefix) and ends before the last ");".
        String json = script.substring(script.indexOf("\"cb-1\",") + 7, script.lastIndexOf(");"));
        return (T) new JSONObject(json);
    }

    private int status(String plugin, String action, String args) throws Exception {
        JSONObject answer = invoke(plugin, action, args);
        return answer.getInt("status");
    }

    @Test
    public void pageOpensBridgeAndCallsPluginActions() throws Exception {
        assertFalse(webView.isBridgeInitialized());
        // init returns a JSON string whose plugins object maps each plugin name to its action
        // names.
        JSONObject info = new JSONObject((String) call("init", "1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(webView.isBridgeInitialized());
        // opening the bridge lays the page out for the device's width
        assertFalse(webView.getSettings().getUseWideViewPort());
        JSONArray volumeActions = info.getJSONObject("plugins").getJSONArray("Volume");
        // VolumePlugin lists exactly these two actions, in this order.
        assertEquals("[\"isMuted\",\"setMuted\"]", volumeActions.toString());

        // setMuted followed by isMuted shows that the plugin keeps its state between calls.
        assertEquals(200, status("Volume", "setMuted", "{\"muted\":true}"));
        JSONObject muted = invoke("Volume", "isMuted", "");
        assertEquals(200, muted.getInt("status"));
        assertTrue(muted.getJSONObject("data").getBoolean("muted"));
    }

    @Test
    public void bridgeAnswersErrorsWithStatuses() throws Exception {
        // Unknown plugin gives 404, unknown action 404, and args that are a JSON array rather than
        // an object give 400.
        assertEquals(404, status("Nope", "echo", "{}"));
        assertEquals(404, status("Probe", "nothing", "{}"));
        // a public method that does not answer a PluginResult is not reachable from the page
        assertEquals(404, status("Probe", "notAnAction", "{}"));
        assertEquals(400, status("Probe", "echo", "[1,2]"));

        JSONObject thrown = invoke("Probe", "fail", "{}");
        assertEquals(500, thrown.getInt("status"));
        assertTrue(thrown.getJSONObject("data").getString("message").contains("boom"));

        JSONObject failedLater = invoke("Probe", "later", "{}");
        assertEquals(500, failedLater.getInt("status"));
        assertTrue(failedLater.getJSONObject("data").getString("message").contains("late"));

        JSONObject single = invoke("Probe", "single", "{\"a\":1}");
        assertEquals(200, single.getInt("status"));
        assertEquals(1, single.getJSONObject("data").getInt("a"));
    }

    @Test
    public void killedGlueAnswersNothing() throws Exception {
        // After killGlue an invoke evaluates no script at all, so the page gets no answer.
        webView.killGlue();
        call("invoke", "Probe", "echo", "{}", "cb-2");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void pluginResultTransformerTurnsErrorsInto500() {
        AtomicReference<PluginResult> out = new AtomicReference<>();
        // The error becomes a normal emission: the subscriber, which has only a success handler,
        // gets a 500 result whose message is the exception's toString.
        Single.<JSONObject>error(new IllegalStateException("no card"))
                .compose(PluginResultTransformer.INSTANCE)
                .subscribe(out::set);
        assertEquals(500, out.get().getStatus());
        assertEquals("java.lang.IllegalStateException: no card", out.get().getData().optString("message"));
    }

    @Test
    public void contentMessageSurvivesParcel() {
        ContentMessage message = new ContentMessage("id-7", ContentMessage.APP_ID_CARDS);
        message.putString("title", "A card");
        message.putExtra("web-widget-url", "https://cards.example/w");
        message.putImage("preview", new KikImage(new byte[]{1, 2, 3}));
        message.addContentUri(new ContentUri("https://cards.example/", "Cards").setPlatform("cards"));
        message.setLayoutHint(ContentMessage.ContentLayout.CONTENT_LAYOUT_PHOTO);
        message.setForwardDisallowed(true);
        message.setFileSize(42);

        // Writes to a Parcel, rewinds to position 0 and reads back. Every field set above is
        // checked on the copy, and a null message gives a null parcelable.
        Parcel parcel = Parcel.obtain();
        KikContentMessageParcelable.fromContentMessage(message).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ContentMessage back = KikContentMessageParcelable.CREATOR.createFromParcel(parcel).toContentMessage();
        parcel.recycle();

        assertEquals("id-7", back.getId());
        assertEquals(ContentMessage.APP_ID_CARDS, back.getAppId());
        assertEquals("A card", back.getTitle());
        assertEquals("https://cards.example/w", back.getWebWidgetUrl());
        assertEquals(3, back.getImage("preview").getSendable().length);
        assertEquals("https://cards.example/", back.getContentUris().get(0).getUrl());
        assertEquals("cards", back.getContentUris().get(0).getPlatform());
        assertEquals(ContentMessage.ContentLayout.CONTENT_LAYOUT_PHOTO, back.getLayoutHint());
        assertFalse(back.allowForward());
        assertEquals(42, back.getFileSize());
        assertNull(KikContentMessageParcelable.fromContentMessage(null));
    }
}
