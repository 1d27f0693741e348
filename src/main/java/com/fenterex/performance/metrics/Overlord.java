package com.fenterex.performance.metrics;

/**
 * The app-wide holder of performance measurements, one per component; the screens and the metrics tracker
 * are handed the same instance.
 */
public class Overlord {
    public Overlord() {
    }
}
