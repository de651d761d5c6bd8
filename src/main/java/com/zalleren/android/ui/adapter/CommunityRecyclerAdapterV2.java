/*
 * Binds community posts (reviews and insider posts) into a RecyclerView, one layout per row:
 * onCreate inflates it into a viewHolder, and onBind fills avatar, name, badge, rating, review
 * text, translation row, product card, image grid, counters and admin controls from a
 * ReviewAllPhotosItemData. Some taps open screens directly (profile, replies, product detail,
 * image gallery), while like, share, report and whole-row taps are handed to listeners the host
 * sets beforehand. Expand/collapse state of the review text is kept in mPositionsAndStates, keyed
 * by real position, written by onExpand/onShrink and read back on the next bind. Translation state
 * lives on the data items themselves (destContent, hasBeenTranslated), and every change to it or
 * to like/reply counts calls notifyDataSetChanged so all rows rebind. setGroupId must be called
 * before the first bind, because isUserTab calls equals on mGroupId to choose the analytics
 * category.
 */
package com.zalleren.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ViewLogHelpers;
import com.zalleren.android.R;
import com.zalleren.android.analytics.ReportUtils;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.analytics.bean.GAEvent;
import com.zalleren.android.business.product.v1.BabyDetailImageGalleryActivity;
import com.zalleren.android.business.review.CustomerReviewActivityV2;
import com.zalleren.android.common.router.NativeJumper;
import com.zalleren.android.entity.deals.DealsDetailsItemModel;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.ReviewAllPhotosItemData;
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
import com.zalleren.android.util.ProductReferenceManager;
import com.zalleren.android.util.TranslateUtil;

import java.util.ArrayList;

/**
 * 社区post list 数据adapter
 */

public class CommunityRecyclerAdapterV2 extends BaseRecyclerViewAdapter<ReviewAllPhotosItemData> implements View.OnClickListener, ExpandableTextView.OnExpandListener {

    /**
     * Callback for the report area of a row; it receives the position argument onBind was called
     * with, not the real position, together with that row's data object.
     */
    public interface IReportClickListener {

        /**
         * @param position item position
         * @param data     reportData
         */
        void onClick(int position, ReviewAllPhotosItemData data);
    }

    /**
     * Used as a Context for inflating, resources and intents, and also cast to Activity for
     * transitions, login checks and startActivityForResult, so the adapter must be built with an
     * Activity.
     */
    private final Context mContext;
    /**
     * One loader, built with a placeholder drawable, is shared by the avatar, the product
     * thumbnail and the image grid.
     */
    private final GlideImageLoader mImageLoader;
    private final LayoutInflater mInflater;
    /**
     * The reader's language id; processLongReview compares it with each review's languageId to
     * decide whether to show the translation row. It is read from preferences in the constructor
     * and can be replaced with setLanguageId.
     */
    private String mLanguageId;
    /**
     * Receives taps on the whole row through this adapter's own onClick; when it is null those
     * taps do nothing.
     */
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    // 记录 TextView 打开关闭状态
    private final SparseArray<Integer> mPositionsAndStates = new SparseArray<>();
    /**
     * Width passed to ExpandableTextView for laying out its collapsed text. It starts at the
     * screen width, and only when that is 0 does onBind post a task to read the text view's real
     * width.
     */
    private int etvWidth;
    /**
     * Only compared with "100" in isUserTab, which picks the "users" or "insiders" analytics
     * category and label.
     */
    private String mGroupId;
    private IReportClickListener mReportClickListener;
    /**
     * Like and share listeners receive the tapped layout view, whose tag is set to the row's real
     * position just before the call.
     */
    private View.OnClickListener mLikeClickListener;
    private View.OnClickListener mShareClickListener;
    /**
     * Re-read from preferences on every bind, so a change of the admin flag shows up as soon as
     * rows are rebound.
     */
    private boolean isReviewAdmin;


    /**
     * Loads the language preference once here; later changes must come through setLanguageId.
     */
    public CommunityRecyclerAdapterV2(Context c) {
        this.mContext = c;
        // The screen width is the first guess for the text width; onBind replaces it with the
        // measured width only if this is 0.
        etvWidth = AppUtil.getScreenWidth();
        mImageLoader = new GlideImageLoader(mContext, R.drawable.cateloading);
        mInflater = LayoutInflater.from(mContext);
        mLanguageId = FileUtil.loadString("pref_language_id");
    }

    /**
     * A single layout serves every row; viewType is not consulted.
     */
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.community_recycler_balance_item_v2, parent, false);

        return new viewHolder(itemView);
    }

    /**
     * Each branch below sets views both visible and gone, because holders are recycled and would
     * otherwise keep the previous row's state.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, ReviewAllPhotosItemData data) {
        // Read per bind instead of once, so the admin panel follows the current stored flag.
        isReviewAdmin = FileUtil.loadBoolean("reviewer_admin", false);
        if (holder instanceof viewHolder) {
            final viewHolder viewHolder = (viewHolder) holder;
            // A star rating is shown only for reviewType 0; every other type hides the bar.
            if (data.reviewType == 0) {
                viewHolder.mRatingBar.setVisibility(View.VISIBLE);
                viewHolder.mRatingBar.setRating(data.rate);
            } else {
                viewHolder.mRatingBar.setVisibility(View.GONE);
            }

            // The top-order marker needs both admin mode and the item's top_order flag.
            if (isReviewAdmin && data.top_order) {
                viewHolder.mIvTopOrder.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mIvTopOrder.setVisibility(View.GONE);
            }
            // Admin mode binds the approve panel to this review id with type 1 and hands it the
            // whole row plus the cover view to mark unapproved posts.
            if (isReviewAdmin) {
                viewHolder.mApproveLayoutView.setDataId(data.reviewId + "", 1);
                viewHolder.mApproveLayoutView.setVisibility(View.VISIBLE);
                viewHolder.mApproveLayoutView.setUnapprovedCoverView(viewHolder.mRoot, viewHolder.mCover);
                viewHolder.mApproveLayoutView.setStatus(data.approved);

                viewHolder.mApproveLayoutView.setFeaturedStatus(data.is_feature);
                viewHolder.mApproveLayoutView.showFeatureView();
                // Writing the new feature flag back into the data item keeps it correct when this
                // row is rebound later.
                viewHolder.mApproveLayoutView.setOnFeatureChangedListener(new ApproveLayoutView.OnFeatureChangedListener() {
                    @Override
                    public void onFeaturedSuccess(int is_feature) {
                        data.is_feature = is_feature;
                    }
                });
            } else {
                // Non-admins see neither the panel nor the unapproved cover.
                viewHolder.mApproveLayoutView.setVisibility(View.GONE);
                viewHolder.mCover.setVisibility(View.GONE);
            }


            String url = data.customerPhotoUrl;
            // An empty URL or the literal text "null" both fall back to the default avatar.
            if (!TextUtils.isEmpty(url) && !"null".equals(url)) {
                if (!url.startsWith("http")) {
                    url = MatchInterfaceFactory.getMatchInterface().getImageHost() + url;
                }
                mImageLoader.loadImage(url, viewHolder.mUserHeaderIv);
            } else {
                viewHolder.mUserHeaderIv.setImageDrawable(null);
                viewHolder.mUserHeaderIv.setImageResource(R.drawable.ic_product_deatail_default_avatar);
            }
            // The posted task runs after layout, so the measured width only helps rows bound
            // afterwards; this bind has already used 0.
            if (etvWidth == 0) {
                viewHolder.mUserReviewContent.post(new Runnable() {
                    @Override
                    public void run() {
                        etvWidth = viewHolder.mUserReviewContent.getWidth();
                    }
                });
            }

            String mResultText = mContext.getResources().getString(R.string.SeeMore);
            viewHolder.mUserReviewContent.setmToExpandHint(mResultText);

            // Opens the poster's review page only when customerId is non-zero; the Activity cast
            // is needed for the slide transition.
            View.OnClickListener goProfilePage = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data != null && data.customerId != 0) {
                        Intent intent = new Intent(mContext, CustomerReviewActivityV2.class);
                        intent.putExtra("customer_id", data.customerId);
                        intent.putExtra("user_name", data.customerName);
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                }
            };
            viewHolder.mUserHeaderIv.setOnClickListener(goProfilePage);
            viewHolder.mUserInfoArea.setOnClickListener(goProfilePage);


            if (!TextUtils.isEmpty(data.customerName)) {
                viewHolder.mUserName.setText(data.customerName);
            }


            // The real position in the tag lets onExpand and onShrink store this row's expand
            // state under the same key that is read back below.
            viewHolder.mUserReviewContent.setTag(getRealPosition(holder));
            viewHolder.mUserReviewContent.setExpandListener(this);

            // Null when this row was never expanded or collapsed; processLongReview then passes 0
            // as the state.
            Integer state = mPositionsAndStates.get(getRealPosition(holder));
            // hyperLink is the text actually shown, translated or original, so link handling works
            // on what the reader sees.
            String hyperLink = processLongReview(data, viewHolder, state);
            // Posts from customer groups 2 or 1 get interceptHyperLink; all others get
            // addLinkForTextView.
            if (data.customerGroup.containsValue(2) || data.customerGroup.containsValue(1)) {
                AppUtil.interceptHyperLink(viewHolder.mUserReviewContent, mContext, hyperLink);
            } else {
                AppUtil.addLinkForTextView(viewHolder.mUserReviewContent, mContext, hyperLink);
            }
            // The flag is looked up as a resource by name, e.g. country "US" gives
            // "icon_header_country_us"; a result of 0 or less hides the flag and its layout.
            int curResId = AppUtil.getResId("icon_header_country_" + data.customerCountryImg.toLowerCase());
            if (curResId > 0) {
                viewHolder.mCountryLayout.setVisibility(View.VISIBLE);
                viewHolder.mUserCountryFlag.setVisibility(View.VISIBLE);
                viewHolder.mUserCountryFlag.setBackgroundResource(curResId);
            } else {
                viewHolder.mCountryLayout.setVisibility(View.GONE);
                viewHolder.mUserCountryFlag.setVisibility(View.GONE);
            }


            viewHolder.mReviewDate.setText(AppUtil.getDate(data.dateAdded));
            viewHolder.mReplyCount.setText(String.valueOf(data.reply));
            // The reply area carries the whole data object as its tag, which mReplyOnClickListener
            // reads back.
            viewHolder.mReplyLayout.setTag(data);
            viewHolder.mReplyLayout.setOnClickListener(mReplyOnClickListener);
            viewHolder.mLikeCount.setText(String.valueOf(data.like));

            // These three show events are sent on every bind, so scrolling back or any
            // notifyDataSetChanged sends them again; isUserTab picks the users or insiders
            // category and label.
            GAEvent gaEvent1 = new GAEvent();
            GAEvent gaEvent2 = new GAEvent();
            GAEvent gaEvent3 = new GAEvent();
            gaEvent1.setEventAction("like_show");
            gaEvent2.setEventAction("share_show");
            gaEvent3.setEventAction("review_show");
            if (isUserTab()) {
                gaEvent1.setEventCategory("android_community_users");
                gaEvent2.setEventCategory("android_community_users");
                gaEvent3.setEventCategory("android_community_users");
                gaEvent1.setEventLabel("android_community_users_like_show");
                gaEvent2.setEventLabel("android_community_users_share_show");
                gaEvent3.setEventLabel("android_community_users_review_show");
            } else {
                gaEvent1.setEventCategory("android_community_insiders");
                gaEvent2.setEventCategory("android_community_insiders");
                gaEvent3.setEventCategory("android_community_insiders");
                gaEvent1.setEventLabel("android_community_insiders_like_show");
                gaEvent2.setEventLabel("android_community_insiders_share_show");
                gaEvent3.setEventLabel("android_community_insiders_review_show");
            }
            Track.getSingleton().GAEventTrack(gaEvent1);
            Track.getSingleton().GAEventTrack(gaEvent2);
            Track.getSingleton().GAEventTrack(gaEvent3);


            // Liked posts get the like color and filled icon; the other branch restores the
            // defaults for recycled rows.
            if (data.isLike) {
                ViewLogHelpers.setTextColorRes(mContext, R.color.like_color, viewHolder.mLikeCount);
                viewHolder.mLikeIcon.setImageResource(R.drawable.community_liked_17524_v2);
            } else {
                ViewLogHelpers.setTextColorRes(mContext, R.color.placeorder_title_color, viewHolder.mLikeCount);
                viewHolder.mLikeIcon.setImageResource(R.drawable.community_like_17524_v2);
            }

            // account badge by customer group or order
            if (data.customerGroup.containsValue(2)) {
                // Badge precedence: group 2 (official) beats group 1 (insider pick), which beats a
                // verified buyer with order > 0; with none of these the badge is hidden.
                viewHolder.mConfirmText.setText(R.string.OfficialAccount);
                ViewLogHelpers.setTextColorRes(mContext, R.color.official_account_text_color, viewHolder.mConfirmText);
                viewHolder.mUserConfirmFlag.setImageResource(R.drawable.officialaccount_small_v2);
                viewHolder.mUserConfirmFlag.setVisibility(View.VISIBLE);
                viewHolder.mConfirmText.setVisibility(View.VISIBLE);

            } else if (data.customerGroup.containsValue(1)) {
                viewHolder.mConfirmText.setText(R.string.InsiderPick);
                ViewLogHelpers.setTextColorRes(mContext, R.color.inside_pick_text_color_v2, viewHolder.mConfirmText);
                viewHolder.mUserConfirmFlag.setImageResource(R.drawable.officialaccount_small_v2);
                viewHolder.mUserConfirmFlag.setVisibility(View.VISIBLE);
                viewHolder.mConfirmText.setVisibility(View.VISIBLE);

            } else if (data.order > 0) {
                viewHolder.mConfirmText.setText(R.string.VerifiedBuyer);
                ViewLogHelpers.setTextColorRes(mContext, R.color.verified_buyer_text_color_v2, viewHolder.mConfirmText);
                viewHolder.mUserConfirmFlag.setImageResource(R.drawable.vertifiedbuyer_small_v2);
                viewHolder.mUserConfirmFlag.setVisibility(View.VISIBLE);
                viewHolder.mConfirmText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mConfirmText.setVisibility(View.GONE);
                viewHolder.mUserConfirmFlag.setVisibility(View.GONE);
            }
            // The tag is set at tap time from getRealPosition, so the host listener gets the row's
            // current position even if items moved since binding; the icon animates whatever the
            // host does.
            viewHolder.mLikeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setTag(getRealPosition(holder));
                    mLikeClickListener.onClick(v);
                    Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.favorite_btn_anim);
                    viewHolder.mLikeIcon.startAnimation(operatingAnim);
                }
            });
            // Like the like button, the share area is tagged with the current real position at tap
            // time before delegating.
            viewHolder.mShareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setTag(getRealPosition(holder));
                    mShareClickListener.onClick(v);
                }
            });
            // The product card needs an id, a name and at least one image; missing any of these
            // hides it.
            if (TextUtils.isEmpty(data.product_id) || TextUtils.isEmpty(data.product_name) || data.product_imgs == null || data.product_imgs.size() <= 0) {
                viewHolder.mProductLayout.setVisibility(View.GONE);
            } else {
                viewHolder.mProductLayout.setVisibility(View.VISIBLE);
                viewHolder.mProductName.setText(data.product_name);
                // This snapshot becomes the card's tag and is all mProductOnClickListener has to
                // work with.
                ProductSimple productSimple = new ProductSimple();
                productSimple.position = getRealPosition(holder);
                productSimple.pid = data.product_id;
                productSimple.item_imgs = data.product_imgs;
                productSimple.item_name = data.product_name;
                productSimple.price = data.product_price;
                productSimple.currency = data.currency;
                // Price text is formatted with the currency symbol on the left of the amount.
                CountryExtKt.textSymbolLeftPrice(viewHolder.mProductPrice, productSimple.currency, productSimple.price);
                viewHolder.mProductLayout.setTag(productSimple);

                // A second, keyed tag holds onBind's position argument, which the click handler
                // uses as the tracking position.
                viewHolder.mProductLayout.setTag(R.id.view_tag_key_integer,position);
                viewHolder.mProductLayout.setOnClickListener(mProductOnClickListener);
                // Only the first product image is used as the thumbnail.
                String url_product = data.product_imgs.get(0).img_url;
                mImageLoader.loadImage(url_product, viewHolder.mProductPic);


                // product show track
                GAEvent gaEvent4 = new GAEvent();
                // The product show event always uses the insiders category, unlike the
                // tab-dependent events above.
                gaEvent4.setEventAction("product_show");
                gaEvent4.setEventCategory("android_community_insiders");
                gaEvent4.setEventLabel(data.product_id);
                Track.getSingleton().GAEventTrack(gaEvent4);
                // Records a product display for tracking with code 101; the click handler records
                // code 80 with the click action.
                TrackDataManager.getInstance().insertTrackData(
                        101,
                        "track_type_enhancement",
                        "Community",
                        TrackDataManager.getInstance().generateProductTrackData("Community", productSimple.pid, productSimple.item_name, null, null, null, position,
                                "Community_Water Fall", TrackDataManager.ACTION.ACTION_DISPLAY),
                        TrackDataManager.getInstance().generateProductLogData(productSimple.pid, productSimple.item_name, null, null, null, position,
                                "", TrackDataManager.ACTION.ACTION_DISPLAY));
            }
            ArrayList<ReviewImgs> reviewImgsList = data.reviewImgsList;
            // The grid gets a fresh adapter each bind; its tag holds the real position that
            // mItemPicOnClickListener uses to index dataList.
            if (reviewImgsList != null && reviewImgsList.size() > 0) {
                NineGridViewAdapter adapter = new NineGridViewAdapter(mContext, reviewImgsList);
                viewHolder.mNineGridView.setAdapter(adapter);
                viewHolder.mNineGridView.setTag(getRealPosition(holder));
                viewHolder.mNineGridView.setOnItemClickListener(mItemPicOnClickListener);
                viewHolder.mNineGridView.setImageLoader(mImageLoader);
            } else {
                // With no images the grid is hidden.
                viewHolder.mNineGridView.setVisibility(View.GONE);
            }

            // The row tag is the real position, passed along through onClick to
            // mOnRecyclerItemClickListener.
            viewHolder.itemView.setTag(getRealPosition(holder));
            viewHolder.itemView.setOnClickListener(this);
            // Report data positions are 1-based: real position 0 is sent as "1". Type 0 posts use
            // the product_id fields, with "" when it is empty or null.
            if (data.reviewType == 0) {
                viewHolder.itemView.setTag(R.id.eventTag,
                        ReportUtils.INSTANCE.createCommunityUsers(
                                String.valueOf(getRealPosition(holder) + 1),
                                TextUtils.isEmpty(data.product_id) ? "" : data.product_id,
                                TextUtils.isEmpty(data.product_id) ? "" : data.product_id,
                                String.valueOf(data.reviewId), "", ""));
                viewHolder.itemView.setTag(R.id.clickTag,
                        ReportUtils.INSTANCE.createCommunityUsers(
                                String.valueOf(getRealPosition(holder) + 1),
                                TextUtils.isEmpty(data.product_id) ? "" : data.product_id,
                                "", "",
                                String.valueOf(data.reviewId),
                                data.product_id == null ? "" : data.product_id));
            } else {
                // Other post types collect the product ids of their images, skipping empty ones,
                // joined by commas: ids "11", "", "12" give "11,12,", and the step below trims the
                // trailing comma to "11,12".
                StringBuilder productId = new StringBuilder();
                if (data.reviewImgsList != null)
                for (ReviewImgs r : data.reviewImgsList) {
                    if (!TextUtils.isEmpty(r.product_id)) {
                        productId.append(r.product_id);
                        productId.append(",");
                    }
                }
                if (productId.length() > 0) {
                    productId.replace(productId.length() - 1, productId.length(), "");
                }
                viewHolder.itemView.setTag(R.id.eventTag,
                        ReportUtils.INSTANCE.createCommunityInsider(
                                String.valueOf(getRealPosition(holder) + 1),
                                String.valueOf(data.reviewId),
                                productId.toString(),
                                ""
                        ));
                // The click data carries only the first image's product id, or "" when there are
                // no images or that id is null.
                viewHolder.itemView.setTag(R.id.clickTag,
                        ReportUtils.INSTANCE.createCommunityInsider(
                                String.valueOf(getRealPosition(holder) + 1),
                                String.valueOf(data.reviewId),
                                "",
                                data.reviewImgsList == null || data.reviewImgsList.size() == 0 ? "" :
                                        data.reviewImgsList.get(0).product_id == null ? "" : data.reviewImgsList.get(0).product_id
                        ));
            }
            viewHolder.rl_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mReportClickListener.onClick(position, data);
                }
            });

            // review picture show
            GAEvent gaEvent = new GAEvent();
            // Sent on every bind, whether or not the post has images.
            gaEvent.setEventAction("picture_show");
            if (isUserTab()) {
                gaEvent.setEventCategory("android_community_users");
                gaEvent.setEventLabel("android_community_users_picture_show");
            } else {
                gaEvent.setEventCategory("android_community_insiders");
                gaEvent.setEventLabel("android_community_insiders_picture_show");
            }
            Track.getSingleton().GAEventTrack(gaEvent);
        }
    }

    /**
     * The base class declares bind variants for other models; this adapter binds only
     * ReviewAllPhotosItemData, so these do nothing.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, DealsDetailsItemModel model) {}

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, ProductInfo info) {}

    // Sets up the review text and translate button; returns the text used for link handling
    private String processLongReview(ReviewAllPhotosItemData data, final viewHolder viewHolder, Integer state) {

        // Stays "" for posts without content, and the translation views are then left as they are.
        String hyperLink;
        int translateLanguageResId = 0;
        if (!TextUtils.isEmpty(data.content)) {
            // The translation row is shown only when both language ids are known and differ; e.g.
            // reader "1" and review "3" shows it and looks up the string resource
            // "language_name_3" for the tip text.
            if (!TextUtils.isEmpty(mLanguageId) && !TextUtils.isEmpty(data.languageId) && !mLanguageId.equals(data.languageId)) {
                viewHolder.mTranslateRl.setVisibility(View.VISIBLE);
                translateLanguageResId = AppUtil.getStringResId("language_name_" + data.languageId);
                if (translateLanguageResId > 0) {
                    String translateText = mContext.getResources().getString(translateLanguageResId);
                    if (!TextUtils.isEmpty(translateText)) {
                        String translatedTips = String.format(mContext.getResources().getString(R.string.TranslatedTips), translateText);
                        viewHolder.mTransLateTips.setText(translatedTips);
                    }
                }

            } else {
                viewHolder.mTranslateRl.setVisibility(View.GONE);
            }
            // Resetting the button and hiding the progress frame keeps a recycled holder from
            // showing another row's in-flight translation spinner.
            viewHolder.mTranslateBtn.setVisibility(View.VISIBLE);
            if (viewHolder.mTranslateFrame != null) {
                viewHolder.mTranslateFrame.clearAnimation();
                viewHolder.mTranslateFrame.setVisibility(View.GONE);
            }
            boolean isOfficialAccount = data.customerGroup.containsValue(2) || data.customerGroup.containsValue(1);

            // The translated flag lives on the data item, so it survives recycling; destContent
            // gets a URL scheme added and is written back before display.
            if (getTranslateStatus(getRealPosition(viewHolder))) {
                data.destContent = AppUtil.addSchemeForUrl(data.destContent);
                hyperLink = data.destContent;
                viewHolder.mUserReviewContent.updateForRecyclerView(data.destContent, etvWidth, state == null ? 0 : state, isOfficialAccount);
                if (translateLanguageResId > 0) {
                    viewHolder.mTransLateTips.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mTransLateTips.setVisibility(View.GONE);
                }
                // The button text toggles between show-original and see-translation to match the
                // text shown.
                viewHolder.mTranslateBtn.setText(mContext.getResources().getString(R.string.show_original));

            } else {
                // The scheme-normalised original is written back into data.content, so a later
                // translation request sends this same text.
                data.content = AppUtil.addSchemeForUrl(data.content);
                boolean communityHyperlinksFilter = data.customerGroup.containsValue(2) || data.customerGroup.containsValue(1);
                viewHolder.mUserReviewContent.updateForRecyclerView(data.content, etvWidth, state == null ? 0 : state, communityHyperlinksFilter);
                hyperLink = data.content;
                viewHolder.mTransLateTips.setVisibility(View.GONE);
                viewHolder.mTranslateBtn.setText(mContext.getResources().getString(R.string.SeeTranslation));
            }
            viewHolder.mTranslateBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position and data are fetched again at tap time, because this holder may
                    // have been rebound to another item since the listener was set.
                    int realPos = getRealPosition(viewHolder);
                    ReviewAllPhotosItemData dataV2 = getItemDataByPosition(realPos);

                    // With no cached translation, the button is hidden and a frame animation runs
                    // while TranslateUtil loads; a cached one is just toggled below without a
                    // request.
                    if (TextUtils.isEmpty(dataV2.destContent)) {
                        if (null != viewHolder.mTranslateBtn) {
                            viewHolder.mTranslateBtn.setVisibility(View.GONE);
                        }
                        if (viewHolder.mTranslateFrame != null) {
                            viewHolder.mTranslateFrame.clearAnimation();
                            viewHolder.mTranslateFrame.setVisibility(View.VISIBLE);
                            viewHolder.mTranslateFrame.setImageResource(R.drawable.translating_frame);
                            ((AnimationDrawable) viewHolder.mTranslateFrame.getDrawable()).start();
                        }
                        TranslateUtil.loadTranslate(dataV2.content, new TranslateUtil.TranslateListener() {
                            @Override
                            public void onTranslateFinish(String content, String fromLanguage) {
                                // The button and frame are restored whatever the result; only a
                                // non-empty language and non-empty text are stored and switch the
                                // row to translated, so an empty result leaves the original shown.
                                viewHolder.mTranslateBtn.setVisibility(View.VISIBLE);
                                if (viewHolder.mTranslateFrame != null) {
                                    viewHolder.mTranslateFrame.clearAnimation();
                                    viewHolder.mTranslateFrame.setVisibility(View.GONE);
                                }
                                if (!fromLanguage.equals("") && !content.equals("")) {
                                    // The result is stored under the position captured at tap
                                    // time, then updateTranslateStatus rebinds all rows.
                                    addTranslateText(content, realPos);
                                    updateTranslateStatus(true, realPos);
                                }
                            }
                        });

                    } else {
                        updateTranslateStatus(!getTranslateStatus(realPos), realPos);
                    }

                }
            });

        } else {
            hyperLink = "";
        }
        return hyperLink;
    }

    /**
     * Caches the translation on the item at that position; a position with no item is ignored.
     */
    private void addTranslateText(String text, int position) {
        ReviewAllPhotosItemData data = getItemDataByPosition(position);
        if (data != null) {
            data.destContent = text;
        }
    }

    /**
     * Views are looked up once per inflated row and reused across binds; mRoot is the whole row,
     * given to the approve panel together with mCover.
     */
    public class viewHolder extends BaseRecyclerViewAdapter<ReviewAllPhotosItemData>.Holder {
        public CircleImageView mUserHeaderIv;
        public TextView mUserName;
        public ExpandableTextView mUserReviewContent;
        public TextView mReviewDate;
        public TextView mReplyCount;
        public TextView mLikeCount;
        public ImageView mUserCountryFlag;
        public TextView mConfirmText;
        public ImageView mUserConfirmFlag;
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
        public TextView mTranslateBtn;
        public ImageView mTranslateFrame;
        public TextView mTransLateTips;
        public View mUserInfoArea;
        public ImageView mIvTopOrder;
        public ApproveLayoutView mApproveLayoutView;
        public View mCover;
        public View mRoot;
        public NineGridViewV2 mNineGridView;
        public RelativeLayout rl_report;


        public viewHolder(View itemView) {
            super(itemView);
            mUserHeaderIv = (CircleImageView) itemView.findViewById(R.id.header_image);
            mUserInfoArea = itemView.findViewById(R.id.rl_community_list_item_userinfo);
            mUserName = (TextView) itemView.findViewById(R.id.user_name_tv);
            mUserReviewContent = (ExpandableTextView) itemView.findViewById(R.id.review_photo_detail_content);
            mReviewDate = (TextView) itemView.findViewById(R.id.user_review_date_tv);
            mLikeCount = (TextView) itemView.findViewById(R.id.user_review_like_tv);
            mReplyCount = (TextView) itemView.findViewById(R.id.user_review_reply_tv);
            mUserCountryFlag = (ImageView) itemView.findViewById(R.id.country_flag);
            mUserConfirmFlag = (ImageView) itemView.findViewById(R.id.confirm_flag);
            mConfirmText = (TextView) itemView.findViewById(R.id.confirm_text);
            mReplyIcon = (ImageView) itemView.findViewById(R.id.reply_icon);
            mLikeIcon = (ImageView) itemView.findViewById(R.id.like_icon);
            mRatingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);
            mCountryLayout = (RelativeLayout) itemView.findViewById(R.id.country_flag_rl);
            mProductLayout = (RelativeLayout) itemView.findViewById(R.id.product_rl);
            mProductPic = (ImageView) itemView.findViewById(R.id.product_pic);
            mProductName = (TextView) itemView.findViewById(R.id.product_name);
            mProductPrice = (TextView) itemView.findViewById(R.id.sale_price);
            mLikeLayout = (RelativeLayout) itemView.findViewById(R.id.like_rl);
            mReplyLayout = (RelativeLayout) itemView.findViewById(R.id.reply_rl);
            mShareLayout = (RelativeLayout) itemView.findViewById(R.id.share_rl);
            mTranslateRl = (RelativeLayout) itemView.findViewById(R.id.translate_rl);
            mTranslateBtn = (TextView) itemView.findViewById(R.id.translate_btn);
            mTranslateFrame = (ImageView) itemView.findViewById(R.id.translate_frame);
            mTransLateTips = (TextView) itemView.findViewById(R.id.translate_text);
            mIvTopOrder = (ImageView) itemView.findViewById(R.id.iv_community_item_toporder);
            mApproveLayoutView = itemView.findViewById(R.id.alv_community_item_approve);
            mCover = itemView.findViewById(R.id.view_community_item_unapprove_cover);
            mRoot = itemView;
            mNineGridView = (NineGridViewV2) itemView.findViewById(R.id.ngv_community_item);
            rl_report = itemView.findViewById(R.id.rl_report);
        }
    }

    /**
     * Returns false when there is no item at the position.
     */
    private boolean getTranslateStatus(int position) {
        ReviewAllPhotosItemData data = getItemDataByPosition(position);
        return data != null && data.hasBeenTranslated;
    }

    /**
     * Sets the flag on a single item and rebinds the whole list, so processLongReview picks the
     * matching text and button label.
     */
    private void updateTranslateStatus(boolean status, int position) {
        ReviewAllPhotosItemData data = getItemDataByPosition(position);
        if (data != null) {
            data.hasBeenTranslated = status;
            notifyDataSetChanged();
        }
    }

    /**
     * Bulk toggle touches only items that already have a translation, so it never starts a
     * request; items without destContent stay untranslated.
     */
    public void updateTranslateStatus(boolean hasBeenTranslated) {
        if (dataList == null) {
            return;
        }
        for (ReviewAllPhotosItemData review : dataList) {
            if (!TextUtils.isEmpty(review.destContent)) {
                review.hasBeenTranslated = hasBeenTranslated;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Row tap; the view's tag holds the real position set in onBind.
     */
    @Override
    public void onClick(View v) {
        if (mOnRecyclerItemClickListener != null) {
            mOnRecyclerItemClickListener.onItemClick(v);
        }
    }

    /**
     * Only the first item with a matching reviewId changes. The reply count only ever rises: local
     * 5 with incoming 3 stays 5, incoming 7 becomes 7; like and isLike are overwritten as given.
     */
    public void updateReplyLike(int reviewId, int reply, int like, boolean isLike) {
        if (dataList == null) {
            return;
        }
        for (ReviewAllPhotosItemData data : dataList) {
            if (data.reviewId == reviewId) {
                if (reply > data.reply) {
                    data.reply = reply;
                }
                data.like = like;
                data.isLike = isLike;
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Unlike updateReplyLike, this overwrites the reply count even when the new value is lower.
     */
    public void updateReply(int reviewId, int reply) {
        if (dataList == null) {
            return;
        }
        for (ReviewAllPhotosItemData data : dataList) {
            if (data.reviewId == reviewId)
            {
                data.reply = reply;
                notifyDataSetChanged();
                break;
            }
        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(View view);
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    /**
     * Stores the new state under the Integer tag onBind set to the real position; views without
     * such a tag are ignored.
     */
    @Override
    public void onExpand(ExpandableTextView view) {
        Object tag = view.getTag();
        if (tag != null && tag instanceof Integer) {
            mPositionsAndStates.put((Integer) tag, view.getExpandState());
        }
    }

    /**
     * Same bookkeeping as onExpand, so a collapse is restored on the next bind too.
     */
    @Override
    public void onShrink(ExpandableTextView view) {
        Object tag = view.getTag();
        if (tag != null && tag instanceof Integer) {
            mPositionsAndStates.put((Integer) tag, view.getExpandState());
        }
    }

    /**
     * Does not rebind; rows use the new id when they are next bound.
     */
    public void setLanguageId(String languageId) {
        this.mLanguageId = languageId;
    }

    /**
     * Returns the adapter's backing list itself, so edits to it change what is shown after the
     * next notify.
     */
    public ArrayList<ReviewAllPhotosItemData> getDatas() {
        return dataList;
    }

    /**
     * Toggles the local like state and moves the count by one: like 10 with isLike false becomes
     * isLike true and 11; toggling back gives 10.
     */
    public void addLike(int item) {
        if (getItemDataByPosition(item) != null) {
            boolean isLike = dataList.get(item).isLike;
            dataList.get(item).isLike = !isLike;
            if (dataList.get(item).isLike) {
                dataList.get(item).like++;
            } else {
                dataList.get(item).like--;
            }
            notifyDataSetChanged();
        }
    }

    public void setGroupId(String groupId) {
        this.mGroupId = groupId;
    }

    /**
     * True only when the group id is exactly "100"; it selects the users analytics category
     * instead of insiders.
     */
    public boolean isUserTab() {
        return mGroupId.equals("100");
    }

    public void setReportClickListener(IReportClickListener clickListener){
        mReportClickListener = clickListener;
    }

    public void setLikeClickListener(View.OnClickListener clickListener){
        mLikeClickListener = clickListener;
    }

    public void setShareClickListener(View.OnClickListener clickListener){
        mShareClickListener = clickListener;
    }
    /**
     * The review_click event is sent before the login check, so it counts even when jumpLogin
     * returns true and the reply screen is not opened.
     */
    private final View.OnClickListener mReplyOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the data object set on the reply layout in onBind.
            ReviewAllPhotosItemData data = (ReviewAllPhotosItemData) v.getTag();

            GAEvent gaEvent = new GAEvent();
            gaEvent.setEventAction("review_click");
            if (isUserTab()) {
                gaEvent.setEventCategory("android_community_users");
                gaEvent.setEventLabel("android_community_users_review_click");
            } else {
                gaEvent.setEventCategory("android_community_insiders");
                gaEvent.setEventLabel("android_community_insiders_review_click");
            }
            Track.getSingleton().GAEventTrack(gaEvent);
            if (AppUtil.jumpLogin((Activity) mContext)) {
                return;
            }
            if (data != null) {
                Intent intent = new Intent(mContext, ExploreReplyActivityV2.class);
                Bundle param = new Bundle();
                param.putParcelableArrayList("review_reply", data.reviewReplies);
                param.putString("review_id", String.valueOf(data.reviewId));
                // The item id comes from data.productId, not the product_id field used for the
                // product card.
                param.putString("item_id", String.valueOf(data.productId));
                intent.putExtras(param);
                ((Activity) mContext).startActivityForResult(intent, 9527);
            }
        }
    };
    /**
     * Reads the ProductSimple snapshot stored on the product card; a missing tag or empty pid does
     * nothing.
     */
    private final View.OnClickListener mProductOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ProductSimple tag = (ProductSimple) v.getTag();
            if (tag != null && !TextUtils.isEmpty(tag.pid)) {
                GAEvent gaEvent4 = new GAEvent();
                gaEvent4.setEventAction("product_click");
                gaEvent4.setEventCategory("android_community_users");
                gaEvent4.setEventLabel(tag.pid);
                Track.getSingleton().GAEventTrack(gaEvent4);

                ProductReferenceManager.getInstance().getPagePrmCode("-3.54.760.",tag.position);
                NativeJumper.INSTANCE.jumpProductDetail(mContext,tag.pid);
                // Falls back to 0 when the keyed position tag cannot be read as an int.
                int position = 0;
                try{
                    position = (int) v.getTag(R.id.view_tag_key_integer);
                }catch(Exception e){
                    e.printStackTrace();
                }
                // A ProductInfo is built from the snapshot only to feed the tracking calls; fields
                // not copied from the snapshot keep whatever ProductInfo starts with.
                ProductInfo productInfo = new ProductInfo();
                productInfo.item_id = tag.pid;
                productInfo.item_imgs = tag.item_imgs;
                productInfo.item_name = tag.item_name;
                productInfo.sale_price = tag.price;
                productInfo.currency = tag.currency;
                // Records the product click with code 80; the price sent is the group-buying price
                // when the item is flagged for it, otherwise the sale price.
                TrackDataManager.getInstance().insertTrackData(
                        80,
                        "track_type_enhancement",
                        "Community",
                        TrackDataManager.getInstance().generateProductTrackData("Community", productInfo.item_id, productInfo.item_name, productInfo.mCategoryName, productInfo.brand_name, null, position,
                                "Community_Water Fall", TrackDataManager.ACTION.ACTION_CLICK),
                        TrackDataManager.getInstance().generateProductLogData(productInfo.item_id, productInfo.item_name, productInfo.mCategoryName, productInfo.brand_name,null,position,
                                String.valueOf(productInfo.is_group_buying ? productInfo.group_buying_price.doubleValue() : productInfo.sale_price), TrackDataManager.ACTION.ACTION_CLICK));
            }
        }
    };
    /**
     * Plain holder for the product card's fields, created per bind and attached as the card's tag.
     */
    public class ProductSimple {
        public int position;
        public String pid;
        public ArrayList<ItemImg> item_imgs;
        public String item_name;
        public double price;
        public String currency;
    }

    /**
     * Opens the image gallery for the tapped picture; the grid's tag gives the real position used
     * to index dataList.
     */
    private final NineGridViewV2.OnItemClickListener mItemPicOnClickListener = new NineGridViewV2.OnItemClickListener() {

        @Override
        public void onItemClick(Context context, NineGridViewV2 nineGridViewV2, int index, ArrayList<? extends IReviewImage> imageViews) {
            int position = (int) nineGridViewV2.getTag();
            ReviewAllPhotosItemData data = dataList.get(position);
            ArrayList<ReviewImgs> reviewImgses = data.reviewImgsList;
            ArrayList<ProductPhotoItem> productPhotoItemsList = new ArrayList<>();
            // Each review image becomes a ProductPhotoItem marked isUserReviewPhoto false,
            // carrying the review id, image, linked product and approval fields.
            for (int i = 0; i < reviewImgses.size(); i++) {
                ProductPhotoItem productPhotoItem = new ProductPhotoItem();
                productPhotoItem.reviewId = data.reviewId + "";
                productPhotoItem.isUserReviewPhoto = false;
                productPhotoItem.reviewImg.bigimage = reviewImgses.get(i).bigimage;
                productPhotoItem.reviewImg.price = reviewImgses.get(i).price;
                productPhotoItem.reviewImg.product_id = reviewImgses.get(i).product_id;
                productPhotoItem.reviewImg.product_name = reviewImgses.get(i).product_name;
                productPhotoItem.reviewImg.product_img = reviewImgses.get(i).product_img;
                productPhotoItem.reviewImg.currency = reviewImgses.get(i).currency;
                productPhotoItem.server_image_url = reviewImgses.get(i).server_image_url;
                productPhotoItem.approved = reviewImgses.get(i).approved;
                productPhotoItem.reviewImg.imgId = reviewImgses.get(i).imgId;
                productPhotoItem.reviewImg.video = reviewImgses.get(i).video;
                productPhotoItemsList.add(productPhotoItem);

            }
            // A review summary travels with the photos so the gallery can show the post's rating,
            // text and author.
            UserReview reviewItem = new UserReview();
            reviewItem.pid = data.product_id;
            reviewItem.reviewId = data.reviewId + "";
            reviewItem.reviewRating = data.rate;
            reviewItem.reviewText = data.content;
            reviewItem.customerName = data.customerName;

            GAEvent gaEvent = new GAEvent();
            gaEvent.setEventAction("picture_click");
            if (isUserTab()) {
                gaEvent.setEventCategory("android_community_users");
                gaEvent.setEventLabel("android_community_users_picture_click");
            } else {
                gaEvent.setEventCategory("android_community_insiders");
                gaEvent.setEventLabel("android_community_insiders_picture_click");
            }
            Track.getSingleton().GAEventTrack(gaEvent);

            // The gallery opens at the tapped index; the row position is passed as the review
            // index, along with source type 4.
            Intent intent = new Intent(mContext, BabyDetailImageGalleryActivity.class);
            intent.putExtra("product_photo_list", productPhotoItemsList);
            intent.putExtra("product_photo_list_index", index);
            intent.putExtra("product_review_index", position);
            intent.putExtra("user_review", reviewItem);
            intent.putExtra("images_from_type", 4);
            mContext.startActivity(intent);
        }
    };

}
