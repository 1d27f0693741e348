/*
 * Tests BrowserHistory against an ISecureXDataManager proxy. Its getPrivateRecord checks the
 * record key and returns one pending promise, and its updatePrivateRecord records each batch
 * written. Each test makes a visit before resolving that promise, to show that early visits merge
 * with the stored pages. The last entry in saved is always the most recent write.
 */
package kik.core.web;

import com.fenterex.events.Promise;
import com.fenterex.xdata.model.browser.XBrowserHistoryBatch;
import com.fenterex.xdata.model.browser.XBrowserHistoryItem;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kik.core.xdata.ISecureXDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The in-app browser's history: newest first, one entry a page, kept in the user's private xdata.
 */
public class BrowserHistoryTest {

    /**
     * JUnit builds a fresh test instance per test, so each test gets its own unresolved promise to
     * settle when it chooses.
     */
    private final Promise<XBrowserHistoryBatch> stored = new Promise<>();
    private final List<XBrowserHistoryBatch> saved = new ArrayList<>();
    /**
     * updatePrivateRecord keeps its third argument, the batch, and returns a promise that is never
     * settled; other methods return null.
     */
    private final ISecureXDataManager xdata = (ISecureXDataManager) Proxy.newProxyInstance(
            ISecureXDataManager.class.getClassLoader(), new Class<?>[]{ISecureXDataManager.class}, (proxy, method, args) -> {
                if (method.getName().equals("getPrivateRecord")) {
                    assertEquals(BrowserHistory.XDATA_BROWSER_HISTORY, args[0]);
                    return stored;
                }
                if (method.getName().equals("updatePrivateRecord")) {
                    saved.add((XBrowserHistoryBatch) args[2]);
                    return new Promise<>();
                }
                return null;
            });

    /**
     * A batch with no list yields an empty list rather than failing.
     */
    private static List<String> urls(XBrowserHistoryBatch batch) {
        List<String> urls = new ArrayList<>();
        if (batch.getListList() == null) {
            return urls;
        }
        for (XBrowserHistoryItem item : batch.getListList()) {
            urls.add(item.getUrl());
        }
        return urls;
    }

    @Test
    public void visitsGoFirstOnceEachAfterTheStoredOnesArrive() {
        BrowserHistory history = new BrowserHistory(xdata);
        history.addVisit("https://a.example/", "A");
        stored.resolve(new XBrowserHistoryBatch().setListList(Arrays.asList(
                new XBrowserHistoryItem().setUrl("https://b.example/"),
                new XBrowserHistoryItem().setUrl("https://a.example/"))));
        assertEquals("a page already visited is not listed twice",
                Arrays.asList("https://a.example/", "https://b.example/"), history.getUrls());

        history.addVisit("https://b.example/", "B");
        assertEquals(Arrays.asList("https://b.example/", "https://a.example/"), history.getUrls());
        assertEquals(history.getUrls(), urls(saved.get(saved.size() - 1)));

        for (int i = 0; i < BrowserHistory.MAX_PAGES + 3; i++) {
            history.addVisit("https://p" + i + ".example/", null);
        }
        assertEquals(BrowserHistory.MAX_PAGES, history.getUrls().size());
        assertEquals("https://p" + (BrowserHistory.MAX_PAGES + 2) + ".example/", history.getUrls().get(0));

        history.clear();
        assertTrue(history.getUrls().isEmpty());
        assertTrue("the stored history is cleared too", urls(saved.get(saved.size() - 1)).isEmpty());
    }

    @Test
    public void aVisitBeforeTheStoredHistoryArrivesKeepsTheStoredPages() {
        BrowserHistory history = new BrowserHistory(xdata);
        history.addVisit("https://a.example/", "A");
        stored.resolve(new XBrowserHistoryBatch().setListList(Arrays.asList(
                new XBrowserHistoryItem().setUrl("https://b.example/"))));
        assertEquals(Arrays.asList("https://a.example/", "https://b.example/"), urls(saved.get(saved.size() - 1)));
    }
}
