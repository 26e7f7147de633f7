package com.example.hhskj.hhs;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application Context for AppInfo, BaseTools and SPUtils.
 */
public class HhsApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
