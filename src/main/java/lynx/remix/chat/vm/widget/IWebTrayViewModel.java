/*
 * List of web tray tiles that is told the orientation and offers a touch handler taking an Integer
 * and a Float.
 */
package lynx.remix.chat.vm.widget;

import lynx.remix.chat.vm.IListViewModel;

import rx.functions.Func2;

public interface IWebTrayViewModel extends IListViewModel<IWebTrayItemViewModel> {
    void setIsLandscape(boolean isLandscape);
    Func2<Integer, Float, Boolean> onTouch();
}
