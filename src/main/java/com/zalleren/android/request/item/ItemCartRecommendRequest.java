/*
 * Builds and sends the shopping cart recommendation request, then parses the reply into a
 * NarrowSearchResult. The get overloads stack on each other: the four-argument one adds the core
 * cart parameters and the six-argument one adds profile and history data. Neither of those sends
 * anything; only the eleven- and eight-argument overloads end with HttpManager.get. Parsing saves
 * the recommend type and engine ids to preferences, fills the static itemIds list and sends a CTR
 * show log.
 */
package com.zalleren.android.request.item;

import android.text.TextUtils;

import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.CTRLogUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.LatestRecord;
import com.zalleren.android.util.ShoppingCartUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * 购物车推荐
 */
public class ItemCartRecommendRequest extends ZeusJsonObjectRequest {
    public String mCId;
    public int mPageSize;
    public int mPageNo;
    /**
     * This static list is shared by every instance. It is cleared and refilled on each parse, and
     * it holds the ids of the latest recommended items.
     */
    public static ArrayList<String> itemIds = new ArrayList<>();
    /**
     * Read once, in the constructor, with a default of true. It only picks the "B" or "A" suffix
     * of the CTR log tag.
     */
    public boolean isABRecommend = false;

    public ItemCartRecommendRequest(RequestResultListener requestListener) {
        super(RequestType.TYPE_SHOPPINGCART_RECOMMEND_GET, requestListener);
        isABRecommend = FileUtil.loadBoolean("feature_ab_personalize_recommend", true);
        addCountryOptionalParams();
    }

    /**
     * 购物车推荐接口
     * @param cid 分类id
     * @param page_no
     * @param page_size
     * @param direction
     * @param newReco 是否是新推荐
     * @param newCate 是否是新分类
     */
    public void get(final String cid, final int page_no, final int page_size, final String direction, boolean newReco, boolean newCate) {
        this.mCId = cid;
        mPageNo = page_no;
        mPageSize = page_size;
        get(cid, page_no, page_size, direction);
        addRequiredParam("newreco", newReco);
        addRequiredParam("newCate", newCate);
        // Birthday and gender are sent only when they are saved and non-empty.
        String mBirthday = FileUtil.loadString("pref_birthday");
        if (!TextUtils.isEmpty(mBirthday)) {
            addRequiredParam("birth", mBirthday);
        }
        String mGender = FileUtil.loadString("pref_gender");
        if (!TextUtils.isEmpty(mGender)) {
            addRequiredParam("gender", mGender);
        }

        // Category ids "0" and "6829" also carry the recent-visit list. When newReco is set and
        // the user is logged out, they carry the favorites list too.
        if ("0".equals(cid) || "6829".equals(cid)) {
            String visitList = LatestRecord.getInstance().toString();
            if (visitList != null) {
                addOptionalParam("visitList", visitList);
            }

            if (newReco) {
                // 未登录时附带收藏夹商品列表
                if (!AppUtil.isLogin(AppUtil.getAppContext())) {
                    String mFavList = LatestRecord.getInstance().favToString();
                    if (mFavList != null) {
                        addOptionalParam("favList", mFavList);
                    }
                }
            }
        }
    }


    /**
     * 购物车推荐接口
     * @param cid 分类id
     * @param page_no
     * @param page_size
     * @param direction
     * @param newReco 是否是新推荐
     * @param newCate 是否是新分类
     * @param isDebug 是否开启调试模式
     * @param mEngineID 传入引擎Id
     */
    public void get(final String cid, final int page_no, final int page_size, final String direction,
                    boolean newReco, boolean newCate, boolean isDebug, int mEngineID, int requestType,
                    String selectTotalPrice, double mPriceLimit) {
        this.mCId = cid;
        mPageNo = page_no;
        mPageSize = page_size;
        get(cid, page_no, page_size, direction, newReco, newCate);
        addRequiredParam("debug", isDebug);
        // engineID is sent only for category "0" and only when mEngineID is zero or above, so -1
        // leaves it out.
        if ("0".equals(cid) && mEngineID > -1) {
            addRequiredParam("engineID", mEngineID);
        }
        String sessionKey = FileUtil.loadString("pref_sessionkey");
        if (!TextUtils.isEmpty(sessionKey)) {
            addRequiredParam("sessionkey", sessionKey);
        }

        addRequiredParam("recommendBy", "recommend_system_new");
        // type, selectTotalPrice and priceLimit are sent only when positive or non-empty. With the
        // eight-argument defaults (0, "", 0), none of them is added.
        if(requestType > 0){
            addOptionalParam("type", requestType);
        }
        if(!TextUtils.isEmpty(selectTotalPrice)){
            addOptionalParam("selectTotalPrice", String.valueOf(selectTotalPrice));
        }
        if(mPriceLimit > 0) {
            addOptionalParam("priceLimit", String.valueOf(mPriceLimit));
        }

        HttpManager.getInstance().get(this);
    }

    public void get(final String cid, final int page_no, final int page_size, final String direction) {
        mCId = cid;
        mPageSize = page_size;
        mPageNo = page_no;
        addRequiredParam("catid_1", cid);
        addRequiredParam("page_no", page_no);
        addRequiredParam("page_size", page_size);
        addRequiredParam("isModule", false);

        addRequiredParam("is_groupbuy", true);

        String uid = FileUtil.loadString("appsflyer_uid");
        if (!TextUtils.isEmpty(uid)) {
            addRequiredParam("uuid", uid);
        }

        // The same "0"/"6829" visit-list rule as in the six-argument overload is applied here as
        // well.
        if ("0".equals(cid) || "6829".equals(cid)) {
            String visitList = LatestRecord.getInstance().toString();
            if (visitList != null) {
                addOptionalParam("visitList", visitList);
            }
        }
        addRequiredParam("cart_id", ShoppingCartUtil.getCartId());
        addOptionalParam("useExpressRecommendation", 1);
        addOptionalParam("place_order_zeus", 1);
        addOptionalParam("partial_check_out", 1);
        addUseShippingDecoupleParam();
    }



    @Override
    public String getRequestMethod() {
        return "/homepages/getShoppingCartRecommend";
    }

    @Override
    public Object parseSuccessResult(Object info) {
        try {
            if (info == null) {
                return null;
            }
            NarrowSearchResult result = new NarrowSearchResult();

            JSONObject jo = (JSONObject) info;
            String recommendType = "recommend_type";
            if (jo.has(recommendType)) {
                int mRecommendType = jo.optInt(recommendType);
                FileUtil.saveInt("pref_recommend_type", mRecommendType);
            }
            // Each engine id is copied into the result. The array text is then compared with the
            // stored text, and a change resets the stored index to 0 and saves the new array. For
            // example, stored "[1,2]" and received "[2,3]" reset the index and save "[2,3]". An
            // empty "[]" leaves both untouched. A non-integer entry makes getInt throw, so the
            // whole parse returns null.
            if (jo.has("engineIds")) {
                JSONArray engineIds = jo.optJSONArray("engineIds");
                if (engineIds != null) {
                    for (int i = 0; i < engineIds.length(); i++)
                        result.engineIds.add(engineIds.getInt(i));
                    String mNewEngineIds = engineIds.toString();
                    if (!TextUtils.isEmpty(mNewEngineIds) && !mNewEngineIds.equals("[]")) {
                        String mOldEngineIds = FileUtil.loadString("pref_engineid_array");
                        if (!mNewEngineIds.equals(mOldEngineIds)) {
                            // 当上一次和本次engineId都不一样时，将engineIDIndex重置为0
                            FileUtil.saveInt("pref_engineid_index", 0);
                            FileUtil.saveString("pref_engineid_array", mNewEngineIds);
                        }
                    }
                }
            }
            if (jo.has("recommend_by")) {
                String recommendBy = jo.optString("recommend_by");
                // The "favorites" match ignores case. When it matches, every parsed item is marked
                // as favorited below.
                if (!TextUtils.isEmpty(recommendBy) && "favorites".equalsIgnoreCase(recommendBy)) {
                    result.isFavorite = true;
                }
            }
            JSONArray ja = jo.optJSONArray("items");
            // The list is cleared before the items check, so a reply without items still empties
            // the shared ids.
            itemIds.clear();
            if (ja == null) {
                return null;
            }

            int size = ja.length();
            // An empty item array returns null, not an empty result.
            if (size == 0)
                return null;
            ArrayList<ProductInfo> items = new ArrayList<ProductInfo>(size);
            for (int i = 0; i < size; i++) {
                ProductInfo item = ProductInfo.parseItem(ja.optJSONObject(i));
                // Items with no cid take the requested category id.
                if (TextUtils.isEmpty(item.cid)) {
                    item.cid = mCId;
                }
                // When item_id is null, the category id stands in its place in the logged id list.
                if (item.item_id == null) {
                    itemIds.add(String.valueOf(item.mCategoryId));
                } else {
                    itemIds.add(item.item_id);
                }
                if (result.isFavorite) {
                    item.is_favorited = true;
                }
                result.productItems.add(item);
            }

            result.total = jo.optString("total_results");
            // Joins the ids with commas and no trailing separator, so ["12","34"] becomes "12,34".
            StringBuilder builder = new StringBuilder();
            if(itemIds != null && itemIds.size() > 0){
                for(int i = 0, length = itemIds.size(); i < length; i++){
                    builder.append(itemIds.get(i));
                    if(i < length - 1){
                        builder.append(",");
                    }
                }
            }
            // Logs the shown product list with its page size, page number and the A/B recommend
            // tag.
            CTRLogUtil.getInstance().sendCTRLog("PersonalFlow", "product_list", "show", mPageSize, mPageNo, builder.toString(), null, "recom_An^" + (isABRecommend ? "B" : "A"), null);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Convenience overload: it passes type 0, an empty total price and a price limit of 0, so none
     * of those optional parameters is sent.
     */
    public void get(final String cid, final int page_no, final int page_size, final String direction,
                    boolean newReco, boolean newCate, boolean isDebug, int mEngineID) {
        get(cid, page_no, page_size, direction, newReco, newCate, isDebug, mEngineID, 0, "", 0);
    }
}
