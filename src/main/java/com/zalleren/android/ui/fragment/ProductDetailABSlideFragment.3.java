package com.zalleren.android.ui.fragment;

import app.text.PathStringHelpers;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.zalleren.android.R;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.favorite.FavoriteAddRequest;
import com.zalleren.android.request.favorite.FavoriteRemoveRequest;
import com.zalleren.android.request.item.ItemSetEdmKeyRequest;
import com.zalleren.android.request.promotion.PromotionJoinSuperSaleRequest;
import com.zalleren.android.request.shoppingcart.ShopingCartAddRequest;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.PromotionRelaytiveLayout;
import com.zalleren.android.ui.view.SkuContentAbsView;
import com.zalleren.android.ui.view.SkuContentView;
import com.zalleren.android.ui.view.TBLayout;
import com.zalleren.android.ui.widget.InbuiltListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.xlistview.LightningCountingView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.LatestRecord;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.NoDoubleClickListener;
import com.zalleren.android.util.ShoppingCartUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class ProductDetailABSlideFragment extends BaseFragment implements
        TBLayout.OnPullListener, TBLayout.OnPageChangedListener,
        CustomScrollView.OnScrollViewListener {

    public ProductInfo mProductInfo;
    public SkuContentView mSkuContentView;

    public LinearLayout mMadeToOrderLayout;

    public View mShipOneDay;

    public boolean mAddToCartGroupBuy = false;
    public int mSelectedGroupId = 0;
    public int mAddType = 0;
    public String mEdmKey;
    public String mProductID = "";

    public NoDoubleClickListener mOnclickListener;
    public PromotionRelaytiveLayout mPromotionRelaytiveLayout;

    public FrameLayout mDetailHeaderView;
    public TextView mSpecialPrice;
    public TextView mOriginalPrice;
    public TextView mOriginalPriceOff;
    public LinearLayout mEdmPriceView;
    public TextView mEdmPrice;
    public LinearLayout mThirtyDatLayout;
    public LinearLayout mSelectAttrsLayout;
    public TextView mSelectAttrsText;
    public LinearLayout mShipping24HrsLayout;
    public LinearLayout mShippingLocalLayout;
    public LinearLayout mNewArrivalLayout;
    public RecyclerView mNewArrivalHorizontalRecyclerView;
    public RecyclerView mUltiBuyHorizontalRecyclerView;
    public TextView mUltiBuyViewAll;
    public TextView mUltiBuyView;
    public LinearLayout mUltiBuyLayout;
    public LinearLayout mFreeGiftLayout;
    public InbuiltListView mFreeGiftList;
    public LinearLayout mSpecificationsLayout;
    public LinearLayout mKeyFeatureLayout;
    public LinearLayout mSizeChartLayout;
    public LinearLayout mPaymentLayout;
    public LinearLayout mDetailLayout;


    public LinearLayout mThirdPartyShopLayout;
    public TextView mThirdPartySoldBy;
    public TextView mThirdPartyShopName;

    public LinearLayout mBrandLayout;
    public TextView mBrandText;
    public TextView mBrandName;
    public ImageView mBrandImage;
    public LinearLayout mSupplierLayout;
    public InbuiltListView mReviewList;
    public TextView mReviewViewAll;
    public LinearLayout mReviewLayout;

    public RelativeLayout mWriteFirstReviewLayout;
    public LightningCountingView mEndTimeText;
    public LinearLayout mRatingBarLayout;
    public RatingBar mRatingBar;
    public TextView mRatingCount;
    public TextView mName;
    public ImageView mQAMoreImage;
    public TextView mQAZeroText;
    public TextView mQAAddNewText;
    public LinearLayout mQALayout;
    public RelativeLayout mGroupAddCartLayout;
    public LoadingInfoView mLoadingInfoView;
    public FrameLayout mFragmentContainerLayout;


    public RelativeLayout mBottomFooterLayout;
    public ImageView mAddCart;
    public TextView mAddAlonePrice;
    public TextView mAddGroupPrice;
    public int pageSize = 12;
    public int currentPage;
    public boolean isLightningSale = false;
    public TextView mAddToCartTv;

    /**
     * Binds the header views and attaches the shared click listener to them. mOnclickListener must
     * already be assigned, or those views get a null listener.
     */
    private void initBodyListItems(View headerView){
        initTopImgsViewflow(headerView);

        mDetailHeaderView = (FrameLayout) headerView.findViewById(R.id.baby_detail_header_info);

        mSpecialPrice = (TextView) headerView
                .findViewById(R.id.baby_detail_price_special);
        mOriginalPrice = (TextView) headerView
                .findViewById(R.id.baby_detail_price_normal);
        mOriginalPriceOff = (TextView) headerView
                .findViewById(R.id.baby_detail_price_normal_off);
        // setFlags replaces every paint flag, so anti-aliasing is set again here together with the
        // strike-through.
        mOriginalPrice.getPaint().setFlags(
                Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mEdmPriceView = (LinearLayout)headerView.findViewById(R.id.edm_price_view);
        mEdmPrice = (TextView)headerView.findViewById(R.id.edm_price);
        mMadeToOrderLayout = (LinearLayout)headerView.findViewById(R.id.made_to_order_layout);
        mMadeToOrderLayout.setOnClickListener(mOnclickListener);
        mThirtyDatLayout = (LinearLayout) headerView.findViewById(R.id.thirty_day_layout);

        mShipping24HrsLayout = (LinearLayout)headerView.findViewById(R.id.product_ship_in_24hrs_layout);

        mSelectAttrsText = (TextView) headerView.findViewById(R.id.select_choosable_attr_text);
        mSelectAttrsLayout = (LinearLayout) headerView
                .findViewById(R.id.select_choosable_attr_layout);
        mSelectAttrsLayout.setOnClickListener(mOnclickListener);

        mShippingLocalLayout = (LinearLayout)headerView.findViewById(R.id.product_shipping_locally_layout);

        mShipOneDay = headerView.findViewById(R.id.shipin24view);

        ((TextView) headerView.findViewById(R.id.new_arrival_textview)).setText(appContext.getString(R.string.NewArrivals));
        mNewArrivalLayout = (LinearLayout) headerView
                .findViewById(R.id.new_arrival_layout);
        mNewArrivalHorizontalRecyclerView = (RecyclerView) headerView
                .findViewById(R.id.new_arrival_horizontal_listview);
        // A span count of 1 scrolling horizontally gives a single row of new arrivals.
        mNewArrivalHorizontalRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL));

        ((TextView) headerView.findViewById(R.id.ultibuytext)).setText(appContext.getString(R.string.Youmightalsolike));

        mUltiBuyLayout = (LinearLayout) headerView
                .findViewById(R.id.ultibuy_list_layout);
        mUltiBuyHorizontalRecyclerView = (RecyclerView) headerView
                .findViewById(R.id.ulti_buy_horizontal_listview);
        // A span count of 2 scrolling horizontally gives two rows of recommendations.
        mUltiBuyHorizontalRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.HORIZONTAL));

        mUltiBuyViewAll = (TextView) headerView.findViewById(R.id.ulti_buy_view_all);
        mUltiBuyViewAll.setOnClickListener(mOnclickListener);

        mFreeGiftLayout = (LinearLayout)headerView.findViewById(R.id.free_gift_layout);
        mFreeGiftList = (InbuiltListView)headerView.findViewById(R.id.free_gift_list);
        ((TextView)headerView.findViewById(R.id.free_gift)).setText(appContext.getString(R.string.free_gift));

        mSpecificationsLayout = (LinearLayout)headerView.findViewById(R.id.specification_layout);
        mSpecificationsLayout.setOnClickListener(mOnclickListener);
        mKeyFeatureLayout = (LinearLayout)headerView.findViewById(R.id.key_feature_layout);
        mKeyFeatureLayout.setOnClickListener(mOnclickListener);
        mSizeChartLayout = (LinearLayout)headerView.findViewById(R.id.size_chart_layout);
        mSizeChartLayout.setOnClickListener(mOnclickListener);
        mPaymentLayout = (LinearLayout)headerView.findViewById(R.id.payment_methods_layout);
        mPaymentLayout.setOnClickListener(mOnclickListener);
        mDetailLayout = (LinearLayout)headerView.findViewById(R.id.product_details_layout);
        mDetailLayout.setOnClickListener(mOnclickListener);

        mQALayout = (LinearLayout)headerView.findViewById(R.id.product_qa_layout);
        mQALayout.setOnClickListener(mOnclickListener);
        mQAMoreImage = (ImageView)headerView.findViewById(R.id.product_qa_more_img);
        mQAZeroText = (TextView)headerView.findViewById(R.id.product_qa_text_zero);
        mQAAddNewText = (TextView)headerView.findViewById(R.id.product_qa_new_text);

        mThirdPartyShopLayout = (LinearLayout)headerView.findViewById(R.id.product_thirdparty_shop_layout);
        mThirdPartyShopLayout.setOnClickListener(mOnclickListener);

        mThirdPartySoldBy = (TextView)headerView.findViewById(R.id.product_thirdparty_shop_sold_by);
        mThirdPartySoldBy.setText(context.getString(R.string.product_detail_sold_by)+":");
        mThirdPartyShopName = (TextView)headerView.findViewById(R.id.product_thirdparty_shop_name);
        // Replaces all paint flags, which also turns anti-aliasing off for the shop name.
        mThirdPartyShopName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        mBrandLayout = (LinearLayout)headerView.findViewById(R.id.product_brand_layout);
        mBrandLayout.setOnClickListener(mOnclickListener);

        mBrandText = (TextView)headerView.findViewById(R.id.product_brand_text);
        mBrandText.setText(context.getString(R.string.product_detail_brand)+":");
        mBrandName = (TextView)headerView.findViewById(R.id.product_brand_name);
        mBrandImage = (ImageView)headerView.findViewById(R.id.product_brand_image);

        mSupplierLayout = (LinearLayout)headerView.findViewById(R.id.product_supplier_layout);
        mSupplierLayout.setOnClickListener(mOnclickListener);

        mReviewList = (InbuiltListView)headerView.findViewById(R.id.review_list);
        mReviewLayout = (LinearLayout)headerView.findViewById(R.id.recent_reviews_layout);
        mReviewViewAll = (TextView)headerView.findViewById(R.id.view_all);
        mReviewViewAll.setOnClickListener(mOnclickListener);

        mWriteFirstReviewLayout = (RelativeLayout)headerView.findViewById(R.id.recent_reviews_write_first_review_layout);
        mWriteFirstReviewLayout.setOnClickListener(mOnclickListener);

        ((Button)headerView.findViewById(R.id.recent_reviews_write_first_review_button)).setText(PathStringHelpers.newBuilderFrom("   ").append(getString(R.string.write_first_review)).append("   ").toString());

        ((TextView)headerView.findViewById(R.id.recent_reviews)).setText(getString(R.string.Reviews));

        mEndTimeText = (LightningCountingView)headerView.findViewById(R.id.saleend);
        mRatingBarLayout = (LinearLayout) headerView.findViewById(R.id.reviewlayout);
        mRatingBarLayout.setOnClickListener(mOnclickListener);

        mRatingBar = (RatingBar) headerView.findViewById(R.id.ratingBar);
        mRatingCount = (TextView) headerView.findViewById(R.id.baby_detail_rating_count);
        mName = (TextView) headerView.findViewById(R.id.name);

        mPromotionRelaytiveLayout = (PromotionRelaytiveLayout)headerView.findViewById(R.id.promotion_RelaytiveLayout);
        mPromotionRelaytiveLayout.setIntentOnClickListener(mOnclickListener);
        RelativeLayout mDescriptionLayout = (RelativeLayout)headerView.findViewById(R.id.description_layout);
        mDescriptionLayout.setOnClickListener(mOnclickListener);

        // ultibuytext was already given this text earlier; this keeps a reference to the same
        // view.
        mUltiBuyView = (TextView)headerView.findViewById(R.id.ultibuytext);
        mUltiBuyView.setText(getString(R.string.Youmightalsolike));
    }

    /**
     * In group buy mode group_buying_price must be non-null. The single add button is set to
     * INVISIBLE rather than GONE so the footer layout keeps its space.
     */
    private void initBottomAddCartLayout(boolean forGroupBuying){
        mBottomFooterLayout.setVisibility(View.VISIBLE);
        if(forGroupBuying){

            CountryExtKt.textSymbolLeftPrice(mAddAlonePrice,mProductInfo.currency,mProductInfo.sale_price);
            CountryExtKt.textSymbolLeftPrice(mAddGroupPrice,mProductInfo.currency,mProductInfo.group_buying_price.doubleValue());
            mGroupAddCartLayout.setVisibility(View.VISIBLE);
            mAddCart.setVisibility(View.INVISIBLE);
            mAddToCartTv.setVisibility(View.INVISIBLE);
        }else{
            mGroupAddCartLayout.setVisibility(View.INVISIBLE);
            mAddCart.setVisibility(View.VISIBLE);
            mAddToCartTv.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Logged-in users get a server request plus a temporary local entry; guests are recorded only
     * locally and in LatestRecord. The guest branch reads cid and item_id from mProductInfo, not
     * from the arguments.
     */
    private void favoriteAdd(final String item_id,ProductInfo productInfo){
        if (AppUtil.isLogin(context)) {
            FavoriteAddRequest addRequest = new FavoriteAddRequest(this);
            addRequest.addRecommendID(productInfo.recommend_id);
            addRequest.addItem(item_id);
            LocalFavorites.getInstance().tmpAdd(item_id);
        }else{
            LatestRecord.getInstance().recordFav(mProductInfo.cid,mProductInfo.item_id);
            LocalFavorites.getInstance().add(item_id, productInfo);
        }
    }
    /**
     * Same split as favoriteAdd: a server removal plus a temporary local removal for logged-in
     * users, and local-only removal for guests, keyed by mProductInfo.item_id in LatestRecord.
     */
    private void favoriteRemove(final String item_id){
        if (AppUtil.isLogin(context)) {
            FavoriteRemoveRequest removeRequest = new FavoriteRemoveRequest(this);
            removeRequest.removeItem(item_id);
            LocalFavorites.getInstance().tmpRemove(item_id);
        }else{
            LatestRecord.getInstance().removeFav(mProductInfo.item_id);
            LocalFavorites.getInstance().remove(item_id);
        }
    }

    /**
     * Sets a fixed alpha with no visible animation: start and end values are equal, the duration
     * is 0, and fillAfter keeps the value afterwards. Null views are ignored.
     */
    private void alphaAnimationView(float from,View view){
        if(view!=null){
            AlphaAnimation alai = new AlphaAnimation(from,from);
            alai.setDuration(0);
            alai.setFillAfter(true);
            view.startAnimation(alai);
        }

    }

    /**
     * mLoadingInfoView is used without a null check, so it must be bound before this is called.
     */
    private void hideContentView(){
        if(mFragmentContainerLayout != null){
            mFragmentContainerLayout.setVisibility(View.GONE);
        }
        mLoadingInfoView.setVisibility(View.GONE);
    }

    /**
     * Clears the stored preorder id with reSetUnPreorderId(0) before building the request, so the
     * getPreorderId() value read below is the one left after that reset.
     */
    private void doAddToCartRequest(){
        ShoppingCartUtil.reSetUnPreorderId(0);
        ShopingCartAddRequest request = new ShopingCartAddRequest(this);
        request.addRecommentID(mProductInfo.recommend_id);
        // The group buy form also sends mSelectedGroupId, so mAddToCartGroupBuy and
        // mSelectedGroupId need to be set before this runs.
        if(mAddToCartGroupBuy){
            request.get(mProductInfo.item_id,
                    mSkuContentView.getUpdateSkuValue(),
                    mSkuContentView.getQty(), ShoppingCartUtil.getPreorderId(), mAddType,mSelectedGroupId);
        }else{
            request.get(mProductInfo.item_id,
                    mSkuContentView.getUpdateSkuValue(),
                    mSkuContentView.getQty(), ShoppingCartUtil.getPreorderId(), mAddType);
        }
        request.trackAddToCart(null,mProductInfo);
        // The loading dialog is made non-cancelable so a second add cannot start while this
        // request is in flight. This depends on showLoadingDialog() having set dialog.
        showLoadingDialog();
        dialog.setCancelable(false);
    }

    private void addToCartDone(){
        if(mSkuContentView == null || mProductInfo == null){
            return ;
        }
        // Group buys that have already ended are refused before any SKU check, so the user sees
        // the expiry dialog rather than a missing-attribute prompt.
        if(mProductInfo.is_group_buying){
            // groupbuy_end_time is parsed as epoch milliseconds and compared with the device
            // clock; a value that is not numeric throws NumberFormatException here. A delta of
            // exactly zero counts as expired.
            long delta = Long.valueOf(mProductInfo.groupbuy_end_time) - System.currentTimeMillis();
            if(delta <= 0){
                showGroupBuyFailedReasonDialog(R.string.group_buy_group_buying_expired, R.string.group_buy_you_can_start_new_group);
                return ;
            }
        }

        if(!mSkuContentView.isNoSku()){
            ArrayList<SkuContentAbsView.SelectSku> selectSkus = mSkuContentView.getSelectedSku();
            // Index i is used for both the selected SKU list and mProductInfo.skus, so the two
            // lists must be in the same order and mProductInfo.skus must be at least as long, or
            // the title lookup goes wrong or throws.
            for (int i=0;i<selectSkus.size();i++){
                SkuContentAbsView.SelectSku selectSku = selectSkus.get(i);
                // Only the mode "select" is treated as a picker; every other mode is read from its
                // text field, so selectSku.editText must be non-null for those entries.
                if(selectSku.skuMod.equals("select")){
                    // A picker counts as filled when it has either a chosen value id or a
                    // non-empty custom value.
                    if(selectSku.valueId == null && TextUtils.isEmpty(selectSku.customSku)){
                        mSkuContentView.showPopMsg(mProductInfo.skus.get(i).title);
                        return;
                    }
                }else{
                    // Input made only of whitespace counts as empty because of trim().
                    if(TextUtils.isEmpty(selectSku.editText.getText().toString().trim())){
                        mSkuContentView.showPopMsg(mProductInfo.skus.get(i).title);
                        return;
                    }
                }
            }
        }
        // The same SKU value string is checked against both stock sources, so its format must
        // match the keys in distribute_unavailble_skus and in the available SKU map.
        String skuvalue = mSkuContentView.getSelectSkuValue();
        // For "distribute" items the set lists what cannot be sold, so anything absent is allowed;
        // a null set blocks nothing.
        if("distribute".equals(mProductInfo.sales_type)){
            HashSet<String> unavailbleSkus = mProductInfo.distribute_unavailble_skus;
            if(unavailbleSkus != null){
                if(unavailbleSkus.contains(skuvalue)){
                    mSkuContentView.showPopMsg(appContext.getString(R.string.OutOfStock));
                    return ;
                }
            }
        }else if("stock".equals(mProductInfo.sales_type)){
            HashMap<String, Integer> availableSkusMap = mSkuContentView.getAvailableSkuMap();
            if(availableSkusMap != null){
                if(!availableSkusMap.containsKey(skuvalue)){
                    mSkuContentView.showPopMsg(appContext.getString(R.string.OutOfStock));
                    return ;
                }
            }
        }

        // The EDM key is sent only when one is set and the EDM price differs from the sale price
        // as text, compared without regard to case. The sale price is turned into text through the
        // builder, so a decimal value such as 12.0 does not equal "12". edm_price must be non-null
        // here. This request is sent on its own and does not wait before the cart step.
        if(!TextUtils.isEmpty(mEdmKey) && !mProductInfo.edm_price.equalsIgnoreCase(PathStringHelpers.newBuilderFrom("").append(mProductInfo.sale_price).toString())){
            ItemSetEdmKeyRequest edmKeyRequest = new ItemSetEdmKeyRequest();
            edmKeyRequest.get(mProductID, mEdmKey);
        }
        // Lightning sales with lightningSaleVersion 2 outside a group buy join the sale through a
        // promotion request instead of adding to the cart directly; every other case goes straight
        // to doAddToCartRequest.
        if (!mProductInfo.is_group_buying && isLightningSale && mProductInfo.lightningSaleVersion == 2){
            PromotionJoinSuperSaleRequest promotionJoinSuperSaleRequest = new PromotionJoinSuperSaleRequest(this);
            promotionJoinSuperSaleRequest.get(mProductInfo.lightningSaleRuleId,mProductInfo.item_id);
        }else{
            doAddToCartRequest();
        }

    }
}
