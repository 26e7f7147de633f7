/*
 * Shows a confirm/cancel AlertDialog and passes each button tap to a DialogListener.
 */
package com.example.hhskj.hhs.timolib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.example.hhskj.hhs.R;
import com.example.hhskj.hhs.timolib.listener.DialogListener;

public class DialogUtils {
    private static DialogUtils instance;

    public static DialogUtils getInstance() {
        if (instance == null) {
            instance = new DialogUtils();
        }
        return instance;
    }

    /**
     * Asks message with confirm and cancel buttons.
     */
    public void showTwoChoiceDialog(Activity activity, String message, final DialogListener listener) {
        // The dialog is shown at once, and each button dismisses it after its callback runs.
        // Closing it with back or an outside touch calls neither confirm nor cancel. listener must
        // be non-null, or a tap throws.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.confirm();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.cancel();
                    }
                })
                .show();
    }
}
