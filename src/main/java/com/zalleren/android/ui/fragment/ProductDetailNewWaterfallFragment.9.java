package com.zalleren.android.ui.fragment;

import app.text.PathStringHelpers;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.zalleren.android.R;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.FreeGift;
import com.zalleren.android.model.GroupBuyGroupInfo;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.ui.adapter.GiftListAdapter;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.FavoriteView;
import com.zalleren.android.ui.widget.InbuiltListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.xlistview.LightningCountingView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.EndTime;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.NoDoubleClickListener;

import java.util.ArrayList;

public class ProductDetailNewWaterfallFragment extends BaseFragment implements CustomScrollView.OnScrollViewListener {

    public int mTopImgWidth;
    public int mTopImgHeight;
    public ConstraintLayout mTopImgs;
    public TextView mTopImgPageNum;//Screen current number display

    public LinearLayout mSelectAttrsLayout;
    public RelativeLayout mBottomFooterLayout;
    public TextView mAddToCartTv;
    public ImageView mAddCart;
    public FrameLayout mFragmentContainerLayout;
    public LoadingInfoView mLoadingInfoView;
    public LinearLayout mBlockViewLayout;

    //action
    public NoDoubleClickListener mOnclickListener;

    public ArrayList<ProductPhotoItem> mProductPhotoList;
    public ProductInfo mProductInfo;

    public FavoriteView mFavoriteView;

    public boolean mIsProductPhotoSuccessResponse;

    public boolean isSquare;

    public TextView mOriginalPrice;
    public TextView mSpecialPrice;
    public TextView mNumOfBought;
    public TextView mBought;
    public TextView mNumOfRemain;
    public TextView mRemaining;
    public TextView mCountdownHour;
    public TextView mCountdownMin;
    public TextView mCountdownSec;
    public RelativeLayout mCountdownLayout;

    public boolean isLightningSale;

    public OnTitleBarAlphaChangeListener mTitleBarAlphaChangeListener;

    public LightningCountingView mEndTimeText;
    public TextView mOriginalPriceOff;
    public LinearLayout mFreeGiftLayout;
    public InbuiltListView mFreeGiftList;

    public GiftListAdapter mGiftListAdapter;

    public EndTime.CountdownBean mBeans;
    public ImageView mIconMadeToMeasure;

    public boolean mIsFreeGiftEmpty;
    public TextView mEdmPrice;
    public LinearLayout mEdmPriceView;
    public View mShipOneDay;
    public LinearLayout mShippingLocalLayout;
    public LinearLayout mShipping24HrsLayout;

    public GroupBuyGroupInfo mGroupBuyGroupInfo;
    public GroupBuyGuidePopupWindow mGroupDetailPopupWindow;
    public PayZeroGuidePopupWindow mPayZeroGuidePopupWindow;
    public boolean mHasReadPayZeroGuide;


    /**
     * Sets the add-to-cart label, clickability and background from the item status, or switches to
     * the lightning-sale countdown when product info is shown and the product is not a group buy.
     */
    private void setBuyCarStatus() {
        if(mProductInfo == null
                || mSelectAttrsLayout == null
                || mAddToCartTv == null
                || mAddCart == null){
            return;
        }

        // A group buy always takes the normal-sale branch, even when product info would otherwise
        // be shown.
        if(!mProductInfo.isShowProductInfo() || mProductInfo.is_group_buying){
            // An empty item_status is treated the same as "onsale", so items without a status stay
            // buyable.
            if("onsale".equals(mProductInfo.item_status)
                    || TextUtils.isEmpty(mProductInfo.item_status)){

                if(mAddToCartTv != null){
                    mAddToCartTv.setText(R.string.AddToCart);
                }

                if(mSelectAttrsLayout != null){
                    mSelectAttrsLayout.setClickable(true);
                }

                if(mAddCart != null) {
                    mAddCart.setClickable(true);
                    mAddCart.setEnabled(true);
                    if(mProductInfo != null && mProductInfo.is_group_buying){
                        mAddCart.setBackgroundResource(R.drawable.add_to_cart_bg_groupbuy);
                    }else{
                        mAddCart.setBackgroundResource(R.color.product_add_cart_cor);
                    }
                }
            }else {
                if("outofstock".equals(mProductInfo.item_status)){
                    //out of stock
                    mAddToCartTv.setText(R.string.OutOfStock);
                    mAddCart.setClickable(false);
                    mAddCart.setEnabled(false);
                    mAddCart.setBackgroundResource(R.color.dividecolor);
                    mSelectAttrsLayout.setClickable(false);
                }else {
                    // Any status other than onsale or outofstock is shown as raw text and blocks
                    // clicks; unlike out of stock, the button keeps its enabled state and
                    // background.
                    mAddToCartTv.setText(mProductInfo.item_status);
                    mAddCart.setClickable(false);
                    mSelectAttrsLayout.setClickable(false);
                }
            }
        }else{
            isLightningSale = true;
            Resources res = getResources();
            mCountdownLayout.setVisibility(View.VISIBLE);
            ArrayList<TextView> times = new ArrayList<>();
            times.add(mCountdownHour);
            times.add(mCountdownMin);
            times.add(mCountdownSec);

            mNumOfBought.setText(String.valueOf(mProductInfo.lightningSaleBought));
            mNumOfRemain.setText(String.valueOf(mProductInfo.lightningSaleRemain));

            mBought.setText(res.getString(R.string.bought) + ",");
            mRemaining.setText(res.getString(R.string.Remaining) + "!");

            EndTime endTimeUtil = new EndTime();
            mBeans = endTimeUtil.new CountdownBean();
            mBeans.setIsTimeTvs(true);
            // lightningSaleEndTime must parse as a long; an empty or non-numeric value throws
            // NumberFormatException here.
            mBeans.setSeconds(EndTime.getDiffTime(Long.parseLong(mProductInfo.lightningSaleEndTime)));
            mBeans.setTimeTvs(times);
            Handler handler = endTimeUtil.new MyHandler(mBeans);
            // Removing pending message 1 before sending keeps a single tick queued on this
            // handler; the first countdown update comes one second later.
            Message msg = handler.obtainMessage(1);
            handler.removeMessages(1);
            handler.sendMessageDelayed(msg, 1000);

            if(mProductInfo != null && mProductInfo.is_group_buying){
                mAddCart.setBackgroundResource(R.drawable.add_to_cart_bg_groupbuy);
            }else{
                mAddCart.setBackgroundResource(R.color.product_add_cart_cor);
            }

            // Version 2 shows "Buy Now" with a lightning icon; the bounds must be set because
            // setCompoundDrawables draws nothing for a drawable without bounds.
            if(mProductInfo.lightningSaleVersion == 2) {

                Drawable drawable= res.getDrawable(R.drawable.lightning);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                mAddToCartTv.setText(R.string.Buy_Now);
                mAddToCartTv.setCompoundDrawables(drawable, null, null, null);
                mSelectAttrsLayout.setClickable(true);
                mAddCart.setClickable(true);
            } else {
                mAddToCartTv.setText(R.string.AddToCart);
                mSelectAttrsLayout.setClickable(true);
                mAddCart.setClickable(true);
                mAddCart.setEnabled(true);
            }

        }
    }

    private void setFavoriteStatus(boolean animate) {
        if(mProductInfo == null){
            return;
        }

        if(mFavoriteView != null) {
            mFavoriteView.changeButtonStatus(mProductInfo.is_favorited, !animate);
        }
    }

    /**
     * Shows the gift list only when free_gifts has entries and records emptiness in
     * mIsFreeGiftEmpty; mProductInfo must be non-null here.
     */
    private void setFreeGift() {
        if(mProductInfo.free_gifts != null && mProductInfo.free_gifts.size()>0){
            mGiftListAdapter = new GiftListAdapter(mProductInfo.free_gifts, mContext, mProductInfo.currency);
            mFreeGiftList.setAdapter(mGiftListAdapter);
            mFreeGiftList.setOnItemClickListener(mOnGiftListItemClickListener);
            mFreeGiftLayout.setVisibility(View.VISIBLE);
            mIsFreeGiftEmpty = false;
        }else{
            mFreeGiftLayout.setVisibility(View.GONE);
            mIsFreeGiftEmpty = true;
        }
    }

    public AdapterView.OnItemClickListener mOnGiftListItemClickListener;

    private void setLightingLogoStatus() {
        if(mProductInfo == null){
            return;
        }

        if(mTitleBarAlphaChangeListener != null){
            // The title bar lightning logo follows the same rule as the lightning-sale branch of
            // setBuyCarStatus.
            if(mProductInfo.isShowProductInfo() && !mProductInfo.is_group_buying){
                mTitleBarAlphaChangeListener.onLightningSaleVisibleListener(true);
            }else{
                mTitleBarAlphaChangeListener.onLightningSaleVisibleListener(false);
            }
        }
    }

    private void setPrice() {
        if(mProductInfo == null){
            return;
        }

        // An empty currency is normalised to "" so the price formatting below never receives null.
        if(TextUtils.isEmpty(mProductInfo.currency)){
            mProductInfo.currency = "";
        }

        String salePrice = CountryExtKt.textSymbolLeftPrice(mProductInfo.sale_price, mProductInfo.currency);

        mSpecialPrice.setText(salePrice);

        if (mProductInfo.discount > 0) {
            // The discount countdown runs only for a future end timestamp on a normal,
            // non-group-buy product; the start is set one second in the past.
            if (!AppUtil.isEmptyString(mProductInfo.discount_end_timestamp)
                    && Long.valueOf(mProductInfo.discount_end_timestamp) - System.currentTimeMillis() > 0
                    && !mProductInfo.isShowProductInfo() && !mProductInfo.is_group_buying) {
                mShipOneDay.setVisibility(View.VISIBLE);
                mEndTimeText.setCountingSeconds(System.currentTimeMillis() - 1000, Long.valueOf(mProductInfo.discount_end_timestamp));
            }

            CountryExtKt.textSymbolLeftPrice(mOriginalPrice, mProductInfo.currency, mProductInfo.original_price);

            mOriginalPrice.setVisibility(View.VISIBLE);
            mOriginalPriceOff.setVisibility(View.VISIBLE);
            // Produces text such as "  20% OFF" with two leading spaces, using the localised OFF
            // string.
            mOriginalPriceOff.setText(PathStringHelpers.newBuilderFrom("  ").append(mProductInfo.discount + "%").append(" ").append(mResources.getString(R.string.OFF)).append("").toString());
        } else {
            mOriginalPrice.setVisibility(View.GONE);
            mOriginalPriceOff.setVisibility(View.GONE);
            mShipOneDay.setVisibility(View.GONE);

        }

        // The strings "null" and "(null)" count as a missing EDM price, in any case.
        if (!TextUtils.isEmpty(mProductInfo.edm_price) && !"null".equalsIgnoreCase(mProductInfo.edm_price) && !"(null)".equalsIgnoreCase(mProductInfo.edm_price)) {
            mEdmPriceView.setVisibility(View.VISIBLE);
            CountryExtKt.textSymbolLeftPrice(mEdmPrice, mProductInfo.currency, mProductInfo.edm_price);

        } else {
            // Without an EDM price, the stored value for this item under "pref_edm_key_" plus
            // item_id is cleared.
            FileUtil.clearValue(PathStringHelpers.newBuilderFrom("pref_edm_key_").append(mProductInfo.item_id).toString());
        }
    }

    private void setSpecialPromotionsInfo() {
        if (mProductInfo == null) {
            return;
        }
        handleBlockNoteData();

        // set made to measure icon
        if (mProductInfo.is_made_to_order) {
            mIconMadeToMeasure.setVisibility(View.VISIBLE);

        } else {
            if (mIconMadeToMeasure != null) {
                mIconMadeToMeasure.setVisibility(View.GONE);
            }
        }

        // set shipping badges
        if (mProductInfo.is_show_overseas_icon || mProductInfo.is_show_ship_in_24_hrs_icon) {
            if (mProductInfo.is_show_overseas_icon) {
                mShippingLocalLayout.setVisibility(View.VISIBLE);
            }

            if (mProductInfo.is_show_ship_in_24_hrs_icon) {
                mShipping24HrsLayout.setVisibility(View.VISIBLE);
            }

        } else {
            mShippingLocalLayout.setVisibility(View.GONE);
            mShipping24HrsLayout.setVisibility(View.GONE);
        }

    }

    /**
     * The goods image at the top
     */
    private void setTopImgFlowView() {
        // A null item_img_shape counts as square; the comparison ignores case.
        isSquare = mProductInfo.item_img_shape == null || mProductInfo.item_img_shape.equalsIgnoreCase("square");

        // Default height is the width scaled by 1.335 (e.g. width 720 gives 961), or equal to the
        // width when the image shape is square or missing.
        int newHeight = (int) (mTopImgWidth * 1.335f);
        if (isSquare) {
            newHeight = mTopImgWidth;
        }

        // Rectangular scaling
        if (mProductInfo != null) {
            float scale = 1.335f;

            if (isSquare) {
                scale = 1;
            }

            // A positive product-level image_scale wins over the first image's scale, which in
            // turn wins over the shape default; zero or negative values are ignored.
            if (mProductInfo.image_scale > 0) {
                scale = mProductInfo.image_scale;
            } else {
                if (mProductInfo.item_imgs != null && mProductInfo.item_imgs.size() > 0
                        && mProductInfo.item_imgs.get(0).image_scale > 0) {
                    scale = mProductInfo.item_imgs.get(0).image_scale;
                }
            }

            newHeight = (int) (mTopImgWidth * scale);
        }

        // The computed height is used only if it lies between 0 and mTopImgHeight; a taller or
        // negative result falls back to mTopImgHeight, so mTopImgHeight acts as the upper bound.
        int newTopImageHeight = mTopImgHeight;
        if (newHeight <= mTopImgHeight && newHeight >= 0) {
            newTopImageHeight = newHeight;
        }
        ViewGroup.LayoutParams flowViewLayoutParams = mTopImgs.getLayoutParams();
        flowViewLayoutParams.height = newTopImageHeight;//the image height after zoom
        mTopImgs.setLayoutParams(flowViewLayoutParams);

        // Called after the container height is set, so the flow view is filled at its final size.
        initFlowViewData();

        if (mIsProductPhotoSuccessResponse) {
            mTopImgPageNum.setVisibility(View.VISIBLE);
            // The page label always starts at page 1 of mProductPhotoList.size();
            // mProductPhotoList must be non-null whenever mIsProductPhotoSuccessResponse is true.
            String pageNum = String.format(mContext.getResources().getString(R.string.current_page_num), 1, mProductPhotoList.size());
            SpannableStringBuilder spanBuilder=new SpannableStringBuilder(pageNum);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.text_size_48px));
            // Only the first character of the label gets the larger text size, which marks the
            // current page when it has one digit.
            spanBuilder.setSpan(absoluteSizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTopImgPageNum.setText(spanBuilder);
        }

    }

    private void showBlockView() {
        if (mFragmentContainerLayout != null) {
            mFragmentContainerLayout.setVisibility(View.GONE);
        }
        // mLoadingInfoView and mBlockViewLayout are used without null checks here, unlike
        // mFragmentContainerLayout.
        mLoadingInfoView.setVisibility(View.GONE);
        mBlockViewLayout.setVisibility(View.VISIBLE);
    }

    private void showErrorView() {
        if (mFragmentContainerLayout != null) {
            mFragmentContainerLayout.setVisibility(View.GONE);
        }

        if (mLoadingInfoView != null) {
            mLoadingInfoView.setVisibility(View.VISIBLE);
            mLoadingInfoView.showError(true);
        }
    }

    private void showGroupDetailPopupWindow(int type) {
        mGroupDetailPopupWindow = new GroupBuyGuidePopupWindow(mContext, mOnclickListener);
        mGroupDetailPopupWindow.initGroupDetailData(mGroupBuyGroupInfo, type,
                mProductInfo.groupbuy_member_num, mProductInfo.groupbuy_effective_time, mProductInfo.currency);
        mGroupDetailPopupWindow.showAtLocation(mBottomFooterLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showPayZeroPopupWindow() {
        // The guide is marked as read in memory and in stored preferences before it is shown.
        mHasReadPayZeroGuide = true;
        FileUtil.saveBoolean("has_read_pay_zero_guide", true);
        mPayZeroGuidePopupWindow = new PayZeroGuidePopupWindow(mContext, mOnclickListener);
        mPayZeroGuidePopupWindow.initPayZeroGuideData(mProductInfo.groupbuy_effective_time, mProductInfo.groupbuy_member_num);
        mPayZeroGuidePopupWindow.showAtLocation(mBottomFooterLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
