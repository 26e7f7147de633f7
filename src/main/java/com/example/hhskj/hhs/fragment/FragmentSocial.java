/*
 * Shows the contacts tab: one of three panels, picked by login state and by whether the fetched
 * contact list has entries. When the user is logged in, initView fetches the list with an Rx
 * request and puts it in a ListView. A row tap opens its LinkmanBean in DetailsActivity. The
 * camera flow runs in order: takePhoto writes to mPhotoFile, the REQUEST_CAMERA result opens
 * DiscernResultActivity, and the REQUEST_DISCERN result uploads the same file and opens
 * AddActivity with the recognised results. onCreateView must bind views before wiring clicks or
 * panels, and onDestroyView unbinds them and cancels the pending request.
 */
package com.example.hhskj.hhs.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.hhskj.hhs.R;
import com.example.hhskj.hhs.activity.AddActivity;
import com.example.hhskj.hhs.activity.DetailsActivity;
import com.example.hhskj.hhs.activity.DiscernResultActivity;
import com.example.hhskj.hhs.activity.LoginActivity;
import com.example.hhskj.hhs.adapter.ShowLinkmanAdapter;
import com.example.hhskj.hhs.base.BaseManagerFragment;
import com.example.hhskj.hhs.bean.LinkmanBean;
import com.example.hhskj.hhs.bean.RecognitionBean;
import com.example.hhskj.hhs.bean.ShowLinkmanBean;
import com.example.hhskj.hhs.network.NewWorkService;
import com.example.hhskj.hhs.timolib.AppInfo;
import com.example.hhskj.hhs.timolib.BaseTools;
import com.example.hhskj.hhs.timolib.CommonMethodUtils;
import com.example.hhskj.hhs.timolib.http.Http;
import com.example.hhskj.hhs.timolib.http.Params;
import com.example.hhskj.hhs.timolib.listener.HttpPostPhotoListener;
import com.example.hhskj.hhs.urls.UrlContainer;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * desc:   人脉
 */

public class FragmentSocial extends BaseManagerFragment implements View.OnClickListener {


    /**
     * Set by ButterKnife.bind in onCreateView and nulled again by unbinder.unbind in
     * onDestroyView.
     */
    @BindView(R.id.social_add)
    ImageView mSocialAdd;
    @BindView(R.id.fragment_social_shibie)
    LinearLayout mFragmentSocialShibie;//识别
    @BindView(R.id.fragment_listview_item)
    ListView mFragmentListviewItem;
    @BindView(R.id.fragment_social_login)
    Button mFragmentSocialLogin;//登陆
    @BindView(R.id.fragment_social_lin_login)
    LinearLayout mFragmentSocialLinLogin; //登陆界面


    Unbinder unbinder;
    /**
     * These three panels come from findViewById, not ButterKnife, so unbind leaves them set.
     */
    private View loginLayout;
    private View shibieLayout;
    private View socialView;
    private Subscription mSubscribe1;
    /**
     * Null until the first status-100 reply; the adapter receives this same list, so row positions
     * index into it.
     */
    private List<LinkmanBean> mResultBeanList;
    /**
     * Serves as both the camera permission request code and the camera activity request code.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_DISCERN = 2;
    /**
     * Written by takePhoto and read by both result steps; taking a new photo replaces it.
     */
    private File mPhotoFile;


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_social;
    }

    @Override
    protected void initInjectorDagger() {

    }

    @Override
    protected void initViews() {
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_social, container, false);
        loginLayout = view.findViewById(R.id.fragment_soical_in_login);
        shibieLayout = view.findViewById(R.id.fragment_soical_in_shibei);
        socialView = view.findViewById(R.id.fragment_soical_in_tonxunlu);
        // Binding has to happen before initOnClick and initView, which use the bound fields and
        // the three panels found above.
        unbinder = ButterKnife.bind(this, view);
        initOnClick();
        initView();
        return view;
    }

    /**
     * Runs on create, on every resume and on each login change. When logged in, every call cancels
     * the request before it and starts a new one in mSubscribe1, which onDestroyView cancels.
     */
    private void initView() {
        setView();
        if (AppInfo.getInstance().isLogin()) {
            initDatas();
        }

    }

    private void initDatas() {
        // Cancelling the older request keeps a slow earlier reply from overwriting the list after
        // a newer fetch.
        if (mSubscribe1 != null) {
            mSubscribe1.unsubscribe();
        }
        // getUser().getSessionId() expects a logged-in user, which initView checks before calling.
        // The fetch runs on the io scheduler and the reply is delivered on the main thread because
        // onNext touches views.
        mSubscribe1 = NewWorkService.getShowLinkman(getContext()).showLinkman(AppInfo.getInstance().getUser().getSessionId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShowLinkmanBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed fetch only shows a toast; the panels and the current list stay
                        // as they were.
                        CommonMethodUtils.getInstance().showNetErrorToast();
                    }

                    @Override
                    public void onNext(ShowLinkmanBean showLinkmanBean) {
                        int status = showLinkmanBean.getStatus();
                        // 100 is success; 200 and 300 are error replies
                        switch (status) {
                            case 100:
                                mResultBeanList = showLinkmanBean.getReturnData().getResult();

                                // A new adapter is built on each success over the same list object
                                // as mResultBeanList, keeping row positions and the list in step.
                                mFragmentListviewItem.setAdapter(new ShowLinkmanAdapter(mResultBeanList, getActivity()));
                                // Called after the list changes so the panel matches it: for
                                // example, an empty result shows the 识别 panel, and three contacts
                                // show the list.
                                setView();
                                break;
                            case 200:
                                BaseTools.getInstance().showToast(getString(R.string.error_params));
                                break;
                            case 300:
                                BaseTools.getInstance().showToast(getString(R.string.error_show));
                                break;
                            // Any other status is ignored without a message.
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Exactly one panel is visible. Logged out shows the login panel. Logged in with contacts
     * shows the list. Logged in with a null or empty list shows the 识别 panel.
     */
    private void setView() {
        if (AppInfo.getInstance().isLogin()) {
            loginLayout.setVisibility(View.GONE);
            if (mResultBeanList != null && mResultBeanList.size() > 0) {
                shibieLayout.setVisibility(View.GONE);
                socialView.setVisibility(View.VISIBLE);

            } else {
                shibieLayout.setVisibility(View.VISIBLE);
                socialView.setVisibility(View.GONE);

            }
        } else {
            loginLayout.setVisibility(View.VISIBLE);
            shibieLayout.setVisibility(View.GONE);
            socialView.setVisibility(View.GONE);

        }
    }


    private void initOnClick() {
        mFragmentSocialLogin.setOnClickListener(this);
        mSocialAdd.setOnClickListener(this);
        mFragmentSocialShibie.setOnClickListener(this);
        mFragmentListviewItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Safe to index because the adapter was built from this same list in the same step
                // that assigned it.
                startActivityNoFinish(DetailsActivity.class, mResultBeanList.get(position));

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound fields, including mFragmentListviewItem, so the request is
        // cancelled too; otherwise a late onNext would reach a null list view.
        unbinder.unbind();
        if (mSubscribe1 != null) {
            mSubscribe1.unsubscribe();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_social_login:
                startActivityNoFinish(LoginActivity.class);
                break;
            case R.id.social_add:
            // Both the add icon and the 识别 panel fall through to the same photo flow.
            case R.id.fragment_social_shibie:
                takePhoto();
                break;

            default:
                break;
        }
    }

    /**
     * 识别: takes a photo into a file with the camera; logged out, opens the login screen instead.
     */
    private void takePhoto() {
        if (!AppInfo.getInstance().isLogin()) {
            startActivityNoFinish(LoginActivity.class);
        } else if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        } else {
            // Stored in the app's own external pictures folder under a millisecond-count name
            // ending in .jpg, so each photo gets a new file.
            mPhotoFile = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The authority, package name plus ".fileprovider", must match a FileProvider the app
            // declares; otherwise getUriForFile throws IllegalArgumentException.
            camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", mPhotoFile));
            // Lets the camera app write into the content URI it is handed.
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(camera, REQUEST_CAMERA);
        }
    }

    /**
     * The taken photo is shown in DiscernResultActivity; once confirmed there, it is recognised and
     * AddActivity shows the results, each with this photo.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled step ends the flow, and so does a result that arrives with no photo file
        // set.
        if (resultCode != Activity.RESULT_OK || mPhotoFile == null) {
            return;
        }
        final String path = mPhotoFile.getAbsolutePath();
        if (requestCode == REQUEST_CAMERA) {
            AddActivity.updateFileFromDatabase(getActivity(), mPhotoFile);
            Intent discern = new Intent(getActivity(), DiscernResultActivity.class);
            // DiscernResultActivity gets the file path under the "params" key.
            discern.putExtra("params", path);
            startActivityForResult(discern, REQUEST_DISCERN);
        } else if (requestCode == REQUEST_DISCERN) {
            Params params = new Params();
            // The upload is tied to the logged-in user's session id and sends the photo with its
            // own file name.
            params.setSessionId(AppInfo.getInstance().getUser().getSessionId());
            Http.getInstance().postFile(getActivity(), UrlContainer.recognition, params, path, mPhotoFile.getName(), RecognitionBean.class, new HttpPostPhotoListener<RecognitionBean>() {
                @Override
                public void success_code_100(RecognitionBean data) {
                    List<RecognitionBean.ReturnDataBean.ResultBean> results = data.getReturnData().getResult();
                    Intent add = new Intent(getActivity(), AddActivity.class);
                    // The cast is needed for putExtra; it fails at runtime if the returned list is
                    // not Serializable.
                    add.putExtra("params", (Serializable) results);
                    // One path per result, so AddActivity can pair them by index: for example, 3
                    // results give a list of the same path 3 times.
                    add.putExtra("picData", new ArrayList<>(Collections.nCopies(results.size(), path)));
                    startActivity(add);
                }
            });
        }
    }

    @Override
    public void update(Object obj, String tag) {
        // Only a login change reruns initView; any other tag is ignored.
        if ("login_status_changed".equals(tag)) {
            initView();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from any started activity fetches the list again when
        // logged in.
        initView();
    }

}
