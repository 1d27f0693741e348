package lynx.remix.net.push;

import rx.Observable;
import rx.Single;

/**
 * Service that handles communications related with push token registration
 */
public interface IPushRegistrationService {
    /**
     * Emits whether a token may be sent right now, each time that changes.
     */
    Observable<Boolean> canRegisterForPush();
    Single<String> registerPushToken(String pushToken);
}
