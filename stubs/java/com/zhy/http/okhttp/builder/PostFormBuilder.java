package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST of form params, sent multipart when a file is added (part of the okhttputils replacement).
 */
public class PostFormBuilder {
    private final OkHttpClient client;
    private final Map<String, String> params = new LinkedHashMap<>();
    private String url;
    private String fileKey;
    private String fileName;
    private File file;

    public PostFormBuilder(OkHttpClient client) {
        this.client = client;
    }

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    public PostFormBuilder addFile(String key, String fileName, File file) {
        // Only one file is kept: a second addFile replaces the first, while okhttputils collects
        // and sends every added file.
        this.fileKey = key;
        this.fileName = fileName;
        this.file = file;
        return this;
    }

    public RequestCall build() {
        RequestBody body;
        if (file == null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue());
            }
            // The part type is fixed here; okhttputils guesses it from the file name.
            multipart.addFormDataPart(fileKey, fileName,
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
            body = multipart.build();
        }
        return new RequestCall(client.newCall(new Request.Builder().url(url).post(body).build()));
    }
}
