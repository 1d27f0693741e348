package com.fenterex.cards.web.plugin;

import android.os.Build;

import com.fenterex.events.Event;
import com.fenterex.events.Fireable;
import com.fenterex.events.Promise;
import com.fenterex.events.Promises;
import com.fenterex.util.AndroidBuildInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import kik.core.net.IUrlConstants;

/**
 * The plugins one web view offers its page, by name, and what the page learns when it first
 * reaches the bridge.
 */
public class PluginRegistry {
    public static final String BRIDGE_VERSION = "1";

    private final AndroidBuildInfo buildInfo;
    private final String versionName;
    private final IUrlConstants urlConstants;
    private final Map<String, BridgePlugin> plugins = new LinkedHashMap<>();
    private final Fireable<String> bridgeAccessed = new Fireable<>(this);
    private volatile boolean bridgeInitialized;

    public PluginRegistry(AndroidBuildInfo buildInfo, String versionName, IUrlConstants urlConstants) {
        this.buildInfo = buildInfo;
        this.versionName = versionName;
        this.urlConstants = urlConstants;
    }

    /**
     * Adds the plugin under its name, replacing one of the same name. A null plugin (one that
     * the plugin manager was not asked to create) is skipped. Returns this for chaining.
     */
    public synchronized PluginRegistry registerPlugin(BridgePlugin plugin) {
        if (plugin != null) {
            plugins.put(plugin.getName(), plugin);
        }
        return this;
    }

    public synchronized BridgePlugin getPlugin(String name) {
        return plugins.get(name);
    }

    public synchronized void clear() {
        plugins.clear();
    }

    public boolean isBridgeInitialized() {
        return bridgeInitialized;
    }

    /**
     * Fires with the bridge version the page asked for, each time the page opens the bridge.
     */
    public Event<String> eventBridgeAccessed() {
        return bridgeAccessed.getEvent();
    }

    /**
     * The page opened the bridge.
     */
    public void bridgeAccessed(String requestedVersion) {
        bridgeInitialized = true;
        bridgeAccessed.fire(requestedVersion);
    }

    /**
     * The page's view of the bridge: versions, platform and the actions of each plugin.
     */
    public synchronized JSONObject getBridgeInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("bridgeVersion", BRIDGE_VERSION);
            info.put("platform", "android");
            info.put("osVersion", Build.VERSION.RELEASE);
            info.put("appVersion", versionName);
            if (buildInfo != null) {
                info.put("build", buildInfo.getVersion());
            }
            if (urlConstants != null) {
                info.put("contentUrl", urlConstants.getContentUrl());
            }
            JSONObject pluginInfo = new JSONObject();
            for (BridgePlugin plugin : plugins.values()) {
                pluginInfo.put(plugin.getName(), new JSONArray(plugin.getActionNames()));
            }
            info.put("plugins", pluginInfo);
        } catch (JSONException ignored) {
            // string keys with plain values cannot fail
        }
        return info;
    }

    /**
     * Runs one action of one plugin. An unknown plugin answers 404.
     */
    public Promise<PluginResult> invoke(String pluginName, String action, JSONObject args) {
        BridgePlugin plugin = getPlugin(pluginName);
        if (plugin == null) {
            return Promises.resolvedPromise(PluginResult.withMessage(PluginResult.NOT_FOUND, "No plugin " + pluginName));
        }
        return plugin.invoke(action, args);
    }
}
