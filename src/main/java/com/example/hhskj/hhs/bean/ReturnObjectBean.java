package com.example.hhskj.hhs.bean;

import com.example.hhskj.hhs.timolib.http.ApiBase;

/**
 * Reply whose payload stays an untyped Object for Gson to fill.
 */
public class ReturnObjectBean extends ApiBase<Object> {
}
