package com.fenterex.cards.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fenterex.events.EventHub;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.File;

import kik.core.interfaces.IMultiCoreStorageLocationProvider;

/**
 * A web view set up for web apps (scripts, DOM storage, databases in the app's own storage) that
 * holds the event registrations of its subclasses and drops them when destroyed.
 */
public class ExtendedWebView extends WebView {
    protected static final Logger webLog = LoggerFactory.getLogger("web");

    private final EventHub eventHub = new EventHub();

    @SuppressLint("SetJavaScriptEnabled")
    public ExtendedWebView(Context context, IMultiCoreStorageLocationProvider storageLocationProvider) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        if (storageLocationProvider != null) {
            File dir = storageLocationProvider.getDirectoryForName("webview");
            if (dir != null) {
                settings.setGeolocationDatabasePath(dir.getPath());
            }
        }
    }

    protected EventHub getEventHub() {
        return eventHub;
    }

    /**
     * A page that uses the bridge is laid out for the device's width, not zoomed out as a desktop
     * page.
     */
    protected void overrideLayout() {
        WebSettings settings = getSettings();
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(false);
    }

    @Override
    public void destroy() {
        eventHub.detachAll();
        super.destroy();
    }
}
