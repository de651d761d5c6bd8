/*
 * Shows a paged list of reviews for one product and lets the user like, share, report and
 * translate them or write their own review. It takes a UserReview from saved state or the
 * launching intent, asks for reviews eight at a time with ItemReviewsGetRequest and, when logged
 * in, the user's own review with UserReviewsGetRequest. Both answers come back through onSuccess
 * and onFailure, keyed by RequestType. Like taps queue row positions in likeList, and each like
 * response takes the oldest one. Local broadcasts, EventBus events and activity results update
 * counts, photo approval state or reload the list; listeners registered in onCreate are released
 * in onDestroy.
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
import com.zalleren.android.ui.activity.ReportViolationsActivity;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.adapter.ReviewsAdapterV2;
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
 * Acts as the loading view's refresh listener and the list's pull listener, so those views call
 * onRefresh and onLoadMore.
 */
public class BabyReviewActivityV2 extends SwipeBackBaseActivity implements LoadingInfoView.RefreshListener, MyIOSListView.IOSListViewListener{
    private MyIOSListView mListView;
    public View bottomView;
    private LoadingInfoView mLoadingInfoView;

    private ReviewsAdapterV2 mBabyReviewsAdapter;
    /**
     * Holds every review loaded so far across pages. The same final list is passed to the adapter
     * and is only cleared and appended to, never reassigned.
     */
    private final ArrayList<BabyReview> mDataList = new ArrayList<>();
    /**
     * Queue of row positions whose like requests are still waiting for an answer. Each like
     * response, success or failure, removes the head, so positions pair with responses in the
     * order the requests were sent.
     */
    private final ArrayList<Integer> likeList = new ArrayList<>();
    private static final int PAGE_SIZE = 8;
    /**
     * One-based page index. onLoadMore increments it before requesting, and onFailure decrements
     * it again when a load-more request fails.
     */
    private int mPageNo = 1;

    private UserReview mUserReview;

    private String mProductName;

    /**
     * Records whether the latest review request was a load-more, so onFailure knows whether to
     * roll back mPageNo.
     */
    private boolean mIsLoadMore;
    /**
     * Stays true until the user's own review is found, then picks which broadcast action is sent
     * after the write-review screen returns.
     */
    private boolean mWriteNewReview = true;

    private View mHeader;
    private TextView mWriteAReviewBtn; //发表review

    /**
     * Starts true, and each translate click flips it before passing it to the adapter.
     */
    private boolean mAutoTranslated = true;
    private TextView mTranslateBtn;
    private TextView mTranslateTips;
    private String mCurLanguageText;

    private View headerView = null;
    /**
     * Guards addHeaderView so the write-review header is added to the list only once, by whichever
     * response arrives first.
     */
    private boolean isNeedAddHeader = true;

    /** translate items or all reviews when click translate button.
     * */
    private final View.OnClickListener mTransalteOnClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View view) {
            // Toggling must come first because updateTranslateHeader reads the flipped
            // mAutoTranslated to choose the button text and tip.
            translateItems();
            updateTranslateHeader();
        }
    };

    /** listens for local broadcasts that refresh the reply and like counts in the list.
     * */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("ACTION_REFRESH_REPLY")) {

                // The review id may arrive as an int extra or as a String. The -1 default marks a
                // missing int, so the String extra is parsed instead; for example, a String extra
                // "42" makes getIntExtra return -1, and parsing then gives 42.
                int reply = intent.getIntExtra("reply", 0);
                int reviewId = intent.getIntExtra("reviewId", -1);
                if (reviewId == -1){
                    String reviewId_str = intent.getStringExtra("reviewId");
                    reviewId = Integer.parseInt(reviewId_str);
                }
                if (mBabyReviewsAdapter != null) {
                    // The adapter looks rows up by the id as a String, so the int is converted
                    // back.
                    mBabyReviewsAdapter.updateReply(reviewId + "", reply);
                }

            } else if (action.equals("ACTION_REFRESH_LIKE")) {
                int reply = intent.getIntExtra("reply", 0);
                int reviewId = intent.getIntExtra("reviewId", -1);
                if (reviewId == -1){
                    String reviewId_str = intent.getStringExtra("reviewId");
                    reviewId = Integer.parseInt(reviewId_str);
                }
                // A like broadcast also carries the new like count and the like flag, which are
                // handed to the adapter with the reply count.
                int like = intent.getIntExtra("like", 0);
                boolean isLike = intent.getBooleanExtra("isLike",false);
                if (mBabyReviewsAdapter != null) {
                    mBabyReviewsAdapter.updateReplyLike("" + reviewId, reply,like,isLike);
                }
            }

        }
    };

    private final View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The clicked view's tag holds the row position used to find the review in the
            // adapter.
            int position = (Integer)view.getTag();
            if(mBabyReviewsAdapter != null && mBabyReviewsAdapter.getItem(position) != null){
                BabyReview reviewItem = (BabyReview)mBabyReviewsAdapter.getItem(position);
                shareRview(reviewItem);
            }
        }
    };

    private final View.OnClickListener likeClickListener  = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = (Integer) view.getTag();
            // The request asks for the opposite of the row's current isLike. The row itself is
            // changed only in onSuccess, once the server answers.
            if(mDataList != null && mDataList.size() > position && mDataList.get(position) != null) {
                ReviewLikeRequest reviewLikeRequest = new ReviewLikeRequest(BabyReviewActivityV2.this);
                BabyReview babyReview = mDataList.get(position);
                reviewLikeRequest.get(babyReview.item_id, babyReview.review_id, !babyReview.isLike);

                // Queued so the matching TYPE_ITEM_REVIEW_LIKE response can find this row.
                likeList.add(position);
            }
        }
    };

    private final NoDoubleClickListener mOnClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View view){
            // The editor opens only when this call returns false. Request code 6003 is the one
            // onActivityResult answers by reloading the user's review.
            if(!AppUtil.jumpLoginForResult(BabyReviewActivityV2.this,"fromReviews",6003)) {
                Intent intent = new Intent(BabyReviewActivityV2.this, WriteReviewActivityV2.class);
                // mUserReview has been filled from the user's existing review when one was found,
                // so the editor gets its text, rating and images. Request code 1 triggers a full
                // reload on RESULT_OK.
                intent.putExtra("user_review", mUserReview);
                if (mUserReview.review_imgs != null) {
                    intent.putExtra("image_count", mUserReview.review_imgs.length);
                }
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }
    };

    /**
     * Shows the full-screen loader only for a first-page load while the list is empty, so a
     * pull-to-refresh over visible rows keeps them on screen. The answer arrives as
     * TYPE_ITEM_REVIEWS_GET.
     */
    private void loadBabyReviews(boolean isLoadMore){
        mIsLoadMore = isLoadMore;
        if(isLoadMore == false){
            if (mBabyReviewsAdapter == null || mBabyReviewsAdapter.getCount() == 0) {
                mLoadingInfoView.showLoading(this.getString(R.string.loading));
            }
        }

        ItemReviewsGetRequest getRequest = new ItemReviewsGetRequest(this);
        getRequest.get(mUserReview.pid,mPageNo,PAGE_SIZE,"0");
    }

    /**
     * The answer arrives in onSuccess as TYPE_REVIEW_USER_REVIEWS.
     */
    private void loadUserReview(String product_id){
        UserReviewsGetRequest userReviewsGetRequest = new UserReviewsGetRequest(this);
        userReviewsGetRequest.get(product_id);
    }

    private void shareRview(BabyReview reviewItem) {
        String title = getTitle().toString();
        String desc = getString(R.string.review_share_description_1);
        // shareType values 1 to 4 pick matching descriptions, and any other value falls back to
        // the first one.
        switch (reviewItem.shareType) {
            case 1:
                desc = getString(R.string.review_share_description_1);
                break;
            case 2:
                desc = getString(R.string.review_share_description_2);
                break;
            case 3:
                desc = getString(R.string.review_share_description_3);
                break;
            case 4:
                desc = getString(R.string.review_share_description_4);
                break;
            default:
                desc = getString(R.string.review_share_description_1);
        }
        String url = reviewItem.shareUrl;

        JupiterLogUtil.getInstance().sendMsgJupiterLog("share/%s", reviewItem.review_id, "", "");

        LitbSharePopupWindow pw = new LitbSharePopupWindow(BabyReviewActivityV2.this, title, desc, url, null,
                reviewItem.shareType, "review", "babyReview");
        // Point type 106 is used when the review has at least one image, and 107 otherwise.
        if(reviewItem.review_imgs != null && reviewItem.review_imgs.length > 0 ){
            pw.setPointTypeAndId(106,String.valueOf(reviewItem.review_id));
        }else{
            pw.setPointTypeAndId(107,String.valueOf(reviewItem.review_id));
        }
        pw.showAtLocation(bottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        Track.getSingleton().GAEventTrack(40, "review list", "share", "share review",
                "review列表分享review按钮点击", null);
    }

    private void translateItems(){
        // The flag flips only once an adapter exists, so a click before the first page arrives
        // leaves it unchanged.
        if(mBabyReviewsAdapter != null) {
            mAutoTranslated = !mAutoTranslated;
            mBabyReviewsAdapter.translateAllItems(mAutoTranslated);
        }
    }

    private void updateTranslateHeader(){
        if(mTranslateBtn != null && mTranslateTips != null) {
            String strTip = "";
            if(mAutoTranslated) {
                mTranslateBtn.setText(getResources().getString(R.string.show_original));
                strTip = getResources().getString(R.string.translate_header_1);
            }else {
                mTranslateBtn.setText(getResources().getString(R.string.translate));
                strTip = getResources().getString(R.string.translate_header_2);
            }
            // The tip is formatted with the current language name and shown only when that name is
            // known; otherwise it is hidden.
            if(!TextUtils.isEmpty(mCurLanguageText)) {
                strTip = String.format(strTip,mCurLanguageText);
                mTranslateTips.setText(strTip);
                mTranslateTips.setVisibility(View.VISIBLE);
            }else{
                mTranslateTips.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_review_v2);
        // Reset on every creation so a new instance adds the header again.
        isNeedAddHeader = true;
        EventBus.getDefault().register(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_REFRESH_REPLY");
        filter.addAction("ACTION_REFRESH_LIKE");
        // Both this receiver and the EventBus registration are removed in onDestroy.
        BoxApplication.getLocalBroadcastManager().registerReceiver(mReceiver, filter);


        TextView title = (TextView) findViewById(R.id.title);
        title.setText(R.string.Reviews);
        findViewById(R.id.back).setOnClickListener(finishPushRightListener);

        //hide the buy cart view
        findViewById(R.id.buycar).setVisibility(View.INVISIBLE);

        mListView = (MyIOSListView) this.findViewById(R.id.review_list);
        mListView.setIOSListViewListener(this);
        mListView.setHeaderVisibility(false);
        headerView = getLayoutInflater().inflate(R.layout.reviews_header_write_review_v2, null);
        mWriteAReviewBtn = (TextView) headerView.findViewById(R.id.write_review_button);
        headerView.setOnClickListener(mOnClickListener);
        // Looks up a language-name string resource from the stored language id. If none exists or
        // the name is empty, it falls back to the stored display string.
        int languageNameRsId = AppUtil.getStringResId("language_name_" + FileUtil.loadString("pref_language_id"));
        if (languageNameRsId > 0) {
            mCurLanguageText = getResources().getString(languageNameRsId);
        }
        if(TextUtils.isEmpty(mCurLanguageText)){
            mCurLanguageText = FileUtil.loadString("pref_language_show");
        }

        bottomView = findViewById(R.id.bottom_view);

        mLoadingInfoView = (LoadingInfoView) this.findViewById(R.id.review_loading);
        mLoadingInfoView.setRefreshListener(this);
        mLoadingInfoView.showLoading();

        Intent intent = this.getIntent();

        // Saved state wins over the intent. onSaveInstanceState stores only user_review, so after
        // a restore mProductName is null until onResume replaces it with "".
        if(savedInstanceState != null){
            mUserReview  = savedInstanceState.getParcelable("user_review");
            mProductName = savedInstanceState.getString("product_name");
        }else if(intent != null){
            mUserReview = intent.getParcelableExtra("user_review");
            mProductName = intent.getStringExtra("product_name");
        }

        // Without a UserReview there is nothing to load, so the screen closes with RESULT_OK. The
        // user's own review is fetched only when logged in.
        if(mUserReview != null){
            if( AppUtil.isLogin(this)) {
                loadUserReview(mUserReview.pid);
            }
            loadBabyReviews(false);

        }else{
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (this.likeList != null){
            // Drops any positions still waiting for a like response.
            this.likeList.clear();
        }
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 6003 returns from login, 2 carries a reply-count change for one row, and 1
        // returns from the write-review screen.
        switch (requestCode){
            case 6003:
                if(resultCode == RESULT_OK) {
                    loadUserReview(mUserReview.pid);
                }
                break;
            case 2: {
                if (resultCode == RESULT_OK) {
                    int position = data.getIntExtra("index", -1);
                    if (position >= 0) {
                        try{
                            int count = data.getIntExtra("count", 0);
                            // Adds the returned count to the row's replies; for example, 5 replies
                            // plus a count of 3 gives 8. An index past the end of the list is
                            // caught and ignored.
                            mDataList.get(position).reply_count += count;
                        }catch (IndexOutOfBoundsException e){
                            e.printStackTrace();
                        }
                    }
                    if(mBabyReviewsAdapter != null) {
                        mBabyReviewsAdapter.notifyDataSetChanged();
                    }
                }
            }break;
            case 1:{
                if (resultCode == RESULT_OK) {
                    // The list is emptied and the adapter notified before the reload, so the new
                    // first-page results are not appended to old rows.
                    mDataList.clear();
                    if(mBabyReviewsAdapter != null) {
                        mBabyReviewsAdapter.notifyDataSetChanged();
                    }
                    loadBabyReviews(false);
                    if(AppUtil.isLogin(this)) {
                        loadUserReview(mUserReview.pid);
                    }

                    int rating = data.getIntExtra("Rating",0);
                    Intent intent = new Intent();
                    // A first review sends ACTION_REFRESH_USER_REVIEW, and an edited one sends
                    // ACTION_REFRESH_RATE. Both carry the returned rating.
                    if (mWriteNewReview) {
                        intent.setAction("ACTION_REFRESH_USER_REVIEW");
                    } else {
                        intent.setAction("ACTION_REFRESH_RATE");
                    }
                    intent.putExtra("Rating",rating);
                    BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
                }
            }break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if(outState != null) {
            // Only the review is saved; the product name is not, as handled in onCreate and
            // onResume.
            outState.putParcelable("user_review", mUserReview);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRefresh() {
        // Clears rows and pending like positions and returns to page 1. A like response that
        // arrives later finds an empty queue and changes no row.
        mDataList.clear();
        likeList.clear();
        if(mBabyReviewsAdapter != null) {
            mBabyReviewsAdapter.notifyDataSetChanged();
        }
        mPageNo = 1;
        mListView.stopLoadMore();
        if(AppUtil.isLogin(this)) {
            loadUserReview(mUserReview.pid);
        }
        loadBabyReviews(false);
    }


    @Override
    public void onLoadMore() {
        // Advanced before the request. If it fails, onFailure rolls it back; for example, a failed
        // page 3 returns mPageNo to 2, so the next pull asks for page 3 again.
        mPageNo++;
        // The full-screen loader is hidden so load-more progress shows only in the list footer.
        mLoadingInfoView.setVisibility(View.GONE);
        if(AppUtil.isLogin(this)) {
            loadUserReview(mUserReview.pid);
        }
        loadBabyReviews(true);
        // Logged after the increment, so it records the page being requested.
        JupiterLogUtil.getInstance().sendMsgJupiterLog("reviews/%s_%s/%s", mProductName, mUserReview.pid, mPageNo + "");
    }

    @Override
    public void onSuccess(RequestType type, Object data) {
        switch (type) {
            case TYPE_ITEM_REVIEWS_GET:{
                // A page of reviews arrived: it is appended, and the adapter is built on the first
                // success only and reused afterwards.
                mListView.stopLoadMore();
                mLoadingInfoView.hide();
                if(data!=null){
                    mDataList.addAll((ArrayList<BabyReview>)data);
                }
                // An empty answer counts as the end only past page 1; for example, an empty page 2
                // shows the toast, while an empty page 1 does not.
                if(mPageNo !=1 && (data == null || ((ArrayList)data).size() == 0)){
                    Toast.makeText(this, "no more items", Toast.LENGTH_LONG).show();
                }
                if (mBabyReviewsAdapter == null) {
                    mBabyReviewsAdapter = new ReviewsAdapterV2(this, mDataList, likeClickListener);
                    mBabyReviewsAdapter.setShareOnClickListener(shareClickListener);
                    mBabyReviewsAdapter.setProductId(mUserReview.pid);
                    mBabyReviewsAdapter.setIReportClickListener(new ReviewsAdapterV2.IReportClickListener() {
                        @Override
                        public void onClick(int position, BabyReview item) {
                            // Opens the report screen only when jumpLogin returns false and the
                            // stored reviewer_admin flag is false.
                            boolean isLogin = !AppUtil.jumpLogin(BabyReviewActivityV2.this, "fromReport");
                            boolean isAdmin = FileUtil.loadBoolean("reviewer_admin", false);
                            if (isLogin && !isAdmin) {
                                Intent intent = new Intent(BabyReviewActivityV2.this, ReportViolationsActivity.class);
                                intent.putExtra("type", 2);
                                intent.putExtra("object_id", String.valueOf(item.review_id));
                                BabyReviewActivityV2.this.startActivity(intent);
                                BabyReviewActivityV2.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            }
                        }
                    });
                    mListView.setAdapter(mBabyReviewsAdapter);
                    mListView.setOnItemClickListener(mBabyReviewsAdapter);
                }
                mBabyReviewsAdapter.notifyDataSetChanged();

                // Load-more is enabled only when at least one review is shown.
                mListView.setPullLoadEnable(mDataList.size() > 0);
                // Logged-out users never send the user-reviews request, so the header is added
                // here instead.
                if (!AppUtil.isLogin(this) && isNeedAddHeader) {
                    mListView.addHeaderView(headerView);
                    isNeedAddHeader = false;
                }
            }break;
            case TYPE_REVIEW_USER_REVIEWS: {
                ArrayList<UserReview> userReviewList = (ArrayList<UserReview>)data;
                // Copies the first returned review into mUserReview so the editor opens with it.
                // The button then reads Edit, and a later save sends ACTION_REFRESH_RATE.
                if(userReviewList.size() >= 1) {//update customer's review to babyreview
                    mWriteNewReview = false;
                    if(mWriteAReviewBtn != null) {
                        mWriteAReviewBtn.setText(getString(R.string.Edit));
                    }
                    UserReview review = userReviewList.get(0);
                    mUserReview.reviewId = review.reviewId;
                    mUserReview.customerName = review.customerName;
                    mUserReview.reviewRating = review.reviewRating;
                    mUserReview.reviewText = review.reviewText;
                    mUserReview.hasImgs = review.hasImgs;
                    mUserReview.review_imgs = review.review_imgs;
                }
                // The header is added whether or not a review was found.
                if(isNeedAddHeader) {
                    mListView.addHeaderView(headerView);
                    isNeedAddHeader = false;
                }
            }break;
            case TYPE_ITEM_REVIEW_LIKE: {

                // An Integer payload is the points earned, and a toast shows only when it is
                // positive.
                if(data instanceof Integer){
                    int getPoint = (Integer)data;
                    if(getPoint > 0){
                        LitbPointsToast.makeText(mContext, "+" + getPoint + " " + mContext.getString(R.string.points).toLowerCase(), 0).show();
                    }
                }
                // Applies the toggle to the oldest queued row and moves its count by one; for
                // example, isLike false with 4 likes becomes true with 5.
                if(likeList.size()>0) {
                    int liketmp = likeList.get(0);
                    mDataList.get(liketmp).isLike = !mDataList.get(liketmp).isLike;
                    if (mDataList.get(liketmp).isLike) {
                        mDataList.get(liketmp).review_like += 1;
                    } else {
                        mDataList.get(liketmp).review_like -= 1;
                    }
                    likeList.remove(0);
                    mBabyReviewsAdapter.notifyDataSetChanged();
                }

            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(RequestType type, Object data) {
        switch (type) {
            // On failure the page number is rolled back only for load-more, and the error view
            // appears only when no rows are shown.
            case TYPE_ITEM_REVIEWS_GET:
                mListView.stopLoadMore();
                if(mIsLoadMore) {
                    mPageNo--;
                }
                if(mDataList.size() == 0) {
                    mLoadingInfoView.showError(true);
                }
                break;
            case TYPE_ITEM_REVIEW_LIKE: {
                // A failure without a String payload drops the pending position from likeList and
                // returns here.
                if(data == null || !(data instanceof String)){
                    if(likeList.size() > 0) {
                        likeList.remove(0);
                    }
                    return;
                }
                // With a String payload the oldest queued position is still removed. The message
                // depends first on the network type check and then on whether the row is already
                // liked; the remaining case shows the network message.
                if(likeList.size() > 0) {
                    int liketmp = likeList.get(0);
                    likeList.remove(0);
                    if (AppUtil.getNetWorkType().equalsIgnoreCase("")) {
                        ToastUtil.showMessage(this, this.getString(R.string.pleaseCheckYourNetworkConnection));
                    } else if (mDataList.get(liketmp).isLike) {
                        ToastUtil.showMessage(this, this.getString(R.string.youLikedItAlready));
                    } else {
                        ToastUtil.showMessage(this, this.getString(R.string.pleaseCheckYourNetworkConnection));
                    }
                }
            }
            break;
            default:
                break;
        }

    }

    @Override
    public void onResume(){
        super.onResume();
        // mProductName can be null here after a restore, so it is set to "" before logging.
        if(mProductName == null){
            mProductName = "";
        }
        JupiterLogUtil.getInstance().sendMsgJupiterLog("reviews/%s_%s", mProductName, mUserReview.pid, "");
    }


    /**
     * Receives EventBus events while registered between onCreate and onDestroy.
     */
    @Subscribe
    public void onMessageEvent(BusEvent event) {
        if (event == null) {
            return;
        }

        String eventMsg = event.getEventContent();
        if (TextUtils.isEmpty(eventMsg)) {
            return;
        }

        switch (eventMsg) {
            case "busevent_msg_reviewphoto_approve_changed":
                // mReviewIndex selects the review in mDataList, and the map goes from image index
                // to approval value.
                ReviewPhotoApproveRequest.PhotoApproveResults photoApproveResults = (ReviewPhotoApproveRequest.PhotoApproveResults) event.getData();
                if(photoApproveResults != null) {
                    HashMap<Integer, Integer> approveResultMap = photoApproveResults.mApproveResultMap;
                    if (approveResultMap != null && approveResultMap.size() > 0) {
                        if (mDataList != null && mBabyReviewsAdapter != null) {
                            //update approve status of image
                            for (Map.Entry<Integer, Integer> map : approveResultMap.entrySet()) {
                                // For example, a map with keys 0 and 5 for a review with three
                                // images updates image 0 and skips key 5.
                                int imgIndex = map.getKey();
                                int approveResult = map.getValue();
                                // Each key is an image index within the review at mReviewIndex.
                                // Keys not below the review's image count are skipped before the
                                // image array is indexed.
                                BabyReview review = mDataList.get(photoApproveResults.mReviewIndex);
                                if (imgIndex < review.review_imgs.length) {
                                    review.review_imgs[imgIndex].approved = approveResult;
                                }
                            }
                            // A single notify after all entries redraws the updated images.
                            mBabyReviewsAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case "busevent_msg_refresh_reviews":
                // Runs the same full reload from page 1 as a pull-to-refresh.
                onRefresh();
                break;
        }
    }
}
