package com.example.hhskj.hhs.timolib.http;

/**
 * The server's reply: a status code, a message and the data.
 */
public class ApiBase<T> {
    private int status;
    private String msg;
    private T returnData;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getReturnData() {
        return returnData;
    }
}
