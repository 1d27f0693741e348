package com.fenterex.cards.web.volume;

import com.fenterex.cards.web.plugin.BridgePlugin;
import com.fenterex.cards.web.plugin.PluginResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Whether the page's sound is muted: the page sets it ("setMuted") and reads it back
 * ("isMuted"), so that it stays the same across the page's reloads in this view.
 */
public class VolumePlugin extends BridgePlugin {
    private volatile boolean muted;

    public VolumePlugin() {
        super("Volume");
    }

    public PluginResult setMuted(JSONObject args) {
        muted = args.optBoolean("muted", false);
        return new PluginResult();
    }

    public PluginResult isMuted(JSONObject args) throws JSONException {
        JSONObject ret = new JSONObject();
        ret.put("muted", muted);
        return new PluginResult(ret);
    }
}
