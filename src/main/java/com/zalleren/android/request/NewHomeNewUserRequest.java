/*
 * Fetches the home page new-user promotion for the current session and maps the reply into a
 * HomeNewUserModel.
 */
package com.zalleren.android.request;

import com.zalleren.android.model.HomeNewUserModel;
import com.zalleren.android.util.FileUtil;

import org.json.JSONObject;

/**
 * 首页新用户导购请求
 */
public class NewHomeNewUserRequest extends ZeusJsonObjectRequest {

    public NewHomeNewUserRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_NEW_HOME_NEW_USER_GET, requestResultListener);
    }

    public void get(){
        // The same ad position and a category id of 0 are sent on every call. The session key
        // comes from the saved preference.
        addRequiredParam("ad_position_id", 316);
        addRequiredParam("cid", 0);
        addRequiredParam("sessionkey", FileUtil.loadString("pref_sessionkey"));

        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object responseObject) {
        JSONObject resultJson = (JSONObject) responseObject;
        HomeNewUserModel homeNewUserModel = new HomeNewUserModel();
        // The reply counts as filled only when it has "imgUrl". Otherwise an empty model is
        // returned, never null, so callers must check its fields rather than the result itself.
        if (resultJson != null && resultJson.has("imgUrl")){
            homeNewUserModel.imgUrl = resultJson.optString("imgUrl");
            homeNewUserModel.link  = resultJson.optString("link");
            homeNewUserModel.newUser = resultJson.optInt("newUser");
            homeNewUserModel.popupImgUrl = resultJson.optString("popupImgUrl");
        }
        return homeNewUserModel;
    }

    @Override
    public String getRequestMethod() {
        return "/users/newUserSpecificActivity";
    }
}
