/*
 * Plain holder for one request's method name, URL, headers, arguments, response metadata, response
 * and API type code.
 */
package com.zalleren;

import io.grpc.Metadata;

import java.util.Map;

public class HttpModal {

    public String methodName;
    public Map<String, String> header;
    public String url;
    public Map<String, Object> args;
    public Metadata respHeader;
    public Object response;
    public int apiType;
}
