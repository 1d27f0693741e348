/*
 * Base web view for cards that resets its plugin registry, registers the common plugin first, and
 * leaves the remaining registrations to subclasses through an abstract hook.
 */
package com.fenterex.cards.web;

import android.content.Context;

import com.fenterex.cards.web.kik.KikPlugin;
import com.fenterex.util.AndroidBuildInfo;

import kik.core.interfaces.IMultiCoreStorageLocationProvider;
import kik.core.net.IUrlConstants;

public abstract class CardsWebView extends PicardWebView implements BrowserUrlProvider {
    protected KikPlugin _kikPlugin;

    public CardsWebView(Context context, FullScreenManager fullScreenManager, AndroidBuildInfo buildInfo,
                        LocationPermissionHandler locationPermissionHandler, IUrlConstants urlConsts,
                        IMultiCoreStorageLocationProvider multiCoreStorageLocationProvider) {
        super(context, fullScreenManager, buildInfo,
              locationPermissionHandler, urlConsts, multiCoreStorageLocationProvider);
    }

    /**
     * Clearing first means a repeated call replaces earlier registrations instead of adding to
     * them. The common plugin is kept in a field for subclasses and registered before
     * setupPluginsInternal, so it precedes every view-specific plugin.
     */
    public void setupPlugins(PluginManager pluginManager) {
        getPluginRegistry().clear();

        _kikPlugin = (KikPlugin) pluginManager.getPlugin(KikPlugin.class);
        getPluginRegistry().registerPlugin(_kikPlugin);

        setupPluginsInternal(pluginManager);
    }

    /**
     * Must be overridden to register WebView specific plugins.
     */
    protected abstract void setupPluginsInternal(PluginManager pluginManager);
}
