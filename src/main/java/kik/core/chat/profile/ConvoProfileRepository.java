/*
 * Serves live conversation profiles per ConvoId through a SubjectMap backed by an
 * ObservableRepository. The fault handler loads a convo's profile into its subject, and the
 * repository's change stream keeps every subject current. Theme set, theme removal and
 * theme-permission writes go through the convo entity service. An OK result completes the returned
 * Completable and invalidates the convo in the repository; any other result fails with a generic
 * exception. changes() exposes the backing repository's stream directly.
 */
package kik.core.chat.profile;

import com.github.mproberts.rxtools.SubjectMap;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.fenterex.core.storage.Change;
import com.fenterex.core.storage.ObservableRepository;
import com.fenterex.profile.ProfileService;

import java.util.UUID;

import javax.annotation.Nonnull;

import kik.core.datatypes.ConvoId;
import kik.core.xiphias.IConvoEntityService;

import rx.Completable;
import rx.Emitter;
import rx.Observable;
import rx.SingleSubscriber;

/**
 * A repository for updating and fetching ConvoProfile objects.
 *
 */
public class ConvoProfileRepository implements IConvoProfileRepository{

    private final ObservableRepository<ConvoId, ConvoProfile> repository;
    private final IConvoEntityService convoEntityService;

    /**
     * One subject per convo holding an Optional, where absent means no stored profile and is shown
     * to callers as an empty profile.
     */
    private final SubjectMap<ConvoId, Optional<ConvoProfile>> convoSubjects = new SubjectMap<>();

    public ConvoProfileRepository(ObservableRepository<ConvoId, ConvoProfile> repository,
                           IConvoEntityService convoEntityService) {
        this.repository = repository;
        this.convoEntityService = convoEntityService;

        // No absent value is seeded before the load, so observers get nothing until the repository
        // answers.
        convoSubjects.faults().subscribe(convoId -> {
            this.repository.get(convoId).subscribe(new SingleSubscriber<Optional<ConvoProfile>>() {
                @Override
                public void onSuccess(Optional<ConvoProfile> convoProfileOptional) {
                    onLoaded(convoProfileOptional);
                }

                public void onLoaded(Optional<ConvoProfile> convoProfileOptional) {
                    convoSubjects.onNext(convoId, convoProfileOptional);
                }

                @Override
                public void onError(Throwable throwable) {
                    convoSubjects.onError(convoId, (Exception)throwable);
                }
            });
        });
        // Changes are subscribed without a backpressure buffer. Each change's Optional value
        // replaces that convo's subject value.
        repository.changes()
                .subscribe(change -> {
                    convoSubjects.onNext(change.key, change.value);
                });
    }

    /**
     * Observe ConvoProfile objects for a given ConvoID.
     *
     * When a change is made to the storage layer, this method will automatically forward the new information into the stream.
     *
     * @param convoId To fetch the profile for
     * @return An observable of ConvoProfile objects; an empty profile if no profile was found or loading failed
     */
    @Nonnull
    @Override
    public Observable<ConvoProfile> profileForConvoId(@Nonnull final ConvoId convoId) {
        // An error becomes absent and then the default empty profile for this convo. After that,
        // onErrorReturn completes, so later changes are not delivered to this observer.
        return convoSubjects.get(convoId).onErrorReturn(convoId1 -> Optional.absent()).map(convoProfile -> {
            if(convoProfile.isPresent()) {
                return convoProfile.get();
            } else {
                return ConvoProfile.emptyProfile(convoId);
            }
        });
    }

    @Override
    @Nonnull
    public Completable setTheme(@Nonnull ConvoId convoId, @Nonnull UUID themeId) {

        // Each subscription to the returned Completable sends a new request, because the call is
        // made inside create.
        return Observable.<Void>create(emitter -> {

            convoEntityService.setConvoTheme(convoId, themeId).subscribe(new SingleSubscriber<ProfileService.SetConvoProfileResponse>() {
                @Override
                public void onSuccess(ProfileService.SetConvoProfileResponse setConvoProfileResponse) {
                    onResponse(setConvoProfileResponse);
                }

                public void onResponse(ProfileService.SetConvoProfileResponse result) {
                    // Only Result.OK counts as success, and rejection reasons are not read, so
                    // every failure gives the same generic exception.
                    if (result.getResult() == ProfileService.SetConvoProfileResponse.Result.OK) {
                        emitter.onCompleted();
                        // The convo is invalidated after completion is signalled, so the backing
                        // store drops the old theme.
                        repository.invalidateValues(Lists.newArrayList(convoId));
                    } else {
                        emitter.onError(new Exception("Setting convo failed for unknown reason"));
                    }
                }

                @Override
                public void onError(Throwable error) {
                    emitter.onError(error);
                }
            });
        }, Emitter.BackpressureMode.NONE)
        .toCompletable();
    }

    @Override
    @Nonnull
    public Completable removeTheme(@Nonnull ConvoId convoId) {
        return Observable.<Void>create(emitter -> {

            // Follows the same flow as setTheme, with only the service call and the error message
            // changed.
            convoEntityService.removeConvoTheme(convoId).subscribe(new SingleSubscriber<ProfileService.SetConvoProfileResponse>() {
                @Override
                public void onSuccess(ProfileService.SetConvoProfileResponse setConvoProfileResponse) {
                    onResponse(setConvoProfileResponse);
                }

                public void onResponse(ProfileService.SetConvoProfileResponse result) {
                    if (result.getResult() == ProfileService.SetConvoProfileResponse.Result.OK) {
                        emitter.onCompleted();
                        repository.invalidateValues(Lists.newArrayList(convoId));
                    } else {
                        emitter.onError(new Exception("removing theme failed for unknown reason"));
                    }
                }

                @Override
                public void onError(Throwable error) {
                    emitter.onError(error);
                }
            });
        }, Emitter.BackpressureMode.NONE)
        .toCompletable();
    }

    @Override
    @Nonnull
    public Completable setThemePermissions(
            @Nonnull ConvoId convoId,
            @Nonnull IConvoEntityService.EditPermissions permissions) {

        return Observable.<Void>create(emitter -> {

            // Follows the same flow for the theme lock state; success invalidates the convo so the
            // new permissions are loaded.
            convoEntityService.setConvoThemePermissions(convoId, permissions).subscribe(new SingleSubscriber<ProfileService.SetConvoProfileResponse>() {
                @Override
                public void onSuccess(ProfileService.SetConvoProfileResponse setConvoProfileResponse) {
                    onResponse(setConvoProfileResponse);
                }

                public void onResponse(ProfileService.SetConvoProfileResponse result) {

                    if (result.getResult() == ProfileService.SetConvoProfileResponse.Result.OK) {

                        emitter.onCompleted();
                        repository.invalidateValues(Lists.newArrayList(convoId));

                    } else {
                        emitter.onError(new Exception("Setting convo theme's permission failed for unknown reason"));
                    }
                }

                @Override
                public void onError(Throwable error) {
                    emitter.onError(error);
                }
            });
        }, Emitter.BackpressureMode.NONE)
        .toCompletable();
    }

    @Override
    public void refreshConvoProfile(ConvoId convoId) {
        // Invalidates unconditionally; the refreshed value arrives through the repository's change
        // stream if the repository publishes one.
        repository.invalidateValues(Lists.newArrayList(convoId));
    }

    @Override
    public Observable<Change<ConvoId, ConvoProfile>> changes() {
        // Returns the raw repository stream, without the empty-profile substitution that
        // profileForConvoId applies.
        return this.repository.changes();
    }
}
