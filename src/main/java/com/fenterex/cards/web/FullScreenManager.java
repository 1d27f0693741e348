package com.fenterex.cards.web;

import android.view.View;
import android.webkit.WebChromeClient;

/**
 * Shows a page's full-screen view (a video played full screen) over the screen, and takes it away.
 */
public interface FullScreenManager {
    void showFullScreenView(View view, WebChromeClient.CustomViewCallback callback);

    void hideFullScreenView();
}
