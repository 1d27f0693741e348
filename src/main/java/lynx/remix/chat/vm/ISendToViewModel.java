/*
 * Marker interface with no members; INavigator accepts it as a navigateTo overload key.
 */
package lynx.remix.chat.vm;

public interface ISendToViewModel {
}
