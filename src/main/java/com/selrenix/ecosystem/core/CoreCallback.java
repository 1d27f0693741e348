package com.selrenix.ecosystem.core;

/**
 * Result of one of the wallet core's calls.
 */
public interface CoreCallback<T> {
    void onResponse(T response);

    void onFailure(Exception e);
}
