/*
 * Shows the user's own reviews or posts in a paged list and lets them edit, delete, share and like
 * each entry. Page loads, deletes and likes are sent as requests whose results come back through
 * onSuccess and onFailure, keyed by RequestType. mPageNo and mIsLoadMore decide whether a result
 * replaces mDataList or extends it. Each like click queues a row position in likeList and a review
 * id in mLikeReviewIds, and each like response consumes the oldest pair. Local broadcasts and
 * EventBus events from other screens patch counts or photo approvals, or force a reload; both are
 * registered in onCreate and unregistered in onDestroy.
 */
package com.zalleren.android.business.review;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.ReviewTotalItem;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.review.ReviewLikeRequest;
import com.zalleren.android.request.review.ReviewPhotoApproveRequest;
import com.zalleren.android.request.review.UserReviewWithTotalGetRequest;
import com.zalleren.android.request.review.UserReviewsDeleteRequest;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.adapter.MyReviewsPostsAdapter;
import com.zalleren.android.ui.fragment.LitbSharePopupWindow;
import com.zalleren.android.ui.view.AlertDialog;
import com.zalleren.android.ui.view.LitbPointsToast;
import com.zalleren.android.ui.view.MyIOSListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.waterfall.WaterfallNoMoreFooterView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the loading view's retry listener and the list's load-more listener, and overrides
 * onSuccess and onFailure to receive finished requests by RequestType.
 */
public class ReviewsPostsActivity extends SwipeBackBaseActivity implements LoadingInfoView.RefreshListener, MyIOSListView.IOSListViewListener {
    public static final int REQUEST_WRITE_REVIEW = 1;
    /**
     * Broadcast actions handled by mReceiver; both carry a review id plus new counts for one row.
     */
    public static final String ACTION_REFRESH_REPLY = "ACTION_REFRESH_REPLY";
    public static final String ACTION_REFRESH_LIKE = "ACTION_REFRESH_LIKE";
    public static final int REQUEST_REPLY = 2;
    /**
     * Request code for the edit screen; a RESULT_OK reply with this code reloads the list from
     * page one.
     */
    public static final int REQUEST_FOR_EDIT_REVIEW = 60001;
    public static final int REQUEST_LOGIN_FOR_WRITE_REVIEW = 6003;

    public RelativeLayout mNoReviewsLayout;
    public TextView mNoReview;
    public MyIOSListView mListView;
    public View mBottomView;
    public ArrayList<UserReview> mDataList = new ArrayList<UserReview>();
    public MyReviewsPostsAdapter mReviewsPostsAdapter;
    public LoadingInfoView mLoadingInfoView;
    /**
     * Row positions of like requests still waiting for a response, oldest first; every like
     * response removes index 0 here and in mLikeReviewIds, so both lists must grow and shrink
     * together.
     */
    public ArrayList<Integer> likeList = new ArrayList<>();
    /**
     * Review id saved with each queued position, so a like result is applied only if that row
     * still holds the same review, for example after a refresh has replaced the list.
     */
    private ArrayList<String> mLikeReviewIds = new ArrayList<>();
    /**
     * One-based page number; onLoadMore increments it before requesting, and a failed load-more
     * decrements it so the same page is asked for again.
     */
    public int mPageNo = 1;
    public static final int PAGE_SIZE = 8;
    /**
     * True for any page above 1, set in loadUserReview and read when a page load fails.
     */
    public boolean mIsLoadMore;
    public boolean mWriteNewReview = true;
    /**
     * 0 for reviews and 1 for posts, taken from the intent type; it stays 0 when the type is
     * absent or TYPE_ALL, and only changes the share tracking labels.
     */
    public int mEditType = 0;
    /**
     * Parcelled into the saved state under "user_review".
     */
    public UserReview mUserReview;
    public String mType;
    public static final String TYPE_REVIEWS = "type_reviews";
    public static final String TYPE_POSTS = "type_posts";
    public static final String TYPE_ALL = "type_all";
    /**
     * Integer.MAX_VALUE means the total is unknown; it is set only while still unknown, from a
     * page-one result with a positive total, and is then compared with mDataList's size to stop
     * paging.
     */
    public int total = Integer.MAX_VALUE;

    public BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals(ACTION_REFRESH_REPLY)) {
                // The review id may arrive as an int or as a String extra; -1 means no int extra
                // was found, so the String form is parsed instead.
                int replyCount = intent.getIntExtra("reply", 0);
                int proId = intent.getIntExtra("reviewId", -1);
                if (proId == -1) {
                    proId = Integer.parseInt(intent.getStringExtra("reviewId"));
                }
                if (mReviewsPostsAdapter != null)
                    mReviewsPostsAdapter.updateReply(proId, replyCount);
            }

            if (action.equals(ACTION_REFRESH_LIKE)) {
                int replyCount = intent.getIntExtra("reply", 0);
                int proId = intent.getIntExtra("reviewId", -1);
                if (proId == -1) {
                    proId = Integer.parseInt(intent.getStringExtra("reviewId"));
                }
                // Like count and like flag are passed to the adapter together with the reply count
                // for the matching review.
                int isLikeCount = intent.getIntExtra("like", 0);
                boolean isLike = intent.getBooleanExtra("isLike", false);
                if (mReviewsPostsAdapter != null)
                    mReviewsPostsAdapter.updateReplyLike(proId, replyCount, isLikeCount, isLike);
            }
        }
    };

    public View.OnClickListener mActionsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each action view's tag holds its row position as an Integer, which indexes
            // mDataList.
            switch (view.getId()) {
                case R.id.edit_text: {

                    final int myPosition = (Integer) view.getTag();

                    // Out-of-range or negative positions return before any screen is opened.
                    if (myPosition < 0 || mDataList == null || mDataList.size() <= myPosition)
                        return;

                    final UserReview userReview = mDataList.get(myPosition);

                    if (userReview != null) {
                        Intent i = new Intent(ReviewsPostsActivity.this, WriteReviewActivityV2.class);

                        // The edit screen gets productImgUrl, so an empty value is filled from
                        // product_image_url before the review is passed on.
                        if (TextUtils.isEmpty(userReview.productImgUrl)) {
                            userReview.productImgUrl = userReview.product_image_url;
                        }
                        i.putExtra("user_review", userReview);

                        // image_count is sent only when the review has an image array.
                        if (userReview.review_imgs != null)
                            i.putExtra("image_count", userReview.review_imgs.length);

                        startActivityForResult(i, REQUEST_FOR_EDIT_REVIEW);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }

                    break;
                }

                case R.id.delete_text:
                    final int myPosition2 = (Integer) view.getTag();

                    if (myPosition2 < 0 || mDataList == null || mDataList.size() <= myPosition2)
                        return;

                    final UserReview userReview2 = mDataList.get(myPosition2);

                    // Deletion needs the review id; entries without one are ignored.
                    if (userReview2 == null || userReview2.reviewId == null)
                        return;

                    // Deletion runs only from the positive button; Cancel has no listener
                    // attached.
                    final AlertDialog.Builder dialog = new AlertDialog.Builder(ReviewsPostsActivity.this);
                    dialog.setDialogMessage(getString(R.string.delete_confirm));
                    dialog.setPositiveBut(getString(R.string.Delete), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            removeReview(ReviewsPostsActivity.this, userReview2.reviewId);

                        }
                    });
                    dialog.setNegativeBut(getString(R.string.Cancel), null);
                    dialog.create().show();
                    break;


                case R.id.share_rl:

                    final int sharePosition = (Integer) view.getTag();

                    if (sharePosition < 0 || mDataList == null || mDataList.size() <= sharePosition)
                        return;

                    final UserReview shareUserReview = mDataList.get(sharePosition);

                    if (shareUserReview == null || shareUserReview.shareUrl == null)
                        return;

                    String shareDescription = getString(R.string.review_share_description_1);
                    CharSequence title = getTitle();
                    String shareDataType;
                    String shareLocation;

                    // mEditType 0 labels the share as a review from the review list; any other
                    // value labels it as a post.
                    if (mEditType == 0) {

                        shareDataType = "review";
                        shareLocation = "my_review_list";

                        Track.getSingleton().GAEventTrack(40
                                , "my review", "share", "share review"
                                , "my review列表分享review按钮点击", null);

                    } else {
                        shareDataType = "post";
                        shareLocation = "my_post_list";
                        Track.getSingleton().GAEventTrack(40
                                , "my post", "share", "share post"
                                , "my post列表分享post按钮点击", null);
                    }

                    JupiterLogUtil.getInstance().sendMsgJupiterLog("share/%s", shareUserReview.reviewId, "", "");
                    final LitbSharePopupWindow popupWindow = new LitbSharePopupWindow(
                            ReviewsPostsActivity.this, title.toString(), shareDescription, shareUserReview.shareUrl,
                            null, shareUserReview.shareType, shareDataType, shareLocation);

                    // point types: 106 photo review, 107 text review, 105 post
                    if (shareUserReview.reviewType == 0) {
                        // Example: a reviewType 0 entry with two images gets 106, the same with a
                        // null or empty image array gets 107, and any other reviewType gets 105.
                        if (shareUserReview.review_imgs != null && shareUserReview.review_imgs.length > 0) {
                            popupWindow.setPointTypeAndId(106, String.valueOf(shareUserReview.reviewId));
                        } else {
                            popupWindow.setPointTypeAndId(107, String.valueOf(shareUserReview.reviewId));
                        }
                    } else {
                        popupWindow.setPointTypeAndId(105, String.valueOf(shareUserReview.reviewId));
                    }
                    // The popup is anchored to mBottomView at bottom centre.
                    popupWindow.showAtLocation(mBottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    break;

                case R.id.like_rl:
                    int position = (Integer) view.getTag();
                    if (mDataList != null && mDataList.size() > position && mDataList.get(position) != null) {
                        ReviewLikeRequest reviewLikeRequest = new ReviewLikeRequest(ReviewsPostsActivity.this);
                        UserReview userReview = mDataList.get(position);
                        // Sends the opposite of the current isLike; the row's local state changes
                        // only when the request succeeds.
                        reviewLikeRequest.get(userReview.pid, userReview.reviewId, !userReview.isLike);

                        // Queued position and id are paired by index and consumed first-in
                        // first-out by the like callbacks.
                        likeList.add(position);
                        mLikeReviewIds.add(userReview.reviewId);
                    }
                    break;
            }
        }
    };


    /**
     * Static entry point used by the delete dialog's button; it forwards to the instance method.
     */
    public static void removeReview(final ReviewsPostsActivity activity, final String reviewId) {
        activity.deleteReviewById(reviewId);
    }

    private void deleteReviewById(final String reviewId) {
        new UserReviewsDeleteRequest(this).get(reviewId);
    }

    private void loadUserReview(int pageNo) {
        // Page 1 is a fresh load that will replace the list; any other page appends.
        mIsLoadMore = pageNo == 1 ? false : true;
        new UserReviewWithTotalGetRequest(this).get(pageNo, mType);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the edit screen triggers a reload; other results are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_FOR_EDIT_REVIEW) {
            onRefresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_reviews_posts);

        // The title view is looked up through the com.facebook.R id.
        TextView title = (TextView) findViewById(com.facebook.R.id.title);
        mNoReview = (TextView) findViewById(R.id.noReviewsText);
        Intent intent = getIntent();
        if (intent != null) {
            mType = intent.getStringExtra("type");
        }
        // A null or unrecognised type keeps the layout's default title and prompt text.
        if (mType != null) {
            if (TYPE_REVIEWS.equals(mType)) {
                title.setText(R.string.My_Reviews);
                mNoReview.setText(R.string.noReviewPrompt);
                mEditType = 0;
            } else if (TYPE_POSTS.equals(mType)) {
                title.setText(R.string.MyPosts);
                mNoReview.setText(R.string.there_are_no_posts);
                mEditType = 1;
            }
        }

        this.findViewById(R.id.back).setOnClickListener(mBackClickListener);

        this.findViewById(R.id.buycar).setVisibility(View.INVISIBLE);
        mListView = (MyIOSListView) this.findViewById(R.id.review_list);
        mListView.setIOSListViewListener(this);
        mListView.setHeaderVisibility(false);
        mBottomView = findViewById(R.id.bottom_view);
        mNoReviewsLayout = (RelativeLayout) findViewById(R.id.noReviews);

        mLoadingInfoView = (LoadingInfoView) findViewById(R.id.review_loading);
        mLoadingInfoView.setRefreshListener(this);
        // The loading view stays up until the first page result hides it or shows an error.
        mLoadingInfoView.showLoading();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_REFRESH_REPLY);
        intentFilter.addAction(ACTION_REFRESH_LIKE);
        // Receives the reply and like refresh actions through the application's local broadcast
        // manager.
        BoxApplication.getLocalBroadcastManager().registerReceiver(mReceiver, intentFilter);

        loadUserReview(1);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending like positions are dropped with the screen.
        if (likeList != null) {
            likeList.clear();
        }
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onFailure(RequestType type, Object data) {

        switch (type) {
            case TYPE_ITEM_REVIEW_LIKE:
                // Failure data that isn't a String drops the oldest pending like without showing a
                // message.
                if (!(data instanceof String) && likeList.size() > 0) {
                    likeList.remove(0);
                    mLikeReviewIds.remove(0);
                }
                // With String data the oldest pending like is dropped and a toast is chosen: an
                // empty network type gives the network message, a row already liked gives the
                // already-liked message, and anything else the network message.
                if (data != null && data instanceof String) {
                    if (likeList.size() > 0) {
                        int position = likeList.get(0);
                        likeList.remove(0);
                        mLikeReviewIds.remove(0);


                        if (AppUtil.getNetWorkType().equalsIgnoreCase("")) {
                            ToastUtil.showMessage(this, getString(R.string.pleaseCheckYourNetworkConnection));
                        } else if (position < mDataList.size() && mDataList.get(position).isLike) {
                            ToastUtil.showMessage(this, getString(R.string.youLikedItAlready));
                        } else {
                            ToastUtil.showMessage(this, getString(R.string.pleaseCheckYourNetworkConnection));
                        }
                    }
                }
                break;

            case TYPE_REVIEW_USER_REVIEWS:
                hideProgressBar();
                mListView.stopLoadMore();
                // Rolls back the increment made in onLoadMore so the next attempt asks for the
                // same page.
                if (mIsLoadMore)
                    mPageNo--;
                // The error view is shown only when nothing is on screen; a failed extra page
                // keeps the rows already loaded.
                if (mDataList.size() == 0) {
                    mLoadingInfoView.showError(true);
                }
                break;
            case TYPE_REVIEW_USER_DELETE_REVIEWS:
                ToastUtil.showMessage(this, getString(R.string.errormsg));
                break;
        }
    }


    @Override
    public void onLoadMore() {
        mPageNo++;
        // The full-screen loading view is hidden while further pages load.
        mLoadingInfoView.setVisibility(View.GONE);
        loadUserReview(mPageNo);

        JupiterLogUtil.getInstance().sendMsgJupiterLog("review/list/%s", mPageNo + "", "", "");
    }


    /**
     * Handles EventBus messages identified by their content string; empty content is ignored.
     */
    @Subscribe(priority = 0)
    public void onMessageEvent(BusEvent BusEvent) {
        if (BusEvent != null) {

            String type = BusEvent.getEventContent();
            if (TextUtils.isEmpty(type)) {
                return;
            }
            switch (type) {
                case "busevent_msg_reviewphoto_approve_changed":
                    // The event data maps image index to approval value for the review at
                    // mReviewIndex.
                    ReviewPhotoApproveRequest.PhotoApproveResults results = (ReviewPhotoApproveRequest.PhotoApproveResults) BusEvent.getData();

                    if (results != null && results.mApproveResultMap != null && results.mApproveResultMap.size() > 0
                            && mDataList != null && mReviewsPostsAdapter != null) {
                        for (Map.Entry<Integer, Integer> approveResultEntry : results.mApproveResultMap.entrySet()) {
                            int key = approveResultEntry.getKey();
                            int value = approveResultEntry.getValue();
                            // Keys past the row's image array are skipped; with three images, keys
                            // 0 to 2 are applied and key 3 is ignored.
                            if (key < mDataList.get(results.mReviewIndex).review_imgs.length)
                                mDataList.get(results.mReviewIndex).review_imgs[key].approved = value;
                        }
                        mReviewsPostsAdapter.notifyDataSetChanged();
                    }

                    break;
                case "busevent_msg_refresh_reviews":
                    onRefresh();
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next result replace mDataList rather than extend it.
        mPageNo = 1;
        mListView.stopLoadMore();
        loadUserReview(mPageNo);
        showProgressBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        JupiterLogUtil.getInstance().sendMsgJupiterLog("review/list", "", "", "");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The current mUserReview is written before the superclass saves the rest of the state.
        if (outState != null) {
            outState.putParcelable("user_review", mUserReview);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSuccess(RequestType type, Object data) {
        switch (type) {
            case TYPE_REVIEW_USER_REVIEWS:
                if (data instanceof ReviewTotalItem) {
                    ReviewTotalItem reviewTotalItem = (ReviewTotalItem) data;

                    mListView.stopLoadMore();
                    mLoadingInfoView.hide();

                    // Page one clears the list and notifies at once so the adapter never shows
                    // rows from before the reload.
                    if (mPageNo == 1) {
                        if (total == Integer.MAX_VALUE && reviewTotalItem.total > 0)
                            total = reviewTotalItem.total;

                        mDataList.clear();
                        if (mReviewsPostsAdapter != null) {
                            mReviewsPostsAdapter.notifyDataSetChanged();
                        }
                    }

                    // An empty page turns off pull-to-load; the check against total below can turn
                    // it back on.
                    if (reviewTotalItem.list != null && reviewTotalItem.list.size() > 0) {
                        mDataList.addAll(reviewTotalItem.list);
                        mListView.setPullLoadEnable(true);
                    } else {
                        mListView.setPullLoadEnable(false);
                    }

                    // The adapter is created on the first non-empty result and wraps mDataList
                    // itself, so later addAll calls appear after notifyDataSetChanged.
                    if (mDataList != null && mDataList.size() != 0) {
                        mListView.setVisibility(View.VISIBLE);
                        mNoReviewsLayout.setVisibility(View.GONE);
                        if (mReviewsPostsAdapter == null) {
                            mReviewsPostsAdapter = new MyReviewsPostsAdapter(this, mDataList, mActionsClickListener);
                            mListView.setAdapter(mReviewsPostsAdapter);
                            mListView.setOnItemClickListener(mReviewsPostsAdapter);
                        }
                        mReviewsPostsAdapter.notifyDataSetChanged();
                    } else {
                        mLoadingInfoView.hide();
                        mListView.setVisibility(View.GONE);
                        mNoReviewsLayout.setVisibility(View.VISIBLE);
                    }
                }
                // The progress bar is hidden even when the data isn't a ReviewTotalItem.
                hideProgressBar();

                // Once the known total is reached, paging stops; with a total of 20, a list of 20
                // or more disables load-more, while an unknown total always leaves it enabled.
                if (total != Integer.MAX_VALUE && mDataList.size() >= total) {
                    mListView.setPullLoadEnable(false);
                    // A new WaterfallNoMoreFooterView, disabled and not clickable, is passed to
                    // removeLoadMoreView.
                    View view = new WaterfallNoMoreFooterView(mContext);
                    view.setClickable(false);
                    view.setEnabled(false);
                    mListView.removeLoadMoreView(view);
                } else {
                    mListView.setPullLoadEnable(true);
                }
                break;

            case TYPE_REVIEW_USER_DELETE_REVIEWS:
                // The delete response is a String; only a case-insensitive "True" reloads the
                // list, and any other value changes nothing.
                String deletedItem = (String) data;
                if (deletedItem != null && deletedItem.equalsIgnoreCase("True")) {
                    onRefresh();
                }
                break;
            case TYPE_ITEM_REVIEW_LIKE:
                // toast such as "+<n> points"
                if (data instanceof Integer) {
                    // Only a positive points value shows the points toast.
                    int points = (int) data;
                    if (points > 0) {
                        LitbPointsToast.makeText(mContext,
                                "+" + points + " " + mContext.getString(R.string.points).toLowerCase(),
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                }
                // The oldest pending like is applied only if its position is still in range and
                // holds the same review id; either way the pair is dequeued.
                if (likeList.size() > 0) {
                    int position = likeList.get(0);
                    if (position < mDataList.size() && TextUtils.equals(mDataList.get(position).reviewId, mLikeReviewIds.get(0))) {
                    // Example: a row with isLike false and review_like 4 becomes isLike true with
                    // review_like 5; a second toggle brings it back to false and 4.
                    mDataList.get(position).isLike = !(mDataList.get(position).isLike);
                    if (mDataList.get(position).isLike) {
                        mDataList.get(position).review_like++;

                    } else {
                        mDataList.get(position).review_like--;

                    }
                    }
                    likeList.remove(0);
                    mLikeReviewIds.remove(0);
                    mReviewsPostsAdapter.notifyDataSetChanged();
                }

                break;
        }

    }


}
