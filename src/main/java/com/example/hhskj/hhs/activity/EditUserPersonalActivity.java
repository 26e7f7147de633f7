package com.example.hhskj.hhs.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.hhskj.hhs.R;
import com.example.hhskj.hhs.base.BaseActivity;
import com.example.hhskj.hhs.bean.ApiUserDetailBean;
import com.example.hhskj.hhs.bean.ReturnObjectBean;
import com.example.hhskj.hhs.bean.ReturnStringBean;
import com.example.hhskj.hhs.bean.UserDetailBean;
import com.example.hhskj.hhs.timolib.AppInfo;
import com.example.hhskj.hhs.timolib.BaseTools;
import com.example.hhskj.hhs.timolib.GlideUtils;
import com.example.hhskj.hhs.timolib.LogUtil;
import com.example.hhskj.hhs.timolib.http.Http;
import com.example.hhskj.hhs.timolib.http.Params;
import com.example.hhskj.hhs.timolib.listener.HttpGetUserDetailListener;
import com.example.hhskj.hhs.timolib.listener.HttpPostPhotoListener;
import com.example.hhskj.hhs.timolib.listener.HttpUpdateUsetMessageListener;
import com.example.hhskj.hhs.urls.UrlContainer;
import com.example.hhskj.hhs.utils.Density;
import com.example.hhskj.hhs.view.ClearEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 编辑个人资料: loads the profile, saves the edits, and sends a new photo picked by the user.
 */
public class EditUserPersonalActivity extends BaseActivity {
    private static final int REQUEST_PHOTO = 1;

    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @BindView(R.id.photo)
    CircleImageView mPhoto;
    @BindView(R.id.icon_to_photo)
    ImageView mIconToPhoto;
    @BindView(R.id.et_user_name)
    ClearEditText mEtUserName;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.add_phone)
    LinearLayout mAddPhone;
    @BindView(R.id.et_profession)
    ClearEditText mEtProfession;
    @BindView(R.id.et_company)
    ClearEditText mEtCompany;
    @BindView(R.id.et_address)
    ClearEditText mEtAddress;
    @BindView(R.id.et_wechat)
    ClearEditText mEtWechat;
    @BindView(R.id.et_email)
    ClearEditText mEtEmail;
    @BindView(R.id.et_remark)
    ClearEditText mEtRemark;
    @BindView(R.id.bt_cancel)
    Button mBtCancel;
    @BindView(R.id.bt_confirm)
    Button mBtConfirm;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_edit_user_personal;
    }

    @Override
    protected void initInjectorDagger() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        intDatas();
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
    protected void onKeyBoardShow() {

    }

    @Override
    protected void onKeyBoardHide() {

    }

    @Override
    public boolean isMain() {
        return false;
    }

    private Params sessionParams() {
        Params params = new Params();
        params.setSessionId(AppInfo.getInstance().getUser().getSessionId());
        return params;
    }

    private void intDatas() {
        BaseTools.getInstance().setText(AppInfo.getInstance().getUser().getPhone(), mPhone);
        Http.getInstance().post100_200_500(this, UrlContainer.getUserDetail, sessionParams(), ApiUserDetailBean.class, new HttpGetUserDetailListener<ApiUserDetailBean>() {
            @Override
            public void success_code_100(ApiUserDetailBean data) {
                UserDetailBean userBean = data.getReturnData().getResult();
                if (userBean != null) {
                    BaseTools.getInstance().setText(userBean.getName(), mEtUserName);
                    BaseTools.getInstance().setText(userBean.getPosition(), mEtProfession);
                    BaseTools.getInstance().setText(userBean.getCompany(), mEtCompany);
                    BaseTools.getInstance().setText(userBean.getAddress(), mEtAddress);
                    BaseTools.getInstance().setText(userBean.getWeChat(), mEtWechat);
                    BaseTools.getInstance().setText(userBean.getEmail(), mEtEmail);
                    BaseTools.getInstance().setText(userBean.getRemark(), mEtRemark);
                    if (BaseTools.getInstance().isNotEmpty(userBean.getPicture())) {
                        GlideUtils.getInstance().load(EditUserPersonalActivity.this, userBean.getPicture(), mPhoto);
                    }
                }
            }
        });
    }

    @OnClick({R.id.icon_back, R.id.icon_to_photo, R.id.add_phone, R.id.bt_cancel, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
            case R.id.bt_cancel:
                finish();
                break;
            case R.id.icon_to_photo:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PHOTO);
                break;
            case R.id.bt_confirm:
                // Http leaves empty fields out, so the server keeps their old values.
                Params params = sessionParams();
                params.setName(mEtUserName.getText().toString().trim());
                params.setPosition(mEtProfession.getText().toString().trim());
                params.setCompany(mEtCompany.getText().toString().trim());
                params.setAddress(mEtAddress.getText().toString().trim());
                params.setWeChat(mEtWechat.getText().toString().trim());
                params.setEmail(mEtEmail.getText().toString().trim());
                params.setRemark(mEtRemark.getText().toString().trim());
                Http.getInstance().post(this, UrlContainer.updateUserMessage, params, ReturnObjectBean.class, new HttpUpdateUsetMessageListener<ReturnObjectBean>() {
                    @Override
                    public void success_code_100(ReturnObjectBean data) {
                        BaseTools.getInstance().showToast(getString(R.string.update_success));
                        finish();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Copies the picked picture to a file and sends it as the new photo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File photo = new File(getCacheDir(), "photo");
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(photo)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            LogUtil.getInstance().printErrorMessage(e);
            return;
        }
        Http.getInstance().postFile(this, UrlContainer.uploadPhoto, sessionParams(), photo.getAbsolutePath(), photo.getName(), ReturnStringBean.class, new HttpPostPhotoListener<ReturnStringBean>() {
            @Override
            public void success_code_100(ReturnStringBean data) {
                GlideUtils.getInstance().load(EditUserPersonalActivity.this, data.getReturnData(), mPhoto);
            }
        });
    }
}
