/*
 * Drives the phone sign-up screen. On creation it fetches a picture code and its id from the
 * server and shows it on a tappable image view, and each tap on that view fetches a fresh one. The
 * send button checks the phone number, starts a 60-second countdown on itself and posts the phone,
 * the fixed type, the picture's id and the typed picture text, then shows a toast for the returned
 * status. The confirm button posts the phone and the typed SMS code to check_sms and, on status
 * 100, opens SetPassWordActivity with the phone. mLogoId is shared state: the picture response
 * sets it and the send request reads it, so a picture must have arrived first.
 */
package com.example.hhskj.hhs.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.hhskj.hhs.R;
import com.example.hhskj.hhs.base.BaseManagerActivity;
import com.example.hhskj.hhs.bean.ImageCodeBean;
import com.example.hhskj.hhs.bean.RegisterBean;
import com.example.hhskj.hhs.bean.ReturnObjectBean;
import com.example.hhskj.hhs.network.NewWorkService;
import com.example.hhskj.hhs.network.ServiceApi;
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
import com.example.hhskj.hhs.view.LoadingDialog;

import java.io.ByteArrayOutputStream;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegsterActivity extends BaseManagerActivity {
    @BindView(R.id.img_login_back)
    ImageView mImgLoginBack;
    @BindView(R.id.img_register_touxiang)
    ImageView mImgRegisterTouxiang;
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
    @BindView(R.id.register_edt_tuyzm)
    EditText mRegisterEdtTuyzm;
    @BindView(R.id.register_btn_get_tuyzm)
    ImageView mRegisterBtnGetTuyzm;
    /**
     * Holds the trimmed phone text, used only for the format check before a send request.
     */
    private String mRegisterPhone;
    private Subscription mSubscribe;
    /**
     * Countdown shown on the send button; kept so onDestroy can cancel it.
     */
    private TimeCount mTimeCount;
    private String mPhoneNum;
    private Subscription mSubscribe1;
    private LoadingDialog mLoading_view;
    /**
     * Latest picture request; each fetch replaces it, so onDestroy cancels only the most recent
     * one.
     */
    private Call<ImageCodeBean> mImageCodeCall;

    @Override
    protected int attachLayoutRes() {
        return  R.layout.activity_regster;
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

    public static final String url = "http://192.168.0.164:8080";
    /**
     * Fixed type value passed with every send-code request.
     */
    public static final String type = "01";
    private String mPicData;
    /**
     * Id of the picture last received; it is sent with the typed picture text so the server can
     * match the two.
     */
    private String mLogoId;
    /**
     * Last decoded picture; initUpdateImage posts whatever this holds after its wait.
     */
    private Bitmap mBase64ToBitmap;
    private String mReplaceAll;
    private String mTrimTuYzm;
    private String mRegisterEdtTuyzm1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requests the first picture as soon as the screen is created, so the send button has an
        // id to send.
        initGetImageCode();

    }

    private void initUpdateImage() {

        // initGetImageCode only enqueues and returns at once, so this background thread waits
        // briefly and then posts the current bitmap to the view on the UI thread. The posted
        // bitmap may still be the previous picture if the reply is late; the reply also loads the
        // new picture itself through Glide.
        new Thread(new Runnable() {
            @Override
            public void run() {

                initGetImageCode();
//                更新图形验证码显示
                try {
                    Thread.sleep(100);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                mRegisterBtnGetTuyzm.post(new Runnable() {
                    @Override
                    public void run() {
                        mRegisterBtnGetTuyzm.setImageBitmap(mBase64ToBitmap);
                    }
                });

            }
        }).start();


    }

    private void initGetImageCode() {
        // A new Retrofit client and service are built on every fetch, with Gson turning the JSON
        // reply into an ImageCodeBean.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UrlContainer.SERVER)
// 添加 Gson 转换器，将 JSON 反序列化为 Java 对象
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServiceApi serviceApi = retrofit.create(ServiceApi.class);
        mImageCodeCall = serviceApi.ImageCode();
        // On Android, Retrofit runs these callbacks on the main thread, so onResponse may touch
        // views directly.
        mImageCodeCall.enqueue(new retrofit2.Callback<ImageCodeBean>() {
            @Override
            public void onResponse(Call<ImageCodeBean> call, Response<ImageCodeBean> response) {
                // An error status has no body: it is told as a failed request.
                if (response.body() == null) {
                    CommonMethodUtils.getInstance().showNetErrorToast();
                    return;
                }

                // Assumes a body with non-null return data; both values replace the ones from any
                // earlier fetch.
                mLogoId = response.body().getReturnData().getLogoId();
                mPicData = response.body().getReturnData().getPicData();
                LogUtil.getInstance().e("mPicData   " +mPicData);

//                处理获取到的 mPicData
                mReplaceAll = mPicData.replaceAll("[\\s*\t\n\r]", "");

                mBase64ToBitmap = MyBitmapUtils.base64ToBitmap(mReplaceAll);

                // Re-encodes the decoded bitmap as PNG bytes for Glide to load; PNG is lossless,
                // so the quality of 100 has no effect.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
//                将位图信息压缩到指定的输出流。
                mBase64ToBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

                byte[] bytes = baos.toByteArray();


                // Glide.with(Activity) ties the load to this activity's lifecycle.
                Glide.with(RegsterActivity.this)
                        .load(bytes)
//                        使已加载的图像充满其目标视图的边界，必要时在中心裁剪图像。
                        .centerCrop()
                        .crossFade()
                        .fitCenter()
//                        缓存原始数据
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(mRegisterBtnGetTuyzm);

            }

            // A call cancelled in onDestroy ends here too, with no toast.
            @Override
            public void onFailure(Call<ImageCodeBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    CommonMethodUtils.getInstance().showNetErrorToast();
                }
            }
        });
    }

    @Override
    public boolean isMain() {
        return false;
    }

    @Override
    public void setOrientation() {
        Density.setOrientation(mActivity, "height");
        Density.setOrientation(mActivity, "width");
    }

    @Override
    protected void onKeyBoardShow() {

    }

    @Override
    protected void onKeyBoardHide() {

    }


    /**
     * One handler for all four clickable views, dispatched by view id.
     */
    @OnClick({R.id.icon_back, R.id.register_btn_get_yzm, R.id.register_btn_sure, R.id.register_btn_get_tuyzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;

            case R.id.register_btn_get_tuyzm:

                // Refreshes the picture; this also replaces mLogoId once the reply arrives.
                initUpdateImage();

                break;
            case R.id.register_btn_get_yzm:

                mRegisterPhone = mRegisterEdtPhone.getText().toString().trim();
                mTrimTuYzm = mRegisterEdtTuyzm.getText().toString().trim();

                // A phone that fails the format check only gets a toast; no countdown starts and
                // no request is sent.
                if (RegexUtils.isMobileNO(mRegisterPhone) ) {

                    // Arguments are 60000 ms in total with a 1000 ms step, with the send button
                    // passed to TimeCount. The countdown starts before the request, whatever its
                    // outcome.
                    mTimeCount = new TimeCount(60000, 1000, mRegisterBtnGetYzm);
                    mTimeCount.start();

                    mPhoneNum = mRegisterEdtPhone.getText().toString().trim();
                    mRegisterEdtTuyzm1 = mRegisterEdtTuyzm.getText().toString().trim();

                    // Work runs on the IO scheduler and results arrive on the main thread. Each
                    // tap replaces mSubscribe, so onDestroy unsubscribes only the latest request.
                    mSubscribe = NewWorkService.getRegisterSendCode(this).registersendCode(mPhoneNum, type ,mLogoId,mRegisterEdtTuyzm1)
                            .subscribeOn(Schedulers.io())                                           //指定subscribe() 发生在IO线程，请求网络。
                            .observeOn(AndroidSchedulers.mainThread())                      //指定Subscriber的回调发生在主线程
                            .subscribe(new Subscriber<RegisterBean>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    CommonMethodUtils.getInstance().showNetErrorToast();
                                }

                                @Override
                                public void onNext(RegisterBean resultReturn) {
                                    // Each known status maps to its own toast; 100 means success
                                    // and only shows a toast, and the screen stays open.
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
                                        case 303:
                                            BaseTools.getInstance().showToast(getString(R.string.error_no_user));
                                            break;
                                        case 304:
                                            BaseTools.getInstance().showToast(getString(R.string.error_no_yzm));
                                            break;

                                        // Any status not listed above, such as 305, gets a long
                                        // toast instead of a short one.
                                        default:
                                            BaseTools.getInstance().showLongToast(getString(R.string.error_user));
                                            break;
                                    }

                                }
                            });
                } else {
                    BaseTools.getInstance().showToast(getString(R.string.error_edit_phone));
                }
                break;

            case R.id.register_btn_sure:
                final String regedtyzm = mRegisterEdtYzm.getText().toString().trim();
                mPhoneNum = mRegisterEdtPhone.getText().toString().trim();
                LogUtil.getInstance().e("mPhoneNum " + mPhoneNum);

                // The code is checked before the phone, so when both are empty only the code
                // message shows.
                if (BaseTools.getInstance().isEmpty(regedtyzm)) {
                    BaseTools.getInstance().showToast(getString(R.string.code_cant_null));
                    return;
                }

                if (BaseTools.getInstance().isEmpty(mPhoneNum)) {
                    BaseTools.getInstance().showToast(getString(R.string.phone_cant_null));
                    return;
                }

                if (RegexUtils.isMobileNO(mPhoneNum) ) {

                    Params params = new Params();
                    params.setSmsCode(regedtyzm);
                    params.setPhone(mPhoneNum);
                    // The listener overrides only the 100, 200 and 300 outcomes.
                    Http.getInstance().post(this, UrlContainer.check_sms, params, ReturnObjectBean.class, new HttpListener<ReturnObjectBean>() {
                        @Override
                        public void success_code_100(ReturnObjectBean data) {
                            Intent intent = new Intent(RegsterActivity.this, SetPassWordActivity.class);

                            // mPhoneNum is read when the response arrives, so the value passed is
                            // the one the field holds at that time.
                            intent.putExtra("numOne", mPhoneNum);
                            startActivity(intent);
                        }

                        @Override
                        public void code_200(String msg) {
                            BaseTools.getInstance().showToast(getString(R.string.check_error));
                        }

                        @Override
                        public void code_300(String msg) {
                            BaseTools.getInstance().showToast(getString(R.string.code_error));
                        }
                    });
                } else {
                    BaseTools.getInstance().showToast(getString(R.string.error_please_edit_right_phone));
                }


                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A cancelled call ends in onFailure, whose isCanceled check suppresses the error toast.
        if (mImageCodeCall != null) {
            mImageCodeCall.cancel();
        }
        if (mSubscribe != null) {
            mSubscribe.unsubscribe();
        }
        if(mSubscribe1!= null){
            mSubscribe1.unsubscribe();
        }
        if(mTimeCount != null){
            mTimeCount.cancel();
        }
    }

    @Override
    public void update(Object obj, String tag) {
        // Closes this screen on the login-status broadcast. The tag is compared with ==, which
        // tests String reference identity, not content.
        if (tag == "login_status_changed") {
            finish();
        }
    }

}
