package kik.core.chat.profile;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.fenterex.core.storage.Change;
import com.fenterex.core.storage.ConvoProfileEntryStorage;
import com.fenterex.core.storage.ObservableRepository;
import com.fenterex.entity.model.EntityCommon;

import java.util.List;

import kik.core.datatypes.ConvoId;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * A repository for fetching ConvoProfile objects from disk or network. If a convoProfile is in the given storage, we return it. Otherwise, we
 * fetch from the given repository.
 */
public class DiskConvoProfileRepository implements ObservableRepository<ConvoId, ConvoProfile> {
    private final Scheduler scheduler;
    private final ObservableRepository<ConvoId, EntityCommon.EntityConvo> repository;
    private final ConvoProfileEntryStorage storage;
    /**
     * Republishes upstream changes as ConvoProfile changes once they have been written to storage.
     */
    private final PublishSubject<Change<ConvoId, ConvoProfile>> changeSubject = PublishSubject.create();

    /**
     * Create a DiskConvoProfileRepository with an io() scheduler
     *
     * @param repository Source of network profile
     * @param storage Storage containing convo profile entries
     */
    public DiskConvoProfileRepository(ObservableRepository<ConvoId, EntityCommon.EntityConvo> repository, ConvoProfileEntryStorage storage) {
        this(repository, storage, Schedulers.io());
    }

    /**
     * Create a DiskConvoProfileRepository with a supplied scheduler
     * @param repository Source of network profile
     * @param storage Storage containing convo profile entries
     * @param scheduler Scheduler to pass to operations
     */
    public DiskConvoProfileRepository(ObservableRepository<ConvoId, EntityCommon.EntityConvo> repository, ConvoProfileEntryStorage storage, Scheduler scheduler) {
        this.scheduler = scheduler;
        this.repository = repository;
        this.storage = storage;

        // Each upstream change is persisted before it is mapped and published. A subscriber
        // reacting to a change therefore finds storage already updated. An absent value deletes
        // the stored entry.
        this.repository.changes()
                .doOnNext(change -> persistConvoProfile(change.key, change.value))
                .map(change -> {
                    Optional<ConvoProfile> profile = toConvoProfile(change.value);
                    return Change.of(change.key, profile);
                })
                .subscribe(changeSubject);
    }

    /**
     * Get the convo profile. If it exists in storage, return it; otherwise fetch it from the
     * repository and persist the response.
     *
     * @param convoId Convo to fetch profile for
     * @return A single of an optional profile.
     */
    @Override
    public Single<Optional<ConvoProfile>> get(ConvoId convoId) {
        // Storage is checked first; a null entry falls back to the network, and that result is
        // persisted. The storage read and the network call both run on the scheduler.
        return Single.fromCallable(() -> storage.retrieveConvoProfileEntry(convoId))
                .flatMap(convoProfile -> {
                    if (convoProfile == null) {
                        return repository.get(convoId).doOnSuccess(fetchedConvo -> {
                            persistConvoProfile(convoId, fetchedConvo);
                        });
                    } else {
                        return Single.just(Optional.of(convoProfile));
                    }
                })
                .map(this::toConvoProfile)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<Change<ConvoId, ConvoProfile>> changes() {
        return changeSubject;
    }

    @Override
    public void invalidateValues(List<ConvoId> keys) {
        // Storage is cleared before the upstream repository is invalidated, so the next get misses
        // disk. This runs asynchronously, and the caller does not wait for it.
        Completable.fromAction(() -> {
            storage.deleteConvoProfileEntries(keys);
            repository.invalidateValues(keys);
        })
        .subscribeOn(scheduler)
        .subscribe();
    }

    private Optional<ConvoProfile> toConvoProfile(Optional<EntityCommon.EntityConvo> optConvo) {
        return optConvo.isPresent() ?
                Optional.of(ConvoProfile.fromXiphiasEntry(optConvo.get())) :
                Optional.absent();
    }

    /**
     * Absent means the convo has no profile, so any stored entry is removed.
     */
    private void persistConvoProfile(ConvoId convoId, Optional<EntityCommon.EntityConvo> optProfile) {
        if (optProfile.isPresent()) {
            storage.storeConvoProfileEntries(Lists.newArrayList(optProfile.get()));
        } else {
            storage.deleteConvoProfileEntry(convoId);
        }
    }
}
