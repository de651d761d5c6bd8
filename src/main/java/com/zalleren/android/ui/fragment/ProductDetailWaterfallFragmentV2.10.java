package com.zalleren.android.ui.fragment;

import app.text.PathStringHelpers;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zalleren.android.R;
import com.zalleren.android.business.flash.FlashTrackHelper;
import com.zalleren.android.business.product.v1.SkuCustomActivity;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.BlockNote;
import com.zalleren.android.model.PreSellProductDetail;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.Sku;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.activity.ShoppingCartActivity;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.FavoriteView;
import com.zalleren.android.ui.view.SkuContentAbsView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.view.fliptimerview.CountDownTimerView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;

import outlined.common.helper.text.MessageBuilder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import org.jetbrains.annotations.NotNull;

public class ProductDetailWaterfallFragmentV2 extends BaseFragment implements
CustomScrollView.OnScrollViewListener, ProductDetailFootWaterFallFragment.OnHeadersVisibilityChangedListener {



    public SkuContentNewProductView mSkuContentView;
    public RelativeLayout mNormalAddCartLayout;
    public RelativeLayout mBottomFooterLayout;
    public FrameLayout mFragmentContainerLayout;
    public LoadingInfoView mLoadingInfoView;
    public ImageView mAddCart;
    public TextView mAddToCartTv;
    public LinearLayout mGroupAddCartLayout;

    public Animation mSkuInAnimation;
    public boolean mIsAddToCartDone;
    public boolean mIsBackAnimation;
    public OnlyMessagePopupWindow mOnlyMsgPopupWindow;
    public boolean mReachable;
    public int mAddToCartBtnType;
    public int mAddType;
    public LinearLayout ll_top_one;
    public LinearLayout ll_bottom_two;
    public RelativeLayout rl_progressBar;
    public TextView tv_first_progress;
    public TextView tv_top_progress;
    public TextView tv_top_price;
    public TextView tv_top_up_one;
    public TextView tv_bottom_progress;
    public TextView tv_bottom_price;
    public TextView tv_bottom_up_two;
    public FavoriteView mFavoriteView;
    public ProgressBar pb;
    public ImageView iv_success_icon;
    public TextView tv_label_progress;
    public CountDownTimerView mCountTimer;
    public ProductInfo mProductInfo;
    public View mSkuPopShadowView;
    public ArrayList<BlockNote> mBlockNoteList;
    public LinearLayout mLayoutBlockNote;
    public ImageView mCountryImage;
    public TextView mCountryNameTv;
    public LinearLayout new_presale_layout;
    public LinearLayout mBuyCarContainer;
    public LinearLayout mSelectAttrsLayout;
    public int mFlag;

    /**
     * 显示订购的时候点击弹出
     */
    private void showPopUpWindowSkuView() {
        mSkuContentView.initSkuCoverImg();
        mSkuContentView.showSkuView();
        // The button state first follows reachability; the SKU checks below may then override it
        // for the selected SKU.
        mAddCart.setClickable(mReachable);
        mAddCart.setEnabled(mReachable);
        if (mReachable) {
            if (mProductInfo != null && mProductInfo.is_group_buying) {
                mAddCart.setBackgroundResource(R.drawable.add_to_cart_bg_groupbuy);
            } else {
                mAddCart.setBackgroundResource(R.color.product_add_cart_cor);
            }
        } else {
            mAddCart.setBackgroundResource(R.color.dividecolor);
        }
        mAddToCartBtnType = 1;
        mIsAddToCartDone = false;
        mIsBackAnimation = false;
        // With no SKU chosen yet a default selection is made; otherwise the chosen SKU is checked
        // against availability for the product's sales type.
        if (TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())) {
            mSkuContentView.setDefaultClick();
        } else {
            String selectSku = mSkuContentView.getSelectSkuValue();
            // For "distribute" products a SKU is sellable unless it appears in the unavailable
            // set; a null set means every SKU is sellable.
            if ("distribute".equals(mProductInfo.sales_type)) {
                HashSet<String> distributeUnavailbleSkus = mProductInfo.distribute_unavailble_skus;
                if (distributeUnavailbleSkus == null || !distributeUnavailbleSkus.contains(selectSku)) {
                    // Processing time is reloaded only while the quantity is at most one.
                    if (mSkuContentView.getCurrentQty() <= 1) {
                        loadProcessingTime(mSkuContentView.getNewSkuValue());
                    }
                    mSelectAttrsLayout.setClickable(true);
                    mSelectAttrsLayout.setEnabled(true);
                    mAddCart.setClickable(true);
                    mAddCart.setEnabled(true);
                    if (mProductInfo != null && mProductInfo.is_group_buying) {
                        mAddCart.setBackgroundResource(R.drawable.add_to_cart_bg_groupbuy);
                    } else {
                        mAddCart.setBackgroundResource(R.color.product_add_cart_cor);
                    }
                    mAddToCartTv.setText(R.string.AddToCart);
                } else {
                    // Out of stock: the attribute row and add-to-cart button are disabled and
                    // greyed, and the button text changes to say so.
                    mSkuContentView.showPopMsg(mContext.getString(R.string.OutOfStock));
                    mSelectAttrsLayout.setClickable(false);
                    mSelectAttrsLayout.setEnabled(false);
                    mAddCart.setClickable(false);
                    mAddCart.setEnabled(false);
                    mAddCart.setBackgroundResource(R.color.dividecolor);
                    mAddToCartTv.setText(R.string.OutOfStock);
                    MessageBuilder.setPopupEnabled(true, mSkuContentView);
                }
            } else if ("stock".equals(mProductInfo.sales_type)) {
                HashMap<String, Integer> skuAvailableMap = mSkuContentView.getAvailableSkuMap();
                // For "stock" products a SKU is sellable only if it is a key of the available map;
                // a null map means every SKU is sellable.
                if (skuAvailableMap == null || skuAvailableMap.containsKey(selectSku)) {
                    if (mSkuContentView.getCurrentQty() <= 1) {
                        loadProcessingTime(mSkuContentView.getNewSkuValue());
                    }
                    mSelectAttrsLayout.setClickable(true);
                    mSelectAttrsLayout.setEnabled(true);
                    mAddCart.setClickable(true);
                    mAddCart.setEnabled(true);
                    if (mProductInfo != null && mProductInfo.is_group_buying) {
                        mAddCart.setBackgroundResource(R.drawable.add_to_cart_bg_groupbuy);
                    } else {
                        mAddCart.setBackgroundResource(R.color.product_add_cart_cor);
                    }
                    mAddToCartTv.setText(R.string.AddToCart);
                } else {
                    mSkuContentView.showPopMsg(mContext.getString(R.string.OutOfStock));
                    mSelectAttrsLayout.setClickable(false);
                    mSelectAttrsLayout.setEnabled(false);
                    mAddCart.setClickable(false);
                    mAddCart.setEnabled(false);
                    mAddCart.setBackgroundResource(R.color.dividecolor);
                    mAddToCartTv.setText(R.string.OutOfStock);
                    MessageBuilder.setPopupEnabled(true, mSkuContentView);
                }
            }
        }

        mSkuContentView.startAnimation(mSkuInAnimation);
        // 刷新选中的sku的价格
        if (!allSkusSelected()) {
            if (mAddType > 0) {
                if (mProductInfo.is_pay_zero) {
                    mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency, 0.0);
                } else {
                    mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency, mProductInfo.group_buying_price);
                }
            } else {
                mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency, mProductInfo.sale_price);
            }
        }
        if (mProductInfo != null) {
            JupiterLogUtil.getInstance().sendMsgJupiterLog("sku/%s_%s?page=%s", mProductInfo.item_name, mProductInfo.item_id, "ProductDetailWaterfallFragmentV2");
        }
        // The shadow behind the SKU panel fades in over 300 ms while the regular buy bar is hidden
        // and disabled so it cannot be tapped under the panel.
        mSkuPopShadowView.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        alphaAnimation.setDuration(300);
        mSkuPopShadowView.startAnimation(alphaAnimation);
        mBuyCarContainer.setVisibility(View.GONE);
        mBuyCarContainer.setEnabled(false);
        mBuyCarContainer.setClickable(false);
        mSkuContentView.setVisibility(View.VISIBLE);
        //普通商品显示
        mGroupAddCartLayout.setVisibility(View.GONE);
        mAddCart.setVisibility(View.VISIBLE);
        mAddToCartTv.setVisibility(View.VISIBLE);
        mNormalAddCartLayout.setVisibility(View.VISIBLE);
        //打点
        if (mProductInfo.mFlashInfoEntity != null) {
            FlashTrackHelper.INSTANCE.itemOnFlashChannelClick();
            FlashTrackHelper.INSTANCE.flashItemAtcOnDetailPageShow();
            FlashTrackHelper.INSTANCE.flashItemAtcOnDetailPageClick();
        }
    }



    private void showResultView() {
        if (mFragmentContainerLayout != null) {
            mFragmentContainerLayout.setVisibility(View.VISIBLE);
        }
        if (mLoadingInfoView != null) {
            mLoadingInfoView.setVisibility(View.GONE);
        }
    }

    private void showPresaleDiscription() {
        // A new popup is created on every call and anchored to the bottom of the footer.
        mOnlyMsgPopupWindow = new OnlyMessagePopupWindow(activity);
        mOnlyMsgPopupWindow.initGroupBuyGuideData(activity.getString(R.string.presaleDescription));
        mOnlyMsgPopupWindow.showAtLocation(mBottomFooterLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }



    @NotNull
    private Intent toCustomActivity(SkuContentAbsView.SelectSku currentSku, Sku sku) {
        // The SKU, custom text and product are passed through static fields of SkuCustomActivity,
        // not through the intent, so they must be set before the activity starts.
        SkuCustomActivity.CustomeSku = sku;
        SkuCustomActivity.mCustomString = currentSku.customSku;//传递自定义字符串
        Intent intent = new Intent(activity, SkuCustomActivity.class);
        SkuCustomActivity.mPinf = mProductInfo;
        return intent;
    }

    public LinearLayout mLayoutProductImages;
    public LinearLayout mLayoutImages;
    public boolean mProductPhotoShowing;
    private void showProductPhotos() {
        mLayoutProductImages.setVisibility(View.VISIBLE);
        // The outer image section is always shown; only the inner image list follows
        // mProductPhotoShowing.
        if (mProductPhotoShowing) {
            mLayoutImages.setVisibility(View.VISIBLE);
        } else {
            mLayoutImages.setVisibility(View.GONE);
        }
    }
    private void skipToShoppingCartActivity() {
        // When the root screen's cart tab (page 3) is current, the existing root activity is
        // brought back and asked to open the cart instead of starting a separate cart activity.
        if (RootActivity.mCurrentPage == 3) {
            Intent intent = new Intent(activity, RootActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("on_new_intent", "goo_root_cart");
            startActivity(intent);
        } else {
            startActivity(new Intent(activity, ShoppingCartActivity.class));
        }
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    private void updateBlockNotesView() {
        // Cleared first so repeated calls do not append duplicate tags.
        mLayoutBlockNote.removeAllViews();
        for (int i = 0; i < mBlockNoteList.size(); i++) {
            BlockNote curItem = mBlockNoteList.get(i);
            View freeDutyInsuranceLabelView = LayoutInflater.from(activity).inflate(R.layout.layout_new_free_duty_insurance_label, mLayoutBlockNote, false);
            ImageView icon = freeDutyInsuranceLabelView.findViewById(R.id.icon_block_note);
            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) icon.getLayoutParams();
            // The first tag starts flush with the container; later tags get a fixed start margin
            // to separate them.
            if (i == 0) {
                layoutParam.setMarginStart(0);
            } else {
                layoutParam.setMarginStart(getResources().getDimensionPixelSize(R.dimen.dip_size_44px));
            }
            icon.setLayoutParams(layoutParam);

            TextView lableFreeDutyInsurance = freeDutyInsuranceLabelView.findViewById(R.id.label_free_duty_insurance);
            lableFreeDutyInsurance.setText(curItem.block_type_name);
            mLayoutBlockNote.addView(freeDutyInsuranceLabelView);
        }
        // 隐藏超出容器右边界的标签
        mLayoutBlockNote.post(new Runnable() {
            @Override
            public void run() {
                float rightBorder = mLayoutBlockNote.getX() + mLayoutBlockNote.getMeasuredWidth();
                int childCount = mLayoutBlockNote.getChildCount();
                if (childCount > 0) {
                    ArrayList<View> hideViews = new ArrayList<>();
                    for (int i = 0; i < childCount; i++) {
                        // Each inflated label view is assumed to be a LinearLayout whose second
                        // child is the text label, as in layout_new_free_duty_insurance_label.
                        LinearLayout itemView = (LinearLayout) mLayoutBlockNote.getChildAt(i);
                        TextView itemLabel = (TextView) itemView.getChildAt(1);
                        // A tag is hidden when its text would start at or past the container's
                        // right edge, so partly visible text stays but tags with no visible text
                        // are dropped.
                        float borderX = itemView.getLeft() + itemLabel.getLeft();
                        if (borderX >= rightBorder) {
                            hideViews.add(itemView);
                        }
                    }
                    if (hideViews.size() > 0) {
                        for (View hideView : hideViews) {
                            hideView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    private void updatePreSaleUIData(ProductInfo info) {
        Typeface iconfont = Typeface.createFromAsset(activity.getAssets(), "iconfont/iconfont.ttf");
        tv_label_progress.setVisibility(View.VISIBLE);
        new_presale_layout.setVisibility(View.VISIBLE);
        mCountTimer.setVisibility(View.VISIBLE);
        // The number of discount tiers drives the layout: three tiers show both upcoming price
        // steps, two hide the top step but keep its space (INVISIBLE), one shows only the filled
        // bar, and any other count hides the presale block and the timer.
        if (info.newPresellDiscount.size() == 3) {
            rl_progressBar.setVisibility(View.VISIBLE);
            ll_top_one.setVisibility(View.VISIBLE);
            ll_bottom_two.setVisibility(View.VISIBLE);
            iv_success_icon.setVisibility(View.GONE);
            PreSellProductDetail preSellProductDetailOne = info.newPresellDiscount.get(0);
            tv_first_progress.setText(preSellProductDetailOne.progress);
            tv_first_progress.setTextColor(Color.parseColor("#FF3F7E"));
            String progress = preSellProductDetailOne.progress;
            // The progress text is expected to end in one trailing character (a percent sign);
            // that character is cut off before parsing, so "45%" yields 45. A non-numeric body
            // throws NumberFormatException.
            int realProgress = Integer.parseInt(progress.substring(0, progress.length()-1));
            // Values from 1 to 3 are raised to 3 so a small but non-zero progress still shows a
            // visible sliver on the bar; 0 stays empty and values above 3 are used as they are.
            if (realProgress <= 3 && realProgress > 0) {
                pb.setProgress(3);
            } else {
                pb.setProgress(realProgress);
            }
            PreSellProductDetail preSellProductDetailTwo = info.newPresellDiscount.get(1);
            String priceText = "";
            // When the currency has a left symbol the tier price is shown; otherwise the regular
            // sale price is shown instead of the tier price.
            String currSymbol = AppConfigUtil.getInstance().getSymbolLeft(info.currency);
            if (!TextUtils.isEmpty(currSymbol)) {
                priceText = CountryExtKt.textSymbolLeftPrice(preSellProductDetailTwo.price, info.currency);
            } else {
                priceText = CountryExtKt.textSymbolLeftPrice(info.sale_price, info.currency);
            }
            String oldPriceText = CountryExtKt.textSymbolLeftPrice(info.sale_price, info.currency);

            tv_top_price.setText(priceText);
            MessageBuilder.setProgressText(new StringBuilder(activity.getString(R.string.new_presale_progress_over)), preSellProductDetailTwo.progress, tv_top_progress);

            PreSellProductDetail preSellProductDetailThree = info.newPresellDiscount.get(2);
            String priceTextThree = "";
            if (!TextUtils.isEmpty(currSymbol)) {
                priceTextThree = CountryExtKt.textSymbolLeftPrice(preSellProductDetailThree.price, info.currency);
            } else {
                priceTextThree = CountryExtKt.textSymbolLeftPrice(info.sale_price, info.currency);
            }
            tv_bottom_price.setText(priceTextThree);
            MessageBuilder.setProgressText(new StringBuilder(activity.getString(R.string.new_presale_progress_over)), preSellProductDetailThree.progress, tv_bottom_progress);

            tv_top_up_one.setTypeface(iconfont);
            tv_bottom_up_two.setTypeface(iconfont);
            tv_top_up_one.setText(activity.getString(R.string.icon_new_presale_price_increase));
            tv_bottom_up_two.setText(activity.getString(R.string.icon_new_presale_price_increase));
        } else if (info.newPresellDiscount.size() == 2) {
            rl_progressBar.setVisibility(View.VISIBLE);
            ll_top_one.setVisibility(View.INVISIBLE);
            ll_bottom_two.setVisibility(View.VISIBLE);
            iv_success_icon.setVisibility(View.VISIBLE);
            PreSellProductDetail preSellProductDetailOne = info.newPresellDiscount.get(0);
            tv_first_progress.setText(preSellProductDetailOne.progress);
            tv_first_progress.setTextColor(Color.parseColor("#FFB200"));
            Drawable drawable = getResources().getDrawable(R.drawable.code_pb_bg);
            pb.setProgressDrawable(drawable);
            pb.setProgress(100);
            PreSellProductDetail preSellProductDetailTwo = info.newPresellDiscount.get(1);
            String priceTextTwo = "";
            String currSymbol = AppConfigUtil.getInstance().getSymbolLeft(info.currency);
            if (!TextUtils.isEmpty(currSymbol)) {
                priceTextTwo = CountryExtKt.textSymbolLeftPrice(preSellProductDetailTwo.price, info.currency);
            } else {
                priceTextTwo = CountryExtKt.textSymbolLeftPrice(info.sale_price, info.currency);
            }
            tv_bottom_price.setText(priceTextTwo);
            MessageBuilder.setProgressText(new StringBuilder(activity.getString(R.string.new_presale_progress_over)), preSellProductDetailTwo.progress, tv_bottom_progress);
            tv_bottom_up_two.setTypeface(iconfont);
            tv_bottom_up_two.setText(activity.getString(R.string.icon_new_presale_price_increase));
        } else if (info.newPresellDiscount.size() == 1) {
            rl_progressBar.setVisibility(View.VISIBLE);
            ll_top_one.setVisibility(View.GONE);
            ll_bottom_two.setVisibility(View.GONE);
            iv_success_icon.setVisibility(View.VISIBLE);
            PreSellProductDetail preSellProductDetailOne = info.newPresellDiscount.get(0);
            tv_first_progress.setText(preSellProductDetailOne.progress);
            tv_first_progress.setTextColor(Color.parseColor("#FFB200"));
            Drawable drawable = getResources().getDrawable(R.drawable.code_pb_bg);
            pb.setProgressDrawable(drawable);
            pb.setProgress(100);
        } else {
            mCountTimer.setVisibility(View.GONE);
            new_presale_layout.setVisibility(View.GONE);
        }

        // The favorite view and the countdown share the spot, so the favorite view is shown only
        // when the timer was hidden by the tier check above.
        mFavoriteView.setVisibility(mCountTimer.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        // Remaining time is the server end timestamp minus the device clock in milliseconds; it
        // can be negative if the sale has already ended or the clock is ahead.
        long time = info.newPresellEndTimestamp - System.currentTimeMillis();
        mCountTimer.setTime(time);
        mCountTimer.startCountDown();
    }


    public static void callFavoriteRemove(ProductDetailWaterfallFragmentV2 favoriteView, String id) {
        favoriteView.favoriteRemove(id);
    }

    public static void callSetFavoriteStatus(ProductDetailWaterfallFragmentV2 favoriteView, boolean is_close) {
        favoriteView.setFavoriteStatus(is_close);
    }

    private void updateCountryCurrency() {
        String currentCountry = FileUtil.loadString(activity, "pref_country_name");
        // Nothing is updated when no country name has been saved.
        if (currentCountry != null && !"".equals(currentCountry)) {
            if (mCountryNameTv != null) {
                mCountryNameTv.setText(currentCountry);
            }
            String tmpName = currentCountry;
            // Turns the stored country name into a drawable-name suffix: lower case, punctuation
            // removed, separators turned into underscores, so "Cote d'Ivoire" becomes
            // "cote_divoire".
            tmpName = tmpName.trim().toLowerCase()
                    .replace(", ", "_")
                    .replace("(", "")
                    .replace(")", "")
                    .replace("'", "")
                    .replace(".", "")
                    .replace("\u00e9", "")
                    .replace(",", "_")
                    .replace("-", "_")
                    .replace(" ", "_")
                    .replace(" ", "_");

            String packageName = activity.getPackageName();
            String drawableId = PathStringHelpers.concatStrings("icon_header_country_", tmpName);

            // getIdentifier returns 0 when no drawable matches, in which case the flag is left
            // unchanged and only a debug log is written.
            int resId = getResources().getIdentifier(drawableId, "drawable", packageName);
            if (resId > 0 && mCountryImage != null) {
                mCountryImage.setImageDrawable(activity.getResources().getDrawable(resId));
            } else {
                Log.d("CountrySelectActivity", "updateShipToCountry image_name = " + drawableId + ", countryName = " + currentCountry);
            }

        }
    }

}
