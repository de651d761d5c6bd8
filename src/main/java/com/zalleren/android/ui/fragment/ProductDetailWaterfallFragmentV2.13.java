package com.zalleren.android.ui.fragment;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.BabyReviewRsp;
import com.zalleren.android.model.CategoryPath;
import com.zalleren.android.model.GroupBuyGroupInfo;
import com.zalleren.android.model.IsMyFavorite;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.OverseaSkuItem;
import com.zalleren.android.model.ProductBuyTogetherItem;
import com.zalleren.android.model.ProductDetails;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.PromotionInfor;
import com.zalleren.android.model.ReviewAllPhotosData;
import com.zalleren.android.model.ShoppingCartAddBean;
import com.zalleren.android.model.SkuSizeChartItem;
import com.zalleren.android.model.SkuValidationInfo;
import com.zalleren.android.model.SpecificationNew;
import com.zalleren.android.model.Specifications;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.item.ItemUltimatelyBuyGetRequest;
import com.zalleren.android.request.shoppingcart.ShopingCartAddRequest;
import com.zalleren.android.ui.adapter.GroupItemAdapter;
import com.zalleren.android.ui.adapter.ProductDetailNewTopImgPagerAdapter;
import com.zalleren.android.ui.adapter.ProductNewDetailSellingPointAdapter;
import com.zalleren.android.ui.adapter.ProductYouMayAlsoLikePagerAdapter;
import com.zalleren.android.ui.adapter.SimilarProductsAdapter;
import com.zalleren.android.ui.adapter.SpecificationsAdpter;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.GroupBuyDetailCountingView;
import com.zalleren.android.ui.view.PromotionNewLinearLayoutV2;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.view.VerticalBannerView;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.ui.widget.HorizontalViewPager;
import com.zalleren.android.ui.widget.ProductDetailBubbleView;
import com.zalleren.android.ui.widget.pagerindicator.YmalIndicator;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.NoDoubleClickListener;
import com.zalleren.android.util.ShoppingCartUtil;
import com.zalleren.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Product detail page fragment. Network callbacks arrive in onSuccess, keyed by request type, and
 * fill in the page section by section. Several sections wait until all the main responses have
 * arrived before the page is refreshed.
 */
public class ProductDetailWaterfallFragmentV2 extends BaseFragment implements CustomScrollView.OnScrollViewListener, ProductDetailFootWaterFallFragment.OnHeadersVisibilityChangedListener {

    public boolean isLitb;
    public boolean isLoadingBuyTogether;
    public ImageView mAddCart;
    public View mAreaYoumayalsolike;
    public BrandProductItemAdapter mBrandItemAdapter;
    public ProductDetailBubbleView mBubbleView;
    public LinearLayout mCouponNotApplicableLl;
    public boolean mFeatureABCombineSale;
    public String mForwardCategoryId;
    public LinearLayout mFreeGiftLayout;
    public View mGroupBuyBuyingListLayout;
    public GroupBuyGroupInfo mGroupBuyGroupInfo;
    public TextView mGroupDetailGuide;
    public ViewStub mGroupListStubFeatureB;
    public HorizontalViewPager mHvpYmal;
    public GlideImageLoader mImageLoader;
    public LayoutInflater mInflater;
    public boolean mIsVisible;
    public SpecificationNew mKeyFeature;
    public LinearLayout mLayoutBrandProductItemList;
    public View mLayoutReviews;
    public LinearLayout mLayoutSellingPoints;
    public RelativeLayout mLayoutWriteFirstReview;
    public TextView mLimitTv;
    public ProductDetailFootWaterFallFragment mListView;
    public ProductDetails mProductDetails;
    public ProductInfo mProductInfo;
    public ArrayList<ProductPhotoItem> mProductPhotoList;
    public PromotionNewLinearLayoutV2 mPromotionDetailView;
    public PromotionNewLinearLayoutV2 mPromotionLinearLayout;
    public TypedArray mRandomResArray;
    public ArrayList<BabyReview> mReviewDataList;
    public RecyclerView mRvSimilarProducts;
    public LinearLayout mSelectAttrsLayout;
    public ProductNewDetailSellingPointAdapter mSellingPointAdapter;
    public SimilarProductsAdapter mSimilarProductsAdapter;
    public View mSimilarProductsArea;
    public SkuContentNewProductView mSkuContentView;
    public OverseaSkuItem mSkuItem;
    public SkuValidationInfo mSkuValidationInfo;
    public TextView mSoldAmount;
    public ImageView mSpecialIconLayout;
    public Specifications mSpecifications;
    public SpecificationsAdpter mSpecificationsAdpter;
    public String mTopCategoryId;
    public TextView mTopImgPageNum;
    public ProductDetailNewTopImgPagerAdapter mTopImgPagerAdapter;
    public UserReview mUserReview;
    public YmalIndicator mYiYmal;
    public View mYmalViewMore;
    public boolean hasFavLoaded;
    public boolean mReachable;
    public boolean hasSpecialIcon;
    public ArrayList<GroupBuyGroupInfo.GroupBuyGroup> mGroupsArray;
    public String mProductID;
    public String mRecommendId;
    public String mPrmCode;
    public ArrayList<CategoryPath> mCategoryPathList;
    public ArrayList<Integer> likeList;
    public boolean mIsProductPhotoDataLoaded;
    public boolean mIsProductPhotoSuccessResponse;
    public boolean mIsSpecificationsResponse;
    public boolean mIsKeyFeatureRponse;
    public boolean mIsProductDetailLoaded;
    public boolean mIsReviewResponse;
    public boolean mIsDetailSuccessResponse;
    public boolean mIsDetailForAppSuccessResponse;
    public boolean mIsFreeGiftEmpty;
    public boolean isLightningSale;
    public int mAddToCartBtnType;
    public boolean mIsAddToCartDone;
    public NoDoubleClickListener mOnclickListener;
    public boolean mHasPaymentInfo;
    public int mBuyCheckStatus;
    public long lastSkuConfirmTime;

    /**
     * Holds the views of one inline group-buy row, inflated from group_buy_single_item.
     */
    public static final class GroupHolder {
        public CircleImageView avatarView;
        public TextView nameTv;
        public GroupBuyDetailCountingView countdownView;
        public TextView joinButton;
        public RelativeLayout contentLayout;
    }

    /**
     * Each case reads response as the model type for that request. A response of another type
     * throws ClassCastException here.
     */
    @Override
    public void onSuccess(RequestType type, final Object response) {
        // Cases are RequestType ordinals.
        switch (type.ordinal()) {
            case 40:
                // product info
                mIsDetailSuccessResponse = true;
                // Keeps the favorite state already shown so a reloaded ProductInfo does not reset
                // it. The old state is copied back only when favorite_times was above zero.
                boolean isFavorite = false;
                int favorite = 0;
                if (mProductInfo != null) {
                    isFavorite = mProductInfo.is_favorited;
                    favorite = mProductInfo.favorite_times;
                }

                mProductInfo = (ProductInfo) response;
                // Blocked products stop here. None of the follow-up loads below run, and the
                // favorite state is not restored.
                if (AppUtil.isNudityProduct(mProductInfo)) {
                    refreshContent();
                    showBlockView();
                    return;
                }

                if (favorite > 0) {
                    mProductInfo.is_favorited = isFavorite;
                    mProductInfo.favorite_times = favorite;
                }
                hideBlockView();

                refreshContent();

                handleProductInfo();

                // These loads are started only after handleProductInfo, so each of them sees the
                // new mProductInfo.
                loadSkuFastDelivery();
                loadProductDetails();
                loadUserProductPhotos();

                loadBabyReviews();
                loadCategoryPathAndRelated();


                loadProductBubbleMsg();
                loadYoumayalsolikeData();

                loadBoughtTogetherItems();
                loadSimilarProducts();
                loadFlashDealLabel();

                String categoryId = mForwardCategoryId;
                // An empty forwarded category, "0" or "-300" falls back to the product's own cid.
                if (TextUtils.isEmpty(categoryId) || "0".equals(categoryId) || "-300".equals(categoryId)) {
                    if (mProductInfo != null) {
                        categoryId = mProductInfo.cid;
                    }
                }


                mListView.setFromCategoryId(categoryId, mProductInfo);
                ((ProductDetailWaterfallActivityV2)getActivity()).onProductInfoGetSuccess();


                // Track the product detail view
                TrackDataManager trackDataManager = TrackDataManager.getInstance();
                // The price sent is group_buying_price while a group buy runs, otherwise
                // sale_price. The same rule is used for both payloads.
                trackDataManager.insertTrackData(80, "track_type_enhancement",
                        "ProductDetail",
                        trackDataManager.generateProductTrackData("ProductDetail", mProductInfo.item_id,
                                mProductInfo.item_name, mProductInfo.mCategoryName,
                                mProductInfo.brand_name, null, -1,
                                mProductInfo.is_group_buying ? mProductInfo.group_buying_price :
                                        mProductInfo.sale_price,
                                -1, "ProductDetail_" + mProductInfo.item_id,
                                TrackDataManager.ACTION.ACTION_DETAIL),
                        trackDataManager.generateProductLogData(mProductInfo.item_id,
                                mProductInfo.item_name, mProductInfo.mCategoryName,
                                mProductInfo.brand_name, null, -1,
                                (mProductInfo.is_group_buying ? mProductInfo.group_buying_price :
                                        mProductInfo.sale_price) + "",
                                TrackDataManager.ACTION.ACTION_DETAIL));
                break;
            case 42:
                // group buy groups of this item
                mGroupBuyGroupInfo = (GroupBuyGroupInfo) response;

                if (mGroupBuyGroupInfo != null) {
                    if (mGroupBuyGroupInfo.totalCount > 0) {
                        // The sold count is shown even for pay-zero items. Those items return
                        // before any group list is built.
                        mSoldAmount.setText(String.format(mContext.getResources().getString(R.string.group_buy_sold_amount), mGroupBuyGroupInfo.totalCount));
                        mSoldAmount.setVisibility(View.VISIBLE);
                    }
                    if (mProductInfo != null && mProductInfo.is_pay_zero) {
                        return;
                    }
                    if (mGroupBuyGroupInfo.groupList != null && mGroupBuyGroupInfo.groupList.size() > 0) {
                        // The stub is inflated only once. Later responses just show the existing
                        // layout again, and its rows are not rebuilt.
                        if (mGroupBuyBuyingListLayout != null) {
                            mGroupBuyBuyingListLayout.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            mGroupBuyBuyingListLayout = mGroupListStubFeatureB.inflate();
                            View topDivide = mGroupBuyBuyingListLayout.findViewById(R.id.top_divide);
                            topDivide.setVisibility(View.VISIBLE);
                            mGroupBuyBuyingListLayout.setVisibility(View.VISIBLE);

                            mGroupDetailGuide = (TextView) mGroupBuyBuyingListLayout.findViewById(R.id.group_buy_buying_list_guide);
                            mGroupDetailGuide.setOnClickListener(mOnclickListener);
                            // Up to two groups are drawn as inline rows from groupList. More than
                            // two use the scrolling banner, which is fed from verticalList
                            // instead.
                            if (mGroupBuyGroupInfo.groupList.size() <= 2) {
                                LinearLayout linearLayout = (LinearLayout) mGroupBuyBuyingListLayout.findViewById(R.id.group_buy_buying_list);
                                linearLayout.setVisibility(View.VISIBLE);
                                linearLayout.removeAllViews();
                                mGroupsArray.clear();
                                mGroupsArray.addAll(mGroupBuyGroupInfo.groupList);
                                for (int i = 0; i < mGroupsArray.size(); i++) {
                                    View view = mInflater.inflate(R.layout.group_buy_single_item, linearLayout, false);
                                    GroupHolder holder = new GroupHolder();
                                    holder.avatarView = (CircleImageView) view.findViewById(R.id.group_buy_buying_list_item_circle_image);
                                    holder.nameTv = (TextView) view.findViewById(R.id.group_buy_buying_list_item_need_count);
                                    holder.countdownView = (GroupBuyDetailCountingView) view.findViewById(R.id.group_buy_buying_list_item_endsin_time);
                                    holder.joinButton = (TextView) view.findViewById(R.id.join_group_btn);
                                    holder.contentLayout = (RelativeLayout) view.findViewById(R.id.group_buy_buying_list_item_detail_layout);

                                    GroupBuyGroupInfo.GroupBuyGroup group = mGroupsArray.get(i);
                                    if (group != null && group.customInfosList != null && group.customInfosList.size() > 0) {
                                        final ArrayList<GroupBuyGroupInfo.GroupBuyGroupCustomInfo> customInfoList =
                                                group.customInfosList;
                                        // The group index is stored as a tag, so the shared click
                                        // listener can tell which group was tapped.
                                        holder.contentLayout.setTag(group.index);
                                        holder.contentLayout.setOnClickListener(mOnclickListener);
                                        for (int j = 0; j < customInfoList.size(); j++) {
                                            GroupBuyGroupInfo.GroupBuyGroupCustomInfo customInfo = customInfoList.get(j);
                                            // Only the first sponsor in the list supplies the
                                            // avatar. The break stops the search at that entry.
                                            if (customInfo.sponsor) {
                                                // A literal "null" string counts as no photo.
                                                if (!TextUtils.isEmpty(customInfo.customerPhoto) && !"null".equals(customInfo.customerPhoto)) {
                                                    mImageLoader.setPlaceHolderResId(R.drawable.siderbar_head_ic);
                                                    // Values not starting with "http" are treated as a
                                                    // path and get the image host prefixed.
                                                    if (customInfo.customerPhoto.startsWith("http")) {
                                                        mImageLoader.loadImage(customInfo.customerPhoto, holder.avatarView);
                                                    } else {
                                                        String avatarURL = MatchInterfaceFactory.getMatchInterface().getImageHost() + customInfo.customerPhoto;
                                                        mImageLoader.loadImage(avatarURL, holder.avatarView);
                                                    }
                                                } else {
                                                    // With no photo, the row uses the first entry of
                                                    // mRandomResArray. If that entry is not a resource,
                                                    // the default header drawable is used.
                                                    holder.avatarView.setImageResource(mRandomResArray.getResourceId(0, R.drawable.group_buy_default_header_bg3));
                                                }
                                                break;
                                            }
                                        }

                                        String text = "";
                                        int start = 0;
                                        // Both branches currently build the same text from the
                                        // same format string.
                                        if (group.needCount > 1) {
                                            text = String.format(mContext.getString(R.string.pay_zero_friend_needed), group.needCount);
                                            start = text.indexOf(String.valueOf(group.needCount));
                                        } else {
                                            text = String.format(mContext.getString(R.string.pay_zero_friend_needed), group.needCount);
                                            start = text.indexOf(String.valueOf(group.needCount));
                                        }

                                        // number of digits of needCount to highlight
                                        int end = 1;
                                        if (group.needCount >= 100) {
                                            end = 3;
                                        } else if (group.needCount >= 10) {
                                            end = 2;
                                        } else {
                                            end = 1;
                                        }

                                        SpannableStringBuilder builder = new SpannableStringBuilder(text);
                                        // A start of 0 means the number leads the text. A start of
                                        // -1 means it was not found. In both cases the first end
                                        // characters are coloured red and the rest black.
                                        if (start <= 0) {
                                            ForegroundColorSpan footerColorSpanPart = new ForegroundColorSpan(mContext.getResources().getColor(R.color.littlered));
                                            builder.setSpan(footerColorSpanPart, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            ForegroundColorSpan footerColorSpanPart1 = new ForegroundColorSpan(Color.BLACK);
                                            builder.setSpan(footerColorSpanPart1, end, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        } else {
                                            ForegroundColorSpan footerColorSpanPart1 = new ForegroundColorSpan(Color.BLACK);
                                            builder.setSpan(footerColorSpanPart1, 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            ForegroundColorSpan footerColorSpanPart = new ForegroundColorSpan(mContext.getResources().getColor(R.color.littlered));
                                            // Example: "Need 12 more" gives start 5 and end 2.
                                            // Characters 0–5 are black, 5–7 are red and the rest
                                            // is black.
                                            builder.setSpan(footerColorSpanPart, start, start + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            ForegroundColorSpan footerColorSpanPart2 = new ForegroundColorSpan(Color.BLACK);
                                            builder.setSpan(footerColorSpanPart2, start + end, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                        holder.nameTv.setText(builder);

                                        if (!TextUtils.isEmpty(group.endTime)) {
                                            // endTime must be a numeric millisecond timestamp.
                                            // Long.valueOf throws NumberFormatException otherwise.
                                            // The remaining value passed on is in milliseconds,
                                            // despite its name.
                                            long endTime = Long.valueOf(group.endTime);
                                            long restSeconds = endTime - System.currentTimeMillis();
                                            holder.countdownView.setCountingMillSeconds(restSeconds);
                                        }

                                        View bottomDiv = view.findViewById(com.ador.android.R.id.bottom_divide);
                                        // The bottom divider stays visible on every row except the
                                        // last. INVISIBLE keeps the last row's height unchanged.
                                        if (i != mGroupsArray.size() - 1) {
                                            bottomDiv.setVisibility(View.VISIBLE);
                                        } else {
                                            bottomDiv.setVisibility(View.INVISIBLE);
                                        }


                                        linearLayout.addView(view);
                                    }
                                }
                            } else {
                                VerticalBannerView verticalBannerView = (VerticalBannerView) mGroupBuyBuyingListLayout.findViewById(R.id.group_buy_buying_vertical);
                                verticalBannerView.setVisibility(View.VISIBLE);
                                GroupItemAdapter buyingListAdapter = new GroupItemAdapter(mGroupBuyGroupInfo.verticalList, mContext);
                                buyingListAdapter.setOnItemClickListener(mOnclickListener);
                                buyingListAdapter.setJoinClickListener(mOnclickListener);
                                verticalBannerView.setAdapter(buyingListAdapter);
                                verticalBannerView.start();
                            }
                        }
                    }
                }
                break;
            case 43:
                // group buy status check before joining
                GroupBuyGroupInfo groupBuyGroupInfo = (GroupBuyGroupInfo) response;
                if (groupBuyGroupInfo != null) {
                    if (groupBuyGroupInfo.groupList != null && groupBuyGroupInfo.groupList.size() > 0) {
                        GroupBuyGroupInfo.GroupBuyGroup group = groupBuyGroupInfo.groupList.get(0);
                        // The product-wide group-buy end is checked first, then whether the group
                        // is full (needCount 0), then the group's own end. The join goes ahead
                        // only if all three pass.
                        long endGroupTime = Long.valueOf(mProductInfo.groupbuy_end_time);
                        long restGroupSeconds = endGroupTime - System.currentTimeMillis();
                        if (restGroupSeconds <= 0) {
                            showGroupBuyFailedReasonDialog(R.string.group_buy_group_buying_expired, R.string.group_buy_you_can_start_new_group);
                            return;
                        }
                        if (group.needCount == 0) {
                            showGroupBuyFailedReasonDialog(R.string.group_buy_group_buying_full, R.string.group_buy_you_can_join_other);
                            return;
                        }

                        long endTime = Long.valueOf(group.endTime);
                        long restSeconds = endTime - System.currentTimeMillis();
                        if (restSeconds <= 0) {
                            showGroupBuyFailedReasonDialog(R.string.group_buy_group_buying_expired, R.string.group_buy_you_can_start_new_group);
                            return;
                        }
                        // Joining reuses the normal add-to-cart path.
                        addToCartBtnClick();
                    }
                }
                break;
            case 44:
                // reviews
                mIsReviewResponse = true;
                BabyReviewRsp babyReviewRsp = (BabyReviewRsp) response;
                if (babyReviewRsp == null) {
                    // A null body is treated as an empty review list, so the "write first review"
                    // prompt shows.
                    mReviewDataList = new ArrayList<BabyReview>();
                } else {
                    mReviewDataList = babyReviewRsp.mBabyReviewList;
                }
                if (mReviewDataList != null && mReviewDataList.size() > 0) {
                    for (int i = 0; i < mReviewDataList.size(); i++) {
                        // A customerGroup value of 1 shows the insider-pick icon. The first match
                        // is enough, and nothing happens when a special icon is already set.
                        if (mReviewDataList.get(i).customerGroup.containsValue(1) && !hasSpecialIcon) {
                            mSpecialIconLayout.setVisibility(View.VISIBLE);
                            mSpecialIconLayout.setImageResource(R.drawable.product_detail_insider_pick);
                            break;
                        }
                    }

                    initReviews(babyReviewRsp);

                    mLayoutReviews.setVisibility(View.VISIBLE);
                    mLayoutWriteFirstReview.setVisibility(View.GONE);
                } else {
                    mLayoutReviews.setVisibility(View.GONE);
                    mLayoutWriteFirstReview.setVisibility(View.VISIBLE);
                }

                // The full refresh waits until all six main responses have arrived, in whatever
                // order. Each handler repeats this check so that the last one to arrive does the
                // refresh.
                if (mIsDetailSuccessResponse && mIsReviewResponse && (mIsSpecificationsResponse) && mIsProductPhotoSuccessResponse && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
                    refreshContent();
                }
                break;
            case 45:
                // you may also like
                if (response != null && response instanceof ItemUltimatelyBuyGetRequest.UltimatelyBuy) {
                    ArrayList<ProductInfo> items = ((ItemUltimatelyBuyGetRequest.UltimatelyBuy)response).items;
                    if (items != null && !items.isEmpty()) {
                        mAreaYoumayalsolike.setVisibility(View.VISIBLE);

                        ProductYouMayAlsoLikePagerAdapter adapter = new ProductYouMayAlsoLikePagerAdapter(getActivity());
                        adapter.setData(items);
                        // Two offscreen pages stay loaded on each side of the current one.
                        mHvpYmal.setOffscreenPageLimit(2);
                        mHvpYmal.setAdapter(adapter);

                        mYiYmal.setVisibility(View.VISIBLE);
                        mYiYmal.setColor(getResources().getColor(R.color.cor_d8), getResources().getColor(R.color.titlered));
                        // The indicator total comes from the adapter's page count, not from the
                        // number of items.
                        mYiYmal.setTotal(adapter.getCount());
                        mYmalViewMore.setOnClickListener(mOnclickListener);

                    } else {
                        mAreaYoumayalsolike.setVisibility(View.GONE);
                    }
                } else {
                    mAreaYoumayalsolike.setVisibility(View.GONE);
                }
                break;
            case 48:
                // products of the same brand
                NarrowSearchResult sameBrandResult = (NarrowSearchResult) response;
                ArrayList<ProductInfo> brandItems = sameBrandResult == null ? null : sameBrandResult.productItems;
                if (brandItems != null && brandItems.size() > 0) {
                    mLayoutBrandProductItemList.setVisibility(View.VISIBLE);
                    // addData is used rather than replace, so repeated responses add to the list.
                    mBrandItemAdapter.addData(brandItems);
                } else {
                    mLayoutBrandProductItemList.setVisibility(View.GONE);
                }
                break;
            case 53:
                // review like toggled
                if (likeList.size() > 0) {
                    int position = likeList.get(0);
                    // The like is toggled locally and the count moves by one, without reading a
                    // count from the server.
                    mReviewDataList.get(position).isLike = !mReviewDataList.get(position).isLike;
                    if (mReviewDataList.get(position).isLike)
                        mReviewDataList.get(position).review_like++;
                    else
                        mReviewDataList.get(position).review_like--;
                    likeList.remove(0);
                    Intent intent = new Intent();
                    intent.setAction("ACTION_REFRESH_LIKE");
                    intent.putExtra("reviewId", mReviewDataList.get(position).review_id);
                    intent.putExtra("reply", mReviewDataList.get(position).reply_count);
                    intent.putExtra("like", mReviewDataList.get(position).review_like);
                    intent.putExtra("isLike", mReviewDataList.get(position).isLike);
                    // Other screens showing the same review are told its new reply and like
                    // counts.
                    BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);

                }
                break;
            case 57:
                // reachability and price refresh
                ProductInfo oInfo = (ProductInfo) response;
                if (oInfo != null) {
                    // The reachability fields are copied and the page is refreshed before the
                    // price fields below are copied. That refresh therefore still shows the old
                    // prices until setPrice runs.
                    mProductInfo.reachable_china = oInfo.reachable_china;
                    mProductInfo.reachable_local = oInfo.reachable_local;
                    mProductInfo.block_notes = oInfo.block_notes;
                    if (!TextUtils.isEmpty(oInfo.shipping_method_title)) {
                        mProductInfo.shipping_method_title = oInfo.shipping_method_title;
                        if (mSkuContentView != null) {
                            mSkuContentView.updateShippingMethod(mProductInfo.shipping_method_title);
                        }
                    }
                    // Only a non-empty shipping_method_title replaces the current one.
                    refreshContent();

                    mProductInfo.is_duty_tax_covered = oInfo.is_duty_tax_covered;
                    mProductInfo.is_cash_on_delivery = oInfo.is_cash_on_delivery;
                    handleBlockNoteData();

                    loadBoughtTogetherItems();

                    updateItemReachable(mProductInfo, mSkuItem);

                    mProductInfo.sale_price = oInfo.sale_price;
                    mProductInfo.discount = oInfo.discount;
                    mProductInfo.is_discount = oInfo.is_discount;
                    mProductInfo.is_group_buying = oInfo.is_group_buying;
                    mProductInfo.group_buying_price = oInfo.group_buying_price;

                    mProductInfo.original_price = oInfo.original_price;
                    mProductInfo.currency = oInfo.currency;
                    mProductInfo.edm_price = oInfo.edm_price;
                    mProductInfo.promotionInfor = oInfo.promotionInfor;
                    mProductInfo.skus = oInfo.skus;

                    mProductInfo.shipping_time_max = oInfo.shipping_time_max;
                    mProductInfo.shipping_time_min = oInfo.shipping_time_min;
                    mProductInfo.shipping_time_type = oInfo.shipping_time_type;

                    mProductInfo.cod_effect_velue = oInfo.cod_effect_velue;

                    mProductInfo.distribute_unavailble_skus = oInfo.distribute_unavailble_skus;
                    mProductInfo.stock_availble_skus = oInfo.stock_availble_skus;

                    mProductInfo.newPresellDiscount = oInfo.newPresellDiscount;

                    updateShippingTime();

                    setPrice();
                    if (isLitb) {
                        updatePreSaleUIData(oInfo);
                    }

                    if (mProductInfo.promotionInfor != null && mProductInfo.promotionInfor.promotionArrayList != null && !mProductInfo.promotionInfor.promotionArrayList.isEmpty()) {
                        boolean hasReward = false;
                        for (int i  = 0; i < mProductInfo.promotionInfor.promotionArrayList.size(); i++) {
                            if ("reward_effect_value".equals(mProductInfo.promotionInfor.promotionArrayList.get(i).promotionType)) {
                                hasReward = true;
                                break;
                            }
                        }

                        // A reward-effect entry is added to the promotions once, and only when the
                        // server list does not already have one.
                        if (!hasReward) {
                            PromotionInfor promotionInfor = new PromotionInfor(null, mProductInfo.reward_effect_value);
                            mProductInfo.promotionInfor.promotionArrayList.addAll(promotionInfor.promotionArrayList);
                        }
                        mPromotionLinearLayout.setData(mProductInfo);
                        mPromotionLinearLayout.showAll();
                        if (mPromotionDetailView != null) {
                            mPromotionDetailView.setData(mProductInfo);
                            mPromotionDetailView.showAll();
                        }
                    } else {
                        PromotionInfor promotionInfor = null;
                        // The COD promotion is added only when COD is enabled and cod_effect_velue
                        // is neither empty nor the literal "null".
                        if (mProductInfo.is_cash_on_delivery && !TextUtils.isEmpty(mProductInfo.cod_effect_velue) && !"null".equalsIgnoreCase(mProductInfo.cod_effect_velue)) {
                            promotionInfor = new PromotionInfor(null, mProductInfo.reward_effect_value, mProductInfo.currency, mProductInfo.cod_effect_velue);
                        } else {
                            promotionInfor = new PromotionInfor(null, mProductInfo.reward_effect_value);
                        }
                        mProductInfo.promotionInfor = promotionInfor;
                        mPromotionLinearLayout.setData(mProductInfo);
                        mPromotionLinearLayout.showAll();
                        if (mPromotionDetailView != null) {
                            mPromotionDetailView.setData(mProductInfo);
                            mPromotionDetailView.showAll();
                        }
                    }

                    initGroupBuyInfoView(mProductInfo.is_group_buying);
                    // Only add-to-cart button type 2 rebuilds the bottom bar when the group-buy
                    // state changes.
                    if (mAddToCartBtnType == 2) {
                        initBottomAddCartLayout(mProductInfo.is_group_buying);
                    }
                }
                // This runs even when oInfo is null, so the SKU view and the activity callback
                // always fire.
                initSkuViewData();

                if (mSkuItem != null) {
                    mSkuContentView.updateProcessingTime(mSkuItem, mReachable);
                    mSkuContentView.setSkuMaxQty(mSkuItem.stockQuantityMax);
                    mSkuContentView.setSkuMinQty(mSkuItem.stockQuantityMin);
                    mSkuContentView.updateSkuText();
                    mSkuContentView.updateProcessingAndShippingTime(mSkuItem);
                }

                ((ProductDetailWaterfallActivityV2)getActivity()).onProductInfoGetSuccess();
                break;
            case 78:
                // favorite state
                IsMyFavorite myFav = (IsMyFavorite) response;
                if (myFav != null) {
                    // favorite_times is taken from the server only on the first load. After that,
                    // only the favorited flag is synced.
                    if (!hasFavLoaded) {
                        mProductInfo.favorite_times = myFav.favorite_times;
                    }
                    mProductInfo.is_favorited = myFav.is_favorited;
                }

                setFavoriteStatus(false);
                break;
            case 79:
                // favorite removed
                Intent updateIntent = new Intent();
                // Open favorites lists are told to drop this product id.
                updateIntent.putExtra(MyFavoritesFragment.REMOVE_FAVOURITE_PID, mProductID);
                updateIntent.setAction(MyFavoritesFragment.REMOVE_FAVOURITE);
                updateIntent.addCategory(Intent.CATEGORY_DEFAULT);
                mContext.sendBroadcast(updateIntent);
                break;
            case 95:
                // added to cart
                if (response instanceof ShoppingCartAddBean) {
                    final ShoppingCartAddBean bean = (ShoppingCartAddBean) response;
                    final String totalResults = bean.total_results;
                    // This reads messageList without a null check, so the bean must always carry a
                    // list.
                    if (bean.messageList.size() > 0) {
                        for (ShoppingCartAddBean.ShoppingCartMessage message : bean.messageList) {
                            if (message == null || TextUtils.isEmpty(message.text)) {
                                continue;
                            }
                            // A warning ends the add, closes the popup and leaves mIsAddToCartDone
                            // false. An error only shows a toast and returns, so the popup stays
                            // open.
                            if (TextUtils.equals(message.type, "warning") || TextUtils.equals(message.qtyWarning, "warning")) {
                                Toast toast = Toast.makeText(mContext, message.text, Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                refreshContent();
                                mIsAddToCartDone = false;
                                hidePopUpSkuView();
                                return;
                            } else if (TextUtils.equals(message.type, "error")) {
                                ToastUtil.showMessage(mContext, message.text);
                                return;
                            }
                        }
                    }
                    // The cart count and the broadcast are set on a background thread, so the UI
                    // lines below can run before other screens are told.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ShoppingCartUtil.reSetUnPreorderId(0);
                            Constants.CART_COUNT = totalResults;
                            Intent intent = new Intent("ACTION_REFRESH_CART_DATA");
                            intent.putExtra("ACTION_REFRESH_CART_DATA", totalResults + "");
                            intent.putExtra("ACTION_AUTO_SCROLL_MIGHT_LIKE", true);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
                        }
                    }).start();
                }
                refreshContent();
                mIsAddToCartDone = true;
                // Lightning sale version 2 keeps the SKU popup open and re-enables the buttons.
                // All other cases close the popup.
                if (isLightningSale && mProductInfo.lightningSaleVersion == 2) {
                    onAddedToCartSuccessful();
                    mSelectAttrsLayout.setClickable(true);
                    mAddCart.setClickable(true);
                } else {
                    hidePopUpSkuView();
                }

                Bundle params = new Bundle();
                params.putString("fb_content_type", mProductInfo.item_id);
                params.putString("fb_currency", mProductInfo.currency);
                Track.getSingleton().getAppEventsLogger().logEvent("fb_mobile_add_to_cart", mProductInfo.sale_price, params);
                Track.getSingleton().GAScreenTrack(40, "add_to_cart");
                JupiterLogUtil.getInstance().sendMsgJupiterLog("cart/add/%s?page=%s", mProductID, "ProductDetailWaterfallFragmentV2", "");

                Bundle gaParams = new Bundle();
                gaParams.putString("item_id", mProductInfo.item_id);
                gaParams.putString("item_category", mProductInfo.cid);
                gaParams.putString("item_name", mProductInfo.item_name);
                gaParams.putDouble("price", mProductInfo.sale_price);
                gaParams.putString("currency", mProductInfo.currency);
                Track.getSingleton().sendFireBaseEvent("add_to_cart", gaParams);

                if (mProductInfo != null) {
                    Map<String, Object> eventValues = new HashMap<String, Object>();
                    String language = FileUtil.loadString("pref_language");
                    if(TextUtils.isEmpty(language)) {
                        language = "en";
                    }

                    // The content id is the item id plus the language in lower case. For example,
                    // "123" with "EN" gives "123_en". An unset language counts as "en".
                    eventValues.put("af_content_id", mProductInfo.item_id + "_" + language.toLowerCase());

                    if(mCategoryPathList != null && mCategoryPathList.size() > 0) {
                        String contentType = "";
                        StringBuilder stringBuilder = new StringBuilder(contentType);
                        for (CategoryPath path : mCategoryPathList) {
                            // Each level is written as "name c<id>_ > ". For example, the levels
                            // Home/1 and Lamps/7 give "Home c1_ > Lamps c7_ > " before the
                            // trimming below.
                            stringBuilder.append(path.categories_name).append(" c")
                                    .append(path.categories_id)
                                    .append("_")
                                    .append(" > ");
                        }
                        // This deletes from the last separator up to, but not including, the final
                        // character.
                        stringBuilder.delete(stringBuilder.lastIndexOf(" > "), stringBuilder.length() - 1);
                        contentType = stringBuilder.toString();
                        eventValues.put("af_content_type", contentType);
                    }

                    eventValues.put("af_price", mProductInfo.sale_price);
                    eventValues.put("af_currency", mProductInfo.currency);
                    if(mSkuContentView != null)
                        eventValues.put("af_quantity", mSkuContentView.getQty());
                    AppsFlyerHelper.INSTANCE.trackEvent(mContext, "af_add_to_cart", eventValues);
                }

                break;


            case 120:
                // category path
                final ArrayList<CategoryPath> categoryPathArrayList = (ArrayList<CategoryPath>) response;
                if (categoryPathArrayList != null && categoryPathArrayList.size() > 0) {
                    // Paths are added to the list, not swapped in, so a second response adds
                    // levels to the list.
                    mCategoryPathList.addAll(categoryPathArrayList);

                    // Without product info no events are sent. The path is still kept for the
                    // add-to-cart event.
                    if(mProductInfo == null) {
                        break;
                    }

                    Map<String, Object> eventValues = new HashMap<String, Object>();
                    String language = FileUtil.loadString("pref_language");
                    if(TextUtils.isEmpty(language)) {
                        language = "en";
                    }
                    eventValues.put("af_content_id", mProductInfo.item_id + "_" + language.toLowerCase());
                    if(mCategoryPathList != null && mCategoryPathList.size() > 0) {
                        String contentType = "";
                        StringBuilder stringBuilder = new StringBuilder(contentType);
                        for (CategoryPath path : mCategoryPathList) {
                            stringBuilder.append(path.categories_name).append(" c")
                                    .append(path.categories_id)
                                    .append("_")
                                    .append(" > ");
                        }
                        stringBuilder.delete(stringBuilder.lastIndexOf(" > "), stringBuilder.length() - 1);
                        contentType = stringBuilder.toString();
                        eventValues.put("af_content_type", contentType);
                    }
                    eventValues.put("af_currency", mProductInfo.currency);
                    eventValues.put("af_price", mProductInfo.sale_price);
                    AppsFlyerHelper.INSTANCE.trackEvent(mContext, "af_content_view", eventValues);

                    // The first path entry is taken as the top category for the log.
                    mTopCategoryId = categoryPathArrayList.get(0).categories_id;
                    JupiterLogUtil.getInstance().sendProductDetailMsgWithPrm(mProductInfo.products_url, mProductInfo.item_id, mPrmCode, mTopCategoryId);

                    mListView.hideSupplierProducts();
                }
                break;
            case 133:
                // specifications
                mIsSpecificationsResponse = true;
                mSpecifications = (Specifications) response;
                if (mSpecifications != null && mSpecifications.specificationsList != null && mSpecifications.specificationsList.size() > 0) {
                    mSpecificationsAdpter = new SpecificationsAdpter(mSpecifications, mContext);
                }

                if (mIsDetailSuccessResponse && mIsReviewResponse && (mIsSpecificationsResponse) && mIsProductPhotoSuccessResponse && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
                    refreshContent();
                    if (!mIsFreeGiftEmpty) {
                        mFreeGiftLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 134:
                // supplier products
                NarrowSearchResult narrowSearchResult = (NarrowSearchResult) response;
                if (narrowSearchResult != null && narrowSearchResult.productItems.size() != 0) {
                    mListView.setSupplierId(mProductInfo.manufacturers_id);
                    mListView.showNewSupplierProducts(narrowSearchResult.productItems);
                } else {
                    mListView.hideSupplierProducts();
                }
                break;
            case 136:
                // product details
                mIsSpecificationsResponse = true;
                mProductDetails = (ProductDetails) response;
                // A null details body returns before the refresh check, so it cannot trigger the
                // full refresh.
                if (mProductDetails == null) {
                    return;
                }
                downloadProductDetailImagesBitmap();
                mHasPaymentInfo = mProductDetails.hasPaymentInfo;
                if (mProductDetails.couponRestrict || mProductDetails.rewardRestrict) {
                    mCouponNotApplicableLl.setVisibility(View.VISIBLE);
                    String couponString = null;
                    // When both restrictions apply, the two labels are joined as
                    // "Coupon…/Reward…".
                    if (mProductDetails.couponRestrict && mProductDetails.rewardRestrict) {
                        couponString = new StringBuilder().append(mContext.getString(R.string.CouponNotApplicable)).append("/").append(mContext.getString(R.string.RewardNotApplicable)).toString();
                    } else if (mProductDetails.couponRestrict) {
                        couponString = mContext.getString(R.string.CouponNotApplicable);
                    } else {
                        couponString = mContext.getString(R.string.RewardNotApplicable);
                    }

                    mLimitTv.setText(couponString);
                } else {
                    mCouponNotApplicableLl.setVisibility(View.GONE);
                }

                handleSpecificationsView();
                initProductDetailBlocks();

                if (mProductDetails.keyfeature != null && mProductDetails.keyfeature.specificationItemList != null && mProductDetails.keyfeature.specificationItemList.size() > 0) {
                    mKeyFeature = mProductDetails.keyfeature;
                    // The key features from the details replace the key-feature object held for
                    // the page, and their items are added to the selling points.
                    mSellingPointAdapter.addData(mKeyFeature.specificationItemList);
                    mLayoutSellingPoints.setVisibility(View.VISIBLE);
                } else {
                    mLayoutSellingPoints.setVisibility(View.GONE);
                }

                if (mSkuContentView != null && mProductDetails.sizeChart != null) {
                    if (mProductDetails.sizeChart.items != null && mProductDetails.sizeChart.items.size() > 0) {
                        mSkuContentView.setSkuSizeChartItems(SkuSizeChartItem.getSkuSizeChartItems(mProductDetails.sizeChart.items));
                        // A click on the current item is replayed so the new size chart shows for
                        // the SKU already selected.
                        mSkuContentView.rePerformItemClick();
                    }
                }

                if (mIsDetailSuccessResponse && mIsReviewResponse && (mIsSpecificationsResponse) && mIsProductPhotoSuccessResponse && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
                    refreshContent();
                }
                break;
            case 137:
                // key features
                mIsKeyFeatureRponse = true;
                mKeyFeature = (SpecificationNew) response;
                // The key-feature flag is left out of this check because it was just set above.
                if (mIsDetailSuccessResponse && mIsReviewResponse && (mIsSpecificationsResponse) && mIsProductPhotoSuccessResponse && mIsProductDetailLoaded) {
                    refreshContent();
                    // The free gift block is shown only after the full refresh, and only if a gift
                    // exists.
                    if (!mIsFreeGiftEmpty) {
                        mFreeGiftLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 150:
                // user product photos
                mIsProductPhotoSuccessResponse = true;
                if (mProductPhotoList == null) {
                    mProductPhotoList = new ArrayList<ProductPhotoItem>();
                }
                if (response != null) {
                    if (response instanceof ReviewAllPhotosData) {
                        // Review photos are added to the top gallery only once. Later responses
                        // are ignored.
                        if(!mIsProductPhotoDataLoaded) {
                            ReviewAllPhotosData reviewAllPhotosData = (ReviewAllPhotosData) response;
                            mProductPhotoList.addAll(reviewAllPhotosData.mUserReviewPhotos);
                            if (mTopImgPagerAdapter != null) {
                                mTopImgPagerAdapter.notifyDataSetChanged();
                            }

                            mIsProductPhotoDataLoaded = true;
                        }
                    }
                }
                if (mIsDetailSuccessResponse || mIsDetailForAppSuccessResponse) {
                    mTopImgPageNum.setVisibility(View.VISIBLE);
                    // The counter starts at page 1 of the combined list, for example "1/5". The
                    // size span enlarges only the first character.
                    String imageCount = String.format(mContext.getResources().getString(R.string.current_page_num), 1, mProductPhotoList.size());
                    SpannableStringBuilder ssb = new SpannableStringBuilder(imageCount);
                    ssb.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.text_size_48px)), 0, 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTopImgPageNum.setText(ssb);
                }

                if (mIsDetailSuccessResponse && mIsReviewResponse && (mIsSpecificationsResponse) && mIsProductPhotoSuccessResponse && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
                    refreshContent();
                }
                break;
            case 152:
                // user review
                ArrayList<UserReview> addReviewList = (ArrayList<UserReview>) response;
                if (addReviewList != null) {
                    if (addReviewList.size() > 0) {
                        mUserReview = addReviewList.get(0);
                    }
                }
                break;
            case 187:
                // sku detail
                mSkuItem = (OverseaSkuItem) response;
                if (mSkuItem != null) {
                    updateItemReachable(mProductInfo, mSkuItem);
                    mSkuContentView.updateProcessingTime(mSkuItem, mReachable);
                    mSkuContentView.setSkuMaxQty(mSkuItem.stockQuantityMax);
                    mSkuContentView.setSkuMinQty(mSkuItem.stockQuantityMin);
                    mSkuContentView.updateSkuText();
                    mSkuContentView.updateProcessingAndShippingTime(mSkuItem);
                }
                break;
            case 188:
                // purchase check: 0 check promotion, 1 already bought, 2 add to cart
                refreshContent();
                mBuyCheckStatus = 0;
                // Unboxing throws if the response is not an Integer. Status resets to 0 before the
                // result is acted on.
                int checkResult = (Integer) response;
                if (checkResult == 0) {
                    checkPromotion();
                } else if (checkResult == 1) {
                    Toast.makeText(mContext, "You already bought it.", Toast.LENGTH_LONG).show();
                    mSelectAttrsLayout.setClickable(true);
                    mAddCart.setClickable(true);
                } else if (checkResult == 2) {
                    ShoppingCartUtil.reSetUnPreorderId(0);
                    // Result 2 adds straight to the cart with the current SKU, quantity and
                    // preorder id. The preorder id is reset first.
                    ShopingCartAddRequest request = new ShopingCartAddRequest(this);
                    request.addRecommentID(mRecommendId);
                    request.get(mProductInfo.item_id, mSkuContentView.getUpdateSkuValue(),
                            mSkuContentView.getQty(), ShoppingCartUtil.getPreorderId());
                    request.trackAddToCart(null, mProductInfo);
                }
                break;
            case 189:
                // rare sku delivery
                if (response != null) {
                    hidePopUpSkuView();
                    // The confirm time is stamped before the cart state refresh and the promotion
                    // check that follow.
                    lastSkuConfirmTime = System.currentTimeMillis();
                    refreshCartState();
                    checkPromotion();
                }
                break;
            case 208:
                // online sku price
                if (response != null) {
                    mSkuValidationInfo = (SkuValidationInfo) response;
                    // The SKU validation prices override the prices shown for the chosen SKU.
                    updateCustomSkuPrice(mSkuValidationInfo.price,
                            mSkuValidationInfo.promotional_price, mSkuValidationInfo.group_buying_price);
                }
                break;
            case 217:
                // bubble messages
                SparseArray bubbleMessages = (SparseArray) response;
                if (bubbleMessages != null && bubbleMessages.size() > 0) {
                    if (mBubbleView != null) {
                        mBubbleView.setData(bubbleMessages, new ProductDetailBubbleView.OnLoadMsgListener() {
                            @Override
                            public void onLoadMsg() {
                                ProductDetailWaterfallFragmentV2 fragment = ProductDetailWaterfallFragmentV2.this;
                                // When visible, the next batch of bubble messages is fetched.
                                // Otherwise the bubble view replays the batch it already has.
                                if (fragment.mIsVisible) {
                                    ProductDetailWaterfallFragmentV2.invokeLoadProductBubbleMsg(fragment);
                                } else if (fragment.mBubbleView != null) {
                                    fragment.mBubbleView.loadAgain();
                                }
                            }
                        });
                        mBubbleView.start();
                    }
                }
                break;
            case 229:
                // bought together
                isLoadingBuyTogether = false;
                ArrayList<ProductBuyTogetherItem> buyTogetherItems =  (ArrayList<ProductBuyTogetherItem>) response;
                // Bought-together items are used only when the combined-sale feature flag is on.
                // The list is replaced, not added to.
                if (buyTogetherItems != null && mProductInfo != null
                        && buyTogetherItems.size() > 0
                        && mFeatureABCombineSale) {
                    if (mProductInfo.buyTogetherItems == null) {
                        mProductInfo.buyTogetherItems = new ArrayList<ProductBuyTogetherItem>();
                    } else {
                        mProductInfo.buyTogetherItems.clear();
                    }
                    mProductInfo.buyTogetherItems.addAll(buyTogetherItems);
                    initBoughtTogether();
                }
                break;
            case 235:
                // similar products
                if (response != null) {
                    ArrayList similarProducts = (ArrayList) response;
                    // The similar products row appears only with more than three items. An
                    // existing adapter is reused with the new data.
                    if (similarProducts.size() > 3 && mProductInfo != null) {
                        mSimilarProductsArea.setVisibility(View.VISIBLE);
                        if (mSimilarProductsAdapter == null) {
                            mSimilarProductsAdapter = new SimilarProductsAdapter(getActivity(), mProductInfo, similarProducts);
                            mRvSimilarProducts.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                            mRvSimilarProducts.setAdapter(mSimilarProductsAdapter);
                        } else {
                            mSimilarProductsAdapter.setData(similarProducts);
                        }
                    } else {
                        mSimilarProductsArea.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }
}
