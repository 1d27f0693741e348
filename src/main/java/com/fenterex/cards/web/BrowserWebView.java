/*
 * Configures the browser's web view by registering plugins taken from a shared plugin manager into
 * the view's own registry. The base class clears the registry and registers its common plugin,
 * then calls the hook here, so every plugin added below comes after that one. Four plugins are
 * registered only when the manager holds them; the other eleven are fetched and registered with no
 * such check.
 */
package com.fenterex.cards.web;

import android.content.Context;

import com.fenterex.cards.web.advertising.AdvertisingPlugin;
import com.fenterex.cards.web.auth.AuthPlugin;
import com.fenterex.cards.web.browser.BrowserPlugin;
import com.fenterex.cards.web.browser.WebHistoryPlugin;
import com.fenterex.cards.web.config.ConfigurationPlugin;
import com.fenterex.cards.web.config.XDataPlugin;
import com.fenterex.cards.web.iap.InAppPurchasePlugin;
import com.fenterex.cards.web.kin.KinPlugin;
import com.fenterex.cards.web.picker.PickerPlugin;
import com.fenterex.cards.web.profile.ProfilePlugin;
import com.fenterex.cards.web.push.PushPlugin;
import com.fenterex.cards.web.userdata.UserDataPlugin;
import com.fenterex.cards.web.usermedia.PhotoPlugin;
import com.fenterex.util.AndroidBuildInfo;
import com.zenlafen.remix.stickers.StickerPlugin;

import kik.core.interfaces.IMultiCoreStorageLocationProvider;
import kik.core.net.IUrlConstants;

/**
 * WebView for the browser, with the browser's plugins registered.
 */

public class BrowserWebView extends CardsWebView {
    public BrowserWebView(Context context, FullScreenManager fullScreenManager, AndroidBuildInfo buildInfo,
                          LocationPermissionHandler locationPermissionHandler, IUrlConstants urlConsts,
                          IMultiCoreStorageLocationProvider multiCoreStorageLocationProvider) {
        super(context, fullScreenManager, buildInfo,
                locationPermissionHandler, urlConsts, multiCoreStorageLocationProvider);
    }

    /**
     * Runs from the base setupPlugins after the registry has been cleared, so it starts from a
     * registry holding only the common plugin. Each optional plugin is first checked with
     * hasPlugin; when the manager lacks one, its registration is skipped and the rest still
     * proceed.
     */
    @Override
    protected void setupPluginsInternal(PluginManager pluginManager) {
        // Optional plugins, registered only when available
        if (pluginManager.hasPlugin(InAppPurchasePlugin.class)) {
            getPluginRegistry().registerPlugin(pluginManager.getPlugin(InAppPurchasePlugin.class));
        }

        if (pluginManager.hasPlugin(XDataPlugin.class)) {
            getPluginRegistry().registerPlugin(pluginManager.getPlugin(XDataPlugin.class));
        }

        if (pluginManager.hasPlugin(ConfigurationPlugin.class)) {
            getPluginRegistry().registerPlugin(pluginManager.getPlugin(ConfigurationPlugin.class));
        }

        if (pluginManager.hasPlugin(KinPlugin.class)) {
            getPluginRegistry().registerPlugin(pluginManager.getPlugin(KinPlugin.class));
        }

        // registerPlugin returns the registry, which lets these eleven registrations chain; they
        // run in the order written and after any optional plugins above. None of them is checked
        // with hasPlugin first.
        getPluginRegistry()
                .registerPlugin(pluginManager.getPlugin(WebHistoryPlugin.class))
                .registerPlugin(pluginManager.getPlugin(StickerPlugin.class))
                .registerPlugin(pluginManager.getPlugin(PushPlugin.class))
                .registerPlugin(pluginManager.getPlugin(PhotoPlugin.class))
                .registerPlugin(pluginManager.getPlugin(WebViewBrowserMetadataPlugin.class))
                .registerPlugin(pluginManager.getPlugin(UserDataPlugin.class))
                .registerPlugin(pluginManager.getPlugin(ProfilePlugin.class))
                .registerPlugin(pluginManager.getPlugin(PickerPlugin.class))
                .registerPlugin(pluginManager.getPlugin(AuthPlugin.class))
                .registerPlugin(pluginManager.getPlugin(BrowserPlugin.class))
                .registerPlugin(pluginManager.getPlugin(AdvertisingPlugin.class))
        ;
    }
}
