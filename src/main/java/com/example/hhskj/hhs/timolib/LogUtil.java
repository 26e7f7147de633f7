/*
 * Writes error-level messages and throwables to Logcat under the tag "hhs". String.valueOf turns a
 * null message into "null", so Log.e always gets text.
 */
package com.example.hhskj.hhs.timolib;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "hhs";
    private static LogUtil instance;

    public static LogUtil getInstance() {
        if (instance == null) {
            instance = new LogUtil();
        }
        return instance;
    }

    public void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public void printErrorMessage(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
