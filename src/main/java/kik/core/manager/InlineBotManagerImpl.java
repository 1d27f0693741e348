/*
 * Keeps a local list of inline bots and their static keyboards, filled from BotSearchProvider
 * responses. The constructor registers the server-search setting and starts a refresh right away,
 * with one more refresh scheduled an hour later. Every inline-bot response, whether from a refresh
 * or a user query, goes through handleResponse. That method merges the bots into the list, caches
 * any static keyboards by username, and records whether the server asked for client-side search.
 * Recently mentioned bots and teardown are passed to the RecentlyMentionedBotsTracker.
 */
package kik.core.manager;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kik.core.datatypes.Bot;
import kik.core.datatypes.BotSearchResult;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.Message;
import kik.core.interfaces.IProfile;
import kik.core.util.KikContactUtil;

import lynx.remix.config.BooleanConfiguration;
import lynx.remix.config.KikConfigurations;
import lynx.remix.util.BotSearchResultUtil;
import lynx.remix.util.LogUtils;

import rx.Observable;

public class InlineBotManagerImpl implements InlineBotManager {
    /**
     * Replaced on each response with a deduplicated merge of the old list and the new bots. A
     * reference taken earlier does not see later merges.
     */
    private List<KikContact> inlineBots = new ArrayList<>();
    /**
     * Keyboards by bot username, filled only by handleResponse.
     */
    private Map<String, Bot.StaticKeyboard> staticKeyboards = new HashMap<>();
    /**
     * Holds the opposite of the last response's useClientSearch flag.
     */
    private boolean serverSearchRequested = false;

    private final IProfile profile;
    private final BotSearchProvider botSearchProvider;
    private final RecentlyMentionedBotsTracker recentlyMentionedBotsTracker;

    /**
     * Static, so one scheduler thread serves every instance.
     */
    private static final ScheduledExecutorService refreshExecutor = Executors.newSingleThreadScheduledExecutor();

    protected InlineBotManagerImpl(final IProfile profile,
                                   final RecentlyMentionedBotsTracker recentlyMentionedBotsTracker,
                                   final BotSearchProvider botSearchProvider) {
        this.profile = profile;
        this.botSearchProvider = botSearchProvider;
        this.recentlyMentionedBotsTracker = recentlyMentionedBotsTracker;
        // server search is off unless the bot search service asks for it (or this setting turns it on)
        KikConfigurations.getInstance().addConfiguration(new BooleanConfiguration("inline_bot_server_search_config", false,
                new Boolean[]{false, true}, null, false, null));

        scheduleRefresh();
    }

    private void scheduleRefresh() {
        refreshInlineBots();
        // schedule fires once, so after the first refresh here there is exactly one more, an hour
        // later.
        refreshExecutor.schedule(() -> this.refreshInlineBots(), 1, TimeUnit.HOURS);
    }

    @Override
    public List<KikContact> getInlineBots() {
        // When the list is empty, a refresh is started without waiting, and the current list is
        // returned right away, often still empty.
        if (inlineBots.isEmpty()) {
            refreshInlineBots();
        }

        return inlineBots;
    }

    @Override
    public Observable<List<KikContact>> getInlineBots(final String query) {
        // Query results also go through handleResponse, so a search adds its bots to inlineBots
        // and updates the keyboard cache and the search flag.
        return botSearchProvider.getInlineBots(query)
                .doOnNext(this::handleResponse)
                .map(response -> BotSearchResultUtil.getContactsFromResponse(response, profile));
    }

    @Override
    public Observable<Bot.StaticKeyboard> getStaticKeyboardForBot(@NonNull String username) {
        // defer postpones the cache lookup until subscription, so a keyboard cached after this
        // call but before subscribing is still found.
        return Observable.defer(() ->
                staticKeyboards.get(username) != null ? Observable.just(staticKeyboards.get(username)) :
                        fetchStaticKeyboard(username)
        );
    }

    private Observable<Bot.StaticKeyboard> fetchStaticKeyboard(@NonNull String username) {
        return botSearchProvider.getBotFromUsername(username)
                .map(searchResult -> searchResult.getBot().getStaticKeyboard());
    }

    @Override
    public List<KikContact> getMostRecentlyMentionedBots() {
        return recentlyMentionedBotsTracker.getMostRecentlyMentionedBots();
    }

    @Override
    public boolean useServerSearch() {
        // Reads the Boolean setting registered in the constructor; server search is used when
        // either that setting or the last response asks for it.
        boolean serverSearchConfigured =
                (Boolean) KikConfigurations.getInstance().getConfiguration("inline_bot_server_search_config").getValue();
        return serverSearchRequested || serverSearchConfigured;
    }

    @Override
    public KikContact getSender(Message message) {
        if (message == null) {
            return null;
        }

        return profile.getContact(message.getCorrespondentId(), false);
    }

    @Override
    public void teardown() {
        recentlyMentionedBotsTracker.teardown();
    }

    private void refreshInlineBots() {
        // Requests the inline-bot list with an empty query. Errors are only logged, and the
        // current list stays as it was.
        botSearchProvider.getInlineBots("")
                .subscribe(this::handleResponse, e -> LogUtils.logDebug(e));
    }

    protected void handleResponse(BotSearchResult response) {
        // A null response or a null bot list changes nothing, not even the server-search flag.
        if (response == null || response.getBots() == null) {
            return;
        }

        for (Bot bot : response.getBots()) {
            KikContact contactForBot = BotSearchResultUtil.getKikContactForBot(bot, profile);
            if (bot.getStaticKeyboard() != null) {
                // Keyed by the contact's username as built by BotSearchResultUtil, which is the
                // key getStaticKeyboardForBot looks up.
                staticKeyboards.put(contactForBot.getUserName(), bot.getStaticKeyboard());
            }
        }

        this.inlineBots = KikContactUtil.combineAndDedupe(this.inlineBots, BotSearchResultUtil.getContactsFromResponse(response, profile));
        // A response whose useClientSearch is false sets this flag to true, so useServerSearch
        // returns true from then on.
        this.serverSearchRequested = !response.useClientSearch();
    }
}
