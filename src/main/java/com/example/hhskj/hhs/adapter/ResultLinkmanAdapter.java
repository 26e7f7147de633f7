package com.example.hhskj.hhs.adapter;

import android.app.Activity;

import com.example.hhskj.hhs.bean.LinkmanBean;

import java.util.List;

/**
 * The contacts matching one recognition result; setData swaps them when the result changes.
 */
public class ResultLinkmanAdapter extends ShowLinkmanAdapter {

    public ResultLinkmanAdapter(List<LinkmanBean> resultBeanList, Activity context) {
        super(resultBeanList, context);
    }

    public void setData(List<LinkmanBean> resultBeanList) {
        mResultBeanList = resultBeanList;
    }
}
