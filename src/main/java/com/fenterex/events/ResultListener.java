package com.fenterex.events;

/**
 * Told the outcome of an asynchronous call: its result, or the error that ended it.
 */
public interface ResultListener<T> {
    void onSuccess(T result);

    void onFailure(Throwable error);
}
