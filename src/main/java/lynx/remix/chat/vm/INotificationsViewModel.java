/*
 * Combines the nav bar contract with notification settings: vibrate, sound and mute state come out
 * as Observables, changes go in through Action1 callbacks, and an info string is also streamed.
 */
package lynx.remix.chat.vm;

import rx.Observable;
import rx.functions.Action1;

public interface INotificationsViewModel extends INavBarTitleViewModel, IViewModel {

    void openNotificationDialog();

    Observable<Boolean> vibrateOn();
    Observable<Boolean> soundOn();

    Action1<Boolean> onVibrateChange();
    Action1<Boolean> onSoundChange();

    Observable<Boolean> isMuted();
    Observable<String> notificationsInfo();

}
