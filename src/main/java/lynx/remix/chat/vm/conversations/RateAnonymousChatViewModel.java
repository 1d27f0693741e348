/*
 * One BehaviorSubject holds the chosen rating, and every stream the view binds to is derived from
 * it, so setting it in rate decides whether the smileys show and which one animates. rate sets the
 * subject first, then sends the rating to the matching service, and only a successful reply marks
 * the conversation as rated. The animation timings come from integer resources.
 */
package lynx.remix.chat.vm.conversations;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.matching.rpc.AnonMatchingService;

import javax.inject.Inject;

import kik.core.interfaces.IConversation;
import kik.core.interfaces.IProfile;
import kik.core.xiphias.IMatchingService;
import lynx.remix.R;
import lynx.remix.chat.vm.AbstractResourceViewModel;
import lynx.remix.chat.vm.INavigator;
import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The rating footer of an ended anonymous chat. The first smiley tapped is the rating: it animates, the
 * others stay still, the rating goes to the matching service and the chat is marked as rated; later taps
 * are ignored.
 */
public class RateAnonymousChatViewModel extends AbstractResourceViewModel implements IRateAnonymousChatViewModel {
    @Inject
    IProfile profile;
    @Inject
    IConversation conversation;
    @Inject
    IMatchingService matchingService;

    /**
     * Used twice: parsed into a bare jid for the rating request, and passed as is to mark the
     * conversation.
     */
    private final String jid;
    /** The rating tapped, or null while nothing has been tapped. */
    private final BehaviorSubject<AnonMatchingService.ChatSessionRating.SmileyChatRating> rating = BehaviorSubject.create(
            (AnonMatchingService.ChatSessionRating.SmileyChatRating) null);

    /**
     * @param jid the anonymous chat partner's jid, which also names the conversation
     */
    public RateAnonymousChatViewModel(String jid) {
        this.jid = jid;
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        coreComponent.inject(this);
        super.attach(coreComponent, navigator);
    }

    @Override
    public Observable<Boolean> shouldShowSmiley() {
        // True until a smiley is tapped, then false for good, because nothing ever resets the
        // rating.
        return rating.map(r -> r == null).distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> shouldHorribleSmileyAnimate() {
        return isRated(AnonMatchingService.ChatSessionRating.SmileyChatRating.HORRIBLE);
    }

    @Override
    public Observable<Boolean> shouldBadSmileyAnimate() {
        return isRated(AnonMatchingService.ChatSessionRating.SmileyChatRating.BAD);
    }

    @Override
    public Observable<Boolean> shouldGoodSmileyAnimate() {
        return isRated(AnonMatchingService.ChatSessionRating.SmileyChatRating.GOOD);
    }

    @Override
    public Observable<Boolean> shouldGreatSmileyAnimate() {
        return isRated(AnonMatchingService.ChatSessionRating.SmileyChatRating.GREAT);
    }

    @Override
    public Observable<Boolean> shouldNotInterestedSmileyAnimate() {
        return isRated(AnonMatchingService.ChatSessionRating.SmileyChatRating.NOT_INTERESTED);
    }

    @Override
    public Observable<Integer> translateDuration() {
        // Read from resources each time it is subscribed to; the delay below is widened to a long.
        return Observable.just(_resources.getInteger(R.integer.rate_chat_smiley_animation_duration));
    }

    @Override
    public Observable<Long> delayInterval() {
        return Observable.just((long) _resources.getInteger(R.integer.rate_chat_thanks_string_animation_duartion));
    }

    @Override
    public String thanksString() {
        return getString(R.string.anon_chat_rate_thanks);
    }

    @Override
    public void horribleChatRateTapped() {
        rate(AnonMatchingService.ChatSessionRating.SmileyChatRating.HORRIBLE);
    }

    @Override
    public void badChatRateTapped() {
        rate(AnonMatchingService.ChatSessionRating.SmileyChatRating.BAD);
    }

    @Override
    public void goodChatRateTapped() {
        rate(AnonMatchingService.ChatSessionRating.SmileyChatRating.GOOD);
    }

    @Override
    public void greatChatRateTapped() {
        rate(AnonMatchingService.ChatSessionRating.SmileyChatRating.GREAT);
    }

    @Override
    public void notInterestedChatRateTapped() {
        rate(AnonMatchingService.ChatSessionRating.SmileyChatRating.NOT_INTERESTED);
    }

    private Observable<Boolean> isRated(AnonMatchingService.ChatSessionRating.SmileyChatRating smiley) {
        // Example: after GOOD is tapped, the GOOD stream emits true and the other four stay false;
        // distinctUntilChanged stops the same value from being emitted twice.
        return rating.map(r -> r == smiley).distinctUntilChanged();
    }

    private void rate(AnonMatchingService.ChatSessionRating.SmileyChatRating smiley) {
        // Taps after the first return here, so this view model sends at most one rating.
        if (rating.getValue() != null) {
            return;
        }
        // The rating is set before the request, so the smileys react at once and a tap made while
        // the request runs is ignored as well.
        rating.onNext(smiley);
        // If the request fails, the error is swallowed and the conversation is not marked as
        // rated.
        getLifecycleSubscription().add(matchingService.rateChatSession(BareJid.fromString(jid), smiley)
                .subscribe(response -> conversation.markAnonymousChatRated(jid), error -> { }));
    }
}
