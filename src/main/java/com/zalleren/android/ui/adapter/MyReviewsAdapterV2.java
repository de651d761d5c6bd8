/*
 * Binds a user's own reviews (UserReview items from a caller-owned list) into recycled list rows.
 * Each row shows the author, date, rating, expandable text with an optional translation, badges,
 * like, reply and share actions, a linked product card and a photo grid. Per-row state lives
 * outside the views so a recycled row redraws correctly: expand state is kept by position in a
 * SparseArray, and translation text and flags are kept on each UserReview. The update methods each
 * change the shared list and then call notifyDataSetChanged. The casts in the click handlers
 * require the Context to be an Activity, and setHeaderStatus must match the list's header views so
 * that onItemClick maps positions to the right item.
 */
package com.zalleren.android.ui.adapter;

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
import com.zalleren.android.business.product.v1.PostDetailActivityV2;
import com.zalleren.android.business.review.ReviewDetailAndWaterFallActivityV2;
import com.zalleren.android.common.router.NativeJumper;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.ReviewImgs;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.ui.activity.ExploreReplyActivityV2;
import com.zalleren.android.ui.view.ApproveLayoutView;
import com.zalleren.android.ui.view.ExpandableTextView;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.ui.widget.nineGridView.IReviewImage;
import com.zalleren.android.ui.widget.nineGridView.NineGridViewAdapter;
import com.zalleren.android.ui.widget.nineGridView.NineGridViewV2;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.NoDoubleClickListener;
import com.zalleren.android.util.ProductReferenceManager;
import com.zalleren.android.util.TranslateUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Serves both as the row adapter and as the listener for list item clicks and for text expand and
 * collapse events, so the hosting list and every row's ExpandableTextView report back to this one
 * object.
 */
public class MyReviewsAdapterV2 extends BaseAdapter implements AdapterView.OnItemClickListener, ExpandableTextView.OnExpandListener {


    private final LayoutInflater mInflater;
    /**
     * The constructor assigns the caller's list directly to this field, so changes the caller
     * makes to that list appear here after notifyDataSetChanged, and the update methods below
     * change the caller's objects in place.
     */
    private final ArrayList<UserReview> mDatas;
    private final GlideImageLoader mImageLoader;
    private final Context mContext;
    private final String mLanguageId;
    /**
     * Width handed to ExpandableTextView for laying out text. It starts as the screen width and is
     * replaced by the text view's measured width only when that starting value is zero.
     */
    private int etvWidth;
    /**
     * Maps a row position to the expand state reported by ExpandableTextView. It is keyed by
     * adapter position, not review id, and a missing key is treated as state 0 when a row is
     * bound.
     */
    private final SparseArray<Integer> mPositionsAndStates = new SparseArray<>();
    /**
     * Caller-supplied handler for share and like taps. Before it runs, the tapped view's tag holds
     * the row position (set in getView for share, and at tap time for like), so the handler can
     * find the review.
     */
    private final View.OnClickListener mActionOnClickListener;
    /**
     * Chooses the position offset in onItemClick: 2 when true, 1 when false.
     */
    private boolean hasHeader = false;

    /**
     * Caches the row's child views so findViewById runs once per inflated row. It is stored as the
     * row's tag and fetched again when the row is recycled.
     */
    public class ViewHolder {
        public CircleImageView mUserHeaderIv;
        public CircleImageView mUserHeaderIvNone;
        public TextView mUserName;
        public RelativeLayout mReviewHeader;
        public RelativeLayout mReviewContentRl;
        public ExpandableTextView mUserReviewContent;
        public TextView mReviewDate;
        public TextView mLikeCount;
        public TextView mReplyCount;
        public ImageView mUserCountryFlag;
        public ImageView mUserConfirmFlag;
        public TextView mConfirmText;
        public ImageView mReplyIcon;
        public ImageView mLikeIcon;
        public RatingBar mRatingBar;
        public RelativeLayout mCountryLayout;
        public RelativeLayout mProductLayout;
        public ImageView mProductPic;
        public TextView mProductName;
        public TextView mProductPrice;

        public RelativeLayout mLikeLayout;
        public RelativeLayout mReplyLayout;
        public RelativeLayout mShareLayout;

        public RelativeLayout mTranslateRl;
        public TextView mTranslateText;
        public TextView mTranslateBtn;
        public ImageView mTranslateFrame;

        public ApproveLayoutView mApproveLayoutView;

        /**
         * The cover and the row root are both handed to ApproveLayoutView, which uses them to mark
         * unapproved reviews for admins.
         */
        public View mCover;
        public View mRoot;

        public NineGridViewV2 mNineGridView;

    }


    /**
     * Reads the device language id from preferences once, at construction. Every later bind
     * compares reviews against that stored value.
     */
    public MyReviewsAdapterV2(Context context, ArrayList<UserReview> data, View.OnClickListener actionOnClick) {
        super();
        mContext = context;
        mInflater = LayoutInflater.from(context);
        etvWidth = AppUtil.getScreenWidth();
        mDatas = data;
        // The loader is shared by avatars, product pictures and the photo grid, with a loading
        // drawable as its placeholder.
        mImageLoader = new GlideImageLoader(context, R.drawable.cateloading);
        mActionOnClickListener = actionOnClick;
        mLanguageId = FileUtil.loadString("pref_language_id");
    }

    /**
     * Stores a finished translation on the review at this position. It does not set
     * hasBeenTranslated or refresh the list, so the translate callback follows it with
     * updateTranslateStatus. getItem's range check makes an out-of-range position a silent no-op.
     */
    public void addTranslateText(String translateText, int position) {
        Object item = getItem(position);
        if (item != null) {
            mDatas.get(position).destReviewText = translateText;
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions, including the header offsets used by onItemClick, return null
        // instead of throwing, and every caller checks for null.
        if (mDatas != null && position >= 0 && position < mDatas.size() && mDatas.size() != 0) {
            return mDatas.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids are not stable across inserts or removals.
        return position;
    }

    /**
     * Inflates and caches a row on first use; otherwise reuses the cached holder. Every visible
     * property is then set again from the review, because a recycled row still carries the
     * previous review's state. When the item is null, the recycled row is returned unchanged.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;
        // The admin flag is read from preferences on every bind, so a change takes effect at the
        // next redraw without recreating the adapter.
        boolean isAdmin = FileUtil.loadBoolean("reviewer_admin", false);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.community_recycler_balance_item_v2, null);

            viewHolder.mReviewHeader = (RelativeLayout) convertView
                    .findViewById(R.id.review_header);
            viewHolder.mReviewContentRl = (RelativeLayout) convertView
                    .findViewById(R.id.review_content_rl);
            viewHolder.mUserHeaderIv = (CircleImageView) convertView
                    .findViewById(R.id.header_image);
            viewHolder.mUserHeaderIvNone = (CircleImageView) convertView
                    .findViewById(R.id.header_image_visible);
            viewHolder.mUserName = (TextView) convertView
                    .findViewById(R.id.user_name_tv);
            viewHolder.mUserReviewContent = (ExpandableTextView) convertView
                    .findViewById(R.id.review_photo_detail_content);
            viewHolder.mReviewDate = (TextView) convertView
                    .findViewById(R.id.user_review_date_tv);
            viewHolder.mLikeCount = (TextView) convertView
                    .findViewById(R.id.user_review_like_tv);
            viewHolder.mReplyCount = (TextView) convertView
                    .findViewById(R.id.user_review_reply_tv);
            viewHolder.mUserCountryFlag = (ImageView) convertView
                    .findViewById(R.id.country_flag);
            viewHolder.mUserConfirmFlag = (ImageView) convertView
                    .findViewById(R.id.confirm_flag);
            viewHolder.mConfirmText = (TextView) convertView
                    .findViewById(R.id.confirm_text);
            viewHolder.mReplyIcon = (ImageView) convertView
                    .findViewById(R.id.reply_icon);
            viewHolder.mLikeIcon = (ImageView) convertView
                    .findViewById(R.id.like_icon);
            viewHolder.mRatingBar = (RatingBar) convertView
                    .findViewById(R.id.ratingBar);
            viewHolder.mCountryLayout = (RelativeLayout) convertView
                    .findViewById(R.id.country_flag_rl);
            viewHolder.mProductLayout = (RelativeLayout) convertView
                    .findViewById(R.id.product_rl);
            viewHolder.mProductPic = (ImageView) convertView
                    .findViewById(R.id.product_pic);
            viewHolder.mProductName = (TextView) convertView
                    .findViewById(R.id.product_name);
            viewHolder.mProductPrice = (TextView) convertView
                    .findViewById(R.id.sale_price);
            viewHolder.mLikeLayout = convertView
                    .findViewById(R.id.like_rl);
            viewHolder.mReplyLayout = convertView
                    .findViewById(R.id.reply_rl);
            viewHolder.mShareLayout = convertView
                    .findViewById(R.id.share_rl);
            viewHolder.mTranslateRl = convertView
                    .findViewById(R.id.translate_rl);
            viewHolder.mTranslateBtn = convertView
                    .findViewById(R.id.translate_btn);
            viewHolder.mTranslateFrame = convertView
                    .findViewById(R.id.translate_frame);
            viewHolder.mTranslateText = convertView
                    .findViewById(R.id.translate_text);
            // The share listener is attached once at inflation because it does not depend on the
            // row. The row position reaches it through the tag refreshed on each bind.
            viewHolder.mShareLayout.setOnClickListener(mActionOnClickListener);
            viewHolder.mApproveLayoutView = (ApproveLayoutView) convertView.findViewById(R.id.alv_community_item_approve);
            viewHolder.mCover = convertView.findViewById(R.id.view_community_item_unapprove_cover);
            viewHolder.mRoot = convertView;

            viewHolder.mNineGridView = convertView.findViewById(R.id.ngv_community_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        UserReview item = (UserReview) getItem(position);
        if (item != null) {

            // Admins see approval controls tied to this review id and its approved status. For
            // everyone else both the control and the unapproved cover are hidden, so a recycled
            // row cannot keep an admin cover.
            if (isAdmin) {
                viewHolder.mApproveLayoutView.setDataId(item.reviewId + "", 1);
                viewHolder.mApproveLayoutView.setVisibility(View.VISIBLE);
                viewHolder.mApproveLayoutView.setUnapprovedCoverView(viewHolder.mRoot, viewHolder.mCover);
                viewHolder.mApproveLayoutView.setStatus(item.approved);
            } else {
                viewHolder.mApproveLayoutView.setVisibility(View.GONE);
                viewHolder.mCover.setVisibility(View.GONE);
            }

            // The header and content areas carry the review itself as their tag, which
            // mHeaderContentOnClickListener reads to choose the detail screen.
            viewHolder.mReviewHeader.setTag(item);
            viewHolder.mReviewHeader.setOnClickListener(mHeaderContentOnClickListener);
            viewHolder.mReviewContentRl.setTag(item);
            viewHolder.mReviewContentRl.setOnClickListener(mHeaderContentOnClickListener);
            viewHolder.mUserName.setText(item.customerName.trim());
            // A non-empty dateAdded is formatted by AppUtil.getDate; otherwise the server's
            // formated_date is shown as it stands.
            if (!TextUtils.isEmpty(item.dateAdded)) {
                viewHolder.mReviewDate.setText(AppUtil.getDate(item.dateAdded));
            } else {
                viewHolder.mReviewDate.setText(item.formated_date);
            }
            // A customerGroup value of 1 or 2 marks an official author. That choice changes how
            // links are handled and what updateForRecyclerView receives, and the same two values
            // pick the badge further down.
            boolean isOfficial = item.customerGroup.containsValue(2) || item.customerGroup.containsValue(1);

            // The translation bar is hidden when either language id is empty or the two match. For
            // example, device "1" and review "1" hides it, while device "1" and review "3" shows
            // it.
            if (TextUtils.isEmpty(mLanguageId) || TextUtils.isEmpty(item.languageId) || mLanguageId.equals(item.languageId)) {
                viewHolder.mTranslateRl.setVisibility(View.GONE);
            } else {
                viewHolder.mTranslateRl.setVisibility(View.VISIBLE);
                // The tip text is filled only when the review names a language string resource.
                // When it does not, the tip view is hidden further down anyway.
                if (item.languageResId > 0) {
                    String translateLanguage = mContext.getResources().getString(item.languageResId);
                    if (!TextUtils.isEmpty(translateLanguage)) {
                        String text = String.format(mContext.getResources().getString(R.string.TranslatedTips), translateLanguage);
                        viewHolder.mTranslateText.setText(text);
                    }
                }
            }

            // With a zero width, the real width is read after layout by posting to the view. This
            // bind has already passed zero, so only later binds get the measured width.
            if (etvWidth == 0) {
                viewHolder.mUserReviewContent.post(new Runnable() {
                    @Override
                    public void run() {
                        etvWidth = viewHolder.mUserReviewContent.getWidth();
                    }
                });
            }
            // Resets the translate button and stops the spinner, since a recycled row may have
            // been mid-translation when it scrolled away.
            viewHolder.mTranslateBtn.setVisibility(View.VISIBLE);
            if (viewHolder.mTranslateFrame != null) {
                viewHolder.mTranslateFrame.clearAnimation();
                viewHolder.mTranslateFrame.setVisibility(View.GONE);
            }

            // 记录每个位置的展开/收起状态
            viewHolder.mUserReviewContent.setTag(position);
            // The view's tag holds its position so that onExpand and onShrink know which key in
            // mPositionsAndStates to update.
            viewHolder.mUserReviewContent.setExpandListener(this);
            Integer state = mPositionsAndStates.get(position);
            String content;
            // The translation is shown only when the flag is set and a translation is cached. The
            // result of addSchemeForUrl is written back to the review, so the stored text is the
            // one links are built from on later binds. The button label switches between
            // show-original and see-translation to match.
            if (item.hasBeenTranslated && !TextUtils.isEmpty(item.destReviewText)) {
                content = AppUtil.addSchemeForUrl(item.destReviewText);
                item.destReviewText = content;
                if (item.languageResId > 0) {
                    viewHolder.mTranslateText.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mTranslateText.setVisibility(View.GONE);
                }
                viewHolder.mTranslateBtn.setText(mContext.getResources().getString(R.string.show_original));
                viewHolder.mUserReviewContent.updateForRecyclerView(content, etvWidth, state == null ? 0 : state, isOfficial);

            } else {
                content = AppUtil.addSchemeForUrl(item.reviewText);
                item.reviewText = content;

                viewHolder.mTranslateText.setVisibility(View.GONE);
                viewHolder.mTranslateBtn.setText(mContext.getResources().getString(R.string.SeeTranslation));
                viewHolder.mUserReviewContent.updateForRecyclerView(content, etvWidth, state == null ? 0 : state, isOfficial);

            }
            // For official authors the links in the text go through interceptHyperLink; for
            // everyone else they go through addLinkForTextView.
            if (isOfficial) {
                AppUtil.interceptHyperLink(viewHolder.mUserReviewContent, mContext, content);
            } else {
                AppUtil.addLinkForTextView(viewHolder.mUserReviewContent, mContext, content);
            }

            // A new listener is built on each bind, capturing this row's item, position and
            // holder. With no cached translation it swaps the button for an animated frame and
            // requests one. With a cached translation it just flips hasBeenTranslated, with no
            // network call.
            viewHolder.mTranslateBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(item.destReviewText)) {
                        if (viewHolder.mTranslateBtn != null) {
                            viewHolder.mTranslateBtn.setVisibility(View.GONE);
                            viewHolder.mTranslateText.setVisibility(View.GONE);
                        }
                        if (viewHolder.mTranslateFrame != null) {
                            viewHolder.mTranslateFrame.clearAnimation();
                            viewHolder.mTranslateFrame.setVisibility(View.VISIBLE);
                            viewHolder.mTranslateFrame.setImageResource(R.drawable.translating_frame);
                            ((AnimationDrawable) viewHolder.mTranslateFrame.getDrawable()).start();
                        }
                        TranslateUtil.loadTranslate(item.reviewText, new TranslateUtil.TranslateListener() {
                            @Override
                            public void onTranslateFinish(String translateText, String language) {
                                viewHolder.mTranslateBtn.setVisibility(View.VISIBLE);
                                if (viewHolder.mTranslateFrame != null) {
                                    viewHolder.mTranslateFrame.clearAnimation();
                                    viewHolder.mTranslateFrame.setVisibility(View.GONE);
                                }
                                // An empty language or empty text counts as failure: nothing is
                                // stored and the row stays on the original text with the button
                                // shown again. On success the stored text plus the flag trigger a
                                // rebind that shows the translation.
                                if (!(language.equals("") || translateText.equals(""))) {
                                    addTranslateText(translateText, position);
                                    updateTranslateStatus(true, position);
                                }
                            }
                        });
                    } else {
                        UserReview translateItem = (UserReview) getItem(position);
                        updateTranslateStatus(!translateItem.hasBeenTranslated, position);
                    }
                }
            });

            viewHolder.mRatingBar.setRating(item.reviewRating);
            // Refreshes the position the share listener will read, because the holder may now show
            // a different review.
            viewHolder.mShareLayout.setTag(position);

            // The literal string "null" counts as no avatar. A path that does not start with
            // "http" gets the image host prefixed, so "/a.jpg" becomes the host followed by
            // "/a.jpg". The unused image view is made INVISIBLE, not GONE, so it keeps its space.
            String url = item.photo_url;
            if (!TextUtils.isEmpty(url) && !"null".equals(url)) {
                if (!url.startsWith("http")) {
                    url = (MatchInterfaceFactory.getMatchInterface().getImageHost()) + url;
                }
                viewHolder.mUserHeaderIv.setVisibility(View.VISIBLE);
                viewHolder.mUserHeaderIvNone.setVisibility(View.INVISIBLE);
                mImageLoader.loadImage(url,
                        viewHolder.mUserHeaderIv);
            } else {
                viewHolder.mUserHeaderIvNone.setImageDrawable(null);
                viewHolder.mUserHeaderIvNone
                        .setImageResource(R.drawable.siderbar_head_ic);
                viewHolder.mUserHeaderIvNone.setVisibility(View.VISIBLE);
                viewHolder.mUserHeaderIv.setVisibility(View.INVISIBLE);
            }

            // Loads a first product picture and name from productImgUrl and productDetail. When
            // the product block below has a pid, name and image, it overwrites both.
            mImageLoader.loadImage(
                    item.productImgUrl, viewHolder.mProductPic);
            viewHolder.mProductName.setText(item.productDetail);
            // Share visibility is decided in order: approved shows it; otherwise, having photos
            // hides it; otherwise, a rating of 3 or more shows it. For example, unapproved, no
            // photos, rating 4 is visible, while unapproved, two photos, rating 5 is hidden.
            if (item.approved > 0) {
                viewHolder.mShareLayout.setVisibility(View.VISIBLE);
            } else if (item.review_imgs != null && item.review_imgs.length > 0) {
                viewHolder.mShareLayout.setVisibility(View.GONE);
            } else if (item.reviewRating >= 3) {
                viewHolder.mShareLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mShareLayout.setVisibility(View.GONE);
            }
            // Any exception while binding counts and like styling is ignored, so the rest of the
            // row still binds.
            try {
                viewHolder.mReplyCount.setText(item.reply_count + "");
                viewHolder.mLikeCount.setText(item.review_like + "");
                // Like state picks both the count colour and the icon, so the two always agree.
                if (!item.isLike) {
                    viewHolder.mLikeCount.setTextColor(mContext.getResources().getColor(R.color.placeorder_title_color));
                    viewHolder.mLikeIcon.setImageResource(R.drawable.community_like_17524_v2);
                } else {
                    viewHolder.mLikeCount.setTextColor(mContext.getResources().getColor(R.color.like_color));
                    viewHolder.mLikeIcon.setImageResource(R.drawable.community_liked_17524_v2);
                }

            } catch (Exception e) {
            }
            // The flag resource name is built from the lowercased country code, so "AB" looks up
            // "icon_header_country_ab". A result above zero means the resource exists; otherwise
            // the flag area is hidden.
            int drawableId = AppUtil.getResId("icon_header_country_" + item.customer_country_img.toLowerCase());
            if (drawableId > 0) {
                viewHolder.mCountryLayout.setVisibility(View.VISIBLE);
                viewHolder.mUserCountryFlag.setVisibility(View.VISIBLE);
                viewHolder.mUserCountryFlag.setBackgroundResource(drawableId);
            } else {
                viewHolder.mCountryLayout.setVisibility(View.GONE);
                viewHolder.mUserCountryFlag.setVisibility(View.GONE);
            }
            // Badge priority: group 2 gives the official badge, then group 1 gives insider pick,
            // then order above zero gives verified buyer, and otherwise there is no badge.
            if (item.customerGroup.containsValue(2)) {
                viewHolder.mConfirmText.setText(R.string.OfficialAccount);
                viewHolder.mConfirmText.setTextColor(mContext.getResources().getColor(R.color.official_account_text_color));
                viewHolder.mUserConfirmFlag.setImageResource(R.drawable.officialaccount_small_v2);
                viewHolder.mUserConfirmFlag.setVisibility(View.VISIBLE);
                viewHolder.mConfirmText.setVisibility(View.VISIBLE);
            } else if (item.customerGroup.containsValue(1)) {
                viewHolder.mConfirmText.setText(R.string.InsiderPick);
                viewHolder.mConfirmText.setTextColor(mContext.getResources().getColor(R.color.inside_pick_text_color_v2));
                viewHolder.mUserConfirmFlag.setImageResource(R.drawable.officialaccount_small_v2);
                viewHolder.mUserConfirmFlag.setVisibility(View.VISIBLE);
                viewHolder.mConfirmText.setVisibility(View.VISIBLE);
            } else if (item.order > 0) {
                viewHolder.mConfirmText.setText(R.string.VerifiedBuyer);
                viewHolder.mConfirmText.setTextColor(mContext.getResources().getColor(R.color.verified_buyer_text_color_v2));
                viewHolder.mUserConfirmFlag.setImageResource(R.drawable.vertifiedbuyer_small_v2);
                viewHolder.mUserConfirmFlag.setVisibility(View.VISIBLE);
                viewHolder.mConfirmText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mConfirmText.setVisibility(View.GONE);
                viewHolder.mUserConfirmFlag.setVisibility(View.GONE);
            }

            // The position is written to the tapped view's tag at tap time, before delegating to
            // the caller. The icon animation plays whether or not the caller's action succeeds.
            View.OnClickListener likeOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setTag(position);
                    mActionOnClickListener.onClick(v);
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.favorite_btn_anim);
                    viewHolder.mLikeIcon.startAnimation(animation);
                }
            };

            // Continues only when jumpLogin returns false. It copies the replies into an ArrayList
            // for the intent and starts the reply screen for result with request code 2, passing
            // the row index so the caller can update this row afterwards.
            NoDoubleClickListener replyOnClickListener = new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (!AppUtil.jumpLogin((Activity) mContext)) {
                        Intent intent = new Intent(mContext, ExploreReplyActivityV2.class);
                        ArrayList<BabyReview.ReviewReply> list = new ArrayList<BabyReview.ReviewReply>();
                        int length = (item == null || item.review_replies == null) ? 0 : item.review_replies.length;
                        for (int i = 0; i < length; i++) {
                            list.add(item.review_replies[i]);
                        }
                        intent.putExtra("review_reply", list);
                        intent.putExtra("review_id", item.reviewId);
                        intent.putExtra("item_id", item.pid);
                        intent.putExtra("index", position);
                        ((Activity) mContext).startActivityForResult(intent, 2);
                    }

                }
            };

            viewHolder.mReplyLayout.setOnClickListener(replyOnClickListener);
            viewHolder.mLikeLayout.setOnClickListener(likeOnClickListener);

            // 商品信息。
            if (TextUtils.isEmpty(item.pid) || TextUtils.isEmpty(item.item_name)
            || TextUtils.isEmpty(item.product_image_url)) {
                // The card is hidden unless pid, item_name and product_image_url are all
                // non-empty.
                viewHolder.mProductLayout.setVisibility(View.GONE);
            } else {
                // Showing the card replaces the picture and name set earlier from productImgUrl
                // and productDetail.
                viewHolder.mProductLayout.setVisibility(View.VISIBLE);
                // 设置商品图片。
                mImageLoader.loadImage(item.product_image_url, viewHolder.mProductPic);
                viewHolder.mProductName.setText(item.item_name);
                // The price is shown with its currency symbol placed by CountryExtKt. The display
                // tracking event that follows runs on every bind of a row with a product, so
                // scrolling back over a row records it again.
                CountryExtKt.textSymbolLeftPrice(viewHolder.mProductPrice, item.currency, item.sale_price);

                // 数据统计。商品信息展示
                TrackDataManager.getInstance().insertTrackData(
                        101,
                        "track_type_enhancement",
                        "account.myreiews",
                        TrackDataManager.getInstance().generateProductTrackData(
                                "account.myreiews",
                                item.pid,
                                item.item_name,
                                null, // 分类名称。
                                null, // 品牌名称。
                                null,
                                position,
                                "account.myreiews_Product Info",
                                TrackDataManager.ACTION.ACTION_DISPLAY),
                        TrackDataManager.getInstance()
                                .generateProductLogData(item.pid, item.item_name,
                                        null, null, null, position, item.sale_price + "",
                                        TrackDataManager.ACTION.ACTION_DISPLAY));
            }


            // 点击后跳转商品详情。
            viewHolder.mProductLayout.setOnClickListener(new NoDoubleClickListener(){
                // Records the page reference code for this position, then navigates by pid alone.
                // The ProductInfo built here feeds only the click tracking, and its category,
                // brand and sale prices are never assigned from the review, so tracking gets
                // whatever ProductInfo starts with.
                @Override
                public void onNoDoubleClick(View v) {
                    ProductReferenceManager.getInstance().getPagePrmCode("-3.56.760.", position);

                    ProductInfo productInfo = new ProductInfo();
                    productInfo.item_id = item.pid;
                    productInfo.item_name = item.item_name;
                    productInfo.detail_desc = item.productDetail;
                    // A parsable productPrice such as "12.5" becomes 12.5. An unparsable one is
                    // logged and leaves original_price unset.
                    try {
                        if (!TextUtils.isEmpty(item.productPrice)) {
                            productInfo.original_price = Double.parseDouble(item.productPrice);
                        }

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    ItemImg itemImg = new ItemImg();
                    itemImg.img_url = item.product_image_url;
                    ArrayList<ItemImg> itemImgs = new ArrayList<ItemImg>();
                    itemImgs.add(itemImg);
                    productInfo.item_imgs = itemImgs;

                    NativeJumper.INSTANCE.jumpProductDetail(mContext, item.pid);

                    // 数据统计。商品信息点击
                    TrackDataManager.getInstance().insertTrackData(
                            80,
                            "track_type_enhancement",
                            "account.myreiews",
                            TrackDataManager.getInstance().generateProductTrackData(
                                    "account.myreiews",
                                    productInfo.item_id,
                                    productInfo.item_name,
                                    productInfo.mCategoryName,
                                    productInfo.brand_name,
                                    null,
                                    position,
                                    "account.myreiews_Product Info",
                                    TrackDataManager.ACTION.ACTION_CLICK),
                            TrackDataManager.getInstance()
                                    .generateProductLogData(productInfo.item_id, productInfo.item_name,
                                            productInfo.mCategoryName, productInfo.brand_name,
                                            null, position, (productInfo.is_group_buying ? productInfo.group_buying_price
                                                    : productInfo.sale_price) + "",
                                            TrackDataManager.ACTION.ACTION_CLICK));
                }
            });


            // Each bind gives the grid a new adapter over a copy of the image array and tags it
            // with the position that mItemPicOnClickListener reads. Reviews without images hide
            // the grid.
            if (item.review_imgs != null && item.review_imgs.length > 0) {

                ArrayList<BabyReview.ReviewImg> reviewImgs = new ArrayList<>(Arrays.asList(item.review_imgs));
                NineGridViewAdapter adapter = new NineGridViewAdapter(mContext, reviewImgs);
                viewHolder.mNineGridView.setAdapter(adapter);
                viewHolder.mNineGridView.setTag(position);

                viewHolder.mNineGridView.setOnItemClickListener(mItemPicOnClickListener);
                viewHolder.mNineGridView.setImageLoader(mImageLoader);

            } else {
                viewHolder.mNineGridView.setVisibility(View.GONE);
            }

            // Reviews of type 0 show the star rating; other types hide it.
            if (item.reviewType == 0) {
                viewHolder.mRatingBar.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mRatingBar.setVisibility(View.GONE);
            }
        }
        // The row is returned even when the item was null, in which case it keeps whatever it last
        // showed.
        return convertView;

    }

    /**
     * 动态图片列表的
     * 点击事件
     */
    private final NineGridViewV2.OnItemClickListener mItemPicOnClickListener = new NineGridViewV2.OnItemClickListener() {
        // The position comes from the grid's tag set in getView, and the gallery list is rebuilt
        // from the review's own image array rather than from urlList. The gallery opens at the
        // tapped index with the review, its row position and source type 2.
        @Override
        public void onItemClick(Context context, NineGridViewV2 view, int index, ArrayList<? extends IReviewImage> urlList) {

            final int position = (int) view.getTag();

            final UserReview userReview = mDatas.get(position);
            BabyReview.ReviewImg[] reviewImgs = userReview.review_imgs;
            ArrayList<ProductPhotoItem> list = new ArrayList<ProductPhotoItem>();
            for (int i = 0; i < reviewImgs.length; i++) {
                ProductPhotoItem photoitem = new ProductPhotoItem();
                photoitem.reviewId = userReview.reviewId;
                photoitem.isUserReviewPhoto = false;
                ReviewImgs reviewImg = photoitem.reviewImg;
                // Copies each image's large url, linked product details, currency, approval flag,
                // id and video into the gallery item.
                reviewImg.bigimage = reviewImgs[i].big_img_url;
                reviewImg.price = reviewImgs[i].price;
                reviewImg.product_id = reviewImgs[i].product_id;
                reviewImg.product_name = reviewImgs[i].product_name;
                reviewImg.product_img = reviewImgs[i].product_img;
                reviewImg.currency = reviewImgs[i].currency;
                photoitem.approved = reviewImgs[i].approved;
                reviewImg.imgId = reviewImgs[i].img_id;
                reviewImg.video = reviewImgs[i].video;
                list.add(photoitem);
            }

            Intent intent = new Intent(mContext,
                    BabyDetailImageGalleryActivity.class);
            intent.putExtra(
                    "product_photo_list", list);
            intent.putExtra("product_photo_list_index", index);
            intent.putExtra("product_review_index", position);
            intent.putExtra("user_review", userReview);
            intent.putExtra(
                    "images_from_type",
                    2);
            mContext.startActivity(intent);
        }
    };


    /**
     * The tapped view's tag holds the review. Reviews of type 0 open the review detail screen with
     * their product id; other types open the post detail screen. Both use the same slide-in
     * transition, and a review with no id does nothing.
     */
    private final View.OnClickListener mHeaderContentOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            UserReview userReview = (UserReview) v.getTag();
            if (userReview == null) {
                return;
            }
            if (!TextUtils.isEmpty(userReview.reviewId)) {
                if (userReview.reviewType == 0) {
                    Intent intent = new Intent(mContext, ReviewDetailAndWaterFallActivityV2.class);
                    intent.putExtra("review_id", userReview.reviewId);
                    intent.putExtra("product_id", userReview.pid);
                    mContext.startActivity(intent);

                } else {
                    Intent intent = new Intent(mContext, PostDetailActivityV2.class);
                    intent.putExtra("review_id", userReview.reviewId);
                    mContext.startActivity(intent);
                }


                if (mContext != null) {
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        }
    };

    /**
     * Updates the reply count of the review whose id matches.
     */
    public void updateReply(int position, int reply_count) {
        // The position argument is compared as a review id. For example, 1234 matches reviewId
        // "1234". Only the first match is changed; when nothing matches, nothing changes and no
        // refresh happens.
        if (mDatas == null) {
            return;
        }
        int size = mDatas.size();
        for (int i = 0; i < size; i++) {
            if (mDatas.get(i).reviewId.equals(String.valueOf(position))) {
                mDatas.get(i).reply_count = reply_count;
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Flipping the flag and refreshing makes getView choose between original and translated text.
     * An out-of-range position is ignored.
     */
    public void updateTranslateStatus(boolean hasBeenTranslated, int position) {
        Object item = getItem(position);
        if (item != null) {
            mDatas.get(position).hasBeenTranslated = hasBeenTranslated;
            notifyDataSetChanged();
        }
    }

    /**
     * Only reviews with a cached translation change their flag; the rest keep theirs. One refresh
     * runs at the end, even for an empty list.
     */
    public void translateAllItems(boolean hasBeenTranslated) {
        if (mDatas == null) {
            return;
        }
        for (UserReview item : mDatas) {
            if (!TextUtils.isEmpty(item.destReviewText)) {
                item.hasBeenTranslated = hasBeenTranslated;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Saves the new state under the position stored in the view's tag. Views without an Integer
     * tag are skipped.
     */
    @Override
    public void onExpand(ExpandableTextView view) {
        Object obj = view.getTag();
        if (obj != null && obj instanceof Integer) {
            mPositionsAndStates.put((Integer) obj, view.getExpandState());
        }
    }

    /**
     * Collapse is saved exactly like expansion, so both directions survive row recycling.
     */
    @Override
    public void onShrink(ExpandableTextView view) {
        Object obj = view.getTag();
        if (obj != null && obj instanceof Integer) {
            mPositionsAndStates.put((Integer) obj, view.getExpandState());
        }
    }

    /**
     * The id is matched the same way as in updateReply. The reply count only grows: stored 5 with
     * incoming 3 stays 5, and incoming 7 becomes 7. The like count and like state are always
     * overwritten.
     */
    public void updateReplyLike(int position, int reply_count, int like_num,
                                boolean isLike) {
        if (mDatas == null) {
            return;
        }
        int size = mDatas.size();
        for (int i = 0; i < size; i++) {
            if (mDatas.get(i).reviewId.equals(String.valueOf(position))) {
                if (reply_count > mDatas.get(i).reply_count) {
                    mDatas.get(i).reply_count = reply_count;
                }
                mDatas.get(i).review_like = like_num;
                mDatas.get(i).isLike = isLike;
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * List positions include header views, so the offset is 2 with a header and 1 without. For
     * example, position 3 with a header maps to item 1. Header rows map to negative positions,
     * where getItem returns null and the tap is ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UserReview item;
        if (hasHeader) {
            item = (UserReview) getItem(position - 2);
        } else {
            item = (UserReview) getItem(position - 1);
        }
        if (item != null && !TextUtils.isEmpty(item.reviewId)) {
            if(item.reviewType == 0) {
                Intent intent = new Intent(mContext, ReviewDetailAndWaterFallActivityV2.class);
                intent.putExtra("review_id", item.reviewId);
                intent.putExtra("product_id", item.pid);
                mContext.startActivity(intent);
            }else {
                Intent intent = new Intent(mContext, PostDetailActivityV2.class);
                intent.putExtra("review_id", item.reviewId);
                mContext.startActivity(intent);
            }

            if (mContext != null) {
                ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }

        }
    }

    /**
     * Call this before item clicks arrive so the offset in onItemClick matches the header views
     * actually added to the list.
     */
    public void setHeaderStatus(Boolean hasHeader) {
        this.hasHeader = hasHeader;
    }
}
