/*
 * Holds one contact's details. Every field is a String, so the whole object can be serialised, for
 * example when passed as the "params" extra through startActivityNoFinish. Gson fills it from
 * ShowLinkmanBean and RecognitionBean replies, and its fields line up with the form fields of
 * addLinkman and editLinkman.
 */
package com.example.hhskj.hhs.bean;

import java.io.Serializable;

/**
 * A contact.
 */
public class LinkmanBean implements Serializable {
    /**
     * The server's id for the contact. editLinkman and deleteLinkman send it, and addLinkman's
     * reply, UplodeBean, returns it for a new contact.
     */
    private String linkmanId;
    private String name;
    private String tel;
    private String position;
    private String company;
    /**
     * Lower-case wechat, matching ServiceApi's form field; UserDetailBean spells it weChat.
     */
    private String wechat;
    private String email;
    private String address;
    private String remark;
    private String picturePath;

    public String getLinkmanId() {
        return linkmanId;
    }

    public void setLinkmanId(String linkmanId) {
        this.linkmanId = linkmanId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }
}
