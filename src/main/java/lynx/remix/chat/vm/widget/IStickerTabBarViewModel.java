/*
 * Receives the index of the tab chosen in a sticker tab bar.
 */
package lynx.remix.chat.vm.widget;

public interface IStickerTabBarViewModel {
    void onItemSelected(int index);
}
