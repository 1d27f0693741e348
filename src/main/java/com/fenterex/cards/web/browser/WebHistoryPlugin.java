/*
 * Exposes the browser history to the page, either reading it as {"urls": [...]} or clearing it,
 * and adds no checks of its own.
 */
package com.fenterex.cards.web.browser;

import com.fenterex.cards.web.plugin.BridgePlugin;
import com.fenterex.cards.web.plugin.PluginResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kik.core.web.IBrowserHistory;

/**
 * The browser's history of visited pages: read it ("getHistory") or clear it ("clearHistory").
 */
public class WebHistoryPlugin extends BridgePlugin {
    private final IBrowserHistory history;

    public WebHistoryPlugin(IBrowserHistory history) {
        super("WebHistory");
        this.history = history;
    }

    public PluginResult getHistory(JSONObject args) throws JSONException {
        JSONObject ret = new JSONObject();
        // The history's URLs are put into a JSON array in the order that getUrls returns them.
        ret.put("urls", new JSONArray(history.getUrls()));
        return new PluginResult(ret);
    }

    public PluginResult clearHistory(JSONObject args) {
        history.clear();
        return new PluginResult();
    }
}
