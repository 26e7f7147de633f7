package com.example.hhskj.hhs.utils;

/**
 * LoginActivity declares a field of this type and calls nothing on it.
 */
public class KeyboardHelper {
}
