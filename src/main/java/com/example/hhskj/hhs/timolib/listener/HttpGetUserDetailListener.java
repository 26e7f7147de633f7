/*
 * Base for post100_200_500 callbacks that shows one fixed user-info failure toast for both 200 and
 * 500, ignoring the server's msg; subclasses implement success_code_100.
 */
package com.example.hhskj.hhs.timolib.listener;

import com.example.hhskj.hhs.timolib.BaseTools;
import com.example.hhskj.hhs.timolib.http.HttpListener100_200_500;

public abstract class HttpGetUserDetailListener<T> implements HttpListener100_200_500<T> {
    @Override
    public void code_200(String msg) {
        BaseTools.getInstance().showToast("获取用户信息失败");
    }

    @Override
    public void code_500(String msg) {
        BaseTools.getInstance().showToast("获取用户信息失败");
    }
}
