/*
 * Shows approve and unapprove check boxes plus a featured toggle for one review, comment or reply,
 * and sends each change to the server. The host calls setDataId with an id and a TYPE_DATA
 * constant, then setStatus with the current status, and may pass a cover view that is shown over
 * content while the item is unapproved. A click updates the boxes at once, notifies the approve
 * listener and starts the request chosen by the data type. This view is the listener for every
 * request, so onSuccess records the accepted status and onFailure rolls the boxes or the featured
 * icon back. On detach, pending approve requests are cancelled, and refresh events are posted if a
 * review's approval changed.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalleren.android.R;
import com.zalleren.android.api.LitbError;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.review.ReviewCommentApproveRequest;
import com.zalleren.android.request.review.ReviewEditRequest;
import com.zalleren.android.request.review.ReviewFeaturedRequest;
import com.zalleren.android.request.review.ReviewReplyApproveRequest;
import com.zalleren.android.ui.activity.RootActivity;

import org.greenrobot.eventbus.EventBus;

public class ApproveLayoutView extends FrameLayout implements RequestResultListener {

    /**
     * Values for setDataId's type: updateData picks the approve request by them, and only
     * TYPE_DATA_APPROVE_REVIEW leads to refresh events on detach.
     */
    public static final int TYPE_DATA_APPROVE_REVIEW = 1;
    public static final int TYPE_DATA_APPROVE_COMMENT = 2;
    public static final int TYPE_DATA_APPROVE_REPLY = 3;

    private View mCoverView;
    private View mHeightView;
    private CheckBox mCbApprove;
    private CheckBox mCbUnApprove;
    private LinearLayout mLayoutFeatureAndTicket;
    private LinearLayout mLayoutCommunityForward;
    private ImageView mIconFeatured;
    private LinearLayout mLayoutCommunityFeatured;
    private View mHorizontalDivider;
    private View mVerticalDivider;
    /**
     * Both stay at 0 and null until setDataId runs; with type 0, updateData matches no case and
     * sends nothing but still sets mApproveChanged.
     */
    private int mDataType;
    private String mDataId;
    private OnApproveChangedListener mOnApproveChangedListener;
    private OnFeatureChangedListener mOnFeatureChangedListener;
    /**
     * Set by updateData after each approve or unapprove click and cleared on each attach;
     * onDetachedFromWindow reads it to decide whether to post refresh events.
     */
    private boolean mApproveChanged = false;
    /**
     * Flipped on click before the featured request is sent, so while that request runs it holds
     * the requested value; onFailure flips it back.
     */
    private int mCommunityFeatured = 0; //0:unfeatured， 1: featured
    /**
     * The status last set or accepted by the server; a failed approve request shows it again.
     */
    private int mStatus;
    /**
     * Each request object is created on first use with this view as its listener, then reused; the
     * fields also let onDetachedFromWindow cancel the approve requests.
     */
    private ReviewEditRequest mReviewEditRequest;
    private ReviewCommentApproveRequest mReviewCommentApproveRequest;
    private ReviewReplyApproveRequest mReviewReplyApproveRequest;
    private ReviewFeaturedRequest mReviewFeaturedRequest;

    /**
     * One listener serves all the clickable children and dispatches on the clicked view's id.
     */
    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cb_review_post_approve:
                    // The normal selectors are set again because setStatus's default case swaps in
                    // the not-censored icons, so the first click restores them.
                    mCbApprove.setButtonDrawable(R.drawable.selector_review_post_approve);
                    mCbUnApprove.setButtonDrawable(R.drawable.selector_review_post_unapprove);
                    if (mCbApprove.isChecked()) {
                        // The click has already flipped the box, so this only runs when it went
                        // from unchecked to checked; clicking an already checked box only restores
                        // its checked state without a request.
                        mCbApprove.setChecked(true);
                        mCbUnApprove.setChecked(false);
                        if (mOnApproveChangedListener != null)
                            mOnApproveChangedListener.onApproveChanged(mCbApprove.isChecked());
                        // Disabling the box that was just checked stops a repeat click from
                        // sending the same status again, while the other box stays enabled so the
                        // user can switch back.
                        mCbApprove.setEnabled(false);
                        mCbUnApprove.setEnabled(true);
                        // 1 means approved, the same value setStatus treats as approved and
                        // onSuccess stores in mStatus.
                        updateData(1);
                    } else {
                        mCbApprove.setChecked(true);
                    }

                    if (mCoverView != null) {
                        // Here the cover only grows: with a height view of 300px and a cover of
                        // 200px, the cover becomes 300px. Before layout both heights are 0, so
                        // nothing changes.
                        if (mHeightView != null && mHeightView.getHeight() > mCoverView.getHeight()) {
                            ViewGroup.LayoutParams layoutParams = mCoverView.getLayoutParams();
                            layoutParams.height = mHeightView.getHeight();
                            mCoverView.setLayoutParams(layoutParams);
                        }

                        // Hidden when approved, shown when not.
                        mCoverView.setVisibility(mCbApprove.isChecked() ? GONE : VISIBLE);
                    }
                    break;
                case R.id.cb_review_post_unapprove:
                    mCbApprove.setButtonDrawable(R.drawable.selector_review_post_approve);
                    mCbUnApprove.setButtonDrawable(R.drawable.selector_review_post_unapprove);
                    // Mirrors the approve branch, with 0 sent as the not-approved status and the
                    // approve box disabled.
                    if (mCbUnApprove.isChecked()) {
                        mCbUnApprove.setChecked(true);
                        mCbApprove.setChecked(false);
                        if (mOnApproveChangedListener != null)
                            mOnApproveChangedListener.onApproveChanged(mCbApprove.isChecked());
                        mCbApprove.setEnabled(true);
                        mCbUnApprove.setEnabled(false);
                        updateData(0);
                    }

                    if (mCoverView != null) {
                        // Uses != rather than >, so the cover matches the height view exactly,
                        // whether that means growing or shrinking.
                        if (mHeightView != null && mHeightView.getHeight() != mCoverView.getHeight()) {
                            ViewGroup.LayoutParams layoutParams = mCoverView.getLayoutParams();
                            layoutParams.height = mHeightView.getHeight();
                            mCoverView.setLayoutParams(layoutParams);
                        }
                        // The cover is shown while the unapprove box is checked.
                        mCoverView.setVisibility(mCbUnApprove.isChecked() ? VISIBLE : GONE);
                    }
                    break;
                case R.id.layout_community_featured:
                    // Stays disabled until onSuccess or onFailure re-enables it, so the layout
                    // can't be clicked again while a featured request is pending.
                    mLayoutCommunityFeatured.setEnabled(false);
                    // 1 becomes 0 and any other value becomes 1, so an unexpected value such as 2
                    // is treated as unfeatured and becomes 1.
                    if (mCommunityFeatured == 1)
                        mCommunityFeatured = 0;
                    else
                        mCommunityFeatured = 1;

                    // The icon changes before the server answers; a failure redraws it from the
                    // flipped-back value.
                    setCommunityFeatureView();
                    onCommunityFeaturedClick(mCommunityFeatured);
                    break;
                default:
                    break;
            }
        }
    };

    public ApproveLayoutView(@NonNull Context context) {
        this(context, null);
    }

    public ApproveLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflating with this view as root attaches the layout's views under this FrameLayout, so
        // the returned view is this view itself.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.layout_review_post_approve, this);
        mCbApprove = layout.findViewById(R.id.cb_review_post_approve);
        mCbUnApprove = layout.findViewById(R.id.cb_review_post_unapprove);

        mIconFeatured = layout.findViewById(R.id.icon_featured);
        mLayoutCommunityFeatured = layout.findViewById(R.id.layout_community_featured);
        mLayoutCommunityForward = layout.findViewById(R.id.layout_community_forward);

        mHorizontalDivider = layout.findViewById(R.id.horizontal_divider);
        mVerticalDivider = layout.findViewById(R.id.view_review_post_divider_1);

        mLayoutFeatureAndTicket = layout.findViewById(R.id.layout_feature_and_ticket);

        mCbApprove.setOnClickListener(mOnClickListener);
        mCbUnApprove.setOnClickListener(mOnClickListener);
        mLayoutCommunityFeatured.setOnClickListener(mOnClickListener);
        mLayoutCommunityForward.setOnClickListener(mOnClickListener);
    }

    /**
     * Must be called before any click, since every request reads the id and the click path reads
     * the type.
     */
    public void setDataId(String id, int type) {
        mDataId = id;
        mDataType = type;
    }

    /**
     * Only redraws the icon; it sends no request and doesn't re-enable the featured layout.
     */
    public void setFeaturedStatus(int featuredStatus) {
        mCommunityFeatured = featuredStatus;
        setCommunityFeatureView();
    }

    public void setOnApproveChangedListener(OnApproveChangedListener listener) {
        mOnApproveChangedListener = listener;
    }

    public void setOnFeatureChangedListener(OnFeatureChangedListener listener) {
        mOnFeatureChangedListener = listener;
    }

    /**
     * reset runs first, so both boxes end up enabled and the cover is hidden before the case
     * applies. Status 0 checks unapprove and shows the cover, 1 checks approve, and any other
     * value such as -1 leaves both unchecked with the not-censored icons. onFailure also calls
     * this to redraw the last accepted status.
     */
    public void setStatus(int status) {
        reset();
        mStatus = status;
        switch (status) {
            case 0:
                if (mCbApprove != null) {
                    mCbApprove.setButtonDrawable(R.drawable.selector_review_post_approve);
                    mCbApprove.setChecked(false);
                }

                if (mCbUnApprove != null) {
                    mCbUnApprove.setButtonDrawable(R.drawable.selector_review_post_unapprove);
                    mCbUnApprove.setChecked(true);
                }

                // As in the click handler's approve branch, the cover is only ever grown here,
                // never shrunk.
                if (mCoverView != null) {
                    if (mHeightView != null && mHeightView.getHeight() > mCoverView.getHeight()) {
                        ViewGroup.LayoutParams layoutParams = mCoverView.getLayoutParams();
                        layoutParams.height = mHeightView.getHeight();
                        mCoverView.setLayoutParams(layoutParams);
                    }
                    mCoverView.setVisibility(VISIBLE);
                }
                break;
            case 1:
                if (mCbApprove != null) {
                    mCbApprove.setButtonDrawable(R.drawable.selector_review_post_approve);
                    mCbApprove.setChecked(true);
                }

                if (mCbUnApprove != null) {
                    mCbUnApprove.setButtonDrawable(R.drawable.selector_review_post_unapprove);
                    mCbUnApprove.setChecked(false);
                }

                if (mCoverView != null)
                    mCoverView.setVisibility(GONE);
                break;
            default:
                if (mCbApprove != null) {
                    mCbApprove.setChecked(false);
                    mCbApprove.setButtonDrawable(R.drawable.ic_review_post_approve_not_censored);
                }

                if (mCbUnApprove != null) {
                    mCbUnApprove.setChecked(false);
                    mCbUnApprove.setButtonDrawable(R.drawable.ic_review_post_unapprove_not_censord);
                }

                if (mCoverView != null)
                    mCoverView.setVisibility(GONE);
                break;
        }
    }

    /**
     * The featured layout appears only after this call, and the vertical divider is hidden at the
     * same time.
     */
    public void showFeatureView() {
        mLayoutCommunityFeatured.setVisibility(VISIBLE);
        mVerticalDivider.setVisibility(GONE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cleared on each attach, so a view that is detached and then attached again reports only
        // the changes made since the latest attach.
        mApproveChanged = false;
    }

    public void setUnapprovedCoverView(View view) {
        mCoverView = view;
    }

    public void setUnapprovedCoverView(View heightView, View coverView) {
        mCoverView = coverView;
        mHeightView = heightView;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Once these are null, later clicks or setStatus calls skip the cover steps and the
        // approve notification because of the null checks.
        if (mOnClickListener != null)
            mOnClickListener = null;

        if (mOnApproveChangedListener != null)
            mOnApproveChangedListener = null;

        if (mCoverView != null)
            mCoverView = null;

        if (mHeightView != null)
            mHeightView = null;

        // Cancels each approve request that has been created; a response still arriving would
        // otherwise call back into this detached view.
        if (mReviewEditRequest != null) {
            HttpManager.getInstance().cancelAll(mReviewEditRequest);
        }

        if (mReviewCommentApproveRequest != null) {
            HttpManager.getInstance().cancelAll(mReviewCommentApproveRequest);
        }

        if (mReviewReplyApproveRequest != null) {
            HttpManager.getInstance().cancelAll(mReviewReplyApproveRequest);
        }

        // Only approval changes on reviews post events: the community refresh is posted only when
        // the context isn't a RootActivity, and the reviews refresh is always posted.
        if (mApproveChanged && mDataType == TYPE_DATA_APPROVE_REVIEW) {
            if (!(getContext() instanceof RootActivity)) {
                BusEvent refreshEvent = new BusEvent("busevent_msg_refresh_community");
                EventBus.getDefault().post(refreshEvent);
            }
            BusEvent refreshEvent = new BusEvent("busevent_msg_refresh_reviews");
            EventBus.getDefault().post(refreshEvent);
        }
    }

    @Override
    public void onSuccess(RequestType type, Object data) {
        switch (type) {
            // The listener receives mCommunityFeatured, which already holds the value the click
            // switched to.
            case TYPE_REVIEW_FEATURED:
                if (mOnFeatureChangedListener != null)
                    mOnFeatureChangedListener.onFeaturedSuccess(mCommunityFeatured);
                mLayoutCommunityFeatured.setEnabled(true);
                break;
            case TYPE_REVIEW_EDIT:
            case TYPE_REVIEW_COMMENT_APPROVE:
            case TYPE_REVIEW_REPLY_APPROVE:
                // The status comes from the approve box's state when the response arrives, not
                // from the value that was sent: checked gives 1, unchecked gives 0.
                mStatus = mCbApprove.isChecked() ? 1 : 0;
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(@Nullable LitbError litbError) {

    }

    @Override
    public void onFailure(RequestType type, Object exception) {
        switch (type) {
            case TYPE_REVIEW_FEATURED:
                if (mCommunityFeatured == 1)
                    mCommunityFeatured = 0;
                else
                    mCommunityFeatured = 1;
                setCommunityFeatureView();
                mLayoutCommunityFeatured.setEnabled(true);
                break;
            case TYPE_REVIEW_EDIT:
            case TYPE_REVIEW_COMMENT_APPROVE:
            case TYPE_REVIEW_REPLY_APPROVE:
                // Redraws the last accepted status and re-enables both boxes. For example, with
                // status 1 and a failed unapprove, the approve box is checked again and the
                // listener gets true.
                setStatus(mStatus);
                if (mOnApproveChangedListener != null)
                    mOnApproveChangedListener.onApproveChanged(mStatus == 1);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the boxes and the cover to a neutral state before setStatus applies the new status.
     */
    private void reset() {
        if (mCbApprove != null)
            mCbApprove.setEnabled(true);

        if (mCbUnApprove != null)
            mCbUnApprove.setEnabled(true);

        if (mCoverView != null)
            mCoverView.setVisibility(GONE);
    }

    private void setCommunityFeatureView() {
        if (mCommunityFeatured == 1) //featured
            mIconFeatured.setBackgroundResource(R.drawable.icon_community_featured);
        else //unfeatured
            mIconFeatured.setBackgroundResource(R.drawable.icon_community_unfeatured);
    }

    private void updateData(int approved) {
        switch (mDataType) {
            case TYPE_DATA_APPROVE_REVIEW:
                editReview(approved);
                break;
            case TYPE_DATA_APPROVE_COMMENT:
                editComment(approved);
                break;
            case TYPE_DATA_APPROVE_REPLY:
                editReply(approved);
                break;
        }

        // Set even when the data type matches no case and no request was sent.
        mApproveChanged = true;
    }

    /**
     * Each of the three edit methods sends the item id with 1 for approved or 0 for not approved;
     * the result comes back through onSuccess or onFailure.
     */
    private void editReview(int appoved) {
        if (mReviewEditRequest == null)
            mReviewEditRequest = new ReviewEditRequest(this);
        mReviewEditRequest.get(mDataId, appoved);
    }

    private void editComment(int appoved) {
        if (mReviewCommentApproveRequest == null)
            mReviewCommentApproveRequest = new ReviewCommentApproveRequest(this);
        mReviewCommentApproveRequest.get(mDataId, appoved);
    }

    private void editReply(int appoved) {
        if (mReviewReplyApproveRequest == null)
            mReviewReplyApproveRequest = new ReviewReplyApproveRequest(this);
        mReviewReplyApproveRequest.get(mDataId, appoved);
    }

    /**
     * Sends the already-flipped featured value for the same id that the approve requests use.
     */
    private void onCommunityFeaturedClick(int featured) {
        if (mReviewFeaturedRequest == null)
            mReviewFeaturedRequest = new ReviewFeaturedRequest(this);
        mReviewFeaturedRequest.get(mDataId, featured);
    }

    /**
     * Called with true when the approve box is checked, both on click and when a failure restores
     * the previous status.
     */
    public interface OnApproveChangedListener {
        void onApproveChanged(boolean isApprove);
    }

    /**
     * Called only after the server accepts a featured change, with the new value of 1 or 0.
     */
    public interface OnFeatureChangedListener {
        void onFeaturedSuccess(int featured);
    }
}
