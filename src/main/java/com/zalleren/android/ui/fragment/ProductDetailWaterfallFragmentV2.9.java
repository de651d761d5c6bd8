package com.zalleren.android.ui.fragment;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.GroupBuyGroupInfo;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.ui.adapter.GiftListAdapter;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.FavoriteView;
import com.zalleren.android.ui.view.PromotionNewLinearLayoutV2;
import com.zalleren.android.ui.widget.InbuiltListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.xlistview.LightningCountingView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.EndTime;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.NoDoubleClickListener;

import java.util.ArrayList;

// This file shows one section of a large fragment class for the product detail screen. This section
// covers price, promotion, free gift, group-buy and lightning-sale display, and the popups they open.
// Members used here that are declared in other sections:
//   private void handleBlockNoteData()
//   private void initFlowViewData()
//   public interface OnTitleBarAlphaChangeListener
public class ProductDetailWaterfallFragmentV2 extends BaseFragment
        implements CustomScrollView.OnScrollViewListener, ProductDetailFootWaterFallFragment.OnHeadersVisibilityChangedListener {
    public FrameLayout mFragmentContainerLayout;
    public TextView mOriginalPrice;
    public RelativeLayout mCountdownLayout;
    public LinearLayout mShippingLocalLayout, mShipping24HrsLayout;
    public TextView mTopImgPageNum;
    public boolean isFirstShow;
    public TextView mSpecialPrice;

    public OnTitleBarAlphaChangeListener mTitleBarAlphaChangeListener;

    public ImageView mAddCart;
    public TextView mAddToCartTv;
    public LinearLayout mSelectAttrsLayout;
    public RelativeLayout mBottomFooterLayout;
    public ImageView mIconMadeToMeasure;
    public ProductInfo mProductInfo; //商品详情信息
    public boolean mIsProductPhotoSuccessResponse;//当前商品请求获得的图片数据是否返回正确，如果不正确，部分功能将无法使用
    public GroupBuyGroupInfo mGroupBuyGroupInfo;//拼团信息的Bean
    public FavoriteView mFavoriteView;
    public boolean isLitb;
    public LinearLayout mFreeGiftLayout;
    public InbuiltListView mFreeGiftList;
    public GiftListAdapter mGiftListAdapter;
    public EndTime.CountdownBean mBeans;
    public TextView mNumOfBought, mNumOfRemain;
    public TextView mBought, mRemaining;
    public TextView mCountdownHour, mCountdownMin, mCountdownSec;
    public LightningCountingView mEndTimeText;

    // Item clicking listener of free gift list
    public AdapterView.OnItemClickListener mOnGiftListItemClickListener;
    public TextView mEdmPrice;
    public View mEdmPriceView;

    public LinearLayout mBlockViewLayout;
    public View mEmptyBottomView;
    public GroupBuyGuidePopupWindow mGroupDetailPopupWindow;
    public LoadingInfoView mLoadingInfoView;
    public PayZeroGuidePopupWindow mPayZeroGuidePopupWindow;
    public ArrayList<ProductPhotoItem> mProductPhotoList;
    public View mShipOneDay;
    public boolean mHasReadPayZeroGuide;
    public boolean mIsFreeGiftEmpty;
    public boolean isLightningSale;
    public NoDoubleClickListener mOnclickListener;

    public PopupWindow mPromotionPopup;
    public View mPromotionPopupBg;
    public PromotionNewLinearLayoutV2 mPromotionDetailView;

    /**
     * Sets the add-to-cart footer from the product state. Returns without change if the product or
     * any footer view is missing. The lightning-sale branch wins over item_status whenever
     * isShowProductInfo() is true and the item is not group buying.
     */
    private void setBuyCarStatus() {

        if (this.mProductInfo == null
                || this.mSelectAttrsLayout == null
                || this.mAddToCartTv == null
                || this.mAddCart == null) {
            return;
        }
        /*闪购显示*/
        if (this.mProductInfo.isShowProductInfo() && !this.mProductInfo.is_group_buying) {
            isLightningSale = true;
            Resources resources = getResources();

            mCountdownLayout.setVisibility(View.VISIBLE);
            // The three views are passed in hour, minute, second order, which is the order the
            // countdown bean fills them.
            ArrayList<TextView> mList = new ArrayList<>();
            mList.add(mCountdownHour);
            mList.add(mCountdownMin);
            mList.add(mCountdownSec);
            //已卖数量
            mNumOfBought.setText(String.valueOf(mProductInfo.lightningSaleBought));
            //剩余数量
            mNumOfRemain.setText(String.valueOf(mProductInfo.lightningSaleRemain));
            //bought
            mBought.setText(resources.getString(R.string.bought) + ",");
            mRemaining.setText(resources.getString(R.string.Remaining) + "!");


            //时间显示
            EndTime endTime = new EndTime();
            //开启倒计时
            mBeans = endTime.new CountdownBean();
            mBeans.setIsTimeTvs(true);
            //计算秒数
            long diffTime = EndTime.getDiffTime(Long.parseLong(this.mProductInfo.lightningSaleEndTime));
            mBeans.setSeconds(diffTime);

            mBeans.setTimeTvs(mList);
            // Each call builds a new handler, so removeMessages(1) only clears this handler's own
            // queue, not a countdown started by an earlier call. The first tick is posted one
            // second later.
            Handler mHandler = endTime.new MyHandler(mBeans);
            Message msg = mHandler.obtainMessage(1);
            mHandler.removeMessages(1);
            mHandler.sendMessageDelayed(msg, 1000);
            //加拼单onsale显示
            if (mProductInfo != null && mProductInfo.is_group_buying) {
                mAddCart.setBackgroundResource(R.drawable.add_to_cart_bg_groupbuy);
            } else {
                mAddCart.setBackgroundResource(R.color.product_add_cart_cor);
            }
            // Version 2 shows "Buy Now" with a lightning icon. The bounds must be set explicitly
            // because setCompoundDrawables, unlike the WithIntrinsicBounds variant, does not size
            // the drawable.
            if (mProductInfo.lightningSaleVersion == 2) {
                Drawable drawableTop = resources.getDrawable(R.drawable.lightning);
                drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                mAddToCartTv.setText(R.string.Buy_Now);
                mAddToCartTv.setCompoundDrawables(drawableTop, null, null, null);

                mSelectAttrsLayout.setClickable(true);
                mAddCart.setClickable(true);
            } else {
                mAddToCartTv.setText(R.string.AddToCart);
                mSelectAttrsLayout.setClickable(true);
                mAddCart.setClickable(true);
                mAddCart.setEnabled(true);
            }
        } else {
            // An empty or missing item_status is treated the same as "onsale", so the item stays
            // buyable.
            if ("onsale".equals(this.mProductInfo.item_status)
                    || TextUtils.isEmpty(this.mProductInfo.item_status)) {
                if (mAddToCartTv != null) {
                    mAddToCartTv.setText(R.string.AddToCart);
                }
                if (mSelectAttrsLayout != null) {
                    mSelectAttrsLayout.setClickable(true);
                }
                if (mAddCart != null) {
                    mAddCart.setClickable(true);
                    mAddCart.setEnabled(true);
                    if (mProductInfo != null && mProductInfo.is_group_buying) {
                        mAddCart.setBackgroundResource(R.drawable.add_to_cart_bg_groupbuy);
                    } else {
                        mAddCart.setBackgroundResource(R.color.product_add_cart_cor);
                    }
                }

            } else if ("outofstock".equals(this.mProductInfo.item_status)) {
                mAddToCartTv.setText(R.string.OutOfStock);
                mAddCart.setClickable(false);
                mAddCart.setEnabled(false);
                mAddCart.setBackgroundResource(R.color.dividecolor);
                mSelectAttrsLayout.setClickable(false);
            } else {
                // Any other status text from the server is shown as is, and the button stops
                // taking clicks. The button is not disabled here and its background is left
                // unchanged.
                mAddToCartTv.setText(this.mProductInfo.item_status);
                mAddCart.setClickable(false);
                mSelectAttrsLayout.setClickable(false);
            }
        }
    }

    private void setFavoriteStatus(boolean isNeedAnim) {
        if (this.mProductInfo == null) {
            return;
        }

        if (mFavoriteView != null) {
            // The second argument is the inverse of isNeedAnim, so passing true here means the
            // change is animated.
            mFavoriteView.changeButtonStatus(this.mProductInfo.is_favorited, !isNeedAnim);
        }
    }

    /**
     * Records whether the gift list is empty in mIsFreeGiftEmpty, so later code can read it
     * without checking the list again. mProductInfo must be non-null, because there is no guard.
     */
    private void setFreeGift() {
        if (mProductInfo.free_gifts != null && mProductInfo.free_gifts.size() > 0) {
            mGiftListAdapter = new GiftListAdapter(mProductInfo.free_gifts, context, mProductInfo.currency);
            mFreeGiftList.setAdapter(mGiftListAdapter);
            mFreeGiftList.setOnItemClickListener(mOnGiftListItemClickListener);

            mFreeGiftLayout.setVisibility(View.VISIBLE);
            mIsFreeGiftEmpty = false;
        } else {
            mFreeGiftLayout.setVisibility(View.GONE);
            mIsFreeGiftEmpty = true;
        }
    }

    private void setLightingLogoStatus() {
        if (mProductInfo != null && mTitleBarAlphaChangeListener != null) {
            // Uses the same lightning-sale condition as setBuyCarStatus, so the title-bar logo and
            // the footer agree.
            if (mProductInfo.isShowProductInfo() && !mProductInfo.is_group_buying) {
                mTitleBarAlphaChangeListener.onLightningSaleVisibleListener(true);
            } else {
                mTitleBarAlphaChangeListener.onLightningSaleVisibleListener(false);
            }
        }
    }

    /**
     * An empty currency is normalised to "" so the price formatter never gets null.
     */
    private void setPrice() {
        if (this.mProductInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(mProductInfo.currency)) {
            mProductInfo.currency = "";
        }
        CountryExtKt.textSymbolLeftPrice(mSpecialPrice, mProductInfo.currency, mProductInfo.sale_price);

        // A discount of zero or less hides both the original price and the one-day-ship view.
        if (this.mProductInfo.discount <= 0) {
            mOriginalPrice.setVisibility(View.GONE);
            mShipOneDay.setVisibility(View.GONE);
        } else {

            /*闪购商品关于倒计时信息的显示*/
            if (!AppUtil.isEmptyString(mProductInfo.discount_end_timestamp) &&
                    ((Long.valueOf(mProductInfo.discount_end_timestamp) - System.currentTimeMillis()) > 0) && !mProductInfo.isShowProductInfo() && !mProductInfo.is_group_buying) {

                mShipOneDay.setVisibility(View.GONE);


                // Set LightningCountingView time to start count down.
                mEndTimeText.setCountingSeconds(System.currentTimeMillis() - 1000,
                        Long.valueOf(mProductInfo.discount_end_timestamp));
            }
            CountryExtKt.textSymbolLeftPrice(mOriginalPrice, mProductInfo.currency, mProductInfo.original_price);
            // On this branch the original price is hidden when presell discounts exist, and on the
            // first display only. isFirstShow is cleared here, so later calls show it.
            if (isLitb) {
                // newPresellDiscount must be non-null when isLitb is set and discount is positive.
                if (this.mProductInfo.newPresellDiscount.size() > 0) {
                    mOriginalPrice.setVisibility(View.GONE);
                } else if (isFirstShow) {
                    isFirstShow = false;
                    mOriginalPrice.setVisibility(View.GONE);
                } else {
                    mOriginalPrice.setVisibility(View.VISIBLE);
                }
            } else {
                mOriginalPrice.setVisibility(View.VISIBLE);
            }
        }

        // The literal strings "null" and "(null)" count as no EDM price. In that case the stored
        // value for this item is cleared. The EDM view is not hidden here, so it keeps whatever
        // visibility it had.
        if (TextUtils.isEmpty(mProductInfo.edm_price)
                || "null".equalsIgnoreCase(mProductInfo.edm_price)
                || "(null)".equalsIgnoreCase(mProductInfo.edm_price)) {
            FileUtil.clearValue("pref_edm_key_" +
                    mProductInfo.item_id);
        } else {
            mEdmPriceView.setVisibility(View.VISIBLE);
            CountryExtKt.textSymbolLeftPrice(mEdmPrice, mProductInfo.currency, mProductInfo.edm_price);
        }

    }

    private void setSpecialPromotionsInfo() {
        if (this.mProductInfo == null) {
            return;
        }
        handleBlockNoteData();
        // The made-to-measure icon is used without a null check only when it is to be shown.
        if (mProductInfo.is_made_to_order) {
            mIconMadeToMeasure.setVisibility(View.VISIBLE);
        } else {
            if (mIconMadeToMeasure != null)
                mIconMadeToMeasure.setVisibility(View.GONE);
        }


        // Each shipping icon is only ever made visible here. When just one flag is set, the other
        // layout keeps its earlier visibility.
        if (mProductInfo.is_show_overseas_icon ||
                mProductInfo.is_show_ship_in_24_hrs_icon) {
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

    private void setTopImgFlowView() {
        initFlowViewData();

        // The page counter shows only when photo data was loaded, because mProductPhotoList is
        // read for the total.
        if (mIsProductPhotoSuccessResponse) {
            //显示左上角的图片数量
            mTopImgPageNum.setVisibility(View.VISIBLE);
            String str = String.format(context.getResources().getString(R.string.current_page_num), 1, mProductPhotoList.size());
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            AbsoluteSizeSpan currentPageNumSize = new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.text_size_48px));
            // Enlarge the current page number
            builder.setSpan(currentPageNumSize, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTopImgPageNum.setText(builder);
        }
    }

    private void showBlockView() {
        if (this.mFragmentContainerLayout != null) {
            this.mFragmentContainerLayout.setVisibility(View.GONE);
        }
        // mLoadingInfoView and mBlockViewLayout are used without null checks, unlike the
        // container.
        this.mLoadingInfoView.setVisibility(View.GONE);
        this.mBlockViewLayout.setVisibility(View.VISIBLE);
    }

    private void showErrorView() {
        if (this.mFragmentContainerLayout != null) {
            this.mFragmentContainerLayout.setVisibility(View.GONE);
        }
        if (this.mLoadingInfoView != null) {
            this.mLoadingInfoView.setVisibility(View.VISIBLE);
            this.mLoadingInfoView.showError(true);
        }
    }

    /**
     * A new popup is built each call. The activity argument is passed through to the group detail
     * data.
     */
    private void showGroupDetailPopupWindow(int activity) {
        mGroupDetailPopupWindow = new GroupBuyGuidePopupWindow(context, mOnclickListener);
        mGroupDetailPopupWindow.initGroupDetailData(mGroupBuyGroupInfo, activity, mProductInfo.groupbuy_member_num, mProductInfo.groupbuy_effective_time, mProductInfo.currency);
        mGroupDetailPopupWindow.showAtLocation(mBottomFooterLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showPayZeroPopupWindow() {
        // The guide is marked read in memory and in preferences before it is shown, so it shows
        // once even if the popup is dismissed at once.
        mHasReadPayZeroGuide = true;
        FileUtil.saveBoolean("has_read_pay_zero_guide", true);
        mPayZeroGuidePopupWindow = new PayZeroGuidePopupWindow(context, mOnclickListener);
        mPayZeroGuidePopupWindow.initPayZeroGuideData(mProductInfo.groupbuy_effective_time, mProductInfo.groupbuy_member_num);
        mPayZeroGuidePopupWindow.showAtLocation(mBottomFooterLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showPomorionDetailPopup() {
        // The popup, its tracking event and its listeners are created once, on first open only.
        // Later calls reuse it, and setData is not called again, so it keeps the product data from
        // the first open.
        if (mPromotionPopup == null) {

            TrackDataManager.getInstance().insertTrackData(40, "track_type_event",
                    "androiddetailpage",
                    TrackDataManager.getInstance().generateEventTrackData("promotion area",
                            "show",
                            "show_promtionpopup_android"),
                    TrackDataManager.getInstance().generateEventLogData("promotion area",
                            "show",
                            "show_promtionpopup_android"));

            View popupView;
            popupView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.layout_new_product_promotion_detail, null);
            mPromotionPopup = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            mPromotionDetailView = (PromotionNewLinearLayoutV2) popupView
                    .findViewById(R.id.pnrl_new_product_promotion_detail);
            mPromotionDetailView.setData(mProductInfo);
            mPromotionDetailView.showAll();
            popupView.findViewById(R.id.btn_new_product_promotion_detail).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mPromotionPopup != null) {
                                mPromotionPopup.dismiss();
                            }
                        }
                    });
            // The popup does not close on outside touches. The dimmed background view takes those
            // taps and dismisses it instead.
            mPromotionPopup.setOutsideTouchable(false);
            mPromotionPopup.setWidth(AppUtil.getScreenWidth());
            mPromotionPopup.setHeight(getResources().getDimensionPixelSize(R.dimen.dip_size_1305px));
            mPromotionPopup.setAnimationStyle(R.style.PromotionPopupAnimation);

            mPromotionPopupBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPromotionPopup != null) {
                        mPromotionPopup.dismiss();
                    }
                }
            });
            // The background fades out over 300 ms and is set to GONE only after the fade ends, so
            // it does not vanish before the animation runs.
            mPromotionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                    animation.setInterpolator(new AccelerateInterpolator());
                    animation.setDuration(300L);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            mPromotionPopupBg.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    mPromotionPopupBg.startAnimation(animation);
                }
            });
        }
        // The background must be visible before its fade-in starts. The popup is anchored below
        // mEmptyBottomView.
        mPromotionPopupBg.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(300L);
        mPromotionPopupBg.startAnimation(animation);
        mPromotionPopup.showAsDropDown(mEmptyBottomView, 0, 0);
    }
}
