/*
 * Builds and sends the home-page product-list query for one category page, then turns the JSON
 * reply into a NarrowSearchResult, or into a NewHomePagesFailureResult on failure. Each get
 * overload stores the category, page number and page size in fields, adds its query parameters and
 * hands the request to HttpManager. parseSuccessResult reads those stored fields back: it filters
 * the items, tags each one with its page, caches page one and logs the shown item ids. A retry
 * policy set beforehand applies only to the second get overload and is cleared once a reply is
 * parsed. Engine-id state is kept in preferences through FileUtil.
 */
package com.zalleren.android.request.item;

import android.text.TextUtils;

import com.android.volley.RetryPolicy;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.NewHomePagesFailureResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.CTRLogUtil;
import com.zalleren.android.util.FileUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemQueryZeusRequest extends ZeusJsonObjectRequest {

    private String mCId;

    private int mPageNo;

    private int mPageSize;

    /**
     * Read from preferences in the constructor, defaulting to true when unset; it only picks the
     * "A" or "B" suffix of the CTR log tag.
     */
    private boolean isABRecommend = false;//true为 B ，否则为 A

    /**
     * When true, the raw JSON of a first page is saved under the key "cid=" plus the category id.
     */
    private boolean isABHomeCache = false;//true为 缓存第一页数据

    /**
     * Copied into the result so the listener can tell a replacement load from a normal one; only
     * getReplaceProducts sets it.
     */
    private boolean isReplace = false;

    /**
     * Only the second get overload passes this to HttpManager; both parse methods reset it to
     * null, so it has to be set again before each request that needs it.
     */
    private RetryPolicy mRetryPolicy = null;

    /**
     * Static, so one list is shared by every instance; each successful parse clears and refills
     * it.
     */
    private static final ArrayList<String> itemIds = new ArrayList<String>();

    public ItemQueryZeusRequest(RequestResultListener listener) {
        super(RequestType.TYPE_HOMEPAGES_LATEST_GET, listener);
        isABRecommend = FileUtil.loadBoolean("feature_ab_personalize_recommend", true);
        isABHomeCache = FileUtil.loadBoolean("feature_ab_home_cache", true);
        addCountryOptionalParams();
    }

    /**
     * Sends category, paging, keyword and reducePids parameters; keyword is added only when
     * non-null, and the uuid only when a non-empty stored id exists.
     */
    public void get(String cId, int pageNo, int pageSize, String fields, String keyword, String reducePids) {
        this.mCId = cId;
        this.mPageNo = pageNo;
        this.mPageSize = pageSize;

        addRequiredParam("catid_1", cId);
        addRequiredParam("page_no", pageNo);
        addRequiredParam("page_size", pageSize);
        addRequiredParam("isModule", false);
        addRequiredParam("is_groupbuy", true);
        String uuid = FileUtil.loadString("appsflyer_uid");
        if (!TextUtils.isEmpty(uuid)) {
            addRequiredParam("uuid", uuid);
        }
        if (keyword != null) {
            addOptionalParam("keyword", keyword);
        }
        addOptionalParam("reducePids", reducePids);
        // Categories "0" and "6829" also ask for related recommendations.
        if ("0".equals(cId) || "6829".equals(cId)) {
            addRequiredParam("isRecommendRelated", true);
        }
        addUseShippingDecoupleParam();
        HttpManager.getInstance().get(this);
    }

    /**
     * Adds the stored birthday and gender when they are non-empty, and sends with the retry policy
     * set through setRetryPolicy, which is null if none was set.
     */
    public void get(String cId, int pageNo, int pageSize, String fields,
                    boolean newReco, boolean newCate) {
        this.mCId = cId;
        this.mPageNo = pageNo;
        this.mPageSize = pageSize;

        addRequiredParam("catid_1", cId);
        addRequiredParam("page_no", pageNo);
        addRequiredParam("page_size", pageSize);
        addRequiredParam("newreco", newReco);
        addRequiredParam("newCate", newCate);
        addRequiredParam("isModule", false);
        addRequiredParam("is_groupbuy", true);
        String uuid = FileUtil.loadString("appsflyer_uid");
        if (!TextUtils.isEmpty(uuid)) {
            addRequiredParam("uuid", uuid);
        }
        String birth = FileUtil.loadString("pref_birthday");
        if (!TextUtils.isEmpty(birth)) {
            addRequiredParam("birth", birth);
        }

        String gender = FileUtil.loadString("pref_gender");
        if (!TextUtils.isEmpty(gender)) {
            addRequiredParam("gender", gender);
        }
        addOptionalParam("fields", fields);
        if ("0".equals(cId) || "6829".equals(cId)) {
            addRequiredParam("isRecommendRelated", true);
        }
        addUseShippingDecoupleParam();
        HttpManager.getInstance().get(this, mRetryPolicy);
    }

    /**
     * Adds debug and engine parameters on top of the personal data sent by the six-argument
     * overload.
     */
    public void get(String cId, int pageNo, int pageSize, String fields,
                    boolean newReco, boolean newCate, boolean debug, int engineId) {
        this.mCId = cId;
        this.mPageNo = pageNo;
        this.mPageSize = pageSize;

        addRequiredParam("catid_1", cId);
        addRequiredParam("page_no", pageNo);
        addRequiredParam("page_size", pageSize);
        addRequiredParam("newreco", newReco);
        addRequiredParam("newCate", newCate);
        addRequiredParam("debug", debug);

        addRequiredParam("isModule", false);
        addRequiredParam("is_groupbuy", true);
        // An engine id is sent only for category "0" and only when it is 0 or more, so passing -1
        // turns it off; the same id is also recorded through Track under the key "&cm1".
        if ("0".equals(cId) && engineId > -1) {
            addRequiredParam("engineID", engineId);
            Track.getSingleton().GAEventTrackSet("&cm1", String.valueOf(engineId));
        }
        String uuid = FileUtil.loadString("appsflyer_uid");
        if (!TextUtils.isEmpty(uuid)) {
            addRequiredParam("uuid", uuid);
        }
        String birth = FileUtil.loadString("pref_birthday");
        if (!TextUtils.isEmpty(birth)) {
            addRequiredParam("birth", birth);
        }

        String gender = FileUtil.loadString("pref_gender");
        if (!TextUtils.isEmpty(gender)) {
            addRequiredParam("gender", gender);
        }

        // The stored report info is sent once and then overwritten with an empty string, so the
        // next request loads an empty value and leaves the parameter out.
        String reportInfo = FileUtil.loadString("report_info");
        if (!TextUtils.isEmpty(reportInfo)) {
            addRequiredParam("reportInfo", reportInfo);
            FileUtil.saveString("report_info", "");
        }

        addOptionalParam("fields", fields);
        if ("0".equals(cId) || "6829".equals(cId)) {
            addOptionalParam("isRecommendRelated", true);
        }
        addUseShippingDecoupleParam();
        HttpManager.getInstance().get(this);
    }

    /**
     * The flag is set after get has dispatched the request; it takes effect because it is read
     * only when the reply is parsed.
     */
    public void getReplaceProducts(String cId, int pageNo, int pageSize, String fields,
                                   boolean newReco, boolean newCate, boolean debug, int engineId) {
        get(cId, pageNo, pageSize, fields, newReco, newCate, debug, engineId);
        isReplace = true;
    }

    /**
     * Returns null for a null reply, a missing or empty items array, or any exception such as a
     * non-JSONObject reply. If every item is filtered out, it still returns a result with an empty
     * product list.
     */
    @Override
    public Object parseSuccessResult(Object obj) {
        try {
            mRetryPolicy = null;
            if (obj == null) {
                return null;
            }

            NarrowSearchResult result = new NarrowSearchResult();
            JSONObject json = (JSONObject) obj;

            // The recommend type is saved whenever the key is present, even if the reply later
            // yields null.
            if (json.has("recommend_type")) {
                FileUtil.saveInt("pref_recommend_type", json.optInt("recommend_type"));
            }

            //从后台获得可用的engineids
            if (json.has("engineIds")) {
                JSONArray engineids = json.optJSONArray("engineIds");
                if (engineids != null) {
                    for (int j = 0; j < engineids.length(); j++) {
                        result.engineIds.add(engineids.getInt(j));
                    }
                    // The engine-id array is saved only when it is non-empty, not "[]" and differs
                    // from the stored string. For example, a stored "[1,2]" and a new "[1,3]"
                    // saves "[1,3]" and resets the index to 0, while an identical array leaves the
                    // index as it is.
                    String engineidstr = engineids.toString();
                    if (!TextUtils.isEmpty(engineidstr) && !engineidstr.equals("[]") &&
                            !engineidstr.equals(FileUtil.loadString("pref_engineid_array"))) {
                        FileUtil.saveInt("pref_engineid_index", 0);
                        FileUtil.saveString("pref_engineid_array", engineidstr);
                    }
                }
            }

            JSONArray arrayItems = json.optJSONArray("items");
            // The shared id list is cleared before the early returns, so an empty reply also
            // leaves it empty.
            itemIds.clear();
            if (arrayItems == null) {
                return null;
            }

            int length = arrayItems.length();
            if (length == 0) {
                return null;
            }

            // The whole unfiltered reply is cached, not just the items that pass the filters
            // below.
            if (mPageNo == 1 && isABHomeCache) {
                FileUtil.saveString("cid=" + mCId, json.toString());
            }

            new ArrayList<ProductInfo>(length);
            for (int i = 0; i < length; i++) {
                JSONObject itemJson = arrayItems.optJSONObject(i);
                ProductInfo itemModel = ProductInfo.parseItem(itemJson);
                // Nudity items and out-of-stock or sold-out items are dropped, so the result can
                // hold fewer items than the reply.
                if (AppUtil.isNudityProduct(itemModel)) {
                    continue;
                }
                if (AppUtil.isOutofStockOrSoldOut(itemModel)) {
                    continue;
                } else {
                    // An item with an empty cid inherits the requested category, and mPum records
                    // the page it came from.
                    if (TextUtils.isEmpty(itemModel.cid)) {//cid有时为空
                        itemModel.cid = mCId;
                    }
                    itemModel.mPum = mPageNo;
                    String item_id = itemModel.item_id;
                    // When item_id is null, the category id stands in for it in the logged id
                    // list.
                    if (null == item_id) {
                        itemIds.add(String.valueOf(itemModel.mCategoryId));
                    } else {
                        itemIds.add(item_id);
                    }
                    result.productItems.add(itemModel);
                }
            }
            result.total = json.optString("total_results");
            StringBuilder item_ids = new StringBuilder();
            // The ids are joined with commas; for example, "12" and "34" become "12,34".
            if (null != itemIds && itemIds.size() > 0) {
                int size = itemIds.size();
                for (int i = 0; i < size; i++) {
                    item_ids.append(itemIds.get(i));
                    if (i < size - 1) {
                        item_ids.append(",");
                    }
                }
            }
            // The log records the page size and number, the joined ids and a tag ending in "B"
            // when isABRecommend is true, otherwise "A".
            CTRLogUtil.getInstance().sendCTRLog("PersonalFlow", "product_list", "show",
                    mPageSize, mPageNo, item_ids.toString(), null, "recom_An^" + (isABRecommend ? "B" : "A"), null);

            result.isReplace = isReplace;
            result.categoryId = mCId;
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs the parent's failure handling first. A String reply becomes errorMsg and anything else
     * is kept as errorObj, tagged with the requested category.
     */
    @Override
    public Object parseFailureResult(Object obj) {
        super.parseFailureResult(obj);
        NewHomePagesFailureResult failureResult = new NewHomePagesFailureResult();
        if (obj instanceof String) {
            failureResult.errorMsg = (String) obj;
        } else {
            failureResult.errorObj = obj;
        }
        failureResult.categoryId = mCId;
        mRetryPolicy = null;
        return failureResult;
    }

    @Override
    public String getRequestMethod() {
        return "/homepages/latest/get";
    }

    /**
     * Must be called before the six-argument get for the policy to be used.
     */
    public void setRetryPolicy(RetryPolicy retryPolicy) {
        mRetryPolicy = retryPolicy;
    }

}
