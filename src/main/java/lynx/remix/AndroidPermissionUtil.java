package lynx.remix;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.subjects.AsyncSubject;

/**
 * Asks for Android runtime permissions from a screen (a fragment, else an activity) and tells how
 * the user answered: all granted, denied, or denied with "don't ask again".
 */
public class AndroidPermissionUtil {
    public enum RequestPermissionResult {
        GRANTED,
        DENIED,
        NEVER_ASK_AGAIN
    }

    static final int REQUEST_CODE = 0x5E5;

    private final Fragment fragment;
    private final Activity activity;
    private AsyncSubject<RequestPermissionResult> pending;

    public AndroidPermissionUtil(Fragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    public AndroidPermissionUtil(Activity activity) {
        this.fragment = null;
        this.activity = activity;
    }

    private Activity host() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    public boolean permissionGranted(String permission) {
        Context context = host();
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether asking again can still show the system dialog (the user did not say "don't ask again"). */
    public boolean shouldAskForPermission(String permission) {
        Activity host = host();
        return host != null && !permissionGranted(permission)
                && (!wasAsked(host, permission) || ActivityCompat.shouldShowRequestPermissionRationale(host, permission));
    }

    /** Shows the system's permission dialog; emits the answer once the screen passes it on. */
    public Observable<RequestPermissionResult> showRequestPermissionDialog(String[] permissions) {
        AsyncSubject<RequestPermissionResult> open = pending;
        AsyncSubject<RequestPermissionResult> answer = pending = AsyncSubject.create();
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= permissionGranted(permission);
        }
        if (allGranted) {
            pending = open;
            return Observable.just(RequestPermissionResult.GRANTED);
        }
        Activity host = host();
        if (host != null) {
            for (String permission : permissions) {
                markAsked(host, permission);
            }
        }
        if (fragment != null) {
            fragment.requestPermissions(permissions, REQUEST_CODE);
        } else if (activity != null) {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
        }
        // Android answered at once (with no results) as an earlier ask is still open; that one still waits for its answer
        if (pending == null) {
            pending = open;
        }
        return answer.asObservable();
    }

    /** The screen's onRequestPermissionsResult, passed on. */
    public void onRequestPermissionResult(String[] permissions, int[] grantResults) {
        if (pending == null) {
            return;
        }
        RequestPermissionResult result = RequestPermissionResult.GRANTED;
        Activity host = host();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                boolean canAskAgain = host != null && ActivityCompat.shouldShowRequestPermissionRationale(host, permissions[i]);
                result = canAskAgain || result == RequestPermissionResult.DENIED ? RequestPermissionResult.DENIED
                        : RequestPermissionResult.NEVER_ASK_AGAIN;
            }
        }
        if (grantResults.length == 0) {
            result = RequestPermissionResult.DENIED;
        }
        AsyncSubject<RequestPermissionResult> subject = pending;
        pending = null;
        subject.onNext(result);
        subject.onCompleted();
    }

    private static boolean wasAsked(Context context, String permission) {
        return context.getSharedPreferences("lynx.remix.permissions", Context.MODE_PRIVATE).getBoolean(permission, false);
    }

    private static void markAsked(Context context, String permission) {
        context.getSharedPreferences("lynx.remix.permissions", Context.MODE_PRIVATE).edit().putBoolean(permission, true).apply();
    }
}
