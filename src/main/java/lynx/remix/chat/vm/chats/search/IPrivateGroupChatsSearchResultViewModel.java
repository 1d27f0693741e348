/*
 * Adds whether the row's group image is drawn as a circle.
 */
package lynx.remix.chat.vm.chats.search;

public interface IPrivateGroupChatsSearchResultViewModel extends IChatsSearchResultViewModel {
    boolean isCircularImage();
}
