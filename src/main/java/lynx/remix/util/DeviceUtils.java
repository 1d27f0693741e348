/*
 * Most calls here read the static application context stored by setApplicationContext, and each
 * has its own result while it is unset: isDebugEnabled and isNetworkAvailable give false,
 * getDpiBucket works from the default density, getKikUserAgent uses version "0", and muting does
 * nothing. kinSupportedDevice needs no context at all. The calls that take a Context use only that
 * argument and ignore the stored one.
 */
package lynx.remix.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * Facts about the device the app runs on. The calls without a context use the application context
 * handed to setApplicationContext when the app starts.
 */
public class DeviceUtils {
    /** The Kin SDK runs from Android 5.0 on. */
    static final int KIN_MIN_SDK = Build.VERSION_CODES.LOLLIPOP;

    private static Context appContext;

    public static void setApplicationContext(Context context) {
        // Keeping the application context, rather than the passed one, keeps an activity out of
        // this static field; the passed context is kept only when it has no application context.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Whether the app was built debuggable. */
    public static boolean isDebugEnabled() {
        // FLAG_DEBUGGABLE is one bit of the flags word, so it is masked out and tested against
        // zero.
        return appContext != null && (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean kinSupportedDevice() {
        // Compares the running SDK level with LOLLIPOP (21), so for example a device on SDK 19
        // gives false.
        return Build.VERSION.SDK_INT >= KIN_MIN_SDK;
    }

    public static boolean isNetworkAvailable() {
        if (appContext == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service or no active network, info is null and the result is false;
        // isConnected also gives false for a network that is still connecting.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isCameraAvailable(Context context) {
        PackageManager pm = context.getPackageManager();
        // Both must hold: the system declares some camera feature, and the camera API reports at
        // least one camera.
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) && Camera.getNumberOfCameras() > 0;
    }

    /** Whether some app on the device opens the address. */
    public static boolean canSystemHandleUri(Context context, String uri) {
        // A null address gives false without being parsed.
        if (uri == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // resolveActivity returns null when no installed activity matches the view intent.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /** The screen's density bucket: one of DisplayMetrics.DENSITY_LOW ... DENSITY_XXXHIGH. */
    public static int getDpiBucket() {
        // Without a context, DENSITY_DEFAULT (the medium density, 160) is used. Each step takes
        // the first bucket that is at least the dpi: for example 400 dpi is above XHIGH (320) and
        // not above XXHIGH (480), so it gives XXHIGH.
        int dpi = appContext == null ? DisplayMetrics.DENSITY_DEFAULT : appContext.getResources().getDisplayMetrics().densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_LOW) {
            return DisplayMetrics.DENSITY_LOW;
        } else if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return DisplayMetrics.DENSITY_MEDIUM;
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            return DisplayMetrics.DENSITY_HIGH;
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            return DisplayMetrics.DENSITY_XHIGH;
        } else if (dpi <= DisplayMetrics.DENSITY_XXHIGH) {
            return DisplayMetrics.DENSITY_XXHIGH;
        }
        // Any density above XXHIGH, however high, falls into the top bucket.
        return DisplayMetrics.DENSITY_XXXHIGH;
    }

    /** The User-Agent of the app's HTTP requests, naming the part of the app that sends them. */
    public static String getKikUserAgent(String component) {
        // "0" stays when there is no context, the package is not found, or it has no version name.
        String version = "0";
        if (appContext != null) {
            try {
                PackageInfo info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
                if (info.versionName != null) {
                    version = info.versionName;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        // For example version "2.1", release "9", model "M1" and component "Media" give
        // "lynx.remix/2.1 (Android 9; M1) Media".
        return "lynx.remix/" + version + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ") " + component;
    }

    public static void muteMusicStream() {
        setMusicStreamMuted(true);
    }

    public static void unmuteMusicStream() {
        setMusicStreamMuted(false);
    }

    private static void setMusicStreamMuted(boolean muted) {
        if (appContext == null) {
            return;
        }
        AudioManager audio = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            // Flags of 0 ask the system to show no volume panel and play no sound while the stream
            // is muted or unmuted.
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    muted ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, 0);
        }
    }
}
