/*
 * Reactive contract for a timer bar: streams for time text, inactivity, icon, color, slide states
 * and a warning start, plus an animation duration and handlers for bar and add-friend taps.
 */
package lynx.remix.chat.vm.widget;

import lynx.remix.chat.vm.IViewModel;

import rx.Observable;

public interface IAnonMatchingTimerViewModel extends IViewModel {
    Observable<String> time();
    Observable<Boolean> isInactive();
    Observable<Integer> icon();
    Observable<Integer> color();
    Observable<Boolean> isAddFriendEnabled();
    Observable<Boolean> isAddFriendButtonSliding();
    Observable<Boolean> isTimerSliding();
    Observable<Boolean> startWithWarning();
    int translateDuration();
    void onBarClicked();
    void onAddFriendClicked();
}
