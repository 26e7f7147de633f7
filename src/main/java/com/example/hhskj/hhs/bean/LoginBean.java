/*
 * RegisterBean reuses ReturnDataBean. Its sessionId is the value that later ServiceApi calls, such
 * as showLinkman and logout, send. Gson fills its private fields directly.
 */
package com.example.hhskj.hhs.bean;

import com.example.hhskj.hhs.timolib.http.ApiBase;

/**
 * Login reply; returnData is the logged-in user.
 */
public class LoginBean extends ApiBase<LoginBean.ReturnDataBean> {

    public static class ReturnDataBean {
        private String sessionId;
        private String phone;

        public String getSessionId() {
            return sessionId;
        }

        public String getPhone() {
            return phone;
        }
    }
}
