package lynx.remix.chat.presentation;

import lynx.remix.chat.view.BotSearchHostView;

/**
 * Searches bots as the user types in a contacts list's search field and shows the outcome in the bot
 * section of the list (BotSearchHostView): loading, the bots found, none found, or an error.
 */
public interface BotSearchPresenter extends Presenter<BotSearchHostView> {
    /** Every change of the search field's text; the search runs once the typing settles. */
    void onSearchTextChanged(String text);

    /** Runs the search for query at once. */
    void onQueryChanged(String query);

    /** A tap on the error cell: runs the search again for the text the host shows now. */
    void errorCellTapped();

    /** A tap on the no-results cell: directs the user to the bot shop. */
    void botShopCellTapped();
}
