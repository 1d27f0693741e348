/*
 * Group bio contract: the bio and expanding-text contracts plus a stream that controls the
 * add-description button.
 */
package lynx.remix.chat.vm.chats.profile;

import lynx.remix.chat.vm.widget.IExpandingTextViewModel;

import rx.Observable;

public interface IGroupBioViewModel extends IBioViewModel, IExpandingTextViewModel {
    Observable<Boolean> showAddDescriptionButton();
}
