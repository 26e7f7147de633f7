/*
 * Runs a runtime permission check for a calling activity, then goes on to the camera screen, back
 * to the caller, or to a system image chooser. The static startActivityForResult stores the
 * caller, device code and flags in static fields and launches this activity with the permission
 * list as an extra. onCreate refuses to run without that extra. Each onResume checks the list and
 * requests what is missing. onRequestPermissionsResult then either continues to
 * allPermissionGranted or shows a toast and finishes both activities.
 */
package checkauto.camera.com.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import checkauto.camera.com.CameraActivity;

public class PermissionActivity extends Activity {
    private CheckPermission checkPermission;
    /**
     * False only after a refusal; the next onResume then skips one check and resets it to true, so
     * the user is not asked again straight away.
     */
    private boolean isrequestCheck;
    private static final int PERMISSION_REQUEST_CODE = 0; // 权限请求码
    private static final String EXTRA_PERMISSION = "com.wintone.permissiondemo"; // 权限参数
    /**
     * Static so that the result callback and allPermissionGranted can finish the caller or start
     * from it; only startActivityForResult sets it.
     */
    private static Activity imageChooserActivity;
    private static int VehicleLicenseflag;
    /**
     * When no camera launch was requested, this chooses between simply finishing and opening the
     * image chooser.
     */
    private boolean FirstStart = true;
    public static final int PERMISSION_GRANTED = 0;  //权限授权
    public static final int PERMISSION_DENIEG = 1;  //权限拒绝
    private static final String PACKAGE_URL_SCHEME = "package:"; // 方案
    private static String is_devcode;
    private static boolean is_flag;
    private static boolean is_camera;//选择的时候

    /**
     * 获取权限集合
     *
     * @param activity
     * @param requestCode
     * @param permissions
     */
    public static void startActivityForResult(Activity activity,
                                              int requestCode, String devcode,boolean flag,boolean choosecamera, String... permissions) {
        // The values go into static fields as well as the intent, because allPermissionGranted
        // reads the statics rather than the extras.
        is_devcode = devcode;
        is_flag = flag;
        is_camera=choosecamera;
        imageChooserActivity = activity;
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra(EXTRA_PERMISSION, permissions);
        intent.putExtra("devcode", devcode);
        intent.putExtra("autocamera", flag);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int resouceid = getResources().getIdentifier("permission_layout", "layout",
                getPackageName());
        setContentView(resouceid);
        if (getIntent() == null || !getIntent().hasExtra(EXTRA_PERMISSION)) {
            throw new RuntimeException("当前Activity需要使用静态的StartActivityForResult方法启动");
        }
        checkPermission = new CheckPermission(this);
        isrequestCheck = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 系统权限管理页面返回
        if (isrequestCheck) {
            String[] permissions = getPermissions();
            // A true result from permissionSet leads to a request for the whole list; false goes
            // straight to the granted path.
            if (checkPermission.permissionSet(permissions)) {
                requestPermissions(permissions); // 请求权限
            } else {
                allPermissionGranted(); // 全部权限都已获取
            }
        } else {
            isrequestCheck = true;
        }
    }

    /**
     * 全部权限均已获取
     */
    private void allPermissionGranted() {
        setResult(PERMISSION_GRANTED);
        if(is_camera){
            // The caller is finished before the camera screen starts, so going back from the
            // camera does not return to it; devcode and flag travel as extras.
            Intent intent1 = new Intent(PermissionActivity.this,
                    CameraActivity.class);
            intent1.putExtra("devcode", is_devcode);
            intent1.putExtra("flag", is_flag);
            imageChooserActivity.finish();
            finish();
            startActivity(intent1);
        }else{
            if(FirstStart){
                finish();
            }else {
                // Opens a chooser for openable content. Its result goes to the caller under
                // request code 9, not to this activity, which finishes first.
                Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT); // "android.intent.action.GET_CONTENT"
                innerIntent.addCategory(Intent.CATEGORY_OPENABLE);
                innerIntent.setType("image*//*"); // 查看类型
                Intent wrapperIntent = Intent.createChooser(innerIntent, "Select Picture");
                finish();
                imageChooserActivity.startActivityForResult(wrapperIntent, 9);
            }
        }
    }

    /**
     * 请求权限
     *
     * @param permissions 未被允许的权限
     */
    private void requestPermissions(String... permissions) {
        // Delegates to the platform Activity.requestPermissions with request code 0, the code the
        // result callback checks for.
        requestPermissions(permissions, PERMISSION_REQUEST_CODE);
    }

    /**
     * 获取请求权限中需要授权的权限
     */
    private String[] getPermissions() {
        return getIntent().getStringArrayExtra(EXTRA_PERMISSION);
    }

    /**
     * 用户权限处理,
     * 如果全部获取, 则直接过.
     * 如果权限缺失, 则提示Toast并关闭.
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A different request code, no results or any denied entry counts as a refusal. A toast is
        // shown, and both this and the calling activity finish.
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionGranted(grantResults)) {
            isrequestCheck = true;
            allPermissionGranted();
        } else {
            isrequestCheck = false;
            Toast toast = Toast.makeText(PermissionActivity.this, "您禁止了此权限！请选择允许", Toast.LENGTH_SHORT);
            toast.show();
            finish();
            imageChooserActivity.finish();
        }
    }

    /**
     * 确认所有的权限是否都已授权
     */
    private boolean hasAllPermissionGranted(int[] grantResults) {
        // An empty grantResults array is an interrupted request, so it counts as a refusal.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return grantResults.length > 0;
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        // Opens the system details page for this app's own package; the data URI is "package:"
        // followed by the package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + getPackageName()));
        startActivity(intent);
    }
}
