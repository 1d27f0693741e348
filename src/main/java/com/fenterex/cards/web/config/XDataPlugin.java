/*
 * Gives a page the primary keys of the stored xdata records. It answers once the manager's promise
 * for the keys resolves, mapping them into {"keys": [...]}.
 */
package com.fenterex.cards.web.config;

import com.fenterex.cards.web.plugin.BridgePlugin;
import com.fenterex.cards.web.plugin.PluginResult;
import com.fenterex.events.Promise;
import com.fenterex.events.Promises;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kik.core.xdata.ISecureXDataManager;

/**
 * Debug builds only: the keys of the user's stored xdata records ("getPrimaryKeys").
 */
public class XDataPlugin extends BridgePlugin {
    private final ISecureXDataManager xDataManager;

    public XDataPlugin(ISecureXDataManager xDataManager) {
        super("XData");
        this.xDataManager = xDataManager;
    }

    public Promise<PluginResult> getPrimaryKeys(JSONObject args) {
        return Promises.apply(xDataManager.getAllPrimaryKeys(), keys -> {
            JSONObject ret = new JSONObject();
            try {
                // The array is built from the key collection, and a JSONException is rethrown as
                // an unchecked exception rather than turned into an error result.
                ret.put("keys", new JSONArray(keys));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return new PluginResult(ret);
        });
    }
}
