/*
 * One theme tile in the picker: image, tap handling and selection. Price, paid, purchased and
 * paid-support flags are streams, and a progress view model covers ongoing work.
 */
package lynx.remix.chat.vm;

import rx.Observable;

public interface IConvoThemePickerListItemViewModel extends IListItemViewModel{
    Observable<String> imageUri();
    void onTapped();
    Observable<Boolean> isSelected();
    Observable<String> convoThemePriceString();
    Observable<Boolean> isPaidTheme();
    Observable<Boolean> isPaidThemesSupported();

    IProgressViewModel getProgressViewModel();
    Observable<Boolean> isThemePurchased();
}
