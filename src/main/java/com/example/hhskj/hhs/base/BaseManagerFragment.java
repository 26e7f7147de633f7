/*
 * Keeps a fragment registered with AppManager from onCreate to onDestroy. It lets the fragment
 * open screens, passing an optional Serializable under the same "params" key BaseActivity uses.
 */
package com.example.hhskj.hhs.base;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.example.hhskj.hhs.timolib.AppManager;

import java.io.Serializable;

/**
 * A tab that hears AppManager's updates while it exists.
 */
public abstract class BaseManagerFragment extends Fragment implements AppManager.UpdateListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate, unlike BaseManagerActivity, which registers first.
        AppManager.getInstance().addListener(this);
    }

    @Override
    public void onDestroy() {
        AppManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    protected abstract int attachLayoutRes();

    protected abstract void initInjectorDagger();

    protected abstract void initViews();

    public abstract void onBackPressed();

    public void startActivityNoFinish(Class<?> clazz) {
        startActivityNoFinish(clazz, null);
    }

    public void startActivityNoFinish(Class<?> clazz, Serializable params) {
        // getActivity() supplies the Intent's context, so this needs the fragment attached to an
        // activity.
        Intent intent = new Intent(getActivity(), clazz);
        if (params != null) {
            intent.putExtra("params", params);
        }
        startActivity(intent);
    }
}
