/*
 * Common contract for rows in the sectioned public-group list; layoutType picks one of the four
 * row layouts, and onItemClick handles a tap.
 */
package lynx.remix.chat.vm.chats.publicgroups;

import lynx.remix.chat.vm.IListItemViewModel;
import lynx.remix.chat.vm.ISectionedListItemViewModel;

public interface IPublicGroupItemViewModel extends IListItemViewModel, ISectionedListItemViewModel {
  enum LayoutType {
    Suggested,
    Search,
    Related,
    Header
  }

  LayoutType layoutType();

  void onItemClick();
}
