/*
 * Callback contract for post, one method per handled reply status.
 */
package com.example.hhskj.hhs.timolib.http;

public interface HttpListener<T> {
    void success_code_100(T t);

    void code_200(String msg);

    void code_300(String msg);

}
