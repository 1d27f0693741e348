/*
 * Keeps the list of visited pages in memory under one lock and mirrors it to a single private
 * xdata record. The constructor asks the xdata manager for the stored batch and merges it in when
 * the listener fires. addVisit and clear change the list and then write a full snapshot back,
 * replacing the record each time. The getters return copies taken under the lock, so callers never
 * see the live list.
 */
package kik.core.web;

import com.fenterex.events.PromiseListener;
import com.fenterex.xdata.model.browser.XBrowserHistoryBatch;
import com.fenterex.xdata.model.browser.XBrowserHistoryItem;

import java.util.ArrayList;
import java.util.List;

import kik.core.xdata.ISecureXDataManager;

/**
 * The in-app browser's history, kept in the user's private xdata as one batch of pages, newest first. The stored
 * history is read once at the start; visits made before it arrives come before the stored ones.
 */
public class BrowserHistory implements IBrowserHistory {
    /**
     * Record key used for the load, for every visit write and for clear.
     */
    static final String XDATA_BROWSER_HISTORY = "browser_history";
    /** The most pages kept. */
    static final int MAX_PAGES = 100;

    private final ISecureXDataManager xDataManager;
    /**
     * The load listener and each public method touch pages only inside synchronized (lock).
     */
    private final Object lock = new Object();
    /** Newest first. Guarded by lock. */
    private final List<XBrowserHistoryItem> pages = new ArrayList<>();

    public BrowserHistory(ISecureXDataManager xDataManager) {
        this.xDataManager = xDataManager;
        xDataManager.getPrivateRecord(XDATA_BROWSER_HISTORY, XBrowserHistoryBatch.class)
                .add(new PromiseListener<XBrowserHistoryBatch>() {
                    @Override
                    public void succeeded(XBrowserHistoryBatch stored) {
                        if (stored == null || stored.getListList() == null) {
                            return;
                        }
                        XBrowserHistoryBatch merged = null;
                        synchronized (lock) {
                            // If visits were made before the load, addVisit has already
                            // overwritten the record with only those visits, so the merged list
                            // must be written back. Otherwise pages holds only items taken from
                            // the stored batch and no write is made.
                            boolean visitedFirst = !pages.isEmpty();
                            for (XBrowserHistoryItem item : stored.getListList()) {
                                // Stored items go after the existing visits. Skipped are items
                                // with no url and urls already present: a page visited before the
                                // load keeps its newer place, and a duplicate inside the batch
                                // keeps its first copy. Anything past MAX_PAGES is skipped too.
                                // Example: with 2 visits and 100 stored items, only the first 98
                                // new urls are added.
                                if (item != null && item.getUrl() != null && indexOf(item.getUrl()) < 0
                                        && pages.size() < MAX_PAGES) {
                                    pages.add(item);
                                }
                            }
                            if (visitedFirst) {
                                // The copy is taken inside the lock and written after leaving it,
                                // so later changes to pages do not alter the batch being written.
                                merged = new XBrowserHistoryBatch();
                                merged.setListList(new ArrayList<>(pages));
                            }
                        }
                        if (merged != null) {
                            xDataManager.updatePrivateRecord(XDATA_BROWSER_HISTORY, null, merged);
                        }
                    }
                });
    }

    @Override
    public void addVisit(String url, String title) {
        // Null or empty urls are ignored and nothing is written.
        if (url == null || url.isEmpty()) {
            return;
        }
        XBrowserHistoryBatch batch = new XBrowserHistoryBatch();
        synchronized (lock) {
            // A revisited url is taken out of its old place before going to the front, so each url
            // appears once. Example: visiting a when the list is [b, a, c] gives [a, b, c].
            int index = indexOf(url);
            if (index >= 0) {
                pages.remove(index);
            }
            pages.add(0, new XBrowserHistoryItem().setUrl(url).setTitle(title));
            // Trims from the end, the oldest pages. With 100 pages, a new url pushes the 100th one
            // out.
            while (pages.size() > MAX_PAGES) {
                pages.remove(pages.size() - 1);
            }
            // The whole list is written on every visit, not just the new item.
            batch.setListList(new ArrayList<>(pages));
        }
        xDataManager.updatePrivateRecord(XDATA_BROWSER_HISTORY, null, batch);
    }

    @Override
    public List<String> getUrls() {
        List<String> urls = new ArrayList<>();
        synchronized (lock) {
            for (XBrowserHistoryItem page : pages) {
                urls.add(page.getUrl());
            }
        }
        return urls;
    }

    @Override
    public List<XBrowserHistoryItem> getPages() {
        synchronized (lock) {
            return new ArrayList<>(pages);
        }
    }

    @Override
    public void clear() {
        synchronized (lock) {
            pages.clear();
        }
        // Writes an empty batch so the stored record is replaced rather than removed.
        xDataManager.updatePrivateRecord(XDATA_BROWSER_HISTORY, null, new XBrowserHistoryBatch());
    }

    /** Called with lock held. */
    private int indexOf(String url) {
        // Linear search by exact url equality; returns -1 when the url is absent.
        for (int i = 0; i < pages.size(); i++) {
            if (url.equals(pages.get(i).getUrl())) {
                return i;
            }
        }
        return -1;
    }
}
