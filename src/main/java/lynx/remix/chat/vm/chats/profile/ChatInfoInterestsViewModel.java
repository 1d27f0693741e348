/*
 * Backs the interests section of a contact's chat info screen, keyed by an observable jid.
 * interests() reads the contact's interest list from the contact profile repository, and
 * shouldShowInterests() combines that list with the blocked flag from the user repository. On
 * attach(), a subscriber waits for the first profile with a non-empty interest list, then sends
 * one viewed metric. That metric compares the contact's interests with those of the user found
 * through the credentials in storage, and adds whether the contact is in the roster.
 */
package lynx.remix.chat.vm.chats.profile;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.metrics.events.CommonTypes;
import com.fenterex.metrics.events.ProfileInterestsViewed;
import com.fenterex.metrics.service.MetricsService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kik.core.CredentialData;
import kik.core.chat.profile.ContactProfile;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.chat.profile.InterestItem;
import kik.core.chat.profile.Interests;
import kik.core.interfaces.IStorage;
import kik.core.util.ListUtils;

import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.INavigator;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public class ChatInfoInterestsViewModel extends AbstractViewModel implements IInterestsViewModel {
    @Inject
    IContactProfileRepository contactProfileRepository;
    private final Observable<BareJid> jidObservable;
    @Inject
    MetricsService metricsService;
    @Inject
    IStorage storage;
    @Inject
    UserRepository userRepository;

    // Tracks the first profile that has interests, then stops listening
    class InterestsViewedSubscriber extends Subscriber<ContactProfile> {
        InterestsViewedSubscriber() {
        }

        public void onProfile(ContactProfile profile) {
            // A null Interests object and a null or empty list are both skipped, so the metric
            // waits for a profile that actually lists interests.
            if (profile.interests != null && !ListUtils.isNullOrEmpty(profile.interests.interestsList)) {
                ChatInfoInterestsViewModel.this.trackInterests(profile);
                // Unsubscribing stops further profile events. The tracking chain started by
                // trackInterests() is separate and held by the lifecycle subscription, so it still
                // runs to its end.
                unsubscribe();
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(ContactProfile contactProfile) {
            onProfile(contactProfile);
        }
    }

    public ChatInfoInterestsViewModel(Observable<BareJid> jidObservable) {
        this.jidObservable = jidObservable;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        super.attach(component, navigator);
        // inject() must come before subscribing, because contactProfile() calls
        // contactProfileRepository as soon as a jid arrives.
        component.inject(this);
        getLifecycleSubscription().add(contactProfile().subscribe(new InterestsViewedSubscriber()));
    }

    @Override
    public void onInterestsTapped() {
    }

    @Override
    public Observable<List<InterestItem>> interests() {
        return contactProfile().map(new Func1<ContactProfile, Interests>() {
            @Override
            public Interests call(ContactProfile profile) {
                return profile.interests;
            }
        }).map(new Func1<Interests, List<InterestItem>>() {
            @Override
            public List<InterestItem> call(Interests interests) {
                // A profile without Interests maps to an empty list. A failure also maps to an
                // empty list, after which the stream ends.
                if (interests == null) {
                    return new ArrayList<>();
                }
                return interests.interestsList;
            }
        }).onErrorReturn(new Func1<Throwable, List<InterestItem>>() {
            @Override
            public List<InterestItem> call(Throwable throwable) {
                return new ArrayList<>();
            }
        });
    }

    @Override
    public Observable<Boolean> shouldShowInterests() {
        return Observable.combineLatest(interests(), this.jidObservable.flatMap(new Func1<BareJid, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(BareJid jid) {
                return ChatInfoInterestsViewModel.this.userRepository.findUserById(jid).map(new Func1<User, Boolean>() {
                    @Override
                    public Boolean call(User user) {
                        return user.isBlocked();
                    }
                });
            }
        }), new Func2<List<InterestItem>, Boolean, Boolean>() {
            @Override
            public Boolean call(List<InterestItem> interests, Boolean isUserBlocked) {
                // True only when the list has items and the user is not blocked. For example, two
                // interests with blocked=false gives true, and an empty list gives false either
                // way. combineLatest waits for both sources before emitting its first value.
                return Boolean.valueOf((ListUtils.isNullOrEmpty(interests) || isUserBlocked.booleanValue()) ? false : true);
            }
        });
    }

    private void trackInterests(final ContactProfile profile) {
        // This jid comes from credentials persisted in storage, so storage must be injected and
        // must already hold credentials when the metric fires.
        BareJid jid = BareJid.fromJid(CredentialData.getPersistedCredentials(this.storage).getJid());
        // zip pairs the first result for the stored-credential user's profile with the contact's
        // first roster flag. Each side is limited by first(), so at most one event is built and
        // tracked.
        getLifecycleSubscription().add(Observable.zip(this.contactProfileRepository.profileForJid(jid).first().map(new Func1<ContactProfile, Boolean>() {
            @Override
            public Boolean call(ContactProfile contactProfile) {
                // matchingInterest is whatever Interests.interestsInCommon returns for the
                // stored-credential user's interests and the contact's interests.
                return Boolean.valueOf(Interests.interestsInCommon(contactProfile.interests, profile.interests));
            }
        }), this.jidObservable.flatMap(new Func1<BareJid, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(BareJid contactJid) {
                return ChatInfoInterestsViewModel.this.userRepository.findUserById(contactJid).map(new Func1<User, Boolean>() {
                    @Override
                    public Boolean call(User user) {
                        return user.inRoster();
                    }
                });
            }
        }).first(), new Func2<Boolean, Boolean, ProfileInterestsViewed.Builder>() {
            @Override
            public ProfileInterestsViewed.Builder call(Boolean matchingInterest, Boolean isContact) {
                return ProfileInterestsViewed.builder().setInRoster(new CommonTypes.InRoster(isContact.booleanValue())).setMatchingInterest(new CommonTypes.MatchingInterest(matchingInterest.booleanValue()));
            }
        }).subscribe(new Action1<ProfileInterestsViewed.Builder>() {
            @Override
            public void call(ProfileInterestsViewed.Builder builder) {
                ChatInfoInterestsViewModel.this.metricsService.track(builder.build());
            }
        }));
    }

    private Observable<ContactProfile> contactProfile() {
        return this.jidObservable.flatMap(new Func1<BareJid, Observable<ContactProfile>>() {
            @Override
            public Observable<ContactProfile> call(BareJid jid) {
                return ChatInfoInterestsViewModel.this.contactProfileRepository.profileForJid(jid);
            }
        });
    }
}
