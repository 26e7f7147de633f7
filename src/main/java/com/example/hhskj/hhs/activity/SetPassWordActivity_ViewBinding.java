/*
 * Binds SetPassWordActivity's back icon, its two password EditTexts and its confirm button, and
 * sends a click on any of these four to the activity's single onViewClicked. Each view is looked
 * up once in the constructor and cast to its widget type. It is then stored both in the activity
 * field and in a private view field. unbind uses the private copies to detach the listeners after
 * nulling the activity fields.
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

public class SetPassWordActivity_ViewBinding implements Unbinder {
  private SetPassWordActivity target;

  /**
   * Each of these four fields pairs with one listener set below and is cleared in unbind.
   */
  private View imgResetPwdBackView;
  private View resetEdtPwdView;
  private View resetAginEdtPwdView;
  private View resetBtnSureView;

  @UiThread
  public SetPassWordActivity_ViewBinding(SetPassWordActivity target) {
    // Delegates with the decor view, so lookups search the whole window, not just the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPassWordActivity_ViewBinding(final SetPassWordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_resetPwd_back, "field 'mImgResetPwdBack' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view under this id is not an ImageView, naming
    // the field in the message.
    target.mImgResetPwdBack = Utils.castView(view, R.id.img_resetPwd_back, "field 'mImgResetPwdBack'", ImageView.class);
    imgResetPwdBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_edt_pwd, "field 'mResetEdtPwd' and method 'onViewClicked'");
    // Both password EditTexts get click listeners as well as being bound, so onViewClicked also
    // receives taps on them.
    target.mResetEdtPwd = Utils.castView(view, R.id.reset_edt_pwd, "field 'mResetEdtPwd'", EditText.class);
    resetEdtPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_agin_edt_pwd, "field 'mResetAginEdtPwd' and method 'onViewClicked'");
    target.mResetAginEdtPwd = Utils.castView(view, R.id.reset_agin_edt_pwd, "field 'mResetAginEdtPwd'", EditText.class);
    resetAginEdtPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_btn_sure, "field 'mResetBtnSure' and method 'onViewClicked'");
    target.mResetBtnSure = Utils.castView(view, R.id.reset_btn_sure, "field 'mResetBtnSure'", Button.class);
    resetBtnSureView = view;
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
    SetPassWordActivity target = this.target;
    // Copying target into a local and nulling the field first means a repeat unbind throws rather
    // than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgResetPwdBack = null;
    target.mResetEdtPwd = null;
    target.mResetAginEdtPwd = null;
    target.mResetBtnSure = null;

    // Removing the listener drops the anonymous class that captures the activity, so the view no
    // longer refers to it.
    imgResetPwdBackView.setOnClickListener(null);
    imgResetPwdBackView = null;
    resetEdtPwdView.setOnClickListener(null);
    resetEdtPwdView = null;
    resetAginEdtPwdView.setOnClickListener(null);
    resetAginEdtPwdView = null;
    resetBtnSureView.setOnClickListener(null);
    resetBtnSureView = null;
  }
}
