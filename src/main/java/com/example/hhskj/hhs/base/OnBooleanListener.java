/*
 * Callback interface that hands a single boolean result to onClick.
 */
package com.example.hhskj.hhs.base;

public interface OnBooleanListener {
     void onClick(boolean result);
}
