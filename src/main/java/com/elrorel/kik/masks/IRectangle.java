package com.elrorel.kik.masks;

/**
 * Where a mask's frames sit on the face area, in the mask's own pixel space.
 */
public interface IRectangle {

    int getX();

    int getY();

    int getWidth();

    int getHeight();
}
