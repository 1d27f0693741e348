/*
 * Static builders for an attestation exchange. getNonce sends an empty request and expects a nonce
 * reply, and verifyResult wraps an attestation-result request that the caller builds. Two more
 * constants name a mobile-remote service and its trigger method.
 */
package kik.core.xiphias;

import com.fenterex.antispam.safetynet.rpc.SafetynetService;
import com.fenterex.xiphias.rpc.VoidRequest;

public final class SafetyNetRequests {
  public static final String SAFETY_NET_SERVICE = "mobile.antispam.safetynet.v1.SafetyNet";
  public static final String SAFETY_NET_MOBILE_REMOTE_SERVICE = "mobileremote.antispam.safetynet.v1.MobileSafetyNet";
  public static final String SAFETY_NET_MOBILE_REMOTE_METHOD = "TriggerSafetyNetCheck";

  /**
   * Private, so the class cannot be instantiated and serves only its constants and static
   * builders.
   */
  private SafetyNetRequests() {
  }

  /**
   * The request body is an empty VoidRequest, built fresh on each call.
   */
  public static XiphiasRequest<SafetynetService.GetNonceResponse> getNonce() {
    return new XiphiasRequest<>(
            SAFETY_NET_SERVICE,
            "GetNonce",
            VoidRequest.newBuilder().build(),
            SafetynetService.GetNonceResponse.parser()
    );
  }

  public static XiphiasRequest<SafetynetService.VerifyAttestationResultResponse> verifyResult(SafetynetService.VerifyAttestationResultRequest request) {
    return new XiphiasRequest<>(
            SAFETY_NET_SERVICE,
            "VerifyAttestationResult",
            request,
            SafetynetService.VerifyAttestationResultResponse.parser()
    );
  }
}
