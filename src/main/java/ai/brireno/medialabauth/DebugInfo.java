/*
 * Produces diagnostic text: a curl-style rendering of an OkHttp request, and a map of the device's
 * locale, system language, input language and whole-hour raw timezone offset. getDeviceLocaleInfo
 * and getInputLanguage both reduce locale tags through normalizeLocale, and input-language
 * failures fall back to "unknown".
 */
package ai.brireno.medialabauth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

/**
 * Utility class to create information to debug issues with a request
 */
class DebugInfo {
    /**
     * Convert a normal HTTP request to a cURL request
     *
     * @param request the request to transform
     * @return a simplified string with method, URL, headers and, for POST, the body
     */
    static String toCurlCommand(Request request) throws IOException {
        StringBuffer buffer = new StringBuffer();

        // Any method other than POST or DELETE is printed as -X GET, so a PUT request would show
        // as GET.
        boolean isPost = "POST".equalsIgnoreCase(request.method());
        boolean isDelete = "DELETE".equalsIgnoreCase(request.method());
        buffer.append("curl \"" + request.url().toString() + "\"");
        buffer.append(isPost ? " -X POST" : isDelete ? " -X DELETE" : " -X GET");

        Headers headers = request.headers();
        if (headers != null) {
            for (String key : headers.names()) {
                // Only one value per header name is printed, so a repeated header appears once.
                buffer.append(" -H \"" + key + ": " + headers.get(key) + "\"");
            }
        }

        if (isPost) {
            RequestBody requestBody = request.body();

            // A length of -1 means unknown, and such bodies are left out rather than read.
            if (requestBody.contentLength() >= 0) {
                Buffer buf = new Buffer();
                // Copies the body into an in-memory buffer, then appends it decoded as UTF-8
                // inside single quotes.
                requestBody.writeTo(buf);
                buffer.append(" -d " + "'" + buf.readByteString().utf8() + "'");
            }
        }

        return buffer.toString();
    }


    static HashMap<String, String> getDeviceLocaleInfo(Context context) {
        HashMap<String, String> infos = new HashMap<>();

        Locale defaultLocale = Locale.getDefault();
        String deviceLocale = defaultLocale.toString().toLowerCase();
        // A locale that carries a script, e.g. "zh_TW_#Hant", is written as language_script_region.
        if (!defaultLocale.getScript().isEmpty() && !defaultLocale.getCountry().isEmpty()) {
            deviceLocale = (defaultLocale.getLanguage() + "_" + defaultLocale.getScript() + "_"
                    + defaultLocale.getCountry()).toLowerCase();
        }
        // Two-part Chinese locales gain a script, e.g. "zh_tw" becomes "zh_hant_tw", which
        // normalizeLocale reduces to "zh_hant" as the system language; "en_us" gives just "en".
        if (deviceLocale.equals("zh_hk")) {
            deviceLocale = "zh_hant_hk";
        } else if (deviceLocale.equals("zh_tw")) {
            deviceLocale = "zh_hant_tw";
        } else if (deviceLocale.equals("zh_mo")) {
            deviceLocale = "zh_hant_mo";
        } else if (deviceLocale.equals("zh_cn")) {
            deviceLocale = "zh_hans_cn";
        } else if (deviceLocale.equals("zh_sg")) {
            deviceLocale = "zh_hans_sg";
        }

        String deviceSystemLanguage = normalizeLocale(deviceLocale);

        String deviceInputLanguage;
        try {
            deviceInputLanguage = getInputLanguage(context);
        } catch (Exception ex) {
            ex.printStackTrace();
            deviceInputLanguage = "unknown";
        }

        // Integer division of the raw offset in milliseconds truncates toward zero and ignores
        // daylight saving: +5:30 gives 19800000 / 3600000 = "5".
        String timezone = TimeZone.getDefault().getRawOffset() / (60 * 60 * 1000) + "";

        infos.put("locale", deviceLocale);
        infos.put("system_language", deviceSystemLanguage);
        infos.put("input_language", deviceInputLanguage);
        infos.put("timezone", timezone);

        return infos;
    }

    static Boolean isMainThread() {
        // A thread with no looper gets null here, which compares unequal and gives false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Three parts keep language and script, two keep language only, and any other count returns
     * the input unchanged.
     */
    private static String normalizeLocale(String locale) {
        String[] splitLocale = locale.split("_");
        if (splitLocale.length == 2) {
            return splitLocale[0];
        }
        if (splitLocale.length == 3) {
            return splitLocale[0] + "_" + splitLocale[1];
        }
        return locale;
    }

    @SuppressLint({"NewApi", "DefaultLocale"})
    private static String getInputLanguage(Context context) {
        InputMethodManager imeManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // No subtype yields "unknown", the same value used when this method throws.
        InputMethodSubtype inputMethodSubtype = imeManager.getLastInputMethodSubtype();
        if (inputMethodSubtype == null) {
            return "unknown";
        }

        String inputLocale = inputMethodSubtype.getLocale().toLowerCase();
        return normalizeLocale(inputLocale);
    }
}
