/*
 * Base for post callbacks that shows the server's msg as a toast for statuses 200 and 300, leaving
 * subclasses to implement success_code_100.
 */
package com.example.hhskj.hhs.timolib.listener;

import com.example.hhskj.hhs.timolib.BaseTools;
import com.example.hhskj.hhs.timolib.http.HttpListener;

public abstract class HttpEditLinkmanListener<T> implements HttpListener<T> {
    @Override
    public void code_200(String msg) {
        BaseTools.getInstance().showToast(msg);
    }

    @Override
    public void code_300(String msg) {
        BaseTools.getInstance().showToast(msg);
    }
}
