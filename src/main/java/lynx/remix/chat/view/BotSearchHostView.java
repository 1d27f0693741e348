package lynx.remix.chat.view;

import java.util.List;

import kik.core.datatypes.KikContact;

/**
 * Represents the view that hosts the bot search functionality.
 */
public interface BotSearchHostView {
    /**
     * Return the current text in the bot host.
     * @return The text.
     */
    String getCurrentTextInput();

    /**
     * Direct the user to the bot shop.
     */
    void goToBotShop();

    /**
     * Open a 1 on 1 chat.
     * @param jid The jid to use.
     */
    void openChat(String jid);

    /**
     * Open the user profile.
     * @param jid The jid to use.
     * @param screenName The screen name.
     * @param isAnonymous If the user is anonymous.
     */
    void openProfile(String jid, String screenName, boolean isAnonymous);


    /**
     * Show the bot search section.
     * @param bots The set of bots.
     */
    void showBotSearchSection(List<KikContact> bots);

    /**
     * Show the bot search loading state.
     */
    void showBotSearchLoadingState();

    /**
     * Show the bot search error state.
     */
    void showBotSearchErrorState();

    /**
     * Show the bot search no result state,
     */
    void showBotSearchNoResults();

    /**
     * Show the empty bot search state.
     */
    void showEmptyBotSearchSection();

    /**
     * Show the bot not selectable state.
     */
    void showBotNotSelectableSection();
}
