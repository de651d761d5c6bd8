/*
 * Reads the user's recommended profile with a GET to "/users/profile/getUserRecommendProfile",
 * using the stored session key. An array reply is passed straight through. For an object reply,
 * the birth date and gender are copied to preferences first. The listener gets the raw response in
 * every case.
 */
package com.zalleren.android.request.user;

import android.text.TextUtils;

import com.telnedor.litbcore.utils.LogUtils;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.FileUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取user profile(gender,birth)
 */
public class LoadUserRecommendProfile extends ZeusJsonObjectRequest {
    public LoadUserRecommendProfile(RequestResultListener listener) {
        super(RequestType.TYPE_PROFILE_RECOMMEND_GET, listener);
    }

    @Override
    public Object parseSuccessResult(Object successResponsObj) {
        try {
            // Logs only whether the reply is an array.
            LogUtils.i("null_point", "isJSONArray: " + (successResponsObj instanceof JSONArray));
            if (successResponsObj instanceof JSONArray) {
                return successResponsObj;
            } else {
                // A reply that is neither an array nor a JSONObject throws on this cast, is
                // printed, and is still returned below.
                final JSONObject json = (JSONObject) successResponsObj;
                if (null != json) {
                    final String birth = json.optString("birth");
                    // An empty value, or "null" in any letter case, leaves the stored birthday as
                    // it was.
                    if (!TextUtils.isEmpty(birth) && !"null".equalsIgnoreCase(birth)) {
                        FileUtil.saveString("pref_birthday", birth);
                    }
                    final String gender = json.optString("gender");
                    if (!TextUtils.isEmpty(gender) && !"null".equalsIgnoreCase(gender)) {
                        // Any gender starting with a lower-case "m" is stored as "Male". Every
                        // other non-empty value becomes "Female", including "Male" with a capital
                        // M and "f".
                        if (gender.startsWith("m")) {
                            FileUtil.saveString("pref_gender", "Male");
                        } else {
                            FileUtil.saveString("pref_gender", "Female");
                        }
                    }
                }
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        return successResponsObj;
    }

    @Override
    public String getRequestMethod() {
        return "/users/profile/getUserRecommendProfile";
    }

    /**
     * sessionkey=业务平台登陆态key
     */
    public void post() {
        // post() sends the request through HttpManager.get.
        addRequiredParam("sessionkey", FileUtil.loadString("pref_sessionkey"));
        HttpManager.getInstance().get(this);
    }
}
