/*
 * Loads a flash-sale detail for a category id, sending the stored currency, a fixed 190 by 190
 * image size and the group-buy flag. The reply is wrapped in a DealsGroupBuyModel together with
 * the cpid that get remembered. Each successful parse also records the current time as the last
 * deals refresh.
 */
package com.zalleren.android.request.flashSales.newRequest;

import com.zalleren.android.entity.deals.DealsGroupBuyModel;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.FileUtil;

import org.json.JSONObject;

public class FlashSalesNewRequest extends ZeusJsonObjectRequest {

    /**
     * Set in get and read in parseSuccessResult; Integer.MIN_VALUE is what the one-argument get
     * passes when no cpid is given.
     */
    private int mCpid;

    public FlashSalesNewRequest(RequestResultListener listener) {
        super(RequestType.TYPE_FLASHSALE_DETAIL_GET, listener);
    }

    @Override
    public String getRequestMethod() {
        return "/flashsale/detail";
    }


    public void get(String cid){
        get(cid, Integer.MIN_VALUE);
    }

    public void get(String cid , int cpid) {
        mCpid = cpid;
        String currency = FileUtil.loadString("pref_currency");
        addRequiredParam("cid", cid);
        addRequiredParam("currency", currency);
        addRequiredParam("img_h", 190);
        addRequiredParam("img_w", 190);
        addRequiredParam("feature_group_buy", 1);
        HttpManager.getInstance().get(this);
    }


    @Override
    public Object parseSuccessResult(Object response) {
        JSONObject jo = (JSONObject) response;
        // The timestamp is saved as a millisecond string before the model is built.
        FileUtil.saveString("pref_last_refresh_deals_time", String.valueOf(System.currentTimeMillis()));
        return new DealsGroupBuyModel(jo, mCpid);
    }
}
