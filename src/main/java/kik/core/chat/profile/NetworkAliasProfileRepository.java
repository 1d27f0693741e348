/*
 * Fetches alias profile payloads from ProfileService in batches, and hands each result to a
 * waiting get() caller or, when no caller is waiting, to the changes() stream. get() registers one
 * Promise per jid in pendingPromises and queues the jid in pendingJids, while invalidateValues()
 * queues jids without a promise. requestPendingProfiles() takes one batch at a time, and each
 * response or error handler removes the jids it handled, clears requestInFlight and calls it
 * again. The lock object guards the queue, the promise map and the in-flight flag.
 */
package kik.core.chat.profile;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.core.storage.Change;
import com.fenterex.core.storage.ObservableRepository;
import com.fenterex.entity.mobile.EntityService.GetUsersByAliasPayload;
import com.fenterex.entity.mobile.EntityService.RequestedJid;
import com.fenterex.events.Promise;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kik.core.net.StanzaException;
import kik.core.net.outgoing.OutgoingXmppStanza;
import kik.core.observable.KikObservable;
import kik.core.util.ListUtils;
import kik.core.xiphias.ProfileService;
import kik.core.xiphias.XiphiasXmppStanza;

import rx.Observable;
import rx.Single;
import rx.subjects.PublishSubject;

/**
 * Repository to retrieve a set of {@link GetUsersByAliasPayload} over the network.
 *
 * This repository is batching: pending jids are sent in batches of at most 10, with only one
 * request in flight at a time. Entries of a failed batch are not retried; their pending requests
 * are either failed or resolved as absent.
 */
public class NetworkAliasProfileRepository implements ObservableRepository<BareJid, GetUsersByAliasPayload> {

    private final ProfileService profileService;

    /**
     * Carries results for jids that have no waiting promise, such as jids queued only by
     * invalidateValues(); as a PublishSubject it emits only to subscribers present at that moment.
     */
    private final PublishSubject<Change<BareJid, GetUsersByAliasPayload>> changesSubject = PublishSubject.create();
    /**
     * Holds one promise per jid while a get() is outstanding, and loses it once a response or
     * error covers that jid, so a later get() for the same jid starts a new lookup.
     */
    private final Map<BareJid, Promise<Optional<GetUsersByAliasPayload>>> pendingPromises = new HashMap<>();
    /**
     * Queue of jids still to send, in arrival order. enqueue() keeps it free of duplicates, and a
     * jid stays here until a response lists it or its whole batch errors.
     */
    private final List<BareJid> pendingJids = new ArrayList<>();
    private final Object lock = new Object();
    /**
     * Set from the moment a batch is taken until its response or error handler runs; while it is
     * set, requestPendingProfiles() returns without sending anything.
     */
    private boolean requestInFlight = false;

    public NetworkAliasProfileRepository(ProfileService profileService) {
        this.profileService = profileService;
    }

    /**
     * Concurrent calls for the same jid share one promise and one network lookup, because only the
     * first call creates the promise and queues the jid. The request starts after the lock is
     * released; if a batch is already in flight, the jid waits for a later batch.
     */
    @Override
    public Single<Optional<GetUsersByAliasPayload>> get(BareJid jid) {
        Single<Optional<GetUsersByAliasPayload>> promise;
        synchronized (lock) {
            if (!pendingPromises.containsKey(jid)) {
                pendingPromises.put(jid, new Promise<>());
                enqueue(jid);
            }
            promise = KikObservable.singleFromPromise(pendingPromises.get(jid));
        }
        requestPendingProfiles();
        return promise;
    }

    @Override
    public Observable<Change<BareJid, GetUsersByAliasPayload>> changes() {
        return changesSubject;
    }

    /**
     * Queues jids without creating promises, so their new values, absences and failures arrive
     * only as Change events on changes().
     */
    @Override
    public void invalidateValues(List<BareJid> keysToInvalidate) {
        enqueueAll(keysToInvalidate);
        requestPendingProfiles();
    }

    private void enqueueAll(List<BareJid> jids) {
        synchronized (lock) {
            for (BareJid jid :
                    jids) {
                enqueue(jid);
            }
        }
    }

    /**
     * The contains() check keeps each jid queued once, and a jid already in the queue keeps its
     * place.
     */
    private void enqueue(BareJid jid) {
        synchronized (lock) {
            if (!pendingJids.contains(jid)) {
                pendingJids.add(jid);
            }
        }
    }

    /**
     * Example: with 13 queued jids and nothing in flight, the first 10 are copied into the batch;
     * once that response is handled, the call at its end sends the remaining 3.
     */
    private void requestPendingProfiles() {
        final List<BareJid> batch;
        synchronized (lock) {
            if (requestInFlight || ListUtils.size(pendingJids) == 0) {
                return;
            }
            // The batch is copied because the subList view would change as pendingJids is
            // modified; the callbacks below depend on this fixed snapshot.
            batch = ImmutableList.copyOf(pendingJids.subList(0, Math.min(10, pendingJids.size())));
            requestInFlight = true;
        }
        // The request is issued after the lock is released, so other callers are not held on the
        // lock while it is sent.
        profileService.getUserProfilesByAlias(batch.toArray(new BareJid[batch.size()]))
                .subscribe(response -> {
                    final List<BareJid> handledJids = new ArrayList<>();

                    if (response.getPayloadsCount() > 0) {
                        handledJids.addAll(handlePayloads(response.getPayloadsList()));
                    }

                    if (response.getFailedIdsCount() > 0) {
                        handledJids.addAll(handleFailedIds(response.getFailedIdsList()));
                    }

                    if (response.getNotFoundIdsCount() > 0) {
                        handledJids.addAll(handleNotFoundIds(response.getNotFoundIdsList()));
                    }

                    // Promises are resolved or failed above and only removed here, because the
                    // handlers look them up in pendingPromises to choose between a promise and a
                    // Change. Batch jids that the response does not mention stay queued and lead
                    // the next batch.
                    synchronized (lock) {
                        pendingJids.removeAll(handledJids);
                        for (BareJid jid :
                                handledJids) {
                            pendingPromises.remove(jid);
                        }
                        requestInFlight = false;
                    }

                    // Because requestInFlight was cleared first, this call can send whatever was
                    // queued while the batch was out.
                    requestPendingProfiles();
                }, e -> {
                    // Timeout, service-unavailable and internal-server-error codes resolve the
                    // whole batch as absent. Any other error fails each waiting promise with
                    // AliasProfileRequestFailedException.
                    if (e instanceof StanzaException && (((StanzaException)e).getErrorCode() == OutgoingXmppStanza.EC_TIMEOUT || ((StanzaException)e).getErrorCode() == XiphiasXmppStanza.EC_SERVICE_UNAVAILABLE || ((StanzaException)e).getErrorCode() == XiphiasXmppStanza.EC_INTERNAL_SERVER_ERROR)) {
                        resolveAbsent(batch);
                    } else {
                        failRequests(batch);
                    }
                    synchronized (lock) {
                        pendingJids.removeAll(batch);
                        for (BareJid jid :
                            batch) {
                            pendingPromises.remove(jid);
                        }
                        requestInFlight = false;
                    }

                    requestPendingProfiles();
                });
    }

    /**
     * Derives each jid from the payload's alias jid. The returned list also includes jids that
     * were only announced as a Change, since the caller removes all of them from the queue.
     */
    private List<BareJid> handlePayloads(List<GetUsersByAliasPayload> payloads) {
        final List<BareJid> handledJids = new ArrayList<>(ListUtils.size(payloads));
        synchronized (lock) {
            for (GetUsersByAliasPayload payload : payloads) {
                final BareJid jid = BareJid.fromXiphiasAliasJid(payload.getId().getAliasJid());
                if (pendingPromises.containsKey(jid)) {
                    pendingPromises.get(jid).resolve(Optional.of(payload));
                } else {
                    changesSubject.onNext(Change.of(jid, payload));
                }
                handledJids.add(jid);
            }
        }
        return handledJids;
    }

    /**
     * Not-found ids become Optional.absent() rather than errors, so a get() caller receives an
     * empty result.
     */
    private List<BareJid> handleNotFoundIds(List<RequestedJid> ids) {
        final List<BareJid> handledJids = new ArrayList<>(ListUtils.size(ids));
        for (RequestedJid id : ids) {
            handledJids.add(BareJid.fromXiphiasAliasJid(id.getAliasJid()));
        }
        resolveAbsent(handledJids);
        return handledJids;
    }

    private List<BareJid> handleFailedIds(List<RequestedJid> ids) {
        final List<BareJid> handledJids = new ArrayList<>(ListUtils.size(ids));
        for (RequestedJid id : ids) {
            handledJids.add(BareJid.fromXiphiasAliasJid(id.getAliasJid()));
        }
        failRequests(handledJids);
        return handledJids;
    }

    /**
     * A jid with no waiting promise is reported on changes() as absent, which is the same Change
     * that resolveAbsent() emits.
     */
    private void failRequests(List<BareJid> jids) {
        synchronized (lock) {
            for (BareJid jid: jids) {
                if (pendingPromises.containsKey(jid)) {
                    pendingPromises.get(jid).fail(new AliasProfileRequestFailedException(jid));
                } else {
                    changesSubject.onNext(Change.absent(jid));
                }
            }
        }
    }

    private void resolveAbsent(List<BareJid> jids) {
        synchronized (lock) {
            for (BareJid jid: jids) {
                if (pendingPromises.containsKey(jid)) {
                    pendingPromises.get(jid).resolve(Optional.absent());
                } else {
                    changesSubject.onNext(Change.absent(jid));
                }
            }
        }
    }

    private static class AliasProfileRequestFailedException extends Exception {
        AliasProfileRequestFailedException(final BareJid jid) {
          super("Request for alias jid failed: " + jid);
        }
    }
}
