/*
 * Updates the recommendation profile (birth date, gender, country) on the server, and after
 * success mirrors the sent birth date and gender into local preferences. post records each
 * non-empty value in mBirth or mGender before sending. parseSuccessResult reads those fields back
 * rather than the response, so post must run before a success is parsed.
 */
package com.zalleren.android.request.user;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.FileUtil;

public class UpdateUserRecommendProfile extends ZeusJsonObjectRequest {

    public String mGender;
    public String mBirth;

    public UpdateUserRecommendProfile(RequestResultListener listener) {
        super(RequestType.TYPE_RPOFILE_RECOMMEND_UPDATE, listener);
    }

    @Override
    public Object parseSuccessResult(Object response) {
        if (!TextUtils.isEmpty(mGender) && !"null".equalsIgnoreCase(mGender)) {
            // Stored as "Male" when the value begins with m or M and as "Female" for anything
            // else; for example "male" gives Male and "f" gives Female.
            if (mGender.startsWith("m") || mGender.startsWith("M")) {
                FileUtil.saveString("pref_gender", "Male");
            } else {
                FileUtil.saveString("pref_gender", "Female");
            }
        }
        if (!TextUtils.isEmpty(mBirth) && !"null".equalsIgnoreCase(mBirth)) {
            FileUtil.saveString("pref_birthday", mBirth);
        }
        return null;
    }

    public void post(String birth, String gender, String country) {
        addRequiredParam("sessionkey", FileUtil.loadString("pref_sessionkey"));
        if (!TextUtils.isEmpty(birth)) {
            mBirth = birth;
            addRequiredParam("birth", birth);
        }
        if (!TextUtils.isEmpty(gender)) {
            mGender = gender;
            // The server gets the gender in lower case, while mGender keeps the caller's casing.
            addRequiredParam("gender", gender.toLowerCase());
        }
        if (!TextUtils.isEmpty(country)) {
            addRequiredParam("country", country);
        }
        HttpManager.getInstance().post(this);
    }

    @Override
    public String getRequestMethod() {
        return "/users/profile/updateUserRecommendProfile";
    }
}
