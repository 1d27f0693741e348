package lynx.remix.util;

import android.content.Context;
import android.support.annotation.UiThread;
import android.widget.Toast;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;

public class ToastUtil {
    /**
     * setup must run before any show method uses this.
     */
    private static Context context;

    // static helpers only, no instances
    private ToastUtil() {
    }

    /**
     * Sets up the needed context for Toasts created from this class.
     *
     * @param context context used for every Toast shown here.
     */
    public static void setup(Context context) {
        // This Context is kept in a static field for the life of the process.
        ToastUtil.context = context;
    }

    @UiThread
    public static void showGenericErrorToast() {
        // Uses the stored context, with a fixed message and short duration.
        Toast.makeText(context, KikApplication.getStringFromResource(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show();
    }

    /**
     * @param duration either Toast.LENGTH_LONG or Toast.LENGTH_SHORT
     */
    @UiThread
    public static void showToast(String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

}
