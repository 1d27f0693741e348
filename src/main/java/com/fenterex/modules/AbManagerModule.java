/*
 * Dagger module that holds the A/B-testing collaborators passed in by whoever builds it. It
 * combines them with the Mixpanel instance and IMetricsInfoProvider that the included modules
 * supply to build the IAbManager. The singleton scope keeps that manager once per component.
 */
package com.fenterex.modules;

import com.zenlafen.remix.Mixpanel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import kik.core.abtesting.AbManager;
import kik.core.abtesting.IAbPreRegistrationService;
import kik.core.abtesting.IAbService;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IAbStorage;
import kik.core.interfaces.IClientMetricsWrapper;
import kik.core.interfaces.IDeviceEvents;
import kik.core.interfaces.IMetricsInfoProvider;

/**
 * A dagger module to provide the IAbManager to Dagger.
 */
@Module(includes = { MixpanelModule.class, MetricsInfoProviderModule.class })
public class AbManagerModule {

    // Set only by the constructor and handed unchanged to AbManager on each provide call.
    private IAbStorage abStorage;
    private IAbService abService;
    private IAbPreRegistrationService abPreRegistrationService;
    private IDeviceEvents deviceEvents;
    private IClientMetricsWrapper clientMetricsWrapper;

    public AbManagerModule(IAbStorage abStorage,
            IAbService abService,
            IAbPreRegistrationService abPreRegistrationService,
            IDeviceEvents deviceEvents,
            IClientMetricsWrapper clientMetricsWrapper) {

        this.abStorage = abStorage;
        this.abService = abService;
        this.abPreRegistrationService = abPreRegistrationService;
        this.deviceEvents = deviceEvents;
        this.clientMetricsWrapper = clientMetricsWrapper;
    }

    // Argument order matters: metricsInfoProvider goes fifth, between deviceEvents and
    // clientMetricsWrapper, although it arrives as a parameter while its neighbours are fields.
    @Provides @Singleton IAbManager provideAbManager(Mixpanel mixpanel, IMetricsInfoProvider metricsInfoProvider) {
        return new AbManager(abStorage, abService, abPreRegistrationService, deviceEvents, metricsInfoProvider, clientMetricsWrapper, mixpanel);
    }
}
