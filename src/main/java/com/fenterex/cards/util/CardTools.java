package com.fenterex.cards.util;

import com.fenterex.cards.web.UrlTools;

/**
 * Helpers for cards (web content opened in the in-app browser).
 */
public final class CardTools {
    private CardTools() {
    }

    /**
     * The tag a card is known by: its URL without scheme, query and fragment, so that the same page opened
     * with other parameters is the same card.
     */
    public static String getCardTagFromUrl(String url) {
        return UrlTools.getUrlNoSchemeNoParams(url);
    }
}
