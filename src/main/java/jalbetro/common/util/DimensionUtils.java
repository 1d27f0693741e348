package jalbetro.common.util;

import android.util.DisplayMetrics;

import jalbetro.AppContext;

public class DimensionUtils {

    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = AppContext.get().getResources().getDisplayMetrics();
        // The factor is xdpi / 160. With xdpi 320, 10 dp gives 20 px.
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public static int pxToDp(int px) {
        DisplayMetrics displayMetrics = AppContext.get().getResources().getDisplayMetrics();
        // The result is rounded to whole dp. With factor 2, 3 px gives 1.5 and rounds to 2.
        return Math.round(px / (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public static float spToPx (float sp) {
        // scaledDensity includes the user's font size setting.
        return sp * AppContext.get().getResources().getDisplayMetrics().scaledDensity;
    }

    public static float pxToSp(float px) {
        return px / AppContext.get().getResources().getDisplayMetrics().scaledDensity;
    }
    
    /**
     * Converts a dp value to rounded pixels, then divides by the text scale density.
     * @param pxValue value in dp
     * @return the scaled value for text
     */
    public static float pxToSpRounded(int pxValue) {
        DisplayMetrics displayMetrics = AppContext.get().getResources().getDisplayMetrics();

        // Rounded to whole pixels before dividing by scaledDensity, so the result may not be a
        // whole number.
        int px = Math.round(pxValue * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px / AppContext.get().getResources().getDisplayMetrics().scaledDensity;  
    }
}
