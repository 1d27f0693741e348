package com.elrorel.kik.analytics.properties.common;

import com.elrorel.kik.analytics.properties.primitives.IntegerProperty;

/**
 * A numeric error code, e.g. the native client's.
 */
public class ErrorId extends IntegerProperty {

    private ErrorId(boolean isRequired) {
        super("error_id", isRequired);
    }
}
