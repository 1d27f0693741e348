package com.elrorel.kik.analytics.properties.misc;

import com.elrorel.kik.analytics.properties.primitives.IntegerProperty;

/**
 * The stars a user gave a call.
 */
public class Rating extends IntegerProperty {

    private Rating(boolean isRequired) {
        super("rating", isRequired);
    }
}
