package com.zalleren.android.ui.fragment;

import android.app.Dialog;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.google.gson.Gson;
import com.zalleren.android.R;
import com.zalleren.android.business.checkout.CheckoutModelKt;
import com.zalleren.android.business.pay.PaymentTrackHelper;
import com.zalleren.android.business.pay.repository.PayPalRepository;
import com.zalleren.android.model.PartialCheckoutCartItem;
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.carts.CartCouponsGetRequest;
import com.zalleren.android.request.shoppingcart.ShoppingCartRemoveRequestV2;
import com.zalleren.android.ui.adapter.BaseGroupAdapter;
import com.zalleren.android.ui.adapter.WaterfallProductListAdapter;
import com.zalleren.android.ui.view.CartItemDeleteDialog;
import com.zalleren.android.ui.view.LitbNestListView;
import com.zalleren.android.ui.view.PaymentConfigInfosView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.widget.IOSBottomPopDialog;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.InbuiltListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.ShoppingCartUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Cart screen fragment. It shows the cart list, or an empty state with recommendations and pending
 * orders, and it handles item removal, the long-press menu, coupons, PayPal express and the SKU
 * pop-up for adding to cart.
 */
public class ShoppingCartFragmentV2 extends HomeBaseFragment
        implements View.OnClickListener, LoadingInfoView.RefreshListener, LightNavActionBarWrapper.IRightButtonClickListener, LitbNestListView.OnItemLongClickListener, View.OnLongClickListener, IOSListView.IOSListViewListener {
    public View mRootView;
    public WaterfallPullRefreshListView mListView;
    public View mFooterView;
    public View mInYourCartHeader;
    public FrameLayout mFavRecommendContainer;
    public LinearLayout mFavRecommendHeader;
    public InbuiltListView mPendingOrdersListView;
    public BaseGroupAdapter<ProductInfo> mListViewAdapter;
    public ShoppingCartListAdapter mShoppingCartListAdapter;
    public CartItemDeleteDialog mDeleteDialog;
    public boolean mHasShippedPackage = false;
    public PaymentConfigInfosView mPaymentView;
    public Gson mGson;
    public View mSkuPopShadowView;
    public LoadingInfoView mLoadingInfoView = null;
    public SkuContentNewProductView mSkuContentView;
    public AppCompatTextView tvCodTips;
    public AppCompatTextView mBtnCheck;
    public AppCompatImageView mBtnPayCheck;
    public TextView mTitle = null;
    public TextView mTvTotalAmount = null;
    public TextView mRightView = null;
    public ImageView mLeftView = null;
    public View mNoResult = null;
    public TextView mYouMightAlsoLike;
    //data list
    public ArrayList<ProductInfo> mDataList = new ArrayList<ProductInfo>();
    public TextView mBtnDelete;
    public TextView mBtnMoveFavorites;
    public RelativeLayout totalContainer;
    public View mPopupView;
    public ShoppingCartListMenuAdapter mMenuListAdapter;
    public Dialog mPopDialog;
    public TextView mPopCancel;
    public Animation mSkuInAnimation;
    public RelativeLayout mAddToCartBtn;
    public boolean mIsAddToCartDone = false;
    public TextView mAddToCartTv;
    public int mAddToCartBtnType = 2;
    public boolean mReachable = true;
    public ProductInfo mAddToCartProductInfo;
    public int mAddType = 0;
    public TextView mTvCoupons;
    public boolean mIsEditMode = false;
    public HashSet<PartialCheckoutCartItem> mEditCheckedItem;
    public PartialCheckoutCartItem mCurrentItem = null;
    public PartialCheckoutShoppingCartListBean mPartialCheckoutShoppingCartListBean;
    public LitbNestListView mLnlvNoResultMessage;
    public PayPalRepository payPalRepository;
    public boolean mIsBackAnimation = false;

    /**
     * Applies a cart result to the UI. isOnline marks a fresh server result: only then is it
     * cached, and only then are message rows kept. A result that is not a
     * PartialCheckoutShoppingCartListBean shows the plain no-result view and leaves edit mode.
     */
    private void refreshItemList(Object result, boolean isOnline) {
        this.mLoadingInfoView.setVisibility(8);
        this.dismissLoadingDialog();
        if (result instanceof PartialCheckoutShoppingCartListBean) {
            mPartialCheckoutShoppingCartListBean = (PartialCheckoutShoppingCartListBean) result;
            // Restoring checks relies on PartialCheckoutCartItem equality, so items from the new
            // response must compare equal to those kept in mEditCheckedItem.
            if (mEditCheckedItem != null && !mEditCheckedItem.isEmpty()) {
                // 上次选中的项目还存在时，选中状态不改变和保持上次选择的项目。
                if (mPartialCheckoutShoppingCartListBean.cart_items != null) {
                    for (PartialCheckoutCartItem it : mPartialCheckoutShoppingCartListBean.cart_items) {
                        if (mEditCheckedItem.contains(it)) {
                            it.editChecked = true;
                        }
                    }
                }
            }
            if (isOnline) {
                // This runs after the edit checks are restored, so the cached JSON also carries
                // the editChecked flags.
                FileUtil.saveString("pref_local_shoppingcart_list_json", mGson.toJson(mPartialCheckoutShoppingCartListBean));
            }
            // The loop walks a copy because offline message rows are removed from cart_items
            // inside it. Removing from the list being iterated would skip elements or throw.
            ArrayList<PartialCheckoutCartItem> cartItems = new ArrayList<PartialCheckoutCartItem>();
            cartItems.addAll(mPartialCheckoutShoppingCartListBean.cart_items);
            StringBuilder builder = new StringBuilder();
            boolean allMessage = true, existMsg = false;
            for (int i = 0; i < cartItems.size(); i++) {
                PartialCheckoutCartItem item = cartItems.get(i);
                // Every item id gets a trailing comma, message rows included. For example, ids 12
                // and 34 give "12,34,".
                builder.append(item.item_id);
                builder.append(",");
                // Message rows do not count as products. Online they are remembered for the
                // message list. Offline they are dropped from the bean itself.
                if (item.mIsMsg) {
                    if (isOnline) {
                        existMsg = true;
                    } else {
                        mPartialCheckoutShoppingCartListBean.cart_items.remove(item);
                    }
                } else {
                    allMessage = false;
                }
            }

            PartialCheckoutShoppingCartListBean.CodTipsRef codTipsRef = mPartialCheckoutShoppingCartListBean.codTipsRef;
            // showCodTips is called twice, once to test and once to use, so it should return the
            // same text each time.
            if (codTipsRef != null && !TextUtils.isEmpty(CheckoutModelKt.showCodTips(codTipsRef))) {
                String str = CheckoutModelKt.showCodTips(codTipsRef);
                if (!TextUtils.isEmpty(str)) {
                    this.tvCodTips.setVisibility(View.VISIBLE);
                    SpannableString spannableStr = new SpannableString(str);
                    String cashOnDelivery = mResources.getString(R.string.cash_on_delivery);
                    // Only the first occurrence of the cash-on-delivery wording is bolded. If the
                    // text lacks it, the tip is shown without bold.
                    if (str.indexOf(cashOnDelivery) > -1) {
                        StyleSpan span =
                                new StyleSpan(Typeface.BOLD);
                        spannableStr.setSpan(span, str.indexOf(cashOnDelivery),
                                str.indexOf(cashOnDelivery) + cashOnDelivery.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    this.tvCodTips.setText(spannableStr);
                    PaymentTrackHelper.INSTANCE.trackShowCartCod();
                }
            }

            if (mListViewAdapter != null && mListViewAdapter instanceof WaterfallProductListAdapter) {
                ((WaterfallProductListAdapter) mListViewAdapter).setCartPids(builder.toString());
            }

            // A cart with only message rows is treated the same as an empty cart: the payment view
            // and the list are hidden and recommendations are shown.
            if (allMessage || mPartialCheckoutShoppingCartListBean.cart_items.size() <= 0) {
                this.mPaymentView.setVisibility(View.GONE);
                // Pending orders are loaded only for a logged-in user. For guests, the order title
                // and list are hidden.
                if (AppUtil.isLogin(mContext)) {
                    this.mListView.setVisibility(View.GONE);
                    mFavRecommendContainer.setVisibility(View.VISIBLE);
                    updateFavRecoomendTitle();
                    loadOrdersData();
                } else {
                    mFavRecommendContainer.setVisibility(View.VISIBLE);
                    if (mFavRecommendHeader != null) {
                        mFavRecommendHeader.findViewById(R.id.order_list_title).setVisibility(View.GONE);
                        mPendingOrdersListView.setVisibility(View.GONE);
                    }
                    this.mListView.setVisibility(View.GONE);
                }
                // existMsg can only be true for an online result, so the message list never shows
                // cached data.
                if (existMsg) {
                    this.mLnlvNoResultMessage.setVisibility(View.VISIBLE);
                    final ShoppingCartListAdapter adapter = new ShoppingCartListAdapter(getActivity());
                    this.mLnlvNoResultMessage.setAdapter(adapter);
                    // The adapter is created fresh and switched to non-edit, online mode before it
                    // shows the message rows.
                    adapter.switchMode(false, true);
                } else {
                    this.mLnlvNoResultMessage.setVisibility(View.GONE);
                }
            } else {
                totalContainer.setVisibility(View.VISIBLE);
                if (mPartialCheckoutShoppingCartListBean.showPromotionList != null && mPartialCheckoutShoppingCartListBean.showPromotionList.size() > 0) {
                    // Only the first promotion of showPromotionList feeds the shipping fee header.
                    showShippingFeeHeaderView(mPartialCheckoutShoppingCartListBean.showPromotionList.get(0));
                }

                // The footer is added once. Later refreshes reuse it.
                if (mFooterView == null) {
                    addFooterView();
                }
                this.mListView.setVisibility(View.VISIBLE);
                mInYourCartHeader.setVisibility(View.VISIBLE);
                mFavRecommendContainer.setVisibility(View.GONE);
                this.mPaymentView.setVisibility(View.GONE);
                // The mode is set before refreshCartListInfo so the rows are built for the current
                // edit and online state.
                mShoppingCartListAdapter.switchMode(mIsEditMode, isOnline);
                refreshCartListInfo(mPartialCheckoutShoppingCartListBean, isOnline);
                // Coupons are requested only when the cart has real products.
                requestCoupons();
            }
            this.refreshIcon(mPartialCheckoutShoppingCartListBean, isOnline);
        } else {
            this.mNoResult.setVisibility(View.VISIBLE);
            this.mListView.setVisibility(View.GONE);
            mIsEditMode = false;
            // Without the action bar wrapper, the fragment's own title views are used instead. The
            // left view is shown there while the wrapper's left button is hidden.
            if (mActionBarWrapper != null) {
                this.mActionBarWrapper.setRightTextVisibility(View.GONE);
                this.mActionBarWrapper.setLeftButtonVisible(View.GONE);
            } else {
                this.mRightView.setVisibility(View.GONE);
                this.mLeftView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces the recommendation data in place, so the adapter keeps the same list reference. A
     * null argument, list or adapter makes this a no-op.
     */
    private void refreshListData(ArrayList<ProductInfo> dataList) {
        if (null == dataList || null == mDataList || null == mListViewAdapter) {
            return;
        }
        mDataList.clear();
        mDataList.addAll(dataList);
        mListViewAdapter.notifyDataSetChanged();
        // An empty list leaves the "you might also like" header as it was. This method never hides
        // it.
        if (dataList.size() > 0) {
            mYouMightAlsoLike.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Re-applies localized texts. Views not yet created are skipped.
     */
    private void refreshTvs() {
        if (null != mFavRecommendHeader) {
            ((TextView) mFavRecommendHeader.findViewById(R.id.no_result_title)).setText(mResources.getText(R.string.your_shipping_cart_is_empty));
            ((TextView) mFavRecommendHeader.findViewById(R.id.no_result_img)).setText(mResources.getText(R.string.GoShoppingNow));
            ((TextView) mFavRecommendHeader.findViewById(R.id.order_list_title)).setText(mResources.getText(R.string.pending_orders));
        }
        if (null != mNoResult) {
            ((TextView) mNoResult.findViewById(R.id.no_result_title)).setText(mResources.getText(R.string.your_shipping_cart_is_empty));
            ((TextView) mNoResult.findViewById(R.id.no_result_img)).setText(mResources.getText(R.string.GoShoppingNow));
        }
        if (null != mBtnDelete) {
            mBtnDelete.setText(R.string.Delete);
        }
        if (null != mBtnMoveFavorites) {
            mBtnMoveFavorites.setText(R.string.Move_to_Favorites);
        }
        if (null != mTvCoupons) {
            mTvCoupons.setText(R.string.Coupon);
        }
    }

    /**
     * 从购物车中将这个item移除
     *
     * @param partialCheckoutCartItem
     */
    private void removeCart(final PartialCheckoutCartItem partialCheckoutCartItem) {
        // A null item does nothing. No loading dialog is shown for it.
        if (partialCheckoutCartItem != null) {
            showLoadingDialog();
            ShoppingCartUtil.reSetUnPreorderId(0);
            // The cart id is turned into a string by appending an empty string, and the item is
            // sent together with its gifts.
            new ShoppingCartRemoveRequestV2(this).post(ShoppingCartUtil.getCartId() + "", "NO", getCartItemAndGifts(partialCheckoutCartItem));
            ShoppingCartRemoveRequestV2.trackRemoveFromCart(partialCheckoutCartItem);
            // The item leaves the checked set as soon as the request is posted. This does not wait
            // for the response, so a later refresh will not re-check it.
            if (mEditCheckedItem != null) {
                mEditCheckedItem.remove(partialCheckoutCartItem);
            }
        }
    }

    /**
     * Builds a comma-joined id list with no trailing comma, skipping null items and empty ids. For
     * example, 12, an empty id and 34 give "12,34".
     */
    private void requestCoupons() {
        if (mPartialCheckoutShoppingCartListBean != null && mPartialCheckoutShoppingCartListBean.cart_items != null && mPartialCheckoutShoppingCartListBean.cart_items.size() > 0) {
            StringBuilder shoppingCartIds = new StringBuilder();
            for (PartialCheckoutCartItem item : mPartialCheckoutShoppingCartListBean.cart_items) {
                if (item != null && !AppUtil.isEmptyString(item.item_id)) {
                    if (shoppingCartIds.length() > 0) {
                        shoppingCartIds.append(",");
                    }
                    shoppingCartIds.append(item.item_id);
                }
            }
            new CartCouponsGetRequest(ShoppingCartFragmentV2.this).get(shoppingCartIds.toString());
        }
    }

    /**
     * Static access to the fragment's currency symbol lookup, for code that holds only a fragment
     * reference.
     */
    public static String getCurrencySymbol(ShoppingCartFragmentV2 fragment, String currency) {
        return fragment.getCurrencySysm(currency);
    }

    /**
     * 更新标题
     */
    private void setUiText() {
        if (mActionBarWrapper != null) {
            mActionBarWrapper.setTitle(R.string.Cart_New);
        } else {
            mTitle.setText(mResources.getString(R.string.Cart_New));
        }
        mTvTotalAmount.setText(mResources.getString(R.string.TotalAmount));
        mBtnCheck.setText(mResources.getString(R.string.check_out));
    }

    private void showCartDeleteDialog(final boolean isMultiRemove) {
        // A single removal needs mCurrentItem. A multi removal works on the checked set and may
        // run without one.
        if (mCurrentItem == null && !isMultiRemove) {
            return;
        }
        // The dialog and its listener are built once. The listener reads mCurrentItem and
        // isMultiRemove when clicked, so each show only has to update them.
        if (mDeleteDialog == null) {
            mDeleteDialog = new CartItemDeleteDialog(mContext);
            mDeleteDialog.addDialogClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.delete_btn:
                            if (mDeleteDialog.isMultiRemove()) {
                                removeCartForFragment(ShoppingCartFragmentV2.this);
                            } else {
                                removeCartItem(ShoppingCartFragmentV2.this, mCurrentItem);
                            }

                            // A delete started from the long-press menu also closes that menu.
                            if (mPopDialog != null) {
                                mPopDialog.dismiss();
                            }
                            mDeleteDialog.dismiss();
                            break;
                        case R.id.cancel_btn:
                            mDeleteDialog.dismiss();
                            break;
                    }
                }
            });
        }
        mDeleteDialog.setMultiRemove(isMultiRemove);
        // The flag is true only for an item that has slave items and a positive subSavePrice.
        mDeleteDialog.showDialog(mCurrentItem != null && mCurrentItem.slave_item_keys.size() > 0 && mCurrentItem.subSavePrice > 0);
    }

    private void showLoadPaypalExpress() {
        // A failure hides the PayPal button the same way a disabled result does.
        payPalRepository.getPaypalExpress(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isPayPalEnable) {
                if (isPayPalEnable) {
                    mBtnPayCheck.setVisibility(View.VISIBLE);
                } else {
                    mBtnPayCheck.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                mBtnPayCheck.setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
        });
    }


    private void showMenuListDialog() {
        // The menu dialog is inflated once and reused. Cancel only dismisses it.
        if (mPopDialog == null) {
            this.mPopupView = LayoutInflater.from(this.mContext).inflate(R.layout.poplist_layout, null);
            ListView menuList = (ListView) this.mPopupView.findViewById(R.id.popmenulist);
            String menu_values[] = mResources.getStringArray(R.array.shopping_cart_long_click_menu_array);
            this.mMenuListAdapter = new ShoppingCartListMenuAdapter(this.mContext, menu_values);
            this.mPopCancel = (TextView) this.mPopupView.findViewById(R.id.pop_cancel);
            this.mPopCancel.setVisibility(View.VISIBLE);
            this.mPopCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopDialog.dismiss();
                }
            });
            menuList.setAdapter(mMenuListAdapter);
            menuList.setOnItemClickListener(this.mMenuListAdapter);
            mPopDialog = IOSBottomPopDialog.showAlert(this.mPopupView);
        }
        if (!this.mPopDialog.isShowing()) {
            this.mPopDialog.show();
        }
    }

    /**
     * Opens the SKU panel for mAddToCartProductInfo and does nothing when it is null. It resets
     * the add-to-cart state, sets the button label for editing or adding, checks stock for the
     * current SKU, and fades the panel in.
     */
    private void showPopUpWindowSkuView() {
        if (mAddToCartProductInfo == null) {
            return;
        }
        Log.e("LITB", "showPopUpWindowSkuView");
        mSkuContentView.initSkuCoverImg();
        mSkuContentView.showSkuView();
        mAddToCartBtn.setVisibility(View.VISIBLE);
        mAddToCartBtn.setClickable(true);
        mAddToCartBtn.setEnabled(true);
        this.mAddToCartBtnType = 1;
        this.mIsAddToCartDone = false;
        this.mIsBackAnimation = false;
        if (mAddToCartProductInfo != null && mAddToCartProductInfo.mIsFromSkuEdit) {
            mAddToCartTv.setText(R.string.OK);
        } else {
            mAddToCartTv.setText(R.string.AddToCart);
        }
        // With no SKU selected, a default selection is made. Otherwise the selected SKU's
        // availability sets mReachable and the button color.
        if (TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())) {
            mSkuContentView.setDefaultClick(mAddToCartProductInfo.mIsFromSkuEdit);
        } else {
            String selSkuId = mSkuContentView.getSelectSkuValue();
            // Only the "distribute" and "stock" sales types are checked. Any other type keeps the
            // button enabled and its background unchanged.
            if ("distribute".equals(mAddToCartProductInfo.sales_type)) {
                if (mAddToCartProductInfo.distribute_unavailble_skus != null && mAddToCartProductInfo.distribute_unavailble_skus.contains(selSkuId)) {
                    mSkuContentView.showPopMsg(mResources.getString(R.string.OutOfStock));
                    mReachable = false;
                    mAddToCartBtn.setBackgroundResource(R.color.dividecolor);
                } else {
                    mReachable = true;
                    mAddToCartBtn.setBackgroundResource(R.color.product_add_cart_cor);
                    mAddToCartBtn.setClickable(true);
                    mAddToCartBtn.setEnabled(true);
                }
            } else if ("stock".equals(mAddToCartProductInfo.sales_type)) {
                HashMap<String, Integer> availableSkuMap = mSkuContentView.getAvailableSkuMap();
                // A null availability map counts as available. Only a map that lacks the SKU marks
                // it out of stock.
                if (availableSkuMap != null && !availableSkuMap.containsKey(selSkuId)) {
                    mSkuContentView.showPopMsg(mResources.getString(R.string.OutOfStock));
                    mReachable = false;
                    mAddToCartBtn.setBackgroundResource(R.color.dividecolor);

                } else {
                    mAddToCartBtn.setClickable(true);
                    mAddToCartBtn.setEnabled(true);
                    mReachable = true;
                    mAddToCartBtn.setBackgroundResource(R.color.product_add_cart_cor);
                }
            }
        }

        mSkuContentView.startAnimation(mSkuInAnimation);
        // The price shown follows the add type. A positive mAddType uses the group buying price,
        // otherwise the sale price.
        if (!allSkusSelected()) {
            if (mAddType > 0) {
                mSkuContentView.updatePriceBySelectedSku(mAddToCartProductInfo.currency, mAddToCartProductInfo.group_buying_price);
            } else {
                mSkuContentView.updatePriceBySelectedSku(mAddToCartProductInfo.currency, mAddToCartProductInfo.sale_price);
            }
        }

        if (mAddToCartProductInfo != null) {
            JupiterLogUtil.getInstance().sendMsgJupiterLog(
                    "sku/%s_%s?page=%s",
                    mAddToCartProductInfo.item_name,
                    mAddToCartProductInfo.item_id,
                    "ShoppingCartFragmentV2");
        }

        mSkuPopShadowView.setVisibility(View.VISIBLE);
        mRootView.setVisibility(View.VISIBLE);
        // One 800 ms fade from 0 to 1 is shared by the shadow and the root view, so both fade in
        // together.
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(800);
        mSkuPopShadowView.startAnimation(animation);
        mRootView.startAnimation(animation);
        mSkuContentView.setVisibility(View.VISIBLE);
    }
}
