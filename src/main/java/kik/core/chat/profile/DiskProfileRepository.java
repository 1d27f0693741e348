package kik.core.chat.profile;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.core.storage.Change;
import com.fenterex.core.storage.ContactProfileEntryStorage;
import com.fenterex.core.storage.ObservableRepository;
import com.fenterex.entity.mobile.EntityService;
import com.fenterex.entity.model.EntityCommon;

import java.util.ArrayList;
import java.util.List;

import kik.core.datatypes.KikContact;
import kik.core.datatypes.UserProfileData;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IUserProfile;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * A repository for fetching contact profile objects from disk or network. If a relevant contact's
 * profile is in storage, we return it. Otherwise we fetch remotely, store the network response
 * for relevant contacts, and then return the network response.
 */
public class DiskProfileRepository implements ObservableRepository<BareJid, ContactProfile> {
    /**
     * A network-level repository of user profile entries.
     */
    private final ObservableRepository<BareJid, EntityCommon.EntityUser> userRepository;
    /**
     * Source of alias profiles. Nothing from it is written to profileStorage.
     */
    private final ObservableRepository<BareJid, EntityService.GetUsersByAliasPayload> aliasRepository;
    private final ContactProfileEntryStorage profileStorage;
    private final Scheduler scheduler;
    private final IProfile profileSource;
    private final IUserProfile userProfile;
    private final PublishSubject<Change<BareJid, ContactProfile>> changeSubject = PublishSubject.create();

    /**
     * Create a DiskProfileRepository with an io() scheduler, fetching profiles from Disk before
     * Network.
     * @param userRepository   A network-level repository of user profile entries
     * @param aliasRepository A network-level repository of user alias profile entries
     * @param profileStorage Storage containing real user profile entries
     * @param profileSource  Source of contacts and the roster
     * @param userProfile Profile for the currently logged-in user
     */
    public DiskProfileRepository(
            ObservableRepository<BareJid, EntityCommon.EntityUser> userRepository,
            ObservableRepository<BareJid, EntityService.GetUsersByAliasPayload> aliasRepository,
            ContactProfileEntryStorage profileStorage,
            IProfile profileSource,
            IUserProfile userProfile) {
        this(userRepository, aliasRepository, profileStorage, Schedulers.io(), profileSource, userProfile);
    }

    /**
     * Create a DiskProfileRepository with a supplied scheduler, fetching profiles from Disk before
     * Network.
     *
     * @param userRepository   A network-level repository of user profile entries
     * @param aliasRepository A network-level repository of user alias profile entries
     * @param profileStorage Storage containing real user profile entries
     * @param scheduler      Scheduler which handles reading disk and committing changes
     * @param profileSource  Source of contacts and the roster
     * @param userProfile Profile for the currently logged-in user
     */
    public DiskProfileRepository(
            ObservableRepository<BareJid, EntityCommon.EntityUser> userRepository,
            ObservableRepository<BareJid, EntityService.GetUsersByAliasPayload> aliasRepository,
            ContactProfileEntryStorage profileStorage,
            Scheduler scheduler, IProfile profileSource, IUserProfile userProfile) {


        this.profileSource = profileSource;
        this.userProfile = userProfile;
        this.scheduler = scheduler;
        this.userRepository = userRepository;
        this.aliasRepository = aliasRepository;
        this.profileStorage = profileStorage;


        // User changes are persisted before they are published. The buffer keeps a burst of
        // changes from being dropped.
        this.userRepository.changes()
                .onBackpressureBuffer()
                .doOnNext(change -> persistProfile(change.key, change.value))
                .map(change -> {
                    Optional<ContactProfile> profile = toContactProfile(change.value, change.key);
                    return Change.of(change.key, profile);
                })
                .subscribe(changeSubject);

        // Alias changes are published without being persisted.
        this.aliasRepository.changes()
                .onBackpressureBuffer()
                .map(change -> {
                    Optional<ContactProfile> profile = toAliasProfile(change.value, change.key);
                    return Change.of(change.key, profile);
                }).subscribe(changeSubject);
    }

    /**
     * Get the profile for a JID. Aliases are fetched from the alias repository. Otherwise, a
     * relevant contact's stored profile is returned if present; if not, the profile is fetched
     * from the network and persisted.
     *
     * @param jid Jid to fetch profile for
     * @return A single of an optional profile.
     */
    @Override
    public Single<Optional<ContactProfile>> get(BareJid jid) {
        // Aliases bypass storage entirely and always come from aliasRepository.
        if (jid.isAlias()) {

            // Aliases objects do not store to the local repository
            return aliasRepository.get(jid)
                    .map(aliasPayload -> toAliasProfile(aliasPayload, jid))
                    .subscribeOn(scheduler);
        }
        return Single.fromCallable(() -> {
            // Only the logged-in user and roster contacts are read from disk. Every other jid goes
            // to the network.
            if (isRelevantContact(jid)) {
                return profileStorage.retrieveProfileEntry(jid);
            }
            return null;
        })
                .flatMap(jidUser -> {
                    if (jidUser == null) {

                        // persistProfile stores the result only for relevant contacts and
                        // otherwise deletes any stored entry.
                        return userRepository.get(jid)
                                .doOnSuccess(fetchedUser -> {
                                    persistProfile(jid, fetchedUser);
                                });
                    } else {
                        return Single.just(Optional.of(jidUser));
                    }
                })
                .map(optUser -> toContactProfile(optUser, jid))
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<Change<BareJid, ContactProfile>> changes() {
        return changeSubject;
    }

    @Override
    public void invalidateValues(List<BareJid> keys) {
        // Keys are split because alias group members and users are invalidated in different
        // repositories.
        List<BareJid> userPairs = new ArrayList<>();
        List<BareJid> aliasPairs = new ArrayList<>();

        for (BareJid bareJid : keys) {
            if (bareJid.isAliasGroupMember()) {
                aliasPairs.add(bareJid);
            } else {
                userPairs.add(bareJid);
            }
        }

        // The two groups are invalidated on separate asynchronous tasks with no ordering between
        // them. For users, storage is cleared before the network cache.
        Completable.fromAction(() -> {
            profileStorage.deleteProfileEntries(userPairs);
            userRepository.invalidateValues(userPairs);
        })
        .subscribeOn(scheduler)
        .subscribe();

        Completable.fromAction(() -> aliasRepository.invalidateValues(aliasPairs))
                .subscribeOn(scheduler)
                .subscribe();
    }

    private void persistProfile(BareJid jid, Optional<EntityCommon.EntityUser> optProfile) {
        // Storage holds only present profiles of relevant contacts; anything else deletes the
        // entry. A contact that has left the roster loses its stored profile on the next fetch or
        // change.
        if (isRelevantContact(jid) && optProfile.isPresent()){
            profileStorage.storeProfileEntries(Lists.newArrayList(optProfile.get()));
        } else {
            profileStorage.deleteProfileEntry(jid);
        }
    }

    private Optional<ContactProfile> toContactProfile(Optional<EntityCommon.EntityUser> optUser,
                                                      BareJid bareJid) {
        // The last-update timestamp is read from storage, not from the network entry.
        return optUser.isPresent() ?
                Optional.of(ContactProfile.fromXiphiasEntry(
                        optUser.get(),
                        profileStorage.retrieveProfileEntryLastUpdateTimestamp(bareJid))) :
                Optional.absent();
    }

    private Optional<ContactProfile> toAliasProfile(
            Optional<EntityService.GetUsersByAliasPayload> optUser,
            BareJid bareJid) {

        // Always returns a present value, because a missing payload becomes absentProfile. Alias
        // lookups therefore never produce an empty Optional. Alias profiles use 0 as their
        // last-update timestamp.
        return Optional.of(
                optUser.isPresent() ?
                        ContactProfile.fromAliasPayload(optUser.get(), 0, bareJid) :
                        ContactProfile.absentProfile(bareJid));
    }

    /**
     * Relevant means the logged-in user or a roster contact. This decides what is read from and
     * kept on disk.
     */
    private boolean isRelevantContact(BareJid bareJid) {
        KikContact contact = profileSource.getContact(bareJid.toString(), true);
        UserProfileData userProfileData = userProfile.getProfileData();

        // The contact is the logged-in user or is in the roster
        return contact.getUserName().equals(userProfileData.username) ||
                profileSource.isContactInRoster(bareJid.toString());
    }
}
