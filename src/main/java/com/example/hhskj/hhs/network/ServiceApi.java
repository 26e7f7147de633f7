/*
 * Declares the app's HTTP endpoints for Retrofit. All but ImageCode are form-encoded POSTs that
 * return RxJava Observables, and the Gson converter that NewWorkService installs parses replies
 * into the bean types. A session starts with login or register, and later calls carry its
 * sessionId.
 */
package com.example.hhskj.hhs.network;

import com.example.hhskj.hhs.bean.ImageCodeBean;
import com.example.hhskj.hhs.bean.LoginBean;
import com.example.hhskj.hhs.bean.LoginOutBean;
import com.example.hhskj.hhs.bean.RegisterBean;
import com.example.hhskj.hhs.bean.ShowLinkmanBean;
import com.example.hhskj.hhs.bean.UplodeBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The server's calls, relative to UrlContainer.SERVER.
 */
public interface ServiceApi {

    /**
     * Returns a plain Call, not an Observable, so the caller must execute or enqueue it. Its
     * logoId goes with the typed code to registersendCode.
     */
    @GET("hhsapp/imageCode")
    Call<ImageCodeBean> ImageCode();

    @FormUrlEncoded
    @POST("hhsapp/sendCode")
    Observable<RegisterBean> registersendCode(@Field("phone") String phone, @Field("type") String type,
                                              @Field("logoId") String logoId, @Field("imageCode") String imageCode);

    @FormUrlEncoded
    @POST("hhsapp/register")
    Observable<RegisterBean> register(@Field("phone") String phone, @Field("password") String password);

    /**
     * Nothing is sent until the Observable is subscribed, and each subscription makes a new
     * request.
     */
    @FormUrlEncoded
    @POST("hhsapp/login")
    Observable<LoginBean> login(@Field("phone") String phone, @Field("password") String password);

    @FormUrlEncoded
    @POST("hhsapp/setNewPW")
    Observable<RegisterBean> setNewPW(@Field("password") String password, @Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("hhsapp/logout")
    Observable<LoginOutBean> logout(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("hhsapp/showLinkman")
    Observable<ShowLinkmanBean> showLinkman(@Field("sessionId") String sessionId);

    /**
     * The reply's linkmanId identifies the new contact for later editLinkman and deleteLinkman
     * calls.
     */
    @FormUrlEncoded
    @POST("hhsapp/addLinkman")
    Observable<UplodeBean> addLinkman(@Field("sessionId") String sessionId, @Field("name") String name,
                                      @Field("tel") String tel, @Field("wechat") String wechat,
                                      @Field("company") String company, @Field("email") String email,
                                      @Field("address") String address, @Field("remark") String remark,
                                      @Field("position") String position, @Field("picture") String picture);

    /**
     * Takes the same fields as addLinkman plus linkmanId; the reply reuses RegisterBean.
     */
    @FormUrlEncoded
    @POST("hhsapp/editLinkman")
    Observable<RegisterBean> editLinkman(@Field("sessionId") String sessionId, @Field("linkmanId") String linkmanId,
                                         @Field("name") String name, @Field("tel") String tel,
                                         @Field("wechat") String wechat, @Field("company") String company,
                                         @Field("email") String email, @Field("address") String address,
                                         @Field("remark") String remark, @Field("position") String position,
                                         @Field("picture") String picture);

    /**
     * The reply uses LoginOutBean, whose payload is untyped.
     */
    @FormUrlEncoded
    @POST("hhsapp/deleteLinkman")
    Observable<LoginOutBean> deleteLinkman(@Field("sessionId") String sessionId, @Field("linkmanId") String linkmanId);
}
