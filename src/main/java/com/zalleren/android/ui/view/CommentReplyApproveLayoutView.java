/*
 * Shows approve and unapprove check boxes for one review, comment or reply, and sends the chosen
 * status to the server. A click updates the boxes and an optional cover view at once, tells the
 * listener, and passes 1 or 0 through updateData to the request that matches the type set by
 * setDataId. The request reports back to onSuccess, which records the new status, or to onFailure,
 * which restores the last recorded status through setStatus. On detach the view cancels its
 * requests and, if a review's status was sent, posts refresh events.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.zalleren.android.R;
import com.zalleren.android.api.LitbError;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.review.ReviewCommentApproveRequest;
import com.zalleren.android.request.review.ReviewEditRequest;
import com.zalleren.android.request.review.ReviewReplyApproveRequest;
import com.zalleren.android.ui.activity.RootActivity;

import org.greenrobot.eventbus.EventBus;

public class CommentReplyApproveLayoutView extends FrameLayout implements RequestResultListener {
	private ReviewEditRequest mReviewEditRequest;
	private ReviewCommentApproveRequest mReviewCommentApproveRequest;
	private ReviewReplyApproveRequest mReviewReplyApproveRequest;
	private CheckBox mCbApprove;
	private CheckBox mCbUnapprove;
	private View mCoverView;
	private View mHeightView;
	/**
	 * Set by every updateData call, cleared on each attach, and read on detach to decide whether
	 * refresh events are posted.
	 */
	private boolean mApproveChanged = false;
	/**
	 * The TYPE_DATA values are passed as dataType to setDataId and choose which request updateData
	 * sends.
	 */
	public static final int TYPE_DATA_APPROVE_REVIEW = 1;
	public static final int TYPE_DATA_APPROVE_COMMENT = 2;
	public static final int TYPE_DATA_APPROVE_REPLY = 3;
	private String mDataId;
	private int mDataType;
	/**
	 * The status last set or accepted by the server; a failed request shows it again.
	 */
	private int mStatus;

	private OnApproveChangedListener mOnApproveChangedListener;
	/**
	 * Both cases rebuild the state only when the clicked box ended up checked. Clicking a checked
	 * approve box keeps it checked; clicking a checked unapprove box unchecks it. In both cases no
	 * request is sent and the listener is not told.
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// A CheckBox flips its checked state before its click listener runs, so isChecked here
			// already reflects this click.
			switch (view.getId()) {
				case R.id.cb_review_post_approve:
					mCbApprove.setButtonDrawable(R.drawable.selector_review_post_approve);
					mCbUnapprove.setButtonDrawable(R.drawable.selector_review_post_unapprove);

					// The approve box was just checked. The other box is unchecked, approve is
					// disabled so a second click does nothing, and status 1 is sent. The box stays
					// disabled until setStatus enables both again.
					if (mCbApprove.isChecked()) {
						mCbApprove.setChecked(true);
						mCbUnapprove.setChecked(false);
						if (mOnApproveChangedListener != null) {
							mOnApproveChangedListener.onApproveChanged(mCbApprove.isChecked());
						}
						mCbApprove.setEnabled(false);
						mCbUnapprove.setEnabled(true);
						updateData(1);
					} else {
						mCbApprove.setChecked(true);
					}
					// Both branches above leave approve checked, so the cover is always hidden
					// here. The cover only grows, taking the height view's height when that is
					// larger.
					if (mCoverView != null) {
						if (mHeightView != null && mHeightView.getHeight() > mCoverView.getHeight()) {
							ViewGroup.LayoutParams params = mCoverView.getLayoutParams();
							params.height = mHeightView.getHeight();
							mCoverView.setLayoutParams(params);
						}
						mCoverView.setVisibility(!mCbApprove.isChecked() ? View.VISIBLE : View.GONE);
					}
					break;
				case R.id.cb_review_post_unapprove:
					mCbApprove.setButtonDrawable(R.drawable.selector_review_post_approve);
					mCbUnapprove.setButtonDrawable(R.drawable.selector_review_post_unapprove);

					if (mCbUnapprove.isChecked()) {
						mCbUnapprove.setChecked(true);
						mCbApprove.setChecked(false);
						if (mOnApproveChangedListener != null) {
							// The item is being unapproved, so the listener is told false.
							mOnApproveChangedListener.onApproveChanged(false);
						}
						mCbApprove.setEnabled(true);
						mCbUnapprove.setEnabled(false);
						updateData(0);
					}
					if (mCoverView != null) {
						// Unlike the approve branch, this resizes the cover whenever the heights
						// differ, so the cover can also shrink to the height view's height before
						// it is shown.
						if (mHeightView != null && mHeightView.getHeight() != mCoverView.getHeight()) {
							ViewGroup.LayoutParams params = mCoverView.getLayoutParams();
							params.height = mHeightView.getHeight();
							mCoverView.setLayoutParams(params);
						}
						mCoverView.setVisibility(mCbUnapprove.isChecked() ? View.VISIBLE : View.GONE);
					}

					break;
				default:
					break;
			}
		}
	};

	/**
	 * mApproveChanged is set even when mDataType matches no case and no request goes out.
	 */
	private void updateData(int status) {
		switch (mDataType) {
			case TYPE_DATA_APPROVE_REVIEW:
				editReview(status);
				break;
			case TYPE_DATA_APPROVE_COMMENT:
				editComment(status);
				break;
			case TYPE_DATA_APPROVE_REPLY:
				editReply(status);
				break;
			default:
				break;
		}
		mApproveChanged = true;
	}

	/**
	 * The request is created on first use, with this view as its result listener, and kept for
	 * later clicks so that onDetachedFromWindow can cancel it. editComment and editReply work the
	 * same way.
	 */
	private void editReview(int isApprove) {
		if (mReviewEditRequest == null) {
			mReviewEditRequest = new ReviewEditRequest(this);
		}
		mReviewEditRequest.get(mDataId, isApprove);
	}

	private void editComment(int isApprove) {
		if (mReviewCommentApproveRequest == null) {
			mReviewCommentApproveRequest = new ReviewCommentApproveRequest(this);
		}
		mReviewCommentApproveRequest.get(mDataId, isApprove);
	}

	private void editReply(int isApprove) {
		if (mReviewReplyApproveRequest == null) {
			mReviewReplyApproveRequest = new ReviewReplyApproveRequest(this);
		}
		mReviewReplyApproveRequest.get(mDataId, isApprove);
	}

	public CommentReplyApproveLayoutView(@NonNull Context context) {
		super(context);
		init();
	}

	public CommentReplyApproveLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CommentReplyApproveLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public CommentReplyApproveLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	/**
	 * Inflating with this view as root attaches the layout to it. Both boxes share one click
	 * listener, which tells them apart by id.
	 */
	private void init() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_comment_reply_approve, this);
		mCbApprove = (CheckBox) view.findViewById(R.id.cb_review_post_approve);
		mCbApprove.setOnClickListener(mOnClickListener);
		mCbUnapprove = (CheckBox) view.findViewById(R.id.cb_review_post_unapprove);
		mCbUnapprove.setOnClickListener(mOnClickListener);
	}

	/**
	 * 1 checks approve and hides the cover. 0 checks unapprove and shows the cover, grown to the
	 * height view if that is taller. Any other value unchecks both, gives them the not-censored
	 * drawables and hides the cover. No request is sent and the listener is not called. Because
	 * reset runs first, both boxes end up enabled, unlike after a click.
	 */
	public void setStatus(int isApprove) {
		reset();
		mStatus = isApprove;
		switch (isApprove) {
			case 1:
				if (mCbApprove != null) {
					mCbApprove.setButtonDrawable(R.drawable.selector_review_post_approve);
					mCbApprove.setChecked(true);
				}
				if (mCbUnapprove != null) {
					mCbUnapprove.setButtonDrawable(R.drawable.selector_review_post_unapprove);
					mCbUnapprove.setChecked(false);
				}
				if (mCoverView != null) {
					mCoverView.setVisibility(View.GONE);
				}
				break;
			case 0:
				if (mCbApprove != null) {
					mCbApprove.setButtonDrawable(R.drawable.selector_review_post_approve);
					mCbApprove.setChecked(false);
				}
				if (mCbUnapprove != null) {
					mCbUnapprove.setButtonDrawable(R.drawable.selector_review_post_unapprove);
					mCbUnapprove.setChecked(true);
				}
				if (mCoverView != null) {
					if (mHeightView != null && mHeightView.getHeight() > mCoverView.getHeight()) {
						ViewGroup.LayoutParams params = mCoverView.getLayoutParams();
						params.height = mHeightView.getHeight();
						mCoverView.setLayoutParams(params);
					}
					mCoverView.setVisibility(View.VISIBLE);
				}
				break;
			default:
				if (mCbApprove != null) {
					mCbApprove.setChecked(false);
					mCbApprove.setButtonDrawable(R.drawable.ic_review_post_approve_not_censored);
				}
				if (mCbUnapprove != null) {
					mCbUnapprove.setChecked(false);
					mCbUnapprove.setButtonDrawable(R.drawable.ic_review_post_unapprove_not_censord);
				}
				if (mCoverView != null) {
					mCoverView.setVisibility(View.GONE);
				}
				break;
		}
	}

	private void reset() {
		if (mCbApprove != null) {
			mCbApprove.setEnabled(true);
		}
		if (mCbUnapprove != null) {
			mCbUnapprove.setEnabled(true);
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		mApproveChanged = false;
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// The listener and both cover views are dropped here, so after the view is attached again,
		// setOnApproveChangedListener and setUnapprovedCoverView must be called again.
		if (mOnClickListener != null) {
			mOnClickListener = null;
		}
		if (mOnApproveChangedListener != null) {
			mOnApproveChangedListener = null;
		}
		if (mCoverView != null) {
			mCoverView = null;
		}
		if (mHeightView != null) {
			mHeightView = null;
		}
		if (mReviewEditRequest != null) {
			HttpManager.getInstance().cancelAll(mReviewEditRequest);
		}
		if (mReviewCommentApproveRequest != null) {
			HttpManager.getInstance().cancelAll(mReviewCommentApproveRequest);
		}
		if (mReviewReplyApproveRequest != null) {
			HttpManager.getInstance().cancelAll(mReviewReplyApproveRequest);
		}
		// Refresh events go out only for reviews, and only if a status was sent since the last
		// attach. The community refresh is skipped when the context is a RootActivity; the reviews
		// refresh is always posted.
		if (mApproveChanged && mDataType == TYPE_DATA_APPROVE_REVIEW) {
			if (!(getContext() instanceof RootActivity)) {
				BusEvent event = new BusEvent("busevent_msg_refresh_community");
				EventBus.getDefault().post(event);
			}
			BusEvent eventReview = new BusEvent("busevent_msg_refresh_reviews");
			EventBus.getDefault().post(eventReview);
		}
	}

	@Override
	public void onSuccess(RequestType requestType, Object response) {
		// The boxes already show the requested status, so the approve box's state becomes the
		// accepted value: 1 if checked, otherwise 0.
		mStatus = mCbApprove.isChecked() ? 1 : 0;
	}

	@Override
	public void onFailure(RequestType requestType, Object errorResponse) {
		// For example, with mStatus 1, a failed unapprove request checks approve again, hides the
		// cover and reports true, undoing the false sent on click.
		setStatus(mStatus);
		if (mOnApproveChangedListener != null) {
			mOnApproveChangedListener.onApproveChanged(mStatus == 1);
		}
	}

	@Override
	public void onFailure(@Nullable LitbError errorResponse) {

	}

	/**
	 * Must be called before the first click. Until then mDataType is 0, and updateData sends
	 * nothing.
	 */
	public void setDataId(String dataId, int dataType) {
		mDataId = dataId;
		mDataType = dataType;
	}

	public void setOnApproveChangedListener(OnApproveChangedListener onApproveChangedListener) {
		mOnApproveChangedListener = onApproveChangedListener;
	}

	public interface OnApproveChangedListener {
		void onApproveChanged(boolean isApprove);
	}

	/**
	 * Any height view set earlier is kept, so the cover can still be resized from it.
	 */
	public void setUnapprovedCoverView(View coverView) {
		mCoverView = coverView;
	}

	public void setUnapprovedCoverView(View heightView, View coverView) {
		mCoverView = coverView;
		mHeightView = heightView;
	}
}
