package lynx.remix.chat.vm.conversations;

import lynx.remix.chat.vm.IViewModel;
import rx.Observable;

/**
 * The rating footer shown when an anonymous chat ends: five smileys (horrible to great, or not interested),
 * the one tapped animates, then a thank-you.
 */
public interface IRateAnonymousChatViewModel extends IViewModel {
    Observable<Boolean> shouldShowSmiley();

    Observable<Boolean> shouldHorribleSmileyAnimate();

    Observable<Boolean> shouldBadSmileyAnimate();

    Observable<Boolean> shouldGoodSmileyAnimate();

    Observable<Boolean> shouldGreatSmileyAnimate();

    Observable<Boolean> shouldNotInterestedSmileyAnimate();

    Observable<Integer> translateDuration();

    Observable<Long> delayInterval();

    String thanksString();

    void horribleChatRateTapped();

    void badChatRateTapped();

    void goodChatRateTapped();

    void greatChatRateTapped();

    void notInterestedChatRateTapped();
}
