package ai.brireno.medialabads;

import android.view.View;

import org.json.JSONObject;

/**
 * What a loader reports of one ad request. The extras describe the request (keywords, targeting)
 * for tracking.
 */
interface AdLoaderListener {

    /** The mediation network filled the request; its view is to be shown. */
    void onMediationAdLoaded(View adView, JSONObject extras, AnaAdController anaController);

    void onAdFailedToLoad(int errorCode, JSONObject extras);

    /** An ANA bid rendered without mediation. */
    void onAnaAdLoaded(AnaAdController controller);

    /** An ANA ad inside a mediation view has been put on screen. */
    void onMediatedAnaAdShown(AnaAdController controller);
}
