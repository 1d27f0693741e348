/*
 * Supplies the list of interests that a picker starts with.
 */
package lynx.remix.chat.vm;

import java.util.List;

import kik.core.chat.profile.InterestItem;

public interface IInterestsPickerViewModel {
    List<InterestItem> currentInterestsList();
}
