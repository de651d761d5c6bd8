/*
 * Shows a paged list of one customer's reviews, picked by the id and name in the launching intent,
 * and lets the user like, share and translate them. onCreate wires the list, adapter, broadcast
 * receiver and EventBus, then asks for page 1. onLoadMore, onRefresh and onNewIntent move mPageNo
 * through loadUserReview, and the replies land in onSuccess or onFailure, switched on RequestType.
 * mDataList is the same list instance the adapter draws, so changes to it are followed by
 * notifyDataSetChanged. Like taps queue their list positions in likeList, and each like response
 * consumes the oldest one.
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
import com.zalleren.android.ui.adapter.MyReviewsAdapter;
import com.zalleren.android.ui.fragment.LitbSharePopupWindow;
import com.zalleren.android.ui.view.LitbPointsToast;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * onRefresh and onLoadMore are the callbacks the list view and loading view invoke; onSuccess and
 * onFailure receive every request result issued with this activity as callback.
 */
public class CustomerReviewActivity extends SwipeBackBaseActivity implements LoadingInfoView.RefreshListener, IOSListView.IOSListViewListener {

    /**
     * Receivers match these exact strings, so senders must use these constants.
     */
    public static final String ACTION_REFRESH_REPLY = "ACTION_REFRESH_REPLY";
    public static final String ACTION_REFRESH_LIKE = "ACTION_REFRESH_LIKE";
    /**
     * Extra keys read by both onCreate and onNewIntent.
     */
    public static final String CUSTOMER_ID = "customer_id";
    public static final String CUSTOMER_NAME = "user_name";

    public TextView mTitle;
    public IOSListView mListView;
    public MyReviewsAdapter mMyReviewsAdapter;
    // customer id
    public int mCustomerId = 0;
    public View mBottomView;
    public LoadingInfoView mLoadingInfoView;
    public RelativeLayout mNoReviewsLayout;
    /**
     * True when the page being loaded is past page 1; onSuccess then appends instead of replacing,
     * and onFailure rolls mPageNo back.
     */
    public boolean mIsLoadMore;
    // 正在点赞的索引列表
    public ArrayList<Integer> likeList = new ArrayList<>();

    /**
     * A received page shorter than this is taken as the last one and turns pull-to-load off.
     */
    public final int PAGE_SIZE = 10;
    // 第几页
    public int mPageNo = 1;
    // customer data
    public ArrayList<UserReview> mDataList = new ArrayList<>();

    public final String FIELDS = "item_id,currency,display_text,sale_price,item_icons,item_name,imageUrlDto";

    public TextView mTranslateBtn;
    public TextView mTranslateTips;
    // 是否自动翻译
    public boolean mAutoTranslated = true;
    /**
     * Display name of the app language, filled into the translate header template; empty means the
     * tip line is hidden.
     */
    public String mCurLanguageText;

    /**
     * Patches reply and like counts of a single review in the adapter without reloading the page.
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ACTION_REFRESH_REPLY)) {
                int lastReplyNum = intent.getIntExtra("reply", 0);
                // The review id may arrive as an int extra or as a string extra; -1 marks the int
                // form as missing, so the string form is parsed instead.
                int reviewId = intent.getIntExtra("reviewId", -1);
                if (reviewId == -1) {
                    reviewId = Integer.parseInt(intent.getStringExtra("reviewId"));
                }
                if (mMyReviewsAdapter != null) {
                    mMyReviewsAdapter.updateReply(reviewId, lastReplyNum);
                }
            } else if (action.equals(ACTION_REFRESH_LIKE)) {
                int lastReplyNum = intent.getIntExtra("reply", 0);
                int reviewId = intent.getIntExtra("reviewId", -1);
                if (reviewId == -1) {
                    reviewId = Integer.parseInt(intent.getStringExtra("reviewId"));
                }
                // The like count and liked flag are passed through as sent, replacing what the
                // adapter shows.
                int mReviewLike = intent.getIntExtra("like", 0);
                boolean isLike = intent.getBooleanExtra("isLike", false);
                if (mMyReviewsAdapter != null) {
                    mMyReviewsAdapter.updateReplyLike(reviewId, lastReplyNum, mReviewLike, isLike);
                }
            }
        }
    };
    public String mCustomerName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_review_layout);
        mTitle = findViewById(R.id.title);

        // The name may be absent; then the title stays empty until onSuccess takes it from the
        // first review.
        mCustomerName = getIntent().getStringExtra(CUSTOMER_NAME);
        mCustomerId = getIntent().getIntExtra(CUSTOMER_ID, 0);

        mTitle.setText(mCustomerName);

        View mBackBtn = findViewById(R.id.back);
        mBackBtn.setOnClickListener(mBackClickListener);
        findViewById(R.id.buycar).setVisibility(View.INVISIBLE);
        mListView = findViewById(R.id.my_review_list);
        mListView.setIOSListViewListener(this);
        // Pulling down does nothing; a full reload only comes through onRefresh, from the loading
        // view or a refresh bus event.
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(true);

        // current language name
        String currentLangId = FileUtil.loadString("pref_language_id");
        // Looks up a string resource named from the stored language id, e.g. id "3" gives
        // "language_name_3"; a result of 0 or less means no such resource.
        int langResId = AppUtil.getStringResId("language_name_" + currentLangId);
        if (langResId > 0) {
            mCurLanguageText = getResources().getString(langResId);
        }
        // Falls back to the stored display string when the resource is missing or empty.
        if (TextUtils.isEmpty(mCurLanguageText)) {
            mCurLanguageText = FileUtil.loadString("pref_language_show");
        }

        mNoReviewsLayout = findViewById(R.id.noReviews);
        mLoadingInfoView = findViewById(R.id.my_review_loading);
        mLoadingInfoView.setRefreshListener(this);
        // Stays visible until the first user-review response hides it.
        mLoadingInfoView.showLoading();

        // The adapter shares mDataList and gets mActionOnClickListener, which handles its like and
        // share taps.
        mMyReviewsAdapter = new MyReviewsAdapter(this, mDataList, mActionOnClickListener);
        mListView.setAdapter(mMyReviewsAdapter);
        mListView.setOnItemClickListener(mMyReviewsAdapter);
        mBottomView = findViewById(R.id.bottom_view);

        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_REFRESH_USER_REVIEW");
        filter.addAction("ACTION_REFRESH_RATE");
        filter.addAction(ACTION_REFRESH_REPLY);
        filter.addAction(ACTION_REFRESH_LIKE);
        BoxApplication
                .getLocalBroadcastManager()
                .registerReceiver(mReceiver, filter);

        // Requests page 1; the loading view shown above covers the list until it answers.
        loadUserReview(mPageNo);

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (likeList != null) {
            likeList.clear();
        }
        // Both registrations from onCreate are undone here so neither keeps delivering to a
        // destroyed activity.
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Starting over at page 1 also drops pending likes, so late like responses find likeList
        // empty and change nothing.
        mPageNo = 1;
        likeList.clear();
        mListView.setSelection(0);
        // Re-enabled because a short last page may have turned load-more off.
        mListView.setPullLoadEnable(true);
        mListView.stopLoadMore();
        loadUserReview(mPageNo);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; onFailure decrements it again so the next pull retries
        // the same page.
        mPageNo++;
        mListView.stopRefresh();
        loadUserReview(mPageNo);
    }

    /**
     * 加载用户评论
     */
    private void loadUserReview(int index) {
        // Page 1 means a fresh load; e.g. index 3 gives true and the result is appended.
        mIsLoadMore = index != 1;
        mPageNo = index;
        UserReviewsGetRequest mRequest = new UserReviewsGetRequest(this);
        // The result comes back through onSuccess or onFailure under TYPE_REVIEW_USER_REVIEWS.
        mRequest.get(mCustomerId, index, "type_all");
    }

    /**
     * Toggles first and updates the header second, since the header reads the flag the toggle just
     * flipped.
     */
    public View.OnClickListener mTransalteOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // 翻译或者取消翻译
            translateItems();

            updateTranslateHeader();
        }

    };

    /**
     * 翻译或者取消翻译
     */
    private void translateItems() {
        if (mMyReviewsAdapter != null) {
            // The assignment inside the argument flips the flag and passes the new value, e.g.
            // true becomes false and the adapter gets false; with no adapter the flag is left
            // unchanged.
            mMyReviewsAdapter.translateAllItems(mAutoTranslated = !mAutoTranslated);
        }
    }

    /**
     * 更新头部
     */
    private void updateTranslateHeader() {
        // Does nothing unless both header views are set.
        if (mTranslateBtn != null && mTranslateTips != null) {
            String templage;
            // When translated, the button offers the original and the tip uses the first header
            // template; otherwise the button offers translation with the second template.
            if (mAutoTranslated) {
                mTranslateBtn.setText(getResources().getString(R.string.show_original));
                templage = getResources().getString(R.string.translate_header_1);
            } else {
                mTranslateBtn.setText(getResources().getString(R.string.translate));
                templage = getResources().getString(R.string.translate_header_2);
            }
            // The template is only formatted when a language name is known; otherwise the tip line
            // is hidden rather than shown half-filled.
            if (!TextUtils.isEmpty(mCurLanguageText)) {
                String txt = String.format(templage, mCurLanguageText);
                mTranslateTips.setText(txt);
                mTranslateTips.setVisibility(View.VISIBLE);
            } else {
                mTranslateTips.setVisibility(View.GONE);
            }
        }
    }

    /**
     * CallBack
     */
    @Override
    public void onSuccess(RequestType type, Object returnObj) {
        switch (type) {
            case TYPE_REVIEW_USER_REVIEWS:
                mLoadingInfoView.hide();

                ArrayList<UserReview> reviews = (ArrayList<UserReview>) returnObj;
                // A fresh load replaces the list; a later page is added after what is already
                // shown.
                if (!mIsLoadMore) {
                    mDataList.clear();
                }
                mDataList.addAll(reviews);
                // Swaps the list for the empty-state layout when nothing has been loaded at all.
                if (mDataList == null || mDataList.size() == 0) {
                    mListView.setVisibility(View.GONE);
                    mNoReviewsLayout.setVisibility(View.VISIBLE);
                } else {
                    mListView.setVisibility(View.VISIBLE);
                    mNoReviewsLayout.setVisibility(View.GONE);
                }
                // Takes the title from the first review only when the intent gave no name.
                if (mDataList.size() > 0 && TextUtils.isEmpty(mCustomerName)) {
                    // 更新customer名字
                    UserReview dto = mDataList.get(0);
                    if (dto != null && !TextUtils.isEmpty(dto.customerName)) {
                        mCustomerName = dto.customerName;
                        mTitle.setText(mCustomerName);
                    }
                }

                mMyReviewsAdapter.notifyDataSetChanged();

                mListView.stopLoadMore();
                mListView.stopRefresh();

                // Checks the page just received, not the total; e.g. pages of 10, 10 and 4 turn
                // load-more off after the third. A last page of exactly 10 leaves it on, and the
                // next, empty page turns it off.
                if (reviews.size() < PAGE_SIZE) {
                    mListView.setPullLoadEnable(false);
                }
                break;

            // Joins product info onto reviews by matching each review's pid to a product's
            // item_id, filling detail text, image and a price formatted with its currency.
            case TYPE_BOUGHTTOGETHERS_RECENTLYVIEW_GET:
                mLoadingInfoView.hide();

                NarrowSearchResult narrowSearchResult = (NarrowSearchResult) returnObj;
                if (narrowSearchResult != null) {
                    ArrayList<ProductInfo> productList = narrowSearchResult.productItems;
                    if (productList != null) {
                        int proLength = productList.size();
                        for (int i = 0; i < proLength; i++) {
                            for (int j = 0; j < mDataList.size(); j++) {
                                if (mDataList.get(j).pid.equals(productList.get(i).item_id)) {
                                    mDataList.get(j).productDetail = productList.get(i).display_text;
                                    mDataList.get(j).productImgUrl = productList.get(i).small_image_url;
                                    mDataList.get(j).productPrice = CountryExtKt.textSymbolLeftPrice(productList.get(i).sale_price, productList.get(i).currency);
                                }
                            }
                        }
                        // Drops reviews that got no product detail from the join; i only advances
                        // when nothing is removed, so two removals in a row don't skip an element.
                        for (int i = 0; i < mDataList.size(); ) {
                            if (TextUtils.isEmpty(mDataList.get(i).productDetail)) {
                                mDataList.remove(i);
                            } else {
                                i++;
                            }
                        }
                    }
                    mMyReviewsAdapter.notifyDataSetChanged();
                }
                break;
            case TYPE_ITEM_REVIEW_LIKE:
                // A positive Integer result is the number of points earned by the like and is
                // shown as a "+N points" toast.
                if (returnObj instanceof Integer) {
                    int addCredits = (int) returnObj;
                    if (addCredits > 0) {
                        LitbPointsToast
                                .makeText(mContext, new StringBuilder("+" + addCredits + " ").append(mContext.getString(R.string.points).toLowerCase()).toString(), Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                // Applies the like toggle locally to the oldest pending position, e.g. isLike
                // false with review_like 5 becomes true with 6.
                if (likeList.size() > 0) {
                    int like_index = likeList.get(0);
                    mDataList.get(like_index).isLike = !mDataList.get(like_index).isLike;
                    if (mDataList.get(like_index).isLike) {
                        mDataList.get(like_index).review_like++;
                    } else {
                        mDataList.get(like_index).review_like--;
                    }
                    likeList.remove(0);
                    mMyReviewsAdapter.notifyDataSetChanged();
                }
                break;
        }
        // Runs for every type, so a list gesture never stays in its loading state.
        mListView.stopLoadMore();
        mListView.stopRefresh();
    }

    @Override
    public void onFailure(RequestType type, Object returnObj) {
        switch (type) {
            case TYPE_REVIEW_USER_REVIEWS: {
                // Undoes the increment from onLoadMore, e.g. a failed page 3 leaves mPageNo at 2
                // so the next pull asks for 3 again.
                if (mIsLoadMore && mPageNo > 1) {
                    mPageNo--;
                }
                mListView.stopLoadMore();
                mLoadingInfoView.hide();
                // The error view only appears when there is nothing on screen; a failed extra page
                // keeps the shown list.
                if (mDataList.size() == 0)
                    mLoadingInfoView.showError(true);
                break;
            }
            case TYPE_BOUGHTTOGETHERS_RECENTLYVIEW_GET: {
                mListView.stopLoadMore();
                mLoadingInfoView.hide();
                break;
            }
            case TYPE_ITEM_REVIEW_LIKE: {
                // Either branch removes the oldest pending position, keeping likeList aligned with
                // the requests still outstanding.
                if (!(returnObj instanceof String) && likeList.size() > 0) {
                    likeList.remove(0);
                }
                if ((returnObj != null) && (returnObj instanceof String) && (likeList.size() > 0)) {
                    int like_index = likeList.get(0);
                    likeList.remove(0);
                    // An empty network type is read as having no connection; otherwise an
                    // already-liked review gets its own message and other cases the network
                    // message.
                    if (AppUtil.getNetWorkType().equalsIgnoreCase("")) {
                        ToastUtil.showMessage(this, getString(R.string.pleaseCheckYourNetworkConnection));
                    } else if (mDataList.get(like_index).isLike) {
                        ToastUtil.showMessage(this, getString(R.string.youLikedItAlready));
                    } else {
                        ToastUtil.showMessage(this, getString(R.string.pleaseCheckYourNetworkConnection));
                    }
                }
                break;
            }
        }
    }

    /**
     * 点赞与分享
     */
    public View.OnClickListener mActionOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.like_rl:
                    // The view tag is read as a position in mDataList.
                    int typ0 = (Integer) v.getTag();
                    if ((mDataList != null) && (mDataList.size() > typ0) && (mDataList.get(typ0) != null)) {
                        ReviewLikeRequest mRequest = new ReviewLikeRequest(CustomerReviewActivity.this);
                        UserReview mDto = mDataList.get(typ0);
                        // Asks for the opposite of the current state; local state only changes
                        // when onSuccess consumes this entry.
                        mRequest.get(mDto.pid, mDto.reviewId, !mDto.isLike);
                        // Queued only when a request was actually sent.
                        likeList.add(typ0);
                    }
                    break;
                case R.id.share_rl:
                    int typ1 = (Integer) v.getTag();
                    // Skips taps whose position is out of range or whose review has no share URL.
                    if (typ1 < 0) {
                        break;
                    } else if (mDataList == null || mDataList.size() <= typ1) {
                        break;
                    }
                    UserReview dto = mDataList.get(typ1);
                    if (dto == null || dto.shareUrl == null) {
                        break;
                    }

                    String des = "";
                    // shareType 1 to 4 picks a matching description; any other value uses the
                    // first.
                    switch (dto.shareType) {
                        case 1: {
                            des = getString(R.string.review_share_description_1);
                            break;
                        }
                        case 2: {
                            des = getString(R.string.review_share_description_2);
                            break;
                        }
                        case 3: {
                            des = getString(R.string.review_share_description_3);
                            break;
                        }
                        case 4: {
                            des = getString(R.string.review_share_description_4);
                            break;
                        }
                        default: {
                            des = getString(R.string.review_share_description_1);
                            break;
                        }
                    }
                    CharSequence title = getTitle();
                    JupiterLogUtil.getInstance().sendMsgJupiterLog("share/%s", dto.reviewId, "", "");
                    LitbSharePopupWindow mSharePop = new LitbSharePopupWindow(CustomerReviewActivity.this, title.toString(), des, dto.shareUrl, null, dto.shareType, "review", "customer_review_list");
                    // The share point type depends on the review type and, for type 0, on whether
                    // the review has images.
                    if (dto.reviewType == 0) {
                        if ((dto.review_imgs != null) && (dto.review_imgs.length > 0)) {
                            mSharePop.setPointTypeAndId(106, String.valueOf(dto.reviewId));
                        } else {
                            mSharePop.setPointTypeAndId(107, String.valueOf(dto.reviewId));
                        }
                    } else {
                        mSharePop.setPointTypeAndId(105, String.valueOf(dto.reviewId));
                    }
                    // Anchored at the bottom view and centered horizontally.
                    mSharePop.showAtLocation(mBottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Delivered through the EventBus registration made in onCreate and removed in onDestroy.
     */
    @Subscribe
    public void onMessageEvent(BusEvent event) {
        if (event == null)
            return;

        String eventMsg = event.getEventContent();
        if (TextUtils.isEmpty(eventMsg))
            return;

        switch (eventMsg) {
            case "busevent_msg_refresh_reviews":
                onRefresh();
                return;
            case "busevent_msg_reviewphoto_approve_changed":
                ReviewPhotoApproveRequest.PhotoApproveResults data =
                        (ReviewPhotoApproveRequest.PhotoApproveResults) event.getData();
                // Any missing piece ends handling without touching the list.
                if (data == null || data.mApproveResultMap == null ||
                        data.mApproveResultMap.size() <= 0 ||
                        mDataList == null || mMyReviewsAdapter == null)
                    return;

                // Map keys are image indexes and values are approval results for the review at
                // data.mReviewIndex; indexes beyond that review's image array are skipped.
                Iterator iter = data.mApproveResultMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    int imgIndex = (int) entry.getKey();
                    int approveResult = (int) entry.getValue();
                    UserReview review = mDataList.get(data.mReviewIndex);
                    if (imgIndex < review.review_imgs.length) {
                        review.review_imgs[imgIndex].approved = approveResult;
                    }
                }

                mMyReviewsAdapter.notifyDataSetChanged();
                return;

            default:
                return;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null)
            return;

        // 重新装载用户评论
        mCustomerName = intent.getStringExtra(CUSTOMER_NAME);
        mCustomerId = intent.getIntExtra(CUSTOMER_ID, 0);
        if (mTitle != null) {
            mTitle.setText(mCustomerName);
        }
        // Load-more is turned back on in case the previous customer's last page turned it off.
        mListView.setPullLoadEnable(true);
        loadUserReview(1);
        mLoadingInfoView.showLoading();
    }
}
