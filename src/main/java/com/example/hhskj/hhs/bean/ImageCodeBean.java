package com.example.hhskj.hhs.bean;

import com.example.hhskj.hhs.timolib.http.ApiBase;

/**
 * An image code: its id and its picture as Base64.
 */
public class ImageCodeBean extends ApiBase<ImageCodeBean.ReturnDataBean> {

    public static class ReturnDataBean {
        private String logoId;
        private String picData;

        public String getLogoId() {
            return logoId;
        }

        public String getPicData() {
            return picData;
        }
    }
}
