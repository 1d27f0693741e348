/*
 * Runs a SafetyNet attestation when the connection reports connected, or when an incoming chat
 * message carries a remote-call attachment for the SafetyNet service with method
 * TriggerSafetyNetCheck. A check first fetches a nonce from the server, then asks Google's
 * SafetyNet client to attest with that nonce and the API key. The resulting JWS is sent back to
 * the server, and the server's verdict is logged. If the Google API client is not connected at
 * either step, checkDeferred is set and onConnected restarts the check from the nonce request.
 * teardown sets tornDown, detaches both listeners and disconnects the client, after which checks
 * return immediately.
 */
package lynx.remix.challenge;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.fenterex.antispam.safetynet.rpc.SafetynetService;
import com.fenterex.events.EventHub;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.events.Promises;

import javax.inject.Inject;

import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.datatypes.messageExtensions.XiphiasMobileRemoteCallAttachment;
import kik.core.interfaces.ICommunication;
import kik.core.net.IIncomingStanzaListener;
import kik.core.net.incoming.IncomingChatMessage;
import kik.core.net.incoming.IncomingXmppStanzaBase;
import kik.core.xiphias.SafetyNetRequests;
import kik.core.xiphias.XiphiasXmppStanza;

import lynx.remix.R;
import lynx.remix.util.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SafetyNetValidator implements GoogleApiClient.ConnectionCallbacks, IIncomingStanzaListener {
    private static Logger LOGGER = LoggerFactory.getLogger(SafetyNetValidator.class.getSimpleName());

    private final EventHub eventHub;
    private final ICommunication communication;

    private final GoogleApiClient googleApiClient;
    /**
     * Attestation calls go through this client, but readiness is judged by
     * googleApiClient.isConnected().
     */
    private SafetyNetClient safetyNetClient;
    private String apiKey;
    /**
     * Set whenever a check stops for lack of a Google API connection; cleared only in onConnected
     * just before retrying.
     */
    private boolean checkDeferred = false;
    private boolean tornDown = false;

    /**
     * The client connects right away with this object as its callback. If onConnected fires before
     * any check is requested, checkDeferred is false and nothing happens.
     */
    @Inject
    public SafetyNetValidator(final ICommunication communication, final Context context) {
        googleApiClient = new GoogleApiClient.Builder(context.getApplicationContext())
            .addApi(SafetyNet.API)
            .addConnectionCallbacks(this)
            .build();
        googleApiClient.connect();
        safetyNetClient = SafetyNet.getClient(context);
        apiKey = context.getResources().getString(R.string.google_api_key);
        eventHub = new EventHub();
        this.communication = communication;
        // Every connected event starts a fresh check, so each reconnect repeats the whole nonce
        // and attestation sequence.
        this.eventHub.attach(this.communication.eventConnected(), (sender, isConnected) -> {
            if (isConnected) {
                performSafetyNetCheck();
            }
        });
        this.communication.addIncomingStanzaListener(this);
    }

    /**
     * tornDown is set first so a check already triggered stops at its guard; afterwards no
     * connection events or incoming stanzas reach this object.
     */
    public void teardown() {
        tornDown = true;
        this.eventHub.detachAll();
        this.communication.removeIncomingStanzaListener(this);
        googleApiClient.unregisterConnectionCallbacks(this);
        googleApiClient.disconnect();
    }

    private void performSafetyNetCheck() {
        if (tornDown) {
            LOGGER.debug("Not performing SafetyNet check; already torn down");
            return;
        }

        // Verify Google API connected first
        if (!googleApiClient.isConnected()) {
            LOGGER.debug("Delaying performing SafetyNet check; Google API not connected");
            // No nonce is requested yet; onConnected resumes once the Google API client connects.
            checkDeferred = true;
            return;
        }

        // Request a nonce for attestation, using it when making the SafetyNet request
        requestNonce().add(new PromiseListener<byte[]>() {
            @Override
            public void succeeded(byte[] result) {
                onNonceReceived(result);
            }

            public void onNonceReceived(byte[] nonce) {
                LOGGER.debug("GetNonce succeeded");
                requestAttestation(nonce);
            }

            @Override
            public void failedOrCancelled(Throwable error) {
                LOGGER.error("GetNonce failed!", error);
            }
        });
    }

    private void requestAttestation(byte[] nonce) {
        // Verify Google API connected first
        if (!googleApiClient.isConnected()) {
            LOGGER.debug("Google API no longer connected; will retry SafetyNet validation when connection returns");
            checkDeferred = true;
            return;
        }

        LOGGER.debug("Requesting SafetyNet validation from Google");
        // An attestation failure is only logged and does not set checkDeferred.
        safetyNetClient.attest(nonce, apiKey)
            .addOnSuccessListener((attestationResponse) -> handleAttestationResponse(attestationResponse))
            .addOnFailureListener((err) -> {
                LOGGER.warn("ERROR! " + err.getMessage());
            });
    }

    private void handleAttestationResponse(@NonNull SafetyNetApi.AttestationResponse attestationResponse) {
        LOGGER.debug("Received SafetyNet attestation result from Google");

        String resultJws = attestationResponse.getJwsResult();
        // An empty JWS is never forwarded to the server.
        if (!StringUtils.isNullOrEmpty(resultJws)) {
            // acceptJwsResult has an empty body, so this call has no effect.
            acceptJwsResult(resultJws);

            // Send the attestation result to the Kik server
            SafetynetService.VerifyAttestationResultRequest request = SafetynetService.VerifyAttestationResultRequest.newBuilder()
                .setJws(resultJws)
                .build();
            SafetyNetRequests.verifyResult(request)
                .send(communication)
                .add(new PromiseListener<XiphiasXmppStanza<SafetynetService.VerifyAttestationResultResponse>>() {
                        @Override
                        public void succeeded(XiphiasXmppStanza<SafetynetService.VerifyAttestationResultResponse> resultStanza) {
                            onVerifyResponse(resultStanza);
                        }

                        public void onVerifyResponse(XiphiasXmppStanza<SafetynetService.VerifyAttestationResultResponse> resultStanza) {
                            SafetynetService.VerifyAttestationResultResponse response = resultStanza.getResponse();

                            // Confirm that we successfully sent back an attestation result
                            switch (response.getResult()) {
                                case OK:
                                    LOGGER.info("Successfully sent SafetyNet validation to Kik server");
                                    break;

                                case INVALID_NONCE:
                                    LOGGER.warn("Kik server response indicates invalid SafetyNet nonce. Will try again on next bind");
                                    break;

                                case MALFORMED_REQUEST:
                                case UNRECOGNIZED:
                                    LOGGER.warn("Kik server response indicates invalid SafetyNet request.");
                                    break;
                            }
                        }

                        @Override
                        public void failedOrCancelled(Throwable error) {
                            LOGGER.warn("Failed sending SafetyNet result to Kik server");
                        }
                    });
        } else {
            LOGGER.warn("ERROR! SafetyNet attestation response empty!");
        }
    }

    private void acceptJwsResult(String resultJws) {
        // The attestation result is not processed locally.
    }

    private Promise<byte[]> requestNonce() {
        LOGGER.debug("Requesting SafetyNet nonce");
        Promise<XiphiasXmppStanza<SafetynetService.GetNonceResponse>> getNonceRequest =
                SafetyNetRequests.getNonce().send(communication);

        // Maps the server response to the nonce's bytes via getBytes, which is the input
        // requestAttestation passes to attest.
        return Promises.apply(getNonceRequest, (result) -> {
            SafetynetService.GetNonceResponse response = result.getResponse();
            return response.getNonce().getBytes();
        });
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Perform safety net check that was deferred because Google API was not connected
        if (checkDeferred) {
            // The flag is cleared before retrying so that a retry deferred again sets it anew
            // instead of being lost.
            checkDeferred = false;
            performSafetyNetCheck();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void stanzaIncoming(IncomingXmppStanzaBase stanza, int numStanzas) {
        // Only chat messages can carry the remote-call attachment that triggers a check.
        if (!(stanza instanceof IncomingChatMessage)) {
            return;
        }
        XiphiasMobileRemoteCallAttachment remoteCallAttachment = MessageAttachment.getAttachment(((IncomingChatMessage) stanza).getMessage(), XiphiasMobileRemoteCallAttachment.class);
        if (remoteCallAttachment != null) {
            LOGGER.info("Got SafetyNet XiphiasMobileRemoteCallAttachment");
        }
        // The service name must match exactly; attachments for other services are ignored after
        // the log line above.
        if (remoteCallAttachment == null || !"mobileremote.antispam.safetynet.v1.MobileSafetyNet".equals(remoteCallAttachment.getService())) {
            return;
        }
        LOGGER.info("Got call from service=" + remoteCallAttachment.getService() + " method=" + remoteCallAttachment.getMethod());
        String method = remoteCallAttachment.getMethod();
        // TriggerSafetyNetCheck is the only method handled; any other method name is logged as an
        // error and ignored.
        switch (method) {
            case "TriggerSafetyNetCheck": {
                LOGGER.info("Got safetynet trigger method");
                performSafetyNetCheck();
                break;
            }
            default:
                LOGGER.error("method not found");
                break;
        }
    }
}
