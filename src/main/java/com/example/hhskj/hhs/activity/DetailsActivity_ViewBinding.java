package com.example.hhskj.hhs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hhskj.hhs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DetailsActivity_ViewBinding implements Unbinder {
  private DetailsActivity target;

  private View iconBackView;
  private View iconEditView;
  private View iconCallPhoneView;
  private View btCallPhoneView;
  private View btSendSmsView;

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mPhoto'", CircleImageView.class);
    target.mSocialDetails = Utils.findRequiredViewAsType(source, R.id.social_details, "field 'mSocialDetails'", LinearLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mWechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'mWechat'", EditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
    target.mProfession = Utils.findRequiredViewAsType(source, R.id.profession, "field 'mProfession'", EditText.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.company, "field 'mCompany'", EditText.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", EditText.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onViewClicked'");
    iconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_edit, "method 'onViewClicked'");
    iconEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_call_phone, "method 'onViewClicked'");
    iconCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_call_phone, "method 'onViewClicked'");
    btCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_send_sms, "method 'onViewClicked'");
    btSendSmsView = view;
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
    DetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoto = null;
    target.mSocialDetails = null;
    target.mName = null;
    target.mPhone = null;
    target.mWechat = null;
    target.mEmail = null;
    target.mProfession = null;
    target.mCompany = null;
    target.mAddress = null;
    target.mRemark = null;

    iconBackView.setOnClickListener(null);
    iconBackView = null;
    iconEditView.setOnClickListener(null);
    iconEditView = null;
    iconCallPhoneView.setOnClickListener(null);
    iconCallPhoneView = null;
    btCallPhoneView.setOnClickListener(null);
    btCallPhoneView = null;
    btSendSmsView.setOnClickListener(null);
    btSendSmsView = null;
  }
}
