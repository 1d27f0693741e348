/*
 * Routes each line OkHttp's HTTP logging interceptor emits into an SLF4J logger, built through the
 * static create method.
 */
package com.fenterex.modules;

import okhttp3.logging.HttpLoggingInterceptor;

import org.slf4j.Logger;

/**
 * Adapts SLF4J {@link Logger} to OkHttp's {@link HttpLoggingInterceptor.Logger}.
 */
final class LoggerAdapter implements HttpLoggingInterceptor.Logger {

    private final Logger logger;

    private LoggerAdapter(Logger logger) {
        this.logger = logger;
    }

    static HttpLoggingInterceptor.Logger create(Logger logger) {
        return new LoggerAdapter(logger);
    }

    @Override
    public void log(String message) {
        // Every message goes out at warn level, whatever it says.
        logger.warn(message);
    }
}
