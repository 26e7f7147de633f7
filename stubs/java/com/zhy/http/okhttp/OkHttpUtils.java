package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

/**
 * Replacement for com.zhy:okhttputils (not served; not part of the app), on okhttp3, with only
 * what Http calls: form and multipart posts whose callbacks arrive on the main thread.
 */
public class OkHttpUtils {
    private static final OkHttpClient client = new OkHttpClient();

    public static PostFormBuilder post() {
        return new PostFormBuilder(client);
    }
}
