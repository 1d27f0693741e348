/*
 * Exposes four calls to shop web pages through the bridge; each takes the page's JSON arguments
 * and returns a PluginResult. The two read calls answer from the packs IStickerManager currently
 * holds. installPack hands a parsed pack to the sticker manager, and setActiveSmiley hands a newly
 * built Smiley to SmileyManager; each then tracks a Mixpanel event. Missing required input returns
 * BAD_REQUEST before anything is stored or tracked.
 */
package com.zenlafen.remix.stickers;

import com.fenterex.cards.web.plugin.BridgePlugin;
import com.fenterex.cards.web.plugin.PluginResult;
import com.zenlafen.remix.Mixpanel;
import com.zenlafen.remix.smileys.Smiley;
import com.zenlafen.remix.smileys.SmileyManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kik.core.datatypes.StickerPack;
import kik.core.interfaces.IStickerManager;

import lynx.remix.chat.vm.INavigator;

/**
 * The sticker and smiley shop pages' bridge ("Sticker"): a page lists the user's sticker packs
 * ("getInstalledPacks", "isPackInstalled"), installs a pack ("installPack") and chooses the smiley
 * shown for a smiley category ("setActiveSmiley").
 */
public class StickerPlugin extends BridgePlugin {
    private final IStickerManager stickerManager;
    private final Mixpanel mixpanel;
    private final INavigator navigator;
    private final SmileyManager smileyManager;

    public StickerPlugin(IStickerManager stickerManager, Mixpanel mixpanel, INavigator navigator, SmileyManager smileyManager) {
        super("Sticker");
        this.stickerManager = stickerManager;
        this.mixpanel = mixpanel;
        this.navigator = navigator;
        this.smileyManager = smileyManager;
    }

    public PluginResult getInstalledPacks(JSONObject args) throws JSONException {
        final JSONArray packs = new JSONArray();
        // Lists every pack, active or not. With StickerManager the recents pack comes first, then
        // the active packs, then the inactive ones, so the page sees the tray's order.
        for (StickerPack pack : stickerManager.getAllStickerPacks()) {
            final JSONObject json = new JSONObject();
            json.put("id", pack.getPackId());
            json.put("title", pack.getTitle());
            json.put("active", pack.getActive());
            packs.put(json);
        }
        final JSONObject ret = new JSONObject();
        ret.put("packs", packs);
        return new PluginResult(ret);
    }

    public PluginResult isPackInstalled(JSONObject args) throws JSONException {
        // optString with a null fallback gives null only when the key is absent. An empty id is
        // looked up like any other.
        final String packId = args.optString("id", null);
        if (packId == null) {
            return new PluginResult(PluginResult.BAD_REQUEST);
        }
        final JSONObject ret = new JSONObject();
        ret.put("installed", stickerManager.getStickerPack(packId) != null);
        return new PluginResult(ret);
    }

    /**
     * Installs the pack the page describes (read by {@link AndroidStickerPack#fromJson}). A pack
     * without an id or stickers is refused.
     */
    public PluginResult installPack(JSONObject args) {
        final StickerPack pack = AndroidStickerPack.fromJson(args);
        // Checked before the manager is called, so a refused pack is neither installed nor
        // tracked.
        if (pack == null || pack.getPackId().isEmpty() || pack.getStickers().isEmpty()) {
            return new PluginResult(PluginResult.BAD_REQUEST);
        }
        stickerManager.stickerPackInstalled(pack);
        mixpanel.track("Sticker Pack Installed").put("Pack ID", pack.getPackId()).send();
        return new PluginResult();
    }

    /**
     * Shows the page's smiley (title, category, id, text) for its category from now on.
     */
    public PluginResult setActiveSmiley(JSONObject args) {
        final String id = args.optString("id", null);
        final String category = args.optString("category", null);
        if (id == null || category == null) {
            return new PluginResult(PluginResult.BAD_REQUEST);
        }
        // Title and text default to empty strings, and the install date is the current time.
        smileyManager.setActiveSmiley(Smiley.create(args.optString("title", ""), category, id, args.optString("text", ""), System.currentTimeMillis()));
        mixpanel.track("Smiley Chosen").put("Smiley ID", id).put("Category", category).send();
        return new PluginResult();
    }
}
