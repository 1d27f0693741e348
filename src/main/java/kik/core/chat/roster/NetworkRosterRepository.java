/*
 * Queues jids and sends them to RosterService in batches taken from the front of the queue. get
 * registers one Promise per jid. invalidateValues only queues jids, so their answers are published
 * on changesSubject. requestPendingEntries starts a batch only when none is in flight. finish
 * drops the handled jids and promises, clears the flag and starts the next batch, so the queue
 * drains batch after batch. pendingPromises, pendingJids and requestInFlight are read and changed
 * only while holding lock.
 */
package kik.core.chat.roster;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.core.storage.Change;
import com.fenterex.core.storage.ObservableRepository;
import com.fenterex.entity.model.EntityCommon.EntityUserRosterEntry;
import com.fenterex.events.Promise;
import com.fenterex.ximodel.XiBareUserJid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kik.core.net.StanzaException;
import kik.core.net.outgoing.OutgoingXmppStanza;
import kik.core.observable.KikObservable;
import kik.core.util.ListUtils;
import kik.core.xiphias.RosterService;
import kik.core.xiphias.XiphiasXmppStanza;

import rx.Observable;
import rx.Single;
import rx.subjects.PublishSubject;

/**
 * Roster entries (the user's view of each contact: emoji status) fetched over the network, in
 * batches of at most {@link RosterService#MAX_JIDS_PER_REQUEST} with one request in flight. A jid
 * the server left out of its answer is absent; a failed jid fails its request. A transient error
 * (timeout, 500, 503) makes the whole batch absent, any other error fails it.
 */
public class NetworkRosterRepository implements ObservableRepository<BareJid, EntityUserRosterEntry> {

    private final RosterService rosterService;

    private final PublishSubject<Change<BareJid, EntityUserRosterEntry>> changesSubject = PublishSubject.create();
    /**
     * A jid with a promise here is waiting for a get; its answer resolves the promise instead of
     * being published as a change.
     */
    private final Map<BareJid, Promise<Optional<EntityUserRosterEntry>>> pendingPromises = new HashMap<>();
    /**
     * An ordered queue with no duplicates (enqueue checks). A jid stays here until finish removes
     * it, even while its batch is in flight.
     */
    private final List<BareJid> pendingJids = new ArrayList<>();
    private final Object lock = new Object();
    /**
     * Set when a batch is taken and cleared in finish; while it is set, no other request starts.
     */
    private boolean requestInFlight = false;

    public NetworkRosterRepository(RosterService rosterService) {
        this.rosterService = rosterService;
    }

    @Override
    public Single<Optional<EntityUserRosterEntry>> get(BareJid jid) {
        Single<Optional<EntityUserRosterEntry>> promise;
        synchronized (lock) {
            // A second get for a jid that is already pending shares the first promise and does not
            // queue the jid again.
            if (!pendingPromises.containsKey(jid)) {
                pendingPromises.put(jid, new Promise<>());
                enqueue(jid);
            }
            // Wrapped inside the lock, so finish cannot remove the promise between the check above
            // and this get.
            promise = KikObservable.singleFromPromise(pendingPromises.get(jid));
        }
        // Called outside the lock; it takes the lock itself and returns at once if a batch is in
        // flight.
        requestPendingEntries();
        return promise;
    }

    @Override
    public Observable<Change<BareJid, EntityUserRosterEntry>> changes() {
        return changesSubject;
    }

    @Override
    public void invalidateValues(List<BareJid> keysToInvalidate) {
        synchronized (lock) {
            // These jids get no promise, so their answers go out through changes(); a jid already
            // waiting for a get keeps its promise.
            for (BareJid jid : keysToInvalidate) {
                enqueue(jid);
            }
        }
        requestPendingEntries();
    }

    private void enqueue(BareJid jid) {
        if (!pendingJids.contains(jid)) {
            pendingJids.add(jid);
        }
    }

    private void requestPendingEntries() {
        final List<BareJid> batch;
        synchronized (lock) {
            // Returns when a batch is running; finish calls back here when that batch ends.
            if (requestInFlight || ListUtils.size(pendingJids) == 0) {
                return;
            }
            // Copied because subList is a view of pendingJids, which other calls change. With N
            // jids queued, the first min(MAX_JIDS_PER_REQUEST, N) are taken. Jids in flight stay
            // queued, so a get for one of them now is answered by this batch.
            batch = ImmutableList.copyOf(pendingJids.subList(0, Math.min(RosterService.MAX_JIDS_PER_REQUEST, pendingJids.size())));
            requestInFlight = true;
        }
        rosterService.getRosterEntries(batch.toArray(new BareJid[batch.size()]))
            .subscribe(response -> {
                final List<BareJid> handledJids = new ArrayList<>();
                handledJids.addAll(handleEntries(response.getRosterEntriesList()));
                handledJids.addAll(handleFailedIds(response.getFailedIdsList()));

                // jids the answer does not mention have no roster entry
                List<BareJid> missing = new ArrayList<>(batch);
                missing.removeAll(handledJids);
                resolveAbsent(missing);
                handledJids.addAll(missing);

                // handledJids can include jids outside the batch if the server answered them;
                // finish removes those from the queue and from the promises as well.
                finish(handledJids);
            }, e -> {
                if (e instanceof StanzaException && (((StanzaException) e).getErrorCode() == OutgoingXmppStanza.EC_TIMEOUT
                        || ((StanzaException) e).getErrorCode() == XiphiasXmppStanza.EC_SERVICE_UNAVAILABLE || ((StanzaException) e).getErrorCode() == XiphiasXmppStanza.EC_INTERNAL_SERVER_ERROR)) {
                    resolveAbsent(batch);
                } else {
                    failRequests(batch);
                }
                // finish runs on both the success and the error path, so requestInFlight is always
                // cleared and the queue keeps draining after an error.
                finish(batch);
            });
    }

    private void finish(List<BareJid> handledJids) {
        synchronized (lock) {
            pendingJids.removeAll(handledJids);
            for (BareJid jid : handledJids) {
                pendingPromises.remove(jid);
            }
            requestInFlight = false;
        }
        // Starts the next batch if jids remain.
        requestPendingEntries();
    }

    private List<BareJid> handleEntries(List<EntityUserRosterEntry> entries) {
        final List<BareJid> handledJids = new ArrayList<>(ListUtils.size(entries));
        synchronized (lock) {
            for (EntityUserRosterEntry entry : entries) {
                final BareJid jid = BareJid.fromXiphiasUserJid(entry.getId());
                // Entries for jids with no pending get, such as those queued by invalidateValues
                // or not asked for at all, are published as changes.
                if (pendingPromises.containsKey(jid)) {
                    pendingPromises.get(jid).resolve(Optional.of(entry));
                } else {
                    changesSubject.onNext(Change.of(jid, entry));
                }
                handledJids.add(jid);
            }
        }
        return handledJids;
    }

    private List<BareJid> handleFailedIds(List<XiBareUserJid> ids) {
        final List<BareJid> handledJids = new ArrayList<>(ListUtils.size(ids));
        // The ids are converted before locking; failRequests takes the lock itself.
        for (XiBareUserJid id : ids) {
            handledJids.add(BareJid.fromXiphiasUserJid(id));
        }
        failRequests(handledJids);
        return handledJids;
    }

    private void failRequests(List<BareJid> jids) {
        synchronized (lock) {
            for (BareJid jid : jids) {
                if (pendingPromises.containsKey(jid)) {
                    pendingPromises.get(jid).fail(new RosterRequestFailedException(jid));
                } else {
                    // A failed jid without a promise is published as absent, the same as a missing
                    // entry.
                    changesSubject.onNext(Change.absent(jid));
                }
            }
        }
    }

    private void resolveAbsent(List<BareJid> jids) {
        synchronized (lock) {
            for (BareJid jid : jids) {
                if (pendingPromises.containsKey(jid)) {
                    pendingPromises.get(jid).resolve(Optional.absent());
                } else {
                    changesSubject.onNext(Change.absent(jid));
                }
            }
        }
    }

    /**
     * Carries the jid whose lookup failed, so a listener can tell which request it was.
     */
    public static class RosterRequestFailedException extends Exception {

        public final BareJid failedJid;

        RosterRequestFailedException(final BareJid failedJid) {
            super("Roster request for jid failed: " + failedJid);
            this.failedJid = failedJid;
        }
    }
}
