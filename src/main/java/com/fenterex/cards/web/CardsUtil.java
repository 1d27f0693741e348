/*
 * Opens a URL as a card by placing it in a web view fragment bundle and launching that fragment
 * for result through the activity launcher.
 */
package com.fenterex.cards.web;

import android.content.Context;

import lynx.remix.chat.activity.KActivityLauncher;

public class CardsUtil {
    public static void openCard(Context context, String url) {
        CardsWebViewFragment.FragmentBundle fragmentBundle = new CardsWebViewFragment.FragmentBundle();
        fragmentBundle.setUrl(url);
        KActivityLauncher.
                makeDescriptor(fragmentBundle, context).
                startForResult();
    }
}
