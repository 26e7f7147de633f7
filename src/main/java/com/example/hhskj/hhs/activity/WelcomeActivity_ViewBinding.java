/*
 * Binds WelcomeActivity's pager, dot indicators and three buttons (register, login and
 * btn_tiaoguo), and routes the buttons' clicks to onViewClicked. The pager, the two layouts and
 * the light-dots image are bound without listeners. Each button is stored in the activity and also
 * in a private field, which unbind uses to remove its listener.
 */
package com.example.hhskj.hhs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hhskj.hhs.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  /**
   * Only buttons have entries here; the views without clicks need no listener removed.
   */
  private View btRegisterView;
  private View loginView;
  private View btnTiaoguoView;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Searches the decor view, so it only works after setContentView, which BaseActivity calls
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what a missing-view or wrong-type exception names. It identifies
    // mInViewpager if R.id.in_viewpager is absent or is not a ViewPager.
    target.mInViewpager = Utils.findRequiredViewAsType(source, R.id.in_viewpager, "field 'mInViewpager'", ViewPager.class);
    target.mInLl = Utils.findRequiredViewAsType(source, R.id.in_ll, "field 'mInLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_register, "field 'mBtRegister' and method 'onViewClicked'");
    target.mBtRegister = Utils.castView(view, R.id.bt_register, "field 'mBtRegister'", Button.class);
    btRegisterView = view;
    // doClick runs only for the first click until the main thread re-enables the listener, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvLightDots = Utils.findRequiredViewAsType(source, R.id.iv_light_dots, "field 'mIvLightDots'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onViewClicked'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlDots = Utils.findRequiredViewAsType(source, R.id.rl_dots, "field 'mRlDots'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_tiaoguo, "field 'mBtnTiaoguo' and method 'onViewClicked'");
    target.mBtnTiaoguo = Utils.castView(view, R.id.btn_tiaoguo, "field 'mBtnTiaoguo'", Button.class);
    btnTiaoguoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // Guards against a second unbind, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInViewpager = null;
    target.mInLl = null;
    target.mBtRegister = null;
    target.mIvLightDots = null;
    target.mLogin = null;
    target.mRlDots = null;
    target.mBtnTiaoguo = null;

    btRegisterView.setOnClickListener(null);
    btRegisterView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    btnTiaoguoView.setOnClickListener(null);
    btnTiaoguoView = null;
  }
}
