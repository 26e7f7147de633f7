/*
 * Shows one contact read from the "params" extra: photo, name and phone, plus editable fields for
 * WeChat, email, position, company, address and remark. initEvents loads the bean and fills the
 * views through intDatas. update with the "edit_linkman" tag replaces the bean and fills the views
 * again. The toolbar opens an edit screen, a confirmed dialog places a call, and another button
 * sends an SMS; calling and texting happen only when a phone number is present.
 */
package com.example.hhskj.hhs.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hhskj.hhs.R;
import com.example.hhskj.hhs.base.BaseManagerActivity;
import com.example.hhskj.hhs.bean.LinkmanBean;
import com.example.hhskj.hhs.timolib.BaseTools;
import com.example.hhskj.hhs.timolib.DialogUtils;
import com.example.hhskj.hhs.timolib.GlideUtils;
import com.example.hhskj.hhs.timolib.listener.DialogListener;
import com.example.hhskj.hhs.utils.Density;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

/**
 * 详情界面
 */
public class DetailsActivity extends BaseManagerActivity {

    @BindView(R.id.photo)
    CircleImageView mPhoto;
    @BindView(R.id.social_details)
    LinearLayout mSocialDetails;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.wechat)
    EditText mWechat;
    @BindView(R.id.email)
    EditText mEmail;
    @BindView(R.id.profession)
    EditText mProfession;
    @BindView(R.id.company)
    EditText mCompany;
    @BindView(R.id.address)
    EditText mAddress;
    @BindView(R.id.remark)
    EditText mRemark;

    /**
     * Null when the extra is missing; intDatas then leaves the views unchanged, and the call and
     * SMS buttons show the no-phone toast.
     */
    private LinkmanBean mData;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_social_details;
    }

    @Override
    protected void initInjectorDagger() {

    }

    @Override
    protected void initViews() {


    }

    @Override
    protected void initEvents() {
        mData = (LinkmanBean) getIntent().getSerializableExtra("params");
        intDatas();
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

    private void intDatas() {
        if (mData == null) {
            return;
        }
        // A path starting with "http" is loaded as a remote URL and any other non-empty path as a
        // local file; an empty path leaves the photo unchanged.
        if (!TextUtils.isEmpty(mData.getPicturePath())) {
            if (mData.getPicturePath().startsWith("http")) {
                GlideUtils.getInstance().load(this, mData.getPicturePath(), mPhoto);
            } else {
                GlideUtils.getInstance().load(this, new File(mData.getPicturePath()), mPhoto);
            }
        }
        // Note the mapping: getTel fills the phone text and getPosition fills the profession box.
        BaseTools.getInstance().setText(mData.getName(), mName);
        BaseTools.getInstance().setText(mData.getTel(), mPhone);
        BaseTools.getInstance().setText(mData.getPosition(), mProfession);
        BaseTools.getInstance().setText(mData.getCompany(), mCompany);
        BaseTools.getInstance().setText(mData.getWechat(), mWechat);
        BaseTools.getInstance().setText(mData.getEmail(), mEmail);
        BaseTools.getInstance().setText(mData.getAddress(), mAddress);
        BaseTools.getInstance().setText(mData.getRemark(), mRemark);
    }

    /**
     * Grows linearLayout once, on the first pre-draw after editText has a size, to fit contents.
     * Characters per row are floor(width / textSize), and text longer than that adds (len /
     * perRow) rows of textSize pixels to the height. Example: width 300 and textSize 30 give 10
     * per row, so 25 characters add (int) 2.5 = 2 rows, which is 60 pixels.
     */
    private void caculateHeight(final LinearLayout linearLayout, final EditText editText, final String contents) {
        ViewTreeObserver vto = editText.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The tag serves as the measured flag and must already hold a Boolean when the
                // listener first runs; setting it to true makes later pre-draws skip the work.
                Boolean hasMessured = (Boolean) editText.getTag();
                if (!hasMessured) {
                    editText.setTag(true);
                    int width = editText.getWidth(); // 获取宽度
                    int height = editText.getHeight();
                    if (width != 0 && height != 0 && !TextUtils.isEmpty(contents)) {
                        int len = contents.length();
                        float px = editText.getTextSize();
                        Log.i("time", "字体像素：" + px + "，控件宽度：" + width);
                        double length = Math.floor(width / px);//多少个字是一排的
                        if (len > length) {
                            int llWidth = linearLayout.getLayoutParams().width;
                            int offset = (int) (len / length);
                            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(llWidth, (int) (height + offset * px)));
                        }
                    }
                }
                // Returning true lets every frame draw; the listener stays registered after the
                // first measurement.
                return true;
            }
        });

    }

    @OnClick({R.id.icon_back, R.id.icon_edit, R.id.icon_call_phone, R.id.bt_call_phone, R.id.bt_send_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.icon_edit:
                startActivityNoFinish(EditLinkmanActivity.class, mData);
                break;
            // Both phone controls share one path: a two-choice dialog showing the number, then
            // callPhone on confirm.
            case R.id.icon_call_phone:  ///电话
            case R.id.bt_call_phone:  ///电话
                if (mData != null && !TextUtils.isEmpty(mData.getTel())) {
                    DialogUtils.getInstance().showTwoChoiceDialog(this, getString(R.string.confirm_call_phone) + mData.getTel(), new DialogListener() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void confirm() {
                            // mData is read when the dialog is confirmed, not when it was shown,
                            // so an update in between changes the number dialled.
                            callPhone(mData.getTel());
                        }
                    });
                } else {
                    BaseTools.getInstance().showToast(getString(R.string.error_not_have_phone));
                }
                break;
            case R.id.bt_send_sms: ///短信
                if (mData != null && !TextUtils.isEmpty(mData.getTel())) {
                    sendSms(mData.getTel());
                } else {
                    BaseTools.getInstance().showToast(getString(R.string.error_not_have_phone));
                }
                break;
        }
    }

    @Override
    public void update(Object obj, String tag) {
        // Only the "edit_linkman" notification is handled; it swaps in the edited bean and refills
        // every field.
        if (tag == "edit_linkman") {
            mData = (LinkmanBean) obj;
            intDatas();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views after super.onCreate; the fields stay null until this runs.
        ButterKnife.bind(this);
    }

}
