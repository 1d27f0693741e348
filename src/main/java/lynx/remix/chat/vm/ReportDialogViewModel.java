/*
 * Drives the report dialog for a group, a user, a group member or an anonymous chat partner, and
 * then opens a thank-you dialog. The Builder fills in the target, the screen and the callbacks,
 * and attach injects the services, fills in missing contacts from their jids and logs the start
 * event. Attach must run before any other method, because the others read the injected services,
 * conversationJid and conversationInfo. Option clicks set the shared reason and push one true and
 * two false values to the selection subjects, and historyClicked toggles whether the dialogue is
 * sent. sendReportAction submits the report, may block the contact, and builds thank-you buttons
 * that depend on the report context.
 */
package lynx.remix.chat.vm;

import com.fenterex.components.CoreComponent;
import com.fenterex.metrics.events.AnonymouschatEndchatTapped;
import com.fenterex.metrics.events.AnonymouschatUserReported;
import com.fenterex.metrics.events.CommonTypes;
import com.fenterex.metrics.events.PublicgroupadminReportuserConfirmed;
import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.util.Callback;
import kik.core.util.TimeUtils;
import kik.core.xiphias.IMatchingService;

import lynx.remix.R;
import lynx.remix.util.StringUtils;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ReportDialogViewModel extends DialogViewModel implements IReportDialogViewModel {

    @Inject
    protected Mixpanel _mixpanel;
    @Inject
    protected MetricsService _metricsService;
    @Inject
    protected IConversation _conversation;
    @Inject
    protected IProfile _profile;
    @Inject
    protected IStorage _storage;
    @Inject
    protected IMatchingService _matchingService;

    /**
     * The reason defaults to UNWANTED, so submitting before any option is clicked reports
     * "unwanted". History defaults to included, so the dialogue is sent unless the user toggles it
     * off.
     */
    private ReportReason reason = ReportReason.UNWANTED;
    private boolean historyIncluded = true;

    /**
     * toString gives the lowercase label, and toTitleString gives the capitalised form sent as the
     * "Target" property of every tracked event.
     */
    public enum ReportContext {
        GROUP {
            @Override
            public String toString() {
                return "group";
            }

            @Override
            public String toTitleString() {
                return "Group";
            }
        }, USER {
            @Override
            public String toString() {
                return "user";
            }

            @Override
            public String toTitleString() {
                return "User";
            }
        }, USERINGROUP {
            @Override
            public String toString() {
                return "group member";
            }

            @Override
            public String toTitleString() {
                return "Group Member";
            }
        }, ANONYMOUSUSER {
            @Override
            public String toString() {
                return "anonymous user";
            }

            @Override
            public String toTitleString() {
                return "Anonymous User";
            }
        };

        public abstract String toTitleString();
    }

    /**
     * These lowercase strings are what onReport receives as the reason and what events log as
     * "Type".
     */
    public enum ReportReason {
        SPAM {
            @Override
            public String toString() {
                return "spam";
            }
        }, UNWANTED {
            @Override
            public String toString() {
                return "unwanted";
            }
        }, ABUSE {
            @Override
            public String toString() {
                return "abuse";
            }
        }, OFFENSIVE {
            @Override
            public String toString() {
                return "offensive";
            }
        }
    }

    private String screenName;
    /**
     * Read only by the public-group report metric in trackReportSubmitted.
     */
    private CommonTypes.PageOrigin pageOrigin;
    private boolean groupPreview;
    private ReportContext reportContext;

    private Jid contactJid;
    private Jid conversationJid;
    private KikContact contact;
    private KikContact conversationContact;

    private ConversationInfoHolder conversationInfo;
    private String hashtag;

    private Runnable finishCallback;
    /**
     * PublishSubjects hold no current value, so a view subscribing late sees only clicks made
     * after it subscribed, not the default selection.
     */
    private PublishSubject<Boolean> unwantedSubject = PublishSubject.create();
    private PublishSubject<Boolean> spamOrOffensiveSubject = PublishSubject.create();
    private PublishSubject<Boolean> abuseSubject = PublishSubject.create();
    private PublishSubject<Boolean> historySubject = PublishSubject.create();
    private Callback<Boolean> reportSubmittedCallback;

    /**
     * Every setter writes straight into the one instance made in the constructor, and build
     * returns that same instance, so calling a setter after build changes the model already built.
     */
    public static class Builder extends DialogViewModel.Builder<ReportDialogViewModel.Builder> {

        public Builder() {
            _viewModel = new ReportDialogViewModel();
            super.isCancellable(true);
        }

        /**
         * Maps the screen name to a metrics page origin; for example "Anonymous Chat" gives
         * chatScreen, and any unlisted name falls back to groupInfo. A null screen throws
         * NullPointerException from the String switch.
         */
        public Builder screen(String screen) {
            ((ReportDialogViewModel) _viewModel).screenName = screen;
            switch (screen) {
                case "Group Members List":
                    ((ReportDialogViewModel) _viewModel).pageOrigin = CommonTypes.PageOrigin.viewMembers();
                    break;
                case "Chat User Option Menu":
                case "Anonymous Chat":
                    ((ReportDialogViewModel) _viewModel).pageOrigin = CommonTypes.PageOrigin.chatScreen();
                    break;
                case "Group Info User":
                    ((ReportDialogViewModel) _viewModel).pageOrigin = CommonTypes.PageOrigin.groupInfo();
                    break;
                default:
                    ((ReportDialogViewModel) _viewModel).pageOrigin = CommonTypes.PageOrigin.groupInfo();
                    break;
            }
            return this;
        }

        public Builder reportContext(ReportContext context) {
            ((ReportDialogViewModel) _viewModel).reportContext = context;
            return this;
        }

        public Builder fromGroupPreview(boolean flag) {
            ((ReportDialogViewModel) _viewModel).groupPreview = flag;
            return this;
        }

        public Builder contactJid(Jid jid) {
            ((ReportDialogViewModel) _viewModel).contactJid = jid;
            return this;
        }

        public Builder conversationJid(Jid jid) {
            ((ReportDialogViewModel) _viewModel).conversationJid = jid;
            return this;
        }

        /**
         * Also sets contactJid from the contact, so attach skips the lookup; a null contact throws
         * here.
         */
        public Builder contact(KikContact contact) {
            ((ReportDialogViewModel) _viewModel).setContact(contact);
            ((ReportDialogViewModel) _viewModel).contactJid = contact.getJid();
            return this;
        }

        /**
         * Sets conversationJid from the contact as well, so attach neither looks it up nor falls
         * back to the reported contact.
         */
        public Builder conversationContact(KikContact contact) {
            ((ReportDialogViewModel) _viewModel).conversationContact = contact;
            ((ReportDialogViewModel) _viewModel).conversationJid = contact.getJid();
            return this;
        }

        public Builder finishCallback(Runnable finishCallback) {
            ((ReportDialogViewModel) _viewModel).finishCallback = finishCallback;
            return this;
        }

        public Builder hashtag(String hashtag) {
            ((ReportDialogViewModel) _viewModel).hashtag = hashtag;
            return this;
        }

        public Builder reportSubmittedCallback(Callback<Boolean> reportSubmittedCallback) {
            ((ReportDialogViewModel) _viewModel).reportSubmittedCallback = reportSubmittedCallback;
            return this;
        }

        @Override
        public ReportDialogViewModel build() {
            return (ReportDialogViewModel) _viewModel;
        }
    }

    /**
     * USER, USERINGROUP and ANONYMOUSUSER share one title; a null context throws from the switch.
     */
    public static int getTitleText(ReportContext context){
        switch (context) {
            case GROUP:
                return R.string.title_report_group;
            case USERINGROUP:
                return R.string.title_report_user;
            case USER:
                return R.string.title_report_user;
            case ANONYMOUSUSER:
                return R.string.title_report_user;
            default:
                return R.string.activity_conversations_report_chat;
        }
    }

    private void setContact(KikContact contact) {
        this.contact = contact;
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        coreComponent.inject(this);

        super.attach(coreComponent, navigator);

        // With only a jid given, read the contact once so it is usable at once, then keep the
        // field current through updates held by the lifecycle subscription.
        if (this.contact == null && this.contactJid != null) {
            contact = _profile.getContact(contactJid.getIdentifier(), false);
            getLifecycleSubscription().add(observeContact(contactJid.getIdentifier()).subscribe(k -> contact = k));
        }

        if (this.conversationContact == null && this.conversationJid != null) {
            conversationContact = _profile.getContact(conversationJid.getIdentifier(), false);
            getLifecycleSubscription().add(observeContact(conversationJid.getIdentifier()).subscribe(k -> conversationContact = k));
        } else if (this.conversationContact == null) {
            conversationJid = contactJid;
            conversationContact = contact;
        }

        // Must follow the fallback above, since the start event and the conversation lookup both
        // read conversationJid; if it is still null, both throw.
        trackReportStarted();

        conversationInfo = _conversation.getConversation(conversationJid.getIdentifier());
    }

    /**
     * startWith emits the watched jid first, so a freshly read contact comes out at once. After
     * that, only update events whose jid equals bareJid pass; updates for "a@x" are dropped while
     * watching "b@x".
     */
    private Observable<KikContact> observeContact(@NotNull String bareJid) {
        return _profile.contactUpdatedObservable()
                .startWith(bareJid)
                .filter(bareJid::equals)
                .map(k -> _profile.getContact(k, true));
    }

    @Override
    public void historyClicked() {
        // Starts from true, so the first click turns history off and pushes false.
        historyIncluded = !historyIncluded;
        historySubject.onNext(historyIncluded);
        trackHistorySelected();
    }

    /**
     * The three option texts line up with the unwanted, spam-or-offensive and abuse click
     * handlers, worded for the report context.
     */
    @Override
    public String option1Text() {
        switch (reportContext) {
            case GROUP:
                return getString(R.string.report_group_unwanted);
            case USERINGROUP:
                return getString(R.string.report_group_user_unwanted);
            default:
                return getString(R.string.report_spam_unwanted);
        }
    }

    @Override
    public String option2Text() {
        switch (reportContext) {
            case GROUP:
                return getString(R.string.report_group_offensive);
            case USERINGROUP:
                return getString(R.string.report_group_user_spam);
            default:
                return getString(R.string.report_spam_spambot);
        }
    }

    @Override
    public String option3Text() {
        switch (reportContext) {
            case GROUP:
                return getString(R.string.report_group_abuse);
            case USERINGROUP:
                return getString(R.string.report_group_user_abuse);
            default:
                return getString(R.string.report_spam_abuse);
        }
    }

    @Override
    public String historyText() {
        switch (reportContext) {
            case GROUP:
            case USERINGROUP:
                return getString(R.string.report_group_include_chat_history);
            default:
                return getString(R.string.report_spam_include_chat_history);
        }
    }

    @Override
    public void onUnwantedOptionClicked(){
        reason = ReportReason.UNWANTED;
        selectReason(reason);
        unwantedSubject.onNext(true);
        spamOrOffensiveSubject.onNext(false);
        abuseSubject.onNext(false);
    }

    @Override
    public void onSpamOrOffensiveOptionClicked(){
        // The second option means OFFENSIVE only for GROUP; USERINGROUP, USER and ANONYMOUSUSER
        // report SPAM.
        reason = ReportContext.GROUP == reportContext ? ReportReason.OFFENSIVE : ReportReason.SPAM;
        selectReason(reason);
        unwantedSubject.onNext(false);
        spamOrOffensiveSubject.onNext(true);
        abuseSubject.onNext(false);
    }

    @Override
    public void onAbuseOptionClicked(){
        reason = ReportReason.ABUSE;
        selectReason(reason);
        unwantedSubject.onNext(false);
        spamOrOffensiveSubject.onNext(false);
        abuseSubject.onNext(true);
    }

    @Override
    public Observable<Boolean> unwantedSelected() {
        return unwantedSubject;
    }

    @Override
    public Observable<Boolean> spamOrOffensiveSelected() {
        return spamOrOffensiveSubject;
    }

    @Override
    public Observable<Boolean> abuseSelected() {
        return abuseSubject;
    }

    @Override
    public Observable<Boolean> historySelected() {
        return historySubject;
    }

    @Override
    public boolean fromGroupPreview() {
        return groupPreview;
    }

    /**
     * Only records the choice as an event; the reason field itself is set by the callers.
     */
    private void selectReason(ReportReason reasonNumber) {
        trackReportTypeSelected(reasonNumber);
    }

    private void trackReportTypeSelected(ReportReason reason) {
        _mixpanel.track("Report Type Selected")
                .put("Screen", screenName)
                .put("Type", reason.toString())
                .put("Target", reportContext.toTitleString())
                .put("Chat", conversationJid.getIdentifier())
                .forwardToAugmentum().send();
    }

    private void trackHistorySelected() {
        _mixpanel.track("Report With History Selected")
                .put("Screen", screenName)
                .put("Selected", historyIncluded ? "true" : "false")
                .put("Target", reportContext.toTitleString())
                .put("Chat", conversationJid.getIdentifier())
                .forwardToAugmentum().send();
    }

    private void submitReport() {
        // With no conversation found, there is no dialogue to attach even when history is on.
        Vector messages = conversationInfo != null ? conversationInfo.getDialogue() : null;
        Callback<String> errorCallback = (k) -> trackReportError(k);
        String jid = contactJid != null ? contactJid.getIdentifier() : null;

        String convoJid = null;

        // For a group conversation, the group jid is sent, and the hashtag becomes the group's own
        // when the group is public or null when it is private. Otherwise convoJid stays null and
        // the builder's hashtag is passed as given.
        if (StringUtils.isNullOrEmpty(hashtag) && conversationContact.isGroup() ||
                (conversationContact != null && conversationContact.isGroup())) {
            convoJid = conversationJid.getIdentifier();
            hashtag = ((KikGroup) conversationContact).isPublic() ? ((KikGroup) conversationContact).getHashtag() : null;
        }

        // The dialogue is sent only when history is included; errors reported through the callback
        // are logged as "Report Error".
        _conversation.onReport(historyIncluded ? messages : null, jid, convoJid, hashtag, reason.toString(), errorCallback);
        trackReportSubmitted();

        // The caller learns whether history went with the report.
        if (reportSubmittedCallback != null) reportSubmittedCallback.call(historyIncluded);
    }

    private void trackReportError(String errorReason) {
        _mixpanel.track("Report Error")
                .put("Screen", screenName)
                .put("Type", reason.toString())
                .put("With History", historyIncluded ? "true" : "false")
                .put("Error Reason", errorReason)
                .put("Target", reportContext.toTitleString())
                .put("Chat", conversationJid.getIdentifier())
                .forwardToAugmentum().send();
    }

    private void trackReportSubmitted() {
        // Public groups also get a typed metrics event, with '#' stripped from the hashtag;
        // "#cats" becomes "cats".
        if (conversationContact.isGroup() && ((KikGroup) conversationContact).isPublic()) {
            int members = ((KikGroup) conversationContact).getMemberCount();
            boolean isGroupAdmin = ((KikGroup) conversationContact).isCurrentUserSuperAdmin();

            PublicgroupadminReportuserConfirmed groupEvent = PublicgroupadminReportuserConfirmed.builder()
                    .setGroupHashtag(new CommonTypes.GroupHashtag(hashtag.replace("#","")))
                    .setGroupSize(new CommonTypes.NonZeroInt(members))
                    .setPageOrigin(pageOrigin)
                    .setOwner(new CommonTypes.Owner(isGroupAdmin))
                    .build();
            _metricsService.track(groupEvent);
        }

        // Anonymous-user reports are logged as a typed event with the chat's session UUID, or a
        // null session id when there is none, instead of the "Report Submitted" event.
        if(reportContext == ReportContext.ANONYMOUSUSER) {
            UUID chatUUID = conversationInfo.getMetaInfo().getAnonChatUUID();

            CommonTypes.Uuid sessionId = chatUUID != null ? new CommonTypes.Uuid(chatUUID.toString()): null;

            AnonymouschatUserReported anonEvent = AnonymouschatUserReported.builder()
                    .setAssociatedJid(new CommonTypes.AnonMatchJid(conversationJid.getNode()))
                    .setSessionId(sessionId).build();
            _metricsService.track(anonEvent);
        } else {
            _mixpanel.track("Report Submitted")
                    .put("Screen", screenName)
                    .put("Type", reason.toString())
                    .put("With History", historyIncluded ? "true" : "false")
                    .put("Target", reportContext.toTitleString())
                    .put("Chat", conversationJid.getIdentifier())
                    .forwardToAugmentum().send();
        }
    }

    private void trackReportStarted() {
        _mixpanel.track("Report Started")
                .put("Screen", screenName)
                .put("Target", reportContext.toTitleString())
                .put("Chat", conversationJid.getIdentifier())
                .forwardToAugmentum().send();
    }

    private void showThankYou() {
        String reportMessage = "";
        // SPAM and UNWANTED share one thanks message, and ABUSE and OFFENSIVE share another.
        switch (reason) {
            case SPAM:
                reportMessage = getString(R.string.report_granular_reported_unwanted_spam);
                break;
            case UNWANTED:
                reportMessage = getString(R.string.report_granular_reported_unwanted_spam);
                break;
            case ABUSE:
                reportMessage = getString(R.string.report_granular_reported_abuse);
                break;
            case OFFENSIVE:
                reportMessage = getString(R.string.report_granular_reported_abuse);
                break;
        }

        ReportThankYouDialogViewModel.Builder builder = new ReportThankYouDialogViewModel.Builder()
                .reportMessage(reportMessage);

        // USER gets remove and keep buttons, ANONYMOUSUSER gets end or delete choices, and GROUP
        // and USERINGROUP get a single OK.
        if (ReportContext.USER == reportContext) {
            configureUserDialog(builder);
        } else if (reportContext == ReportContext.ANONYMOUSUSER) {
            configureAnonymousDialog(builder);
        } else {
            configureDefaultDialog(builder);
        }
        getNavigator().showThankYouDialog(builder.build());
    }

    @Override
    public void sendReportAction() {
        submitReport();
        // A group member is blocked right after submitting, without waiting for the thank-you
        // dialog; configureDefaultDialog skips blocking for this context, so it is done only once.
        if (ReportContext.USERINGROUP == reportContext) {
            blockContactAndFinish(false);
        }
        showThankYou();
    }

    @Override
    public String getReportBlockButtonText() {
        switch (reportContext) {
            case GROUP:
                return getString(R.string.activity_conversations_report_chat);
            case ANONYMOUSUSER:
                return getString(R.string.activity_conversations_report_chat);
            default:
                return getString(R.string.report_spam_report_button);
        }
    }

    private void configureAnonymousDialog(ReportThankYouDialogViewModel.Builder builder) {
        /*
        If the anonymous chat has already ended, offer to delete or keep it; otherwise tell them that reporting will end the chat
         */
        _conversation.markAnonymousConversationReported(conversationInfo.getIdentifier());
        // The chat counts as over once its end time is earlier than the server clock.
        if(conversationInfo.getMetaInfo().getChatEndTime() < TimeUtils.getServerTimeMillis()) {
            builder.confirmAction(getString(R.string.title_delete_convo), () -> {
                _conversation.deleteConversation(contact.getIdentifier());
                trackReportClosed(false);
            });
            builder.cancelAction(getString(R.string.title_keep_chat), () -> {
                trackReportClosed(true);
            });
        } else {
            builder.reportMessage(getString(R.string.anonymous_chat_report_dialog));
            builder.confirmAction(getString(R.string.title_end_chat), () -> {
                // Seconds left before the chat would have ended; for example, 90,500 ms left gives
                // 90, because toSeconds truncates.
                long chatSessionTime = TimeUnit.MILLISECONDS.toSeconds(conversationInfo.getMetaInfo().getChatEndTime() - TimeUtils.getServerTimeMillis());
                UUID sessionUUID = conversationInfo.getMetaInfo().getAnonChatUUID();
                CommonTypes.Uuid sessionId = sessionUUID != null ? new CommonTypes.Uuid(sessionUUID.toString()): null;
                _conversation.markAnonymousConversationEnded(conversationInfo.getIdentifier());
                AnonymouschatEndchatTapped endChatEvent = AnonymouschatEndchatTapped.builder()
                        .setChatSessionTime(new CommonTypes.ChatSessionTime((int) chatSessionTime))
                        .setEndChatOrigin(AnonymouschatEndchatTapped.EndChatOrigin.reportingDialog())
                        .setSessionId(sessionId)
                        .build();
                _metricsService.track(endChatEvent);
                // Asks the matching service to end the session, tied to the lifecycle
                // subscription; the response and any error are ignored.
                getLifecycleSubscription().add(_matchingService.endChatSession(contact.getBareJid()).subscribe(response -> {

                }, libError -> {

                }));
                trackReportClosed(false);
            });
            builder.cancelAction(getString(R.string.title_not_now), () -> {
                trackReportClosed(true);
            });
        }
    }

    private void configureUserDialog(ReportThankYouDialogViewModel.Builder builder) {
        // Both buttons block the contact; only the keepChat flag differs, and it is also logged in
        // the close event.
        builder.confirmAction(getString(R.string.title_remove_chat), () -> {
            blockContactAndFinish(false);
            trackReportClosed(false);
        });
        builder.cancelAction(getString(R.string.title_keep_chat), () -> {
            blockContactAndFinish(true);
            trackReportClosed(true);
        });
    }

    private void configureDefaultDialog(ReportThankYouDialogViewModel.Builder builder) {
        builder.confirmAction(getString(R.string.ok), () -> {
            if (ReportContext.USERINGROUP != reportContext) {
                blockContactAndFinish(false);
            }
            trackReportClosed(null);
        });
    }

    /**
     * GROUP reports never block anyone, but the finish callback runs in every context.
     */
    private void blockContactAndFinish(boolean keepChat) {
        if (reportContext != ReportContext.GROUP) {
            _profile.requestBlockContact(contact.getJid(), conversationInfo, keepChat);
        }
        if (finishCallback != null) {
            finishCallback.run();
        }

    }

    private void trackReportClosed(Boolean keepChat) {
        Mixpanel.MixpanelEvent event = _mixpanel.track("Report Closed")
                .put("Screen", screenName)
                .put("Type", reason.toString())
                .put("With History", historyIncluded ? "true" : "false")
                .put("Chat", conversationJid.getIdentifier())
                .put("Target", reportContext.toTitleString());
        // "Keep Chat" is logged only for USER with a real choice; the default dialog passes null.
        if(ReportContext.USER == reportContext && keepChat!=null)
            event.put("Keep Chat", keepChat ? "true" : "false");
        event.forwardToAugmentum().send();
    }

}
