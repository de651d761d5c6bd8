/*
 * Collects the Volley and gRPC requests bound to one owner, guarded by the instance lock;
 * cancelAllRequest cancels each one, then empties both lists so binding can start again.
 */
package com.zalleren;

import com.android.volley.Request;
import com.zalleren.grpc.GrpcRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the requests bound to one screen so they can all be cancelled when it goes away.
 */
public class LifecycleHelper {

    private final List<Request> requests = new ArrayList<>();
    private final List<GrpcRequest> grpcRequests = new ArrayList<>();

    public static LifecycleHelper create() {
        return new LifecycleHelper();
    }

    /**
     * Null requests are skipped, and a request bound twice is listed twice.
     */
    public synchronized void onBind(Request request) {
        if (request != null) requests.add(request);
    }

    public synchronized void onBind(GrpcRequest request) {
        if (request != null) grpcRequests.add(request);
    }

    public synchronized void cancelAllRequest() {
        for (Request request : requests) {
            request.cancel();
        }
        for (GrpcRequest request : grpcRequests) {
            request.cancel();
        }
        // The lists are cleared only after both loops, because removing entries inside a for-each
        // loop would throw ConcurrentModificationException.
        requests.clear();
        grpcRequests.clear();
    }
}
