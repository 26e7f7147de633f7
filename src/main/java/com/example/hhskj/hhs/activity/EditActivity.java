/*
 * Form screen for adding a contact. When events are set up, it reads an optional serialized
 * recognition result and a picture path from the intent and shows the picture in the round avatar.
 * Tapping the retake icon checks runtime permissions, then either opens the permission screen or
 * starts the recognition camera with request code 1000, and onActivityResult copies the recognised
 * fields into the inputs. Confirm validates the inputs, posts them on an IO thread through
 * NewWorkService, and on status 100 opens DetailsActivity with a LinkmanBean built from the same
 * trimmed values.
 */
package com.example.hhskj.hhs.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import checkauto.camera.com.CameraActivity;
import checkauto.camera.com.RecogBean;
import checkauto.camera.com.util.AppManager;
import checkauto.camera.com.util.CheckPermission;

import com.example.hhskj.hhs.R;
import com.example.hhskj.hhs.base.BaseActivity;
import com.example.hhskj.hhs.bean.LinkmanBean;
import com.example.hhskj.hhs.bean.RecognitionBean;
import com.example.hhskj.hhs.bean.UplodeBean;
import com.example.hhskj.hhs.network.NewWorkService;
import com.example.hhskj.hhs.timolib.AppInfo;
import com.example.hhskj.hhs.timolib.BaseTools;
import com.example.hhskj.hhs.timolib.CommonMethodUtils;
import com.example.hhskj.hhs.timolib.GlideUtils;
import com.example.hhskj.hhs.timolib.LogUtil;
import com.example.hhskj.hhs.utils.Density;
import checkauto.camera.com.util.PermissionActivity;
import com.example.hhskj.hhs.utils.RegexUtils;
import com.example.hhskj.hhs.view.ClearEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 添加联系人
 */
public class EditActivity extends BaseActivity {
    @BindView(R.id.edit_cri_img)
    CircleImageView mEditCriImg;
    @BindView(R.id.fragment_edit_lin_beijing)
    LinearLayout mFragmentEditLinBeijing;
    @BindView(R.id.edit_edt_name)
    ClearEditText mEditEdtName;
    @BindView(R.id.fragment_edit_lin_beijing1)
    LinearLayout mFragmentEditLinBeijing1;
    @BindView(R.id.edit_edt_phone)
    ClearEditText mEditEdtPhone;
    @BindView(R.id.edit_edt_add_title)
    ClearEditText mEditEdtAddTitle;
    @BindView(R.id.edit_edt_add_company)
    EditText mEditEdtAddCompany;
    @BindView(R.id.edit_edt_add_address)
    ClearEditText mEditEdtAddAddress;
    @BindView(R.id.edit_edt_add_weChat)
    ClearEditText mEditEdtAddWeChat;
    @BindView(R.id.fragment_edit_lin_beijing2)
    LinearLayout mFragmentEditLinBeijing2;
    @BindView(R.id.edit_edt_add_email)
    ClearEditText mEditEdtAddEmail;
    @BindView(R.id.edit_edt_add_edit)
    ClearEditText mEditEdtAddEdit;
    @BindView(R.id.edit_btn_add_cancel)
    Button mEditBtnAddCancel;
    @BindView(R.id.edit_btn_add_sure)
    Button mEditBtnAddSure;
    @BindView(R.id.edit_edt_add_phone)
    TextView mEditEdtAddPhone;
    @BindView(R.id.edit_agin)
    ImageView mEditAgin;
    /**
     * This is set only when the intent carries "params". Its picData is sent as the picture
     * argument of the request, and null is sent otherwise.
     */
    private RecognitionBean.ReturnDataBean.ResultBean mData;
    private String mEnHancementPath;
    /**
     * The fields from here to mAddress hold values copied from the camera result, and they are
     * used only to fill the inputs.
     */
    private String mMBaseBeanName;
    private String mMBaseBeanPosition;
    private String mMBaseBeanTel;
    private String mCompany;
    private String mMBaseBeanEmail;
    private RecogBean mBaseBean;
    private String mAddress;
    private CheckPermission checkPermission;
    /**
     * The mTrim fields hold the values last read by intDatas. The success callback reads them
     * later, so a second confirm made before the reply arrives replaces what the first reply
     * stores.
     */
    private String mTrimName;
    private String mTrimPhone;
    private String mTrimWeChat;
    private String mTrimCompany;
    private String mTrimEmail;
    private String mTrimAddress;
    private String mTrimPosition;
    private String mTrimRemark;
    /**
     * This path is shown in the avatar and stored as the picture path of the new contact. It is
     * read only when mData is non-null, so otherwise it stays null.
     */
    private String picData;
    /**
     * The same code is given to both PermissionActivity and CameraActivity as "devcode".
     */
    private String devcode = "YOUR_DEVCODE";

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_edit;
    }

    @Override
    protected void initInjectorDagger() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        initDatas();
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
    public boolean isMain() {
        return false;
    }

    @Override
    public void setOrientation() {
        Density.setOrientation(mActivity, "height");
        Density.setOrientation(mActivity, "width");
    }

    private void initDatas() {
        mData = (RecognitionBean.ReturnDataBean.ResultBean) getIntent().getSerializableExtra("params");
        if (mData != null) {
            picData = getIntent().getStringExtra("picData");
            GlideUtils.getInstance().load(this, new File(picData), mEditCriImg);
        }


    }

    /**
     * This one array is both checked by CheckPermission and handed to PermissionActivity.
     */
    public static final String[] PERMISSION = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.VIBRATE,//震动权限
            Manifest.permission.INTERNET//联网权限
    };

    //EditText过滤空格
    private InputFilter filter = new InputFilter() {
        // Only an insertion that is exactly one space is dropped. Pasted text such as "a b" is not
        // equal to " ", so it passes whole. Returning null keeps the input as typed.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            if (source.equals(" ")) return "";
            return null;
        }
    };

    /**
     * Each field tap moves focus and the cursor to the end and installs that field's filters.
     * Until a field has been tapped once, none of its filters apply.
     */
    @OnClick({R.id.edit_agin, R.id.edit_edt_name, R.id.edit_edt_phone, R.id.edit_edt_add_title, R.id.edit_edt_add_company,
            R.id.edit_edt_add_address, R.id.edit_edt_add_weChat, R.id.edit_edt_add_email, R.id.edit_edt_add_edit,
            R.id.edit_btn_add_cancel, R.id.edit_btn_add_sure, 2131689660})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_agin:
                // When permissionSet returns true, PermissionActivity is started once. The camera
                // opens only when it returns false.
                checkPermission = new CheckPermission(this);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkPermission.permissionSet(PERMISSION)) {
                        PermissionActivity.startActivityForResult(EditActivity.this, 0, devcode, true,
                                false, PERMISSION);
                        break;
                    }
                }
                // AppManager is asked to finish EditActivity before the next permission check
                // runs.
                AppManager.getAppManager().finishActivity(EditActivity.class);
                // On versions before M the first check is skipped, so this check alone decides
                // between the permission screen and the camera.
                if(checkPermission.permissionSet(PERMISSION)) {
                    PermissionActivity.startActivityForResult(EditActivity.this, 0, devcode, true,
                            false, PERMISSION);
                }else {
                    Intent intent=new Intent();
                    intent.setClass(EditActivity.this,CameraActivity.class);
                    intent.putExtra("devcode",devcode);
                    intent.putExtra("autocamera",true);
                    intent.putExtra("nCropType",0);
                    // The result for code 1000 is the only one that onActivityResult handles.
                    startActivityForResult(intent,1000);
                }

                break;
            case R.id.edit_edt_name:
                mEditEdtName.requestFocus();
                mEditEdtName.setSelection(mEditEdtName.getText().length());
                mEditEdtName.setFilters(new InputFilter[]{filter});
                // setFilters replaces the whole filter array, so the space filter is given again
                // beside the 15-character limit.
                mEditEdtName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(15)});
                break;
            // The phone field gets the space filter but no length limit.
            case R.id.edit_edt_phone:
                mEditEdtPhone.requestFocus();
                mEditEdtPhone.setFilters(new InputFilter[]{filter});
                mEditEdtPhone.setSelection(mEditEdtPhone.getText().length());
                break;
            case R.id.edit_edt_add_title:
                mEditEdtAddTitle.requestFocus();
                mEditEdtAddTitle.setSelection(mEditEdtAddTitle.getText().length());
                mEditEdtAddTitle.setFilters(new InputFilter[]{filter});
                // The same here: the space filter and the 10-character limit on the title field.
                mEditEdtAddTitle.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(10)});
                break;
            // The company field is a plain EditText and gets the space filter only.
            case R.id.edit_edt_add_company:
                mEditEdtAddCompany.requestFocus();
                mEditEdtAddCompany.setSelection(mEditEdtAddCompany.getText().length());
                mEditEdtAddCompany.setFilters(new InputFilter[]{filter});
                break;
            case R.id.edit_edt_add_address:
                mEditEdtAddAddress.requestFocus();
                mEditEdtAddAddress.setFilters(new InputFilter[]{filter});
                mEditEdtAddAddress.setSelection(mEditEdtAddAddress.getText().length());
                break;
            case R.id.edit_edt_add_weChat:
                mEditEdtAddWeChat.requestFocus();
                mEditEdtAddWeChat.setSelection(mEditEdtAddWeChat.getText().length());
                mEditEdtAddWeChat.setFilters(new InputFilter[]{filter});
                break;
            case R.id.edit_edt_add_email:
                mEditEdtAddEmail.requestFocus();
                mEditEdtAddEmail.setSelection(mEditEdtAddEmail.getText().length());
                mEditEdtAddEmail.setFilters(new InputFilter[]{filter});
                break;
            case R.id.edit_edt_add_edit:
                mEditEdtAddEdit.requestFocus();
                mEditEdtAddEdit.setFilters(new InputFilter[]{filter});
                mEditEdtAddEdit.setSelection(mEditEdtAddEdit.getText().length());
                // The remark field ends with the space filter and the 200-character limit.
                mEditEdtAddEdit.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(200)});
                break;
            case R.id.edit_btn_add_cancel:
                finish();
                break;
            case R.id.edit_btn_add_sure:
                intDatas();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, such as 0 from the permission screen, are ignored, so
        // the user must tap the retake icon again to open the camera.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {

                // The recognised card comes back as the "data" extra.
                mBaseBean = (RecogBean) data.getSerializableExtra("data");
                mEnHancementPath = mBaseBean.getEnHancementPath();
                mMBaseBeanName = mBaseBean.getName();
                mMBaseBeanPosition = mBaseBean.getPosition();
                mMBaseBeanTel = mBaseBean.getTel();
                mCompany = mBaseBean.getCompany();
                // The recognised company is read into mCompany before the bean's company is
                // overwritten with mTrimCompany, which is null until confirm has run, so the input
                // still shows the recognised value. The email is handled in the same order.
                mBaseBean.setCompany(mTrimCompany);
                mMBaseBeanEmail = mBaseBean.getEmail();
                mBaseBean.setEmail(mTrimEmail);
                mAddress = mBaseBean.getAddress();
                // Only the name, title, phone, company, email and address inputs are filled.
                // WeChat and the remark keep whatever the user typed.
                mEditEdtName.setText(mMBaseBeanName);
                mEditEdtAddTitle.setText(mMBaseBeanPosition);
                mEditEdtPhone.setText(mMBaseBeanTel);
                mEditEdtAddCompany.setText(mCompany);
                mEditEdtAddEmail.setText(mMBaseBeanEmail);
                mEditEdtAddAddress.setText(mAddress);
            }
        }
    }

    //添加联系人接口
    private void intDatas() {
        //判断联系人为空
        mTrimName = mEditEdtName.getText().toString().trim();
        // The checks run in this order: name, phone, company, email. The first failure shows a
        // toast and returns, so no request is sent.
        if (TextUtils.isEmpty(mTrimName)) {
            BaseTools.getInstance().showToast(getString(R.string.error_name_cant_null));
            return;
        }
        //电话号码可为空，不为空时校验格式
        mTrimPhone = mEditEdtPhone.getText().toString().trim();
        // An empty phone number is allowed, and only a non-empty one has to pass isMobileNO.
        if (!TextUtils.isEmpty(mTrimPhone)) {
            boolean isMobilePhone = RegexUtils.isMobileNO(mTrimPhone);
            if (!isMobilePhone) {
                BaseTools.getInstance().showToast(getString(R.string.error_please_edit_right_phone));
                return;
            }
        }
        mTrimWeChat = mEditEdtAddWeChat.getText().toString().trim();
        //公司名称为空
        mTrimCompany = mEditEdtAddCompany.getText().toString().trim();
        if (TextUtils.isEmpty(mTrimCompany)) {
            BaseTools.getInstance().showToast(getString(R.string.error_company_cant_null));
            return;
        }
        mTrimEmail = mEditEdtAddEmail.getText().toString().trim();
        // Unlike the phone, the email is always checked, so whether an empty email is accepted
        // depends on RegexUtils.isEmail.
        boolean isEmail = RegexUtils.isEmail(mTrimEmail);
        if (!isEmail) {
            BaseTools.getInstance().showToast(getString(R.string.error_please_edit_right_email));
            return;
        }
        mTrimAddress = mEditEdtAddAddress.getText().toString().trim();
        mTrimPosition = mEditEdtAddTitle.getText().toString().trim();
        mTrimRemark = mEditEdtAddEdit.getText().toString().trim();


        // The remark is passed before the position. This order has to match the parameter order of
        // addLinkman.
        NewWorkService.getAddLinkman(this).addLinkman(AppInfo.getInstance().getUser().getSessionId(), mTrimName, mTrimPhone, mTrimWeChat, mTrimCompany, mTrimEmail, mTrimAddress, mTrimRemark, mTrimPosition, mData == null ? null : mData.getPicData()).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UplodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows the network-error toast and logs the error, and it
                        // makes no retry.
                        CommonMethodUtils.getInstance().showNetErrorToast();
                        LogUtil.getInstance().printErrorMessage(e);
                    }

                    @Override
                    public void onNext(UplodeBean uplodeBean) {
                        int status = uplodeBean.getStatus();
                        // Status 100 means success, and 200, 300 and 301 each show their own
                        // string resource. Any other status does nothing visible.
                        switch (status) {
                            case 100:
                                BaseTools.getInstance().showToast("添加成功");
                                // The bean repeats the trimmed values that were sent and adds the
                                // linkmanId that the server returned.
                                LinkmanBean bean = new LinkmanBean();
                                bean.setLinkmanId(uplodeBean.getReturnData().getLinkmanId());
                                bean.setName(mTrimName);
                                bean.setPicturePath(picData);
                                bean.setTel(mTrimPhone);
                                bean.setPosition(mTrimPosition);
                                bean.setCompany(mTrimCompany);
                                bean.setWechat(mTrimWeChat);
                                bean.setEmail(mTrimEmail);
                                bean.setAddress(mTrimAddress);
                                bean.setRemark(mTrimRemark);
                                // The bean is handed to DetailsActivity through BaseActivity's
                                // startActivityAndFinish.
                                startActivityAndFinish(DetailsActivity.class, bean);
                                break;
                            case 200:
                                BaseTools.getInstance().showToast(getString(R.string.add_contacts_200));
                                break;
                            case 300:
                                BaseTools.getInstance().showToast(getString(R.string.add_contacts_300));
                                break;
                            case 301:
                                BaseTools.getInstance().showToast(getString(R.string.add_contacts_301));
                                break;


                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are filled here, after super.onCreate returns.
        ButterKnife.bind(this);
    }
}
