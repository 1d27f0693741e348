package kik.core.conference;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.events.ResultListener;

/**
 * A promise whose outcome can also be taken by a {@link ResultListener}: the result on success, the
 * error on failure (null when cancelled).
 */
public class ResultPromise<T> extends Promise<T> {

    public void addListener(final ResultListener<? super T> listener) {
        add(new PromiseListener<T>() {
            @Override
            public void succeeded(T result) {
                listener.onSuccess(result);
            }

            @Override
            public void failedOrCancelled(Throwable error) {
                listener.onFailure(error);
            }
        });
    }

}
