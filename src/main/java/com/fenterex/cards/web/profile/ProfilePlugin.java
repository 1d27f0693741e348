/*
 * Serves the page's getProfile bridge call. It checks the username argument, asks the profile
 * service for that contact, and turns the answer into a PluginResult carrying username,
 * displayName and isBot. Every branch resolves the returned promise rather than failing it, so
 * errors reach the page as a status (400, 404 or 500) with a message.
 */
package com.fenterex.cards.web.profile;

import android.app.Activity;

import com.fenterex.cards.web.DialogDelegate;
import com.fenterex.cards.web.WebViewBrowserMetadataPlugin;
import com.fenterex.cards.web.browser.BrowserPlugin;
import com.fenterex.cards.web.plugin.BridgePlugin;
import com.fenterex.cards.web.plugin.PluginResult;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;

import org.json.JSONException;
import org.json.JSONObject;

import kik.core.datatypes.KikContact;
import kik.core.interfaces.IProfile;
import kik.core.net.StanzaException;

/**
 * The public profile of a user by username ("getProfile"): username, display name, whether a bot.
 */
public class ProfilePlugin extends BridgePlugin {
    private final Activity activity;
    private final DialogDelegate dialogDelegate;
    private final IProfile profile;
    private final BrowserPlugin.BrowserImplementation browser;
    private final WebViewBrowserMetadataPlugin metadata;

    public ProfilePlugin(Activity activity, DialogDelegate dialogDelegate, IProfile profile,
                         BrowserPlugin.BrowserImplementation browser, WebViewBrowserMetadataPlugin metadata) {
        super("Profile");
        this.activity = activity;
        this.dialogDelegate = dialogDelegate;
        this.profile = profile;
        this.browser = browser;
        this.metadata = metadata;
    }

    /**
     * Returns at once with a promise that the contact lookup resolves later; only a missing or
     * blank username is answered before returning.
     */
    public Promise<PluginResult> getProfile(JSONObject args) {
        final Promise<PluginResult> ret = new Promise<>();
        // With null as the default, a missing key gives null, so an absent username and an empty
        // one both get 400.
        String username = args.optString("username", null);
        if (username == null || username.isEmpty()) {
            ret.resolve(PluginResult.withMessage(PluginResult.BAD_REQUEST, "username missing"));
            return ret;
        }
        profile.getContactInfoByUsername(username).add(new PromiseListener<KikContact>() {
            @Override
            public void succeeded(KikContact contact) {
                // A lookup that succeeds but yields no contact is answered the same as an unknown
                // user.
                if (contact == null) {
                    ret.resolve(PluginResult.withMessage(PluginResult.NOT_FOUND, "No such user"));
                    return;
                }
                JSONObject data = new JSONObject();
                try {
                    data.put("username", contact.getUserName());
                    data.put("displayName", contact.getDisplayName());
                    data.put("isBot", contact.isBot());
                } catch (JSONException e) {
                    // A JSON failure while building the body becomes a 500 with the exception text
                    // as its message.
                    ret.resolve(PluginResult.withMessage(PluginResult.ERROR, e.toString()));
                    return;
                }
                ret.resolve(new PluginResult(data));
            }

            @Override
            public void failedOrCancelled(Throwable e) {
                // The server answers an unknown username with a 404 stanza error.
                if (StanzaException.getErrorCodeFromStanzaException(e) == 404) {
                    ret.resolve(PluginResult.withMessage(PluginResult.NOT_FOUND, "No such user"));
                    return;
                }
                // Any other failure gives 500 with the throwable's text; String.valueOf also copes
                // with a null throwable.
                ret.resolve(PluginResult.withMessage(PluginResult.ERROR, String.valueOf(e)));
            }
        });
        return ret;
    }
}
