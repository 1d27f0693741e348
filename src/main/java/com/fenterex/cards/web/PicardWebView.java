/*
 * Web view that connects page scripts to native plugins, and builds that connection in its
 * constructor. The constructor reads the app version, builds a plugin registry from it, and then
 * hooks the JavaScript glue onto this view. It forwards the glue's chrome-client progress event to
 * this view's own event. It also listens for bridge access reported by the registry and re-applies
 * the layout when that happens. The window open and close events are read from the glue's chrome
 * client on each call. killGlue releases the glue and the registry, and destroy runs killGlue
 * before the base teardown.
 */
package com.fenterex.cards.web;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Message;
import android.util.AttributeSet;

import com.fenterex.cards.web.plugin.JavascriptGlue;
import com.fenterex.cards.web.plugin.PluginRegistry;
import com.fenterex.events.Event;
import com.fenterex.events.EventListener;
import com.fenterex.events.Fireable;
import com.fenterex.util.AndroidBuildInfo;

import kik.core.interfaces.IMultiCoreStorageLocationProvider;
import kik.core.net.IUrlConstants;

public class PicardWebView extends ExtendedWebView {
    /**
     * Only the Event side is exposed, through sslCheck(); nothing in this class fires it.
     */
    private final Fireable<Object> sslCheckEvent = new Fireable<>(this);
    /**
     * The bridge version string is ignored: each access reported by the registry only triggers
     * overrideLayout().
     */
    private final EventListener<String> bridgeAccessedListener = new EventListener<String>() {

        @Override
        public void onEvent(Object sender, String bridgeVersion) {
            handleEvent(sender, bridgeVersion);
        }

        public void handleEvent(Object sender, String bridgeVersion) {
            overrideLayout();
        }
    };
    /**
     * Subscribers attach to this view's event, and the constructor forwards the chrome client's
     * progress into it.
     */
    private Fireable<Integer> progressFireable = new Fireable<>(this);
    private PluginRegistry pluginRegistry;
    private JavascriptGlue jsGlue;

    public PicardWebView(Context context, FullScreenManager fullScreenManager, AndroidBuildInfo buildInfo, LocationPermissionHandler locationPermissionHandler, IUrlConstants urlConstants, IMultiCoreStorageLocationProvider storageLocationProvider){
        super(context, storageLocationProvider);

        // "dev" stays as the version only when the package lookup throws NameNotFoundException.
        String versionName = "dev";
        try {
            versionName = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            webLog.error("Could not retrieve app version");
        }
        this.pluginRegistry = new PluginRegistry(buildInfo, versionName, urlConstants);
        // The registry has to exist before this call because hookup receives it.
        this.jsGlue = JavascriptGlue.hookup(this, pluginRegistry, fullScreenManager, locationPermissionHandler);
        getEventHub().forward(jsGlue.getChromeClient().eventProgress(), progressFireable);
        getEventHub().attach(pluginRegistry.eventBridgeAccessed(), bridgeAccessedListener);
    }

    @SuppressWarnings("unused")
    public PicardWebView(Context context){
        // Passes null for every collaborator, and the nulls go unchanged to PluginRegistry and
        // JavascriptGlue.hookup.
        this(context, null, null, null, null, null);
    }

    @SuppressWarnings("unused")
    public PicardWebView(Context context, AttributeSet attrs){
        this(context);
    }

    public Event<Integer> eventProgress() {
        return progressFireable.getEvent();
    }

    public PluginRegistry getPluginRegistry() {
        return pluginRegistry;
    }

    public Event<Object> sslCheck() { return sslCheckEvent.getEvent(); }

    public JavascriptGlue getJsGlue() {
        return jsGlue;
    }

    public Event<Message> eventOpenWindow() {
        return jsGlue.getChromeClient().eventOpenWindow();
    }

    public Event<Void> eventCloseWindow() {
        return jsGlue.getChromeClient().eventCloseWindow();
    }

    /**
     * Each field is checked and then nulled, so a second call does nothing; afterwards getJsGlue()
     * and getPluginRegistry() return null.
     */
    public void killGlue() {
        if (this.jsGlue != null) {
            this.jsGlue.unhook();
            this.jsGlue = null;
        }

        if (this.pluginRegistry != null) {
            this.pluginRegistry.clear();
            this.pluginRegistry = null;
        }
    }

    public boolean isBridgeInitialized(){
        return pluginRegistry.isBridgeInitialized();
    }

    @Override
    public void destroy() {
        // The glue and registry are released before the base class destroys the view.
        killGlue();
        super.destroy();
    }

}
