/*
 * Public singleton facade that forwards each call to the shared CmpConsentManager once init has
 * run. init builds the Dagger component on first use and injects the manager. It then hands the
 * manager any listeners registered earlier and starts it with the given id. Before init has run on
 * Android N or later, every query returns false and the prepare and show calls do nothing. init
 * and the two listener methods are synchronized on this object, which guards the pending set.
 */
package ai.brireno.medialabcmp

import ai.brireno.medialabcmp.di.CmpModule
import ai.brireno.medialabcmp.di.ComponentHolder
import ai.brireno.medialabcmp.di.DaggerCmpComponent
import ai.brireno.medialabcmp.network.CmpApiClient
import android.content.Context
import android.os.Build
import android.util.Log
import android.webkit.WebView
import okhttp3.Interceptor

@Suppress("unused")
object BrireNoCmp {
    const val TAG = "BrireNoCmp"

    private var sdkCore: CmpConsentManager? = null
    /**
     * Holds listeners added before init; as a HashSet it keeps one entry per equal listener.
     */
    private val pendingInitListeners = HashSet<SdkInitListener>()

    @Synchronized
    fun init(context: Context, id: String, cmpApiBaseUrl: String, cmpApiInterceptor: Interceptor?, listener: SdkInitListener) {
        Log.v(TAG, "Initializing CMP v1.1.1 for ${context.packageName}")

        // Below Android N the call only logs, so sdkCore stays null and listeners stay pending.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val applicationContext = context.applicationContext
            var versionName: String? = null
            try {
                val info = applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)
                versionName = info.versionName
            } catch (e: Exception) {
                Log.e(TAG, "Error getting package version: $e")
            }

            CmpApiClient.CurlInterceptor.bundleId = context.packageName
            // Only the first init builds the component, so later calls with another base URL or
            // interceptor keep the first module.
            if (!ComponentHolder.isInitialized()) {
                ComponentHolder.setCmpComponent(DaggerCmpComponent.builder()
                    .cmpModule(CmpModule(applicationContext, versionName, cmpApiBaseUrl, cmpApiInterceptor)).build())
            }
            ComponentHolder.getCmpComponent().inject(CmpConsentManager.getInstance())
            sdkCore = CmpConsentManager.getInstance()

            // Pending listeners are handed over and cleared before initialize starts, so each one
            // reaches the manager once.
            pendingInitListeners.forEach {
                sdkCore?.addSdkInitListener(it)
            }
            pendingInitListeners.clear()

            sdkCore?.initialize(id, listener)
        } else {
            Log.e(TAG, "Unsupported Android SDK version")
        }
    }

    fun isInitialized(): Boolean {
        return sdkCore?.isInitSucceeded() ?: false
    }

    @Synchronized
    fun addSdkInitListener(listener: SdkInitListener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sdkCore?.let {
                it.addSdkInitListener(listener)
            } ?: pendingInitListeners.add(listener)

        } else {
            Log.e(TAG, "Unsupported Android SDK version")
        }
    }

    @Synchronized
    fun removeSdkInitListener(listener: SdkInitListener) {
        sdkCore?.removeSdkInitListener(listener)
        // The listener may be in either place, so it is removed from both.
        pendingInitListeners.remove(listener)
    }

    fun shouldRequestConsent(): Boolean {
        return sdkCore?.isConsentRequired() ?: false
    }

    fun prepareConsentActivity(context: Context, listener: ConsentRequestListener): Boolean {
        return sdkCore?.prepareConsentActivity(context, listener) ?: false
    }

    fun showConsentActivity(context: Context, listener: CmpListener): Boolean {
        return sdkCore?.showConsentActivityIfLoaded(context, listener) ?: false
    }

    fun showConsentActivityAsync(context: Context, listener: CmpListener): Boolean {
        return sdkCore?.showConsentActivityWhenReady(context, listener) ?: false
    }

    fun consentUrlAvailable(): Boolean {
        return sdkCore?.hasConsentUrl() ?: false
    }

    fun showConsentActivityImmediately(context: Context, listener: CmpListener) {
        sdkCore?.showConsentActivityImmediately(context, listener)
    }

    /**
     * Each call creates a new bridge for the given WebView and injects it from the component that
     * init builds.
     */
    fun getCmpJSBridge(context: Context, webView: WebView): CmpJSBridge {
        return CmpJSBridge(context, webView).also {
            ComponentHolder.getCmpComponent().inject(it)
        }
    }
}
