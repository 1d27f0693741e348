/*
 * A single callback that receives the new window focus state as a boolean.
 */
package com.fenterex.interfaces;

public interface WindowFocusListener {
    void onWindowFocusChanged(boolean hasFocus);
}
