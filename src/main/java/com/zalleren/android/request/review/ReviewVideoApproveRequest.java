/*
 * Sends an approve-or-reject call for a review's video and reports the outcome as a
 * PhotoApproveResult that carries the list position and the approval flag. get saves the position
 * and flag in fields before queuing the request, so both parse methods build their result from
 * that saved state rather than from the response body. Success echoes the requested state, and
 * failure reports the opposite one.
 */
package com.zalleren.android.request.review;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

public class ReviewVideoApproveRequest extends ZeusJsonObjectRequest {

	private int mPosition;

	private int mApproved;

	public ReviewVideoApproveRequest(final RequestResultListener resultListener) {
		super(RequestType.TYPE_REVIEW_VIDEO_APPROVE, resultListener);

	}

	public void get(final String reviewId, final String url,
			final int position, final boolean approved) {
		mPosition = position;
		// The flag is stored as 1 or 0 so the same int goes to the server and into the result.
		mApproved = approved ? 1 : 0;

		addRequiredParam("review_id", reviewId);
		addRequiredParam("url", url);
		addRequiredParam("approved", mApproved);

		final String sessionKey = AppUtil.handleSessionKey(null, 0, "");
		if (!TextUtils.isEmpty(sessionKey)) {
			addRequiredParam("sessionkey", sessionKey);
		}
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(final Object json) {

		try {
			final ReviewPhotoApproveRequest.PhotoApproveResult vidApprove = new ReviewPhotoApproveRequest.PhotoApproveResult();
			vidApprove.mImgApproved = mApproved;
			vidApprove.mImgPosition = mPosition;
			return vidApprove;

		} catch (final Exception e) {

		}
		return null;
	}

	@Override
	public Object parseFailureResult(final Object json) {

		try {

			// on failure report the approval state reverted
			final ReviewPhotoApproveRequest.PhotoApproveResult vidApprove = new ReviewPhotoApproveRequest.PhotoApproveResult();
			// This flips the stored flag. For example, a request with approved true (stored as 1)
			// that fails yields 0.
			vidApprove.mImgApproved = mApproved == 0 ? 1 : 0;
			vidApprove.mImgPosition = mPosition;
			return vidApprove;

		} catch (final Exception e) {

		}
		return null;
	}

	@Override
	public String getRequestMethod() {
		return "/video/approve";
	}
}
