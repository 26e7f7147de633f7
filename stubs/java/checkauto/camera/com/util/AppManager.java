package checkauto.camera.com.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the card-camera SDK's activity list (not part of the app): the SDK's screens
 * that are open, so a caller can close those of one class.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }
}
