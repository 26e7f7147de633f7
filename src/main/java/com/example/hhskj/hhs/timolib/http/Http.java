/*
 * Sends form-encoded POST requests through OkHttpUtils, shows one shared loading dialog while they
 * run, and routes each JSON reply to a listener by its status field. Every request method follows
 * the same path: show the dialog unless one is already up, turn the request object into form
 * fields with objToHash, start the call, then in the callback dismiss the dialog, parse the reply
 * with the shared Gson into the caller's ApiBase subclass and call the listener method for that
 * status. The dialog and its isShowing flag live on the singleton, so all callers share them.
 * Transport errors, unparsable replies and exceptions thrown by listener methods all end in the
 * common network-error toast.
 */
package com.example.hhskj.hhs.timolib.http;

import android.app.Dialog;
import android.content.Context;

import com.example.hhskj.hhs.timolib.BaseTools;
import com.example.hhskj.hhs.timolib.CommonMethodUtils;
import com.example.hhskj.hhs.view.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Reached only through getInstance, because the constructor is private, so every caller shares the
 * single dialog state below.
 */
public class Http {
    private static Http instance;
    /**
     * Static and created lazily in getInstance; since no instance can exist without getInstance
     * having run, the callbacks below always find it set.
     */
    private static Gson mGson;
    /**
     * True from the moment the dialog is shown until the first callback or catch block dismisses
     * it; the request methods check it so overlapping calls do not show a second dialog.
     */
    private boolean isShowing;
    /**
     * Set to null after every dismissal, so the next request builds a new dialog from that
     * request's own Context.
     */
    private Dialog loadingDialog;

    private Http() {

    }

    /**
     * Lazy creation with no locking; the Gson is created here as well, so both are ready once any
     * caller holds the instance.
     */
    public static Http getInstance() {
        if (instance == null) {
            instance = new Http();
        }
        if (mGson == null) {
            mGson = new Gson();
        }
        return instance;
    }

    /**
     * Posts obj's fields as form parameters to url and parses the reply into clazz. Status 100
     * calls success_code_100 with the parsed object, 200 and 300 pass the reply's msg to code_200
     * and code_300, and any other status reaches no listener method.
     */
    public void post(Context context, String url, Object obj, final Class<? extends ApiBase> clazz, final HttpListener listener) {
        // Only the first of overlapping requests builds and shows the dialog; later ones leave the
        // one already on screen in place.
        if (!isShowing){
            if (loadingDialog == null) {
                LoadingDialog.Builder builder = new LoadingDialog.Builder(context).setMessage("加载中。。。").setCancelable(false);
                loadingDialog = builder.create();
            }
            // isShowing turns true only when a dialog was actually built and shown, so the
            // dismissal checks below stay in step with the screen.
            if (loadingDialog!=null){
                loadingDialog.show();
                isShowing = true;
            }
        }
        try {
            // A null obj sends the POST with no form fields at all.
            if (obj == null) {
                OkHttpUtils.post()
                        .url(url)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                if (isShowing){
                                    if (loadingDialog!=null){
                                        loadingDialog.dismiss();
                                        loadingDialog=null;
                                    }
                                    isShowing = false;
                                }
                                // Shown for any transport failure; the listener is not called on
                                // this path.
                                CommonMethodUtils.getInstance().showNetErrorToast();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // The dialog is dismissed before parsing, so listener methods run
                                // with it already gone.
                                if (isShowing){
                                    if (loadingDialog!=null){
                                        loadingDialog.dismiss();
                                        loadingDialog=null;
                                    }
                                    isShowing = false;
                                }
                                // Any exception in this block ends in the network-error toast:
                                // malformed JSON, a null bean when the body is empty (Gson returns
                                // null for empty input), or an exception thrown by a listener
                                // method.
                                try {
                                    ApiBase<Object> bean = mGson.fromJson(response, clazz);
                                    if (bean.getStatus() == 100) {
                                        // The listener receives a second parse of the same
                                        // response string into clazz rather than the bean object
                                        // itself.
                                        listener.success_code_100(mGson.fromJson(response, clazz));
                                    } else if (bean.getStatus() == 200) {
                                        listener.code_200(bean.getMsg());
                                    } else if (bean.getStatus() == 300) {
                                        listener.code_300(bean.getMsg());
                                    }
                                } catch (Exception e) {
                                    CommonMethodUtils.getInstance().showNetErrorToast();
                                }
                            }
                        });
            } else {
                // Fields that are null or rejected by the emptiness check are not sent; see
                // objToHash.
                HashMap<String, String> params = objToHash(obj);
                PostFormBuilder builder = OkHttpUtils.post();
                builder.params(params);
                builder.url(url)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                if (isShowing){
                                    if (loadingDialog!=null){
                                        loadingDialog.dismiss();
                                        loadingDialog=null;
                                    }
                                    isShowing = false;
                                }
                                CommonMethodUtils.getInstance().showNetErrorToast();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                if (isShowing){
                                    if (loadingDialog!=null){
                                        loadingDialog.dismiss();
                                        loadingDialog=null;
                                    }
                                    isShowing = false;
                                }
                                try {
                                    ApiBase<Object> bean = mGson.fromJson(response, clazz);
                                    if (bean.getStatus() == 100) {
                                        listener.success_code_100(mGson.fromJson(response, clazz));
                                    } else if (bean.getStatus() == 200) {
                                        listener.code_200(bean.getMsg());
                                    } else if (bean.getStatus() == 300) {
                                        listener.code_300(bean.getMsg());
                                    }
                                } catch (Exception e) {
                                    CommonMethodUtils.getInstance().showNetErrorToast();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            // Reached only for exceptions thrown while building or starting the call; failures
            // after that arrive in onError or onResponse instead.
            if (isShowing){
                if (loadingDialog!=null){
                    loadingDialog.dismiss();
                    loadingDialog=null;
                }
                isShowing = false;
            }
            CommonMethodUtils.getInstance().showNetErrorToast();
        }
    }

    /**
     * Same flow as post, but the third handled status is 500, passed to code_500, instead of 300;
     * any status other than 100, 200 or 500 reaches no listener method.
     */
    public void post100_200_500(Context context, String url, Object obj, final Class<? extends ApiBase> clazz, final HttpListener100_200_500 listener) {
        if (!isShowing){
            if (loadingDialog == null) {
                LoadingDialog.Builder builder = new LoadingDialog.Builder(context).setMessage("加载中。。。").setCancelable(false);
                loadingDialog = builder.create();
            }
            if (loadingDialog!=null){
                loadingDialog.show();
                isShowing = true;
            }
        }
        try {
            if (obj == null) {
                OkHttpUtils.post()
                        .url(url)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                if (isShowing){
                                    if (loadingDialog!=null){
                                        loadingDialog.dismiss();
                                        loadingDialog=null;
                                    }
                                    isShowing = false;
                                }
                                CommonMethodUtils.getInstance().showNetErrorToast();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                if (isShowing){
                                    if (loadingDialog!=null){
                                        loadingDialog.dismiss();
                                        loadingDialog=null;
                                    }
                                    isShowing = false;
                                }
                                // As in post, parse errors and listener exceptions here both end
                                // in the network-error toast.
                                try {
                                    ApiBase<Object> bean = mGson.fromJson(response, clazz);
                                    if (bean.getStatus() == 100) {
                                        listener.success_code_100(mGson.fromJson(response, clazz));
                                    } else if (bean.getStatus() == 200) {
                                        listener.code_200(bean.getMsg());
                                    } else if (bean.getStatus() == 500) {
                                        listener.code_500(bean.getMsg());
                                    }
                                } catch (Exception e) {
                                    CommonMethodUtils.getInstance().showNetErrorToast();
                                }

                            }
                        });
            } else {
                HashMap<String, String> params = objToHash(obj);
                PostFormBuilder builder = OkHttpUtils.post();
                builder.params(params);
                builder.url(url)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                if (isShowing){
                                    if (loadingDialog!=null){
                                        loadingDialog.dismiss();
                                        loadingDialog=null;
                                    }
                                    isShowing = false;
                                }
                                CommonMethodUtils.getInstance().showNetErrorToast();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                if (isShowing){
                                    if (loadingDialog!=null){
                                        loadingDialog.dismiss();
                                        loadingDialog=null;
                                    }
                                    isShowing = false;
                                }
                                try {
                                    ApiBase<Object> bean = mGson.fromJson(response, clazz);
                                    if (bean.getStatus() == 100) {
                                        listener.success_code_100(mGson.fromJson(response, clazz));
                                    } else if (bean.getStatus() == 200) {
                                        listener.code_200(bean.getMsg());
                                    } else if (bean.getStatus() == 500) {
                                        listener.code_500(bean.getMsg());
                                    }
                                } catch (Exception e) {
                                    CommonMethodUtils.getInstance().showNetErrorToast();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            if (isShowing){
                if (loadingDialog!=null){
                    loadingDialog.dismiss();
                    loadingDialog=null;
                }
                isShowing = false;
            }
            CommonMethodUtils.getInstance().showNetErrorToast();
        }

    }

    /**
     * Uploads the file at filePath as a multipart part named pic with imageName as its file name,
     * together with params turned into form fields. Statuses 100, 200, 201 and 500 go to the
     * listener's matching methods.
     */
    public void postFile(Context context, String url, Params params, String filePath, String imageName, final Class<? extends ApiBase> clazz, final HttpListener100_200_201_500 listener) {

        if (!isShowing){
            if (loadingDialog == null) {
                LoadingDialog.Builder builder = new LoadingDialog.Builder(context).setMessage("加载中。。。").setCancelable(false);
                loadingDialog = builder.create();
            }
            if (loadingDialog!=null){
                loadingDialog.show();
                isShowing = true;
            }
        }
        try {
            // params passes through objToHash like any request object, so its null fields are not
            // sent.
            HashMap<String, String> param = objToHash(params);
            PostFormBuilder builder = OkHttpUtils.post();
            // new File(filePath) only builds a path object; it does not check that the file
            // exists.
            builder.addFile("pic", imageName, new File(filePath));
            builder.url(url).params(param).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Unlike post, the toast here is shown before the dialog is dismissed.
                    CommonMethodUtils.getInstance().showNetErrorToast();
                    if (isShowing){
                        if (loadingDialog!=null){
                            loadingDialog.dismiss();
                            loadingDialog=null;
                        }
                        isShowing = false;
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    // The listener runs before the dialog is dismissed, the reverse of post; the
                    // dismissal below still happens when parsing or the listener throws, because
                    // that exception is caught first.
                    try {
                        ApiBase<Object> bean = mGson.fromJson(response, clazz);
                        if (bean.getStatus() == 100) {
                            listener.success_code_100(mGson.fromJson(response, clazz));
                        } else if (bean.getStatus() == 200) {
                            listener.code_200(bean.getMsg());
                        } else if (bean.getStatus() == 201) {
                            listener.code_201(bean.getMsg());
                        } else if (bean.getStatus() == 500) {
                            listener.code_500(bean.getMsg());
                        }
                    }catch (Exception e){
                        CommonMethodUtils.getInstance().showNetErrorToast();
                    }
                    if (isShowing){
                        if (loadingDialog!=null){
                            loadingDialog.dismiss();
                            loadingDialog=null;
                        }
                        isShowing = false;
                    }
                }
            });
        } catch (Exception e) {
            // Only the dialog is dismissed on this path; unlike post and post100_200_500, no toast
            // is shown.
            if (isShowing){
                if (loadingDialog!=null){
                    loadingDialog.dismiss();
                    loadingDialog=null;
                }
                isShowing = false;
            }
        }
    }

    /**
     * Turns obj's fields into an insertion-ordered map of field name to String.valueOf(value),
     * walking from obj's runtime class up to, but not including, Object. Any exception, including
     * one from a null obj, is printed and the map built so far is returned, so callers never
     * receive null.
     */
    public static HashMap<String, String> objToHash(Object obj) {
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        try {
            Class clazz = obj.getClass();
            List<Class> clazzs = new ArrayList<>();
            // The class is added before it is tested, so when obj's class is Object itself
            // getSuperclass returns null, calling equals on that null throws into the catch, and
            // the result is an empty map.
            do {
                clazzs.add(clazz);
                clazz = clazz.getSuperclass();
            } while (!clazz.equals(Object.class));

            // Subclass fields are visited before superclass fields: for B extends A with B.name =
            // "x" and A.id = 5 the map is {name=x, id=5}. A superclass field with the same name
            // replaces the value but keeps the earlier position.
            for (Class iClazz : clazzs) {
                // getDeclaredFields includes private and static fields, so static fields are sent
                // as parameters too.
                Field[] fields = iClazz.getDeclaredFields();

                for (Field f : fields) {
                    // Needed to read private fields; without it f.get throws
                    // IllegalAccessException, which would end the whole walk in the catch.
                    f.setAccessible(true);
                    if (f.get(obj)!=null){
                        // Non-String values are sent in their toString form, so an Integer 5
                        // becomes "5".
                        String objVal = String.valueOf(f.get(obj));
                        // Values that BaseTools.isNotEmpty rejects are not put in the map.
                        if (BaseTools.getInstance().isNotEmpty(objVal)){
                            hashMap.put(f.getName(), objVal);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hashMap;
    }
}
