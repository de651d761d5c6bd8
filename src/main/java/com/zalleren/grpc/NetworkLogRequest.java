/*
 * Holds the details of one network call and reports it to Sentry as a span. startRequest chooses
 * an operation text from requestMethod. A status comes from a gRPC code or an HTTP code through
 * the setStatusType overloads, or is derived from successes when neither was set.
 * endHttpTransaction then writes the description, status and tags onto the span and finishes it,
 * and does nothing when no span was assigned.
 */
package com.zalleren.grpc;

import androidx.annotation.NonNull;

import io.grpc.Status;
import io.sentry.ISpan;
import io.sentry.SpanStatus;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetworkLogRequest {

    public static List<String> filtersUserInfo = ListHelper.of(new String[]{"CustomerId", "customerId", "password",
            "userId", "pwd"});

    /**
     * 请求
     */
    public Map<String, Object> request;
    /**
     * 请求结果
     */
    public String responds_status;

    /**
     * 请求错误
     */
    public String responds_error;
    public String api;
    /**
     * 运行时间
     */
    public long duration;

    /**
     * 接口地址
     */
    public String method;

    /**
     * request 方式 0 get  10086 grpc  其他 post
     */
    public int requestMethod;

    /**
     * Read only when statusType is still null at the end: true gives OK, false gives
     * UNKNOWN_ERROR.
     */
    public boolean successes;

    public SpanStatus statusType;

    /**
     * The whole api string must match: "/v1/categories/12/path" matches, "/categories/path" does
     * not because no "/path" follows "/categories/"; a null api throws NullPointerException.
     */
    private boolean checkIgnore(String api) {
        Pattern pattern = Pattern.compile(".*/categories/.*/path.*");
        Matcher matcher = pattern.matcher(api);
        return matcher.matches();
    }

    /**
     * Each entry is copied onto the span as a tag by putTag.
     */
    public Map<String, String> tagsMap;

    public ISpan span;

    /**
     * Used as the span description and as the "api" tag.
     */
    public String operation;

    public void endHttpTransaction() {
        if (span == null) {
            return;
        }
        span.setDescription(operation);
        // The fallback must come before setStatus and finish, which both take this value.
        if (statusType == null) {
            statusType = successes ? SpanStatus.OK : SpanStatus.UNKNOWN_ERROR;
        }
        span.setStatus(statusType);
        putTag(span);
        span.finish(statusType);
    }

    public void putTag(ISpan span) {
        if (tagsMap != null) {
            for (Map.Entry<String, String> entry : tagsMap.entrySet()) {
                span.setTag(entry.getKey(), entry.getValue());
            }
        }
        // Written after the map entries, so it replaces any "api" entry from tagsMap.
        span.setTag("api", operation);
    }

    /**
     * Codes are compared by numeric value; each gRPC code maps to the Sentry status of the same
     * name except INTERNAL, which maps to INTERNAL_ERROR; gRPC UNKNOWN maps to UNKNOWN, and
     * anything else maps to UNKNOWN_ERROR. A null key throws NullPointerException.
     */
    public void setStatusType(Status.Code key) {

        if (key.value() == Status.OK.getCode().value()) {
            statusType = SpanStatus.OK;
        } else if (key.value() == Status.CANCELLED.getCode().value()) {
            statusType = SpanStatus.CANCELLED;
        } else if (key.value() == Status.DEADLINE_EXCEEDED.getCode().value()) {
            statusType = SpanStatus.DEADLINE_EXCEEDED;
        } else if (key.value() == Status.NOT_FOUND.getCode().value()) {
            statusType = SpanStatus.NOT_FOUND;
        } else if (key.value() == Status.UNKNOWN.getCode().value()) {
            statusType = SpanStatus.UNKNOWN;
        } else if (key.value() == Status.INVALID_ARGUMENT.getCode().value()) {
            statusType = SpanStatus.INVALID_ARGUMENT;
        } else if (key.value() == Status.ALREADY_EXISTS.getCode().value()) {
            statusType = SpanStatus.ALREADY_EXISTS;
        } else if (key.value() == Status.PERMISSION_DENIED.getCode().value()) {
            statusType = SpanStatus.PERMISSION_DENIED;
        } else if (key.value() == Status.RESOURCE_EXHAUSTED.getCode().value()) {
            statusType = SpanStatus.RESOURCE_EXHAUSTED;
        } else if (key.value() == Status.FAILED_PRECONDITION.getCode().value()) {
            statusType = SpanStatus.FAILED_PRECONDITION;
        } else if (key.value() == Status.ABORTED.getCode().value()) {
            statusType = SpanStatus.ABORTED;
        } else if (key.value() == Status.OUT_OF_RANGE.getCode().value()) {
            statusType = SpanStatus.OUT_OF_RANGE;
        } else if (key.value() == Status.UNIMPLEMENTED.getCode().value()) {
            statusType = SpanStatus.UNIMPLEMENTED;
        } else if (key.value() == Status.INTERNAL.getCode().value()) {
            statusType = SpanStatus.INTERNAL_ERROR;
        } else if (key.value() == Status.UNAVAILABLE.getCode().value()) {
            statusType = SpanStatus.UNAVAILABLE;
        } else if (key.value() == Status.DATA_LOSS.getCode().value()) {
            statusType = SpanStatus.DATA_LOSS;
        } else if (key.value() == Status.UNAUTHENTICATED.getCode().value()) {
            statusType = SpanStatus.UNAUTHENTICATED;
        } else {
            statusType = SpanStatus.UNKNOWN_ERROR;
        }
    }

    public void startGRPC() {
        // A slash is always added: "pkg.Svc/Call" becomes "GRPC /pkg.Svc/Call".
        String operation = "GRPC /" + method;
        startTransaction(operation);
    }

    public void startHttpGet() {
        String operation = "GET /" + method;
        // This avoids a doubled slash: "user/info" and "/user/info" both give "GET /user/info"; a
        // null method throws NullPointerException.
        if (method.startsWith("/")) {
            operation = "GET " + method;
        }
        startTransaction(operation);
    }

    public void startHttpPost() {
        String operation = "POST /" + method;
        if (method.startsWith("/")) {
            operation = "POST " + method;
        }
        startTransaction(operation);
    }

    public void startRequest() {
        // Any value other than 0 and 10086, negative ones included, is treated as POST.
        if (requestMethod == 0) {
            startHttpGet();
        } else if (requestMethod == 10086) {
            startGRPC();
        } else {
            startHttpPost();
        }
    }

    private void startTransaction(final String url) {
    }

    public void setStatusType(int code) {
        statusType = SpanStatus.fromHttpStatusCode(code);
        // A code that Sentry's HTTP mapping does not cover gives null, which is replaced by
        // UNKNOWN_ERROR.
        if (statusType == null) {
            statusType = SpanStatus.UNKNOWN_ERROR;
        }
    }

    public String toJson() {
        // Gives the same text as toString.
        return toString();
    }

    @NonNull
    @Override
    public String toString() {
        // tagsMap is printed under the key "map", and the span is not included.
        return "NetworkLogRequest{" +
                "request=" + request +
                ", responds_status='" + responds_status + '\'' +
                ", responds_error='" + responds_error + '\'' +
                ", api='" + api + '\'' +
                ", duration=" + duration +
                ", method='" + method + '\'' +
                ", requestMethod=" + requestMethod +
                ", successes=" + successes +
                ", statusType=" + statusType +
                ", map=" + tagsMap +
                ", operation='" + operation + '\'' +
                '}';
    }
}
