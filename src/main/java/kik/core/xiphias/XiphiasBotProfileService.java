/*
 * Implements the bot profile contract: it builds an entity-service GetBots request from the jids,
 * sends it through the communication layer and unwraps the parsed reply from the returned stanza.
 * Single lookups go through the batch path, so both build the same kind of request.
 */
package kik.core.xiphias;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.entity.mobile.EntityService;
import com.fenterex.events.Promise;
import com.fenterex.events.Promises;
import com.fenterex.ximodel.XiBareUserJid;

import javax.annotation.Nonnull;

import kik.core.interfaces.ICommunication;

public class XiphiasBotProfileService implements IBotProfileService {
    public static final String ENTITY_SERVICE = "mobile.entity.v1.Entity";
    public static final String ENTITY_SERVICE_GET_BOTS_METHOD_NAME = "GetBots";

    private final ICommunication communication;

    public XiphiasBotProfileService(ICommunication communication) {
        this.communication = communication;
    }

    @Nonnull
    @Override
    public Promise<EntityService.GetBotsResponse> getBotProfile(@Nonnull BareJid jid) {
        // Delegates with a one-element varargs array.
        return getBotProfiles(jid);
    }

    @Nonnull
    @Override
    public Promise<EntityService.GetBotsResponse> getBotProfiles(@Nonnull BareJid... jids) {
        final EntityService.GetBotsRequest.Builder requestBuilder = EntityService.GetBotsRequest.newBuilder();

        // Only each jid's local part goes into the request, and the domain is dropped. An empty
        // array still sends a request with no ids, and duplicate jids are not removed.
        for (BareJid jid : jids) {
            requestBuilder.addIds(
                    XiBareUserJid.newBuilder()
                            .setLocalPart(jid.getLocalPart())
                            .build()
            );
        }

        final XiphiasRequest<EntityService.GetBotsResponse> request = new XiphiasRequest<>(
                ENTITY_SERVICE,
                ENTITY_SERVICE_GET_BOTS_METHOD_NAME,
                requestBuilder.build(),
                EntityService.GetBotsResponse.parser()
        );

        // Maps the promised stanza to its parsed reply through getResponse.
        return Promises.apply(
                request.send(communication),
                XiphiasXmppStanza::getResponse
        );
    }
}
