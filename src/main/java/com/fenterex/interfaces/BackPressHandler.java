/*
 * Callbacks for a back press; each returns a boolean result.
 */
package com.fenterex.interfaces;

public interface BackPressHandler {
    boolean onHardBackPressed();
    boolean handleBackPress();
}
