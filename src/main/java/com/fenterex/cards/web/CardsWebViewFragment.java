/*
 * Hosts a card page in a BrowserWebView and acts as the app-side target the bridge plugins call
 * into: browser navigation and window state, dialogs, activity results, intent senders and photo
 * confirmation. onCreate injects dependencies and reads the arguments. onCreateView builds the
 * view, records each finished page in browser history, loads the start address (with a Referer
 * header when one is given) and then builds the PluginManager, passing this fragment for several
 * roles. Activities started for the plugins are matched back by request code through
 * _activityResults, which onActivityResult drains. A page opened as a picker returns its answer as
 * the screen's result under RESULT_PICKER_DATA.
 */
package com.fenterex.cards.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.cards.web.browser.BrowserPlugin;
import com.fenterex.cards.web.iap.IntentSenderInterface;
import com.fenterex.cards.web.picker.PickerRequest;
import com.fenterex.cards.web.usermedia.ConfirmationInterface;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.events.Promises;
import com.fenterex.storage.IClientStorage;
import com.fenterex.ui.fragment.FragmentBase;
import com.zenlafen.remix.Mixpanel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import com.fenterex.modules.ImageLoaderModule;

import javax.inject.Inject;
import javax.inject.Named;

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

import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.fragment.KikDialogFragment;
import lynx.remix.chat.fragment.KikScopedDialogFragment;
import lynx.remix.util.DeviceUtils;
import lynx.remix.util.ISharedPrefProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a card (a web page) opened from the app. The page to open and how it was reached come in
 * the FragmentBundle. The page reaches the app through the bridge plugins that the PluginManager
 * makes; this screen is the browser they drive.
 */
public class CardsWebViewFragment extends KikScopedDialogFragment implements BrowserPlugin.BrowserImplementation,
        StackTypeProvider, DialogDelegate, ActivityStarter, IntentSenderInterface, ConfirmationInterface {
    /** The key of the answer a page opened as a picker hands back in the screen's result. */
    public static final String RESULT_PICKER_DATA = "CardsWebViewFragment.pickerData";
    /**
     * Static, so every instance of the screen hands the same single thread to its browser plugin,
     * and scheduled work runs one task at a time.
     */
    private static final ScheduledExecutorService BROWSER_SCHEDULER = Executors.newSingleThreadScheduledExecutor();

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
    /**
     * The name qualifier selects the card image loader binding out of the image loaders the module
     * provides.
     */
    @Inject @Named(ImageLoaderModule.CARD_IMAGE_LOADER) protected KikVolleyImageLoader _imageLoader;
    @Inject protected ISharedPrefProvider _sharedPrefProvider;
    @Inject protected IStickerManager _stickerManager;
    @Inject protected IMiscUserViewStateManager _miscUserViewStateManager;

    /**
     * Wraps the fragment arguments once onCreate has run; before that, its getters have nothing to
     * read.
     */
    protected final FragmentBundle _bundle = new FragmentBundle();
    protected BrowserWebView _webView;
    private PluginManager _pluginManager;
    /**
     * Holds one pending promise per outstanding request code; an entry is removed when its answer
     * arrives.
     */
    private final Map<Integer, Promise<Intent>> _activityResults = new HashMap<>();
    /**
     * startActivityForResult hands out codes 1, 2, 3 and so on, counted per instance.
     */
    private int _nextRequestCode = 1;

    /**
     * Arguments of the fragment. Every setter returns the bundle so that calls chain.
     */
    public static class FragmentBundle extends FragmentBase.FragmentBundle {
        /**
         * The class-name prefix keeps these keys apart from other entries stored in the same
         * arguments Bundle.
         */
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
            // Absent means false, so the action bar stays visible unless a caller asked otherwise.
            return getBoolean(HIDE_NAV_BAR_KEY, false);
        }

        /**
         * Stored as any Parcelable; setupPlugins passes it to the plugins only when it is a
         * PickerRequest.
         */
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
        _webView = new BrowserWebView(inflater.getContext(), null, null, null, _urlConsts, _multiCoreStorageLocationProvider);
        _webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String finishedUrl) {
                // Each completed load is recorded with the title the page has at that moment.
                _browserHistory.addVisit(finishedUrl, view.getTitle());
            }
        });
        // Hides the host activity's action bar, which affects the whole activity and not only this
        // view.
        if (_bundle.isHideNavBar() && getActivity() != null && getActivity().getActionBar() != null) {
            getActivity().getActionBar().hide();
        }
        String url = _bundle.getUrl();
        if (url != null) {
            // The Referer header is sent only on this first load; later navigation from this
            // method's code carries none.
            if (_bundle.getRefererUrl() != null) {
                java.util.Map<String, String> headers = new java.util.HashMap<>();
                headers.put("Referer", _bundle.getRefererUrl());
                _webView.loadUrl(url, headers);
            } else {
                _webView.loadUrl(url);
            }
        }
        // The plugins are built after the load has started, and they receive the start address
        // even when it is null.
        setupPlugins(url);
        return _webView;
    }

    @Override
    public boolean handleBackPress() {
        // Back steps through the page history before it closes the screen.
        if (_webView != null && _webView.canGoBack()) {
            // Returning true consumes the back press, so the screen stays open.
            _webView.goBack();
            return true;
        }
        return super.handleBackPress();
    }

    /**
     * Made after the page's url is set: a picker request is handed to the page only when it was
     * made for the page's own site.
     */
    private void setupPlugins(final String url) {
        // Copied to a final local so the lambdas below keep this view even after the field is
        // cleared in onDestroyView.
        final BrowserWebView webView = _webView;
        // Example: before the first page commits, webView.getUrl() is null, so the provider
        // answers with the start address.
        BrowserUrlProvider urlProvider = () -> webView.getUrl() != null ? webView.getUrl() : url;
        Parcelable request = _bundle.getPickerRequest();
        // Any other Parcelable, or none, leaves the plugins with no picker request.
        PickerRequest pickerRequest = request instanceof PickerRequest ? (PickerRequest) request : null;
        // This fragment is passed for several roles, because it implements the browser, dialog,
        // activity-starter, intent-sender and confirmation interfaces.
        _pluginManager = new PluginManager(getCoreComponent(), getActivity(), webView, this, urlProvider, pickerRequest,
                url, this, this, getNavigator())
                .addKikPlugin(url)
                .addBrowserPlugin(BROWSER_SCHEDULER)
                .addPhotoPlugin(this, until -> {
                    // A message-less progress dialog covers the screen while the until promise is
                    // pending.
                    showProgressDialog(null);
                    // eraseType lets one Object-typed listener watch the promise whatever its
                    // element type.
                    Promises.<Object>eraseType(until).add(new PromiseListener<Object>() {
                        @Override
                        public void done() {
                            // Hiding is posted to the UI thread because the listener may run
                            // elsewhere, and it is skipped once the fragment has no activity.
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(CardsWebViewFragment.this::hideProgressDialog);
                            }
                        }
                    });
                }, this, _bundle.getTag())
                .addPurchasePlugin(this)
                .addKinPlugin();
        webView.setupPlugins(_pluginManager);
    }

    // ---- BrowserPlugin.BrowserImplementation

    @Override
    public boolean isValidVideoRequest() {
        // This screen offers no video, popup or conversation-popup support, so these checks answer
        // false.
        return false;
    }

    @Override
    public void navigate(String url, String title, String description, boolean showStatusBar, boolean isNewActivity) {
        if (isNewActivity) {
            // The promise from startForResult is not kept, so the new screen's result goes unused.
            KActivityLauncher.makeDescriptor(new FragmentBundle().setUrl(url), getActivity()).startForResult();
        } else if (_webView != null) {
            _webView.loadUrl(url);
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
        // The new screen gets the picker request, and its result bundle is whatever that screen's
        // resolvePickerData sets.
        return KActivityLauncher.makeDescriptor(new FragmentBundle().setUrl(url).setPickerRequest(info), getActivity())
                .startForResult();
    }

    /**
     * The page opened as a picker answered: the answer is the screen's result, and the screen
     * closes.
     */
    @Override
    public void resolvePickerData(JSONObject data) {
        Bundle result = new Bundle();
        // The JSON is stored as a string because a Bundle cannot hold a JSONObject; navigateToUrl
        // parses it back.
        result.putString(RESULT_PICKER_DATA, data.toString());
        setResultData(result);
        setHasResult(true);
        finish();
    }

    @Override
    public int getOrientation() {
        // Answers 0 while the fragment is detached.
        return getActivity() == null ? 0 : getActivity().getRequestedOrientation();
    }

    @Override
    public void setOrientation(int mode) {
        setScreenOrientation(mode);
    }

    @Override
    public boolean isStatusBarVisible() {
        Activity activity = getActivity();
        // The status bar counts as visible only when the fullscreen flag is clear; with no
        // activity the answer is false.
        return activity != null
                && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0;
    }

    @Override
    public void setStatusBarVisible(boolean visible) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (visible) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public String getUrl() {
        return _webView == null ? null : _webView.getUrl();
    }

    @Override
    public boolean isDebugEnabled() {
        return DeviceUtils.isDebugEnabled();
    }

    @Override
    public boolean canOpenPopup(String kind) {
        return false;
    }

    @Override
    public Promise<JSONObject> navigateToUrl(String url, PickerRequest request) {
        // Example: a result holding "{\"a\":1}" gives a JSONObject with a = 1; a missing result or
        // key gives an empty object; malformed text raises IllegalStateException.
        return Promises.apply(forwardRequestToUrl(url, request), result -> {
            String data = result == null ? null : result.getString(RESULT_PICKER_DATA);
            try {
                return data == null ? new JSONObject() : new JSONObject(data);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Override
    public Promise<String> openWindow(String url, String options) {
        return null;
    }

    @Override
    public void goBack() {
        // Behaves like the back key: it steps through page history before closing the screen.
        handleBackPress();
    }

    @Override
    public boolean isPicker() {
        // Any stored request counts, even one that setupPlugins did not pass on because it is not
        // a PickerRequest.
        return _bundle.getPickerRequest() != null;
    }

    @Override
    public void closePopup() {
        finish();
    }

    @Override
    public void openExternal(String url) {
        // Hands the address to whichever app handles ACTION_VIEW for it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    // ---- StackTypeProvider, DialogDelegate, ActivityStarter

    @Override
    public FragmentBase.FragmentBundle.StackType getStackType() {
        // The stack type is read from the arguments.
        return _bundle.getStackType();
    }

    @Override
    public void showProgressDialog(String text) {
        // replaceDialog swaps out whatever dialog is showing, and the progress dialog cannot be
        // dismissed by the user.
        replaceDialog(new KikDialogFragment.Builder().setMessage(text).setIsCancelable(false).build());
    }

    @Override
    public void hideProgressDialog() {
        // Dismisses every dialog this fragment shows, not only the progress dialog.
        dismissAllDialogs();
    }

    @Override
    public void showErrorDialog(String text) {
        replaceDialog(new KikDialogFragment.Builder().setMessage(text).setPositiveButton(android.R.string.ok, null).build());
    }

    @Override
    public Promise<Intent> startActivityForResult(Intent intent) {
        Promise<Intent> result = new Promise<>();
        // Post-increment: the first call gets code 1 and the counter moves to 2.
        int requestCode = _nextRequestCode++;
        _activityResults.put(requestCode, result);
        // The promise is registered before the activity starts, so the answer always finds it.
        startActivityForResult(intent, requestCode);
        return result;
    }

    // ---- IntentSenderInterface (getUrl is the browser's)

    @Override
    public Promise<Intent> startIntentSenderForResult(IntentSender sender, int requestCode) throws IntentSender.SendIntentException {
        Promise<Intent> result = new Promise<>();
        // The caller supplies this request code, and the answer is routed through the same map as
        // the codes handed out above.
        startIntentSenderForResult(sender, requestCode, null, 0, 0, 0, null);
        _activityResults.put(requestCode, result);
        return result;
    }

    @Override
    public String getUsername() {
        return _userProfile.getProfileData().username;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Removing the entry means each promise is answered at most once; codes that were not
        // registered here fall through to the parent.
        Promise<Intent> result = _activityResults.remove(requestCode);
        if (result == null) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == Activity.RESULT_OK) {
            result.resolve(data);
        } else {
            result.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        if (_webView != null) {
            // The plugin manager is dropped along with the web view that uses it.
            _pluginManager = null;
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
        // Built on the application context so the hidden view holds no reference to an activity.
        final WebView preloader = createWebView(context.getApplicationContext());
        preloader.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String finishedUrl) {
                // The view is destroyed after its first finished page; it is never attached to a
                // window.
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
