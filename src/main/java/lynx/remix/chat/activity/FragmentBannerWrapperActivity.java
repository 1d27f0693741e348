/*
 * Turns on the banner layout before super.onCreate, so the flag is already set when the parent's
 * creation code runs.
 */
package lynx.remix.chat.activity;

import android.os.Bundle;

public class FragmentBannerWrapperActivity extends FragmentWrapperActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setInflateAd(true);
        super.onCreate(savedInstanceState);
    }

}
