/*
 * Turns the page's browser actions into calls on the BrowserImplementation that the hosting screen
 * supplies, and answers each one with a PluginResult. Most actions answer at once, while
 * openWindow answers through a promise mapped from the screen's own promise. The only state the
 * plugin keeps is the pending timed release of the screen wake lock, and setScreenAwake is
 * synchronized to guard it.
 */
package com.fenterex.cards.web.browser;

import android.os.Bundle;

import com.fenterex.cards.web.WebViewBrowserMetadataPlugin;
import com.fenterex.cards.web.picker.PickerRequest;
import com.fenterex.cards.web.plugin.BridgePlugin;
import com.fenterex.cards.web.plugin.PluginResult;
import com.fenterex.cards.web.wakelock.ScreenWakeLockImpl;
import com.fenterex.events.Promise;
import com.fenterex.events.Promises;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The browser around the page: navigation, windows, orientation, the status bar and keeping the
 * screen on.
 */
public class BrowserPlugin extends BridgePlugin {

    /**
     * What the screen that shows the page does for the browser plugin.
     */
    public interface BrowserImplementation {
        boolean isValidVideoRequest();

        void navigate(String url, String title, String description, boolean showStatusBar, boolean isNewActivity);

        boolean canOpenConvoPopup();

        boolean isObscuredByPopup();

        void pageReady();

        Promise<Bundle> forwardRequestToUrl(String url, PickerRequest info);

        void resolvePickerData(JSONObject data);

        int getOrientation();

        void setOrientation(int mode);

        boolean isStatusBarVisible();

        void setStatusBarVisible(boolean visible);

        String getUrl();

        boolean isDebugEnabled();

        boolean canOpenPopup(String kind);

        Promise<JSONObject> navigateToUrl(String url, PickerRequest request);

        /**
         * A null return tells the plugin that windows are not available here, and the plugin then
         * answers UNAVAILABLE.
         */
        Promise<String> openWindow(String url, String options);

        void goBack();

        boolean isPicker();

        void closePopup();

        void openExternal(String url);
    }

    private final ScheduledExecutorService scheduler;
    private final BrowserImplementation browser;
    private final ScreenWakeLockImpl wakeLock;
    private final WebViewBrowserMetadataPlugin metadata;
    private ScheduledFuture<?> wakeLockRelease;

    public BrowserPlugin(ScheduledExecutorService scheduler, BrowserImplementation browser, ScreenWakeLockImpl wakeLock,
                         WebViewBrowserMetadataPlugin metadata) {
        super("Browser");
        this.scheduler = scheduler;
        this.browser = browser;
        this.wakeLock = wakeLock;
        this.metadata = metadata;
    }

    public PluginResult navigate(JSONObject args) {
        String url = args.optString("url", null);
        if (url == null) {
            return PluginResult.withMessage(PluginResult.BAD_REQUEST, "url missing");
        }
        browser.navigate(url, args.optString("title", null), args.optString("description", null),
                args.optBoolean("showStatusBar", true), args.optBoolean("newWindow", false));
        return new PluginResult();
    }

    public PluginResult openExternal(JSONObject args) {
        String url = args.optString("url", null);
        if (url == null) {
            return PluginResult.withMessage(PluginResult.BAD_REQUEST, "url missing");
        }
        browser.openExternal(url);
        return new PluginResult();
    }

    public Promise<PluginResult> openWindow(JSONObject args) {
        String url = args.optString("url", null);
        // A null url short-circuits, so the screen is never asked. A missing url and a null
        // promise from the screen both end in the same UNAVAILABLE answer.
        Promise<String> opened = url == null ? null : browser.openWindow(url, args.optString("options", null));
        if (opened == null) {
            return Promises.resolvedPromise(PluginResult.withMessage(PluginResult.UNAVAILABLE, "Windows are not available here"));
        }
        // Once the screen's promise succeeds, the window's string result is passed back to the
        // page as {"result": ...}.
        return Promises.apply(opened, result -> {
            JSONObject ret = new JSONObject();
            try {
                ret.put("result", result);
            } catch (JSONException ignored) {
                // a string under a fixed key cannot fail
            }
            return new PluginResult(ret);
        });
    }

    public PluginResult back(JSONObject args) {
        browser.goBack();
        return new PluginResult();
    }

    public PluginResult close(JSONObject args) {
        browser.closePopup();
        return new PluginResult();
    }

    public PluginResult pageReady(JSONObject args) {
        browser.pageReady();
        return new PluginResult();
    }

    public PluginResult getState(JSONObject args) throws JSONException {
        JSONObject ret = new JSONObject();
        // When the metadata plugin is given, its url, read from the web view itself, is preferred
        // over the screen's url.
        ret.put("url", metadata == null ? browser.getUrl() : metadata.getUrl());
        ret.put("orientation", browser.getOrientation());
        ret.put("statusBarVisible", browser.isStatusBarVisible());
        ret.put("isPicker", browser.isPicker());
        ret.put("obscured", browser.isObscuredByPopup());
        return new PluginResult(ret);
    }

    public PluginResult setOrientation(JSONObject args) {
        // This is checked with has() because optInt would turn a missing key into 0, which would
        // then be applied as an orientation.
        if (!args.has("orientation")) {
            return PluginResult.withMessage(PluginResult.BAD_REQUEST, "orientation missing");
        }
        browser.setOrientation(args.optInt("orientation"));
        return new PluginResult();
    }

    public PluginResult setStatusBarVisible(JSONObject args) {
        browser.setStatusBarVisible(args.optBoolean("visible", true));
        return new PluginResult();
    }

    /**
     * Keeps the screen on ({"enabled": true}, for at most "timeout" seconds when given) or lets
     * it turn off again.
     */
    public synchronized PluginResult setScreenAwake(JSONObject args) {
        // Any timed release left by an earlier call is cancelled first, so it cannot turn the
        // screen off under a newer request. cancel(false) lets a release that is already running
        // finish.
        if (wakeLockRelease != null) {
            wakeLockRelease.cancel(false);
            wakeLockRelease = null;
        }
        // A missing "enabled" counts as false, so an empty {} releases the lock.
        if (!args.optBoolean("enabled", false)) {
            wakeLock.release();
            return new PluginResult();
        }
        wakeLock.acquire();
        long timeout = args.optLong("timeout", 0);
        // The timeout is in seconds. {"enabled": true, "timeout": 30} acquires the lock now and
        // releases it 30 seconds later, unless another call comes first. Zero, a negative value or
        // a missing scheduler keeps the screen on until the next call.
        if (timeout > 0 && scheduler != null) {
            wakeLockRelease = scheduler.schedule(wakeLock::release, timeout, TimeUnit.SECONDS);
        }
        return new PluginResult();
    }
}
