package com.zalleren.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import com.zalleren.android.R;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.business.review.ReviewDetailAndWaterFallActivityV2;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.BabyReviewRsp;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.ModuleItem;
import com.zalleren.android.model.ProductDetailBigImg;
import com.zalleren.android.model.ProductDetails;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.ui.adapter.ProductDetailNewTopImgPagerAdapter;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.GroupBuyNewCountingView;
import com.zalleren.android.ui.view.LitbRatingBar;
import com.zalleren.android.ui.view.SkuContentAbsView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.widget.CenteredImageSpan;
import com.zalleren.android.ui.widget.HorizontalViewPager;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailWaterfallFragmentV2 extends BaseFragment implements CustomScrollView.OnScrollViewListener,
        ProductDetailFootWaterFallFragment.OnHeadersVisibilityChangedListener {

    public boolean isLitb;

    public LayoutInflater mInflater;

    public ProductDetailNewTopImgPagerAdapter mTopImgPagerAdapter;

    public HorizontalViewPager mTopImgsViewPager;

    public LinearLayout mHeader;

    public ProductDetailFootWaterFallFragment mListView;

    public String mEdmKey;

    //Pay None Layout
    public RelativeLayout mPayZeroGuide;
    public ImageView mAddPayZeroHintBg;

    //Add Cart Layout
    public RelativeLayout mBabyDetailPriceLayout;
    public ImageView mAddCart;

    //Group Buy Info Layout
    public RelativeLayout mGroupBuyInfoLayout;
    public GroupBuyNewCountingView mGroupBuyNewCountingDownView;

    public RelativeLayout mGroupAddAloneLayout;  //buy alone

    public RelativeLayout mGroupAddGroupLayout;  //Try Payment

    //Group buying NEW HEADER
    public LinearLayout mLayoutGroupBuyNew;
    public TextView mGroupBuyNewNormalPrice;

    public TextView mGroupBuyNewSpecialPrice;
    public TextView mGroupBuyNewDesc;
    public LinearLayout mLayoutGroupBuyNewQuestion;

    public LinearLayout mLlReviews;

    public RelativeLayout mLayoutWriteFirstReview;

    public TextView mTvReviewTotal;

    public LitbRatingBar mLrbTotal;

    public ProductDetails mProductDetails;

    public ProductInfo mProductInfo;

    public ArrayList<ProductPhotoItem> mProductPhotoList;

    public SkuContentNewProductView mSkuContentView;

    public Animation mSkuInAnimation;

    public Animation mSkuOutAnimation;

    public View mSkuPopShadowView;

    public String mProductID;

    public ArrayList<ModuleItem> mAddModuleList;

    public boolean mIsDetailSuccessResponse;

    public ProductDetailNewTopImgPagerAdapter.OnGalleryItemClickListener mTopImgsItemClickListener;

    public SkuContentAbsView.IWrapViewItemClickListener mWrapViewItemClickListener;

    public Animation.AnimationListener mSkuAnimationListener;

    public boolean mLoadPaymentConfigInfosResult;

    public boolean mInitProductDetailBlocks;

    public boolean mHasPaymentInfo;

    public List<ProductPhotoItem> mProductCoverPhotoItemList;

    private void initFlowViewData() {
        if (mProductPhotoList == null) {

            mProductPhotoList = new ArrayList<ProductPhotoItem>();

        } else {
            // Clearing the list the adapter already holds and notifying at once keeps the pager
            // from reading stale positions while the list is rebuilt.
            mProductPhotoList.clear();
            if (mTopImgPagerAdapter != null) {
                mTopImgPagerAdapter.notifyDataSetChanged();
            }
        }

        mProductCoverPhotoItemList.clear();


        if (mProductInfo.item_imgs != null) {
            // Walks the images from last to first and inserts each at index 0, so both lists end
            // up in the original item_imgs order.
            for (int i = mProductInfo.item_imgs.size() - 1; i >= 0; i--) {

                ItemImg itemImg = mProductInfo.item_imgs.get(i);

                ProductPhotoItem photoItem = new ProductPhotoItem();
                photoItem.isUserReviewPhoto = false;

                photoItem.isVideoSnapshot = false;
                photoItem.reviewImg.bigimage = itemImg.img_url;
                // Tag and photographer ids come from the server only on a successful detail
                // response; otherwise -1 marks them as unknown.
                if (mIsDetailSuccessResponse) {
                    photoItem.tags_id = itemImg.tags_id;
                    photoItem.photo_by = itemImg.photo_by;
                } else {
                    photoItem.tags_id = -1;
                    photoItem.photo_by = -1;
                }

                photoItem.reviewImg.smallimage = itemImg.img_url;
                photoItem.reviewImg.image_scale = itemImg.image_scale;
                photoItem.reviewImg.image_scale_text = itemImg.image_scale_text;
                photoItem.reviewImg.server_image_host = itemImg.server_image_host;
                photoItem.reviewImg.server_image_url = itemImg.server_image_url;
                photoItem.reviewImg.width = itemImg.width;
                photoItem.reviewImg.height = itemImg.height;
                // The same ProductPhotoItem instance goes into both lists, so marking the first
                // photo as a video snapshot below also changes the cover list entry.
                mProductPhotoList.add(0, photoItem);

                mProductCoverPhotoItemList.add(0, photoItem);
            }

            if (mProductCoverPhotoItemList.size() > 0) {
                ArrayList<String> coverPhotoUrlList = new ArrayList<>();

                if (mProductCoverPhotoItemList != null && mProductCoverPhotoItemList.size() > 0) {
                    String coverPhotoUrl = null;
                    coverPhotoUrlList.clear();
                    mProductBigImgList.clear();
                    for (int j = 0; j < mProductCoverPhotoItemList.size(); j++) {
                        ProductPhotoItem productPhotoItem = mProductCoverPhotoItemList.get(j);

                        coverPhotoUrl = null;
                        // A negative image_scale, or a user review photo other than the first,
                        // uses the plain bigimage URL; otherwise the URL is built from host, scale
                        // text and path, e.g. host + "400x400" + "/" + path.
                        if (productPhotoItem.reviewImg.image_scale < 0 || (j != 0 && productPhotoItem.isUserReviewPhoto)) {
                            coverPhotoUrl = productPhotoItem.reviewImg.bigimage;
                        } else {
                            if (productPhotoItem.reviewImg.server_image_url != null) {
                                coverPhotoUrl = productPhotoItem.reviewImg.server_image_host + productPhotoItem.reviewImg.image_scale_text + "/" + productPhotoItem.reviewImg.server_image_url;
                            }
                        }

                        // Items with no usable URL are dropped, so mProductBigImgList and
                        // coverPhotoUrlList can be shorter than mProductCoverPhotoItemList but
                        // stay index-aligned with each other.
                        if (!AppUtil.isEmptyString(coverPhotoUrl)) {

                            //big image entry
                            ProductDetailBigImg productBigImg = new ProductDetailBigImg();
                            productBigImg.image_url = coverPhotoUrl;
                            mProductBigImgList.add(productBigImg);


                            //coverImgUrl
                            coverPhotoUrlList.add(coverPhotoUrl);
                        }
                    }


                    // The activity is only told about covers when at least one URL was produced;
                    // an empty result leaves its previous cover data untouched.
                    if (coverPhotoUrlList.size() > 0) {
                        ((ProductDetailWaterfallActivityV2) mActivity).updateProductCoverImageData(coverPhotoUrlList);
                    }
                }
            }
        }


        //the first photo shows the video snapshot
        if (mProductInfo.hasVideoInfo) {
            // Only the first photo becomes the video snapshot, and only if there is at least one
            // image to carry it.
            if (mProductPhotoList.size() > 0) {
                ProductPhotoItem productPhotoItem = mProductPhotoList.get(0);

                productPhotoItem.isVideoSnapshot = true;
                productPhotoItem.videoUri = mProductInfo.video_url;
            }
        }

        if (mTopImgPagerAdapter == null) {
            // The adapter is created once and reused; later calls refill the same list it was
            // given.
            mTopImgPagerAdapter = new ProductDetailNewTopImgPagerAdapter(mActivity, mProductPhotoList, mTopImgsItemClickListener);
        }

        mTopImgPagerAdapter.notifyDataSetChanged();

        mTopImgsViewPager.setAdapter(mTopImgPagerAdapter);
        mTopImgsViewPager.setOnPageChangeListener(mTopImgPageChangeListener);
        // Keeps two pages on each side of the current one in memory.
        mTopImgsViewPager.setOffscreenPageLimit(2);
        mTopImgsViewPager.setCurrentItem(0);

        //a single image is not swipeable
        if (mProductPhotoList.size() == 1) {
            mTopImgsViewPager.canMove(false);
        } else {
            mTopImgsViewPager.canMove(true);
        }
    }

    public GlideImageLoader mImageLoader;

    public List<ProductDetailBigImg> mProductBigImgList;

    public ViewPager.OnPageChangeListener mTopImgPageChangeListener;

    private void initHeaderView() {
        // The flag selects the presale header layout; both layouts must be LinearLayout roots for
        // the cast.
        if (isLitb) {
            mHeader = (LinearLayout) mInflater.inflate(
                    R.layout.fragment_new_product_header_v2_presale, null);
        } else {
            mHeader = (LinearLayout) mInflater.inflate(
                    R.layout.fragment_new_product_header_v2, null);
        }
        mListView.addListHeaderView(mHeader);

    }

    public NoDoubleClickListener mOnclickListener;

    private void initListener() {

        mLayoutWriteFirstReview.setOnClickListener(mOnclickListener);
        mSkuContentView.setOnShowGroupBuyDetailGuideDialogListener(new SkuContentAbsView.OnShowGroupBuyDetailGuideDialogListener() {
            @Override
            public void showGuideDialog() {
                ProductDetailWaterfallFragmentV2.this.showGroupBuyGuideDetailDialog();
            }
        });
    }

    public boolean mIsBackAnimation;

    private void initPopUpWindowSkuView() {
        mSkuInAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.sku_slide_up_in);
        mSkuOutAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.sku_slide_down_out);
        mSkuOutAnimation.setAnimationListener(mSkuAnimationListener);

        mSkuPopShadowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps on the shadow are ignored while a back animation is running, so the hide
                // animation is not started twice.
                if (mIsBackAnimation) {
                    return;
                }
                hidePopUpSkuView();
            }
        });

        mSkuContentView.setWrapViewItemClickListener(mWrapViewItemClickListener);
    }

    /**
     * Synchronized so module list reset and payment flag update are not interleaved by concurrent
     * callers.
     */
    private synchronized void initProductDetailBlocks() {
        mInitProductDetailBlocks = true;
        if (mAddModuleList != null) {
            mAddModuleList.clear();
        } else {
            mAddModuleList = new ArrayList<>();
        }
        // Payment info is shown only when payment info exists and the payment config load flag is
        // false.
        mProductDetails.hasPaymentInfo = !mLoadPaymentConfigInfosResult && mHasPaymentInfo;
        // A non-empty block list gets the size chart built from blocks; null or empty falls back
        // to the default view.
        if (mProductDetails.mBlockList != null && !mProductDetails.mBlockList.isEmpty()) {
            handleSizeChartView();
        } else {
            handleSizeChartDefaultView();
        }
    }


    private void initGroupBuyInfoView(boolean isBackFillGroupBuyInfo) {


        // The group-buy header is used only when back-filling group-buy info and no EDM key is
        // present; any EDM key forces the normal add-to-cart layout.
        if (isBackFillGroupBuyInfo && TextUtils.isEmpty(mEdmKey)) {
            // The group-buying member list is loaded only after a successful detail response.
            if (mIsDetailSuccessResponse) {
                loadGroupBuyingListInfo();
            }

            mBabyDetailPriceLayout.setVisibility(View.GONE);

            String specialPrice = CountryExtKt.textSymbolLeftPrice(mProductInfo.group_buying_price.doubleValue(), mProductInfo.currency);
            String normalPrice = CountryExtKt.textSymbolLeftPrice(mProductInfo.original_price, mProductInfo.currency);

            mLayoutGroupBuyNew.setVisibility(View.VISIBLE);

            mGroupBuyNewNormalPrice.setText(normalPrice);
            mGroupBuyNewSpecialPrice.setText(specialPrice);


            String currentNewUserBuyInfoType = CountryExtKt.textSymbolLeftPrice(mProductInfo.group_buying_price.doubleValue(), mProductInfo.currency);
            String groupBuyCountAndroid = String.valueOf(mProductInfo.groupbuy_member_num);

            String regionCommon = getString(R.string.group_buy_group_buying);

            int defaultColor = ContextCompat.getColor(mActivity, R.color.littlered);

            StringBuilder currentNewGroupBuyInfoDesc = new StringBuilder("icon" + "  " + getString(R.string.group_buy_rules_title_new));
            int group_buy_group_buying_index = currentNewGroupBuyInfoDesc.indexOf(regionCommon);
            // End index is exclusive for the bold span; when "group buying" text is absent both
            // index and end stay at zero so no span is applied.
            int group_buy_group_buying_length = (group_buy_group_buying_index < 0) ? 0 : group_buy_group_buying_index + regionCommon.length();

            int currentNewUserBuyInfoType_Index = currentNewGroupBuyInfoDesc.indexOf("%1$s");
            // Length is computed from the pre-replacement index plus the formatted price length,
            // so the colour span covers the substituted price, not the four-character "%1$s"
            // token.
            int currentNewUserBuyInfoType_Length = currentNewUserBuyInfoType_Index + currentNewUserBuyInfoType.length();

            if (currentNewUserBuyInfoType_Index >= 0) {
                // Replace exactly four characters, the length of "%1$s"; this shifts every later
                // index, which is why "%2$s" is searched only after this replacement.
                currentNewGroupBuyInfoDesc.replace(currentNewUserBuyInfoType_Index, currentNewUserBuyInfoType_Index + 4, currentNewUserBuyInfoType);
            }

            // Looked up after the price substitution so the index matches the final text that the
            // spans are applied to.
            int groupBuyCountAndroid_Index = currentNewGroupBuyInfoDesc.indexOf("%2$s");
            int groupBuyCountAndroid_Length = groupBuyCountAndroid_Index + groupBuyCountAndroid.length();

            // Substitution needs an index above zero while the colour span below accepts zero;
            // index zero cannot occur here because the text always starts with the "icon" prefix.
            if (groupBuyCountAndroid_Index > 0) {
                currentNewGroupBuyInfoDesc.replace(groupBuyCountAndroid_Index, groupBuyCountAndroid_Index + 4, groupBuyCountAndroid);
            }


            SpannableString groupBuyNewInfoDesc = new SpannableString(currentNewGroupBuyInfoDesc.toString());

            if (group_buy_group_buying_index >= 0) {
                groupBuyNewInfoDesc.setSpan(new StyleSpan(Typeface.BOLD), group_buy_group_buying_index, group_buy_group_buying_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            if (currentNewUserBuyInfoType_Index >= 0) {
                groupBuyNewInfoDesc.setSpan(new ForegroundColorSpan(defaultColor), currentNewUserBuyInfoType_Index, currentNewUserBuyInfoType_Length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (groupBuyCountAndroid_Index >= 0) {
                groupBuyNewInfoDesc.setSpan(new ForegroundColorSpan(defaultColor), groupBuyCountAndroid_Index, groupBuyCountAndroid_Length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // the leading "icon" placeholder is drawn as an image
            groupBuyNewInfoDesc.setSpan(new CenteredImageSpan(mActivity, R.drawable.icon_group_buy_desc), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mGroupBuyNewDesc.setText(groupBuyNewInfoDesc);

            mGroupBuyInfoLayout.setVisibility(View.GONE);

            mPayZeroGuide.setVisibility(View.VISIBLE);


            //GroupBuy New
            mGroupBuyInfoLayout.setOnClickListener(mOnclickListener);
            //GroupBuy New Question Dialog
            mLayoutGroupBuyNewQuestion.setOnClickListener(mOnclickListener);


            if (!AppUtil.isEmptyString(mProductInfo.groupbuy_end_time)) {
                // End time is parsed as epoch milliseconds; a time already past gives a negative
                // countdown value, and a non-numeric string throws NumberFormatException.
                long countDownMillSecond = Long.valueOf(mProductInfo.groupbuy_end_time) - System.currentTimeMillis();
                mGroupBuyNewCountingDownView.setCountingMillSeconds(countDownMillSecond);
            }
            // Without a successful detail response both buy buttons are made unclickable and shown
            // in light colours.
            if (!mIsDetailSuccessResponse) {

                mGroupAddAloneLayout.setClickable(false);
                mGroupAddAloneLayout.setBackgroundResource(R.color.buyalonecolor_light);

                mGroupAddGroupLayout.setClickable(false);
                mGroupAddGroupLayout.setBackgroundResource(R.color.titlered_light);

                mAddPayZeroHintBg.setBackgroundResource(R.drawable.group_buy_image_backgound);
            } else {
                mGroupAddAloneLayout.setClickable(true);
                mGroupAddAloneLayout.setBackgroundResource(R.color.buyalonecolor);

                mGroupAddGroupLayout.setClickable(true);
                mGroupAddGroupLayout.setBackgroundResource(R.color.titlered);

                mAddPayZeroHintBg.setBackgroundResource(R.drawable.group_buy_image_backgound_light);

            }

        } else {


            setBuyCarStatus();


            // Returns before touching the price layout views when they were never bound.
            if (mBabyDetailPriceLayout == null) {
                return;
            }
            mBabyDetailPriceLayout.setVisibility(View.VISIBLE);

            mGroupBuyInfoLayout.setVisibility(View.GONE);

            mLayoutGroupBuyNew.setVisibility(View.GONE);


            // Only the failure case is handled here; a successful response leaves add-to-cart in
            // whatever state setBuyCarStatus set.
            if (!mIsDetailSuccessResponse) {
                mAddCart.setClickable(false);
                mAddCart.setEnabled(false);
                mAddCart.setBackgroundResource(R.color.product_add_cart_cor_light);

                mAddPayZeroHintBg.setBackgroundResource(R.drawable.group_buy_image_backgound_light);
            }
        }

    }

    private void initReviews(BabyReviewRsp babyReviewRsp) {
        if (mProductInfo != null) {
            // Review count and rating are shown whenever product info exists, even when the review
            // list below is empty.
            mTvReviewTotal.setText("("+mProductInfo.review_count+")");
            mLrbTotal.setStar(mProductInfo.review_rating);
        }
        mLrbTotal.setClickable(false);
        // A null or empty review list hides the reviews section and adds no rows.
        if (babyReviewRsp.mBabyReviewList == null || babyReviewRsp.mBabyReviewList.isEmpty()) {
            mLlReviews.setVisibility(View.GONE);
            return;
        }
        mLlReviews.setVisibility(View.VISIBLE);
        // Existing rows are removed first so repeated calls do not duplicate reviews.
        mLlReviews.removeAllViews();
        for (int i = 0; i < babyReviewRsp.mBabyReviewList.size(); i++) {
            BabyReview babyReview = babyReviewRsp.mBabyReviewList.get(i);
            View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_item_product_review_list, null);
            TextView tvName = (TextView) view.findViewById(R.id.tv_item_product_review_name);
            LitbRatingBar ratingBar = (LitbRatingBar) view.findViewById(R.id.lrb_item_product_review);
            TextView tvContent = (TextView) view.findViewById(R.id.tv_item_product_review_content);
            LinearLayout layoutPhotos = (LinearLayout) view.findViewById(R.id.ngv_item_product_review_photo);

            mImageLoader.setPlaceHolderResId(R.drawable.cateloading);

            tvName.setText(babyReview.customer_name);
            ratingBar.setStar(babyReview.review_rating);
            ratingBar.setClickable(false);
            tvContent.setText(babyReview.destReviewText);
            if (babyReview.review_imgs != null && babyReview.review_imgs.length > 0) {
                // Reviews with photos are cut to one line ending in an ellipsis; reviews without
                // photos show the full text.
                tvContent.setMaxLines(1);
                tvContent.setEllipsize(TextUtils.TruncateAt.END);

                // show at most three review photos
                int count = babyReview.review_imgs.length;
                // Caps displayed photos at three, e.g. five images show the first three.
                count = count > 3 ? 3 : count;

                for (int j = 0; j < count; j++) {
                    ImageView imageView = new ImageView(getActivity());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            this.mActivity.getResources().getDimensionPixelSize(R.dimen.dip_size_256px),
                            this.mActivity.getResources().getDimensionPixelSize(R.dimen.dip_size_256px)
                    );
                    // Only photos after the first get a left margin, so the row starts flush.
                    if (j > 0) {
                        params.leftMargin = this.mActivity.getResources().getDimensionPixelSize(R.dimen.dip_size_12px);
                    }
                    imageView.setLayoutParams(params);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    mImageLoader.loadImage(babyReview.review_imgs[j].getImageUrl(), imageView);
                    layoutPhotos.addView(imageView);
                }
                layoutPhotos.setVisibility(View.VISIBLE);
            } else {
                tvContent.setMaxLines(Integer.MAX_VALUE);
                tvContent.setEllipsize(null);
                layoutPhotos.setVisibility(View.GONE);
            }
            // Copied to a final local so the click listener opens the review at this row's
            // position.
            final int b = i;
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, ReviewDetailAndWaterFallActivityV2.class);
                    intent.putExtra("review_id", babyReviewRsp.mBabyReviewList.get(b).review_id);
                    intent.putExtra("product_id", mProductID);
                    mActivity.startActivity(intent);
                    ((Activity) mActivity).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            });

            mLlReviews.addView(view);

        }
    }
}
