package com.example.hhskj.hhs.bean;

import com.example.hhskj.hhs.timolib.http.ApiBase;

/**
 * Reply to adding a contact: the new contact's id.
 */
public class UplodeBean extends ApiBase<UplodeBean.ReturnDataBean> {

    public static class ReturnDataBean {
        private String linkmanId;

        public String getLinkmanId() {
            return linkmanId;
        }
    }
}
