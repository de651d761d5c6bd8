/*
 * Holds one HTTP exchange (URL, method name, request arguments, headers and response) in public
 * fields and records it both in an on-device network log through ChuckUtil and in Logcat. Callers
 * fill the fields and then call logHttpRequest. The private helpers turn the header map into
 * HttpHeader entries and serialize args and response with Gson before passing them through
 * JsonFormatUtil.formatWithFilter. toString reuses the same body helpers, so the Logcat text and
 * the stored transaction show the same bodies.
 */
package com.zalleren.android.request.uatlog;

import app.text.PathStringHelpers;

import android.util.Log;

import com.telnedor.litbcore.utils.JsonFormatUtil;
import com.telnedor.netlog.ChuckUtil;
import com.telnedor.netlog.data.HttpHeader;
import com.telnedor.netlog.data.HttpTransaction;
import com.google.gson.Gson;
import com.zalleren.android.application.BoxApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HttpModal {

    public String url;
    public String methodName;
    public JSONObject args;
    public Map<String, String> header;
    public Object response;
    public String requestMethod;

    private final Gson gson = new Gson();
    /**
     * Built from the application instance each time an HttpModal is created.
     */
    private final ChuckUtil chuckUtil = new ChuckUtil(BoxApplication.getInstance());

    private List<HttpHeader> getHttpHeaderList() {
        List<HttpHeader> headers = new ArrayList<>();
        // A null or empty header map yields an empty list rather than null.
        if (header != null && !header.isEmpty()) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                headers.add(new HttpHeader(entry.getKey(), entry.getValue()));
            }
        }
        return headers;
    }

    private String getRequestBody() {
        return JsonFormatUtil.formatWithFilter(gson.toJson(args));
    }

    private String getResponseBody() {
        return JsonFormatUtil.formatWithFilter(gson.toJson(response));
    }

    public void logHttpRequest() {
        try {
            final HttpTransaction transaction = new HttpTransaction();
            transaction.setRequestDate(new Date());
            transaction.setRequestHeaders(getHttpHeaderList());
            transaction.setRequestBody(getRequestBody());
            transaction.setResponseBody(getResponseBody());
            transaction.setUrl(url);
            transaction.setPath(methodName);
            // The response code is fixed at 200 and the method at an empty string for every
            // transaction logged here.
            transaction.setResponseCode(200);
            transaction.setMethod("");
            chuckUtil.create(transaction);
            Log.i("LITB_HTTP ", toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        // Each section is a label, a newline and its value, with a blank line between sections;
        // the header map appears in its Map toString form.
        return PathStringHelpers.newBuilderFrom("url:\n").append(url).append("\n\nmethodName:\n").append(methodName)
                .append("\n\nargs:\n").append(getRequestBody()).append("\n\nheader:\n").append(header)
                .append("\n\nresponse:\n").append(getResponseBody()).toString();
    }
}
