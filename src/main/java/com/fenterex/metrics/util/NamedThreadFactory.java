/*
 * Thread factory that gives every thread it creates the same fixed name.
 */
package com.fenterex.metrics.util;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    private final String threadName;

    private NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    /**
     * The only way to build one, since the constructor is private.
     */
    public static ThreadFactory named(String threadName) {
        return new NamedThreadFactory(threadName);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, threadName);
    }
}
