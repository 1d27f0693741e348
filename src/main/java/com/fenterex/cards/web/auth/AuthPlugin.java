package com.fenterex.cards.web.auth;

import com.fenterex.cards.web.browser.BrowserPlugin;
import com.fenterex.cards.web.plugin.BridgePlugin;
import com.fenterex.cards.web.plugin.PluginResult;
import com.fenterex.cards.web.userdata.UserDataInterfaceProvider;

import org.json.JSONObject;

import kik.core.interfaces.IAuthManager;
import lynx.remix.apps.PagePermissionsManager;

/**
 * Signing the user in to a page's site. Not offered in this build: a plain stand-in that answers
 * every request as unavailable.
 */
public class AuthPlugin extends BridgePlugin {
    private final UserDataInterfaceProvider userDataProvider;
    private final PagePermissionsManager permissions;
    private final IAuthManager authManager;
    private final BrowserPlugin.BrowserImplementation browser;

    public AuthPlugin(UserDataInterfaceProvider userDataProvider, PagePermissionsManager permissions,
                      IAuthManager authManager, BrowserPlugin.BrowserImplementation browser) {
        super("Auth");
        this.userDataProvider = userDataProvider;
        this.permissions = permissions;
        this.authManager = authManager;
        this.browser = browser;
    }

    public PluginResult signIn(JSONObject args) {
        return PluginResult.withMessage(PluginResult.UNAVAILABLE, "Sign-in is not available");
    }
}
