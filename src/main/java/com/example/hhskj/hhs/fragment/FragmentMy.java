/*
 * Shows the "my" tab as one of two panels, chosen by AppInfo's login flag: a logged-in panel
 * filled from a user-detail request, and a not-logged-in panel. onCreateView binds the views with
 * ButterKnife, then iniView picks the panel, requests the details when logged in and writes the
 * cache size into the labels of both panels; onResume requests the details again. Clicks open
 * other activities, clear the cache behind a loading dialog that mHandler closes a second later,
 * or send a logout request through an RxJava chain whose Subscription is kept in mSubscribe and
 * cancelled in onDestroy. An update call with the login-status tag reruns iniView, so the panels
 * follow a login or logout.
 */
package com.example.hhskj.hhs.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.hhskj.hhs.R;
import com.example.hhskj.hhs.activity.AboutUsActivity;
import com.example.hhskj.hhs.activity.LoginActivity;
import com.example.hhskj.hhs.activity.RemakePasswordActivity;
import com.example.hhskj.hhs.activity.UserPersonalDetailsActivity;
import com.example.hhskj.hhs.base.BaseManagerFragment;
import com.example.hhskj.hhs.bean.ApiUserDetailBean;
import com.example.hhskj.hhs.bean.LoginOutBean;
import com.example.hhskj.hhs.bean.UserDetailBean;
import com.example.hhskj.hhs.network.NewWorkService;
import com.example.hhskj.hhs.timolib.AppInfo;
import com.example.hhskj.hhs.timolib.BaseTools;
import com.example.hhskj.hhs.timolib.CacheUtil;
import com.example.hhskj.hhs.timolib.CommonMethodUtils;
import com.example.hhskj.hhs.timolib.GlideUtils;
import com.example.hhskj.hhs.timolib.LogUtil;
import com.example.hhskj.hhs.timolib.SPUtils;
import com.example.hhskj.hhs.timolib.http.Http;
import com.example.hhskj.hhs.timolib.http.HttpListener100_200_500;
import com.example.hhskj.hhs.timolib.http.Params;
import com.example.hhskj.hhs.urls.UrlContainer;
import com.example.hhskj.hhs.view.LoadingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FragmentMy extends BaseManagerFragment {

    @BindView(R.id.not_login_all_cache)
    TextView mNotLoginAllCache;
    @BindView(R.id.logined_remake_password)
    LinearLayout mLoginedRemakePassword;
    @BindView(R.id.logined_clear_cache)
    LinearLayout mLoginedClearCache;
    @BindView(R.id.logined_gengxin)
    LinearLayout mLoginedGengxin;
    @BindView(R.id.logined_about_us)
    LinearLayout mLoginedAboutUs;
    @BindView(R.id.bt_logout)
    Button mBtLogout;
    @BindView(R.id.login_relativeLayout)
    LinearLayout mLoginRelativeLayout;
    @BindView(R.id.bg_to_login)
    ImageView mBgToLogin;
    @BindView(R.id.fragment_my_weidenglu)
    TextView mFragmentMyWeidenglu;
    @BindView(R.id.fragment_my_beijing)
    ImageView mFragmentMyBeijing;
    @BindView(R.id.fragment_my_tuoxiang)
    ImageView mFragmentMyTuoxiang;
    @BindView(R.id.fragment_my_lin_tou)
    LinearLayout mFragmentMyLinTou;
    @BindView(R.id.fragment_item_lin_xinxi)
    LinearLayout mFragmentItemLinXinxi;
    @BindView(R.id.wei_relativeLayout)
    LinearLayout mWeiRelativeLayout;
    @BindView(R.id.fragment_login_lin_xinxi)
    LinearLayout mFragmentLoginLinXinxi;
    @BindView(R.id.fragment_login_re_above)
    RelativeLayout mFragmentLoginReAbove;
    @BindView(R.id.fragment_view_ge)
    View mFragmentViewGe;
    @BindView(R.id.fragment_view_login_ge)
    View mFragmentViewLoginGe;
    @BindView(R.id.fragment_re_above)
    RelativeLayout mFragmentReAbove;
    @BindView(R.id.logined_photo)
    CircleImageView mLoginedPhoto;
    @BindView(R.id.logined_name)
    TextView mLoginedName;
    @BindView(R.id.logined_phone)
    TextView mLoginedPhone;
    @BindView(R.id.logined_profession)
    TextView mLoginedProfession;
    @BindView(R.id.logined_company)
    TextView mLoginedCompany;
    @BindView(R.id.all_cache)
    TextView mAllCache;
    @BindView(R.id.not_login_clear_cache)
    LinearLayout mNotLoginClearCache;
    @BindView(R.id.not_login_gengxin)
    LinearLayout mNotLoginGengxin;
    @BindView(R.id.not_login_about_us)
    LinearLayout mNotLoginAboutUs;
    /**
     * Set in onCreateView and released in onDestroyView; the bound fields above can only be used
     * between those two calls.
     */
    Unbinder unbinder;
    /**
     * Built lazily on the first cache-clear click and reused for every later click.
     */
    private LoadingDialog loadingDialog;
    /**
     * Holds only the most recent logout request; onDestroy unsubscribes it so its callbacks stop
     * once the fragment is gone.
     */
    private Subscription mSubscribe;
    /**
     * Looked up by id rather than bound with ButterKnife; iniView switches these two panels.
     */
    private View loginedLayout;
    private View notLoginLayout;
    public static final String url = "http://203.0.113.10:8188/hhsapp/downloads/hhsapp.apk";          //下载APP的链接
    public String password;
    public String name;
    public String sessionID;

    /**
     * Reports the same layout that onCreateView inflates directly.
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initInjectorDagger() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment returns the view and
        // the framework adds it.
        View inflate = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding has to happen before iniView, which writes into bound fields such as mAllCache
        // and mNotLoginAllCache.
        unbinder = ButterKnife.bind(this, inflate);
        // iniView keeps exactly one of the two panels visible.
        loginedLayout = inflate.findViewById(R.id.fragment_my_logined);
        notLoginLayout = inflate.findViewById(R.id.fragment_my_not_login);

        iniView();
        return inflate;
    }
    /**
     * Does nothing when logged out; otherwise it posts the stored session id to the user-detail
     * endpoint and fills the logged-in panel from the reply. Code 100 fills the fields, while
     * codes 200 and 500 both show the same failure message through CommonMethodUtils.
     */
    private void initDatas() {
        if (AppInfo.getInstance().isLogin()) {
            Params params = new Params();
            params.setSessionId(AppInfo.getInstance().getUser().getSessionId());
            Http.getInstance().post100_200_500(getActivity(), UrlContainer.getUserDetail, params,
                    ApiUserDetailBean.class, new HttpListener100_200_500<ApiUserDetailBean>() {
                        @Override
                        public void success_code_100(ApiUserDetailBean data) {
                            // The tab was left before the reply: onDestroyView unbound its views.
                            if (getView() == null) {
                                return;
                            }
                            // Only the result inside the reply is checked for null; in that case
                            // the else branch blanks every field and shows the default head image.
                            UserDetailBean userBean = data.getReturnData().getResult();
                            if (userBean != null) {
                                //显示昵称
                                BaseTools.getInstance().setText(userBean.getName(), mLoginedName);
                                // The phone comes from the stored login user, not from the reply:
                                // a phone of "123" is shown as "(123)", and a null phone as empty
                                // text.
                                if (mLoginedPhone != null && AppInfo.getInstance().getUser() != null) {
                                    //显示手机号码
                                    mLoginedPhone.setText(AppInfo.getInstance().getUser().getPhone() == null ? "" : "(" + AppInfo.getInstance().getUser().getPhone() + ")");
                                }
                                // The background is set in both branches, so the profession label
                                // keeps its shape even when its text is empty.
                                mLoginedProfession.setBackgroundResource(R.drawable.bg_orical);
                                //显示职务
                                BaseTools.getInstance().setText(userBean.getPosition(), mLoginedProfession);
                                //显示公司
                                BaseTools.getInstance().setText(userBean.getCompany(), mLoginedCompany);
                                // A null or empty picture URL falls back to the bundled default
                                // head image instead of a Glide load.
                                if (!TextUtils.isEmpty(userBean.getPicture())) {
                                    GlideUtils.getInstance().load(getActivity(), userBean.getPicture(), mLoginedPhoto);
                                } else {
                                    //显示头像
                                    mLoginedPhoto.setImageResource(R.drawable.fragment_my_head);
                                }
                            } else {
                                //显示昵称
                                BaseTools.getInstance().setText("", mLoginedName);
                                if (mLoginedPhone != null && AppInfo.getInstance().getUser() != null) {
                                    //显示手机号码
                                    mLoginedPhone.setText(AppInfo.getInstance().getUser().getPhone() == null ? "" : "(" + AppInfo.getInstance().getUser().getPhone() + ")");
                                }
                                mLoginedProfession.setBackgroundResource(R.drawable.bg_orical);
                                //显示职务
                                BaseTools.getInstance().setText("", mLoginedProfession);
                                //显示公司
                                BaseTools.getInstance().setText("", mLoginedCompany);
                                //显示头像
                                mLoginedPhoto.setImageResource(R.drawable.fragment_my_head);
                            }
                        }

                        @Override
                        public void code_200(String msg) {
                            CommonMethodUtils.getInstance().showGetUserDetailFailed();
                        }

                        @Override
                        public void code_500(String msg) {
                            CommonMethodUtils.getInstance().showGetUserDetailFailed();
                        }
                    });
        }
    }

    /**
     * Recomputes the panel choice from AppInfo on every call, so calling it again after a login
     * change swaps the panels and, when logged in, fetches the details again. The cache label is
     * refreshed in both states.
     */
    private void iniView() {
        if (AppInfo.getInstance().isLogin()) {
            loginedLayout.setVisibility(View.VISIBLE);
            notLoginLayout.setVisibility(View.GONE);
        } else {
            loginedLayout.setVisibility(View.GONE);
            notLoginLayout.setVisibility(View.VISIBLE);
        }
        if (AppInfo.getInstance().isLogin()) {
            initDatas();
        }
        setCacheMessage();
    }
    /**
     * Requests the details on every resume, in addition to the request iniView makes when the view
     * is created; initDatas skips the request when logged out.
     */
    @Override
    public void onResume() {
        super.onResume();
        initDatas();
    }
    @Override
    protected void initViews() {

    }

    /**
     * 返回键事件处理
     */
    @Override
    public void onBackPressed() {
        return;
    }
    /**
     * Unbinding clears the ButterKnife fields, which is why the user-detail callback checks
     * getView before it touches them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    /**
     * Routes each bound click by view id; the clear-cache cases and the about-us cases each share
     * one branch for both panels.
     */
    @OnClick({2131689911, 2131689828, 2131689839, 2131689830, 2131689824, 2131689829, 2131689837, 2131689826, 2131689831, 2131689840})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_to_user_detail:
                startActivityNoFinish(UserPersonalDetailsActivity.class);
                break;
            case R.id.logined_remake_password:
                startActivityNoFinish(RemakePasswordActivity.class);
                break;
            case R.id.logined_clear_cache:
            case R.id.not_login_clear_cache:
                // Created once and then kept, so repeated clicks show the same dialog, which
                // cannot be cancelled.
                if (loadingDialog == null) {
                    LoadingDialog.Builder dialogBuilder = new LoadingDialog.Builder(getContext()).setMessage(getString(R.string.cache_clearing)).setCancelable(false);
                    loadingDialog = dialogBuilder.create();
                }
                loadingDialog.show();
                // setCacheMessage runs right after clearAllCache returns, so the labels show the
                // new size while the dialog is still up.
                CacheUtil.clearAllCache(getActivity());
                setCacheMessage();
                // The dialog closes one second after this point, when mHandler receives message 0.
                mHandler.sendEmptyMessageDelayed(0,1000);
                break;
            case R.id.logined_about_us:
            case R.id.not_login_about_us:
                startActivityNoFinish(AboutUsActivity.class);
                break;
            case R.id.bt_logout:
                // The session id is read from SPUtils under the key "wujay", with an empty string
                // as the default, rather than from AppInfo as initDatas reads it.
                String mSessionId = (String)SPUtils.getInstance().get("wujay","");

                            LogUtil.getInstance().e("zzzzzzzz");
                            // The logout call runs on the IO scheduler and its results arrive on
                            // the main thread, where the toasts are shown. A second click replaces
                            // the stored Subscription with the new one.
                            mSubscribe = NewWorkService.getlogout(getContext())
                                    .logout(mSessionId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<LoginOutBean>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // Any transport or parsing failure ends in the generic
                                            // network-error toast; status codes are handled only
                                            // in onNext.
                                            CommonMethodUtils.getInstance().showNetErrorToast();
                                        }
                                        @Override
                                        public void onNext(LoginOutBean loginOutBean) {
                                            int status = loginOutBean.getStatus();
                                            // Status 100 means success and logs the user out
                                            // locally through AppInfo. Status 101 and any unknown
                                            // status show the logout-failed text, and 404 has its
                                            // own text.
                                            switch (status) {
                                                case 100:
                                                    BaseTools.getInstance().showToast(getString(R.string.success));
                                                    // The panels are not switched here; iniView runs
                                                    // only from onCreateView and from update.
                                                    AppInfo.getInstance().logout(getActivity());

                                                    break;
                                                case 101:
                                                    BaseTools.getInstance().showToast(getString(R.string.logout_fail));
                                                    break;
                                                case 404:
                                                    BaseTools.getInstance().showToast(getString(R.string.error_404));
                                                    break;
                                                default:
                                                    BaseTools.getInstance().showToast(getString(R.string.logout_fail));
                                                    break;
                                            }
                                        }
                                    });

                 break;
            case R.id.bg_to_login:
                // The header tap opens the login screen only when logged out; once logged in, it
                // does nothing.
                if (!AppInfo.getInstance().isLogin()) {
                    startActivityNoFinish(LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Bound to the looper of the thread that creates the fragment; it closes the cache dialog when
     * message 0 arrives and ignores other message codes.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        }
    };

    /**
     * 获取总缓存
     */
    private void setCacheMessage() {
        // Both panels get the same size text, because either one may be showing. An empty result
        // or any exception falls back to the all_cache string in both.
        try {
            String totalCacheSize = CacheUtil.getTotalCacheSize(getActivity());
            if (!TextUtils.isEmpty(totalCacheSize)) {
                mAllCache.setText(totalCacheSize);
                mNotLoginAllCache.setText(totalCacheSize);
            } else {
                mAllCache.setText(getString(R.string.all_cache));
                mNotLoginAllCache.setText(getString(R.string.all_cache));
            }
        } catch (Exception e) {
            e.printStackTrace();
            mAllCache.setText(getString(R.string.all_cache));
            mNotLoginAllCache.setText(getString(R.string.all_cache));
        }

    }
    @Override
    public void update(Object obj, String tag) {
        // Only the login-status tag rebuilds the panels; any other tag is ignored.
        if (tag == "login_status_changed") {
            iniView();
        }
    }
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Cancels only the latest logout request. The user-detail request has no handle here, so it
     * relies on the getView check in its callback.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSubscribe != null) {
            mSubscribe.unsubscribe();
        }
    }

    /**
     * Collects the name of every installed package and checks whether packageName is among them.
     * For example, with "a.b" and "c.d" installed, asking for "c.d" gives true. A null package
     * list gives false.
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> pName = new ArrayList<>();

        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        //从pName中循环遍历是否包含目标应用包名
        return pName.contains(packageName);
    }




    /**
     * 跳转到应用市场去更新应用
     *
     * @param appPkg    要跳转的App的包名
     * @param marketPkg 应用商店或应用市场的包名
     */
    public void launchAppDetail(String appPkg, String marketPkg) {
        try {
            // An empty or null package name returns before any intent is built.
            if (TextUtils.isEmpty(appPkg)) return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            // NEW_TASK is added so the store opens in its own task rather than on top of this
            // app's stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
