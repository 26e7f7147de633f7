package com.example.hhskj.hhs.utils;

public class PwdCheckUtil {

    /**
     * True when text holds only letters and digits, with at least one of each.
     */
    public static boolean isLetterDigit(String text) {
        return text.matches("[A-Za-z0-9]+") && text.matches(".*[A-Za-z].*") && text.matches(".*\\d.*");
    }
}
