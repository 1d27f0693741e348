package lynx.remix.chat.vm.conversations;

import android.text.SpannableString;
import lynx.remix.chat.vm.IViewModel;
import rx.Observable;

/**
 * The "make new friends" onboarding page: title, description and community guidelines, accepted or put off.
 */
public interface IMakeFriendsOnboardingViewModel extends IViewModel {
    Observable<String> getTitle();

    Observable<String> getDescriptionText();

    Observable<SpannableString> getGuidelines();

    void acceptTerms();

    void notNow();
}
