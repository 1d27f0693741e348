package jalbetro.ui.view.colorpicker;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * A drawn gradient of the colour picker, kept until the hue it was drawn for changes.
 */
class BitmapCache {

    final LynxColorPicker owner;
    Bitmap bitmap;
    Canvas canvas;
    float hue;

    BitmapCache(LynxColorPicker owner, Object unused) {
        this.owner = owner;
    }
}
