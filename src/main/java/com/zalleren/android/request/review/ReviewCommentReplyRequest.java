/*
 * Posts a reply to a review comment and parses the whole response into a BabyReview.CommentReply.
 * Call post to fill the parameters and send it. parseSuccessResult then converts the JSON,
 * returning null if parsing throws.
 */
package com.zalleren.android.request.review;

import android.text.TextUtils;

import com.zalleren.android.model.BabyReview;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONObject;

public class ReviewCommentReplyRequest extends ZeusJsonObjectRequest
{
	
	public ReviewCommentReplyRequest(RequestResultListener requestResultListener)
	{
		super(RequestType.TYPE_REVIEW_COMMENT_REPLY, requestResultListener);
	}
	
	 @Override
	public Object parseSuccessResult(Object result)
	 {
		 try
		 {
			 JSONObject json = (JSONObject)result;
			 BabyReview.CommentReply mCommentReply = new BabyReview.CommentReply();
			 mCommentReply = BabyReview.CommentReply.parse(json);
			 return mCommentReply;
		 }
		 catch(Exception e)
		 {
			 e.printStackTrace();
		 }
		 
		 return null;
	 }
	public void post(String mCommentId, String mReplyToText, String replyToId,String mReviewId)
	{	
		// The session key is added unconditionally, even when empty. reply_to_id is added only
		// when given, so a reply with no target goes out without it.
		addRequiredParam("sessionkey", AppUtil.handleSessionKey(null, 0, "") );
		addRequiredParam("comment_id",mCommentId);
		addRequiredParam("reply_text", mReplyToText);
		if(!TextUtils.isEmpty(replyToId) )
		{	
			addRequiredParam("reply_to_id", replyToId );
		}
		addRequiredParam("review_id" , mReviewId);
		HttpManager.getInstance().post(this);
	}
	

	@Override
	public String getRequestMethod()
	{
		return "/review/comment/reply";
	}

}
