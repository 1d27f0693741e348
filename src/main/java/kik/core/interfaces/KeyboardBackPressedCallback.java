/*
 * Callback with a single no-argument backPressed notification.
 */
package kik.core.interfaces;

public interface KeyboardBackPressedCallback {
    void backPressed();
}
