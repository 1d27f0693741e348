package com.selrenix.ecosystem.common;

/**
 * Told of every new value of something observed (the balance, clicks on a native offer).
 */
public abstract class Observer<T> {
    public abstract void onChanged(T value);
}
