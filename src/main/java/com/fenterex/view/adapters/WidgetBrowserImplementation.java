/*
 * A browser plugin backend for a widget's web view that handles only page navigation. navigate
 * either opens a new activity that hosts a web view fragment for the URL, or loads the URL into
 * the given web view. Every other method returns a fixed false, 0 or null, or does nothing.
 */
package com.fenterex.view.adapters;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import com.fenterex.cards.web.CardsWebViewFragment;
import com.fenterex.cards.web.browser.BrowserPlugin;
import com.fenterex.cards.web.picker.PickerRequest;
import com.fenterex.events.Promise;

import lynx.remix.chat.activity.KActivityLauncher;

import org.json.JSONObject;

public class WidgetBrowserImplementation implements BrowserPlugin.BrowserImplementation {

    private final Context context;

    private final WebView webView;

    public WidgetBrowserImplementation(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    @Override
    public boolean isValidVideoRequest() {
        return false;
    }

    @Override
    public void navigate(String url, String title, String description, boolean showStatusBar, boolean isNewActivity) {
        // Neither branch uses the title, the description or the status bar flag.
        if (isNewActivity) {
            CardsWebViewFragment.FragmentBundle bundle = new CardsWebViewFragment.FragmentBundle();
            bundle.setUrl(url);
            // The new screen receives only the URL, through the fragment bundle, and is started
            // for a result.
            KActivityLauncher.makeDescriptor(bundle, context).startForResult();
        } else {
            // Loads into the same web view, replacing its current page.
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean canOpenConvoPopup() {
        return false;
    }

    @Override
    public boolean isObscuredByPopup() {
        return false;
    }

    @Override
    public void pageReady() {

    }

    @Override
    public Promise<Bundle> forwardRequestToUrl(String url, PickerRequest info) {
        // Returns no promise, so callers get null rather than a pending result.
        return null;
    }

    @Override
    public void resolvePickerData(JSONObject data) {

    }

    @Override
    public int getOrientation() {
        // Reports 0 whatever setOrientation was given, because that call stores nothing.
        return 0;
    }

    @Override
    public void setOrientation(int mode) {

    }

    @Override
    public boolean isStatusBarVisible() {
        return false;
    }

    @Override
    public void setStatusBarVisible(boolean visible) {

    }

    @Override
    public String getUrl() {
        // Reports null rather than the web view's current address.
        return null;
    }

    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public boolean canOpenPopup(String kind) {
        return false;
    }

    @Override
    public Promise<JSONObject> navigateToUrl(String url, PickerRequest request) {
        return null;
    }

    @Override
    public Promise<String> openWindow(String url, String options) {
        return null;
    }

    @Override
    public void goBack() {

    }

    @Override
    public boolean isPicker() {
        return false;
    }

    @Override
    public void closePopup() {

    }

    @Override
    public void openExternal(String url) {

    }
}
