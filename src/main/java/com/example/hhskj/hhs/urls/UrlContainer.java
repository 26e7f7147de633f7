package com.example.hhskj.hhs.urls;

/**
 * The server's address and the form URLs that Http posts to. The address is the system property
 * "hhs.server", or the default below.
 */
public class UrlContainer {
    public static final String SERVER = System.getProperty("hhs.server", "http://203.0.113.10:8188");
    private static final String BASE = SERVER + "/hhsapp/";

    public static final String check_sms = BASE + "checkSms";
    public static final String remakePw = BASE + "remakePw";
    public static final String verify_old_password = BASE + "verifyOldPassword";
    public static final String getUserDetail = BASE + "getUserDetail";
    public static final String updateUserMessage = BASE + "updateUserMessage";
    public static final String uploadPhoto = BASE + "uploadPhoto";
    public static final String recognition = BASE + "recognition";
}
