/*
 * A list row that only shows a text label, such as a section header.
 */
package lynx.remix.chat.vm.chats.publicgroups;

public interface IPublicGroupHeaderViewModel extends IPublicGroupItemViewModel {
  String text();
}
