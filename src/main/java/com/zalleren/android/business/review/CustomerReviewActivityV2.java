/*
 * Shows a paged list of the reviews written by one customer, whose id and name come from the
 * launching intent, and lets the user like or share each review. Pages are fetched through
 * UserReviewsGetRequest, and results come back through onSuccess and onFailure, keyed by
 * RequestType. mPageNo and mIsLoadMore decide whether a result replaces or extends mDataList. Like
 * taps queue their row position in likeList, and the like callbacks pop it in arrival order. Local
 * broadcasts and EventBus messages patch counts or photo approval states in place, or trigger a
 * full reload; both are registered in onCreate and removed in onDestroy.
 */
package com.zalleren.android.business.review;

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
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.review.ReviewLikeRequest;
import com.zalleren.android.request.review.ReviewPhotoApproveRequest;
import com.zalleren.android.request.review.UserReviewsGetRequest;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.adapter.MyReviewsAdapterV2;
import com.zalleren.android.ui.fragment.LitbSharePopupWindow;
import com.zalleren.android.ui.view.LitbPointsToast;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomerReviewActivityV2 extends SwipeBackBaseActivity implements LoadingInfoView.RefreshListener,
        IOSListView.IOSListViewListener {
    private final String FIELDS = "item_id,currency,display_text,sale_price,item_icons,item_name,imageUrlDto";
    /**
     * The adapter is built on this same list instance, so rows are changed in place (clear,
     * addAll, remove) and each change is followed by notifyDataSetChanged rather than by assigning
     * a new list.
     */
    private final ArrayList<UserReview> mDataList = new ArrayList<>();
    /**
     * Patches a single row after a reply or like change made elsewhere, without reloading the
     * page.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("ACTION_REFRESH_REPLY")) {
                int commentCount = intent.getIntExtra("reply", 0);
                int reviewId = intent.getIntExtra("reviewId", -1);
                // A reviewId of -1 means no int extra was sent, so the id is read as a string
                // extra and parsed.
                if (reviewId == -1) {
                    String rid = intent.getStringExtra("reviewId");
                    reviewId = Integer.parseInt(rid);
                }
                if (mMyReviewsAdapter != null) {
                    mMyReviewsAdapter.updateReply(reviewId, commentCount);
                }
            } else if (action.equals("ACTION_REFRESH_LIKE")) {
                int likes = intent.getIntExtra("reply", 0);
                int reviewId = intent.getIntExtra("reviewId", -1);
                if (reviewId == -1) {
                    String rid = intent.getStringExtra("reviewId");
                    reviewId = Integer.parseInt(rid);
                }
                // The adapter position travels in the "like" extra, while the like count itself
                // travels in "reply".
                int adapterPosition = intent.getIntExtra("like", 0);
                boolean isLike = intent.getBooleanExtra("isLike", false);
                if (mMyReviewsAdapter != null) {
                    mMyReviewsAdapter.updateReplyLike(reviewId, likes, adapterPosition, isLike);
                }
            }
        }
    };
    private MyReviewsAdapterV2 mMyReviewsAdapter;
    private IOSListView mListView;
    /**
     * One-based page number. onLoadMore increments it before requesting, and onFailure decrements
     * it again so the next load-more asks for the same page.
     */
    private int mPageNo = 1;
    private RelativeLayout mNoReviewsLayout;
    private TextView mTranslateBtn;
    private TextView mTranslateTips;
    private final View.OnClickListener mTransalteOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            translateItems();
            updateTranslateHeader();
        }
    };
    private LoadingInfoView mLoadingInfoView;
    private String mCurLanguageText;
    public TextView titleView;
    private String mCustomerName = "";
    private int mCustomerId = 0;
    /**
     * Set by loadUserReview for the most recent request. It tells onSuccess whether to append or
     * replace, and tells onFailure whether to roll back mPageNo.
     */
    private boolean mIsLoadMore;
    /**
     * Starts true, and translateItems flips it before passing it to the adapter, so the first tap
     * passes false.
     */
    private boolean mAutoTranslated = true;
    private View mBottomView;
    /**
     * FIFO queue of row positions whose like requests are pending; each like callback consumes the
     * head entry.
     */
    private final ArrayList<Integer> likeList = new ArrayList<>();
    /**
     * The clicked view's tag must hold the row position as an Integer, since it is cast straight
     * to int.
     */
    private final View.OnClickListener mActionOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.like_rl:
                    int pos = (int) v.getTag();
                    if (mDataList != null && mDataList.size() > pos && mDataList.get(pos) != null) {
                        ReviewLikeRequest reviewLikeRequest = new ReviewLikeRequest(CustomerReviewActivityV2.this);
                        UserReview review = mDataList.get(pos);
                        // Sends the opposite of the current like state. The local isLike and
                        // review_like only change in onSuccess, once the server accepts.
                        reviewLikeRequest.get(review.pid, review.reviewId, !review.isLike);
                        // Queued after the request is sent; the matching onSuccess or onFailure
                        // pops this entry.
                        likeList.add(pos);
                    }
                    break;
                case R.id.share_rl: {
                    int reviewIndex = (int) v.getTag();
                    if (reviewIndex < 0 || mDataList == null || mDataList.size() <= reviewIndex) return;
                    UserReview review = mDataList.get(reviewIndex);
                    if (review == null || review.shareUrl == null) return;
                    String shareDescription = null;
                    // Types 1 to 4 map to their own description string; any other value falls back
                    // to description 1.
                    switch (review.shareType) {
                        case 1:
                            shareDescription = getString(R.string.review_share_description_1);
                            break;
                        case 2:
                            shareDescription = getString(R.string.review_share_description_2);
                            break;
                        case 3:
                            shareDescription = getString(R.string.review_share_description_3);
                            break;
                        case 4:
                            shareDescription = getString(R.string.review_share_description_4);
                            break;
                        default:
                            shareDescription = getString(R.string.review_share_description_1);
                            break;
                    }
                    String shareTitle = getTitle().toString();
                    JupiterLogUtil.getInstance().sendMsgJupiterLog("share/%s", review.reviewId, "", "");
                    LitbSharePopupWindow share = new LitbSharePopupWindow(CustomerReviewActivityV2.this, shareTitle,
                            shareDescription, review.shareUrl, null, review.shareType, "review",
                            "customer_review_list");
                    // Point type chosen by the review: reviewType 0 with at least one image gives
                    // 106, reviewType 0 without images gives 107, and any other reviewType gives
                    // 105.
                    if (review.reviewType == 0) {
                        if (review.review_imgs != null && review.review_imgs.length > 0) {
                            share.setPointTypeAndId(106, String.valueOf(review.reviewId));
                        } else {
                            share.setPointTypeAndId(107, String.valueOf(review.reviewId));
                        }
                    } else {
                        share.setPointTypeAndId(105, String.valueOf(review.reviewId));
                    }
                    // The popup is anchored to the bottom view and centred horizontally at the
                    // screen bottom.
                    share.showAtLocation(mBottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }

        }
    };

    /**
     * Page 1 counts as a fresh load, whose result replaces the list; any later page appends. For
     * example, onLoadMore moving mPageNo to 2 sets mIsLoadMore to true.
     */
    private void loadUserReview(int pageNo) {
        mIsLoadMore = pageNo == 1 ? false : true;
        UserReviewsGetRequest userReviewsGetRequest = new UserReviewsGetRequest(this);
        userReviewsGetRequest.get(mCustomerId, pageNo, "type_all");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_review_layout);

        // The title view is looked up with an id from com.facebook.R, so the layout must contain a
        // view carrying that id.
        titleView = findViewById(com.facebook.R.id.title);
        // user_name may be absent, in which case onSuccess fills the title from the first review's
        // customerName; customer_id defaults to 0.
        mCustomerName = getIntent().getStringExtra("user_name");
        mCustomerId = getIntent().getIntExtra("customer_id", 0);
        titleView.setText(mCustomerName);
        findViewById(R.id.back).setOnClickListener(finishPushRightListener);
        findViewById(R.id.buycar).setVisibility(View.INVISIBLE);
        mListView = findViewById(R.id.my_review_list);
        mListView.setIOSListViewListener(this);
        // Only load-more paging is offered; onSuccess turns it off once a short page arrives.
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(true);
        // Looks up the string resource "language_name_<saved language id>". When no such resource
        // exists or its text is empty, it falls back to the stored "pref_language_show" text.
        int langId = AppUtil.getStringResId("language_name_" + FileUtil.loadString("pref_language_id"));
        if (langId > 0) mCurLanguageText = getResources().getString(langId);
        if (TextUtils.isEmpty(mCurLanguageText)) {
            mCurLanguageText = FileUtil.loadString("pref_language_show");
        }

        mNoReviewsLayout = (RelativeLayout) findViewById(R.id.noReviews);
        mLoadingInfoView = (LoadingInfoView) findViewById(R.id.my_review_loading);
        mLoadingInfoView.setRefreshListener(this);
        mLoadingInfoView.showLoading();
        mMyReviewsAdapter = new MyReviewsAdapterV2(this, mDataList, mActionOnClickListener);
        mListView.setAdapter(mMyReviewsAdapter);
        mListView.setOnItemClickListener(mMyReviewsAdapter);
        mBottomView = findViewById(R.id.bottom_view);

        // The receiver only has branches for the reply and like actions.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_REFRESH_USER_REVIEW");
        intentFilter.addAction("ACTION_REFRESH_RATE");
        intentFilter.addAction("ACTION_REFRESH_REPLY");
        intentFilter.addAction("ACTION_REFRESH_LIKE");
        BoxApplication.getLocalBroadcastManager().registerReceiver(mReceiver, intentFilter);

        loadUserReview(mPageNo);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops positions of like requests still in flight, then unregisters both listeners.
        if (likeList != null) likeList.clear();
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFailure(RequestType type, Object data) {
        switch (type) {
            case TYPE_REVIEW_USER_REVIEWS:
                // Rolls the page back so a retry re-requests it. For example, mPageNo 3 fails and
                // becomes 2, and the next load-more asks for 3 again.
                if (mIsLoadMore) mPageNo--;
                mListView.stopLoadMore();
                mLoadingInfoView.hide();
                // The error view appears only when nothing is shown; a failed later page keeps the
                // rows already loaded.
                if (mDataList.size() == 0) {
                    mLoadingInfoView.showError(true);
                }
                break;
            case TYPE_BOUGHTTOGETHERS_RECENTLYVIEW_GET:
                mListView.stopLoadMore();
                mLoadingInfoView.hide();
                break;
            case TYPE_ITEM_REVIEW_LIKE:
                // A failure without a String payload just discards the head position. With a
                // String payload, the position is popped and a toast is chosen: no network type
                // gives the network message, a row already liked gives the "liked already"
                // message, and anything else gives the network message.
                if (!(data instanceof String) && likeList.size() > 0) likeList.remove(0);
                if (data != null && data instanceof String && likeList.size() > 0) {
                    int position = likeList.get(0);
                    likeList.remove(0);
                    if (AppUtil.getNetWorkType().equalsIgnoreCase("")) {
                        ToastUtil.showMessage(this, getString(R.string.pleaseCheckYourNetworkConnection));
                        return;
                    }
                    // isLike still holds the state from before the failed request, because only
                    // onSuccess flips it.
                    if (mDataList.get(position).isLike) {
                        ToastUtil.showMessage(this, getString(R.string.youLikedItAlready));
                    } else {
                        ToastUtil.showMessage(this, getString(R.string.pleaseCheckYourNetworkConnection));
                    }
                }
        }

    }

    @Override
    public void onLoadMore() {
        // Increments first, so the request and any later rollback in onFailure both refer to the
        // new page.
        mPageNo++;
        mListView.stopRefresh();
        loadUserReview(mPageNo);

    }

    // 消息订阅
    @Subscribe
    public void onMessageEvent(BusEvent event) {
        if (event == null) return;
        String msgStr = event.getEventContent();
        if (TextUtils.isEmpty(msgStr)) return;
        switch (msgStr) {
            case "busevent_msg_reviewphoto_approve_changed":
                // The event carries approval results for one review. mReviewIndex picks the row,
                // and each map entry pairs an image index with its new approved value.
                ReviewPhotoApproveRequest.PhotoApproveResults photoApproveResults = (ReviewPhotoApproveRequest.PhotoApproveResults) event
                        .getData();
                if (photoApproveResults == null) return;
                HashMap<Integer, Integer> approveResultMap = photoApproveResults.mApproveResultMap;
                if (approveResultMap == null || approveResultMap.size() <= 0 || mDataList == null
                        || mMyReviewsAdapter == null) return;
                for (Map.Entry<Integer, Integer> entry : approveResultMap.entrySet()) {
                    int imgpos = entry.getKey();
                    int approved = entry.getValue();
                    int reviewIndex = photoApproveResults.mReviewIndex;
                    // An out-of-range review index or image index skips that entry instead of
                    // throwing.
                    UserReview review = reviewIndex >= 0 && reviewIndex < mDataList.size() ? mDataList.get(reviewIndex) : null;
                    // the map key is an index into the review's images
                    if (review != null && review.review_imgs != null && imgpos >= 0 && imgpos < review.review_imgs.length)
                        review.review_imgs[imgpos].approved = approved;
                }
                // Notified once after all entries, rather than once per image.
                mMyReviewsAdapter.notifyDataSetChanged();
                break;
            case "busevent_msg_refresh_reviews": // 刷新列表
                // Reuses the pull-refresh path, which resets paging and reloads page 1.
                onRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {

            mCustomerName = intent.getStringExtra("user_name");
            mCustomerId = intent.getIntExtra("customer_id", 0);

            if (titleView != null) {
                titleView.setText(mCustomerName);
            }

            mPageNo = 1;
            mListView.setPullLoadEnable(true);
            loadUserReview(1);
            mLoadingInfoView.showLoading();
        }

    }

    @Override
    public void onRefresh() {
        // Clearing likeList means like responses still in flight find an empty queue, so they no
        // longer flip a row in a list that is about to be replaced.
        mPageNo = 1;
        likeList.clear();
        mListView.setSelection(0);
        mListView.setPullLoadEnable(true);
        mListView.stopLoadMore();
        loadUserReview(mPageNo);

    }

    @Override
    public void onSuccess(RequestType type, Object data) {
        switch (type) {
            case TYPE_REVIEW_USER_REVIEWS:
                mLoadingInfoView.hide();
                ArrayList<UserReview> userReviews = (ArrayList<UserReview>) data;
                // Page 1 replaces the list; later pages append to it.
                if (!mIsLoadMore) mDataList.clear();
                this.mDataList.addAll(userReviews);
                if (this.mDataList == null || this.mDataList.size() == 0) {
                    mListView.setVisibility(View.GONE);
                    mNoReviewsLayout.setVisibility(View.VISIBLE);
                } else {
                    mListView.setVisibility(View.VISIBLE);
                    mNoReviewsLayout.setVisibility(View.GONE);
                    // Without a name from the intent, the title comes from the first review's
                    // customerName, if it has one.
                    if (TextUtils.isEmpty(mCustomerName)) {
                        UserReview review = mDataList.get(0);
                        if (review != null && !TextUtils.isEmpty(review.customerName)) {
                            mCustomerName = review.customerName;
                            titleView.setText(mCustomerName);
                        }
                    }
                }
                mMyReviewsAdapter.notifyDataSetChanged();
                mListView.stopLoadMore();
                mListView.stopRefresh();
                // A page of fewer than 10 rows is treated as the last. For example, 7 rows
                // disables load-more, while exactly 10 on the final page leaves it on until the
                // next, shorter response.
                if (userReviews.size() < 10) mListView.setPullLoadEnable(false);
                break;

            case TYPE_BOUGHTTOGETHERS_RECENTLYVIEW_GET:
                mLoadingInfoView.hide();
                // Product data is matched to reviews by pid equal to item_id, filling detail text,
                // image and formatted price. Reviews left without detail text are then removed
                // from the list.
                NarrowSearchResult narrowSearchResult = (NarrowSearchResult) data;
                if (narrowSearchResult != null) {
                    ArrayList<ProductInfo> productInfos = narrowSearchResult.productItems;
                    if (productInfos != null) {
                        for (int i = 0; i < productInfos.size(); i++) {
                            for (int j = 0; j < mDataList.size(); j++) {
                                if (mDataList.get(j).pid.equals(productInfos.get(i).item_id)) {
                                    mDataList.get(j).productDetail = productInfos.get(i).display_text;
                                    mDataList.get(j).productImgUrl = productInfos.get(i).small_image_url;
                                    mDataList.get(j).productPrice = CountryExtKt.textSymbolLeftPrice(productInfos.get(i).sale_price, productInfos.get(i).currency);
                                }
                            }
                        }
                        // The index only advances when nothing was removed, because remove(i)
                        // shifts the next review into slot i.
                        for (int i = 0; i < mDataList.size(); ) {
                            if (TextUtils.isEmpty(mDataList.get(i).productDetail)) {
                                mDataList.remove(i);
                            } else
                                ++i;
                        }
                    }
                    mMyReviewsAdapter.notifyDataSetChanged();
                }
                break;

            case TYPE_ITEM_REVIEW_LIKE:
                // A positive Integer payload is the points award, shown as "+N points".
                if (data instanceof Integer && ((int) data) > 0) {
                    LitbPointsToast.makeText(activity, "+" + data + " " + activity.getString(R.string.points).toLowerCase(), Toast.LENGTH_SHORT).show();
                }
                // Flips the oldest pending row and moves its count by one. For example, isLike
                // false with review_like 4 becomes true with 5.
                if (likeList.size() > 0) {
                    int position = likeList.get(0);
                    mDataList.get(position).isLike = !mDataList.get(position).isLike;
                    if (mDataList.get(position).isLike) {
                        mDataList.get(position).review_like++;
                    } else {
                        mDataList.get(position).review_like--;
                    }
                    likeList.remove(0);
                    mMyReviewsAdapter.notifyDataSetChanged();
                }

                break;
        }
        mListView.stopLoadMore();
        mListView.stopRefresh();
    }

    private void translateItems() {
        if (mMyReviewsAdapter != null) {
            // Flips before passing, so the adapter always receives the new state.
            mAutoTranslated = !mAutoTranslated;
            mMyReviewsAdapter.translateAllItems(mAutoTranslated);
        }
    }

    /**
     * Only acts when both translate views are set. The header string is a format whose placeholder
     * takes the current language name, and the tips line is hidden when no language text is known.
     */
    private void updateTranslateHeader() {
        if (mTranslateBtn != null && mTranslateTips != null) {
            String header = "";
            if (mAutoTranslated) {
                mTranslateBtn.setText(getResources().getString(R.string.show_original));
                header = getResources().getString(R.string.translate_header_1);
            } else {
                mTranslateBtn.setText(getResources().getString(R.string.translate));
                header = getResources().getString(R.string.translate_header_2);
            }
            if (!TextUtils.isEmpty(mCurLanguageText)) {
                header = String.format(header, mCurLanguageText);
                mTranslateTips.setText(header);
                mTranslateTips.setVisibility(View.VISIBLE);
            } else {
                mTranslateTips.setVisibility(View.GONE);
            }
        }
    }
}
