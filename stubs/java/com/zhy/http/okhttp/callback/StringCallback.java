package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * Receives a response body as text, or the error (part of the okhttputils replacement).
 */
public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
