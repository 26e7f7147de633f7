/*
 * Lets a new user enter a password twice and registers them with it. The value passed in the
 * intent extra "numOne" and an MD5 hash of the trimmed password are sent through the register
 * call. Tapping either password field switches that field between masked and plain text. The
 * confirm button runs a chain of checks in which the first failure shows a toast and stops. Only
 * input that passes every check sends the request, off the main thread, and a success saves the
 * returned user data and moves to MainActivity. The request's Subscription is kept so onDestroy
 * can cancel it.
 */
package com.example.hhskj.hhs.activity;

import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.hhskj.hhs.MainActivity;
import com.example.hhskj.hhs.R;
import com.example.hhskj.hhs.base.BaseManagerActivity;
import com.example.hhskj.hhs.bean.RegisterBean;
import com.example.hhskj.hhs.network.NewWorkService;
import com.example.hhskj.hhs.timolib.AppInfo;
import com.example.hhskj.hhs.timolib.AppManager;
import com.example.hhskj.hhs.timolib.BaseTools;
import com.example.hhskj.hhs.timolib.CommonMethodUtils;
import com.example.hhskj.hhs.timolib.LogUtil;
import com.example.hhskj.hhs.timolib.SPUtils;
import com.example.hhskj.hhs.utils.Density;
import com.example.hhskj.hhs.utils.MD5Utils;
import com.example.hhskj.hhs.utils.PwdCheckUtil;
import com.example.hhskj.hhs.utils.RegexUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设置密码并注册
 */
public class SetPassWordActivity extends BaseManagerActivity {


    @BindView(R.id.img_resetPwd_back)
    ImageView mImgResetPwdBack;
    @BindView(R.id.reset_edt_pwd)
    EditText mResetEdtPwd;
    @BindView(R.id.reset_agin_edt_pwd)
    EditText mResetAginEdtPwd;
    @BindView(R.id.reset_btn_sure)
    Button mResetBtnSure;
    /**
     * True means the next tap on the first field shows plain text. The flag is flipped after each
     * toggle, so it stays in step with what the field shows.
     */
    private boolean isHidden = true;
    /**
     * The same flag for the confirm field, kept apart so that the two fields toggle independently.
     */
    private boolean isHiddenAgain = true;
    /**
     * Read once in onCreate and sent as the first argument of register. It is null if the extra
     * was not supplied.
     */
    private String mDataNumOne;
    /**
     * Set on each confirm tap and read again inside onNext when the password is saved. Because the
     * response arrives later, it holds the text from the most recent tap.
     */
    private String mTrimResetEdtPwd;
    /**
     * Holds only the latest register request, since each request that passes the checks overwrites
     * it. It is null until a request is sent.
     */
    private Subscription mSubscribe;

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

    @Override
    public void setOrientation() {
        Density.setOrientation(mActivity, "height");
        Density.setOrientation(mActivity, "width");
    }

    @Override
    public void update(Object obj, String tag) {

    }

    @Override
    public boolean isMain() {
        return false;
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

        // Read after super.onCreate so the value is in place before any click can reach the
        // register call.
        mDataNumOne = getIntent().getStringExtra("numOne");
        LogUtil.getInstance().e("mDataNumOne" + "    "
                + mDataNumOne);


    }


    /**
     * The two EditTexts are listed here along with the buttons, so a tap on a password field runs
     * its visibility toggle.
     */
    @OnClick({R.id.img_resetPwd_back, R.id.reset_edt_pwd, R.id.reset_agin_edt_pwd, R.id.reset_btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_resetPwd_back:
                //返回按鈕
                finish();
                break;
            case R.id.reset_edt_pwd:
                //设置密码显示和隐藏
                if (isHidden) {
                    //设置EditText文本为明文
                    mResetEdtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //设置EditText文本为密文
                    mResetEdtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                // Flipped after the transformation is applied, so the next tap takes the other
                // branch.
                isHidden = !isHidden;
                mResetEdtPwd.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = mResetEdtPwd.getText();
                // An EditText's text is an Editable, which extends Spannable, so this cast works
                // for these fields.
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            case R.id.reset_agin_edt_pwd:
                if (isHiddenAgain) {
                    //设置EditText文本为明文
                    mResetAginEdtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //设置EditText文本为密文
                    mResetAginEdtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                isHiddenAgain = !isHiddenAgain;
                mResetAginEdtPwd.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence2 = mResetAginEdtPwd.getText();
                if (charSequence2 instanceof Spannable) {
                    Spannable spanText2 = (Spannable) charSequence2;
                    Selection.setSelection(spanText2, charSequence2.length());
                }
                break;
            case R.id.reset_btn_sure:
                // Trimmed once and used by all the checks below. The hash on the next line is
                // built from the same trimmed text.
                mTrimResetEdtPwd = mResetEdtPwd.getText().toString().trim();
                //MD5加密
                String md5Password = MD5Utils.md5(mResetEdtPwd.getText().toString().trim());

                //判断密码格式是否正确
                boolean password = RegexUtils.isPassword(mTrimResetEdtPwd);
                // Checks run top to bottom, and only one toast is shown per tap. For example,
                // "abc123" with "abc124" in the confirm field passes the first two checks and
                // stops at the mismatch toast.
                if (mTrimResetEdtPwd.isEmpty() || mTrimResetEdtPwd.equals("6~20")) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_right_password_1));
                } else if (mResetAginEdtPwd.getText().toString().isEmpty()) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_right_password_again));
                } else if (!mTrimResetEdtPwd.equals(mResetAginEdtPwd.getText().toString().trim())) {
                    BaseTools.getInstance().showToast(getString(R.string.error_password_edit_again));
                } else if (!PwdCheckUtil.isLetterDigit(mTrimResetEdtPwd)) {
                    BaseTools.getInstance().showToast(getString(R.string.error_password_edit_pwd));
                } else if (!password || mTrimResetEdtPwd.isEmpty() || mResetAginEdtPwd.getText().toString().isEmpty() || mResetAginEdtPwd.getText().toString().trim().isEmpty()) {
                    BaseTools.getInstance().showToast(getString(R.string.password_format_error));
                } else {

                    //请求注册接口

                    mSubscribe = NewWorkService.getRegisterSendCode(this).register(mDataNumOne, md5Password)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<RegisterBean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Covers both network failures and response errors. A generic
                                    // toast is shown, the throwable is logged, and no retry is
                                    // made.
                                    CommonMethodUtils.getInstance().showNetErrorToast();
                                    LogUtil.getInstance().printErrorMessage(e);

                                }

                                @Override
                                public void onNext(RegisterBean resultReturn) {
                                    // Status 100 is handled as success. Every other value,
                                    // including 200 and 300, shows the same register_failed toast.
                                    int status = resultReturn.getStatus();
                                    switch (status) {
                                        case 100:
                                            //注册成功
                                            AppInfo.getInstance().saveUser(resultReturn.getReturnData());
                                            SPUtils.getInstance().save("wujay", resultReturn.getReturnData().getSessionId());
                                            AppInfo.getInstance().savePass( mTrimResetEdtPwd);
                                            AppInfo.getInstance().setFirstFlag();
                                        BaseTools.getInstance().showToast(getString(R.string.register_success));
                                            startActivityAndFinish(MainActivity.class);

                                            // Notifies through AppManager with the tag
                                            // "login_status_changed" and a null payload, after
                                            // MainActivity has been started.
                                            AppManager.getInstance().update(null, "login_status_changed");

                                            break;
                                        case 200:

                                            BaseTools.getInstance().showToast(getString(R.string.register_failed));

                                            break;
                                        case 300:


                                                BaseTools.getInstance().showToast(getString(R.string.register_failed));

                                            break;
                                        default:
                                            BaseTools.getInstance().showToast(getString(R.string.register_failed));
                                            break;
                                    }
                                }
                            });

                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check is needed because the field stays null when no request was ever sent.
        // Unsubscribing stops onNext and onError from running after the screen is destroyed.
        if (mSubscribe != null) {
            mSubscribe.unsubscribe();
        }
    }
}
