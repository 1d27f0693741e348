package kik.core.web;

import com.fenterex.xdata.model.browser.XBrowserHistoryItem;

import java.util.List;

/**
 * The pages the user opened in the in-app browser, newest first.
 */
public interface IBrowserHistory {

    /**
     * Records a visit; a page visited again moves to the front.
     */
    void addVisit(String url, String title);

    /**
     * The visited urls, newest first.
     */
    List<String> getUrls();

    /**
     * The visited pages (url and title), newest first.
     */
    List<XBrowserHistoryItem> getPages();

    void clear();
}
