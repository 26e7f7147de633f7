/*
 * Base for postFile callbacks that shows the server's msg unchanged as a toast for statuses 200,
 * 201 and 500, so subclasses only implement success_code_100.
 */
package com.example.hhskj.hhs.timolib.listener;

import com.example.hhskj.hhs.timolib.BaseTools;
import com.example.hhskj.hhs.timolib.http.HttpListener100_200_201_500;

public abstract class HttpPostPhotoListener<T> implements HttpListener100_200_201_500<T> {
    @Override
    public void code_200(String msg) {
        BaseTools.getInstance().showToast(msg);
    }

    @Override
    public void code_201(String msg) {
        BaseTools.getInstance().showToast(msg);
    }

    @Override
    public void code_500(String msg) {
        BaseTools.getInstance().showToast(msg);
    }
}
