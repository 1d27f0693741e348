package com.fenterex.events;

/**
 * A promise that carries no value.
 */
public class SimplePromise extends Promise<Object> {
    public SimplePromise() {
    }

    public void resolve() {
        resolve(null);
    }
}
