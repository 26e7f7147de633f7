/*
 * Connects RegsterActivity's ten view fields to their views by id and routes clicks on four of
 * them, the send, confirm, back and picture views, to onViewClicked. The constructor fills the
 * target's fields and keeps each clickable view so that unbind can later detach its listener.
 * unbind nulls every field and listener and can run only once.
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

public class RegsterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private RegsterActivity target;

  private View registerBtnGetYzmView;
  private View registerBtnSureView;
  private View iconBackView;
  private View registerBtnGetTuyzmView;

  @UiThread
  public RegsterActivity_ViewBinding(RegsterActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegsterActivity_ViewBinding(final RegsterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing from the
    // layout or has the wrong view type.
    target.mImgLoginBack = Utils.findRequiredViewAsType(source, R.id.img_login_back, "field 'mImgLoginBack'", ImageView.class);
    target.mImgRegisterTouxiang = Utils.findRequiredViewAsType(source, R.id.img_register_touxiang, "field 'mImgRegisterTouxiang'", ImageView.class);
    target.mRegisterEdtPhone = Utils.findRequiredViewAsType(source, R.id.register_edt_phone, "field 'mRegisterEdtPhone'", EditText.class);
    target.mRegisterEdtYzm = Utils.findRequiredViewAsType(source, R.id.register_edt_yzm, "field 'mRegisterEdtYzm'", EditText.class);
    // A clickable view is looked up once, cast for the field and stored in a member so unbind can
    // remove its listener.
    View view = Utils.findRequiredView(source, R.id.register_btn_get_yzm, "field 'mRegisterBtnGetYzm' and method 'onViewClicked'");
    target.mRegisterBtnGetYzm = Utils.castView(view, R.id.register_btn_get_yzm, "field 'mRegisterBtnGetYzm'", Button.class);
    registerBtnGetYzmView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding the view to
    // onViewClicked, which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn_sure, "field 'mRegisterBtnSure' and method 'onViewClicked'");
    target.mRegisterBtnSure = Utils.castView(view, R.id.register_btn_sure, "field 'mRegisterBtnSure'", Button.class);
    registerBtnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgForgetTouxiang = Utils.findRequiredViewAsType(source, R.id.img_forget_touxiang, "field 'mImgForgetTouxiang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'mIconBack' and method 'onViewClicked'");
    target.mIconBack = Utils.castView(view, R.id.icon_back, "field 'mIconBack'", ImageView.class);
    iconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRegisterEdtTuyzm = Utils.findRequiredViewAsType(source, R.id.register_edt_tuyzm, "field 'mRegisterEdtTuyzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_btn_get_tuyzm, "field 'mRegisterBtnGetTuyzm' and method 'onViewClicked'");
    target.mRegisterBtnGetTuyzm = Utils.castView(view, R.id.register_btn_get_tuyzm, "field 'mRegisterBtnGetTuyzm'", ImageView.class);
    registerBtnGetTuyzmView = view;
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
    RegsterActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so no later unbind can reach them.
    this.target = null;

    target.mImgLoginBack = null;
    target.mImgRegisterTouxiang = null;
    target.mRegisterEdtPhone = null;
    target.mRegisterEdtYzm = null;
    target.mRegisterBtnGetYzm = null;
    target.mRegisterBtnSure = null;
    target.mImgForgetTouxiang = null;
    target.mIconBack = null;
    target.mRegisterEdtTuyzm = null;
    target.mRegisterBtnGetTuyzm = null;

    // Detaching the listeners drops the references their anonymous classes hold to the activity.
    registerBtnGetYzmView.setOnClickListener(null);
    registerBtnGetYzmView = null;
    registerBtnSureView.setOnClickListener(null);
    registerBtnSureView = null;
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    registerBtnGetTuyzmView.setOnClickListener(null);
    registerBtnGetTuyzmView = null;
  }
}
