package lynx.remix.apps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.fenterex.contentlink.model.attachments.ContentUri;
import com.fenterex.events.Promise;
import com.fenterex.events.Promises;
import com.fenterex.ui.fragment.FragmentBase;

/**
 * Opens the app that a content link names: resolves with the intent that opens it, or fails when
 * no installed app handles the link.
 */
public class ApplicationLaunchManager {
    private final PackageManager packageManager;

    /**
     * @param packageManager the package manager to resolve apps with; null for the context's own
     */
    public ApplicationLaunchManager(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    public Promise<Intent> openApplicationForContentLink(Context context, ContentUri contentUri, FragmentBase.FragmentBundle.StackType stackType) {
        if (contentUri == null || contentUri.getUrl() == null) {
            return Promises.failedPromise(new IllegalArgumentException("No link"));
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(contentUri.getUrl()));
        PackageManager pm = packageManager != null ? packageManager : context.getPackageManager();
        if (intent.resolveActivity(pm) == null) {
            return Promises.failedPromise(new IllegalStateException("No app opens " + contentUri.getUrl()));
        }
        return Promises.resolvedPromise(intent);
    }
}
