/*
 * Wraps the Branch SDK to start deep-link sessions and to turn their referring parameters into
 * SessionInfo snapshots. Session starts add the caller's callback to a shared pending list. When
 * Branch answers, every pending callback receives one SessionInfo and the list is cleared. Those
 * steps run through runOnMainThread, so the list changes and the callbacks run on the main thread.
 * A set of followed links hides paths the app has already acted on, unless a session is one-off.
 * createExploreBundle maps a deep-link host to the texts and analytics events of an ExploreView
 * prompt.
 */
package kik.core.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.CheckForNull;

import kik.core.util.KikGroupUtils;

import lynx.remix.R;
import lynx.remix.widget.ExploreView;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeepLinkManager {

    private static final Logger logger = LoggerFactory.getLogger(DeepLinkManager.class.getSimpleName());

    /**
     * Host names that createExploreBundle recognises; any other host yields no bundle.
     */
    public static class Hosts {
        public static final String PUBLIC_GROUPS = "gs";
        public static final String USER_PROFILE = "u";
        public static final String SETTINGS = "settings";

        private Hosts() {
            // hidden constructor
        }
    }

    /**
     * Keys read from Branch's referring-parameter JSON.
     */
    public static class BranchKeys {
        public static final String DEEP_LINK_PATH = "$deeplink_path";
        public static final String REFERRING_LINK = "~referring_link";
        public static final String EXPLORE_TITLE = "explore_title";
        public static final String EXPLORE_SUBTITLE = "explore_subtitle";
        public static final String EXPLORE_BUTTON_TITLE = "explore_button_title";

        private BranchKeys() {
            // hidden constructor
        }
    }

    /**
     * An immutable snapshot of one set of referring parameters. Each field is null when its key is
     * missing or cannot be read as a string.
     */
    public static class SessionInfo {
        @CheckForNull public final String deepLinkPath;
        @CheckForNull public final String referringLink;
        @CheckForNull public final String exploreTitle;
        @CheckForNull public final String exploreSubtitle;
        @CheckForNull public final String exploreButtonTitle;

        public SessionInfo(final JSONObject referringParams, final DeepLinkManager dlm) {
            this(referringParams, dlm, false);
        }

        public SessionInfo(final JSONObject referringParams, final DeepLinkManager dlm, boolean oneOffSession) {
            final String path = getStringOrNull(referringParams, BranchKeys.DEEP_LINK_PATH);
            // A path the app has already followed is hidden unless the session is one-off. After
            // onDeepLinkFollowed("x"), a normal session reports a null path for "x", while a
            // one-off session still reports "x".
            if (path != null && (oneOffSession || !dlm.followedDeepLinks.contains(path))) {
                deepLinkPath = path;
            } else {
                deepLinkPath = null;
            }
            referringLink = getStringOrNull(referringParams, BranchKeys.REFERRING_LINK);
            exploreTitle = getStringOrNull(referringParams, BranchKeys.EXPLORE_TITLE);
            exploreSubtitle = getStringOrNull(referringParams, BranchKeys.EXPLORE_SUBTITLE);
            exploreButtonTitle = getStringOrNull(referringParams, BranchKeys.EXPLORE_BUTTON_TITLE);
        }

        /**
         * Returns null for a null object, a missing key, or a value that getString cannot read,
         * and never throws.
         */
        private String getStringOrNull(final JSONObject obj, final String key) {
            if (obj == null || !obj.has(key)) {
                return null;
            }
            try {
                return obj.getString(key);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    public interface OnSessionInitializedCallback {
        void onSessionInitialized(SessionInfo sessionInfo);
    }

    public interface OnTeardownCallback {
        void onTeardown();
    }

    /**
     * Callbacks waiting for the next Branch response. The first response to arrive, normal or
     * one-off, notifies all of them and empties the list.
     */
    private final List<OnSessionInitializedCallback> sessionCallbacks = new ArrayList<>();
    /**
     * Paths passed to onDeepLinkFollowed. Nothing here ever removes them.
     */
    private final Set<String> followedDeepLinks = new HashSet<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void initialize(final Context applicationContext) {
        // Sets Branch up with the application context; every other method reaches Branch through
        // Branch.getInstance().
        Branch.getAutoInstance(applicationContext);
    }

    /**
     * Initialize the Branch session.
     *
     * @param callback optional callback, invoked once the session has been initialized
     * @param intent intent whose data is passed to Branch
     * @param activity activity to pass to Branch
     */
    public void initializeSession(final OnSessionInitializedCallback callback, final Intent intent, final Activity activity){
        // Unlike the overload without an intent, this overload starts a Branch session every time,
        // even while callbacks are still pending. The intent must not be null, since its data is
        // read.
        runOnMainThread(() -> {
            if (callback != null) {
                sessionCallbacks.add(callback);
            }
            Branch.getInstance().initSession((referringParams, error) -> {
                onBranchSessionInitialized(referringParams, error);
            }, intent.getData(), activity);
        });
    }

    public void initializeSession(final OnSessionInitializedCallback callback) {
        runOnMainThread(() -> {
            // Only starts a Branch session when nothing is pending, so calls made before the
            // response share one request. Two calls in a row give one initSession call, and both
            // callbacks get the same SessionInfo.
            final boolean shouldInit = sessionCallbacks.isEmpty();
            if (callback != null) {
                sessionCallbacks.add(callback);
            }
            if (shouldInit) {
                Branch.getInstance().initSession((referringParams, error) -> {
                    onBranchSessionInitialized(referringParams, error);
                });
            }
        });
    }

    /**
     * Call Branch.initSession() for a one-off session, whose deep link is reported even if it was already followed.
     *
     * If this is called multiple times, multiple calls will be made to Branch, but the callbacks
     * will be completed after the response to the first call.
     *
     * @param callback optional callback, invoked once the session has been initialized
     * @param intent intent whose data is passed to Branch
     * @param activity activity to pass to Branch
     */
    public void initializeOneOffSingleSession(final OnSessionInitializedCallback callback, final Intent intent, final Activity activity) {
        // Shares the pending list with the normal sessions. Its response builds SessionInfo in
        // one-off mode, so already-followed paths are still reported.
        runOnMainThread(() -> {
            if (callback != null) {
                sessionCallbacks.add(callback);
            }
            Branch.getInstance().initSession((referringParams, error) -> {
                onOneOffBranchSessionInitialized(referringParams, error);
            }, intent.getData(), activity);
        });
    }

    public SessionInfo getLatestSessionInfo() {
        // Rebuilt from Branch's latest parameters on every call, so the followed-link filter
        // always uses the current set.
        return new SessionInfo(Branch.getInstance().getLatestReferringParams(), this);
    }

    public String getLatestDeepLink() {
        return getLatestSessionInfo().deepLinkPath;
    }

    public String getLatestReferringLink() {
        return getLatestSessionInfo().referringLink;
    }

    public void onDeepLinkFollowed(final String deepLink) {
        followedDeepLinks.add(deepLink);
    }

    public void teardown(final OnTeardownCallback callback) {
        // The callback runs once logout answers, whatever the result or error, so it must not be
        // null.
        Branch.getInstance().logout((result, error) -> {
            callback.onTeardown();
        });
    }

    /** Returns an ExploreView bundle for the given deep linking path if relevant; returns null otherwise. */
    @CheckForNull
    public ExploreView.Bundle createExploreBundle(final Context context, final String deepLinkPath) {
        if (deepLinkPath == null) return null;

        final Uri uri = Uri.parse(deepLinkPath);
        if (uri == null) return null;

        final String host = uri.getHost();
        final List<String> segments = uri.getPathSegments();
        // For a link whose host is "gs" and whose path segments are ["music"], firstSegment is
        // "music".
        final String firstSegment = (segments != null && !segments.isEmpty()) ? uri.getPathSegments().get(0) : null;
        final SessionInfo sessionInfo = getLatestSessionInfo();

        // The bundle is built before the host is checked, but it is dropped when the host is null
        // or not recognised.
        final ExploreView.Bundle bundle = new ExploreView.Bundle(context).setDeepLinkPath(deepLinkPath);

        if (host == null) return null;

        switch(host) {
            case Hosts.PUBLIC_GROUPS:
                bundle.withShowEvent("Public Group Search Deferred Deep Link Shown");
                bundle.withClickEvent("Public Group Search Deferred Deep Link Tapped");
                bundle.withDismissEvent("Public Group Search Deferred Deep Link Dismissed");
                // Each setter gets the text Branch supplied in the session along with a local
                // string or resource.
                bundle.setButtonTitle(sessionInfo.exploreButtonTitle, R.string.deep_link_explore);

                if (firstSegment != null) {
                    // When a topic segment exists, it becomes the title with a leading hashtag
                    // ensured by KikGroupUtils; otherwise the general public-groups title and text
                    // are used.
                    return bundle
                            .setTitle(sessionInfo.exploreTitle, KikGroupUtils.ensureHashtagAtFront(firstSegment))
                            .setText(sessionInfo.exploreSubtitle, R.string.deep_link_public_groups_topic);
                }
                return bundle
                        .setTitle(sessionInfo.exploreTitle, R.string.deep_link_public_groups_title)
                        .setText(sessionInfo.exploreSubtitle, R.string.deep_link_public_groups_general);
            case Hosts.USER_PROFILE:
                // A missing segment becomes an empty username, so the formatted text still builds.
                final String username = firstSegment != null ? firstSegment : "";

                bundle.withShowEvent("User Profile Deferred Deep Link Shown");
                bundle.withClickEvent("User Profile Deferred Deep Link Tapped");
                bundle.withDismissEvent("User Profile Deferred Deep Link Dismissed");
                bundle.setTitle(sessionInfo.exploreTitle, R.string.deep_link_user_profile_title);
                // The username is formatted into the resource text here, so this call passes a
                // finished string, not a resource ID.
                bundle.setText(sessionInfo.exploreSubtitle, context.getString(R.string.deep_link_user_profile_general, username));
                bundle.setButtonTitle(sessionInfo.exploreButtonTitle, R.string.deep_link_user_profile_button);

                return bundle;
            case Hosts.SETTINGS:
                // Matches only when some path segment is exactly "emojistatus"; any other settings
                // path yields no bundle. This case reuses the User Profile event names and title.
                if (segments != null && segments.contains("emojistatus")) {
                    bundle.withShowEvent("User Profile Deferred Deep Link Shown");
                    bundle.withClickEvent("User Profile Deferred Deep Link Tapped");
                    bundle.withDismissEvent("User Profile Deferred Deep Link Dismissed");
                    bundle.setTitle(sessionInfo.exploreTitle, R.string.deep_link_user_profile_title);
                    bundle.setText(sessionInfo.exploreSubtitle, R.string.deep_link_emoji_status_description);
                    bundle.setButtonTitle(sessionInfo.exploreButtonTitle, R.string.deep_link_user_profile_button);
                    return bundle;
                }
                return null;
            default:
                return null;
        }
    }


    /**
     * A Branch error is logged, but the callbacks are still notified. Null or empty parameters
     * fall back to Branch's latest referring parameters.
     */
    private void onBranchSessionInitialized(final JSONObject referringParams, final BranchError error) {
        runOnMainThread(() -> {
            if (error != null) {
                logger.error("Error initializing branch session " + error);
            }

            final JSONObject bestReferringParams;
            if (referringParams != null && referringParams.length() != 0) {
                bestReferringParams = referringParams;
            } else {
                bestReferringParams = Branch.getInstance().getLatestReferringParams();
            }

            SessionInfo sessionInfo = new SessionInfo(bestReferringParams, this);

            for (OnSessionInitializedCallback callback : sessionCallbacks) {
                callback.onSessionInitialized(sessionInfo);
            }
            // Clearing after the dispatch means the next initializeSession call without an intent
            // starts a new Branch request.
            sessionCallbacks.clear();
        });
    }

    private void onOneOffBranchSessionInitialized(JSONObject referringParams, BranchError error) {
        runOnMainThread(() -> {
            if (error != null) {
                logger.error("Error initializing branch session " + error);
            }

            final JSONObject bestReferringParams;
            if (referringParams != null && referringParams.length() != 0) {
                bestReferringParams = referringParams;
            } else {
                bestReferringParams = Branch.getInstance().getLatestReferringParams();
            }

            // Same path as the normal handler, except that the one-off flag keeps already-followed
            // paths in the snapshot.
            SessionInfo sessionInfo = new SessionInfo(bestReferringParams, this, true);

            for (OnSessionInitializedCallback callback : sessionCallbacks) {
                callback.onSessionInitialized(sessionInfo);
            }
            sessionCallbacks.clear();
        });
    }

    /**
     * Runs inline when already on the main looper, and otherwise posts to it, so the work always
     * happens on the main thread.
     */
    private void runOnMainThread(final Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

}
