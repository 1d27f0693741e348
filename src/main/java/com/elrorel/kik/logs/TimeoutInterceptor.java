/*
 * OkHttp interceptor that retries a request a fixed number of times, pausing after each response.
 * The loop keeps going while responseOK is true; it starts true and is set from whether the last
 * response failed, so a successful response ends the loop at once. Attempts that throw or get a
 * failed status both count toward the limit.
 */
package com.elrorel.kik.logs;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Interceptor;
import okhttp3.Response;

public class TimeoutInterceptor implements Interceptor {

    private static final int DEFAULT_MAX_RETRIES = 3;
    private static final int DEFAULT_SLEEP_TIME_MILLIS = 200;
    private final int MAX_RETRIES;
    private final int SLEEP_TIME_MILLIS;

    public TimeoutInterceptor(int max, int sleepTimeMillis) {
        MAX_RETRIES = max;
        SLEEP_TIME_MILLIS = sleepTimeMillis;
    }

    public TimeoutInterceptor() {
        this(DEFAULT_MAX_RETRIES, DEFAULT_SLEEP_TIME_MILLIS);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();
        Response response = null;
        IOException ex = null;
        boolean responseOK = true;
        int tryCount = 0;
        // With the defaults, three failed attempts end the loop, while a success ends it on the
        // first pass.
        while (responseOK && tryCount < MAX_RETRIES) {
            try {
                // The previous failed response is closed before the retry so its connection is
                // released.
                if (response != null) {
                    response.close();
                    response = null;
                }
                response = chain.proceed(request);
                responseOK = !response.isSuccessful();
                try {
                    // The pause follows every response, a successful one included, so each call
                    // through here takes at least SLEEP_TIME_MILLIS.
                    Thread.sleep(SLEEP_TIME_MILLIS);
                } catch (InterruptedException ex2) {
                    Thread.currentThread().interrupt();
                    // On interruption the flag is restored and retrying stops, returning the last
                    // response received.
                    break;
                }
                if (responseOK) {
                    tryCount++;
                }
            } catch (IOException ioException) {
                //keep exception
                ex = ioException;
                if (responseOK) {
                    tryCount++;
                }
            }
        }

        // If any attempt threw and the retries ran out, the last IOException is thrown, and a
        // failed response from a later attempt is closed first. When only failed statuses
        // occurred, the last response is returned for the caller to inspect: three 503s return the
        // third.
        if (tryCount >= MAX_RETRIES && ex != null) {
            //throw last exception
            if (response != null) {
                response.close();
            }
            throw ex;
        } else {
            return response;
        }
    }
}
