package com.zalleren.android.business.cart;
import android.app.Dialog;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import com.zalleren.android.R;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.checkout.CheckoutModelKt;
import com.zalleren.android.business.pay.repository.PayPalRepository;
import com.zalleren.android.business.recommend.RecommendLayout;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.GroupItems;
import com.zalleren.android.model.Order.OrderTotal;
import com.zalleren.android.model.PartialCheckoutCartItem;
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.carts.CartCouponsGetRequest;
import com.zalleren.android.request.checkout.ZeusCartstoreGetRequest;
import com.zalleren.android.request.shoppingcart.ShoppingCartRemoveRequestV2;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.fragment.HomeBaseFragment;
import com.zalleren.android.ui.view.CartItemDeleteDialog;
import com.zalleren.android.ui.view.LitbNestListView;
import com.zalleren.android.ui.view.PaymentConfigInfosView;
import com.zalleren.android.ui.widget.IOSBottomPopDialog;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.InbuiltListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.ShoppingCartUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import kotlin.Unit;

public class ShoppingCartFragmentNew extends HomeBaseFragment implements View.OnClickListener, LoadingInfoView.RefreshListener, LightNavActionBarWrapper.IRightButtonClickListener, LitbNestListView.OnItemLongClickListener, View.OnLongClickListener, IOSListView.IOSListViewListener, RecommendLayout.OnClickAddToCartListener {

    public boolean mIsEditMode = false;
    public PartialCheckoutShoppingCartListBean mPartialCheckoutShoppingCartListBean;
    public PartialCheckoutCartItem mCurrentItem = null;
    public ShoppingCartListAdapter mShoppingCartListAdapter;
    public View mCheckoutArea;
    public LoadingInfoView mLoadingInfoView = null;
    public View mFooterView;
    public TextView mTvTotalSave = null;
    public View mNoResult = null;
    public ArrayList<ProductInfo> mDataList = new ArrayList<>();
    public PaymentConfigInfosView mPaymentView;

    public String mCurrency = null;
    public AppCompatImageView mBtnPayCheck;
    public TextView mTvTotalPrice;
    public TextView mRewards;
    public RelativeLayout totalContainer;
    public View mTotalArea;
    public AppCompatTextView mBtnCheck;
    public InbuiltListView mPendingOrdersListView;
    public TextView mTvOrderTitle;
    public TextView mLogin;
    public TextView mPopCancel;
    public ShoppingCartListMenuAdapter mMenuListAdapter;
    public CartItemDeleteDialog mDeleteDialog;
    public View mPopupView;
    public TextView mTvTotalAmount;
    public RecommendLayout recommendLayout;
    public LitbNestListView mLnlvCartItemListView;
    public View mRootView;
    public HashSet<PartialCheckoutCartItem> mEditCheckedItem;
    public LinearLayout bottomBar;
    public Dialog mPopDialog;
    public ZeusCartstoreGetRequest cartstoreGetRequest = new ZeusCartstoreGetRequest(cartstoreGetRequestResultListener);
    public PayPalRepository payPalRepository;

    public static void refreshCart(ShoppingCartFragmentNew scfn) {
        scfn.resetCartViews();
    }

    private void refreshCartListInfo(PartialCheckoutShoppingCartListBean mPartialCheckoutShoppingCartListBean, boolean needRecalcuTotal) {
        if (mPartialCheckoutShoppingCartListBean == null) {
            return;
        }
        if (needRecalcuTotal) {
            // The same count is written in three places: the broadcast extra, Constants.CART_COUNT
            // and ShoppingCartUtil. All three hold total_results, with the first two as strings,
            // so listeners and later readers agree.
            Intent intent = new Intent("ACTION_REFRESH_CART_DATA");
            intent.putExtra("ACTION_REFRESH_CART_DATA", mPartialCheckoutShoppingCartListBean.total_results + "");
            Constants.CART_COUNT = mPartialCheckoutShoppingCartListBean.total_results + "";
            ShoppingCartUtil.setCartCount(mPartialCheckoutShoppingCartListBean.total_results);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
        }

        // The rewards line is shown only for a reward above zero. Zero or a negative value hides
        // it.
        if (mPartialCheckoutShoppingCartListBean.reward > 0) {
            mRewards.setText(mContext.getString(R.string.rewards_earn) + CountryExtKt.textSymbolLeftPrice(mPartialCheckoutShoppingCartListBean.reward, mCurrency));
            mRewards.setVisibility(View.VISIBLE);
        } else {
            mRewards.setVisibility(View.GONE);
        }
        List<OrderTotal> cart_totals = mPartialCheckoutShoppingCartListBean.cart_totals;
        if (cart_totals != null) {
            boolean hasSave = false;
            for (int i = 0; i < cart_totals.size(); i++) {
                OrderTotal orderTotal = cart_totals.get(i);
                if ("cart-total".equals(orderTotal.ot_id)) {
                    String symbolLeft = AppConfigUtil.getInstance().getSymbolLeft(orderTotal.currency);
                    String text;
                    // When the currency has a left symbol, the currency code is left off the
                    // label, because the price text that follows already carries the symbol.
                    if (!TextUtils.isEmpty(symbolLeft)) {
                        text = getTotalTips() + "(" + mPartialCheckoutShoppingCartListBean.mCheckedTotalNum + "): ";
                    } else {
                        text = getTotalTips() + "(" + mPartialCheckoutShoppingCartListBean.mCheckedTotalNum + "): " + orderTotal.currency;
                    }
                    SpannableString spTotalAmoutTxt = new SpannableString(text);
                    // Only the first characters of the label are colored. Their count equals the
                    // length of the R.string.total text, regardless of what getTotalTips returns.
                    spTotalAmoutTxt.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.font_color)), 0, getString(R.string.total).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    mTvTotalAmount.setText(spTotalAmoutTxt);
                    mTvTotalPrice.setText(" " + CountryExtKt.textSymbolLeftPrice(orderTotal.price, orderTotal.currency));
                } else if ("cart-total-saving".equals(orderTotal.ot_id)) {
                    try {
                        // A saving price that cannot be parsed is logged and skipped. It does not
                        // stop the remaining totals from being processed.
                        if (Double.parseDouble(orderTotal.price) > 0) {
                            hasSave = true;
                            String name = orderTotal.name;
                            // The English name is used only when the stored language preference is
                            // "en", compared without regard to case. Every other language uses the
                            // title field.
                            if (!"en".equalsIgnoreCase(FileUtil.loadString("pref_language"))) {
                                name = orderTotal.title;
                            }
                            String text = name + ": - " + CountryExtKt.textSymbolLeftPrice(orderTotal.price, orderTotal.currency);
                            SpannableStringBuilder builder = new SpannableStringBuilder(text);
                            ForegroundColorSpan redSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.littlered));
                            builder.setSpan(redSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mTvTotalSave.setText(builder);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // This runs on every cart_totals entry, but hasSave never resets inside the loop.
                // Once a saving entry with a positive price has been seen, the saving line stays
                // visible for the remaining entries.
                mTvTotalSave.setVisibility(hasSave ? View.VISIBLE : View.GONE);
            }
        }

    }

    private void refreshIcon(PartialCheckoutShoppingCartListBean shoppingCartData, boolean needRecalcuTotal) {
        if (shoppingCartData == null) {
            return;
        }

        // The coupon button is hidden when the cart has no groups. actionBar is checked first
        // because showCoupon uses it without a null check.
        if ((shoppingCartData.groupItems == null || shoppingCartData.groupItems.size() == 0) && actionBar != null) {
            showCoupon(false);
        }
        // In edit mode, both the total and checkout areas are hidden so only item selection
        // remains.
        if (mIsEditMode) {
            mTotalArea.setVisibility(View.GONE);
            mCheckoutArea.setVisibility(View.GONE);
        } else {
            mTotalArea.setVisibility(View.VISIBLE);
            mCheckoutArea.setVisibility(View.VISIBLE);
        }
        // This repeats the count broadcast from refreshCartListInfo. When needRecalcuTotal is on
        // and the cart is not empty, it is sent twice per refresh.
        if (needRecalcuTotal) {
            Intent intent = new Intent("ACTION_REFRESH_CART_DATA");
            intent.putExtra("ACTION_REFRESH_CART_DATA", shoppingCartData.total_results + "");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Constants.CART_COUNT = shoppingCartData.total_results + "";
            ShoppingCartUtil.setCartCount(shoppingCartData.total_results);
            BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
        }

        updateTitleNum(shoppingCartData.total_results);
    }

    private void refreshItemList(Object result, boolean needRecalcuTotal) {
        mLoadingInfoView.setVisibility(View.GONE);
        // Views are reset before the new result is applied, so nothing from the previous cart
        // stays on screen when the result is not a cart bean.
        resetCartViews();

        if (result instanceof PartialCheckoutShoppingCartListBean) {
            mPartialCheckoutShoppingCartListBean = (PartialCheckoutShoppingCartListBean) result;
            StringBuilder cartIds = new StringBuilder();
            int msgCount = 0;
            boolean allMsg = true;
            boolean hasMsg = false;
            for (int i = 0; i < mPartialCheckoutShoppingCartListBean.groupItems.size(); i++) {
                ArrayList<PartialCheckoutCartItem> cartItems = mPartialCheckoutShoppingCartListBean.groupItems.get(i).getCart_items();
                for (int j = 0; j < cartItems.size(); j++) {
                    PartialCheckoutCartItem item = cartItems.get(j);
                    // Item ids are collected with a trailing comma after each one, for example
                    // "12,34,". This string goes to the recommendation layout as is.
                    if (!TextUtils.isEmpty(item.item_id)) {
                        cartIds.append(item.item_id).append(",");
                    }
                    // With needRecalcuTotal off, message items are dropped from their group. With
                    // it on, they are kept and flagged through hasMsg. Either way they are counted
                    // in msgCount, which later sets where the COD tip is inserted.
                    if (item.mIsMsg) {
                        msgCount++;
                        if (needRecalcuTotal) {
                            hasMsg = true;
                        } else {
                            mPartialCheckoutShoppingCartListBean.groupItems.get(i).getCart_items().remove(item);
                        }
                    } else {
                        allMsg = false;
                    }
                }
            }
            PartialCheckoutShoppingCartListBean.CodTipsRef codTipsRef = mPartialCheckoutShoppingCartListBean.codTipsRef;
            if (codTipsRef != null && !TextUtils.isEmpty(CheckoutModelKt.showCodTips(codTipsRef))) {
                PartialCheckoutCartItem cartItem = new PartialCheckoutCartItem();
                cartItem.isCodTips = true;
                if (mPartialCheckoutShoppingCartListBean.groupItems.size() > 0) {
                    // The COD tip row is inserted at index msgCount, so it lands right after as
                    // many leading rows as there are message items counted across all groups. This
                    // places it after the message rows only when those rows sit at the front of
                    // the first group.
                    mPartialCheckoutShoppingCartListBean.groupItems.get(0).getCart_items().add(msgCount, cartItem);
                } else {
                    // When there are no groups, a single group holding only the tip row is
                    // created. The empty-cart check below then sees one group and takes the
                    // non-empty branch.
                    mPartialCheckoutShoppingCartListBean.groupItems = new ArrayList<>();
                    GroupItems items = new GroupItems();
                    ArrayList<PartialCheckoutCartItem> cartItems = new ArrayList<>();
                    cartItems.add(cartItem);
                    items.setCart_items(cartItems);
                    mPartialCheckoutShoppingCartListBean.groupItems.add(items);
                }
            }
            recommendLayout.setCartIds(cartIds.toString());

            // The cart counts as empty when every item is a message row or there are no groups.
            // allMsg starts true, so a cart whose groups hold no items also takes this branch.
            if (allMsg || mPartialCheckoutShoppingCartListBean.groupItems.size() <= 0) {
                totalContainer.setVisibility(View.GONE);
                mPaymentView.setVisibility(View.GONE);

                mNoResult.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.GONE);

                if (AppUtil.isLogin(mContext)) {
                    mLogin.setVisibility(View.GONE);
                    loadOrdersData();
                } else {
                    mLogin.setVisibility(View.VISIBLE);
                    mTvOrderTitle.setVisibility(View.GONE);
                    mPendingOrdersListView.setVisibility(View.GONE);
                }
                // Message rows are kept (hasMsg) only when totals are being recalculated. In that
                // case the bottom bar stays visible and a fresh adapter is bound, switched to
                // non-edit mode with recalculation on.
                if (hasMsg) {
                    bottomBar.setVisibility(View.VISIBLE);
                    ShoppingCartListAdapter adapter = new ShoppingCartListAdapter(getActivity());
                    mLnlvCartItemListView.setAdapter(adapter);
                    adapter.switchMode(false, true);
                } else
                    bottomBar.setVisibility(View.GONE);

            } else {
                totalContainer.setVisibility(View.VISIBLE);
                mTvOrderTitle.setVisibility(View.GONE);
                mNoResult.setVisibility(View.GONE);
                mPendingOrdersListView.setVisibility(View.GONE);
                bottomBar.setVisibility(View.VISIBLE);

                // The footer is added only once. Later refreshes reuse the existing footer view.
                if (mFooterView == null) {
                    addFooterView();
                }
                mPaymentView.setVisibility(View.GONE);

                // The adapter is switched before the totals are drawn and coupons are requested,
                // so the list reflects the current edit mode first.
                mShoppingCartListAdapter.switchMode(mIsEditMode, needRecalcuTotal);
                refreshCartListInfo(mPartialCheckoutShoppingCartListBean, needRecalcuTotal);
                requestCoupons();
            }
            refreshIcon(mPartialCheckoutShoppingCartListBean, needRecalcuTotal);
        } else {
            mNoResult.setVisibility(View.VISIBLE);
            // Any result that is not a cart bean is shown as an empty cart and forces the fragment
            // out of edit mode.
            mIsEditMode = false;
            if (actionBar != null) {
                showCoupon(false);
            }
        }
    }

    private void refreshListData(ArrayList<ProductInfo> productInfoList) {
        if (productInfoList == null) {
            return;
        }
        // The list is replaced, not appended to. A null list leaves the current data untouched.
        mDataList.clear();
        mDataList.addAll(productInfoList);
        bindProduct(productInfoList, false);
    }

    private void removeCart(PartialCheckoutCartItem cartItem) {
        if (cartItem != null) {
            // Local cart state is cleared and the preorder id is reset before the remove request
            // is posted.
            clearCartState();
            ShoppingCartUtil.reSetUnPreorderId(0);
            // The request carries the item together with its gifts. The cart id is sent as a
            // string.
            new ShoppingCartRemoveRequestV2(this).post(ShoppingCartUtil.getCartId() + "", "NO", getCartItemAndGifts(cartItem));
            ShoppingCartRemoveRequestV2.trackRemoveFromCart(cartItem);
            // The item is also taken out of the edit selection, so a later multi-remove does not
            // include it again.
            if (mEditCheckedItem != null) {
                mEditCheckedItem.remove(cartItem);
            }
        }
    }

    private void requestCoupons() {
        if (mPartialCheckoutShoppingCartListBean == null) {
            return;
        }
        if (mPartialCheckoutShoppingCartListBean.groupItems == null || mPartialCheckoutShoppingCartListBean.groupItems.size() <= 0) {
            return;
        }
        StringBuilder itemKeys = new StringBuilder();
        for (GroupItems group : mPartialCheckoutShoppingCartListBean.groupItems) {
            for (PartialCheckoutCartItem item : group.getCart_items()) {
                if (item == null || AppUtil.isEmptyString(item.item_id))
                    continue;
                // Keys are joined with commas and no trailing comma, skipping null items and empty
                // ids. For ids 12 and 34 the result is "12,34". If every item is skipped, an empty
                // string is sent.
                if (itemKeys.length() > 0)
                    itemKeys.append(",");
                itemKeys.append(item.item_id);
            }
        }
        new CartCouponsGetRequest(this).get(itemKeys.toString());
    }

    private void setTopBottonHeight() {
        // Margins are adjusted only when hosted in RootActivity. Other hosts are left unchanged.
        if (mContext instanceof RootActivity) {
            ((RootActivity) mContext).setFrgContentMarginTopTitleBarHeight();
            ((RootActivity) mContext).setFrgContentMarginBottomTabHeight();
        }
    }

    private void setUiText() {
        // The title is set only while the fragment is shown, so it does not overwrite another
        // screen's title.
        if (actionBar != null && isShow()) {
            actionBar.setTitle(R.string.Cart_New);
        }

        mTvTotalAmount.setText(mAppContext.getString(R.string.TotalAmount));
        mBtnCheck.setText(mAppContext.getString(R.string.check_out));

    }

    private void showCartDeleteDialog(boolean isMultiRemove) {
        // A single-item delete needs a current item. A multi-remove can proceed without one.
        if (mCurrentItem == null && !isMultiRemove) {
            return;
        }
        // The dialog and its listener are built once. Later calls only update the multi-remove
        // flag, and the listener reads mCurrentItem at click time.
        if (mDeleteDialog == null) {
            mDeleteDialog = new CartItemDeleteDialog(mContext);
            mDeleteDialog.addDialogClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.cancel_btn:
                            mDeleteDialog.dismiss();
                            break;
                        case R.id.delete_btn:
                            // The mode is read from the dialog when the click happens, so it
                            // follows the latest setMultiRemove call.
                            if (mDeleteDialog.isMultiRemove()) {
                                callRemoveCart(ShoppingCartFragmentNew.this);
                            } else {
                                callRemoveCartItem(ShoppingCartFragmentNew.this, mCurrentItem);
                            }
                            // Deleting also closes the long-press menu if it was opened.
                            if (mPopDialog != null) {
                                mPopDialog.dismiss();
                            }
                            mDeleteDialog.dismiss();
                            break;

                        default:
                            break;
                    }
                }
            });
        }
        mDeleteDialog.setMultiRemove(isMultiRemove);
        // The extra notice applies only when the current item has slave items and a positive
        // sub-saving.
        mDeleteDialog.showDialog(null != mCurrentItem
                && mCurrentItem.slave_item_keys.size() > 0
                && mCurrentItem.subSavePrice > 0);
    }

    private void showCoupon(boolean show) {
        if (show) {
            actionBar.setRightButtonText(mContext.getString(R.string.coupon));
            actionBar.setRightTextVisibility(View.VISIBLE);
            actionBar.getRightTextButton().findViewById(R.id.iv_left).setVisibility(View.VISIBLE);
            actionBar.getRightTextButton().findViewById(R.id.iv_right).setVisibility(View.VISIBLE);
            actionBar.getRightTextButton().findViewById(R.id.tv_coupon).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FF9000));
        } else {
            actionBar.setRightTextVisibility(View.GONE);
        }
    }

    private void showLoadPaypalExpress() {
        // The PayPal check-out button is shown only when the check reports true. Both a false
        // result and the failure callback hide it.
        payPalRepository.getPaypalExpress((Boolean installed) -> {
            if (installed) {
                mBtnPayCheck.setVisibility(View.VISIBLE);
            } else {
                mBtnPayCheck.setVisibility(View.GONE);
            }
            return Unit.INSTANCE;
        }, () -> {
            mBtnPayCheck.setVisibility(View.GONE);
            return Unit.INSTANCE;
        });
    }

    private void showMenuListDialog() {
        // The popup view, adapter and dialog are built on first use only. After that, the same
        // dialog is shown again, and show is skipped if it is already visible.
        if (mPopDialog == null) {
            mPopupView = LayoutInflater.from(mContext).inflate(R.layout.poplist_layout, null);
            ListView listView = mPopupView.findViewById(R.id.popmenulist);
            String[] array = getResources().getStringArray(R.array.shopping_cart_long_click_menu_array);
            mMenuListAdapter = new ShoppingCartListMenuAdapter(mContext, array);
            mPopCancel = mPopupView.findViewById(R.id.pop_cancel);
            mPopCancel.setVisibility(View.VISIBLE);
            mPopCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopDialog.dismiss();
                }
            });
            listView.setAdapter(mMenuListAdapter);
            listView.setOnItemClickListener(mMenuListAdapter);
            mPopDialog = IOSBottomPopDialog.showAlert(mPopupView);
        }
        if (!mPopDialog.isShowing()) {
            mPopDialog.show();
        }
    }
}
