/*
 * Fires tracking-pixel URLs for a bid in the background as JobIntentService work. enqueuePixels
 * packs the URLs, the bid's JSON form and the ad unit id into an intent. onHandleWork unpacks
 * them, and firePixels sends one request per URL on a shared OkHttpClient, then waits on a latch
 * until every URL has been answered, has failed or was skipped. Outcomes are reported through
 * trackEvent with the ad unit id as cohort, the bid fields and the HTTP code, or -1 when no
 * response came back.
 */
package ai.brireno.medialabads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.text.TextUtils;
import android.util.Pair;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import sh.whisper.eventtracker.EventTracker;

public class PixelService extends JobIntentService {

    private static final String TAG = "PixelConnectionService";
    private static final String ACTION_PIXEL = "ai.brireno.medialabads.action.PIXEL";
    private static final String EXTRA_URLS = "ai.brireno.medialabads.extra.URLS";
    private static final String EXTRA_BID = "ai.brireno.medialabads.extra.BID";
    private static final String EXTRA_AD_UNIT_ID = "ai.brireno.medialabads.extra.AD_UNIT_ID";
    /**
     * Static, so all work runs share one client, built on first use by getHttpClient.
     */
    private static OkHttpClient httpClient;

    /**
     * bid must not be null, because its toJson is called to fit it into the intent.
     */
    static void enqueuePixels(Context context, String[] urls, String adUnitId, BidInfo bid) {

        Intent intent = new Intent(context, PixelService.class);
        intent.setAction(ACTION_PIXEL);
        intent.putExtra(EXTRA_URLS, urls);
        intent.putExtra(EXTRA_BID, bid.toJson());
        intent.putExtra(EXTRA_AD_UNIT_ID, adUnitId);

        for (String url : urls) {
            Logger.debug(TAG, "PixelConnection - trying: " + url);
        }

        // JobIntentService requires the same job id for every enqueue of a given service class.
        JobIntentService.enqueueWork(context, PixelService.class, 1300, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        final String action = intent.getAction();
        // Intents with any other action are ignored.
        if (ACTION_PIXEL.equals(action)) {
            String[] urls = intent.getStringArrayExtra(EXTRA_URLS);
            BidInfo bid = BidInfo.fromJson(intent.getStringExtra(EXTRA_BID));
            String adUnitId = intent.getStringExtra(EXTRA_AD_UNIT_ID);
            firePixels(urls, adUnitId, bid);
        }
    }

    private void firePixels(String[] urls, final String adUnitId, final BidInfo bid) {
        OkHttpClient client = getHttpClient();
        // Counts one per URL, and every path below must count down exactly once or the await never
        // returns. An empty array gives a zero count, so await returns at once.
        final CountDownLatch latch = new CountDownLatch(urls.length);

        for (String url : urls) {
            // Empty URLs are skipped without an analytics event.
            if (TextUtils.isEmpty(url)) {
                Logger.error(TAG, "fireTrackingPixels - empty url");
                latch.countDown();
                continue;
            }

            // Asynchronous (non-blocking) request with callbacks
            Request request;
            try {
                // OkHttp throws IllegalArgumentException for a URL it cannot parse; that is
                // reported as a failure with code -1.
                request = new Request.Builder().url(url).build();
            } catch (IllegalArgumentException e) {
                trackEvent("ANA Pixel Failure", adUnitId, bid, String.valueOf(-1));
                Logger.error(TAG, "PixelConnection - ex: " + e.getMessage());
                latch.countDown();
                continue;
            }
            Call call = client.newCall(request);

            // The call is queued, not executed here; onHandleWork waits below until every
            // response arrives. Firebase Performance wraps the call to measure it.
            FirebasePerfOkHttpClient.enqueue(call, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    try {
                        trackEvent("ANA Pixel Failure", adUnitId, bid, String.valueOf(-1));
                        Logger.error(TAG, "PixelConnection - ex: " + e.getMessage());
                    } finally {
                        latch.countDown();
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        final int responseCode = response.code();
                        // Only 2xx codes count as success. For example, 204 is tracked as success,
                        // and 404 as failure with "404".
                        if (responseCode >= 200 && responseCode < 300) {
                            trackEvent("ANA Pixel Success", adUnitId, bid, String.valueOf(responseCode));
                            Logger.verbose(TAG, "PixelConnection Success - url: " + call.request()
                                    .url()
                                    .toString() + " code: " + responseCode);
                        } else {
                            trackEvent("ANA Pixel Failure", adUnitId, bid, String.valueOf(responseCode));
                        }
                        Logger.verbose(TAG, "PixelConnection - url: " + call.request()
                                .url()
                                .toString() + " code: " + responseCode);
                    } finally {
                        // In finally, the body is closed and the latch counted down even if
                        // tracking throws.
                        ResponseBody body = response.body();
                        if (body != null) {
                            body.close();
                        }
                        latch.countDown();
                    }
                }
            });

        }
        try {
            // Blocks this background work thread until every callback has run, so the work ends
            // only after all pixels resolve.
            latch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag and returns, while any pending callbacks still run on
            // OkHttp's threads.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Returns the shared HttpClient used to fire tracking pixels,
     * created on first use with the stored user agent.
     */
    private OkHttpClient getHttpClient() {

        // Built only once, so a user agent stored after the first build is not used.
        if (httpClient == null) {

            SharedPreferences sharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // Read from the default shared preferences; with no stored value the client adds no
            // interceptor.
            final String userAgent = sharedPreferences.getString("ai.brireno.medialabads.user_agent", null);
            Logger.verbose(TAG, "Creating new OkHttpClient with UA: " + userAgent);

            OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(
                    10000L, TimeUnit.MILLISECONDS);
            if (userAgent != null) {
                // The interceptor sets User-Agent on every request through this client, replacing
                // any value already set.
                builder.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request newRequest =
                                chain.request().newBuilder().header("User-Agent", userAgent).build();
                        return chain.proceed(newRequest);
                    }
                });
            }
            httpClient = builder.build();
        }
        return httpClient;
    }

    /**
     * Sends a named event as key/value pairs with "object_type" first, then cohort, bid fields and
     * extra only when they are non-null. Any varargs pairs are packed into one JSON string under
     * "extra_json", skipping null pairs. A JSONException keeps the pairs already added. Callers in
     * this class pass no varargs, so json stays null.
     */
    @SafeVarargs
    private final void trackEvent(
            String eventName,
            String cohort,
            BidInfo bidInfo,
            String extra,
            Pair<String, String>... extraJson) {
        JSONObject json = null;
        if (extraJson != null && extraJson.length > 0) {
            // Put extra information into a JSON object to be sent to Weaver
            json = new JSONObject();
            try {
                for (Pair<String, String> extraData : extraJson) {
                    if (extraData != null) {
                        json.put(extraData.first, extraData.second);
                    }
                }
            } catch (JSONException ex) {
                Logger.error(TAG, ex.toString());
            }
        }

        ArrayList<Pair<String, String>> eventData = new ArrayList<>();
        eventData.add(new Pair<>("object_type", "ANA"));
        if (cohort != null) {
            eventData.add(new Pair<>("cohort", cohort));
        }
        if (bidInfo != null) {
            eventData.add(new Pair<>("object_id", bidInfo.getId()));
            eventData.add(new Pair<>("placement_id", bidInfo.getPlacementId()));
            eventData.add(new Pair<>("domain", bidInfo.getDomain()));
        }
        if (extra != null) {
            eventData.add(new Pair<>("extra", extra));
        }
        if (json != null) {
            eventData.add(new Pair<>("extra_json", json.toString()));
        }

        //noinspection unchecked
        EventTracker.getInstance().trackEventWeaverOnly(eventName, eventData.toArray(new Pair[eventData.size()]));
    }
}
