/*
 * Converts dp to pixels with the running application's display metrics, rounded to nearest.
 */
package jalbetro.common.views;

import android.util.TypedValue;

import jalbetro.AppContext;

class DisplayUtils {

    static int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, AppContext.get().getResources().getDisplayMetrics()));
    }
}
