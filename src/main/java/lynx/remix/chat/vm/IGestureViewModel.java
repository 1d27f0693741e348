/*
 * Receives swipe gestures; the flag is true for a swipe to the right.
 */
package lynx.remix.chat.vm;

public interface IGestureViewModel {
    void onSwipe(boolean toRight);
}
