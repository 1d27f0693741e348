/*
 * Connects a WebView to a PluginRegistry: hookup enables JavaScript, registers the Bridge object
 * and installs the chrome client, and unhook removes both. Calls from the page arrive on the
 * WebView's bridge thread and are posted to the main thread. There, run parses the arguments and
 * asks the registry to invoke the action, and deliver evaluates the callback script with the
 * result. The volatile hooked flag is checked before an action runs and before an answer is
 * delivered, so actions posted before unhook neither run nor answer after it.
 */
package com.fenterex.cards.web.plugin;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fenterex.cards.web.FullScreenManager;
import com.fenterex.cards.web.LocationPermissionHandler;
import com.fenterex.events.Event;
import com.fenterex.events.Fireable;
import com.fenterex.events.PromiseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Joins a web view to its plugin registry.
 * <p>
 * The page finds the object {@value #INTERFACE_NAME} on window:
 * <ul>
 * <li>{@code PicardBridge.init(version)} opens the bridge and returns (as a JSON string) the
 * versions and the actions of each plugin;</li>
 * <li>{@code PicardBridge.invoke(plugin, action, argsJson, callbackId)} runs one action; the
 * answer comes back as a call of {@code window.}{@value #CALLBACK_FUNCTION}{@code (callbackId,
 * {status, data})}.</li>
 * </ul>
 * Actions run on the main thread. The glue is also the web view's chrome client: progress, window
 * open/close, full-screen video and geolocation prompts.
 */
public class JavascriptGlue {
    public static final String INTERFACE_NAME = "PicardBridge";
    public static final String CALLBACK_FUNCTION = "picardBridgeCallback";

    private final WebView webView;
    private final PluginRegistry registry;
    private final BridgeChromeClient chromeClient;
    private final Bridge bridge = new Bridge();
    /**
     * Actions and answers are posted here because Bridge methods run off the main thread, and
     * WebView calls such as evaluateJavascript belong on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Written by hookup and unhook and read in posted work; volatile makes the latest value
     * visible across threads.
     */
    private volatile boolean hooked;

    private JavascriptGlue(WebView webView, PluginRegistry registry, FullScreenManager fullScreenManager,
                           LocationPermissionHandler locationPermissionHandler) {
        this.webView = webView;
        this.registry = registry;
        this.chromeClient = new BridgeChromeClient(fullScreenManager, locationPermissionHandler);
    }

    public static JavascriptGlue hookup(WebView webView, PluginRegistry registry, FullScreenManager fullScreenManager,
                                        LocationPermissionHandler locationPermissionHandler) {
        JavascriptGlue glue = new JavascriptGlue(webView, registry, fullScreenManager, locationPermissionHandler);
        // JavaScript must be enabled for the page to reach the interface at all.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(glue.bridge, INTERFACE_NAME);
        webView.setWebChromeClient(glue.chromeClient);
        // Set last, after the interface and the chrome client are in place.
        glue.hooked = true;
        return glue;
    }

    public BridgeChromeClient getChromeClient() {
        return chromeClient;
    }

    /**
     * Takes the bridge off the web view; answers still pending are dropped.
     */
    public void unhook() {
        hooked = false;
        // The page can keep seeing the object until its next load, which is why hooked is cleared
        // first: calls that still arrive are then dropped.
        webView.removeJavascriptInterface(INTERFACE_NAME);
        webView.setWebChromeClient(null);
    }

    Object getBridge() {
        return bridge;
    }

    private void deliver(String callbackId, PluginResult result) {
        // A null callbackId means the page wants no answer, so the action runs but nothing is sent
        // back.
        if (!hooked || callbackId == null) {
            return;
        }
        // The guard skips the call when the page has not defined the callback, and
        // JSONObject.quote turns callbackId into a quoted, escaped string literal. For example, id
        // "7" gives window.picardBridgeCallback && window.picardBridgeCallback("7",{...});
        String script = "window." + CALLBACK_FUNCTION + " && window." + CALLBACK_FUNCTION + "("
                + JSONObject.quote(callbackId) + "," + result.toJson().toString() + ");";
        webView.evaluateJavascript(script, null);
    }

    /**
     * The object the page sees. Its methods are called on the web view's bridge thread.
     */
    final class Bridge {
        @JavascriptInterface
        public String init(final String version) {
            // The event is posted to the main thread, while the bridge info is built and returned
            // at once on the bridge thread; the event fires only if the glue is still hooked when
            // the post runs.
            mainHandler.post(() -> {
                if (hooked) {
                    registry.bridgeAccessed(version);
                }
            });
            return registry.getBridgeInfo().toString();
        }

        @JavascriptInterface
        public void invoke(final String plugin, final String action, final String argsJson, final String callbackId) {
            // Returns to the page at once; the answer comes later through the callback.
            mainHandler.post(() -> run(plugin, action, argsJson, callbackId));
        }
    }

    private void run(String plugin, String action, String argsJson, final String callbackId) {
        if (!hooked) {
            return;
        }
        JSONObject args;
        try {
            // A null or empty string counts as no arguments; text that is not a JSON object, such
            // as "[1]", answers 400.
            args = argsJson == null || argsJson.isEmpty() ? new JSONObject() : new JSONObject(argsJson);
        } catch (JSONException e) {
            deliver(callbackId, PluginResult.withMessage(PluginResult.BAD_REQUEST, "Arguments are not a JSON object"));
            return;
        }
        // Only succeeded is handled because the registry resolves its promise with an error result
        // instead of failing it, both for unknown plugins and for actions that throw or fail.
        registry.invoke(plugin, action, args).add(new PromiseListener<PluginResult>() {
            @Override
            public void succeeded(final PluginResult result) {
                // The result may arrive on another thread, for example when a Single emits
                // elsewhere, so delivery is moved back to the main thread unless it is already
                // there.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    deliver(callbackId, result);
                } else {
                    mainHandler.post(() -> deliver(callbackId, result));
                }
            }
        });
    }

    /**
     * The chrome client: its events, and the full-screen and location requests handed on.
     */
    public static class BridgeChromeClient extends WebChromeClient {
        private final FullScreenManager fullScreenManager;
        private final LocationPermissionHandler locationPermissionHandler;
        private final Fireable<Integer> progress = new Fireable<>(this);
        private final Fireable<Message> openWindow = new Fireable<>(this);
        private final Fireable<Void> closeWindow = new Fireable<>(this);

        BridgeChromeClient(FullScreenManager fullScreenManager, LocationPermissionHandler locationPermissionHandler) {
            this.fullScreenManager = fullScreenManager;
            this.locationPermissionHandler = locationPermissionHandler;
        }

        public Event<Integer> eventProgress() {
            return progress.getEvent();
        }

        /**
         * Fires with the message that carries the new window's transport.
         */
        public Event<Message> eventOpenWindow() {
            return openWindow.getEvent();
        }

        public Event<Void> eventCloseWindow() {
            return closeWindow.getEvent();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progress.fire(newProgress);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            openWindow.fire(resultMsg);
            // Returning true claims the new window; a listener of eventOpenWindow must fill in the
            // message's WebView transport and send the message, or the window never opens.
            return true;
        }

        @Override
        public void onCloseWindow(WebView window) {
            closeWindow.fire(null);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (fullScreenManager == null) {
                // Without a manager the custom view is dismissed at once, so the page's
                // full-screen request ends instead of waiting.
                callback.onCustomViewHidden();
                return;
            }
            fullScreenManager.showFullScreenView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            if (fullScreenManager != null) {
                fullScreenManager.hideFullScreenView();
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (locationPermissionHandler == null) {
                // Without a handler the origin is denied, and the denial is not remembered.
                callback.invoke(origin, false, false);
                return;
            }
            locationPermissionHandler.requestLocationPermission(origin, callback);
        }
    }
}
