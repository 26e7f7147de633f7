/*
 * Connects EditUserPersonalActivity to its layout. It finds each view id under a root view,
 * assigns the activity's fields, and wires five clickable views to the same onViewClicked method,
 * which tells them apart by id. Required lookups throw if an id is missing or has the wrong type,
 * so the layout must define all fourteen bound ids. unbind clears the fields and detaches the
 * listeners once; calling it again throws.
 */
package com.example.hhskj.hhs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hhskj.hhs.R;
import com.example.hhskj.hhs.view.ClearEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditUserPersonalActivity_ViewBinding implements Unbinder {
  private EditUserPersonalActivity target;

  /**
   * The five clickable views are kept so unbind can detach their listeners: the back icon, the
   * photo icon, add_phone, cancel and confirm.
   */
  private View view2131689622;

  private View view2131689686;

  private View view2131689677;

  private View view2131689689;

  private View view2131689652;

  @UiThread
  public EditUserPersonalActivity_ViewBinding(EditUserPersonalActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserPersonalActivity_ViewBinding(final EditUserPersonalActivity target,
      View source) {
    this.target = target;

    View view;
    // Views that have both a field and a click handler are found untyped, then castView checks the
    // type, so one lookup serves the field and the listener.
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'mIconBack' and method 'onViewClicked'");
    target.mIconBack = Utils.castView(view, R.id.icon_back, "field 'mIconBack'", ImageView.class);
    view2131689622 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // handled, then forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one step.
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mPhoto'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.icon_to_photo, "field 'mIconToPhoto' and method 'onViewClicked'");
    target.mIconToPhoto = Utils.castView(view, R.id.icon_to_photo, "field 'mIconToPhoto'", ImageView.class);
    view2131689686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", ClearEditText.class);
    // phone is bound as a TextView, unlike the ClearEditText fields, and binding fails if the
    // layout uses a type that cannot be cast to it.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_phone, "field 'mAddPhone' and method 'onViewClicked'");
    target.mAddPhone = Utils.castView(view, R.id.add_phone, "field 'mAddPhone'", LinearLayout.class);
    view2131689677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtProfession = Utils.findRequiredViewAsType(source, R.id.et_profession, "field 'mEtProfession'", ClearEditText.class);
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mEtCompany'", ClearEditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", ClearEditText.class);
    target.mEtWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'mEtWechat'", ClearEditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", ClearEditText.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'mBtCancel' and method 'onViewClicked'");
    target.mBtCancel = Utils.castView(view, R.id.bt_cancel, "field 'mBtCancel'", Button.class);
    view2131689689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'mBtConfirm' and method 'onViewClicked'");
    target.mBtConfirm = Utils.castView(view, R.id.bt_confirm, "field 'mBtConfirm'", Button.class);
    view2131689652 = view;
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
    EditUserPersonalActivity target = this.target;
    // target is cleared below, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconBack = null;
    target.mPhoto = null;
    target.mIconToPhoto = null;
    target.mEtUserName = null;
    target.mPhone = null;
    target.mAddPhone = null;
    target.mEtProfession = null;
    target.mEtCompany = null;
    target.mEtAddress = null;
    target.mEtWechat = null;
    target.mEtEmail = null;
    target.mEtRemark = null;
    target.mBtCancel = null;
    target.mBtConfirm = null;

    // Removing each listener drops the anonymous class that holds the activity before the stored
    // view reference is released.
    view2131689622.setOnClickListener(null);
    view2131689622 = null;
    view2131689686.setOnClickListener(null);
    view2131689686 = null;
    view2131689677.setOnClickListener(null);
    view2131689677 = null;
    view2131689689.setOnClickListener(null);
    view2131689689 = null;
    view2131689652.setOnClickListener(null);
    view2131689652 = null;
  }
}
