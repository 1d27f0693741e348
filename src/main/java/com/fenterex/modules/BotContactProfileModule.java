/*
 * Dagger module that builds the bot profile repository from a service and a cache, each made by
 * its own provides method. The service is built on ICommunication.
 */
package com.fenterex.modules;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import kik.core.chat.profile.BotProfileCache;
import kik.core.chat.profile.BotProfileRepository;
import kik.core.chat.profile.IBotProfileCache;
import kik.core.chat.profile.IBotProfileRepository;
import kik.core.interfaces.ICommunication;
import kik.core.xiphias.IBotProfileService;
import kik.core.xiphias.XiphiasBotProfileService;

@Module
public class BotContactProfileModule {

    /**
     * Only the repository is singleton-scoped. The unscoped service and cache methods run anew for
     * each request that reaches them.
     */
    @Provides @Singleton
    public IBotProfileRepository providesBotProfileRepository(IBotProfileService service,
            IBotProfileCache cache) {
        return new BotProfileRepository(service, cache);
    }

    @Provides
    public IBotProfileService providesBotProfileService(ICommunication communication) {
        return new XiphiasBotProfileService(communication);
    }

    @Provides
    public IBotProfileCache providesBotProfileCache() {
        return new BotProfileCache();
    }
}
