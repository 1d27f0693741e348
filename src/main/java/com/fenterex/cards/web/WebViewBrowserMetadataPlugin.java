package com.fenterex.cards.web;

import android.webkit.WebView;

import com.fenterex.cards.web.plugin.BridgePlugin;
import com.fenterex.cards.web.plugin.PluginResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What is known of the page shown: its url and title from the web view, and the title, icon and
 * description the page declares through the "setMetadata" action.
 */
public class WebViewBrowserMetadataPlugin extends BridgePlugin {
    private final WebView webView;
    private String title;
    private String iconUrl;
    private String description;

    public WebViewBrowserMetadataPlugin(WebView webView) {
        super("Metadata");
        this.webView = webView;
    }

    public String getUrl() {
        return webView == null ? null : webView.getUrl();
    }

    /**
     * The title the page declared, else the document's title.
     */
    public String getTitle() {
        if (title != null) {
            return title;
        }
        return webView == null ? null : webView.getTitle();
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDescription() {
        return description;
    }

    public PluginResult setMetadata(JSONObject args) {
        title = args.optString("title", null);
        iconUrl = args.optString("icon", null);
        description = args.optString("description", null);
        return new PluginResult();
    }

    public PluginResult getMetadata(JSONObject args) throws JSONException {
        JSONObject ret = new JSONObject();
        ret.put("url", getUrl());
        ret.put("title", getTitle());
        ret.put("icon", iconUrl);
        ret.put("description", description);
        return new PluginResult(ret);
    }
}
