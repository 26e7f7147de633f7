/*
 * Runs the forgot-password screen. It fetches an image code when the screen opens, lets the user
 * request an SMS code for a phone number, then checks that code and opens ReSetPassWordActivity.
 * onCreate reuses the registration layout, shows only its forget_psw part and starts the image
 * request. The id stored from that response (mLogoId) is sent with the typed image text when an
 * SMS code is requested, so the image request must have returned before that button is used.
 * onViewClicked drives all user actions, results come back through Retrofit, RxJava and Http
 * callbacks, and onDestroy cancels the pending image call and SMS subscription.
 */
package com.example.hhskj.hhs.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.hhskj.hhs.R;
import com.example.hhskj.hhs.base.BaseManagerActivity;
import com.example.hhskj.hhs.bean.ImageCodeBean;
import com.example.hhskj.hhs.bean.RegisterBean;
import com.example.hhskj.hhs.bean.ReturnObjectBean;
import com.example.hhskj.hhs.network.NewWorkService;
import com.example.hhskj.hhs.network.ServiceApi;
import com.example.hhskj.hhs.timolib.AppInfo;
import com.example.hhskj.hhs.timolib.BaseTools;
import com.example.hhskj.hhs.timolib.CommonMethodUtils;
import com.example.hhskj.hhs.timolib.LogUtil;
import com.example.hhskj.hhs.timolib.http.Http;
import com.example.hhskj.hhs.timolib.http.HttpListener;
import com.example.hhskj.hhs.timolib.http.Params;
import com.example.hhskj.hhs.urls.UrlContainer;
import com.example.hhskj.hhs.utils.Density;
import com.example.hhskj.hhs.utils.MyBitmapUtils;
import com.example.hhskj.hhs.utils.RegexUtils;
import com.example.hhskj.hhs.utils.TimeCount;

import java.io.ByteArrayOutputStream;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//忘记密码
public class ForgetPwdActivity extends BaseManagerActivity {
    /**
     * Sent as the second argument of registersendCode with every SMS code request from this
     * screen.
     */
    public static final String type = "02";
    /**
     * Loaded in onCreate from shared preferences.
     */
    public String sessionID;
    private Subscription mSubscribe;
    private Subscription mSubscribe1;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Id from the latest image code response, sent with the typed image text in the SMS request;
     * it stays null until the first image response arrives.
     */
    private String mLogoId;
    private String mPicData;
    /**
     * mPicData with whitespace and asterisks removed; this is the string decoded into
     * mBase64ToBitmap.
     */
    private String mReplaceAll;
    /**
     * Last decoded image code bitmap; initUpdateImage also sets it directly on the image button.
     */
    private Bitmap mBase64ToBitmap;
    private String mRegisterPhone;
    private String mTrimyEdtTzm;
    private String mPhoneNum;
    /**
     * Holds only the most recent image request, so onDestroy can cancel only that one.
     */
    private Call<ImageCodeBean> mImageCodeCall;

    @BindView(R.id.img_login_back)
    ImageView mImgLoginBack;
    @BindView(R.id.register_edt_phone)
    EditText mRegisterEdtPhone;
    @BindView(R.id.register_edt_yzm)
    EditText mRegisterEdtYzm;
    @BindView(R.id.register_btn_get_yzm)
    Button mRegisterBtnGetYzm;
    @BindView(R.id.register_btn_sure)
    Button mRegisterBtnSure;
    @BindView(R.id.img_forget_touxiang)
    ImageView mImgForgetTouxiang;
    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @BindView(R.id.img_register_touxiang)
    ImageView mImgRegisterTouxiang;
    @BindView(R.id.register_edt_tuyzm)
    EditText mRegisterEdtTuyzm;
    @BindView(R.id.register_btn_get_tuyzm)
    ImageView mRegisterBtnGetTuyzm;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_regster;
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
    protected void onKeyBoardShow() {

    }

    @Override
    protected void onKeyBoardHide() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with registration; showing forget_psw and hiding forget_reg turns
        // it into the password-reset form.
        View forgetPswLayout = findViewById(R.id.forget_psw);
        View forgetRegLayout = findViewById(R.id.forget_reg);
        forgetPswLayout.setVisibility(View.VISIBLE);
        forgetRegLayout.setVisibility(View.GONE);
        SharedPreferences mSharedPreferences = getSharedPreferences("wujay", Context.MODE_PRIVATE);
        // If nothing is stored under the key, the default passed is sessionID itself, which is
        // still null on a freshly created activity.
        sessionID = mSharedPreferences.getString("wujay", sessionID);
        // The first image code is requested as soon as the screen opens, so mLogoId is normally
        // set before the user asks for an SMS code.
        initGetImageCode();

    }

    /**
     * Builds a new Retrofit client on each call and queues the image code request asynchronously;
     * the returned id goes to mLogoId and the picture is decoded and shown on
     * mRegisterBtnGetTuyzm.
     */
    private void initGetImageCode() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UrlContainer.SERVER)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServiceApi serviceApi = retrofit.create(ServiceApi.class);
        // Replacing mImageCodeCall drops the handle to any earlier request still in flight.
        mImageCodeCall = serviceApi.ImageCode();
        mImageCodeCall.enqueue(new retrofit2.Callback<ImageCodeBean>() {

            @Override
            public void onResponse(Call<ImageCodeBean> call,
                                   Response<ImageCodeBean> response) {
                // An error status has no body: it is told as a failed request.
                if (response.body() == null) {
                    CommonMethodUtils.getInstance().showNetErrorToast();
                    return;
                }
                // The id and the picture come from the same response body, so the stored id
                // matches the image displayed below.
                mLogoId = response.body().getReturnData().getLogoId();
                LogUtil.getInstance().e("mLogoId" + "   " + mLogoId);
                mPicData = response.body().getReturnData().getPicData();
                LogUtil.getInstance().e("mPicData" + "   " + mPicData);


                // The character class removes whitespace, '*', tab, CR and LF; for example "ab
                // c*d" followed by a line break becomes "abcd" before it goes to base64ToBitmap.
                mReplaceAll = mPicData.replaceAll("[\\s*\t\n\r]", "");
                mBase64ToBitmap = MyBitmapUtils.base64ToBitmap(mReplaceAll);

                final ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 has no effect; the bytes go to Glide,
                // which decodes them again for display.
                mBase64ToBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] bytes = baos.toByteArray();
                Glide.with(ForgetPwdActivity.this).load(bytes).into(mRegisterBtnGetTuyzm);
            }

            // On failure the previous mLogoId and image stay in place. A call cancelled in
            // onDestroy ends here too, with no toast.
            @Override
            public void onFailure(Call<ImageCodeBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    CommonMethodUtils.getInstance().showNetErrorToast();
                }
            }
        });
    }

    /**
     * Refreshes the image code on a background thread: initGetImageCode only queues the request
     * and returns at once, then after 100 ms the current mBase64ToBitmap is set on the button from
     * the UI thread through post.
     */
    private void initUpdateImage() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                initGetImageCode();

                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mRegisterBtnGetTuyzm.post(new Runnable() {
                    @Override
                    public void run() {
                        // This sets whatever bitmap the field holds when the post runs, or null if
                        // nothing has been decoded yet; the image from onResponse is loaded
                        // separately through Glide.
                        mRegisterBtnGetTuyzm.setImageBitmap(mBase64ToBitmap);
                    }
                });
            }
        }).start();
    }

    /**
     * Single click handler for the four views given listeners by the binding; every validation
     * failure shows a toast and breaks out of the switch before any network call.
     */
    @OnClick({R.id.img_login_back, R.id.register_btn_get_yzm, R.id.register_btn_sure, R.id.register_btn_get_tuyzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_login_back:  //返回
                this.finish();
                break;
            case R.id.register_btn_get_tuyzm:
                initUpdateImage();
                break;
            case R.id.register_btn_get_yzm:
                // Checks run in order: empty phone, mismatch with a logged-in user's stored phone,
                // then format; the first failure shows its toast and stops.
                mRegisterPhone = mRegisterEdtPhone.getText().toString().trim();
                mTrimyEdtTzm = mRegisterEdtTuyzm.getText().toString().trim();
                if (TextUtils.isEmpty(mRegisterPhone)) {  //判断手机号是否为空
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_phone));
                    break;
                }

                //再次验证，当已登录 且 用户手机号不为空 且与修改的手机号不同 时， 提示
                if (AppInfo.getInstance().isLogin() &&
                        !TextUtils.isEmpty(AppInfo.getInstance().getUser().getPhone()) &&
                        !AppInfo.getInstance().getUser().getPhone().equals(mRegisterPhone)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_right_phone));
                    break;
                }

                if (!RegexUtils.isMobileSimple(mRegisterPhone)) {  //判断手机号是否合法
                    BaseTools.getInstance().showToast(getString(R.string.error_edit_phone));
                    break;
                }
                //倒计时
                TimeCount mTimeCount = new TimeCount(60000, 1000, mRegisterBtnGetYzm);
                // The countdown on mRegisterBtnGetYzm (60000 ms total, 1000 ms step) starts before
                // the request is sent, and onError below does not stop it.
                mTimeCount.start();
                // A local variable read from the same EditText as mRegisterPhone, so both hold the
                // same trimmed number; it is separate from the field this.mPhoneNum.
                String mPhoneNum = mRegisterEdtPhone.getText().toString().trim();

                // The request runs on the io scheduler and its result is observed on the main
                // thread, so the toasts below run on the UI thread; the Subscription is kept for
                // onDestroy.
                mSubscribe = NewWorkService.getRegisterSendCode(this)
                        .registersendCode(mPhoneNum, type, mLogoId, mTrimyEdtTzm)
                        .subscribeOn(Schedulers.io()) //子线程执行
                        .observeOn(AndroidSchedulers.mainThread())//主线程执行
                        .subscribe(new Subscriber<RegisterBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Any transport or parsing failure ends here with the generic
                                // network toast, and no status is read.
                                CommonMethodUtils.getInstance().showNetErrorToast();
                            }

                            @Override
                            public void onNext(RegisterBean resultReturn) {
                                // The status picks the toast: 100, 200, 300, 301, 302 and 304 each
                                // have their own message, and any other value, for example 303,
                                // falls to default and shows the same message as 300.
                                int status = resultReturn.getStatus();
                                switch (status) {
                                    case 100:
                                        BaseTools.getInstance().showToast(getString(R.string.success));
                                        break;
                                    case 200:
                                        BaseTools.getInstance().showToast(getString(R.string.params_is_null));
                                        break;
                                    case 300:
                                        BaseTools.getInstance().showToast(getString(R.string.error_vertify_code));
                                        break;
                                    case 301:
                                        BaseTools.getInstance().showToast(getString(R.string.error_phone_is_registed));
                                        break;
                                    case 302:
                                        BaseTools.getInstance().showToast(getString(R.string.error_vertify_limit_5));
                                        break;
                                    case 304:
                                        BaseTools.getInstance().showToast(getString(R.string.error_no_yzm));
                                        break;
                                    default:
                                        BaseTools.getInstance().showToast(getString(R.string.error_vertify_code));
                                        break;
                                }
                            }
                        });
                break;
            case R.id.register_btn_sure:
                // The confirm branch repeats the empty and logged-in phone checks, then checks the
                // SMS code and phone format before posting to check_sms.
                mRegisterPhone = mRegisterEdtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mRegisterPhone)) {  //判断手机号是否为空
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_phone));
                    break;
                }

                //再次验证，当已登录 且 用户手机号不为空 且与修改的手机号不同 时， 提示
                if (AppInfo.getInstance().isLogin() &&
                        !TextUtils.isEmpty(AppInfo.getInstance().getUser().getPhone()) &&
                        !AppInfo.getInstance().getUser().getPhone().equals(mRegisterPhone)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_right_phone));
                    break;
                }
                //获取输入的最新的验证码和手机号
                String regedtyzm = mRegisterEdtYzm.getText().toString().trim();
                LogUtil.getInstance().e("ForgetActivity111" + regedtyzm);
                // Unlike the SMS branch, this writes the field mPhoneNum, read from the same
                // EditText as mRegisterPhone.
                this.mPhoneNum = mRegisterEdtPhone.getText().toString().trim();
                LogUtil.getInstance().e("ForgetActivity222" + this.mPhoneNum);

                //判断验证码，手机号是否为空
                if (BaseTools.getInstance().isEmpty(regedtyzm)) {
                    BaseTools.getInstance().showToast(getString(R.string.code_cant_null));
                    break;
                }
                if (BaseTools.getInstance().isEmpty(this.mPhoneNum)) {
                    BaseTools.getInstance().showToast(getString(R.string.phone_cant_null));
                    break;
                }
                //判断手机号与验证码格式
                if (!RegexUtils.isMobileSimple(this.mPhoneNum)) {
                    BaseTools.getInstance().showToast(getString(R.string.error_please_edit_right_phone));
                    break;
                }
                if (!RegexUtils.isCheckCode(regedtyzm)) {
                    BaseTools.getInstance().showToast(getString(R.string.error_please_edit_right_yzm));
                    break;
                }

                // Only the SMS code and phone are posted; the image code id is not part of this
                // check.
                Params params = new Params();
                params.setSmsCode(regedtyzm);
                params.setPhone(this.mPhoneNum);

                Http.getInstance().post(ForgetPwdActivity.this, UrlContainer.check_sms, params, ReturnObjectBean.class, new HttpListener<ReturnObjectBean>() {
                    @Override
                    public void success_code_100(ReturnObjectBean returnBean) {

                        // On status 100 the next screen receives mRegisterPhone under the key
                        // numOne; because it is a field, another click before the response arrives
                        // replaces the number passed on.
                        Intent intent = new Intent();
                        intent.setClass(ForgetPwdActivity.this, ReSetPassWordActivity.class);
                        intent.putExtra("numOne", mRegisterPhone);
                        startActivity(intent);
                    }

                    @Override
                    public void code_200(String message) {
                        // Statuses 200 and 300 map to separate fixed toasts, and the message
                        // string passed in is not shown.
                        BaseTools.getInstance().showToast(getString(R.string.check_error));
                    }

                    @Override
                    public void code_300(String message) {
                        BaseTools.getInstance().showToast(getString(R.string.code_error));
                    }
                });
                break;
        }
    }

    @Override
    public boolean isMain() {
        return false;
    }

    @Override
    public void update(Object o, String action) {

    }

    /**
     * Removing handler messages and cancelling the image code call and the SMS subscription stops
     * their callbacks from reaching this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        if (mImageCodeCall != null) {
            mImageCodeCall.cancel();
        }
        if (mSubscribe != null)
            mSubscribe.unsubscribe();
        else if (mSubscribe1 != null)
            mSubscribe1.unsubscribe();
    }

    @Override
    public void setOrientation() {
        Density.setOrientation(mActivity, "height");
        Density.setOrientation(mActivity, "width");
    }
}
