package com.zalleren.android.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import com.zalleren.android.R;
import com.zalleren.android.model.GroupBuyGroupInfo;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.ZeusSkuValidationRequest;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.activity.ShoppingCartActivity;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.FavoriteIndexView;
import com.zalleren.android.ui.view.SkuContentAbsView;
import com.zalleren.android.ui.view.SkuContentView;
import com.zalleren.android.ui.view.TBLayout;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.waterfall.PLA_AbsListView;
import com.zalleren.android.util.NoDoubleClickListener;

import common.ui.view.text.MessageBuilder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class ProductDetailABSlideFragment extends BaseFragment implements TBLayout.OnPullListener,
        TBLayout.OnPageChangedListener, CustomScrollView.OnScrollViewListener {
    public LinearLayout mMadeToOrderLayout;
    public TextView mTimeType;
    public TextView mTime;
    public TextView mFrom;
    public LinearLayout mShippingLocalLayout;
    public LinearLayout mShipping24HrsLayout;
    public LinearLayout mThirtyDatLayout;
    public FrameLayout mFragmentContainerLayout;
    public int mTopImgWidth;

    public RelativeLayout mTopImgs;
    public FavoriteIndexView mTopImgFavIndexView;

    public LinearLayout mSelectAttrsLayout;
    public LinearLayout mSlidePageHeaderContent;
    public SkuContentView mSkuContentView;
    public RelativeLayout mGroupAddCartLayout;
    public RelativeLayout mBottomFooterLayout;
    public ImageView mAddCart;
    public ScrollView mSlidePageFooter;
    public TextView mAddToCartTv;
    public CustomScrollView mSlidePageHeader;
    public RelativeLayout mBuyCarContainer;

    public LoadingInfoView mLoadingInfoView;
    public View mSkuPopShadowView;
    public Animation mSkuInAnimation;
    public Animation mSkuOutAnimation;
    /**
     * All product photo items.
     */
    public ArrayList<ProductPhotoItem> mProductPhotoList;

    public ZeusSkuValidationRequest mSkuValidationRequest;
    public LinearLayout mShippingFromeLayout;
    public boolean mAddToCartGroupBuy = false;
    public int mSelectedGroupId = 0;
    public int mAddType = 0;
    public String mProductID = "";
    public boolean mIsProductPhotoSuccessResponse = true;

    public int mScreenWidth;
    public int mScreenHeight;
    public float mScaleRatio;
    public float mScaleYRatio;

    public boolean mIsBackAnimation;
    public boolean mIsAddToCartDone;

    public GroupBuyGuidePopupWindow mGroupDetailPopupWindow;
    public NoDoubleClickListener mOnclickListener;
    /*
     * 1: add to cart button.
     * 2: buy car button.
     */
    public int mAddToCartBtnType;
    public int currentPage;
    /**
     * Whether the top image is square.
     */
    public boolean isSquare = true;
    /**
     * Product info.
     */
    public ProductInfo mProductInfo;
    /**
     * Group purchase info.
     */
    public GroupBuyGroupInfo mGroupBuyGroupInfo;
    public TextView mTopImgPageNum;

    /**
     * set shipping time info.
     */
    private void setShippingTime() {
        if (mProductInfo == null) {
            return ;
        }
        // set shipping time type.
        if (!TextUtils.isEmpty(mProductInfo.shipping_time_type)) {
            if (mTimeType != null && mContext != null) {
                if (mProductInfo.shipping_time_type.equals("1")) {
                    MessageBuilder.setText(mContext, R.string.expedited_shipping_ab, mTimeType);
                } else if (mProductInfo.shipping_time_type.equals("0")) {
                    MessageBuilder.setText(mContext, R.string.standard_shipping_ab, mTimeType);
                }
            }
        }

        // set shipping time.
        if (!TextUtils.isEmpty(mProductInfo.shipping_time_max) && !TextUtils.isEmpty(mProductInfo.shipping_time_min)) {
            // Both bounds are trimmed and joined as "min - max" followed by the days label, for
            // example "3 - 7 business days".
            mTime.setText(mProductInfo.shipping_time_min.trim() + " - " + mProductInfo.shipping_time_max.trim() + " " + mContext.getResources().getString(R.string.business_days));
        }

        // warehouse info.
        if (mProductInfo.warehouse_group_id_oversea.equals("1")) {
            MessageBuilder.setText(mContext, R.string.american_warehouse, mFrom);
        } else if (mProductInfo.warehouse_group_id_oversea.equals("2")) {
            mFrom.setText(mContext.getString(R.string.europe_warehouse));
        } else if (mProductInfo.warehouse_group_id_oversea.equals("3")) {
            mShippingFromeLayout.setVisibility(View.GONE);
        } else {
            mShippingFromeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Set Special Promotions info.
     */
    private void setSpecialPromotionsInfo() {
        if (mProductInfo == null) {
            return ;
        }
        // These flags only ever show their rows; a false value never hides a row that is already
        // visible.
        if (mProductInfo.is_made_to_order) {
            mMadeToOrderLayout.setVisibility(View.VISIBLE);
        }

        if (mProductInfo.is_show_thiry_day_icon) {
            mThirtyDatLayout.setVisibility(View.VISIBLE);
        }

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
     * Whether all product attributes have been selected.
     * @return Return true only when all attributes have been selected.
     */
    public boolean allSkusSelected() {
        // A product with no sku attributes counts as not selected, so price validation never runs
        // for it.
        if (mSkuContentView == null || mSkuContentView.isNoSku()) {
            return false;
        }
        ArrayList<SkuContentAbsView.SelectSku> skus = mSkuContentView.getSelectedSku();
        for (int i = 0; i < skus.size(); i++) {
            SkuContentAbsView.SelectSku sku = skus.get(i);
            // A "select" attribute counts as chosen when it has a value id or a custom value. Any
            // other mode needs non-blank text in its edit field.
            if (sku.skuMod.equals("select")) {
                if (sku.valueId == null) {
                    if (TextUtils.isEmpty(sku.customSku)) {
                        return false;
                    }
                }
            } else {
                if (TextUtils.isEmpty(sku.editText.getText().toString().trim())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Check product validation and price info.
     */
    public void checkSkuValidationAndPrice() {
        if (!allSkusSelected()) {
            return;
        }
        // A repeat check cancels every request tagged with this fragment, not just the pending
        // validation, so that a stale validation result cannot overwrite the newer selection.
        if (mSkuValidationRequest != null) {
            HttpManager.getInstance().cancelAll(this);
        } else {
            mSkuValidationRequest = new ZeusSkuValidationRequest(this);
        }
        String sku = mSkuContentView.getUpdateSkuValue();
        // No request is sent when the sku value is empty, even though any earlier request has
        // already been cancelled above.
        if (!TextUtils.isEmpty(sku)) {
            mSkuValidationRequest.get(this.mProductID, sku);
        }
    }

    /**
     * Skip to shopping cart page.
     */
    private void skipToShoppingCartActivity() {
        // Page 3 of the root activity is reused by bringing the existing root to the top with an
        // extra that the root reads in onNewIntent. Any other page opens a separate cart activity.
        if (RootActivity.mCurrentPage == 3) {
            final Intent intent = new Intent(mContext, RootActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("on_new_intent", "goo_root_cart");
            startActivity(intent);
        } else {
            startActivity(new Intent(mContext, ShoppingCartActivity.class));
        }

        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    private void setTopImgFlowView() {
        final int height;
        // check isSquare.
        isSquare = mProductInfo.item_img_shape == null || mProductInfo.item_img_shape.equalsIgnoreCase("square");

        height = isSquare ? mTopImgWidth : (int)(mTopImgWidth * 1.335f);
        ViewGroup.LayoutParams topImgsParams = mTopImgs.getLayoutParams();
        topImgsParams.height = height;
        mTopImgs.setLayoutParams(topImgsParams);
        initFlowViewData();
        // The page counter starts at 1 of the photo count, and only after a successful photo
        // response.
        if (mIsProductPhotoSuccessResponse) {
            mTopImgPageNum.setText(String.format(mContext.getResources().getString(R.string.current_page_num), 1, mProductPhotoList.size()));
            mTopImgFavIndexView.setVisibility(View.VISIBLE);
            mTopImgFavIndexView.setIndexTextView(String.format(mContext.getResources().getString(R.string.current_page_num), 1, mProductPhotoList.size()));
        }
    }

    @Override
    public boolean footerHeadReached(MotionEvent ev) {

        // The footer page can be pulled back only when it is scrolled to its very top.
        return mSlidePageFooter.getScrollY() == 0;
    }

    @Override
    public boolean headerFootReached(MotionEvent ev) {

        // The header has reached its bottom once its scroll offset plus its visible height covers
        // the full content height.
        int scrollY = mSlidePageHeader.getScrollY();
        scrollY += mSlidePageHeader.getHeight();

        return (scrollY >= mSlidePageHeaderContent.getHeight());
    }

    /**
     * Show error view.
     */
    private void showErrorView() {

        if (mFragmentContainerLayout != null) {
            mFragmentContainerLayout.setVisibility(View.GONE);
        }
        mLoadingInfoView.setVisibility(View.VISIBLE);
        mLoadingInfoView.showError(true);
    }

    /**
     * Click button pop up sku layout.
     */
    public void addToCartBtnClick() {
        // Type 2 means the bottom buy bar is showing, so the click opens the sku panel. Otherwise
        // the panel is already open and the click completes the add to cart.
        if (mAddToCartBtnType == 2) {
            // For a chosen group, the first sponsor in its member list is passed to the sku view
            // together with the group's index in the list. If no group id matches, the sponsor
            // info is left unchanged.
            if (mAddToCartGroupBuy && mSelectedGroupId != 0 && mGroupBuyGroupInfo != null&& mGroupBuyGroupInfo.groupList != null && mGroupBuyGroupInfo.groupList.size() > 0) {
                for (int i = 0; i < mGroupBuyGroupInfo.groupList.size(); i++) {
                    GroupBuyGroupInfo.GroupBuyGroup item = mGroupBuyGroupInfo.groupList.get(i);
                    if (mSelectedGroupId == item.groupbuyId) {
                        if (item.customInfosList != null && item.customInfosList.size() > 0) {
                            for (int j = 0; j < item.customInfosList.size(); j++) {
                                GroupBuyGroupInfo.GroupBuyGroupCustomInfo info = item.customInfosList.get(j);
                                if (info.sponsor) {
                                    mSkuContentView.initGroupBuySponsorInfo(true, info.customerPhoto, info.customerName, i, false);
                                    // This break only leaves the member loop; the outer break
                                    // below stops the group search.
                                    break;
                                }
                            }
                        } else {
                            mSkuContentView.initGroupBuySponsorInfo(false, null, null, 0, false);
                        }
                        break;
                    }
                }
            } else if (mAddToCartGroupBuy && mSelectedGroupId == 0) {
                // add to cart group buy.
                mSkuContentView.initGroupBuySponsorInfo(false, null, null, 0, true);
            } else {
                mSkuContentView.initGroupBuySponsorInfo(false, null, null, 0, false);
            }
            showPopUpWindowSkuView();
        } else {
            addToCartDone();
        }
    }

    /**
     * Show sku view when click add to cart button.
     */
    private void showPopUpWindowSkuView() {
        // Switching to type 1 first makes the next click on the same button finish the purchase
        // instead of reopening the panel.
        mAddToCartBtnType = 1;
        mIsAddToCartDone = false;
        mIsBackAnimation = false;
        mBuyCarContainer.setVisibility(View.GONE);
        mBuyCarContainer.setEnabled(false);
        mBuyCarContainer.setClickable(false);
        mSkuContentView.setVisibility(View.VISIBLE);
        mGroupAddCartLayout.setVisibility(View.INVISIBLE);
        mAddCart.setVisibility(View.VISIBLE);
        mAddToCartTv.setVisibility(View.VISIBLE);
        if (mProductInfo != null && mProductInfo.is_group_buying) {
            setBuyCarStatus();
        }

        // With nothing selected, the sku view picks its default. Otherwise the current selection
        // is checked against stock before the add button is enabled.
        if (TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())) {
            mSkuContentView.setDefaultClick();
        } else {
            String skuValue = mSkuContentView.getSelectSkuValue();
            // For "distribute" products, skus in the unavailable set are blocked. For "stock"
            // products, any sku missing from the available map is blocked. A null set or map
            // leaves the buttons enabled, and other sales types leave them unchanged.
            if ("distribute".equals(mProductInfo.sales_type)) {
                HashSet<String> unavailableSkus = mProductInfo.distribute_unavailble_skus;
                if (unavailableSkus != null && unavailableSkus.contains(skuValue)) {
                    mSkuContentView.showPopMsg(mAppContext.getString(R.string.OutOfStock));
                    mSelectAttrsLayout.setClickable(false);
                    mSelectAttrsLayout.setEnabled(false);
                    mAddCart.setClickable(false);
                    mAddCart.setEnabled(false);
                } else {
                    mSelectAttrsLayout.setClickable(true);
                    mSelectAttrsLayout.setEnabled(true);
                    mAddCart.setClickable(true);
                    mAddCart.setEnabled(true);
                }
            } else if ("stock".equals(mProductInfo.sales_type)) {
                HashMap<String, Integer> availableSkuMap = mSkuContentView.getAvailableSkuMap();
                if (availableSkuMap != null && !availableSkuMap.containsKey(skuValue)) {
                    mSkuContentView.showPopMsg(mAppContext.getString(R.string.OutOfStock));
                    mSelectAttrsLayout.setClickable(false);
                    mSelectAttrsLayout.setEnabled(false);
                    mAddCart.setClickable(false);
                    mAddCart.setEnabled(false);
                } else {
                    mSelectAttrsLayout.setClickable(true);
                    mSelectAttrsLayout.setEnabled(true);
                    mAddCart.setClickable(true);
                    mAddCart.setEnabled(true);
                }
            }
        }
        mSkuContentView.startAnimation(mSkuInAnimation);
        // Until every attribute is chosen, the base price is shown: the group buying price when
        // mAddType is positive, otherwise the sale price.
        if (!allSkusSelected()) {
            if (mAddType > 0) {
                mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency, mProductInfo.group_buying_price);
            } else {
                mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency, mProductInfo.sale_price);
            }
        }

        mSkuPopShadowView.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation= new AlphaAnimation(0, 1);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        alphaAnimation.setDuration(300);
        mSkuPopShadowView.startAnimation(alphaAnimation);
        // A negative mScaleRatio marks the ratios as not yet computed. They are worked out once
        // from the button's measured size and reused on later openings. For example, a 1080x1920
        // screen and a 270x120 button give scale factors of 4.0 and 16.0.
        if (mScaleRatio < 0) {
            float screenW = mScreenWidth;
            float screenH = mScreenHeight;
            float addCartW = mAddCart.getWidth();
            float addCartH = mAddCart.getHeight();

            // A zero-width button would divide to infinity here, so this only gives a usable ratio
            // after the button has been laid out. A button larger than the screen keeps a factor
            // of 1 rather than shrinking.
            if (addCartW <= screenW) {
                mScaleRatio = screenW / addCartW;
            } else {
                mScaleRatio = 1f;
            }

            if (addCartH <= screenH) {
                mScaleYRatio = screenH / addCartH;
            } else {
                mScaleYRatio = 1f;
            }
        }

        ViewCompat.animate(mAddCart).scaleX(mScaleRatio)
                .scaleY(mScaleYRatio).setDuration(300)
                .setInterpolator(new DecelerateInterpolator());
    }

    /**
     * Show product info content view.
     */
    private void showResultView() {
        mFragmentContainerLayout.setVisibility(View.VISIBLE);
        mLoadingInfoView.setVisibility(View.GONE);
    }

    /**
     * hide pop up sku view to show add to card/buy car button.
     */
    public void hidePopUpSkuView() {
        // Re-enabling happens before the exit animation so that a sku flagged out of stock in the
        // panel does not leave the buttons disabled once it closes.
        mAddCart.setClickable(true);
        mAddCart.setEnabled(true);
        mSelectAttrsLayout.setClickable(true);
        mSelectAttrsLayout.setEnabled(true);
        mBuyCarContainer.setEnabled(true);
        mBuyCarContainer.setClickable(true);
        mIsBackAnimation = true;
        mAddToCartBtnType = 2;
        mSkuContentView.startAnimation(mSkuOutAnimation);
        AlphaAnimation alphaAnimation= new AlphaAnimation(1, 0);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setDuration(300);
        mSkuPopShadowView.startAnimation(alphaAnimation);

        ViewCompat.animate(mAddCart).scaleX(1f).scaleY(1f).setDuration(300)
                .setInterpolator(new AccelerateInterpolator());

        // This runs after the animations start; mProductInfo must be non-null here, as there is no
        // guard.
        initBottomAddCartLayout(mProductInfo.is_group_buying);
        mBuyCarContainer.setVisibility(View.VISIBLE);
    }

    /**
     * show group buy detail popup window.
     */
    private void showGroupDetailPopupWindow(int resId) {
        mGroupDetailPopupWindow = new GroupBuyGuidePopupWindow(mContext, mOnclickListener);
        mGroupDetailPopupWindow.initGroupDetailData(mGroupBuyGroupInfo, resId, mProductInfo.groupbuy_member_num, mProductInfo.groupbuy_effective_time, mProductInfo.currency);
        mGroupDetailPopupWindow.showAtLocation(mBottomFooterLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Get addToCart button type.
     * @return Return mAddToCartBtnType, 1 means skuLayout is showing, 2 means buy car button is showing.
     */
    public int getAddToCartBtnType() {
        return mAddToCartBtnType;
    }

    public static void reloadGroupBuyInfoById(ProductDetailABSlideFragment fragment) {
        fragment.loadGroupBuyInfoById();
    }

    public ProductInfo getProductInfo() {
        return mProductInfo;
    }

    /**
     * This returns how far the first visible child has scrolled above the list's top edge, or 0
     * for an empty list. It is not the full scroll distance.
     */
    public int getScrollY(PLA_AbsListView view) {
        View c = view.getChildAt(0);
        if (c == null) {
            return 0;
        } else {
            return -c.getTop();
        }
    }
}
