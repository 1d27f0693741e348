/*
 * Drives the countdown banner for a timed anonymous-match chat, with an add-friend action. One
 * timeRemaining stream of milliseconds feeds the time text, the icon, the colour, the sliding and
 * inactive flags, and the initial-warning check; 60,000 ms is the line between normal and
 * final-minute styling. attach must run before the button, inactive, click or friending methods,
 * because they read conversationInfo, which attach looks up by jid. An add-friend tap either opens
 * a confirm dialog or, once that dialog has been confirmed before, goes straight to the matching
 * service. A successful OK reply marks the conversation and turns the button off.
 */
package lynx.remix.chat.vm.widget;

import android.support.annotation.NonNull;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.matching.rpc.AnonMatchingService;
import com.fenterex.metrics.events.AnonymouschatAddfriendbuttonShown;
import com.fenterex.metrics.events.AnonymouschatAddfriendbuttonTapped;
import com.fenterex.metrics.events.AnonymouschatAddfrienddialogueShown;
import com.fenterex.metrics.events.AnonymouschatTimerbannerTapped;
import com.fenterex.metrics.events.CommonTypes;
import com.fenterex.metrics.service.MetricsService;

import java.util.UUID;

import javax.inject.Inject;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.util.TimeUtils;
import kik.core.xdata.IOneTimeUseRecordManager;
import kik.core.xiphias.IMatchingService;

import lynx.remix.R;
import lynx.remix.chat.presentation.MediaTrayPresenter;
import lynx.remix.chat.vm.AbstractResourceViewModel;
import lynx.remix.chat.vm.AddFriendDialogViewModel;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.INavigator;

import rx.Observable;
import rx.SingleSubscriber;
import rx.subjects.BehaviorSubject;

public class AnonMatchingTimerViewModel extends AbstractResourceViewModel implements IAnonMatchingTimerViewModel {
    @NonNull
    private final Observable<Long> timeRemaining;
    /**
     * First value of timeRemaining, with anything below -1 raised to -1; used only by
     * translateDuration.
     */
    private final Long initialDuration;
    private final BareJid jid;
    /**
     * Starts false so the button stays disabled until attach reads whether friending has already
     * begun.
     */
    private BehaviorSubject<Boolean> addFriendEnabledSubject = BehaviorSubject.create(false);
    /**
     * Starts false and is updated only from the one-time record while the user is in an
     * experiment, so outside the experiments every tap opens the dialog.
     */
    private boolean addFriendModalShown;

    @Inject
    public IUserProfile _userProfile;

    @Inject
    public IStorage _storage;

    @Inject
    public IConversation _conversation;

    @Inject
    public IProfile _profile;

    @Inject
    public IAbManager _abManager;

    @Inject
    IMatchingService matchingService;

    @Inject
    public IOneTimeUseRecordManager _oneTimeUseRecordManager;

    @Inject
    MetricsService metricsService;

    private ConversationInfoHolder conversationInfo;

    final private MediaTrayPresenter mediaTrayPresenter;

    public AnonMatchingTimerViewModel(BareJid jid, MediaTrayPresenter mediaTrayPresenter, @NonNull Observable<Long> timeRemaining) {
        this.jid = jid;
        this.mediaTrayPresenter = mediaTrayPresenter;
        this.timeRemaining = timeRemaining;
        // toBlocking().first() blocks the constructor until timeRemaining emits, and throws if the
        // stream completes without emitting; a stream that emits slowly delays construction.
        this.initialDuration = Math.max(this.timeRemaining.toBlocking().first(), -1L);
    }

    @Override
    public Observable<String> time() {
        return timeRemaining.map(TimeUtils::millisToString);
    }

    @Override
    public Observable<Integer> icon() {
        // Above one minute the normal timer icon is used; at exactly 60000 or below, the red one.
        return timeRemaining.map(millisLeft -> (millisLeft > 60000 ? R.drawable.timer : R.drawable.ic_timer_red));
    }
    @Override
    public Observable<Integer> color() {
        // Same one-minute threshold as icon(), so the colour and icon always switch on the same
        // tick.
        return timeRemaining.map(millisLeft -> getColor(millisLeft > 60000 ? R.color.kik_blue : R.color.message_destructive_color));
    }

    /**
     * True only once the timer drops to 60 s or less and it did not already start at or below
     * that; for example, a start of 90000 becomes true at the 59000 tick, while a start of 30000
     * stays false throughout.
     */
    @Override
    public Observable<Boolean> isTimerSliding() {
        return Observable.combineLatest(timeRemaining.map(t -> t <= 60_000), startWithWarning(), (final1min, startedWith) ->  final1min && !startedWith).distinctUntilChanged();
    }

    /**
     * Every call under the quickchat-interest variant logs a button-shown event, so calling this
     * more than once logs more than once.
     */
    @Override
    public Observable<Boolean> isAddFriendButtonSliding() {
        if (!conversationInfo.getMetaInfo().isAnonymouslyMatched()) {
            return Observable.just(false);
        }
        if (_abManager.isIn("anonymous_matching_v3", "show_quickchat_interest")) {
            metricsService.track(AnonymouschatAddfriendbuttonShown.builder().setVariantName(CommonTypes.VariantName.quickchatInterest()).build());
        }
        return Observable.just(true);
    }

    @Override
    public Observable<Boolean> startWithWarning() {
        // Looks only at the first emission: a first value of 45000 gives true and 120000 gives
        // false, and that result never changes.
        return timeRemaining.first().map(t -> t <= 60_000);
    }

    /**
     * Outside every experiment, or for a chat that was not matched anonymously, this is constantly
     * true.
     */
    @Override
    public Observable<Boolean> isInactive() {
        if (!isInAnonMatchingExperiment()) {
            return Observable.just(true);
        }

        if (!conversationInfo.getMetaInfo().isAnonymouslyMatched()) {
            return Observable.just(true);
        }

        // startWith(true) keeps the banner inactive until the first tick arrives; it then follows
        // t <= 0, and distinctUntilChanged drops the repeated true if the first tick is already 0
        // or less.
        return timeRemaining.map(t -> t <= 0).startWith(true).distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> isAddFriendEnabled() {
        return addFriendEnabledSubject;
    }

    /**
     * Uses the clamped first value: a start of 120000 gives 300 and a start of 60000 or less gives
     * 0, which matches isTimerSliding never turning true when the timer begins in the final
     * minute.
     */
    @Override
    public int translateDuration() {
        if (initialDuration <= 60_000) {
            return 0;
        }
        return 300;
    }

    /**
     * After the dialog has been confirmed once, so the flag reads true, taps skip the dialog and
     * record the tap with the button as its source.
     */
    @Override
    public void onAddFriendClicked() {
        if (addFriendModalShown) {
            trackAddFriendTapped(AnonymouschatAddfriendbuttonTapped.Source.button());
            initiateFriending();
        } else {
            showAddFriendDialog();
        }
    }

    @Override
    public void onBarClicked() {
        // A conversation with no anon-chat UUID sends the event with a null session id.
        final UUID uuid = conversationInfo.getMetaInfo().getAnonChatUUID();
        final CommonTypes.Uuid sessionUuid = uuid == null ? null : new CommonTypes.Uuid(uuid.toString());
        metricsService.track(AnonymouschatTimerbannerTapped.builder().setSessionId(sessionUuid).build());
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        // Unlike the sticker view models, super.attach runs before injection here, so the base
        // attach cannot rely on this class's injected fields.
        super.attach(component, navigator);
        component.inject(this);
        conversationInfo = _conversation.getConversation(jid.toString());

        // Button enabled only if friending has not already been started for this conversation.
        addFriendEnabledSubject.onNext(!conversationInfo.getMetaInfo().hasAnonFriendingInitiated());

        if (isInAnonMatchingExperiment()) {
            // The subscription is tied to the lifecycle, so updates to the flag stop once that
            // subscription is cleared.
            getLifecycleSubscription().add(_oneTimeUseRecordManager.getMeetNewPeopleAddFriendModalShown()
                    .subscribe(shown -> addFriendModalShown = shown));
        }
    }

    private void showAddFriendDialog() {
        metricsService.track(AnonymouschatAddfrienddialogueShown.builder().build());

        // Only the confirm action does anything; cancel passes null, so it just closes the dialog
        // and leaves the flag unset, meaning the dialog shows again next time.
        AddFriendDialogViewModel viewModel = new AddFriendDialogViewModel.Builder()
                .confirmAction(getString(R.string.title_add_friend), () -> this.confirmAddFriend())
                .cancelAction(getString(R.string.not_now_camelcase), null)
                .isCancellable(true)
                .build();

        getNavigator().showAddFriendDialog(viewModel);
    }

    private boolean isInAnonMatchingExperiment() {
        // True when the user is in the v3 quickchat-interest variant or either of the two v4
        // variants.
        return _abManager.isIn("anonymous_matching_v3", "show_quickchat_interest") ||
                _abManager.isIn("anonymous_matching_v4", "show_v4_15chats_earn_spend") ||
                _abManager.isIn("anonymous_matching_v4", "show_v4_15chats_spend");
    }

    /**
     * Retry calls onAddFriendClicked again, so it takes the same dialog-or-direct branch that a
     * fresh tap would.
     */
    private void showNetworkErrorDialog() {
        DialogViewModel viewModel = new DialogViewModel.Builder<>()
                .title(_resources.getString(R.string.network_error))
                .message(_resources.getString(R.string.interests_network_error_body))
                .confirmAction(_resources.getString(R.string.title_retry), this::onAddFriendClicked)
                .cancelAction(_resources.getString(R.string.title_cancel), null)
                .build();
        getNavigator().showDialog(viewModel);
    }

    private void trackAddFriendTapped(AnonymouschatAddfriendbuttonTapped.Source source) {
        final UUID uuid = conversationInfo.getMetaInfo().getAnonChatUUID();
        final CommonTypes.Uuid sessionUuid = uuid == null ? null : new CommonTypes.Uuid(uuid.toString());
        // Tap events are logged only for the v3 quickchat-interest variant; users in a v4 variant
        // produce no tap metric.
        if (_abManager.isIn("anonymous_matching_v3", "show_quickchat_interest")) {
            metricsService.track(AnonymouschatAddfriendbuttonTapped.builder()
                    .setSource(source)
                    .setVariantName(CommonTypes.VariantName.quickchatInterest())
                    .setSessionId(sessionUuid)
                    .build());
        }
    }

    /**
     * Saves the dialog-shown record before friending starts, so later taps go straight to
     * friending once the record's update has reached addFriendModalShown.
     */
    private void confirmAddFriend() {
        _oneTimeUseRecordManager.setMeetNewPeopleAddFriendModalShown(true);
        trackAddFriendTapped(AnonymouschatAddfriendbuttonTapped.Source.dialogue());
        initiateFriending();
    }

    /**
     * Added to the lifecycle subscription so a reply that arrives after it is cleared is dropped;
     * any error, of any kind, shows the network-error dialog.
     */
    private void initiateFriending() {
        getLifecycleSubscription().add(
                matchingService.initiateFriending(jid)
                .subscribe(new SingleSubscriber<AnonMatchingService.InitiateFriendingResponse>() {
                    @Override
                    public void onError(Throwable error) {
                        showNetworkErrorDialog();
                    }

                    @Override
                    public void onSuccess(AnonMatchingService.InitiateFriendingResponse value) {
                        handleResponse(value);
                    }

                    private void handleResponse(AnonMatchingService.InitiateFriendingResponse response) {
                        // Only an OK result marks the conversation and disables the button; any
                        // other result changes nothing, so the button stays enabled for another
                        // try.
                        if (response.getResult() == AnonMatchingService.InitiateFriendingResponse.Result.OK) {
                            _conversation.markAnonymousFriendingInitiated(conversationInfo.getIdentifier());
                            addFriendEnabledSubject.onNext(false);
                        }
                    }
                })
        );
    }
}
