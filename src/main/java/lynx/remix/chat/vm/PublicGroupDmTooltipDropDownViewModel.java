package lynx.remix.chat.vm;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.GroupRepository;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.metrics.events.PublicgroupchatPintotopbannerDismissed;
import com.fenterex.metrics.events.PublicgroupchatPintotopbannerShown;
import com.fenterex.metrics.service.MetricsService;
import com.fenterex.xdata.model.onetimeuserecords.XOneTimeUseRecords;

import java.util.List;

import javax.inject.Inject;

import kik.core.interfaces.IAbManager;
import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.R;
import lynx.remix.chat.view.text.ActionClickableSpan;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * Will be shown on top of chat to hint the user, that s/he can disable incoming direct messages
 * for this public group.
 * Stays hidden once dismissed for this group, or once it has been dismissed in MAX_TIMES_SHOWN groups.
 */
public class PublicGroupDmTooltipDropDownViewModel extends AbstractResourceViewModel implements IDropDownBarViewModel {

    public static final int MAX_TIMES_SHOWN = 3; // Number of groups the hint can be dismissed in before it stops showing
    @Inject
    IAbManager abManager;
    @Inject
    GroupRepository groupRepository;
    @Inject
    IOneTimeUseRecordManager oneTimeUseRecordManager;
    @Inject
    MetricsService metricsService;
    private final Action0 closeAction;
    private final BareJid groupJid;
    private final Action1<Boolean> visibilityCallback;
    private final Observable<Boolean> conditionStream;

    private Observable<XOneTimeUseRecords.PGDMTooltipShownBins> tooltipShownBins;
    /**
     * Starts false so the hint may show; closeAction sets it true and nothing in this class resets
     * it.
     */
    private BehaviorSubject<Boolean> closedSubject = BehaviorSubject.create(false);

    /**
     * Creates a new @PublicGroupDmTooltipDropDownViewModel.
     * @param closeAction action run when the link in the hint text is clicked
     * @param conversationJid    jid of current public group that should be monitored (added to the bins of xrecords)
     * @param visibilityCallback callback that is called with the computed visibility each time it is evaluated.
     * @param conditionStream observable that keeps the hint hidden while it emits false.
     */
    public PublicGroupDmTooltipDropDownViewModel(Action0 closeAction,
                                                 String conversationJid,
                                                 Action1<Boolean> visibilityCallback,
                                                 Observable<Boolean> conditionStream) {
        // Parsed once here; visible() offers the hint only when this jid is a group jid.
        this.groupJid = BareJid.fromString(conversationJid);
        this.closeAction = closeAction;
        this.visibilityCallback = visibilityCallback;
        this.conditionStream = conditionStream;
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        coreComponent.inject(this);
        // Read after injection has supplied the manager; before attach this field is null, and
        // visible() and closeAction() would fail.
        tooltipShownBins = this.oneTimeUseRecordManager.getPublicGroupDmTooltipShown();
        super.attach(coreComponent, navigator);
    }

    @Override
    public Observable<SpannableString> text() {
        final String boldInfo = getString(R.string.lowercase_group_info); // Linked part at the end of the text
        // The format must end with its argument, because the span covers the last
        // boldInfo.length() chars; for example, 40 chars with a 10-char link spans 30 to 40.
        SpannableString text = new SpannableString(
                getString(R.string.privacy_control_turn_off_direct_messages_format, boldInfo)
        );

        // Make the trailing group info text a link that runs closeAction
        text.setSpan(new ActionClickableSpan.Builder().setAction(closeAction)
                        .setTextColor(_resources.getColor(R.color.kik_blue))
                        .setHoverColor(_resources.getColor(R.color.gray_4))
                        .setHasUnderline(true)
                        .build(),
                text.length() - boldInfo.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return Observable.just(text);
    }

    /**
     * @return The icon associated with the specific component
     */
    @Override
    public Observable<Drawable> icon() {
        return Observable.just(getDrawable(R.drawable.ic_info));
    }

    /**
     * @return True while the component should be shown
     */
    @Override
    public Observable<Boolean> visible() {
        // Needs both the experiment variant and a group jid; otherwise the callback gets false at
        // once and the hint never shows.
        if (this.abManager.isIn("settings_publicgroupprivacyv2_bothplatforms", "show_dmtoggle")
                && this.groupJid.isGroup()) {

            // combineLatest emits only after both streams have emitted once, then re-evaluates on
            // every change of either.
            Observable<Boolean> maxTimesShownNotExceeded = Observable.combineLatest(tooltipShownBins, conditionStream, (bins, envFlag) -> {
                if (!envFlag) return false;
                if (bins == null) {
                    // No bins recorded yet, so it's okay to show
                    return true;
                }
                List<XOneTimeUseRecords.PGDMTooltipShownBins.GroupBinId> binIds = bins.getBinsList();
                for (XOneTimeUseRecords.PGDMTooltipShownBins.GroupBinId binId : binIds) {
                    if (binId.getLocalPart().equals(this.groupJid.getLocalPart())) {
                        // Groupjid found in bins, so it was already dismissed for this specific group
                        return false;
                    }
                }
                // For example, after dismissals in 2 other groups, 2 < 3 and the hint shows; after
                // a third, it is hidden in every group.
                return binIds.size() < MAX_TIMES_SHOWN;
            });

            return maxTimesShownNotExceeded.switchMap(notExceeded -> {
                if (!notExceeded) return Observable.just(false);
                // Also requires the group to be loaded and public. The callback runs, and the
                // shown event is tracked, on every evaluation, not just once.
                return Observable.combineLatest(groupRepository.findGroupByJid(groupJid), this.closedSubject, (group, closed) -> {
                    boolean visibility = !closed && group != null && group.isPublic();
                    this.visibilityCallback.call(visibility);
                    if (visibility) {
                        metricsService.track(
                                PublicgroupchatPintotopbannerShown.builder()
                                        .build()
                        );
                    }
                    return visibility;
                });
            }).startWith(false).distinctUntilChanged();
        } else {
            this.visibilityCallback.call(false);
            return Observable.just(false);
        }
    }

    @Override
    public void closeAction() {
        metricsService.track(
                PublicgroupchatPintotopbannerDismissed.builder()
                        .build()
        );
        // Hides the hint at once, before the dismissal record is written.
        this.closedSubject.onNext(true);
        // first() reads the stored bins once; null means nothing is stored yet, so an empty
        // container is made.
        this.tooltipShownBins.first().subscribe(bins -> {
            if (bins == null) {
                bins = new XOneTimeUseRecords.PGDMTooltipShownBins();
            }
            // Stores only the local part, matching the comparison in visible().
            bins.addBins(new XOneTimeUseRecords.PGDMTooltipShownBins.GroupBinId().setLocalPart(groupJid.getLocalPart()));
            oneTimeUseRecordManager.addPublicGroupDmTooltipShown(bins);
        });
    }
}
