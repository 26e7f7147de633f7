/*
 * Disables the button and shows the whole seconds left on each tick. When the count ends, it
 * re-enables the button and restores the get-code text. start() must be called to begin.
 */
package com.example.hhskj.hhs.utils;

import android.os.CountDownTimer;
import android.widget.Button;

import com.example.hhskj.hhs.R;

/**
 * Counts down on the SMS code button, which stays disabled until the count ends.
 */
public class TimeCount extends CountDownTimer {
    private final Button button;

    public TimeCount(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division truncates, so 59500 ms left shows 59.
        button.setText(button.getContext().getString(R.string.count_down, millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(R.string.get_code);
    }
}
