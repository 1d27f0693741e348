/*
 * Loads banner ads through MoPub's MoPubView for the shared loader base class, passing targeting
 * as a keyword string. The constructor initializes the MoPub SDK and sets up a single view with
 * autorefresh off and user-data keywords. Each loadAd rebuilds the base keywords. It then either
 * re-delivers an ad that arrived after an earlier timeout, hands a direct-render ANA bid to the
 * listener, or appends ANA and APS keywords, sets local extras and loads. Both banner callbacks
 * call resetKeywords, which restores the base keywords and clears requestInProgress so per-request
 * keywords don't carry into the next request.
 */
package ai.brireno.medialabads;

import android.content.Context;
import android.location.Location;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.device.ads.DTBAdResponse;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.GooglePlayServicesAdapterConfiguration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.HashMap;

class MoPubAdLoader extends BrireNoAdLoader
{
    private static final String TAG = "BrireNoAdLoaderMoPub";

    /**
     * Base keywords from the latest loadAd, without the ANA or APS parts. resetKeywords restores
     * them after each response.
     */
    private String keywords;

    private MoPubKeywordHelper keywordHelper = new MoPubKeywordHelper();
    private DisplayMetrics displayMetrics;
    private MoPubView mopubView;

    private MoPubView.BannerAdListener bannerListener = new MoPubView.BannerAdListener()
    {

        @Override
        public void onBannerFailed(MoPubView view, MoPubErrorCode error)
        {
            Logger.verbose(TAG, logPrefix + " onAdFailedToLoad - " + error);
            handler.removeCallbacks(timeoutRunnable);

            if (timedOut)
            {
                Logger.debug(TAG, logPrefix + " Mediation request failed after timeout");
                AnalyticsTracker.getInstance().track("Mediation Ad Attempt Failed After Timeout", getEventProperties(new Pair<>("extra", String.valueOf(timeoutMillis))));
            } else
            {
                // The MoPub error is passed as its enum ordinal. The keywords are read before
                // resetKeywords strips them, so they match what the request sent.
                adLoaderListener.onAdFailedToLoad(error.ordinal(), keywordHelper.keywordsToJson(mopubView.getKeywords()));
            }

            // Runs after the listener call so the reported keywords are the full request keywords.
            resetKeywords();
        }

        @Override
        public void onBannerLoaded(MoPubView view)
        {
            Logger.verbose(TAG, logPrefix + " onAdLoaded");
            handler.removeCallbacks(timeoutRunnable);

            if (timedOut)
            {
                // Keeps the late ad so the next loadAd returns it instead of loading again.
                loadedAfterTimeout = true;
                Logger.debug(TAG, logPrefix + " Mediation request succeeded after timeout");
                AnalyticsTracker.getInstance().track("Mediation Ad Attempt Succeeded After Timeout", getEventProperties(new Pair<>("extra", String.valueOf(timeoutMillis))));
            } else
            {
                adLoaderListener.onMediationAdLoaded(mopubView, keywordHelper.keywordsToJson(mopubView.getKeywords()), anaBid != null ? AnaAdController.forBidId(anaBid.getBidId()) : null);
            }

            resetKeywords();
        }

        @Override
        public void onBannerClicked(MoPubView view)
        {
        }

        @Override
        public void onBannerExpanded(MoPubView view)
        {
        }

        @Override
        public void onBannerCollapsed(MoPubView view)
        {
        }
    };

    MoPubAdLoader(Context context, BrireNoConfiguration configuration)
    {
        super(context, configuration);
        displayMetrics = this.context.getResources().getDisplayMetrics();

        // params stays empty, so the Google adapter is configured with no extra settings.
        HashMap<String, String> params = new HashMap<>();

        // Init SDK
        SdkConfiguration sdkConfig = new SdkConfiguration.Builder(configuration.getAdUnitId())
                .withMediatedNetworkConfiguration(GooglePlayServicesAdapterConfiguration.class.getName(), params)
                .build();
        // Passing null means no callback when initialization completes.
        MoPub.initializeSdk(context, sdkConfig, null);

        // Banner View
        mopubView = new MoPubView(this.context);
        mopubView.setAdUnitId(adUnitId);
        mopubView.setBackgroundColor(configuration.getBackgroundColor());
        mopubView.setLayoutParams(buildLayoutParams());
        mopubView.setBannerAdListener(bannerListener);
        // Autorefresh is off, so loads happen only through sendAdRequest and each one goes through
        // the timeout and keyword handling here.
        mopubView.setAutorefreshEnabled(false);
        mopubView.setUserDataKeywords(keywordHelper.buildUserKeywords(UserData.getInstance()));

        // Detect when an ANA ad view is added to notify the listener
        mopubView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener()
        {
            @Override
            public void onChildViewAdded(View view, View child)
            {
                if (child instanceof AnaAdView)
                {
                    Logger.debug(TAG, "AnaAdView loaded");
                    adLoaderListener.onMediatedAnaAdShown(((AnaAdView) child).getAdController());
                }
            }

            @Override
            public void onChildViewRemoved(View view, View child)
            {
            }
        });
    }

    @Override
    void setAdServer()
    {
        adServer = BrireNoConfiguration.AdServer.MOPUB;
    }

    @Override
    void loadAd(BidInfo ana, DTBAdResponse aps, Location location, AdLoaderListener listener)
    {
        Logger.verbose(TAG, logPrefix + " loadAd");
        this.location = location;
        // The base keywords are set even when the listener is null and the call aborts.
        keywords = keywordHelper.buildBaseKeywords(adUnitId, configuration.getSdkPartnerConfigs());
        mopubView.setKeywords(keywords);

        if (listener == null)
        {
            Logger.error(TAG, logPrefix + " AdLoaderListener must not be null");
            return;
        } else
        {
            adLoaderListener = listener;
        }

        // A late ad from the previous request is returned instead of loading. The ana and aps from
        // this call are dropped.
        if (loadedAfterTimeout)
        {
            Logger.debug(TAG, logPrefix + " Returning MoPub ad that loaded after timeout");
            adLoaderListener.onMediationAdLoaded(mopubView, keywordHelper.keywordsToJson(mopubView.getKeywords()), anaBid != null ? AnaAdController.forBidId(anaBid.getBidId()) : null);
            AnalyticsTracker.getInstance().track("Mediation Ad Rendered After Timeout", getEventProperties(new Pair[]{}));
            resetKeywords();

        } else
        {
            anaBid = ana;
            apsResponse = aps;

            // A bid marked for direct rendering skips MoPub entirely.
            if (ana != null && ana.shouldRenderDirectly())
            {
                Logger.verbose(TAG, logPrefix + " Directly rendering ANA ad");
                AnaAdController controller = createAnaAdController(ana);
                adLoaderListener.onAnaAdLoaded(controller);

            } else
            {
                timedOut = false;
                loadedAfterTimeout = false;
                sendAdRequest();
            }
        }

        // Both flags are cleared after every branch, so a late ad is handed back at most once.
        timedOut = false;
        loadedAfterTimeout = false;
    }

    @Override
    void destroyAd()
    {
        mopubView.destroy();
    }

    private void sendAdRequest()
    {
        Logger.verbose(TAG, logPrefix + " sendMoPubAdRequest");

        // Targeting and local extras are applied before loadAd so the request carries this call's
        // bid data.
        applyTargeting();
        applyLocalExtras();

        if (mopubView.getBannerAdListener() == null)
        {
            Logger.error(TAG, logPrefix + " No ad listener was set");
        }

        // The timeout is armed only when an ANA bid waits on the result and timeoutMillis is
        // positive.
        if (timeoutMillis > 0 && anaBid != null)
        {
            handler.postDelayed(timeoutRunnable, timeoutMillis);
        }

        Logger.verbose(TAG, logPrefix + " Sending MoPub request");

        // An overlapping request is logged and tracked but still sent.
        if (requestInProgress)
        {
            Logger.error(TAG, logPrefix + " MoPub ad request overlap");
            AnalyticsTracker.getInstance().track("Mediation Ad Attempt Overlap", getEventProperties(new Pair[]{}));
        }

        requestInProgress = true;
        mopubView.loadAd();
    }

    private void applyTargeting()
    {
        // Keywords are built as base, then ANA, then APS. resetKeywords later puts the base string
        // back.
        String anaKeywords = keywordHelper.appendAnaKeywords(keywords, anaBid);
        String allKeywords = keywordHelper.appendApsKeywords(anaKeywords, apsResponse);
        mopubView.setKeywords(allKeywords);

        // Apply GPS location
        if (location != null)
        {
            mopubView.setLocation(location);
        }
    }

    private void applyLocalExtras()
    {
        // Extras are replaced on every request. Without an ANA bid, an empty map clears the
        // previous bid's values.
        HashMap<String, Object> localExtras = new HashMap<>();

        if (anaBid != null)
        {
            localExtras.put("ad_unit_id", adUnitId);
            localExtras.put("bid_id", anaBid.getBidId());
            // Pixel size comes from dp through the display metrics. For example, at density 3.0 a
            // 300x250 dp size gives 900x750.
            localExtras.put("width_px", dpToPx(adSize.getWidthDp()));
            localExtras.put("height_px", dpToPx(adSize.getHeightDp()));
        }

        mopubView.setLocalExtras(localExtras);
    }

    private int dpToPx(int dp)
    {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics));
    }

    private void resetKeywords()
    {
        mopubView.setKeywords(keywords);
        requestInProgress = false;
    }
}
