/*
 * Navigation bar contract: a fixed title, Observable subtitle and visibility flags, and click
 * callbacks for back, share and settings.
 */
package lynx.remix.chat.vm;

import rx.Observable;

public interface INavBarTitleViewModel {
    String title();

    Observable<String> subtitle();

    Observable<Boolean> isTransparent();

    void onBackClick();

    Observable<Boolean> shouldShowShareIcon();

    Observable<Boolean> shouldShowSettingsIcon();

    Observable<Boolean> isStatusBarTranslucent();

    void onShareClicked();

    void onSettingsClicked();
}
