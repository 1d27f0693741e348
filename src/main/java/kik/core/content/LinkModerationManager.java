/*
 * Keeps a map from url to LinkResult in memory and a map of promises for urls with a request in
 * flight. The memory map is seeded from a serialised file at construction and rewritten to that
 * file after each server answer. Both lookup methods check for an unexpired cached entry first,
 * then the pending map, and only then register a promise and call send. send's callback resolves
 * or fails those promises. Both maps are guarded by the object's monitor, and promises are settled
 * outside it.
 */
package kik.core.content;

import com.fenterex.events.Event;
import com.fenterex.events.EventHub;
import com.fenterex.events.EventListener;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kik.core.datatypes.LinkResult;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.ILinkModerationManager;
import kik.core.interfaces.IStorage;
import kik.core.net.outgoing.OutgoingXmppStanza;
import kik.core.util.TimeUtils;

/**
 * Tells whether a link should carry a warning before it is opened. Answers come from the server
 * and are kept, with the expiry the server gave, in memory and in the storage's link moderation
 * cache file; a link asked for again before its answer came shares the request in flight. The
 * cache is dropped when the signed-in user changes.
 */
public class LinkModerationManager implements ILinkModerationManager {

    private final ICommunication communication;
    private final IStorage storage;
    private final EventHub eventHub = new EventHub();

    /**
     * Expired entries stay in this map until a new answer overwrites them or clearCache empties
     * it; validCached just skips them.
     */
    private final Map<String, LinkResult> cache = new HashMap<String, LinkResult>();
    /**
     * A url is here from when its request is decided until send's callback removes it.
     */
    private final Map<String, Promise<LinkResult>> pending = new HashMap<String, Promise<LinkResult>>();

    public LinkModerationManager(ICommunication communication, Event<Object> loginStatusChanged, IStorage storage) {
        this.communication = communication;
        this.storage = storage;
        // The file is read on the constructing thread, before the listener is attached.
        loadCache();
        if (loginStatusChanged != null) {
            eventHub.attach(loginStatusChanged, new EventListener<Object>() {
                @Override
                public void onEvent(Object sender, Object value) {
                    // Every value fired on loginStatusChanged clears the memory map and the file;
                    // the value itself is ignored.
                    clearCache();
                }
            });
        }
    }

    @Override
    public Promise<LinkResult> fetchLinkStatus(String url) {
        Promise<LinkResult> result;
        synchronized (this) {
            LinkResult cached = validCached(url);
            // A hit returns an already resolved promise without touching the network.
            if (cached != null) {
                Promise<LinkResult> done = new Promise<LinkResult>();
                done.resolve(cached);
                return done;
            }
            result = pending.get(url);
            // A second caller for a url in flight gets the same promise, so one answer settles
            // both.
            if (result != null) {
                return result;
            }
            result = new Promise<LinkResult>();
            pending.put(url, result);
        }
        send(Collections.singletonList(url));
        return result;
    }

    @Override
    public void prefetchLinkStatuses(List<String> urls) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        List<String> wanted = new ArrayList<String>();
        synchronized (this) {
            for (String url : urls) {
                // Skips nulls, unexpired hits and urls already in flight. For example, [a, null,
                // b] with b cached sends only [a]. A later fetchLinkStatus for a shares the
                // promise registered here.
                if (url != null && validCached(url) == null && !pending.containsKey(url)) {
                    pending.put(url, new Promise<LinkResult>());
                    wanted.add(url);
                }
            }
        }
        if (!wanted.isEmpty()) {
            send(wanted);
        }
    }

    @Override
    public void teardown() {
        eventHub.detachAll();
    }

    /**
     * The cached result while it has not expired.
     */
    private LinkResult validCached(String url) {
        LinkResult result = cache.get(url);
        // Compared against server-corrected time; an entry whose expiry equals the current time
        // counts as expired.
        if (result != null && result.getExpiryTimestamp() > TimeUtils.getServerTimeMillis()) {
            return result;
        }
        return null;
    }

    /**
     * Asks the server about the urls, whose promises are already pending.
     */
    private void send(final List<String> urls) {
        final LinkModerationRequest request = new LinkModerationRequest(urls);
        communication.sendStanza(request).add(new PromiseListener<OutgoingXmppStanza>() {
            @Override
            public void succeeded(OutgoingXmppStanza stanza) {
                // Answers for urls that were not asked about still go into the cache, but they
                // resolve no promise.
                Map<String, LinkResult> results = request.getResults();
                Map<String, Promise<LinkResult>> answered = new HashMap<String, Promise<LinkResult>>();
                synchronized (LinkModerationManager.this) {
                    cache.putAll(results);
                    for (String url : urls) {
                        answered.put(url, pending.remove(url));
                    }
                    // The file is rewritten while holding the monitor, so it does not interleave
                    // with clearCache or with another save.
                    saveCache();
                }
                for (Map.Entry<String, Promise<LinkResult>> entry : answered.entrySet()) {
                    LinkResult result = results.get(entry.getKey());
                    // A null entry means the url had no pending promise at this point; it is
                    // skipped.
                    if (entry.getValue() == null) {
                        continue;
                    }
                    if (result != null) {
                        entry.getValue().resolve(result);
                    } else {
                        // A url missing from the answer fails rather than waiting forever; it is
                        // not cached, so a later call asks the server again.
                        entry.getValue().fail(new IOException("no moderation result for " + entry.getKey()));
                    }
                }
            }

            @Override
            public void failedOrCancelled(Throwable e) {
                // Every url of the request fails with the transport's error, and nothing is
                // cached.
                List<Promise<LinkResult>> failed = new ArrayList<Promise<LinkResult>>();
                synchronized (LinkModerationManager.this) {
                    for (String url : urls) {
                        Promise<LinkResult> p = pending.remove(url);
                        if (p != null) {
                            failed.add(p);
                        }
                    }
                }
                for (Promise<LinkResult> p : failed) {
                    p.fail(e);
                }
            }
        });
    }

    private synchronized void clearCache() {
        cache.clear();
        File file = storage.getLinkModerationCacheFile();
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized void loadCache() {
        File file = storage.getLinkModerationCacheFile();
        if (file == null || !file.exists()) {
            return;
        }
        // The file must hold a single serialised Map of url to LinkResult, the form saveCache
        // writes.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            Object read = in.readObject();
            if (read instanceof Map) {
                // Any other object is ignored and the file is left in place.
                cache.putAll((Map<String, LinkResult>) read);
            }
        }
        catch (IOException | ClassNotFoundException | ClassCastException e) {
            // an unreadable cache is dropped; the links are asked for again
            file.delete();
        }
    }

    /**
     * Not synchronized itself; its one caller, send's success callback, calls it while holding the
     * monitor. Expired entries are written too.
     */
    private void saveCache() {
        File file = storage.getLinkModerationCacheFile();
        if (file == null) {
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new HashMap<String, LinkResult>(cache));
        }
        catch (IOException e) {
            // the cache stays in memory; it is written again with the next answer
        }
    }
}
