// Stand-in for com.mopub.mobileads.MoPubView of the MoPub ads SDK, which no registry serves. A plain stand-in:
// a banner container that keeps its request settings; with no ad network here every load ends in NO_FILL (a test's
// own call may have loads filled), reported to the listener on the main thread as a real request's answer would be.
package com.mopub.mobileads;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class MoPubView extends FrameLayout {
    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private String keywords;
    private String userDataKeywords;
    private Location location;
    private Map<String, Object> localExtras = new HashMap<>();
    private BannerAdListener bannerAdListener;
    private boolean autorefreshEnabled = true;
    private boolean destroyed;
    /** No ad network answers here, so loads end in NO_FILL; a test's own call may have them filled. */
    private static boolean filled;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setUserDataKeywords(String userDataKeywords) {
        this.userDataKeywords = userDataKeywords;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setLocalExtras(Map<String, Object> localExtras) {
        this.localExtras = localExtras == null ? new HashMap<>() : new HashMap<>(localExtras);
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.bannerAdListener = listener;
    }

    public BannerAdListener getBannerAdListener() {
        return bannerAdListener;
    }

    public void setAutorefreshEnabled(boolean enabled) {
        this.autorefreshEnabled = enabled;
    }

    /** Requests a banner; no ad network answers here, so the listener hears NO_FILL (unless a test set it filled). */
    public void loadAd() {
        if (destroyed) {
            return;
        }
        handler.post(() -> {
            if (!destroyed && bannerAdListener != null) {
                if (filled) {
                    bannerAdListener.onBannerLoaded(this);
                } else {
                    bannerAdListener.onBannerFailed(this, MoPubErrorCode.NO_FILL);
                }
            }
        });
    }

    public static void setFilledForTest(boolean filled) {
        MoPubView.filled = filled;
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
