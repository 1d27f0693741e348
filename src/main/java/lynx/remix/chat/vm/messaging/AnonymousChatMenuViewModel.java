/*
 * Keeps a boolean subject in step with whether the conversation is an anonymous match, refreshing
 * it at attach and on each update event for this conversation id. A tap re-reads the conversation
 * and builds a dialog whose actions lead to endChat or report; both act on the info read at tap
 * time. endChat marks the conversation ended locally, records a metric and asks the matching
 * service to end the session. report opens the report dialog for the contact and records that it
 * opened.
 */
package lynx.remix.chat.vm.messaging;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.metrics.events.AnonymouschatEndchatTapped;
import com.fenterex.metrics.events.CommonTypes;
import com.fenterex.metrics.events.ReportchatScreenOpened;
import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.KikContact;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IProfile;
import kik.core.observable.KikObservable;
import kik.core.util.TimeUtils;
import kik.core.xiphias.IMatchingService;

import lynx.remix.R;
import lynx.remix.chat.vm.AbstractResourceViewModel;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.ReportDialogViewModel;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The options button of an anonymous chat's top bar. It shows while the chat is an anonymous match; a tap
 * offers to end the chat (while it runs) and to report the other person.
 */
public class AnonymousChatMenuViewModel extends AbstractResourceViewModel implements IAnonymousChatMenuViewModel {

    @Inject
    UserRepository userRepository;
    @Inject
    IProfile profile;
    @Inject
    IConversation conversation;
    @Inject
    Mixpanel mixpanel;
    @Inject
    MetricsService metricsService;
    @Inject
    IMatchingService matchingService;

    private final String conversationId;
    /**
     * Starts false, so the options stay hidden until the first lookup.
     */
    private final BehaviorSubject<Boolean> anonymous = BehaviorSubject.create(false);

    public AnonymousChatMenuViewModel(String conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        coreComponent.inject(this);
        super.attach(coreComponent, navigator);
        // Seeds the current state at attach rather than waiting for an update event.
        updateAnonymous();
        // Events for other conversations, and null events, are ignored; the subscription is tied
        // to the view model's lifecycle subscription.
        getLifecycleSubscription().add(KikObservable.fromEvent(conversation.conversationUpdate())
                .filter(info -> info != null && conversationId.equals(info.getIdentifier()))
                .subscribe(__ -> updateAnonymous()));
    }

    private void updateAnonymous() {
        ConversationInfoHolder info = conversation.getConversation(conversationId);
        // Any missing piece, such as no conversation or no meta info, counts as not anonymous.
        anonymous.onNext(info != null && info.getMetaInfo() != null && info.getMetaInfo().isAnonymouslyMatched());
    }

    @Override
    public Observable<Boolean> anonymousOptionsVisible() {
        // Collapses repeated equal values from update events, so the view only sees changes.
        return anonymous.distinctUntilChanged();
    }

    @Override
    public void anonymousChatOptionsClicked() {
        final ConversationInfoHolder info = conversation.getConversation(conversationId);
        // Re-checks at tap time, because the chat may have stopped being anonymous after the
        // button was shown.
        if (info == null || info.getMetaInfo() == null || !info.getMetaInfo().isAnonymouslyMatched()) {
            return;
        }
        DialogViewModel.Builder builder = new DialogViewModel.Builder<>();
        // End chat is offered only while the end time is still ahead of server time; report and
        // cancel are offered in every case.
        if (info.getMetaInfo().getChatEndTime() > TimeUtils.getServerTimeMillis()) {
            builder.action(getString(R.string.title_end_chat), () -> endChat(info));
        }
        builder.action(getString(R.string.title_report), () -> report(info))
                .cancelAction(getString(R.string.title_cancel), null)
                .isCancellable(true);
        getNavigator().showDialog(builder.build());
    }

    private void endChat(ConversationInfoHolder info) {
        // Remaining time in whole seconds, truncated: an end 90,700 ms ahead of server time gives
        // 90. It is measured before the conversation is marked ended.
        long chatSessionTime = TimeUnit.MILLISECONDS.toSeconds(info.getMetaInfo().getChatEndTime() - TimeUtils.getServerTimeMillis());
        UUID sessionUUID = info.getMetaInfo().getAnonChatUUID();
        conversation.markAnonymousConversationEnded(info.getIdentifier());
        // A missing session UUID is sent as a null session id.
        metricsService.track(AnonymouschatEndchatTapped.builder()
                .setChatSessionTime(new CommonTypes.ChatSessionTime((int) chatSessionTime))
                .setEndChatOrigin(AnonymouschatEndchatTapped.EndChatOrigin.threeDotMenu())
                .setSessionId(sessionUUID != null ? new CommonTypes.Uuid(sessionUUID.toString()) : null)
                .build());
        // The server call is made only when the contact is found locally.
        KikContact contact = profile.getContact(conversationId, false);
        if (contact != null) {
            // The session ends on the server too; its answer is not needed here.
            getLifecycleSubscription().add(matchingService.endChatSession(contact.getBareJid()).subscribe(response -> {
            }, error -> {
            }));
        }
    }

    private void report(ConversationInfoHolder info) {
        // Without a local contact there is no one to report, so no dialog opens and no metric is
        // tracked.
        KikContact contact = profile.getContact(info.getIdentifier(), false);
        if (contact == null) {
            return;
        }
        ReportDialogViewModel.ReportContext context = ReportDialogViewModel.ReportContext.ANONYMOUSUSER;
        getNavigator().showReportDialog(new ReportDialogViewModel.Builder()
                .fromGroupPreview(false)
                .screen("Anonymous Chat")
                .reportContext(context)
                .cancelAction(getString(R.string.title_cancel), null)
                .title(getString(ReportDialogViewModel.getTitleText(context)))
                .contact(contact)
                .conversationContact(contact)
                .build());
        // Tracked after the dialog has been handed to the navigator.
        metricsService.track(ReportchatScreenOpened.builder().build());
    }
}
