package com.example.hhskj.hhs.timolib;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends an update (an object and a tag such as "login_status_changed") to every screen that listens.
 */
public class AppManager {
    private static AppManager instance;
    private final List<UpdateListener> listeners = new ArrayList<>();

    public interface UpdateListener {
        void update(Object obj, String tag);
    }

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addListener(UpdateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(UpdateListener listener) {
        listeners.remove(listener);
    }

    public void update(Object obj, String tag) {
        // A copy, since a listener may finish and remove itself.
        for (UpdateListener listener : new ArrayList<>(listeners)) {
            listener.update(obj, tag);
        }
    }
}
