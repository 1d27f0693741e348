package com.elrorel.kik.analytics.properties.common;

import com.elrorel.kik.analytics.properties.primitives.StringProperty;

/**
 * Free text saying why something happened (an error text, a leave description).
 */
public class Reason extends StringProperty {

    private Reason(boolean isRequired) {
        super("reason", isRequired);
    }
}
