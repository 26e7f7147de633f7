/*
 * Shows the shared network-error and user-detail-failure messages as short toasts through
 * BaseTools. It reads the text from string resources with the application context, so any screen
 * can call it.
 */
package com.example.hhskj.hhs.timolib;

import com.example.hhskj.hhs.HhsApplication;
import com.example.hhskj.hhs.R;

/**
 * Toasts shared by several screens.
 */
public class CommonMethodUtils {
    private static CommonMethodUtils instance;

    public static CommonMethodUtils getInstance() {
        if (instance == null) {
            instance = new CommonMethodUtils();
        }
        return instance;
    }

    public void showNetErrorToast() {
        BaseTools.getInstance().showToast(HhsApplication.getContext().getString(R.string.net_error));
    }

    public void showGetUserDetailFailed() {
        BaseTools.getInstance().showToast(HhsApplication.getContext().getString(R.string.get_user_detail_failed));
    }
}
