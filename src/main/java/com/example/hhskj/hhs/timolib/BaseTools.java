package com.example.hhskj.hhs.timolib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.hhskj.hhs.HhsApplication;

/**
 * Toasts, text and view helpers.
 */
public class BaseTools {
    private static BaseTools instance;

    public static BaseTools getInstance() {
        if (instance == null) {
            instance = new BaseTools();
        }
        return instance;
    }

    public void showToast(String msg) {
        Toast.makeText(HhsApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String msg) {
        Toast.makeText(HhsApplication.getContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows text in view, a null text as empty; a null view is left alone.
     */
    public void setText(String text, TextView view) {
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
    }

    /**
     * True for null, empty or blank text.
     */
    public boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    public View getView(Context context, ViewGroup root, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, root, false);
    }
}
