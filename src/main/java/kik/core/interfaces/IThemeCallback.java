/*
 * Callback run with a theme's UUID when that theme is tapped.
 */
package kik.core.interfaces;

import java.util.UUID;

public interface IThemeCallback {
    void themeTapped(UUID id);
}
