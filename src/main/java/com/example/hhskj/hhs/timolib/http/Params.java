/*
 * Holds the optional form fields of a request in write-only fields; any field that is not set
 * stays null.
 */
package com.example.hhskj.hhs.timolib.http;

/**
 * Form parameters for Http; each field that is set is sent under its own name.
 */
public class Params {
    /**
     * Fields are sent under their own names, so renaming one, such as weChat or smsCode, changes
     * the parameter the server receives.
     */
    private String sessionId;
    private String phone;
    private String password;
    private String smsCode;
    private String name;
    private String position;
    private String company;
    private String address;
    private String weChat;
    private String email;
    private String remark;

    /**
     * Setters return nothing, so calls cannot be chained. A setter called twice keeps only the
     * last value.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
