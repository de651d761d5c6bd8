/*
 * Posts a profile image URL, the customer id and the saved session key to the save-profile-image
 * endpoint. Each parsed success writes false to the pref_header_img_saved preference, and the
 * listener gets null as the result.
 */
package com.zalleren.android.request.user;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.FileUtil;

public class SaveUserProfileImage extends ZeusJsonObjectRequest {

    public SaveUserProfileImage(RequestResultListener r) {
        super(RequestType.TYPE_PROFILE_IMG_SAVE, r);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        // Written on every parsed success, whatever the reply contains; the reply itself is
        // discarded.
        FileUtil.saveBoolean("pref_header_img_saved", false);
        return null;
    }

    public void post(String profileImageUrl, int customerid) {
        addRequiredParam("sessionkey", FileUtil.loadString("pref_sessionkey"));
        // customerId is required and sent from the int; profileImageUrl is optional.
        addRequiredParam("customerId", customerid);
        addOptionalParam("profileImageUrl", profileImageUrl);
        HttpManager.getInstance().post(this);
    }

    @Override
    public String getRequestMethod() {
        return "/users/profile/saveUserProfileImage";
    }

}
