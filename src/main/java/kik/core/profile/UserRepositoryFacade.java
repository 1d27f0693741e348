/*
 * Implements UserRepository by combining contacts held in IProfile with roster entries from an
 * ObservableRepository. A SubjectMap keyed by BareJid caches each roster entry as an Optional,
 * filled lazily the first time a key is asked for and kept current from the repository's change
 * stream. observeUser joins the latest non-stub contact for a jid with its roster entry and copies
 * the entry's emoji status onto the contact. The public queries map that joined stream to users or
 * booleans, and refreshUsers only invalidates roster values in the repository.
 */
package kik.core.profile;

import com.github.mproberts.rxtools.SubjectMap;
import com.google.common.base.Optional;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.domain.users.model.ImmutableUser;
import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.domain.users.model.UserRosterEntry;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.core.storage.ObservableRepository;

import java.util.List;

import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikUser;
import kik.core.interfaces.IProfile;
import kik.core.observable.KikObservable;

import rx.Observable;
import rx.SingleSubscriber;

public class UserRepositoryFacade implements UserRepository {

    private final IProfile profile;
    private final ObservableRepository<BareJid, UserRosterEntry> rosterRepository;

    /**
     * Each BareJid key has its own subject, so observers of one jid see only that jid's roster
     * entry.
     */
    private final SubjectMap<BareJid, Optional<UserRosterEntry>> optionalEntries = new SubjectMap<>();

    public UserRepositoryFacade(IProfile profile, ObservableRepository<BareJid, UserRosterEntry> rosterEntries) {
        this.profile = profile;
        this.rosterRepository = rosterEntries;

        // Bridge the roster entry storage repository to the optional entries subject map
        optionalEntries.faults().subscribe(key -> {
            optionalEntries.onNext(key, Optional.absent());
            rosterRepository.get(key).subscribe(new SingleSubscriber<Optional<UserRosterEntry>>() {
                @Override
                public void onSuccess(Optional<UserRosterEntry> value) {
                    handleResult(value);
                }

                public void handleResult(Optional<UserRosterEntry> value) {
                    optionalEntries.onNext(key, value);
                }

                @Override
                public void onError(Throwable error) {
                    optionalEntries.onError(key, (Exception) error);
                }
            });
        });

        // Every repository change overwrites the value for its key. The buffer keeps a burst of
        // changes from being dropped under backpressure.
        rosterRepository.changes().onBackpressureBuffer().subscribe(change -> optionalEntries.onNext(change.key, change.value));
    }

    private Observable<KikUser> observeUser(BareJid bareJid) {

        String jid = bareJid.toString();
        KikContact held = profile.getContact(jid, false);
        // A missing or stub contact triggers a queued info request. Its answer arrives as a
        // contact update and passes the filter in the stream below.
        if (held == null || held.isStub()) {
            // a user not yet known is asked of the server; the answer updates the contact below
            profile.queueUserInfoRequest(jid);
        }

        // React to changes in user, clear and re-attempt fetch when changed
        Observable<KikUser> kikUserObservable = profile.contactUpdatedObservable()
                .startWith(jid)
                .map(updatedJid -> updatedJid != null && jid.equals(updatedJid) ? profile.getContact(jid, true) : null)
                .cast(KikUser.class)
                .filter(kikUser -> kikUser != null && !kikUser.isStub());

        Observable<Optional<UserRosterEntry>> entryObservable =
                optionalEntries.get(bareJid).onErrorReturn(error -> Optional.absent());

        // This emits only after both sources have emitted, then again on each new contact or
        // entry. The emoji status is set on the contact object itself.
        return Observable.combineLatest(kikUserObservable, entryObservable, (user, entry) -> {
            if (user != null && entry.isPresent()) {
                user.setEmojiStatus(entry.get().emojiStatus());
            }
            return user;
        });
    }

    @Override
    public Observable<User> findUserById(BareJid jid) {
        // replay(1) with autoConnect subscribes upstream on the first subscriber, shares that
        // subscription, and gives later subscribers the last user.
        return observeUser(jid)
                .cast(KikUser.class)
                .<User>map(ImmutableUser::copyOf)
                .replay(1)
                .autoConnect();
    }

    @Override
    public Observable<User> findUserByUsername(String username) {
        // The username lookup resolves to the contact's BareJid and then follows findUserById.
        return KikObservable.fromPromise(profile.getContactInfoByUsername(username))
                .map(KikContact::getBareJid)
                .flatMap(this::findUserById)
                .replay(1)
                .autoConnect();
    }

    @Override
    public Observable<Boolean> isUserContact(BareJid jid) {
        return observeUser(jid)
                .map(user -> user.isInRoster() && !user.isBlocked())
                .distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> isUserBlocked(BareJid jid) {
        return observeUser(jid)
                .map(KikContact::isBlocked)
                .distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> isUserRemoved(BareJid jid) {
        return observeUser(jid)
                .map(KikContact::isDeactivated)
                .distinctUntilChanged();
    }

    @Override
    public void refreshUsers(List<BareJid> bareJids) {
        rosterRepository.invalidateValues(bareJids);
    }
}
