package com.zalleren.android.request;

/**
 * A Zeus request whose envelope's info is a JSON array; parseSuccessResult receives the array.
 */
public abstract class ZeusInfoJsonArrayRequest extends ZeusJsonObjectRequest {

    public ZeusInfoJsonArrayRequest(RequestType type, RequestResultListener listener) {
        super(type, listener);
    }
}
