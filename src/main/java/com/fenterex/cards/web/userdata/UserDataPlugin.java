/*
 * Answers getUserData by asking a freshly made app-side implementation for the user's data and
 * wrapping the outcome in a PluginResult. Both branches resolve the promise, with 200 and the data
 * or with 403.
 */
package com.fenterex.cards.web.userdata;

import com.fenterex.cards.web.browser.BrowserPlugin;
import com.fenterex.cards.web.plugin.BridgePlugin;
import com.fenterex.cards.web.plugin.PluginResult;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;

import org.json.JSONObject;

/**
 * The user's public data (username, names, photo) for the page, with the user's consent per site
 * ("getUserData"; 403 when declined).
 */
public class UserDataPlugin extends BridgePlugin {
    private final UserDataInterfaceProvider implProvider;
    private final BrowserPlugin.BrowserImplementation browser;

    public UserDataPlugin(UserDataInterfaceProvider implProvider, BrowserPlugin.BrowserImplementation browser) {
        super("UserData");
        this.implProvider = implProvider;
        this.browser = browser;
    }

    public Promise<PluginResult> getUserData(JSONObject args) {
        final Promise<PluginResult> ret = new Promise<>();
        // createUserDataPluginImpl runs on every call, so each request gets its own
        // implementation; args is not read.
        implProvider.createUserDataPluginImpl().getUserData().add(new PromiseListener<JSONObject>() {
            @Override
            public void succeeded(JSONObject data) {
                // A null data object still yields an empty body, since PluginResult swaps null for
                // a new JSONObject.
                ret.resolve(new PluginResult(data));
            }

            @Override
            public void failedOrCancelled(Throwable e) {
                // Every failure maps to 403, whatever its cause.
                ret.resolve(PluginResult.withMessage(PluginResult.FORBIDDEN, "The user declined"));
            }
        });
        return ret;
    }
}
