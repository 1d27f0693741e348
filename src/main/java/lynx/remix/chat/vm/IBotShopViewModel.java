/*
 * Marker interface with no members; it only tags an implementing type.
 */
package lynx.remix.chat.vm;

public interface IBotShopViewModel {
}
