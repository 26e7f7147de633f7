/*
 * The Builder collects a message and a cancelable flag, and create builds a new dialog from
 * dialog_loading with them. The caller then shows it.
 */
package com.example.hhskj.hhs.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.example.hhskj.hhs.R;

/**
 * A dialog with a spinner and a message, made by its Builder.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * Dialogs are cancelable unless setCancelable(false) is called.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Each call makes a separate dialog, so one Builder can create several.
         */
        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            dialog.setContentView(R.layout.dialog_loading);
            ((TextView) dialog.findViewById(R.id.loading_message)).setText(message);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
