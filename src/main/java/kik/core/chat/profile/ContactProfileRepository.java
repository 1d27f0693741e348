/*
 * Serves live contact profiles per BareJid by putting a SubjectMap in front of an
 * ObservableRepository. When the map reports a JID through faults(), its subject is seeded with
 * absent and then filled from the repository. Every change the repository publishes is pushed into
 * the same subject, so observers keep seeing updates. Interests, bio and background-photo writes
 * go to the profile service. An OK response completes the returned Completable and invalidates
 * that JID in the repository. Absent values and load errors reach callers as an
 * EmptyContactProfile.
 */
package kik.core.chat.profile;

import com.github.mproberts.rxtools.SubjectMap;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.core.storage.ObservableRepository;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kik.core.datatypes.KikContact;
import kik.core.util.TimeUtils;
import kik.core.xiphias.ProfileService;

import rx.Completable;
import rx.Emitter;
import rx.Observable;
import rx.SingleSubscriber;

/**
 * A repository for updating and fetching ContactProfile objects.
 *
 */
public class ContactProfileRepository implements IContactProfileRepository {

    /**
     * Backing store for loads, the source of change events, and the target of invalidation after
     * every successful write or refresh.
     */
    private final ObservableRepository<BareJid, ContactProfile> repository;
    private final ProfileService profileService;
    /**
     * One subject per JID holding an Optional, where absent means the profile has not loaded yet
     * or no profile exists.
     */
    private final SubjectMap<BareJid, Optional<ContactProfile>> profileSubjects = new SubjectMap<>();

    public ContactProfileRepository(
            ObservableRepository<BareJid, ContactProfile> repository,
            ProfileService profileService) {
        this.repository = repository;
        this.profileService = profileService;

        // For each JID reported through faults(), the subject is seeded first and then filled by
        // one asynchronous repository load.
        profileSubjects.faults().subscribe(jid -> {

            // Publishing absent before the load starts lets subscribers receive an
            // EmptyContactProfile at once instead of waiting for the repository.
            profileSubjects.onNext(jid, Optional.absent());
            this.repository.get(jid).subscribe(new SingleSubscriber<Optional<ContactProfile>>() {
                @Override
                public void onSuccess(Optional<ContactProfile> contactProfileOptional) {
                    onLoaded(contactProfileOptional);
                }

                public void onLoaded(Optional<ContactProfile> contactProfileOptional) {
                    profileSubjects.onNext(jid, contactProfileOptional);
                }

                @Override
                public void onError(Throwable throwable) {
                    // A load failure becomes an error on this JID's subject only, and
                    // profileForJid turns it into an empty profile.
                    profileSubjects.onError(jid, (Exception)throwable);
                }
            });
        });
        // Changes are buffered so a burst from the repository is not lost. Each change's Optional
        // value replaces that JID's current subject value, including absent when the profile was
        // removed.
        repository.changes().onBackpressureBuffer().subscribe(change -> {
            profileSubjects.onNext(change.key, change.value);
        });
    }

    /**
     * Observe ContactProfile objects for a given contact.
     *
     * When a change is made to the storage layer, this method will automatically forward the new information into the stream.
     *
     * @param contact The contact to fetch the profile for
     * @return An observable of ContactProfile objects; an empty profile if no profile was found or loading failed
     */
    @Nonnull
    @Override
    public Observable<ContactProfile> profileForContact(@Nonnull KikContact contact) {
        return profileForJid(contact.getBareJid());
    }


    /**
     * Observe ContactProfile objects for a given bareJid.
     *
     * When a change is made to the storage layer, this method will automatically forward the new information into the stream.
     *
     * @param jid to fetch the profile for
     * @return An observable of ContactProfile objects; an empty profile if no profile was found or loading failed
     */
    @Nonnull
    @Override
    public Observable<ContactProfile> profileForJid(@Nonnull BareJid jid) {
        // An error is replaced by absent, which maps to EmptyContactProfile for this JID. Because
        // onErrorReturn completes after that item, the observer stops receiving later changes.
        return profileSubjects.get(jid).onErrorReturn(jidObservableWithError -> Optional.absent()).map(contactProfile -> {
            if (contactProfile.isPresent()) {
                return contactProfile.get();
            } else {
                return EmptyContactProfile.getInstance(jid);
            }
        });
    }

    @Nonnull
    @Override
    public Completable setInterests(
            @Nonnull final BareJid jid,
            @Nullable final Interests interests) {

        // The work runs inside create, so each subscription to the returned Completable sends a
        // new request. No values are ever emitted; only completion or an error matters.
        return Observable.<Void>create(emitter -> {

            profileService.setUserInterests(jid, interests).subscribe(new SingleSubscriber<com.fenterex.profile.ProfileService.SetUserProfileResponse>() {

                @Override
                public void onSuccess(com.fenterex.profile.ProfileService.SetUserProfileResponse setUserProfileResponse) {
                    onResponse(setUserProfileResponse);
                }

                public void onResponse(com.fenterex.profile.ProfileService.SetUserProfileResponse result) {

                    // Only Result.OK counts as success. Completion is signalled before the JID is
                    // invalidated, so subscribers may react before the cached profile is dropped.
                    if (result.getResult() == com.fenterex.profile.ProfileService.SetUserProfileResponse.Result.OK) {
                        emitter.onCompleted();
                        ContactProfileRepository.this.repository.invalidateValues(Lists.newArrayList(jid));

                    } else {

                        // The first FORBIDDEN reason yields InterestsForbiddenException. For
                        // example, reasons [other, FORBIDDEN] still give the forbidden error,
                        // while an empty list or only other codes gives the generic exception.
                        for (com.fenterex.profile.ProfileService.RejectionReason r : result.getRejectionReasonsList()) {

                            if (r.getCode() == com.fenterex.profile.ProfileService.RejectionReason.Code.FORBIDDEN) {

                                emitter.onError(new InterestsForbiddenException());
                                return;
                            }
                        }

                        emitter.onError(new Exception("Setting interests failed for unknown reason"));
                    }
                }

                @Override
                public void onError(Throwable error) {
                    // Transport or service failures are passed on unchanged, and the repository is
                    // not invalidated.
                    emitter.onError(error);
                }
            });

        }, Emitter.BackpressureMode.NONE).toCompletable();
    }

    @Nonnull
    @Override
    public Completable setBio(
            @Nonnull final BareJid jid,
            @Nullable final Bio bio) {

        // Uses the same request, OK check and rejection scan as setInterests, but with
        // BioForbiddenException for a FORBIDDEN reason.
        return Observable.<Void>create(emitter -> {

            profileService.setUserBio(jid, bio).subscribe(new SingleSubscriber<com.fenterex.profile.ProfileService.SetUserProfileResponse>() {

                @Override
                public void onSuccess(com.fenterex.profile.ProfileService.SetUserProfileResponse setUserProfileResponse) {
                    onResponse(setUserProfileResponse);
                }

                public void onResponse(com.fenterex.profile.ProfileService.SetUserProfileResponse result) {

                    if (result.getResult() == com.fenterex.profile.ProfileService.SetUserProfileResponse.Result.OK) {
                        emitter.onCompleted();
                        ContactProfileRepository.this.repository.invalidateValues(Lists.newArrayList(jid));

                    } else {

                        for (com.fenterex.profile.ProfileService.RejectionReason r : result.getRejectionReasonsList()) {

                            if (r.getCode() == com.fenterex.profile.ProfileService.RejectionReason.Code.FORBIDDEN) {

                                emitter.onError(new BioForbiddenException());
                                return;
                            }
                        }

                        emitter.onError(new Exception("Setting bio failed for unknown reason"));
                    }
                }

                @Override
                public void onError(Throwable error) {
                    emitter.onError(error);
                }
            });

        }, Emitter.BackpressureMode.NONE).toCompletable();

    }

    @Nonnull
    @Override
    public Completable removeBackgroundPhoto(@Nonnull BareJid jid) {
        return Observable.<Void>create(emitter -> {
            // Follows the same pattern for removing the background photo, raising
            // BackgroundPhotoForbiddenException on FORBIDDEN. Success invalidates the JID so the
            // stale photo is not kept.
            profileService.removeUserBackgroundPhoto(jid).subscribe(new SingleSubscriber<com.fenterex.profile.ProfileService.SetUserProfileResponse>() {

                @Override
                public void onSuccess(com.fenterex.profile.ProfileService.SetUserProfileResponse setUserProfileResponse) {
                    onResponse(setUserProfileResponse);
                }

                public void onResponse(com.fenterex.profile.ProfileService.SetUserProfileResponse result) {

                    if (result.getResult() == com.fenterex.profile.ProfileService.SetUserProfileResponse.Result.OK) {
                        emitter.onCompleted();
                        ContactProfileRepository.this.repository.invalidateValues(Lists.newArrayList(jid));

                    } else {

                        for (com.fenterex.profile.ProfileService.RejectionReason r : result.getRejectionReasonsList()) {

                            if (r.getCode() == com.fenterex.profile.ProfileService.RejectionReason.Code.FORBIDDEN) {

                                emitter.onError(new BackgroundPhotoForbiddenException());
                                return;
                            }
                        }

                        emitter.onError(new Exception("removing background photo failed for unknown reason"));
                    }
                }

                @Override
                public void onError(Throwable error) {
                    emitter.onError(error);
                }
            });

        }, Emitter.BackpressureMode.NONE).toCompletable();
    }

    @Override
    public void refreshContactProfile(BareJid jid) {
        // Invalidates unconditionally, without checking how old the current profile is.
        repository.invalidateValues(Lists.newArrayList(jid));
    }

    @Override
    public void refreshContactProfileIfNecessary(@Nonnull BareJid barejid) {
        // Takes only the current value through first(), so this subscription does not stay active.
        // It invalidates only when TimeUtils.daysBeforeToday returns 1 or more for
        // lastUpdateTimestamp; a result of 0 leaves the profile alone.
        profileForJid(barejid).first().subscribe(profile -> {
            if (TimeUtils.daysBeforeToday(profile.lastUpdateTimestamp) >= 1) {
                repository.invalidateValues(Lists.newArrayList(barejid));
            }
        });
    }

    @Override
    public void refreshContactProfileIfNecessary(@Nonnull KikContact kikContact) {
        // Delegates using the contact's bare JID, so both overloads share the same staleness rule.
        refreshContactProfileIfNecessary(kikContact.getBareJid());
    }
}
