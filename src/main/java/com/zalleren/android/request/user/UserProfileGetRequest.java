/*
 * Fetches the user's profile, parses it into a User, and saves chosen fields to local preferences
 * and UserInfoManager. Callers use get() to get the key from AppUtil.handleSessionKey(0, null), or
 * get(sessionKey) to pass one in. parseSuccessResult sets the tracking customer id, then writes
 * id, group, permissions, email, groups, the full user info, gender and birthday in that order,
 * and returns the User.
 */
package com.zalleren.android.request.user;

import android.text.TextUtils;

import com.telnedor.litbcore.utils.LogUtils;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.application.UserInfoManager;
import com.zalleren.android.model.User;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import org.json.JSONObject;

public class UserProfileGetRequest extends VelaJsonObjectRequest {

    public UserProfileGetRequest(RequestResultListener listener) {
        super(RequestType.TYPE_USER_PROFILE_GET, listener);
        setSid();
    }

    public void get() {
        String sessionKey = AppUtil.handleSessionKey(0, null);
        addRequiredParam("sessionkey", sessionKey);
        HttpManager.getInstance().get(this);
    }

    public void get(String sessionKey) {
        // Logs only whether a key was given, not the key.
        LogUtils.d("handleSessionKey set = " + !TextUtils.isEmpty(sessionKey));
        addRequiredParam("sessionkey", sessionKey);
        HttpManager.getInstance().get(this);
    }

    @Override
    public String getRequestMethod() {
        return "vela.user.profile.get";
    }

    @Override
    public Object parseSuccessResult(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        JSONObject userObject = jsonObject.optJSONObject("user");
        User user = User.parseJsonObject(userObject);

        // All writes share one try block, so an exception part way, such as a non-numeric user_id
        // in Integer.parseInt, skips every later write while the User is still returned.
        try {
            /**  Set user_id as the tracking customer id. */
            Track.getSingleton().SetCustomerId(user.user_id);

            FileUtil.saveInt("pref_user_id", Integer.parseInt(user.user_id));
            // The customer id preference holds AppUtil.kdc of the id rather than the raw id.
            FileUtil.saveString("pref_customer_id", AppUtil.kdc(user.user_id));
            FileUtil.saveInt("pref_user_group_id", Integer.parseInt(user.user_group_id));

            FileUtil.saveBoolean("can_post", user.can_post);
            FileUtil.saveBoolean("reviewer_admin", user.reviewerAdmin);

            // An empty email leaves any stored pref_email untouched.
            if (!TextUtils.isEmpty(user.email)) {
                FileUtil.saveString("pref_email", user.email);
            }

            FileUtil.saveString("customer_groups", user.customerGroups);

            /** save User Info **/
            UserInfoManager.Companion.getInstance().saveUserInfo(userObject);

            // An empty value or the literal "null" leaves the stored gender as it was; otherwise
            // it is mapped to "Male" or "Female".
            if (!TextUtils.isEmpty(user.gender) && !"null".equalsIgnoreCase(user.gender)) {
                if (user.gender.startsWith("m")) {
                    FileUtil.saveString("pref_gender", "Male");
                } else {
                    FileUtil.saveString("pref_gender", "Female");
                }
            }

            if (!TextUtils.isEmpty(user.birth) && !"null".equalsIgnoreCase(user.birth)) {
                FileUtil.saveString("pref_birthday", user.birth);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return user;
    }
}
