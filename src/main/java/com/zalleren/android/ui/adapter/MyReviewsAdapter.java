/*
 * Binds the user's own reviews and posts into recycled list rows. Each row shows the author, a
 * badge, the text with optional translation, rating, like and reply counts, a linked product and
 * an image grid. getView fills a cached ViewHolder and attaches click handlers. These either open
 * the detail, reply, product or gallery screens, or pass like and share clicks to the listener
 * given at construction, with the row position in the view's tag. Per-review state lives on the
 * UserReview objects in mDatas, and the update methods change it and then call
 * notifyDataSetChanged so that visible rows rebind.
 */
package com.zalleren.android.ui.adapter;

import app.text.PathStringHelpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.product.v1.BabyDetailImageGalleryActivity;
import com.zalleren.android.business.product.v1.PostDetailActivity;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.business.review.ReviewDetailAndWaterFallActivity;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.ReviewImgs;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.ui.activity.ExploreReplyActivity;
import com.zalleren.android.ui.view.ApproveLayoutView;
import com.zalleren.android.ui.view.ExpandableTextView;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.ui.widget.nineGridView.IReviewImage;
import com.zalleren.android.ui.widget.nineGridView.NineGridView;
import com.zalleren.android.ui.widget.nineGridView.NineGridViewAdapter;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.NoDoubleClickListener;
import com.zalleren.android.util.ProductReferenceManager;
import com.zalleren.android.util.TranslateUtil;

import common.outline.helper.util.MessageBuilder;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Acts as the adapter, as the host list's item-click handler and as the expand listener of every
 * row's text view. Navigation code casts mContext to Activity, so the context passed in must be an
 * Activity.
 */
public class MyReviewsAdapter extends BaseAdapter implements
        AdapterView.OnItemClickListener, ExpandableTextView.OnExpandListener {
    public Context mContext;
    public LayoutInflater mInflater;
    /**
     * Holds the same list object the caller passed in, not a copy. Every update method changes
     * these UserReview objects in place.
     */
    public ArrayList<UserReview> mDatas;
    public GlideImageLoader mImageLoader;
    public View.OnClickListener mActionOnClickListener;
    /**
     * Read once at construction. Changing the app language later does not affect which rows offer
     * translation until a new adapter is built.
     */
    public String mLanguageId;
    /**
     * Maps a list position to the saved expand or shrink state of that row's text. onExpand and
     * onShrink fill it; getView reads it, and a missing entry defaults to 0.
     */
    public SparseArray<Integer> mPositionsAndStates = new SparseArray<Integer>();
    /**
     * Only used by onItemClick to choose how many leading list rows to skip before indexing into
     * mDatas.
     */
    public boolean hasHeader = false;
    /**
     * Text width passed to the expandable text view. It starts as the screen width and is replaced
     * by the measured view width when it is 0.
     */
    public int etvWidth;

    public MyReviewsAdapter(Context context, ArrayList<UserReview> datas,
                             View.OnClickListener actionOnClickListener) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        etvWidth = AppUtil.getScreenWidth();
        this.mDatas = datas;
        mImageLoader = new GlideImageLoader(context,
                R.drawable.cateloading);
        this.mActionOnClickListener = actionOnClickListener;
        mLanguageId = FileUtil.loadString("pref_language_id");
    }

    /**
     * Stores a finished translation on the review but does not refresh the list. The translate
     * callback follows it with updateTranslateStatus, which does the refresh. Out-of-range
     * positions are ignored through the getItem null check.
     */
    public void addTranslateText(String str, int position) {
        if (getItem(position) != null) {
            mDatas.get(position).destReviewText = str;
        }
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Returns null instead of throwing for a null list or any position outside 0..size-1, so
     * callers can pass unchecked positions. For example, onItemClick passes position - 1, which is
     * -1 for the first row.
     */
    @Override
    public Object getItem(int position) {
        if (mDatas == null || position < 0 || position >= mDatas.size()
                || mDatas.size() == 0) {
            return null;
        }
        return mDatas.get(position);
    }

    /**
     * The id is just the position, so it does not follow a review if the list is reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Rebinds every part of the row on each call, because a recycled convertView still carries the
     * visibility, text and listeners of whatever review it showed before.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View root = null;
        // Read from preferences on every bind, so switching the admin flag takes effect on the
        // next rebind without recreating the adapter.
        boolean isReviewApplyAdmin = FileUtil.loadBoolean("reviewer_admin", false);

        // A new row is inflated only when there is nothing to recycle. All view lookups happen
        // once here and are cached in the ViewHolder stored as the row's tag.
        if (convertView == null) {
            root = mInflater.inflate(R.layout.community_recycler_balance_item,
                    null);
            viewHolder = new ViewHolder();
            viewHolder.mReviewHeader = root.findViewById(R.id.review_header);
            viewHolder.mReviewContentRl = root.findViewById(R.id.review_content_rl);
            viewHolder.mUserHeaderIv = root.findViewById(R.id.header_image);
            viewHolder.mUserHeaderIvNone = root.findViewById(R.id.header_image_visible);
            viewHolder.mUserName = root.findViewById(R.id.user_name_tv);
            viewHolder.mUserReviewContent = root.findViewById(R.id.review_photo_detail_content);
            viewHolder.mReviewDate = root.findViewById(R.id.user_review_date_tv);
            viewHolder.mLikeCount = root.findViewById(R.id.user_review_like_tv);
            viewHolder.mReplyCount = root.findViewById(R.id.user_review_reply_tv);
            viewHolder.mUserCountryFlag = root.findViewById(R.id.country_flag);
            viewHolder.mUserConfirmFlag = root.findViewById(R.id.confirm_flag);
            viewHolder.mConfirmText = root.findViewById(R.id.confirm_text);
            viewHolder.mReplyIcon = root.findViewById(R.id.reply_icon);
            viewHolder.mLikeIcon = root.findViewById(R.id.like_icon);
            viewHolder.mRatingBar = root.findViewById(R.id.ratingBar);
            viewHolder.mCountryLayout = root.findViewById(R.id.country_flag_rl);
            viewHolder.mProductLayout = root.findViewById(R.id.product_rl);
            viewHolder.mProductPic = root.findViewById(R.id.product_pic);
            viewHolder.mProductName = root.findViewById(R.id.product_name);
            viewHolder.mProductPrice = root.findViewById(R.id.sale_price);
            viewHolder.mLikeLayout = root.findViewById(R.id.like_rl);
            viewHolder.mReplyLayout = root.findViewById(R.id.reply_rl);
            viewHolder.mShareLayout = root.findViewById(R.id.share_rl);
            viewHolder.mTranslateRl = root.findViewById(R.id.translate_rl);
            viewHolder.mTranslateBtn = root.findViewById(R.id.translate_btn);
            viewHolder.mTranslateFrame = root.findViewById(R.id.translate_frame);
            viewHolder.mTranslateText = root.findViewById(R.id.translate_text);
            // The share listener is set only once, at inflation, because it is the shared external
            // listener. It tells rows apart by the position stored in mShareLayout's tag during
            // each bind.
            viewHolder.mShareLayout.setOnClickListener(mActionOnClickListener);
            viewHolder.mApproveLayoutView = root.findViewById(R.id.alv_community_item_approve);
            viewHolder.mCover = root.findViewById(R.id.view_community_item_unapprove_cover);
            viewHolder.mRoot = root;
            viewHolder.mNineGridView = root.findViewById(R.id.ngv_community_item);
            root.setTag(viewHolder);
        } else {
            root = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Final copies let the anonymous listeners below capture the holder and position of this
        // particular bind.
        final ViewHolder finalViewHolder = viewHolder;
        final int finalPosition = position;
        final UserReview review = (UserReview) getItem(position);
        // With no review at this position, the row is returned without rebinding, so a recycled
        // view keeps its previous content.
        if (review == null) {
            return root;
        }

        // Admins get the approve control bound to this review's id and approval status. Other
        // users have both the control and the unapproved cover hidden, so a recycled admin row
        // does not leak them.
        if(isReviewApplyAdmin){
            finalViewHolder.mApproveLayoutView.setDataId("" + review.reviewId, 1);
            finalViewHolder.mApproveLayoutView.setVisibility(View.VISIBLE);
            finalViewHolder.mApproveLayoutView.setUnapprovedCoverView(finalViewHolder.mRoot, finalViewHolder.mCover);
            finalViewHolder.mApproveLayoutView.setStatus(review.approved);
        } else {
            finalViewHolder.mApproveLayoutView.setVisibility(View.GONE);
            finalViewHolder.mCover.setVisibility(View.GONE);
        }

        // The review object itself is the tag. mHeaderContentOnClickListener reads it back to
        // decide which detail screen to open.
        finalViewHolder.mReviewHeader.setTag(review);
        finalViewHolder.mReviewHeader.setOnClickListener(mHeaderContentOnClickListener);

        finalViewHolder.mReviewContentRl.setTag(review);
        finalViewHolder.mReviewContentRl.setOnClickListener(mHeaderContentOnClickListener);

        finalViewHolder.mUserName.setText(review.customerName.trim());

        if (!TextUtils.isEmpty(review.dateAdded)) {
            finalViewHolder.mReviewDate.setText(AppUtil.getDate(review.dateAdded));
        } else {
            finalViewHolder.mReviewDate.setText(review.formated_date);
        }

        // customerGroup values 2 or 1 mark official or insider-pick accounts. The same test
        // chooses the badge further down and which link handler is applied to the text.
        boolean isGroup = false;
        if (review.customerGroup.containsValue(2)
                || review.customerGroup.containsValue(1)) {
            isGroup = true;
        }

        // The translate row appears only when both language ids are known and differ. For example,
        // an app id of 1 and a review id of 3 shows it, while an empty id on either side hides it.
        if (!TextUtils.isEmpty(mLanguageId)
                && !TextUtils.isEmpty(review.languageId)
                && !mLanguageId.equals(review.languageId)) {
            finalViewHolder.mTranslateRl.setVisibility(View.VISIBLE);
            // The "translated from" tip is filled only when the review carries a language string
            // resource. Otherwise the tip keeps whatever text it had before.
            if (review.languageResId > 0) {
                String language = mContext.getResources().getString(review.languageResId);
                if (!TextUtils.isEmpty(language)) {
                    language = String.format(mContext.getResources().getString(
                            R.string.TranslatedTips
                    ), language);
                    finalViewHolder.mTranslateText.setText(language);
                }
            }
        } else {
            finalViewHolder.mTranslateRl.setVisibility(View.GONE);
        }
        // When the width is still 0, the real width is read after the view has been laid out. This
        // bind still uses 0, and later binds get the measured value.
        if (etvWidth == 0) {
            finalViewHolder.mUserReviewContent.post(new Runnable() {
                @Override
                public void run() {
                    etvWidth = finalViewHolder.mUserReviewContent.getWidth();
                }
            });
        }

        // Resets the translate button and stops the loading animation, because this recycled row
        // may have been mid-translation for another review.
        finalViewHolder.mTranslateBtn.setVisibility(View.VISIBLE);
        String reviewContent;
        if (finalViewHolder.mTranslateFrame != null) {
            finalViewHolder.mTranslateFrame.clearAnimation();
            finalViewHolder.mTranslateFrame
                    .setVisibility(View.GONE);
        }
        // The position tag is how onExpand and onShrink know which mPositionsAndStates key to
        // update.
        finalViewHolder.mUserReviewContent.setTag(position);
        finalViewHolder.mUserReviewContent.setExpandListener(this);
        Integer positionInt = mPositionsAndStates.get(position);
        // Shows the translation only when the flag is set and translated text exists. Otherwise it
        // falls back to the original, so a set flag with empty text still shows the original.
        if (review.hasBeenTranslated
                && !TextUtils.isEmpty(review.destReviewText)) {
            reviewContent = AppUtil.addSchemeForUrl(review.destReviewText);
            // Writes the link-processed text back to the model, so later binds and the translate
            // request both work from the processed string.
            review.destReviewText = reviewContent;
            finalViewHolder.mUserReviewContent.updateForRecyclerView(
                    reviewContent,
                    etvWidth,
                    positionInt == null ? 0 : positionInt,
                    isGroup
            );
            // The tip line appears only in translated mode and only when there is a source
            // language to name. The button label switches to "show original".
            if (review.languageResId > 0) {
                finalViewHolder.mTranslateText.setVisibility(View.VISIBLE);
            } else {
                finalViewHolder.mTranslateText.setVisibility(View.GONE);
            }
            MessageBuilder.setTextFromRes(mContext,R.string.show_original, finalViewHolder.mTranslateBtn);
        } else {
            reviewContent = AppUtil.addSchemeForUrl(review.reviewText);
            review.reviewText = reviewContent;
            finalViewHolder.mUserReviewContent.updateForRecyclerView(
                    reviewContent,
                    etvWidth,
                    positionInt == null ? 0 : positionInt,
                    isGroup
            );
            finalViewHolder.mTranslateText.setVisibility(View.GONE);
            MessageBuilder.setTextFromRes(mContext,R.string.SeeTranslation, finalViewHolder.mTranslateBtn);
        }
        // Group accounts get their links handled by interceptHyperLink; everyone else goes through
        // addLinkForTextView. Both receive the same processed content.
        if (isGroup) {
            AppUtil.interceptHyperLink(
                    finalViewHolder.mUserReviewContent,
                    mContext,
                    reviewContent
                    );
        } else {
            AppUtil.addLinkForTextView(
                    finalViewHolder.mUserReviewContent,
                    mContext,
                    reviewContent
            );
        }
        // One click handler covers three cases. With no translation stored yet, it fetches one.
        // With a translation stored, it toggles between translated and original by flipping
        // hasBeenTranslated.
        finalViewHolder.mTranslateBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // While the fetch runs, the button and tip are hidden and the frame-by-frame
                // translating animation is shown in their place.
                if (TextUtils.isEmpty(review.destReviewText)) {
                    if (finalViewHolder.mTranslateBtn != null) {
                        finalViewHolder.mTranslateBtn.setVisibility(View.GONE);
                        finalViewHolder.mTranslateText.setVisibility(View.GONE);
                    }
                    if (finalViewHolder.mTranslateFrame != null) {
                        finalViewHolder.mTranslateFrame.clearAnimation();
                        finalViewHolder.mTranslateFrame
                                .setVisibility(View.VISIBLE);
                        finalViewHolder.mTranslateFrame
                                .setImageResource(R.drawable.translating_frame);
                        AnimationDrawable animationDrawable = (AnimationDrawable) finalViewHolder.mTranslateFrame
                                .getDrawable();
                        animationDrawable.start();
                    }
                    // Sends the original text, not the translation, and reports back through the
                    // callback below.
                    TranslateUtil
                            .loadTranslate(
                                    review.reviewText,
                                    new TranslateUtil.TranslateListener() {

                                        @Override
                                        public void onTranslateFinish(
                                                String result, String languageId) {
                                            finalViewHolder.mTranslateBtn
                                                    .setVisibility(View.VISIBLE);
                                            if (finalViewHolder.mTranslateFrame != null) {
                                                finalViewHolder.mTranslateFrame
                                                        .clearAnimation();
                                                finalViewHolder.mTranslateFrame
                                                        .setVisibility(View.GONE);
                                            }
                                            // Only a non-empty result with a non-empty language id
                                            // is kept. On an empty reply the button comes back,
                                            // but nothing is stored and the row stays in original
                                            // mode.
                                            if (!languageId.equals("")
                                                    && !result.equals("")) {
                                                addTranslateText(result,
                                                        finalPosition);
                                                // Setting the flag refreshes the list, so getView
                                                // rebinds this row with the stored translation and
                                                // the "show original" label.
                                                updateTranslateStatus(true, finalPosition);
                                            }
                                        }
                                    }
                                    );
                } else if (((UserReview) getItem(finalPosition)).hasBeenTranslated) {
                    updateTranslateStatus(false, finalPosition);
                } else {
                    updateTranslateStatus(true, finalPosition);
                }
            }
        });

        finalViewHolder.mRatingBar.setRating(review.reviewRating);

        // review_item_user_headimg
        finalViewHolder.mShareLayout.setTag(finalPosition);
        // An empty URL or the literal text "null" counts as no avatar and shows the local
        // placeholder image instead.
        String imageUrl = review.photo_url;
        if (!TextUtils.isEmpty(imageUrl)
                && !"null".equals(imageUrl)) {

            if (!imageUrl.startsWith("http")) {
                imageUrl = MessageBuilder.buildImageUrl(new StringBuilder(), imageUrl);
            }
            finalViewHolder.mUserHeaderIv.setVisibility(View.VISIBLE);
            finalViewHolder.mUserHeaderIvNone.setVisibility(View.INVISIBLE);
            mImageLoader.loadImage(imageUrl,finalViewHolder.mUserHeaderIv);
        } else {
            finalViewHolder.mUserHeaderIvNone.setImageDrawable(null);
            finalViewHolder.mUserHeaderIvNone
                    .setImageResource(R.drawable.siderbar_head_ic);
            finalViewHolder.mUserHeaderIvNone.setVisibility(View.VISIBLE);
            finalViewHolder.mUserHeaderIv.setVisibility(View.INVISIBLE);
        }
        mImageLoader.loadImage(review.productImgUrl,finalViewHolder.mProductPic);
        // These values are replaced by item_name and product_image_url in the product block below
        // whenever that block is shown.
        finalViewHolder.mProductName.setText(review.productDetail);

        //approved reviews show the share button; others only without images and with a rating of 3 or more
        if(review.approved > 0){
            finalViewHolder.mShareLayout.setVisibility(View.VISIBLE);
        }else{
            if((review.review_imgs != null
                    && review.review_imgs.length > 0)
                    || !(review.reviewRating >= 3)) {
                finalViewHolder.mShareLayout.setVisibility(View.GONE);
            }else{
                finalViewHolder.mShareLayout.setVisibility(View.VISIBLE);
            }
        }

        // An exception while filling the counts or like styling is swallowed, so the rest of the
        // row still binds.
        try {
            finalViewHolder.mReplyCount.setText(String.valueOf(review.reply_count));
            finalViewHolder.mLikeCount.setText(String.valueOf(review.review_like));
            // A liked review gets the like colour and filled icon, and an unliked one gets the
            // neutral colour and outline icon. Both branches are needed because recycled rows may
            // have the other state.
            if (review.isLike) {
                finalViewHolder.mLikeCount.setTextColor(mContext.getResources()
                        .getColor(R.color.like_color));
                finalViewHolder.mLikeIcon.setImageResource(R.drawable.community_liked_17524);
            } else {
                finalViewHolder.mLikeCount.setTextColor(mContext.getResources()
                        .getColor(R.color.placeorder_title_color));
                finalViewHolder.mLikeIcon.setImageResource(R.drawable.community_like_17524);
            }
        }catch (Exception e){}
        // The flag drawable is looked up from this prefix plus the review's country image name. A
        // positive id counts as found; anything else hides the whole flag area.
        StringBuilder logo = PathStringHelpers.newBuilderFrom("icon_header_country_");
        int countryId = MessageBuilder.drawableIdFor(review.customer_country_img, logo);
        if (countryId > 0) {
            finalViewHolder.mCountryLayout.setVisibility(View.VISIBLE);
            finalViewHolder.mUserCountryFlag.setVisibility(View.VISIBLE);
            finalViewHolder.mUserCountryFlag.setBackgroundResource(countryId);
        } else {
            finalViewHolder.mCountryLayout.setVisibility(View.GONE);
            finalViewHolder.mUserCountryFlag.setVisibility(View.GONE);
        }


        // Badge priority is official account (group value 2), then insider pick (group value 1),
        // then verified buyer (order > 0). Only the first matching badge is shown, so a verified
        // buyer in group 1 shows insider pick.
        if (review.customerGroup.containsValue(2)) {
            finalViewHolder.mConfirmText.setText(R.string.OfficialAccount);
            MessageBuilder.setTextColorFromRes(mContext,R.color.official_account_text_color,finalViewHolder.mConfirmText);
            finalViewHolder.mUserConfirmFlag.setImageResource(R.drawable.officialaccount_small);
            finalViewHolder.mUserConfirmFlag.setVisibility(View.VISIBLE);
            finalViewHolder.mConfirmText.setVisibility(View.VISIBLE);
        } else if (review.customerGroup.containsValue(1)) {
            finalViewHolder.mConfirmText.setText(R.string.InsiderPick);
            MessageBuilder.setTextColorFromRes(mContext,R.color.inside_pick_text_color, finalViewHolder.mConfirmText);
            finalViewHolder.mUserConfirmFlag.setImageResource(R.drawable.insider_pick_small);
            finalViewHolder.mUserConfirmFlag.setVisibility(View.VISIBLE);
            finalViewHolder.mConfirmText.setVisibility(View.VISIBLE);
        } else if (review.order > 0) {
            finalViewHolder.mConfirmText.setText(R.string.VerifiedBuyer);
            MessageBuilder.setTextColorFromRes(mContext, R.color.verified_buyer_text_color, finalViewHolder.mConfirmText);
            finalViewHolder.mUserConfirmFlag.setImageResource(R.drawable.vertifiedbuyer_small);
            finalViewHolder.mUserConfirmFlag.setVisibility(View.VISIBLE);
            finalViewHolder.mConfirmText.setVisibility(View.VISIBLE);
        } else  {
            finalViewHolder.mConfirmText.setVisibility(View.GONE);
            finalViewHolder.mUserConfirmFlag.setVisibility(View.GONE);
        }

        // Stamps the row position on the clicked like view before passing it to the shared
        // external listener, then plays the like animation on the icon.
        android.view.View.OnClickListener likeClickListener = new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.setTag(finalPosition);
                mActionOnClickListener.onClick(v);
                Animation anim = AnimationUtils.loadAnimation(mContext,
                        R.anim.favorite_btn_anim);
                finalViewHolder.mLikeIcon.startAnimation(anim);
            }
        };

        NoDoubleClickListener replyClickListener = new NoDoubleClickListener() {

            @Override
            public void onNoDoubleClick(View v) {
                // Opens the reply screen only when jumpLogin returns false. The existing replies
                // are copied into an ArrayList so they can be put into the intent as an extra.
                if (!AppUtil.jumpLogin((Activity)mContext)) {
                    Intent intent = new Intent(mContext,
                            ExploreReplyActivity.class);
                    ArrayList<BabyReview.ReviewReply> reviewReplies = new ArrayList<>();
                    for (int i = 0, size = (review != null && review.review_replies != null) ?
                            review.review_replies.length : 0; i < size; i++) {
                        reviewReplies.add(review.review_replies[i]);
                    }
                    intent.putExtra("review_reply", reviewReplies);
                    intent.putExtra("review_id", review.reviewId);
                    intent.putExtra("item_id", review.pid);
                    // The index and request code 2 let the host activity identify which row the
                    // result belongs to, for example to call updateReply or updateReplyLike.
                    intent.putExtra("index", finalPosition);
                    ((Activity) mContext).startActivityForResult(intent, 2);
                }
            }
        };
        finalViewHolder.mReplyLayout.setOnClickListener(replyClickListener);
        finalViewHolder.mLikeLayout.setOnClickListener(likeClickListener);

        // The product card is shown only when product id, name and image URL are all present.
        // Missing any one of them hides it.
        if (!TextUtils.isEmpty(review.pid)
                && !TextUtils.isEmpty(review.item_name)
                && !TextUtils.isEmpty(review.product_image_url)) {
            finalViewHolder.mProductLayout.setVisibility(View.VISIBLE);
            mImageLoader.loadImage(review.product_image_url, finalViewHolder.mProductPic);
            finalViewHolder.mProductName.setText(review.item_name);
            CountryExtKt.textSymbolLeftPrice(finalViewHolder.mProductPrice, review.currency, review.sale_price);

            // A product display event, type 101, is recorded on every bind of a row with a
            // product, so scrolling a row back into view records it again.
            TrackDataManager.getInstance().insertTrackData(101,
                    "track_type_enhancement", "My Reviews",
                    TrackDataManager
                            .getInstance()
                            .generateProductTrackData(
                                    "My Reviews",
                                    review.pid, review.item_name,
                                    null, null, null,
                                    finalPosition, "My Reviews_Product Info",
                                    TrackDataManager.ACTION.ACTION_DISPLAY),
                    TrackDataManager
                            .getInstance()
                            .generateProductLogData(review.pid, review.item_name,
                                    null, null, null,
                                    finalPosition,
                                    review.sale_price + "",
                                    TrackDataManager.ACTION.ACTION_DISPLAY));
        } else {
            finalViewHolder.mProductLayout.setVisibility(View.GONE);
        }

        // Builds a minimal ProductInfo from the review so the product screen has something to show
        // before it loads its own data.
        View.OnClickListener productOnclickListener = new NoDoubleClickListener() {

            @Override
            public void onNoDoubleClick(View v) {

                Intent intent = new Intent(mContext, ProductDetailWaterfallActivityV2.class);
                intent.putExtra("product_id", review.pid);
                intent.putExtra("prm_code", ProductReferenceManager.getInstance().getPagePrmCode("-3.56.760.", finalPosition));
                ProductInfo p = new ProductInfo();
                p.item_id = review.pid;
                p.item_name = review.item_name;
                p.detail_desc = review.productDetail;
                // A price string that is not a number is logged and skipped, leaving
                // original_price at its default value.
                try {
                    if (!TextUtils.isEmpty(review.productPrice)) {
                        p.original_price = Double.parseDouble(review.productPrice);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                ItemImg itemImg = new ItemImg();
                itemImg.img_url = review.product_image_url;
                ArrayList<ItemImg> list = new ArrayList<>();
                list.add(itemImg);
                p.item_imgs = list;
                intent.putExtra("bundle_key_productinfo", p);

                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                // Records a click event of type 80 for the product, using the same page labels as
                // the display event.
                TrackDataManager.getInstance().insertTrackData(80,
                        "track_type_enhancement", "My Reviews",
                        TrackDataManager
                                .getInstance()
                                .generateProductTrackData(
                                        "My Reviews",
                                        p.item_id, p.item_name,
                                        p.mCategoryName, p.brand_name, null,
                                        finalPosition, "My Reviews_Product Info",
                                        TrackDataManager.ACTION.ACTION_CLICK),
                        TrackDataManager
                                .getInstance()
                                .generateProductLogData(p.item_id, p.item_name,
                                        p.mCategoryName, p.brand_name, null,
                                        finalPosition,
                                        (p.is_group_buying ? p.group_buying_price : p.sale_price) + "",
                                        TrackDataManager.ACTION.ACTION_CLICK));
            }
        };
        finalViewHolder.mProductLayout.setOnClickListener(productOnclickListener);

        // Rows without images hide the grid. Otherwise a new grid adapter is built for this
        // review, and the position tag tells mItemPicOnClickListener which review was tapped.
        if (review.review_imgs == null || review.review_imgs.length <= 0) {
            finalViewHolder.mNineGridView.setVisibility(View.GONE);
        } else {
            ArrayList reviewImgs = new ArrayList<>(Arrays.asList(review.review_imgs));
            NineGridViewAdapter nineGridAdapter = new NineGridViewAdapter(mContext,reviewImgs);
            finalViewHolder.mNineGridView.setAdapter(nineGridAdapter);
            finalViewHolder.mNineGridView.setTag(finalPosition);
            finalViewHolder.mNineGridView.setOnItemClickListener(mItemPicOnClickListener);
            finalViewHolder.mNineGridView.setImageLoader(mImageLoader);
        }

        if (review.reviewType == 0) {//点评
            finalViewHolder.mRatingBar.setVisibility(View.VISIBLE);
        } else {//文章
            finalViewHolder.mRatingBar.setVisibility(View.GONE);
        }
        return root;
    }

    /**
     * Shared by the header and content areas. The review comes from the view tag set in getView. A
     * missing tag or an empty reviewId does nothing; reviewType 0 opens the review detail with its
     * product id, and any other type opens the post detail.
     */
    public View.OnClickListener mHeaderContentOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UserReview mUserReview = (UserReview) v.getTag();
            if(mUserReview == null) {
                return;
            }
            if (!TextUtils.isEmpty(mUserReview.reviewId)) {
                if (mUserReview.reviewType == 0) {
                    Intent intent = new Intent(mContext, ReviewDetailAndWaterFallActivity.class);
                    intent.putExtra("review_id", mUserReview.reviewId);
                    intent.putExtra("product_id",mUserReview.pid);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext,
                            PostDetailActivity.class);
                    intent.putExtra("review_id", mUserReview.reviewId);
                    mContext.startActivity(intent);
                }
                // mContext is always assigned at construction in this class, so this check only
                // guards against a null context having been passed in.
                if (mContext != null) {
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        }
    };

    /**
     * Turns the tapped review's images into ProductPhotoItem entries and opens the gallery at the
     * tapped index. The review's list position is read from the grid's tag.
     */
    public NineGridView.OnItemClickListener mItemPicOnClickListener = new NineGridView.OnItemClickListener() {
        @Override
        public void onItemClick(Context context, NineGridView view, int position, ArrayList<?extends IReviewImage> imageList) {
            // The tag was set to the position in getView, so it is an Integer whenever the grid
            // was bound with images.
            final int finalPosition = (Integer)view.getTag();
            UserReview mUserReview = mDatas.get(finalPosition);
            BabyReview.ReviewImg[] reviewImgs = mUserReview.review_imgs;
            ArrayList<ProductPhotoItem> list = new ArrayList<>();
            for (int i = 0; i < reviewImgs.length ; i++) {
                ProductPhotoItem item = new ProductPhotoItem();
                item.reviewId = mUserReview.reviewId;
                item.isUserReviewPhoto = false;
                ReviewImgs img = item.reviewImg;
                img.bigimage = reviewImgs[i].big_img_url;
                img.price = reviewImgs[i].price;
                img.product_id = reviewImgs[i].product_id;
                img.product_name = reviewImgs[i].product_name;
                img.product_img = reviewImgs[i].product_img;
                img.currency = reviewImgs[i].currency;
                item.approved = reviewImgs[i].approved;
                img.imgId = reviewImgs[i].img_id;
                img.video = reviewImgs[i].video;
                list.add(item);
            }
            Intent intent = new Intent(mContext, BabyDetailImageGalleryActivity.class);
            intent.putExtra("product_photo_list",list);
            // The gallery receives the tapped image index, the review's list position and the
            // review itself. Images_from_type 2 is the value this adapter uses for the gallery's
            // source.
            intent.putExtra("product_photo_list_index",position);
            intent.putExtra("product_review_index",finalPosition);
            intent.putExtra("user_review",mUserReview);
            intent.putExtra("images_from_type",2);
            mContext.startActivity(intent);
        }
    };

    /**
     * Handles clicks from the host list, whose positions include leading rows ahead of the
     * reviews. With a header, position 3 maps to review 1; without one, it maps to review 2.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        UserReview mUserReview = hasHeader ?
                (UserReview) getItem(position - 2) : (UserReview) getItem(position - 1);
        // Clicks on the leading rows give negative indices, and getItem turns them into null.
        if(mUserReview == null) {
            return;
        }
        if (!TextUtils.isEmpty(mUserReview.reviewId)) {
            if (mUserReview.reviewType == 0) {
                Intent intent = new Intent(mContext, ReviewDetailAndWaterFallActivity.class);
                intent.putExtra("review_id", mUserReview.reviewId);
                intent.putExtra("product_id",mUserReview.pid);
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, PostDetailActivity.class);
                intent.putExtra("review_id", mUserReview.reviewId);
                mContext.startActivity(intent);
            }
            if (mContext != null) {
                ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }
    }

    /**
     * onExpand and onShrink both just record the row's current state under its tagged position, so
     * the next bind of that position restores it.
     */
    @Override
    public void onExpand(ExpandableTextView view) {
        Object object = view.getTag();
        if (object != null && object instanceof Integer) {
            MessageBuilder.saveExpandState(view, mPositionsAndStates, (Integer)object);
        }
    }

    @Override
    public void onShrink(ExpandableTextView view) {
        Object object = view.getTag();
        if (object != null && object instanceof Integer) {
            MessageBuilder.saveExpandState(view, mPositionsAndStates, (Integer)object);
        }
    }


    public void setHeaderStatus(Boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    /**
     * One holder per inflated row, stored as the root view's tag and reused whenever the row is
     * recycled.
     */
    public class ViewHolder {
        public RelativeLayout mReviewHeader;
        public RelativeLayout mReviewContentRl;
        public CircleImageView mUserHeaderIv;
        public CircleImageView mUserHeaderIvNone;
        public TextView mUserName;
        public ExpandableTextView mUserReviewContent;
        public RelativeLayout mTranslateRl;
        public TextView mTranslateBtn;
        public ImageView mTranslateFrame;
        public TextView mTranslateText;
        public TextView mReviewDate;
        public TextView mLikeCount;
        public TextView mReplyCount;
        public ImageView mUserCountryFlag;
        public RatingBar mRatingBar;
        public RelativeLayout mCountryLayout;
        public RelativeLayout mProductLayout;
        public ImageView mProductPic;
        public TextView mProductName;
        public TextView mProductPrice;
        public RelativeLayout mLikeLayout;
        public RelativeLayout mReplyLayout;
        public RelativeLayout mShareLayout;
        public ImageView mUserConfirmFlag;
        public TextView mConfirmText;
        public ImageView mReplyIcon;
        public ImageView mLikeIcon;
        public ApproveLayoutView mApproveLayoutView;
        public View mCover;
        public View mRoot;
        public NineGridView mNineGridView;
    }

    /**
     * update translate status
     *
     * @param status
     * @param position
     */
    public void updateTranslateStatus(boolean status, int position) {
        if (getItem(position) != null) {
            mDatas.get(position).hasBeenTranslated = status;
            notifyDataSetChanged();
        }
    }

    /**
     * update the reply count of a review
     *
     * @param reviewId
     * @param replyCount
     */
    public void updateReply(int reviewId, int replyCount) {
        if (mDatas == null) {
            return;
        }
        for (UserReview userReview : mDatas) {
            if (userReview.reviewId.equals(String.valueOf(reviewId))) {
                userReview.reply_count = replyCount;
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * update the reply count, like count and like state of a review
     *
     * @param reviewId
     * @param replyCount
     * @param likeCount
     * @param isLike
     */
    public void updateReplyLike(int reviewId, int replyCount, int likeCount, boolean isLike) {//reply_count can't < local
        if (mDatas == null) {
            return;
        }
        for (UserReview userReview : mDatas) {
            if (userReview.reviewId.equals(String.valueOf(reviewId))) {
                if (replyCount > userReview.reply_count) {
                    userReview.reply_count = replyCount;
                }
                userReview.review_like = likeCount;
                userReview.isLike = isLike;
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Only reviews that already have translated text change. Others keep their flag, so
     * translateAllItems(true) does not start any translation requests. The list is refreshed even
     * when nothing changed.
     */
    public void translateAllItems(boolean translated) {
        if (mDatas == null) {
            return;
        }
        for (UserReview userReview : mDatas) {
            if (!TextUtils.isEmpty(userReview.destReviewText)) {
                userReview.hasBeenTranslated = translated;
            }
        }
        notifyDataSetChanged();
    }
}
