/*
 * Requests recommended top keywords for one category, sending category_id with the default params.
 * For category "0" the raw array is cached as a string under "prefer_search_keywords_v2". For any
 * other category it is parsed into TopKeySearch items in the static list mSearchKeywordListV2.
 * That list is cleared on failure, on a null or empty result, and before each refill. Callers read
 * results from the list or the stored string, because parseSuccessResult hands back null for any
 * non-null payload.
 */
package com.zalleren.android.request.search;

import android.text.TextUtils;

import com.zalleren.android.model.TopKeySearch;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.FileUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * top keywords get request new
 * 
 * 
 */
public class TopKeywordsGetRequestV2 extends ZeusJsonObjectRequest {

    /**
     * Static and shared by all instances, so a later request replaces what an earlier one put
     * here. A category "0" success leaves it unchanged.
     */
    public final static ArrayList<TopKeySearch> mSearchKeywordListV2 = new ArrayList<>();
    private String category_id = "0";

    public TopKeywordsGetRequestV2() {
        super(RequestType.TYPE_TOP_KEYWORDS_GET);
    }

    public TopKeywordsGetRequestV2(String category_id, RequestResultListener callback) {
        super(RequestType.TYPE_TOP_KEYWORDS_GET, callback);
        // A null or empty category becomes "0", so both constructors can end up on the
        // cached-string path.
        this.category_id = TextUtils.isEmpty(category_id) ? "0" : category_id;
    }

    @Override
    public void addDefaultParams() {
        super.addDefaultParams();
        // Added after the superclass defaults, using the category fixed at construction.
        addRequiredParam("category_id", category_id);
    }

    public void get() {
        HttpManager httpManager = HttpManager.getInstance();
        httpManager.get(this);
    }

    @Override
    public Object parseFailureResult(Object object) {
        // Only the category "0" stored string is reset. The shared list is cleared for every
        // category.
        if(TextUtils.equals(category_id, "0")){
            FileUtil.saveString("prefer_search_keywords_v2", null);
        }
        mSearchKeywordListV2.clear();
        return object;
    }

    @Override
    public Object parseSuccessResult(Object object) {
        if(object != null) {
            // The success payload is read as a JSONArray here, whereas the older request reads a
            // JSONObject.
            JSONArray jsonArray = (JSONArray) object;
            if(jsonArray.length()==0){
                mSearchKeywordListV2.clear();
                return null;
            }
            if(TextUtils.equals(category_id, "0")) {
                FileUtil.saveString("prefer_search_keywords_v2", jsonArray.toString());
            }else{
                mSearchKeywordListV2.clear();
                try {
                    // Parses a fresh copy from the string form, and missing fields become "" or
                    // false through the opt getters. A JSONException stops the loop, leaving the
                    // items added so far in the list.
                    JSONArray jsonArr = new JSONArray(jsonArray.toString());
                    int length = jsonArr.length();
                    for(int i=0;i<length;i++){
                        TopKeySearch mTopKeySearch = new TopKeySearch();
                        JSONObject jsonObj = jsonArr.getJSONObject(i);
                        mTopKeySearch.keywords = jsonObj.optString("keywords");
                        mTopKeySearch.markRed = jsonObj.optBoolean("markRed");
                        mTopKeySearch.source = jsonObj.optString("source");
                        mSearchKeywordListV2.add(mTopKeySearch);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else{
            mSearchKeywordListV2.clear();
            return object;
        }
        // Every non-null path ends here with null.
        return null;
    }

    @Override
    public String getRequestMethod() {
        return "/topKeywords/recommend";
    }

}
