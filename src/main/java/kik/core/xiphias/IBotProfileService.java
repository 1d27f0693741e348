/*
 * Contract for fetching bot profiles by jid, one or several at a time, as promises of the raw
 * entity-service reply.
 */
package kik.core.xiphias;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.entity.mobile.EntityService;
import com.fenterex.events.Promise;

import javax.annotation.Nonnull;

public interface IBotProfileService {
    @Nonnull
    Promise<EntityService.GetBotsResponse> getBotProfile(@Nonnull BareJid botJid);

    @Nonnull
    Promise<EntityService.GetBotsResponse> getBotProfiles(@Nonnull BareJid... botJids);
}
