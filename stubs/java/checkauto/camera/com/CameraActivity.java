package checkauto.camera.com;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import checkauto.camera.com.util.AppManager;

/**
 * Plain stand-in for the card-camera SDK's camera with its OCR engine (a device, not part of the
 * app): it says that no card camera is present and reads nothing, so its caller gets
 * RESULT_CANCELED when it is closed.
 */
public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        TextView text = new TextView(this);
        text.setText("No card camera on this device");
        setContentView(text);
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
