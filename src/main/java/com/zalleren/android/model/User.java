/*
 * Models a user account built in one of two ways. mapper converts a protobuf UserInfo and also
 * writes many of its fields to preferences through FileUtil, then saves the whole user as JSON
 * through UserInfoManager. parseJsonObject reads a JSONObject and stores nothing. Both paths join
 * customer group ids into one string with no separator.
 */
package com.zalleren.android.model;

import android.text.TextUtils;

import com.telnedor.litbcore.utils.DatesExKt;
import com.zalleren.android.application.UserInfoManager;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.util.GsonUtils;
import com.velsatia.protoapi.account.UserInfo;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户实体
 */
public class User implements Serializable {
    public String user_id;
    public String user_group_id;
    public String email;
    public String mobilePhone;
    public String firstname;
    public String lastname;
    public String gender;
    public String nick;
    public String describes;
    public String company;
    public String default_billing_address_id;
    public String default_shipping_address_id;
    public String default_country_id;
    public String header_photo_url;
    public boolean can_post ;
    public boolean reviewerAdmin;

    /**
     * Starts as "" so that += builds the id string cleanly. For example, groups [3, 12] become
     * "312", with no separator.
     */
    public String customerGroups = "";
    /**
     * Stays "" when there is no birth date. mapper leaves it so when the timestamp is 0.
     */
    public String birth = "";

    /**
     * Neither mobilePhone nor header_photo_url is set here. The photo URL goes only to
     * preferences. Each call overwrites the stored preference values, so calling it has side
     * effects beyond returning the user.
     */
    public static User mapper(UserInfo userInfo) {
        User user = new User();
        user.user_id = String.valueOf(userInfo.getCustomersId());
        user.user_group_id = String.valueOf(userInfo.getCustomerGroup());
        user.email = userInfo.getEmail();

        user.firstname = userInfo.getFirstName();
        user.lastname = userInfo.getLastName();
        user.gender = userInfo.getGender().toString();
        user.can_post = userInfo.getCanPost();
        user.reviewerAdmin = userInfo.getReviewerAdmin();
        user.nick = userInfo.getNick();
        user.describes = String.valueOf(userInfo.getDescribes());
        user.company = userInfo.getCompany();
        user.default_billing_address_id = String.valueOf(userInfo.getDefaultBillAddressId()
        );
        user.default_shipping_address_id = String.valueOf(userInfo.getDefaultShipAddressId()
        );
        user.default_country_id = String.valueOf(userInfo.getDefaultCountryId());

        // Each group id is appended as decimal text with nothing in between.
        for (int customerGroup : userInfo.getCustomerGroupsList()) {
            user.customerGroups += customerGroup;
        }

        // A birth value of 0 counts as absent. Any other value is formatted as yyyy-MM-dd.
        if (userInfo.getBirth() != 0) {
            user.birth = DatesExKt.format2DateString(userInfo.getBirth(), "yyyy-MM-dd");
        }


        FileUtil.saveInt("pref_user_id", userInfo.getCustomersId());
        // The customer id is stored twice: as a raw int under pref_user_id, and as a string passed
        // through AppUtil.kdc under pref_customer_id.
        FileUtil.saveString("pref_customer_id", AppUtil.kdc(String.valueOf(userInfo.getCustomersId())));
        FileUtil.saveInt("pref_user_group_id", userInfo.getCustomerGroup());
        FileUtil.saveBoolean("can_post", user.can_post);
        FileUtil.saveBoolean("reviewer_admin", user.reviewerAdmin);
        // The email is saved only when it is non-empty, so a blank one does not overwrite an email
        // stored earlier.
        if (!TextUtils.isEmpty(user.email)) {
            FileUtil.saveString("pref_email", user.email);
        }
        FileUtil.saveString("customer_groups", user.customerGroups);

        // Runs after customerGroups and birth are filled, so the saved JSON includes them.
        UserInfoManager.Companion.getInstance().saveUserInfo(GsonUtils.getGsonInstance().toJson(user));
        // The prefix checks are case-sensitive. A gender that starts with neither "m" nor "f"
        // leaves pref_gender as it was.
        if (user.gender.startsWith("m")) {
            FileUtil.saveString("pref_gender", "Male");
        } else if (user.gender.startsWith("f")) {
            FileUtil.saveString("pref_gender", "Female");
        }

        // Both an empty date and the literal text "null" are skipped.
        if (!TextUtils.isEmpty(user.birth)
                && !"null".equalsIgnoreCase(user.birth)) {
            FileUtil.saveString("pref_birthday", user.birth);
        }

        String headImg = userInfo.getPhotoUrl();
        // The flag is true when there is no photo, counting the literal "null" as none, and false
        // when a photo exists.
        if (TextUtils.isEmpty(headImg) || "null".equals(headImg)) {
            FileUtil.saveBoolean("pref_header_img_saved", true);
        } else {
            FileUtil.saveBoolean("pref_header_img_saved", false);
        }

        // A relative path gets the image host put in front. For example, "a/b.jpg" becomes the
        // host followed by "a/b.jpg". An empty path becomes null and is saved as null.
        if (!TextUtils.isEmpty(headImg)) {
            if (!headImg.startsWith("http"))
                headImg = MatchInterfaceFactory.getMatchInterface().getImageHost()
                        + headImg;
        } else {
            headImg = null;
        }

        FileUtil.saveString("pref_header_img_url", headImg);
        String nickname = userInfo.getNick();
        String defaultName = userInfo.getEmail();
        // Falls back to the email when the nick is empty. Nothing is saved when both are empty.
        nickname = !TextUtils.isEmpty(nickname) ? nickname : defaultName;

        if (!TextUtils.isEmpty(nickname)){
            FileUtil.saveString("pref_nickname_or_defaultname", nickname);
        }
        return user;
    }

    /**
     * Returns null for a null object or when any exception is thrown, such as a customerGroups
     * entry that getInt cannot read as an int. The group id comes from the "customerGroup" key.
     * can_post and reviewerAdmin stay false when their keys are absent. A missing birth reads as
     * "".
     */
    public static User parseJsonObject(JSONObject object) {
        if (object == null) {
            return null;
        }
        try {
            User user = new User();
            user.user_id = object.optString("user_id");
            user.user_group_id = object.optString("customerGroup");
            user.email = object.optString("email");
            user.firstname = object.optString("firstname");
            user.lastname = object.optString("lastname");
            user.gender = object.optString("gender");

            if (object.has("can_post")) {
                user.can_post = object.optBoolean("can_post");

            }
            if (object.has("reviewerAdmin")) {
                user.reviewerAdmin = object.optBoolean("reviewerAdmin");

            }
            user.nick = object.optString("nick");
            user.describes = object.optString("describes");
            user.company = object.optString("company");
            user.default_billing_address_id = object
                    .optString("default_billing_address_id");
            user.default_shipping_address_id = object
                    .optString("default_shipping_address_id");
            user.default_country_id = object.optString("default_country_id");
            JSONArray jsonArray = object.optJSONArray("customerGroups");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    user.customerGroups += String.valueOf(jsonArray.getInt(i));
                }
            }
            user.birth = object.optString("birth");
            return user;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Prints every field, including the email and other personal fields.
     */
    @Override
    public String toString() {
        return "User{"
                + "user_id='"
                + user_id
                + '\''
                + ", user_group_id='"
                + user_group_id
                + '\''
                + ", email='"
                + email
                + '\''
                + ", mobilePhone='"
                + mobilePhone
                + '\''
                + ", lastname='"
                + lastname
                + '\''
                + ", firstname='"
                + firstname
                + '\''
                + ", gender='"
                + gender
                + '\''
                + ", nick='"
                + nick
                + '\''
                + ", describes='"
                + describes
                + '\''
                + ", company='"
                + company
                + '\''
                + ", default_billing_address_id='"
                + default_billing_address_id
                + '\''
                + ", default_shipping_address_id='"
                + default_shipping_address_id
                + '\''
                + ", default_country_id='"
                + default_country_id
                + '\''
                + ", header_photo_url='"
                + header_photo_url
                + '\''
                + ", can_post="
                + can_post
                + ", reviewerAdmin="
                + reviewerAdmin
                + ", customerGroups='"
                + customerGroups
                + '\''
                + ", birth='"
                + birth
                + '\''
                + '}';
    }
}
