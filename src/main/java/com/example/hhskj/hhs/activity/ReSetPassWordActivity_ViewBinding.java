/*
 * Connects ReSetPassWordActivity's fields to views found by id under a source view, and routes
 * clicks on the confirm button and back icon to its onViewClicked. unbind() reverses this by
 * clearing the fields and both click listeners, and it may run only once per binding.
 */
package com.example.hhskj.hhs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hhskj.hhs.R;

public class ReSetPassWordActivity_ViewBinding implements Unbinder {
  private ReSetPassWordActivity target;

  /**
   * Confirm button, kept so unbind can detach its listener.
   */
  private View view2131689730;

  /**
   * Back icon, kept for the same reason.
   */
  private View view2131689727;

  @UiThread
  public ReSetPassWordActivity_ViewBinding(ReSetPassWordActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReSetPassWordActivity_ViewBinding(final ReSetPassWordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in the message, if the
    // id is missing or the view has another type.
    target.mResetEdtPwd = Utils.findRequiredViewAsType(source, R.id.reset_edt_pwd, "field 'mResetEdtPwd'", EditText.class);
    target.mResetAginEdtPwd = Utils.findRequiredViewAsType(source, R.id.reset_agin_edt_pwd, "field 'mResetAginEdtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset_btn_sure, "field 'mResetBtnSure' and method 'onViewClicked'");
    target.mResetBtnSure = Utils.castView(view, R.id.reset_btn_sure, "field 'mResetBtnSure'", Button.class);
    view2131689730 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has finished handling
    // the first, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_resetPwd_back, "field 'mImgResetPwdBack' and method 'onViewClicked'");
    target.mImgResetPwdBack = Utils.castView(view, R.id.img_resetPwd_back, "field 'mImgResetPwdBack'", ImageView.class);
    view2131689727 = view;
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
    ReSetPassWordActivity target = this.target;
    // A second unbind fails fast because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResetEdtPwd = null;
    target.mResetAginEdtPwd = null;
    target.mResetBtnSure = null;
    target.mImgResetPwdBack = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // click classes.
    view2131689730.setOnClickListener(null);
    view2131689730 = null;
    view2131689727.setOnClickListener(null);
    view2131689727 = null;
  }
}
