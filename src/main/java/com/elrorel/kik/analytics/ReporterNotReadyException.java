package com.elrorel.kik.analytics;

/**
 * An event was reported before the module set up its reporter.
 */
public class ReporterNotReadyException extends RuntimeException {

    public ReporterNotReadyException(String message) {
        super(message);
    }
}
