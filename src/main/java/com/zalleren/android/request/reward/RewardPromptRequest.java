/*
 * Asks the server, by device id, whether to show the rewards prompt, and turns the reply into a
 * Boolean read from "is_show_rewards_prompt".
 */
package com.zalleren.android.request.reward;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import org.json.JSONObject;

/**
 * Request if is show reward prompt
 *
 */
public class RewardPromptRequest extends ZeusJsonObjectRequest {

    public RewardPromptRequest(RequestResultListener listener) {
        super(RequestType.TYPE_APPREWARD_IS_SHOW_REWARDS_PROMPT, listener);
    }

    public void get(String deviceId) {
        addRequiredParam("device_id", deviceId);
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        try {
            JSONObject jsonData = (JSONObject) result;
            // optBoolean gives false for a missing key, and a null or non-JSONObject reply throws
            // into the catch, so bad input ends as false rather than null.
            return jsonData.optBoolean("is_show_rewards_prompt");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public String getRequestMethod() {
        return "/appreward/isShowRewardsPrompt";
    }
}
