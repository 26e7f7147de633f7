/*
 * Keeps the signed-in user and a first-run flag in SPUtils, and caches the user in memory.
 * saveUser stores the user as Gson JSON, and getUser parses it only while the cache is empty.
 * isLogin needs a non-empty session id. logout clears the cache and the stored values, then
 * broadcasts "login_status_changed" through AppManager.
 */
package com.example.hhskj.hhs.timolib;

import android.app.Activity;
import android.text.TextUtils;

import com.example.hhskj.hhs.bean.LoginBean;
import com.google.gson.Gson;

/**
 * The logged-in user and the first-run flag, kept in SPUtils.
 */
public class AppInfo {
    private static AppInfo instance;
    private final Gson gson = new Gson();
    private LoginBean.ReturnDataBean user;

    public static AppInfo getInstance() {
        if (instance == null) {
            instance = new AppInfo();
        }
        return instance;
    }

    /**
     * True until setFirstFlag records that the intro was passed.
     */
    public boolean isFirst() {
        // SPUtils.get returns a Boolean when the default is a Boolean, so this cast holds. Until
        // setFirstFlag runs, this returns true.
        return !(Boolean) SPUtils.getInstance().get("first_flag", false);
    }

    public void setFirstFlag() {
        SPUtils.getInstance().save("first_flag", true);
    }

    public void saveUser(LoginBean.ReturnDataBean user) {
        this.user = user;
        SPUtils.getInstance().save("user", gson.toJson(user));
    }

    public LoginBean.ReturnDataBean getUser() {
        if (user == null) {
            // If nothing has been saved, or logout's null save has removed the key, the "" default
            // makes Gson return null, so isLogin is false.
            user = gson.fromJson((String) SPUtils.getInstance().get("user", ""), LoginBean.ReturnDataBean.class);
        }
        return user;
    }

    public void savePass(String pass) {
        SPUtils.getInstance().save("pass", pass);
    }

    public boolean isLogin() {
        return getUser() != null && !TextUtils.isEmpty(getUser().getSessionId());
    }

    /**
     * Forgets the user and tells every listening screen.
     */
    public void logout(Activity activity) {
        user = null;
        SPUtils.getInstance().save("user", null);
        SPUtils.getInstance().save("pass", null);
        AppManager.getInstance().update(null, "login_status_changed");
    }
}
