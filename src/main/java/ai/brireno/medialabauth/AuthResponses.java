/*
 * Gson-mapped response bodies: one holding a token and an integer named expected, one holding a
 * session token.
 */
package ai.brireno.medialabauth;

import com.google.gson.annotations.SerializedName;

class AuthResponses {
    class TokenResponse {
        @SerializedName("token")
        String token;
        @SerializedName("expected")
        int expected;
    }

    class SessionTokenResponse {
        @SerializedName("session_token")
        String sessionToken;
    }
}
