package com.zalleren;

import com.android.volley.Request;
import com.zalleren.grpc.GrpcRequest;

/**
 * A screen that owns requests: requests are bound to it and cancelled together.
 */
public interface RequestLifecycle {

    void onBind(Request request);

    void onBind(GrpcRequest request);

    void cancelAllRequest();
}
