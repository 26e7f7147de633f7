/*
 * Connects SocialLinkmanActivity's fields and clicks to its views. The constructor looks up each
 * view by id under a root view and stores it in the matching activity field. It then attaches
 * debouncing click listeners that forward taps to onViewClicked. unbind reverses all of this and
 * may be called only once.
 */
package com.example.hhskj.hhs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hhskj.hhs.R;
import com.example.hhskj.hhs.view.ClearEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class SocialLinkmanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private SocialLinkmanActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View addPhoneView;
  private View btCancelView;
  private View btConfirmView;

  @UiThread
  public SocialLinkmanActivity_ViewBinding(SocialLinkmanActivity target) {
    // Uses the window's decor view as the root, so an id can be found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialLinkmanActivity_ViewBinding(final SocialLinkmanActivity target, View source) {
    this.target = target;

    View view;
    // A lookup throws if the id is absent or the view has another type. The quoted string names
    // the field in that error message.
    target.mIconPhoto = Utils.findRequiredViewAsType(source, R.id.icon_photo, "field 'mIconPhoto'", CircleImageView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", ClearEditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
    target.mEtProfession = Utils.findRequiredViewAsType(source, R.id.et_profession, "field 'mEtProfession'", ClearEditText.class);
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mEtCompany'", ClearEditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", ClearEditText.class);
    target.mEtWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'mEtWechat'", ClearEditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", ClearEditText.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.add_phone, "method 'onViewClicked'");
    addPhoneView = view;
    // The debouncing listener ignores a click that arrives while a previous one is still being
    // handled, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    btConfirmView = view;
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
    SocialLinkmanActivity target = this.target;
    // A second call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call sees the bindings as gone.
    this.target = null;

    target.mIconPhoto = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtProfession = null;
    target.mEtCompany = null;
    target.mEtAddress = null;
    target.mEtWechat = null;
    target.mEtEmail = null;
    target.mEtRemark = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    addPhoneView.setOnClickListener(null);
    addPhoneView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
