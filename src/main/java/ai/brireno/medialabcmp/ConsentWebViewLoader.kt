/*
 * Loads a consent page in a JavaScript-enabled WebView, reports once to a ConsentRequestListener
 * whether it loaded, then watches navigation for a consent result. Error callbacks only record
 * failed, errorCode and errorDescription. Whichever of onPageFinished or a progress of 100 comes
 * first reads them, reports an error or success, and sets finished so the other stays silent. A
 * navigation to HOST_NAME hands the d query value to the ConsentCallback listener and, for the
 * consent scheme, finishes the stored activity. release destroys the WebView only when that
 * activity is finishing.
 */
package ai.brireno.medialabcmp

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.support.annotation.RestrictTo
import android.util.Pair
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import javax.inject.Inject

import sh.whisper.eventtracker.EventTracker

@RestrictTo(RestrictTo.Scope.LIBRARY)
open class ConsentWebViewLoader {
    /**
     * Receives the raw consent string taken from an intercepted navigation.
     */
    interface ConsentCallback {
        fun onConsentReceived(consent: String)
    }

    companion object {
        const val HOST_NAME = "privacy.media-lab.ai"
        const val SCHEME = "consent"
        const val QUERY_KEY = "d"
    }

    /**
     * Used in both load reports, so it must be injected before the page finishes loading.
     */
    @Inject
    lateinit var eventTracker: EventTracker

    lateinit var url: String
        private set

    /**
     * Finished by handleConsentUri after a consent-scheme navigation, checked by release and then
     * cleared by it.
     */
    var activity: ConsentActivity? = null
        set(value) {
            field = value
        }

    var listener: ConsentCallback? = null
        set(value) {
            field = value
        }

    /**
     * Set true only by a successful load report; nothing here resets it.
     */
    private var loaded = false

    open fun setLoaded(value: Boolean) {
        loaded = value
    }

    open val isLoaded: Boolean
        get() = loaded

    private lateinit var webView: WebView
    /**
     * Shared by both clients so the load outcome is reported once per loader; it is never reset,
     * so a later loadUrl on the same loader gets no report.
     */
    private var finished = false
    private var failed = false
    /**
     * Holds whatever the last error callback stored: a WebView error code, an HTTP status or an
     * SSL primary error.
     */
    private var errorCode: Int? = null
    private var errorDescription: String? = null

    /**
     * Null until loadUrl has built a view.
     */
    open fun getWebViewOrNull(): WebView? {
        return if (::webView.isInitialized) webView else null
    }

    @SuppressLint("SetJavaScriptEnabled")
    open fun loadUrl(context: Context, url: String, listener: ConsentRequestListener) {
        this.url = url
        val view = WebView(context)
        // Clients are attached before loading starts so the first page events reach them.
        view.webViewClient = ConsentWebViewClient(listener)
        view.webChromeClient = ConsentChromeClient(listener)
        view.settings.javaScriptEnabled = true
        view.loadUrl(url)
        this.webView = view
    }

    fun release() {
        // A WebView is kept when the activity is not finishing; when it is finishing, loadUrl must
        // already have run, since webView is lateinit.
        if (activity?.isFinishing == true) {
            webView.destroy()
        }
        activity = null
    }

    inner class ConsentChromeClient(val listener: ConsentRequestListener): WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Progress can reach 100 before onPageFinished; whichever comes first reports the
            // outcome.
            if (newProgress == 100 && !finished) {
                if (failed) {
                    eventTracker.trackEvent("CMP CCUI Load Failed", Pair("extra", errorCode))
                    listener.onError(errorCode, errorDescription)
                } else {
                    setLoaded(true)
                    eventTracker.trackEvent("CMP CCUI Load Succeeded")
                    listener.onSuccess()
                }
                finished = true
            }
        }
    }

    inner class ConsentWebViewClient(val listener: ConsentRequestListener) : WebViewClient() {
        /**
         * Last URL handed to handleConsentUri, so the same URL seen through both
         * shouldOverrideUrlLoading variants is handled once.
         */
        private var lastUrl: String = ""

        /**
         * On Page Finished
         *
         * Only reports success if no error has occurred.
         *
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (!finished) {
                if (failed) {
                    eventTracker.trackEvent("CMP CCUI Load Failed", Pair("extra", errorCode))
                    listener.onError(errorCode, errorDescription)
                } else {
                    setLoaded(true)
                    eventTracker.trackEvent("CMP CCUI Load Succeeded")
                    listener.onSuccess()
                    DebugLogger.logError("CmpConsentWebViewLoader", "onPageFinished")
                }
                finished = true
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Only records the failure; the report waits for page finish or full progress.
            failed = true
            errorCode = error?.errorCode
            errorDescription = error?.description?.toString()
            DebugLogger.logError("CmpConsentWebViewLoader", "onReceivedError - $errorCode + $errorDescription")
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            failed = true
            this@ConsentWebViewLoader.errorCode = errorCode
            errorDescription = description
            DebugLogger.logError("CmpConsentWebViewLoader", "onReceivedError - $errorCode + $errorDescription")
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            // HTTP errors on subresources are ignored; only the main page counts as a failed load.
            if (request?.isForMainFrame != true) return
            failed = true
            errorCode = errorResponse?.statusCode
            errorDescription = errorResponse?.reasonPhrase
            DebugLogger.logError(
                "CmpConsentWebViewLoader",
                "onReceivedHttpError - $errorCode + $errorDescription"
            )
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            DebugLogger.logVerbose("CmpConsentWebViewLoader", "shouldOverrideUrlLoading - $request")
            // Returning true stops the WebView from navigating to a handled consent URI; anything
            // else, including a null URL, gets the default handling.
            return request?.url?.let {
                if (handleConsentUri(it)) {
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            } ?: super.shouldOverrideUrlLoading(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            DebugLogger.logVerbose("CmpConsentWebViewLoader", "shouldOverrideUrlLoading - $url")
            return url?.let {
                if (handleConsentUri(Uri.parse(it))) {
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, url)
                }
            } ?: super.shouldOverrideUrlLoading(view, url)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // The base implementation cancels the request, so the page is not loaded over the
            // failing connection.
            super.onReceivedSslError(view, handler, error)
            failed = true
            errorCode = error?.primaryError
            errorDescription = "SSL Error"
        }

        private fun handleConsentUri(uri: Uri): Boolean {
            var result = false

            // A repeat of the last URL returns false and is left to the default handling.
            if (lastUrl != uri.toString()) {
                lastUrl = uri.toString()

                if (uri.host?.equals(HOST_NAME) == true) {
                    result = uri.scheme?.equals(SCHEME) == true
                    val consentString = uri.getQueryParameter(QUERY_KEY)
                    DebugLogger.logVerbose("CmpConsentWebViewLoader", "shouldOverrideUrlLoading - $consentString")
                    if (consentString != null) {
                        this@ConsentWebViewLoader.listener?.onConsentReceived(consentString)
                    }
                    if (result) {
                        activity?.finish()
                    }
                }
            }

            return result
        }
    }
}
