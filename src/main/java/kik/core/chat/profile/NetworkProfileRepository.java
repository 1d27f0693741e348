/*
 * Fetches EntityUser profiles from ProfileService.getUserProfiles in batches. Results go to a
 * waiting get() caller, or to changes() when no caller is waiting. A jid enters pendingJids from
 * get(), which also creates its Promise, or from invalidateValues(), which does not. After each
 * response or error, the handled jids and their promises are dropped and requestPendingProfiles()
 * runs again, so the queue drains one batch after another. The lock object guards the queue, the
 * promise map and requestInFlight.
 */
package kik.core.chat.profile;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.core.storage.Change;
import com.fenterex.core.storage.ObservableRepository;
import com.fenterex.entity.model.EntityCommon.EntityUser;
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
import kik.core.xiphias.ProfileService;
import kik.core.xiphias.XiphiasXmppStanza;

import rx.Observable;
import rx.Single;
import rx.subjects.PublishSubject;

/**
 * Repository to retrieve a set of {@link com.fenterex.entity.model.EntityCommon.EntityUser} over the
 * network.
 *
 * This repository is batching: pending jids are sent in batches of at most 10, with only one
 * request in flight at a time. Entries of a failed batch are not retried; their pending requests
 * are either failed or resolved as absent.
 */
public class NetworkProfileRepository implements ObservableRepository<BareJid, EntityUser> {

    private final ProfileService profileService;

    /**
     * Emits results for queued jids that have no waiting promise; PublishSubject delivers only to
     * current subscribers.
     */
    private final PublishSubject<Change<BareJid, EntityUser>> changesSubject = PublishSubject.create();
    /**
     * Holds an entry only while a get() for that jid is unanswered; once a response or error
     * covers the jid, its promise is settled and then removed.
     */
    private final Map<BareJid, Promise<Optional<EntityUser>>> pendingPromises = new HashMap<>();
    /**
     * Send queue in arrival order, without duplicates; a jid leaves it only when a response names
     * it or its batch errors.
     */
    private final List<BareJid> pendingJids = new ArrayList<>();
    private final Object lock = new Object();
    private boolean requestInFlight = false;

    public NetworkProfileRepository(ProfileService profileService) {
        this.profileService = profileService;
    }

    /**
     * A second call for a jid that is already pending gets a Single over the same promise, so
     * there is no second lookup. Sending happens after the lock is released and is skipped while
     * another batch is out.
     */
    @Override
    public Single<Optional<EntityUser>> get(BareJid jid) {
        Single<Optional<EntityUser>> promise;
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
    public Observable<Change<BareJid, EntityUser>> changes() {
        return changesSubject;
    }

    /**
     * Queued jids get no promise, so their refreshed users or absences reach observers only
     * through changes().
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
     * Re-enters lock when called from get() or enqueueAll(), which Java monitors allow; an
     * already-queued jid keeps its position.
     */
    private void enqueue(BareJid jid) {
        synchronized (lock) {
            if (!pendingJids.contains(jid)) {
                pendingJids.add(jid);
            }
        }
    }

    /**
     * Example: with 4 queued jids, Math.min(10, 4) puts all 4 in one batch; with 25, batches of
     * 10, 10 and 5 go out one after another, each started from the previous handler.
     */
    private void requestPendingProfiles() {
        final List<BareJid> batch;
        synchronized (lock) {
            if (requestInFlight || ListUtils.size(pendingJids) == 0) {
                return;
            }
            // An immutable copy of the subList, so later changes to pendingJids cannot change the
            // jids the callbacks settle and remove.
            batch = ImmutableList.copyOf(pendingJids.subList(0, Math.min(10, pendingJids.size())));
            requestInFlight = true;
        }
        profileService.getUserProfiles(batch.toArray(new BareJid[batch.size()]))
            .subscribe(response -> {
                final List<BareJid> handledJids = new ArrayList<>();

                // The three handlers each settle their own jids. A jid missing from all three
                // lists is not removed below and is requested again in the next batch.
                if (response.getUsersCount() > 0) {
                    handledJids.addAll(handleUsers(response.getUsersList()));
                }

                if (response.getFailedIdsCount() > 0) {
                    handledJids.addAll(handleFailedIds(response.getFailedIdsList()));
                }

                if (response.getNotFoundIdsCount() > 0) {
                    handledJids.addAll(handleNotFoundIds(response.getNotFoundIdsList()));
                }

                // Removal happens after the handlers run, because they need pendingPromises to
                // decide whether a jid gets a promise result or a Change.
                synchronized (lock) {
                    pendingJids.removeAll(handledJids);
                    for (BareJid jid :
                            handledJids) {
                        pendingPromises.remove(jid);
                    }
                    requestInFlight = false;
                }

                requestPendingProfiles();
            }, e -> {
                // Timeout, service-unavailable and internal-server-error codes resolve every jid
                // in the batch as absent. Other errors fail waiting promises with
                // ProfileRequestFailedException and report the other jids as absent on changes().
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
     * The jid is derived from the user's id through fromXiphiasUserJid, so it must equal the key
     * passed to get() for that caller's promise to be found.
     */
    private List<BareJid> handleUsers(List<EntityUser> users) {
        final List<BareJid> handledJids = new ArrayList<>(ListUtils.size(users));
        synchronized (lock) {
            for (EntityUser user : users) {
                final BareJid jid = BareJid.fromXiphiasUserJid(user.getId());
                if (pendingPromises.containsKey(jid)) {
                    pendingPromises.get(jid).resolve(Optional.of(user));
                } else {
                    changesSubject.onNext(Change.of(jid, user));
                }
                handledJids.add(jid);
            }
        }
        return handledJids;
    }

    /**
     * Not-found users resolve to Optional.absent(), so a get() caller sees an empty result rather
     * than an error.
     */
    private List<BareJid> handleNotFoundIds(List<XiBareUserJid> ids) {
        final List<BareJid> handledJids = new ArrayList<>(ListUtils.size(ids));
        for (XiBareUserJid id : ids) {
            handledJids.add(BareJid.fromXiphiasUserJid(id));
        }
        resolveAbsent(handledJids);
        return handledJids;
    }

    private List<BareJid> handleFailedIds(List<XiBareUserJid> ids) {
        final List<BareJid> handledJids = new ArrayList<>(ListUtils.size(ids));
        for (XiBareUserJid id : ids) {
            handledJids.add(BareJid.fromXiphiasUserJid(id));
        }
        failRequests(handledJids);
        return handledJids;
    }

    /**
     * Only jids that have a waiting promise see an exception; the others are reported on changes()
     * as absent.
     */
    private void failRequests(List<BareJid> jids) {
        synchronized (lock) {
            for (BareJid jid: jids) {
                if (pendingPromises.containsKey(jid)) {
                    pendingPromises.get(jid).fail(new ProfileRequestFailedException(jid));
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

    public static class ProfileRequestFailedException extends Exception {

        /**
         * Exposes the jid so that code catching the exception can tell which profile failed.
         */
        public final BareJid failedJid;

        ProfileRequestFailedException(final BareJid failedJid) {
            super("Request for jid failed: " + failedJid);
            this.failedJid = failedJid;
        }
    }
}
