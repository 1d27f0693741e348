/*
 * Exposes a username and defines ShareResult, the outcome INavigator returns in a Single from the
 * username share screen.
 */
package lynx.remix.chat.vm;

public interface IShareUsernameViewModel {
    String username();

    enum ShareResult {
        USERNAME_COPIED,
        PROFILE_SHARE,
        CANCELLED
    }
}
