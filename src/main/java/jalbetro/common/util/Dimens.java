/*
 * Converts density-independent pixels to whole pixels with the system display metrics, rounding to
 * nearest.
 */
package jalbetro.common.util;

import android.content.res.Resources;
import android.util.TypedValue;

public class Dimens {

    public static int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }
}
