package ai.brireno.medialabcmp

import ai.brireno.medialabcmp.di.ComponentHolder
import ai.brireno.medialabcmp.model.ConsentFetchResponse
import ai.brireno.medialabcmp.model.ConsentSetData
import ai.brireno.medialabcmp.model.PrivacyRegulation
import ai.brireno.medialabcmp.network.CmpApiClient
import ai.brireno.medialabcmp.network.RetryCallback
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.annotation.RestrictTo
import android.support.annotation.VisibleForTesting
import android.util.Pair
import com.google.gson.Gson
import com.google.gson.JsonElement
import javax.inject.Inject
import sh.whisper.eventtracker.EventTracker

@RestrictTo(RestrictTo.Scope.LIBRARY)
class CmpConsentManager private constructor() {
    @Inject lateinit var context: Context
    @Inject lateinit var eventTracker: EventTracker
    @Inject lateinit var consentStorage: ConsentStorage
    @Inject lateinit var apiService: CmpApiClient
    @Inject lateinit var consentWebViewLoader: ConsentWebViewLoader
    @Inject lateinit var consentStringParser: ConsentStringParser
    @Inject lateinit var consentFetchCallback: RetryCallback<ConsentFetchResponse>
    @Inject lateinit var consentSetCallback: RetryCallback<Void>

    // consent data pertaining to the currently logged in user
    private var consentData: ConsentFetchResponse? = null

    // the id used for fetching and saving consent of the currently logged in user
    private var consentRequestId: String? = null

    // whether or not the CMP SDK was correctly initialized and a valid response was received from server
    private var initSucceeded: Boolean? = null

    // stores any error code received during initialization
    private var initErrorCode: Int = 0

    // any listeners listening to initialization result
    private val initListeners = HashSet<SdkInitListener>()

    /**
     * Loads up subject to GDPR flag and consent string of the given id.
     */
    fun initialize(id: String, listener: SdkInitListener) {
        ComponentHolder.getCmpComponent().inject(consentWebViewLoader)

        // assume that cmp is present if initialize() is at least called
        consentStorage.isCmpPresent = true

        // Only fills in UNKNOWN when nothing is stored, so a regulation saved by an earlier fetch
        // survives until this fetch answers.
        if (consentStorage.subjectToGdpr.isEmpty()) {
            // no regulation has been stored yet
            consentStorage.subjectToGdpr = PrivacyRegulation.UNKNOWN.code.toString()
        }

        this.consentRequestId = id

        // the result of any earlier fetch does not belong to this one
        synchronized(this) {
            consentData = null
            initSucceeded = null
            initErrorCode = 0
        }

        // The listener is registered before the fetch is enqueued, so it cannot miss the result;
        // if a result is already final, it is called at once instead.
        addSdkInitListener(listener)

        val call = apiService.fetchConsent(id)

        // Failures are reported only once retrying has stopped, so listeners hear one final
        // outcome; -1 marks a failure with no HTTP status code.
        consentFetchCallback.failureCallback = { _, e ->
            DebugLogger.logError(TAG, "onFailure - ${e.localizedMessage}")
            if (!consentFetchCallback.isRetrying) {
                eventTracker.trackEvent("CMP Fetch Failed", Pair("extra", -1))
                notifyInitResult(false, -1)
            }
        }

        consentFetchCallback.successCallback = { _, response ->
            consentData = response.body()

            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    if (body.requirementSet == PrivacyRegulation.GDPR.code) {
                        // GDPR is stored as "1"; every other requirement set is stored as the NONE
                        // code.
                        consentStorage.subjectToGdpr = PrivacyRegulation.GDPR.code.toString()
                    } else {
                        consentStorage.subjectToGdpr = PrivacyRegulation.NONE.code.toString()
                    }

                    if (body.shouldPrompt) {
                        eventTracker.trackEvent("CMP Consent Required", Pair("extra", body.requirementSet))

                        val url = body.ccuiUrl
                        if (url == null || url.isEmpty()) {
                            eventTracker.trackEvent("CMP CCUI URL Not Found")
                        }
                    }

                    val consent = body.consent
                    val consentString = consent?.tcfV1
                    // A missing or empty tcfV1 string clears all three stored values, so consent
                    // from an earlier fetch is not left behind.
                    if (consent == null || consentString == null || consentString.isEmpty()) {
                        consentStorage.consentString = ""
                        consentStorage.parsedPurposeConsents = ""
                        consentStorage.parsedVendorConsents = ""
                    } else {
                        consentStorage.consentString = consentString
                        val parsedData = consentStringParser.parse(consentString)
                        consentStorage.parsedPurposeConsents = parsedData.purposes
                        consentStorage.parsedVendorConsents = parsedData.vendors
                    }

                    DebugLogger.logVerbose(TAG, "onResponse - $body")

                    // Called only after storage is updated, so listeners that read storage see the
                    // new values.
                    notifyInitResult(true, 0)
                } else {
                    DebugLogger.logError(TAG, "onResponse - ${response.code()} - empty body")
                    if (!consentFetchCallback.isRetrying) {
                        eventTracker.trackEvent("CMP Fetch Failed", Pair("extra", response.code()))
                        notifyInitResult(false, response.code())
                    }
                }
            } else {
                DebugLogger.logError(TAG, "onResponse - ${response.code()}")
                // Unlike the empty-body case, this event is tracked on every attempt, including
                // ones that will be retried.
                eventTracker.trackEvent("CMP Fetch Failed", Pair("extra", response.code()))
                if (!consentFetchCallback.isRetrying) {
                    notifyInitResult(false, response.code())
                }
            }
        }

        call.enqueue(consentFetchCallback)
    }

    /**
     * Whether or not CMP was correctly initialized and a valid response was received from server.
     */
    @Synchronized
    fun isInitSucceeded(): Boolean {
        return initSucceeded == true
    }

    /**
     * Adds [listener] to be notified of whether or not the CMP was correctly initialized and a valid response received.
     * If initialization result has already been finalized, [listener] will be called immediately with the result.
     */
    @Synchronized
    fun addSdkInitListener(listener: SdkInitListener) {
        DebugLogger.logVerbose(TAG, "addSdkInitListener - current status: $initSucceeded")
        when {
            initSucceeded == true -> listener.onInitSucceeded(consentData?.shouldPrompt ?: false)
            initSucceeded == false -> listener.onInitFailed(initErrorCode)
            else -> initListeners.add(listener)
        }
    }

    /**
     * Removes [listener] from listeners waiting to be notified of initialization result.
     */
    @Synchronized
    fun removeSdkInitListener(listener: SdkInitListener) {
        initListeners.remove(listener)
    }

    /**
     * Indicates whether or not the currently logged in user is required to display & redo consent.
     */
    fun isConsentRequired(): Boolean {
        checkInitialized()

        return consentData?.shouldPrompt ?: false
    }

    /**
     * Pre-fetches the CCUI web page for the currently logged in user so that subsequent call to
     * showConsentActivityIfLoaded() can display it immediately without any loading time, as long as the asynchronous
     * operation didn't fail. Returns `false` if pre-fetching cannot be started (e.g. consent not required or CCUI URL
     * not available). Use [listener] to observe the pre-fetching result & make a call to showConsentActivityIfLoaded().
     */
    fun prepareConsentActivity(context: Context, listener: ConsentRequestListener): Boolean {
        checkInitialized()

        val ccuiUrl = consentData?.ccuiUrl
        if (isConsentRequired() && ccuiUrl != null && ccuiUrl.isNotEmpty()) {
            eventTracker.trackEvent("CMP CCUI Preparing")
            consentWebViewLoader.loadUrl(context, ccuiUrl, listener)
            return true
        }

        return false
    }

    /**
     * Displays the CCUI if it was pre-fetched, and returns true. If pre-fetching wasn't invoked or failed,
     * returns false. Use [listener] to observe CCUI activity actions.
     */
    fun showConsentActivityIfLoaded(context: Context, listener: CmpListener): Boolean {
        // No initialization check here; it depends only on whether the loader has finished
        // loading.
        return if (consentWebViewLoader.isLoaded) {
            launchConsentActivity(context, listener)
            true
        } else {
            false
        }
    }

    /**
     * Displays the CCUI once pre-fetched. If pre-fetching cannot be started, returns false. Use [listener] to
     * observe CCUI activity actions.
     * Note: if it seems that CCUI activity isn't being shown, check onConsentActivityError() to see what went wrong.
     */
    fun showConsentActivityWhenReady(context: Context, listener: CmpListener): Boolean {
        return prepareConsentActivity(context, object : ConsentRequestListener {
            override fun onSuccess() {
                // The Boolean result is ignored; if the page is not loaded at this point, nothing
                // is shown and the listener is not told.
                showConsentActivityIfLoaded(context, listener)
            }

            override fun onError(errorCode: Int?, errorMessage: String?) {
                listener.onConsentActivityError(errorCode, errorMessage)
            }
        })
    }

    /**
     * Returns true if the currently logged in user has a valid CCUI URL; false otherwise.
     */
    fun hasConsentUrl(): Boolean {
        // Unlike the other CCUI methods, this one does not throw before initialization; it returns
        // false.
        val ccuiUrl = consentData?.ccuiUrl
        return ccuiUrl != null && ccuiUrl.isNotEmpty()
    }

    /**
     * Instantly displays CCUI for the currently logged in user, can be used in revisit consent settings
     * as an example. Make sure to call hasConsentUrl() first to ensure that the CCUI URL is present.
     * Note: if it seems that CCUI activity isn't being shown, check onConsentActivityError() to see what went wrong.
     */
    fun showConsentActivityImmediately(context: Context, listener: CmpListener) {
        checkInitialized()

        val ccuiUrl = consentData?.ccuiUrl
        if (ccuiUrl != null && ccuiUrl.isNotEmpty()) {
            eventTracker.trackEvent("CMP CCUI Revisit Displayed")
            // The page load is started and the activity launched without waiting, so the load
            // result only reaches tracking events, not the listener.
            consentWebViewLoader.loadUrl(context, ccuiUrl, object : ConsentRequestListener {
                override fun onSuccess() {
                    DebugLogger.logVerbose(TAG, "showConsentActivityImmediately - onLoadSucceeded")
                    eventTracker.trackEvent("CMP CCUI Revisit Succeeded")
                }

                override fun onError(errorCode: Int?, errorMessage: String?) {
                    DebugLogger.logError(TAG, "showConsentActivityImmediately - onLoadFailed - $errorCode: $errorMessage")
                    eventTracker.trackEvent("CMP CCUI Revisit Failed", Pair("extra", errorCode))
                }
            })
            // launchConsentActivity notifies the listener that the activity is displayed
            launchConsentActivity(context, listener)
        } else {
            DebugLogger.logError(TAG, "showConsentActivityImmediately - consent url not available")
        }
    }

    /**
     * Synchronized with addSdkInitListener, so a listener is either in the set when it is notified
     * or sees the stored result; it is never skipped.
     */
    @Synchronized
    private fun notifyInitResult(isSuccess: Boolean, errorCode: Int) {
        // Listeners are cleared and the result stored, so later listeners are answered from
        // initSucceeded and initErrorCode rather than queued.
        val listeners = initListeners.toList()
        initListeners.clear()
        this.initErrorCode = errorCode
        this.initSucceeded = isSuccess

        if (isSuccess) {
            // notify waiting sdk init listeners and store success result
            for (listener in listeners) {
                listener.onInitSucceeded(consentData?.shouldPrompt ?: false)
            }
        } else {
            // notify waiting sdk init listeners and store failure result
            for (listener in listeners) {
                listener.onInitFailed(errorCode)
            }
        }
    }

    private fun launchConsentActivity(context: Context, listener: CmpListener) {
        // Replaces any earlier loader listener, so only the latest CmpListener receives consent
        // from the activity.
        consentWebViewLoader.listener = object : ConsentWebViewLoader.ConsentCallback {
            override fun onConsentReceived(newConsentData: String) {
                listener.onConsentStatusChanged(newConsentData)
                // The caller is told of the new consent before it is stored and saved.
                processNewConsentData(newConsentData)
            }
        }

        val intent = Intent(context, ConsentActivity::class.java)
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        // Reported right after startActivity returns, not when the activity is actually visible.
        listener.onConsentActivityDisplayed()
        eventTracker.trackEvent("CMP CCUI Displayed")
    }

    /**
     * Throws IllegalStateException until a fetch has produced a response body, including after a
     * failed fetch.
     */
    private fun checkInitialized() {
        if (consentData == null) {
            eventTracker.trackEvent("CMP Not Initialized")
            throw IllegalStateException("CMP SDK is not initialized")
        }
    }

    private fun processNewConsentData(consentSetData: String) {
        val requestId = this.consentRequestId
        // Without a request id, the new consent is dropped: it is neither stored locally nor
        // saved.
        if (requestId != null) {
            eventTracker.trackEvent("CMP New Consent Received")

            val gson = Gson()
            val consentJson = gson.fromJson(consentSetData, ConsentSetData::class.java)
            val parsedData = consentStringParser.parse(consentJson.consent.tcfV1)

            // Storage is updated before the save request, so local consent reflects the new choice
            // even if the save fails.
            consentStorage.consentString = consentJson.consent.tcfV1
            consentStorage.parsedPurposeConsents = parsedData.purposes
            consentStorage.parsedVendorConsents = parsedData.vendors

            // The body is re-serialized from ConsentSetData, so only that class's fields are sent
            // to the server.
            val elem: JsonElement = gson.toJsonTree(consentJson)
            val json = elem.asJsonObject

            val call = apiService.saveConsent(requestId, json)
            // These callbacks live on a shared instance and are reassigned on each call, so a
            // later save replaces the handlers of an earlier one.
            consentSetCallback.successCallback = { _, response ->
                if (response.isSuccessful) {
                    DebugLogger.logVerbose(TAG, "processNewConsentData succeeded")
                    eventTracker.trackEvent("CMP Set Succeeded")
                } else {
                    DebugLogger.logVerbose(TAG, "processNewConsentData failed with code ${response.code()}")
                    eventTracker.trackEvent("CMP Set Failed", Pair("extra", response.code()))
                }
            }
            consentSetCallback.failureCallback = { _, t ->
                DebugLogger.logVerbose(TAG, "processNewConsentData failed with $t")
                eventTracker.trackEvent("CMP Set Failed", Pair("extra", -1))
            }

            call.enqueue(consentSetCallback)
        }
    }

    /**
     * Clears only in-memory state; values in consentStorage are kept.
     */
    @VisibleForTesting
    fun reset() {
        consentData = null
        consentRequestId = null
        initListeners.clear()
        initSucceeded = null
        initErrorCode = 0
    }

    companion object {
        private const val TAG = "CmpConsentManager"

        private val INSTANCE = CmpConsentManager()

        fun getInstance(): CmpConsentManager {
            return INSTANCE
        }
    }
}
