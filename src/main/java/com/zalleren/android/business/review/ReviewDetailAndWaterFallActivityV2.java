/*
 * Hosts a review detail fragment and adds a back button and a report action around it. Back
 * returns the fragment's reply, like and review id data to the caller. Report first goes through
 * AppUtil.jumpLogin. A stored reviewer_admin flag then opens a dialog to top, un-top or report the
 * review, and without it the report screen opens directly. Choosing top or un-top sends
 * ReviewPostTopOrderRequest, and a true response flips the top_order flag on the fragment's data.
 * mHasTopOrder makes onDestroy post a community refresh event. onActivityResult passes login and
 * reply results on to the fragment's submit and refresh methods.
 */
package com.zalleren.android.business.review;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.ReviewAllPhotosItemData;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.user.ReviewPostTopOrderRequest;
import com.zalleren.android.ui.activity.ReportViolationsActivity;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.fragment.ReviewDetailWithWaterFallFragmentV2;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ReviewDetailAndWaterFallActivityV2 extends SwipeBackBaseActivity implements View.OnLayoutChangeListener {
    /**
     * Request codes checked in onActivityResult; after an OK result, each login code resumes the
     * matching fragment action.
     */
    public static final int RESULT_FOR_REPLY = 9527;
    public static final int RESULT_FOR_LOGIN_TO_REPLY = 9528;
    public static final int RESULT_FOR_LOGIN_TO_COMMENT_REPLY = 9529;
    public static final int RESULT_FOR_LOGIN_TO_LIKE_REPLY = 9530;

    private ReviewDetailWithWaterFallFragmentV2 mReviewDetailFragment;
    private View activityRootView;
    private int screenHeight = 0;
    private int keyHeight = 0;

    private RelativeLayout mTitleRl;
    private TextView mTitleText;
    private String mReviewId;
    private Dialog mDialog;
    /**
     * Set as soon as a top-order request is sent, so onDestroy posts the refresh event whether or
     * not that request succeeded.
     */
    private boolean mHasTopOrder = false;
    /**
     * Read from the launching intent's product_review_index extra and passed to the fragment's
     * arguments.
     */
    private int mReviewIndex = 0;

    public ReviewDetailAndWaterFallActivityV2() {

    }

    /**
     * Static accessor the click listener and response handlers use to reach the current fragment
     * and its loaded review data.
     */
    public static ReviewDetailWithWaterFallFragmentV2 getReviewDetailFragment(ReviewDetailAndWaterFallActivityV2 reviewDetailAndWaterFallActivity) {
        return reviewDetailAndWaterFallActivity.mReviewDetailFragment;
    }

    /**
     * Returns its argument unchanged, so the call can also be used as a value.
     */
    public static boolean setHasTopOrder(ReviewDetailAndWaterFallActivityV2 reviewDetailAndWaterFallActivity, boolean hasTopOrder) {
        reviewDetailAndWaterFallActivity.mHasTopOrder = hasTopOrder;
        return hasTopOrder;
    }

    /**
     * Creates a fresh fragment from the intent's product_id and review_id extras and replaces the
     * container's content. onCreate and onNewIntent both call it, so a new intent swaps in a new
     * fragment and updates mReviewId. commitAllowingStateLoss lets the swap go through even after
     * the state has been saved.
     */
    private void setFragment(Intent intent) {
        mReviewDetailFragment = new ReviewDetailWithWaterFallFragmentV2();
        final Bundle bundle = new Bundle();
        bundle.putString("product_id", intent.getStringExtra("product_id"));
        mReviewId = intent.getStringExtra("review_id");
        bundle.putString("review_id", mReviewId);
        bundle.putInt("product_review_index", mReviewIndex);
        mReviewDetailFragment.setArguments(bundle);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, mReviewDetailFragment);
        ft.commitAllowingStateLoss();
    }

    private View.OnClickListener mOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.back:
                    // If the fragment has no data yet, the back tap does nothing and the activity
                    // stays open.
                    ReviewAllPhotosItemData mReviewPhotoDetailData = getReviewDetailFragment(ReviewDetailAndWaterFallActivityV2.this).getmReviewPhotoDetailData();
                    if (null != mReviewPhotoDetailData) {
                        intent = new Intent();
                        intent.putExtra("reply", mReviewPhotoDetailData.reply);
                        intent.putExtra("reviewId", mReviewPhotoDetailData.reviewId);
                        intent.putExtra("like", mReviewPhotoDetailData.like);
                        intent.putExtra("isLike", mReviewPhotoDetailData.isLike);
                        setResult(RESULT_OK, intent);
                        finish();
                        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    }

                    break;
                case R.id.baby_detail_report:
                    mReviewPhotoDetailData = getReviewDetailFragment(ReviewDetailAndWaterFallActivityV2.this).getmReviewPhotoDetailData();
                    // Report works only once data with a positive reviewId has loaded, and only
                    // when jumpLogin returns false. The stored reviewer_admin flag then chooses
                    // between the top/report dialog and the report screen.
                    if ((null != mReviewPhotoDetailData) && (mReviewPhotoDetailData.reviewId > 0)) {
                        if (!AppUtil.jumpLogin(ReviewDetailAndWaterFallActivityV2.this, "fromReport")) {
                            if (FileUtil.loadBoolean("reviewer_admin", false)) {
                                // The dialog label follows the current state: a review not yet
                                // topped gets the top text, and a topped one gets the un-top text.
                                getDialog(!mReviewPhotoDetailData.top_order).show();
                            } else {
                                intent = new Intent(ReviewDetailAndWaterFallActivityV2.this, ReportViolationsActivity.class);
                                intent.putExtra("type", 2);
                                intent.putExtra("object_id", String.valueOf(mReviewPhotoDetailData.reviewId));
                                startActivity(intent);
                                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            }
                        }
                    }
                    break;
                case R.id.tv_dialog_review_top:
                    mReviewPhotoDetailData = getReviewDetailFragment(ReviewDetailAndWaterFallActivityV2.this).getmReviewPhotoDetailData();
                    if ((null != mReviewPhotoDetailData) && (mReviewPhotoDetailData.reviewId > 0)) {
                        setHasTopOrder(ReviewDetailAndWaterFallActivityV2.this, true);
                        // Asks for the opposite of the current top_order; the local flag flips
                        // only after a true response in onSuccess.
                        new ReviewPostTopOrderRequest(ReviewDetailAndWaterFallActivityV2.this).get(String.valueOf(mReviewPhotoDetailData.reviewId), !mReviewPhotoDetailData.top_order);
                        getDialog(false).dismiss();
                    }
                    break;
                case R.id.tv_dialog_review_report:
                    mReviewPhotoDetailData = getReviewDetailFragment(ReviewDetailAndWaterFallActivityV2.this).getmReviewPhotoDetailData();
                    if ((null != mReviewPhotoDetailData) && (mReviewPhotoDetailData.reviewId > 0)) {
                        intent = new Intent(ReviewDetailAndWaterFallActivityV2.this, ReportViolationsActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("object_id", String.valueOf(mReviewPhotoDetailData.reviewId));
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        getDialog(false).dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Creates one dialog on first use and reuses it, so its listeners are attached only once. Each
     * call rewrites the top label; callers that only dismiss pass false, which also sets the label
     * to the un-top text.
     */
    public Dialog getDialog(boolean isTop) {
        if (null == mDialog) {
            mDialog = new Dialog(this, R.style.style_dialog_registerforcoupon);
            mDialog.setContentView(R.layout.layout_dialog_review_top_report);
            TextView mTopText = (TextView) mDialog.findViewById(R.id.tv_dialog_review_top);
            mTopText.setOnClickListener(mOnclickListener);
            mDialog.findViewById(R.id.tv_dialog_review_report).setOnClickListener(mOnclickListener);
            mDialog.setCanceledOnTouchOutside(true);
        }
        TextView mTopText = (TextView) mDialog.findViewById(R.id.tv_dialog_review_top);
        if (isTop) {
            mTopText.setText(getString(R.string.reviews_top));
        } else {
            mTopText.setText(getString(R.string.reviews_un_top));
        }
        return mDialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (RESULT_FOR_REPLY == requestCode) {
                // A reply result without data is ignored. Otherwise the int reply extra and the
                // parcelable replies list go to the fragment's refreshReplies.
                if (null == data) {
                    return;
                }
                final int reviewId = data.getIntExtra("reply", 0);
                final ArrayList replies = data.getParcelableArrayListExtra("replies");
                mReviewDetailFragment.refreshReplies(reviewId, replies);
            } else if (RESULT_FOR_LOGIN_TO_REPLY == requestCode) {
                mReviewDetailFragment.submitReply();
            } else if (RESULT_FOR_LOGIN_TO_COMMENT_REPLY == requestCode) {
                mReviewDetailFragment.submitCommentReply();
            } else if (RESULT_FOR_LOGIN_TO_LIKE_REPLY == requestCode) {
                mReviewDetailFragment.submitLikeReply();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.review_detail_activity_v2);

        // Read before setFragment runs, because setFragment puts this index into the fragment's
        // arguments.
        mReviewIndex = getIntent().getIntExtra("product_review_index", 0);
        activityRootView = findViewById(R.id.root_layout);
        mTitleRl = (RelativeLayout) findViewById(R.id.product_review_detail_title);
        mTitleText = (TextView) findViewById(R.id.title_text);
        findViewById(R.id.baby_detail_report).setOnClickListener(mOnclickListener);
        findViewById(R.id.back).setOnClickListener(mOnclickListener);
        WindowManager wm = getWindowManager();

        Display display = wm.getDefaultDisplay();

        screenHeight = display.getHeight();

        keyHeight = screenHeight / 3;

        setFragment(getIntent());
    }

    public void setTitleToPost() {
        if (null == mTitleText) {
            return;
        }
        mTitleText.setText(getResources().getString(R.string.Post));
    }

    @Override
    public void onDestroy() {
        // The event is posted after super.onDestroy, and only if a top-order request was sent
        // during this activity's life.
        mOnclickListener = null;
        super.onDestroy();
        if (mHasTopOrder) {
            EventBus.getDefault().post(new BusEvent("busevent_msg_refresh_community"));
        }
    }

    @Override
    public void onFailure(final RequestType requestType, Object obj) {
        super.onFailure(requestType, obj);
        switch (requestType) {
            case TYPE_REVIEW_POST_TOP_ORDER:
                ReviewAllPhotosItemData reviewPhotoDetailData = getReviewDetailFragment(ReviewDetailAndWaterFallActivityV2.this).getmReviewPhotoDetailData();
                if ((null != reviewPhotoDetailData) && (reviewPhotoDetailData.reviewId > 0)) {
                    // The message follows the unchanged top_order: a topped review whose un-top
                    // request failed shows "Un-Top failed!".
                    ToastUtil.showMessage(ReviewDetailAndWaterFallActivityV2.this, reviewPhotoDetailData.top_order ? "Un-Top failed!" : "Top failed!");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                               int oldRight, int oldBottom) {
        // Registered on the root view in onResume; every layout change asks the fragment to
        // refresh its edit text.
        mReviewDetailFragment.refreshEditText();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setFragment(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != activityRootView) {
            activityRootView.addOnLayoutChangeListener(this);
        }

        // Logs a visit to the detail page, using the review id taken from the latest intent.
        JupiterLogUtil.getInstance().sendMsgJupiterLog("reviews/detail/%s", mReviewId, "", "");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSuccess(RequestType requestType, Object obj) {
        super.onSuccess(requestType, obj);
        switch (requestType) {
            case TYPE_REVIEW_POST_TOP_ORDER:
                if (obj instanceof Boolean) {
                    // Only a Boolean true counts as success: the local top_order flips and the
                    // toast reports the new state, while false or any other object changes
                    // nothing.
                    if ((boolean) obj) {
                        ReviewAllPhotosItemData reviewPhotoDetailData = getReviewDetailFragment(ReviewDetailAndWaterFallActivityV2.this).getmReviewPhotoDetailData();
                        if ((null != reviewPhotoDetailData) && (reviewPhotoDetailData.reviewId > 0)) {
                            reviewPhotoDetailData.top_order = !reviewPhotoDetailData.top_order;
                            ToastUtil.showMessage(ReviewDetailAndWaterFallActivityV2.this, reviewPhotoDetailData.top_order ? "Top successfully!" : "Un-Top successfully!");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
