/*
 * Reads the display height in pixels from metrics that the default display fills in.
 */
package com.renvovia.dominos.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenUtils {

    /** Height of the activity's display in pixels. */
    @SuppressWarnings("deprecation")
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
