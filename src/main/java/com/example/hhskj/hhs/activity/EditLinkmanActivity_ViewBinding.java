/*
 * Connects EditLinkmanActivity to its layout: the constructor looks up each annotated view by id,
 * stores it in the activity's field, and attaches click listeners that forward to onViewClicked.
 * unbind reverses both. Lookups go through Utils.findRequiredView and its typed variants, which
 * throw when an id is missing or the view has the wrong type, so the layout must contain every
 * listed id.
 */
package com.example.hhskj.hhs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hhskj.hhs.R;
import com.example.hhskj.hhs.view.ClearEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditLinkmanActivity_ViewBinding implements Unbinder {
  private EditLinkmanActivity target;

  /**
   * The clickable views are held here so unbind can remove their listeners.
   */
  private View view2131689672;

  private View view2131689673;

  /**
   * add_phone has no field in the activity, so this is the only reference to it that unbind can
   * reach.
   */
  private View view2131689677;

  @UiThread
  public EditLinkmanActivity_ViewBinding(EditLinkmanActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditLinkmanActivity_ViewBinding(final EditLinkmanActivity target, View source) {
    this.target = target;

    View view;
    target.mIconPhoto = Utils.findRequiredViewAsType(source, R.id.icon_photo, "field 'mIconPhoto'", CircleImageView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", ClearEditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
    target.mEtProfession = Utils.findRequiredViewAsType(source, R.id.et_profession, "field 'mEtProfession'", ClearEditText.class);
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mEtCompany'", ClearEditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", ClearEditText.class);
    target.mEtWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'mEtWechat'", ClearEditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", ClearEditText.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", ClearEditText.class);
    // The view is found untyped first and then cast, so one lookup serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.edit_btn_add_cancel, "field 'mEditBtnAddCancel' and method 'onViewClicked'");
    target.mEditBtnAddCancel = Utils.castView(view, R.id.edit_btn_add_cancel, "field 'mEditBtnAddCancel'", Button.class);
    view2131689672 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_btn_add_sure, "field 'mEditBtnAddSure' and method 'onViewClicked'");
    target.mEditBtnAddSure = Utils.castView(view, R.id.edit_btn_add_sure, "field 'mEditBtnAddSure'", Button.class);
    view2131689673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // add_phone is bound only for its click; no field receives it.
    view = Utils.findRequiredView(source, R.id.add_phone, "method 'onViewClicked'");
    view2131689677 = view;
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
    EditLinkmanActivity target = this.target;
    // A second unbind fails rather than passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.mEditBtnAddCancel = null;
    target.mEditBtnAddSure = null;

    // Detaching the listeners drops the anonymous classes that hold a reference to the activity.
    view2131689672.setOnClickListener(null);
    view2131689672 = null;
    view2131689673.setOnClickListener(null);
    view2131689673 = null;
    view2131689677.setOnClickListener(null);
    view2131689677 = null;
  }
}
