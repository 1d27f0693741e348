package lynx.remix.chat.presentation;

/**
 * Username links are handled here. Any other URL is left for the caller.
 */
public interface UsernameMentionPresenter {

    /**
     * This method should be called when a username mention is tapped
     * @return true if url was consumed
     */
    boolean urlTapped(String urlString);
}
