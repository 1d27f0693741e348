/*
 * Contract for obtaining a uid string asynchronously from a supplied fetch function.
 */
package kik.core.xdata;

import com.fenterex.events.Promise;

import rx.functions.Func0;

public interface ITenorUidManager {
    Promise<String> getUid(Func0<Promise<String>> getUidFunc);
}
