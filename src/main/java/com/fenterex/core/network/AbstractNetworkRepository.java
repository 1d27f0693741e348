/*
 * Fetches server entities by key in batches of up to ten, with at most one request in flight, and
 * routes each key's outcome to whoever is waiting for it. get registers a per-key BehaviorSubject
 * and puts the key at the front of the queue, while invalidateValues appends keys to the back.
 * When a batch returns, each outcome goes to the key's waiting subject if one exists; otherwise it
 * is published on the shared changes stream. One lock guards the queue, the subjects and the
 * in-flight flag, and each finished batch starts the next. Subclasses supply the request and
 * response mappings and the key conversions.
 */
package com.fenterex.core.network;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.fenterex.core.storage.Change;
import com.fenterex.core.storage.ObservableRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kik.core.net.StanzaException;
import kik.core.util.ListUtils;
import kik.core.xiphias.IEntityService;

import rx.Observable;
import rx.Single;
import rx.subjects.BehaviorSubject;

public abstract class AbstractNetworkRepository<ClientKey, ServerEntity, ServerKey, ServerResponse> implements ObservableRepository<ClientKey, ServerEntity> {

    /**
     * Shared stream for results that no get call is waiting on, such as values refreshed through
     * invalidateValues. As a BehaviorSubject it replays the latest Change to each new subscriber.
     */
    private final BehaviorSubject<Change<ClientKey, ServerEntity>> changesSubject = BehaviorSubject.create();
    /**
     * Keys with an outstanding get. Each entry is removed once its key's batch finishes, so a
     * later get for the same key fetches again.
     */
    private final Map<ClientKey, BehaviorSubject<Optional<ServerEntity>>> entrySubjectsByKey = new HashMap<>();
    /**
     * Ordered fetch queue in which the front keys form the next batch. enqueueKey keeps it free of
     * duplicates.
     */
    private final List<ClientKey> pendingKeys = new ArrayList<>();
    private final Object lock = new Object();
    private final IEntityService<ClientKey, ServerResponse> entityService;
    /**
     * True while a request is outstanding. It is read and written only under lock, which keeps at
     * most one batch in flight.
     */
    private boolean fetchInProgress = false;

    public AbstractNetworkRepository(IEntityService<ClientKey, ServerResponse> entityService) {
        this.entityService = entityService;
    }

    @Override
    public Single<Optional<ServerEntity>> get(final ClientKey key) {
        Single<Optional<ServerEntity>> singleEntry;
        synchronized (lock) {
            // Only the first get for a key queues a fetch. Concurrent gets share the same subject
            // and therefore receive the same result.
            if(!entrySubjectsByKey.containsKey(key)) {
                entrySubjectsByKey.put(key, BehaviorSubject.create());
                enqueueKey(FetchMode.IMMEDIATE, key);
            }
            // The Single takes the subject's first emission or error. Because the subject replays,
            // a subscriber that arrives after the result still receives it.
            singleEntry = entrySubjectsByKey.get(key).first().toSingle();
        }
        // Called outside the lock. If a batch is already in flight it returns at once, and this
        // key waits at the front of the queue.
        fetchNextBatch();
        return singleEntry;
    }

    @Override
    public Observable<Change<ClientKey, ServerEntity>> changes() {
        return changesSubject;
    }

    @Override
    public void invalidateValues(List<ClientKey> keys) {
        // Keys with no waiting get will publish their results on changes().
        enqueueKeys(FetchMode.NORMAL, keys);
        fetchNextBatch();
    }

    private enum FetchMode {
        NORMAL,
        IMMEDIATE
    }

    private void enqueueKeys(FetchMode fetchMode, List<ClientKey> keys) {
        synchronized (lock) {
            for(ClientKey key : keys) {
                enqueueKey(fetchMode, key);
            }
        }
    }

    private void enqueueKey(FetchMode fetchMode, ClientKey key) {
        // Java monitors are reentrant, so calls from get and enqueueKeys, which already hold the
        // lock, do not block here.
        synchronized (lock) {
            // With a queue of [A, B], a NORMAL B leaves it unchanged, a NORMAL C gives [A, B, C],
            // and an IMMEDIATE C gives [C, A, B].
            if(fetchMode == FetchMode.NORMAL && !pendingKeys.contains(key)) {
                pendingKeys.add(key);
            } else if(fetchMode == FetchMode.IMMEDIATE) {
                pendingKeys.remove(key);
                pendingKeys.add(0, key);
            }
        }
    }

    private void fetchNextBatch() {
        final List<ClientKey> nextFetchBatch;
        synchronized (lock) {
            // The flag stops a second caller from starting a parallel request.
            if(fetchInProgress || ListUtils.size(pendingKeys) == 0) {
                return;
            }
            // Copies at most the first ten keys, because subList is a view that later queue edits
            // would disturb. The keys stay in pendingKeys until the result arrives, so a NORMAL
            // enqueue of one of them during the fetch does nothing.
            nextFetchBatch = ImmutableList.copyOf(pendingKeys.subList(0, Math.min(10, pendingKeys.size())));
            fetchInProgress = true;
        }
        // The request runs outside the lock, and both callbacks take the lock again before they
        // touch shared state.
        entityService.getEntries(getKeyArray(nextFetchBatch))
                .subscribe(getEntriesResult -> {
                    List<ClientKey> processedKeys = new ArrayList<>();
                    // Each of the three response parts is handled only when its count is positive,
                    // and its client keys are collected so they can be dequeued.
                    if(getEntriesCount(getEntriesResult) > 0) {
                        processedKeys.addAll(processEntities(getEntriesList(getEntriesResult)));
                    }

                    if(getFailedKeysCount(getEntriesResult) > 0) {
                        processedKeys.addAll(handleFailedKeys(getFailedKeysList(getEntriesResult)));
                    }

                    if(getNotFoundKeysCount(getEntriesResult) > 0) {
                        processedKeys.addAll(markNotFound(getNotfoundKeysList(getEntriesResult)));
                    }
                    // Only keys that the server reported are dequeued. A batch key that appears in
                    // none of the three lists stays queued, with its subject still registered, so
                    // it goes into the next batch.
                    synchronized (lock) {
                        pendingKeys.removeAll(processedKeys);
                        for(ClientKey processedKey : processedKeys) {
                            // Once the subject is removed, later results for this key go to
                            // changes(), and a new get starts a fresh fetch.
                            entrySubjectsByKey.remove(processedKey);
                        }
                        fetchInProgress = false;
                    }
                    // The flag is cleared before this call, so the call is not rejected.
                    fetchNextBatch();
                }, error -> {
                    if(error instanceof StanzaException) {
                        int errorCode = ((StanzaException) error).getErrorCode();
                        // These three stanza error codes turn the whole batch into absent values.
                        // Any other code, or a non-stanza error, makes waiting gets fail instead.
                        if(errorCode == 101 || errorCode == 503 || errorCode == 500) {
                            emitAbsent(nextFetchBatch);
                        } else {
                            emitErrors(nextFetchBatch);
                        }
                    } else {
                        emitErrors(nextFetchBatch);
                    }
                    synchronized (lock) {
                        // On failure the whole batch is dequeued and unregistered, so these keys
                        // are fetched again only if they are requested again.
                        pendingKeys.removeAll(nextFetchBatch);
                        for(ClientKey key : nextFetchBatch) {
                            entrySubjectsByKey.remove(key);
                        }
                        fetchInProgress = false;
                    }
                    fetchNextBatch();
                });
    }

    private List<ClientKey> processEntities(List<ServerEntity> serverEntities) {
        List<ClientKey> processedKeys = new ArrayList<>(ListUtils.size(serverEntities));
        synchronized (lock) {
            for (ServerEntity serverEntity : serverEntities) {
                ClientKey key = serverEntityToClientKey(serverEntity);
                // A waiting get receives the entity. Otherwise the entity is published as a Change
                // for changes() subscribers.
                if (entrySubjectsByKey.containsKey(key)) {
                    entrySubjectsByKey.get(key).onNext(Optional.of(serverEntity));
                } else {
                    changesSubject.onNext(Change.of(key, serverEntity));
                }
                processedKeys.add(key);
            }
        }
        return processedKeys;
    }

    private List<ClientKey> markNotFound(List<ServerKey> absentKeys) {
        List<ClientKey> processedKeys = new ArrayList<>(ListUtils.size(absentKeys));
        for(ServerKey key : absentKeys) {
            // Converted to client keys so they match the entries in pendingKeys and
            // entrySubjectsByKey.
            processedKeys.add(serverKeytoClientKey(key));
        }
        emitAbsent(processedKeys);
        return processedKeys;
    }

    private List<ClientKey> handleFailedKeys(List<ServerKey> failedKeys) {
        List<ClientKey> processedKeys = new ArrayList<>(ListUtils.size(failedKeys));
        for(ServerKey key : failedKeys) {
            processedKeys.add(serverKeytoClientKey(key));
        }
        // Failed keys fail their waiting gets with the exception the subclass provides.
        emitErrors(processedKeys);
        return processedKeys;
    }

    private void emitErrors(List<ClientKey> keys) {
        synchronized (lock) {
            for (ClientKey key : keys) {
                if (entrySubjectsByKey.containsKey(key)) {
                    // onError terminates this subject. The batch callback then removes it, so a
                    // later get creates a fresh subject.
                    entrySubjectsByKey.get(key).onError(getNetworkException(key));
                } else {
                    // changesSubject is never terminated by an error, so its subscribers see the
                    // same Change.absent here as for a key that was not found.
                    changesSubject.onNext(Change.absent(key));
                }
            }
        }
    }

    private void emitAbsent(List<ClientKey> keys) {
        synchronized (lock) {
            for (ClientKey key : keys) {
                if (entrySubjectsByKey.containsKey(key)) {
                    // Absence is delivered as a normal value, so a waiting get succeeds with
                    // Optional.absent instead of failing.
                    entrySubjectsByKey.get(key).onNext(Optional.<ServerEntity>absent());
                } else {
                    changesSubject.onNext(Change.absent(key));
                }
            }
        }
    }

    protected abstract ClientKey[] getKeyArray(List<ClientKey> keys);
    protected abstract Exception getNetworkException(ClientKey key);
    protected abstract List<ServerEntity> getEntriesList(ServerResponse response);
    /**
     * When a count is zero, the matching list accessor is never called.
     */
    protected abstract int getEntriesCount(ServerResponse response);
    protected abstract List<ServerKey> getFailedKeysList(ServerResponse response);
    protected abstract int getFailedKeysCount(ServerResponse response);
    protected abstract List<ServerKey> getNotfoundKeysList(ServerResponse response);
    protected abstract int getNotFoundKeysCount(ServerResponse response);
    /**
     * Both conversions must produce keys equal to the ones passed to get or invalidateValues.
     * Otherwise results miss their waiting subjects and their queue entries, because lookups use
     * equals.
     */
    protected abstract ClientKey serverKeytoClientKey(ServerKey key);
    protected abstract ClientKey serverEntityToClientKey(ServerEntity serverEntity);
}
