/*
 * Lists the user's reviews or posts in a paged list, chosen by the "type" intent extra, and lets
 * each row be liked, edited, deleted or shared. Pages are requested through loadUserReview, and
 * the results come back through onSuccess and onFailure, switched on RequestType; page one
 * replaces mDataList and later pages append to it, which the adapter renders by reference. Each
 * like request is recorded as a list position in likeList, and each like response consumes the
 * oldest one. Page one is reloaded by the refresh callback, by a finished edit screen, by a
 * successful delete and by an EventBus message, while local broadcasts patch reply and like counts
 * through the adapter.
 */
package com.zalleren.android.business.review;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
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
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.ReviewTotalItem;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.review.ReviewLikeRequest;
import com.zalleren.android.request.review.ReviewPhotoApproveRequest;
import com.zalleren.android.request.review.UserReviewWithTotalGetRequest;
import com.zalleren.android.request.review.UserReviewsDeleteRequest;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.adapter.MyReviewsPostsAdapterV2;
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
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReviewsPostsActivityV2 extends SwipeBackBaseActivity implements
        MyIOSListView.IOSListViewListener, LoadingInfoView.RefreshListener {
    /**
     * Created on the first non-empty page in onSuccess and null until then, so most code that
     * touches it checks for null first.
     */
    private MyReviewsPostsAdapterV2 mReviewsPostsAdapter;
    /**
     * Backing list, handed to the adapter by reference; page one clears it and later pages append
     * to it, so row positions index straight into it.
     */
    private final ArrayList<UserReview> mDataList = new ArrayList<UserReview>();
    /**
     * Positions of like requests still waiting for a response, oldest first. Every like success,
     * and every like failure while entries remain, removes the head, so pairing depends on
     * responses arriving in the order the requests were sent.
     */
    private final ArrayList<Integer> likeList = new ArrayList<Integer>();
    private MyIOSListView mListView;
    /**
     * One-based page counter; onLoadMore increments it before requesting and onFailure rolls it
     * back if that load-more fails.
     */
    private int mPageNo = 1;
    private RelativeLayout mNoReviewsLayout;
    private LoadingInfoView mLoadingInfoView;
    /**
     * True when the last request asked for a page other than one; onFailure reads it to decide
     * whether to undo the page increment.
     */
    private boolean mIsLoadMore;
    private UserReview mUserReview;
    private View mBottomView;

    private final static int PAGE_SIZE = 8;
    private final boolean mWriteNewReview = true;
    private String mType;
    /**
     * 0 for reviews and 1 for posts; it also stays 0 when the type extra is missing or
     * unrecognised. Only the share branch reads it, to choose tracking labels and share source
     * names.
     */
    private int mEditType = 0;

    /**
     * Integer.MAX_VALUE means the total is unknown. It is taken once, from the first page-one
     * response with a positive total, and is never reset afterwards, not even on refresh.
     */
    private int total = Integer.MAX_VALUE;
    private TextView mNoReview;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 60001: returning from editing a review
        if (resultCode == RESULT_OK && requestCode == 60001) {
            // Reloads from page one so the edited content replaces the stale row.
            onRefresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reviews_posts_v2);

        // The light status bar flag is only available from API 23, so the white bar with dark
        // icons is applied there alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        TextView title = (TextView) findViewById(R.id.title);
        mNoReview = (TextView) findViewById(R.id.noReviewsText);
        String mRight = "Your " + resources.getString(R.string.community_reviews) + " list is empty";
        mNoReview.setText(mRight);
        Intent intent = getIntent();
        if (intent != null) {
            mType = intent.getStringExtra("type");
        }
        // When the intent or extra is missing, mType stays null: the title is left unchanged,
        // mEditType stays 0, and null is passed as the list type to every page request.
        if (mType != null) {
            if ("type_reviews".equals(mType)) {
                title.setText(R.string.My_Reviews);
                mNoReview.setText(mRight);
                mEditType = 0;
            } else if ("type_posts".equals(mType)) {
                title.setText(R.string.MyPosts);
                mNoReview.setText(mRight);
                mEditType = 1;

            }
        }

        findViewById(R.id.back).setOnClickListener(finishPushRightListener);
        findViewById(R.id.buycar).setVisibility(View.INVISIBLE);

        mListView = (MyIOSListView) findViewById(R.id.review_list);
        mListView.setIOSListViewListener(this);
        mListView.setHeaderVisibility(false);

        mBottomView = findViewById(R.id.bottom_view);

        mNoReviewsLayout = (RelativeLayout) findViewById(R.id.noReviews);
        mLoadingInfoView = (LoadingInfoView) findViewById(R.id.review_loading);
        mLoadingInfoView.setRefreshListener(this);
        // The loading view covers the list until the first response either hides it or, on failure
        // with no rows, shows its error state.
        mLoadingInfoView.showLoading();
        // Other screens send these local broadcasts so reply and like counts can be patched
        // without a reload; mReceiver handles both actions.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_REFRESH_REPLY");
        filter.addAction("ACTION_REFRESH_LIKE");
        BoxApplication.getLocalBroadcastManager().registerReceiver(mReceiver, filter);

        loadUserReview(1);
        // Paired with the unregister call in onDestroy; onMessageEvent receives the posted
        // BusEvent objects.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (likeList != null) {
            likeList.clear();
        }
        // Removes the local broadcast receiver registered in onCreate, together with the EventBus
        // registration below.
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFailure(RequestType type, Object errorObject) {
        switch (type) {
            // A failed delete only shows a toast; the list is left as it was.
            case TYPE_REVIEW_USER_DELETE_REVIEWS:
                ToastUtil.showMessage(ReviewsPostsActivityV2.this,
                        getString(R.string.errormsg));
                break;
            // For a failed load-more, the page is rolled back, so the next onLoadMore asks for the
            // same page again. For example, a failed request for page 3 leaves mPageNo at 2, and
            // the next load-more asks for 3. The full-screen error appears only when no rows are
            // loaded, so rows already shown stay visible.
            case TYPE_REVIEW_USER_REVIEWS:
                hideProgressBar();
                mListView.stopLoadMore();
                if (mIsLoadMore)
                    mPageNo--;
                if (mDataList != null && mDataList.size() == 0) {
                    mLoadingInfoView.showError(true);
                }
                break;
            case TYPE_ITEM_REVIEW_LIKE:
                // Any like failure drops the oldest pending position. A non-String error does this
                // silently, while a String error also reads that position to pick a toast.
                if (!(errorObject instanceof String) && likeList.size() > 0) {
                    likeList.remove(0);
                }
                if (errorObject != null && errorObject instanceof String
                        && likeList != null && likeList.size() > 0) {
                    int index = likeList.get(0);
                    likeList.remove(0);
                    // The "already liked" message is shown only when a network type is reported
                    // and the row is currently marked liked; every other String failure gets the
                    // network message.
                    if (AppUtil.getNetWorkType().equalsIgnoreCase("")) {
                        ToastUtil
                                .showMessage(
                                        ReviewsPostsActivityV2.this,
                                        getString(R.string.pleaseCheckYourNetworkConnection));
                    } else {
                        if (mDataList.get(index).isLike) {
                            ToastUtil
                                    .showMessage(
                                            ReviewsPostsActivityV2.this,
                                            getString(R.string.youLikedItAlready));
                        } else {
                            ToastUtil
                                    .showMessage(
                                            ReviewsPostsActivityV2.this,
                                            getString(R.string.pleaseCheckYourNetworkConnection));
                        }

                    }

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request is sent; onFailure undoes it if mIsLoadMore is set.
        mPageNo++;
        // Hides the full-screen loading/error view so it cannot cover rows that are already loaded
        // during paging.
        mLoadingInfoView.setVisibility(View.GONE);
        loadUserReview(mPageNo);
        // The page number is logged as a string filling the "review/list/%s" pattern.
        String s = new StringBuilder("").append(mPageNo).toString();
        JupiterLogUtil.getInstance().sendMsgJupiterLog("review/list/%s", s, "", "");

    }

    /**
     * No threadMode is given, so EventBus delivers on the posting thread, and the UI updates below
     * run on whatever thread posted the event.
     */
    @Subscribe
    public void onMessageEvent(BusEvent event) {
        if (event != null) {
            String eventStr = event.getEventContent();
            if (TextUtils.isEmpty(eventStr)) {
                return;
            }
            switch (eventStr) {
                // mReviewIndex selects the row; each map key is a photo index and each value is
                // its new approved state. Indices past the image array are skipped. For example,
                // {0:1, 5:0} on a review with three images only sets image 0 to 1.
                case "busevent_msg_reviewphoto_approve_changed":
                    ReviewPhotoApproveRequest.PhotoApproveResults photoApproveResults =
                            (ReviewPhotoApproveRequest.PhotoApproveResults) event.getData();
                    if (photoApproveResults != null) {
                        HashMap<Integer, Integer> approveResultMap =
                                photoApproveResults.mApproveResultMap;
                        if (approveResultMap != null && approveResultMap.size() > 0) {
                            if (mDataList != null && mReviewsPostsAdapter != null) {
                                for (Map.Entry<Integer, Integer> entry : approveResultMap
                                        .entrySet()) {
                                    int photoIndex = entry.getKey();
                                    int approve = entry.getValue();
                                    BabyReview.ReviewImg[] reviewImgs =
                                            mDataList.get(photoApproveResults.mReviewIndex).review_imgs;
                                    if (reviewImgs != null && photoIndex < reviewImgs.length) {
                                        reviewImgs[photoIndex].approved = approve;
                                    }
                                }
                                // The adapter is notified once, after every entry has been
                                // applied.
                                mReviewsPostsAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;
                case "busevent_msg_refresh_reviews":
                    onRefresh();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Drops pending like positions because they refer to the list about to be replaced; a
        // later like response then finds likeList empty and toggles no row.
        mPageNo = 1;
        likeList.clear();
        mListView.stopLoadMore();
        loadUserReview(mPageNo);
        // Both onSuccess and the failure path for list loads hide this progress bar again.
        showProgressBar();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so returning from the edit or share flow counts as another view.
        JupiterLogUtil.getInstance().sendMsgJupiterLog("review/list", "", "", "");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putParcelable("user_review", mUserReview);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSuccess(RequestType type, Object resultObject) {
        switch (type) {

            case TYPE_REVIEW_USER_REVIEWS:
                // Only a ReviewTotalItem payload updates the rows; any other payload skips
                // straight to the progress and pull-load handling below.
                if (resultObject instanceof ReviewTotalItem) {
                    mListView.stopLoadMore();
                    mLoadingInfoView.hide();
                    ReviewTotalItem reviewTotalItem = (ReviewTotalItem) resultObject;
                    // For page one, rows are cleared and the adapter is notified before appending,
                    // so the new page replaces the old one instead of stacking on top of it.
                    if (mPageNo == 1) {
                        // The total is captured once. For example, a first response with total 20
                        // sets it to 20, and a later refresh reporting 25 leaves it at 20.
                        if (total == Integer.MAX_VALUE) {
                            if (reviewTotalItem.total > 0) {
                                total = reviewTotalItem.total;
                            }
                        }

                        mDataList.clear();
                        if (mReviewsPostsAdapter != null) {
                            mReviewsPostsAdapter.notifyDataSetChanged();
                        }

                    }
                    // A non-empty page enables pull-to-load and an empty one disables it, but the
                    // total check below overrides this setting.
                    if (reviewTotalItem.list != null && reviewTotalItem.list.size() > 0) {
                        mDataList.addAll(reviewTotalItem.list);
                        mListView.setPullLoadEnable(true);
                    } else {
                        mListView.setPullLoadEnable(false);
                    }

                    if (mDataList == null
                            || mDataList.size() == 0) {
                        mLoadingInfoView.hide();
                        mListView.setVisibility(View.GONE);
                        mNoReviewsLayout.setVisibility(View.VISIBLE);
                    } else {
                        mListView.setVisibility(View.VISIBLE);
                        mNoReviewsLayout.setVisibility(View.GONE);
                        // The adapter gets mDataList and mActionsClickListener for the row
                        // buttons, and also serves as the item click listener.
                        if (mReviewsPostsAdapter == null) {
                            mReviewsPostsAdapter = new MyReviewsPostsAdapterV2(this,
                                    mDataList, mActionsClickListener);
                            mListView.setAdapter(mReviewsPostsAdapter);
                            mListView.setOnItemClickListener(mReviewsPostsAdapter);

                        }

                        mReviewsPostsAdapter.notifyDataSetChanged();
                    }
                }
                // This runs for every user-reviews success. Load-more stays enabled unless a total
                // is known and the rows reach it; for example, total 20 with 20 rows disables it.
                // If the total stays unknown, it is enabled even after an empty page.
                hideProgressBar();
                if (!(total != Integer.MAX_VALUE && mDataList.size() >= total)) {
                    mListView.setPullLoadEnable(true);
                } else {
                    mListView.setPullLoadEnable(false);
                    // A disabled, non-clickable no-more footer is built and passed to
                    // removeLoadMoreView once the known total is reached.
                    WaterfallNoMoreFooterView mNoMoreFooterView =
                            new WaterfallNoMoreFooterView(
                                    activity);
                    mNoMoreFooterView.setClickable(false);
                    mNoMoreFooterView.setEnabled(false);
                    mListView.removeLoadMoreView(mNoMoreFooterView);
                }
                break;
            case TYPE_ITEM_REVIEW_LIKE:
                // A positive Integer payload shows a points toast; for example, 5 becomes "+5 "
                // followed by the lowercased points string.
                if (resultObject instanceof Integer) {
                    int points = (Integer) resultObject;
                    if (points > 0) {
                        String msg = "+" + points + " " + activity.getString(R.string.points).toLowerCase();
                        LitbPointsToast.makeText(activity, msg, Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                // Toggles the oldest pending row and moves its count by one; for example, unliked
                // with 3 likes becomes liked with 4.
                if (likeList != null && likeList.size() > 0) {
                    int index = likeList.get(0);
                    mDataList.get(index).isLike = !mDataList.get(index).isLike;
                    if (mDataList.get(index).isLike) {
                        mDataList.get(index).review_like++;
                    } else {
                        mDataList.get(index).review_like--;
                    }
                    likeList.remove(0);

                    mReviewsPostsAdapter.notifyDataSetChanged();
                }

                break;
            case TYPE_REVIEW_USER_DELETE_REVIEWS:
                String response = (String) resultObject;
                // Only a case-insensitive "True" reloads the list; any other reply leaves it
                // unchanged and shows no message.
                if (response != null && response.equalsIgnoreCase("True")) {
                    onRefresh();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Row buttons carry their list position as an Integer view tag, and each branch checks it
     * against mDataList before use.
     */
    private final View.OnClickListener mActionsClickListener =
            new View.OnClickListener() {

                @Override
                public void onClick(View target) {
                    switch (target.getId()) {
                        case R.id.like_rl:
                            int selectPostion1 = (Integer) target.getTag();
                            if (mDataList != null
                                    && mDataList.size() > selectPostion1
                                    && mDataList.get(selectPostion1) != null) {
                                // Sends the opposite of the current like state. The row itself
                                // changes only in onSuccess, and its position is queued after the
                                // request is sent.
                                ReviewLikeRequest request = new ReviewLikeRequest(
                                        ReviewsPostsActivityV2.this);
                                UserReview reviewLike = mDataList.get(selectPostion1);
                                request.get(reviewLike.pid, reviewLike.reviewId,
                                        !reviewLike.isLike);
                                likeList.add(selectPostion1);
                            }
                            break;
                        case R.id.edit_text:
                            int selectPostion = (Integer) target.getTag();
                            if (selectPostion >= 0
                                    && mDataList != null
                                    && mDataList.size() > selectPostion) {
                                // This local shadows the field of the same name; the field is left
                                // untouched here.
                                UserReview mUserReview = mDataList.get(selectPostion);
                                if (mUserReview != null) {
                                    Intent intent = new Intent(ReviewsPostsActivityV2.this,
                                            WriteReviewActivityV2.class);
                                    // Falls back to product_image_url when productImgUrl is empty,
                                    // so the edit screen receives an image URL in either field.
                                    if (TextUtils.isEmpty(mUserReview.productImgUrl)) {
                                        mUserReview.productImgUrl = mUserReview.product_image_url;
                                    }
                                    intent.putExtra("user_review", mUserReview);
                                    BabyReview.ReviewImg reviewImg[] = mUserReview.review_imgs;
                                    if (reviewImg != null) {
                                        // image_count is sent only when the review has an image
                                        // array.
                                        intent.putExtra("image_count", reviewImg.length);
                                    }
                                    // Request code 60001 is the one onActivityResult checks before
                                    // reloading.
                                    startActivityForResult(intent, 60001);
                                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                }
                            }
                            break;

                        case R.id.delete_text:
                            int selectPostion3 = (Integer) target.getTag();
                            if (selectPostion3 >= 0

                                    && mDataList != null
                                    && mDataList.size() > selectPostion3) {
                                final UserReview userReview = mDataList.get(selectPostion3);
                                if (userReview != null && userReview.reviewId != null) {
                                    // Deletion runs only from the positive button; its result
                                    // arrives in onSuccess or onFailure under
                                    // TYPE_REVIEW_USER_DELETE_REVIEWS.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(ReviewsPostsActivityV2.this);
                                    builder.setDialogMessage(getString(R.string.delete_confirm));
                                    builder.setPositiveBut(getString(R.string.Delete), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            deleteReviewById(userReview.reviewId);
                                        }
                                    });
                                    builder.setNegativeBut(getString(R.string.Cancel), null);
                                    builder.create().show();
                                }
                            }
                            break;
                        case R.id.share_rl:
                            int selectPostion2 = (Integer) target.getTag();
                            if (selectPostion2 >= 0
                                    && mDataList != null
                                    && mDataList.size() > selectPostion2) {
                                final UserReview shareData = mDataList.get(selectPostion2);
                                if (shareData != null && shareData.shareUrl != null) {

                                    // The popup uses the activity's title and a fixed description
                                    // string, along with the row's shareUrl and shareType.
                                    String mRight = getString(R.string.review_share_description_1);
                                    String title = getTitle().toString();
                                    String category;
                                    String actionLabel;
                                    String action;
                                    String shareFrom;
                                    String shareList;
                                    // mEditType selects the tracking labels and the shareFrom and
                                    // shareList values handed to the share popup.
                                    if (mEditType == 0) {
                                        category = "my review";
                                        action = "share";
                                        actionLabel = "share review";
                                        shareFrom = "review";
                                        shareList = "my_review_list";
                                        Track.getSingleton().GAEventTrack(40, category,
                                                action, actionLabel, "my review列表分享review按钮点击", null);

                                    } else {
                                        category = "my post";
                                        action = "share";
                                        actionLabel = "share post";
                                        shareFrom = "post";
                                        shareList = "my_post_list";
                                        Track.getSingleton()
                                                .GAEventTrack(40, category, action,
                                                        actionLabel, "my post列表分享post按钮点击", null);
                                    }
                                    String shareId = shareData.reviewId;
                                    JupiterLogUtil.getInstance().sendMsgJupiterLog("share/%s", shareId, "", "");
                                    LitbSharePopupWindow sharePopupWindow = new LitbSharePopupWindow(
                                            ReviewsPostsActivityV2.this, title, mRight, shareData.shareUrl, null,
                                            shareData.shareType, shareFrom, shareList);
                                    // point type depends on whether it is a review with images, without images, or a post
                                    if (shareData.reviewType == 0) {
                                        if (shareData.review_imgs != null && shareData.review_imgs.length > 0) {
                                            sharePopupWindow.setPointTypeAndId(106,
                                                    String.valueOf(shareData.reviewId));
                                        } else {
                                            sharePopupWindow.setPointTypeAndId(107,
                                                    String.valueOf(shareData.reviewId));
                                        }
                                    } else {
                                        sharePopupWindow.setPointTypeAndId(105, String.valueOf(shareData.reviewId));
                                    }
                                    // Anchored to the bottom view, centered horizontally at the
                                    // screen's bottom edge.
                                    sharePopupWindow.showAtLocation(mBottomView,
                                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                }
                            }
                            break;
                        default:
                            break;
                    }

                }
            };

    /**
     * Both actions look a row up by review id through the adapter; broadcasts that arrive before
     * the adapter exists are ignored.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals("ACTION_REFRESH_REPLY")) {
                int reply = intent.getIntExtra("reply", 0);
                // The id is read as an int extra first; -1 means it is absent, and then the String
                // extra must hold a decimal integer for Integer.parseInt.
                int reviewId = intent.getIntExtra("reviewId", -1
                );
                if (reviewId == -1) {
                    reviewId = Integer.parseInt(intent.getStringExtra("reviewId"));
                }
                if (mReviewsPostsAdapter != null) {
                    mReviewsPostsAdapter.updateReply(reviewId, reply);
                }

            } else if (action.equals("ACTION_REFRESH_LIKE")) {
                int reply = intent.getIntExtra("reply", 0);
                int reviewId = intent.getIntExtra("reviewId", -1);
                if (reviewId == -1) {
                    reviewId = Integer.parseInt(intent.getStringExtra("reviewId"));
                }
                // The like count and state are passed along with the reply count, so the adapter
                // can update all three for the matching review.
                int like = intent.getIntExtra("like", 0);
                boolean isLike = intent.getBooleanExtra("isLike", false);
                if (mReviewsPostsAdapter != null) {
                    mReviewsPostsAdapter.updateReplyLike(reviewId, reply, like,
                            isLike);
                }
            }
        }
    };

    /**
     * Any page other than one counts as a load-more. A new request object is built for every call,
     * and mType is passed through as the list selector.
     */
    private void loadUserReview(int pageNo) {
        mIsLoadMore = pageNo == 1 ? false : true;
        UserReviewWithTotalGetRequest mRequest = new UserReviewWithTotalGetRequest(this);
        mRequest.get(pageNo, mType);
    }

    /**
     * Called only from the confirmation dialog's positive button; success triggers a reload from
     * page one.
     */
    private void deleteReviewById(String reviewId) {
        UserReviewsDeleteRequest mRequest = new UserReviewsDeleteRequest(this);
        mRequest.get(reviewId);
    }

}
