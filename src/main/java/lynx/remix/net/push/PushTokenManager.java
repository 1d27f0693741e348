/*
 * Keeps the device's push token registered with the server. Storage holds two slots: the current
 * registered token and a pending new token. A new token is saved as pending and sent through the
 * registration service. Once acknowledged, it is copied to the current slot and the pending slot
 * is cleared. The constructor subscribes to canRegisterForPush, so each time registration becomes
 * possible the manager retries a pending token, or, if there is no current token either, asks the
 * provider for one.
 */
package lynx.remix.net.push;

import android.support.annotation.NonNull;

import lynx.remix.util.LogUtils;
import lynx.remix.util.StringUtils;

import rx.Scheduler;

/**
 * Impl for handling push tokens
 */
public class PushTokenManager implements IPushTokenManager {

    private IPushRegistrationService registrationService;
    private IPushTokenStorage tokenStorage;
    private IPushTokenProvider tokenProvider;
    private Scheduler scheduler;

    PushTokenManager(IPushRegistrationService registrationService, IPushTokenStorage tokenStorage, IPushTokenProvider tokenProvider, Scheduler scheduler) {
        this.registrationService = registrationService;
        this.tokenStorage = tokenStorage;
        this.tokenProvider = tokenProvider;
        this.scheduler = scheduler;

        this.registrationService.canRegisterForPush()
                .subscribeOn(this.scheduler)
                .subscribe(canRegister -> {
                    if (canRegister) {
                        syncPushToken();
                    }

                }, LogUtils::logNonFatalException);
    }

    @Override
    public void notifyOfNewToken(@NonNull String pushToken) {

        // A token equal to the current one is ignored, while a different token or a null or empty
        // current token leads to registration. For example, current "a" and incoming "b" stores
        // "b" as pending and registers it.
        tokenStorage.getUserPushToken().subscribeOn(scheduler).subscribe(currentToken -> {
            if (StringUtils.isNullOrEmpty(currentToken)
                    || !pushToken.equals(currentToken)) {

                // Storing before registering means a failed registration leaves the token pending,
                // so the next syncPushToken picks it up again.
                tokenStorage.storeNewPushTokenToRegister(pushToken).subscribe(newToken -> registerToken(newToken), LogUtils::logNonFatalException);
            }

        }, LogUtils::logNonFatalException);
    }

    private void syncPushToken() {
        // A pending token takes priority. The provider is asked only when both the pending and the
        // current slots are null or empty.
        tokenStorage.getNewPushTokenToRegister().subscribeOn(scheduler).subscribe(newToken -> {
            if (!StringUtils.isNullOrEmpty(newToken)) {
                registerToken(newToken);
            } else {
                tokenStorage.getUserPushToken().subscribe(currentToken -> {
                    if (StringUtils.isNullOrEmpty(currentToken)) {
                        // The generated token goes through notifyOfNewToken, the same path as a
                        // Firebase token refresh.
                        tokenProvider.getOrGenerateToken().subscribe(this::notifyOfNewToken, LogUtils::logNonFatalException);
                    }
                }, LogUtils::logNonFatalException);
            }
        });
    }

    private void registerToken(String token) {
        // Only after the server acknowledges does the token move from pending to current. If
        // registration errors, the error is logged and both slots stay as they were.
        registrationService.registerPushToken(token).subscribe(newToken -> {
            //flip the tokens
            tokenStorage.storeUserPushToken(newToken).subscribe(storedToken -> { }, LogUtils::logNonFatalException);
            tokenStorage.removeNewPushToken().subscribe(removedToken -> { }, LogUtils::logNonFatalException);

        }, LogUtils::logNonFatalException);
    }


}
