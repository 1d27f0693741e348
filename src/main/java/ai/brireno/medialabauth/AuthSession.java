package ai.brireno.medialabauth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One device's session with the auth server (address from Config). A session token is had in two
 * steps: the server hands out a challenge token and the number of '0's it expects, the client
 * answers with a proof of work over it together with its device id hash, a random id and their
 * HMAC, and gets a session token back. The uid and token are kept between runs.
 */
class AuthSession {

    interface AuthCallback {
        void onAuthFailed(AuthException error);

        void onSessionTokenReady(String token);

        void onUidReady(String uid);

        void onAuthEvent(String eventName, Pair<String, String>... params);
    }

    private static final String TAG = "AuthSession";

    private final String packageName;
    private final String appVersion;
    private final AuthCallback callback;
    private final Context context;
    private final AuthHelper helper = new AuthHelper();
    private final Gson gson = new Gson();
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    AuthSession(String packageName, String appVersion, AuthCallback callback, Context context) {
        this.packageName = packageName;
        this.appVersion = appVersion;
        this.callback = callback;
        this.context = context.getApplicationContext();
    }

    /** The user of the last session, when both its uid and token are stored; else null. */
    BrireNoUser getCachedUser() {
        SharedPreferences prefs = Config.prefs();
        String uid = prefs.getString(Config.KEY_UID, null);
        String token = prefs.getString(Config.KEY_SESSION_TOKEN, null);
        if (uid == null || token == null) {
            return null;
        }
        callback.onUidReady(uid);
        callback.onSessionTokenReady(token);
        return new BrireNoUser(uid, token, false);
    }

    /**
     * The stored user, or a new session with the server. A device without a stored uid takes the
     * hash of its ANDROID_ID (or a random id) as uid and is a new user.
     */
    BrireNoUser loadUser() throws AuthException {
        BrireNoUser cached = getCachedUser();
        if (cached != null) {
            return cached;
        }
        String uid = Config.prefs().getString(Config.KEY_UID, null);
        boolean newUser = uid == null;
        if (newUser) {
            uid = helper.getDeviceId(context);
            if (uid == null) {
                // no ANDROID_ID on this device: a random id stands for it
                uid = helper.getRandomId();
            }
            Config.prefs().edit().putString(Config.KEY_UID, uid).apply();
        }
        callback.onUidReady(uid);
        String token = requestSessionToken(uid);
        saveSessionToken(token);
        callback.onSessionTokenReady(token);
        return new BrireNoUser(uid, token, newUser);
    }

    /** A new session token from the server (stored), or null when none could be had. */
    String fetchSessionToken() {
        try {
            String token = requestSessionToken(Config.prefs().getString(Config.KEY_UID, null));
            saveSessionToken(token);
            callback.onSessionTokenReady(token);
            return token;
        } catch (AuthException e) {
            Logger.warning(TAG, "token refresh failed: " + e.getMessage());
            callback.onAuthFailed(e);
            return null;
        }
    }

    void refreshAsync() {
        background.execute(this::fetchSessionToken);
    }

    void saveSessionToken(String token) {
        Config.prefs().edit().putString(Config.KEY_SESSION_TOKEN, token).apply();
    }

    void updateAppsFlyerId(String appsFlyerId) {
        updateUser("appsflyer_id", appsFlyerId);
    }

    void updateAdvertisingId(String advertisingId) {
        updateUser("advertising_id", advertisingId);
    }

    private void updateUser(final String field, final String value) {
        background.execute(() -> {
            String token = Config.prefs().getString(Config.KEY_SESSION_TOKEN, null);
            Request request = new Request.Builder()
                    .url(Config.getBaseUrl() + "auth/user")
                    .header("session_token", token == null ? "" : token)
                    .post(new FormBody.Builder().add(field, value).build())
                    .build();
            try (Response response = httpClient.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    Logger.warning(TAG, "user update " + field + " failed: " + response.code());
                }
            } catch (IOException e) {
                Logger.warning(TAG, "user update " + field + " failed: " + e);
            }
        });
    }

    private String requestSessionToken(String uid) throws AuthException {
        FormBody challengeForm = new FormBody.Builder()
                .add("client_id", nonNull(Config.getClientId()))
                .add("uid", nonNull(uid))
                .add("package", packageName)
                .add("app_version", nonNull(appVersion))
                .build();
        AuthResponses.TokenResponse challenge = post("auth/challenge", challengeForm, AuthResponses.TokenResponse.class);
        if (challenge == null || TextUtils.isEmpty(challenge.token)) {
            throw new AuthException(AuthException.Reason.INVALID_RESPONSE, "no challenge token");
        }
        String proof = helper.solveProofOfWork(challenge.token, challenge.expected);
        FormBody sessionForm = new FormBody.Builder()
                .add("client_id", nonNull(Config.getClientId()))
                .add("client_secret", nonNull(Config.getClientSecret()))
                .add("uid", nonNull(uid))
                .add("device_id", helper.getDeviceIdHash())
                .add("random_id", helper.getRandomId())
                .add("hmac", nonNull(helper.computeHmac()))
                .add("proof", proof)
                .build();
        AuthResponses.SessionTokenResponse session = post("auth/session", sessionForm, AuthResponses.SessionTokenResponse.class);
        helper.clearCache();
        if (session == null || TextUtils.isEmpty(session.sessionToken)) {
            throw new AuthException(AuthException.Reason.INVALID_RESPONSE, "no session token");
        }
        return session.sessionToken;
    }

    private <T> T post(String path, FormBody form, Class<T> type) throws AuthException {
        Request request = new Request.Builder().url(Config.getBaseUrl() + path).post(form).build();
        try (Response response = httpClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new AuthException(AuthException.Reason.SERVER_ERROR, path + ": HTTP " + response.code());
            }
            return gson.fromJson(response.body().string(), type);
        } catch (IOException e) {
            throw new AuthException(AuthException.Reason.NETWORK_ERROR, path + ": " + e.getMessage(), e);
        } catch (JsonParseException e) {
            throw new AuthException(AuthException.Reason.INVALID_RESPONSE, path + ": " + e.getMessage(), e);
        }
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
