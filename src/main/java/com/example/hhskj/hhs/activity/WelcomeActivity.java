/*
 * Shows a four-page swipe guide with a row of dots and a highlight dot that slides to follow the
 * current page. onCreate checks AppInfo's first-launch flag, builds the page views in initData,
 * hands them to the pager adapter, adds the dots, then wires the tracking listeners. That order
 * matters: the adapter needs mViewList, and the layout listener in moveDots reads dots that
 * addDots has already put into mInLl. The last page reveals register and login, the skip button
 * stores the flag and opens MainActivity, and a login_status_changed update closes the screen.
 */
package com.example.hhskj.hhs.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.hhskj.hhs.MainActivity;
import com.example.hhskj.hhs.R;
import com.example.hhskj.hhs.adapter.ViewPagerAdatper;
import com.example.hhskj.hhs.base.BaseManagerActivity;
import com.example.hhskj.hhs.timolib.AppInfo;
import com.example.hhskj.hhs.utils.Density;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseManagerActivity {


    @BindView(R.id.in_viewpager)
    ViewPager mInViewpager;
    @BindView(R.id.in_ll)
    LinearLayout mInLl;

    @BindView(R.id.bt_register)
    Button mBtRegister;
    @BindView(R.id.iv_light_dots)
    ImageView mIvLightDots;

    @BindView(R.id.login)
    Button mLogin;
    @BindView(R.id.rl_dots)
    RelativeLayout mRlDots;
    @BindView(R.id.btn_tiaoguo)
    Button mBtnTiaoguo;
    /**
     * These four dots are created in code by addDots, not bound from the layout, and their order
     * in mInLl matches page indices 0 to 3.
     */
    private  ImageView mOne_dot;
    private  ImageView mTwo_dot;
    private  ImageView mThree_dot;
    private  ImageView mFour_dot;

    /**
     * Inflated page views in page order, so index i is the page that dot i selects.
     */
    private List<View> mViewList;
    /**
     * Pixel gap between the left edges of neighbouring dots, measured after layout. It stays 0
     * until the first layout pass, so the highlight dot cannot move before then.
     */
    private int mDistance;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_welcome;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When isFirst() is false the user is sent on to MainActivity, and the setup lines below
        // still run on this instance.
        if (!AppInfo.getInstance().isFirst()) {
            startActivityAndFinish(MainActivity.class);
        }
        initData();
        mInViewpager.setAdapter(new ViewPagerAdatper(mViewList));
        addDots();
        moveDots();

    }

    @Override
    public boolean isMain() {
        return false;
    }


    /**
     * 使小白点动起来
     */
    private void moveDots() {
        mIvLightDots.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Dot 1's left edge minus dot 0's is one dot width plus the 50 px right margin
                // from addDots, so a 20 px dot gives 70. This needs at least two dots in mInLl,
                // and it runs again on every global layout pass.
                mDistance = mInLl.getChildAt(1).getLeft() - mInLl.getChildAt(0).getLeft();
                mIvLightDots.getViewTreeObserver();
            }
        });
        //为viewPager添加onPageChangeListener监听器
        mInViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //动态的获取小白点的左边距值
                float leftMargin = mDistance * (position + positionOffset);
                // Scaling by position plus offset slides the dot smoothly: with mDistance 70,
                // halfway from page 1 to page 2 (position 1, offset 0.5) gives 105 px. The cast
                // holds only while the highlight dot sits in a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvLightDots.getLayoutParams();
                layoutParams.leftMargin = (int) leftMargin;
                mIvLightDots.setLayoutParams(layoutParams);
                // Index 3 is the last of the four pages, so reaching it shows register and login.
                // Any other position hides them again, and the visibility check limits the hide to
                // when they are shown.
                if (position == 3) {
                    mBtRegister.setVisibility(View.VISIBLE);
                    mLogin.setVisibility(View.VISIBLE);
                }
                if (position != 3 && mBtRegister.getVisibility() == View.VISIBLE) {
                    mBtRegister.setVisibility(View.GONE);
                    mLogin.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // A settled page has no offset, so the margin snaps to an exact multiple: page 3
                // with mDistance 70 gives 210.
                float leftMargin = mDistance * position;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvLightDots.getLayoutParams();
                layoutParams.leftMargin = (int) leftMargin;
                mIvLightDots.setLayoutParams(layoutParams);
                if (position == 3) {
                    mBtRegister.setVisibility(View.VISIBLE);
                    mLogin.setVisibility(View.VISIBLE);

                }
                if (position != 3 && mBtRegister.getVisibility() == View.VISIBLE) {
                    mBtRegister.setVisibility(View.GONE);
                    mLogin.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void addDots() {
        mOne_dot = new ImageView(this);
        mOne_dot.setImageResource(R.drawable.initviewpagertag);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // All four dots share this one params object, so each gets the same 50 px right margin,
        // and that margin is part of the gap mDistance measures.
        layoutParams.setMargins(0, 0, 50, 0);
        mInLl.addView(mOne_dot,layoutParams);

        /**
         * 第二个点
         */
        mTwo_dot = new ImageView(this);
        mTwo_dot.setImageResource(R.drawable.initviewpagertag);
        mInLl.addView(mTwo_dot,layoutParams);

        /**
         * 第三个点
         */
        mThree_dot = new ImageView(this);
        mThree_dot.setImageResource(R.drawable.initviewpagertag);
        mInLl.addView(mThree_dot,layoutParams);

        /***
         * 第四个点
         */
        mFour_dot = new ImageView(this);
        mFour_dot.setImageResource(R.drawable.initviewpagertag);
        mInLl.addView(mFour_dot,layoutParams);

        /**
         * 点单击事件
         */
        setClickListener();


    }


    /**
     * Each dot moves the pager to the page with its own index, and the pager's page-change
     * listener then moves the highlight.
     */
    private void setClickListener() {
        mOne_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInViewpager.setCurrentItem(0);
            }
        });
        mTwo_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInViewpager.setCurrentItem(1);
            }
        });
        mThree_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInViewpager.setCurrentItem(2);
            }
        });
        mFour_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInViewpager.setCurrentItem(3);
            }
        });
    }

    private void initData() {
        mViewList = new ArrayList<>();
        getLayoutInflater();
        LayoutInflater lf = LayoutInflater.from(this);
        // Inflating against a throwaway LinearLayout with attachToRoot false resolves each page
        // root's layout attributes but leaves the view unattached, ready for the pager adapter.
        View view1 = lf.inflate(R.layout.we_indicator1, new LinearLayout(this), false);
        View view2 = lf.inflate(R.layout.we_indicator2, new LinearLayout(this), false);
        View view3 = lf.inflate(R.layout.we_indicator3, new LinearLayout(this), false);
        View view4 = lf.inflate(R.layout.we_indicator4, new LinearLayout(this), false);
        // The order in which views are added sets the page order, matching dot indices 0 to 3.
        mViewList.add(view1);
        mViewList.add(view2);
        mViewList.add(view3);
        mViewList.add(view4);
    }

    @OnClick({R.id.btn_tiaoguo, R.id.bt_register, R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tiaoguo:
                // Skip stores the first-launch flag through AppInfo before switching to
                // MainActivity.
                AppInfo.getInstance().setFirstFlag();
                startActivityAndFinish(MainActivity.class);
                break;
            // Register and login open through startActivityNoFinish, so this screen can still be
            // closed later by update when login_status_changed arrives.
            case R.id.bt_register:
                //点击注册
                startActivityNoFinish(RegsterActivity.class);
                break;
            case R.id.login:
                //点击登录
                startActivityNoFinish(LoginActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void update(Object obj, String tag) {
        // The constant is on the left so that a null tag falls through without an exception.
        if ("login_status_changed".equals(tag)) {
            finish();
        }
    }
}
