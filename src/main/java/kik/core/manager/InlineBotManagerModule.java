/*
 * Provides a single shared InlineBotManager, built from the bot search provider and a
 * recently-mentioned-bots tracker. The tracker is backed by a Volley disk cache in the storage
 * directory named "inline_bot_search_results".
 */
package kik.core.manager;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;

import dagger.Provides;

import javax.inject.Singleton;

import kik.core.CoreModule;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;

@dagger.Module(includes = {CoreModule.class, BotSearchProviderModule.class} )
public class InlineBotManagerModule {

    @Provides
    @Singleton
    InlineBotManager provideInlineBotManager(IProfile profile, IStorage storage,
                                             IConversation conversationManager, BotSearchProvider botSearchProvider) {
        Cache cache = new DiskBasedCache(storage.getDirectoryForName("inline_bot_search_results"));
        // Loads the cache's existing entries from disk before the tracker can read them.
        cache.initialize();

        RecentlyMentionedBotsTracker recentlyMentionedBotsTracker =
                new RecentlyMentionedBotsTracker(cache, conversationManager.getMessageChangedToSentEvent(), profile);

        // With @Singleton, this runs once per component, so the constructor's refresh and its
        // hourly follow-up are started only once.
        return new InlineBotManagerImpl(profile, recentlyMentionedBotsTracker, botSearchProvider);
    }

}
