/*
 * Radio option list for a dialog that can run the selected option's action.
 */
package lynx.remix.chat.vm;

public interface IDialogRadioViewModel extends IListViewModel<IDialogRadioOptionViewModel> {
    void runSelectedItem();
}
