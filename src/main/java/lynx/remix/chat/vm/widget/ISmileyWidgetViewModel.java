/*
 * Contract for the smiley tray list: a back-button image stream, a touch handler taking an Integer
 * and returning a Boolean, a hint flag, and shop and dismiss handlers.
 */
package lynx.remix.chat.vm.widget;

import android.graphics.drawable.Drawable;

import lynx.remix.chat.vm.IListViewModel;

import rx.Observable;
import rx.functions.Func1;

public interface ISmileyWidgetViewModel extends IListViewModel<ISmileyItemViewModel> {
    Observable<Drawable> backButtonResource();
    Func1<Integer, Boolean> onBackButtonTouch();
    boolean shouldShowHint();
    void onShopClick();
    void onDismissDialog();
}
