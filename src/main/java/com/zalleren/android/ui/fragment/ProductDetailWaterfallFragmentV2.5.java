package com.zalleren.android.ui.fragment;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.zalleren.android.R;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.FavoriteView;
import com.zalleren.android.ui.view.GroupBuyCountingView;
import com.zalleren.android.ui.view.GroupBuyNewCountingView;
import com.zalleren.android.ui.view.LitbRatingBar;
import com.zalleren.android.ui.view.MultiLineEllipsizeTextView;
import com.zalleren.android.ui.view.PromotionNewLinearLayoutV2;
import com.zalleren.android.ui.view.detailcouponview.DetailCouponView;
import com.zalleren.android.ui.widget.HorizontalViewPager;
import com.zalleren.android.ui.widget.InbuiltListView;
import com.zalleren.android.ui.widget.pagerindicator.YmalIndicator;
import com.zalleren.android.ui.widget.xlistview.LightningCountingView;
import com.zalleren.android.util.NoDoubleClickListener;

public class ProductDetailWaterfallFragmentV2 extends BaseFragment implements
        CustomScrollView.OnScrollViewListener, ProductDetailFootWaterFallFragment.
        OnHeadersVisibilityChangedListener {

    public MultiLineEllipsizeTextView mName;
    public FrameLayout mDetailHeaderView;
    public LinearLayout mDetailHeaderViewForce;
    public RelativeLayout mPresaleRl;
    public TextView mSnapUp;
    public TextView mPresaleShippingDateTv;
    public LightningCountingView mEndTimeText;
    public PromotionNewLinearLayoutV2 mPromotionLinearLayout;
    public LinearLayout mShipping24HrsLayout;
    public TextView mSelectAttrsText;
    public LinearLayout mSelectAttrsLayout;
    public LinearLayout mShippingLocalLayout;
    public RelativeLayout mContainer;
    public FavoriteView mFavoriteView;
    public ImageView mSpecialIconLayout;
    public TextView mSpecialPrice;
    public TextView mOriginalPrice;
    public ImageView mIconMadeToMeasure;
    public RelativeLayout mShareBtn;
    public TextView mEdmPrice;
    public View mEdmPriceView;
    public TextView mFavCount;
    public RelativeLayout mPayZeroGuide;
    public TextView mViewAllDetails;
    public View mLayoutIconTip;
    public LinearLayout mFreeDutyInsuranceLl;
    public TextView mCashOnDeliveryTv;
    public TextView mLimitTv;
    public LinearLayout mCouponNotApplicableLl;
    public DetailCouponView mCouponView;

    public RelativeLayout mBabyDetailPriceLayout;
    public LinearLayout mHeaderBottomLayout;
    public RelativeLayout mGroupBuyInfoLayout;
    public TextView mGroupBuyPrice;
    public TextView mBuyAlonePrice;
    public TextView mSoldAmount;
    public GroupBuyCountingView mGroupCountDownView;
    public ViewStub mGroupListStubFeatureB;
    public ViewStub mBoughtTogetherStub;
    public GroupBuyNewCountingView mGroupBuyNewCountingDownView;
    public LinearLayout mLayoutGroupBuyNew;
    public TextView mGroupBuyNewSpecialPrice;
    public TextView mGroupBuyNewNormalPrice;
    public LinearLayout mLayoutGroupBuyNewQuestion;
    public TextView mGroupBuyNewDesc;

    public LinearLayout mFreeGiftLayout;
    public InbuiltListView mFreeGiftList;
    public LinearLayout mThirdPartyShopLayout;
    public TextView mThirdPartySoldBy;
    public TextView mThirdPartyShopName;
    public LinearLayout mBrandLayout;
    public RelativeLayout mLayoutGoBrandPage;
    public TextView mBrandName;
    public ImageView mBrandImage;
    public LinearLayout mLayoutBrandProductItemList;
    public RecyclerView mBrandProductListView;
    public BrandProductItemAdapter mBrandItemAdapter;
    public LinearLayout mSupplierLayout;
    public View mLayoutReviews;
    public TextView mTvReviewTotal;
    public LitbRatingBar mLrbTotal;
    public LinearLayout mLlReviews;
    public RelativeLayout mLayoutWriteFirstReview;
    public View mLayoutViewMoreRatings;
    public LinearLayout mLayoutSellingPoints;
    public InbuiltListView mSellingPointsListView;
    public ImageView mIconExpandSellingPoints;
    public LinearLayout mLayoutSellingPointsExpand;
    public LinearLayout mLayoutBlockNote;
    public LinearLayout mLayoutProductImages;
    public LinearLayout mLayoutImages;
    public LinearLayout mLayoutSizeChartView;
    public TextView mTvShippingTime;
    public TextView mBottomDetailViewAll;
    public ImageView mIconExpandImages;
    public LinearLayout mLayoutSpecifications;
    public LinearLayout mLayoutSpecificationsDetail;
    public ImageView mIconExpandSpecifications;
    public LinearLayout mLayoutSkuAvailableColors;
    public LinearLayout mLayoutAvailableColorImgs;
    public TextView mLabelAvailableColorCount;
    public View mAreaYoumayalsolike;
    public HorizontalViewPager mHvpYmal;
    public YmalIndicator mYiYmal;
    public View mYmalViewMore;
    public ViewStub mVsSimilarProducts;
    public String mProductID;
    public NoDoubleClickListener mOnclickListener;
    public View mShipOneDay;

    public LinearLayout mCountryCurrencySelectLl;
    public RelativeLayout mCountrySelectRl;
    public ImageView mCountryImage;
    public TextView mShipToTitleTv;
    public TextView mCountryNameTv;

    /**
     * Binds every view in the product detail header and body from the inflated layout and wires
     * them to the shared click listener. mOnclickListener must already be set before this runs,
     * since it is attached to many views here by reference.
     */
    private void initCommonView(View view) {
        mFavoriteView = view.findViewById(R.id.baby_detail_fav_view);
        // The favourite view receives the same no-double-click listener as the other header
        // controls, so rapid repeated taps are filtered in one place.
        mFavoriteView.setLayoutOnClickListener(mOnclickListener);
        mFavCount = view.findViewById(R.id.fav_count);
        initTopImgsViewflow(view);
        // This id comes from a different R class than the rest of the layout, so renaming the
        // container in this module's resources does not affect it.
        mContainer = view.findViewById(com.ador.android.R.id.container);
        mHeaderBottomLayout = view.findViewById(R.id.baby_detail_header_bottom);
        mSpecialIconLayout = view.findViewById(R.id.baby_detail_img_insider);
        mLayoutIconTip = view.findViewById(R.id.layout_icon_tip);
        mDetailHeaderView = view.findViewById(R.id.baby_detail_header_info);
        mDetailHeaderViewForce = view.findViewById(R.id.baby_detail_header_info_force);
        mSpecialPrice = (TextView) view.findViewById(R.id.baby_detail_price_special);
        mIconMadeToMeasure = (ImageView) view.findViewById(R.id.icon_made_to_measure);
        mShareBtn = view.findViewById(R.id.product_share_rl);
        // Sharing starts hidden; other code must make it visible for it to appear.
        mShareBtn.setVisibility(View.GONE);
        mOriginalPrice = (TextView) view.findViewById(R.id.baby_detail_price_normal);
        // setFlags replaces all paint flags rather than adding to them, so anti-aliasing is passed
        // again alongside the strike-through to keep the crossed-out price smooth.
        mOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mEdmPriceView = view.findViewById(R.id.edm_price_view);
        mEdmPrice = (TextView) view.findViewById(R.id.edm_price);
        mFreeDutyInsuranceLl = (LinearLayout)view.findViewById(R.id.free_duty_insurance_layout);
        mFreeDutyInsuranceLl.setOnClickListener(mOnclickListener);
        mCashOnDeliveryTv = (TextView)view.findViewById(R.id.cash_on_delivery_text);
        mShipping24HrsLayout = (LinearLayout) view.findViewById(R.id.product_ship_in_24hrs_layout);
        mSelectAttrsText = (TextView) view.findViewById(R.id.select_choosable_attr_text);
        mSelectAttrsLayout = (LinearLayout) view.findViewById(R.id.select_choosable_attr_layout);
        mSelectAttrsLayout.setOnClickListener(mOnclickListener);
        mShippingLocalLayout = (LinearLayout) view.findViewById(R.id.product_shipping_locally_layout);
        mShipOneDay = view.findViewById(R.id.shipin24view);

        mCountryCurrencySelectLl = view.findViewById(R.id.currency_country_select_ll);
        mCountrySelectRl = view.findViewById(R.id.country_select_rl);
        mCountryImage = view.findViewById(R.id.ship_to_country_image);
        mShipToTitleTv = view.findViewById(R.id.country_select_title);
        mCountryNameTv = view.findViewById(R.id.ship_to_country_name);
        mTvShippingTime =  view.findViewById(R.id.tv_new_product_shippingtime);
        // Shipping time starts hidden and is shown only once other code decides to.
        mTvShippingTime.setVisibility(View.GONE);
        // The colon is appended in code rather than in the string resource, so the resource text
        // alone has no trailing punctuation.
        mShipToTitleTv.setText(resources.getText(R.string.shopping_cart_ship_to).toString()+":");
        mCountrySelectRl.setOnClickListener(mOnclickListener);
        // The country and currency labels are filled in before the row is made visible, so the row
        // never shows empty.
        updateCountryCurrency();
        mCountryCurrencySelectLl.setVisibility(View.VISIBLE);
        //group buy info
        mGroupBuyInfoLayout = (RelativeLayout) view.findViewById(R.id.group_buy_info_layout);
        mGroupBuyPrice = (TextView) view.findViewById(R.id.group_buy_info_price_special);
        mPayZeroGuide = view.findViewById(R.id.zero_buy_guide);
        mBuyAlonePrice = (TextView) view.findViewById(R.id.group_buy_info_price_normal);
        // Buy-alone price is struck through like the normal price; anti-alias is repeated because
        // setFlags overwrites existing flags.
        mBuyAlonePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mSoldAmount = (TextView) view.findViewById(R.id.group_buy_info_sold_amount);
        mGroupCountDownView = (GroupBuyCountingView) view.findViewById(R.id.group_buy_info_countdown);

        //group list feature b
        mGroupListStubFeatureB = (ViewStub) view.findViewById(R.id.stub_import_featureB);
        //bought together
        mBoughtTogetherStub = (ViewStub) view.findViewById(R.id.buy_together_stub);
        //group new info
        mGroupBuyNewCountingDownView = (GroupBuyNewCountingView) view.findViewById(R.id.group_buy_new_counting_down);
        mLayoutGroupBuyNew = (LinearLayout) view.findViewById(R.id.layout_group_buy_new);
        mGroupBuyNewSpecialPrice = (TextView) view.findViewById(R.id.group_buy_new_special_price);
        mGroupBuyNewNormalPrice = (TextView) view.findViewById(R.id.group_buy_new_normal_price);
        // Same flag rule as the other crossed-out prices: both flags must be passed together.
        mGroupBuyNewNormalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mLayoutGroupBuyNewQuestion = (LinearLayout) view.findViewById(R.id.layout_group_buy_new_question);
        mGroupBuyNewDesc = (TextView) view.findViewById(R.id.group_buy_new_desc);
        // free gift
        mFreeGiftLayout = (LinearLayout) view.findViewById(R.id.free_gift_layout);
        mFreeGiftList = (InbuiltListView) view.findViewById(R.id.free_gift_list);
        TextView freeGiftCaption = (TextView) view.findViewById(R.id.free_gift);
        // The caption text is set from resources at bind time, so it follows the current resources
        // object rather than any text fixed in the layout.
        freeGiftCaption.setText(resources.getString(R.string.free_gift));

        //Third_party product
        mThirdPartyShopLayout = (LinearLayout) view.findViewById(R.id.product_thirdparty_shop_layout);
        mThirdPartyShopLayout.setOnClickListener(mOnclickListener);
        mThirdPartySoldBy = (TextView) view  .findViewById(R.id.product_thirdparty_shop_sold_by);
        // As with the ship-to title, the colon is appended in code.
        mThirdPartySoldBy.setText(context.getString(R.string.product_detail_sold_by)+":");
        mThirdPartyShopName = (TextView) view  .findViewById(R.id.product_thirdparty_shop_name);
        // Only the underline flag is set here, which clears anti-aliasing on this paint; the shop
        // name is drawn underlined without it.
        mThirdPartyShopName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //Brand
        mBrandLayout = (LinearLayout) view.findViewById(R.id.product_brand_layout);
        mLayoutGoBrandPage = (RelativeLayout) view.findViewById(R.id.layout_go_product_brand_page);
        mLayoutGoBrandPage.setOnClickListener(mOnclickListener);
        mBrandName = (TextView) view.findViewById(R.id.product_brand_name);
        mBrandImage = (ImageView) view.findViewById(R.id.product_brand_image);
        mLayoutBrandProductItemList = (LinearLayout) view.findViewById(R.id.layout_brand_product_item_list);
        mBrandProductListView = (RecyclerView) view.findViewById(R.id.brand_product_list_view);
        // Brand product list starts hidden; it is expected to be shown once items are loaded into
        // the adapter.
        mLayoutBrandProductItemList.setVisibility(View.GONE);
        mBrandItemAdapter = new BrandProductItemAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // The adapter and a horizontal, non-reversed layout manager are attached immediately so
        // the list is ready before any data arrives.
        mBrandProductListView.setAdapter(mBrandItemAdapter);
        mBrandProductListView.setLayoutManager(layoutManager);
        mBrandProductListView.setItemAnimator(new DefaultItemAnimator());

        mSupplierLayout = (LinearLayout) view.findViewById(R.id.product_supplier_layout);
        mSupplierLayout.setOnClickListener(mOnclickListener);

        mBabyDetailPriceLayout = (RelativeLayout) view.findViewById(R.id.baby_detail_price_layout);

        mLayoutReviews = view.findViewById(R.id.layout_product_review);
        mTvReviewTotal = (TextView) view.findViewById(R.id.tv_product_review_total);
        mLrbTotal = (LitbRatingBar) view.findViewById(R.id.lrb_product_review_total);
        mLlReviews = (LinearLayout) view.findViewById(R.id.ll_product_review);
        mLayoutWriteFirstReview = (RelativeLayout) view.findViewById(R.id.layout_write_first_review);
        mLayoutViewMoreRatings = view.findViewById(R.id.tv_product_review_viewmore);
        mLayoutViewMoreRatings.setOnClickListener(mOnclickListener);

        mLayoutSellingPoints = (LinearLayout) view.findViewById(R.id.layout_selling_points);
        mSellingPointsListView = (InbuiltListView) view.findViewById(R.id.key_feature_list);
        mIconExpandSellingPoints = (ImageView) view.findViewById(R.id.icon_expand_selling_points);
        // Both the whole selling-points header area and its expand icon share the click listener,
        // so a tap on either toggles the same section.
        view.findViewById(R.id.area_new_product_sellingpoints).setOnClickListener(mOnclickListener);
        mIconExpandSellingPoints.setOnClickListener(mOnclickListener);
        mLayoutSellingPointsExpand = (LinearLayout) view.findViewById(R.id.layout_selling_points_expand);
        mLayoutBlockNote = (LinearLayout) view.findViewById(R.id.layout_block_note);
        // Runs after every selling-points view above is bound, since it may use them.
        initSellingPoints();

        mEndTimeText = (LightningCountingView) view.findViewById(R.id.saleend);
        mName = view.findViewById(R.id.name);
        mPresaleRl = (RelativeLayout) view.findViewById(R.id.presale_layout);
        mSnapUp = (TextView) view.findViewById(R.id.snap_up_tv);
        mPresaleShippingDateTv = (TextView) view.findViewById(R.id.presale_shipping_date);
        mPromotionLinearLayout = view.findViewById(R.id.promotion_RelaytiveLayout);
        mPromotionLinearLayout.setOnClickListener(mOnclickListener);
        RelativeLayout relativeLayout =(RelativeLayout)view.findViewById(R.id.description_layout);
        relativeLayout.setOnClickListener(mOnclickListener);
        mCouponNotApplicableLl = view.findViewById(R.id.coupon_reward_not_applicable_ll);
        mLimitTv = view.findViewById(R.id.not_applicable_tv);

        mLayoutProductImages = (LinearLayout) view.findViewById(R.id.layout_product_images);
        mLayoutImages = (LinearLayout) view.findViewById(R.id.layout_images);
        mViewAllDetails = view.findViewById(R.id.product_images_view_all);
        mLayoutSizeChartView = (LinearLayout) view.findViewById(R.id.layout_size_chart);
        mLayoutSizeChartView.setOnClickListener(mOnclickListener);
        mIconExpandImages = (ImageView) view.findViewById(R.id.icon_expand_product_photos);
        // Tapping either the photos area or its expand icon goes through the shared listener,
        // matching the selling points and specifications sections.
        view.findViewById(R.id.area_new_product_photos).setOnClickListener(mOnclickListener);
        mIconExpandImages.setOnClickListener(mOnclickListener);

        mBottomDetailViewAll = (TextView) view.findViewById(R.id.tv_new_product_detail_viewall);
        // These two "view all" controls bypass the no-double-click listener and navigate directly,
        // so repeated fast taps are not filtered here.
        mBottomDetailViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invokeGoProductDetailPage(ProductDetailWaterfallFragmentV2.this);
            }
        });
        mViewAllDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invokeGoProductDetailPage(ProductDetailWaterfallFragmentV2.this);
            }
        });
        // The specifications section follows the same pattern as selling points and photos: the
        // whole header area and the expand icon both use the shared listener.
        mLayoutSpecifications = (LinearLayout) view.findViewById(R.id.layout_specifications);
        mLayoutSpecificationsDetail = (LinearLayout) view.findViewById(R.id.layout_specifications_detail);
        mIconExpandSpecifications = (ImageView) view.findViewById(R.id.icon_expand_specifications);
        view.findViewById(R.id.area_new_product_specifications).setOnClickListener(mOnclickListener);
        mIconExpandSpecifications.setOnClickListener(mOnclickListener);
        mLayoutSkuAvailableColors = (LinearLayout)view.findViewById(R.id.layout_sku_available_colors_selection);
        mLayoutAvailableColorImgs = (LinearLayout)view.findViewById(R.id.layout_available_color_imgs);
        mLabelAvailableColorCount = (TextView)view.findViewById(R.id.available_color_count_label);

        mAreaYoumayalsolike = view.findViewById(R.id.ll_new_product_youmayalsolike);
        // "You may also like" starts hidden and is shown only after its pager has content.
        mAreaYoumayalsolike.setVisibility(View.GONE);
        mHvpYmal = (HorizontalViewPager) view.findViewById(R.id.hvp_new_product_youmayalsolike);
        // The page listener is attached before mYiYmal is bound below, so the null check keeps a
        // page selection from failing if it arrives before the indicator is set.
        mHvpYmal.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The indicator may still be null when this fires; without the check the page
                // change would throw.
                if (mYiYmal != null) {
                    mYiYmal.setCurrentIndex(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mYiYmal = (YmalIndicator) view.findViewById(R.id.yi_new_product_youmayalsolike);
        mYmalViewMore = view.findViewById(R.id.tv_new_product_youmayalsolike_viewmore);
        mVsSimilarProducts = (ViewStub) view.findViewById(R.id.vs_new_product_similar);
        mCouponView = view.findViewById(R.id.coupon_view);
        // Coupon status is requested last, once mCouponView is bound, so a result can be shown in
        // it; it uses whatever mProductID holds at this point.
        getCouponStatus(mProductID);
    }

}
