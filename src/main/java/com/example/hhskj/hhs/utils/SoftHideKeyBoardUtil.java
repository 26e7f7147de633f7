/*
 * Attaches a layout listener to the first child of the content frame and sets that child's height
 * to the visible window height whenever that height changes.
 */
package com.example.hhskj.hhs.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Shrinks the activity's content to the part of the window the soft keyboard leaves visible.
 */
public class SoftHideKeyBoardUtil {
    private final View content;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout frame = activity.findViewById(android.R.id.content);
        // Must run after setContentView, since the first child of the content frame is the
        // inflated layout.
        content = frame.getChildAt(0);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                content.getWindowVisibleDisplayFrame(rect);
                // Example: a visible frame from 72 to 1200 gives 1128 pixels.
                int usableHeight = rect.bottom - rect.top;
                // Skipping unchanged heights stops requestLayout from triggering this listener
                // again in a loop.
                if (usableHeight > 0 && usableHeight != usableHeightPrevious) {
                    ViewGroup.LayoutParams params = content.getLayoutParams();
                    params.height = usableHeight;
                    content.requestLayout();
                    usableHeightPrevious = usableHeight;
                }
            }
        });
    }
}
