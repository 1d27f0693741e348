/*
 * Drives a modal that lets the user turn direct messages for a group on or off. checked() seeds
 * the switch from the group's stored DM setting and then follows local toggles. onClick flips the
 * local state at once, records that a toggle happened, tracks a metric and saves the new setting;
 * if the group lookup or the save fails, it flips the state back and shows an error dialog.
 * finishIntro marks the modal as shown and returns the toggle record to the caller. attach must
 * run first, because it injects every dependency these methods use.
 */
package lynx.remix.chat.vm;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.GroupController;
import com.fenterex.core.domain.groups.GroupRepository;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.metrics.events.CommonTypes;
import com.fenterex.metrics.events.GroupprofileDirectmessageToggled;
import com.fenterex.metrics.events.PublicgroupsIntromodalDismissed;
import com.fenterex.metrics.service.MetricsService;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import kik.core.interfaces.IAbManager;
import kik.core.util.KikGroupUtils;
import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.R;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class PrivacyIntroViewModel extends AbstractResourceViewModel implements  IPrivacyIntroViewModel{
    private INavigator navigator;
    @Inject
    protected IOneTimeUseRecordManager _oneTimeUseRecordManager;
    @Inject
    protected GroupController _groupController;
    @Inject
    protected IAbManager _abManager;
    @Inject
    protected GroupRepository _groupRepository;
    @Inject
    MetricsService metricsService;

    public static String HAS_TOGGLED = "PrivacyIntroViewModel.HasToggled";
    public static String CONVERSATION_MODAL_TOGGLED = "PrivacyIntroViewModel.HasToggled";

    private BehaviorSubject<Boolean> dmToggleSubject = BehaviorSubject.create();
    /**
     * Local mirror of the switch. It starts as true, and checked() overwrites it with the stored
     * group setting before the first toggle.
     */
    private boolean dmEnabled = true;
    private Map<String, Boolean> resultMap = new HashMap<>();
    private BareJid groupJid;

    public PrivacyIntroViewModel(BareJid groupJid){
        this.groupJid = groupJid;
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        // Injection comes before super.attach so the injected fields are already set when the base
        // class attaches.
        coreComponent.inject(this);
        super.attach(coreComponent, navigator);
        this.navigator = navigator;
    }

    @Override
    public void onClick() {
        // The switch is flipped and shown before the save, so the UI responds at once and the
        // later error paths undo this flip.
        resultMap.put(HAS_TOGGLED, true);
        dmEnabled = !dmEnabled;
        dmToggleSubject.onNext(dmEnabled);
        getLifecycleSubscription().add(_groupRepository.findGroupByJid(groupJid)
                .first().subscribe(group -> {
                    metricsService.track(GroupprofileDirectmessageToggled.builder()
                        .setGroupHashtag(new CommonTypes.GroupHashtag(KikGroupUtils.ensureNoHashtagAtFront(group.getHashtag())))
                        .setOrigin(GroupprofileDirectmessageToggled.Origin.introModal())
                        .setGroupSize(new CommonTypes.NonZeroInt(group.getGroupSize()))
                        .setReceiveDm(new CommonTypes.Enabled(dmEnabled))
                        .build());

                        getNavigator().showLoadingSpinner();
                        // The controller takes a disabled flag, so it is given the inverse of
                        // dmEnabled. For example, turning DMs on gives dmEnabled true and passes
                        // false.
                        _groupController.setDmDisabledStatus(group.getJid(), !dmEnabled)
                                .subscribe(() -> getNavigator().hideLoadingSpinner(), ex -> {
                                    // The save failed, so the optimistic flip is reverted and the
                                    // subject emits the restored value, which moves the switch
                                    // back.
                                    dmEnabled = !dmEnabled;
                                    dmToggleSubject.onNext(dmEnabled);
                                    getNavigator().showDialog(new DialogViewModel
                                        .Builder<>()
                                        .title(getString(R.string.title_oops))
                                        .message(getString(R.string.default_stanza_error))
                                        .isCancellable(true)
                                        .confirmAction(getString(R.string.ok), null)
                                        .build());
                                });
                    }, ex -> {
                        // The group lookup failed, so the same revert and error dialog apply.
                        dmEnabled = !dmEnabled;
                        dmToggleSubject.onNext(dmEnabled);
                        getNavigator().showDialog(new DialogViewModel
                    .Builder<>()
                    .title(getString(R.string.title_oops))
                    .message(getString(R.string.default_stanza_error))
                    .isCancellable(true)
                    .confirmAction(getString(R.string.ok), null)
                    .build());
            }));
    }

    @Override
    public Observable<Boolean> checked() {
        // Emits the stored setting first, then each value from the subject. For example, a group
        // with DMs disabled emits false, and a click then emits true.
        return dmToggleSubject
                .startWith(_groupRepository.findGroupByJid(groupJid).first()
                        .map(group -> {
                            // Syncs dmEnabled with storage so the next onClick flips from the real
                            // setting rather than from the default.
                            dmEnabled = !group.isCurrentDmDisabled();
                            return dmEnabled;
                        }));
    }

    @Override
    public void finishIntro() {
        metricsService.track(
                PublicgroupsIntromodalDismissed.builder()
                        .build()
        );
        // The result map holds HAS_TOGGLED as true only if onClick ran; otherwise it is empty.
        _oneTimeUseRecordManager.setPrivacyControlPublicGroupDirectMessagesModalShown(true);
        // Report whether the toggle was used back to the caller.
        navigator.finishWithResult(resultMap);
    }
}
