package com.example.hhskj.hhs.view.viewpagerstyle;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shows the page in the middle at full size and shrinks the pages beside it.
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.min(Math.abs(position), 1));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
