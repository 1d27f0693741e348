/*
 * Checks how the picker plugin and the send action of the second helper's plugin work with the
 * browser. browser() makes a dynamic proxy for BrowserImplementation that answers isPicker as
 * asked, records resolvePickerData arguments in resolved, and returns defaults for anything else.
 * The second helper builds the plugin around a WebView loaded with the card's url, an
 * implementation that records shareLink calls in shared, and the token "token-9". send resolves
 * the picker when the card was opened as a picker with a request; otherwise it shares.
 */
package com.fenterex.cards.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.fenterex.cards.web.browser.BrowserPlugin;
import com.fenterex.cards.web.kik.KikPlugin;
import com.fenterex.cards.web.kik.KikPluginImpl;
import com.fenterex.cards.web.picker.PickerPlugin;
import com.fenterex.cards.web.picker.PickerRequest;
import com.fenterex.cards.web.plugin.PluginResult;
import com.fenterex.events.Promise;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * A card opened as a picker (from a chat, with a request) answers through the picker; a card
 * opened on its own shares instead.
 */
@RunWith(RobolectricTestRunner.class)
public class CardPickerTest {

    /**
     * The argument array of each resolvePickerData call, in order; the first argument is the JSON
     * answer.
     */
    private final List<Object[]> resolved = new ArrayList<>();
    /**
     * One "title|url" entry per shareLink call.
     */
    private final List<String> shared = new ArrayList<>();

    /** A browser that is a picker or not, recording the answers handed to it. */
    private BrowserPlugin.BrowserImplementation browser(boolean isPicker) {
        return (BrowserPlugin.BrowserImplementation) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{BrowserPlugin.BrowserImplementation.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isPicker":
                            return isPicker;
                        case "resolvePickerData":
                            resolved.add(args);
                            return null;
                        default:
                            // A proxy handler must return a non-null value for a primitive return
                            // type, or unboxing null throws at the call site, so boolean gets
                            // false and int gets 0. Other types get null.
                            return method.getReturnType() == boolean.class ? false
                                    : method.getReturnType() == int.class ? 0 : null;
                    }
                });
    }

    private KikPlugin kikPlugin(BrowserPlugin.BrowserImplementation browser, PickerPlugin picker) {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        // The card's url: both the picker answer's message url and the shared link carry this
        // value.
        webView.loadUrl("https://cards.example/game");
        KikPluginImpl impl = new KikPluginImpl() {
            @Override
            public Promise<String> pickContact() {
                return null;
            }

            @Override
            public void shareLink(String title, String text, String url) {
                shared.add(title + "|" + url);
            }
        };
        // "token-9" is the token that appears in the picker answer; the remaining constructor
        // arguments are null.
        return new KikPlugin(new WebViewBrowserMetadataPlugin(webView), profile -> impl, browser, picker, null, "token-9", null);
    }

    @Test
    public void cardOpenedFromChatSendsItselfBackThroughThePicker() throws Exception {
        JSONObject data = new JSONObject().put("kik", true);
        BrowserPlugin.BrowserImplementation browser = browser(true);
        // A picker with a request from "conversations" carrying one data field; getRequest hands
        // both back.
        PickerPlugin picker = new PickerPlugin(new PickerRequest("conversations", data), "https://cards.example/game", browser);

        PluginResult request = picker.invoke("getRequest", new JSONObject()).getResult();
        assertEquals("conversations", request.getData().getString("requester"));
        assertTrue(request.getData().getJSONObject("data").getBoolean("kik"));

        // With a picker that holds a request, send resolves it exactly once with the token and a
        // message of the given title and the card's url, and shares nothing.
        PluginResult sent = kikPlugin(browser, picker).invoke("send", new JSONObject().put("title", "Play")).getResult();
        assertEquals(200, sent.getStatus());
        assertEquals(1, resolved.size());
        JSONObject answer = (JSONObject) resolved.get(0)[0];
        assertEquals("token-9", answer.getString("token"));
        assertEquals("Play", answer.getJSONObject("message").getString("title"));
        assertEquals("https://cards.example/game", answer.getJSONObject("message").getString("url"));
        assertTrue(shared.isEmpty());
    }

    @Test
    public void cardOpenedOnItsOwnSharesAndCannotAnswerAPicker() throws Exception {
        BrowserPlugin.BrowserImplementation browser = browser(false);
        // A picker with no PickerRequest answers getRequest with 404 and complete with 400, even
        // when data is given.
        PickerPlugin picker = new PickerPlugin("https://cards.example/game", browser);

        assertEquals(404, picker.invoke("getRequest", new JSONObject()).getResult().getStatus());
        assertEquals(400, picker.invoke("complete", new JSONObject().put("data", new JSONObject())).getResult().getStatus());

        // Without a request, send falls back to shareLink with the title and the card's url.
        kikPlugin(browser, picker).invoke("send", new JSONObject().put("title", "Play")).getResult();
        assertTrue(resolved.isEmpty());
        assertEquals("[Play|https://cards.example/game]", shared.toString());
    }

    @Test
    public void pickerStartedByAPageNamesThatPageAsRequester() throws Exception {
        List<PickerRequest> requests = new ArrayList<>();
        // This proxy handles only navigateToUrl. Its second argument is the PickerRequest, and it
        // answers with a promise already resolved with {picked: 3}, which becomes startPicker's
        // result.
        BrowserPlugin.BrowserImplementation browser = (BrowserPlugin.BrowserImplementation) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{BrowserPlugin.BrowserImplementation.class}, (proxy, method, args) -> {
                    if (method.getName().equals("navigateToUrl")) {
                        requests.add((PickerRequest) args[1]);
                        Promise<JSONObject> answer = new Promise<>();
                        answer.resolve(new JSONObject().put("picked", 3));
                        return answer;
                    }
                    return null;
                });
        PickerPlugin picker = new PickerPlugin("https://cards.example/game", browser);

        PluginResult result = picker.invoke("startPicker", new JSONObject()
                .put("url", "https://other.example/pick").put("data", new JSONObject().put("q", 1))).getResult();
        assertEquals(3, result.getData().getInt("picked"));
        assertEquals("https://cards.example/game", requests.get(0).getRequester());
        assertEquals(1, requests.get(0).getData().getInt("q"));
        // Without a url, startPicker answers 400 and never navigates, so requests keeps its single
        // entry.
        assertEquals(400, picker.invoke("startPicker", new JSONObject()).getResult().getStatus());
        assertEquals(1, requests.size());
    }
}
