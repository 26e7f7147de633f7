/*
 * Fills UserPersonalDetailsActivity's profile widgets, a round photo and eight text views, from
 * its layout. It also wires three clickable views to onViewClicked: the back icon, the edit icon
 * and the send-card view. Display-only views are bound by type in one step. Clickable ones are
 * looked up, cast, saved for unbind and given a debounced listener. unbind undoes both parts.
 */
package com.example.hhskj.hhs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hhskj.hhs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserPersonalDetailsActivity_ViewBinding implements Unbinder {
  private UserPersonalDetailsActivity target;

  /**
   * sendCardView is the only way unbind can reach the send-card view, since the activity has no
   * field for it.
   */
  private View iconBackView;
  private View iconEditView;
  private View sendCardView;

  @UiThread
  public UserPersonalDetailsActivity_ViewBinding(UserPersonalDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPersonalDetailsActivity_ViewBinding(final UserPersonalDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and cast together; a missing id, or a view that is
    // not a CircleImageView, throws IllegalStateException here.
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mPhoto'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mProfession = Utils.findRequiredViewAsType(source, R.id.profession, "field 'mProfession'", TextView.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.company, "field 'mCompany'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mWechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'mWechat'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'mIconBack' and method 'onViewClicked'");
    target.mIconBack = Utils.castView(view, R.id.icon_back, "field 'mIconBack'", ImageView.class);
    iconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_edit, "field 'mIconEdit' and method 'onViewClicked'");
    target.mIconEdit = Utils.castView(view, R.id.icon_edit, "field 'mIconEdit'", ImageView.class);
    iconEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The send-card view is bound for its click only, so the message names just the method and no
    // activity field is set.
    view = Utils.findRequiredView(source, R.id.send_card, "method 'onViewClicked'");
    sendCardView = view;
    // All three views share one onViewClicked, so the activity gets the clicked view as p0 to tell
    // them apart.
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
    UserPersonalDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the eleven activity fields in binding order; mPhoto through mRemark had no listener,
    // so only the fields need clearing.
    target.mPhoto = null;
    target.mUserName = null;
    target.mProfession = null;
    target.mCompany = null;
    target.mPhone = null;
    target.mWechat = null;
    target.mEmail = null;
    target.mAddress = null;
    target.mRemark = null;
    target.mIconBack = null;
    target.mIconEdit = null;

    iconBackView.setOnClickListener(null);
    iconBackView = null;
    iconEditView.setOnClickListener(null);
    iconEditView = null;
    // Cleared through the saved view alone, since the activity holds no reference to the send-card
    // view.
    sendCardView.setOnClickListener(null);
    sendCardView = null;
  }
}
