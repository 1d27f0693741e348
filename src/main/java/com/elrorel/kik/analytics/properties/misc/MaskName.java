package com.elrorel.kik.analytics.properties.misc;

import com.elrorel.kik.analytics.properties.primitives.StringProperty;

/**
 * The name of the video mask chosen.
 */
public class MaskName extends StringProperty {

    private MaskName(boolean isRequired) {
        super("mask", isRequired);
    }
}
