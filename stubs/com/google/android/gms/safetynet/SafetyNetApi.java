// Stand-in for com.google.android.gms.safetynet.SafetyNetApi of Google Play services SafetyNet, which no registry
// serves: the attestation answer.
package com.google.android.gms.safetynet;

public interface SafetyNetApi {
    class AttestationResponse {
        private final String jwsResult;

        public AttestationResponse(String jwsResult) {
            this.jwsResult = jwsResult;
        }

        /** The signed attestation (a JWS), or null. */
        public String getJwsResult() {
            return jwsResult;
        }
    }
}
