/*
 * Builds a Retrofit client for the consent endpoints, where each request passes through three
 * interceptors in the order they were added. An inline one adds user-agent and version headers and
 * appends the app_id and rs query parameters. Next comes an optional caller-supplied interceptor,
 * and CurlInterceptor runs last to log the request as a curl command. The interceptor reads appId
 * and rsToken from the companion on every request, so these settings are shared by all instances
 * and apply to requests made after they are set. fetchConsent and saveConsent only return
 * unexecuted Calls for callers to enqueue or execute.
 */
package ai.brireno.medialabcmp.network

import ai.brireno.medialabcmp.DebugLogger
import ai.brireno.medialabcmp.model.ConsentFetchResponse
import android.support.annotation.RestrictTo
import android.webkit.URLUtil
import com.google.gson.JsonObject
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RestrictTo(RestrictTo.Scope.LIBRARY)
open class CmpApiClient constructor(
        baseUrl: String,
        interceptor: Interceptor?,
        appVersion: String?
) {
    private val api: CmpApi

    /**
     * Read once from the JVM system property when the client is built.
     */
    private val userAgent: String? = System.getProperty("http.agent")
    private val libVersion: String = "android_1.1.1"
    /**
     * Null when no appVersion is given, and then the publisher_version header is omitted; "2.3"
     * becomes "android_2.3".
     */
    private var publisherVersion: String? = appVersion?.let { "android_$it" }

    init {
        // URLUtil.isNetworkUrl accepts only http and https URLs, and any other URL throws
        // IllegalArgumentException.
        require(URLUtil.isNetworkUrl(baseUrl)) { "baseUrl is not a network URL" }

        val client = OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val originalRequest: Request = chain.request()
                    val requestBuilder: Request.Builder = originalRequest.newBuilder()

                    requestBuilder.addHeader("User-Agent", userAgent)
                    requestBuilder.addHeader("lib_version", libVersion)

                    publisherVersion?.let { requestBuilder.addHeader("publisher_version", it) }

                    val urlBuilder = chain.request().url().newBuilder()
                    // Read at request time rather than captured, so changes to the companion
                    // fields take effect on the next request.
                    appId?.let { urlBuilder.addQueryParameter("app_id", it) }
                    rsToken?.let { urlBuilder.addQueryParameter("rs", it) }
                    requestBuilder.url(urlBuilder.build())

                    return chain.proceed(requestBuilder.build())
                }
            })

        // Added after the header interceptor, so the caller's interceptor already sees the added
        // headers and query parameters.
        interceptor?.let(client::addInterceptor)
        // Added last, so the log shows the request as it is finally sent.
        client.addInterceptor(CurlInterceptor())

        api = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .client(client.build())
            .baseUrl(baseUrl)
            .build()
            .create(CmpApi::class.java)
    }

    open fun fetchConsent(id: String): Call<ConsentFetchResponse> = api.fetchConsent(id)

    open fun saveConsent(id: String, consent: JsonObject): Call<Void> = api.saveConsent(id, consent)

    /**
     * Logs a curl-style rendering of each request and passes it on unchanged. Any method other
     * than POST or DELETE is rendered as -X GET.
     */
    class CurlInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()

            DebugLogger.logInfo(SERVICE_NAME, StringBuffer().apply {
                val isPost = "POST".equals(request.method(), true)
                val isDelete = "DELETE".equals(request.method(), true)

                append("curl ")
                append("\"${request.url()}\"")

                if (isPost) append(" -X POST") else if (isDelete) append(" -X DELETE") else append(" -X GET");

                val headers = request.headers()
                headers?.names()?.forEach { key ->
                    append(" -H \"$key: ${headers[key]}\"")
                }

                if (isPost) {
                    val body = request.body()!!
                    // A body of unknown length, reported as -1, is left out of the log.
                    if (body.contentLength() >= 0) {
                        // Copies the body into a local buffer so it can be decoded as UTF-8 for
                        // the log line.
                        val buffer = Buffer().apply { body.writeTo(this) }
                        append(" -d '${buffer.readByteString().utf8()}'")
                    }
                }
            }.toString())

            return chain.proceed(request)
        }

        companion object {
            /**
             * The publisher app's package, set at init; it prefixes the messages the app logs here.
             */
            var bundleId: String? = null

            /**
             * Prints "[null]" as the prefix while bundleId is unset.
             */
            fun logMessage(message: String) {
                DebugLogger.logInfo(SERVICE_NAME, "[$bundleId] $message")
            }
        }
    }

    companion object {
        const val SERVICE_NAME = "CmpApiService"

        /**
         * These are static, so every client instance appends the same values.
         */
        var appId: String? = null
        var rsToken: String? = null
    }
}
