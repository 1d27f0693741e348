/*
 * Declares a module that pulls in CoreModule and binds ILoginManager to a LoginManager built from
 * the communication, secure data and address book dependencies that the graph supplies.
 */
package com.fenterex.modules;

import com.fenterex.events.Event;

import dagger.Provides;

import javax.inject.Singleton;

import kik.core.CoreModule;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.ILoginManager;
import kik.core.profile.LoginManager;
import kik.core.xdata.ISecureXDataManager;

@dagger.Module(includes = CoreModule.class)
public class LoginAndRegistrationModule {
    private Event<Object> event;

    public LoginAndRegistrationModule(Event<Object> event) {
        this.event = event;
    }

    @Provides
    @Singleton
    ILoginManager provideLoginManager(ICommunication communication, ISecureXDataManager xDataManager, IAddressBookIntegration addressBookIntegration) {
        return new LoginManager(communication, xDataManager, addressBookIntegration);
    }

}
