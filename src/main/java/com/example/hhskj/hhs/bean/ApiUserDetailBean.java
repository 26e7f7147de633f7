/*
 * Wraps the profile reply: ApiBase's payload type is ReturnDataBean, whose result field holds the
 * UserDetailBean.
 */
package com.example.hhskj.hhs.bean;

import com.example.hhskj.hhs.timolib.http.ApiBase;

/**
 * The user's profile.
 */
public class ApiUserDetailBean extends ApiBase<ApiUserDetailBean.ReturnDataBean> {

    public static class ReturnDataBean {
        private UserDetailBean result;

        public UserDetailBean getResult() {
            return result;
        }
    }
}
