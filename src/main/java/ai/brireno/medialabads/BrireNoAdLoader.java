package ai.brireno.medialabads;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Requests banners for one ad unit from one mediation ad server. A request that carries an ANA bid
 * is given the ad unit's timeout: when the server has not answered by then, the listener is told
 * the load failed, and an ad that still arrives is kept for the next load.
 */
abstract class BrireNoAdLoader
{
    /** The error code reported for a request that ran out of time. */
    static final int ERROR_TIMEOUT = -2;

    final Context context;
    final BrireNoConfiguration configuration;
    final String adUnitId;
    final AdSize adSize;
    final long timeoutMillis;
    final String logPrefix;
    final Handler handler = new Handler(Looper.getMainLooper());

    BrireNoConfiguration.AdServer adServer;
    AdLoaderListener adLoaderListener;
    BidInfo anaBid;
    DTBAdResponse apsResponse;
    Location location;
    UserData.Gender gender;
    int age;

    volatile boolean timedOut;
    volatile boolean loadedAfterTimeout;
    boolean requestInProgress;

    final Runnable timeoutRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            Logger.debug("BrireNoAdLoader", logPrefix + " request timed out after " + timeoutMillis + " ms");
            timedOut = true;
            AnalyticsTracker.getInstance().track("Mediation Ad Attempt Timed Out", getEventProperties(new Pair<>("extra", String.valueOf(timeoutMillis))));
            if (adLoaderListener != null)
            {
                adLoaderListener.onAdFailedToLoad(ERROR_TIMEOUT, new JSONObject());
            }
        }
    };

    BrireNoAdLoader(Context context, BrireNoConfiguration configuration)
    {
        this.context = context;
        this.configuration = configuration;
        this.adUnitId = configuration.getAdUnitId();
        this.adSize = configuration.getAdSize();
        this.timeoutMillis = configuration.getAdServerTimeoutMs();
        this.logPrefix = "[" + configuration.getAdUnitName() + "]";
        UserData userData = UserData.getInstance();
        this.gender = userData.getGender();
        this.age = userData.getAge();
        setAdServer();
    }

    abstract void setAdServer();

    abstract void loadAd(BidInfo ana, DTBAdResponse aps, Location location, AdLoaderListener listener);

    abstract void destroyAd();

    /** The banner's view: the ad size in dp, centred. */
    FrameLayout.LayoutParams buildLayoutParams()
    {
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                Math.round(adSize.getWidthDp() * density), Math.round(adSize.getHeightDp() * density));
        params.gravity = Gravity.CENTER;
        return params;
    }

    /** The controller that shows an ANA bid directly; its impression is tracked when shown. */
    AnaAdController createAnaAdController(BidInfo bid)
    {
        return AnaAdController.create(bid, adUnitId, bid.getImpressionUrls());
    }

    /** The given properties plus the ad unit and ad server, for analytics events. */
    Pair[] getEventProperties(Pair... properties)
    {
        List<Pair> all = new ArrayList<>(Arrays.asList(properties));
        all.add(new Pair<>("object_id", configuration.getAdUnitName()));
        all.add(new Pair<>("object_type", String.valueOf(adServer)));
        return all.toArray(new Pair[0]);
    }
}
