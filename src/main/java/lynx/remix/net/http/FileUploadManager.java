package lynx.remix.net.http;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs content uploads one after another on a background thread and keeps track of them by content id, so that
 * screens can show an upload's progress, cancel it or retry it.
 */
public class FileUploadManager {

    private static FileUploadManager instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "file-upload");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, WeakReference<AbstractUploadItem>> items = new HashMap<>();

    public static synchronized FileUploadManager inst() {
        if (instance == null) {
            instance = new FileUploadManager();
        }
        return instance;
    }

    /**
     * Queues the item (again, for a retry) and tracks it under its id.
     */
    public void enqueueUpload(AbstractUploadItem item) {
        synchronized (items) {
            items.put(item.getId(), new WeakReference<>(item));
        }
        item.reset();
        executor.execute(() -> {
            item.run();
            if (item.getState() == AbstractUploadItem.STATE_COMPLETE) {
                forget(item);
            }
        });
    }

    /**
     * The tracked item for a content id; null when none is tracked (the reference may be cleared).
     */
    @SuppressWarnings("unchecked")
    public <T extends AbstractUploadItem> WeakReference<T> getUploadItem(String id) {
        synchronized (items) {
            return (WeakReference<T>) (WeakReference<?>) items.get(id);
        }
    }

    /**
     * Cancels the item and stops tracking it.
     */
    public void stopUpload(AbstractUploadItem item) {
        if (item == null) {
            return;
        }
        item.cancel();
        forget(item);
    }

    private void forget(AbstractUploadItem item) {
        synchronized (items) {
            WeakReference<AbstractUploadItem> ref = items.get(item.getId());
            if (ref != null && (ref.get() == item || ref.get() == null)) {
                items.remove(item.getId());
            }
        }
    }
}
