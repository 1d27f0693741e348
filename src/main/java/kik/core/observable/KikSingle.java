/*
 * Turns a promise's outcome into a Single that always succeeds: true for success, false for
 * failure or cancellation. It never signals an error.
 */
package kik.core.observable;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;

import rx.Single;

public class KikSingle {

    public static <T> Single<Boolean> successFromPromise(final Promise<T> promise) {
        return Single.create(subscriber -> {
            promise.add(new PromiseListener() {
                public void succeeded() {
                    if (subscriber.isUnsubscribed()) return;

                    subscriber.onSuccess(true);
                }

                public void failedOrCancelled(Throwable error) {
                    if (subscriber.isUnsubscribed()) return;

                    subscriber.onSuccess(false);
                }
            });
        });
    }
}
