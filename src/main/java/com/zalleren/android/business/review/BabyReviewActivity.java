/*
 * Shows a paged list of reviews for one product, taken from the UserReview passed in, and lets the
 * user like, share and write reviews. Each load goes out as a request object, and its result comes
 * back through onSuccess or onFailure, switched on RequestType. Pages of PAGE_SIZE rows are
 * appended to mDataList, which ReviewsAdapter reads directly. Like taps queue the row position in
 * likeList, and responses consume that queue in first-in-first-out order. Local broadcasts,
 * EventBus events and activity results patch rows in place or restart loading from page 1.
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
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.item.ItemReviewsGetRequest;
import com.zalleren.android.request.review.ReviewLikeRequest;
import com.zalleren.android.request.review.ReviewPhotoApproveRequest;
import com.zalleren.android.request.review.UserReviewsGetRequest;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.adapter.ReviewsAdapter;
import com.zalleren.android.ui.fragment.LitbSharePopupWindow;
import com.zalleren.android.ui.view.LitbPointsToast;
import com.zalleren.android.ui.view.MyIOSListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.NoDoubleClickListener;
import com.zalleren.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Both listener interfaces are answered by onRefresh and onLoadMore below, which either reset
 * paging to page 1 or advance it by one page.
 */
public class BabyReviewActivity extends SwipeBackBaseActivity implements LoadingInfoView.RefreshListener, MyIOSListView.IOSListViewListener {
    /**
     * Local broadcast actions this activity listens for, so the counts of a single review can be
     * patched without reloading the list.
     */
    public static final String ACTION_REFRESH_LIKE = "ACTION_REFRESH_LIKE";

    public static final String ACTION_REFRESH_REPLY = "ACTION_REFRESH_REPLY";

    public MyIOSListView mListView;

    public ReviewsAdapter mBabyReviewsAdapter;

    /**
     * The same list instance is handed to ReviewsAdapter, so clearing or appending here changes
     * what the adapter shows once notifyDataSetChanged is called.
     */
    public ArrayList<BabyReview> mDataList = new ArrayList<BabyReview>();

    /**
     * The 1-based page the next reviews request asks for. onLoadMore raises it before requesting,
     * and a failed load-more lowers it again.
     */
    public int mPageNo = 1;

    /**
     * Remembers whether the last reviews request was a load-more, because onFailure needs that to
     * know whether to roll mPageNo back.
     */
    public boolean mIsLoadMore;

    public static final int PAGE_SIZE = 8;

    public static final int REQUEST_WRITE_REVIEW = 1;

    public static final int REQUEST_REPLY = 2;

    public static final int REQUEST_LOGIN_FOR_WRITE_REVIEW = 6003;

    public LoadingInfoView mLoadingInfoView;

    public UserReview mUserReview;

    public View mHeader;

    public RelativeLayout mWriteAreviewRl;

    /**
     * Stays true until a user-reviews response shows the user already has a review. It then
     * decides which broadcast is sent after the editor returns.
     */
    public boolean mWriteNewReview = true;

    public TextView mWriteAReviewBtn;

    public String mProductName;

    /**
     * Starts true and is flipped by translateItems on every tap of the translate button.
     */
    public boolean mAutoTranslated = true;

    public TextView mTranslateTips;

    public TextView mTranslateBtn;

    public String mCurLanguageText;

    public View.OnClickListener mTransalteOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The flag must be flipped before the header is redrawn, because updateTranslateHeader
            // reads mAutoTranslated to pick its texts.
            translateItems();
            updateTranslateHeader();
        }
    };

    public View bottomView;

    public BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String actionStr = intent.getAction();
            if (actionStr.equals(ACTION_REFRESH_REPLY)) {
                int replyCount = intent.getIntExtra("reply", 0);
                int reviewId = intent.getIntExtra("reviewId", -1);
                // If the sender put reviewId as a String, getIntExtra returns the default -1, so
                // the string form is parsed instead. For example, the extra "1234" becomes 1234.
                if (reviewId == -1) {
                    reviewId = Integer.parseInt(intent.getStringExtra("reviewId"));
                }
                if (mBabyReviewsAdapter != null) {
                    // The adapter looks rows up by review id as a string, so the int is converted
                    // back to text.
                    mBabyReviewsAdapter.updateReply(reviewId + "", replyCount);
                }
            } else if (actionStr.equals(ACTION_REFRESH_LIKE)) {
                int replyCount = intent.getIntExtra("reply", 0);
                int reviewId = intent.getIntExtra("reviewId", -1);
                if (reviewId == -1) {
                    reviewId = Integer.parseInt(intent.getStringExtra("reviewId"));
                }
                int likeCount = intent.getIntExtra("like", 0);
                boolean isLike = intent.getBooleanExtra("isLike", false);
                if (mBabyReviewsAdapter != null) {
                    mBabyReviewsAdapter.updateReplyLike("" + reviewId, replyCount, likeCount, isLike);
                }
            }
        }
    };

    // Positions of pending like requests, consumed in the order the responses arrive
    public ArrayList<Integer> likeList = new ArrayList<Integer>();

    public View.OnClickListener shareClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The adapter is expected to tag each button with its row position as an Integer.
            int position = (Integer) v.getTag();
            if (mBabyReviewsAdapter != null && mBabyReviewsAdapter.getItem(position) != null) {
                BabyReview babyReview = (BabyReview) mBabyReviewsAdapter.getItem(position);
                shareRview(babyReview);
            }
        }
    };

    public View.OnClickListener likeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            // The bounds check drops taps whose position no longer exists, for example after a
            // refresh has cleared the list.
            if (mDataList != null && mDataList.size() > position) {
                if (mDataList.get(position) == null)
                    return;
                ReviewLikeRequest request = new ReviewLikeRequest(BabyReviewActivity.this);
                BabyReview review = mDataList.get(position);
                // This asks for the opposite of the current like state. The local flag and count
                // change only when the success callback arrives.
                request.get(review.item_id, review.review_id, !review.isLike);
                // Positions are matched to responses head-first, which assumes the responses
                // arrive in the order the requests were sent.
                likeList.add(position);
            }
        }
    };

    public NoDoubleClickListener mOnClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.write_review_button:
                    // On a false return the editor opens directly. Otherwise the login flow
                    // reports back under REQUEST_LOGIN_FOR_WRITE_REVIEW, which only reloads the
                    // user's own review.
                    if (!AppUtil.jumpLoginForResult(BabyReviewActivity.this, "fromReviews", REQUEST_LOGIN_FOR_WRITE_REVIEW)) {
                        Intent intent = new Intent(BabyReviewActivity.this, WriteReviewActivityV2.class);
                        intent.putExtra("user_review", mUserReview);
                        // The image count is added only when the user review already has images.
                        if (mUserReview.review_imgs != null) {
                            intent.putExtra("image_count", mUserReview.review_imgs.length);
                        }
                        startActivityForResult(intent, REQUEST_WRITE_REVIEW);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_review);
        // Both registrations here are undone in onDestroy, so the two must stay paired.
        EventBus.getDefault().register(this);
        IntentFilter myFilter = new IntentFilter();
        myFilter.addAction(ACTION_REFRESH_REPLY);
        myFilter.addAction(ACTION_REFRESH_LIKE);
        BoxApplication.getLocalBroadcastManager().registerReceiver(mReceiver, myFilter);

        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(R.string.Reviews);

        View backButton = findViewById(R.id.back);
        backButton.setOnClickListener(mBackClickListener);
        View buycarLayout = findViewById(R.id.buycar);
        buycarLayout.setVisibility(View.INVISIBLE);

        mWriteAreviewRl = (RelativeLayout) findViewById(R.id.write_review_rl);
        mWriteAReviewBtn = (TextView) findViewById(R.id.write_review_button);
        mWriteAReviewBtn.setOnClickListener(mOnClickListener);

        mListView = (MyIOSListView) findViewById(R.id.review_list);
        mListView.setIOSListViewListener(this);

        // The write-review area stays hidden until a reviews or user-reviews response decides to
        // show it.
        mWriteAreviewRl.setVisibility(View.GONE);
        mListView.setHeaderVisibility(false);

        // Looks up a string resource named "language_name_" plus the stored language id. If none
        // exists or it is empty, the stored display string is used instead.
        int langscreennameres = AppUtil.getStringResId("language_name_" + FileUtil.loadString("pref_language_id"));
        if (langscreennameres > 0) {
            mCurLanguageText = getResources().getString(langscreennameres);
        }
        if (TextUtils.isEmpty(mCurLanguageText)) {
            mCurLanguageText = FileUtil.loadString("pref_language_show");
        }
        bottomView = findViewById(R.id.bottom_view);

        mLoadingInfoView = (LoadingInfoView) findViewById(R.id.review_loading);
        mLoadingInfoView.setRefreshListener(this);
        mLoadingInfoView.showLoading();
        Intent intent = getIntent();
        // On recreation, saved state takes priority over the launching intent.
        if (savedInstanceState != null) {
            mUserReview = savedInstanceState.getParcelable("user_review");
            mProductName = savedInstanceState.getString("product_name");
        } else if (intent != null) {
            mUserReview = intent.getParcelableExtra("user_review");
            mProductName = intent.getStringExtra("product_name");
        }

        // Without a user review there is no pid to load, so the activity closes. The user's own
        // review is fetched only when logged in.
        if (mUserReview != null) {
            if (AppUtil.isLogin(this)) {
                loadUserReview(mUserReview.pid);
            }
            loadBabyReviews(false);
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null product name is replaced with an empty string before it goes into the log path.
        if (mProductName == null) {
            mProductName = "";
        }
        JupiterLogUtil.getInstance().sendMsgJupiterLog("reviews/%s_%s", mProductName, mUserReview.pid, "");
    }

    private void loadBabyReviews(boolean loadMore) {
        mIsLoadMore = loadMore;
        // The full-screen loading view appears only for a non-load-more call on an empty list.
        // Load-more relies on the list's own footer instead.
        if (!mIsLoadMore) {
            if (mBabyReviewsAdapter == null || mBabyReviewsAdapter.getCount() == 0)
                mLoadingInfoView.showLoading(getString(R.string.loading));
        }
        ItemReviewsGetRequest request = new ItemReviewsGetRequest(this);
        request.get(mUserReview.pid, mPageNo, PAGE_SIZE, "0");
    }

    private void loadUserReview(String pid) {
        UserReviewsGetRequest request = new UserReviewsGetRequest(this);
        request.get(pid);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            // Persists the user review, including any fields copied in from the user-reviews
            // response.
            outState.putParcelable("user_review", mUserReview);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_WRITE_REVIEW:
                if (resultCode == Activity.RESULT_OK) {
                    // Clearing the list and notifying the adapter before reloading removes the old
                    // rows at once, and page 1 then refills the list.
                    mDataList.clear();
                    mPageNo = 1;
                    if (mBabyReviewsAdapter != null) {
                        mBabyReviewsAdapter.notifyDataSetChanged();
                    }
                    loadBabyReviews(false);
                    if (AppUtil.isLogin(BabyReviewActivity.this)) {
                        loadUserReview(mUserReview.pid);
                    }

                    Intent intent = new Intent();
                    // The broadcast action depends on whether the user had no review before this
                    // edit.
                    if (mWriteNewReview) {
                        intent.setAction("ACTION_REFRESH_USER_REVIEW");
                    } else {
                        intent.setAction("ACTION_REFRESH_RATE");
                    }
                    // The rating chosen in the editor is passed on to listeners, defaulting to 0
                    // when it is absent.
                    intent.putExtra("Rating", data.getIntExtra("Rating", 0));
                    BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
                }
                break;
            case REQUEST_REPLY:
                if (resultCode == Activity.RESULT_OK) {
                    int index = data.getIntExtra("index", -1);
                    // An index of -1 means the reply screen named no row. An index beyond the
                    // current list is caught and ignored.
                    if (index >= 0) {
                        try {
                            int count = data.getIntExtra("count", 0);
                            // The returned count is added to the existing reply count, so 3
                            // existing replies plus a count of 2 gives 5.
                            mDataList.get(index).reply_count += count;
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                    if (mBabyReviewsAdapter != null) {
                        mBabyReviewsAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case REQUEST_LOGIN_FOR_WRITE_REVIEW:
                if (resultCode == Activity.RESULT_OK) {
                    loadUserReview(mUserReview.pid);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (likeList != null) {
            // Pending like positions are dropped so that no queued entry outlives the list it
            // points into.
            likeList.clear();
        }
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onSuccess(RequestType type, Object obj) {
        switch (type) {
            case TYPE_ITEM_REVIEWS_GET: {
                // The list's load-more state is stopped on every reviews response, whichever page
                // it was for.
                mListView.stopLoadMore();
                mLoadingInfoView.hide();
                if (obj != null) {
                    // Each page is appended. A refresh clears the list first, so page 1
                    // effectively replaces the old contents.
                    mDataList.addAll((ArrayList<BabyReview>) obj);
                }
                // The "no more items" toast appears only for pages after the first that came back
                // null or empty.
                if (mPageNo != 1) {
                    if (obj == null || ((ArrayList<BabyReview>) obj).size() == 0) {
                        Toast.makeText(this, "no more items", Toast.LENGTH_LONG).show();
                    }
                }

                // The adapter is created on the first successful load and bound to mDataList. It
                // doubles as the list's item-click listener.
                if (mBabyReviewsAdapter == null) {
                    mBabyReviewsAdapter = new ReviewsAdapter(this, mDataList, likeClickListener);
                    mBabyReviewsAdapter.setShareOnClickListener(shareClickListener);
                    mBabyReviewsAdapter.setProductId(mUserReview.pid);
                    mListView.setAdapter(mBabyReviewsAdapter);
                    mListView.setOnItemClickListener(mBabyReviewsAdapter);
                }
                mBabyReviewsAdapter.notifyDataSetChanged();
                // Pull-to-load-more is enabled only once at least one row is shown.
                if (mDataList.size() <= 0) {
                    mListView.setPullLoadEnable(false);
                } else {
                    mListView.setPullLoadEnable(true);
                }
                // Logged-out users see the write area as soon as reviews arrive. Logged-in users
                // get it from the user-reviews response.
                if (!AppUtil.isLogin(this)) {
                    mWriteAreviewRl.setVisibility(View.VISIBLE);
                }

            }
            break;
            case TYPE_ITEM_REVIEW_LIKE:
                // An Integer result is the number of points earned, and a toast shows it only when
                // it is greater than zero.
                if (obj instanceof Integer) {
                    int likePoint = (Integer) obj;
                    if (likePoint > 0) {
                        LitbPointsToast.makeText(mContext, "+" + likePoint + " " + mContext.getString(R.string.points).toLowerCase(), Toast.LENGTH_SHORT).show();
                    }
                }
                // The oldest pending position is the one this response belongs to. Its flag flips
                // and its count moves with it, so a row with 4 likes that was not liked becomes
                // liked with 5.
                if (likeList.size() > 0) {
                    int pos = likeList.get(0);
                    mDataList.get(pos).isLike = !mDataList.get(pos).isLike;
                    if (mDataList.get(pos).isLike)
                        mDataList.get(pos).review_like++;
                    else
                        mDataList.get(pos).review_like--;
                    likeList.remove(0);
                    mBabyReviewsAdapter.notifyDataSetChanged();
                }
                break;
            case TYPE_REVIEW_USER_REVIEWS:
                // Only the first entry of the user's reviews for this product is used. Its fields
                // are copied into mUserReview so the editor opens prefilled, and the button reads
                // Edit.
                ArrayList<UserReview> list = (ArrayList<UserReview>) obj;
                if (list.size() >= 1) {
                    mWriteNewReview = false;
                    if (mWriteAReviewBtn != null) {
                        mWriteAReviewBtn.setText(getString(R.string.Edit));
                    }
                    UserReview review = list.get(0);
                    mUserReview.reviewId = review.reviewId;
                    mUserReview.customerName = review.customerName;
                    mUserReview.reviewRating = review.reviewRating;
                    mUserReview.reviewText = review.reviewText;
                    mUserReview.hasImgs = review.hasImgs;
                    mUserReview.review_imgs = review.review_imgs;
                }
                // The write area is shown whether or not an existing review was found.
                mWriteAreviewRl.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onFailure(RequestType type, Object obj) {
        switch (type) {
            case TYPE_ITEM_REVIEWS_GET:
                mListView.stopLoadMore();
                if (mIsLoadMore) {
                    // Rolls back the increment from onLoadMore, so a failed request for page 3
                    // leaves mPageNo at 2 and the next load-more asks for page 3 again.
                    mPageNo--;
                }
                if (mDataList.size() == 0) {
                    // The error view replaces the list only when there are no rows to show.
                    mLoadingInfoView.showError(true);
                }
                break;
            case TYPE_ITEM_REVIEW_LIKE: {
                // A failure without a String payload silently drops the oldest pending position. A
                // String failure drops it too, but also shows a message.
                if (!(obj instanceof String) && likeList.size() > 0) {
                    likeList.remove(0);
                }
                if (obj != null && obj instanceof String) {
                    if (likeList.size() > 0) {
                        int pos = likeList.get(0);

                        likeList.remove(0);
                        // An empty network type is treated as having no connection.
                        if (AppUtil.getNetWorkType().equalsIgnoreCase("")) {
                            ToastUtil.showMessage(this, getString(R.string.pleaseCheckYourNetworkConnection));
                        } else {
                            // With a connection present, a row that is already liked locally gets
                            // the "liked already" message, and any other row gets the network
                            // message.
                            if (mDataList.get(pos).isLike)
                                ToastUtil.showMessage(this, getString(R.string.youLikedItAlready));
                            else
                                ToastUtil.showMessage(this, getString(R.string.pleaseCheckYourNetworkConnection));
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        mDataList.clear();
        // Pending like positions are cleared along with the rows, since they would point into the
        // old list.
        likeList.clear();
        if (mBabyReviewsAdapter != null) {
            mBabyReviewsAdapter.notifyDataSetChanged();
        }
        mPageNo = 1;
        mListView.stopLoadMore();
        if (AppUtil.isLogin(BabyReviewActivity.this)) {
            loadUserReview(mUserReview.pid);
        }
        loadBabyReviews(false);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, and onFailure undoes this when the load fails.
        // The user's own review is also reloaded when logged in.
        mPageNo++;
        mLoadingInfoView.setVisibility(View.GONE);
        if (AppUtil.isLogin(BabyReviewActivity.this)) {
            loadUserReview(mUserReview.pid);
        }
        loadBabyReviews(true);
        JupiterLogUtil.getInstance().sendMsgJupiterLog("reviews/%s_%s/%s", mProductName, mUserReview.pid, mPageNo + "");
    }


    @Subscribe
    public void onMessageEvent(BusEvent event) {
        // Events without content are ignored. Only the two content strings below are acted on.
        if (event == null || TextUtils.isEmpty(event.getEventContent())) {
            return;
        }
        switch (event.getEventContent()) {
            case "busevent_msg_refresh_reviews":
                onRefresh();
                break;
            case "busevent_msg_reviewphoto_approve_changed":
                // mReviewIndex selects the row, each map key is used as an index into that row's
                // review_imgs, and the map value is stored as its approved state. Keys or indexes
                // out of range are skipped.
                ReviewPhotoApproveRequest.PhotoApproveResults results = (ReviewPhotoApproveRequest.PhotoApproveResults) event.getData();
                if (results != null) {
                    HashMap<Integer, Integer> approveMap = results.mApproveResultMap;
                    if (approveMap != null && approveMap.size() > 0 && mDataList != null && mBabyReviewsAdapter != null) {
                        for (Map.Entry<Integer, Integer> approveResult : approveMap.entrySet()) {
                            int photo_id = approveResult.getKey();
                            int approve = approveResult.getValue();
                            if (results.mReviewIndex < mDataList.size() && photo_id < mDataList.get(results.mReviewIndex).review_imgs.length) {
                                mDataList.get(results.mReviewIndex).review_imgs[photo_id].approved = approve;
                            }
                        }
                        mBabyReviewsAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void shareRview(BabyReview mReview) {
        String shareDescription = getString(R.string.review_share_description_1);
        // shareType values 1 to 4 each choose their own description. Any other value keeps
        // description 1.
        switch (mReview.shareType) {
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
        }
        CharSequence shareTitle = getTitle();
        String shareUrl = mReview.shareUrl;
        JupiterLogUtil.getInstance().sendMsgJupiterLog("share/%s", mReview.review_id, "", "");
        LitbSharePopupWindow popWindow = new LitbSharePopupWindow(this, shareTitle.toString(), shareDescription, shareUrl, null, mReview.shareType,
                "review", "babyReview");
        if (mReview.review_imgs != null && mReview.review_imgs.length > 0) {
            // The points type passed depends only on whether the review has images: 106 with
            // images, 107 without.
            popWindow.setPointTypeAndId(106, String.valueOf(mReview.review_id));
        } else {
            popWindow.setPointTypeAndId(107, String.valueOf(mReview.review_id));
        }
        // The popup is anchored at the bottom view, centred horizontally.
        popWindow.showAtLocation(bottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        Track.getSingleton().GAEventTrack(40, "review list", "share", "share review", "review列表分享review按钮点击", null);
    }

    private void translateItems() {
        if (mBabyReviewsAdapter != null) {
            // The assignment inside the call flips the field first and then passes the new value,
            // so the adapter and the flag always agree.
            mBabyReviewsAdapter.translateAllItems(mAutoTranslated = !mAutoTranslated);
        }
    }

    private void updateTranslateHeader() {
        if (mTranslateBtn != null && mTranslateTips != null) {
            String tipsStr = "";
            if (mAutoTranslated) {
                mTranslateBtn.setText(getResources().getString(R.string.show_original));
                tipsStr = getResources().getString(R.string.translate_header_1);
            } else {
                mTranslateBtn.setText(getResources().getString(R.string.translate));
                tipsStr = getResources().getString(R.string.translate_header_2);
            }
            // The tip string is formatted with the current language name. Without a language name
            // the tip is hidden rather than shown unformatted.
            if (!TextUtils.isEmpty(mCurLanguageText)) {
                tipsStr = String.format(tipsStr, mCurLanguageText);
                mTranslateTips.setText(tipsStr);
                mTranslateTips.setVisibility(View.VISIBLE);
            } else {
                mTranslateTips.setVisibility(View.GONE);
            }
        }
    }
}
