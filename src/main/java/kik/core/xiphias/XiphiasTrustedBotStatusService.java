/*
 * Fetches the current user's trusted bots by sending a single GetTrustedBots request to the entity
 * service and returning a promise of the parsed response.
 */
package kik.core.xiphias;

import com.fenterex.entity.mobile.EntityService;
import com.fenterex.events.Promise;
import com.fenterex.events.Promises;

import javax.annotation.Nonnull;

import kik.core.interfaces.ICommunication;

public class XiphiasTrustedBotStatusService implements ITrustedBotStatusService {

    public static final String ENTITY_SERVICE = "mobile.entity.v1.Entity";
    public static final String ENTITY_SERVICE_GET_TRUSTED_BOTS_METHOD_NAME = "GetTrustedBots";

    private final ICommunication communication;

    public XiphiasTrustedBotStatusService(ICommunication communication) {
        this.communication = communication;
    }

    /**
     * Get a list of trusted bots of the current user
     * @return a promise containing the list of bots
     */
    @Nonnull
    @Override
    public Promise<EntityService.GetTrustedBotsResponse> getTrustedBots() {
        XiphiasRequest<EntityService.GetTrustedBotsResponse> xiphiasRequest = new XiphiasRequest<>(
                ENTITY_SERVICE,
                ENTITY_SERVICE_GET_TRUSTED_BOTS_METHOD_NAME,
                EntityService.GetTrustedBotsRequest.newBuilder().build(),
                EntityService.GetTrustedBotsResponse.parser());

        // Sends the request directly rather than through XiphiasService, so there is no retry and
        // nothing to cancel the send when the caller stops listening.
        Promise<XiphiasXmppStanza<EntityService.GetTrustedBotsResponse>> promise = xiphiasRequest.send(communication);

        // Unwraps the stanza into its response. The response is null if the reply carried no body,
        // because the stanza only sets its response when a body is present.
        return Promises.apply(promise, XiphiasXmppStanza::getResponse);
    }
}
