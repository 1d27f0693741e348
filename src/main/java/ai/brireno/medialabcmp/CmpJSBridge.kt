package ai.brireno.medialabcmp

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.webkit.WebView
import com.iab.gdpr.Purpose
import com.iab.gdpr.consent.VendorConsent
import com.iab.gdpr.consent.VendorConsentDecoder
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import sh.whisper.eventtracker.EventTracker

class CmpJSBridge(context: Context, webView: WebView) {

    enum class CmpCommand(private val commandString: String) {
        PING("ping"),
        GET_VENDOR_CONSENTS("getVendorConsents"),
        GET_CONSENT_DATA("getConsentData"),
        GET_PUBLISHER_CONSENTS("getPublisherConsents"),
        GET_VENDOR_LIST("getVendorList"),
        UNSPECIFIED("unspecified");

        override fun toString() = commandString

        companion object {
            /**
             * Matching is an exact, case-sensitive scan, so null, "Ping" or any unknown host
             * yields UNSPECIFIED, which handleCmpCommand answers with success false.
             */
            fun fromString(value: String?): CmpCommand {
                for (cmpCommand in values()) {
                    if (cmpCommand.commandString == value) {
                        return cmpCommand
                    }
                }
                return UNSPECIFIED
            }
        }
    }

    /**
     * Must be injected before the first handleCmpCommand call, since reading an uninitialized
     * lateinit property throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var eventTracker: EventTracker

    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Held weakly so the bridge does not keep the WebView alive; once it is collected, evaluateJs
     * silently drops replies.
     */
    private val webViewRef: WeakReference<WebView> = WeakReference(webView)

    /**
     * Prepends the bridge script to the creative markup without consulting prefs, so every
     * creative passed here gets the script.
     */
    fun injectCmpJSIfGdprApplies(creative: String): String {
        return CMP_JS_SNIPPET + creative
    }

    /**
     * Returns false for any URL whose scheme is not mlcmp so the caller can load it normally; any
     * mlcmp URL returns true, even for an unknown command or a JSON failure.
     */
    fun handleCmpCommand(url: String?): Boolean {
        val uri = Uri.parse(url)
        if (CMP_SCHEME == uri.scheme) {
            DebugLogger.logVerbose(TAG, "CmpCommand received: ${uri}")

            val origParams = HashMap<String, String>()
            for (paramName in uri.queryParameterNames) {
                // getQueryParameter undoes the page's encodeURIComponent, so values arrive as the
                // original text; for a repeated name only its first value is kept.
                origParams[paramName] = uri.getQueryParameter(paramName)!!
            }

            val host = uri.host
            val cmpCommand = CmpCommand.fromString(host)

            try {
                val response: JSONObject? = when (cmpCommand) {
                    CmpCommand.PING -> {
                        val result = JSONObject()
                        result.put("cmpLoaded", true)
                        // Ping answers with constant values and reads no stored consent.
                        result.put("gdprAppliesGlobally", false)
                        result
                    }
                    CmpCommand.GET_VENDOR_CONSENTS -> {
                        // A missing param is null and, like the "null" literal, makes
                        // getVendorConsentsFor return consent for every vendor.
                        val arrayParam = origParams["param"]
                        // For some reason, there's a "null" literal passed in, so handle both null and "null" here
                        getVendorConsents(if (arrayParam == "null") null else arrayParam)
                    }
                    CmpCommand.GET_CONSENT_DATA -> {
                        getConsentData(origParams["param"])
                    }
                    // These commands have no handler here, so a null response makes the page
                    // receive success false.
                    CmpCommand.GET_PUBLISHER_CONSENTS,
                    CmpCommand.GET_VENDOR_LIST,
                    CmpCommand.UNSPECIFIED -> null
                }

                // Tracked before the reply is sent; for unhandled commands extra_json is null.
                eventTracker.trackEventWeaverOnly(
                    "CMP Command Received",
                    Pair("extra", cmpCommand.toString()),
                    Pair("extra_json", response?.toString())
                )

                // The call id comes from the page, so pass it back as a quoted JS string literal
                val callIdJs = origParams["callId"]?.let { JSONObject.quote(it) } ?: "null"

                // JSON object text is also a valid JavaScript literal, so it is spliced in
                // directly, e.g.
                // cmpBridge.setReturnData({"cmpLoaded":true,"gdprAppliesGlobally":false}, true,
                // "0.42");
                if (response != null) {
                    val responseStr = response.toString()
                    evaluateJs("cmpBridge.setReturnData($responseStr, true, $callIdJs);")
                } else {
                    DebugLogger.logVerbose(TAG, "Posting error to CMP bridge")
                    evaluateJs("cmpBridge.setReturnData(null, false, $callIdJs);")
                }
            } catch (ex: JSONException) {
                Log.e(TAG, "CMP JSON ex: $ex")
                eventTracker.trackEventWeaverOnly("CMP Response Error", Pair("extra", cmpCommand.toString()))
            }

            return true
        }
        return false
    }

    /**
     * Returns whether the stored IAB subject-to-GDPR flag is set to "1"
     */
    private fun isSubjectToGdpr(): Boolean {
        // The "-1" default for an absent key means only an exact "1" counts; "0", "true" or a
        // missing key all give false.
        val subjectToGdprStr = prefs.getString("IABConsent_SubjectToGDPR", "-1")
        return "1" == subjectToGdprStr
    }

    /**
     * consentVersion is the raw param from the page and may be null or the literal "null".
     */
    private fun getConsentData(consentVersion: String?): JSONObject {
        val consentString: String? = prefs.getString("IABConsent_ConsentString", null)
        var vendorConsent: VendorConsent? = null
        if (!TextUtils.isEmpty(consentString)) {
            try {
                // Any Throwable while decoding is logged and tracked, leaving vendorConsent null
                // instead of failing the request.
                vendorConsent = VendorConsentDecoder.fromBase64String(consentString)
            } catch (commandException: Throwable) {
                Log.e(TAG, "CMP Consent String Parse Error")
                eventTracker.trackEventWeaverOnly("CMP Consent String Parse Error",
                        Pair("extra", commandException.toString()))
            }
        }

        // With no decoded consent, the safe call gives null and toString turns it into the text
        // "null"; with a decoded version of 1 it is "1".
        val cfgVersion = vendorConsent?.version.toString()

        val returnData = JSONObject()
        // A missing param, the "null" literal or a matching version returns the stored string as
        // is, even if it failed to decode; a request for "2" against stored version 1 falls to the
        // else branch.
        if (consentVersion == null || consentVersion == "null" || consentVersion == cfgVersion) {
            returnData.put("consentData", consentString)
        } else {
            // Android's JSONObject.put with a null value removes the mapping, so consentData is
            // left out of the output, as it also is above when no string is stored.
            returnData.put("consentData", null)
            eventTracker.trackEventWeaverOnly("CMP Consent Version Unavailable",
                    Pair("extra", consentVersion))
        }
        // hasGlobalScope is always true, and gdprApplies reflects the stored flag independently of
        // whether a consent string exists.
        returnData.put("hasGlobalScope", true)
        returnData.put("gdprApplies", isSubjectToGdpr())

        return  returnData
    }

    /**
     * @param vendorIdsParam must be a String comma-delimited list of integer vendor iDs, however the signature provided by CMP has the string 'null'
     */
    private fun getVendorConsents(vendorIdsParam: String?): JSONObject {
        // Uses the same read-and-decode steps as getConsentData, with the same tracking on decode
        // failure.
        val consentString: String? = prefs.getString("IABConsent_ConsentString", null)
        var vendorConsent: VendorConsent? = null
        if (!TextUtils.isEmpty(consentString)) {
            try {
                vendorConsent = VendorConsentDecoder.fromBase64String(consentString)
            } catch (commandException: Throwable) {
                Log.e(TAG, "CMP Consent String Parse Error")
                eventTracker.trackEventWeaverOnly("CMP Consent String Parse Error",
                        Pair("extra", commandException.toString()))
            }
        }

        val returnData = JSONObject()
        returnData.put("gdprApplies", isSubjectToGdpr())
        returnData.put("hasGlobalScope", true)
        // With no decodable consent string the answer holds only gdprApplies and hasGlobalScope,
        // yet it is still sent with success true.
        if (vendorConsent != null) {
            val metaData = getVendorConsentsMetaData(vendorConsent).toString()
            // Encoded URL-safe with no line breaks and no padding, so the text uses '-' and '_'
            // and never ends in '='.
            returnData.put("metadata", String(Base64.encode(metaData.toByteArray(),
                    Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)))
            returnData.put("purposeConsents", getPurposeConsents(vendorConsent))
            returnData.put("vendorConsents", getVendorConsentsFor(vendorIdsParam, vendorConsent))
        }

        return returnData
    }

    private fun getVendorConsentsMetaData(vendorConsent: VendorConsent): JSONObject {
        val json = JSONObject()
        // cookieVersion is fixed at 1; the two dates are rendered by their own toString, so their
        // format follows that type.
        json.put("cookieVersion", 1)
        json.put("created", vendorConsent.consentRecordCreated.toString())
        json.put("lastUpdated", vendorConsent.consentRecordLastUpdated.toString())
        json.put("cmpId", vendorConsent.cmpId)
        json.put("cmpVersion", vendorConsent.cmpVersion)
        json.put("consentScreen", vendorConsent.consentScreen)
        json.put("vendorListVersion", vendorConsent.vendorListVersion)

        return json
    }

    private fun getPurposeConsents(vendorConsent: VendorConsent): JSONObject {
        val json = JSONObject()
        // Purposes with a negative id are skipped; the rest become string keys mapping to
        // booleans, e.g. {"1":true,"2":false}.
        for (purpose in Purpose.values()) {
            if (purpose.id >= 0) {
                json.put(purpose.id.toString(), vendorConsent.isPurposeAllowed(purpose.id))
            }
        }

        return json
    }

    /**
     * @param vendorIdsParam must be a String comma-delimited list of integer vendor iDs; when it is missing or empty, consent for all vendors is returned
     */
    private fun getVendorConsentsFor(vendorIdsParam: String?, vendorConsent: VendorConsent?): JSONObject? {
        // Stays null only when vendorConsent is null; getVendorConsents calls this only with a
        // decoded consent, so it then always gets an object.
        var result: JSONObject? = null
        var vendorIds: Array<String>? = null
        // Null or an empty string leaves vendorIds null, which selects the all-vendors branch
        // below.
        if (vendorIdsParam?.isNotEmpty() == true) {
            var arrayStr: String = vendorIdsParam

            // In case the JSON array wasn't stringified
            if (arrayStr.startsWith("[")) {
                // Brackets are stripped one at each end, e.g. "[1, 5,x]" becomes "1, 5,x", then
                // the split gives "1", "5" and "x".
                arrayStr = arrayStr.substring(1)
            }
            if (arrayStr.endsWith("]")) {
                arrayStr = arrayStr.substring(0, arrayStr.length - 1)
            }

            // split never returns an empty array, so a lone "," still yields two empty entries,
            // each of which then fails toInt.
            vendorIds = arrayStr.split(",").map { vendorIdStr: String -> vendorIdStr.trim() }.toTypedArray()
        } else {
            // If no Vendor Ids are supplied, return consent for all global vendors
            DebugLogger.logVerbose(TAG, "No vendor index passed")
        }

        if (vendorConsent != null) {
            result = JSONObject()
            if (vendorIds?.isNotEmpty() == true) {
                for (vendorId in vendorIds) {
                    try {
                        // An entry that is not an integer, such as "x", is logged, tracked and
                        // skipped while the others are kept; a repeated id writes the same key
                        // again.
                        result.put(vendorId, vendorConsent.isVendorAllowed(vendorId.toInt()))
                    } catch (nfe: NumberFormatException) {
                        Log.e(TAG, "NumberFormatException: $nfe")
                        eventTracker.trackEventWeaverOnly("CMP Param Parse Error")
                    }
                }
            } else {
                // Process all vendor ids
                val numberOfVendors = vendorConsent.maxVendorId
                // Vendor ids run from 1 to maxVendorId inclusive, e.g. 3 gives keys "1", "2" and
                // "3"; zero or less leaves the object empty.
                if (numberOfVendors > 0) {
                    for (i in 1..numberOfVendors) {
                        result.put(i.toString(), vendorConsent.isVendorAllowed(i))
                    }
                }
            }
            DebugLogger.logVerbose(TAG, "vendorConsents: $result")
        }

        return result
    }

    /**
     * Does nothing when the WebView has been collected or the script is empty.
     */
    private fun evaluateJs(js: String) {
        val webView = webViewRef.get()
        if (webView == null || TextUtils.isEmpty(js)) {
            return
        }

        // evaluateJavascript exists from API 19 and its result callback is ignored here; older
        // versions run the script through a javascript: URL instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            DebugLogger.logVerbose(TAG, "evaluating js: $js")
            webView.evaluateJavascript(js) { }
        } else {
            DebugLogger.logVerbose(TAG, "loading url: $js")
            webView.loadUrl("javascript:$js")
        }
    }

    /**
     * In the script, callIds come from Math.random. Direct __cmp callers are stored in
     * commandCallbacks and postMessage callers in commandSources, both keyed by callId.
     * setReturnData checks the frame sources first and replies to them with a __cmpReturn message,
     * then deletes the entry, so each callId is answered once. The hidden __cmpLocator frame is
     * appended to the page body.
     */
    companion object {
        /**
         * Public so the same value can be matched outside this class; it is also interpolated into
         * the script to build the request URLs.
         */
        const val CMP_SCHEME = "mlcmp"

        // Sets up window.__cmp and a message listener that forward CMP calls to native code through mlcmp:// navigations.
        private const val CMP_JS_SNIPPET = "<script>\n" +
                "\t(function() {\n" +
                "\t    var bridge = window.cmpBridge = {};\n" +
                "\t\tvar body = document.body || document.documentElement;\n" +
                "\t\tvar iframe = document.createElement('iframe');\n" +
                "\t\tvar commandSources = {}\n" +
                "\t\tvar commandCallbacks = {}\n" +
                "\n" +
                "\t\tiframe.style.cssText = 'display:none';\n" +
                "\t\tiframe.name = '__cmpLocator';\n" +
                "\t\tbody.appendChild(iframe);\n" +
                "\n" +
                "\t\twindow.__cmp = (command, param, callback) => {\n" +
                "\t\t\tvar callId = Math.random() + \"\";\n" +
                "\t\t\tconsole.log(\"cmp command from __cmp - \" + command + \", param: \" + param + \", id: \" + callId)\n" +
                "\t\t\tcommandCallbacks[callId] = callback;\n" +
                "\t\t\tbridge.executeNativeCall(command, param, callId);\n" +
                "\t\t}\n" +
                "\n" +
                "\t\twindow.addEventListener(\"message\", function(event) {\n" +
                "\t\t\tvar json = typeof event.data === \"string\" ? JSON.parse(event.data) : event.data;\n" +
                "\t\t\tif(json.__cmpCall) {\n" +
                "\t\t\t\tvar i = json.__cmpCall;\n" +
                "\t\t\t\tcommandSources[i.callId] = event.source\n" +
                "\t\t\t\tconsole.log(\"cmp command from handler: \" + i.command + \" params: \" + i.parameter + \" id: \" + i.callId)\n" +
                "\t\t\t\tbridge.executeNativeCall(i.command, i.parameter, i.callId);\n" +
                "\t\t\t}\n" +
                "\t\t}, false);\n" +
                "\n" +
                "\t    bridge.executeNativeCall = function(command, param, callId) {\n" +
                "\t        var call = \"$CMP_SCHEME://\" + command;\n" +
                "\t        if (param != null) {\n" +
                "                call += \"?param=\" + encodeURIComponent(param);\n" +
                "\t        }\n" +
                "\t        if (callId != null) {\n" +
                "\t        \tif (param == null) {\n" +
                "\t\t        \tcall += \"?\";\n" +
                "\t\t        } else {\n" +
                "\t\t        \tcall += \"&\";\n" +
                "\t\t        }\n" +
                "\t        \tcall += \"callId=\" + encodeURIComponent(callId);\n" +
                "\t        }\n" +
                "\n" +
                "\t        var iframe = document.createElement(\"IFRAME\");\n" +
                "\t        iframe.setAttribute(\"src\", call);\n" +
                "\t        document.documentElement.appendChild(iframe);\n" +
                "\t        iframe.parentNode.removeChild(iframe);\n" +
                "\t        iframe = null;\n" +
                "\t    };\n" +
                "\n" +
                "\t    bridge.setReturnData = function(result, success, callId) {\n" +
                "\t    \tconsole.log(\"setReturnData - callId: \" + callId + \" success: \" + success + \" res: \" + JSON.stringify(result));\n" +
                "\t    \tif (commandSources[callId] != null) {\n" +
                "\t\t    \tconsole.log(\"setReturnData - posting to source\")\n" +
                "\t\t    \tcommandSources[callId].postMessage(JSON.stringify({\n" +
                "\t\t\t\t\t\t\t__cmpReturn: {\n" +
                "\t\t\t\t\t\t\t\treturnValue: result,\n" +
                "\t\t\t\t\t\t\t\tsuccess:  success,\n" +
                "\t\t\t\t\t\t\t\tcallId: callId\n" +
                "\t\t\t\t\t\t\t}\n" +
                "\t\t\t\t\t\t}), \"*\");\t\n" +
                "\t\t    \tdelete commandSources[callId]\n" +
                "\t    \t} else if (commandCallbacks[callId] != null) {\n" +
                "\t    \t\tconsole.log(\"setReturnData - calling callback\")\n" +
                "\t    \t\tcommandCallbacks[callId](result, success)\n" +
                "\t    \t\tdelete commandCallbacks[callId]\n" +
                "\t    \t} else {\n" +
                "\t    \t\tconsole.log(\"setReturnData - did not find any callback or source\")\n" +
                "\t    \t}\n" +
                "\t    }\n" +
                "\t})();\n" +
                "</script>\n"

        /**
         * Log tag shared by Log.e and DebugLogger calls in this class.
         */
        private const val TAG = "CmpJSBridge"
    }
}
