/*
 * Shows an image file whose path arrives as the "params" intent extra, loading it into the image
 * view through GlideUtils once events are set up. The back icon closes the screen with no result,
 * while the confirm button and the camera view both report RESULT_OK to the caller before
 * finishing. A private helper that decodes a file at a reduced sample size and an AsyncTask that
 * hands a bitmap to the image view are also defined here.
 */
package com.example.hhskj.hhs.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.hhskj.hhs.R;
import com.example.hhskj.hhs.base.BaseActivity;
import com.example.hhskj.hhs.timolib.GlideUtils;
import com.example.hhskj.hhs.utils.Density;

import java.io.File;

/**
 * 识别结果
 */
public class DiscernResultActivity extends BaseActivity {


    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.bt_confirm)
    Button mBtConfirm;
    private Bitmap mBitmap;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_discern_result;
    }

    @Override
    protected void initInjectorDagger() {

    }

    @Override
    protected void initViews() {


    }

    @Override
    protected void initEvents() {
        // The caller must supply the "params" extra, because a null path makes the File
        // constructor throw a NullPointerException.
        GlideUtils.getInstance().load(this,new File(getIntent().getStringExtra("params")), mImage);
    }


    //对图片进行压缩
    private Bitmap getBitmap(String path) {
        BitmapFactory.Options ops = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight and allocates no pixels, so the scale
        // can be chosen before any memory is spent.
        ops.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, ops);
        ops.inSampleSize = 1;
        //接收实际的高度，宽度
        int oHeight = ops.outHeight;
        int oWidth = ops.outWidth;

        float contentHeight = 130;
        float contentWidth = 130;
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        if (oHeight / contentHeight < oWidth / contentWidth) {
            ops.inSampleSize = (int) Math.ceil(oWidth / contentWidth);
        } else {
            ops.inSampleSize = (int) Math.ceil(oHeight / contentHeight);
        }
        // The flag is cleared so that the second decode returns real pixels at the chosen sample
        // size.
        ops.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, ops);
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


    @OnClick({R.id.icon_back, R.id.bt_confirm, R.id.camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            // The camera view shares the confirm branch, so both send RESULT_OK.
            case R.id.camera:
            case R.id.bt_confirm:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    private class LongTimeTask1 extends
            AsyncTask<Bitmap, Bitmap, Bitmap> {
        @Override
        protected Bitmap doInBackground(Bitmap... result) {
            try {
                //注意这里只是模拟比较耗时的操作
                Thread.sleep(0);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return result[0];
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPreExecute();
            // onPostExecute runs on the UI thread, which is why the image view can be set here.
            mImage.setImageBitmap(result);
        }
    }
}
