/*
 * Shows one review fetched by id and lets the user like it, reply to it, report it, or pin it when
 * the stored reviewer_admin flag is set. onCreate and onNewIntent request the review detail, and
 * its response then triggers a second request for the linked product. Results come back through
 * onSuccess and onFailure, keyed by RequestType, and fill the photo carousel, author header,
 * rating, text, the two newest replies, the like and reply counters and a product card. All of
 * this reads and updates one cached mReviewPhotoDetailData plus two reply lists. mReviewReplies
 * holds every known reply, and mReplyList holds the last two, which the adapter shows. Like and
 * reply changes go out as local broadcasts and, on back, as the activity result, so earlier
 * screens can update their rows.
 */
package com.zalleren.android.business.review;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.product.v1.BabyDetailImageGalleryActivity;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.ReviewAllPhotosItemData;
import com.zalleren.android.model.ReviewImgs;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.boughttogether.RecentlyViewGetRequest;
import com.zalleren.android.request.review.ExploreReplyRequest;
import com.zalleren.android.request.review.GetReviewDetailRequest;
import com.zalleren.android.request.review.ReviewLikeRequest;
import com.zalleren.android.request.review.ReviewPhotoApproveRequest;
import com.zalleren.android.request.user.ReviewPostTopOrderRequest;
import com.zalleren.android.ui.activity.ExploreReplyActivity;
import com.zalleren.android.ui.activity.ReportViolationsActivity;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.adapter.BabyDetailTopImgAdapter;
import com.zalleren.android.ui.adapter.ExploreReplyAdapter;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.ui.widget.InbuiltListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.ObserverScrollView;
import com.zalleren.android.ui.widget.viewflow.CircleFlowIndicator;
import com.zalleren.android.ui.widget.viewflow.XYViewFlow;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.ProductReferenceManager;
import com.zalleren.android.util.ToastUtil;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Each request is built with this activity as its first argument, and answers arrive in onSuccess
 * or onFailure, where the RequestType tells which request it was.
 */
public class ReviewDetailActivity extends SwipeBackBaseActivity implements RequestResultListener {
    /**
     * Intent extra key read in onCreate and onNewIntent for the review to load, and also passed on
     * to the reply screen.
     */
    public static final String REVIEW_ID = "review_id";
    public static final String TYPE_DATA = "type_data";
    /**
     * Request codes that onActivityResult branches on, next to code 1, which is used for the photo
     * gallery.
     */
    public static final int RESULT_FOR_REPLY = 9527;
    public static final int RESULT_FOR_LOGIN_TO_REPLY = 9528;

    public static final int MAX_REVIEW_CHARS = 3000;
    /**
     * The send button and the keyboard send action are accepted only when the text has at least
     * this many characters; with 1, any non-empty text qualifies.
     */
    public static final int MIN_REVIEW_CHARS = 1;

    {
        LoggerFactory.getLogger("CommunityDetailActivity");
    }

    /**
     * Field list sent with the product query in loadProduct so the server returns only these
     * product fields; setProduct reads display_text, currency and sale_price from it.
     */
    public final String FIELDS = "item_id,currency,display_text,item_imgs,sale_price,item_icons,item_name,imageUrlDto,is_cash_on_delivery";

    /**
     * 主内容展示区,包含顶部图片,用户信息,评论内容,以及回复列表
     */
    public ObserverScrollView mContainerScrollView;
    /**
     * Shown by displayNullTipView; each of the four show and display helpers leaves exactly one of
     * this view, the scroll view and mLoadingInfoView visible.
     */
    public RelativeLayout mNoResultView;
    public View mTitleBarViewBg;
    public View mTitleBarViewShadow;
    public LoadingInfoView mLoadingInfoView;//当前视图的状态显示

    public CircleImageView mUserHeaderIv;//评论用户头像
    public TextView mAddDate; //评论时间
    public TextView mUserName; //评论用户名称
    public TextView mReviewContentTv;
    public TextView mViewItemBtn;
    public RatingBar mRatingBar;//评分

    public RelativeLayout mTopImgs; //顶部图片外层layout
    public XYViewFlow mTopImgsViewflow;// 滑动图片
    public CircleFlowIndicator mTopImgsFlowIndic;//图片滑动当前页

    public TextView mReplyText;
    public TextView mLikeText;
    public ImageView mLikeImg;
    public InbuiltListView mListView;

    public TextView mProductDetail;
    public TextView mProductPrice;
    public ImageView mProductIcon;
    public RelativeLayout mProductLayout;

    public EditText mReplyEditView;//回复内容
    public ImageView mReplySendIv;//回复提交发生按钮;
    public Dialog mDialog; // 管理员点击3个小黑点弹出的对话框;

    /**
     * 评论图片参数
     */
    // 详情图片
    public int mTopImgHeight;
    /**
     * Both are set to the screen width in onCreate before initView runs, so the photo area is a
     * square as wide as the screen, and the carousel adapter gets the same size.
     */
    public int mTopImgWidth;
    /**
     * Rebuilt by setTopImgFlowView in the same order as the carousel items, so a carousel position
     * indexes the matching photo here when the gallery opens.
     */
    public ArrayList<ProductPhotoItem> mProductPhotoList; //顶部图片集合,主要提供给进入大图使用;
    /**
     * Null until the product request succeeds; until then a tap on the product card opens the
     * product page with only the id and sends no click tracking.
     */
    public ProductInfo mProductInfo;

    public GlideImageLoader mImageLoader;

    //评论及回复数据缓存对象
    public ReviewAllPhotosItemData mReviewPhotoDetailData;

    /**
     * Replaced from the detail response, extended by one after each successful inline reply, and
     * replaced by the reply screen's list only when that list is longer.
     */
    public ArrayList<BabyReview.ReviewReply> mReviewReplies = new ArrayList<>();// 首先存储reply回复集合
    /**
     * The adapter is built on this exact list, so it is cleared and refilled in place; it holds at
     * most two replies, oldest first.
     */
    public ArrayList<BabyReview.ReviewReply> mReplyList = new ArrayList<>(); // 其次把最新的2条展示到界面上;

    public ExploreReplyAdapter mExploreReplyAdapter;

    /**
     * Stay -1 until the detail response arrives; the product id is sent as a string with like and
     * reply requests, so a like sent before loading carries -1.
     */
    public int mProductID = -1;
    public int mCustomID = -1;
    /**
     * Taken from the launching intent, then overwritten with the numeric id in the detail
     * response.
     */
    public String mReviewID = "0";
    /**
     * Set when a pin or unpin request is sent, whatever its outcome, and never reset; onDestroy
     * reads it to decide whether to post a community refresh event.
     */
    public boolean mHasTopOrder = false; //是否使用管理员权限置顶过review

    public TextView.OnEditorActionListener mReplyEditActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's send action submits; returning false leaves the editor's default
            // action handling in place. The field is cleared later, in onSuccess, not here.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String replyContent = mReplyEditView.getText().toString();
                if (replyContent.length() >= MIN_REVIEW_CHARS) {
                    submitReply(replyContent);
                }
            }
            return false;
        }
    };

    public LoadingInfoView.RefreshListener mRefreshListener = new LoadingInfoView.RefreshListener() {

        @Override
        public void onRefresh() {
            // Retry from the error view re-requests the detail with the current mReviewID.
            loadReviewDetail();
        }
    };

    public TextWatcher mReplyEditWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable arg0) {

        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Reads the whole field rather than the changed slice; for example, typing "a" gives
            // length 1, which enables the send button, and deleting back to empty disables it
            // again.
            int charNum = mReplyEditView.getText().toString().length();
            if (charNum >= MIN_REVIEW_CHARS) {
                mReplySendIv.setImageResource(R.drawable.send_ic_pressed);
                mReplySendIv.setClickable(true);
                mReplySendIv.setEnabled(true);
            } else {
                mReplySendIv.setImageResource(R.drawable.send_ic_normal);
                mReplySendIv.setClickable(false);
                mReplySendIv.setEnabled(false);
            }
        }
    };

    /**
     * One click handler serves the screen's buttons and both buttons of the admin dialog,
     * dispatching on the view id.
     */
    public View.OnClickListener mOnclickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    // With no detail cached the tap is ignored; otherwise the reply count, like
                    // count, like state and id go back to the caller as RESULT_OK before
                    // finishing.
                    if (mReviewPhotoDetailData != null) {
                        Intent intent = new Intent();
                        intent.putExtra("reply", mReviewPhotoDetailData.reply);
                        intent.putExtra("reviewId", mReviewID);
                        intent.putExtra("like", mReviewPhotoDetailData.like);//评论点赞数
                        intent.putExtra("isLike", mReviewPhotoDetailData.isLike);
                        setResult(RESULT_OK, intent);
                        finish();
                        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    }
                    break;
                case R.id.community_detail_reply_send: {
                    // 提交回复内容,前提必须是,登录成功,以及内容不为空
                    String content = mReplyEditView.getText().toString();
                    // submitReply itself drops empty text and checks login, so this path needs no
                    // checks of its own; the button is enabled only once the watcher has seen
                    // text.
                    submitReply(content);
                }
                break;
                case R.id.baby_detail_report: {
                    // Reporting needs a loaded review with a positive id.
                    if (mReviewPhotoDetailData == null || mReviewPhotoDetailData.reviewId <= 0) {
                        return;
                    }

                    if (AppUtil.jumpLogin(ReviewDetailActivity.this, "fromReport")) {
                        // 判断是否需要跳转到登陆页面,否不需要
                        return;
                    }

//                    判断用户是否是管理员权限
                    if (FileUtil.loadBoolean("reviewer_admin", false)) {
                        // The argument decides the top button's label: a review that is not pinned
                        // passes true and shows the pin label, and a pinned one passes false and
                        // shows the unpin label.
                        getDialog(!mReviewPhotoDetailData.top_order).show(); //展示弹窗
                    } else {
                        Intent intent = new Intent(ReviewDetailActivity.this, ReportViolationsActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("object_id", String.valueOf(mReviewPhotoDetailData.reviewId));
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                }
                break;
                case R.id.reply_container:
                    // After the login check, this opens the full reply screen; its result is
                    // merged back in onActivityResult under RESULT_FOR_REPLY.
                    if (!AppUtil.jumpLogin(ReviewDetailActivity.this)) {
                        Intent commentIntent = new Intent(ReviewDetailActivity.this, ExploreReplyActivity.class);
                        commentIntent.putExtra(REVIEW_ID, String.valueOf(mReviewID));
                        commentIntent.putExtra("item_id", String.valueOf(mProductID));
                        startActivityForResult(commentIntent, RESULT_FOR_REPLY);
                    }
                    break;
                case R.id.like_container:
                    // The like count and icon change only when the request succeeds, while the
                    // animation plays at once, whatever the outcome.
                    new ReviewLikeRequest(ReviewDetailActivity.this).get(String.valueOf(mProductID), String.valueOf(mReviewID), true);
                    Animation anim = AnimationUtils.loadAnimation(ReviewDetailActivity.this, R.anim.favorite_btn_anim);
                    mLikeImg.startAnimation(anim);
                    break;
                case R.id.header_image:
//                    跳转到用户的详情页面
                    if (mReviewPhotoDetailData == null || mReviewPhotoDetailData.customerId == 0) {
                        return;
                    }

                    Intent hIntent = new Intent(ReviewDetailActivity.this, CustomerReviewActivityV2.class);
                    hIntent.putExtra("customer_id", mReviewPhotoDetailData.customerId);
                    hIntent.putExtra("user_name", mReviewPhotoDetailData.customerName);
                    startActivity(hIntent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case R.id.productLayout:
                    Intent productIntent = new Intent(ReviewDetailActivity.this, ProductDetailWaterfallActivityV2.class);
                    productIntent.putExtra("product_id", new StringBuilder().append(mProductID).toString());
                    if (mProductInfo != null) {
                        productIntent.putExtra("bundle_key_productinfo", mProductInfo);
                    }
                    productIntent.putExtra("prm_code", ProductReferenceManager.getInstance().getPagePrmCode("-3.56.760.", 0));
                    startActivity(productIntent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                    if (mProductInfo != null) {
                        // Click tracking runs only when product info is loaded; the price sent is
                        // group_buying_price when is_group_buying is set, otherwise sale_price.
                        Map<String, String> data = TrackDataManager.getInstance().generateProductTrackData(
                                "Review Detail", mProductInfo.item_id, mProductInfo.item_name,
                                mProductInfo.mCategoryName, mProductInfo.brand_name,
                                null, 0, "Review Detail_Product Info", TrackDataManager.ACTION.ACTION_CLICK);

                        TrackDataManager.getInstance().insertTrackData(80,
                                "track_type_enhancement", "Review Detail", data,
                                TrackDataManager.getInstance().generateProductLogData(
                                        mProductInfo.item_id, mProductInfo.item_name,
                                        mProductInfo.mCategoryName, mProductInfo.brand_name, null, 0,
                                        new StringBuilder().append(mProductInfo.is_group_buying ? mProductInfo.group_buying_price : mProductInfo.sale_price).append("").toString(),
                                        TrackDataManager.ACTION.ACTION_CLICK
                                ));
                    }
                    break;

                case R.id.tv_dialog_review_top:
                    if (mReviewPhotoDetailData == null || mReviewPhotoDetailData.reviewId <= 0) {
                        return;
                    }
                    mHasTopOrder = true;
                    // Asks for the opposite of the current top_order; the local flag flips only
                    // when onSuccess receives Boolean true.
                    new ReviewPostTopOrderRequest(ReviewDetailActivity.this).get(String.valueOf(mReviewPhotoDetailData.reviewId), !mReviewPhotoDetailData.top_order);
                    // getDialog returns the single cached dialog; the false argument only rewrites
                    // the top button's label, and that label is set again on the next show.
                    getDialog(false).dismiss();
                    break;
                case R.id.tv_dialog_review_report:
                    if (mReviewPhotoDetailData == null || mReviewPhotoDetailData.reviewId <= 0) {
                        return;
                    }

                    // Opens the same report screen as the non-admin path, with type 2 and the
                    // review id.
                    Intent reIntent = new Intent(ReviewDetailActivity.this, ReportViolationsActivity.class);
                    reIntent.putExtra("type", 2);
                    reIntent.putExtra("object_id", String.valueOf(mReviewPhotoDetailData.reviewId));
                    startActivity(reIntent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    getDialog(false).dismiss();
                    break;
            }
        }
    };

    public BabyDetailTopImgAdapter.OnItemClickListener mTopImgsItemClickListener = new BabyDetailTopImgAdapter.OnItemClickListener() {
        @Override
        public void onItemClicked(int position) {
            // No carousel has been built yet, so there are no photos to page through.
            if (mProductPhotoList == null) {
                return;
            }

            UserReview userReviewPhoto = null;
            // A UserReview summary of the loaded review goes along with the photos when detail
            // data exists; without it, only the photo list and position are sent.
            if (mReviewPhotoDetailData != null) {
                userReviewPhoto = new UserReview();
                userReviewPhoto.pid = mReviewPhotoDetailData.product_id;
                userReviewPhoto.reviewId = mReviewPhotoDetailData.reviewId + "";
                userReviewPhoto.reviewRating = mReviewPhotoDetailData.rate;
                userReviewPhoto.reviewText = mReviewPhotoDetailData.content;
                userReviewPhoto.customerName = mReviewPhotoDetailData.customerName;
            }

            Intent intent;
            intent = new Intent(ReviewDetailActivity.this, BabyDetailImageGalleryActivity.class);
            intent.putExtra("product_photo_list", mProductPhotoList);
            intent.putExtra("product_photo_list_index", position);

            if (userReviewPhoto != null) {
                intent.putExtra("user_review", userReviewPhoto);
            }

            intent.putExtra("images_from_type", 2);

            // Request code 1 lets onActivityResult move the carousel to the photo the user last
            // viewed in the gallery.
            startActivityForResult(intent, 1);
            overridePendingTransition(R.anim.zoon_in_out, 0);

        }
    };

    /**
     * When user selects an image on viewflow, ViewFlow view will show the view
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch, including the return from login, needs RESULT_OK; a cancelled login
        // therefore does not resend the reply.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (1 == requestCode) {
            // Pop up the selected image from photos gallery screen.
            if (mTopImgsViewflow == null || data == null) {
                return;
            }

            // The gallery returns its last position under "index", or 0 when absent; for example,
            // a carousel on 0 with an index of 3 coming back scrolls to photo 3.
            int orgIndex = data.getIntExtra("index", 0);
            int index = mTopImgsViewflow.getSelectedItemPosition();
            if (orgIndex != index) {
                // 浏览详情图片时，返回后滚动大图
                mTopImgsViewflow.setSelection(orgIndex);
            }
        } else if (RESULT_FOR_REPLY == requestCode) { // 回复页面返回
            if (data == null) {
                return;
            }
            // 更新数据
            int reply = data.getIntExtra("reply", 0);//整型类型的数据;
            ArrayList<BabyReview.ReviewReply> replies = data.getParcelableArrayListExtra("replies");
            // The count only rises: if the local count is 5 and the screen returns 4, it stays 5.
            if (reply > mReviewPhotoDetailData.reply) {
                mReviewPhotoDetailData.reply = reply;
                mReplyText.setText(String.valueOf(reply));
            }

            // Merges only a longer list; for example, 7 returned replies against 5 known ones
            // replace all of them, and mReplyList then holds items 5 and 6 (zero-based).
            if (replies != null && replies.size() > mReviewReplies.size()) {
                mReviewReplies.clear();
                mReviewReplies.addAll(replies);
                mReplyList.clear();
                int size = replies.size();
                if (size > 0) {
                    mReplyList.add(0, replies.get(size - 1));
                }
                if (size > 1) {
                    mReplyList.add(0, replies.get(size - 2));
                }
                // The adapter shares mReplyList, so a notify is enough to redraw.
                mExploreReplyAdapter.notifyDataSetChanged();
            }
        } else if (RESULT_FOR_LOGIN_TO_REPLY == requestCode) {
//            从登录进来
            String content = mReplyEditView.getText().toString();
            // Resends whatever text is still in the edit field after login; submitReply checks
            // login again and ignores empty text.
            submitReply(content);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_review_detail);
        mImageLoader = new GlideImageLoader(this, R.drawable.siderbar_head_ic);
        // Square image area: the height equals the width, and both are needed before initView
        // sizes the photo container.
        mTopImgHeight = mTopImgWidth = AppUtil.getScreenWidth();
        mReviewID = getIntent().getStringExtra(REVIEW_ID);

        // The back and report buttons are wired here; the other click targets are wired in
        // initView and getDialog.
        findViewById(R.id.back).setOnClickListener(mOnclickListener);
        findViewById(R.id.baby_detail_report).setOnClickListener(mOnclickListener);
        initView();

        // The loading view stays up until the detail request answers, in onSuccess or in
        // onFailure.
        showLoadingView();
        loadReviewDetail();

        //注册EventBus事件监听
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        mOnclickListener = null;
        super.onDestroy();

        // Only when a pin or unpin request was sent on this screen is a community refresh posted,
        // before unregistering.
        if (mHasTopOrder) {
            //发送事件,刷新社区界面
            BusEvent msgEvent = new BusEvent("busevent_msg_refresh_community");
            EventBus.getDefault().post(msgEvent);
        }
        EventBus.getDefault().unregister(this);
    }

    /*
    请求失败;
     */
    @Override
    public void onFailure(RequestType type, Object response) {
        switch (type) {
            // Although default is written first, Java still matches the named cases, so this
            // branch only covers other types, such as a failed product request, and just hides the
            // loading view.
            default:
                mLoadingInfoView.hide();
                break;
            case TYPE_ITEM_REPLY_SUBMIT:
                // Hides the progress bar shown by submitReply; with no network, a generic message
                // replaces any server text, and a server message is shown only when it is a
                // String.
                hideProgressBar();
                AppUtil.hideKeyboard(this);
                if (!AppUtil.isNetworkAvailable(this)) {
                    ToastUtil.showMessage(this, getString(R.string.pleaseCheckYourNetworkConnection));
                } else {
                    if (response != null && response instanceof String) {
                        ToastUtil.showMessage(this, (String) response);
                    }

                }
                break;

            case TYPE_ITEM_REVIEW_LIKE:
                // The NullPointerException catch covers a like failure that arrives with no detail
                // cached.
                try {
                    if (!AppUtil.isNetworkAvailable(this)) {
                        ToastUtil.showMessage(this, getString(R.string.pleaseCheckYourNetworkConnection));
                    } else {
                        // A review already marked liked gets the already-liked message; any other
                        // failure gets the network message.
                        if (mReviewPhotoDetailData.isLike) {
                            ToastUtil.showMessage(this, getString(R.string.youLikedItAlready));
                        } else {
                            ToastUtil.showMessage(this, getString(R.string.pleaseCheckYourNetworkConnection));
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case TYPE_REVIEW_BY_ID:
                // A failed detail load shows the error view, whose retry calls loadReviewDetail
                // through mRefreshListener.
                showErrorView();
                break;
            case TYPE_REVIEW_POST_TOP_ORDER:
                if (mReviewPhotoDetailData != null && mReviewPhotoDetailData.reviewId > 0) {
                    // top_order has not changed yet, so true means an unpin attempt failed and
                    // false means a pin attempt failed.
                    String failedMsg = mReviewPhotoDetailData.top_order ? "Un-Top failed!" : "Top failed!";
                    ToastUtil.showMessage(this, failedMsg);
                }
                break;
        }
    }

    /**
     * 接收评论图片审核结果变化及刷新评论的事件
     */
    @Subscribe
    public void onMessageEvent(BusEvent eventBus) {
        if (eventBus == null) {
            return;
        }

        String eventContent = eventBus.getEventContent();
        if (TextUtils.isEmpty(eventContent)) {
            return;
        }

        switch (eventContent) {
            case "busevent_msg_reviewphoto_approve_changed":
                // For this event, the payload is cast to the approval results; its map keys are
                // photo indices into reviewImgsList.
                ReviewPhotoApproveRequest.PhotoApproveResults approveResults = (ReviewPhotoApproveRequest.PhotoApproveResults) eventBus.getData();
                if (approveResults == null) {
                    return;
                }

                HashMap<Integer, Integer> resultMap = approveResults.mApproveResultMap;
                if (resultMap == null || resultMap.size() <= 0) {
                    return;
                }
                if (mReviewPhotoDetailData != null) {
                    Set<Integer> keySet = resultMap.keySet();
                    Iterator<Integer> iterator = keySet.iterator();
                    int key = 0;
                    int value = 0;
                    while (iterator.hasNext()) {
                        key = iterator.next();
                        value = resultMap.get(key);
                        // Keys at or past the photo count are skipped; for example, with 3 photos,
                        // key 1 updates the second photo and key 5 is ignored.
                        if (key < mReviewPhotoDetailData.reviewImgsList.size()) {
                            mReviewPhotoDetailData.reviewImgsList.get(key).approved = value;
                        }
                    }
                    // Redraws everything so that the carousel and gallery items are rebuilt with
                    // the new approved values.
                    setReviewDetail();
                }
                break;
            case "busevent_msg_refresh_reviews":
                // Re-requests the detail with the current review id.
                loadReviewDetail();
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The same instance is reused: it shows loading, switches to the new id and reloads, while
        // the old detail stays cached until the response arrives.
        showLoadingView();
        mReviewID = intent.getStringExtra(REVIEW_ID);
        loadReviewDetail();
    }

    @Override
    public void onSuccess(RequestType type, Object response) {
        switch (type) {
            case TYPE_REVIEW_BY_ID: //1.加载review界面数据
                mLoadingInfoView.hide();
                // instanceof is false for null, so a null or unexpected response goes to the
                // no-result view.
                if (response instanceof ReviewAllPhotosItemData && response != null) {
                    mReviewPhotoDetailData = (ReviewAllPhotosItemData) response;
//                    加载商品信息
                    if (mReviewPhotoDetailData != null) {
                        mProductID = mReviewPhotoDetailData.productId;
                        mCustomID = mReviewPhotoDetailData.customerId;
                        // Normalizes mReviewID to the id the server returned.
                        mReviewID = new StringBuilder().append(mReviewPhotoDetailData.reviewId).toString();
                        // The product card is filled later, when the
                        // TYPE_BOUGHTTOGETHERS_RECENTLYVIEW_GET response arrives.
                        loadProduct(mProductID);
                    }
                    setReviewDetail();
                } else {
                    displayNullTipView();
                }

                break;
            case TYPE_BOUGHTTOGETHERS_RECENTLYVIEW_GET: //2.商品信息
                // The query from loadProduct names one item, so only the first product is used; a
                // null or empty result leaves the card unchanged.
                NarrowSearchResult productResult = (NarrowSearchResult) response;
                if (productResult == null) {
                    return;
                }
                ArrayList<ProductInfo> products = productResult.productItems;
                if (products == null || products.size() <= 0) {
                    return;
                }
                setProduct(products.get(0));
                break;
            case TYPE_ITEM_REVIEW_LIKE:
                // Counts up locally rather than reloading, for example from 12 to 13, then
                // broadcasts the new like state and counts under ACTION_REFRESH_LIKE for other
                // screens.
                int like = ++mReviewPhotoDetailData.like;//评论的喜爱数据;
                mLikeText.setText(String.valueOf(like));
                mReviewPhotoDetailData.isLike = true;
                mLikeImg.setImageResource(R.drawable.card_like_ic_pressed);
                Intent likeIntent = new Intent();
                likeIntent.setAction("ACTION_REFRESH_LIKE");//更新  ACTION_REFRESH_LIKE
                likeIntent.putExtra("reviewId", mReviewPhotoDetailData.reviewId);
                likeIntent.putExtra("reply", mReviewPhotoDetailData.reply);
                likeIntent.putExtra("like", mReviewPhotoDetailData.like);//评论点赞数
                likeIntent.putExtra("isLike", mReviewPhotoDetailData.isLike);
                BoxApplication.getLocalBroadcastManager().sendBroadcast(likeIntent);
                break;
            case TYPE_ITEM_REPLY_SUBMIT: {
                hideProgressBar();
                AppUtil.hideKeyboard(this);//登录的隐藏键盘;
                // The field is cleared and the keyboard hidden before the type check, so even an
                // unexpected response clears the typed text, and the watcher then disables send.
                mReplyEditView.setText("");

                if (response == null || !(response instanceof BabyReview.ReviewReply)) {
                    return;
                }

                BabyReview.ReviewReply reviewReplyData = (BabyReview.ReviewReply) response;
                //更新模型数据以及Ui
                mReviewReplies.add(reviewReplyData);
                int size = mReviewReplies.size();

                //更新列表
                mReplyList.clear();
                if (size > 0) {
                    mReplyList.add(0, mReviewReplies.get(size - 1));
                }

                if (size > 1) {
                    mReplyList.add(0, mReviewReplies.get(size - 2));
                }

                mExploreReplyAdapter.notifyDataSetChanged();

                if (mReviewPhotoDetailData != null) {
                    mReviewPhotoDetailData.reply += 1;
                }

                // The header shows the cached reply count, falling back to the local list size
                // when no detail is cached.
                int replyCount = mReviewPhotoDetailData != null ? mReviewPhotoDetailData.reply : size;
                mReplyText.setText(String.valueOf(replyCount));
                //Send broadcast to update reply status
                Intent blrIntent = new Intent();
                blrIntent.setAction("ACTION_REFRESH_REPLY");
                // Receivers match this broadcast by reviewId and read the new reply count.
                blrIntent.putExtra("reviewId", mReviewID);
                blrIntent.putExtra("reply", replyCount);
                // The reply count sent here matches the header text set above.
                BoxApplication.getLocalBroadcastManager().sendBroadcast(blrIntent);
                break;
            }

            case TYPE_REVIEW_POST_TOP_ORDER:
                // Only a Boolean true counts as success; any other response leaves top_order
                // unchanged and shows no message.
                if (response == null || !(response instanceof Boolean) || !(Boolean) response) {
                    return;
                }
                if (mReviewPhotoDetailData != null && mReviewPhotoDetailData.reviewId > 0) {
                    // The flag is flipped locally, and the toast describes the new state.
                    mReviewPhotoDetailData.top_order = !mReviewPhotoDetailData.top_order;
                    String successMsg = mReviewPhotoDetailData.top_order ? "Top successfully!" : "Un-Top successfully!";
                    ToastUtil.showMessage(this, successMsg);
                }

                break;
        }
    }

    private void submitReply(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        // jumpLoginForResult returning false leads straight to the request; when it returns true,
        // the login screen comes back under RESULT_FOR_LOGIN_TO_REPLY and onActivityResult calls
        // this method again.
        if (!AppUtil.jumpLoginForResult(this, "fromReviews", RESULT_FOR_LOGIN_TO_REPLY)) {
            new ExploreReplyRequest(this).get(String.valueOf(mProductID), String.valueOf(mReviewID), content);
            // The progress bar is hidden again in onSuccess or onFailure for
            // TYPE_ITEM_REPLY_SUBMIT.
            showProgressBar();
        }
    }


    private void initView() {
        mLoadingInfoView = (LoadingInfoView) findViewById(R.id.product_review_detail_loadingInfoView);
        mLoadingInfoView.setRefreshListener(mRefreshListener);
        mNoResultView = (RelativeLayout) findViewById(R.id.no_result);
        mContainerScrollView = (ObserverScrollView) findViewById(R.id.scroll_view);

        // Must come after the scroll view lookup, because initTopImgsViewflow passes
        // mContainerScrollView to the flow.
        initTopImgsViewflow();
        mUserHeaderIv = (CircleImageView) findViewById(R.id.header_image);
        mUserHeaderIv.setOnClickListener(mOnclickListener);


        mUserName = (TextView) findViewById(R.id.user_name_tv);
        mAddDate = (TextView) findViewById(R.id.user_review_date_tv);
        mReviewContentTv = (TextView) findViewById(R.id.review_photo_detail_content);
        mViewItemBtn = (TextView) findViewById(R.id.review_photo_detail_btn);
        mRatingBar = (RatingBar) findViewById(R.id.ratingBar);

        //初始化评分
        if (mReviewPhotoDetailData != null) {
            mRatingBar.setRating(mReviewPhotoDetailData.rate);
        }

        mListView = (InbuiltListView) findViewById(R.id.review_list);
        // The adapter is bound to mReplyList itself; every later update mutates that list and
        // notifies the adapter.
        mExploreReplyAdapter = new ExploreReplyAdapter(this, mReplyList);
        mListView.setAdapter(mExploreReplyAdapter);


        findViewById(R.id.reply_container).setOnClickListener(mOnclickListener);
        findViewById(R.id.like_container).setOnClickListener(mOnclickListener);
        findViewById(R.id.community_detail_reply_send).setOnClickListener(mOnclickListener);

        mProductLayout = (RelativeLayout) findViewById(R.id.productLayout);
        mProductLayout.setOnClickListener(mOnclickListener);

        mReplyText = (TextView) findViewById(R.id.reply_text);
        mLikeText = (TextView) findViewById(R.id.like_text);
        mLikeImg = (ImageView) findViewById(R.id.like_img);
        mProductIcon = (ImageView) findViewById(R.id.productIcon);
        mProductDetail = (TextView) findViewById(R.id.productDetail);
        mProductPrice = (TextView) findViewById(R.id.productPrice);

        mReplyEditView = (EditText) findViewById(R.id.community_detail_reply_edit);
        mReplyEditView.addTextChangedListener(mReplyEditWatcher);
        mReplyEditView.setOnEditorActionListener(mReplyEditActionListener);

        mReplySendIv = (ImageView) findViewById(R.id.community_detail_reply_send);
        // Starts in the same disabled state the watcher uses for empty text.
        mReplySendIv.setImageResource(R.drawable.send_ic_normal);
        mReplySendIv.setEnabled(false);
        mReplySendIv.setClickable(false);
    }

    //初始化viewFlow的属性,以及定义父类容器,为自动播放准备条件;
    private void initTopImgsViewflow() {
        mTopImgs = (RelativeLayout) findViewById(R.id.review_photo_detail_imgs_vg);
        ViewGroup.LayoutParams layoutParams = mTopImgs.getLayoutParams();
        // Uses the sizes computed in onCreate, which must run before this method.
        layoutParams.width = mTopImgWidth;
        layoutParams.height = mTopImgHeight;
        mTopImgs.setLayoutParams(layoutParams);

        mTopImgsViewflow = (XYViewFlow) findViewById(R.id.review_photo_detail_imgs_viewflow);
        mTopImgsViewflow.setViewGroup(mContainerScrollView);
        mTopImgsFlowIndic = (CircleFlowIndicator) findViewById(R.id.review_photo_detail_imgs_flow_indic);
        mTopImgsViewflow.setFlowIndicator(mTopImgsFlowIndic);
    }


    /**
     * 获取管理员置顶/举报对话框
     */
    private Dialog getDialog(boolean isTop) {
        // The dialog is created once and reused; its click listeners are attached only at
        // creation.
        if (mDialog == null) {
            mDialog = new Dialog(this, R.style.style_dialog_registerforcoupon);
            mDialog.setContentView(R.layout.layout_dialog_review_top_report);
            TextView btnTop = (TextView) mDialog.findViewById(R.id.tv_dialog_review_top);
            btnTop.setOnClickListener(mOnclickListener);
            View btnReport = mDialog.findViewById(R.id.tv_dialog_review_report);
            btnReport.setOnClickListener(mOnclickListener);
            mDialog.setCanceledOnTouchOutside(true);
        }
        // The label is rewritten on every call, so each show reflects the current top_order.
        TextView btnTop = (TextView) mDialog.findViewById(R.id.tv_dialog_review_top);
        if (isTop) {
            btnTop.setText(getString(R.string.reviews_top));
        } else {
            btnTop.setText(getString(R.string.reviews_un_top));
        }
        return mDialog;
    }

    private void loadProduct(int productId) {
        StringBuilder sb = new StringBuilder("[");
        // Builds a one-item JSON array; for example, product id 123 gives [{"item_id":123}].
        sb.append("{\"item_id\":").append(productId).append("}");
        sb.append("]");
        new RecentlyViewGetRequest(this).get(sb.toString(), FIELDS);
    }

    /*
    -----------------------------------------------设置数据--------------------------------------------------------
     */
    private void loadReviewDetail() {
        // Called from onCreate, the retry listener, onNewIntent and the refresh event, always with
        // the current mReviewID.
        new GetReviewDetailRequest(this).get(mReviewID);
    }


    /**
     * 设置顶部图片详情
     */
    private void setReviewDetail() {
        if (mReviewPhotoDetailData == null) {
            return;
        }
        ArrayList<ReviewImgs> reviewImgsList = mReviewPhotoDetailData.reviewImgsList;
        // Without photos the image area is hidden; otherwise the carousel and the gallery list are
        // rebuilt from reviewImgsList.
        if (reviewImgsList == null || reviewImgsList.size() < 1) {

            mTopImgs.setVisibility(View.GONE);

        } else {
//            设置顶部轮播图
            setTopImgFlowView(mReviewPhotoDetailData);
        }

        //         评论内容数据
        setContentData(mReviewPhotoDetailData);
        //回复评论数据
        setReplyData(mReviewPhotoDetailData);

        // The content view is shown only after the photos, text and replies are all filled.
        showResultView(); //显示当前界面;

    }

    private void setContentData(ReviewAllPhotosItemData data) {
        if (data == null) {
            return;
        }
        mRatingBar.setRating(mReviewPhotoDetailData.rate);//设置星级评分

        String headerUrl = data.customerPhotoUrl; //用户图像的URL
        // The avatar loads only when the URL is non-empty and not the literal text "null";
        // otherwise the view keeps whatever it showed before.
        if (!TextUtils.isEmpty(headerUrl) && !("null".equals(headerUrl))) {
            if (!headerUrl.startsWith("http")) {
                headerUrl = new StringBuilder().append(headerUrl).toString();
            }
            mImageLoader.loadImage(headerUrl, mUserHeaderIv);
        }

//        设置用户名称,以及评论内容;
        if (!TextUtils.isEmpty(data.customerName)) {
            mUserName.setText(data.customerName);

        }

        //设置评论内容
        if (!TextUtils.isEmpty(data.content)) {
            mReviewContentTv.setText(data.content);
        }

//        设置评论时间
        mAddDate.setText(getDate(data.dateAdded));

    }

    /**
     * 加载商品信息展示到界面上
     *
     * @param productInfo 商品信息
     */
    private void setProduct(ProductInfo productInfo) {
        // 获取商品信息展示
        mProductInfo = productInfo;
        // Also caches the product so that later taps on the card can pass it and send click
        // tracking.
        mImageLoader.loadImage(productInfo.small_image_url, mProductIcon);
//        产品描述
        mProductDetail.setText(productInfo.display_text);
//        产品价格信息
        CountryExtKt.textSymbolLeftPrice(mProductPrice, productInfo.currency, productInfo.sale_price);

        // Display tracking fires each time the product card is filled, using the same price rule
        // as the click tracking.
        Map<String, String> data = TrackDataManager.getInstance().generateProductTrackData(
                "Review Detail", mProductInfo.item_id, mProductInfo.item_name,
                mProductInfo.mCategoryName, mProductInfo.brand_name,
                null, 0, "Review Detail_Product Info", TrackDataManager.ACTION.ACTION_DISPLAY);

        TrackDataManager.getInstance().insertTrackData(101,
                "track_type_enhancement", "Review Detail", data,
                TrackDataManager.getInstance().generateProductLogData(
                        mProductInfo.item_id, mProductInfo.item_name,
                        mProductInfo.mCategoryName, mProductInfo.brand_name, null, 0,
                        "" + (mProductInfo.is_group_buying ? mProductInfo.group_buying_price : mProductInfo.sale_price),
                        TrackDataManager.ACTION.ACTION_DISPLAY
                ));
    }

    /**
     * 数据数据展示到对应的view上
     *
     * @param data 评论数据
     */

    private void setReplyData(ReviewAllPhotosItemData data) {
        // Any exception while filling replies and counters is printed, and the remaining updates
        // in this method are skipped.
        try {
            //解析数据
            ArrayList<BabyReview.ReviewReply> replies = data.reviewReplies;
            // The full list is rebuilt from the response, dropping replies added locally before
            // this reload.
            mReviewReplies.clear();
            if (replies != null) {
                for (int i = 0; i < replies.size(); i++) {
                    mReviewReplies.add(replies.get(i));
                }
            }
            int size = mReviewReplies.size();

            //处理数据
            mReplyList.clear();
            if (size > 0) {
                mReplyList.add(0, mReviewReplies.get(size - 1));
            }
            if (size > 1) {
                mReplyList.add(0, mReviewReplies.get(size - 2));
            }
            //发送更新通知
            mExploreReplyAdapter.notifyDataSetChanged();

            //界面数据更新
            if (size > mReviewPhotoDetailData.reply) {
                mReviewPhotoDetailData.reply = size;
                mReplyText.setText(String.valueOf(mReviewPhotoDetailData.reply));
            }
            mReplyText.setText(String.valueOf(mReviewPhotoDetailData.reply));
            mLikeText.setText(String.valueOf(mReviewPhotoDetailData.like));
            if (mReviewPhotoDetailData.isLike) {
                mReviewPhotoDetailData.isLike = mReviewPhotoDetailData.isLike;
            }

            // The like icon follows isLike: the pressed icon when liked, the normal one otherwise.
            if (!mReviewPhotoDetailData.isLike) {
                mLikeImg.setImageResource(R.drawable.card_like_ic_normal);
            } else {
                mLikeImg.setImageResource(R.drawable.card_like_ic_pressed);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 顶部轮播
     * 加载顶部轮播图到界面上
     * 同时生成供大图浏览使用的mProductPhotoList
     * 适配器设置,
     *
     * @param data 评论数据
     */
    private void setTopImgFlowView(ReviewAllPhotosItemData data) {

        // The list is created once and refilled on every call, so it holds only the current images.
        if (mProductPhotoList == null) {
            mProductPhotoList = new ArrayList<>();
        }
        mProductPhotoList.clear();

        // Two parallel lists are built: carousel items carry the reviewId with isUserReviewPhoto
        // false, while gallery items carry isUserReviewPhoto true plus the server URL, image id
        // and video, in the same index order.
        ArrayList<ProductPhotoItem> flowList = new ArrayList<ProductPhotoItem>();

        int flowListSize = 0;
        ArrayList<ReviewImgs> allReviewImgsList = data.reviewImgsList;
        if (allReviewImgsList != null) {
//            将顶部图片轮播加入集合中
            flowListSize = allReviewImgsList.size();
            for (int i = 0; i < flowListSize; ++i) {
                String flowPicurl = allReviewImgsList.get(i).bigimage;

                ProductPhotoItem flowProductPhotoItem = new ProductPhotoItem();
                flowProductPhotoItem.reviewId = new StringBuilder().append(data.reviewId).toString();
                flowProductPhotoItem.isUserReviewPhoto = false;
                flowProductPhotoItem.reviewImg.bigimage = flowPicurl;
                flowProductPhotoItem.customerName = data.customerName;
                flowProductPhotoItem.approved = data.reviewImgsList.get(i).approved;//设置产品图片审核状态
                flowProductPhotoItem.customerPhotoUrl = data.customerPhotoUrl;
                flowList.add(flowProductPhotoItem);

                ProductPhotoItem productPhotoItem = new ProductPhotoItem();
                productPhotoItem.isUserReviewPhoto = true;
                productPhotoItem.reviewImg.bigimage = flowPicurl;
                productPhotoItem.customerPhotoUrl = data.customerPhotoUrl;
                productPhotoItem.customerName = data.customerName;
                productPhotoItem.approved = data.reviewImgsList.get(i).approved;
                productPhotoItem.server_image_url = data.reviewImgsList.get(i).server_image_url;
                productPhotoItem.approved = data.reviewImgsList.get(i).approved;
                productPhotoItem.reviewImg.imgId = data.reviewImgsList.get(i).imgId;
                productPhotoItem.reviewImg.video = data.reviewImgsList.get(i).video;
                mProductPhotoList.add(productPhotoItem);

            }
        }

        BabyDetailTopImgAdapter flowAdapter = new BabyDetailTopImgAdapter(this, flowList, mTopImgsItemClickListener, mTopImgWidth, mTopImgHeight);
        // No buffer for zero or one photo; for example, 4 photos give a side buffer of 4, and the
        // indicator is laid out again.
        if (flowListSize <= 1) {
            mTopImgsViewflow.setSideBuffer(0);
        } else {
            mTopImgsViewflow.setSideBuffer(flowListSize);
            mTopImgsFlowIndic.requestLayout();
        }
        // The adapter is set after the side buffer, so the flow starts with the buffer already
        // configured.
        mTopImgsViewflow.setAdapter(flowAdapter);
    }


    private void showErrorView() {
        // Error state: only the loading view is visible, showing its error and retry.
        mNoResultView.setVisibility(View.GONE);
        mContainerScrollView.setVisibility(View.GONE);
        mLoadingInfoView.setVisibility(View.VISIBLE);
        mLoadingInfoView.showError(true);
    }

    private void showLoadingView() {
        // Loading state, used on create and on a new intent until the detail request answers.
        mNoResultView.setVisibility(View.GONE);
        mContainerScrollView.setVisibility(View.GONE);
        mLoadingInfoView.setVisibility(View.VISIBLE);
        mLoadingInfoView.showLoading();
    }

    private void showResultView() {
        // Content state, shown once setReviewDetail has filled the views.
        mNoResultView.setVisibility(View.GONE);
        mContainerScrollView.setVisibility(View.VISIBLE);
        mLoadingInfoView.setVisibility(View.GONE);
    }

    private void displayNullTipView() {
        // Empty state, used when the detail response is not review data.
        mLoadingInfoView.setVisibility(View.GONE);
        mContainerScrollView.setVisibility(View.GONE);
        mNoResultView.setVisibility(View.VISIBLE);
    }

    /**
     * 在时间类中dateAdded的字符串形式转化为指定的format
     *
     * @param lastReviewTime String类型的字符串;
     * @return String型
     */
    private String getDate(String lastReviewTime) {
        // Empty input gives an empty string; the format uses the saved pref_language locale, or
        // the device default when none is saved.
        if (TextUtils.isEmpty(lastReviewTime)) {
            return "";
        }
        String languageLocale = FileUtil.loadString("pref_language");
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, TextUtils.isEmpty(languageLocale) ? Locale.getDefault() : new Locale(languageLocale));
        try {
            // The value is read as seconds and multiplied by 1000 for Date's milliseconds; a
            // non-numeric value fails to parse and is returned unchanged.
            long t = Long.valueOf(lastReviewTime);
            return dateFormat.format(new Date(t * 1000));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lastReviewTime;
    }

}
