/*
 * Shows one review in detail above a list of related products, and lets the user like, reply to,
 * translate, share and report the review, and like, answer or delete the replies under it. The
 * arguments give the product and review ids. onCreateView requests the review and, when the
 * product id is known, the product; the product list fragment is added as a child, and this
 * screen's header is inflated into it as the list header. When no product id was passed, the list
 * and header wait until the review supplies its productId. Requests are built with this fragment
 * as their callback, and their results are handled in onSuccess or onFailure by RequestType, while
 * actions on a reply park its position in a small list so the matching callback can find it.
 */
package com.zalleren.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.product.v1.BabyDetailImageGalleryActivity;
import com.zalleren.android.business.review.CustomerReviewActivityV2;
import com.zalleren.android.business.review.ReviewDetailAndWaterFallActivityV2;
import com.zalleren.android.common.router.NativeJumper;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.ReviewAllPhotosItemData;
import com.zalleren.android.model.ReviewImgs;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.item.ItemGetRequest;
import com.zalleren.android.request.review.ExploreReplyRequest;
import com.zalleren.android.request.review.GetReviewDetailRequest;
import com.zalleren.android.request.review.RemoveCommentReplyRequest;
import com.zalleren.android.request.review.RemoveReplyByReplyIdRequest;
import com.zalleren.android.request.review.ReviewCommentLikeRequest;
import com.zalleren.android.request.review.ReviewCommentReplyRequest;
import com.zalleren.android.request.review.ReviewLikeRequest;
import com.zalleren.android.request.review.ReviewPhotoApproveRequest;
import com.zalleren.android.ui.activity.ReportViolationsActivity;
import com.zalleren.android.ui.adapter.ExploreReplyAdapterV2;
import com.zalleren.android.ui.view.ApproveLayoutView;
import com.zalleren.android.ui.view.FixedShapeImageView;
import com.zalleren.android.ui.view.LitbPointsToast;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.ui.widget.InbuiltListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.nineGridView.IReviewImage;
import com.zalleren.android.ui.widget.nineGridView.NineGridViewAdapter;
import com.zalleren.android.ui.widget.nineGridView.NineGridViewV2;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.CustomUrlSpan;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.OnSoftKeyBoardChangeListener;
import com.zalleren.android.util.ToastUtil;
import com.zalleren.android.util.TranslateUtil;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReviewDetailWithWaterFallFragmentV2 extends BaseFragment {
    private static final ILogger logger = LoggerFactory.getLogger("PostDetailActivityV2");
    /**
     * Minimum trimmed length that enables sending. One character is enough, so only blank or
     * whitespace input keeps Send disabled.
     */
    private static final int MIN_REVIEW_CHARS = 1;
    private static final int MAX_REVIEW_CHARS = 3000;
    /**
     * Actions this fragment listens for to show or hide the header's waterfall title. They are
     * public so a sender can use the same strings.
     */
    public static final String ACTION_HAVE_PRODUCTS = "ACTION_HAVE_PRODUCTS";
    public static final String ACTION_NO_PRODUCTS = "ACTION_NO_PRODUCTS";
    /**
     * Anchor for the share popup, which opens at the bottom center of the window.
     */
    public View mRootBottomView;
    /**
     * Both ids start empty and are replaced from the arguments. mProductID can also be filled from
     * the loaded review when no product id was passed.
     */
    private String mProductID = "";
    private String mReviewID = "";
    // like评论的position
    private final ArrayList<Integer> mLikeList = new ArrayList<>();
    /**
     * Holds at most one reply position while a comment reply is being written or sent, because the
     * only add follows a clear. Non-empty means the edit box targets that reply rather than the
     * review, and the comment-reply callbacks read and remove index 0.
     */
    private final ArrayList<Integer> mReplyCommentList = new ArrayList<>();
    private ExploreReplyAdapterV2 mExploreReplyAdapter;
    /**
     * Positions waiting for a sub-comment delete (mRemovePos) and a top-level reply delete
     * (mDeletePos). Each delete click adds one, and the matching success branch reads and removes
     * index 0.
     */
    private final ArrayList<Integer> mRemovePos = new ArrayList<>();
    private final ArrayList<Integer> mDeletePos = new ArrayList<>();
    /**
     * The sub-comment that a reply or delete acts on. Null means the action targets the top-level
     * reply itself. It is set by the reply and delete click handlers and cleared when the matching
     * request finishes.
     */
    private BabyReview.CommentReply mCurrentComment = null;
    private int relayoutTimes = 0;
    /**
     * These two flags gate dismissProcessDialog: the dialog closes only once both loads have
     * reported. A failed product load still sets isProductReady so the dialog can close.
     */
    private boolean isReviewReady = false;
    private boolean isProductReady = false;
    private boolean isFirstOpenSoftKeyboard = false;
    /**
     * True when the review's language has a named tips string. Every translate toggle shows or
     * hides mTranslateTips only when this is set.
     */
    private boolean hasLangugeTips = false;
    private LoadingInfoView mLoadingInfoView;
    /**
     * Delete popup built in initBodyListItems. It exists only after the header is built, so
     * deleteClickListener checks it for null.
     */
    private PopupWindow mPopupPannel;
    /**
     * mReviewReplies is the working list of top-level replies that callbacks edit by position.
     * mReplyList is the adapter's list and is refilled from it whenever the shown list is updated,
     * so a position read from one is used on the other.
     */
    private final ArrayList<BabyReview.ReviewReply> mReplyList = new ArrayList<>();
    private final ArrayList<BabyReview.ReviewReply> mReviewReplies = new ArrayList<>();
    /**
     * Product overview text in the bottom bar. A tap opens the product just like the product card,
     * and the keyboard listener hides it while typing.
     */
    public TextView tv_item_overview;
    /**
     * Set only when the stored reviewer_admin flag is true. Otherwise it stays null and the status
     * update after the review loads is skipped.
     */
    private ApproveLayoutView mApproveLayoutView;

    /**
     * Shows or hides the waterfall title in the header. The header is null until the product list
     * is built, so a broadcast that arrives earlier changes nothing.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals(ACTION_NO_PRODUCTS)) {
                if (mHeader != null) {
                    mHeader.findViewById(R.id.waterfall_title).setVisibility(View.GONE);
                }
            } else if (action.equals(ACTION_HAVE_PRODUCTS)) {
                if (mHeader != null) {
                    mHeader.findViewById(R.id.waterfall_title).setVisibility(View.VISIBLE);
                }
            }
        }
    };
    private RelativeLayout mHeader;
    /**
     * Child fragment listing products for mProductID. It is created once by initBodyListView and
     * carries mHeader as its list header.
     */
    private ProductDetailUltiBuyListFragmentV2 mListView;
    private FrameLayout mFragmentContainerLayout;
    private ProductInfo mProductInfo;

    private LayoutInflater mInflater;
    public CircleImageView mUserHeaderIv;
    public TextView mUserName;
    public ImageView mUserCountryFlag;
    public RelativeLayout mCountryLayout;
    public ImageView mUserConfirmFlag;
    public TextView mConfirmText;
    public RelativeLayout mTranslateRl;
    public TextView mTranslateTips;
    public ImageView mTransaleFrame;
    public TextView mUserReviewContent;
    public NineGridViewV2 mNineGridView;
    public TextView mTranslateBtn;
    public RatingBar mRatingBar;
    public TextView mReviewDate;
    public TextView mReplyCount;
    public TextView mReplyCountV2;
    public TextView mLikeCount;
    private View mRootView;
    public TextView mLikeCountV2;
    public ImageView mReplyIcon;
    public ImageView mReplyIconV2;
    public ImageView mLikeIcon;
    public ImageView mLikeIconV2;
    public RelativeLayout mLikeLayout;
    public RelativeLayout mLikeLayoutV2;
    public RelativeLayout mReplyLayout;
    public RelativeLayout mReplyLayoutV2;
    public RelativeLayout mShareLayout;

    public RelativeLayout mProductLayout;
    public TextView mSalePrice;

    public TextView mProductName;
    public ImageView mProductIcon;
    public LinearLayout mProductPicLine;
    /**
     * Bottom-bar reply box. Its text drives the Send button through mReplyEditWatcher, and its
     * hint tells whether a reply or a comment reply is being written.
     */
    private EditText mReplyEditView;
    private TextView mSendBtn;
    public View mUserInfoArea;
    private InbuiltListView mReplyListView;
    /**
     * The loaded review, null until TYPE_REVIEW_BY_ID succeeds. Its presence stops onCreateView
     * and Retry from loading it again, and the like and reply callbacks update its counters in
     * place.
     */
    private ReviewAllPhotosItemData mReviewPhotoDetailData;
    private GlideImageLoader mImageLoader;

    public TextView mDeleteBtn;
    /**
     * Tracks the soft keyboard through the listener set in onCreate, so the click handlers call
     * showKeyboard only while it is hidden.
     */
    private boolean isShowSoft = false;

    /**
     * Index passed on to the image gallery. It comes from the product_review_index argument and is
     * 0 when absent.
     */
    private int mReviewIndex = 0;

    /**
     * Retry from the loading view reloads the product list, and the review when it has not loaded.
     */
    private LoadingInfoView.RefreshListener mRefreshListener = new LoadingInfoView.RefreshListener() {
        @Override
        public void onRefresh() {
            if (mReviewPhotoDetailData == null) {
                loadReviewDetail();
            }
            if (mListView != null) {
                mListView.loadListData(true);
            }
        }
    };

    /**
     * Reads the ids before any view exists. It then registers the local broadcast receiver and
     * EventBus here so that onDestroy can pair the unregistrations. The keyboard listener swaps
     * the bottom bar: while the keyboard is up, the like, reply and overview controls hide and the
     * edit box shows, and the reverse happens when it hides. The listener touches views bound in
     * initView, so it relies on onCreateView having run before the keyboard changes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mProductID = bundle.getString("product_id");
            mReviewID = bundle.getString("review_id");
            mReviewIndex = bundle.getInt("product_review_index", 0);
        }
        mImageLoader = new GlideImageLoader(getActivity(), R.drawable.cateloading);

        // 注册Boardcast Receiver
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_HAVE_PRODUCTS);
        intentFilter.addAction(ACTION_NO_PRODUCTS);

        BoxApplication.getLocalBroadcastManager().registerReceiver(mReceiver, intentFilter);

        EventBus.getDefault().register(this);

        AppUtil.registerKeyboardListenerV2(getActivity(), new OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                mLikeLayoutV2.setVisibility(View.GONE);
                mReplyLayoutV2.setVisibility(View.GONE);
                tv_item_overview.setVisibility(View.GONE);
                mReplyEditView.setVisibility(View.VISIBLE);
                isShowSoft = true;
            }

            @Override
            public void keyBoardHide(int height) {
                mLikeLayoutV2.setVisibility(View.VISIBLE);
                mReplyLayoutV2.setVisibility(View.VISIBLE);
                tv_item_overview.setVisibility(View.VISIBLE);
                mReplyEditView.setVisibility(View.GONE);
                isShowSoft = false;
            }
        });
    }

    /**
     * Each view creation rebinds the widgets, but the loads run only while mReviewPhotoDetailData
     * is null, so a kept fragment does not fetch again. When no product id was passed, the product
     * request waits for the review's productId. The progress dialog stays up until both ready
     * flags are set or the review load fails.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mInflater = inflater;
        mRootView = inflater.inflate(R.layout.review_detail_fragment_v2, container, false);
        initView(mRootView);
        if (mReviewPhotoDetailData == null) {
            loadReviewDetail();
            if (!TextUtils.isEmpty(mProductID)) {
                loadProduct();
            }
            showProcessDialog();
        }
        return mRootView;
    }

    /**
     * Clears the listener fields and unregisters the receiver and EventBus that onCreate
     * registered. It also dismisses the delete popup and drops it, and it clears the queued like
     * and comment-reply positions. All of this happens before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        mOnclickListener = null;
        mLikeOnClickListener = null;
        mItemPicOnClickListener = null;
        mReplyOnClickListener = null;
        mReplyEditActionListener = null;
        mRefreshListener = null;
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mReceiver);
        if (mLikeList != null) {
            mLikeList.clear();
        }
        if (mReplyCommentList != null) {
            mReplyCommentList.clear();
        }
        if (mPopupPannel != null) {
            mPopupPannel.dismiss();
            mPopupPannel = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Handles the result of each request this fragment sends, chosen by request type. Most
     * branches update the local model first and then the matching views. Pending reply actions are
     * matched through the head of their position lists.
     */
    @Override
    public void onSuccess(RequestType requestType, Object responseData) {
        switch (requestType) {
            // When no product id was passed, the review supplies it. The product list and header
            // are built, their views are bound and the product is requested, all before
            // setReviewDetail, which needs those header views. The result view is shown even when
            // the response has an unexpected type.
            case TYPE_REVIEW_BY_ID:
                if (responseData != null && responseData instanceof ReviewAllPhotosItemData) {
                    mReviewPhotoDetailData = (ReviewAllPhotosItemData) responseData;
                    isReviewReady = true;
                    if (TextUtils.isEmpty(mProductID)) {
                        mProductID = new StringBuilder("").append(mReviewPhotoDetailData.productId).toString();
                        initBodyListView();
                        initBodyListItems();
                        loadProduct();
                    }
                    setReviewDetail();
                }
                showResultView();
                if (isReviewReady && isProductReady) {
                    dismissProcessDialog();
                }
                // 设置uiV2

                if (mApproveLayoutView != null && mReviewPhotoDetailData != null) {
                    mApproveLayoutView.setStatus(mReviewPhotoDetailData.approved);
                }
                break;

            case TYPE_ITEM_GET:
                if (responseData != null && responseData instanceof ProductInfo) {
                    isProductReady = true;
                    mProductInfo = (ProductInfo) responseData;
                    setProduct();
                }
                // A failed review keeps its retry view; the content shows once the review is in.
                if (isReviewReady) {
                    showResultView();
                }
                if (isReviewReady && isProductReady) {
                    dismissProcessDialog();
                }
                break;

            // A positive Integer response is the number of points awarded and shows a toast such
            // as "+5 points", with the points string lowercased. The like state is not read from
            // the response. The old isLike decides the direction, and the count moves by one: with
            // 7 likes and not liked, the count becomes 8 and the flag becomes true.
            case TYPE_ITEM_REVIEW_LIKE:
                if (responseData instanceof Integer) {
                    int points = (int) responseData;
                    logger.d("--------> ReviewDetailWithWaterFallFragmentV2 like point = " + points);
                    if (points > 0) {
                        LitbPointsToast.makeText(activity,
                                new StringBuilder()
                                        .append("+")
                                        .append(points)
                                        .append(" ")
                                        .append(activity.getString(R.string.points).toLowerCase()).toString(),
                                Toast.LENGTH_SHORT).show();
                    }
                }
                if (mReviewPhotoDetailData.isLike) {
                    mReviewPhotoDetailData.like--;
                    mLikeIcon.setImageResource(R.drawable.community_like_17524_v2);
                    mLikeCount.setTextColor(activity.getResources().getColor(R.color.placeorder_title_color));

                    mLikeIconV2.setImageResource(R.drawable.community_like_17524_v2);
                    mLikeCountV2.setTextColor(activity.getResources().getColor(R.color.placeorder_title_color));
                } else {
                    mReviewPhotoDetailData.like++;
                    mLikeIcon.setImageResource(R.drawable.community_liked_17524_v2);
                    mLikeCount.setTextColor(activity.getResources().getColor(R.color.like_color));

                    mLikeIconV2.setImageResource(R.drawable.community_liked_17524_v2);
                    mLikeCountV2.setTextColor(activity.getResources().getColor(R.color.like_color));
                }
                mLikeCount.setText(String.valueOf(mReviewPhotoDetailData.like));
                mLikeCountV2.setText(String.valueOf(mReviewPhotoDetailData.like));
                // The flag is flipped only after the icons and counts are drawn from its old
                // value. The local ACTION_REFRESH_LIKE broadcast then carries the new reviewId,
                // reply, like and isLike so other screens can match.
                mReviewPhotoDetailData.isLike = !mReviewPhotoDetailData.isLike;
                final Intent intentLike = new Intent();
                intentLike.setAction("ACTION_REFRESH_LIKE");
                intentLike.putExtra("reviewId", mReviewPhotoDetailData.reviewId);
                intentLike.putExtra("reply", mReviewPhotoDetailData.reply);
                intentLike.putExtra("like", mReviewPhotoDetailData.like);
                intentLike.putExtra("isLike", mReviewPhotoDetailData.isLike);
                BoxApplication.getLocalBroadcastManager().sendBroadcast(intentLike);
                break;

            // The new reply is appended to the end of mReviewReplies and copied into the adapter
            // list. The count shown and broadcast is the list size, while
            // mReviewPhotoDetailData.reply is only incremented. With 4 replies loaded, a new one
            // shows 5 in both counters.
            case TYPE_ITEM_REPLY_SUBMIT:
                dismissProcessDialog();
                AppUtil.hideKeyboard(getActivity());
                // Clearing the text also disables Send again through mReplyEditWatcher.
                mReplyEditView.setText("");
                if (responseData != null && responseData instanceof BabyReview.ReviewReply) {
                    final BabyReview.ReviewReply reply = (BabyReview.ReviewReply) responseData;
                    mReviewReplies.add(reply);
                    int points = reply.points;
                    logger.d("--------> ReviewDetailWithWaterFallFragmentV2 submit point = " + points);
                    if (points > 0) {
                        LitbPointsToast.makeText(activity,
                                new StringBuilder()
                                        .append("+")
                                        .append(points)
                                        .append(" ")
                                        .append(activity.getString(R.string.points).toLowerCase()).toString(),
                                Toast.LENGTH_SHORT).show();
                    }
                    final int size = mReviewReplies.size();
                    if (size > 0) {
                        mReplyListView.setVisibility(View.VISIBLE);
                        mReplyList.clear();
                        mReplyList.addAll(mReviewReplies);
                        mExploreReplyAdapter.notifyDataSetChanged();
                    }
                    if (mReviewPhotoDetailData != null) {
                        mReviewPhotoDetailData.reply++;
                    }

                    mReplyCount.setText(String.valueOf(size));
                    mReplyCountV2.setText(String.valueOf(size));
                    final Intent intentReplyCount = new Intent();
                    intentReplyCount.setAction("ACTION_REFRESH_REPLY");
                    intentReplyCount.putExtra("reviewId", mReviewID);
                    intentReplyCount.putExtra("reply", size);
                    BoxApplication.getLocalBroadcastManager().sendBroadcast(intentReplyCount);
                }
                break;

            // The position comes from the head of mDeletePos. An out-of-range position leaves the
            // list alone but still pops the entry and broadcasts the unchanged size. With 3
            // replies, position 1 removes the second one and leaves 2, which both counters show
            // and ACTION_REFRESH_REPLY carries.
            case TYPE_REMOVE_REPLY_BYID:
                dismissProcessDialog();
                if (mDeletePos.size() > 0) {
                    final int position = mDeletePos.get(0);
                    int size = mReviewReplies.size();
                    if (size > position) {
                        mReviewReplies.remove(position);
                        --size;
                        mReplyList.clear();
                        mReplyList.addAll(mReviewReplies);
                        mExploreReplyAdapter.notifyDataSetChanged();
                        // An empty list hides the reply list view instead of leaving an empty
                        // block.
                        if (size > 0) {
                            mReplyListView.setVisibility(View.VISIBLE);
                        } else {
                            mReplyListView.setVisibility(View.GONE);
                        }
                        if (mReviewPhotoDetailData != null) {
                            mReviewPhotoDetailData.reply--;
                        }
                        mReplyCount.setText(String.valueOf(size));
                        mReplyCountV2.setText(String.valueOf(size));
                    }
                    mDeletePos.remove(0);
                    final Intent intentReplyCount = new Intent();
                    intentReplyCount.setAction("ACTION_REFRESH_REPLY");
                    intentReplyCount.putExtra("reviewId", mReviewID);
                    intentReplyCount.putExtra("reply", size);
                    BoxApplication.getLocalBroadcastManager().sendBroadcast(intentReplyCount);
                }
                break;
            // Pops the queued position and flips that reply's like flag locally, moving
            // comment_like by one in the same direction. For example, is_like false with 2 likes
            // becomes true with 3. The position indexes mReviewReplies even though the click read
            // it from mReplyList.
            case TYPE_REVIEW_COMMENT_LIKE:
                if (mLikeList.size() > 0 && mExploreReplyAdapter != null) {
                    final int pos = mLikeList.get(0);
                    mLikeList.remove(0);
                    if (pos < mReviewReplies.size()) {
                        final BabyReview.ReviewReply reply = mReviewReplies.get(pos);
                        final boolean isLike = !reply.is_like;
                        mReviewReplies.get(pos).is_like = isLike;
                        if (isLike) {
                            mReviewReplies.get(pos).comment_like++;
                        } else {
                            mReviewReplies.get(pos).comment_like--;
                        }
                        mExploreReplyAdapter.notifyDataSetChanged();
                    }
                }
                break;

            // The new comment is inserted at index 0 of the parent reply's commentReplies, and the
            // list is created when it is null. The parent's reply_count goes up by one. The hint
            // returns to the plain reply text. The target comment and the queued position are
            // cleared only when the response is non-null and a position is queued.
            case TYPE_REVIEW_COMMENT_REPLY:
                dismissProcessDialog();
                AppUtil.hideKeyboard(getActivity());
                mReplyEditView.setHint(activity.getString(R.string.add_your_reply));
                mReplyEditView.setText("");
                final BabyReview.CommentReply commentReply = (BabyReview.CommentReply) responseData;
                if (commentReply != null && mReplyCommentList.size() > 0) {
                    final int pos = mReplyCommentList.get(0);
                    if (mReviewReplies.size() > pos) {
                        if (mReviewReplies.get(pos).commentReplies != null) {
                            mReviewReplies.get(pos).commentReplies.add(0, commentReply);
                        } else {
                            mReviewReplies.get(pos).commentReplies = new ArrayList<>();
                            mReviewReplies.get(pos).commentReplies.add(commentReply);
                        }
                        // 更新该评论的评论数量
                        mReviewReplies.get(pos).reply_count++;
                        mExploreReplyAdapter.notifyDataSetChanged();
                    }
                    mCurrentComment = null;
                    mReplyCommentList.remove(0);

                }
                break;

            // Removes mCurrentComment from the comment list of the reply at the head of mRemovePos
            // and lowers that reply's reply_count. ArrayList.remove(Object) matches by equals. The
            // queued position is popped even when no comment was set.
            case TYPE_REMOVE_COMMENT_REPLY:
                dismissProcessDialog();
                final int pos = mRemovePos.get(0);
                if (mCurrentComment != null) {
                    mReviewReplies.get(pos).commentReplies.remove(mCurrentComment);
                    // 更新该评论的评论数量
                    mReviewReplies.get(pos).reply_count--;
                    mCurrentComment = null;
                    mExploreReplyAdapter.notifyDataSetChanged();
                }
                mRemovePos.remove(0);
                break;
            default:
        }
    }

    /**
     * Reports or rolls back per request type. The queued positions for comment replies and comment
     * likes are dropped here, while a failed reply delete only closes the dialog.
     */
    @Override
    public void onFailure(RequestType requestType, Object errorData) {
        switch (requestType) {
            // A failed review load hides the content and shows the loading view's error state. Its
            // Retry goes to mRefreshListener.
            case TYPE_REVIEW_BY_ID:
                dismissProcessDialog();
                showErrorView();
                break;

            // A product failure still counts as finished, so the dialog can close once the review
            // is in. The product card and rating bar are hidden, and the loading view is hidden
            // only when the review has already loaded.
            case TYPE_ITEM_GET:
                isProductReady = true;
                mProductLayout.setVisibility(View.GONE);
                if (isReviewReady) {
                    mLoadingInfoView.hide();
                }
                mRatingBar.setVisibility(View.GONE);
                if (isReviewReady && isProductReady) {
                    dismissProcessDialog();
                }
                break;

            // Offline shows the connection message. Online, the message depends on the current
            // like flag: the already-liked text when isLike is true, and the connection text
            // otherwise. The catch keeps a null review model or activity from crashing this
            // callback.
            case TYPE_ITEM_REVIEW_LIKE:
                try {
                    if (!AppUtil.isNetworkAvailable(activity)) {
                        ToastUtil.showMessage(activity, getString(R.string.pleaseCheckYourNetworkConnection));
                    } else if (mReviewPhotoDetailData.isLike) {
                        ToastUtil.showMessage(activity, getString(R.string.youLikedItAlready));
                    } else {
                        ToastUtil.showMessage(activity, getString(R.string.pleaseCheckYourNetworkConnection));
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            // After the comment target and queued position are cleared and the hint is reset, this
            // case has no break, so it also runs the reply-submit failure steps below.
            case TYPE_REVIEW_COMMENT_REPLY:
                dismissProcessDialog();
                mCurrentComment = null;
                mReplyCommentList.remove(0);
                mReplyEditView.setHint(activity.getString(R.string.add_your_reply));
                // 继续执行下面的提示逻辑
            case TYPE_ITEM_REPLY_SUBMIT:
                dismissProcessDialog();
                AppUtil.hideKeyboard(getActivity());
                if (!AppUtil.isNetworkAvailable(activity)) {
                    ToastUtil.showMessage(activity, getString(R.string.pleaseCheckYourNetworkConnection));
                } else if (errorData != null && errorData instanceof String) {
                    ToastUtil.showMessage(activity, (String) errorData);
                }
                break;

            case TYPE_REMOVE_REPLY_BYID:
                dismissProcessDialog();
                break;
            // Drops the queued like position. Online, the text of errorData is shown.
            case TYPE_REVIEW_COMMENT_LIKE:
                if (mLikeList.size() > 0) {
                    mLikeList.remove(0);
                }
                if (!AppUtil.isNetworkAvailable(activity)) {
                    ToastUtil.showMessage(activity, getString(R.string.pleaseCheckYourNetworkConnection));
                } else {
                    ToastUtil.showMessage(activity, errorData.toString());
                }
                break;

            case TYPE_REMOVE_COMMENT_REPLY:
                dismissProcessDialog();
                break;
            default:
                mLoadingInfoView.hide();
                break;
        }
    }

    /**
     * The Delete button's tag holds the reply position that deleteClickListener stored there. When
     * a sub-comment is targeted and no top-level delete is pending, that comment is removed by its
     * reply_id and the position goes to mRemovePos. Otherwise the whole reply at that position in
     * mReplyList is removed by its reply_id and queued in mDeletePos. The popup closes in both
     * paths.
     */
    private final View.OnClickListener mDeleteOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final int deletePos = (int) view.getTag();
            if (mCurrentComment != null && mDeletePos.size() == 0) {
                new RemoveCommentReplyRequest(ReviewDetailWithWaterFallFragmentV2.this)
                        .get(mCurrentComment.reply_id);
                mRemovePos.add(deletePos);
                showProcessDialog();
            } else {
                final BabyReview.ReviewReply item = mReplyList.get(deletePos);
                new RemoveReplyByReplyIdRequest(ReviewDetailWithWaterFallFragmentV2.this)
                        .get(item.reply_id);
                mDeletePos.add(deletePos);
                showProcessDialog();
            }
            mPopupPannel.dismiss();

        }
    };

    /**
     * Handles the keyboard's Send action with the same routing as the Send button: a queued
     * position sends a comment reply, otherwise a top-level reply is sent. Blank text is ignored.
     * Returning false leaves the event unconsumed.
     */
    private TextView.OnEditorActionListener mReplyEditActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                final String content = mReplyEditView.getText().toString().trim();
                if (content.length() >= MIN_REVIEW_CHARS) {
                    if (mReplyCommentList.size() > 0) {
                        submitReplyComment(content);
                    } else {
                        submitReply(content);
                    }
                }
            }
            return false;
        }
    };

    /**
     * One listener serves the Send button, the avatar and user area, share, the product card and
     * overview text, and translate, told apart by view id.
     */
    private View.OnClickListener mOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                //发表评论
                case R.id.community_detail_reply_send:
                    // No length check is needed here, because Send is enabled only with non-blank
                    // text and both submit methods return on empty text.
                    final String content = mReplyEditView.getText().toString().trim();
                    if (mReplyCommentList.size() > 0) {
                        submitReplyComment(content);
                    } else {
                        submitReply(content);
                    }
                    break;

                //头像、用户名
                case R.id.header_image:
                case R.id.rl_review_detail_userinfo:
                    // A customerId of 0 means there is no user page to open.
                    if (mReviewPhotoDetailData == null || mReviewPhotoDetailData.customerId == 0) {
                        return;
                    }
                    final Intent intent_customer = new Intent(activity, CustomerReviewActivityV2.class);
                    intent_customer.putExtra("customer_id", mReviewPhotoDetailData.customerId);
                    intent_customer.putExtra("user_name", mReviewPhotoDetailData.customerName);
                    activity.startActivity(intent_customer);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;

                //分享评论
                case R.id.share_rl:
                    if (mReviewPhotoDetailData == null) {
                        return;
                    }
                    String shareDescription = "";
                    // shareType 1 to 4 each picks its own description, and any other value reuses
                    // the first one.
                    if (mReviewPhotoDetailData.shareType == 1) {
                        shareDescription = getString(R.string.review_share_description_1);
                    } else if (mReviewPhotoDetailData.shareType == 2) {
                        shareDescription = getString(R.string.review_share_description_2);
                    } else if (mReviewPhotoDetailData.shareType == 3) {
                        shareDescription = getString(R.string.review_share_description_3);
                    } else if (mReviewPhotoDetailData.shareType == 4) {
                        shareDescription = getString(R.string.review_share_description_4);
                    } else {
                        shareDescription = getString(R.string.review_share_description_1);
                    }
                    final CharSequence shareTitle = getActivity().getTitle();
                    final String imgLink = mReviewPhotoDetailData.shareUrl;
                    final LitbSharePopupWindow pw = new LitbSharePopupWindow(getActivity(), shareTitle.toString(),
                            shareDescription, imgLink, null, mReviewPhotoDetailData.shareType, "review",
                            "review_detail");
                    // The points type given to the share window depends on the review: reviewType
                    // 0 with images passes 106, reviewType 0 without images passes 107, and any
                    // other reviewType passes 105. The review id goes with it in every case.
                    if (mReviewPhotoDetailData.reviewType == 0) {
                        if (mReviewPhotoDetailData.reviewImgsList.size() > 0) {
                            pw.setPointTypeAndId(106,
                                    String.valueOf(mReviewPhotoDetailData.reviewId));
                        } else {
                            pw.setPointTypeAndId(107,
                                    String.valueOf(mReviewPhotoDetailData.reviewId));
                        }
                    } else {
                        pw.setPointTypeAndId(105,
                                String.valueOf(mReviewPhotoDetailData.reviewId));
                    }
                    JupiterLogUtil.getInstance().sendMsgJupiterLog("share/%s", ReviewDetailWithWaterFallFragmentV2.this.mReviewID, "", "");
                    pw.showAtLocation(mRootBottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    Track.getSingleton().GAEventTrack(40, "review detail", "share", "share review", "review详情页分享review按钮点击", null);
                    break;

                //点击跳转到该产品
                case R.id.product_rl:
                case R.id.tv_item_overview:
                    // The jump uses mProductID, so it works before the product has loaded. The
                    // click tracking runs only once mProductInfo is set, and it reports the
                    // group-buying price instead of the sale price when is_group_buying is true.
                    NativeJumper.INSTANCE.jumpProductDetail(activity, mProductID);
                    if (mProductInfo != null) {
                        TrackDataManager instance = TrackDataManager.getInstance();
                        Map<String, String> trackData = TrackDataManager.getInstance().generateProductTrackData("Review Detail", mProductInfo.item_id, mProductInfo.item_name, mProductInfo.mCategoryName, mProductInfo.brand_name, null, 0, "Review Detail_Product Info", TrackDataManager.ACTION.ACTION_CLICK);
                        TrackDataManager.ACTION action_click = TrackDataManager.ACTION.ACTION_CLICK;
                        instance.insertTrackData(80, "track_type_enhancement", "Review Detail", trackData, TrackDataManager.getInstance().generateProductLogData(mProductInfo.item_id, mProductInfo.item_name, mProductInfo.mCategoryName, mProductInfo.brand_name, null, 0, (mProductInfo.is_group_buying ? (mProductInfo.group_buying_price) : (mProductInfo.sale_price)) + "", action_click));
                    }
                    //点击商品信息→Review Detail_商品信息
                    break;

                //点击翻译按钮
                case R.id.translate_btn:
                    // With no stored translation, this shows the animated frame and asks
                    // TranslateUtil. A result is stored in destContent and shown, while an empty
                    // result only brings the button back. With a stored translation, no request is
                    // made; hasBeenTranslated decides whether the original or the translation is
                    // shown next, and the button text flips to match.
                    if (TextUtils.isEmpty(mReviewPhotoDetailData.destContent)) {
                        showTranslateFrame();

                        TranslateUtil.loadTranslate(mReviewPhotoDetailData.content,
                                new TranslateUtil.TranslateListener() {
                                    @Override
                                    public void onTranslateFinish(String resultText, String code) {
                                        hideTranslateFrame();
                                        // Both the code and the text must be non-empty for the
                                        // result to count. Otherwise the review stays in its
                                        // original text and the button simply reappears.
                                        if (!code.equals("") && !resultText.equals("")) {
                                            // Stored on the model, so later taps toggle without
                                            // calling TranslateUtil again.
                                            mReviewPhotoDetailData.destContent = resultText;
                                            mReviewPhotoDetailData.destContent = AppUtil.addSchemeForUrl(mReviewPhotoDetailData.destContent);
                                            mUserReviewContent.setText(mReviewPhotoDetailData.destContent);
                                            // 增加link标签，将链接显示为文字
                                            if (mReviewPhotoDetailData.customerGroup.containsValue(2)
                                                    || mReviewPhotoDetailData.customerGroup.containsValue(1)) {
                                                AppUtil.interceptHyperLink(mUserReviewContent, activity, "");
                                            } else {
                                                AppUtil.addLinkForTextView(mUserReviewContent, activity, "");
                                            }
                                            mReviewPhotoDetailData.hasBeenTranslated = true;
                                            if (hasLangugeTips)
                                                mTranslateTips.setVisibility(View.VISIBLE);
                                            mTranslateBtn.setText(getResources().getString(R.string.show_original));
                                        }
                                    }
                                });
                    } else {
                        if (mReviewPhotoDetailData.hasBeenTranslated) {
                            mReviewPhotoDetailData.content = AppUtil.addSchemeForUrl(mReviewPhotoDetailData.content);
                            mUserReviewContent.setText(mReviewPhotoDetailData.content);
                            // 增加link标签，将链接显示为文字
                            if (mReviewPhotoDetailData.customerGroup.containsValue(2)
                                    || mReviewPhotoDetailData.customerGroup.containsValue(1)) {
                                AppUtil.interceptHyperLink(mUserReviewContent, activity, "");
                            } else {
                                AppUtil.addLinkForTextView(mUserReviewContent, activity, "");
                            }
                            mReviewPhotoDetailData.hasBeenTranslated = false;
                            if (hasLangugeTips)
                                mTranslateTips.setVisibility(View.GONE);
                            mTranslateBtn.setText(getResources().getString(R.string.SeeTranslation));
                        } else {
                            mReviewPhotoDetailData.destContent = AppUtil.addSchemeForUrl(mReviewPhotoDetailData.destContent);
                            mUserReviewContent.setText(mReviewPhotoDetailData.destContent);
                            if (hasLangugeTips)
                                mTranslateTips.setVisibility(View.VISIBLE);
                            // 增加link标签，将链接显示为文字
                            if (mReviewPhotoDetailData.customerGroup.containsValue(2)
                                    || mReviewPhotoDetailData.customerGroup.containsValue(1)) {
                                AppUtil.interceptHyperLink(mUserReviewContent, activity, "");
                            } else {
                                AppUtil.addLinkForTextView(mUserReviewContent, activity, "");
                            }
                            mReviewPhotoDetailData.hasBeenTranslated = true;
                            mTranslateBtn.setText(getResources().getString(R.string.show_original));
                        }
                    }
                    break;
            }

        }
    };

    /**
     * Rebuilds the tapped review's images into ProductPhotoItem entries. The review comes from the
     * grid's tag set in setReviewDetail, and each entry carries the review id, approved flag,
     * server URL and video. The gallery then opens at the tapped index, with images_from_type 2
     * and the review index as extras.
     */
    private NineGridViewV2.OnItemClickListener mItemPicOnClickListener = new NineGridViewV2.OnItemClickListener() {
        @Override
        public void onItemClick(Context context, final NineGridViewV2 nineGridView, final int index, ArrayList<? extends IReviewImage> imageInfo) {
            final ReviewAllPhotosItemData tag = (ReviewAllPhotosItemData) nineGridView.getTag();
            final ArrayList<ReviewImgs> reviewImgLists = tag.reviewImgsList;
            final ArrayList<ProductPhotoItem> photoListList = new ArrayList<>();
            for (int i = 0; i < reviewImgLists.size(); i++) {
                final ProductPhotoItem photoItem = new ProductPhotoItem();
                photoItem.reviewId = tag.reviewId + "";
                photoItem.isUserReviewPhoto = false;
                photoItem.reviewImg.bigimage = reviewImgLists.get(i).bigimage;
                photoItem.reviewImg = reviewImgLists.get(i);
                photoItem.server_image_url = reviewImgLists.get(i).server_image_url;
                photoItem.approved = reviewImgLists.get(i).approved;
                photoItem.reviewImg.video = reviewImgLists.get(i).video;
                photoListList.add(photoItem);
            }
            final Intent intent = new Intent(activity, BabyDetailImageGalleryActivity.class);
            intent.putExtra("product_photo_list", photoListList);
            intent.putExtra("product_photo_list_index", index);
            intent.putExtra("product_review_index", mReviewIndex);
            intent.putExtra("images_from_type", 2);
            activity.startActivity(intent);
        }
    };

    private View.OnClickListener mReplyOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            //评论点击
            final ReviewAllPhotosItemData data = mReviewPhotoDetailData;
            // AppUtil.jumpLogin returning true ends the tap here, before the edit box opens.
            if (AppUtil.jumpLogin(activity)) {
                return;
            }
            if (data != null) {
                // Opens the reply box for a top-level reply; a comment target queued earlier is
                // cleared, so the send goes through submitReply.
                mReplyCommentList.clear();
                mLikeLayoutV2.setVisibility(View.GONE);
                mReplyLayoutV2.setVisibility(View.GONE);
                tv_item_overview.setVisibility(View.GONE);
                mReplyEditView.setVisibility(View.VISIBLE);
                // Focus is requested before showKeyboard so the input method has this field as its
                // target.
                mReplyEditView.requestFocus();
                mReplyEditView.findFocus();
                // The hint marks this as a reply to the review, unlike the "Reply name:" hint used
                // for comment replies.
                mReplyEditView.setHint(R.string.addAComment);
                if (!isShowSoft) {
                    AppUtil.showKeyboard(mReplyEditView, getActivity());
                }
            }
        }
    };
    /**
     * Animates the header's like icon and requests the opposite of the current like state. The
     * view update waits for onSuccess. The listener is attached only in setReviewDetail after the
     * review has loaded, so the data it reads is present.
     */
    private View.OnClickListener mLikeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // 产品点赞
            final Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(activity,
                    R.anim.favorite_btn_anim);
            mLikeIcon.startAnimation(hyperspaceJumpAnimation);

            final ReviewLikeRequest request = new ReviewLikeRequest(ReviewDetailWithWaterFallFragmentV2.this);
            final ReviewAllPhotosItemData data = mReviewPhotoDetailData;
            request.get(String.valueOf(data.productId), String.valueOf(data.reviewId), !data.isLike);
        }
    };
    /**
     * Same as the header like, but for the bottom bar's like button and its icon.
     */
    private final View.OnClickListener mLikeOnClickListenerV2 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(activity,
                    R.anim.favorite_btn_anim);
            mLikeIconV2.startAnimation(hyperspaceJumpAnimation);

            final ReviewLikeRequest request = new ReviewLikeRequest(ReviewDetailWithWaterFallFragmentV2.this);
            final ReviewAllPhotosItemData data = mReviewPhotoDetailData;
            request.get(String.valueOf(data.productId), String.valueOf(data.reviewId), !data.isLike);
        }
    };


    /**
     * The reply position comes from the clicked view's id, and an optional sub-comment comes from
     * its tag. Tapping a sub-comment targets it, and the tap is ignored when that comment's
     * canReply is false. Tapping the reply itself clears the target. The hint is the reply string,
     * a space, the answered customer_name and a colon.
     */
    private final View.OnClickListener replyCommendListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int position = v.getId();
            final BabyReview.CommentReply deleteItem = (BabyReview.CommentReply) v.getTag(R.id.communicate_BabyReview_CommentReply);
            // An empty list or an out-of-range position ignores the tap.
            if (mReviewReplies.size() > 0 && position < mReviewReplies.size()) {
                String replyName = mReviewReplies.get(position).customer_name;
                if (deleteItem != null) {
                    mCurrentComment = deleteItem;
                    replyName = mCurrentComment.customer_name;
                    if (!mCurrentComment.canReply) { // 无法回复
                        return;
                    }
                } else {
                    mCurrentComment = null;
                }
                final String hintString = activity.getString(R.string.reply) + " " + replyName + ":";
                // Replaces any older queued position; the send path reads index 0.
                mReplyCommentList.clear();
                mReplyCommentList.add(position);
                mReplyEditView.setHint(hintString); //回复评论提示语
                isFirstOpenSoftKeyboard = true;
                relayoutTimes = 0; //弹出键盘的时候重置是否已经调整过lv布局
                mLikeLayoutV2.setVisibility(View.GONE);
                mReplyLayoutV2.setVisibility(View.GONE);
                tv_item_overview.setVisibility(View.GONE);
                mReplyEditView.setVisibility(View.VISIBLE);
                mReplyEditView.requestFocus();
                mReplyEditView.findFocus();
                if (!isShowSoft) {
                    AppUtil.showKeyboard(mReplyEditView, getActivity());
                }
            }
        }
    };
    //删除点击弹窗
    private final View.OnClickListener deleteClickListener = new View.OnClickListener() {
        // Reads the position and an optional sub-comment from the view's tags and records the
        // sub-comment, or null, as the delete target. The target is replaced even when the range
        // check then rejects the tap. The popup opens under the tapped view with the position
        // stored on the Delete button.
        @Override
        public void onClick(View v) {
            final int position = (int) v.getTag(R.id.communicate_position);
            final BabyReview.CommentReply deleteItem = (BabyReview.CommentReply) v.getTag(R.id.communicate_BabyReview_CommentReply);
            if (deleteItem != null) {
                mCurrentComment = deleteItem;
            } else {
                mCurrentComment = null;
            }
            if (mExploreReplyAdapter == null || mReplyList.size() <= position) {
                return;
            }
            final float scale = activity.getResources().getDisplayMetrics().density;
            if (mPopupPannel != null) {
                // The horizontal offset is a quarter of the gap between the anchor's width and the
                // popup's width value. It is negated for the Arabic right-to-left layout. The
                // vertical gap is 3 dp, for example 6 px at density 2.
                int leftMarginSubl = (v.getWidth() - mPopupPannel.getWidth()) / 4;
                //本地语言为阿拉伯语，布局从右到左
                if ("ar".equals(FileUtil.loadString("pref_language"))) {
                    leftMarginSubl = -(v.getWidth() - mPopupPannel.getWidth()) / 4;
                }
                mDeleteBtn.setTag(position);
                mPopupPannel.showAsDropDown(v, leftMarginSubl, (int) (3 * scale));
            }
        }
    };
    //like评论的事件监听
    private final View.OnClickListener likeClickListener = new View.OnClickListener() {
        // Queues the position, replacing any earlier one, before the login check, so after a login
        // jump with request code 9530 the position stays queued for submitLikeReply. Without a
        // jump, the like request goes out at once with the opposite of is_like, and the success
        // callback pops the position.
        @Override
        public void onClick(final View v) {
            final int position = (int) v.getTag();
            if (mExploreReplyAdapter == null || mReplyList.size() <= position) {
                return;
            }
            if (mLikeList.size() > 0) {
                mLikeList.clear();
            }
            mLikeList.add(position);
            if (!AppUtil.jumpLoginForResult(getActivity(), "fromReviews", 9530)) {
                final ReviewCommentLikeRequest request = new ReviewCommentLikeRequest(ReviewDetailWithWaterFallFragmentV2.this);
                final BabyReview.ReviewReply item = mReplyList.get(position);
                request.get(item.reply_id, !item.is_like);
            }
        }
    };

    /**
     * Send is enabled only when the trimmed text has at least MIN_REVIEW_CHARS characters, so
     * whitespace alone keeps it off.
     */
    private final TextWatcher mReplyEditWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            final String content = mReplyEditView.getText().toString().trim();
            if (content.length() >= MIN_REVIEW_CHARS) {
                mSendBtn.setClickable(true);
                mSendBtn.setEnabled(true);
            } else {
                mSendBtn.setClickable(false);
                mSendBtn.setEnabled(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Binds the bottom bar and the loading view, which live in the fragment layout itself. The
     * header views come from initBodyListItems, which runs here only when the product id is known;
     * otherwise they stay null until the review arrives.
     */
    private void initView(final View view) {
        mReplyEditView = (EditText) view.findViewById(R.id.community_detail_reply_edit);
        mReplyEditView.addTextChangedListener(mReplyEditWatcher);
        mReplyEditView.setOnEditorActionListener(mReplyEditActionListener);
        mReplyEditView.setFocusable(true);
        mReplyEditView.setFocusableInTouchMode(true);
        mSendBtn = (TextView) view.findViewById(R.id.community_detail_reply_send);
        mRootBottomView = view.findViewById(R.id.root_bottom_view);
        mSendBtn.setClickable(false);
        mSendBtn.setEnabled(false);
        mSendBtn.setOnClickListener(mOnclickListener);

        // Send starts hidden and disabled. The watcher enables it once non-blank text is typed.
        mSendBtn.setVisibility(View.GONE);
        mLoadingInfoView = (LoadingInfoView) view.findViewById(R.id.loadingInfoView);
        mLoadingInfoView.setRefreshListener(mRefreshListener);

        if (!TextUtils.isEmpty(mProductID)) {
            initBodyListView();
            initBodyListItems();
        }

        mFragmentContainerLayout = (FrameLayout) view.findViewById(R.id.fragmentContainer);
        mLikeIconV2 = view.findViewById(R.id.like_icon_v2);
        mLikeCountV2 = view.findViewById(R.id.user_review_like_tv_v2);
        mReplyIconV2 = view.findViewById(R.id.reply_icon_v2);
        mReplyCountV2 = view.findViewById(R.id.user_review_reply_tv_v2);
        mLikeLayoutV2 = view.findViewById(R.id.like_rl_v2);
        mReplyLayoutV2 = view.findViewById(R.id.reply_rl_v2);
        tv_item_overview = view.findViewById(R.id.tv_item_overview);
        tv_item_overview.setOnClickListener(mOnclickListener);
    }

    /**
     * Creates the product list once; a second call stops at the guard. initHeaderView must follow
     * the creation because it adds the header to mListView. commitAllowingStateLoss lets this run
     * from a network callback after the state is saved without throwing.
     */
    private void initBodyListView() {
        if (mListView != null) {
            return;
        }
        mListView = new ProductDetailUltiBuyListFragmentV2();
        mListView.setListRequestType(RequestType.TYPE_ITEM_ULTIMATELY_BUY_GET);
        mListView.setProductID(mProductID);
        initHeaderView();
        final FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(R.id.fragmentContainer, mListView);
        ft.commitAllowingStateLoss();
    }

    /**
     * Binds the header views, so it needs mHeader from initHeaderView. It also builds the
     * focusable, outside-touchable delete popup with an empty bitmap background. It then sets up
     * the reply adapter, backed by mReplyList, with its like, reply and delete listeners.
     */
    private void initBodyListItems() {
        mUserHeaderIv = (CircleImageView) mHeader.findViewById(R.id.header_image);
        mUserInfoArea = mHeader.findViewById(R.id.rl_review_detail_userinfo);
        mUserName = (TextView) mHeader.findViewById(R.id.user_name_tv);
        mUserReviewContent = (TextView) mHeader.findViewById(R.id.review_photo_detail_content);
        mReviewDate = (TextView) mHeader.findViewById(R.id.user_review_date_tv);
        mLikeCount = (TextView) mHeader.findViewById(R.id.user_review_like_tv);
        mReplyCount = (TextView) mHeader.findViewById(R.id.user_review_reply_tv);
        mUserCountryFlag = (ImageView) mHeader.findViewById(R.id.country_flag);
        mCountryLayout = (RelativeLayout) mHeader.findViewById(R.id.country_flag_rl);
        mUserConfirmFlag = (ImageView) mHeader.findViewById(R.id.confirm_flag);
        mConfirmText = (TextView) mHeader.findViewById(R.id.confirm_text);
        mReplyIcon = (ImageView) mHeader.findViewById(R.id.reply_icon);
        mLikeIcon = (ImageView) mHeader.findViewById(R.id.like_icon);
        mTranslateRl = (RelativeLayout) mHeader.findViewById(R.id.translate_rl);
        mTranslateTips = (TextView) mHeader.findViewById(R.id.translate_text);
        mTransaleFrame = (ImageView) mHeader.findViewById(R.id.translate_frame);
        mRatingBar = (RatingBar) mHeader.findViewById(R.id.ratingBar);
        mReplyLayout = (RelativeLayout) mHeader.findViewById(R.id.reply_rl);
        mLikeLayout = (RelativeLayout) mHeader.findViewById(R.id.like_rl);
        mShareLayout = (RelativeLayout) mHeader.findViewById(R.id.share_rl);
        mShareLayout.setOnClickListener(mOnclickListener);
        mProductLayout = (RelativeLayout) mHeader.findViewById(R.id.product_rl);
        mProductLayout.setOnClickListener(mOnclickListener);
        mSalePrice = (TextView) mHeader.findViewById(R.id.product_price);
        mProductName = (TextView) mHeader.findViewById(R.id.product_name);
        mProductIcon = (ImageView) mHeader.findViewById(R.id.productIcon);
        mProductPicLine = (LinearLayout) mHeader.findViewById(R.id.pic_line_product);
        mNineGridView = (NineGridViewV2) mHeader.findViewById(R.id.ngv_review_detail_header);
        mReplyListView = (InbuiltListView) mHeader.findViewById(R.id.review_list);
        mTranslateBtn = (TextView) mHeader.findViewById(R.id.translate_btn);
        mTranslateBtn.setOnClickListener(mOnclickListener);
        // Translate stays unclickable until setReviewDetail finds a language that can be
        // translated.
        mTranslateBtn.setClickable(false);
        final LinearLayout mPopView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.comment_delete_rl, null);
        mDeleteBtn = (TextView) mPopView.findViewById(R.id.delete_btn);
        mDeleteBtn.setOnClickListener(mDeleteOnClickListener);
        mPopupPannel = new PopupWindow(mPopView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupPannel.setTouchable(true);
        mPopupPannel.setOutsideTouchable(true);
        mPopupPannel.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        mExploreReplyAdapter = new ExploreReplyAdapterV2(getActivity(), mReplyList);
        mExploreReplyAdapter.setLikeClickListener(likeClickListener);
        mExploreReplyAdapter.setReplyClickListener(replyCommendListener);
        mExploreReplyAdapter.setDeleteItemClickListener(deleteClickListener);
        mReplyListView.setAdapter(mExploreReplyAdapter);
    }

    /**
     * The header is inflated without a parent because the list fragment adds it as a list header.
     * Admins, as shown by the stored reviewer_admin flag, get the approve view tied to the review
     * id, plus a cover over unapproved content. The report button ignores taps until a review with
     * a positive id has loaded, and also when a login jump happens.
     */
    private void initHeaderView() {
        // review和产品信息
        mHeader = (RelativeLayout) mInflater.inflate(R.layout.review_detail_header_layout_v2, null);
        //add ui v2，管理员才显示
        if (FileUtil.loadBoolean("reviewer_admin", false)) {
            final View contentView = mHeader.findViewById(R.id.content_header);
            final View coverView = mHeader.findViewById(R.id.view_unapprove_cover);
            mApproveLayoutView = (ApproveLayoutView) mHeader.findViewById(R.id.alv_review_detail_approve);
            mApproveLayoutView.setDataId(mReviewID, 1);
            mApproveLayoutView.setUnapprovedCoverView(contentView, coverView);
            mApproveLayoutView.setVisibility(View.VISIBLE);
        }
        mHeader.findViewById(R.id.rl_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ReviewAllPhotosItemData data = getmReviewPhotoDetailData();
                if (data == null || data.reviewId <= 0 || AppUtil.jumpLogin(getActivity(), "fromReport")) {
                    return;
                }
                // Admins get the host activity's dialog, built with the negated top_order, and the
                // cast requires the host to be ReviewDetailAndWaterFallActivityV2. Other users
                // open the report screen with type 2 and the review id.
                if (FileUtil.loadBoolean("reviewer_admin", false)) {
                    ((ReviewDetailAndWaterFallActivityV2) getActivity()).getDialog(!data.top_order).show();
                } else {
                    final Intent intent = new Intent(getActivity(), ReportViolationsActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("object_id", String.valueOf(data.reviewId));
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });
        // Needs mListView, which initBodyListView creates before calling this.
        mListView.addListHeaderView(mHeader);
    }

    /**
     * Shows the content and hides the loading view. mFragmentContainerLayout is checked because a
     * result can arrive before initView has bound it.
     */
    private void showResultView() {
        if (mFragmentContainerLayout != null) {
            mFragmentContainerLayout.setVisibility(View.VISIBLE);
        }
        mLoadingInfoView.setVisibility(View.GONE);
    }

    /**
     * Hides the content and switches the loading view to its error state, whose Retry reloads
     * through mRefreshListener.
     */
    private void showErrorView() {
        if (mFragmentContainerLayout != null) {
            mFragmentContainerLayout.setVisibility(View.GONE);
        }
        mLoadingInfoView.setVisibility(View.VISIBLE);
        mLoadingInfoView.showError(true);
    }

    // 隐藏loadingview和mFragmentContainerLayout
    private void hideContentView() {
        mFragmentContainerLayout.setVisibility(View.GONE);
        mLoadingInfoView.setVisibility(View.GONE);
    }

    /**
     * 加载评论的详细信息
     */
    private void loadReviewDetail() {
        // The result arrives as TYPE_REVIEW_BY_ID. Retry and the refresh-reviews event also call
        // this.
        new GetReviewDetailRequest(this).get(mReviewID);
    }

    private void loadProduct() {
        new ItemGetRequest(this).get(mProductID);
    }

    /**
     * Blank text returns first, and a login jump with request code 9528 also stops the send. The
     * reply is sent with the product and review ids, and the dialog stays up until
     * TYPE_ITEM_REPLY_SUBMIT reports back.
     */
    private void submitReply(final String replyContent) {
        // 发送评论
        if (TextUtils.isEmpty(replyContent)) {
            return;
        }
        if (AppUtil.jumpLoginForResult(getActivity(), "fromReviews", 9528)) {
            return;
        }
        new ExploreReplyRequest(this).get(String.valueOf(mProductID), String.valueOf(mReviewID), replyContent);
        showProcessDialog();
    }

    /**
     * Replies under the reply at the head of mReplyCommentList. The request carries the parent
     * reply id, the text, the sub-comment's reply_id (or an empty string when answering the reply
     * itself) and the review id. A login jump uses request code 9529.
     */
    private void submitReplyComment(String replyContent) {
        if (TextUtils.isEmpty(replyContent)) {
            return;
        }
        if (AppUtil.jumpLoginForResult(getActivity(), "fromReviews", 9529)) {
            return;
        }
        if (mReplyCommentList.size() > 0) {
            final int pos = mReplyCommentList.get(0);
            final BabyReview.ReviewReply item = mReviewReplies.get(pos);
            String reply_id = "";
            if (mCurrentComment != null) {
                reply_id = new StringBuilder().append(mCurrentComment.reply_id).toString();
            }
            new ReviewCommentReplyRequest(ReviewDetailWithWaterFallFragmentV2.this)
                    .post(new StringBuilder().append(item.reply_id).toString(),
                            replyContent,
                            reply_id,
                            new StringBuilder().append(item.review_id).toString());
            showProcessDialog();
        }
    }

    /**
     * Copies the review's reply list into mReviewReplies and the adapter list. A null or empty
     * list hides the reply list view. Replies added locally since the load are replaced by the
     * model's list.
     */
    private void setReplyData() {
        final ArrayList<BabyReview.ReviewReply> reviewReplies = mReviewPhotoDetailData.reviewReplies;
        mReviewReplies.clear();
        if (reviewReplies != null) {
            for (int i = 0; i < reviewReplies.size(); i++) {
                mReviewReplies.add(reviewReplies.get(i));
            }
        }
        if (mReviewReplies.size() > 0) {
            mReplyListView.setVisibility(View.VISIBLE);
            mReplyList.clear();
            mReplyList.addAll(mReviewReplies);
            mExploreReplyAdapter.notifyDataSetChanged();
        } else {
            mReplyListView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the button with the animated frame while the translation loads. The
     * translating_frame drawable must be an AnimationDrawable for the cast and start to work.
     */
    private void showTranslateFrame() {
        mTranslateBtn.setVisibility(View.GONE);
        if (hasLangugeTips)
            mTranslateTips.setVisibility(View.GONE);

        if (mTransaleFrame != null) {
            mTransaleFrame.clearAnimation();
            mTransaleFrame.setVisibility(View.VISIBLE);
            mTransaleFrame.setImageResource(R.drawable.translating_frame);
            final AnimationDrawable translating = (AnimationDrawable) mTransaleFrame.getDrawable();
            translating.start();
        }
    }

    /**
     * Brings the button back and stops the frame. It runs on every translation result, including
     * an empty one.
     */
    private void hideTranslateFrame() {
        mTranslateBtn.setVisibility(View.VISIBLE);
        if (mTransaleFrame != null) {
            mTransaleFrame.clearAnimation();
            mTransaleFrame.setVisibility(View.GONE);
        }
    }

    private void interceptHyperLink(TextView view) {
        final CharSequence text = view.getText();
        if (text instanceof Spannable) {
            final int end = text.length();
            final Spannable sp = (Spannable) view.getText();
            final URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            if (urls.length == 0) {
                return;
            }
            final SpannableString ss = new SpannableString(text);
            for (URLSpan urlSpan : urls) {
                final String url = urlSpan.getURL();
                if (url.indexOf("http://") == 0 || url.indexOf("litb-deeplink") == 0) {
                    ss.setSpan(new CustomUrlSpan(activity, url), sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            view.setText(ss);
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Fills the header from mReviewPhotoDetailData and attaches the avatar, reply and like
     * listeners, so those do nothing before the review loads. It can run again, as the approve
     * event does, and then rebinds everything, including the reply list.
     */
    private void setReviewDetail() {
        if (mReviewPhotoDetailData == null) {
            return;
        }
        mRatingBar.setRating(mReviewPhotoDetailData.rate);
        final String url = mReviewPhotoDetailData.customerPhotoUrl;
        // A literal "null" string counts as no avatar. A path not starting with http gets the
        // image host prefixed, so "/a.jpg" becomes the host followed by "/a.jpg".
        if (!TextUtils.isEmpty(url) && !"null".equals(url)) {
            String tempUrl = url;
            if (!url.startsWith("http")) {
                tempUrl = MatchInterfaceFactory.getMatchInterface().getImageHost() + tempUrl;
            }
            mImageLoader.loadImage(tempUrl, mUserHeaderIv);
        }
        mUserHeaderIv.setOnClickListener(mOnclickListener);
        mUserInfoArea.setOnClickListener(mOnclickListener);
        if (!TextUtils.isEmpty(mReviewPhotoDetailData.customerName)) {
            mUserName.setText(mReviewPhotoDetailData.customerName);
        }

        // Translation is offered only when the review names a language that differs from the
        // stored app language id. An empty languageId hides the translate row.
        String sysLanguageId = FileUtil.loadString("pref_language_id");
        if (!TextUtils.isEmpty(mReviewPhotoDetailData.languageId) && !sysLanguageId.equals(mReviewPhotoDetailData.languageId)) {
            // 不是系统默认语言的才可以翻译
            mTranslateRl.setVisibility(View.VISIBLE);
            // The language name comes from a string resource named language_name_ plus the id.
            // When it is found, the tips text is the TranslatedTips format filled with that name.
            final int resID = AppUtil.getStringResId("language_name_" + mReviewPhotoDetailData.languageId);
            if (resID > 0) {
                final String currentLanguageName = getResources().getString(resID);
                final String tips = getResources().getString(R.string.TranslatedTips);
                if (!TextUtils.isEmpty(currentLanguageName)) {
                    final String tipsContent = String.format(tips, currentLanguageName);
                    mTranslateTips.setText(tipsContent);
                    hasLangugeTips = true;
                } else {
                    hasLangugeTips = false;
                }
            } else {
                hasLangugeTips = false;
                mTranslateTips.setVisibility(View.GONE);
            }

            // A translation that came with the review is shown first, and the button offers the
            // original. Reviews whose customerGroup contains 1 or 2 get their links through
            // interceptHyperLink, and others through addLinkForTextView, the same split the
            // translate button uses.
            if (!TextUtils.isEmpty(mReviewPhotoDetailData.destContent)) {
                mReviewPhotoDetailData.destContent = AppUtil.addSchemeForUrl(mReviewPhotoDetailData.destContent);
                mUserReviewContent.setText(mReviewPhotoDetailData.destContent);
                // 增加link标签，将链接显示为文字
                if (mReviewPhotoDetailData.customerGroup.containsValue(2)
                        || mReviewPhotoDetailData.customerGroup.containsValue(1)) {
                    AppUtil.interceptHyperLink(mUserReviewContent, activity, "");
                } else {
                    AppUtil.addLinkForTextView(mUserReviewContent, activity, "");
                }
                mReviewPhotoDetailData.hasBeenTranslated = true;
                if (hasLangugeTips)
                    mTranslateTips.setVisibility(View.VISIBLE);
                mTranslateBtn.setText(getResources().getString(R.string.show_original));
            } else {
                mReviewPhotoDetailData.content = AppUtil.addSchemeForUrl(mReviewPhotoDetailData.content);
                mUserReviewContent.setText(mReviewPhotoDetailData.content);
                if (mReviewPhotoDetailData.customerGroup.containsValue(2) ||
                        mReviewPhotoDetailData.customerGroup.containsValue(1)) {
                    AppUtil.interceptHyperLink(mUserReviewContent, activity, "");
                } else {
                    AppUtil.addLinkForTextView(mUserReviewContent, activity, "");
                }
                mReviewPhotoDetailData.hasBeenTranslated = false;
                mTranslateTips.setVisibility(View.GONE);
                mTranslateBtn.setText(getResources().getString(R.string.SeeTranslation));
            }
            mTranslateBtn.setClickable(true);
        } else {
            mTranslateRl.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mReviewPhotoDetailData.content)) {
                mReviewPhotoDetailData.content = AppUtil.addSchemeForUrl(mReviewPhotoDetailData.content);
                mUserReviewContent.setText(mReviewPhotoDetailData.content);
                if (mReviewPhotoDetailData.customerGroup.containsValue(2)
                        || mReviewPhotoDetailData.customerGroup.containsValue(1)) {
                    AppUtil.interceptHyperLink(mUserReviewContent, activity, "");
                } else {
                    AppUtil.addLinkForTextView(mUserReviewContent, activity, "");
                }
            }
        }

        final String country = mReviewPhotoDetailData.customerCountryImg;
        // The flag drawable is found by name: a country of "US" looks up icon_header_country_us. A
        // missing resource hides the whole flag area.
        int drawbleID = AppUtil.getResId("icon_header_country_" + country.toLowerCase());
        if (drawbleID > 0) {
            mCountryLayout.setVisibility(View.VISIBLE);
            mUserCountryFlag.setVisibility(View.VISIBLE);
            mUserCountryFlag.setBackgroundResource(drawbleID);
        } else {
            mCountryLayout.setVisibility(View.GONE);
            mUserCountryFlag.setVisibility(View.GONE);
        }
        // Badge priority: group 2 shows the official account label, then group 1 shows the insider
        // label, then an order value above 0 shows the verified buyer label. With none of these,
        // the badge is hidden.
        if (mReviewPhotoDetailData.customerGroup.containsValue(2)) {
            mConfirmText.setText(R.string.OfficialAccount);
            mConfirmText.setTextColor(getResources().getColor(R.color.official_account_text_color));
            mUserConfirmFlag.setImageResource(R.drawable.officialaccount_small_v2);
            mUserConfirmFlag.setVisibility(View.VISIBLE);
            mConfirmText.setVisibility(View.VISIBLE);
        } else if (mReviewPhotoDetailData.customerGroup.containsValue(1)) {
            mConfirmText.setText(R.string.InsiderPick);
            mConfirmText.setTextColor(getResources().getColor(R.color.inside_pick_text_color_v2));
            mUserConfirmFlag.setImageResource(R.drawable.officialaccount_small_v2);
            mUserConfirmFlag.setVisibility(View.VISIBLE);
            mConfirmText.setVisibility(View.VISIBLE);
        } else if (mReviewPhotoDetailData.order > 0) {
            mConfirmText.setText(R.string.VerifiedBuyer);
            mConfirmText.setTextColor(activity.getResources().getColor(R.color.verified_buyer_text_color_v2));
            mUserConfirmFlag.setImageResource(R.drawable.vertifiedbuyer_small_v2);
            mUserConfirmFlag.setVisibility(View.VISIBLE);
            mConfirmText.setVisibility(View.VISIBLE);
        } else {
            mConfirmText.setVisibility(View.GONE);
            mUserConfirmFlag.setVisibility(View.GONE);
        }
        mReviewDate.setText(AppUtil.getDate(mReviewPhotoDetailData.dateAdded));
        mReplyCount.setText(String.valueOf(mReviewPhotoDetailData.reply));
        mReplyCountV2.setText(String.valueOf(mReviewPhotoDetailData.reply));
        mReplyLayout.setOnClickListener(mReplyOnClickListener);
        mReplyLayoutV2.setOnClickListener(mReplyOnClickListener);
        mLikeCount.setText(String.valueOf(mReviewPhotoDetailData.like));
        mLikeCountV2.setText(String.valueOf(mReviewPhotoDetailData.like));
        if (mReviewPhotoDetailData.isLike) {
            mLikeIcon.setImageResource(R.drawable.community_liked_17524_v2);
            mLikeCount.setTextColor(activity.getResources().getColor(R.color.like_color));

            mLikeIconV2.setImageResource(R.drawable.community_liked_17524_v2);
            mLikeCountV2.setTextColor(activity.getResources().getColor(R.color.like_color));
        } else {
            mLikeIcon.setImageResource(R.drawable.community_like_17524_v2);
            mLikeCount.setTextColor(activity.getResources().getColor(R.color.placeorder_title_color));

            mLikeIconV2.setImageResource(R.drawable.community_like_17524_v2);
            mLikeCountV2.setTextColor(activity.getResources().getColor(R.color.placeorder_title_color));
        }
        mLikeLayout.setOnClickListener(mLikeOnClickListener);
        mLikeLayoutV2.setOnClickListener(mLikeOnClickListenerV2);
        // Share with images needs approved 1. Without images, a rate of 3 or more also allows
        // approved -1: rate 4 with approved -1 shows share, while rate 2 with approved -1 hides
        // it.
        final ArrayList<ReviewImgs> reviewImgLists = mReviewPhotoDetailData.reviewImgsList;
        if (reviewImgLists != null && reviewImgLists.size() > 0) {
            if (mReviewPhotoDetailData.approved == 1) {
                mShareLayout.setVisibility(View.VISIBLE);
            } else {
                mShareLayout.setVisibility(View.GONE);
            }
            final NineGridViewAdapter adapter = new NineGridViewAdapter(activity, reviewImgLists);
            mNineGridView.setAdapter(adapter);
            mNineGridView.setOnItemClickListener(mItemPicOnClickListener);
            // The grid's tag carries the review so the image click handler can rebuild the photo
            // list from it.
            mNineGridView.setTag(mReviewPhotoDetailData);
            mNineGridView.setImageLoader(mImageLoader);
        } else {
            if (mReviewPhotoDetailData.rate >= 3) {
                if (mReviewPhotoDetailData.approved == 1
                        || mReviewPhotoDetailData.approved == -1) {
                    mShareLayout.setVisibility(View.VISIBLE);
                } else {
                    mShareLayout.setVisibility(View.GONE);
                }
            } else {
                if (mReviewPhotoDetailData.approved == 1) {
                    mShareLayout.setVisibility(View.VISIBLE);
                } else {
                    mShareLayout.setVisibility(View.GONE);
                }
            }
            mNineGridView.setVisibility(View.GONE);
        }
        setReplyData();
    }

    /**
     * Shows the product name, the price with its currency symbol and the first small image as the
     * icon. It then loads up to three small images into the first children of mProductPicLine, and
     * sets the row itself to GONE in both branches. It ends with a display tracking event that
     * uses the group-buying price when is_group_buying is true.
     */
    private void setProduct() {
        if (mProductInfo == null) {
            return;
        }
        mProductName.setText(mProductInfo.item_name);
        CountryExtKt.textSymbolLeftPrice(mSalePrice, mProductInfo.currency, mProductInfo.sale_price);

        // The icon shows the first small image; with none it is left as it is.
        if (mProductInfo.item_imgs_small != null && mProductInfo.item_imgs_small.size() > 0) {
            mImageLoader.loadImage(mProductInfo.item_imgs_small.get(0).img_url, mProductIcon);
        }
        // Every child starts INVISIBLE so slots past the image count stay blank; two images leave
        // the third slot hidden.
        for (int i = 0; i < mProductPicLine.getChildCount(); i++) {
            mProductPicLine.getChildAt(i).setVisibility(View.INVISIBLE);
        }
        final ArrayList<ItemImg> imgs = mProductInfo.item_imgs_small;
        if (imgs != null && imgs.size() > 0) {
            int count = mProductInfo.item_imgs_small.size();
            // Capped at three, so ten images fill only the first three children.
            if (count > 3) {
                count = 3;
            }
            mProductPicLine.setVisibility(View.GONE);

            for (int i = 0; i < count; i++) {
                final String urlString = mProductInfo.item_imgs_small.get(i).img_url;
                final FixedShapeImageView imageViewProduct = (FixedShapeImageView) mProductPicLine.getChildAt(i);
                imageViewProduct.setVisibility(View.VISIBLE);
                imageViewProduct.setScale(1f);
                mImageLoader.loadImage(urlString, imageViewProduct);
            }
        } else {
            mProductPicLine.setVisibility(View.GONE);
        }

        // 商品信息展示埋点
        TrackDataManager instance = TrackDataManager.getInstance();
        TrackDataManager instance2 = TrackDataManager.getInstance();
        ProductInfo productInfo = mProductInfo;
        instance.insertTrackData(101, "track_type_enhancement", "Review Detail", instance2.generateProductTrackData("Review Detail", productInfo.item_id, productInfo.item_name, productInfo.mCategoryName, productInfo.brand_name, null, 0, "Review Detail_Product Info", TrackDataManager.ACTION.ACTION_DISPLAY), TrackDataManager.getInstance().generateProductLogData(mProductInfo.item_id, mProductInfo.item_name, mProductInfo.mCategoryName, mProductInfo.brand_name, null, 0, (mProductInfo.is_group_buying ? (mProductInfo.group_buying_price) : (mProductInfo.sale_price)) + "", TrackDataManager.ACTION.ACTION_DISPLAY));
    }

    /**
     * Null until the review loads. The report button reads the review through here.
     */
    public ReviewAllPhotosItemData getmReviewPhotoDetailData() {
        return mReviewPhotoDetailData;
    }

    /**
     * Handles EventBus events by their content string. An approval change writes each approved
     * value into the image at the map key's index, skips keys past the end, and then redraws the
     * whole header; for example, {0:1, 5:0} on a three-image review updates only image 0. A
     * refresh event fetches the review again.
     */
    @Subscribe
    public void onMessageEvent(BusEvent event) {
        if (event == null) {
            return;
        }
        final String action = event.getEventContent();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        switch (action) {
            case "busevent_msg_reviewphoto_approve_changed":
                final ReviewPhotoApproveRequest.PhotoApproveResults results = (ReviewPhotoApproveRequest.PhotoApproveResults) event.getData();
                if (results != null && results.mApproveResultMap != null
                        && results.mApproveResultMap.size() > 0
                        && mReviewPhotoDetailData != null) {
                    for (Map.Entry<Integer, Integer> entry : results.mApproveResultMap.entrySet()) {
                        int key = entry.getKey();
                        int value = entry.getValue();
                        if (key < mReviewPhotoDetailData.reviewImgsList.size()) {
                            mReviewPhotoDetailData.reviewImgsList.get(key).approved = value;
                        }
                    }
                    setReviewDetail();
                }
                break;
            case "busevent_msg_refresh_reviews":
                loadReviewDetail();
                break;
            default:
                break;
        }
    }

    /**
     * Lets the host push a newer reply count and list. The count here can only rise: a stored 6
     * with count 4 stays 6, while count 8 replaces it in the model and in both counters. A
     * non-null list replaces mReviewReplies, but the adapter list and view are refreshed only when
     * it is non-empty.
     */
    public void refreshReplies(int count, ArrayList<BabyReview.ReviewReply> replies) {
        if (mReviewPhotoDetailData == null) {
            return;
        }
        if (count > mReviewPhotoDetailData.reply) {
            mReviewPhotoDetailData.reply = count;
            mReplyCount.setText(String.valueOf(count));
            mReplyCountV2.setText(String.valueOf(count));
        }
        if (replies != null) {
            mReviewReplies.clear();
            mReviewReplies.addAll(replies);
            final int size = replies.size();
            if (size > 0) {
                mReplyListView.setVisibility(View.VISIBLE);
                mReplyList.clear();
                mReplyList.addAll(mReviewReplies);
                mExploreReplyAdapter.notifyDataSetChanged();
            }
        }
    }


    public void refreshEditText() {
        if (mReplyEditView != null && isFirstOpenSoftKeyboard) {
            String content = mReplyEditView.getText().toString();
            if (!TextUtils.isEmpty(content)) {

            }
        }
    }

    /**
     * Public entry that reads the edit box and sends a top-level reply through the same checks,
     * including the login jump.
     */
    public void submitReply() {
        String replyContent = mReplyEditView.getText().toString().trim();
        submitReply(replyContent);
    }

    /**
     * Public entry that reads the edit box and sends a comment reply to the queued position;
     * nothing is sent when no position is queued.
     */
    public void submitCommentReply() {
        String replyContent = mReplyEditView.getText().toString().trim();
        submitReplyComment(replyContent);
    }

    /**
     * Sends the like for the queued position without removing it; the TYPE_REVIEW_COMMENT_LIKE
     * callback pops it. As in likeClickListener, the position indexes mReplyList and the request
     * asks for the opposite of is_like.
     */
    public void submitLikeReply() {
        if (mLikeList.size() > 0) {
            int pos = mLikeList.get(0);
            final ReviewCommentLikeRequest request = new ReviewCommentLikeRequest(ReviewDetailWithWaterFallFragmentV2.this);
            final BabyReview.ReviewReply item = mReplyList.get(pos);
            request.get(item.reply_id, !item.is_like);
        }
    }

}
