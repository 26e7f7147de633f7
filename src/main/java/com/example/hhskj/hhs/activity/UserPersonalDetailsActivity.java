/*
 * Shows the logged-in user's profile, fetched from the user-detail endpoint with the stored
 * session id. The request runs from onCreate and again from every onResume, so returning from the
 * edit screen reloads the data. A successful response fills the text views and the photo. Failure
 * codes 200 and 500 show the same failure toast. The send-card popup is created on first use and
 * then reused.
 */
package com.example.hhskj.hhs.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.hhskj.hhs.R;
import com.example.hhskj.hhs.base.BaseActivity;
import com.example.hhskj.hhs.bean.ApiUserDetailBean;
import com.example.hhskj.hhs.bean.UserDetailBean;
import com.example.hhskj.hhs.timolib.AppInfo;
import com.example.hhskj.hhs.timolib.BaseTools;
import com.example.hhskj.hhs.timolib.GlideUtils;
import com.example.hhskj.hhs.timolib.dialog.SendCardPopupWindow;
import com.example.hhskj.hhs.timolib.http.Http;
import com.example.hhskj.hhs.timolib.http.HttpListener100_200_500;
import com.example.hhskj.hhs.timolib.http.Params;
import com.example.hhskj.hhs.urls.UrlContainer;
import com.example.hhskj.hhs.utils.Density;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserPersonalDetailsActivity extends BaseActivity {

    @BindView(R.id.photo)
    CircleImageView mPhoto;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.profession)
    TextView mProfession;
    @BindView(R.id.company)
    TextView mCompany;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.wechat)
    TextView mWechat;
    @BindView(R.id.email)
    TextView mEmail;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.remark)
    TextView mRemark;
    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @BindView(R.id.icon_edit)
    ImageView mIconEdit;
    /**
     * Stays null until the send-card button is first tapped. After that, the same window is shown
     * again each time.
     */
    private SendCardPopupWindow sendCardView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_user_personal_detail;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, because the bound views must exist before the callback writes
        // to them.
        intDatas();
    }

    @Override
    protected void onKeyBoardShow() {

    }

    @Override
    protected void onKeyBoardHide() {

    }

    @Override
    public boolean isMain() {
        return false;
    }

    private void intDatas() {
        Params params = new Params();
        // Requires a stored user, since getUser() is dereferenced directly and a null user would
        // throw before any request is made.
        params.setSessionId(AppInfo.getInstance().getUser().getSessionId());
        Http.getInstance().post100_200_500(this, UrlContainer.getUserDetail, params, ApiUserDetailBean.class, new HttpListener100_200_500<ApiUserDetailBean>() {
            @Override
            public void success_code_100(ApiUserDetailBean data) {
                UserDetailBean userBean = data.getReturnData().getResult();
                // A null result leaves every view showing its previous contents, with no toast.
                // The code does assume that getReturnData() itself is not null.
                if (userBean != null) {
                    BaseTools.getInstance().setText(userBean.getName(), mUserName);
                    BaseTools.getInstance().setText(userBean.getPosition(), mProfession);
                    BaseTools.getInstance().setText(userBean.getCompany(), mCompany);
                    BaseTools.getInstance().setText(userBean.getWeChat(), mWechat);
                    BaseTools.getInstance().setText(userBean.getEmail(), mEmail);
                    BaseTools.getInstance().setText(userBean.getAddress(), mAddress);
                    BaseTools.getInstance().setText(userBean.getRemark(), mRemark);
                    // The phone number comes from the locally stored user rather than the
                    // response, and is wrapped in parentheses, so a stored value of 123 shows as
                    // "(123)".
                    BaseTools.getInstance().setText("(" + AppInfo.getInstance().getUser().getPhone() + ")", mPhone);
                    GlideUtils.getInstance().load(UserPersonalDetailsActivity.this, userBean.getPicture(), mPhoto);
                }
            }

            @Override
            public void code_200(String msg) {
                BaseTools.getInstance().showToast(getString(R.string.get_user_detail_failed));
            }

            @Override
            public void code_500(String msg) {
                BaseTools.getInstance().showToast(getString(R.string.get_user_detail_failed));
            }
        });
    }

    @OnClick({R.id.icon_back, R.id.send_card, R.id.icon_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.icon_edit:
                // The current screen is left open, so coming back from the edit screen triggers
                // onResume, which fetches the profile again.
                startActivityNoFinish(EditUserPersonalActivity.class);
                break;
            case R.id.send_card:
                if (sendCardView == null) {
                    sendCardView = new SendCardPopupWindow(this);
                }
                // Shows the popup at the bottom centre of the root_user_personal view, with no
                // offset.
                sendCardView.showAtLocation((View) findViewById(R.id.root_user_personal), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

        }
    }

    @Override
    public void onResume() {
        // Also runs right after onCreate on first display, so on that first display intDatas is
        // called from both methods.
        super.onResume();
        intDatas();
    }
}
