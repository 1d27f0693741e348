/*
 * Sends a pre-login reregistration stanza and reports the outcome through a callback. On success
 * it processes the returned xdata records, then waits for the address book to repair xdata values
 * before calling onSuccess. On failure or cancellation it calls onError with the request that was
 * sent.
 */
package kik.core.profile;

import com.fenterex.events.PromiseListener;

import java.util.Hashtable;

import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.ILoginManager;
import kik.core.interfaces.LoginRequestCallback;
import kik.core.net.outgoing.OutgoingXmppStanza;
import kik.core.net.outgoing.PreloginReregistrationRequest;
import kik.core.xdata.IXDataManager;

public class LoginManager implements ILoginManager {
    private ICommunication communication;
    private IXDataManager xDataManager;
    private IAddressBookIntegration addressBookIntegration;

    public LoginManager(ICommunication communication, IXDataManager xDataManager,
                        IAddressBookIntegration addressBookIntegration) {
        this.communication = communication;
        this.xDataManager = xDataManager;
        this.addressBookIntegration = addressBookIntegration;
    }

    @Override
    public void performLogin(String jid, String hashedPass, String node, String sesId, Hashtable<String, String> experiments, LoginRequestCallback callback) {
        final PreloginReregistrationRequest stanza = new PreloginReregistrationRequest(null, jid, hashedPass, node, sesId, experiments);

        communication.sendStanza(stanza).add(new PromiseListener() {
            @Override
            public void succeeded(Object i) {
                // Assumes the promise resolves to the stanza that was sent, now filled in with the
                // response.
                handleResponse((OutgoingXmppStanza)i);
            }

            private void handleResponse(OutgoingXmppStanza resultResponse) {
                final PreloginReregistrationRequest result = (PreloginReregistrationRequest)resultResponse;

                // Records are processed before the address-book repair starts, so the repair runs
                // after this response's xdata is applied.
                xDataManager.processXDataRecords(((PreloginReregistrationRequest) resultResponse).getXDataRecords(),
                        result.getXDataRecordSets());
                addressBookIntegration.fixBrokenXDataValues().add(new PromiseListener<Void>() {
                    public void done() {
                        // This runs in done(), after the repair promise settles whether it
                        // succeeded or not. The third argument is true only if the response
                        // carried at least one xdata record.
                        callback.onSuccess(result.getNode(), result.getUserProfile(), !result.getXDataRecords().isEmpty(), result.getExperimentsResponse());
                    }
                });
            }

            public void failedOrCancelled(Throwable e) {
                callback.onError(stanza);
            }
        });
    }
}
