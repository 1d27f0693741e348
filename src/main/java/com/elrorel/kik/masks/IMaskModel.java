package com.elrorel.kik.masks;

import java.net.URL;
import java.util.List;

/**
 * One video mask offered in the masks menu: its thumbnail and the zipped frame sequence that the
 * renderer plays.
 */
public interface IMaskModel {

    String getId();

    URL getThumbnailUrl();

    URL getSequenceZipUrl();

    IRectangle getRectangle();

    int getIndex();

    int getCount();

    int getFrameRate();

    String getName();

    List<Integer> getSequenceOrder();

    int getLoopCount();
}
