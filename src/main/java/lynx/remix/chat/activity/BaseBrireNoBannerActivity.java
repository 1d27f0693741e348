/*
 * Base activity that sets its content either directly or inside a layout with a banner container,
 * chosen by the inflateAd flag. Subclasses must call setInflateAd before inflateActivityView runs;
 * the flag starts out false.
 */
package lynx.remix.chat.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import lynx.remix.R;
import lynx.remix.ads.MediaLabBannerContainer;

public class BaseBrireNoBannerActivity extends KikThemeActivity {
    private FrameLayout contentContainer;
    private MediaLabBannerContainer bannerContainer;
    private boolean inflateAd = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState,persistentState);
    }

    public void inflateActivityView(int viewId) {
        // With ads on, the shared layout is set first and the requested view is inflated into its
        // content frame; with a null parent, the child root's layout params are not applied.
        if(inflateAd) {
            setContentView(R.layout.activity_base_ad);
            contentContainer = (FrameLayout) findViewById(R.id.activity_content);
            bannerContainer = (MediaLabBannerContainer) findViewById(R.id.banner_container);
            View child = getLayoutInflater().inflate(viewId, null);
            contentContainer.addView(child);
        }else{
            setContentView(viewId);
        }
    }

    public void setInflateAd(boolean inflateAd) {
        this.inflateAd = inflateAd;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
