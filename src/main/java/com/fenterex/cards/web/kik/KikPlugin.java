/*
 * Exposes a "Kik" bridge plugin whose send action builds a card from the page's arguments, falling
 * back to the page's own metadata. When the page was opened as a picker and the browser is in
 * picker mode, the card goes back as the picker's answer together with randomToken. Otherwise it
 * is handed to the app-side KikPluginImpl to share as a link. pickContact also goes through that
 * impl, which is created from the profile on first use.
 */
package com.fenterex.cards.web.kik;

import com.fenterex.cards.web.WebViewBrowserMetadataPlugin;
import com.fenterex.cards.web.browser.BrowserPlugin;
import com.fenterex.cards.web.picker.PickerPlugin;
import com.fenterex.cards.web.plugin.BridgePlugin;
import com.fenterex.cards.web.plugin.PluginResult;
import com.fenterex.events.Promise;
import com.fenterex.events.Promises;
import com.zenlafen.remix.smileys.SmileyManager;

import org.json.JSONException;
import org.json.JSONObject;

import kik.core.interfaces.IProfile;

/**
 * The page sends itself as a card: into the chat that opened it as a picker, else through the
 * apps that share links ("send"); and picks a contact ("pickContact").
 */
public class KikPlugin extends BridgePlugin {
    private final WebViewBrowserMetadataPlugin metadata;
    private final KikInterfaceProvider implProvider;
    private final BrowserPlugin.BrowserImplementation browser;
    private final PickerPlugin pickerPlugin;
    private final SmileyManager smileyManager;
    private final String randomToken;
    private final IProfile profile;
    /**
     * Created lazily by impl() and then reused for every later call.
     */
    private KikPluginImpl impl;

    public KikPlugin(WebViewBrowserMetadataPlugin metadata, KikInterfaceProvider implProvider,
                     BrowserPlugin.BrowserImplementation browser, PickerPlugin pickerPlugin, SmileyManager smileyManager,
                     String randomToken, IProfile profile) {
        super("Kik");
        this.metadata = metadata;
        this.implProvider = implProvider;
        this.browser = browser;
        this.pickerPlugin = pickerPlugin;
        this.smileyManager = smileyManager;
        this.randomToken = randomToken;
        this.profile = profile;
    }

    /**
     * Synchronized so that two calls racing on first use still create only one impl.
     */
    private synchronized KikPluginImpl impl() {
        if (impl == null) {
            impl = implProvider.createKikPluginImpl(profile);
        }
        return impl;
    }

    /**
     * The card to send: "title", "text", "url" and "icon" (the page's own when not given),
     * "data" (handed to the card when opened from the message) and "noForward".
     */
    public PluginResult send(JSONObject args) throws JSONException {
        // optString with a fallback uses the page's url only when args has no "url", so null here
        // means neither source gives one.
        String url = args.optString("url", metadata.getUrl());
        if (url == null) {
            return PluginResult.withMessage(PluginResult.BAD_REQUEST, "Nothing to send");
        }
        JSONObject card = new JSONObject();
        // Putting a null value removes the key in org.json, so a missing title on a page without
        // one leaves "title" out of the card, and shareLink then receives null.
        card.put("title", args.optString("title", metadata.getTitle()));
        card.put("text", args.optString("text", metadata.getDescription()));
        card.put("url", url);
        card.put("icon", args.optString("icon", metadata.getIconUrl()));
        card.put("noForward", args.optBoolean("noForward", false));
        if (args.has("data")) {
            card.put("data", args.get("data"));
        }
        // Both checks must hold: a page with a request in a browser that is not acting as a picker
        // shares the link instead.
        if (pickerPlugin.hasRequest() && browser.isPicker()) {
            JSONObject answer = new JSONObject();
            answer.put("message", card);
            answer.put("token", randomToken);
            browser.resolvePickerData(answer);
        } else {
            // Only title, text and url reach shareLink; icon, data and noForward go only into the
            // picker answer.
            impl().shareLink(card.optString("title", null), card.optString("text", null), url);
        }
        return new PluginResult();
    }

    public Promise<PluginResult> pickContact(JSONObject args) {
        // Once a contact is picked, its jid is returned to the page as {"jid": ...}.
        return Promises.apply(impl().pickContact(), jid -> {
            JSONObject ret = new JSONObject();
            try {
                ret.put("jid", jid);
            } catch (JSONException ignored) {
                // a string under a fixed key cannot fail
            }
            return new PluginResult(ret);
        });
    }
}
