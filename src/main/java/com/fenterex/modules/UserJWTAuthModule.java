/*
 * Builds the user JWT auth controller as a singleton from a remote auth service over the
 * communication layer plus storage, and includes the core module.
 */
package com.fenterex.modules;

import com.fenterex.kin.IUserJWTAuthController;
import com.fenterex.kin.UserJWTAuthController;

import dagger.Provides;

import javax.inject.Singleton;

import kik.core.CoreModule;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IStorage;
import kik.core.xiphias.IXiphiasUserJWTAuthService;
import kik.core.xiphias.XiphiasUserJWTAuthService;

@dagger.Module(includes = CoreModule.class)
public class UserJWTAuthModule {

    @Provides @Singleton
    IUserJWTAuthController providesUserJWTAuthController(IXiphiasUserJWTAuthService iXiphiasUserJwtAuthService, IStorage storage) {
        return new UserJWTAuthController(iXiphiasUserJwtAuthService, storage);
    }

    /**
     * Unscoped; the singleton controller receives a service only once, when it is built.
     */
    @Provides
    IXiphiasUserJWTAuthService providesXiphiasUserJWTAuthService(ICommunication communication) {
        return new XiphiasUserJWTAuthService(communication);
    }
}
