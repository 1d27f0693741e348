/*
 * Wraps a group-bio view model as an Rx Action0, so that invoking the action calls the model's
 * onEditClicked. Instances are built only through create.
 */
package lynx.remix.chat.view;

import lynx.remix.chat.vm.chats.profile.IGroupBioViewModel;

import rx.functions.Action0;

final class EditClickedAction implements Action0 {
  private final IGroupBioViewModel model;

  private EditClickedAction(IGroupBioViewModel model) {
    this.model = model;
  }

  @Override public void call() {
    model.onEditClicked();
  }

  static Action0 create(IGroupBioViewModel model) {
    return new EditClickedAction(model);
  }
}
