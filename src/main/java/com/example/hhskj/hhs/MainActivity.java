package com.example.hhskj.hhs;

import android.widget.RadioGroup;

import com.example.hhskj.hhs.base.BaseManagerActivity;
import com.example.hhskj.hhs.fragment.FragmentMy;
import com.example.hhskj.hhs.fragment.FragmentSocial;
import com.example.hhskj.hhs.utils.Density;

/**
 * The two tabs: 人脉 (FragmentSocial) and 我的 (FragmentMy).
 */
public class MainActivity extends BaseManagerActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initInjectorDagger() {

    }

    @Override
    protected void initViews() {
        if (getFragmentManager().findFragmentById(R.id.main_content) == null) {
            getFragmentManager().beginTransaction().replace(R.id.main_content, new FragmentSocial()).commit();
        }
        ((RadioGroup) findViewById(R.id.main_tabs)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                getFragmentManager().beginTransaction()
                        .replace(R.id.main_content, checkedId == R.id.tab_my ? new FragmentMy() : new FragmentSocial())
                        .commit();
            }
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void setOrientation() {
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
    public boolean isMain() {
        return true;
    }

    @Override
    public void update(Object obj, String tag) {

    }
}
