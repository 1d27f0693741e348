package lynx.remix.chat.vm.conversations;

import lynx.remix.chat.vm.IViewModel;
import rx.Observable;

/**
 * The "meet new people" bar of the conversations list: shown unless hidden, slides in only when it should
 * animate, and opens anonymous matching when tapped.
 */
public interface IAnonymousMatchBarViewModel extends IViewModel {
    Observable<Boolean> shouldShow();

    Observable<Boolean> shouldAnimate();

    void setHidden(boolean hidden);

    /** Shows the bar again with its subject, unless the matching feature is off. */
    void setShouldShowSubject();

    void onBarClicked();
}
