/*
 * Screen for setting a new password for the phone number passed in the "numOne" extra. The confirm
 * button validates the two entries and hashes the first with MD5Utils, then picks a path. Without
 * a login or session id it posts the hash and phone to UrlContainer.remakePw through Http;
 * otherwise it calls NewWorkService.setNewPW with the hash and the stored session id. When either
 * path reports status 100, login() signs in with the phone and the new hash. On success it stores
 * the session and user, opens MainActivity and broadcasts "login_status_changed". Two
 * subscriptions are held in fields and cancelled in onDestroy.
 */
package com.example.hhskj.hhs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.hhskj.hhs.MainActivity;
import com.example.hhskj.hhs.R;
import com.example.hhskj.hhs.base.BaseManagerActivity;
import com.example.hhskj.hhs.bean.LoginBean;
import com.example.hhskj.hhs.bean.RegisterBean;
import com.example.hhskj.hhs.bean.ReturnObjectBean;
import com.example.hhskj.hhs.network.NewWorkService;
import com.example.hhskj.hhs.timolib.AppInfo;
import com.example.hhskj.hhs.timolib.AppManager;
import com.example.hhskj.hhs.timolib.BaseTools;
import com.example.hhskj.hhs.timolib.CommonMethodUtils;
import com.example.hhskj.hhs.timolib.LogUtil;
import com.example.hhskj.hhs.timolib.SPUtils;
import com.example.hhskj.hhs.timolib.http.Http;
import com.example.hhskj.hhs.timolib.http.Params;
import com.example.hhskj.hhs.timolib.listener.HttpRemakePasswordListener;
import com.example.hhskj.hhs.urls.UrlContainer;
import com.example.hhskj.hhs.utils.Density;
import com.example.hhskj.hhs.utils.MD5Utils;
import com.example.hhskj.hhs.utils.RegexUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设置密码
 */

public class ReSetPassWordActivity extends BaseManagerActivity {


    @BindView(R.id.reset_edt_pwd)
    EditText mResetEdtPwd;
    @BindView(R.id.reset_agin_edt_pwd)
    EditText mResetAginEdtPwd;
    @BindView(R.id.reset_btn_sure)
    Button mResetBtnSure;
    @BindView(R.id.img_resetPwd_back)
    ImageView mImgResetPwdBack;
    /**
     * Phone number from the "numOne" extra; it is both the account for the session-less reset
     * request and the login name used in login().
     */
    private String mDataNumOne;
    /**
     * Trimmed first password entry; login() hashes it again, so it must still hold the value that
     * passed validation.
     */
    private String mTrimResetEdtPwd;
    /**
     * The setNewPW request made on the logged-in path.
     */
    private Subscription mSubscribe;
    /**
     * MD5 of mTrimResetEdtPwd; sent to the server and also what login() stores through savePass.
     */
    private String mMd5Password;
    /**
     * Login request started by login() after a successful change; separate from mSubscribe so
     * onDestroy can cancel each one.
     */
    private Subscription mSubscribeLogin;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_pass_word;
    }

    @Override
    protected void initInjectorDagger() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    //自适应屏幕
    @Override
    public void setOrientation() {
        Density.setOrientation(mActivity, "height");
        Density.setOrientation(mActivity,"width");

    }

    @Override
    protected void onKeyBoardShow() {

    }

    @Override
    protected void onKeyBoardHide() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the extra is absent, which leaves mDataNumOne null for
        // both the reset request and the login.
        Intent intent = getIntent();
        if (intent != null) {
            mDataNumOne = intent.getStringExtra("numOne");
        }
    }

    /**
     * One handler for the back icon and the confirm button, told apart by id.
     */
    @OnClick({R.id.img_resetPwd_back, R.id.reset_btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_resetPwd_back:
                finish();
                break;
            case R.id.reset_btn_sure:
                    // The hash is computed before validation, so mMd5Password can change even when
                    // a check below rejects the input.
                    mTrimResetEdtPwd = mResetEdtPwd.getText().toString().trim();
                    if (!mTrimResetEdtPwd.isEmpty()) {
                        mMd5Password = MD5Utils.md5Password(mTrimResetEdtPwd);
                    }
                // The format result is computed now but used only after the empty and match
                // checks, so their messages take priority.
                boolean password = RegexUtils.isPassword(mTrimResetEdtPwd);

                    // Checks run in order: first entry empty, second entry empty, entries differ,
                    // format invalid. Each failure shows its own toast and sends nothing.
                    if ( mTrimResetEdtPwd.isEmpty()) {
                        BaseTools.getInstance().showToast(getString(R.string.please_edit_right_password_1));
                        break;
                    }
                    // This test uses the untrimmed text, so a spaces-only entry passes. Example:
                    // first "abc", second "   " reaches the next check, which compares "abc" with
                    // the trimmed "" and shows the mismatch toast.
                    if (mResetAginEdtPwd.getText().toString().isEmpty()) {
                        BaseTools.getInstance().showToast(getString(R.string.please_edit_right_password_again));
                        break;
                    }
                    if (!mTrimResetEdtPwd.equals(mResetAginEdtPwd.getText().toString().trim())) {
                        BaseTools.getInstance().showToast(getString(R.string.error_password_edit_again));
                        break;
                    }
                // By this point every empty case has already been rejected above, so only a
                // RegexUtils.isPassword failure reaches this toast.
                if (!password  || mTrimResetEdtPwd.isEmpty() || mResetAginEdtPwd.getText().toString().isEmpty()||mResetAginEdtPwd.getText().toString().trim().isEmpty()) {
                        BaseTools.getInstance().showToast(getString(R.string.password_format_error));
                        return;
                    }

                //判断是否登录,如果未登录就调用另一个密码修改方法
                if (!AppInfo.getInstance().isLogin() || TextUtils.isEmpty(AppInfo.getInstance().getUser().getSessionId())) {  //未登录，
                    Params params = new Params();
                    if (!mTrimResetEdtPwd.isEmpty()) {
                        mMd5Password = MD5Utils.md5Password(mTrimResetEdtPwd);
                    }
                    // The reset request carries only the hash and the phone from the extra, with
                    // no session id.
                    params.setPassword(mMd5Password);
                    params.setPhone(mDataNumOne);

                    // Only the code-100 callback is overridden here; it signs in with the new
                    // password through login().
                    Http.getInstance().post(this, UrlContainer.remakePw, params, ReturnObjectBean.class, new HttpRemakePasswordListener() {
                        @Override
                        public void success_code_100(Object data) {
                            login();
                        }
                    });


                } else {
                    // Logged-in path: sends the hash with the current session id, runs the request
                    // on IO and handles the reply on the main thread.
                    mSubscribe = NewWorkService.getsetNewPW(this).setNewPW(mMd5Password, AppInfo.getInstance().getUser().getSessionId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<RegisterBean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    CommonMethodUtils.getInstance().showNetErrorToast();
                                    LogUtil.getInstance().printErrorMessage(e);
                                }

                                @Override
                                public void onNext(RegisterBean resultReturn) {
                                    int status = resultReturn.getStatus();
                                    // Only 100 moves on to login(); 200, 300 and any other status
                                    // show the same failure toast and leave the screen open.
                                    switch (status) {
                                        case 100:
                                            BaseTools.getInstance().showToast(getString(R.string.success_remake));
                                            login();
                                            break;
                                        case 200:
                                            BaseTools.getInstance().showToast(getString(R.string.set_password_failed));
                                            break;
                                        case 300:
                                            BaseTools.getInstance().showToast(getString(R.string.set_password_failed));
                                            break;
                                        default:
                                            BaseTools.getInstance().showToast(getString(R.string.set_password_failed));
                                            break;
                                    }
                                }
                            });
                }

        }
    }

    //登陆
    private void login() {
        // Both branches hash the current entry again and send the same login request with the
        // "numOne" phone, so the result does not depend on the isLogin() value checked here.
        if (AppInfo.getInstance().isLogin()) {//已登陆

            if (!mTrimResetEdtPwd.isEmpty()) {
                mMd5Password = MD5Utils.md5Password(mTrimResetEdtPwd);
            }


            mSubscribeLogin = NewWorkService.getLogin(this)
                    .login(mDataNumOne, mMd5Password)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<LoginBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            CommonMethodUtils.getInstance().showNetErrorToast();
                            LogUtil.getInstance().printErrorMessage(e);
                        }

                        @Override
                        public void onNext(LoginBean loginBean) {
                            int status = loginBean.getStatus();
                            switch (status) {
                                case 100://登录成功
                                    // Status 100 without return data still ends the flow: the
                                    // screen closes and the tag is broadcast, but no session is
                                    // stored and MainActivity is not opened.
                                    if (loginBean != null && loginBean.getReturnData() != null) {//数据正常
                                        SPUtils.getInstance().save("wujay",loginBean.getReturnData().getSessionId());
                                        AppInfo.getInstance().saveUser(loginBean.getReturnData());
                                        AppInfo.getInstance().setFirstFlag();
                                        // Stores the MD5 hash, whereas LoginActivity passes the
                                        // plain trimmed password to savePass.
                                        AppInfo.getInstance().savePass(mMd5Password);
                                        startActivityAndFinish(MainActivity.class);
                                        // Sent after startActivityAndFinish; LoginActivity.update
                                        // finishes on this tag, so an open login screen closes
                                        // too.
                                        AppManager.getInstance().update(null, "login_status_changed");
                                        BaseTools.getInstance().showToast(getString(R.string.login_success));
                                    } else {//数据异常，登陆失败
                                        finish();
                                        AppManager.getInstance().update(null, "login_status_changed");
                                    }
                                    break;
                                case 200://登录失败
                                    BaseTools.getInstance().showToast(getString(R.string.login_failed));
                                    break;
                                case 300://密码错误
                                    BaseTools.getInstance().showToast(getString(R.string.error_password));
                                    break;
                                case 301://用户不存在
                                    BaseTools.getInstance().showToast(getString(R.string.user_not_exist));
                                    break;
                                case 302://多次登陆失败
                                    BaseTools.getInstance().showToast(getString(R.string.failed_too_more));
                                    break;
                                default:
                                    BaseTools.getInstance().showToast(getString(R.string.login_failed));
                                    break;
                            }
                        }
                    });
        } else {//未登陆
            if (!mTrimResetEdtPwd.isEmpty()) {
                mMd5Password = MD5Utils.md5Password(mTrimResetEdtPwd);
            }

            mSubscribeLogin = NewWorkService.getLogin(this)
                    .login(mDataNumOne, mMd5Password)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<LoginBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            CommonMethodUtils.getInstance().showNetErrorToast();
                            LogUtil.getInstance().printErrorMessage(e);
                        }

                        @Override
                        public void onNext(LoginBean loginBean) {
                            int status = loginBean.getStatus();
                            // Same status handling as the logged-in branch above.
                            switch (status) {
                                case 100://登录成功
                                    if (loginBean != null && loginBean.getReturnData() != null) {//数据正常
                                        SPUtils.getInstance().save("wujay",loginBean.getReturnData().getSessionId());
                                            AppInfo.getInstance().saveUser(loginBean.getReturnData());
                                            AppInfo.getInstance().setFirstFlag();
                                            AppInfo.getInstance().savePass(mMd5Password);
                                            startActivityAndFinish(MainActivity.class);
                                            AppManager.getInstance().update(null, "login_status_changed");
                                            BaseTools.getInstance().showToast(getString(R.string.login_success));
                                    } else {
                                        finish();
                                        AppManager.getInstance().update(null, "login_status_changed");
                                    }
                                    break;
                                case 200://登录失败
                                    BaseTools.getInstance().showToast(getString(R.string.login_failed));
                                    break;
                                case 300://密码错误
                                    BaseTools.getInstance().showToast(getString(R.string.error_password));
                                    break;
                                case 301://用户不存在
                                    BaseTools.getInstance().showToast(getString(R.string.user_not_exist));
                                    break;
                                case 302://多次登陆失败
                                    BaseTools.getInstance().showToast(getString(R.string.failed_too_more));
                                    break;
                                default:
                                    BaseTools.getInstance().showToast(getString(R.string.login_failed));
                                    break;
                            }
                        }
                    });
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both requests so no callback saves data or starts MainActivity after the screen
        // is destroyed.
        if (mSubscribe != null) {
            mSubscribe.unsubscribe();
        }
        if (mSubscribeLogin != null) {
            mSubscribeLogin.unsubscribe();
        }
    }

    @Override
    public boolean isMain() {
        return false;
    }

    @Override
    public void update(Object obj, String tag) {

    }
}
