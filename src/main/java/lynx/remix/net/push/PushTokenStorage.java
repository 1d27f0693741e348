/*
 * Stores the two push-token slots under fixed IStorage keys and wraps each read, write and removal
 * in a Single. Nothing touches storage until a Single is subscribed, and each new subscription
 * runs the operation again. Writes and removals turn a false result from IStorage into an
 * IOException error, and reads emit whatever getString returns.
 */
package lynx.remix.net.push;

import java.io.IOException;

import kik.core.interfaces.IStorage;

import rx.Single;

/**
 * IStorage-backed implementation of IPushTokenStorage. Values are read and written
 * when the returned Singles are subscribed to
 */
public class PushTokenStorage implements IPushTokenStorage {

    private IStorage storage;

    PushTokenStorage(IStorage storage) {
        this.storage = storage;
    }

    @Override
    public Single<String> storeUserPushToken(String token) {
        return Single.create(emitter -> {
            // On success the Single emits the token that was passed in, so callers can chain the
            // next step on it.
            if (storage.putString("FCM_CURRENT_PUSH_TOKEN", token)) {
                emitter.onSuccess(token);
            } else {
                emitter.onError(new IOException("Failed to store Push Token"));
            }
        });
    }

    @Override
    public Single<String> getUserPushToken() {
        // The value is emitted as returned with no empty check; PushTokenManager tests for null or
        // empty itself.
        return Single.create(emitter ->
                emitter.onSuccess(storage.getString("FCM_CURRENT_PUSH_TOKEN"))
        );
    }

    @Override
    public Single<String> removeUserPushToken() {
        return Single.create(emitter -> {
            // The old value is read before removal so the Single can report which token was
            // removed.
            String oldToken = storage.getString("FCM_CURRENT_PUSH_TOKEN");
            if (storage.removeValue("FCM_CURRENT_PUSH_TOKEN")) {
                emitter.onSuccess(oldToken);
            } else {
                emitter.onError(new IOException("Failed to remove Push Token"));
            }
        });
    }

    @Override
    public Single<String> storeNewPushTokenToRegister(String token) {
        return Single.create(emitter -> {
            // The pending token uses a key separate from the current one, so a pending token and
            // the registered token never overwrite each other.
            if (storage.putString("NEW_PUSH_TOKEN", token)) {
                emitter.onSuccess(token);
            } else {
                emitter.onError(new IOException("Failed to store New Push Token"));
            }
        });
    }

    @Override
    public Single<String> getNewPushTokenToRegister() {
        return Single.create(emitter ->
                emitter.onSuccess(storage.getString("NEW_PUSH_TOKEN"))
        );
    }

    @Override
    public Single<String> removeNewPushToken() {
        return Single.create(emitter -> {
            String newToken = storage.getString("NEW_PUSH_TOKEN");
            if (storage.removeValue("NEW_PUSH_TOKEN")) {
                emitter.onSuccess(newToken);
            } else {
                emitter.onError(new IOException("Failed to remove New Push Token"));
            }
        });
    }

}
