/*
 * Exposes the four bot lookups, each returning an Observable of search results for a query string.
 */
package kik.core.manager;

import kik.core.datatypes.BotSearchResult;
import kik.core.datatypes.SingleBotSearchResult;

import rx.Observable;

public interface BotSearchProvider {
    Observable<BotSearchResult> getSearchBots(String query);
    Observable<BotSearchResult> getInlineBots(String query);
    Observable<BotSearchResult> getBotsForGroup(String query);
    Observable<SingleBotSearchResult> getBotFromUsername(String query);
}
