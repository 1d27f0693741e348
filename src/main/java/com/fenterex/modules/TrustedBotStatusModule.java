/*
 * Declares how the trusted-bot status repository and its two collaborators are built: the
 * repository combines a remote status service, made over the communication layer, with a
 * storage-backed bot cache that also reads feature config.
 */
package com.fenterex.modules;

import com.fenterex.core.storage.FeatureConfig;

import dagger.Provides;

import javax.inject.Singleton;

import kik.core.chat.profile.ITrustedBotStatusRepository;
import kik.core.chat.profile.ITrustedBotsStorage;
import kik.core.chat.profile.TrustedBotStatusRepository;
import kik.core.chat.profile.TrustedBotsStorage;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IStorage;
import kik.core.xiphias.ITrustedBotStatusService;
import kik.core.xiphias.XiphiasTrustedBotStatusService;

@dagger.Module
public class TrustedBotStatusModule {
    /**
     * Singleton, so one repository is shared, and it receives its service and cache only once,
     * when it is built.
     */
    @Provides
    @Singleton
    public ITrustedBotStatusRepository providesTrustedBotStatusRepository(ITrustedBotStatusService service, ITrustedBotsStorage botsCache) {
        return new TrustedBotStatusRepository(service, botsCache);
    }

    /**
     * Unscoped, like the cache provider below, so each request builds a new instance.
     */
    @Provides
    public ITrustedBotStatusService providesTrustedBotStatusService(ICommunication communication) {
        return new XiphiasTrustedBotStatusService(communication);
    }

    @Provides
    public ITrustedBotsStorage providesTrustedBotsCache(IStorage storage, FeatureConfig featureConfig) {
        return new TrustedBotsStorage(storage, featureConfig);
    }
}
