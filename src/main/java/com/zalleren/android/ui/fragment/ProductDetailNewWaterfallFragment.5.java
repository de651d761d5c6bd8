package com.zalleren.android.ui.fragment;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.zalleren.android.R;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.GroupBuyCountingView;
import com.zalleren.android.ui.view.GroupBuyNewCountingView;
import com.zalleren.android.ui.view.LitbRatingBar;
import com.zalleren.android.ui.view.PromotionNewRelaytiveLayout;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.ui.widget.InbuiltListView;
import com.zalleren.android.ui.widget.waterfall.PLA_AbsListView;
import com.zalleren.android.ui.widget.xlistview.LightningCountingView;
import com.zalleren.android.util.NoDoubleClickListener;

public class ProductDetailNewWaterfallFragment extends BaseFragment implements CustomScrollView.OnScrollViewListener {
    public RelativeLayout mBabyDetailPriceLayout;
    public ViewStub mBoughtTogetherStub;
    public ImageView mBrandImage;
    public BrandProductItemAdapter mBrandItemAdapter;
    public LinearLayout mBrandLayout;
    public TextView mBrandName;
    public RecyclerView mBrandProductListView;
    public TextView mBuyAlonePrice;
    public TextView mCashOnDeliveryTv;
    public RelativeLayout mContainer;
    public LinearLayout mCountryCurrencySelectLl;
    public ImageView mCountryImage;
    public TextView mCountryNameTv;
    public RelativeLayout mCountrySelectRl;
    public LinearLayout mCouponNotApplicableLl;
    public TextView mCurrencyNameTv;
    public RelativeLayout mCurrencySelectRl;
    public TextView mCurrencyTitleTv;
    public FrameLayout mDetailHeaderView;
    public LinearLayout mDetailHeaderViewForce;
    public TextView mEdmPrice;
    public LinearLayout mEdmPriceView;
    public LightningCountingView mEndTimeText;
    public LinearLayout mFreeDutyInsuranceLl;
    public LinearLayout mFreeGiftLayout;
    public InbuiltListView mFreeGiftList;
    public RelativeLayout mGroupBuyInfoLayout;
    public GroupBuyNewCountingView mGroupBuyNewCountingDownView;
    public TextView mGroupBuyNewDesc;
    public TextView mGroupBuyNewNormalPrice;
    public TextView mGroupBuyNewSpecialPrice;
    public TextView mGroupBuyPrice;
    public GroupBuyCountingView mGroupCountDownView;
    public ViewStub mGroupListStubFeatureB;
    public LinearLayout mHeaderBottomLayout;
    public ImageView mIconExpandSellingPoints;
    public ImageView mIconExpandSpecifications;
    public ImageView mIconMadeToMeasure;
    public TextView mLabelAvailableColorCount;
    public RelativeLayout mLayoutAllReviews;
    public LinearLayout mLayoutAvailableColorImgs;
    public LinearLayout mLayoutBabyReviews;
    public LinearLayout mLayoutBlockNote;
    public LinearLayout mLayoutBrandProductItemList;
    public RelativeLayout mLayoutGoBrandPage;
    public LinearLayout mLayoutGroupBuyNew;
    public LinearLayout mLayoutGroupBuyNewQuestion;
    public View mLayoutIconTip;
    public LinearLayout mLayoutImages;
    public LinearLayout mLayoutProductImages;
    public LinearLayout mLayoutQAContent;
    public LinearLayout mLayoutQAView;
    public LinearLayout mLayoutReviewImages;
    public LinearLayout mLayoutSellingPoints;
    public LinearLayout mLayoutSellingPointsExpand;
    public LinearLayout mLayoutSizeChartView;
    public LinearLayout mLayoutSkuAvailableColors;
    public LinearLayout mLayoutSpecifications;
    public LinearLayout mLayoutSpecificationsDetail;
    public LinearLayout mLayoutViewMoreRatings;
    public LinearLayout mLayoutWriteFirstReview;
    public TextView mLimitTv;
    public ProductDetailNewListFragment mListView;
    public TextView mName;
    public TextView mOriginalPrice;
    public TextView mOriginalPriceOff;
    public RelativeLayout mPayZeroGuide;
    public RelativeLayout mPresaleRl;
    public TextView mPresaleShippingDateTv;
    public TextView mProductImagesViewAll;
    public PromotionNewRelaytiveLayout mPromotionRelaytiveLayout;
    public TextView mQaAskNewQuestion;
    public TextView mQaViewMoreQuestions;
    public TextView mReviewContent;
    public LinearLayout mReviewLayout;
    public LitbRatingBar mReviewRatingBar;
    public CircleImageView mReviewUserAvatar;
    public TextView mReviewUserName;
    public View mReviewsBottomDivider;
    public LinearLayout mSelectAttrsLayout;
    public TextView mSelectAttrsText;
    public View mSellingPointsDividerView;
    public InbuiltListView mSellingPointsListView;
    public RelativeLayout mShareBtn;
    public View mShipOneDay;
    public TextView mShipToTitleTv;
    public LinearLayout mShipping24HrsLayout;
    public LinearLayout mShippingLocalLayout;
    public TextView mSnapUp;
    public TextView mSoldAmount;
    public ImageView mSpecialIconLayout;
    public TextView mSpecialPrice;
    public LinearLayout mSupplierLayout;
    public LinearLayout mThirdPartyShopLayout;
    public TextView mThirdPartyShopName;
    public TextView mThirdPartySoldBy;
    public RelativeLayout mYouLikeLayout;
    public String mProductID;
    public PLA_AbsListView.OnWaterfallScrollChangeListener mOnScrollChangeListener;
    public NoDoubleClickListener mOnclickListener;
    public ViewTreeObserver.OnGlobalLayoutListener mYouMayLikeLayoutListener;

    /**
     * Binds every header and body widget of the product detail page from the inflated view and
     * wires click handling. Each findViewById result is used without a null check, so each id must
     * exist in the inflated layout. Any id that is missing makes the first call on that widget
     * throw.
     */
    private void initBodyListItems(View view) {
        initTopImgsViewflow(view);


        // This lookup uses the R class from com.ador.android rather than the app's own R, so the
        // container id must exist in that package's resources.
        mContainer = (RelativeLayout) view.findViewById(com.ador.android.R.id.container);
        mHeaderBottomLayout = (LinearLayout) view.findViewById(R.id.baby_detail_header_bottom);
        mYouLikeLayout = (RelativeLayout) view.findViewById(R.id.you_like_layout);
        mSpecialIconLayout = (ImageView) view.findViewById(R.id.baby_detail_img_insider);
        mLayoutIconTip = view.findViewById(R.id.layout_icon_tip);
        mDetailHeaderView = (FrameLayout) view.findViewById(R.id.baby_detail_header_info);
        mDetailHeaderViewForce = (LinearLayout) view.findViewById(R.id.baby_detail_header_info_force);
        mSpecialPrice = (TextView) view.findViewById(R.id.baby_detail_price_special);
        mIconMadeToMeasure = (ImageView) view.findViewById(R.id.icon_made_to_measure);
        mShareBtn = (RelativeLayout) view.findViewById(R.id.product_share_rl);
        // The share button is always hidden once views are bound.
        mShareBtn.setVisibility(View.GONE);
        mOriginalPrice = (TextView) view.findViewById(R.id.baby_detail_price_normal);
        mOriginalPriceOff = (TextView) view.findViewById(R.id.baby_detail_price_normal_off);
        // Setting the flags replaces the whole flag set on the shared Paint, so anti-aliasing is
        // added back next to strike-through. Passing STRIKE_THRU_TEXT_FLAG by itself would turn
        // anti-aliasing off.
        mOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mEdmPriceView = (LinearLayout)view.findViewById(R.id.edm_price_view);
        mEdmPrice = (TextView)view.findViewById(R.id.edm_price);
        mFreeDutyInsuranceLl = (LinearLayout) view.findViewById(R.id.free_duty_insurance_layout);
        // All clickable sections share mOnclickListener, which has to be assigned before this
        // method runs; a null listener leaves these views with no click handler.
        mFreeDutyInsuranceLl.setOnClickListener(mOnclickListener);
        mCashOnDeliveryTv = (TextView) view.findViewById(R.id.cash_on_delivery_text);
        mShipping24HrsLayout = (LinearLayout) view.findViewById(R.id.product_ship_in_24hrs_layout);
        mSelectAttrsText = (TextView) view.findViewById(R.id.select_choosable_attr_text);
        mSelectAttrsLayout = (LinearLayout) view.findViewById(R.id.select_choosable_attr_layout);
        mSelectAttrsLayout.setOnClickListener(mOnclickListener);
        mShippingLocalLayout = (LinearLayout) view.findViewById(R.id.product_shipping_locally_layout);
        mShipOneDay = view.findViewById(R.id.shipin24view);
        mCountryCurrencySelectLl = (LinearLayout) view.findViewById(R.id.currency_country_select_ll);
        mCountrySelectRl = (RelativeLayout) view.findViewById(R.id.country_select_rl);
        mCurrencySelectRl = (RelativeLayout) view.findViewById(R.id.currency_select_rl);
        mCountryImage = (ImageView) view.findViewById(R.id.ship_to_country_image);
        mShipToTitleTv = (TextView) view.findViewById(R.id.country_select_title);
        mCurrencyTitleTv = (TextView) view.findViewById(R.id.currency_select_title);
        mCountryNameTv = (TextView) view.findViewById(R.id.ship_to_country_name);
        mCurrencyNameTv = (TextView) view.findViewById(R.id.currency_name);

        // The colon is added in code, not kept in the string resource, so the same resource can be
        // reused without punctuation in other places.
        mShipToTitleTv.setText(mResources.getText(R.string.shopping_cart_ship_to).toString() + ":");
        mCountrySelectRl.setOnClickListener(mOnclickListener);
        mCurrencySelectRl.setOnClickListener(mOnclickListener);

        // The currency label gets a trailing colon in code as well, matching the ship-to label.
        mCurrencyTitleTv.setText(mResources.getText(R.string.Currency).toString() + ":");
        // The country and currency labels are filled in before the selector row is made visible,
        // so the row does not appear with empty text.
        updateCountryCurrency();
        mCountryCurrencySelectLl.setVisibility(View.VISIBLE);

        mGroupBuyInfoLayout = (RelativeLayout) view.findViewById(R.id.group_buy_info_layout);
        mGroupBuyPrice = (TextView) view.findViewById(R.id.group_buy_info_price_special);
        mPayZeroGuide = (RelativeLayout) view.findViewById(R.id.zero_buy_guide);
        mBuyAlonePrice = (TextView) view.findViewById(R.id.group_buy_info_price_normal);

        // The buy-alone price is struck through in the same way as the original price, and
        // anti-aliasing is kept.
        mBuyAlonePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mSoldAmount = (TextView) view.findViewById(R.id.group_buy_info_sold_amount);
        mGroupCountDownView = (GroupBuyCountingView) view.findViewById(R.id.group_buy_info_countdown);
        // These stubs are only looked up here and are not inflated yet; whatever inflates them
        // later must do it at most once, because a ViewStub leaves its parent after inflating.
        mGroupListStubFeatureB = (ViewStub) view.findViewById(R.id.stub_import_featureB);
        mBoughtTogetherStub = (ViewStub) view.findViewById(R.id.buy_together_stub);

        mGroupBuyNewCountingDownView = (GroupBuyNewCountingView)view.findViewById(R.id.group_buy_new_counting_down);
        mLayoutGroupBuyNew = (LinearLayout) view.findViewById(R.id.layout_group_buy_new);
        mGroupBuyNewSpecialPrice = (TextView) view.findViewById(R.id.group_buy_new_special_price);
        mGroupBuyNewNormalPrice = (TextView) view.findViewById(R.id.group_buy_new_normal_price);
        // The regular price in the newer group-buy layout gets the same strike-through and
        // anti-alias flags.
        mGroupBuyNewNormalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mLayoutGroupBuyNewQuestion = (LinearLayout) view.findViewById(R.id.layout_group_buy_new_question);
        mGroupBuyNewDesc = (TextView) view.findViewById(R.id.group_buy_new_desc);

        //free gift
        mFreeGiftLayout = (LinearLayout) view.findViewById(R.id.free_gift_layout);
        mFreeGiftList = (InbuiltListView) view.findViewById(R.id.free_gift_list);
        TextView freeGiftLabel = (TextView) view.findViewById(R.id.free_gift);
        freeGiftLabel.setText(mResources.getString(R.string.free_gift));

        //third party shop
        mThirdPartyShopLayout = (LinearLayout) view.findViewById(R.id.product_thirdparty_shop_layout);
        mThirdPartyShopLayout.setOnClickListener(mOnclickListener);
        mThirdPartySoldBy = (TextView) view.findViewById(R.id.product_thirdparty_shop_sold_by);
        mThirdPartySoldBy.setText(mContext.getString(R.string.product_detail_sold_by) + ":");
        mThirdPartyShopName = (TextView) view.findViewById(R.id.product_thirdparty_shop_name);
        // Only UNDERLINE_TEXT_FLAG is passed here, so this replaces any earlier flags on the shop
        // name's Paint, anti-aliasing included.
        mThirdPartyShopName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        //brand
        mBrandLayout = (LinearLayout) view.findViewById(R.id.product_brand_layout);
        mLayoutGoBrandPage = (RelativeLayout) view.findViewById(R.id.layout_go_product_brand_page);
        mLayoutGoBrandPage.setOnClickListener(mOnclickListener);
        mBrandName = (TextView) view.findViewById(R.id.product_brand_name);
        mBrandImage = (ImageView) view.findViewById(R.id.product_brand_image);
        mLayoutBrandProductItemList = (LinearLayout) view.findViewById(R.id.layout_brand_product_item_list);
        mBrandProductListView = (RecyclerView) view.findViewById(R.id.brand_product_list_view);
        // The brand item list starts hidden; it is configured below but stays out of view unless
        // it is shown later.
        mLayoutBrandProductItemList.setVisibility(View.GONE);

        mBrandItemAdapter = new BrandProductItemAdapter(mContext);
        // A horizontal manager that is not reversed, so brand products scroll left to right in
        // adapter order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mBrandProductListView.setAdapter(mBrandItemAdapter);
        mBrandProductListView.setLayoutManager(layoutManager);
        mBrandProductListView.setItemAnimator(new DefaultItemAnimator());


        //original supplier
        mSupplierLayout = (LinearLayout) view.findViewById(R.id.product_supplier_layout);
        mSupplierLayout.setOnClickListener(mOnclickListener);

        mBabyDetailPriceLayout = (RelativeLayout) view.findViewById(R.id.baby_detail_price_layout);

        //all reviews
        mLayoutAllReviews = (RelativeLayout) view.findViewById(R.id.layout_all_reviews);

        //recent reviews
        mReviewLayout = (LinearLayout) view.findViewById(R.id.recent_reviews_layout);
        mReviewUserAvatar = (CircleImageView) view.findViewById(R.id.review_user_avatar);
        mReviewUserName = (TextView) view.findViewById(R.id.review_user_name);
        mReviewRatingBar = (LitbRatingBar) view.findViewById(R.id.review_rating_bar);
        mReviewContent = (TextView) view.findViewById(R.id.review_content);
        mLayoutReviewImages = (LinearLayout) view.findViewById(R.id.layout_review_images);
        mReviewsBottomDivider = view.findViewById(R.id.reviews_bottom_divider);
        mLayoutBabyReviews = (LinearLayout) view.findViewById(R.id.layout_baby_reviews);
        mLayoutBabyReviews.setOnClickListener(mOnclickListener);
        mLayoutWriteFirstReview = (LinearLayout) view.findViewById(R.id.layout_write_first_review);
        mLayoutViewMoreRatings = (LinearLayout)view.findViewById(R.id.layout_view_more_ratings);
        mLayoutViewMoreRatings.setOnClickListener(mOnclickListener);

        mLayoutSellingPoints = (LinearLayout) view.findViewById(R.id.layout_selling_points);
        mSellingPointsListView = (InbuiltListView) view.findViewById(R.id.key_feature_list);
        mIconExpandSellingPoints = (ImageView) view.findViewById(R.id.icon_expand_selling_points);
        mSellingPointsDividerView = view.findViewById(R.id.selling_points_divider_view);
        mLayoutSellingPointsExpand = (LinearLayout) view.findViewById(R.id.layout_selling_points_expand);
        mLayoutBlockNote = (LinearLayout) view.findViewById(R.id.layout_block_note);
        // Runs only after every selling-points view has been bound, so the setup can rely on these
        // fields.
        initSellingPoints();

        TextView textview = (TextView) view.findViewById(R.id.recent_reviews);
        // The section title is set from the string resource in code and overrides any text set in
        // the layout.
        textview.setText(getString(R.string.Reviews));
        mEndTimeText = (LightningCountingView) view.findViewById(R.id.saleend);
        mName = (TextView) view.findViewById(R.id.name);
        mPresaleRl = (RelativeLayout) view.findViewById(R.id.presale_layout);
        mSnapUp = (TextView) view.findViewById(R.id.snap_up_tv);
        mPresaleShippingDateTv = (TextView) view.findViewById(R.id.presale_shipping_date);
        mPromotionRelaytiveLayout = (PromotionNewRelaytiveLayout) view.findViewById(R.id.promotion_RelaytiveLayout);
        mPromotionRelaytiveLayout.setIntentOnClickListener(mOnclickListener);

        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.description_layout);
        rl.setOnClickListener(mOnclickListener);
        mCouponNotApplicableLl = (LinearLayout) view.findViewById(R.id.coupon_reward_not_applicable_ll);
        mLimitTv = (TextView) view.findViewById(R.id.not_applicable_tv);


        // The listener is added to the tree observer of mYouLikeLayout, so it fires on every
        // global layout pass until it is removed. mYouMayLikeLayoutListener must be set before
        // this method runs, otherwise null is registered.
        mYouLikeLayout.getViewTreeObserver().addOnGlobalLayoutListener(mYouMayLikeLayoutListener);

        mLayoutProductImages = (LinearLayout) view.findViewById(R.id.layout_product_images);
        mLayoutImages = (LinearLayout) view.findViewById(R.id.layout_images);
        mProductImagesViewAll = (TextView) view.findViewById(R.id.product_images_view_all);

        mLayoutSizeChartView = (LinearLayout) view.findViewById(R.id.layout_size_chart);
        mLayoutSizeChartView.setOnClickListener(mOnclickListener);
        // Tapping "view all" on product images uses its own listener instead of the shared
        // mOnclickListener and goes through callGoProductDetailPage on this fragment.
        mProductImagesViewAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ProductDetailNewWaterfallFragment.callGoProductDetailPage(ProductDetailNewWaterfallFragment.this);
            }
        });

        //{Question & Answers}
        mLayoutQAView = (LinearLayout) view.findViewById(R.id.layout_qa_view);
        mLayoutQAContent = (LinearLayout) view.findViewById(R.id.layout_qa_content);
        mQaAskNewQuestion = (TextView) view.findViewById(R.id.qa_ask_new_question);
        mQaViewMoreQuestions = (TextView) view.findViewById(R.id.qa_view_more_questions);
        mQaAskNewQuestion.setOnClickListener(mOnclickListener);
        mQaViewMoreQuestions.setOnClickListener(mOnclickListener);

        //{Specifications}
        mLayoutSpecifications = (LinearLayout) view.findViewById(R.id.layout_specifications);
        mLayoutSpecificationsDetail = (LinearLayout) view.findViewById(R.id.layout_specifications_detail);
        mIconExpandSpecifications = (ImageView) view.findViewById(R.id.icon_expand_specifications);
        mIconExpandSpecifications.setOnClickListener(mOnclickListener);

        mLayoutSkuAvailableColors = (LinearLayout) view.findViewById(R.id.layout_sku_available_colors_selection);
        mLayoutAvailableColorImgs = (LinearLayout) view.findViewById(R.id.layout_available_color_imgs);
        mLabelAvailableColorCount = (TextView) view.findViewById(R.id.available_color_count_label);

    }

    /**
     * Initialize the waterfall body view.
     */
    private void initBodyListView() {
        // Guard so the list fragment is created and added only once; a second call would otherwise
        // add another ProductDetailNewListFragment to the same container.
        if (mListView != null)
            return;

        mListView = new ProductDetailNewListFragment();
        // Marks the list as being shown inside the product detail page.
        mListView.setDataFromBabyProductDetailPage(true);
        // The list request type is fixed to TYPE_ITEM_ULTIMATELY_BUY_GET.
        mListView.setListRequestType(RequestType.TYPE_ITEM_ULTIMATELY_BUY_GET);
        // The list gets the product id at this point. If mProductID changes later, the existing
        // list is not updated, because the guard above skips rebuilding it.
        mListView.setProductID(mProductID);
        // The waterfall list reports its scroll changes through mOnScrollChangeListener, which
        // must be assigned before this call; if it is still null here, null is what the list
        // receives.
        mListView.addScrollChangeListener(mOnScrollChangeListener);
        // The header is set up after the list fragment is configured but before the transaction is
        // committed, so the header exists before the list is attached.
        initHeaderView();
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The list is placed in R.id.fragmentContainer through the child fragment manager, so the
        // list's lifecycle follows this fragment's lifecycle.
        ft.add(R.id.fragmentContainer, mListView);

        // Committing while allowing state loss lets the child list fragment be added even after
        // the host's state has been saved; if that state is restored later, this add can be
        // missing from it.
        ft.commitAllowingStateLoss();

    }

}
