package com.fenterex.cards.web;

import android.webkit.GeolocationPermissions;

/**
 * Decides whether a page's origin may read the device's location, and answers the callback.
 */
public interface LocationPermissionHandler {
    void requestLocationPermission(String origin, GeolocationPermissions.Callback callback);
}
