package com.example.hhskj.hhs.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen adaptation: scales the activity's density so that the design size (360 x 640 dp) fills
 * the screen's width or height.
 */
public class Density {
    private static final float DESIGN_WIDTH = 360;
    private static final float DESIGN_HEIGHT = 640;

    public static void setOrientation(Activity activity, String orientation) {
        DisplayMetrics appMetrics = activity.getApplication().getResources().getDisplayMetrics();
        float density = "height".equals(orientation)
                ? appMetrics.heightPixels / DESIGN_HEIGHT
                : appMetrics.widthPixels / DESIGN_WIDTH;
        float scaledDensity = density * (appMetrics.scaledDensity / appMetrics.density);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = (int) (160 * density);
    }
}
