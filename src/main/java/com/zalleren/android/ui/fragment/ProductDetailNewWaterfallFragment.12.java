package com.zalleren.android.ui.fragment;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.facebook.appevents.AppEventsConstants;
import com.google.firebase.analytics.FirebaseAnalytics;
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
import com.zalleren.android.model.JoinSuperSaleInfo;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.OverseaSkuItem;
import com.zalleren.android.model.ProductBuyTogetherItem;
import com.zalleren.android.model.ProductDetails;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.PromotionInfor;
import com.zalleren.android.model.QAItem;
import com.zalleren.android.model.QAResults;
import com.zalleren.android.model.ReviewAllPhotosData;
import com.zalleren.android.model.ShoppingCartAddBean;
import com.zalleren.android.model.SkuSizeChartItem;
import com.zalleren.android.model.SkuValidationInfo;
import com.zalleren.android.model.SpecificationNew;
import com.zalleren.android.model.Specifications;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.shoppingcart.ShopingCartAddRequest;
import com.zalleren.android.ui.adapter.GroupItemAdapter;
import com.zalleren.android.ui.adapter.ProductDetailNewTopImgPagerAdapter;
import com.zalleren.android.ui.adapter.ProductNewDetailSellingPointAdapter;
import com.zalleren.android.ui.adapter.SpecificationsAdpter;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.GroupBuyDetailCountingView;
import com.zalleren.android.ui.view.PromotionNewRelaytiveLayout;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.view.VerticalBannerView;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.ui.widget.ProductDetailBubbleView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.NoDoubleClickListener;
import com.zalleren.android.util.ShoppingCartUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Detail screen that fills its sections from many async request results, all routed through
 * onSuccess; several flags track which responses have arrived so the loading state clears only
 * once the core set is in.
 */
public class ProductDetailNewWaterfallFragment extends BaseFragment implements CustomScrollView.OnScrollViewListener {

    public boolean isLoadingBuyTogether;
    public ImageView mAddCart;
    public ImageView mBrandImage;
    public BrandProductItemAdapter mBrandItemAdapter;
    public LinearLayout mBrandLayout;
    public TextView mBrandName;
    public ProductDetailBubbleView mBubbleView;
    public LinearLayout mCouponNotApplicableLl;
    public boolean mFeatureABCombineSale;
    public LinearLayout mFreeGiftLayout;
    public View mGroupBuyBuyingListLayout;
    public GroupBuyGroupInfo mGroupBuyGroupInfo;
    public TextView mGroupDetailGuide;
    public ViewStub mGroupListStubFeatureB;
    public GlideImageLoader mImageLoader;
    public LayoutInflater mInflater;
    public boolean mIsVisible;
    public SpecificationNew mKeyFeature;
    public LinearLayout mLayoutBabyReviews;
    public LinearLayout mLayoutBrandProductItemList;
    public LinearLayout mLayoutSellingPoints;
    public LinearLayout mLayoutViewMoreRatings;
    public LinearLayout mLayoutWriteFirstReview;
    public TextView mLimitTv;
    public ProductDetailNewListFragment mListView;
    public ProductDetails mProductDetails;
    public ProductInfo mProductInfo;
    public ArrayList<ProductPhotoItem> mProductPhotoList;
    public PromotionNewRelaytiveLayout mPromotionRelaytiveLayout;
    public ArrayList<QAItem> mQAItems;
    public TypedArray mRandomResArray;
    public ArrayList<BabyReview> mReviewDataList;
    public LinearLayout mReviewLayout;
    public View mReviewsBottomDivider;
    public LinearLayout mSelectAttrsLayout;
    public ProductNewDetailSellingPointAdapter mSellingPointAdapter;
    public SkuContentNewProductView mSkuContentView;
    public OverseaSkuItem mSkuItem;
    public SkuValidationInfo mSkuValidationInfo;
    public TextView mSoldAmount;
    public ImageView mSpecialIconLayout;
    public Specifications mSpecifications;
    public SpecificationsAdpter mSpecificationsAdpter;
    public LinearLayout mThirdPartyShopLayout;
    public TextView mThirdPartyShopName;
    public String mTopCategoryId;
    public TextView mTopImgPageNum;
    public ProductDetailNewTopImgPagerAdapter mTopImgPagerAdapter;
    public UserReview mUserReview;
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

    /**
     * View holder for one row of the inline group-buy list, filled once per group when the list
     * has at most two groups.
     */
    public static final class GroupHolder {

        public CircleImageView avatarImage;
        public TextView needCountText;
        public GroupBuyDetailCountingView countdownView;
        public TextView joinButton;
        public RelativeLayout container;

    }

    // Dispatches request results by the ordinal of their request type.
    @Override
    public void onSuccess(RequestType requestType, Object obj) {
        // Cases match the ordinal of RequestType, so reordering that enum's constants would route
        // results to the wrong branch.
        switch (requestType.ordinal()) {
            case 40:
                // Set before the nudity check, so a blocked product still counts as answered for
                // the combined loading-state checks.
                mIsDetailSuccessResponse = true;
                // Favorite state is captured from the previous ProductInfo because the fresh
                // object may not carry it; it is restored only when a favorite count had been
                // recorded.
                boolean isFavorited = false;
                int favoriteTimes = 0;
                if(mProductInfo != null) {
                    isFavorited = mProductInfo.is_favorited;
                    favoriteTimes = mProductInfo.favorite_times;
                }
                mProductInfo = (ProductInfo) obj;
                // A blocked product stops here: nothing below is loaded and no tracking is sent,
                // only the block view is shown.
                if(AppUtil.isNudityProduct(mProductInfo)){
                    refreshLoadState();
                    showBlockView();
                    return;
                }
                // A count of 0 is treated as "never loaded", so a previously known is_favorited of
                // true with zero favorites is not carried over.
                if(favoriteTimes > 0) {
                    mProductInfo.is_favorited = isFavorited;
                    mProductInfo.favorite_times = favoriteTimes;
                }
                hideBlockView();

                refreshLoadState();

                // The product info must be applied before the dependent loads start, since they
                // read mProductInfo.
                handleProductInfo();

                loadProductDetails();
                loadUserProductPhotos();
                loadBabyReviews();
                loadQas();
                loadCategoryPathAndRelated();

                loadProductBubbleMsg();
                loadBoughtTogetherItems();
                loadFlashDealLabel();
                ((ProductDetailWaterfallActivityV2)getActivity()).onProductInfoGetSuccess();
                TrackDataManager instance2 = TrackDataManager.getInstance();
                // The tracked price is the group-buy price when group buying is on, else the sale
                // price; group_buying_price must be non-null in that case.
                Map<String, String> productTrackData = TrackDataManager.getInstance().generateProductTrackData("ProductDetail", mProductInfo.item_id, mProductInfo.item_name, mProductInfo.mCategoryName,
                        mProductInfo.brand_name, null, -1, mProductInfo.is_group_buying ? mProductInfo.group_buying_price.doubleValue() : mProductInfo.sale_price,
                        -1, new StringBuilder().append("ProductDetail_").append(mProductInfo.item_id).toString(), TrackDataManager.ACTION.ACTION_DETAIL);
                TrackDataManager instance = TrackDataManager.getInstance();
                // The same price goes into the log data as a string, e.g. 12.5 becomes "12.5".
                instance2.insertTrackData(80, "track_type_enhancement", "ProductDetail",
                        productTrackData, instance.generateProductLogData(mProductInfo.item_id,
                                mProductInfo.item_name, mProductInfo.mCategoryName, mProductInfo.brand_name, null, -1,
                                new StringBuilder().append(mProductInfo.is_group_buying ? mProductInfo.group_buying_price.doubleValue() : mProductInfo.sale_price).append("").toString(),
                                TrackDataManager.ACTION.ACTION_DETAIL));
                break;
            case 48:
                // A null result or an empty item list both hide the brand list.
                NarrowSearchResult result = (NarrowSearchResult) obj;
                ArrayList<ProductInfo> productItems = null;
                if (result!= null) {
                    productItems = result.productItems;
                }
                if(productItems != null && productItems.size() > 0) {
                    mLayoutBrandProductItemList.setVisibility(View.VISIBLE);
                    mBrandItemAdapter.addData(productItems);
                } else {
                    mLayoutBrandProductItemList.setVisibility(View.GONE);
                }
                break;
            case 120:
                ArrayList<CategoryPath> categoryPathList = (ArrayList<CategoryPath>) obj;
                if (categoryPathList != null && categoryPathList.size() > 0) {
                    // Paths are appended, so a repeated response adds a second copy of the path to
                    // mCategoryPathList.
                    mCategoryPathList.addAll(categoryPathList);
                    // Without product info the path is kept but no tracking or brand/shop setup
                    // runs.
                    if (mProductInfo == null) {
                        break;
                    }
                    HashMap<String, Object> afValues = new HashMap<>();
                    String preferedLanguage =  FileUtil.loadString("pref_language");
                    // An unset language falls back to "en"; the content id becomes e.g. "123_en".
                    if(TextUtils.isEmpty(preferedLanguage)){
                        preferedLanguage = "en";
                    }
                    afValues.put(AFInAppEventParameterName.CONTENT_ID, mProductInfo.item_id + "_" + preferedLanguage.toLowerCase());
                    // Builds e.g. "Home c1_ > Decor c7_ > " and then trims it; the delete end is
                    // length - 1, so the trailing space after the last divider is kept and only "
                    // >" is removed, giving "Home c1_ > Decor c7_ ".
                    if(mCategoryPathList != null && mCategoryPathList.size() > 0) {
                        StringBuilder categorySB = new StringBuilder("");
                        String categoryColon = " c";
                        String categoryDivider = " > ";
                        Iterator<CategoryPath> iterator1 = mCategoryPathList.iterator();
                        while (iterator1.hasNext()) {
                            CategoryPath next = iterator1.next();
                            categorySB.append(next.categories_name).append(categoryColon).append(next.categories_id);
                            categorySB.append("_").append(categoryDivider);
                        }
                        categorySB.delete(categorySB.lastIndexOf(categoryDivider), categorySB.length() - 1);
                        afValues.put(AFInAppEventParameterName.CONTENT_TYPE, categorySB.toString());
                    }
                    afValues.put(AFInAppEventParameterName.CURRENCY, mProductInfo.currency);
                    afValues.put(AFInAppEventParameterName.PRICE, mProductInfo.sale_price);
                    AppsFlyerHelper.INSTANCE.trackEvent(mContext, AFInAppEventType.CONTENT_VIEW, afValues);

                    // The first path entry is taken as the top category.
                    mTopCategoryId = categoryPathList.get(0).categories_id;
                    JupiterLogUtil.getInstance().sendProductDetailMsgWithPrm(mProductInfo.products_url,
                            mProductInfo.item_id, mPrmCode, mTopCategoryId);

                    // A brand takes precedence; the third-party shop line is only shown for
                    // non-brand products.
                    if(mProductInfo.brand_id > 0) {
                        mBrandName.setText(mProductInfo.brand_name);
                        if(!TextUtils.isEmpty(mProductInfo.brand_logo_url)) {
                            mImageLoader.setPlaceHolderResId(-1);
                            mImageLoader.loadImage(mProductInfo.brand_logo_url, mBrandImage);
                        }
                        mBrandLayout.setVisibility(View.VISIBLE);
                        loadBrandProduct();
                    } else if(mProductInfo.is_third_product) {
                        if(mProductInfo.manufacturers_id > 0 && !TextUtils.isEmpty(mProductInfo.shop_name) &&
                                !TextUtils.isEmpty(mTopCategoryId) && !"null".equals(mTopCategoryId)) {
                            mThirdPartyShopName.setText(mProductInfo.shop_name);
                            mThirdPartyShopLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    // Supplier products need both a usable top category and a positive
                    // manufacturer id; otherwise the section is hidden.
                    if(!TextUtils.isEmpty(mTopCategoryId) && !"null".equals(mTopCategoryId) && mProductInfo.manufacturers_id > 0 ) {
                        loadSupplierProducts(mTopCategoryId, mProductInfo.manufacturers_id);
                    } else {
                        mListView.hideSupplierProducts();
                    }
                }
                break;
            case 134:
                NarrowSearchResult narrowSearchResult = (NarrowSearchResult) obj;
                // productItems is dereferenced without a null check, so a non-null result is
                // expected to carry a list.
                if(narrowSearchResult == null || narrowSearchResult.productItems.size() == 0){
                    mListView.hideSupplierProducts();
                } else {
                    // Supplier id and top category are pushed before showing items so the list
                    // view can build its follow-up links.
                    mListView.setSupplierId(mProductInfo.manufacturers_id);
                    mListView.setTopCategoryId(mTopCategoryId);
                    mListView.showNewSupplierProducts(narrowSearchResult.productItems);
                }
                break;
            case 42:
                mGroupBuyGroupInfo = (GroupBuyGroupInfo) obj;
                if(mGroupBuyGroupInfo != null){
                    if(mGroupBuyGroupInfo.totalCount > 0){
                        // The sold count is shown only when positive; a zero total leaves the view
                        // as it was.
                        mSoldAmount.setText(String.format(mContext.getResources().getString(R.string.group_buy_sold_amount), mGroupBuyGroupInfo.totalCount));
                        mSoldAmount.setVisibility(View.VISIBLE);
                    }
                    // The buying list is skipped for pay-zero products and for an empty group
                    // list.
                    if((mProductInfo == null || !mProductInfo.is_pay_zero)
                            && (mGroupBuyGroupInfo.groupList != null && mGroupBuyGroupInfo.groupList.size() > 0)){

                            // Once inflated, the list is only made visible again and not rebuilt,
                            // so later responses do not refresh its rows; the return also skips
                            // the rest of onSuccess.
                            if(mGroupBuyBuyingListLayout != null) {
                                mGroupBuyBuyingListLayout.setVisibility(View.VISIBLE);
                                return;
                            }
                            // A ViewStub can inflate only once, which is why the inflated layout
                            // is cached in mGroupBuyBuyingListLayout.
                            mGroupBuyBuyingListLayout = mGroupListStubFeatureB.inflate();
                            mGroupBuyBuyingListLayout.findViewById(R.id.top_divide).setVisibility(View.VISIBLE);
                            mGroupBuyBuyingListLayout.setVisibility(View.VISIBLE);

                            mGroupDetailGuide = (TextView) mGroupBuyBuyingListLayout.findViewById(R.id.group_buy_buying_list_guide);
                            mGroupDetailGuide.setOnClickListener(mOnclickListener);

                            // Up to two groups are drawn inline as static rows; more groups use
                            // the scrolling vertical banner.
                            if (mGroupBuyGroupInfo.groupList.size() <= 2) {
                                LinearLayout mGroupListLayout = (LinearLayout) mGroupBuyBuyingListLayout.findViewById(R.id.group_buy_buying_list);
                                mGroupListLayout.setVisibility(View.VISIBLE);
                                mGroupListLayout.removeAllViews();

                                // The shared group array is replaced, not appended, so it mirrors
                                // the latest response.
                                mGroupsArray.clear();
                                mGroupsArray.addAll(mGroupBuyGroupInfo.groupList);

                                for (int i = 0; i < mGroupsArray.size(); i++) {
                                    View groupBuyItemView = mInflater.inflate(R.layout.group_buy_single_item, mGroupListLayout, false);
                                    GroupHolder holder = new GroupHolder();
                                    holder.avatarImage = (CircleImageView) groupBuyItemView.findViewById(R.id.group_buy_buying_list_item_circle_image);
                                    holder.needCountText = (TextView) groupBuyItemView.findViewById(R.id.group_buy_buying_list_item_need_count);
                                    holder.countdownView = (GroupBuyDetailCountingView) groupBuyItemView.findViewById(R.id.group_buy_buying_list_item_endsin_time);
                                    holder.joinButton = (TextView) groupBuyItemView.findViewById(R.id.join_group_btn);
                                    holder.container = (RelativeLayout) groupBuyItemView.findViewById(R.id.group_buy_buying_list_item_detail_layout);
                                    GroupBuyGroupInfo.GroupBuyGroup group = mGroupsArray.get(i);
                                    // Groups without member info are skipped entirely, so they get
                                    // no row and no click target.
                                    if (group != null && group.customInfosList != null && group.customInfosList.size() > 0) {
                                        ArrayList<GroupBuyGroupInfo.GroupBuyGroupCustomInfo> groupBuyGroupCustomInfoList = group.customInfosList;
                                        // The group index is stored as the tag so the shared click
                                        // listener can tell which group was tapped.
                                        holder.container.setTag(group.index);
                                        holder.container.setOnClickListener(mOnclickListener);

                                        // Show the photo of the group's sponsor
                                        for (int j = 0; j < groupBuyGroupCustomInfoList.size(); j++) {
                                            GroupBuyGroupInfo.GroupBuyGroupCustomInfo customInfo = groupBuyGroupCustomInfoList.get(j);
                                            if (customInfo.sponsor) {
                                                if (TextUtils.isEmpty(customInfo.customerPhoto) || "null".equals(customInfo.customerPhoto)) {
                                                    holder.avatarImage.setImageResource(mRandomResArray.getResourceId(0, R.drawable.group_buy_default_header_bg3));
                                                } else {
                                                    mImageLoader.setPlaceHolderResId(R.drawable.siderbar_head_ic);
                                                    // Relative photo paths are prefixed with the image
                                                    // host; absolute http(s) URLs are used as is.
                                                    if (customInfo.customerPhoto.startsWith("http")) {
                                                        mImageLoader.loadImage(customInfo.customerPhoto, holder.avatarImage);
                                                    } else {
                                                        String urlHeaderImg = MatchInterfaceFactory.getMatchInterface().getImageHost() + customInfo.customerPhoto;
                                                        mImageLoader.loadImage(urlHeaderImg, holder.avatarImage);
                                                    }
                                                }
                                                break;
                                            }
                                        }

                                        String stringWithNumber4 = "";
                                        int index = -1;
                                        // Both branches build the same text; the count is located
                                        // in the formatted string to color it.
                                        if (group.needCount > 1) {
                                            stringWithNumber4 = String.format(mContext.getString(R.string.pay_zero_friend_needed), group.needCount);
                                            index = stringWithNumber4.indexOf(group.needCount + "");
                                        } else {
                                            stringWithNumber4 = String.format(mContext.getString(R.string.pay_zero_friend_needed), group.needCount);
                                            index = stringWithNumber4.indexOf(group.needCount + "");
                                        }

                                        // Digit count of needCount, used as the red span length: 5
                                        // gives 1, 42 gives 2, 150 gives 3. Values of 1000 or more
                                        // still give 3.
                                        int count = -1;
                                        if (group.needCount >= 100) {
                                            count = 3;
                                        } else if (group.needCount >= 10 && group.needCount < 100) {
                                            count = 2;
                                        } else {
                                            count = 1;
                                        }
                                        SpannableStringBuilder builder4 = new SpannableStringBuilder(stringWithNumber4);
                                        // An index of 0 (count at the start) or -1 (count not
                                        // found) colors the first digits red from position 0.
                                        if (index <= 0) {
                                            ForegroundColorSpan redSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.littlered));
                                            builder4.setSpan(redSpan, 0, count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                            ForegroundColorSpan blackSpan2 = new ForegroundColorSpan(Color.BLACK);
                                            builder4.setSpan(blackSpan2, count, stringWithNumber4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        } else {
                                            ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.BLACK);
                                            builder4.setSpan(blackSpan, 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                            ForegroundColorSpan redSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.littlered));
                                            // Colors exactly the digits of the count, e.g. index 4
                                            // and count 2 spans 4 to 6.
                                            builder4.setSpan(redSpan, index, index + count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                            ForegroundColorSpan blackSpan2 = new ForegroundColorSpan(Color.BLACK);
                                            builder4.setSpan(blackSpan2, index + count, stringWithNumber4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                        holder.needCountText.setText(builder4);

                                        if (!TextUtils.isEmpty(group.endTime)) {
                                            // endTime is read as epoch milliseconds; a past end
                                            // time gives a negative remaining value.
                                            long leftMil = Long.valueOf(group.endTime) - System.currentTimeMillis();
                                            holder.countdownView.setCountingMillSeconds(leftMil);
                                        }

                                        View bottomDividerView = groupBuyItemView.findViewById(com.ador.android.R.id.bottom_divide);
                                        // The last row hides its bottom divider; INVISIBLE keeps
                                        // its space so row heights stay equal.
                                        if (i == mGroupsArray.size() - 1) {
                                            bottomDividerView.setVisibility(View.INVISIBLE);
                                        } else {
                                            bottomDividerView.setVisibility(View.VISIBLE);
                                        }

                                        mGroupListLayout.addView(groupBuyItemView);
                                    }
                                }
                            } else {
                                VerticalBannerView mVerticalBannerView = (VerticalBannerView) mGroupBuyBuyingListLayout.findViewById(R.id.group_buy_buying_vertical);
                                mVerticalBannerView.setVisibility(View.VISIBLE);
                                // The banner is fed verticalList, not groupList.
                                GroupItemAdapter groupItemAdapter = new GroupItemAdapter(mGroupBuyGroupInfo.verticalList, mContext);
                                groupItemAdapter.setOnItemClickListener(mOnclickListener);
                                groupItemAdapter.setJoinClickListener(mOnclickListener);
                                mVerticalBannerView.setAdapter(groupItemAdapter);
                                mVerticalBannerView.start();
                            }
                    }
                }
                break;
            case 43:
                GroupBuyGroupInfo resultGroup= (GroupBuyGroupInfo) obj;
                if(resultGroup != null && resultGroup.groupList != null && resultGroup.groupList.size() > 0){
                    GroupBuyGroupInfo.GroupBuyGroup group = resultGroup.groupList.get(0);
                    // The product's group-buy end time is checked first, then whether this group
                    // is full, then the group's own end time; any failure shows a dialog and skips
                    // adding to cart.
                    long leftMil = Long.valueOf(mProductInfo.groupbuy_end_time) - System.currentTimeMillis();
                    if(leftMil <= 0){
                        showGroupBuyFailedReasonDialog(R.string.group_buy_group_buying_expired, R.string.group_buy_you_can_start_new_group);
                        return;
                    }
                    // A needCount of 0 means the group has no open slots.
                    if(group.needCount == 0){
                        showGroupBuyFailedReasonDialog(R.string.group_buy_group_buying_full, R.string.group_buy_you_can_join_other);
                        return;
                    }
                    leftMil = Long.valueOf(group.endTime) - System.currentTimeMillis();
                    if(leftMil <= 0){
                        showGroupBuyFailedReasonDialog(R.string.group_buy_group_buying_expired, R.string.group_buy_you_can_start_new_group);
                        return;
                    }
                    // Joining proceeds through the normal add-to-cart flow only after all three
                    // checks pass.
                    addToCartBtnClick();
                }
                break;
            case 57:
                ProductInfo productInfo = (ProductInfo) obj;
                if(productInfo != null) {
                    // This refresh merges price, stock and shipping fields into the existing
                    // ProductInfo instead of replacing it, so fields loaded elsewhere survive.
                    mProductInfo.reachable_china = productInfo.reachable_china;
                    mProductInfo.reachable_local = productInfo.reachable_local;
                    mProductInfo.block_notes = productInfo.block_notes;
                    // An empty shipping title keeps the previous one.
                    if(!TextUtils.isEmpty(productInfo.shipping_method_title)) {
                        mProductInfo.shipping_method_title = productInfo.shipping_method_title;

                        if(mSkuContentView != null) {
                            mSkuContentView.updateShippingMethod(mProductInfo.shipping_method_title);
                        }
                    }
                    refreshLoadState();
                    mProductInfo.is_duty_tax_covered = productInfo.is_duty_tax_covered;
                    mProductInfo.is_cash_on_delivery = productInfo.is_cash_on_delivery;
                    handleBlockNoteData();

                    loadBoughtTogetherItems();

                    // Reachability is computed before the prices below are copied, so it sees the
                    // new reachable flags but the old prices.
                    updateItemReachable(mProductInfo, mSkuItem);
                    mProductInfo.sale_price = productInfo.sale_price;
                    mProductInfo.discount = productInfo.discount;
                    mProductInfo.is_discount = productInfo.is_discount;
                    mProductInfo.is_group_buying = productInfo.is_group_buying;
                    mProductInfo.group_buying_price = productInfo.group_buying_price;
                    mProductInfo.original_price = productInfo.original_price;
                    mProductInfo.currency = productInfo.currency;
                    mProductInfo.edm_price = productInfo.edm_price;
                    mProductInfo.promotionInfor = productInfo.promotionInfor;
                    mProductInfo.skus = productInfo.skus;
                    mProductInfo.shipping_time_max = productInfo.shipping_time_max;
                    mProductInfo.shipping_time_min = productInfo.shipping_time_min;
                    mProductInfo.shipping_time_type = productInfo.shipping_time_type;
                    mProductInfo.cod_effect_velue = productInfo.cod_effect_velue;
                    mProductInfo.distribute_unavailble_skus = productInfo.distribute_unavailble_skus;
                    mProductInfo.stock_availble_skus = productInfo.stock_availble_skus;
                    setPrice();
                    // With no promotions, a list is synthesized from the reward value, including
                    // the COD effect only when COD is on and the value is neither empty nor
                    // "null".
                    if(mProductInfo.promotionInfor == null || mProductInfo.promotionInfor.promotionArrayList == null || mProductInfo.promotionInfor.promotionArrayList.isEmpty()) {
                        PromotionInfor promotionInfor = null;
                        if(mProductInfo.is_cash_on_delivery && !TextUtils.isEmpty(mProductInfo.cod_effect_velue) && !"null".equalsIgnoreCase(mProductInfo.cod_effect_velue)) {
                            promotionInfor = new PromotionInfor(null, mProductInfo.reward_effect_value, mProductInfo.currency, mProductInfo.cod_effect_velue);
                        } else {
                            promotionInfor = new PromotionInfor(null, mProductInfo.reward_effect_value);
                        }
                        mProductInfo.promotionInfor = promotionInfor;
                        mPromotionRelaytiveLayout.setData(mProductInfo);
                        mPromotionRelaytiveLayout.showFirstThree();
                    } else {
                        // A reward entry is appended only when none is present, so repeated
                        // refreshes do not duplicate it.
                        boolean findReward = false;
                        for (int i = 0; i < mProductInfo.promotionInfor.promotionArrayList.size(); i++) {
                            PromotionInfor.Promotion promotion = mProductInfo.promotionInfor.promotionArrayList.get(i);
                            if("reward_effect_value".equals(promotion.promotionType)){
                                findReward = true;
                                break;
                            }
                        }
                        if(!findReward){
                            PromotionInfor promotionInfor = new PromotionInfor(null, mProductInfo.reward_effect_value);
                            mProductInfo.promotionInfor.promotionArrayList.addAll(promotionInfor.promotionArrayList);
                        }
                        mPromotionRelaytiveLayout.setData(mProductInfo);
                        mPromotionRelaytiveLayout.showFirstThree();
                    }
                    mPromotionRelaytiveLayout.reSetDetailShown(false);
                    initGroupBuyInfoView(mProductInfo.is_group_buying);
                    // Type 2 has its bottom add-to-cart bar rebuilt to match the group-buy state.
                    if(mAddToCartBtnType == 2) {
                        initBottomAddCartLayout(mProductInfo.is_group_buying);
                    }
                }
                // SKU views refresh even when the response was null.
                initSkuViewData();
                if(mSkuItem != null) {
                    mSkuContentView.updateProcessingTime(mSkuItem, mReachable);
                    mSkuContentView.setSkuMaxQty(mSkuItem.stockQuantityMax);
                    mSkuContentView.setSkuMinQty(mSkuItem.stockQuantityMin);
                    mSkuContentView.updateSkuText();
                    mSkuContentView.updateProcessingAndShippingTime(mSkuItem);
                }
                ((ProductDetailWaterfallActivityV2)getActivity()).onProductInfoGetSuccess();
                break;
            case 78:
                IsMyFavorite isMyFavorite = (IsMyFavorite) obj;
                if (isMyFavorite != null) {
                    // The favorite count is taken from this response only until favorites have
                    // been loaded once; the flag itself always updates.
                    if (!hasFavLoaded) {
                        mProductInfo.favorite_times = isMyFavorite.favorite_times;
                    }
                    mProductInfo.is_favorited = isMyFavorite.is_favorited;
                }
                setFavoriteStatus(false);
                break;
            case 79:
                Intent removeFavoriteIntent = new Intent();
                // Broadcast so a favorites list can drop this product after it is unfavorited.
                removeFavoriteIntent.putExtra(MyFavoritesFragment.REMOVE_FAVOURITE_PID, mProductID);
                removeFavoriteIntent.setAction(MyFavoritesFragment.REMOVE_FAVOURITE);
                removeFavoriteIntent.addCategory(Intent.CATEGORY_DEFAULT);
                mContext.sendBroadcast(removeFavoriteIntent);
                break;
            case 44:
                mIsReviewResponse = true;

                BabyReviewRsp babyReviewRsp = (BabyReviewRsp) obj;

                if(babyReviewRsp == null){
                    // A null response yields an empty list, which shows the write-first-review
                    // prompt.
                    mReviewDataList = new ArrayList<>();
                } else {
                    mReviewDataList = babyReviewRsp.mBabyReviewList;
                }
                mReviewLayout.setVisibility(View.VISIBLE);
                if(mReviewDataList != null && mReviewDataList.size() > 0){
                    for(int i=0; i<mReviewDataList.size();i++){
                        // The insider-pick badge is shown for the first review whose customer
                        // group contains 1, unless a special icon is already set.
                        if(mReviewDataList.get(i).customerGroup.containsValue(1) && !hasSpecialIcon){
                            mSpecialIconLayout.setVisibility(View.VISIBLE);
                            mSpecialIconLayout.setImageResource(R.drawable.product_detail_insider_pick);
                            break;
                        }
                    }
                    // Only the first review is shown inline; the rest are behind view-more.
                    initReviews(mReviewDataList.get(0));
                    mLayoutViewMoreRatings.setVisibility(View.VISIBLE);
                    mLayoutBabyReviews.setVisibility(View.VISIBLE);
                    mLayoutWriteFirstReview.setVisibility(View.GONE);
                    mReviewsBottomDivider.setVisibility(View.GONE);

                } else {
                    mLayoutViewMoreRatings.setVisibility(View.GONE);
                    mLayoutBabyReviews.setVisibility(View.GONE);
                    mLayoutWriteFirstReview.setVisibility(View.VISIBLE);
                    mReviewsBottomDivider.setVisibility(View.VISIBLE);
                }

                // The loading state clears only when all six core responses have arrived, whatever
                // their order.
                if (mIsDetailSuccessResponse && mIsReviewResponse && mIsSpecificationsResponse && mIsProductPhotoSuccessResponse && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
                    refreshLoadState();
                }

                break;
            case 133:

                // Several cases set this same flag, so whichever arrives first satisfies the
                // specifications part of the combined check.
                mIsSpecificationsResponse = true;
                mSpecifications = (Specifications) obj;
                if(mSpecifications != null && mSpecifications.specificationsList != null && mSpecifications.specificationsList.size()>0){
                    mSpecificationsAdpter = new SpecificationsAdpter(mSpecifications, mContext);
                }

                if (mIsDetailSuccessResponse && mIsReviewResponse && mIsSpecificationsResponse && mIsProductPhotoSuccessResponse && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
                    refreshLoadState();
                    // The free-gift layout is revealed only together with the final load-state
                    // refresh, and only when it has content.
                    if (!mIsFreeGiftEmpty) {
                        mFreeGiftLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 136:
                mIsSpecificationsResponse = true;
                mProductDetails = (ProductDetails) obj;
                // A null details response returns early, after marking specifications as answered
                // but without refreshing the load state.
                if (mProductDetails == null) {
                    return;
                }
                downloadProductDetailImagesBitmap();
                mHasPaymentInfo = mProductDetails.hasPaymentInfo;
                // The restriction banner is hidden when neither coupons nor rewards are
                // restricted; with both, the two texts are joined by "/".
                if (!mProductDetails.couponRestrict && !mProductDetails.rewardRestrict) {
                    mCouponNotApplicableLl.setVisibility(View.GONE);
                } else {
                    mCouponNotApplicableLl.setVisibility(View.VISIBLE);
                    String limitText;
                    if (mProductDetails.couponRestrict && mProductDetails.rewardRestrict) {
                        StringBuilder limitBuilder = new StringBuilder();
                        limitBuilder.append(mContext.getString(R.string.CouponNotApplicable));
                        limitBuilder.append("/");
                        limitText = limitBuilder.append(mContext.getString(R.string.RewardNotApplicable)).toString();
                    } else {
                        limitText = mProductDetails.couponRestrict
                                ? mContext.getString(R.string.CouponNotApplicable)
                                : mContext.getString(R.string.RewardNotApplicable);
                    }
                    mLimitTv.setText(limitText);
                }
                handleSpecificationsView();
                initProductDetailBlocks();
                if (mProductDetails.keyfeature != null && mProductDetails.keyfeature.specificationItemList != null
                        && mProductDetails.keyfeature.specificationItemList.size() > 0) {
                    mKeyFeature = mProductDetails.keyfeature;
                    mSellingPointAdapter.addData(mKeyFeature.specificationItemList);
                    mLayoutSellingPoints.setVisibility(View.VISIBLE);
                } else {
                    mLayoutSellingPoints.setVisibility(View.GONE);
                }
                // Size charts need the SKU view to exist; re-performing the item click applies
                // them to the current selection.
                if (mSkuContentView != null && mProductDetails.sizeChart != null
                        && mProductDetails.sizeChart.items != null && mProductDetails.sizeChart.items.size() > 0) {
                    mSkuContentView.setSkuSizeChartItems(SkuSizeChartItem.getSkuSizeChartItems(mProductDetails.sizeChart.items));
                    mSkuContentView.rePerformItemClick();
                }
                if (mIsDetailSuccessResponse && mIsReviewResponse && mIsSpecificationsResponse && mIsProductPhotoSuccessResponse && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
                    refreshLoadState();
                }
                break;
            case 137:
                mIsKeyFeatureRponse = true;

                mKeyFeature = (SpecificationNew) obj;

                // This check omits the key-feature flag, which is set just above.
                if (mIsDetailSuccessResponse && mIsReviewResponse && mIsProductPhotoSuccessResponse && mIsProductDetailLoaded && mIsSpecificationsResponse) {
                    refreshLoadState();
                    if (!mIsFreeGiftEmpty) {
                        mFreeGiftLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case 150:
                mIsProductPhotoSuccessResponse = true;

                if (mProductPhotoList == null) {
                    mProductPhotoList = new ArrayList<>();
                }
                // Review photos are appended only once, so later photo responses do not duplicate
                // the pager images.
                if(obj!=null && obj instanceof ReviewAllPhotosData && !mIsProductPhotoDataLoaded) {
                    ReviewAllPhotosData reviewAllPhotosData = (ReviewAllPhotosData) obj;
                    mProductPhotoList.addAll(reviewAllPhotosData.mUserReviewPhotos);
                    if(mTopImgPagerAdapter != null)
                        mTopImgPagerAdapter.notifyDataSetChanged();
                    mIsProductPhotoDataLoaded = true;
                }

                // The page counter starts at page 1 of the current photo count; the first
                // character is enlarged, e.g. "1/8" makes the "1" large.
                if(mIsDetailSuccessResponse||mIsDetailForAppSuccessResponse) {
                    mTopImgPageNum.setVisibility(View.VISIBLE);
                    String topImgPagerNum = String.format(mContext.getResources().getString(R.string.current_page_num),1,mProductPhotoList.size());
                    SpannableStringBuilder builder = new SpannableStringBuilder(topImgPagerNum);
                    AbsoluteSizeSpan redSpan =  new AbsoluteSizeSpan((int)mContext.getResources().getDimension(R.dimen.text_size_48px));
                    builder.setSpan(redSpan,0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTopImgPageNum.setText(builder);
                }

                if (mIsDetailSuccessResponse && mIsReviewResponse && mIsSpecificationsResponse && mIsProductPhotoSuccessResponse && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
                    refreshLoadState();
                }

                break;

            case 50:

                QAResults results = (QAResults) obj;
                if(results != null) {
                    // A null result keeps the previous QA items and redraws with them.
                    mQAItems = results.items;
                    handleQAView();
                } else {

                    handleQAView();
                }
                break;

            case 53:
                // Like responses are matched to requests in FIFO order: the oldest pending review
                // position is applied and removed.
                if (likeList.size() > 0) {
                    int likePosition = likeList.get(0);
                    BabyReview likedReview = mReviewDataList.get(likePosition);
                    // The like state is toggled locally and the count moved by one to match.
                    likedReview.isLike = !likedReview.isLike;
                    if (likedReview.isLike) {
                        likedReview.review_like++;
                    } else {
                        likedReview.review_like--;
                    }
                    likeList.remove(0);
                    Intent likeIntent = new Intent();
                    likeIntent.setAction("ACTION_REFRESH_LIKE");
                    likeIntent.putExtra("reviewId", likedReview.review_id);
                    likeIntent.putExtra("reply", likedReview.reply_count);
                    likeIntent.putExtra("like", likedReview.review_like);
                    likeIntent.putExtra("isLike", likedReview.isLike);
                    // Broadcast so other screens showing this review update their like count.
                    BoxApplication.getLocalBroadcastManager().sendBroadcast(likeIntent);
                }
                break;

            case 152:
                UserReview userReview = null;
                ArrayList<UserReview> userReviewList = (ArrayList<UserReview>) obj;
                // Only the first user review is kept; an empty or null list leaves the previous
                // value.
                if(userReviewList !=null && !userReviewList.isEmpty()){
                    userReview = userReviewList.get(0);
                    mUserReview = userReview;
                }
                break;
            case 187:
                mSkuItem = (OverseaSkuItem) obj;
                if(mSkuItem != null) {
                    updateItemReachable(mProductInfo, mSkuItem);
                    // The SKU view is assumed to exist whenever a SKU item arrives.
                    mSkuContentView.updateProcessingTime(mSkuItem, mReachable);
                    mSkuContentView.setSkuMaxQty(mSkuItem.stockQuantityMax);
                    mSkuContentView.setSkuMinQty(mSkuItem.stockQuantityMin);
                    mSkuContentView.updateSkuText();
                    mSkuContentView.updateProcessingAndShippingTime(mSkuItem);
                }
                break;
            case 188:
                // 0 means the sale failed and 1 means already bought; both re-enable the buttons.
                // 2 adds the item to the cart; other values leave the buttons as they are.
                int lightningResult = (Integer) obj;
                if (lightningResult == 0) {
                    Toast.makeText(mContext, getResources().getText(R.string.lightningsale_failed), Toast.LENGTH_LONG).show();
                    mSelectAttrsLayout.setClickable(true);
                    mAddCart.setClickable(true);
                } else if (lightningResult == 1) {
                    Toast.makeText(mContext, "You already bought it.", Toast.LENGTH_LONG).show();
                    mSelectAttrsLayout.setClickable(true);
                    mAddCart.setClickable(true);
                } else if (lightningResult == 2) {
                    // The preorder id is reset before the request so this add uses a fresh one.
                    ShoppingCartUtil.reSetUnPreorderId(0);
                    ShopingCartAddRequest request = new ShopingCartAddRequest(this);
                    request.addRecommentID(mRecommendId);
                    request.get(mProductInfo.item_id, mSkuContentView.getUpdateSkuValue(),
                            mSkuContentView.getQty(), ShoppingCartUtil.getPreorderId());
                    request.trackAddToCart(null, mProductInfo);
                }
                break;
            case 189:
                showLightningCown((JoinSuperSaleInfo) obj);
                break;
            case 95:
                if(obj instanceof ShoppingCartAddBean) {
                    final ShoppingCartAddBean shoppingCartAddBean = (ShoppingCartAddBean) obj;
                    final String totalResults = shoppingCartAddBean.total_results;

                    // The first warning message aborts the flow: it is shown, the SKU popup closes
                    // and no cart-count refresh or tracking runs.
                    if (shoppingCartAddBean.messageList.size() > 0) {
                        for (ShoppingCartAddBean.ShoppingCartMessage shoppingCartMessage : shoppingCartAddBean.messageList) {
                            if (shoppingCartMessage != null && !TextUtils.isEmpty(shoppingCartMessage.text)) {
                                if (TextUtils.equals(shoppingCartMessage.type, "warning") ||
                                        TextUtils.equals(shoppingCartMessage.qtyWarning, "warning")) {

                                    Toast toast = Toast.makeText(mContext, shoppingCartMessage.text, Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                    refreshLoadState();
                                    mIsAddToCartDone = false;
                                    hidePopUpSkuView();
                                    return;
                                }
                            }
                        }
                    }

                    // The cart count and refresh broadcast happen on a background thread; the
                    // broadcast asks the cart to refresh and auto-scroll its recommendations.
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

                refreshLoadState();
                mIsAddToCartDone = true;
                // Version 2 lightning sales keep the SKU popup open and show the success state
                // instead of closing it.
                if(isLightningSale && mProductInfo.lightningSaleVersion == 2) {
                    onAddedToCartSuccessful();
                    mSelectAttrsLayout.setClickable(true);
                    mAddCart.setClickable(true);
                } else {
                    hidePopUpSkuView();
                }

                Bundle facebookLogParamsProductDetail = new Bundle();
                facebookLogParamsProductDetail.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, mProductInfo.item_id);
                facebookLogParamsProductDetail.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, mProductInfo.currency);
                double price = mProductInfo.sale_price;
                // The Facebook event uses the sale price even for group-buy items.
                Track.getSingleton().getAppEventsLogger().logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price, facebookLogParamsProductDetail);
                Track.getSingleton().GAScreenTrack(40, "add_to_cart");

                JupiterLogUtil.getInstance().sendMsgJupiterLog("cart/add/%s?page=%s",mProductID, "ProductDetailNewWaterfallFragment","");

                Bundle fireBasePurchaseParams = new Bundle();
                fireBasePurchaseParams.putString(FirebaseAnalytics.Param.ITEM_ID, mProductInfo.item_id);
                fireBasePurchaseParams.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, mProductInfo.cid);
                fireBasePurchaseParams.putString(FirebaseAnalytics.Param.ITEM_NAME, mProductInfo.item_name);
                fireBasePurchaseParams.putDouble(FirebaseAnalytics.Param.PRICE, mProductInfo.sale_price);
                fireBasePurchaseParams.putString(FirebaseAnalytics.Param.CURRENCY, mProductInfo.currency);
                Track.getSingleton().sendFireBaseEvent(FirebaseAnalytics.Event.ADD_TO_CART, fireBasePurchaseParams);

                // This null check comes after mProductInfo has already been dereferenced above.
                if(mProductInfo != null) {
                    HashMap<String, Object> afValues = new HashMap<>();
                    String preferedLanguage =  FileUtil.loadString("pref_language");
                    if(TextUtils.isEmpty(preferedLanguage)){
                        preferedLanguage = "en";
                    }
                    afValues.put(AFInAppEventParameterName.CONTENT_ID, mProductInfo.item_id + "_" + preferedLanguage.toLowerCase());
                    if(mCategoryPathList != null && mCategoryPathList.size() > 0) {
                        StringBuilder categorySB = new StringBuilder("");
                        String categoryColon = " c";
                        String categoryDivider = " > ";
                        Iterator<CategoryPath> iterator1 = mCategoryPathList.iterator();
                        while (iterator1.hasNext()) {
                            CategoryPath next = iterator1.next();
                            categorySB.append(next.categories_name).append(categoryColon).append(next.categories_id);
                            categorySB.append("_").append(categoryDivider);
                        }
                        // Same trimming as the content-view event, leaving a trailing space.
                        categorySB.delete(categorySB.lastIndexOf(categoryDivider), categorySB.length() - 1);
                        afValues.put(AFInAppEventParameterName.CONTENT_TYPE, categorySB.toString());
                    }
                    afValues.put(AFInAppEventParameterName.PRICE, mProductInfo.sale_price);
                    afValues.put(AFInAppEventParameterName.CURRENCY, mProductInfo.currency);
                    // Quantity is reported only when the SKU view exists.
                    if(mSkuContentView != null)
                        afValues.put(AFInAppEventParameterName.QUANTITY, mSkuContentView.getQty());
                    AppsFlyerHelper.INSTANCE.trackEvent(mContext, AFInAppEventType.ADD_TO_CART, afValues);
                }
                break;
            case 208:
                if(obj != null) {
                    mSkuValidationInfo = (SkuValidationInfo) obj;
                    // The validated SKU price replaces the shown prices, including promotional and
                    // group-buy.
                    updateCustomSkuPrice(mSkuValidationInfo.price, mSkuValidationInfo.promotional_price, mSkuValidationInfo.group_buying_price);
                }
                break;
            case 217:
                SparseArray bubbleList = (SparseArray) obj;
                if (bubbleList == null || bubbleList.size() <= 0)
                    break;
                if (mBubbleView != null) {
                    mBubbleView.setData(bubbleList, new ProductDetailBubbleView.OnLoadMsgListener() {
                        @Override
                        public void onLoadMsg() {
                            // When visible, the next batch of bubble messages is fetched;
                            // otherwise the current batch is replayed.
                            if(mIsVisible) {
                                callLoadProductBubbleMsg(ProductDetailNewWaterfallFragment.this);
                            }else if(mBubbleView != null){
                                mBubbleView.loadAgain();
                            }
                        }
                    });
                    mBubbleView.start();
                }
                break;
            case 229:
                isLoadingBuyTogether = false;
                ArrayList<ProductBuyTogetherItem> arrayList = (ArrayList<ProductBuyTogetherItem>) obj;
                // Bought-together items are used only when the combined-sale feature is on; the
                // list is replaced, not appended.
                if (arrayList != null && mProductInfo != null && arrayList.size() > 0 && mFeatureABCombineSale) {
                    if (mProductInfo.buyTogetherItems == null) {
                        mProductInfo.buyTogetherItems = new ArrayList<>();
                    } else {
                        mProductInfo.buyTogetherItems.clear();
                    }
                    mProductInfo.buyTogetherItems.addAll(arrayList);
                    initBoughtTogether();
                }
                break;
            default:
                break;
        }
    }
}
