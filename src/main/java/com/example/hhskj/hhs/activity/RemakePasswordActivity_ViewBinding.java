/*
 * Connects RemakePasswordActivity's fields to the views in its layout. Clicks on the back icon,
 * the next button and the forget-password text all go to the activity's single onViewClicked,
 * which receives the clicked view. The constructor does every lookup at once. unbind later clears
 * the fields and listeners, and can succeed only once per binding.
 */
package com.example.hhskj.hhs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hhskj.hhs.R;

public class RemakePasswordActivity_ViewBinding implements Unbinder {
  private RemakePasswordActivity target;

  /**
   * Kept only so unbind can detach the click listeners; the activity fields hold the same views.
   */
  private View iconBackView;
  private View btNextView;
  private View forgetPasswordView;

  @UiThread
  public RemakePasswordActivity_ViewBinding(RemakePasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemakePasswordActivity_ViewBinding(final RemakePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field in the message, if the layout lacks this id.
    // A renamed or removed view therefore fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'mIconBack' and method 'onViewClicked'");
    target.mIconBack = Utils.castView(view, R.id.icon_back, "field 'mIconBack'", ImageView.class);
    iconBackView = view;
    // The debouncing listener drops further clicks that arrive before the main thread has finished
    // with the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The old-password field gets no listener, so no private view field keeps it for unbind.
    target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mEtOldPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'onViewClicked'");
    target.mBtNext = Utils.castView(view, R.id.bt_next, "field 'mBtNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'mForgetPassword' and method 'onViewClicked'");
    target.mForgetPassword = Utils.castView(view, R.id.forget_password, "field 'mForgetPassword'", TextView.class);
    forgetPasswordView = view;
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
    RemakePasswordActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconBack = null;
    target.mEtOldPassword = null;
    target.mBtNext = null;
    target.mForgetPassword = null;

    iconBackView.setOnClickListener(null);
    iconBackView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
