package ai.brireno.medialabauth;

import okhttp3.Request;

/**
 * Tells BrireNoAuthInterceptor which requests carry the session token.
 */
public interface AuthInterceptorHelper {

    boolean shouldAuthenticate(Request request);
}
