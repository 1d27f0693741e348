/*
 * Callback base for promises whose methods all do nothing by default, so subclasses override only
 * the outcomes they need.
 */
package com.fenterex.events;

public abstract class PromiseListener<T> {
    public void succeeded(T t) {
    }

    public void succeeded() {
    }

    public void failedOrCancelled(Throwable e) {
    }

    public void failed(Throwable e) {
    }

    public void cancelled() {
    }

    public void done(T t) {
    }

    public void done() {
    }
}
