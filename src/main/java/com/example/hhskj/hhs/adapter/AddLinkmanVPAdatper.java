package com.example.hhskj.hhs.adapter;

import android.view.View;

import java.util.List;

/**
 * AddActivity's pager: one page per recognition result.
 */
public class AddLinkmanVPAdatper extends ViewPagerAdatper {

    public AddLinkmanVPAdatper(List<View> viewList) {
        super(viewList);
    }
}
