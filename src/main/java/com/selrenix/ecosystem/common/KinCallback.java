package com.selrenix.ecosystem.common;

import com.selrenix.ecosystem.common.exception.KinEcosystemException;

/**
 * The answer to one asynchronous wallet call: its result, or the error that stopped it.
 */
public interface KinCallback<T> {
    void onResponse(T response);

    void onFailure(KinEcosystemException error);
}
