/*
 * Builds one Retrofit ServiceApi lazily and hands that same instance out from every public getter,
 * whatever Context is passed. Gson parses replies into the bean classes, and the RxJava adapter
 * lets ServiceApi methods return Observables.
 */
package com.example.hhskj.hhs.network;

import android.content.Context;

import com.example.hhskj.hhs.urls.UrlContainer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The ServiceApi, for each group of screens that uses it.
 */
public class NewWorkService {
    private static ServiceApi serviceApi;

    /**
     * The first call builds and caches the client, and later calls return the cached one. Retrofit
     * requires UrlContainer.SERVER to end with a slash, or baseUrl throws.
     */
    private static ServiceApi getServiceApi() {
        if (serviceApi == null) {
            serviceApi = new Retrofit.Builder()
                    .baseUrl(UrlContainer.SERVER)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ServiceApi.class);
        }
        return serviceApi;
    }

    public static ServiceApi getLogin(Context context) {
        return getServiceApi();
    }

    public static ServiceApi getRegisterSendCode(Context context) {
        return getServiceApi();
    }

    public static ServiceApi getsetNewPW(Context context) {
        return getServiceApi();
    }

    public static ServiceApi getShowLinkman(Context context) {
        return getServiceApi();
    }

    public static ServiceApi getAddLinkman(Context context) {
        return getServiceApi();
    }

    public static ServiceApi getEditLinkman(Context context) {
        return getServiceApi();
    }

    public static ServiceApi getlogout(Context context) {
        return getServiceApi();
    }
}
