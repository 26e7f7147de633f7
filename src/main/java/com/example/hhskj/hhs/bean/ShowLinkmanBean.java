/*
 * The showLinkman reply. ApiBase carries ReturnDataBean, whose result list holds the contacts;
 * Gson leaves that list null when the JSON lacks it.
 */
package com.example.hhskj.hhs.bean;

import com.example.hhskj.hhs.timolib.http.ApiBase;

import java.util.List;

/**
 * The user's contacts.
 */
public class ShowLinkmanBean extends ApiBase<ShowLinkmanBean.ReturnDataBean> {

    public static class ReturnDataBean {
        private List<LinkmanBean> result;

        public List<LinkmanBean> getResult() {
            return result;
        }
    }
}
