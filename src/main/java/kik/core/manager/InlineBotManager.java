package kik.core.manager;

import java.util.List;

import kik.core.datatypes.Bot;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.Message;

import rx.Observable;

/**
 * Handles data about inline bots, the most recently used bots, and bots that were mentioned in a Message.
 */
public interface InlineBotManager {

    /**
     * The list of inline bots fetched from the server.
     * Returns the current list right away and asynchronously fetches data from the server if it is empty.
     */
    List<KikContact> getInlineBots();

    /**
     * Fetches a list of inline bots for a query.
     *
     * @param query the query term to match bots with
     * @return an Observable containing list of zero or more inline bots that match a given query
     */
    Observable<List<KikContact>> getInlineBots(String query);

    /**
     * Fetches a static keyboard that may be associated with a bot
     *
     * @param username the username of the bot
     * @return an Observable that will emit a StaticKeyboard or null if the bot does not have a static keyboard
     */
    Observable<Bot.StaticKeyboard> getStaticKeyboardForBot(String username);

    /**
     * Bots most recently mentioned in messages.
     */
    List<KikContact> getMostRecentlyMentionedBots();
    /**
     * the server will be used for inline bot searches if the bot list or query results contained a field
     * directing us to do so, or if server search is enabled by configuration
     */
    boolean useServerSearch();

    /**
     * Gets the contact of the message's correspondent
     * @return the contact, or null if the message is null
     */
    KikContact getSender(Message message);

    /**
     * Release what the manager holds, including its mention tracking.
     */
    void teardown();
}
