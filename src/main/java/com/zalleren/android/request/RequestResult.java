package com.zalleren.android.request;

/**
 * The response envelope: {code, result, info, error_msg}. result is "success" for a successful
 * call; info holds the payload, errorMsg the server's reason otherwise.
 */
public class RequestResult {

    public int code;

    public String result;

    public Object info;

    public String errorMsg;
}
