/*
 * Contract for producing a user JWT for the given own jid, delivered as a single string.
 */
package kik.core.xiphias;

import kik.core.datatypes.Jid;

import rx.Single;

public interface IXiphiasUserJWTAuthService {
    Single<String> generateUserJWT(Jid ownJid);
}
