/*
 * Dagger module for phone verification. It provides one shared network provider built over
 * ICommunication and the current device ID, plus three presenters for entering a number, entering
 * a code and searching country codes. The presenters take no dependencies and carry no scope, so
 * each injection gets a new one.
 */
package com.fenterex.modules;

import dagger.Provides;

import javax.inject.Singleton;

import kik.core.interfaces.ICommunication;

import lynx.remix.challenge.PhoneVerificationNetworkProvider;
import lynx.remix.challenge.PhoneVerificationNetworkProviderImpl;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.presentation.PhoneVerificationCountryCodeSearchPresenter;
import lynx.remix.chat.presentation.PhoneVerificationCountryCodeSearchPresenterImpl;
import lynx.remix.chat.presentation.PhoneVerificationEnterCodePresenter;
import lynx.remix.chat.presentation.PhoneVerificationEnterCodePresenterImpl;
import lynx.remix.chat.presentation.PhoneVerificationEnterNumberPresenter;
import lynx.remix.chat.presentation.PhoneVerificationEnterNumberPresenterImpl;

@dagger.Module
public class PhoneVerificationModule {
    @Provides
    @Singleton
    public PhoneVerificationNetworkProvider providesPhoneVerificationNetworkProvider(ICommunication communication) {
        // The device ID comes from KikApplication's static getter, read once when Dagger first
        // builds this singleton. The value passed is whatever that getter returns at that moment.
        return new PhoneVerificationNetworkProviderImpl(communication, KikApplication.getCurrentDeviceId());
    }

    @Provides
    public PhoneVerificationEnterNumberPresenter providesPhoneVerificationEnterNumberPresenter() {
        return new PhoneVerificationEnterNumberPresenterImpl();
    }

    @Provides
    public PhoneVerificationEnterCodePresenter providesPhoneVerificationEnterCodePresenter() {
        return new PhoneVerificationEnterCodePresenterImpl();
    }

    @Provides
    public PhoneVerificationCountryCodeSearchPresenter providesPhoneVerificationCountryCodeSearchPresenter() {
        return new PhoneVerificationCountryCodeSearchPresenterImpl();
    }
}
