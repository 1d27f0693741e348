package ai.brireno.medialabauth;

import android.util.Log;
import android.util.Pair;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp interceptor that sends the session token, adopts rotated tokens from responses and
 * retries once on 401 or 420.
 */
public class BrireNoAuthInterceptor implements Interceptor{

    AuthInterceptorHelper helper;

    /**
     * Without a helper, every request gets the session_token header.
     */
    public BrireNoAuthInterceptor() { }

    public BrireNoAuthInterceptor(AuthInterceptorHelper helper) {
        this.helper = helper;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // May restart the session through getCurrentUser. With no user, the call fails with an
        // IOException.
        BrireNoUser brireNoUser = BrireNoAuth.getInstance().getCurrentUser();
        Request.Builder requestBuilder = originalRequest.newBuilder();
        requestBuilder.header("Accept", "application/json");
        if (brireNoUser == null) {
            throw new IOException("Current user is null");
        }
        String sessionToken = brireNoUser.getSessionToken();

        if (helper != null && !helper.shouldAuthenticate(originalRequest)){
            Logger.info("BrireNoAuthInterceptor","This request shouldn't be authenticated");
        }else{
            requestBuilder.header("session_token",sessionToken);
        }

        Request originalRequestWithToken = requestBuilder.build();
        Response response = chain.proceed(originalRequestWithToken);
        // The token could already have been updated while the call was in progress.
        synchronized (BrireNoAuth.getInstance()){
            String tokenInUse = brireNoUser.getSessionToken();
            // Any session_token in the response that differs from the current one is stored, and
            // a 401 or 420 response is retried once with it.
            boolean newReceivedToken = (response.header("session_token") != null && !response.header("session_token").equals(tokenInUse));
            if (newReceivedToken) {
                // The server sent a different session token: store it, and retry with it only on
                // 401 or 420
                if (originalRequestWithToken.headers().get("session_token") != null) {
                    requestBuilder.header("session_token",response.header("session_token"));
                }
                Logger.info("BrireNoAuthInterceptor","setting new session token header");
                BrireNoAuth.getInstance().storeSessionToken(response.header("session_token"));
                if (response.code() != 420 && response.code() != 401) {
                    return response;
                }
                response.close();
                return chain.proceed(requestBuilder.build());

            }else if (response.code() == 420 || response.code() == 401) {
                // Only a request that carried a token is retried; exempted requests return the 401
                // or 420 response as is.
                if (originalRequestWithToken.headers().get("session_token") != null) {
                    //We had sent a token header previously and failed.
                    Log.e("BrireNoAuthInterceptor","Got error status code: " + response.code());
                    String objectType = originalRequestWithToken.url().url().getPath();

                    if (response.code() == 401) {
                        BrireNoAuth.getInstance().notifyListeners("Auth 401 response", Pair.create("extra", response.message()), Pair.create("object_type", objectType));
                    } else {
                        BrireNoAuth.getInstance().notifyListeners("Auth 420 response", Pair.create("extra", response.message()), Pair.create("object_type", objectType));
                    }
                    // If the token changed since sending, it is reused. Otherwise a blocking
                    // refresh runs on this network thread, where refreshToken's main-thread check
                    // passes.
                    if (tokenInUse == null || !tokenInUse.equals(sessionToken)) {
                        //new token was received by another thread, while this call was in progress, use the saved instance of session token
                        sessionToken = tokenInUse;
                    }else{
                        //refresh the token
                        sessionToken = BrireNoAuth.getInstance().refreshToken().getSessionToken();
                    }
                    requestBuilder.header("session_token",sessionToken);
                    Logger.info("BrireNoAuthInterceptor","setting new session token header");
                    // Single retry; its response is returned whatever its status.
                    response.close();
                    return chain.proceed(requestBuilder.build());
                }
            }
        }

        return response;
    }
}
