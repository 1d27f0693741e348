/*
 * Contract for fetching the trusted-bot list as a promise of the raw reply.
 */
package kik.core.xiphias;

import com.fenterex.entity.mobile.EntityService;
import com.fenterex.events.Promise;

import javax.annotation.Nonnull;

public interface ITrustedBotStatusService {
    @Nonnull
    Promise<EntityService.GetTrustedBotsResponse> getTrustedBots();
}
