/*
 * Describes the popup advertisement request. Its parser returns null for any response, so a
 * listener receives no parsed data from it.
 */
package com.zalleren.android.business.home.popup;

import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

public class PopupRequest extends ZeusJsonObjectRequest {

    public PopupRequest(RequestType type, RequestResultListener listener) {
        super(type, listener);
    }

    /**
     * Builds the request without a result listener.
     */
    public PopupRequest(RequestType type) {
        super(type);
    }

    @Override
    public String getRequestMethod() {
        return "advertisement/popup/get";
    }

    @Override
    public Object parseSuccessResult(Object object) {
        return null;
    }
}
