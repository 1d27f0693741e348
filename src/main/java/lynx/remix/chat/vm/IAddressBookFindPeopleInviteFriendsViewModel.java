/*
 * Single-getter contract that exposes an origin string to an implementing screen.
 */
package lynx.remix.chat.vm;

public interface IAddressBookFindPeopleInviteFriendsViewModel {
    String getOrigin();
}
