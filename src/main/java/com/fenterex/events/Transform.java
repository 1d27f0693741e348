package com.fenterex.events;

/**
 * Maps a value of one type to another: promise results (Promises.apply), event values (EventHub.attach),
 * bitmaps (KikImageRequest) and stored records.
 */
public interface Transform<T, U> {
    U apply(T value);
}
