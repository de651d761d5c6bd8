/*
 * Binds community review items into rows of a RecyclerView list, each showing the author, rating,
 * expandable review text, country flag, account badge, like, reply and share controls, an optional
 * linked product card and an image grid. onCreate inflates one row layout and wraps it in
 * viewHolder, which caches the row's views; onBind fills them from the item and attaches click
 * handlers that open reply, product, gallery and profile screens. Expand state for the review text
 * is kept in mPositionsAndStates, keyed by the row's real position, and is written back by
 * onExpand and onShrink. Translation runs from the row's translate button through
 * TranslateUtil.loadTranslate, stores destContent and hasBeenTranslated on the item, then calls
 * notifyDataSetChanged so onBind redraws the row in the chosen language.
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

import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.product.v1.BabyDetailImageGalleryActivity;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.business.review.CustomerReviewActivityV2;
import com.zalleren.android.entity.deals.DealsDetailsItemModel;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.ReviewAllPhotosItemData;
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
import com.zalleren.android.util.ProductReferenceManager;
import com.zalleren.android.util.TranslateUtil;

import java.util.ArrayList;

public class CommunityRecyclerAdapter extends
        BaseRecyclerViewAdapter<ReviewAllPhotosItemData> implements
        View.OnClickListener, ExpandableTextView.OnExpandListener {
    /**
     * Several click handlers cast this to Activity to start screens, so the constructor must
     * receive an Activity context.
     */
    public Context mContext;
    public LayoutInflater mInflater;
    /**
     * Width handed to ExpandableTextView.updateForRecyclerView; it starts as the screen width, and
     * if that is 0 onBind replaces it with the measured width of the content view.
     */
    public int etvWidth;
    /**
     * Maps a row's real position to the expand state passed into updateForRecyclerView; a missing
     * key is read as 0.
     */
    public SparseArray<Integer> mPositionsAndStates = new SparseArray<Integer>();
    /**
     * One loader shared by the avatar, the product picture and the image grid, built with the
     * cateloading drawable.
     */
    public GlideImageLoader mImageLoader;
    /**
     * Receives whole-row clicks forwarded by onClick; when it is null, row clicks do nothing.
     */
    public OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    /**
     * Called with the like area as its argument, tagged with the row's real position; it must be
     * set before any like area is tapped, because the row handler calls it without a null check.
     */
    public View.OnClickListener mLikeClickListener;
    /**
     * Same contract as the like listener: the tapped share area carries the real position as its
     * tag, and the handler calls it without a null check.
     */
    public View.OnClickListener mShareClickListener;
    /**
     * Reloaded from the "reviewer_admin" preference at the start of every onBind, so a change
     * shows on the next bind.
     */
    public boolean isReviewAdmin;
    /**
     * The user's language id, compared with each review's languageId to decide whether the
     * translate bar is shown.
     */
    public String mLanguageId;

    /**
     * Opens the reply screen for the review stored as the tapped view's tag, which onBind sets on
     * the reply area.
     */
    public View.OnClickListener mReplyOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            ReviewAllPhotosItemData itemData = (ReviewAllPhotosItemData) view.getTag();
            // When AppUtil.jumpLogin returns true the click stops here and no reply screen opens.
            if (AppUtil.jumpLogin((Activity) mContext))
                return;
            if (itemData != null) {
                Intent mIntent = new Intent(mContext, ExploreReplyActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putParcelableArrayList("review_reply", itemData.reviewReplies);
                mBundle.putString("review_id", String.valueOf(itemData.reviewId));
                mBundle.putString("item_id", String.valueOf(itemData.productId));
                mIntent.putExtras(mBundle);
                ((Activity) mContext).startActivityForResult(mIntent, 9527);
            }
        }
    };

    /**
     * Opens the product detail screen for the ProductSimple that onBind tags on the product card,
     * then records a click event.
     */
    public View.OnClickListener mProductOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object object = v.getTag();
            if (null == object) {
                return;
            }
            ProductSimple productSimple = (ProductSimple) object;
            if (null == productSimple || TextUtils.isEmpty(productSimple.pid)) {
                return;
            }
            Intent intent = new Intent(mContext, ProductDetailWaterfallActivityV2.class);
            // The page code is built from the ProductSimple's real position, while the tracking
            // below uses the integer tag set from onBind's position argument.
            intent.putExtra("prm_code", ProductReferenceManager.getInstance().getPagePrmCode("-3.54.760.", productSimple.position));
            intent.putExtra("product_id", productSimple.pid + "");

            // A ProductInfo is filled from the card's fields and passed to the detail screen, so
            // that screen gets name, images and price along with the id.
            ProductInfo productInfo = new ProductInfo();
            productInfo.item_id = productSimple.pid;
            productInfo.item_imgs = productSimple.item_imgs;
            productInfo.item_name = productSimple.item_name;
            productInfo.sale_price = productSimple.price;
            productInfo.currency = productSimple.currency;
            intent.putExtra("bundle_key_productinfo", productInfo);
            mContext.startActivity(intent);
            ((Activity)mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

            // If the integer tag is missing, unboxing null throws, the catch logs it and the
            // position stays 0.
            int position = 0;
            try {
                position = (int) v.getTag(R.id.view_tag_key_integer);
            } catch (Exception e){
                e.printStackTrace();
            }

            // 上报track
            TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Community", TrackDataManager.getInstance().generateProductTrackData("Community", productInfo.item_id, productInfo.item_name, productInfo.mCategoryName, productInfo.brand_name, null,
                            position, "Community_Water Fall", TrackDataManager.ACTION.ACTION_CLICK),
                    TrackDataManager.getInstance().generateProductLogData(productInfo.item_id, productInfo.item_name, productInfo.mCategoryName, productInfo.brand_name, null,
                            position, (productInfo.is_group_buying ? productInfo.group_buying_price.doubleValue() : productInfo.sale_price) + "", TrackDataManager.ACTION.ACTION_CLICK));
        }
    };

/**
 * Opens the photo gallery for one review. The grid's tag is the real adapter position set in
 * onBind, and it indexes directly into dataList.
 */
public NineGridView.OnItemClickListener mItemPicOnClickListener = new NineGridView.OnItemClickListener() {

    @Override
    public void onItemClick(Context context, NineGridView nineGridView,
                            int position, ArrayList<? extends IReviewImage> imagesList) {
        // The tag is set in onBind on each bind that has images; it is not the position argument
        // passed here, which is the photo index in the grid.
        int tag = (Integer) nineGridView.getTag();
        ReviewAllPhotosItemData itemData = dataList.get(tag);
        ArrayList<ReviewImgs> picturesList = itemData.reviewImgsList;
        ArrayList<ProductPhotoItem> mProductPhotoItems = new ArrayList<>();
        // Each review image becomes a ProductPhotoItem that copies its image, product and video
        // fields; isUserReviewPhoto is always false for items built here.
        for(int i = 0; i < picturesList.size(); i++) {
            ProductPhotoItem mProductPhotoItem = new ProductPhotoItem();
            mProductPhotoItem.reviewId = itemData.reviewId + "";
            mProductPhotoItem.isUserReviewPhoto = false;
            mProductPhotoItem.reviewImg.bigimage = picturesList.get(i).bigimage;
            mProductPhotoItem.reviewImg.price = picturesList.get(i).price;
            mProductPhotoItem.reviewImg.product_id = picturesList.get(i).product_id;
            mProductPhotoItem.reviewImg.product_name = picturesList.get(i).product_name;
            mProductPhotoItem.reviewImg.product_img = picturesList.get(i).product_img;
            mProductPhotoItem.reviewImg.currency = picturesList.get(i).currency;
            mProductPhotoItem.server_image_url = picturesList.get(i).server_image_url;
            mProductPhotoItem.approved = picturesList.get(i).approved;
            mProductPhotoItem.reviewImg.imgId = picturesList.get(i).imgId;
            mProductPhotoItem.reviewImg.video = picturesList.get(i).video;
            mProductPhotoItems.add(mProductPhotoItem);
        }

        // Carries the review's product id, rating, text and author name to the gallery.
        UserReview userReviewToSend = new UserReview();
        userReviewToSend.pid = itemData.product_id;
        userReviewToSend.reviewId = itemData.reviewId + "";
        userReviewToSend.reviewRating = itemData.rate;
        userReviewToSend.reviewText = itemData.content;
        userReviewToSend.customerName = itemData.customerName;

        Intent intent = new Intent(mContext,
                BabyDetailImageGalleryActivity.class);
        intent.putExtra("product_photo_list", mProductPhotoItems);
        // Index of the tapped photo, so the gallery opens on that picture; the review index extra
        // carries the row's real position.
        intent.putExtra("product_photo_list_index", position);
        intent.putExtra("product_review_index", tag);
        if (userReviewToSend != null) {
            intent.putExtra("user_review", userReviewToSend);
        }
        // Source type 4 is passed as the images_from_type extra.
        intent.putExtra("images_from_type", 4);
        mContext.startActivity(intent);

    }
};

/**
 * Reads the screen width and the stored language id once; setLanguageId can replace the language
 * id later.
 */
public CommunityRecyclerAdapter(Context context) {
    this.mContext = context;
    etvWidth = AppUtil
            .getScreenWidth();
    mImageLoader = new GlideImageLoader(context, R.drawable.cateloading);
    this.mInflater = LayoutInflater.from(this.mContext);
    mLanguageId = FileUtil.loadString("pref_language_id");
}

/**
 * Stores translated text on the item without notifying; the translate callback calls this before
 * updateTranslateStatus, whose notifyDataSetChanged redraws the row with that text.
 */
private void addTranslateText(String translateText, int position) {
    ReviewAllPhotosItemData itemData = getItemDataByPosition(position);
    if(itemData != null) {
        itemData.destContent = translateText;
    }
}

/**
 * Sets the item's translated flag and redraws every row; does nothing when no item exists at that
 * position.
 */
private void updateTranslateStatus(boolean b, int position) {
    ReviewAllPhotosItemData itemData = getItemDataByPosition(position);
    if(itemData != null) {
        itemData.hasBeenTranslated = b;
        notifyDataSetChanged();
    }
}

/**
 * Returns false when no item exists at that position.
 */
private boolean getTranslateStatus(int position) {
    ReviewAllPhotosItemData itemData = getItemDataByPosition(position);
    if(itemData != null) {
        return itemData.hasBeenTranslated;
    }
    return false;
}

/**
 * Toggles the item's like state and moves the count to match, for example isLike false with like 5
 * becomes isLike true with like 6, then redraws the rows.
 */
public void addLike(int position) {
    ReviewAllPhotosItemData itemData = getItemDataByPosition(position);
    if(itemData != null) {
        itemData.isLike = !itemData.isLike;
        if (itemData.isLike) {
            itemData.like += 1;
        } else {
            itemData.like -= 1;
        }
        notifyDataSetChanged();
    }
}

/**
 * Returns the adapter's own list reference, so changes made through it change what the adapter
 * shows.
 */
public ArrayList<ReviewAllPhotosItemData> getDatas() {
    return this.dataList;
}

/**
 * Fills one row from its item; every branch sets visibility both ways where the row is reused for
 * another item.
 */
@Override
public void onBind(RecyclerView.ViewHolder holder, final int position, final ReviewAllPhotosItemData itemData) {
    isReviewAdmin = FileUtil.loadBoolean("reviewer_admin", false);
    if (holder instanceof com.zalleren.android.ui.adapter.CommunityRecyclerAdapter.viewHolder) {
        final viewHolder vh = (viewHolder) holder;
        // Only reviewType 0 shows a star rating.
        if (itemData.reviewType == 0) {
            vh.mRatingBar.setVisibility(View.VISIBLE);
            vh.mRatingBar.setRating(itemData.rate);
        } else {
            vh.mRatingBar.setVisibility(View.GONE);
        }

        // The top-order mark is shown only to review admins.
        if(isReviewAdmin && itemData.top_order) {
            vh.mIvTopOrder.setVisibility(View.VISIBLE);
        } else {
            vh.mIvTopOrder.setVisibility(View.GONE);
        }

        if(isReviewAdmin) {
            // Admins get the approval controls, with the row root and cover passed in so the
            // layout can cover an unapproved review.
            vh.mApproveLayoutView.setDataId(itemData.reviewId + "", 1);
            vh.mApproveLayoutView.setVisibility(View.VISIBLE);
            vh.mApproveLayoutView.setUnapprovedCoverView(vh.mRoot, vh.mCover);
            vh.mApproveLayoutView.setStatus(itemData.approved);
            vh.mApproveLayoutView.setFeaturedStatus(itemData.is_feature);
            vh.mApproveLayoutView.showFeatureView();
            vh.mApproveLayoutView.setOnFeatureChangedListener(new ApproveLayoutView.OnFeatureChangedListener() {
                @Override
                public void onFeaturedSuccess(int isFeature) {
                    // Writes the new featured state back to the item so the next bind of this row
                    // shows it.
                    itemData.is_feature = isFeature;
                }
            });
        } else {
            vh.mApproveLayoutView.setVisibility(View.GONE);
            vh.mCover.setVisibility(View.GONE);
        }

        String headerUrl = itemData.customerPhotoUrl;

        // An empty URL or the literal text "null" falls back to the default avatar; the drawable
        // is cleared first so a recycled row does not keep the previous avatar.
        if (TextUtils.isEmpty(headerUrl) || "null".equals(headerUrl)) {
            vh.mUserHeaderIv.setImageDrawable(null);
            vh.mUserHeaderIv.setImageResource(R.drawable.ic_product_deatail_default_avatar);
        } else {
            // A URL without a scheme, such as one beginning with "//", gets "http:" put in front.
            if (!headerUrl.startsWith("http")) {
                headerUrl = "http:" + headerUrl;
            }
            mImageLoader.loadImage(headerUrl, vh.mUserHeaderIv);
        }
        // With no screen width, the content view's width is read after layout; this bind still
        // passes 0, and later binds use the measured value.
        if (etvWidth == 0) {
            vh.mUserReviewContent.post(new Runnable() {
                @Override
                public void run() {
                    etvWidth = vh.mUserReviewContent.getWidth();
                }
            });
        }
        String hint = mContext.getResources().getString(R.string.SeeMore);
        vh.mUserReviewContent.setmToExpandHint(hint);

        // Opens the author's review list; items with customerId 0 do nothing on tap.
        View.OnClickListener userInfoListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemData == null) {
                    return;
                }
                if (itemData.customerId == 0) {
                    return;
                }
                Intent intent = new Intent(mContext, CustomerReviewActivityV2.class);
                intent.putExtra("customer_id", itemData.customerId);
                intent.putExtra("user_name", itemData.customerName);
                mContext.startActivity(intent);
                ((Activity)mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        };
        vh.mUserHeaderIv.setOnClickListener(userInfoListener);
        vh.mUserInfoArea.setOnClickListener(userInfoListener);

        // An empty name leaves the TextView unchanged, so a reused row keeps the text it had
        // before.
        if (!TextUtils.isEmpty(itemData.customerName)) {
            vh.mUserName.setText(itemData.customerName);
        }

        // The real position in the tag lets onExpand and onShrink store state under the same key
        // read on the next line.
        vh.mUserReviewContent.setTag(getRealPosition(holder));
        vh.mUserReviewContent.setExpandListener(this);
        Integer positionInteger = mPositionsAndStates.get(getRealPosition(holder));

        // Stays empty when the review has no text, and is then what the link handling below
        // receives.
        String finalContent = "";
        if(!TextUtils.isEmpty(itemData.content)) {
            int language_id = 0;

            // The translate bar appears only when both language ids are set and differ; the tip is
            // filled only when a "language_name_" string exists for the review's language id,
            // otherwise language_id stays 0.
            if(!TextUtils.isEmpty(mLanguageId) && !TextUtils.isEmpty(itemData.languageId) && !mLanguageId.equals(itemData.languageId)) {
                vh.mTranslateRl.setVisibility(View.VISIBLE);
                language_id = AppUtil.getStringResId("language_name_" + itemData.languageId);
                if (language_id > 0) {
                    String language = mContext.getResources().getString(language_id);
                    if (!TextUtils.isEmpty(language)){
                        String tips = String.format(mContext.getResources().getString(R.string.TranslatedTips), language);
                        vh.mTransLateTips.setText(tips);
                    }
                }
            } else {
                vh.mTranslateRl.setVisibility(View.GONE);
            }

            // Resets the button and the loading frame because a reused row may still show an
            // earlier translation in progress.
            vh.mTranslateBtn.setVisibility(View.VISIBLE);
            if (vh.mTranslateFrame != null) {
                vh.mTranslateFrame.clearAnimation();
                vh.mTranslateFrame.setVisibility(View.GONE);
            }

            // official (2) or insider (1) accounts
            boolean processLinks = false;
            if((itemData.customerGroup.containsValue(2))
                    || itemData.customerGroup.containsValue(1)) {
                processLinks = true;
            }

            // Translated mode shows destContent and labels the button to show the original; the
            // tip is shown only when a language name was found above.
            if(getTranslateStatus(getRealPosition(holder))) {
                // addSchemeForUrl's result is stored back on the item, so the item keeps the
                // adjusted text after this bind.
                itemData.destContent = AppUtil.addSchemeForUrl(itemData.destContent);
                finalContent = itemData.destContent;
                vh.mUserReviewContent.updateForRecyclerView(itemData.destContent, etvWidth, positionInteger == null ? 0 : positionInteger, processLinks);
                if (language_id > 0) {
                    vh.mTransLateTips.setVisibility(View.VISIBLE);
                } else {
                    vh.mTransLateTips.setVisibility(View.GONE);
                }
                AppUtil.setBaseTextViewByResId(mContext, R.string.show_original, vh.mTranslateBtn);
            } else {
                // Original mode shows content, hides the tip and labels the button to offer a
                // translation.
                itemData.content = AppUtil.addSchemeForUrl(itemData.content);
                if(!(itemData.customerGroup.containsValue(2))) {
                    itemData.customerGroup.containsValue(1);
                }
                vh.mUserReviewContent.updateForRecyclerView(itemData.content, etvWidth, positionInteger == null ? 0 : positionInteger, processLinks);
                finalContent = itemData.content;
                vh.mTransLateTips.setVisibility(View.GONE);
                AppUtil.setBaseTextViewByResId(mContext, R.string.SeeTranslation, vh.mTranslateBtn);
            }

            // The position is read from the holder at tap time, because the row may have moved
            // since this bind.
            vh.mTranslateBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = getRealPosition(holder);
                    ReviewAllPhotosItemData itemData = getItemDataByPosition(position);
                    // No stored translation yet: the button is hidden and the frame animation
                    // plays until the TranslateUtil callback returns.
                    if(TextUtils.isEmpty(itemData.destContent)) {
                        if (vh.mTranslateBtn != null) {
                            vh.mTranslateBtn.setVisibility(View.GONE);
                        }
                        if (vh.mTranslateFrame != null) {
                            vh.mTranslateFrame.clearAnimation();
                            vh.mTranslateFrame.setVisibility(View.VISIBLE);
                            vh.mTranslateFrame.setImageResource(R.drawable.translating_frame);
                            ((AnimationDrawable) vh.mTranslateFrame.getDrawable()).start();
                        }
                        TranslateUtil.loadTranslate(itemData.content, new TranslateUtil.TranslateListener() {
                            @Override
                            public void onTranslateFinish(String destText, String srcText) {
                                vh.mTranslateBtn.setVisibility(View.VISIBLE);
                                if (vh.mTranslateFrame != null) {
                                    vh.mTranslateFrame.clearAnimation();
                                    vh.mTranslateFrame.setVisibility(View.GONE);
                                }
                                // The text is stored and translated mode switched on only when
                                // both the source and the result are non-empty; otherwise the
                                // button comes back and the row stays as it was.
                                if(!srcText.equals("") && !destText.equals("")) {
                                    addTranslateTextAt(CommunityRecyclerAdapter.this, destText, position);
                                    setTranslateStatusAt(CommunityRecyclerAdapter.this, true, position);
                                }
                            }
                        });
                    } else {
                        // A stored translation makes the button a toggle between original and
                        // translated text without a new request.
                        if(isTranslateStatusAt(CommunityRecyclerAdapter.this, position)) {
                            setTranslateStatusAt(CommunityRecyclerAdapter.this,false, position);
                        } else {
                            setTranslateStatusAt(CommunityRecyclerAdapter.this,true, position);
                        }
                    }
                }
            });
        }

        // Official and insider accounts get their links intercepted; every other account gets
        // links added to the text.
        if((itemData.customerGroup.containsValue(2))
                || itemData.customerGroup.containsValue(1)) {
            AppUtil.interceptHyperLink(vh.mUserReviewContent, mContext, finalContent);
        } else {
            AppUtil.addLinkForTextView(vh.mUserReviewContent, mContext, finalContent);
        }


        String countryFlag = itemData.customerCountryImg;
        // A result above 0 means a flag drawable exists for the country code; otherwise the flag
        // area is hidden.
        int countryFlagId = AppUtil.getStringResIdByParent("icon_header_country_", countryFlag);

        if (countryFlagId > 0) {
            vh.mCountryLayout.setVisibility(View.VISIBLE);
            vh.mUserCountryFlag.setVisibility(View.VISIBLE);
            vh.mUserCountryFlag.setBackgroundResource(countryFlagId);
        } else {
            vh.mCountryLayout.setVisibility(View.GONE);
            vh.mUserCountryFlag.setVisibility(View.GONE);
        }

        vh.mReviewDate.setText(AppUtil.getDate(itemData.dateAdded));
        vh.mReplyCount.setText(String.valueOf(itemData.reply));
        // The reply listener reads the whole item from this tag.
        vh.mReplyLayout.setTag(itemData);
        vh.mReplyLayout.setOnClickListener(mReplyOnClickListener);
        vh.mLikeCount.setText(String.valueOf(itemData.like));
        // Liked items get the like colour and the filled icon; others get the title colour and the
        // outline icon.
        if(itemData.isLike) {
            AppUtil.setBaseTextViewColor(mContext,R.color.like_color,vh.mLikeCount);
            vh.mLikeIcon.setImageResource(R.drawable.community_liked_17524);
        } else {
            AppUtil.setBaseTextViewColor(mContext,R.color.placeorder_title_color,vh.mLikeCount);
            vh.mLikeIcon.setImageResource(R.drawable.community_like_17524);
        }

        // One badge at most, in priority order: official account, then insider pick, then verified
        // buyer when order is above 0.
        if(itemData.customerGroup.containsValue(2)) {
            vh.mConfirmText.setText(R.string.OfficialAccount);
            AppUtil.setBaseTextViewColor(mContext,R.color.official_account_text_color,vh.mConfirmText);
            vh.mUserConfirmFlag.setImageResource(R.drawable.officialaccount_small);
            vh.mUserConfirmFlag.setVisibility(View.VISIBLE);
            vh.mConfirmText.setVisibility(View.VISIBLE);
        } else if(itemData.customerGroup.containsValue(1)) {
            vh.mConfirmText.setText(R.string.InsiderPick);
            AppUtil.setBaseTextViewColor(mContext,R.color.inside_pick_text_color,vh.mConfirmText);
            vh.mUserConfirmFlag.setImageResource(R.drawable.insider_pick_small);
            vh.mUserConfirmFlag.setVisibility(View.VISIBLE);
            vh.mConfirmText.setVisibility(View.VISIBLE);
        } else if (itemData.order > 0) {
            vh.mConfirmText.setText(R.string.VerifiedBuyer);
            AppUtil.setBaseTextViewColor(mContext,R.color.verified_buyer_text_color,vh.mConfirmText);
            vh.mUserConfirmFlag.setImageResource(R.drawable.vertifiedbuyer_small);
            vh.mUserConfirmFlag.setVisibility(View.VISIBLE);
            vh.mConfirmText.setVisibility(View.VISIBLE);
        } else {
            vh.mConfirmText.setVisibility(View.GONE);
            vh.mUserConfirmFlag.setVisibility(View.GONE);
        }

        // Tags the like area with the real position and hands the click to the listener set
        // through setLikeClickListener, then plays the icon animation.
        vh.mLikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setTag(getRealPosition(holder));
                mLikeClickListener.onClick(v);
                Animation mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.favorite_btn_anim);
                vh.mLikeIcon.startAnimation(mAnimation);
            }
        });

        vh.mShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setTag(getRealPosition(holder));
                mShareClickListener.onClick(v);
            }
        });

        // The product card shows only with a product id, a product name and at least one image;
        // the first image is the card picture.
        if(!TextUtils.isEmpty(itemData.product_id) && !TextUtils.isEmpty(itemData.product_name)
                && itemData.product_imgs != null && itemData.product_imgs.size() > 0) {
            vh.mProductLayout.setVisibility(View.VISIBLE);
            vh.mProductName.setText(itemData.product_name);
            ProductSimple productSimple = new ProductSimple();
            productSimple.position = getRealPosition(holder);
            productSimple.pid = itemData.product_id;
            productSimple.item_imgs = itemData.product_imgs;
            productSimple.item_name = itemData.product_name;
            productSimple.price = itemData.product_price;
            productSimple.currency = itemData.currency;
            // Writes the price with its currency symbol into the price view.
            CountryExtKt.textSymbolLeftPrice(vh.mProductPrice, productSimple.currency, productSimple.price);
            // The click listener reads the product from this tag and the position from the integer
            // tag set next.
            vh.mProductLayout.setTag(productSimple);

            vh.mProductLayout.setTag(R.id.view_tag_key_integer, position);
            vh.mProductLayout.setOnClickListener(mProductOnClickListener);
            mImageLoader.loadImage(itemData.product_imgs.get(0).img_url, vh.mProductPic);

            // 上报track
            TrackDataManager.getInstance().insertTrackData(101, "track_type_enhancement", "Community", TrackDataManager.getInstance().generateProductTrackData("Community", productSimple.pid, productSimple.item_name, null, null, null,
                            position, "Community_Water Fall", TrackDataManager.ACTION.ACTION_DISPLAY),
                    TrackDataManager.getInstance().generateProductLogData(productSimple.pid, productSimple.item_name, null, null, null,
                            position, "", TrackDataManager.ACTION.ACTION_DISPLAY));
        } else {
            vh.mProductLayout.setVisibility(View.GONE);
        }

        // A new grid adapter is built on each bind; the real-position tag is what the picture
        // click listener reads.
        ArrayList<ReviewImgs> list = itemData.reviewImgsList;
        if (list != null && list.size() > 0) {
            NineGridViewAdapter adapter = new NineGridViewAdapter(mContext, list);
            vh.mNineGridView.setAdapter(adapter);
            vh.mNineGridView.setTag(getRealPosition(holder));
            vh.mNineGridView.setOnItemClickListener(mItemPicOnClickListener);
            vh.mNineGridView.setImageLoader(mImageLoader);
        } else {
            vh.mNineGridView.setVisibility(View.GONE);
        }
        // Whole-row clicks go to this adapter's onClick, which hands the view, tagged with the
        // real position, to the row listener.
        vh.itemView.setTag(getRealPosition(holder));
        vh.itemView.setOnClickListener(this);
    }
}

/**
 * Every row, whatever its view type, uses the same layout.
 */
@Override
public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
    View itemView = this.mInflater.inflate(R.layout.community_recycler_balance_item, parent, false);
    return new viewHolder(itemView);
}

/**
 * Handles whole-row clicks, forwarding them only when a row listener has been set.
 */
@Override
public void onClick(View v) {
    if (this.mOnRecyclerItemClickListener != null) {
        this.mOnRecyclerItemClickListener.onItemClick(v);
    }
}

public void setOnRecyclerItemClickListener(
        OnRecyclerItemClickListener listener) {
    this.mOnRecyclerItemClickListener = listener;
}

/**
 * Expanding and shrinking make the same call; AppUtil.changeIsExpands records the view's state
 * under the tagged real position, and non-Integer tags are ignored.
 */
@Override
public void onExpand(ExpandableTextView view) {
    Object object = view.getTag();
    if (object != null && object instanceof Integer) {
        AppUtil.changeIsExpands(view, mPositionsAndStates, (Integer) object);
    }
}

@Override
public void onShrink(ExpandableTextView view) {
    Object object = view.getTag();
    if (object != null && object instanceof Integer) {
        AppUtil.changeIsExpands(view, mPositionsAndStates, (Integer) object);
    }
}

/**
 * Must be called before rows can be tapped; see the like handler in onBind.
 */
public void setLikeClickListener(View.OnClickListener listener) {
    mLikeClickListener = listener;
}

/**
 * Must be called before rows can be tapped; see the share handler in onBind.
 */
public void setShareClickListener(View.OnClickListener listener) {
    mShareClickListener = listener;
}

/**
 * Holds the row's views, looked up once per inflated row so onBind can reuse them.
 */
public class viewHolder extends Holder {
    public CircleImageView mUserHeaderIv;
    public View mUserInfoArea;
    public TextView mUserName;
    public RatingBar mRatingBar;
    public RelativeLayout mCountryLayout;
    public ImageView mUserCountryFlag;
    public RelativeLayout mProductLayout;
    public TextView mProductName;
    public TextView mProductPrice;
    public ImageView mProductPic;
    public ExpandableTextView mUserReviewContent;
    public TextView mReviewDate;
    public ImageView mUserConfirmFlag;
    public TextView mConfirmText;
    public ImageView mReplyIcon;
    public TextView mReplyCount;
    public RelativeLayout mReplyLayout;
    public ImageView mLikeIcon;
    public TextView mLikeCount;
    public RelativeLayout mLikeLayout;
    public RelativeLayout mShareLayout;
    public NineGridView mNineGridView;

    public RelativeLayout mTranslateRl;
    public TextView mTranslateBtn;
    public ImageView mTranslateFrame;
    public TextView mTransLateTips;

    public ImageView mIvTopOrder;

    /**
     * mCover and mRoot are handed to the approval layout together, so it can cover an unapproved
     * review.
     */
    public View mCover;
    public View mRoot;
    public ApproveLayoutView mApproveLayoutView;

    public viewHolder(View view) {
        super(view);
        mUserHeaderIv = (CircleImageView) view.findViewById(R.id.header_image);
        mUserInfoArea = view.findViewById(R.id.rl_community_list_item_userinfo);
        mUserName = (TextView) view.findViewById(R.id.user_name_tv);
        mUserReviewContent = (ExpandableTextView) view.findViewById(R.id.review_photo_detail_content);
        mReviewDate = (TextView) view.findViewById(R.id.user_review_date_tv);
        mLikeCount = (TextView) view.findViewById(R.id.user_review_like_tv);
        mReplyCount = (TextView) view.findViewById(R.id.user_review_reply_tv);
        mUserCountryFlag = (ImageView) view.findViewById(R.id.country_flag);
        mUserConfirmFlag = (ImageView) view.findViewById(R.id.confirm_flag);
        mConfirmText = (TextView) view.findViewById(R.id.confirm_text);
        mReplyIcon = (ImageView) view.findViewById(R.id.reply_icon);
        mLikeIcon = (ImageView) view.findViewById(R.id.like_icon);
        mRatingBar = (RatingBar) view.findViewById(R.id.ratingBar);
        mCountryLayout = (RelativeLayout) view.findViewById(R.id.country_flag_rl);
        mProductLayout = (RelativeLayout) view.findViewById(R.id.product_rl);
        mProductPic = (ImageView) view.findViewById(R.id.product_pic);
        mProductName = (TextView) view.findViewById(R.id.product_name);
        mProductPrice = (TextView) view.findViewById(R.id.sale_price);
        mLikeLayout = (RelativeLayout) view.findViewById(R.id.like_rl);
        mReplyLayout = (RelativeLayout) view.findViewById(R.id.reply_rl);
        mShareLayout = (RelativeLayout) view.findViewById(R.id.share_rl);

        mTranslateRl = (RelativeLayout) view.findViewById(R.id.translate_rl);
        mTranslateBtn = (TextView) view.findViewById(R.id.translate_btn);
        mTranslateFrame = (ImageView) view.findViewById(R.id.translate_frame);
        mTransLateTips = (TextView) view.findViewById(R.id.translate_text);

        mIvTopOrder = (ImageView) view.findViewById(R.id.iv_community_item_toporder);
        mApproveLayoutView = (ApproveLayoutView) view.findViewById(R.id.alv_community_item_approve);
        mCover = view.findViewById(R.id.view_community_item_unapprove_cover);
        mRoot = view;
        mNineGridView = (NineGridView) view.findViewById(R.id.ngv_community_item);
    }
}

/**
 * Receives the tapped row view, whose tag holds its real position.
 */
public static interface OnRecyclerItemClickListener {
    public void onItemClick(View v);
}

/**
 * Required by the base adapter; this adapter binds only review items, so this overload does
 * nothing.
 */
@Override
public void onBind(RecyclerView.ViewHolder holder, int position, ProductInfo data) {

}

/**
 * Required by the base adapter; this overload does nothing.
 */
@Override
public void onBind(RecyclerView.ViewHolder holder, int position, DealsDetailsItemModel data) {

}

/**
 * Takes effect when rows are next bound; it does not notify the adapter.
 */
public void setLanguageId(String languageId) {
    mLanguageId = languageId;
}

/**
 * Sets the reply count on the first item with a matching review id and redraws; an unknown id
 * changes nothing.
 */
public void updateReply(int reviewId, int reply) {
    if (dataList == null) {
        return;
    }
    for (ReviewAllPhotosItemData itemData : dataList) {
        if (itemData.reviewId == reviewId) {
            itemData.reply = reply;
            notifyDataSetChanged();
            break;
        }
    }
}

/**
 * The reply count only goes up: with 3 stored, an incoming 2 leaves 3 and an incoming 5 sets 5,
 * while like and isLike are always overwritten.
 */
public void updateReplyLike(int reviewId, int reply, int like, boolean isLike) {
    if (dataList == null) {
        return;
    }
    for (ReviewAllPhotosItemData itemData : dataList) {
        if (itemData.reviewId == reviewId) {
            if(reply > itemData.reply) {
                itemData.reply = reply;
            }
            itemData.like = like;
            itemData.isLike = isLike;
            notifyDataSetChanged();
            break;
        }
    }
}

/**
 * Switches the translated flag only on items that already hold translated text, then redraws once.
 */
public void updateTranslateStatus(boolean isTranslatedText) {
    if (dataList == null) {
        return;
    }
    for (ReviewAllPhotosItemData itemData : dataList) {
        if(!TextUtils.isEmpty(itemData.destContent)) {
            itemData.hasBeenTranslated = isTranslatedText;
        }
    }
    notifyDataSetChanged();
}


/**
 * Carries a product from onBind to the product click listener through the card's tag; position is
 * the row's real position.
 */
public class ProductSimple {
    public int position;
    public String pid;
    public ArrayList<ItemImg> item_imgs;
    public String item_name;
    public double price;
    public String  currency;
}

/**
 * Static entry points that the translate callback in onBind uses to reach this adapter's private
 * translation methods.
 */
public static void addTranslateTextAt(CommunityRecyclerAdapter adapter, String translateText, int position) {
    adapter.addTranslateText(translateText, position);
}

/**
 * Leads to a notifyDataSetChanged call when an item exists at that position.
 */
public static void setTranslateStatusAt(CommunityRecyclerAdapter adapter, boolean b, int position) {
    adapter.updateTranslateStatus(b, position);
}

/**
 * Returns false when no item exists at that position.
 */
public static boolean isTranslateStatusAt(CommunityRecyclerAdapter adapter, int position) {
    return adapter.getTranslateStatus(position);
}
}
