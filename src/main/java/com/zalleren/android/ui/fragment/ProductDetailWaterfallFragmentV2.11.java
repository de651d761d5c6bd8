package com.zalleren.android.ui.fragment;

import app.text.PathStringHelpers;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zalleren.android.R;
import com.zalleren.android.analytics.viewutils.ViewVisibilityUtil;
import com.zalleren.android.api.LitbError;
import com.zalleren.android.entity.coupon.CouponListInfo;
import com.zalleren.android.model.GroupBuyGroupInfo;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusSkuValidationRequest;
import com.zalleren.android.request.item.SupplierProductsZeusRequest;
import com.zalleren.android.request.promotion.PromotionIsWinnerRequest;
import com.zalleren.android.request.user.QueryNewUserCouponRequest;
import com.zalleren.android.ui.adapter.SimilarProductsAdapter;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.SkuContentAbsView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.view.detailcouponview.CouponBean;
import com.zalleren.android.ui.view.detailcouponview.DetailCouponView;
import com.zalleren.android.ui.widget.waterfall.PLA_AbsListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.CurrencyUtil;
import com.zalleren.android.util.EndTime;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;

import shared.util.text.concat.MessageBuilder;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

public class ProductDetailWaterfallFragmentV2 extends BaseFragment implements CustomScrollView.OnScrollViewListener, ProductDetailFootWaterFallFragment.OnHeadersVisibilityChangedListener {

    public ProductDetailFootWaterFallFragment mListView;

    public ImageView mAddCart;
    public View mRootView;
    public boolean isLitb;

    public boolean mCanLoadMoreInfo;

    public TypedArray mRandomResArray;

    public String mRecommendId;

    public LayoutInflater mInflater;

    // read from the fragment arguments
    public String mProductID;
    public String mForwardCategoryId;
    public String mEndtimes;
    public String mPrmCode;
    public String mEdmKey;

    public int mScreenWidth;
    public int mScreenHeight;

    public String mTopCategoryId;
    public ProductInfo mProductInfo;
    public ZeusSkuValidationRequest mSkuValidationRequest;

    public GlideImageLoader mImageLoader;
    public GoogleApiClient mClient;

    public int addToCartStatus;
    public long lastSkuConfirmTime;
    public boolean mFeatureABCombineSale;

    public GroupBuyGroupInfo mGroupBuyGroupInfo;


    public TextView mAddToCartTv;
    public LinearLayout mBuyCarContainer;
    public LinearLayout mSelectAttrsLayout;
    public View mSkuPopShadowView;
    public SkuContentNewProductView mSkuContentView;
    public Animation mSkuOutAnimation;
    public RecyclerView mRvSimilarProducts;
    public SimilarProductsAdapter mSimilarProductsAdapter;

    public TextView mTvShippingTime;
    public DetailCouponView mCouponView;
    /**
     * 2: a click on the add-to-cart button opens the sku pop-up;
     * otherwise the click adds to cart directly
     */
    public int mAddToCartBtnType;
    public boolean mAddToCartGroupBuy;
    public int mSelectedGroupId;

    public boolean mHasReadPayZeroGuide;

    /**
     * 判断当前是否运行Sku页面关闭动画
     */
    public boolean mIsBackAnimation;


    // static entry points to private members
    public static void accessFavoriteAdd(ProductDetailWaterfallFragmentV2 fragment, String s, ProductInfo info) {
        fragment.favoriteAdd(s, info);
    }

    public static void accessHandleSpecificationsView(ProductDetailWaterfallFragmentV2 fragment) {
        fragment.handleSpecificationsView();
    }

    public static void accessOnAddedToCartSuccessful(ProductDetailWaterfallFragmentV2 fragment) {
        fragment.onAddedToCartSuccessful();
    }

    public static void accessOnViewPageScrollAlphaAnimation(ProductDetailWaterfallFragmentV2 fragment, int distance,
                                                            float alphaPercent, int alphaMax) {
        fragment.onViewPageScrollAlphaAnimation(distance, alphaPercent, alphaMax);
    }

    public static void accessHandleAfterProductImgSizesDownload(ProductDetailWaterfallFragmentV2 fragment) {
        fragment.handleAfterProductImgSizesDownload();
    }

    @Override
    public void OnHeadersVisibilityChanged() {
        if (mRvSimilarProducts == null || mSimilarProductsAdapter == null) {
            return;
        }
        mSimilarProductsAdapter.setViewVisibility(ViewVisibilityUtil.getViewVisibility(mRvSimilarProducts));
        // Refreshes the list only when the adapter reports that items have come back into view.
        final boolean hasNot = mSimilarProductsAdapter.reAppear();
        if (hasNot) {
            mSimilarProductsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Approximate scroll offset: only the first visible child's top is used, so it is exact only
     * while the first item is on screen. An empty list gives 0.
     */
    public int getScrollY(PLA_AbsListView view) {
        View c = view.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int top = c.getTop();
        return -top;
    }

    public void addToCartBtnClick() {
        // Type 2 means the click opens the sku pop-up; any other value adds to cart directly.
        if (mAddToCartBtnType == 2) {
            // Group-buy with a chosen group: find that group and show its first sponsor. The index
            // passed is the group's position in the list, not the sponsor's.
            if (mAddToCartGroupBuy && mSelectedGroupId != 0 && mGroupBuyGroupInfo != null && mGroupBuyGroupInfo.groupList != null && mGroupBuyGroupInfo.groupList.size() > 0) {
                for (int i = 0; i < mGroupBuyGroupInfo.groupList.size(); i++) {
                    GroupBuyGroupInfo.GroupBuyGroup group = mGroupBuyGroupInfo.groupList.get(i);
                    if (group != null && mSelectedGroupId == group.groupbuyId) {
                        ArrayList<GroupBuyGroupInfo.GroupBuyGroupCustomInfo> infoList = group.customInfosList;
                        if (infoList != null && infoList.size() > 0) {
                            for (int j = 0; j < infoList.size(); j++) {
                                GroupBuyGroupInfo.GroupBuyGroupCustomInfo info  = infoList.get(j);
                                if (info!= null && info.sponsor) {
                                    mSkuContentView.initGroupBuySponsorInfo(true,info.customerPhoto, info.customerName, i, false);
                                    break;
                                }
                            }
                        } else {
                            // no custom info: no sponsor to show
                            mSkuContentView.initGroupBuySponsorInfo(false, null, null,
                                    0, false);
                        }
                        break;
                    }
                }
            } else if (mAddToCartGroupBuy && mSelectedGroupId == 0) {
                mSkuContentView.initGroupBuySponsorInfo(false, null, null,
                        0, true);
            } else {
                mSkuContentView.initGroupBuySponsorInfo(false, null, null,
                        0, false);
            }

            showPopUpWindowSkuView();
        } else {
            // During a running lightning sale that is not a group buy, a logged-out user is sent
            // to login first (request code 9529) instead of adding to cart.
            if (EndTime.isLightningSaleBegin(mProductInfo.lightningSaleStartTime) && !mProductInfo.is_group_buying && !AppUtil.isLogin(
                    mContext)) {
                AppUtil.jumpLoginForResult((Activity) mContext, "fromProductDetail", 9529);
            } else {
                addToCartDone();
            }

        }
    }

    public void hidePopUpSkuView() {
        // re-enable the add-to-cart button
        mAddCart.setClickable(true);
        mAddCart.setEnabled(true);

        if (mProductInfo != null && mProductInfo.is_group_buying) {
            mAddCart.setBackgroundResource(R.drawable.add_to_cart_bg_groupbuy);
        } else {
            mAddCart.setBackgroundResource(R.color.product_add_cart_cor);

        }

        // Lightning sale version 2 labels the button Buy Now; every other version uses Add To
        // Cart. mProductInfo must be non-null here even though the check above allows null.
        if (mProductInfo.lightningSaleVersion == 2) {
            mAddToCartTv.setText(R.string.Buy_Now);
        } else {
            mAddToCartTv.setText(R.string.AddToCart);
        }

        mSelectAttrsLayout.setClickable(true);
        mSelectAttrsLayout.setEnabled(true);
        mBuyCarContainer.setEnabled(true);
        mBuyCarContainer.setClickable(true);

        // Marks that the sku close animation is running, so listeners of the out animation can
        // tell it from the opening one.
        mIsBackAnimation = true;

        // After closing, the next button click opens the sku pop-up again.
        mAddToCartBtnType = 2;
        mSkuContentView.startAnimation(mSkuOutAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setDuration(300);
        mSkuPopShadowView.startAnimation(alphaAnimation);
        initBottomAddCartLayout(mProductInfo.is_group_buying);
        mBuyCarContainer.setVisibility(View.VISIBLE);
    }

    public int getAddToCartBtnType() {
        return mAddToCartBtnType;
    }

    public ProductInfo getProductInfo() {
        return mProductInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on every create; an unregister must match it to avoid a leaked subscriber.
        EventBus.getDefault().register(this);
        isLitb = true;
        Bundle extra = getArguments();
        if (extra != null) {
            mProductID = extra.getString("product_id");
            mRecommendId = extra.getString("recommend_id");
            mPrmCode = extra.getString("prm_code");
            mEndtimes = extra.getString("end_time");
            // The preference key is per product; with no product id it becomes
            // "pref_edm_key_null".
            mEdmKey = "pref_edm_key_" + mProductID;
            mForwardCategoryId = extra.getString("product_forward_category_id");
            mProductInfo = (ProductInfo) extra.getSerializable("bundle_key_productinfo");
        }
        mHasReadPayZeroGuide = FileUtil.loadBoolean("has_read_pay_zero_guide", false);
        mFeatureABCombineSale = true;
        mScreenWidth = AppUtil.getScreenWidth();
        mScreenHeight = AppUtil.getScreenHeight();

        mImageLoader = new GlideImageLoader(mContext);
        // Typed array obtained here; it should be recycled when the fragment is destroyed.
        mRandomResArray = mContext.getResources().obtainTypedArray(R.array.group_buy_default_header_bg_array);
        mClient = new GoogleApiClient.Builder(mContext).addApi(AppIndex.API).build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mInflater = inflater;

        // If the layout cannot inflate, the host activity is finished; mRootView stays null, view
        // setup is skipped and null is returned, but the loads below still run.
        try {
            mRootView = mInflater.inflate(R.layout.product_detail_new_fragment_waterfall_v2, container, false);
        } catch (InflateException e) {
            e.printStackTrace();
            getActivity().finish();
        }
        if (mRootView != null) {
            initView(mRootView);
            initListener();
            loadFirstPhotoInfo();
        }
        // Set even when inflation failed.
        mCanLoadMoreInfo = true;
        loadCategoryPath();
        loadKeyFeature();
        refreshPageState();
        return mRootView;
    }

    public void onCurrencyChange() {
        refreshPageState();
        if (mListView != null) {
            mListView.loadListData(true);
        }
        // Shipping reachability is reloaded only once the sku view exists.
        if (mSkuContentView != null) {
            loadItemShippingReachable();
        }
        updateCountryCurrency();
        if (mProductInfo != null) {
            updateSupplierProducts();
            loadYoumayalsolikeData();
            loadSimilarProducts();
        }
    }

    private void updateShippingTime() {
        final boolean shippingTimeEmpty = AppUtil.isEmptyString(mProductInfo.shipping_method_title)
                && AppUtil.isEmptyString(mProductInfo.shipping_time_min) && AppUtil.isEmptyString(
                mProductInfo.shipping_time_max);
        if (shippingTimeEmpty) {
            mTvShippingTime.setVisibility(View.GONE);
        } else {
            final String days = mContext.getString(R.string.business_days);
            String shippingTimeStr = mContext.getString(R.string.ShippingTime);

            StringBuilder builder = new StringBuilder(shippingTimeStr);
            builder.append(":");
            builder.append(mProductInfo.shipping_method_title);
            builder.append(" ");
            String shippingTime = new StringBuilder(builder).append(mProductInfo.shipping_time_min)
                    .append("-")
                    .append(mProductInfo.shipping_time_max)
                    .append(" ")
                    .append(days)
                    .toString();
            SpannableString sp = new SpannableString(shippingTime);
            // The span covers only "min-max": it starts after the "title:method " prefix and spans
            // min length plus max length plus one for the dash, so "3" and "7" color "3-7" (three
            // chars). The days suffix stays uncolored. A null min or max here would throw, since
            // only the all-empty case is excluded above.
            sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.titlered)), builder.length(),
                    builder.length() + mProductInfo.shipping_time_min.length() + mProductInfo.shipping_time_max
                            .length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvShippingTime.setText(sp);
            mTvShippingTime.setVisibility(View.VISIBLE);
        }
    }

    private void updateSupplierProducts() {
        // Supplier products need the top category and a positive manufacturer id; requests page 1
        // with 18 items over the "7d" window.
        if (mProductInfo == null || AppUtil.isEmptyString(mTopCategoryId) || mProductInfo.manufacturers_id <= 0) {
            return;
        }
        SupplierProductsZeusRequest request = new SupplierProductsZeusRequest(this);
        request.get(mTopCategoryId, mProductInfo.manufacturers_id, 1, 18, "7d");
    }


    public void getCouponStatus(String item_id) {
        new QueryNewUserCouponRequest(RequestType.TYPE_QUERY_NEW_USER_COUPON, new RequestResultListener() {
            @Override
            public void onFailure(@Nullable LitbError litbError) {
                mCouponView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(@Nullable RequestType requestType, @Nullable Object object) {
                CouponListInfo couponListInfo = (CouponListInfo) object;
                // The view is shown only when the response says a coupon exists and the list is
                // non-empty; only the first coupon is displayed.
                if (couponListInfo != null && couponListInfo.getHasCoupon() && couponListInfo.getCouponList() != null && couponListInfo.getCouponList().size() > 0) {
                    mCouponView.setVisibility(View.VISIBLE);
                    int discount;
                    // A missing discount is treated as 0, so the coupon model gets 100 - 0 = 100;
                    // a discount of 15 gives 85.
                    if (couponListInfo.getCouponList().get(0).getCoupon_discount() == null) {
                        discount = 0;
                    } else {
                        discount = couponListInfo.getCouponList().get(0).getCoupon_discount();
                    }
                    //将返回来的数据转换成Model
                    CouponBean couponBean = new CouponBean(CurrencyUtil.Companion.getCurrency(), couponListInfo.getCouponList().get(0).getCoupon_amount(), couponListInfo.getCouponList().get(0).getCoupon_minimum_order(), CouponBean.Companion.converType(couponListInfo.getCouponList().get(0).getCoupon_kind()), 100 - discount, couponListInfo.getCouponList().get(0).getCoupon_expire_date(), couponListInfo.getReceived(), couponListInfo.getCouponList().get(0).getCoupon_start_date());
                    mCouponView.setData(couponBean);
                } else {
                    mCouponView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@Nullable RequestType requestType, @Nullable Object object) {
                mCouponView.setVisibility(View.GONE);
            }
        }).queryNewUserCoupon(item_id);
    }

    public boolean allSkusSelected() {
        // With no sku view or a product without skus this returns false, so validation and price
        // checks never run for such products.
        if (mSkuContentView == null || mSkuContentView.isNoSku()) {
            return false;
        }
        ArrayList<SkuContentAbsView.SelectSku> selectedSkus = mSkuContentView.getSelectedSku();
        if (selectedSkus == null) {
            return false;
        }
        for (int i = 0; i < selectedSkus.size(); i++) {
            SkuContentAbsView.SelectSku sku = selectedSkus.get(i);
            // A "select" sku counts as chosen when it has a value id or a custom sku text; any
            // other mode needs non-blank typed text. One unchosen sku makes the whole check false.
            final boolean skuHasSelected = (sku.skuMod.equals("select") && (!(sku.valueId == null
                    && TextUtils.isEmpty(sku.customSku))))
                    || (!sku.skuMod.equals("select") && !TextUtils.isEmpty(sku.editText.getText().toString()
                    .trim()));
            if (!skuHasSelected) {
                return false;
            }
        }
        return true;
    }

    public void checkSkuValidationAndPrice() {
        if (!allSkusSelected()) {
            return;
        }
        // Only one validation request object is kept; an in-flight request is cancelled before the
        // new one is sent, so a stale response cannot overwrite the price for the newest
        // selection.
        if (mSkuValidationRequest != null) {
            HttpManager.getInstance().cancelAll(mSkuValidationRequest);
        } else {
            mSkuValidationRequest = new ZeusSkuValidationRequest(this);
        }
        String skuValue = mSkuContentView.getUpdateSkuValue();
        if (!TextUtils.isEmpty(skuValue)) {
            mSkuValidationRequest.get(mProductID, skuValue);
        }
    }

    public void checkPromotion() {
        // Retries of the winner check are capped: after five attempts, or once 30000 ms (30 s)
        // have passed since the last sku confirm, the counter resets and the error path runs
        // instead of another request.
        if (addToCartStatus >= 5 || System.currentTimeMillis() - lastSkuConfirmTime >= 30000) {
            addToCartStatus = 0;
            isWinnerError();
        } else {
            addToCartStatus++;
            new PromotionIsWinnerRequest(this).get(mProductInfo.item_id
                    , mProductInfo.lightningSaleRuleId);
            // Both entry points stay unclickable until the winner response re-enables them, so the
            // user cannot fire a second check while one is pending.
            mSelectAttrsLayout.setClickable(false);
            mAddCart.setClickable(false);
        }
    }

    public String getColor(int alpha) {
        // Builds "#" followed by the decimal alpha, then deletes the characters at index 1 twice,
        // i.e. the first two digits. For alpha 255 that gives "#5"; inputs under three digits lose
        // more than the digits they have, and a one-digit value throws.
        return new StringBuilder(MessageBuilder.appendIntAndBuild(alpha, PathStringHelpers.newBuilderFrom("#")))
                .deleteCharAt(1).deleteCharAt(1).toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 9528 is handled; the result code and data are ignored, so the page
        // opens even when the prior step was cancelled.
        if (9528 == requestCode) {
            goQASubmitPage();
        }
    }
}
