/*
 * Hosts a review-detail fragment inside a swipe-back screen, handing it the product and review ids
 * from the launching intent and relaying back navigation, reporting, pinning ("top") and
 * login-return results between the screen and that fragment. Back returns the fragment's current
 * reply count, like count and like state to the caller. When the stored reviewer_admin flag is
 * set, the report button opens one cached dialog offering top/un-top or report. Choosing top sends
 * a request, and its success or failure callback here toggles the fragment's top_order flag and
 * shows a toast. Root-view layout changes are forwarded to the fragment, and after any top request
 * a refresh event is posted on the event bus when the screen is destroyed.
 */
package com.zalleren.android.business.review;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.zalleren.android.ui.fragment.ReviewDetailWithWaterFallFragment;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ReviewDetailAndWaterFallActivity extends SwipeBackBaseActivity implements View.OnLayoutChangeListener {
    public static final String PID = "product_id";
    public static final String REVIEW_ID = "review_id";

    /**
     * Request codes checked in onActivityResult: each picks which fragment method runs once a
     * result comes back with RESULT_OK.
     */
    public static final int RESULT_FOR_REPLY = 9527;
    public static final int RESULT_FOR_LOGIN_TO_REPLY = 9528;
    public static final int RESULT_FOR_LOGIN_TO_COMMENT_REPLY = 9529;
    public static final int RESULT_FOR_LOGIN_TO_LIKE_REPLY = 9530;

    public View activityRootView;
    public RelativeLayout mTitleRl;
    public TextView mTitleText;

    public ReviewDetailWithWaterFallFragment mReviewDetailFragment;
    public String mReviewId;

    /**
     * Filled in onCreate from the default display; keyHeight is a third of the height, so a
     * 1920-pixel display gives 640.
     */
    public int screenHeight = 0;
    public int keyHeight = 0;

    /**
     * Created lazily by getDialog and reused for every later show and dismiss of the top/report
     * dialog.
     */
    public Dialog mDialog;
    /**
     * Set once a top request has been sent, so onDestroy knows to post the community refresh
     * event.
     */
    public boolean mHasTopOrder = false;

    public View.OnClickListener mOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    // Back only finishes once the fragment has detail data; while it is null,
                    // tapping back leaves the screen open.
                    ReviewAllPhotosItemData mDetailData = mReviewDetailFragment.getmReviewPhotoDetailData();
                    if(mDetailData != null){
                        Intent intent = new Intent();
                        intent.putExtra("reply",mDetailData.reply);
                        intent.putExtra("reviewId",mDetailData.reviewId);
                        intent.putExtra("like",mDetailData.like);
                        intent.putExtra("isLike",mDetailData.isLike);
                        // The extras let the caller update its own copy of this review's reply and
                        // like counts.
                        setResult(RESULT_OK, intent);

                        finish();
                        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    }
                    break;
                case R.id.baby_detail_report:
                    ReviewAllPhotosItemData mDetailData01 = mReviewDetailFragment.getmReviewPhotoDetailData();
                    if (mDetailData01 != null && mDetailData01.reviewId > 0) {
                        // When jumpLogin returns true, the click stops here without reporting or
                        // showing the dialog.
                        if (AppUtil.jumpLogin(ReviewDetailAndWaterFallActivity.this, "fromReport")) {
                            return;
                        }
                        // Review admins get a top/report choice instead of the report screen
                        if (FileUtil.loadBoolean("reviewer_admin", false)){
                            // Passing the negation of top_order makes the label read "top" for an
                            // unpinned review and "un-top" for a pinned one.
                            getTopReportDialog(ReviewDetailAndWaterFallActivity.this,!mDetailData01.top_order).show();
                        }else {
                            Intent intent = new Intent(ReviewDetailAndWaterFallActivity.this, ReportViolationsActivity.class);
                            intent.putExtra("type", 2);
                            intent.putExtra("object_id", String.valueOf(mDetailData01.reviewId));
                            startActivity(intent);
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                    }
                    break;

                case R.id.tv_dialog_review_report:
                    ReviewAllPhotosItemData mDetailData02 = mReviewDetailFragment.getmReviewPhotoDetailData();
                    if (mDetailData02 != null && mDetailData02.reviewId > 0) {
                        Intent mIntentTop = new Intent(ReviewDetailAndWaterFallActivity.this, ReportViolationsActivity.class);
                        mIntentTop.putExtra("type", 2);
                        mIntentTop.putExtra("object_id", String.valueOf(mDetailData02.reviewId));
                        startActivity(mIntentTop);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        // The false argument only relabels the same cached dialog before it is
                        // dismissed; the next show sets the label again.
                        getTopReportDialog(ReviewDetailAndWaterFallActivity.this, false).dismiss();
                    }
                    break;

                case R.id.tv_dialog_review_top:
                    ReviewAllPhotosItemData mDetailData03 = mReviewDetailFragment.getmReviewPhotoDetailData();
                    if (mDetailData03 != null && mDetailData03.reviewId > 0) {
                        // Set before the request is sent, so the refresh event in onDestroy is
                        // posted even if the request later fails.
                        mHasTopOrder = true;
                        // Asks for the opposite of the current state; the local top_order only
                        // changes when onSuccess reports true.
                        new ReviewPostTopOrderRequest(ReviewDetailAndWaterFallActivity.this).get(String.valueOf(mDetailData03.reviewId), !mDetailData03.top_order);
                        getTopReportDialog(ReviewDetailAndWaterFallActivity.this, false).dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds the dialog and wires both its options to mOnclickListener on the first call only;
     * every call then relabels the top option, with true giving reviews_top and false giving
     * reviews_un_top.
     */
    private Dialog getDialog(boolean isTop) {
        if (null == mDialog) {
            mDialog = new Dialog(this, R.style.style_dialog_registerforcoupon);
            mDialog.setContentView(R.layout.layout_dialog_review_top_report);

            TextView mTopTv = (TextView) mDialog.findViewById(R.id.tv_dialog_review_top);
            mTopTv.setOnClickListener(mOnclickListener);
            View mReportTv = mDialog.findViewById(R.id.tv_dialog_review_report);
            mReportTv.setOnClickListener(mOnclickListener);
            mDialog.setCanceledOnTouchOutside(true);
        }
        TextView tv = (TextView) mDialog.findViewById(R.id.tv_dialog_review_top);
        if (isTop) {
            tv.setText(getString(R.string.reviews_top));
        } else {
            tv.setText(getString(R.string.reviews_un_top));
        }

        return mDialog;
    }

    /**
     * Static entry point that returns the activity's single cached dialog, relabelled for isTop.
     */
    public static Dialog getTopReportDialog(ReviewDetailAndWaterFallActivity activity, boolean isTop) {
        return activity.getDialog(isTop);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.review_detail_activity);

        activityRootView = findViewById(R.id.root_layout);
        mTitleRl = (RelativeLayout) findViewById(R.id.product_review_detail_title);
        mTitleText = (TextView) findViewById(R.id.title_text);

        findViewById(R.id.baby_detail_report).setOnClickListener(mOnclickListener);
        findViewById(R.id.back).setOnClickListener(mOnclickListener);

        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        keyHeight = screenHeight / 3;

        setFragment(getIntent());
    }

    /**
     * Builds a new fragment with the product and review ids as arguments and swaps it into the
     * container. It runs from onCreate and onNewIntent, so a new intent replaces the review being
     * shown.
     */
    private void setFragment(Intent intent) {
        mReviewDetailFragment = new ReviewDetailWithWaterFallFragment();
        Bundle args = new Bundle();
        args.putString(PID, intent.getStringExtra(PID));
        // Kept for the page-view log sent in onResume.
        mReviewId = intent.getStringExtra(REVIEW_ID);
        args.putString(REVIEW_ID, mReviewId);
        mReviewDetailFragment.setArguments(args);
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        mFragmentTransaction.replace(R.id.fragment_container, mReviewDetailFragment);
        // commitAllowingStateLoss does not throw if the activity's state has already been saved,
        // as can happen when onNewIntent arrives.
        mFragmentTransaction.commitAllowingStateLoss();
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
    public void onDestroy() {
        mOnclickListener = null;

        super.onDestroy();
        // Tells other screens to reload community content because a review's pin state may have
        // changed.
        if (mHasTopOrder) {
            BusEvent e = new BusEvent("busevent_msg_refresh_community");
            EventBus.getDefault().post(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (null != activityRootView) {
            // Registers this activity so onLayoutChange forwards the root view's layout callbacks
            // to the fragment.
            activityRootView.addOnLayoutChangeListener(this);
        }

        // Logs a page view on each resume, with mReviewId as the argument for the path pattern.
        JupiterLogUtil.getInstance().sendMsgJupiterLog("reviews/detail/%s", mReviewId, "", "");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setFragment(intent);
    }

    public void setTitleToPost() {
        // Guard for calls made before onCreate has found the title view.
        if (null == mTitleText) {
            return;
        }
        mTitleText.setText(getResources().getString(R.string.Post));
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Any result other than RESULT_OK, such as a cancel, is ignored for every request code.
        if (RESULT_OK != resultCode) {
            return;
        }
        if (RESULT_FOR_REPLY == requestCode) {
            // A reply result needs its intent; the reply count defaults to 0 when the extra is
            // absent.
            if (null == intent) {
                return;
            }
            int reply = intent.getIntExtra("reply", 0);
            ArrayList data = intent.getParcelableArrayListExtra("replies");
            mReviewDetailFragment.refreshReplies(reply, data);

        } else if (RESULT_FOR_LOGIN_TO_REPLY == requestCode) {
            mReviewDetailFragment.submitReply();

        } else if (RESULT_FOR_LOGIN_TO_COMMENT_REPLY == requestCode) {
            mReviewDetailFragment.submitCommentReply();

        } else if (RESULT_FOR_LOGIN_TO_LIKE_REPLY == requestCode) {
            mReviewDetailFragment.submitLikeReply();

        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                               int oldRight, int oldBottom) {
        // Every layout callback of the root view reaches the fragment, which refreshes its edit
        // text.
        mReviewDetailFragment.refreshEditText();
    }

    @Override
    public void onSuccess(RequestType type, Object result) {
        super.onSuccess(type, result);
        switch (type) {
            case TYPE_REVIEW_POST_TOP_ORDER:
                // Only a Boolean result is handled. true means the request succeeded, so the flag
                // is toggled; false leaves the flag alone and shows no toast.
                if (!(result instanceof Boolean)) {
                    return;
                }
                boolean isTop = (boolean) result;
                if (isTop) {
                    ReviewAllPhotosItemData mReviewAllPhotosItemData = mReviewDetailFragment.getmReviewPhotoDetailData();
                    if (null == mReviewAllPhotosItemData || mReviewAllPhotosItemData.reviewId <= 0) {
                        return;
                    }
                    // Example: top_order false becomes true here and the toast reads "Top
                    // successfully!"; a pinned review gives "Un-Top successfully!".
                    mReviewAllPhotosItemData.top_order = !mReviewAllPhotosItemData.top_order;
                    String strToast = mReviewAllPhotosItemData.top_order ? "Top successfully!" : "Un-Top successfully!";
                    ToastUtil.showMessage(ReviewDetailAndWaterFallActivity.this, strToast);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(RequestType type, Object result) {
        super.onFailure(type, result);
        switch (type) {
            case TYPE_REVIEW_POST_TOP_ORDER:
                ReviewAllPhotosItemData mReviewAllPhotosItemData = mReviewDetailFragment.getmReviewPhotoDetailData();
                if (null == mReviewAllPhotosItemData || mReviewAllPhotosItemData.reviewId <= 0) {
                    return;
                }
                // top_order is unchanged on failure, so a pinned review means the un-top attempt
                // failed, and an unpinned one means the top attempt failed.
                String strToast = mReviewAllPhotosItemData.top_order ? "Un-Top failed!" : "Top failed!";
                ToastUtil.showMessage(ReviewDetailAndWaterFallActivity.this, strToast);
                break;
            default:
                break;
        }
    }
}
