package com.fenterex.kin;

import rx.Single;

/**
 * Supplies the current user's JWT asynchronously; nothing is fetched until the Single is
 * subscribed.
 */
public interface IUserJWTAuthController {
    /**
     * JWT for the present user
     *
     * @return A Single stream that emits the user JWT string
     */
    Single<String> getUserJWT();
}
