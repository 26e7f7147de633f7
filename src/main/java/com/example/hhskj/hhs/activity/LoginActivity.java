/*
 * Login screen: checks the phone number and password typed in, hashes the password with MD5Utils,
 * and sends both through NewWorkService's login call on an IO thread, handling the reply on the
 * main thread. A reply with status 100 stores the session id, user data and password, opens
 * MainActivity, finishes, and then broadcasts "login_status_changed" through AppManager. Any other
 * status only shows a toast. A global-layout listener on the form scrolls the root layout so the
 * lower area stays above the soft keyboard. The one login subscription is held in a field so a
 * repeated tap or onDestroy can cancel it.
 */
package com.example.hhskj.hhs.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.hhskj.hhs.MainActivity;
import com.example.hhskj.hhs.R;
import com.example.hhskj.hhs.base.BaseManagerActivity;
import com.example.hhskj.hhs.bean.LoginBean;
import com.example.hhskj.hhs.network.NewWorkService;
import com.example.hhskj.hhs.timolib.AppInfo;
import com.example.hhskj.hhs.timolib.AppManager;
import com.example.hhskj.hhs.timolib.BaseTools;
import com.example.hhskj.hhs.timolib.CommonMethodUtils;
import com.example.hhskj.hhs.timolib.LogUtil;
import com.example.hhskj.hhs.timolib.SPUtils;
import com.example.hhskj.hhs.utils.Density;
import com.example.hhskj.hhs.utils.KeyboardHelper;
import com.example.hhskj.hhs.utils.MD5Utils;
import com.example.hhskj.hhs.utils.RegexUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录界面
 */

public class LoginActivity extends BaseManagerActivity {


    @BindView(R.id.log_icon_back)
    ImageView mLogIconBack;
    @BindView(R.id.login_edt_phone)
    EditText mLoginEdtPhone;
    @BindView(R.id.login_edt_pwd)
    EditText mLoginEdtPwd;
    @BindView(R.id.login_btn_login)
    Button mLoginBtnLogin;
    @BindView(R.id.login_te_register)
    TextView mLoginTeRegister;
    @BindView(R.id.login_te_forget_pwd)
    TextView mLoginTeForgetPwd;
    @BindView(R.id.login_lin)
    LinearLayout mLoginLin;
    @BindView(R.id.login_lin_backgroud)
    LinearLayout mLoginLinBackgroud;
    @BindView(R.id.login_lin_below)
    LinearLayout mLoginLinBelow;
    @BindView(R.id.login_main)
    LinearLayout mLoginMain;
    /**
     * Session id from the last successful login reply; it is set only in the status-100 branch of
     * onNext.
     */
    public String sessionID;
    private boolean isHidden = false;
    private KeyboardHelper mKeyboardHelper;
    /**
     * MD5 of the trimmed password; this hash, not the plain text, is what the login request sends.
     */
    private String mMd5Password;
    /**
     * The login request in flight, if any; kept so a new tap or onDestroy can unsubscribe it and
     * drop its callbacks.
     */
    private Subscription mSubscribe;
    /**
     * Trimmed plain password, kept in a field because the status-100 handler runs later and passes
     * this value to AppInfo.savePass.
     */
    private String mTrimLoginPwd;



    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login;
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
        initEvents();
        autoScrollView();
    }
    /**
     * Running vertical scroll offset of mLoginMain, in pixels; it grows or shrinks by each
     * correction computePosition makes and drops to 0 once the keyboard is gone.
     */
    private int scrollToPosition=0;
    private void autoScrollView() {
        // Every layout pass, including the one caused by the keyboard opening or closing, re-runs
        // computePosition; nothing in this class removes the listener, so it keeps firing while
        // the view lives.
        mLoginLin.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                computePosition();
           }
        });
    }

    // 软键盘弹出时滚动布局，使下方区域保持可见
    private void computePosition() {
        // The visible frame's bottom shows how much of the root is covered, and more than 150
        // pixels covered is taken as the keyboard being up. Example: a root 1920 high with a frame
        // bottom of 1100 leaves 820 hidden, so the scroll branch runs.
        Rect rect = new Rect();
        mLoginMain.getWindowVisibleDisplayFrame(rect);
        int rootInVisibleHeight = mLoginMain.getRootView().getHeight() - rect.bottom;
        if (rootInVisibleHeight > 150) {
            int[] location = new int[2];
            mLoginLinBelow.getLocationInWindow(location);
            // How far the bottom edge of the lower area sits below the visible frame. With the
            // area at y 1000 and 300 high against a frame bottom of 1100, this is 200. A negative
            // value means it already shows with room to spare and lowers the offset.
            int scrollHeight = (location[1] + mLoginLinBelow.getHeight()) - rect.bottom;
            // Added rather than assigned because the window location already includes the current
            // scroll: after scrolling 200 the area reads y 800, the next pass computes 0, and the
            // offset stays at 200.
            scrollToPosition = scrollToPosition + scrollHeight;
        } else {
            // Keyboard treated as hidden (150 pixels or less covered), so the form scrolls back to
            // the top.
            scrollToPosition = 0;
        }
        mLoginMain.scrollTo(0, scrollToPosition);
    }
    /**
     * One handler for the four clickable views, told apart by id.
     */
    @OnClick({R.id.log_icon_back, R.id.login_btn_login, R.id.login_te_register, R.id.login_te_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.log_icon_back:

                finish();
                break;
            case R.id.login_btn_login:
                // Checks run in order: phone empty, phone format, password empty. The first one
                // that fails shows its toast and leaves the switch with break, so no request is
                // sent.
                String mTrimPhoneNum = mLoginEdtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mTrimPhoneNum)) {
                    BaseTools.getInstance().showToast(getString(R.string.phone_cant_null));
                    break;
                }
                if (!RegexUtils.isMobileSimple(mTrimPhoneNum)) {
                    BaseTools.getInstance().showToast(getString(R.string.error_please_edit_right_phone));
                    break;
                }
                mTrimLoginPwd = mLoginEdtPwd.getText().toString().trim();
                if (TextUtils.isEmpty(mTrimLoginPwd)) {
                    BaseTools.getInstance().showToast(getString(R.string.error_password_cant_null));
                    break;
                }
                if (!mTrimLoginPwd.isEmpty()) {
                    mMd5Password = MD5Utils.md5Password(mTrimLoginPwd);
                }
                // A second tap cancels the login still on its way.
                if (mSubscribe != null) {
                    mSubscribe.unsubscribe();
                }
                // Runs the request on the IO scheduler and delivers the reply on the main thread,
                // where the handlers below touch views and start activities.
                mSubscribe = NewWorkService.getLogin(this)
                        .login(mTrimPhoneNum, mMd5Password)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<LoginBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Any failure of the request ends here with one generic network
                                // toast and a logged error; nothing retries.
                                CommonMethodUtils.getInstance().showNetErrorToast();
                                LogUtil.getInstance().printErrorMessage(e);
                            }

                            @Override
                            public void onNext(LoginBean loginBean) {
                                // Only status 100 changes stored state; every other code, listed
                                // or not, just shows a toast and leaves the user on this screen.
                                int status = loginBean.getStatus();
                                switch (status) {
                                    case 100://登录成功
                                        // The session id goes both into the field and into SPUtils
                                        // under key "wujay" before the user record is saved, so
                                        // getReturnData() is expected to be non-null here.
                                        sessionID = loginBean.getReturnData().getSessionId();
                                        SPUtils.getInstance().save("wujay",sessionID);
                                        AppInfo.getInstance().saveUser(loginBean.getReturnData());
                                        AppInfo.getInstance().setFirstFlag();
                                        AppInfo.getInstance().savePass(mTrimLoginPwd);
                                        // MainActivity is started and this screen is set to finish
                                        // before the "login_status_changed" update goes out;
                                        // update() below also finishes on that same tag.
                                        startActivityAndFinish(MainActivity.class);
                                        AppManager.getInstance().update(null, "login_status_changed");
                                        BaseTools.getInstance().showToast(getString(R.string.login_success));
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

                break;
            case R.id.login_te_register:
                startActivityNoFinish(RegsterActivity.class);
                break;
            case R.id.login_te_forget_pwd:
                startActivityNoFinish(ForgetPwdActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a login still pending so its onNext cannot save data or start MainActivity after
        // this screen is gone.
        if (mSubscribe != null) {
            mSubscribe.unsubscribe();
        }
    }

    @Override
    public boolean isMain() {
        return false;
    }

    @Override
    public void update(Object obj, String tag) {
        // Closes this screen when the login tag arrives, which both this class and
        // ReSetPassWordActivity send after a successful login.
        if (tag == "login_status_changed") {
            finish();
        }

    }
}
