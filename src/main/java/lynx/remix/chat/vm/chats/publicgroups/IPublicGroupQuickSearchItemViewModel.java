/*
 * List item for a quick-search hashtag, with its text, a drawable resource for its icon, and a tap
 * handler.
 */
package lynx.remix.chat.vm.chats.publicgroups;

import android.support.annotation.DrawableRes;

import lynx.remix.chat.vm.IListItemViewModel;

public interface IPublicGroupQuickSearchItemViewModel extends IListItemViewModel {
  String hashtag();

  @DrawableRes int icon();

  void tapped();
}
