package com.example.hhskj.hhs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hhskj.hhs.R;
import com.example.hhskj.hhs.view.ClearEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditActivity_ViewBinding implements Unbinder {
  private EditActivity target;

  private View editEdtNameView;
  private View editEdtPhoneView;
  private View editEdtAddTitleView;
  private View editEdtAddCompanyView;
  private View editEdtAddAddressView;
  private View editEdtAddWeChatView;
  private View editEdtAddEmailView;
  private View editEdtAddEditView;
  private View editBtnAddCancelView;
  private View editBtnAddSureView;
  private View editAginView;

  @UiThread
  public EditActivity_ViewBinding(EditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditActivity_ViewBinding(final EditActivity target, View source) {
    this.target = target;

    View view;
    target.mEditCriImg = Utils.findRequiredViewAsType(source, R.id.edit_cri_img, "field 'mEditCriImg'", CircleImageView.class);
    target.mFragmentEditLinBeijing = Utils.findRequiredViewAsType(source, R.id.fragment_edit_lin_beijing, "field 'mFragmentEditLinBeijing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_edt_name, "field 'mEditEdtName' and method 'onViewClicked'");
    target.mEditEdtName = Utils.castView(view, R.id.edit_edt_name, "field 'mEditEdtName'", ClearEditText.class);
    editEdtNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFragmentEditLinBeijing1 = Utils.findRequiredViewAsType(source, R.id.fragment_edit_lin_beijing1, "field 'mFragmentEditLinBeijing1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_edt_phone, "field 'mEditEdtPhone' and method 'onViewClicked'");
    target.mEditEdtPhone = Utils.castView(view, R.id.edit_edt_phone, "field 'mEditEdtPhone'", ClearEditText.class);
    editEdtPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_edt_add_title, "field 'mEditEdtAddTitle' and method 'onViewClicked'");
    target.mEditEdtAddTitle = Utils.castView(view, R.id.edit_edt_add_title, "field 'mEditEdtAddTitle'", ClearEditText.class);
    editEdtAddTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_edt_add_company, "field 'mEditEdtAddCompany' and method 'onViewClicked'");
    target.mEditEdtAddCompany = Utils.castView(view, R.id.edit_edt_add_company, "field 'mEditEdtAddCompany'", EditText.class);
    editEdtAddCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_edt_add_address, "field 'mEditEdtAddAddress' and method 'onViewClicked'");
    target.mEditEdtAddAddress = Utils.castView(view, R.id.edit_edt_add_address, "field 'mEditEdtAddAddress'", ClearEditText.class);
    editEdtAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_edt_add_weChat, "field 'mEditEdtAddWeChat' and method 'onViewClicked'");
    target.mEditEdtAddWeChat = Utils.castView(view, R.id.edit_edt_add_weChat, "field 'mEditEdtAddWeChat'", ClearEditText.class);
    editEdtAddWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFragmentEditLinBeijing2 = Utils.findRequiredViewAsType(source, R.id.fragment_edit_lin_beijing2, "field 'mFragmentEditLinBeijing2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_edt_add_email, "field 'mEditEdtAddEmail' and method 'onViewClicked'");
    target.mEditEdtAddEmail = Utils.castView(view, R.id.edit_edt_add_email, "field 'mEditEdtAddEmail'", ClearEditText.class);
    editEdtAddEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_edt_add_edit, "field 'mEditEdtAddEdit' and method 'onViewClicked'");
    target.mEditEdtAddEdit = Utils.castView(view, R.id.edit_edt_add_edit, "field 'mEditEdtAddEdit'", ClearEditText.class);
    editEdtAddEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_btn_add_cancel, "field 'mEditBtnAddCancel' and method 'onViewClicked'");
    target.mEditBtnAddCancel = Utils.castView(view, R.id.edit_btn_add_cancel, "field 'mEditBtnAddCancel'", Button.class);
    editBtnAddCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_btn_add_sure, "field 'mEditBtnAddSure' and method 'onViewClicked'");
    target.mEditBtnAddSure = Utils.castView(view, R.id.edit_btn_add_sure, "field 'mEditBtnAddSure'", Button.class);
    editBtnAddSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditEdtAddPhone = Utils.findRequiredViewAsType(source, R.id.edit_edt_add_phone, "field 'mEditEdtAddPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_agin, "field 'mEditAgin' and method 'onViewClicked'");
    target.mEditAgin = Utils.castView(view, R.id.edit_agin, "field 'mEditAgin'", ImageView.class);
    editAginView = view;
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
    EditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditCriImg = null;
    target.mFragmentEditLinBeijing = null;
    target.mEditEdtName = null;
    target.mFragmentEditLinBeijing1 = null;
    target.mEditEdtPhone = null;
    target.mEditEdtAddTitle = null;
    target.mEditEdtAddCompany = null;
    target.mEditEdtAddAddress = null;
    target.mEditEdtAddWeChat = null;
    target.mFragmentEditLinBeijing2 = null;
    target.mEditEdtAddEmail = null;
    target.mEditEdtAddEdit = null;
    target.mEditBtnAddCancel = null;
    target.mEditBtnAddSure = null;
    target.mEditEdtAddPhone = null;
    target.mEditAgin = null;

    editEdtNameView.setOnClickListener(null);
    editEdtNameView = null;
    editEdtPhoneView.setOnClickListener(null);
    editEdtPhoneView = null;
    editEdtAddTitleView.setOnClickListener(null);
    editEdtAddTitleView = null;
    editEdtAddCompanyView.setOnClickListener(null);
    editEdtAddCompanyView = null;
    editEdtAddAddressView.setOnClickListener(null);
    editEdtAddAddressView = null;
    editEdtAddWeChatView.setOnClickListener(null);
    editEdtAddWeChatView = null;
    editEdtAddEmailView.setOnClickListener(null);
    editEdtAddEmailView = null;
    editEdtAddEditView.setOnClickListener(null);
    editEdtAddEditView = null;
    editBtnAddCancelView.setOnClickListener(null);
    editBtnAddCancelView = null;
    editBtnAddSureView.setOnClickListener(null);
    editBtnAddSureView = null;
    editAginView.setOnClickListener(null);
    editAginView = null;
  }
}
