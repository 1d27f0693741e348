/*
 * Resizes the consent WebView once its container has been measured, unregistering itself on that
 * pass so the sizing runs once.
 */
package ai.brireno.medialabcmp

import android.os.Build
import android.view.Gravity
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout

class ConsentWebViewLayoutListener(
    private val webView: WebView,
    private val activity: ConsentActivity):
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // If the activity has no container yet, it returns while still registered and tries again
        // on the next layout.
        val webViewContainer = activity.webViewContainer ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webViewContainer.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        } else {
            webViewContainer.viewTreeObserver?.removeGlobalOnLayoutListener(this)
        }
        // Fill a short container; otherwise use 88.5% of its height
        val params: FrameLayout.LayoutParams = if (webViewContainer.measuredHeight < 500) {
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                .apply { gravity = Gravity.CENTER }
        } else {
            // A 1000 px container gives an 885 px WebView, centred; below 500 px the WebView takes
            // the full height.
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (webViewContainer.measuredHeight * 0.885).toInt())
                .apply { gravity = Gravity.CENTER }
        }
        webView.layoutParams = params
    }
}
