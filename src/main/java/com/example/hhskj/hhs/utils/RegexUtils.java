package com.example.hhskj.hhs.utils;

/**
 * Input rules for phone numbers, passwords, codes and e-mail.
 */
public class RegexUtils {

    /**
     * 1 followed by ten digits.
     */
    public static boolean isMobileSimple(String text) {
        return text != null && text.matches("1\\d{10}");
    }

    /**
     * A mainland mobile number: 1, then 3 to 9, then nine digits.
     */
    public static boolean isMobileNO(String text) {
        return text != null && text.matches("1[3-9]\\d{9}");
    }

    /**
     * 6 to 20 letters or digits.
     */
    public static boolean isPassword(String text) {
        return text != null && text.matches("[A-Za-z0-9]{6,20}");
    }

    /**
     * The six-digit SMS code.
     */
    public static boolean isCheckCode(String text) {
        return text != null && text.matches("\\d{6}");
    }

    public static boolean isEmail(String text) {
        return text != null && text.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }
}
