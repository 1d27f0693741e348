/*
 * Marker contract for the smiley popup's list of smiley and shop entries.
 */
package lynx.remix.chat.vm.widget;

import lynx.remix.chat.vm.IListViewModel;

public interface ISmileyPopupViewModel extends IListViewModel<ISmileyPopupItemViewModel> {

}
