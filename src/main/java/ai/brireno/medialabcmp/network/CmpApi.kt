/*
 * Declares the Retrofit endpoints of the consent service: a GET that fetches a consent record by
 * id and a JSON POST that stores one.
 */
package ai.brireno.medialabcmp.network

import ai.brireno.medialabcmp.model.ConsentFetchResponse
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

internal interface CmpApi {
    /**
     * The leading slash resolves each path against the base URL's host root, so any path in the
     * base URL is dropped.
     */
    @GET("/fetch")
    fun fetchConsent(@Query("id") id: String): Call<ConsentFetchResponse>

    @Headers("Content-Type: application/json")
    @POST("/set")
    fun saveConsent(@Query("id") id: String, @Body consent: JsonObject): Call<Void>
}
