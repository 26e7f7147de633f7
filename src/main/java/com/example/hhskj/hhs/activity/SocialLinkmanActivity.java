/*
 * Shows one contact, received as a LinkmanBean in the intent extra "params", in a set of editable
 * fields. initEvents reads the extra and then fills the fields through initDatas. The photo is
 * loaded through Glide only when the bean has a picture path. Of the click ids bound here, only
 * the cancel button has a handler, and it closes the screen.
 */
package com.example.hhskj.hhs.activity;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.hhskj.hhs.R;
import com.example.hhskj.hhs.base.BaseActivity;
import com.example.hhskj.hhs.bean.LinkmanBean;
import com.example.hhskj.hhs.timolib.BaseTools;
import com.example.hhskj.hhs.timolib.GlideUtils;
import com.example.hhskj.hhs.utils.Density;
import com.example.hhskj.hhs.view.ClearEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class SocialLinkmanActivity extends BaseActivity {
    @BindView(R.id.icon_photo)
    CircleImageView mIconPhoto;
    @BindView(R.id.et_name)
    ClearEditText mEtName;
    @BindView(R.id.et_phone)
    ClearEditText mEtPhone;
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

    /**
     * Null when the intent has no "params" extra. In that case initDatas leaves every field as the
     * layout defines it.
     */
    private LinkmanBean mData;
    private String mName;
    private String mTel;
    private String mPrefession;
    private String mCompany;
    private String mAddress;
    private String mWechat;
    private String mEmail;
    private String mRemark;
    private String mLikname;
    private String mLiktel;
    private String mLikposition;
    private String mLikcompany;
    private String mLikwechat;
    private String mLikemail;
    private String mLikremark;
    private String mLikaddress;
    private String mLikpicturePath;
    private boolean needCommit;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_edit_linkman;
    }

    @Override
    protected void initInjectorDagger() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        // The cast expects a LinkmanBean, so an extra of a different Serializable type would throw
        // a ClassCastException here.
        mData = (LinkmanBean) getIntent().getSerializableExtra("params");
        initDatas();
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
    public boolean isMain() {
        return false;
    }

    @Override
    protected void onKeyBoardShow() {

    }

    @Override
    protected void onKeyBoardHide() {

    }

    private void initDatas() {
        if (mData != null) {
            if (mData != null) {
                // Skips loading when the path is null or empty, so the photo view keeps whatever
                // image it already shows.
                if (!TextUtils.isEmpty(mData.getPicturePath())) {
                    GlideUtils.getInstance().load(this, mData.getPicturePath(), mIconPhoto);
                }
                // Each bean getter is paired with one field, in the same order that the bindings
                // are declared. Address is filled last but one, just before remark.
                BaseTools.getInstance().setText(mData.getName(), mEtName);
                BaseTools.getInstance().setText(mData.getTel(), mEtPhone);
                BaseTools.getInstance().setText(mData.getPosition(), mEtProfession);
                BaseTools.getInstance().setText(mData.getCompany(), mEtCompany);
                BaseTools.getInstance().setText(mData.getWechat(), mEtWechat);
                BaseTools.getInstance().setText(mData.getEmail(), mEtEmail);
                BaseTools.getInstance().setText(mData.getAddress(), mEtAddress);
                BaseTools.getInstance().setText(mData.getRemark(), mEtRemark);
            }
        }
    }

    /**
     * All three ids route to this method. Cancel finishes the activity and does not copy the field
     * contents back into the bean.
     */
    @OnClick({R.id.add_phone, R.id.bt_cancel, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                finish();
                break;

        }
    }
}
