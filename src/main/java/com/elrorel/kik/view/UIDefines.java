package com.elrorel.kik.view;

/**
 * Values shared by the views and the renderer.
 */
final class UIDefines {

    /** Video plane view modes of the renderer: 0 fits the video in the plane, this one fills it. */
    static final int VIDYO_RENDERER_FILL = 1;

    private UIDefines() {
    }
}
