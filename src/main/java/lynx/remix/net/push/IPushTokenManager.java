package lynx.remix.net.push;

/**
 * Responsible for managing push tokens
 */
public interface IPushTokenManager {
    /**
     * Called with each fresh token, for example from onNewToken.
     */
    void notifyOfNewToken(String token);
}
