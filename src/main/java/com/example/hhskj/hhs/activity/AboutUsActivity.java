/*
 * Shows a static about screen. The back icon finishes the activity, and a tap on the picture is
 * consumed with no effect.
 */
package com.example.hhskj.hhs.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hhskj.hhs.R;
import com.example.hhskj.hhs.base.BaseManagerActivity;
import com.example.hhskj.hhs.utils.Density;
import com.example.hhskj.hhs.utils.SoftHideKeyBoardUtil;

/**
 * 关于界面
 */

public class AboutUsActivity extends BaseManagerActivity {

    @BindView(R.id.about_icon_back)
    ImageView mAboutIconBack;
    @BindView(R.id.img_abot)
    ImageView mImgAbot;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_baout_us;
    }

    @Override
    protected void initInjectorDagger() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public boolean isMain() {
        return false;
    }

    @Override
    public void setOrientation() {

        // Calls Density.setOrientation with "height" and then "width", the same pair the other
        // screens in this package use.
        Density.setOrientation(mActivity, "height");
        Density.setOrientation(mActivity, "width");
    }


    @Override
    protected void onKeyBoardShow() {

    }

    @Override
    protected void onKeyBoardHide() {

    }


    @Override
    public void update(Object obj, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the annotated view fields only here, after super.onCreate, so they are
        // null before this line.
        ButterKnife.bind(this);
        // Hands the activity to SoftHideKeyBoardUtil once the views are bound.
        SoftHideKeyBoardUtil.assistActivity(this);
    }

    @OnClick({R.id.about_icon_back, R.id.img_abot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_icon_back:
            finish();
                break;
            // Taps on the image reach this case and do nothing.
            case R.id.img_abot:
                break;
        }
    }
}
