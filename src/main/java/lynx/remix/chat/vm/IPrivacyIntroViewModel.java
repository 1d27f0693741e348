/*
 * Intro view model exposing an Observable checked state, a click handler and a call that finishes
 * the intro.
 */
package lynx.remix.chat.vm;

import rx.Observable;

public interface IPrivacyIntroViewModel extends IViewModel {

    void finishIntro();

    Observable<Boolean> checked();

    void onClick();

}
