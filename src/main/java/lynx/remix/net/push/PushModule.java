/*
 * Dagger module that wires the push package together. Each interface is bound as a singleton to
 * its concrete class, and the token manager gets the other three bindings plus the RxJava IO
 * scheduler. PushTokenManager subscribes in its constructor, so token syncing starts as soon as
 * the graph first builds it.
 */
package lynx.remix.net.push;

import dagger.Provides;

import javax.inject.Singleton;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;

import rx.schedulers.Schedulers;

@dagger.Module
public class PushModule {


    @Provides
    @Singleton
    IPushTokenManager providesPushTokenManager(IPushRegistrationService registrationService, IPushTokenStorage tokenStorage, IPushTokenProvider tokenProvider) {
        // The manager subscribes its storage and registration work on Schedulers.io(), which keeps
        // that work off the caller's thread.
        return new PushTokenManager(registrationService, tokenStorage, tokenProvider, Schedulers.io());
    }

    @Provides
    @Singleton
    IPushRegistrationService providesPushRegistrationService(ICommunication communication, IUserProfile userProfile) {
        return new PushRegistrationService(communication, userProfile);
    }

    @Provides
    @Singleton
    IPushTokenStorage providesPushTokenStorage(IStorage storage) {
        return new PushTokenStorage(storage);
    }

    @Provides
    @Singleton
    IPushTokenProvider providesPushTokenProvider() {
        return new FirebasePushTokenProvider();
    }

}
