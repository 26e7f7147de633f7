/*
 * Keeps the screen registered with AppManager from onCreate to onDestroy, and opens the dialer or
 * messaging app for a number.
 */
package com.example.hhskj.hhs.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.example.hhskj.hhs.timolib.AppManager;

/**
 * A screen that hears AppManager's updates while it exists, and can call or text a number.
 */
public abstract class BaseManagerActivity extends BaseActivity implements AppManager.UpdateListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Added before super.onCreate, ahead of the subclass's init steps.
        AppManager.getInstance().addListener(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    public void callPhone(String tel) {
        // ACTION_DIAL only fills the number into the dialer; the user still places the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }

    public void sendSms(String tel) {
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + tel)));
    }
}
