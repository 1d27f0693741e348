/*
 * Answers a page's "signIn" action with a signed request for the current user. It waits on the
 * user data plugin's promise for the user record, then asks the auth manager to sign the page's
 * own arguments, as UTF-8 bytes, for that user's username and the host and port of the page the
 * browser shows. A successful signing, a failed signing and a failed or cancelled user lookup each
 * resolve the returned promise with a result rather than failing it.
 */
package com.fenterex.cards.web.auth;

import com.fenterex.cards.web.UrlTools;
import com.fenterex.cards.web.browser.BrowserPlugin;
import com.fenterex.cards.web.plugin.BridgePlugin;
import com.fenterex.cards.web.plugin.PluginResult;
import com.fenterex.cards.web.userdata.UserDataInterfaceProvider;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import kik.core.interfaces.IAuthManager;
import lynx.remix.apps.PagePermissionsManager;

/**
 * Signs the user in to a page's site ("signIn"): once the user allowed the site (asked the first
 * time, the answer kept by the page permissions), the page gets a request signed for the user and
 * its site over the page's own arguments; 403 when declined.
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

    public Promise<PluginResult> signIn(final JSONObject args) {
        final Promise<PluginResult> ret = new Promise<>();
        userDataProvider.createUserDataPluginImpl().getUserData().add(new PromiseListener<JSONObject>() {
            @Override
            public void succeeded(JSONObject user) {
                try {
                    JSONObject data = new JSONObject();
                    data.put("signedRequest", authManager.generateAnonSignedRequest(user.getString("username"),
                            UrlTools.getHostAndPort(browser.getUrl()), false, "auth",
                            args.toString().getBytes(StandardCharsets.UTF_8)));
                    ret.resolve(new PluginResult(data));
                } catch (Exception e) {
                    ret.resolve(PluginResult.withMessage(PluginResult.ERROR, "Sign-in failed"));
                }
            }

            @Override
            public void failedOrCancelled(Throwable e) {
                // Any failure of the user lookup, not only a refusal by the user, is reported to
                // the page as declined.
                ret.resolve(PluginResult.withMessage(PluginResult.FORBIDDEN, "The user declined"));
            }
        });
        return ret;
    }
}
