package lynx.remix;

import android.content.Context;
import android.net.Uri;

import com.fenterex.events.Promise;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Copies a file that another app shares by its content uri (e.g. a video) into this app's own files, one at a
 * time, so that it can be sent. The copy under way can be cancelled.
 */
public class ContentProviderDownloader {

    private static final ContentProviderDownloader instance = new ContentProviderDownloader();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ContentProviderDownloader");
        thread.setDaemon(true);
        return thread;
    });

    private Future<?> currentTask;
    private Promise<File> currentPromise;

    public static ContentProviderDownloader getInstance() {
        return instance;
    }

    /**
     * Resolves with the local copy of the uri's file (a file uri is used as it is), or with null when it can't be
     * read. Cancelled by {@link #cancelCurrentTask()}.
     */
    public synchronized Promise<File> getFile(final Uri uri, Context context) {
        final Promise<File> promise = new Promise<>();
        if (uri == null || context == null) {
            promise.resolve(null);
            return promise;
        }
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            File file = new File(uri.getPath());
            promise.resolve(file.isFile() ? file : null);
            return promise;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        currentPromise = promise;
        currentTask = executor.submit(() -> {
            File copy = null;
            try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
                copy = KikFileProvider.writeToInternal(appContext, in);
            } catch (IOException | RuntimeException e) {
                copy = null;
            }
            if (promise.isCancelled() || Thread.currentThread().isInterrupted()) {
                if (copy != null) {
                    copy.delete();
                }
                return;
            }
            promise.resolve(copy);
        });
        return promise;
    }

    /** Stops the copy under way, if any; its promise is cancelled. */
    public synchronized void cancelCurrentTask() {
        if (currentTask != null) {
            currentTask.cancel(true);
            currentTask = null;
        }
        if (currentPromise != null) {
            currentPromise.cancel();
            currentPromise = null;
        }
    }
}
