/*
 * Obtains a user JWT from the auth service for the Jid held in the persisted credentials.
 */
package com.fenterex.kin;

import kik.core.CredentialData;
import kik.core.datatypes.Jid;
import kik.core.interfaces.IStorage;
import kik.core.xiphias.IXiphiasUserJWTAuthService;

import rx.Single;

public class UserJWTAuthController implements IUserJWTAuthController {
    private IXiphiasUserJWTAuthService authService;
    private IStorage storage;

    public UserJWTAuthController(IXiphiasUserJWTAuthService xiphiasUserJWTAuthService, IStorage storage) {
        this.authService = xiphiasUserJWTAuthService;
        this.storage = storage;
    }

    @Override
    public Single<String> getUserJWT() {
        // The Jid is read from storage on each call, so the request uses whatever credentials are
        // persisted at that moment.
        return authService.generateUserJWT(getPersistedJid());
    }

    private Jid getPersistedJid() {
        return CredentialData.getPersistedCredentials(storage).getJid();
    }
}
