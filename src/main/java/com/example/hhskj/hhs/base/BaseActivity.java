/*
 * Runs each screen's setup steps in a fixed order from onCreate. It also watches window layout and
 * reports the soft keyboard opening and closing through onKeyBoardShow and onKeyBoardHide.
 * Subclasses supply the layout id and the steps. The start helpers open another screen with an
 * optional Serializable under the "params" key, with or without finishing this one.
 */
package com.example.hhskj.hhs.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.ButterKnife;

import java.io.Serializable;

/**
 * Template every screen fills: orientation, content view, view binding, then the init steps.
 */
public abstract class BaseActivity extends Activity {
    protected Activity mActivity;
    /**
     * The last reported keyboard state. It starts false, so a first layout with no keyboard
     * triggers no callback.
     */
    private boolean mKeyBoardShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setOrientation();
        setContentView(attachLayoutRes());
        // Binding must follow setContentView so the views it looks up exist, and it comes before
        // the init steps so they can use the bound fields.
        ButterKnife.bind(this);
        initInjectorDagger();
        initViews();
        initEvents();
        updateViews(false);
        final View root = getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                // Treats the keyboard as open when more than a quarter of the root's height lies
                // below the visible frame. With height 1920 and rect.bottom 1100, 820 > 480, so it
                // counts as shown. With rect.bottom 1920 the gap is 0, so it counts as hidden.
                boolean shown = root.getHeight() - rect.bottom > root.getHeight() / 4;
                if (shown != mKeyBoardShown) {
                    mKeyBoardShown = shown;
                    if (shown) {
                        onKeyBoardShow();
                    } else {
                        onKeyBoardHide();
                    }
                }
            }
        });
    }

    protected abstract int attachLayoutRes();

    protected abstract void initInjectorDagger();

    protected abstract void initViews();

    protected abstract void initEvents();

    protected abstract void updateViews(boolean isRefresh);

    public abstract void setOrientation();

    protected abstract void onKeyBoardShow();

    protected abstract void onKeyBoardHide();

    public abstract boolean isMain();

    public void startActivityNoFinish(Class<?> clazz) {
        startActivityNoFinish(clazz, null);
    }

    /**
     * Opens clazz with params sent as the "params" extra, keeping this screen.
     */
    public void startActivityNoFinish(Class<?> clazz, Serializable params) {
        Intent intent = new Intent(this, clazz);
        if (params != null) {
            intent.putExtra("params", params);
        }
        startActivity(intent);
    }

    public void startActivityAndFinish(Class<?> clazz) {
        startActivityAndFinish(clazz, null);
    }

    public void startActivityAndFinish(Class<?> clazz, Serializable params) {
        startActivityNoFinish(clazz, params);
        finish();
    }
}
