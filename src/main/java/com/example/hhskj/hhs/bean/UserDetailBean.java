/*
 * Profile fields read from JSON by Gson. There are only getters, so values come only from
 * deserialisation. Field names must match the JSON keys, for example weChat with a capital C,
 * unlike LinkmanBean's wechat.
 */
package com.example.hhskj.hhs.bean;

public class UserDetailBean {
    private String name;
    private String position;
    private String company;
    private String weChat;
    private String email;
    private String address;
    private String remark;
    private String picture;

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public String getCompany() {
        return company;
    }

    public String getWeChat() {
        return weChat;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }

    public String getPicture() {
        return picture;
    }
}
