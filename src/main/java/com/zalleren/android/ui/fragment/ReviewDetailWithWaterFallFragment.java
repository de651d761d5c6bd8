/*
 * Shows one review in full as the header of an embedded product list, with its replies, likes,
 * translation, sharing and reply deletion. onCreate reads the product and review ids from the
 * arguments and registers a local broadcast receiver and an EventBus subscriber. onCreateView
 * inflates the layout and requests the review and, when its id is known, the product. The results
 * arrive in onSuccess and onFailure, keyed by RequestType, which fill the header and set the
 * isReviewReady and isProductReady flags; the loading view is hidden only once both are set. Lists
 * of positions record which reply row each pending request targets, and the response handlers read
 * them at index 0.
 */
package com.zalleren.android.ui.fragment;

import app.text.PathStringHelpers;

import android.app.Activity;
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

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.product.v1.BabyDetailImageGalleryActivity;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.business.review.CustomerReviewActivityV2;
import com.zalleren.android.business.review.ReviewDetailAndWaterFallActivity;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.BusEvent;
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
import com.zalleren.android.ui.activity.ExploreReplyActivity;
import com.zalleren.android.ui.adapter.ExploreReplyAdapter;
import com.zalleren.android.ui.view.ApproveLayoutView;
import com.zalleren.android.ui.view.FixedShapeImageView;
import com.zalleren.android.ui.view.LitbPointsToast;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.ui.widget.InbuiltListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.nineGridView.IReviewImage;
import com.zalleren.android.ui.widget.nineGridView.NineGridView;
import com.zalleren.android.ui.widget.nineGridView.NineGridViewAdapter;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.CustomUrlSpan;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.ProductReferenceManager;
import com.zalleren.android.util.ToastUtil;
import com.zalleren.android.util.TranslateUtil;

import shared.helper.text.util.MessageBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Requests are built with this fragment as their callback, and their results come back through the
 * overridden onSuccess and onFailure. mContext, showLoading and hideLoading come from
 * BaseFragment. The header views exist only after initBodyListView and then initBodyListItems have
 * run, so handlers that touch them depend on a product id having been known first.
 */
public class ReviewDetailWithWaterFallFragment extends BaseFragment {
    public static final int MAX_REVIEW_CHARS = 3000;
    /**
     * With a minimum of 1, any non-empty text enables the send button in mReplyEditWatcher and
     * lets the keyboard's send action submit.
     */
    public static final int MIN_REVIEW_CHARS = 1;

    /**
     * Both ids start empty and are replaced from the arguments in onCreate. mProductID can also be
     * filled later from the loaded review. TextUtils.isEmpty checks treat an absent id and an
     * empty id the same.
     */
    public String mProductID = "";
    public String mReviewID = "";

    public View mRootView;
    /**
     * Inflated in initHeaderView and added to the list fragment as its header view. It stays null
     * until a product id is known, which is why the broadcast receiver checks it before use.
     */
    public RelativeLayout mHeader;
    public CircleImageView mUserHeaderIv;
    public View mUserInfoArea;
    public TextView mUserName;
    public TextView mReviewDate;
    public TextView mReplyCount;
    public ImageView mReplyIcon;
    public TextView mLikeCount;
    public ImageView mLikeIcon;
    public LinearLayout mProductPicLine;
    public ImageView mUserCountryFlag;
    public RelativeLayout mCountryLayout;
    public ImageView mUserConfirmFlag;
    public TextView mConfirmText;
    public RelativeLayout mTranslateRl;
    public TextView mUserReviewContent;
    public RatingBar mRatingBar;
    public RelativeLayout mReplyLayout;
    public RelativeLayout mLikeLayout;
    public RelativeLayout mShareLayout;
    public RelativeLayout mProductLayout;

    public NineGridView mNineGridView;

    /**
     * Null until a TYPE_REVIEW_BY_ID request succeeds. That null is what makes onCreateView and
     * the retry listener request the review again.
     */
    public ReviewAllPhotosItemData mReviewPhotoDetailData;

    public TextView mProductName;
    public TextView mSalePrice;

    public InbuiltListView mReplyListView;
    public ExploreReplyAdapter mExploreReplyAdapter;
    public LoadingInfoView mLoadingInfoView;

    public FrameLayout mFragmentContainerLayout;

    /**
     * Child fragment showing the product list below the review header. initBodyListView creates it
     * only once.
     */
    public ProductDetailUltiBuyListFragment mListView;
    public LayoutInflater mInflater;
    /**
     * Created only when the stored "reviewer_admin" flag is true, and null otherwise, so every use
     * of it checks for null first.
     */
    public ApproveLayoutView mApproveLayoutView;
    public GlideImageLoader mImageLoader;

    public TextView mSendBtn;
    public EditText mReplyEditView;
    public TextView mTranslateBtn;
    public TextView mTranslateTips;
    /**
     * One delete popup is shared by every reply row. The position of the row it was opened for
     * travels in mDeleteBtn's tag until the delete button is pressed.
     */
    public PopupWindow mPopupPannel;
    public TextView mDeleteBtn;

    /**
     * Null until TYPE_ITEM_GET succeeds. setProduct returns early while it is null.
     */
    public ProductInfo mProductInfo;

    public ImageView mTransaleFrame;
    public View rootBottomView;

    /**
     * Each of these lists holds reply positions for requests still in flight, so the response
     * handler knows which row to update. Handlers read index 0 and then remove it.
     * likeClickListener clears mLikeList before adding, so it holds at most one position, and
     * replyCommendListener does the same for mReplyCommentList.
     */
    public ArrayList<Integer> mLikeList = new ArrayList<Integer>();
    public ArrayList<Integer> mReplyCommentList = new ArrayList<Integer>();
    public ArrayList<Integer> mRemovePos = new ArrayList<Integer>();
    public ArrayList<Integer> mDeletePos = new ArrayList<Integer>();

    /**
     * The nested comment that the current reply or delete targets. Null means the top-level reply
     * itself is the target. It is cleared after a comment is posted or removed, and by
     * refreshEditText.
     */
    public BabyReview.CommentReply mCurrentComment = null;

    /**
     * relayoutTimes and isFirstOpenSoftKeyboard drive refreshEditText. replyCommendListener arms
     * them when it opens the keyboard for a reply, and after that every second call with an empty
     * field drops the reply target.
     */
    public int relayoutTimes = 0;

    /**
     * The loading view is hidden only when both flags are true. A failed product request also sets
     * isProductReady, so a product failure cannot keep the spinner up forever.
     */
    public boolean isReviewReady = false;
    public boolean isProductReady = false;

    public boolean isFirstOpenSoftKeyboard = false;

    /**
     * True only when setReviewDetail found a non-empty name for the review's language. Every place
     * that shows mTranslateTips checks this flag first.
     */
    public boolean hasLangugeTips = false;

    /**
     * mReviewReplies is the working copy that response handlers change, and mReplyList is the list
     * the adapter displays, refilled from mReviewReplies after each change. addAll copies
     * references, so like counts changed on a reply object also show through mReplyList. A
     * position indexes both lists.
     */
    public ArrayList<BabyReview.ReviewReply> mReplyList = new ArrayList<BabyReview.ReviewReply>();
    public ArrayList<BabyReview.ReviewReply> mReviewReplies = new ArrayList<BabyReview.ReviewReply>();
    public static final String ACTION_HAVE_PRODUCTS = "ACTION_HAVE_PRODUCTS";
    public static final String ACTION_NO_PRODUCTS = "ACTION_NO_PRODUCTS";
    /**
     * Registered in onCreate with the application's local broadcast manager and unregistered in
     * onDestroy. The two actions show or hide the waterfall title in the header, and any other
     * action is ignored.
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ACTION_NO_PRODUCTS)) {
                // A broadcast that arrives before the header has been inflated changes nothing.
                if (mHeader != null)
                    mHeader.findViewById(R.id.waterfall_title).setVisibility(
                            View.GONE);
            } else if (action.equals(ACTION_HAVE_PRODUCTS)) {
                if (mHeader != null)
                    mHeader.findViewById(R.id.waterfall_title).setVisibility(
                            View.VISIBLE);
            }
        }
    };

    /**
     * Retry on the error view reloads the product list, and the review when it has not loaded.
     */
    public LoadingInfoView.RefreshListener mRefreshListener = new LoadingInfoView.RefreshListener() {
        @Override
        public void onRefresh() {
            // Product data is not requested again here; only the list fragment reloads its items.
            if (mReviewPhotoDetailData == null) {
                loadReviewDetail();
            }
            if (mListView != null) {
                mListView.loadListData(true);
            }
        }
    };
    public View.OnClickListener mDeleteOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The delete button's tag holds the reply position set by deleteClickListener.
            int pos = (Integer) v.getTag();
            // When a comment is targeted and no reply deletion is still outstanding, the comment
            // is removed by its own id and the position is queued in mRemovePos. Otherwise the
            // whole reply at pos is removed and its position is queued in mDeletePos. The matching
            // onSuccess case reads each queue at index 0.
            if (mCurrentComment != null && mDeletePos.size() == 0) {
                new RemoveCommentReplyRequest(ReviewDetailWithWaterFallFragment.this).get(mCurrentComment.reply_id);
                mRemovePos.add(pos);
                showLoading();
            } else {
                new RemoveReplyByReplyIdRequest(ReviewDetailWithWaterFallFragment.this).get(mReplyList.get(pos).reply_id);
                mDeletePos.add(pos);
                showLoading();
            }
            mPopupPannel.dismiss();
        }
    };

    public TextView.OnEditorActionListener mReplyEditActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the IME send action is handled. Returning false leaves the key event to the
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String message = MessageBuilder.textOf(mReplyEditView);
                if (message.length() >= MIN_REVIEW_CHARS) {
                    // A queued position means the user chose to reply to a reply row, so the text
                    // is posted as a comment under it; otherwise it becomes a new top-level reply
                    // on the review.
                    if (mReplyCommentList.size() > 0)
                        submitReplyComment(message);
                    else
                        submitReply(message);
                }
            }
            return false;
        }
    };
    public View.OnClickListener mOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.community_detail_reply_send:
                    // No length check is needed here because mReplyEditWatcher keeps the button
                    // disabled below MIN_REVIEW_CHARS, and both submit methods also return on
                    // empty text.
                    String message = MessageBuilder.textOf(mReplyEditView);
                    if (mReplyCommentList.size() > 0)
                        submitReplyComment(message);
                    else
                        submitReply(message);
                    break;
                case R.id.header_image:
                case R.id.rl_review_detail_userinfo:
                    // A customerId of 0 leaves the header image and user area inert, so no profile
                    // screen opens.
                    if (mReviewPhotoDetailData != null
                            && mReviewPhotoDetailData.customerId != 0) {
                        Intent intent = new Intent(mContext, CustomerReviewActivityV2.class);
                        intent.putExtra("customer_id", mReviewPhotoDetailData.customerId);
                        intent.putExtra("user_name", mReviewPhotoDetailData.customerName);
                        mContext.startActivity(intent);
                        getActivity().overridePendingTransition(
                                R.anim.push_left_in, R.anim.push_left_out);
                    }
                    break;
                case R.id.share_rl: {
                    // Sharing needs the loaded review for its URL, type and id.
                    if (mReviewPhotoDetailData == null) {
                        return;
                    }

                    String shareDescription = "";
                    // shareType picks one of four description strings, and any other value falls
                    // back to the first one.
                    switch (mReviewPhotoDetailData.shareType) {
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
                    }
                    String title = getActivity().getTitle().toString();
                    LitbSharePopupWindow popUpPannel = new LitbSharePopupWindow(getActivity(), title, shareDescription,
                            mReviewPhotoDetailData.shareUrl, null, mReviewPhotoDetailData.shareType, "review", "review_detail");
                    // The point type depends on review type and photos. A reviewType of 0 with at
                    // least one image gives 106, with no images 107, and any other reviewType
                    // gives 105.
                    if (mReviewPhotoDetailData.reviewType == 0) {
                        if (mReviewPhotoDetailData.reviewImgsList.size() > 0)
                            popUpPannel.setPointTypeAndId(106, String.valueOf(mReviewPhotoDetailData.reviewId));
                        else
                            popUpPannel.setPointTypeAndId(107, String.valueOf(mReviewPhotoDetailData.reviewId));
                    } else {
                        popUpPannel.setPointTypeAndId(105, String.valueOf(mReviewPhotoDetailData.reviewId));
                    }
                    JupiterLogUtil.getInstance().sendMsgJupiterLog("share/%s", mReviewID, "", "");
                    popUpPannel.showAtLocation(rootBottomView,
                            Gravity.BOTTOM | Gravity.CENTER, 0, 0);
                    Track.getSingleton().GAEventTrack(40, "review detail", "share",
                            "share review", "review\u8be6\u60c5\u9875\u5206\u4eabreview\u6309\u94ae\u70b9\u51fb", null);
                }
                break;
                case R.id.product_rl: {
                    Intent intent = new Intent(mContext, ProductDetailWaterfallActivityV2.class);
                    // The product id is passed as a string. A loaded ProductInfo goes along too,
                    // so the product page can draw it before loading its own data.
                    intent.putExtra("product_id", "" + mProductID);
                    intent.putExtra("prm_code", ProductReferenceManager.getInstance().getPagePrmCode("-3.55.760.", 0));
                    if (mProductInfo != null)
                        intent.putExtra("bundle_key_productinfo", mProductInfo);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(
                            R.anim.push_left_in, R.anim.push_left_out);

                    // The click is tracked with the group-buying price when is_group_buying is
                    // set, and with sale_price otherwise.
                    Map<String, String> map = TrackDataManager.getInstance().generateProductTrackData("Review Detail", mProductInfo.item_id, mProductInfo.item_name, mProductInfo.mCategoryName, mProductInfo.brand_name, null, 0, "Review Detail_Product Info", TrackDataManager.ACTION.ACTION_CLICK);
                    TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Review Detail", map, TrackDataManager.getInstance().generateProductLogData(mProductInfo.item_id, mProductInfo.item_name, mProductInfo.mCategoryName, mProductInfo.brand_name, null, 0, "" + (mProductInfo.is_group_buying ? mProductInfo.group_buying_price.doubleValue() : mProductInfo.sale_price), TrackDataManager.ACTION.ACTION_CLICK));
                }
                break;
                case R.id.translate_btn:
                    // The translate button moves through three states. With no destContent yet,
                    // the translation is fetched while an animated frame replaces the button. With
                    // destContent present and shown, it switches back to the original. With
                    // destContent present but hidden, it shows the translation again without
                    // another fetch.
                    if (TextUtils.isEmpty(mReviewPhotoDetailData.destContent)) {
                        showTranslateFrame();
                        TranslateUtil.loadTranslate(mReviewPhotoDetailData.content, new TranslateUtil.TranslateListener() {
                            @Override
                            public void onTranslateFinish(String translated, String original) {
                                // The frame is hidden and the button restored before the result is
                                // checked. If either string comes back empty, the button reappears
                                // with its previous label and the text stays as it was.
                                hideTranslateFrame();
                                if (!original.equals("") && !translated.equals("")) {
                                    mReviewPhotoDetailData.destContent = translated;
                                    mReviewPhotoDetailData.destContent = AppUtil.addSchemeForUrl(translated);
                                    mUserReviewContent.setText(mReviewPhotoDetailData.destContent);
                                    // Content from accounts whose customerGroup holds 1 or 2 gets
                                    // its links handled by AppUtil.interceptHyperLink, and all
                                    // other content gets AppUtil.addLinkForTextView. The same rule
                                    // is repeated wherever review text is set.
                                    if (mReviewPhotoDetailData.customerGroup.containsValue(2) || mReviewPhotoDetailData.customerGroup.containsValue(1)) {
                                        AppUtil.interceptHyperLink(mUserReviewContent, mContext, "");
                                    } else {
                                        AppUtil.addLinkForTextView(mUserReviewContent, mContext, "");
                                    }

                                    mReviewPhotoDetailData.hasBeenTranslated = true;
                                    if (hasLangugeTips) {
                                        mTranslateTips.setVisibility(View.VISIBLE);
                                    }
                                    mTranslateBtn.setText(getResources().getString(R.string.show_original));
                                }
                            }
                        });
                    } else {
                        // hasBeenTranslated records which text is on screen, so the same tap
                        // alternates between the original and the translation.
                        if (mReviewPhotoDetailData.hasBeenTranslated) {
                            mReviewPhotoDetailData.content = AppUtil.addSchemeForUrl(mReviewPhotoDetailData.content);
                            mUserReviewContent.setText(mReviewPhotoDetailData.content);
                            if (mReviewPhotoDetailData.customerGroup.containsValue(2) || mReviewPhotoDetailData.customerGroup.containsValue(1)) {
                                AppUtil.interceptHyperLink(mUserReviewContent, mContext, "");
                            } else {
                                AppUtil.addLinkForTextView(mUserReviewContent, mContext, "");
                            }
                            mReviewPhotoDetailData.hasBeenTranslated = false;
                            if (hasLangugeTips) {
                                mTranslateTips.setVisibility(View.GONE);
                            }
                            mTranslateBtn.setText(getResources().getString(R.string.SeeTranslation));
                        } else {
                            mReviewPhotoDetailData.destContent = AppUtil.addSchemeForUrl(mReviewPhotoDetailData.destContent);
                            mUserReviewContent.setText(mReviewPhotoDetailData.destContent);
                            if (hasLangugeTips)
                                mTranslateTips.setVisibility(View.VISIBLE);
                            if (mReviewPhotoDetailData.customerGroup.containsValue(2) || mReviewPhotoDetailData.customerGroup.containsValue(1)) {
                                AppUtil.interceptHyperLink(mUserReviewContent, mContext, "");
                            } else {
                                AppUtil.addLinkForTextView(mUserReviewContent, mContext, "");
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
     * Restores the translate button and stops the loading animation. mTransaleFrame can be null,
     * so it is checked before use.
     */
    private void hideTranslateFrame() {
        mTranslateBtn.setVisibility(View.VISIBLE);
        if (mTransaleFrame != null) {
            mTransaleFrame.clearAnimation();
            mTransaleFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the button and the language tips while a translation loads. The cast to
     * AnimationDrawable requires translating_frame to be an animation drawable, or it throws
     * ClassCastException.
     */
    private void showTranslateFrame() {
        mTranslateBtn.setVisibility(View.GONE);
        if (hasLangugeTips)
            mTranslateTips.setVisibility(View.GONE);
        if (mTransaleFrame != null) {
            mTransaleFrame.clearAnimation();
            mTransaleFrame.setVisibility(View.VISIBLE);
            mTransaleFrame.setImageResource(R.drawable.translating_frame);
            ((AnimationDrawable) mTransaleFrame.getDrawable()).start();
        }
    }

    public NineGridView.OnItemClickListener mItemPicOnClickListener = new NineGridView.OnItemClickListener() {
        @Override
        public void onItemClick(Context context, NineGridView nineGridView, int index, ArrayList<? extends IReviewImage> imageList) {
            // The grid's tag is the review that setReviewDetail stored on it, so the gallery gets
            // every image of that review, not only the visible cells.
            ReviewAllPhotosItemData tag = (ReviewAllPhotosItemData) nineGridView.getTag();
            ArrayList<ReviewImgs> datas = tag.reviewImgsList;
            ArrayList<ProductPhotoItem> productPhotos = new ArrayList<ProductPhotoItem>();
            // Each ReviewImgs becomes one ProductPhotoItem carrying the review id, the image, its
            // server URL, its approval state and its video, in the same order, so the tapped index
            // stays valid.
            for (int i = 0; i < datas.size(); i++) {
                ReviewImgs data = datas.get(i);
                ProductPhotoItem airship_items = null;
                {
                    airship_items = new ProductPhotoItem();
                    airship_items.reviewId = "" + tag.reviewId;
                    airship_items.isUserReviewPhoto = false;
                    airship_items.reviewImg.bigimage = data.bigimage;
                    airship_items.reviewImg = data;
                    airship_items.server_image_url = data.server_image_url;
                    airship_items.approved = datas.get(i).approved;
                    airship_items.reviewImg.video = data.video;
                }

                productPhotos.add(airship_items);
            }

            // The gallery opens at the tapped index.
            Intent intent = new Intent(mContext, BabyDetailImageGalleryActivity.class);
            intent.putExtra("product_photo_list", productPhotos);
            intent.putExtra("product_photo_list_index", index);
            intent.putExtra("images_from_type", 2);
            mContext.startActivity(intent);
        }
    };

    public View.OnClickListener mReplyOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final ReviewAllPhotosItemData itemData = mReviewPhotoDetailData;
            // The reply screen opens only when AppUtil.jumpLogin returns false and the review is
            // loaded. It is started for a result from the hosting activity with request code 9527,
            // so the result goes to that activity's onActivityResult rather than to this fragment.
            if (!AppUtil.jumpLogin((Activity) mContext) && itemData != null) {
                Intent intent = new Intent(mContext, ExploreReplyActivity.class);
                intent.putExtra("review_reply", itemData.reviewReplies);
                intent.putExtra("review_id", String.valueOf(itemData.reviewId));
                intent.putExtra("item_id", String.valueOf(itemData.productId));
                ((Activity) mContext).startActivityForResult(intent, 9527);
            }
        }
    };
    public View.OnClickListener mLikeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The heart animation plays at once, but the count and icon change only when
            // TYPE_ITEM_REVIEW_LIKE succeeds. The request asks for the opposite of the current
            // isLike, so one tap likes and the next tap unlikes.
            Animation likeAnimation = AnimationUtils.loadAnimation(mContext,
                    R.anim.favorite_btn_anim);
            mLikeIcon.startAnimation(likeAnimation);
            new ReviewLikeRequest(ReviewDetailWithWaterFallFragment.this).get(String.valueOf(mReviewPhotoDetailData.productId), String.valueOf(mReviewPhotoDetailData.reviewId), !mReviewPhotoDetailData.isLike);
        }
    };

    public View.OnClickListener replyCommendListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The clicked view's id carries the reply position and its tag carries the nested
            // comment, if there is one. A position outside mReviewReplies is ignored.
            int pos = v.getId();
            BabyReview.CommentReply commentReply = (BabyReview.CommentReply) v.getTag(R.id.communicate_BabyReview_CommentReply);
            if (mReviewReplies.size() > 0 && pos < mReviewReplies.size()) {
                String customer_name = mReviewReplies.get(pos).customer_name;
                if (commentReply != null) {
                    mCurrentComment = commentReply;
                    customer_name = commentReply.customer_name;
                    // A comment marked canReply false opens no reply prompt.
                    if (!commentReply.canReply) {
                        return;
                    }
                } else {
                    mCurrentComment = null;
                }
                // The hint names the person being answered, built from the reply string resource,
                // a space, the name and a colon.
                String reply = mContext.getString(R.string.reply) + " " + customer_name + ":";
                // Replaces any queued position, so submitReplyComment uses this one at index 0,
                // and a successful or failed post removes it.
                mReplyCommentList.clear();
                mReplyCommentList.add(pos);
                mReplyEditView.setHint(reply);
                mReplyEditView.requestFocus();
                mReplyEditView.findFocus();

                // Arming these makes refreshEditText count calls from zero. While the field stays
                // empty, the second call resets the hint and drops the target.
                isFirstOpenSoftKeyboard = true;
                relayoutTimes = 0;

                AppUtil.showKeyboard(mReplyEditView, (ReviewDetailAndWaterFallActivity) mContext);
            }
        }
    };

    public View.OnClickListener deleteClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // An item tag makes the popup target that comment; without one, the reply itself is
            // the target.
            int pos = (Integer) v.getTag(R.id.communicate_position);
            BabyReview.CommentReply item = (BabyReview.CommentReply) v.getTag(R.id.communicate_BabyReview_CommentReply);
            if (item != null) {
                mCurrentComment = item;
            } else {
                mCurrentComment = null;
            }
            // The popup opens only for a position inside mReplyList and only once the adapter
            // exists.
            if (mExploreReplyAdapter != null && mReplyList.size() > pos) {
                float density = mContext.getResources().getDisplayMetrics().density;
                if (mPopupPannel != null) {
                    // The popup is shifted by a quarter of the width difference between the row
                    // view and the popup, and the shift is mirrored when the stored language is
                    // "ar". For example, a 200 px view and an 80 px popup give (200 - 80) / 4 =
                    // 30, or -30 for "ar".
                    int xoffManual = (v.getWidth() - mPopupPannel.getWidth()) / 4;
                    String language = FileUtil.loadString("pref_language");
                    if ("ar".equals(language)) {
                        xoffManual = -(v.getWidth() - mPopupPannel.getWidth()) / 4;
                    }
                    mDeleteBtn.setTag(pos);
                    // The vertical offset is 3 dp turned into pixels; at a density of 2.0 that is
                    // 6 px.
                    mPopupPannel.showAsDropDown(v, xoffManual, (int) (density * 3));
                }
            }
        }
    };
    public View.OnClickListener likeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag holds the row position.
            int pos = (Integer) v.getTag();
            if (mExploreReplyAdapter != null && mReplyList.size() > pos) {
                // Only one comment like is tracked at a time, so a new tap replaces any pending
                // position.
                if (mLikeList.size() > 0) {
                    mLikeList.clear();
                }
                mLikeList.add(pos);
                // When a login screen is opened instead, the position stays queued, and
                // submitLikeReply can send the like afterwards. Request code 9530 identifies that
                // login.
                if (AppUtil.jumpLoginForResult(getActivity(), "fromReviews", 9530)) {
                    return;
                }
                // The request asks for the opposite of the row's current is_like. The local flag
                // and count change only in onSuccess.
                new ReviewCommentLikeRequest(ReviewDetailWithWaterFallFragment.this).get(mReplyList.get(pos).reply_id, !mReplyList.get(pos).is_like);
            }
        }

    };

    public TextWatcher mReplyEditWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Length is measured on the field's content after every change, so clearing the field
            // disables the send button again.
            int count1 = MessageBuilder.textLength(mReplyEditView);
            if (count1 >= MIN_REVIEW_CHARS) {
                mSendBtn.setClickable(true);
                mSendBtn.setEnabled(true);
            } else {
                mSendBtn.setClickable(false);
                mSendBtn.setEnabled(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public ReviewAllPhotosItemData getmReviewPhotoDetailData() {
        return mReviewPhotoDetailData;
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing keys leave null ids, which the isEmpty checks treat like empty ones.
            mProductID = arguments.getString("product_id");
            mReviewID = arguments.getString("review_id");
        }
        mImageLoader = new GlideImageLoader(getActivity(), R.drawable.cateloading);
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ACTION_HAVE_PRODUCTS);
        mFilter.addAction(ACTION_NO_PRODUCTS);
        BoxApplication.getLocalBroadcastManager().registerReceiver(mReceiver, mFilter);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mInflater = inflater;
        mRootView = inflater.inflate(R.layout.review_detail_fragment, container,
                false);
        initView(mRootView);
        // Requests start only when no review is held yet, so a view recreated after a successful
        // load does not fetch again.
        if (mReviewPhotoDetailData == null) {
            loadReviewDetail();
            // Without a product id the product is requested later, from onSuccess, once the review
            // reveals its productId.
            if (!TextUtils.isEmpty(mProductID))
                loadProduct();
            showLoading();
        }
        return mRootView;

    }

    private void initView(View view) {
        mReplyEditView = (EditText) view
                .findViewById(R.id.community_detail_reply_edit);
        mReplyEditView.addTextChangedListener(mReplyEditWatcher);
        mReplyEditView.setOnEditorActionListener(mReplyEditActionListener);
        mReplyEditView.setFocusable(true);
        mReplyEditView.setFocusableInTouchMode(true);

        mSendBtn = (TextView) view
                .findViewById(R.id.community_detail_reply_send);
        rootBottomView = view.findViewById(R.id.root_bottom_view);

        // The send button starts disabled and hidden. mReplyEditWatcher enables it once the text
        // reaches MIN_REVIEW_CHARS.
        mSendBtn.setClickable(false);
        mSendBtn.setEnabled(false);
        mSendBtn.setOnClickListener(mOnclickListener);
        mSendBtn.setVisibility(View.GONE);

        mLoadingInfoView = (LoadingInfoView) view
                .findViewById(R.id.loadingInfoView);
        mLoadingInfoView.setRefreshListener(mRefreshListener);

        // The list fragment and the header need a product id. Without one, onSuccess builds them
        // after the review arrives, which means the header views are null until then.
        if (!TextUtils.isEmpty(mProductID)) {
            initBodyListView();
            initBodyListItems();
        }
        // Looked up after the list setup, but the list fragment is added to this container only
        // when the transaction commits, which happens later.
        mFragmentContainerLayout = (FrameLayout) view
                .findViewById(R.id.fragmentContainer);
    }

    private void initBodyListView() {
        // Guards against adding a second list fragment when initView runs again for a recreated
        // view.
        if (mListView != null)
            return;
        mListView = new ProductDetailUltiBuyListFragment();
        mListView.setListRequestType(RequestType.TYPE_ITEM_ULTIMATELY_BUY_GET);
        mListView.setProductID(mProductID);
        // The header must be handed to the list fragment before it is added, because
        // initHeaderView calls addListHeaderView on it.
        initHeaderView();
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.fragmentContainer, mListView);
        // commitAllowingStateLoss lets the transaction go ahead even after the state has been
        // saved, which can happen when this runs from a network callback. The state of that
        // transaction may then be lost.
        ft.commitAllowingStateLoss();
    }

    private void initHeaderView() {
        mHeader = (RelativeLayout) mInflater.inflate(R.layout.review_detail_header_layout, null);
        // Reviewer admins get an approve control that can cover the content with an "unapproved"
        // view. Its status is set when the review loads.
        if (FileUtil.loadBoolean("reviewer_admin", false)) {
            final View contentView = mHeader.findViewById(R.id.content_header);
            final View coverView = mHeader.findViewById(R.id.view_unapprove_cover);
            mApproveLayoutView = (ApproveLayoutView) mHeader.findViewById(R.id.alv_review_detail_approve);
            mApproveLayoutView.setDataId(mReviewID, 1);
            mApproveLayoutView.setUnapprovedCoverView(contentView, coverView);
            mApproveLayoutView.setVisibility(View.VISIBLE);
        }
        mListView.addListHeaderView(mHeader);

    }

    private void initBodyListItems() {
        // All of these lookups read mHeader, so this must run after initHeaderView.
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
        mProductPicLine = (LinearLayout) mHeader.findViewById(R.id.pic_line_product);
        mNineGridView = (NineGridView) mHeader.findViewById(R.id.ngv_review_detail_header);
        mReplyListView = (InbuiltListView) mHeader.findViewById(R.id.review_list);
        mTranslateBtn = (TextView) mHeader.findViewById(R.id.translate_btn);
        mTranslateBtn.setOnClickListener(mOnclickListener);
        // The translate button stays unclickable until setReviewDetail finds the review is in
        // another language.
        mTranslateBtn.setClickable(false);

        // popup with the delete button shown under a reply
        LinearLayout deleteLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.comment_delete_rl, null);
        mDeleteBtn = (TextView) deleteLayout.findViewById(R.id.delete_btn);
        mDeleteBtn.setOnClickListener(mDeleteOnClickListener);
        // The popup is focusable and closes on outside touches. Its delete button reads the
        // position from its own tag when pressed.
        mPopupPannel = new PopupWindow(deleteLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupPannel.setTouchable(true);
        mPopupPannel.setOutsideTouchable(true);
        mPopupPannel.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        // The adapter shares mReplyList, so refilling that list and calling notifyDataSetChanged
        // redraws the rows. The three listeners receive each row's position through view ids and
        // tags.
        mExploreReplyAdapter = new ExploreReplyAdapter(getActivity(), mReplyList);
        mExploreReplyAdapter.setLikeClickListener(likeClickListener);
        mExploreReplyAdapter.setReplyClickListener(replyCommendListener);
        mExploreReplyAdapter.setDeleteItemClickListener(deleteClickListener);
        mReplyListView.setAdapter(mExploreReplyAdapter);
    }

    private void interceptHyperLink(TextView textView) {
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable spannable = (Spannable) textView.getText();
            URLSpan[] urls = spannable.getSpans(0, end, URLSpan.class);
            if (urls.length == 0) {
                return;
            }
            SpannableString style = new SpannableString(text);
            for (URLSpan url : urls) {
                String link = url.getURL();
                if (link.indexOf("http://") == 0 || link.indexOf("litb-deeplink") == 0) {
                    style.setSpan(new CustomUrlSpan(mContext, link), spannable.getSpanStart(url), spannable.getSpanEnd(url),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            textView.setText(style);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * The reply count only goes up here. With a stored count of 3, num 5 shows 5, while num 2
     * leaves 3. Non-null data replaces the working copy. The displayed list and its visibility
     * change only when the new data is non-empty.
     */
    public void refreshReplies(int num, ArrayList<BabyReview.ReviewReply> data) {
        // Called from outside, this does nothing before the review has loaded.
        if (mReviewPhotoDetailData == null) return;
        if (num > mReviewPhotoDetailData.reply) {
            mReviewPhotoDetailData.reply = num;
            mReplyCount.setText(String.valueOf(num));
        }
        if (data != null) {
            mReviewReplies.clear();
            mReviewReplies.addAll(data);
            if (mReviewReplies.size() > 0) {
                mReplyListView.setVisibility(View.VISIBLE);
                mReplyList.clear();
                mReplyList.addAll(mReviewReplies);
                mExploreReplyAdapter.notifyDataSetChanged();
            }
        }
    }

    private void loadReviewDetail() {
        // The result arrives in onSuccess or onFailure as TYPE_REVIEW_BY_ID.
        new GetReviewDetailRequest(this).get(mReviewID);
    }

    private void loadProduct() {
        // The result arrives as TYPE_ITEM_GET.
        new ItemGetRequest(this).get(mProductID);
    }

    /**
     * Hides the content and shows the retry view, whose refresh reloads the missing data.
     */
    private void showErrorView() {
        if (mFragmentContainerLayout != null)
            mFragmentContainerLayout.setVisibility(View.GONE);
        mLoadingInfoView.setVisibility(View.VISIBLE);
        mLoadingInfoView.showError(true);
    }

    /**
     * The container check matters because this can run before initView has found the container.
     */
    private void showResultView() {
        if (mFragmentContainerLayout != null)
            mFragmentContainerLayout.setVisibility(View.VISIBLE);
        mLoadingInfoView.setVisibility(View.GONE);
    }

    private void hideContentView() {
        mFragmentContainerLayout.setVisibility(View.GONE);
        mLoadingInfoView.setVisibility(View.GONE);
    }

    /**
     * Fills every header view from mReviewPhotoDetailData. It runs after each review load and
     * again after approval changes, so every branch sets visibility both ways rather than assuming
     * the layout defaults. It ends with setReplyData.
     */
    private void setReviewDetail() {
        if (mReviewPhotoDetailData == null) {
            return;
        }
        mRatingBar.setRating(mReviewPhotoDetailData.rate);

        String customerPhotoUrl = mReviewPhotoDetailData.customerPhotoUrl;
        // Both an empty URL and the literal string "null" leave the avatar unloaded.
        if (!TextUtils.isEmpty(customerPhotoUrl)
                && !"null".equals(customerPhotoUrl)) {
            // URLs that do not start with http are rewritten through MessageBuilder.concatString
            // before loading.
            if (!customerPhotoUrl.startsWith("http"))
                customerPhotoUrl = MessageBuilder.concatString(new StringBuilder(), customerPhotoUrl);
            mImageLoader.loadImage(customerPhotoUrl, mUserHeaderIv);
        }
        mUserHeaderIv.setOnClickListener(mOnclickListener);
        mUserInfoArea.setOnClickListener(mOnclickListener);
        if (!TextUtils.isEmpty(mReviewPhotoDetailData.customerName))
            mUserName.setText(mReviewPhotoDetailData.customerName);

        String language = FileUtil.loadString("pref_language_id");
        String originalLanguage = mReviewPhotoDetailData.languageId;
        // The translation area is hidden when the review has no language id or the same id as the
        // stored app language. In that case only the original content is shown.
        if (TextUtils.isEmpty(originalLanguage) || language.equals(originalLanguage)) {
            mTranslateRl.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mReviewPhotoDetailData.content)) {
                mReviewPhotoDetailData.content = AppUtil.addSchemeForUrl(mReviewPhotoDetailData.content);
                mUserReviewContent.setText(mReviewPhotoDetailData.content);
                if (mReviewPhotoDetailData.customerGroup.containsValue(2) || mReviewPhotoDetailData.customerGroup.containsValue(1)) {
                    AppUtil.interceptHyperLink(mUserReviewContent, mContext, "");
                } else {
                    AppUtil.addLinkForTextView(mUserReviewContent, mContext, "");
                }
            }
        } else {
            mTranslateRl.setVisibility(View.VISIBLE);
            // The language name is looked up as a string resource named "language_name_" followed
            // by the review's language id. An id of 0 means no such resource exists, and the tips
            // are hidden.
            int id = AppUtil.getStringResId("language_name_" + originalLanguage);
            if (id > 0) {
                String languageName = getResources().getString(id);
                String translateTips = getResources().getString(R.string.TranslatedTips);
                if (!TextUtils.isEmpty(languageName)) {
                    // The language name is inserted into the TranslatedTips format string.
                    translateTips = String.format(translateTips, languageName);
                    mTranslateTips.setText(translateTips);
                    hasLangugeTips = true;
                } else {
                    hasLangugeTips = false;
                }
            } else {
                hasLangugeTips = false;
                mTranslateTips.setVisibility(View.GONE);
            }

            // A translation already supplied with the review is shown first, marked as translated,
            // with the button offering the original.
            if (!TextUtils.isEmpty(mReviewPhotoDetailData.destContent)) {
                mReviewPhotoDetailData.destContent = AppUtil.addSchemeForUrl(mReviewPhotoDetailData.destContent);
                mUserReviewContent.setText(mReviewPhotoDetailData.destContent);
                if (mReviewPhotoDetailData.customerGroup.containsValue(2) || mReviewPhotoDetailData.customerGroup.containsValue(1)) {
                    AppUtil.interceptHyperLink(mUserReviewContent, mContext, "");
                } else {
                    AppUtil.addLinkForTextView(mUserReviewContent, mContext, "");
                }
                mReviewPhotoDetailData.hasBeenTranslated = true;
                if (hasLangugeTips)
                    mTranslateTips.setVisibility(View.VISIBLE);
                mTranslateBtn.setText(getResources().getString(R.string.show_original));
            } else {
                mReviewPhotoDetailData.content = AppUtil.addSchemeForUrl(mReviewPhotoDetailData.content);
                mUserReviewContent.setText(mReviewPhotoDetailData.content);
                if (mReviewPhotoDetailData.customerGroup.containsValue(2) || mReviewPhotoDetailData.customerGroup.containsValue(1)) {
                    AppUtil.interceptHyperLink(mUserReviewContent, mContext, "");
                } else {
                    AppUtil.addLinkForTextView(mUserReviewContent, mContext, "");
                }

                mReviewPhotoDetailData.hasBeenTranslated = false;
                mTranslateTips.setVisibility(View.GONE);
                mTranslateBtn.setText(getResources().getString(R.string.SeeTranslation));
            }
            // Clickable only on this branch, so the button can never translate same-language
            // reviews.
            mTranslateBtn.setClickable(true);
        }

        String flagImgName = mReviewPhotoDetailData.customerCountryImg;
        StringBuilder flagPrefix = PathStringHelpers.newBuilderFrom("icon_header_country_");
        // A positive id means a drawable was resolved from the prefix and the country image name;
        // otherwise the flag area is hidden.
        int flagResId = MessageBuilder.resolveResId(flagImgName, flagPrefix);
        if (flagResId > 0) {
            mCountryLayout.setVisibility(View.VISIBLE);
            mUserCountryFlag.setVisibility(View.VISIBLE);
            mUserCountryFlag.setBackgroundResource(flagResId);
        } else {
            mCountryLayout.setVisibility(View.GONE);
            mUserCountryFlag.setVisibility(View.GONE);
        }

        // Badges follow a fixed precedence: group 2 shows the official badge, else group 1 shows
        // the insider badge, else at least one order shows the verified-buyer badge, else no
        // badge.
        if (mReviewPhotoDetailData.customerGroup.containsValue(2)) {
            mConfirmText.setText(R.string.OfficialAccount);
            mConfirmText.setTextColor(getResources().getColor(R.color.official_account_text_color));
            mUserConfirmFlag.setImageResource(R.drawable.officialaccount_small);
            mUserConfirmFlag.setVisibility(View.VISIBLE);
            mConfirmText.setVisibility(View.VISIBLE);
        } else if (mReviewPhotoDetailData.customerGroup.containsValue(1)) {
            mConfirmText.setText(R.string.InsiderPick);
            mConfirmText.setTextColor(getResources().getColor(R.color.inside_pick_text_color));
            mUserConfirmFlag.setImageResource(R.drawable.insider_pick_small);
            mUserConfirmFlag.setVisibility(View.VISIBLE);
            mConfirmText.setVisibility(View.VISIBLE);
        } else {
            int orderCount = mReviewPhotoDetailData.order;
            if (orderCount > 0) {
                mConfirmText.setText(R.string.VerifiedBuyer);
                MessageBuilder.setTextColorRes(mContext, R.color.verified_buyer_text_color, mConfirmText);
                mUserConfirmFlag.setImageResource(R.drawable.vertifiedbuyer_small);
                mUserConfirmFlag.setVisibility(View.VISIBLE);
                mConfirmText.setVisibility(View.VISIBLE);
            } else {
                mConfirmText.setVisibility(View.GONE);
                mUserConfirmFlag.setVisibility(View.GONE);
            }
        }

        String data = AppUtil.getDate(mReviewPhotoDetailData.dateAdded);
        mReviewDate.setText(data);

        // The review's own reply count is shown. Later handlers may overwrite it with the size of
        // the reply list.
        mReplyCount.setText(String.valueOf(mReviewPhotoDetailData.reply));
        mReplyLayout.setOnClickListener(mReplyOnClickListener);


        mLikeCount.setText(String.valueOf(mReviewPhotoDetailData.like));
        if (mReviewPhotoDetailData.isLike) {
            mLikeIcon.setImageResource(R.drawable.community_liked_17524);
            MessageBuilder.setTextColorRes(mContext, R.color.like_color, mLikeCount);
        } else {
            mLikeIcon.setImageResource(R.drawable.community_like_17524);
            MessageBuilder.setTextColorRes(mContext, R.color.placeorder_title_color, mLikeCount);
        }
        mLikeLayout.setOnClickListener(mLikeOnClickListener);

        ArrayList<ReviewImgs> imagesArray = mReviewPhotoDetailData.reviewImgsList;
        // Share visibility depends on photos, rating and approval. With photos, or with no photos
        // and a rate below 3, only approved == 1 shows it. With no photos and a rate of 3 or more,
        // approved 1 or -1 shows it. For example, rate 4 with -1 is visible, while rate 2 with -1
        // is hidden.
        if (imagesArray != null && imagesArray.size() > 0) {
            if (mReviewPhotoDetailData.approved == 1)
                mShareLayout.setVisibility(View.VISIBLE);
            else
                mShareLayout.setVisibility(View.GONE);
            NineGridViewAdapter nineGridViewAdapter = new NineGridViewAdapter(mContext, imagesArray);
            mNineGridView.setAdapter(nineGridViewAdapter);
            mNineGridView.setOnItemClickListener(mItemPicOnClickListener);
            // The review is stored as the grid's tag for mItemPicOnClickListener to read.
            mNineGridView.setTag(mReviewPhotoDetailData);
            mNineGridView.setImageLoader(mImageLoader);
        } else {
            if (mReviewPhotoDetailData.rate < 3) {
                if (mReviewPhotoDetailData.approved == 1)
                    mShareLayout.setVisibility(View.VISIBLE);
                else
                    mShareLayout.setVisibility(View.GONE);
            } else {
                int status = mReviewPhotoDetailData.approved;
                if (status == 1 || status == -1) {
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
     * Fills the product block and records a display event. It returns while mProductInfo is null,
     * so it can run before the product arrives.
     */
    private void setProduct() {
        if (mProductInfo == null) {
            return;
        }
        mProductName.setText(mProductInfo.item_name);
        CountryExtKt.textSymbolLeftPrice(mSalePrice, mProductInfo.currency, mProductInfo.sale_price);

        // Every thumbnail slot is made invisible first, then up to three are shown. The first
        // three children of mProductPicLine must be FixedShapeImageViews. With five images three
        // are shown; with two images the third slot stays INVISIBLE but keeps its space.
        for (int i = 0; i < mProductPicLine.getChildCount(); i++) {
            mProductPicLine.getChildAt(i).setVisibility(View.INVISIBLE);
        }
        if (mProductInfo.item_imgs_small != null && mProductInfo.item_imgs_small.size() > 0) {
            int count = mProductInfo.item_imgs_small.size();
            if (count > 3) count = 3;
            mProductPicLine.setVisibility(View.VISIBLE);
            String url = "";
            for (int i = 0; i < count; i++) {
                url = mProductInfo.item_imgs_small.get(i).img_url;
                FixedShapeImageView img = (FixedShapeImageView) mProductPicLine.getChildAt(i);
                img.setVisibility(View.VISIBLE);
                img.setScale(1);
                mImageLoader.loadImage(url, img);
            }
        } else {
            mProductPicLine.setVisibility(View.GONE);
        }

        // The display event uses the same price rule as the click event: the group-buying price
        // when is_group_buying is set, otherwise sale_price.
        Map<String, String> map = TrackDataManager.getInstance().generateProductTrackData("Review Detail", mProductInfo.item_id, mProductInfo.item_name, mProductInfo.mCategoryName, mProductInfo.brand_name, null, 0, "Review Detail_Product Info", TrackDataManager.ACTION.ACTION_DISPLAY);
        TrackDataManager.getInstance().insertTrackData(101, "track_type_enhancement", "Review Detail", map, TrackDataManager.getInstance().generateProductLogData(mProductInfo.item_id, mProductInfo.item_name, mProductInfo.mCategoryName, mProductInfo.brand_name, null, 0, "" + (mProductInfo.is_group_buying ? mProductInfo.group_buying_price.doubleValue() : mProductInfo.sale_price), TrackDataManager.ACTION.ACTION_DISPLAY));
    }

    /**
     * Copies the review's replies into the working list. mReviewPhotoDetailData must be non-null,
     * which the caller, setReviewDetail, has already checked. When there are no replies, only the
     * list view is hidden; mReplyList keeps its earlier entries.
     */
    private void setReplyData() {
        ArrayList<BabyReview.ReviewReply> mReplys = mReviewPhotoDetailData.reviewReplies;
        mReviewReplies.clear();
        if (mReplys != null) {
            for (int i = 0; i < mReplys.size(); i++) {
                mReviewReplies.add(mReplys.get(i));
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
     * Does nothing until a reply prompt has been opened, and nothing while the field holds text.
     * Each call with an empty field adds one to relayoutTimes, and on every even count the hint
     * goes back to the generic one and the reply target and comment are dropped. So the second
     * empty call after opening the prompt cancels it.
     */
    public void refreshEditText() {
        if (mReplyEditView != null && isFirstOpenSoftKeyboard) {
            String replyText = mReplyEditView.getText().toString();
            if (!TextUtils.isEmpty(replyText)) return;
            relayoutTimes++;
            if (relayoutTimes % 2 == 0) {
                if (mReplyCommentList.size() > 0) {
                    mReplyEditView.setHint(mContext.getString(R.string.add_your_reply));
                    mReplyCommentList.clear();
                }
                if (mCurrentComment != null) {
                    mCurrentComment = null;
                }
            }
        }
    }

    @Override
    public void onSuccess(RequestType type, Object data) {
        switch (type) {
            case TYPE_REVIEW_BY_ID:
                // Data of another type leaves the review unset, but the result view is still shown
                // below.
                if (data != null && data instanceof ReviewAllPhotosItemData) {
                    mReviewPhotoDetailData = (ReviewAllPhotosItemData) data;
                    isReviewReady = true;
                    // Without a product id from the arguments, the id comes from the review. The
                    // list, the header and the product request are all set up now, and this must
                    // happen before setReviewDetail, which needs the header views.
                    if (TextUtils.isEmpty(mProductID)) {
                        mProductID = "" + mReviewPhotoDetailData.productId;
                        initBodyListView();
                        initBodyListItems();
                        loadProduct();
                    }
                    setReviewDetail();
                }
                showResultView();
                // Whichever of the two loads finishes last hides the loading indicator.
                if (isReviewReady && isProductReady) hideLoading();
                if (mApproveLayoutView != null && mReviewPhotoDetailData != null) {
                    // The admin control's status follows the review's approved value each time the
                    // review loads.
                    mApproveLayoutView.setStatus(mReviewPhotoDetailData.approved);
                }
                break;
            case TYPE_ITEM_GET:
                if (data != null && data instanceof ProductInfo) {
                    isProductReady = true;
                    mProductInfo = (ProductInfo) data;
                    setProduct();
                }
                // A failed review keeps its retry view.
                if (isReviewReady) showResultView();
                if (isReviewReady && isProductReady) hideLoading();
                break;
            case TYPE_ITEM_REPLY_SUBMIT:
                hideLoading();
                AppUtil.hideKeyboard(getActivity());
                // The field is cleared on any success, even if the response carries no reply
                // object.
                mReplyEditView.setText("");
                if (data != null && data instanceof BabyReview.ReviewReply) {
                    BabyReview.ReviewReply reply = (BabyReview.ReviewReply) data;
                    // The new reply is appended to the end of the working list, and the displayed
                    // list is rebuilt from it.
                    mReviewReplies.add(reply);
                    int reviewReplyNum = mReviewReplies.size();
                    if (reviewReplyNum > 0) {
                        mReplyListView.setVisibility(View.VISIBLE);
                        mReplyList.clear();
                        mReplyList.addAll(mReviewReplies);
                        mExploreReplyAdapter.notifyDataSetChanged();
                    }
                    if (mReviewPhotoDetailData != null) {
                        mReviewPhotoDetailData.reply++;
                    }
                    // The count shown is the number of replies held in the list, not the review's
                    // reply field. The same number is broadcast with ACTION_REFRESH_REPLY and the
                    // review id for any receiver that keeps its own count.
                    mReplyCount.setText(String.valueOf(reviewReplyNum));
                    Intent intent = new Intent();
                    intent.setAction("ACTION_REFRESH_REPLY");
                    intent.putExtra("reviewId", mReviewID);
                    intent.putExtra("reply", reviewReplyNum);
                    BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
                }
                break;
            case TYPE_REVIEW_COMMENT_REPLY:
                hideLoading();
                AppUtil.hideKeyboard(getActivity());
                mReplyEditView.setHint(mContext.getString(R.string.add_your_reply));
                mReplyEditView.setText("");
                // The cast happens before the null check, so data must be a CommentReply or null.
                BabyReview.CommentReply commentReply = (BabyReview.CommentReply) data;
                if (commentReply != null && mReplyCommentList.size() > 0) {
                    int reviewPos = mReplyCommentList.get(0);
                    if (mReviewReplies.size() > reviewPos) {
                        if (mReviewReplies.get(reviewPos).commentReplies != null) {
                            // The new comment goes first in the reply's comments, and the list is
                            // created when the reply had none.
                            mReviewReplies.get(reviewPos).commentReplies.add(0, commentReply);
                        } else {
                            mReviewReplies.get(reviewPos).commentReplies = new ArrayList<>();
                            mReviewReplies.get(reviewPos).commentReplies.add(commentReply);
                        }
                        mReviewReplies.get(reviewPos).reply_count++;
                        mExploreReplyAdapter.notifyDataSetChanged();
                    }
                    mCurrentComment = null;
                    // Consumes the target that replyCommendListener queued, so the next send goes
                    // back to being a top-level reply.
                    mReplyCommentList.remove(0);
                }
                break;
            case TYPE_REVIEW_COMMENT_LIKE:
                if (mLikeList.size() > 0 && mExploreReplyAdapter != null) {
                    // The queued position is removed before the range check, so a position that is
                    // no longer valid is simply dropped.
                    int likePosition = mLikeList.get(0);
                    mLikeList.remove(0);
                    if (likePosition < mReviewReplies.size()) {
                        // The like is flipped locally and its count adjusted by one: a comment
                        // with 4 likes that was not liked becomes liked with 5, and a second tap
                        // brings it back to 4.
                        boolean isLike = !mReviewReplies.get(likePosition).is_like;
                        mReviewReplies.get(likePosition).is_like = isLike;
                        if (isLike) {
                            mReviewReplies.get(likePosition).comment_like += 1;
                        } else {
                            mReviewReplies.get(likePosition).comment_like -= 1;
                        }
                        mExploreReplyAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case TYPE_ITEM_REVIEW_LIKE:
                if (data instanceof Integer) {
                    int points = (Integer) data;
                    // Only positive point values show the toast, for example "+5 points".
                    if (points > 0) {
                        LitbPointsToast.makeText(mContext, "+" + points + " " + mContext.getString(R.string.points).toLowerCase(), Toast.LENGTH_SHORT).show();
                    }
                }
                // The request sent the opposite of isLike, so success flips it here. With like 10
                // and isLike false, the count becomes 11 and isLike true; the next success brings
                // it back to 10 and false.
                if (mReviewPhotoDetailData.isLike) {
                    mReviewPhotoDetailData.like -= 1;
                    mLikeIcon.setImageResource(R.drawable.community_like_17524);
                    MessageBuilder.setTextColorRes(mContext, R.color.placeorder_title_color, mLikeCount);
                } else {
                    mReviewPhotoDetailData.like += 1;
                    mLikeIcon.setImageResource(R.drawable.community_liked_17524);
                    MessageBuilder.setTextColorRes(mContext, R.color.like_color, mLikeCount);
                }
                mLikeCount.setText(String.valueOf(mReviewPhotoDetailData.like));
                mReviewPhotoDetailData.isLike = !mReviewPhotoDetailData.isLike;
                // ACTION_REFRESH_LIKE carries the review id with the updated reply count, like
                // count and like flag for any receiver showing this review.
                Intent intent = MessageBuilder.intentWithAction("ACTION_REFRESH_LIKE");
                intent.putExtra("reviewId", mReviewPhotoDetailData.reviewId);
                intent.putExtra("reply", mReviewPhotoDetailData.reply);
                intent.putExtra("like", mReviewPhotoDetailData.like);
                intent.putExtra("isLike", mReviewPhotoDetailData.isLike);
                BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
                break;
            case TYPE_REMOVE_COMMENT_REPLY:
                hideLoading();
                // Reads the queued reply position. The comment to remove is the one held in
                // mCurrentComment and is matched by object in that reply's comments.
                int removePos = mRemovePos.get(0);
                if (mCurrentComment != null) {
                    mReviewReplies.get(removePos).commentReplies.remove(mCurrentComment);
                    mReviewReplies.get(removePos).reply_count--;
                    mCurrentComment = null;
                    mExploreReplyAdapter.notifyDataSetChanged();
                }
                mRemovePos.remove(0);
                break;
            case TYPE_REMOVE_REPLY_BYID:
                hideLoading();
                if (mDeletePos.size() > 0) {
                    // The position is removed from both lists. For example, with 3 replies and
                    // position 1, two remain, the count shows 2, and the list stays visible.
                    int deletePos = mDeletePos.get(0);
                    int removeBackReplyNum = mReviewReplies.size();
                    if (removeBackReplyNum > deletePos) {
                        mReviewReplies.remove(deletePos);
                        removeBackReplyNum = removeBackReplyNum - 1;
                        mReplyList.clear();
                        mReplyList.addAll(mReviewReplies);
                        mExploreReplyAdapter.notifyDataSetChanged();
                        if (removeBackReplyNum > 0) {
                            mReplyListView.setVisibility(View.VISIBLE);
                        } else {
                            mReplyListView.setVisibility(View.GONE);
                        }
                        if (mReviewPhotoDetailData != null) {
                            mReviewPhotoDetailData.reply--;
                        }
                        mReplyCount.setText(String.valueOf(removeBackReplyNum));
                    }
                    // The position is consumed and the broadcast sent even when it was out of
                    // range; in that case the broadcast carries the unchanged list size.
                    mDeletePos.remove(0);
                    Intent removeIntent = new Intent();
                    removeIntent.setAction("ACTION_REFRESH_REPLY");
                    removeIntent.putExtra("reviewId", mReviewID);
                    removeIntent.putExtra("reply", removeBackReplyNum);
                    BoxApplication.getLocalBroadcastManager().sendBroadcast(removeIntent);
                }
                break;
        }
    }


    /**
     * Failure handling per request type. Failures of local actions such as likes and replies only
     * show messages and release queued positions, while a failed review load switches to the retry
     * view.
     */
    @Override
    public void onFailure(RequestType type, Object data) {

        switch (type) {
            case TYPE_ITEM_GET:
                // A failed product still counts as finished, so the loading indicator can hide
                // once the review is in. The product block and the rating bar are hidden, and the
                // hosting activity, when it is ReviewDetailAndWaterFallActivity, is asked to
                // change its title.
                isProductReady = true;
                mProductLayout.setVisibility(View.GONE);
                if (isReviewReady) mLoadingInfoView.hide();
                if (mContext instanceof ReviewDetailAndWaterFallActivity) {
                    ReviewDetailAndWaterFallActivity review = (ReviewDetailAndWaterFallActivity) mContext;
                    review.setTitleToPost();
                }
                mRatingBar.setVisibility(View.GONE);
                if (isReviewReady && isProductReady) hideLoading();
                break;
            case TYPE_REVIEW_COMMENT_REPLY:
                hideLoading();
                mCurrentComment = null;
                // Drops the queued reply target, so the next send becomes a top-level reply. This
                // case relies on replyCommendListener having queued a position before the comment
                // request was sent.
                mReplyCommentList.remove(0);
                mReplyEditView.setHint(mContext.getString(R.string.add_your_reply));
                // continues with the reply submit failure handling
            case TYPE_ITEM_REPLY_SUBMIT:
                hideLoading();
                AppUtil.hideKeyboard(getActivity());
                // Without a network the generic connection message is shown; otherwise a String
                // from the server is shown as is.
                if (!AppUtil.isNetworkAvailable(mContext)) {
                    ToastUtil.showMessage(mContext, getString(R.string.pleaseCheckYourNetworkConnection));
                } else if (data != null && data instanceof String)
                    ToastUtil.showMessage(mContext, (String) data);
                break;
            case TYPE_REVIEW_COMMENT_LIKE:
                // The pending like position is released so the next tap starts fresh.
                if (mLikeList.size() > 0) {
                    mLikeList.remove(0);
                }
                if (!AppUtil.isNetworkAvailable(mContext)) {
                    ToastUtil.showMessage(mContext, getString(R.string.pleaseCheckYourNetworkConnection));
                } else {
                    // With a network available, the failure data's text is shown.
                    ToastUtil.showMessage(mContext, data.toString());
                }
                break;
            case TYPE_REMOVE_COMMENT_REPLY:
                hideLoading();
                break;
            case TYPE_REMOVE_REPLY_BYID:
                hideLoading();
                break;
            case TYPE_ITEM_REVIEW_LIKE:
                // With a network available, an already-liked review gets the "liked already"
                // message and any other failure gets the connection message. A review that is not
                // loaded throws inside the try and is only logged.
                try {
                    if (!AppUtil.isNetworkAvailable(mContext)) {
                        ToastUtil.showMessage(mContext, getString(R.string.pleaseCheckYourNetworkConnection));
                    } else if (mReviewPhotoDetailData.isLike) {
                        ToastUtil.showMessage(mContext, getString(R.string.youLikedItAlready));
                    } else {
                        ToastUtil.showMessage(mContext, getString(R.string.pleaseCheckYourNetworkConnection));
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            default:
                // A failed review load shows the retry view.
                if (type != RequestType.TYPE_REVIEW_BY_ID) {
                    mLoadingInfoView.hide();
                } else {
                    hideLoading();
                    showErrorView();
                }
                break;
        }
    }


    @Subscribe
    public void onMessageEvent(BusEvent event) {
        if (event == null) return;
        String eventType = event.getEventContent();
        if (TextUtils.isEmpty(eventType)) return;
        switch (eventType) {
            case "busevent_msg_reviewphoto_approve_changed":
                // The event's data must be PhotoApproveResults, and its map pairs image positions
                // with new approval states.
                ReviewPhotoApproveRequest.PhotoApproveResults result = (ReviewPhotoApproveRequest.PhotoApproveResults) event.getData();
                if (result == null) return;
                HashMap<Integer, Integer> map = result.mApproveResultMap;
                if (map == null || map.size() <= 0 || mReviewPhotoDetailData == null)
                    return;
                for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
                    int position = entry.getKey();
                    int approveStatus = entry.getValue();
                    // Positions beyond the review's images are skipped. The header is then rebuilt
                    // so share visibility and the grid reflect the new states.
                    if (position < mReviewPhotoDetailData.reviewImgsList.size())
                        mReviewPhotoDetailData.reviewImgsList.get(position).approved = approveStatus;
                }
                setReviewDetail();
                break;
            case "busevent_msg_refresh_reviews":
                // Reloads the review. The result passes through the TYPE_REVIEW_BY_ID case again
                // and redraws the header.
                loadReviewDetail();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Listener fields are set to null. Views already given these listeners keep their own
        // references.
        mOnclickListener = null;
        mLikeOnClickListener = null;
        mItemPicOnClickListener = null;
        mReplyOnClickListener = null;
        mReplyEditActionListener = null;
        mRefreshListener = null;
        // Matches the registrations made in onCreate, so neither the broadcast manager nor
        // EventBus keeps calling this fragment after it is destroyed.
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
     * Sends the like still queued from likeClickListener, for example after a login opened by
     * jumpLoginForResult. The position stays queued until the response handler removes it.
     */
    public void submitLikeReply() {
        if (mLikeList.size() > 0) {
            int likepos = mLikeList.get(0);
            new ReviewCommentLikeRequest(this).get(mReplyList.get(likepos).reply_id, !mReplyList.get(likepos).is_like);
        }
    }

    /**
     * Reads the field's current text so the comment reply can be sent again without passing the
     * message in.
     */
    public void submitCommentReply() {
        String message = MessageBuilder.textOf(mReplyEditView);
        submitReplyComment(message);
    }

    /**
     * Same as submitCommentReply, but for a top-level reply.
     */
    public void submitReply() {
        String message = MessageBuilder.textOf(mReplyEditView);
        submitReply(message);
    }

    /**
     * Empty text is ignored. When AppUtil.jumpLoginForResult returns true, a login opens with
     * request code 9528 and nothing is sent.
     */
    private void submitReply(String message) {
        if (TextUtils.isEmpty(message)) return;
        if (AppUtil.jumpLoginForResult(getActivity(), "fromReviews", 9528)) {
            return;
        }
        new ExploreReplyRequest(this).get(String.valueOf(mProductID), String.valueOf(mReviewID), message);
        showLoading();
    }

    /**
     * Uses the position at the head of mReplyCommentList as the target reply. The comment id stays
     * empty when replying to the reply itself rather than to one of its comments. The review id
     * comes from the reply. Request code 9529 identifies the login opened when one is needed.
     */
    private void submitReplyComment(String message) {
        if (TextUtils.isEmpty(message)) return;
        if (AppUtil.jumpLoginForResult(getActivity(), "fromReviews", 9529)) {
            return;
        }
        if (mReplyCommentList.size() > 0) {
            int postPos = mReplyCommentList.get(0);
            BabyReview.ReviewReply reply = mReviewReplies.get(postPos);
            String commentReplyId = "";
            if (mCurrentComment != null) {
                commentReplyId = "" + mCurrentComment.reply_id;
            }
            new ReviewCommentReplyRequest(this).post("" + reply.reply_id, message, commentReplyId, "" + reply.review_id);
            showLoading();
        }
    }
}
