/*
 * Fetches up to 10 keyword suggestions for a search word and packs them, with that word, into an
 * AutoCompleteResult. Each get first hands this request to HttpManager.cancelAll, then records the
 * word in mSearchWord, adds the word and count parameters and queues the request.
 * parseSuccessResult copies mSearchWord into the result, so the listener can match the suggestions
 * to the word that produced them.
 */
package com.zalleren.android.request.search;

import com.zalleren.android.model.AutoCompleteResult;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AutoCompleteRequest extends VelaJsonObjectRequest {

    /**
     * Written by get and read in parseSuccessResult. It starts empty, so a result parsed before
     * any get carries "".
     */
    public String mSearchWord = "";

    public AutoCompleteRequest(RequestResultListener listener) {
        super(RequestType.TYPE_KEYWORDS_AUTOCOMPLETE_GET, listener);
        setSid();
    }

    public void get(String word) {
        // The cancel runs before the new word is stored and before the request is queued again.
        HttpManager.getInstance().cancelAll(this);
        mSearchWord = word;
        addRequiredParam("word", word);
        addRequiredParam("count", 10);
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        AutoCompleteResult completeResult = new AutoCompleteResult();
        ArrayList<String> resultList = new ArrayList<String>();
        try {
            JSONObject jsonObject = (JSONObject) result;
            JSONArray jsonArray = jsonObject.optJSONArray("keywords");
            if (jsonArray != null) {
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    // A non-object entry makes this cast throw, and the catch then skips the two
                    // assignments below. The result keeps its default fields, and any keywords
                    // read so far are lost. A missing "keyword" becomes "".
                    JSONObject itemObject = (JSONObject) jsonArray.get(i);
                    resultList.add(itemObject.optString("keyword"));
                }
            }
            completeResult.resultList = resultList;
            completeResult.searchWord = mSearchWord;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A non-null AutoCompleteResult is returned even when parsing failed.
        return completeResult;
    }

    @Override
    public String getRequestMethod() {
        return "vela.keywords.autocomplete.get";
    }
}
