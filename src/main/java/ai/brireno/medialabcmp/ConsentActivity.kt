/*
 * Hosts the consent WebView supplied by ConsentWebViewLoader. onCreate injects dependencies and
 * moves the loader's WebView into the container frame over a dimmed backdrop. It then registers a
 * listener that resizes the WebView after layout. The activity finishes early, recording an event,
 * when the Dagger component or the WebView is missing. On destroy it empties the container and
 * releases the loader, and the back key walks the WebView's history before closing.
 */
package ai.brireno.medialabcmp

import ai.brireno.medialabcmp.di.ComponentHolder
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.support.annotation.RestrictTo
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import javax.inject.Inject
import lynx.remix.R
import sh.whisper.eventtracker.EventTracker

/**
 * Activity responsible for displaying and managing the consent WebView.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class ConsentActivity : Activity() {

    @Inject
    lateinit var consentWebViewLoader: ConsentWebViewLoader

    private var webView: WebView? = null

    var webViewContainer: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        // Ensure the component holder is initialized
        if (!ComponentHolder.isInitialized()) {
            DebugLogger.logError(TAG, "Dagger not initialized")
            EventTracker.getInstance().trackEventWeaverOnly("CMP Activity Load Error")
            // super.onCreate must still run on this early exit, because Android requires it before
            // the activity finishes.
            super.onCreate(savedInstanceState)
            finish()
            return
        }

        // The activity is injected first so consentWebViewLoader is set, then the loader itself is
        // injected.
        ComponentHolder.getCmpComponent().inject(this)
        ComponentHolder.getCmpComponent().inject(consentWebViewLoader)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_lab_consent)

        webView = consentWebViewLoader.getWebViewOrNull()
        if (webView == null) {
            DebugLogger.logError(TAG, "WebView was null")
            EventTracker.getInstance().trackEventWeaverOnly("CMP WebView Not Found")
            finish()
            return
        }

        val webView = webView ?: return

        // A view can have only one parent, so the WebView is detached from any earlier container
        // before being added here.
        val existingParent = webView.parent
        if (existingParent is ViewGroup) {
            existingParent.removeView(webView)
            EventTracker.getInstance().trackEventWeaverOnly("CMP WebView Already Added")
        }

        val layout = findViewById<FrameLayout>(R.id.cmpWebViewContainer)!!

        val width = FrameLayout.LayoutParams.MATCH_PARENT
        val height = FrameLayout.LayoutParams.MATCH_PARENT
        val params = FrameLayout.LayoutParams(width, height)
        params.gravity = Gravity.CENTER
        webView.layoutParams = params
        webView.setBackgroundColor(Color.argb(0, 0, 0, 0))

        // Over the transparent WebView, black at alpha 120 of 255 dims whatever is drawn behind
        // the container.
        layout.setBackgroundColor(Color.argb(120, 0, 0, 0))
        layout.addView(webView)

        consentWebViewLoader.activity = this
        webViewContainer = layout

        layout.viewTreeObserver.addOnGlobalLayoutListener(ConsentWebViewLayoutListener(webView, this))
    }

    override fun onDestroy() {
        DebugLogger.logVerbose(TAG, "onDestroy - finishing: $isFinishing")
        super.onDestroy()

        webViewContainer?.removeAllViews()
        // When onCreate exited before injection the lateinit field is unset, and this check keeps
        // release from throwing.
        if (::consentWebViewLoader.isInitialized) {
            consentWebViewLoader.release()
        }
    }

    override fun onBackPressed() {
        webView?.let { view ->
            if (view.canGoBack()) {
                view.goBack()
            } else {
                super.onBackPressed()
            }
        } ?: super.onBackPressed()
    }

    companion object {
        private const val TAG = "CmpConsentActivity"
    }
}
