package lynx.remix.chat.vm.conversations;

import lynx.remix.chat.vm.IInterestsListViewModel;

/**
 * Picks the interests that anonymous matching filters by: the interests list (IInterestsListViewModel) whose
 * saved picks are handed back to the screen that asked.
 */
public interface IAnonymousInterestPickerViewModel extends IInterestsListViewModel {
}
