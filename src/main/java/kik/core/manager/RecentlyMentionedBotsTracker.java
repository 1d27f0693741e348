/*
 * Tracks the bots the user mentions in sent messages as a newest-first list of jids, capped at
 * MAX_BOTS. The list is loaded from a Volley cache when the tracker is built, then updated on each
 * message-sent event and written back to the cache after every change. Readers resolve the jids to
 * contacts only when they ask. Every access after construction locks botJids, because events and
 * readers may come from different threads. teardown() detaches the event listener.
 */
package kik.core.manager;

import com.android.volley.Cache;
import com.fenterex.events.Event;
import com.fenterex.events.EventHub;
import com.fenterex.events.EventListener;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import kik.core.chat.profile.ConversationManager;
import kik.core.datatypes.KikContact;
import kik.core.interfaces.IProfile;

/**
 * Remembers the bots the user mentioned in messages sent, newest first, and keeps the list in a
 * cache so it outlives the app.
 */
public class RecentlyMentionedBotsTracker {

    /**
     * The cached value is the jids, each followed by a newline, encoded as UTF-8.
     */
    static final String CACHE_KEY = "recently_mentioned_bots";
    static final int MAX_BOTS = 10;
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final Cache cache;
    private final IProfile profile;
    private final EventHub eventHub = new EventHub();
    /** Bot jids, newest first. */
    private final LinkedList<String> botJids = new LinkedList<>();

    public RecentlyMentionedBotsTracker(Cache cache, Event<ConversationManager.MessageSentEvent> messageSent, IProfile profile) {
        this.cache = cache;
        this.profile = profile;
        // Loading before attaching means the cached list is in place before any event can add to
        // it.
        load();
        eventHub.attach(messageSent, new EventListener<ConversationManager.MessageSentEvent>() {
            @Override
            public void onEvent(Object sender, ConversationManager.MessageSentEvent event) {
                messageSent(event);
            }
        });
    }

    private void messageSent(ConversationManager.MessageSentEvent event) {
        if (event == null || event.message == null) {
            return;
        }
        String mentioned = event.message.getMentionedContactId();
        if (mentioned == null) {
            return;
        }
        KikContact contact = profile.getContact(mentioned, false);
        // Mentions of contacts the profile doesn't know, or of non-bots, are ignored.
        if (contact == null || !contact.isBot()) {
            return;
        }
        synchronized (botJids) {
            // Removing first moves a repeated bot to the front instead of duplicating it: [a,b,c]
            // plus a mention of b gives [b,a,c]. An eleventh distinct bot pushes the oldest out.
            botJids.remove(mentioned);
            botJids.addFirst(mentioned);
            while (botJids.size() > MAX_BOTS) {
                botJids.removeLast();
            }
            // Saving inside the lock keeps the written list identical to the one in memory.
            save();
        }
    }

    /**
     * The bots mentioned most recently, newest first.
     */
    public List<KikContact> getMostRecentlyMentionedBots() {
        List<KikContact> bots = new ArrayList<>();
        synchronized (botJids) {
            for (String jid : botJids) {
                KikContact contact = profile.getContact(jid, false);
                // Jids whose contact is no longer known are skipped, so the result can be shorter
                // than the list.
                if (contact != null) {
                    bots.add(contact);
                }
            }
        }
        return bots;
    }

    public void teardown() {
        eventHub.detachAll();
    }

    private void load() {
        Cache.Entry entry = cache.get(CACHE_KEY);
        if (entry == null || entry.data == null) {
            return;
        }
        for (String jid : new String(entry.data, UTF8).split("\n")) {
            // Empty cached data splits into one empty string, which this check drops.
            if (!jid.isEmpty()) {
                botJids.add(jid);
            }
        }
    }

    private void save() {
        StringBuilder data = new StringBuilder();
        for (String jid : botJids) {
            data.append(jid).append('\n');
        }
        Cache.Entry entry = new Cache.Entry();
        entry.data = data.toString().getBytes(UTF8);
        // Both times are set to the largest long so Volley never treats the entry as expired or
        // needing refresh.
        entry.ttl = Long.MAX_VALUE;
        entry.softTtl = Long.MAX_VALUE;
        cache.put(CACHE_KEY, entry);
    }
}
