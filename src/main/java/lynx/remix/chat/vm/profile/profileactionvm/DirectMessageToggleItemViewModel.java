/*
 * Toggle that controls whether a group receives direct messages. selected() seeds the shared
 * dmEnabled flag from the group's current setting. tapped() flips the flag, tracks a metric, and
 * asks the group controller to store the opposite value as the disabled status. If that request
 * fails, the flip is undone. Visibility is whichever observable the caller supplied.
 */
package lynx.remix.chat.vm.profile.profileactionvm;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.GroupController;
import com.fenterex.core.domain.groups.model.Group;
import com.fenterex.metrics.events.CommonTypes;
import com.fenterex.metrics.events.GroupprofileDirectmessageToggled;
import com.fenterex.metrics.service.MetricsService;

import javax.inject.Inject;

import kik.core.util.KikGroupUtils;

import lynx.remix.R;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.profile.AbstractToggleItemViewModel;

import rx.Observable;

public class DirectMessageToggleItemViewModel extends AbstractToggleItemViewModel {

    /**
     * Only the first emission is used, both when seeding selected() and on each tap.
     */
    private Observable<Group> groupObservable;
    private final Observable<Boolean> visibilityObservable;

    @Inject
    GroupController groupController;

    @Inject
    MetricsService metricsService;

    public DirectMessageToggleItemViewModel(Observable<Group> groupObservable, Observable<Boolean> visibilityObservable) {
        this.groupObservable = groupObservable;
        this.visibilityObservable = visibilityObservable;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        component.inject(this);
        super.attach(component, navigator);
    }

    /**
     * Mirrors the toggle's state. It is written by selected(), by each tap and by the tap's
     * failure handler, and stays false until selected() has been subscribed.
     */
    private boolean dmEnabled;

    @Override
    public Observable<String> title() {
        return Observable.just(getString(R.string.title_receive_dms));
    }

    @Override
    public void tapped() {
        // Example: dmEnabled true becomes false, so setDmDisabledStatus receives true. If that
        // call fails, dmEnabled is set back to true.
        this.getLifecycleSubscription().add(groupObservable.first().subscribe(group -> {
            dmEnabled = !dmEnabled;

            // The hashtag passes through ensureNoHashtagAtFront, and the group size is wrapped in
            // NonZeroInt. receiveDm carries the value after the flip.
            metricsService.track(GroupprofileDirectmessageToggled.builder()
                    .setGroupHashtag(new CommonTypes.GroupHashtag(KikGroupUtils.ensureNoHashtagAtFront(group.getHashtag())))
                    .setOrigin(GroupprofileDirectmessageToggled.Origin.groupInfo())
                    .setGroupSize(new CommonTypes.NonZeroInt(group.getGroupSize()))
                    .setReceiveDm(new CommonTypes.Enabled(dmEnabled))
                    .build());

            // The spinner is hidden on success only; the failure branch shows an error dialog.
            this.getNavigator().showLoadingSpinner();
            this.groupController.setDmDisabledStatus(group.getJid(), !dmEnabled)
                    .subscribe(() -> this.getNavigator().hideLoadingSpinner(), error -> {
                        // Restores the flag. Since super.tapped() also runs at the end of
                        // tapped(), a failed request calls it twice in total.
                        dmEnabled = !dmEnabled;
                        super.tapped();
                        this.getNavigator().showDialog(new DialogViewModel.Builder<>()
                            .title(getString(R.string.title_oops))
                            .message(getString(R.string.default_stanza_error))
                            .isCancellable(true)
                            .confirmAction(getString(R.string.ok), null).build());
                    });
        }, error -> {

            // Reached when the group lookup fails. dmEnabled was never flipped on this path, so
            // only super.tapped() runs again.
            super.tapped();
            this.getNavigator().showDialog(new DialogViewModel.Builder<>()
                    .title(getString(R.string.title_oops))
                    .message(getString(R.string.default_stanza_error))
                    .isCancellable(true)
                    .confirmAction(getString(R.string.ok), null).build());
        }));

        // Runs as soon as the subscription is registered, whatever the asynchronous outcome.
        super.tapped();
    }

    @Override
    public Observable<Boolean> selected() {
        // The group's current value is emitted before the base toggle's own values and stored, so
        // the next tap flips from it.
        return super.selected().startWith(groupObservable.first().map(group -> {
            dmEnabled = !group.isCurrentDmDisabled();
            return dmEnabled;
        }));
    }

    @Override
    public Observable<Boolean> visibility() {
        return visibilityObservable;
    }
}
