package lynx.remix.net.push;

import rx.Single;

/**
 * Storage for push tokens. Distinguishes between a "current" token and a new push token that needs to be registered.
 */
public interface IPushTokenStorage {
    /**
     * Store methods emit the stored token; remove methods emit the value held before removal.
     */
    Single<String> storeUserPushToken(String token);
    Single<String> getUserPushToken();
    Single<String> removeUserPushToken();
    Single<String> storeNewPushTokenToRegister(String token);
    Single<String> getNewPushTokenToRegister();
    Single<String> removeNewPushToken();
}
