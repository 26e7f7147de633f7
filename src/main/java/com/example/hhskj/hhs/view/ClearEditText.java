/*
 * Adds nothing to EditText. Its only constructor takes (Context, AttributeSet), so it is meant to
 * be inflated from a layout.
 */
package com.example.hhskj.hhs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The form fields' EditText.
 */
public class ClearEditText extends EditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
