package com.fenterex.cards.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.storage.IClientStorage;
import com.fenterex.ui.fragment.FragmentBase;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.IAuthManager;
import kik.core.interfaces.IIAPManager;
import kik.core.interfaces.IMultiCoreStorageLocationProvider;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStickerManager;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.net.IUrlConstants;
import kik.core.web.IBrowserHistory;
import kik.core.xdata.IMiscUserViewStateManager;
import kik.core.xdata.ISecureXDataManager;

import lynx.remix.chat.fragment.KikScopedDialogFragment;
import lynx.remix.util.ISharedPrefProvider;

/**
 * Shows a card (a web page) opened from the app. The page to open and how it was reached come in
 * the FragmentBundle.
 */
public class CardsWebViewFragment extends KikScopedDialogFragment {

    // injected (CardsWebViewFragment_MembersInjector)
    @Inject protected Mixpanel _mixpanel;
    @Inject protected ISecureXDataManager _xDataManager;
    @Inject protected IProfile _profile;
    @Inject protected IAuthManager _authManager;
    @Inject protected IBrowserHistory _browserHistory;
    @Inject protected IIAPManager _iapManager;
    // Shadows the parent's _storage; the injector sets both.
    @Inject protected IStorage _storage;
    @Inject protected IClientStorage _clientStorage;
    @Inject protected IUserProfile _userProfile;
    @Inject protected IUrlConstants _urlConsts;
    @Inject protected IMultiCoreStorageLocationProvider _multiCoreStorageLocationProvider;
    @Inject protected KikVolleyImageLoader _imageLoader;
    @Inject protected ISharedPrefProvider _sharedPrefProvider;
    @Inject protected IStickerManager _stickerManager;
    @Inject protected IMiscUserViewStateManager _miscUserViewStateManager;

    protected final FragmentBundle _bundle = new FragmentBundle();
    protected WebView _webView;

    /**
     * Arguments of the fragment. Every setter returns the bundle so that calls chain.
     */
    public static class FragmentBundle extends FragmentBase.FragmentBundle {
        private static final String URL_KEY = "CardsWebViewFragment.url";
        private static final String TAG_KEY = "CardsWebViewFragment.tag";
        private static final String HIDE_NAV_BAR_KEY = "CardsWebViewFragment.hideNavBar";
        private static final String PICKER_REQUEST_KEY = "CardsWebViewFragment.pickerRequest";
        private static final String REFERER_URL_KEY = "CardsWebViewFragment.refererUrl";
        private static final String FROM_MEDIA_TRAY_KEY = "CardsWebViewFragment.fromMediaTray";
        private static final String MESSAGE_KEY = "CardsWebViewFragment.message";
        private static final String CONTENT_MESSAGE_KEY = "CardsWebViewFragment.contentMessage";

        public FragmentBundle setUrl(String url) {
            putString(URL_KEY, url);
            return this;
        }

        public String getUrl() {
            return getString(URL_KEY);
        }

        public FragmentBundle setTag(String tag) {
            putString(TAG_KEY, tag);
            return this;
        }

        public String getTag() {
            return getString(TAG_KEY);
        }

        public FragmentBundle setHideNavBar(boolean hideNavBar) {
            putBoolean(HIDE_NAV_BAR_KEY, hideNavBar);
            return this;
        }

        public boolean isHideNavBar() {
            return getBoolean(HIDE_NAV_BAR_KEY, false);
        }

        public FragmentBundle setPickerRequest(Parcelable pickerRequest) {
            putParcelable(PICKER_REQUEST_KEY, pickerRequest);
            return this;
        }

        public Parcelable getPickerRequest() {
            return getParcelable(PICKER_REQUEST_KEY);
        }

        public FragmentBundle setRefererUrl(String refererUrl) {
            putString(REFERER_URL_KEY, refererUrl);
            return this;
        }

        public String getRefererUrl() {
            return getString(REFERER_URL_KEY);
        }

        public FragmentBundle setFromMediaTray(boolean fromMediaTray) {
            putBoolean(FROM_MEDIA_TRAY_KEY, fromMediaTray);
            return this;
        }

        public boolean isFromMediaTray() {
            return getBoolean(FROM_MEDIA_TRAY_KEY, false);
        }

        public FragmentBundle setMessage(Parcelable message) {
            putParcelable(MESSAGE_KEY, message);
            return this;
        }

        public Parcelable getMessage() {
            return getParcelable(MESSAGE_KEY);
        }

        public FragmentBundle setContentMessage(Parcelable contentMessage) {
            putParcelable(CONTENT_MESSAGE_KEY, contentMessage);
            return this;
        }

        public Parcelable getContentMessage() {
            return getParcelable(CONTENT_MESSAGE_KEY);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first so the fields are set before anything reads them.
        getCoreComponent().inject(this);
        super.onCreate(savedInstanceState);
        _bundle.setBundle(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _webView = createWebView(inflater.getContext());
        if (_bundle.isHideNavBar() && getActivity() != null && getActivity().getActionBar() != null) {
            getActivity().getActionBar().hide();
        }
        String url = _bundle.getUrl();
        if (url != null) {
            if (_bundle.getRefererUrl() != null) {
                java.util.Map<String, String> headers = new java.util.HashMap<>();
                headers.put("Referer", _bundle.getRefererUrl());
                _webView.loadUrl(url, headers);
            } else {
                _webView.loadUrl(url);
            }
        }
        return _webView;
    }

    @Override
    public boolean handleBackPress() {
        // Back steps through the page history before it closes the screen.
        if (_webView != null && _webView.canGoBack()) {
            _webView.goBack();
            return true;
        }
        return super.handleBackPress();
    }

    @Override
    public void onDestroyView() {
        if (_webView != null) {
            _webView.destroy();
            _webView = null;
        }
        super.onDestroyView();
    }

    /**
     * Loads the page once in a web view that is never shown, so that its files are in the shared
     * web cache when a card later opens it.
     */
    public static void preloadWebsite(String url, Context context, IMultiCoreStorageLocationProvider storageLocationProvider) {
        if (context == null || url == null) {
            return;
        }
        final WebView preloader = createWebView(context.getApplicationContext());
        preloader.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String finishedUrl) {
                view.destroy();
            }
        });
        preloader.loadUrl(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private static WebView createWebView(Context context) {
        WebView webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        return webView;
    }
}
