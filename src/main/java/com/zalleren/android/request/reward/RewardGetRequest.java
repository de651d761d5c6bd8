/*
 * Requests a promotion reward for a campaign key, sending the stored currency and the session key
 * when present, and returns the integer "status" from the reply. The public STATUS constants hold
 * the values callers can compare that result against.
 */
package com.zalleren.android.request.reward;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import org.json.JSONObject;

public class RewardGetRequest extends ZeusJsonObjectRequest{
    
    public static final int STATUS_REWARD_GET_ACTIVITY_NOT_EXIST = -1;
    public static final int STATUS_REWARD_GET_RUN_OUT = 2;
    public static final int STATUS_REWARD_GET_ALREADY_GOT = 3;
    public static final int STATUS_REWARD_GET_SUCCESS = 4;

    public RewardGetRequest( RequestResultListener listener ) {
        super( RequestType.TYPE_GET_REWARD , listener );
    }

    public void get( String activityKey ) {
        addRequiredParam("campaign_key", activityKey);
        addRequiredParam("user_currency", FileUtil.loadString("pref_currency") );
        String sessionKey = AppUtil.handleSessionKey(null, 0, "");
        if(!TextUtils.isEmpty( sessionKey )){
            addRequiredParam( "sessionkey", sessionKey );
        }
        HttpManager.getInstance().get( this );
    }

    @Override
    public Object parseSuccessResult( Object json ) {
        try{
            JSONObject jsonObject = (JSONObject)json;
            
            if(jsonObject != null){
                // optInt yields 0 when "status" is missing or not numeric, and 0 matches none of
                // the constants.
                return jsonObject.optInt("status");
            }
        }catch(Exception e){
            e.printStackTrace();
            // A failed cast returns null, so the result may be null as well as an Integer.
            return null;
        }
        return null;
    }

    @Override
    public String getRequestMethod() {
        return "/rewardcredits/promotion/getRewards";
    }

}
