package lynx.remix.net.push;

import rx.Single;

/**
 * Provider interface for obtaining push tokens used to identify a device for a push notification service
 */
public interface IPushTokenProvider {
    /**
     * Emits one token, reusing the existing one or creating a new one.
     */
    Single<String> getOrGenerateToken();
}
