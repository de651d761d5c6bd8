/*
 * Loads the home page's recommended categories as one page of eight, starting at page one, shaped
 * by whatever profile data is stored locally. get adds fixed paging values, an optional engine id,
 * any saved uuid, birthday and gender, the caller's category id and the recent visit record, then
 * queues a GET. parseSuccessResult maps the JSON array reply to HomeFeaturedCategoriesBean
 * objects.
 */
package com.zalleren.android.request;

import android.text.TextUtils;

import com.zalleren.android.analytics.Track;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.LatestRecord;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeCategoryRecommendRequest extends ZeusInfoJsonArrayRequest {

    public HomeCategoryRecommendRequest(RequestResultListener resultListener) {
        super(RequestType.TYPE_HOMEPAGES_CATEGORY_RECOMMEND_GET, resultListener);
    }

    @Override public String getRequestMethod() {
        return "/homepages/categoryRecommend";
    }

    public void get(String categoryid, int engineID) {
        addRequiredParam("catid_1", "0");
        addRequiredParam("page_no", 1);
        addRequiredParam("page_size", 8);
        // A negative engineID means none, so it is neither sent nor reported; otherwise it is also
        // set as the &cm1 value on the Track singleton.
        if (engineID > -1) {
            addRequiredParam("engineID", engineID);
            Track.getSingleton().GAEventTrackSet("&cm1", String.valueOf(engineID));
        }

        String afId = FileUtil.loadString("appsflyer_uid");
        // uuid, birth and gender are sent only when the stored value is non-empty, so a missing
        // profile field leaves its parameter out entirely.
        if (!TextUtils.isEmpty(afId)) {
            addRequiredParam("uuid", afId);
        }

        String birth = FileUtil.loadString("pref_birthday");
        if (!TextUtils.isEmpty(birth)) {
            addRequiredParam("birth", birth);
        }

        String gender = FileUtil.loadString("pref_gender");
        if (!TextUtils.isEmpty(gender)) {
            addRequiredParam("gender", gender);
        }

        // The categoryid argument is sent as the fields parameter, while catid_1 is fixed at "0".
        addOptionalParam("fields", categoryid);

        String visitList = LatestRecord.getInstance().toString();
        if (visitList != null) {
            addOptionalParam("visitList", visitList);
        }
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        List<HomeCategoryRecommendRequest.HomeFeaturedCategoriesBean> featuredItemList = null;

        try {
            // A null reply returns null rather than an empty list, while an empty array returns an
            // empty list.
            if (null != result) {
                JSONArray array = (JSONArray) result;
                featuredItemList =
                        new ArrayList<HomeCategoryRecommendRequest.HomeFeaturedCategoriesBean>();

                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws when an element is not an object, which makes the whole
                    // result null; missing keys instead fall back to cid 0 and an empty name and
                    // image.
                    JSONObject itemObject = array.getJSONObject(i);
                    HomeFeaturedCategoriesBean itemBean = new HomeFeaturedCategoriesBean();
                    itemBean.setCategoryId(itemObject.optInt("cid", 0));
                    itemBean.setCategoryName(itemObject.optString("category_name", ""));
                    itemBean.setCategoryImg(itemObject.optString("category_default_image", ""));
                    featuredItemList.add(itemBean);

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            featuredItemList = null;
        }

        return featuredItemList;
    }

    /**
     * Holds one category's id, name and image; the fields are public and also reachable through
     * the getters and setters.
     */
    public static class HomeFeaturedCategoriesBean {
        public int mCategoryId;
        public String mCategoryName;
        public String mCategoryImg;

        public int getCategoryId() {
            return mCategoryId;
        }

        public String getCategoryName() {
            return mCategoryName;
        }

        public String getCategoryImg() {
            return mCategoryImg;
        }

        public void setCategoryId(int mCategoryId) {
            this.mCategoryId = mCategoryId;
        }

        public void setCategoryName(String mCategoryName) {
            this.mCategoryName = mCategoryName;
        }

        public void setCategoryImg(String mCategoryImg) {
            this.mCategoryImg = mCategoryImg;
        }
    }
}
