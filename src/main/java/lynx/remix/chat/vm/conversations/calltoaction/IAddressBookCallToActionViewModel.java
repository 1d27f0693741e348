/*
 * Marker interface for the address book call-to-action; it adds no methods.
 */
package lynx.remix.chat.vm.conversations.calltoaction;

public interface IAddressBookCallToActionViewModel extends ICallToActionViewModel {
}
