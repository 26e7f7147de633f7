/*
 * Runs the screen that checks the current password before a password reset. The next button
 * rejects empty input, then posts the password's MD5 digest with the stored user's session id to
 * verify_old_password. On status 100 it opens ReSetPassWordActivity with the stored user's phone,
 * and other statuses show a toast. It assumes a user is stored in AppInfo, because its session id
 * and phone are read directly.
 */
package com.example.hhskj.hhs.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.hhskj.hhs.R;
import com.example.hhskj.hhs.base.BaseManagerActivity;
import com.example.hhskj.hhs.bean.ReturnStringBean;
import com.example.hhskj.hhs.timolib.AppInfo;
import com.example.hhskj.hhs.timolib.BaseTools;
import com.example.hhskj.hhs.timolib.LogUtil;
import com.example.hhskj.hhs.timolib.http.Http;
import com.example.hhskj.hhs.timolib.http.HttpListener;
import com.example.hhskj.hhs.timolib.http.Params;
import com.example.hhskj.hhs.urls.UrlContainer;
import com.example.hhskj.hhs.utils.Density;
import com.example.hhskj.hhs.utils.MD5Utils;

public class RemakePasswordActivity extends BaseManagerActivity {
    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @BindView(R.id.et_old_password)
    EditText mEtOldPassword;
    @BindView(R.id.bt_next)
    Button mBtNext;
    @BindView(R.id.forget_password)
    TextView mForgetPassword;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_remake_password;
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

    @OnClick({R.id.icon_back, R.id.bt_next, R.id.forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.bt_next:
                String oldPassword = mEtOldPassword.getText().toString().trim();
                // Input is trimmed first, so text made only of spaces counts as empty and sends no
                // request.
                if (TextUtils.isEmpty(oldPassword)){
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_old_password));
                    return;
                }

                Params params = new Params();
                // Only the MD5 digest of the password leaves the device, never the plain text.
                params.setPassword(MD5Utils.md5Password(oldPassword));

                params.setSessionId(AppInfo.getInstance().getUser().getSessionId());

                Http.getInstance().post(this, UrlContainer.verify_old_password, params, ReturnStringBean.class, new HttpListener<ReturnStringBean>() {
                    @Override
                    public void success_code_100(ReturnStringBean data) {
                        // The phone is taken from the stored user, not from any input on this
                        // screen. This activity stays open beneath the next one.
                        Intent intent = new Intent(RemakePasswordActivity.this, ReSetPassWordActivity.class);
                        intent.putExtra("numOne", AppInfo.getInstance().getUser().getPhone());
                        startActivity(intent);

                        LogUtil.getInstance().e("numOne" + AppInfo.getInstance().getUser().getPhone());
                    }

                    @Override
                    public void code_200(String msg) {
                        // Status 200 reuses the empty-input message.
                        BaseTools.getInstance().showToast(getString(R.string.please_edit_old_password));

                    }

                    @Override
                    public void code_300(String msg) {
                        BaseTools.getInstance().showToast(getString(R.string.please_edit_right_password));
                    }
                });

                break;
            case R.id.forget_password:
                // Opens the forgotten-password flow without finishing, so back returns here.
                startActivityNoFinish(ForgetPwdActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void update(Object obj, String tag) {
        // Finishes on the login-status broadcast. The tag is compared with ==, which tests String
        // reference identity.
        if (tag == "login_status_changed") {
            finish();
        }
    }
}
