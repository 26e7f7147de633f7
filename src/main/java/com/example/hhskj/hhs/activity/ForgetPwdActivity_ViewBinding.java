/*
 * Binds ForgetPwdActivity's views in ButterKnife's generated form. The constructor finds each view
 * by id under the source view, casts it into the matching field of the activity, and on four of
 * them attaches a debouncing click listener that forwards to onViewClicked. The four View fields
 * keep those clickable views so unbind can remove their listeners. unbind runs once, after
 * construction, and clears both the activity's fields and the listeners.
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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses null to detect a repeated call.
   */
  private ForgetPwdActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the other three View fields serve
   * the same purpose.
   */
  private View view2131689690;

  private View view2131689718;

  private View view2131689719;

  private View view2131689716;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Without an explicit root, lookups search the window's decor view, so this form works only
    // after the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.img_login_back, "field 'mImgLoginBack' and method 'onViewClicked'");
    target.mImgLoginBack = Utils.castView(view, R.id.img_login_back, "field 'mImgLoginBack'", ImageView.class);
    view2131689690 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the next
    // main-thread post, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click method are looked up and cast in a single step.
    target.mRegisterEdtPhone = Utils.findRequiredViewAsType(source, R.id.register_edt_phone, "field 'mRegisterEdtPhone'", EditText.class);
    target.mRegisterEdtYzm = Utils.findRequiredViewAsType(source, R.id.register_edt_yzm, "field 'mRegisterEdtYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_btn_get_yzm, "field 'mRegisterBtnGetYzm' and method 'onViewClicked'");
    target.mRegisterBtnGetYzm = Utils.castView(view, R.id.register_btn_get_yzm, "field 'mRegisterBtnGetYzm'", Button.class);
    view2131689718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn_sure, "field 'mRegisterBtnSure' and method 'onViewClicked'");
    target.mRegisterBtnSure = Utils.castView(view, R.id.register_btn_sure, "field 'mRegisterBtnSure'", Button.class);
    view2131689719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgForgetTouxiang = Utils.findRequiredViewAsType(source, R.id.img_forget_touxiang, "field 'mImgForgetTouxiang'", ImageView.class);
    target.mIconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'mIconBack'", ImageView.class);
    target.mImgRegisterTouxiang = Utils.findRequiredViewAsType(source, R.id.img_register_touxiang, "field 'mImgRegisterTouxiang'", ImageView.class);
    target.mRegisterEdtTuyzm = Utils.findRequiredViewAsType(source, R.id.register_edt_tuyzm, "field 'mRegisterEdtTuyzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_btn_get_tuyzm, "field 'mRegisterBtnGetTuyzm' and method 'onViewClicked'");
    target.mRegisterBtnGetTuyzm = Utils.castView(view, R.id.register_btn_get_tuyzm, "field 'mRegisterBtnGetTuyzm'", ImageView.class);
    view2131689716 = view;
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
    ForgetPwdActivity target = this.target;
    // A second call fails here instead of working on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer holds the activity
    // afterwards.
    this.target = null;

    target.mImgLoginBack = null;
    target.mRegisterEdtPhone = null;
    target.mRegisterEdtYzm = null;
    target.mRegisterBtnGetYzm = null;
    target.mRegisterBtnSure = null;
    target.mImgForgetTouxiang = null;
    target.mIconBack = null;
    target.mImgRegisterTouxiang = null;
    target.mRegisterEdtTuyzm = null;
    target.mRegisterBtnGetTuyzm = null;

    // Listeners are removed so these views no longer call back into the activity through this
    // binding.
    view2131689690.setOnClickListener(null);
    view2131689690 = null;
    view2131689718.setOnClickListener(null);
    view2131689718 = null;
    view2131689719.setOnClickListener(null);
    view2131689719 = null;
    view2131689716.setOnClickListener(null);
    view2131689716 = null;
  }
}
