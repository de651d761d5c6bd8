/*
 * Posts a profile image URL, the customer id and the saved session key to the update-profile-image
 * endpoint. Parsing a success touches no preferences and hands null to the listener.
 */
package com.zalleren.android.request.user;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.FileUtil;

public class UpdateUserProfileImage extends ZeusJsonObjectRequest {

    public UpdateUserProfileImage(RequestResultListener r) {
        super(RequestType.TYPE_PROFILE_IMG_UPDATE, r);
    }

    public void post(String profileImageUrl, int customerid) {
        // Added as required with no emptiness check, so whatever loadString returns is sent as the
        // session key.
        addRequiredParam("sessionkey", FileUtil.loadString("pref_sessionkey"));
        addRequiredParam("customerId", customerid);
        addOptionalParam("profileImageUrl", profileImageUrl);

        HttpManager.getInstance().post(this);
    }

    @Override
    public String getRequestMethod() {
        return "/users/profile/updateUserProfileImage";
    }

    @Override
    public Object parseSuccessResult(Object result) {
        return null;
    }


}
