/*
 * Single-method contract for switching an implementer's down state on or off.
 */
package lynx.remix.chat.fragment;

public interface DownstateToggle {

    void setDownstate(boolean isDown);
}
