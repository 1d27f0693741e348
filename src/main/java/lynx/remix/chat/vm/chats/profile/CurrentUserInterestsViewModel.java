/*
 * Publishes the interest list from the profile of the given jid and opens the interests picker
 * when tapped. attach injects the fields and subscribes to the profile repository. Each list is
 * stored in currentInterests and pushed into a BehaviorSubject. interests() returns that subject,
 * and shouldShowInterests() derives a visibility flag from it. onInterestsTapped uses the stored
 * list to choose a metrics event and hands it to the picker.
 */
package lynx.remix.chat.vm.chats.profile;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.metrics.events.SettingsInterestsTapped;
import com.fenterex.metrics.events.SettingsInterestseditTapped;
import com.fenterex.metrics.service.MetricsService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.chat.profile.InterestItem;
import kik.core.util.ListUtils;

import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.IInterestsPickerViewModel;
import lynx.remix.chat.vm.INavigator;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class CurrentUserInterestsViewModel extends AbstractViewModel implements IInterestsViewModel {
    @Inject protected MetricsService _metricsService;
    @Inject protected IContactProfileRepository _profileRepository;
    @Inject UserRepository userRepository;

    private final BareJid jid;
    /**
     * Null until the first profile arrives; a new empty list when the profile has no interests or
     * the stream fails.
     */
    private List<InterestItem> currentInterests;
    private BehaviorSubject<List<InterestItem>> interestsSubject = BehaviorSubject.create();

    public CurrentUserInterestsViewModel(BareJid jid) {
        this.jid = jid;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        super.attach(component, navigator);
        component.inject(this);
        getLifecycleSubscription().add(_profileRepository.profileForJid(jid)
            .map(profile -> profile.interests)
            .map(interests -> {
                // A missing interests block becomes an empty list so subscribers get a list rather
                // than null; interestsList itself is passed on unchecked.
                if (interests == null) {
                    currentInterests = new ArrayList<>();
                } else {
                    currentInterests = interests.interestsList;
                }
                return currentInterests;
            })
            .onErrorReturn(e -> {
                currentInterests = new ArrayList<>();
                return currentInterests;
            })
            .subscribe((interestsList) -> interestsSubject.onNext(interestsList)));
    }

    @Override
    public Observable<List<InterestItem>> interests() {
        return interestsSubject;
    }

    @Override
    public void onInterestsTapped() {
        // Null or empty, which includes the time before the first profile arrives, sends the
        // first-time event; a non-empty list sends the edit event.
        if (ListUtils.isNullOrEmpty(currentInterests)) {
            _metricsService.track(SettingsInterestsTapped.builder().build());
        } else {
            _metricsService.track(SettingsInterestseditTapped.builder().build());
        }

        // The lambda reads currentInterests each time the picker asks for it, not once at tap
        // time.
        getNavigator().navigateTo((IInterestsPickerViewModel) () -> currentInterests);
    }

    @Override
    public Observable<Boolean> shouldShowInterests() {
        // Emits once per list the subject receives, for example [] gives false and a one-item list
        // gives true; nothing is emitted until attach delivers a list.
        return interestsSubject.map((list) -> !ListUtils.isNullOrEmpty(list));
    }


}
