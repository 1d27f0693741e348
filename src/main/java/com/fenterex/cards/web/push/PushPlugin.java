package com.fenterex.cards.web.push;

import com.fenterex.cards.web.UrlTools;
import com.fenterex.cards.web.browser.BrowserPlugin;
import com.fenterex.cards.web.plugin.BridgePlugin;
import com.fenterex.cards.web.plugin.PluginResult;

import org.json.JSONObject;

/**
 * Push messages from a page's site to the user. No push service for cards exists in this build,
 * so a token is never handed out.
 */
public class PushPlugin extends BridgePlugin {
    private final String origin;
    private final BrowserPlugin.BrowserImplementation browser;

    public PushPlugin(String url, BrowserPlugin.BrowserImplementation browser) {
        super("Push");
        this.origin = UrlTools.getHostAndPort(url);
        this.browser = browser;
    }

    public PluginResult getPushToken(JSONObject args) {
        return PluginResult.withMessage(PluginResult.UNAVAILABLE, "Push is not available for " + origin);
    }
}
