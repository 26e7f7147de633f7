package com.example.hhskj.hhs.bean;

import com.example.hhskj.hhs.timolib.http.ApiBase;

/**
 * Reply of register, SMS code and password calls; a registration returns the new user.
 */
public class RegisterBean extends ApiBase<LoginBean.ReturnDataBean> {
}
