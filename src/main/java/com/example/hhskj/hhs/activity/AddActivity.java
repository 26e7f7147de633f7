/*
 * Shows recognition results as a pager with one page per result, each with its picture and an add
 * button. Below it are a list of the linkmen for the page in view and their count. Both inputs
 * arrive as serializable extras: "params" holds the results and "picData" holds picture paths,
 * matched by index. Swiping updates nowPosition, the count and the list adapter. Tapping a row
 * opens DetailsActivity, and a page's add button opens EditActivity. A static helper asks the
 * media scanner to index a file.
 */
package com.example.hhskj.hhs.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.hhskj.hhs.R;
import com.example.hhskj.hhs.adapter.AddLinkmanVPAdatper;
import com.example.hhskj.hhs.adapter.ResultLinkmanAdapter;
import com.example.hhskj.hhs.base.BaseManagerActivity;
import com.example.hhskj.hhs.bean.RecognitionBean;
import com.example.hhskj.hhs.timolib.BaseTools;
import com.example.hhskj.hhs.timolib.GlideUtils;
import com.example.hhskj.hhs.utils.Density;
import com.example.hhskj.hhs.view.viewpagerstyle.ScaleInTransformer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddActivity extends BaseManagerActivity {

    @BindView(R.id.count)
    TextView mCount;
    @BindView(R.id.add_list_shibie)
    ListView mAddListShibie;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    /**
     * Filled from the "params" extra; entry i belongs to picData entry i and to pager page i.
     */
    private List<RecognitionBean.ReturnDataBean.ResultBean> mData;
    //进来的图片地址
    private ArrayList<String> picData;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    //该图片所在的位置
    private int nowPosition;

    private ResultLinkmanAdapter mLinkmanAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iniView();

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


    private void iniView() {
        // Preconditions: "params" holds at least one result, and "picData" holds at least as many
        // paths as there are results, since index 0 and every page index are read without checks.
        mData = (List<RecognitionBean.ReturnDataBean.ResultBean>) getIntent().getSerializableExtra("params");
        picData = (ArrayList<String>) getIntent().getSerializableExtra("picData");
        nowPosition = 0;
        // The count shows how many linkmen the first result has; a size of 0 gives "0" and any
        // other size its decimal string, so 3 gives "3".
        BaseTools.getInstance().setText(mData.get(0).getLinkman().size() == 0 ? "0" : ("" + mData.get(0).getLinkman().size()), mCount);
        List<View> mViews = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            View view = BaseTools.getInstance().getView(this, mRoot, R.layout.fragment_horizontal_list_item);

            LinearLayout bt_add = view.findViewById(R.id.bt_add);
            CircleImageView photo = view.findViewById(R.id.fragment_home_add_img_head);
            // Copied into a final local so each click listener keeps its own page index rather
            // than sharing the loop variable.
            final int position = i;
            GlideUtils.getInstance().load(this, new File(picData.get(position)), photo);

            bt_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AddActivity.this, EditActivity.class);
                    intent.putExtra("params", mData.get(position));
                    intent.putExtra("picData", picData.get(position));
                    AddActivity.this.startActivity(intent);
                }
            });
            mViews.add(view);
        }

        // With an offscreen limit of 10, up to ten pages on each side of the current one stay
        // attached, so the prebuilt page views are reused while swiping.
        mViewpager.setPageTransformer(true, new ScaleInTransformer());
        mViewpager.setPageMargin(10);
        mViewpager.setOffscreenPageLimit(10);
        mViewpager.setAdapter(new AddLinkmanVPAdatper(mViews));

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // nowPosition changes before the list is swapped, so later row taps resolve
                // against the page now shown.
                nowPosition = position;

                BaseTools.getInstance().setText(mData.get(position).getLinkman().size() == 0 ? "0" : ("" + mData.get(position).getLinkman().size()), mCount);
                // The list adapter is created further down in iniView; this listener only runs on
                // later page changes, by which time the adapter exists.
                mLinkmanAdapter.setData(mData.get(position).getLinkman());
                mLinkmanAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The list starts with the first result's linkmen, matching page 0.
        mLinkmanAdapter = new ResultLinkmanAdapter(mData.get(0).getLinkman(), this);
        mAddListShibie.setAdapter(mLinkmanAdapter);
        mAddListShibie.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Opens DetailsActivity through startActivityNoFinish, passing the tapped linkman
                // from the page in view.
                startActivityNoFinish(DetailsActivity.class, mData.get(nowPosition).getLinkman().get(position));
            }
        });
    }

    @Override
    public void update(Object obj, String tag) {

    }

    @Override
    public boolean isMain() {
        return false;
    }

    /**
     * From KitKat on, scans the external storage root twice (by absolute path and by toString) and
     * then the file itself with an empty completion listener; older versions scan only the file.
     */
    public static void updateFileFromDatabase(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            MediaScannerConnection.scanFile(context,
                    new String[]{Environment.getExternalStorageDirectory().getAbsolutePath()},
                    null, null);
            String[] paths = {Environment
                    .getExternalStorageDirectory().toString()};
            MediaScannerConnection.scanFile(context, paths, null,
                    null);

            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
        } else {

            MediaScannerConnection.scanFile(context,
                    new String[]{file.getAbsolutePath()},
                    null, null);
        }
    }

    @OnClick({R.id.icon_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is cleared only when the "picData" extra was present.
        if (picData != null) {
            picData.clear();
        }
    }
}
