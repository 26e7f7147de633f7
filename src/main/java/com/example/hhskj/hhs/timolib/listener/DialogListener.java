/*
 * Callback pair with one method to confirm and one to cancel.
 */
package com.example.hhskj.hhs.timolib.listener;

public interface DialogListener {
    void confirm();

    void cancel();
}
