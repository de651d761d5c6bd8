/*
 * Sends the user's chosen category ids in a request body to the "/homepages/likeCates" endpoint. A
 * caller builds the request with a listener and then calls post with the id list.
 * parseSuccessResult always returns null, so the listener gets no payload on success.
 */
package com.zalleren.android.request.user;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewUserCategoryPreferenceRequest extends ZeusJsonObjectRequest {

    public NewUserCategoryPreferenceRequest(RequestResultListener listener) {
        super(RequestType.TYPE_USER_CATEGORY_PREFERENCE, listener);
    }

    public void post(List<Integer> preferencesCategoryIds) {
        Map<String, Object> body = new HashMap<>();
        body.put("preferenceCategoryIds", preferencesCategoryIds);
        addBody(body);
        HttpManager.getInstance().postWithBody(this);
    }

    @Override
    public String getRequestMethod() {
        return "/homepages/likeCates";
    }

    @Override
    public Object parseSuccessResult(Object response) {
        return null;
    }
}
