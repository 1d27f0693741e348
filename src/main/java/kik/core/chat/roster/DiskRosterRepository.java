/*
 * Layers a disk cache over a network roster repository and converts stored entity entries into
 * UserRosterEntry values. get reads disk first and asks the network only on a miss, writing back
 * what comes. Network change events are written to disk, then re-emitted on changeSubject.
 * invalidateValues deletes the disk rows before asking the network to fetch again. Disk work in
 * get and invalidateValues runs on the given scheduler, which is Schedulers.io() by default.
 */
package kik.core.chat.roster;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.fenterex.core.domain.users.model.ImmutableUserRosterEntry;
import com.fenterex.core.domain.users.model.UserRosterEntry;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.core.storage.Change;
import com.fenterex.core.storage.ObservableRepository;
import com.fenterex.core.storage.UserRosterEntryStorage;
import com.fenterex.entity.model.EntityCommon;

import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Roster entries from disk, else from the network (and then kept on disk). Changes the network
 * reports are written to disk before they are passed on.
 */
public class DiskRosterRepository implements ObservableRepository<BareJid, UserRosterEntry> {

    private final ObservableRepository<BareJid, EntityCommon.EntityUserRosterEntry> networkRepository;
    private final UserRosterEntryStorage storage;
    private final Scheduler scheduler;
    private final PublishSubject<Change<BareJid, UserRosterEntry>> changeSubject = PublishSubject.create();

    public DiskRosterRepository(ObservableRepository<BareJid, EntityCommon.EntityUserRosterEntry> networkRepository,
                                UserRosterEntryStorage storage) {
        this(networkRepository, storage, Schedulers.io());
    }

    public DiskRosterRepository(ObservableRepository<BareJid, EntityCommon.EntityUserRosterEntry> networkRepository,
                                UserRosterEntryStorage storage, Scheduler scheduler) {
        this.networkRepository = networkRepository;
        this.storage = storage;
        this.scheduler = scheduler;

        // Subscribed once, in the constructor, for the object's whole life. persist runs before
        // map, so a subscriber to changes() sees a change only after it is on disk.
        // onBackpressureBuffer queues changes when the downstream falls behind.
        networkRepository.changes()
                .onBackpressureBuffer()
                .doOnNext(change -> persist(change.key, change.value))
                .map(change -> Change.of(change.key, toEntry(change.value)))
                .subscribe(changeSubject);
    }

    @Override
    public Single<Optional<UserRosterEntry>> get(BareJid jid) {
        // fromCallable defers the disk read until subscription on the scheduler. A stored entry
        // never reaches the network. A network answer is persisted, so an absent answer also
        // deletes any old row.
        return Single.fromCallable(() -> storage.retrieveRosterEntry(jid))
                .flatMap(stored -> stored != null
                        ? Single.just(Optional.of(stored))
                        : networkRepository.get(jid).doOnSuccess(fetched -> persist(jid, fetched)))
                .map(this::toEntry)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<Change<BareJid, UserRosterEntry>> changes() {
        return changeSubject;
    }

    @Override
    public void invalidateValues(List<BareJid> keys) {
        // Disk rows are deleted before the network is told. Because answers to the refetch arrive
        // through changes() and are persisted there, doing it the other way round could erase
        // fresh entries.
        Completable.fromAction(() -> {
            storage.deleteRosterEntries(keys);
            networkRepository.invalidateValues(keys);
        })
        .subscribeOn(scheduler)
        .subscribe();
    }

    /**
     * A null or absent Optional deletes the jid's row, so the disk mirrors a "no entry" answer
     * instead of keeping an old entry.
     */
    private void persist(BareJid jid, Optional<EntityCommon.EntityUserRosterEntry> entry) {
        if (entry != null && entry.isPresent()) {
            storage.storeRosterEntries(Lists.newArrayList(entry.get()));
        } else {
            storage.deleteRosterEntry(jid);
        }
    }

    /**
     * Null and absent both map to absent; a present entry is converted with
     * ImmutableUserRosterEntry.fromXiphiasEntry.
     */
    private Optional<UserRosterEntry> toEntry(Optional<EntityCommon.EntityUserRosterEntry> entry) {
        return entry != null && entry.isPresent()
                ? Optional.<UserRosterEntry>of(ImmutableUserRosterEntry.fromXiphiasEntry(entry.get()))
                : Optional.<UserRosterEntry>absent();
    }
}
