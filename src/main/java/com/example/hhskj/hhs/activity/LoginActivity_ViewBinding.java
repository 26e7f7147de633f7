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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View logIconBackView;
  private View loginBtnLoginView;
  private View loginTeRegisterView;
  private View loginTeForgetPwdView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.log_icon_back, "field 'mLogIconBack' and method 'onViewClicked'");
    target.mLogIconBack = Utils.castView(view, R.id.log_icon_back, "field 'mLogIconBack'", ImageView.class);
    logIconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoginEdtPhone = Utils.findRequiredViewAsType(source, R.id.login_edt_phone, "field 'mLoginEdtPhone'", EditText.class);
    target.mLoginEdtPwd = Utils.findRequiredViewAsType(source, R.id.login_edt_pwd, "field 'mLoginEdtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn_login, "field 'mLoginBtnLogin' and method 'onViewClicked'");
    target.mLoginBtnLogin = Utils.castView(view, R.id.login_btn_login, "field 'mLoginBtnLogin'", Button.class);
    loginBtnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_te_register, "field 'mLoginTeRegister' and method 'onViewClicked'");
    target.mLoginTeRegister = Utils.castView(view, R.id.login_te_register, "field 'mLoginTeRegister'", TextView.class);
    loginTeRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_te_forget_pwd, "field 'mLoginTeForgetPwd' and method 'onViewClicked'");
    target.mLoginTeForgetPwd = Utils.castView(view, R.id.login_te_forget_pwd, "field 'mLoginTeForgetPwd'", TextView.class);
    loginTeForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoginLin = Utils.findRequiredViewAsType(source, R.id.login_lin, "field 'mLoginLin'", LinearLayout.class);
    target.mLoginLinBackgroud = Utils.findRequiredViewAsType(source, R.id.login_lin_backgroud, "field 'mLoginLinBackgroud'", LinearLayout.class);
    target.mLoginLinBelow = Utils.findRequiredViewAsType(source, R.id.login_lin_below, "field 'mLoginLinBelow'", LinearLayout.class);
    target.mLoginMain = Utils.findRequiredViewAsType(source, R.id.login_main, "field 'mLoginMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogIconBack = null;
    target.mLoginEdtPhone = null;
    target.mLoginEdtPwd = null;
    target.mLoginBtnLogin = null;
    target.mLoginTeRegister = null;
    target.mLoginTeForgetPwd = null;
    target.mLoginLin = null;
    target.mLoginLinBackgroud = null;
    target.mLoginLinBelow = null;
    target.mLoginMain = null;

    logIconBackView.setOnClickListener(null);
    logIconBackView = null;
    loginBtnLoginView.setOnClickListener(null);
    loginBtnLoginView = null;
    loginTeRegisterView.setOnClickListener(null);
    loginTeRegisterView = null;
    loginTeForgetPwdView.setOnClickListener(null);
    loginTeForgetPwdView = null;
  }
}
