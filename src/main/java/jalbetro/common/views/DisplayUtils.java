package jalbetro.common.views;

import android.util.TypedValue;

import jalbetro.dont_go_skid_now_e;

class DisplayUtils {

    static int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dont_go_skid_now_e.dont_go_skid_now_b().getResources().getDisplayMetrics()));
    }
}
