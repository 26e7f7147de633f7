/*
 * Callback contract for postFile, one method per status 100, 200, 201, 500.
 */
package com.example.hhskj.hhs.timolib.http;

public interface HttpListener100_200_201_500<T> {
    void success_code_100(T t);

    void code_200(String msg);

    void code_201(String msg);

    void code_500(String msg);
}
