package com.elrorel.kik.media.video;

/**
 * The camera preview could not be stopped.
 */
public class LocalCameraStopException extends Exception {

    public LocalCameraStopException(String message) {
        super(message);
    }
}
