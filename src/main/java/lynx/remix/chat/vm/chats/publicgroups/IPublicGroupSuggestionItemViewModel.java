/*
 * Suggestion row that exposes a hashtag and the header text shown with it.
 */
package lynx.remix.chat.vm.chats.publicgroups;

public interface IPublicGroupSuggestionItemViewModel extends IPublicGroupItemViewModel {
  String headerText();
  String hashtag();
}
