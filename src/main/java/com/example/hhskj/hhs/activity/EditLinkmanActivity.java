/*
 * Screen that shows one contact in editable fields and lets the user save changes or delete the
 * contact over the network. initEvents reads the contact from the "params" intent extra, and
 * initDatas copies its picture and text into the form and remembers its linkman id. The confirm
 * button trims each field and stops at the first blank required one. It sends an edit request only
 * if some field differs from the stored contact, and otherwise just closes. The cancel button
 * sends a delete request with the remembered id, and both requests run on an io scheduler and
 * handle their status on the main thread.
 */
package com.example.hhskj.hhs.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hhskj.hhs.R;
import com.example.hhskj.hhs.base.BaseActivity;
import com.example.hhskj.hhs.bean.LinkmanBean;
import com.example.hhskj.hhs.bean.LoginOutBean;
import com.example.hhskj.hhs.bean.RegisterBean;
import com.example.hhskj.hhs.network.NewWorkService;
import com.example.hhskj.hhs.timolib.AppInfo;
import com.example.hhskj.hhs.timolib.AppManager;
import com.example.hhskj.hhs.timolib.BaseTools;
import com.example.hhskj.hhs.timolib.CommonMethodUtils;
import com.example.hhskj.hhs.timolib.GlideUtils;
import com.example.hhskj.hhs.timolib.LogUtil;
import com.example.hhskj.hhs.timolib.SPUtils;
import com.example.hhskj.hhs.utils.Density;
import com.example.hhskj.hhs.view.ClearEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditLinkmanActivity extends BaseActivity {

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
    @BindView(R.id.edit_btn_add_cancel)
    Button mEditBtnAddCancel;
    @BindView(R.id.edit_btn_add_sure)
    Button mEditBtnAddSure;
    /**
     * Contact being edited. It is set from the intent in initEvents, or is an empty LinkmanBean
     * when none was passed, and after a successful edit it is updated in place so AppManager
     * receives the new values.
     */
    private LinkmanBean mData;
    /**
     * Trimmed form values captured on confirm. They are fields rather than locals because the edit
     * callback copies them into mData after the request returns.
     */
    private String mName;
    private String mTel;
    private String mPrefession;
    private String mCompany;
    private String mAddress;
    private String mWechat;
    private String mEmail;
    private String mRemark;
    /**
     * Id recorded in initDatas and sent with the delete request; it stays null when no contact was
     * passed in.
     */
    private String mMDataLinkmanId;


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
        // Null when no "params" extra was given; a value of another type under that key would fail
        // the cast.
        mData = (LinkmanBean) getIntent().getSerializableExtra("params");

        // initDatas runs before the empty-bean substitution below, so with no extra the form stays
        // blank and no id is recorded.
        initDatas();
        // Opened without a contact, confirm compares the form with an empty one.
        if (mData == null) {
            mData = new LinkmanBean();
        }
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

    /**
     * Fills the form from mData and does nothing when mData is null.
     */
    private void initDatas() {
        if (mData != null) {
            if (!TextUtils.isEmpty(mData.getPicturePath())) {
                // A path starting with "http" goes to Glide as a URL string, and any other
                // non-empty path as a local File, e.g. "/sdcard/a.jpg" becomes new
                // File("/sdcard/a.jpg"); an empty path leaves the image untouched.
                if (mData.getPicturePath().startsWith("http")) {
                    GlideUtils.getInstance().load(this, mData.getPicturePath(), mIconPhoto);
                } else {
                    GlideUtils.getInstance().load(this, new File(mData.getPicturePath()), mIconPhoto);
                }
            }
            BaseTools.getInstance().setText(mData.getName(), mEtName);
            BaseTools.getInstance().setText(mData.getTel(), mEtPhone);
            BaseTools.getInstance().setText(mData.getPosition(), mEtProfession);
            BaseTools.getInstance().setText(mData.getCompany(), mEtCompany);
            BaseTools.getInstance().setText(mData.getWechat(), mEtWechat);
            BaseTools.getInstance().setText(mData.getEmail(), mEtEmail);
            BaseTools.getInstance().setText(mData.getAddress(), mEtAddress);
            BaseTools.getInstance().setText(mData.getRemark(), mEtRemark);

            // Kept separately because the delete request reads this field, not mData.
            mMDataLinkmanId = mData.getLinkmanId();
            LogUtil.getInstance().e(mMDataLinkmanId);


        }
    }

    /**
     * One handler for all three clickable views, dispatched by view id from the binding class;
     * add_phone has no action.
     */
    @OnClick({R.id.add_phone, R.id.edit_btn_add_cancel, R.id.edit_btn_add_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_phone:
                break;
            case R.id.edit_btn_add_cancel:
                // The session id comes from SPUtils under key "wujay" with "" as the default,
                // whereas the edit request takes it from AppInfo's user.
                String mSessionId = (String) SPUtils.getInstance().get("wujay", "");
                LogUtil.getInstance().e("zzzzzzzz " + mSessionId);
                // Delete request for mMDataLinkmanId. The call runs on Schedulers.io and results
                // are observed on the main thread, so toasts and finish run on the UI thread.
                NewWorkService.getlogout(EditLinkmanActivity.this)
                        .deleteLinkman(mSessionId, mMDataLinkmanId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<LoginOutBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Any request or parse failure ends here with a generic network
                                // toast, and the screen stays open.
                                CommonMethodUtils.getInstance().showNetErrorToast();

                            }

                            @Override
                            public void onNext(LoginOutBean loginOutBean) {
                                int status = loginOutBean.getStatus();
                                // Only status 100 closes the screen. 200, 301, 404 and any other
                                // status show a toast and leave it open, with 301 and unknown
                                // codes sharing the delete_fail message.
                                switch (status) {
                                    case 100:
                                        BaseTools.getInstance().showToast(getString(R.string.delete_success));
                                        finish();
                                        break;

                                    case 200:
                                        BaseTools.getInstance().showToast(getString(R.string.delete_cans));
                                        break;

                                    case 301:
                                        BaseTools.getInstance().showToast(getString(R.string.delete_fail));
                                        break;

                                    case 404:
                                        BaseTools.getInstance().showToast(getString(R.string.error_404));
                                        break;

                                    default:
                                        BaseTools.getInstance().showToast(getString(R.string.delete_fail));
                                        break;
                                }
                            }
                        });
                break;
            case R.id.edit_btn_add_sure:

                // Becomes true as soon as any field differs from the stored contact or its stored
                // value is empty; it decides between sending the edit and just closing.
                boolean isNeed = false;
                mName = mEtName.getText().toString().trim();
                // A blank required field shows its toast and breaks out of the switch, so later
                // fields are not read and nothing is sent. Name, profession, company, address and
                // email are required, in that order; e.g. name "Ann" with a blank profession stops
                // at the profession toast.
                if (TextUtils.isEmpty(mName)){
                    BaseTools.getInstance().showToast(getString(R.string.error_name_cant_null));
                    break;
                }else{
                    if (TextUtils.isEmpty(mData.getName()) || !mName.equals(mData.getName())) {
                        isNeed = true;
                    }
                }

                mTel = mEtPhone.getText().toString().trim();
                // Phone is optional. An empty stored value counts as a change even if the field is
                // also empty: a stored tel of null with field "" sets isNeed, so a contact with
                // any blank optional field always sends the request.
                if (TextUtils.isEmpty(mData.getTel()) || !mTel.equals(mData.getTel())){
                    isNeed =true ;
                }

                mPrefession = mEtProfession.getText().toString().trim();
                if (TextUtils.isEmpty(mPrefession)){
                    BaseTools.getInstance().showToast(getString(R.string.error_profession_cant_null));
                    break;
                }else {
                    if (TextUtils.isEmpty(mData.getPosition()) || !mPrefession.equals(mData.getPosition())){
                        isNeed =true ;
                    }
                }

                mCompany = mEtCompany.getText().toString().trim();
                if (TextUtils.isEmpty(mCompany)){
                    BaseTools.getInstance().showToast(getString(R.string.error_company_cant_null));
                    break;
                }else {
                    if (TextUtils.isEmpty(mData.getCompany()) || !mCompany.equals(mData.getCompany())){
                        isNeed =true ;
                    }
                }

                mAddress = mEtAddress.getText().toString().trim();
                if (TextUtils.isEmpty(mAddress)){
                    BaseTools.getInstance().showToast(getString(R.string.error_address_cant_null));
                    break;
                }else {
                    if (TextUtils.isEmpty(mData.getAddress()) || !mAddress.equals(mData.getAddress())){
                        isNeed =true ;
                    }
                }

                // WeChat and remark are optional like phone and only feed isNeed.
                mWechat = mEtWechat.getText().toString().trim();
                    if (TextUtils.isEmpty(mData.getWechat()) || !mWechat.equals(mData.getWechat())){
                        isNeed =true ;
                    }

                mEmail = mEtEmail.getText().toString().trim();
                if (TextUtils.isEmpty(mEmail)){
                    BaseTools.getInstance().showToast(getString(R.string.error_email_cant_null));
                    break;
                }else {
                    if (TextUtils.isEmpty(mData.getEmail()) || !mEmail.equals(mData.getEmail())){
                        isNeed =true ;
                    }
                }

                mRemark = mEtRemark.getText().toString().trim();
                    if (TextUtils.isEmpty(mData.getRemark()) || !mRemark.equals(mData.getRemark())){
                        isNeed =true ;
                    }
                // The linkman id here comes from mData rather than mMDataLinkmanId, and the
                // session id comes from AppInfo's user.
                if (isNeed){
                    NewWorkService.getEditLinkman(EditLinkmanActivity.this)
                            .editLinkman(AppInfo.getInstance().getUser().getSessionId()
                            , mData.getLinkmanId()
                            , mName
                            , mTel
                            , mWechat
                            , mCompany
                            , mEmail
                            , mAddress
                            , mRemark
                            , mPrefession
                                    ,null)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<RegisterBean>() {

                                @Override
                                public void onError(Throwable e) {
                                    CommonMethodUtils.getInstance().showNetErrorToast();

                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onNext(RegisterBean registerBean) {
                                    int status = registerBean.getStatus();
                                    // On status 100 the new values are written into mData before
                                    // AppManager.update receives it under the tag "edit_linkman",
                                    // so the update carries the edited contact; then the screen
                                    // closes.
                                    switch (status) {
                                        case 100:
                                            mData.setName(mName);
                                            mData.setTel(mTel);
                                            mData.setPosition(mPrefession);
                                            mData.setCompany(mCompany);
                                            mData.setAddress(mAddress);
                                            mData.setWechat(mWechat);
                                            mData.setEmail(mEmail);
                                            mData.setRemark(mRemark);
                                            AppManager.getInstance().update(mData , "edit_linkman");
                                            finish();
                                            break;

                                        case 200:
                                            BaseTools.getInstance().showToast(getString(R.string.error_params));

                                            break;

                                        case 300:
                                            BaseTools.getInstance().showToast(getString(R.string.error_update));

                                            break;

                                        case 404:
                                            BaseTools.getInstance().showToast(getString(R.string.error_404));
                                            break;
                                        default:
                                            // Unlisted statuses show the server's own message as a
                                            // long toast instead of a fixed string.
                                            BaseTools.getInstance().showLongToast(registerBean.getMsg());
                                            break;
                                    }

                                }
                            });

                }else {
                    // No field changed, so the screen closes without a network call.
                    finish();
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and attaches onViewClicked to the three clickable ids; the
        // returned Unbinder is not kept.
        ButterKnife.bind(this);
    }

}
