/*
 * Drives a one-shot reward check and tracks which expiring rewards the user has already seen.
 * setCheckRewardStatus arms a flag. The next getRewardStatus consumes it, keeps a weak reference
 * to the context and sends a status request with this object as listener. A success with status 0
 * sends a claim request, and a successful claim shows a dialog if the context is still alive.
 * Expiry dates "YYYY-MM-DD" become YYYYMMDD integers and are compared with the highest date stored
 * under "pref_mark_expired_reward".
 */
package com.zalleren.android.util;

import android.content.Context;
import android.text.TextUtils;

import com.zalleren.android.R;
import com.zalleren.android.api.LitbError;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.RewardItem;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.reward.RewardClaimRequest;
import com.zalleren.android.request.reward.RewardStatusRequest;
import com.zalleren.android.ui.widget.CustomizableDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class Rewards implements RequestResultListener {
	
	private static final ILogger logger = LoggerFactory.getLogger("Rewards");
	
	/**
	 * Created lazily by getInstance with a plain null check and no locking.
	 */
	private static Rewards mInstance = null;
	
	/**
	 * A weak reference, so holding the context here does not keep it alive; it is set only in
	 * getRewardStatus and checked in onSuccess before use.
	 */
	private WeakReference<Context> mWeakReferce = null;
	
	private boolean mIsPromptReward = false;
	private boolean mIsCheckRewardStatus = false;
	private boolean mRewardsExpiredTip = true;
	private boolean mRewardsExpiredStatus = false;
	
	private Rewards() {}
	
	public static Rewards getInstance() {
		if (mInstance == null)
			mInstance = new Rewards();
		return mInstance;
	}
	
	/**
	 * Sets the expired flag once any item with a non-empty expire_tip has a date later than the
	 * stored mark, and stops at the first such item. It never sets the flag back to false; only
	 * setRewardsExpiredStatus does.
	 */
	public void filterReadExpiredRewards(ArrayList<RewardItem> rewardsList) {
		int lastTime = FileUtil.loadInt("pref_mark_expired_reward");
		
		for(RewardItem item : rewardsList) {
			if (TextUtils.isEmpty(item.expire_tip)) {
				continue;
			}
			String tempExpireDate = item.expire_date.replace("-", "");
			logger.d("filterReadExpiredRewards expireDate:" + tempExpireDate + ",lastDate:"+lastTime);
			// Throws NumberFormatException if the date has anything other than digits once the
			// dashes are removed.
			int expireDate = Integer.parseInt(tempExpireDate);
			if (expireDate > lastTime) {
				mRewardsExpiredStatus = true;
				break;
			}
		}
	}
	
	public void getRewardStatus(Context context) {
		
		if (!mIsCheckRewardStatus) {
			return;
		}
		
		// Cleared before the request goes out, so further calls do nothing until
		// setCheckRewardStatus arms the check again.
		mIsCheckRewardStatus = false;
		
		mWeakReferce = new WeakReference<>(context);
		
		RewardStatusRequest rewardStatusRequest = new RewardStatusRequest(this);
		rewardStatusRequest.get(AppUtil.getUniqueId(context));
	}
	
	/**
	 * Records the latest expiry date among items that carry a tip, so a later
	 * filterReadExpiredRewards call over the same items no longer flags them.
	 */
	public void markReadExpiredRewards(ArrayList<RewardItem> rewardsList) {
		int lastTime = FileUtil.loadInt("pref_mark_expired_reward");
		int expiredTime = lastTime;
		
		for(RewardItem item : rewardsList) {
			if (TextUtils.isEmpty(item.expire_tip)) {
				continue;
			}
			String tempExpireDate = item.expire_date.replace("-", "");
			logger.d("markReadExpiredRewards expireDate:" + tempExpireDate + ",lastDate:"+expiredTime);
			int expireDate = Integer.parseInt(tempExpireDate);
			if (expireDate > expiredTime) {
				expiredTime = expireDate;
			}
		}
		// Saves only when the mark moves forward, so the stored value never decreases.
		if (expiredTime>lastTime) {
			FileUtil.saveInt("pref_mark_expired_reward", expiredTime);
		}
	}
	
	@Override
	public void onFailure(RequestType type, Object msg) {
		logger.d("onFailure " + type + ": " + msg);
	}

	@Override
	public void onFailure(@Nullable LitbError error) {

	}

	@Override
	public void onSuccess(RequestType type, Object data) {
		switch(type) {
		case TYPE_APPREWARD_IS_SHOW_REWARDS_PROMPT:	
			{
				// This result type is expected to carry a Boolean; any other type fails the cast.
				mIsPromptReward = (Boolean)data;
				logger.d("mIsPromptReward:" + mIsPromptReward);
			}
			break;
		
		case TYPE_APPREWARD_REWARD_STATUS:
			{
				mIsPromptReward = false;
				int rewardStatus = (Integer)data;
				logger.d("reward_status:" + rewardStatus);
				
				// A claim request is sent only when the status is 0, and only if the context is
				// still alive.
				if (rewardStatus == 0) {
					RewardClaimRequest rewardClaimRequest = new RewardClaimRequest(this);
					if (mWeakReferce.get() != null)
						rewardClaimRequest.post(AppUtil.getUniqueId(mWeakReferce.get()));
				}
			}
			break;
			
		case TYPE_APPREWARD_CLAIM:
			{
				if (mWeakReferce.get() != null)	{
					CustomizableDialog.Builder builder = new CustomizableDialog.Builder(mWeakReferce.get());
					// Caps the dialog at 80% of the screen width, for example 864 on a 1080-wide
					// screen.
					builder.setLayoutMaxWidth((AppUtil.getScreenWidth() * 8) / 10);
					builder.setMessage(R.string.your_rewards_on_the_way);
					builder.setMessagePadding(10, 40, 10, 40);
					builder.setPositiveButton(R.string.Done, null);
					builder.create().show();
				}
			}
			break;
    	default:
    		break;
		}
	}
	
	public void readRewardsExpiredTip() {
		mRewardsExpiredTip = false;
	}
	
	public void setCheckRewardStatus() {
		mIsCheckRewardStatus = true;
	}
	
	public void setRewardsExpiredStatus(boolean bool) {
		mRewardsExpiredStatus = bool;
	}

}
