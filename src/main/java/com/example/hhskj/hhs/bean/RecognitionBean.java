package com.example.hhskj.hhs.bean;

import com.example.hhskj.hhs.timolib.http.ApiBase;

import java.io.Serializable;
import java.util.List;

/**
 * Recognition reply: a result per recognised picture, with the contacts it matches.
 */
public class RecognitionBean extends ApiBase<RecognitionBean.ReturnDataBean> {

    public static class ReturnDataBean {
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean implements Serializable {
            private List<LinkmanBean> linkman;
            /**
             * The picture as the server keeps it; a new contact is saved with it.
             */
            private String picData;

            public List<LinkmanBean> getLinkman() {
                return linkman;
            }

            public String getPicData() {
                return picData;
            }
        }
    }
}
