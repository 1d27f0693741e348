package lynx.remix.chat.vm.conversations;

import android.text.SpannableString;
import lynx.remix.chat.vm.IViewModel;
import rx.Observable;

/**
 * The one-page introduction to anonymous chats: the "be nice" rules, accepted or put off.
 */
public interface IOnePageAnonymousIntroViewModel extends IViewModel {
    Observable<SpannableString> beNiceDescription();

    void acceptTerms();

    void notNow();

    void onBackClick();
}
