/*
 * One radio option in a dialog: checked state as a stream, check and uncheck calls, label text and
 * its action.
 */
package lynx.remix.chat.vm;

import rx.Observable;

public interface IDialogRadioOptionViewModel extends IListItemViewModel {
    Observable<Boolean> checked();
    void optionChecked();
    void uncheck();
    String text();
    DialogViewModel.ActionViewModel getAction();
}
