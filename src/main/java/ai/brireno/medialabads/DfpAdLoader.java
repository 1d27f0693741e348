/*
 * Loads banner ads through Google Ad Manager's PublisherAdView for the shared loader base class.
 * loadAd does one of three things: it re-delivers an ad that arrived after an earlier timeout,
 * hands a direct-render ANA bid straight to the listener, or builds a targeted request and sends
 * it. The AdListener callbacks cancel any pending timeout. If timedOut is already set, they only
 * record analytics and keep a late ad for the next loadAd; otherwise they report to the
 * AdLoaderListener. The inherited fields requestInProgress, timedOut and loadedAfterTimeout carry
 * this state between calls.
 */
package ai.brireno.medialabads;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.device.ads.DTBAdResponse;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class DfpAdLoader extends BrireNoAdLoader
{
    private static final String TAG = "BrireNoAdLoaderDfp";

    /**
     * Created once in the constructor and reused for every request. destroyAd destroys it.
     */
    private PublisherAdView adView;
    /**
     * The last request sent, kept so the callbacks and a later late-ad delivery can describe its
     * targeting and extras.
     */
    private PublisherAdRequest request;

    private AdListener adListener = new AdListener()
    {
        @Override
        public void onAdFailedToLoad(int errorCode)
        {
            Logger.verbose(TAG, logPrefix + " onAdFailedToLoad - " + errorCode);
            super.onAdFailedToLoad(errorCode);
            // Cancels the pending timeout first. Handler.removeCallbacks does nothing if no
            // timeout was posted.
            handler.removeCallbacks(timeoutRunnable);

            // After a timeout the failure is only tracked; the caller is not called back.
            if (timedOut)
            {
                Logger.debug(TAG, logPrefix + " DFP request failed after timeout");
                AnalyticsTracker.getInstance().track("Mediation Ad Attempt Failed After Timeout", getEventProperties(new Pair<>("extra", String.valueOf(timeoutMillis))));
            } else
            {
                adLoaderListener.onAdFailedToLoad(errorCode, buildExtrasJson(request));
            }

            // Cleared in both branches so the next sendAdRequest doesn't report an overlap.
            requestInProgress = false;
        }

        @Override
        public void onAdLoaded()
        {
            Logger.verbose(TAG, logPrefix + " onAdLoaded");
            super.onAdLoaded();
            handler.removeCallbacks(timeoutRunnable);

            if (timedOut)
            {
                // Keeps the late ad so the next loadAd returns it instead of sending a new
                // request.
                loadedAfterTimeout = true;
                Logger.debug(TAG, logPrefix + " DFP request succeeded after timeout");
                AnalyticsTracker.getInstance().track("Mediation Ad Attempt Succeeded After Timeout", getEventProperties(new Pair<>("extra", String.valueOf(timeoutMillis))));
            } else
            {
                // An ANA controller is attached only when the request carried an ANA bid.
                adLoaderListener.onMediationAdLoaded(adView, buildExtrasJson(request), anaBid != null ? AnaAdController.forBidId(anaBid.getBidId()) : null);
            }

            requestInProgress = false;
        }
    };

    DfpAdLoader(Context context, BrireNoConfiguration configuration)
    {
        super(context, configuration);
        adView = new PublisherAdView(this.context);
        adView.setAdUnitId(adUnitId);
        adView.setAdSizes(getAdSize());
        adView.setBackgroundColor(configuration.getBackgroundColor());
        adView.setLayoutParams(buildLayoutParams());
        adView.setAdListener(adListener);

        // Detect when an ANA ad view is added to notify the listener
        adView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener()
        {
            @Override
            public void onChildViewAdded(View view, View child)
            {
                // Only AnaAdView children notify the listener, and they pass their own controller.
                if (child instanceof AnaAdView)
                {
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
        adServer = BrireNoConfiguration.AdServer.DFP;
    }

    @Override
    void loadAd(BidInfo ana, DTBAdResponse aps, Location location, AdLoaderListener listener)
    {
        Logger.verbose(TAG, logPrefix + " loadAd");
        // location is stored before the listener check, so it is kept even when a null listener
        // aborts the call. The aps argument is not used by this loader.
        this.location = location;

        if (listener == null)
        {
            Logger.error(TAG, " AdLoaderListener must not be null");
            return;
        } else
        {
            adLoaderListener = listener;
        }

        // A late ad from the previous request is delivered without a new request. The ana argument
        // is dropped, and anaBid and request still describe the earlier call.
        if (loadedAfterTimeout)
        {
            Logger.debug(TAG, logPrefix + " Returning DFP ad that loaded after timeout");
            adLoaderListener.onMediationAdLoaded(adView, buildExtrasJson(request), anaBid != null ? AnaAdController.forBidId(anaBid.getBidId()) : null);
            AnalyticsTracker.getInstance().track("Mediation Ad Rendered After Timeout", getEventProperties(new Pair[]{}));

        } else
        {
            anaBid = ana;

            // A bid marked for direct rendering skips the ad server entirely.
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
        adView.destroy();
    }

    private void sendAdRequest()
    {
        Logger.verbose(TAG, logPrefix + " sendDfpAdRequest");
        // Replaces request here, so the callbacks describe this request.
        request = buildAdRequest();

        if (adView.getAdListener() == null)
        {
            Logger.error(TAG, logPrefix + " No ad listener was set");
        }

        // The timeout is armed only when an ANA bid waits on the result and timeoutMillis is
        // positive.
        if (timeoutMillis > 0 && anaBid != null)
        {
            handler.postDelayed(timeoutRunnable, timeoutMillis);
        }

        Logger.verbose(TAG, logPrefix + " Sending DFP request");

        // An overlapping request is logged and tracked but still sent.
        if (requestInProgress)
        {
            Logger.error(TAG, logPrefix + " DFP ad request overlap");
            AnalyticsTracker.getInstance().track("Mediation Ad Attempt Overlap", getEventProperties(new Pair[]{}));
        }

        requestInProgress = true;
        adView.loadAd(request);
    }

    private PublisherAdRequest buildAdRequest()
    {
        PublisherAdRequest.Builder reqBuilder = new PublisherAdRequest.Builder();

        // Setup Info
        if (gender != null)
        {
            switch (gender)
            {
                case FEMALE:
                    reqBuilder.setGender(PublisherAdRequest.GENDER_FEMALE);
                    break;
                case MALE:
                    reqBuilder.setGender(PublisherAdRequest.GENDER_MALE);
                    break;
                default:
                    reqBuilder.setGender(PublisherAdRequest.GENDER_UNKNOWN);
                    break;
            }
        }

        // Age becomes both a custom targeting value and an approximate birthday on February 1 of
        // the year age years back. For example, age 30 in year Y gives February 1 of Y-30.
        if (age > 0)
        {
            reqBuilder.addCustomTargeting("age", String.valueOf(age));

            GregorianCalendar cal = new GregorianCalendar();
            cal.setTime(new Date());
            int year = cal.get(Calendar.YEAR) - age;
            Date birthday = new GregorianCalendar(year, Calendar.FEBRUARY, 1).getTime();
            reqBuilder.setBirthday(birthday);
        }

        // Additional SDK Partner Params
        Map<String, String> params = configuration.getSdkPartnerConfigs();
        // Each partner config entry becomes a custom targeting pair.
        if (params != null && params.size() > 0)
        {
            for (String k : params.keySet())
            {
                reqBuilder.addCustomTargeting(k, params.get(k));
            }
        }

        // GPS location
        if (location != null)
        {
            reqBuilder.setLocation(location);
        }

        // ANA Ad Targeting
        if (anaBid != null)
        {
            // Send bid token to ANA custom event for DFP
            Bundle bundle = new Bundle();
            // The bid id reaches the ANA custom event through this extras bundle and the ad server
            // through the w_ana_bid_id targeting below.
            bundle.putString("ad_unit_id", adUnitId);
            bundle.putString("bid_id", anaBid.getBidId());
            reqBuilder.addCustomEventExtrasBundle(AnaCustomEventBannerDfp.class, bundle);

            // An exception here stops the remaining targeting pairs. The bundle already added
            // stays, and the request is still built.
            try
            {
                reqBuilder.addCustomTargeting("w_ana_bid_id", anaBid.getBidId());

                for (String k : anaBid.getTargeting().keySet())
                {
                    String v = anaBid.getTargeting().get(k).getAsString();
                    reqBuilder.addCustomTargeting(k, v);
                    Logger.verbose(TAG, logPrefix + " Adding targeting - " + k + " : " + v);
                }

            } catch (Exception ex)
            {
                Logger.error(TAG, ex.toString());
            }
        }

        return reqBuilder.build();
    }

    /**
     * Serializes the request for the listener. The custom event extras go under the event class
     * name, and all custom targeting goes as a JSON string under custom_targeting. A null request
     * yields an empty object.
     */
    private JSONObject buildExtrasJson(PublisherAdRequest request)
    {
        JSONObject extras = new JSONObject();
        if (request != null)
        {
            putEventExtras(request, extras, AnaCustomEventBannerDfp.class);

            Bundle b = request.getCustomTargeting();
            if (b != null)
            {
                JSONObject customTargeting = new JSONObject();
                try
                {
                    for (String k : b.keySet())
                    {
                        customTargeting.put(k, b.get(k));
                    }
                    // custom_targeting holds a serialized string, not a nested object.
                    extras.put("custom_targeting", customTargeting.toString());

                } catch (JSONException e1)
                {
                    Logger.error(TAG, logPrefix + " getCustomTargetingExtraJson ex: " + e1);
                }
            }
        }

        return extras;
    }

    private void putEventExtras(PublisherAdRequest request, JSONObject extras, Class c)
    {
        JSONObject eventExtras = new JSONObject();
        Bundle b = request.getCustomEventExtrasBundle(c);

        try
        {
            if (b != null)
            {
                for (String k : b.keySet())
                {
                    eventExtras.put(k, b.get(k));
                }
            }

            // The key is added even when the bundle is null, holding an empty object.
            extras.put(c.getCanonicalName(), eventExtras);

        } catch (JSONException e1)
        {
            Logger.error(TAG, logPrefix + " JSON ex: " + e1);
        }
    }

    /**
     * Any size other than the two mapped ones falls back to a banner.
     */
    private com.google.android.gms.ads.AdSize getAdSize()
    {
        switch (adSize)
        {
            case BANNER:
                return com.google.android.gms.ads.AdSize.BANNER;

            case MEDIUM_RECTANGLE:
                return com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE;

            default:
                return com.google.android.gms.ads.AdSize.BANNER;
        }
    }
}
