package com.fenterex.cards.web;

import android.content.Context;

import com.fenterex.cards.web.browser.BrowserPlugin;
import com.fenterex.util.AndroidBuildInfo;

import kik.core.interfaces.IMultiCoreStorageLocationProvider;
import kik.core.net.IUrlConstants;

/**
 * A web widget's web view inside a message bubble. It offers the page the Kik plugin (from
 * setupPlugins) and the page metadata and browser plugins, and records when the widget's page has
 * fully loaded.
 */
public class WidgetWebView extends CardsWebView {
    private boolean fullyLoaded;

    public WidgetWebView(Context context, FullScreenManager fullScreenManager, AndroidBuildInfo buildInfo,
                         LocationPermissionHandler locationPermissionHandler, IUrlConstants urlConsts,
                         IMultiCoreStorageLocationProvider multiCoreStorageLocationProvider) {
        super(context, fullScreenManager, buildInfo, locationPermissionHandler, urlConsts, multiCoreStorageLocationProvider);
    }

    @Override
    protected void setupPluginsInternal(PluginManager pluginManager) {
        getPluginRegistry()
                .registerPlugin(pluginManager.getPlugin(WebViewBrowserMetadataPlugin.class))
                .registerPlugin(pluginManager.getPlugin(BrowserPlugin.class));
    }

    public void viewFullyLoaded() {
        fullyLoaded = true;
    }
}
