/*
 * Declares a web view fragment that opens a fixed shop address with the navigation bar hidden, and
 * gives its base fragment a screen-opened metrics event to use.
 */
package com.fenterex.cards.web;

import android.support.annotation.Nullable;

import com.fenterex.metrics.events.DiscoverbotsScreenOpened;
import com.fenterex.metrics.events.Event;

/**
 * Fragment that displays bot shop
 */
public class BotShopFragment extends CardsWebViewFragment {
    public static final String BOT_SHOP_URL = "https://bots.chat.example/shop";

    /**
     * Callers create this bundle to launch the shop; setUrl returns the bundle, which lets
     * setHideNavBar be chained onto it.
     */
    public static class FragmentBundle extends CardsWebViewFragment.FragmentBundle {
        public FragmentBundle() {
            setUrl(BOT_SHOP_URL)
                .setHideNavBar(true);
        }
    }

    @Nullable
    @Override
    protected Event screenOpenedEvent() {
        return DiscoverbotsScreenOpened.builder().build();
    }
}
