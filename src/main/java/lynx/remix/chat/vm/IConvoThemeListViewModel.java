/*
 * Theme picker list contract: a list of theme items with swipe handling, and reactive state for
 * the selected theme, its position, name and creator text, the action button and the sample
 * message texts. Most state is exposed as observables. The drawer flag, the button click and the
 * back press are imperative inputs, and toast and style come from nested view models.
 */
package lynx.remix.chat.vm;

import kik.core.themes.items.ITheme;

import rx.Observable;

public interface IConvoThemeListViewModel extends IGestureViewModel, IListViewModel<IConvoThemePickerListItemViewModel> {
    Observable<Integer> selectedPosition();
    Observable<ITheme> selectedTheme();
    Observable<String> selectedThemeName();
    Observable<String> selectedThemeCreatedByText();
    Observable<Boolean> selectedThemeChanged();
    Observable<Boolean> areThemesLoaded();
    Observable<Boolean> isConvoThemePicker();

    Observable<Boolean> actionButtonEnabled();
    Observable<String> actionButtonText();
    Observable<String> incomingMessageText();
    Observable<String> outgoingMessageText();

    IToastViewModel toastViewModel();
    IConvoStyleViewModel styleViewModel();

    void setDrawerExpanded(boolean drawerExpanded);
    void actionButtonClicked();
    boolean onBackPressed();
}
