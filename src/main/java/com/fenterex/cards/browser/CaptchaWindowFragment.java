/*
 * Shows a captcha page in a JavaScript-enabled web view and turns the first navigation away from
 * that page into the screen's result. onCreate injects dependencies and reads the captcha address
 * from the arguments. onCreateView builds the view and a client whose shouldOverrideUrlLoading
 * hands the new address to finishWithResult. _finished limits that path to one pass and tells
 * handleBackPress whether to record the captcha as unsolved. onDestroyView releases the web view.
 */
package com.fenterex.cards.browser;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenterex.ui.fragment.FragmentBase;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import lynx.remix.chat.fragment.KikScopedDialogFragment;

/**
 * Shows the captcha page in a web view. Once solved, the page leaves for another address; that
 * address is handed back under {@link #EXTRA_RESULT_URL} and the screen closes. Closing it before
 * then returns no result.
 */
public class CaptchaWindowFragment extends KikScopedDialogFragment {

    /**
     * PreCaptchaDescriptiveDialogFragment reads the solved address back from the result bundle
     * under this key.
     */
    public static final String EXTRA_RESULT_URL = "extra.resultUrl";

    @Inject
    protected Mixpanel _mixpanel;

    private final FragmentBundle _bundle = new FragmentBundle();
    private WebView _webView;
    /**
     * Becomes true once a result has been handed back and never turns false again; it blocks a
     * second result and the incomplete-captcha event.
     */
    private boolean _finished;

    public static class FragmentBundle extends FragmentBase.FragmentBundle {
        private static final String CAPTCHA_URL_KEY = "CaptchaWindowFragment.captchaUrl";

        public FragmentBundle setCaptchaUrl(String url) {
            putString(CAPTCHA_URL_KEY, url);
            return this;
        }

        public String getCaptchaUrl() {
            return getString(CAPTCHA_URL_KEY);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields are set before any later
        // step reads them.
        getCoreComponent().inject(this);
        super.onCreate(savedInstanceState);
        _bundle.setBundle(getArguments());
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read once and captured by the client, so every comparison is against the starting
        // address, not the page currently shown.
        final String captchaUrl = _bundle.getCaptchaUrl();
        _webView = new WebView(inflater.getContext());
        _webView.getSettings().setJavaScriptEnabled(true);
        _webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Example: the screen starts at address A. A load of A returns false and the web
                // view loads it normally. A load of B calls finishWithResult(B) and returns true,
                // so B is never loaded here. With no captcha address, nothing is ever intercepted.
                if (captchaUrl != null && !captchaUrl.equals(url)) {
                    // Leaving the captcha page means it was solved.
                    finishWithResult(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the page itself is tracked; a failed image or script inside
                // the page is not.
                if (request.isForMainFrame()) {
                    _mixpanel.track(Mixpanel.Events.ON_DEMAND_CAPTCHA_LOAD_FAILED).send();
                }
            }
        });
        // With no address the view stays blank and no shown event is sent.
        if (captchaUrl != null) {
            _mixpanel.track(Mixpanel.Events.CAPTCHA_SHOWN).send();
            _webView.loadUrl(captchaUrl);
        }
        return _webView;
    }

    private void finishWithResult(String resultUrl) {
        if (_finished) {
            return;
        }
        // Set before tracking and closing, so a second redirect that arrives during the close
        // returns at the check above.
        _finished = true;
        _mixpanel.track(Mixpanel.Events.CAPTCHA_COMPLETE).send();
        Bundle result = new Bundle();
        result.putString(EXTRA_RESULT_URL, resultUrl);
        // The data and the has-result flag are set before finish so the result travels with the
        // closing screen.
        setResultData(result);
        setHasResult(true);
        finish();
    }

    @Override
    public boolean handleBackPress() {
        // A back press before any result records the captcha as incomplete; after a result nothing
        // is tracked.
        if (!_finished) {
            _mixpanel.track(Mixpanel.Events.CAPTCHA_INCOMPLETE).send();
        }
        return super.handleBackPress();
    }

    @Override
    public void onDestroyView() {
        // Nulling the field after destroy makes a second call skip the release.
        if (_webView != null) {
            _webView.destroy();
            _webView = null;
        }
        super.onDestroyView();
    }
}
