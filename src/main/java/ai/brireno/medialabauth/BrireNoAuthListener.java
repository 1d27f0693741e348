package ai.brireno.medialabauth;

import android.util.Pair;

/**
 * Told of the auth session: the user once it is ready (again after each token change), the
 * session's events, and a failed start.
 */
public interface BrireNoAuthListener {

    void onUserReady(BrireNoUser user);

    void onEvent(String eventName, Pair<String, String>... params);

    void onError(AuthException error);
}
