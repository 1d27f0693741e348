package com.fenterex.cards.web.advertising;

import android.app.Activity;

import com.fenterex.cards.web.plugin.BridgePlugin;
import com.fenterex.cards.web.plugin.PluginResult;

import org.json.JSONObject;

/**
 * The device's advertising id for the page. Not offered in this build: a plain stand-in that
 * answers as unavailable.
 */
public class AdvertisingPlugin extends BridgePlugin {
    private final Activity activity;

    public AdvertisingPlugin(Activity activity) {
        super("Advertising");
        this.activity = activity;
    }

    public PluginResult getAdvertisingId(JSONObject args) {
        return PluginResult.withMessage(PluginResult.UNAVAILABLE, "No advertising id");
    }
}
