package lynx.remix.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** What the installed apps can do with an intent. */
public class IntentUtils {

    private IntentUtils() {
    }

    /**
     * True when some other app than a web browser (and than this app) has an activity for the intent, e.g. an app
     * that registered the link's host or scheme.
     */
    public static boolean matchesNonBrowserFilter(Intent intent, Context context) {
        if (intent == null || context == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> handlers = packageManager.queryIntentActivities(intent, 0);
        if (handlers == null || handlers.isEmpty()) {
            return false;
        }
        Set<String> browsers = new HashSet<>();
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> browserHandlers = packageManager.queryIntentActivities(browserIntent, 0);
        if (browserHandlers != null) {
            for (ResolveInfo info : browserHandlers) {
                if (info.activityInfo != null) {
                    browsers.add(info.activityInfo.packageName);
                }
            }
        }
        for (ResolveInfo info : handlers) {
            if (info.activityInfo == null) {
                continue;
            }
            String packageName = info.activityInfo.packageName;
            if (!browsers.contains(packageName) && !context.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
