package com.fenterex.modules;

import javax.inject.Singleton;

import dagger.Provides;

import kik.core.interfaces.ICommunication;
import kik.core.xiphias.IMatchingService;
import kik.core.xiphias.XiphiasAnonymousMatchingService;

/**
 * The anonymous matching service, sent as xiphias requests over the chat connection.
 */
@dagger.Module
public class MatchingModule {

    @Provides
    @Singleton
    IMatchingService providesMatchingService(ICommunication communication) {
        return new XiphiasAnonymousMatchingService(communication);
    }
}
