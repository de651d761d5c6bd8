package com.zalleren.android.business.cart;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import com.facebook.appevents.AppEventsConstants;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.product.v1.SkuCustomActivity;
import com.zalleren.android.business.recommend.RecommendLayout;
import com.zalleren.android.business.webview.PayPalWebViewActivity;
import com.zalleren.android.model.CartCoupon;
import com.zalleren.android.model.CheckOut.CallbackModel;
import com.zalleren.android.model.CheckOut.PayPalExpressUrlModel;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.Order.Order;
import com.zalleren.android.model.OverseaSkuItem;
import com.zalleren.android.model.PartialCheckoutCartItem;
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean;
import com.zalleren.android.model.ProductDetails;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ShoppingCartAddBean;
import com.zalleren.android.model.Sku;
import com.zalleren.android.model.SkuSizeChartItem;
import com.zalleren.android.model.SkuValidationInfo;
import com.zalleren.android.model.Value;
import com.zalleren.android.model.ticket.TicketReasonItem;
import com.zalleren.android.request.RedeemCouponRequest;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusSkuValidationRequest;
import com.zalleren.android.request.item.ProductDetailsZeusRequest;
import com.zalleren.android.request.order.OrderOnlinePaymentRequest;
import com.zalleren.android.ui.adapter.MyOrderAdapter;
import com.zalleren.android.ui.fragment.HomeBaseFragment;
import com.zalleren.android.ui.view.LitbNestListView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.InbuiltListView;
import com.zalleren.android.ui.widget.LitbIconView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.UseCouponPopupWindow;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.LatestRecord;
import com.zalleren.android.util.ShoppingCartUtil;
import com.zalleren.android.util.ToastUtil;

import java.util.ArrayList;

public class ShoppingCartFragmentNew extends HomeBaseFragment implements View.OnClickListener, LoadingInfoView.RefreshListener,
        LightNavActionBarWrapper.IRightButtonClickListener, LitbNestListView.OnItemLongClickListener,
        View.OnLongClickListener, IOSListView.IOSListViewListener, RecommendLayout.OnClickAddToCartListener {

    public int mSelectedPosition;
    public ProductInfo mAddToCartProductInfo;
    public RelativeLayout mBrandRl;
    public MyOrderAdapter mPendingOrderAdapter;
    public InbuiltListView mPendingOrdersListView;
    public SkuContentNewProductView mSkuContentView;
    public OverseaSkuItem mSkuItem;
    public TextView mTextBrand;
    public TicketEnterListAdapter mTicketEnterListAdapter;
    public TextView mTvOrderTitle;
    public UseCouponPopupWindow mUseCouponPopupWindow;
    public Order mCurrentOrder = null;
    public boolean hasShippedPackage = false;
    public boolean hasUnreceivedShippedPackage = false;
    public int mAddToCartBtnType = 2;
    public boolean mIsAddToCartDone = false;
    public boolean mReachable = true; //用于判断无货时的处理
    public PartialCheckoutCartItem mCurrentItem = null;
    public LoadingInfoView mLoadingInfoView = null;
    public boolean mIsLoading = false;
    public String[] mCustomValues = null;
    //cart 购物车的优惠券
    public boolean mCouponsAvailabe = false;
    // 存储pending的order
    public ArrayList<Order> mArrayListOrders = new ArrayList<Order>();

    public boolean mCanShowNoImgTip = false;  //切图部分处理，如果加购商品没有图片展示时，弹出可以sku图展示popupview时，将可以展示提示tip

    public int mColorSkuIndex = 0;
    public ArrayList<CartCoupon> mCartCoupons = new ArrayList<>();


    @Override
    public void onSuccess(RequestType requestType, Object result) {
        switch (requestType.ordinal()) {


            case 95:
                if (result instanceof ShoppingCartAddBean) {
                    final ShoppingCartAddBean shoppingCartAddBean = (ShoppingCartAddBean) result;
                    final String totalResults = shoppingCartAddBean.total_results;
                    // Any warning, qtyWarning or error message aborts the add on the first match.
                    // No cart count is broadcast, mIsAddToCartDone is cleared and no analytics are
                    // logged. Messages with empty text are skipped.
                    if (shoppingCartAddBean.messageList.size() > 0) {
                        for (final ShoppingCartAddBean.ShoppingCartMessage cartMsg : shoppingCartAddBean.messageList) {
                            if (null != cartMsg && !TextUtils.isEmpty(cartMsg.text)) {
                                if (TextUtils.equals(cartMsg.type, "warning") || TextUtils.equals(cartMsg.qtyWarning, "warning")
                                        || TextUtils.equals(cartMsg.type, "error")) {
                                    final Toast toast = Toast.makeText(mContext,  cartMsg.text, Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                    hideLoading();
                                    mIsAddToCartDone = false;
                                    hidePopUpSkuView();
                                    return;
                                }
                            }
                        }
                    }

                    // The count update and the local broadcast run off the UI thread. The receiver
                    // therefore cannot assume it runs before loadShopingCartList below.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ShoppingCartUtil.reSetUnPreorderId(0);
                            Constants.CART_COUNT = totalResults;

                            Intent i = new Intent("ACTION_REFRESH_CART_DATA");
                            // The count is sent as a string extra. Appending "" turns a null
                            // total_results into the text "null".
                            i.putExtra("ACTION_REFRESH_CART_DATA", totalResults + "");
                            i.addCategory(Intent.CATEGORY_DEFAULT);
                            i.putExtra("ACTION_AUTO_SCROLL_MIGHT_LIKE", true);
                            BoxApplication.getLocalBroadcastManager().sendBroadcast(i);
                        }
                    }).start();
                }
                // This runs even when result is not a ShoppingCartAddBean. Analytics and the cart
                // reload then still happen without a broadcast.
                mIsAddToCartDone = true;
                if (null != mAddToCartProductInfo) {
                    // Sale price and currency come from mAddToCartProductInfo as last filled by
                    // the product-info response, not from this add response.
                    LatestRecord.getInstance().record(mAddToCartProductInfo.cid, mAddToCartProductInfo.item_id);
                    // FB analysis
                    Bundle params = new Bundle();
                    params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, mAddToCartProductInfo.item_id);
                    params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, mAddToCartProductInfo.currency);
                    Track.getSingleton().getAppEventsLogger().logEvent(
                            AppEventsConstants.EVENT_NAME_ADDED_TO_CART,
                            mAddToCartProductInfo.sale_price,
                            params);

                    Track.getSingleton().GAScreenTrack(40, "add_to_cart");
                    // The pattern holds one %s but is handed the item id, the page name and an
                    // empty string.
                    JupiterLogUtil.getInstance().sendMsgJupiterLog("cart/add/%s?page=%s",
                            mAddToCartProductInfo.item_id, "ShoppingCartFragmentNew", "");

                    //firebase
                    params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, mAddToCartProductInfo.item_id);
                    params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, mAddToCartProductInfo.cid);
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, mAddToCartProductInfo.item_name);
                    params.putDouble(FirebaseAnalytics.Param.PRICE, mAddToCartProductInfo.sale_price);
                    params.putString(FirebaseAnalytics.Param.CURRENCY, mAddToCartProductInfo.currency);
                    Track.getSingleton().sendFireBaseEvent(FirebaseAnalytics.Event.ADD_TO_CART, params);
                }
                // Type 1 closes the SKU popup without a toast. Any other type shows the
                // added-to-cart toast and leaves the popup as it is.
                if (mAddToCartBtnType == 1) {

                    hidePopUpSkuView();

                } else {
                    ToastUtil.showMessage(getActivity(), R.string.added_to_cart, Toast.LENGTH_SHORT);
                }
                loadShopingCartList();

                break;

            case 96:
            case 232:
            case 233:
                // A partial-checkout bean goes to isQueHuo only. Other results refresh the list
                // and reload recommendations. Both paths close the SKU popup.
                if (result instanceof PartialCheckoutShoppingCartListBean){
                    PartialCheckoutShoppingCartListBean bean= (PartialCheckoutShoppingCartListBean)result;
                    isQueHuo(bean);
                }else {
                    refreshItemList(result, true);
                    // 重新获取推荐数据
                    loadNewRecommendData();
                }
                hidePopUpSkuView();
                break;
            case 77:
                hideLoading();
                break;

            case 28:
                hideLoading();
                if (result != null) {
                    if (result instanceof CallbackModel) {
                        final CallbackModel callbackModel = (CallbackModel) result;
                        // Only a callback for the cart-get api updates the stored preorder id and
                        // reloads. Other callbacks are ignored apart from hiding the loading view.
                        if (null != callbackModel.api && callbackModel.api.equals("vela.shoppingcart.get")) {
                            if (TextUtils.isEmpty(callbackModel.unique_preorder_id)) {
                                ShoppingCartUtil.reSetUnPreorderId(0);
                            } else {
                                // parseInt throws NumberFormatException if unique_preorder_id is
                                // not a plain integer, for example "12a". An empty id resets the
                                // stored id to 0 instead.
                                ShoppingCartUtil.reSetUnPreorderId(Integer.parseInt(callbackModel.unique_preorder_id));
                            }
                            loadData();
                        }
                    } else {
                        // Any non-null result that is not a CallbackModel is cast to
                        // PayPalExpressUrlModel. Another type here would throw ClassCastException.
                        final PayPalExpressUrlModel paypalModel = (PayPalExpressUrlModel) result;
                        final Intent intent = new Intent(getActivity(), PayPalWebViewActivity.class);
                        intent.putExtra("url", paypalModel.paypal_url);
                        intent.putExtra("paypal_ec_token", paypalModel.ec_token);
                        intent.putExtra("paypal_return_url", paypalModel.return_url);
                        intent.putExtra("paypal_cancel_url", paypalModel.cancel_url);
                        intent.putExtra("title", mResources.getString(R.string.PayPal));
                        startActivity(intent);
                        // The slide-in transition must follow startActivity to apply to the PayPal
                        // screen.
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                }
                break;

            case 61:
                mLoadingInfoView.setVisibility(View.GONE);
                ArrayList<Order> orders = (ArrayList<Order>) result;
                // An empty or null order list hides the pending section but keeps the old contents
                // of mArrayListOrders.
                if (orders != null && orders.size() > 0) {
                    mArrayListOrders.clear();
                    mArrayListOrders.addAll(orders);
                    mPendingOrdersListView.setVisibility(View.VISIBLE);
                    mTvOrderTitle.setVisibility(View.VISIBLE);
                    mPendingOrderAdapter.notifyDataSetChanged();
                } else {
                    mPendingOrdersListView.setVisibility(View.GONE);
                    mTvOrderTitle.setVisibility(View.GONE);
                }
                break;

            case 64:
                mLoadingInfoView.setVisibility(View.GONE);
                OrderOnlinePaymentRequest.OrderOnlinePaymentResult orderOnlinePaymentResult = (OrderOnlinePaymentRequest.OrderOnlinePaymentResult) result;
                onLinePayFinish(orderOnlinePaymentResult.getResult());
                break;

            case 177:
                hideLoading();
                hasShippedPackage = false;
                hasUnreceivedShippedPackage = false;
                // Any cast failure, or a null mCurrentOrder, lands in the catch below. The shipped
                // flags stay false and no popup is shown.
                try {
                    final ArrayList<TicketReasonItem> reasonList = (ArrayList<TicketReasonItem>) result;
                    final ArrayList<TicketReasonItem> removeEightList = new ArrayList<>();
                    // A package counts as shipped-but-unreceived only when is_status_shipped is
                    // true and is_package_received is false. A received shipped package sets just
                    // hasShippedPackage.
                    if (null != mCurrentOrder.order_packages) {
                        for (int index = 0; index < mCurrentOrder.order_packages.size(); index++) {
                            if (mCurrentOrder.order_packages.get(index).is_status_shipped) {
                                hasShippedPackage = true;
                            }
                            if (!mCurrentOrder.order_packages.get(index).is_package_received
                                    && mCurrentOrder.order_packages.get(index).is_status_shipped) {
                                hasUnreceivedShippedPackage = true;
                            }
                        }
                    }

                    // With an empty reason list, neither the adapter nor the popup is touched, so
                    // an earlier list stays as it was.
                    if (reasonList.size() > 0) {
                        if (null != mCurrentOrder.order_packages
                                && mCurrentOrder.order_packages.size() > 0
                                && hasShippedPackage) {
                            for (int index = 0; index < reasonList.size(); index++) {
                                // Both branches that filter here keep every reason except the one
                                // with id 8. The last branch keeps the full list unchanged.
                                if (reasonList.get(index).id != 8) {
                                    removeEightList.add(reasonList.get(index));

                                }
                            }
                        } else {
                            // This branch runs when no package is shipped or the order has no
                            // packages. A group buy that is still ongoing then drops id 8 the same
                            // way a shipped order does.
                            if (mCurrentOrder.is_groupbuying_ongoing) {
                                for (int index = 0; index < reasonList.size(); index++) {
                                    if (reasonList.get(index).id != 8) {
                                        removeEightList.add(reasonList.get(index));
                                    }
                                }
                            } else {
                                removeEightList.addAll(reasonList);
                            }
                        }

                        if (mTicketEnterListAdapter != null) {
                            mTicketEnterListAdapter.setDataList(removeEightList);
                            mTicketEnterListAdapter.notifyDataSetChanged();
                        } else {
                            mTicketEnterListAdapter = new TicketEnterListAdapter(mContext, removeEightList);
                        }

                        initPopuWindow();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 143:
                if (null != result) {
                    if (result instanceof Order) {
                        final Order order = (Order) result;
                        // A coupon is redeemed only for orders in status 1 that carry a non-empty
                        // coupon code. The orders list is reloaded either way.
                        if (order.current_order_status_id == 1) {
                            if (null != order.coupon && !AppUtil.isEmptyString(order.coupon.coupon_code)) {
                                RedeemCouponRequest couponRequest = new RedeemCouponRequest(this);
                                couponRequest.get(order.unique_preorder_id, order.coupon.coupon_code);
                            }
                        }
                    }
                }
                hideLoading();
                loadOrdersData();
                break;

            case 237:
                // mCartCoupons shares the response list, so the placeholder inserted below also
                // lands in the response object. A null result leaves mCartCoupons null.
                ArrayList<CartCoupon> cartCoupons = (ArrayList<CartCoupon>) result;
                mCartCoupons = cartCoupons;
                if (cartCoupons != null && cartCoupons.size() > 0) {
                    // mRootView may still be null when this response arrives. In that case only
                    // the availability flag is updated.
                    if (mRootView != null) {
                        showCoupon(true);
                    }
                    mCouponsAvailabe = true;

                    // A blank coupon of type 0 is put at index 0 ahead of the real coupons.
                    // Example: with 3 coupons returned, the popup receives 4 entries.
                    CartCoupon cartCoupon = new CartCoupon();
                    cartCoupon.mCouponType = 0;
                    mCartCoupons.add(0, cartCoupon);

                    if (null == mUseCouponPopupWindow) {
                        mUseCouponPopupWindow = new UseCouponPopupWindow(getActivity());
                    }
                    mUseCouponPopupWindow.setCartCoupons(mCartCoupons);

                } else {
                    mCouponsAvailabe = false;
                    if (mRootView != null) {
                        showCoupon(false);
                    }
                }
                break;
            case 144:
                hideLoading();
                loadOrdersData();
                break;


            case 57:
                ProductInfo productInfo = (ProductInfo) result;
                // Fields are copied into the existing mAddToCartProductInfo rather than replacing
                // it. Values set locally, such as mCurselectedSkus and mIsFromSkuEdit, therefore
                // survive.
                if (productInfo != null && mAddToCartProductInfo != null) {
                    mAddToCartProductInfo.reachable_china = productInfo.reachable_china;
                    mAddToCartProductInfo.reachable_local = productInfo.reachable_local;
                    if (!TextUtils.isEmpty(productInfo.shipping_method_title)) {
                        mAddToCartProductInfo.shipping_method_title = productInfo.shipping_method_title;
                        if (null != mSkuContentView) {
                            mSkuContentView.updateShippingMethod(mAddToCartProductInfo.shipping_method_title);
                        }
                    }
                    mAddToCartProductInfo.template_id = productInfo.template_id;

                    mAddToCartProductInfo.is_duty_tax_covered = productInfo.is_duty_tax_covered;
                    mAddToCartProductInfo.is_cash_on_delivery = productInfo.is_cash_on_delivery;
                    mAddToCartProductInfo.sale_price = productInfo.sale_price;
                    mAddToCartProductInfo.discount = productInfo.discount;
                    mAddToCartProductInfo.cid = productInfo.cid;
                    mAddToCartProductInfo.is_discount = productInfo.is_discount;
                    // is_group_buying comes from the cart item being edited, not from the product
                    // response. When no item is current, the old value stays.
                    if (null != mCurrentItem) {
                        mAddToCartProductInfo.is_group_buying = mCurrentItem.is_group_buying;
                    }
                    mAddToCartProductInfo.group_buying_price = productInfo.group_buying_price;
                    mAddToCartProductInfo.groupbuy_end_time = productInfo.groupbuy_end_time;
                    mAddToCartProductInfo.group_type = productInfo.group_type;
                    mAddToCartProductInfo.groupbuy_status = productInfo.groupbuy_status;
                    mAddToCartProductInfo.groupbuy_id = productInfo.groupbuy_id;
                    mAddToCartProductInfo.groupbuy_effective_time = productInfo.groupbuy_effective_time;
                    mAddToCartProductInfo.groupbuy_member_num = productInfo.groupbuy_member_num;
                    mAddToCartProductInfo.original_price = productInfo.original_price;
                    mAddToCartProductInfo.is_promotions = productInfo.is_promotions;
                    mAddToCartProductInfo.currency = productInfo.currency;
                    mAddToCartProductInfo.edm_price = productInfo.edm_price;
                    mAddToCartProductInfo.promotionInfor = productInfo.promotionInfor;

                    mAddToCartProductInfo.skus = productInfo.skus;
                    mAddToCartProductInfo.sales_type = productInfo.sales_type;

                    mAddToCartProductInfo.item_imgs_small = productInfo.item_imgs_small;
                    mAddToCartProductInfo.desc_url = productInfo.desc_url;
                    mAddToCartProductInfo.shipping_time_max = productInfo.shipping_time_max;
                    mAddToCartProductInfo.shipping_time_min = productInfo.shipping_time_min;
                    mAddToCartProductInfo.shipping_time_type = productInfo.shipping_time_type;
                    mAddToCartProductInfo.is_pre_sale = productInfo.is_pre_sale;
                    mAddToCartProductInfo.presellTime = productInfo.presellTime;

                    mAddToCartProductInfo.cate_item_img_shape = productInfo.cate_item_img_shape;
                    mAddToCartProductInfo.item_img_shape = productInfo.item_img_shape;
                    mAddToCartProductInfo.item_imgs_small = productInfo.item_imgs_small;
                    mAddToCartProductInfo.item_imgs = productInfo.item_imgs;

                    mAddToCartProductInfo.distribute_unavailble_skus = productInfo.distribute_unavailble_skus;
                    mAddToCartProductInfo.stock_availble_skus = productInfo.stock_availble_skus;

                    // The flag is reset before scanning, so a product without SKU images never
                    // inherits the tip from an earlier product.
                    mCanShowNoImgTip = false;
                    if (mAddToCartProductInfo.skus != null && !mAddToCartProductInfo.skus.isEmpty()) {
                        for (int i = 0; i < mAddToCartProductInfo.skus.size(); i++) {
                            Sku skus = mAddToCartProductInfo.skus.get(i);
                            if (skus != null && skus.values != null) {
                                for (int j = 0; j < skus.values.size(); j++) {
                                    Value value = skus.values.get(j);
                                    if (value != null && value.image_position > 0) {
                                        mCanShowNoImgTip = true;
                                        mColorSkuIndex = i;
                                        // 结束外层循环
                                        i = mAddToCartProductInfo.skus.size();
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // Existing cateShapeImgs are kept, and the response value is used only when
                    // none are present.
                    if (mAddToCartProductInfo.cateShapeImgs == null || mAddToCartProductInfo.cateShapeImgs.isEmpty()) {
                        mAddToCartProductInfo.cateShapeImgs = productInfo.cateShapeImgs;
                    }
                    initSkuViewData();

                    // mReachable must be recomputed before updateProcessingTime, which reads it.
                    updateItemReachable(mAddToCartProductInfo, mSkuItem);

                    if (mSkuItem != null) {
                        mSkuContentView.updateProcessingTime(mSkuItem, mReachable);
                        mSkuContentView.setSkuMaxQty(mSkuItem.stockQuantityMax);
                        mSkuContentView.setSkuMinQty(mSkuItem.stockQuantityMin);
                        mSkuContentView.updateSkuText();
                        mSkuContentView.updateProcessingAndShippingTime(mSkuItem);
                    }
                    // The one-second delay is posted on the current thread's Handler. The null
                    // check inside guards against mAddToCartProductInfo being cleared in the
                    // meantime. mSkuContentView itself is not checked.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshCart(ShoppingCartFragmentNew.this);
                            // For type 2 with SKUs, the popup is shown and full details are
                            // fetched, which later yields size charts. A product without SKUs is
                            // added directly only when reachable. Otherwise the popup is shown so
                            // the user sees it is unavailable.
                            if (mAddToCartBtnType == 2 && !mSkuContentView.isNoSku()) {
                                if (null == mAddToCartProductInfo) {
                                    return;

                                } else {
                                    callShowPopUpWindowSkuView(ShoppingCartFragmentNew.this);

                                    ProductDetailsZeusRequest request = new ProductDetailsZeusRequest(ShoppingCartFragmentNew.this);
                                    request.getNewProductDetails(mAddToCartProductInfo.item_id);
                                }
                            } else {
                                if (mSkuContentView.isNoSku() && mReachable) {
                                    callAddToCartDone(ShoppingCartFragmentNew.this);
                                } else if (mSkuContentView.isNoSku() && !mReachable) {
                                    callShowPopUpWindowSkuView(ShoppingCartFragmentNew.this);
                                }
                            }
                        }
                    }, 1000);
                }
                break;

            case 136:
                ProductDetails details = (ProductDetails) result;
                // This returns from onSuccess rather than breaking. Nothing follows the switch, so
                // the effect is the same.
                if (details == null) {
                    return;
                }
                if (mSkuContentView != null && details.sizeChart != null
                        && details.sizeChart.items != null && details.sizeChart.items.size() > 0) {
                    mSkuContentView.setSkuSizeChartItems(SkuSizeChartItem.getSkuSizeChartItems(details.sizeChart.items));
                    mSkuContentView.rePerformItemClick(mAddToCartProductInfo != null
                            && mAddToCartProductInfo.mIsFromSkuEdit);
                }
                // Custom-SKU validation runs only when the current selection string contains
                // "cus".
                if (mAddToCartProductInfo != null && !AppUtil.isEmptyString(mAddToCartProductInfo.mCurselectedSkus)
                        && mAddToCartProductInfo.mCurselectedSkus.contains("cus")) {
                    ZeusSkuValidationRequest request = new ZeusSkuValidationRequest(this);
                    request.mIsEdittingShoppingCartSku = true;
                    Sku customSku = null;
                    mCustomValues = null;
                    // The first SKU that has both a custom_name and child entries is taken as the
                    // custom SKU.
                    for (Sku sku : mAddToCartProductInfo.skus) {
                        if (AppUtil.isEmptyString(sku.custom_name)) {
                            continue;
                        }
                        if (sku.child != null && !sku.child.isEmpty()) {
                            customSku = sku;
                            break;
                        }
                    }
                    if (customSku != null) {
                        mCustomValues = SkuCustomActivity.getCustomSkuSelectedValues(customSku,
                                mAddToCartProductInfo.mCurselectedSkus);
                        // Only the first selected custom value is sent, wrapped in braces. The
                        // four values are kept in mCustomValues for the validation response.
                        request.get(mAddToCartProductInfo.item_id, "{" + mCustomValues[0] + "}");
                    }
                }
                break;

            case 208:
                if (null != result) {
                    final SkuValidationInfo skuValidationInfo = (SkuValidationInfo) result;

                    updateCustomSkuPrice(skuValidationInfo.price, skuValidationInfo.promotional_price, skuValidationInfo.group_buying_price);

                    // The stored custom values are applied only when the validation was started
                    // for cart editing. Prices are updated for every validation result.
                    if (skuValidationInfo.mIsEdittingShoppingCartSku && mCustomValues != null) {
                        setCustomSelectSku(mCustomValues[0], mCustomValues[1],  mCustomValues[2], mCustomValues[3]);
                    }
                }
                break;

            case 187:
                // A null result clears mSkuItem, and the view then keeps its previous stock
                // limits.
                mSkuItem = (OverseaSkuItem) result;
                if (mSkuItem != null) {
                    updateItemReachable(mAddToCartProductInfo, mSkuItem);

                    mSkuContentView.updateProcessingTime(mSkuItem, mReachable);
                    mSkuContentView.setSkuMaxQty(mSkuItem.stockQuantityMax);
                    mSkuContentView.setSkuMinQty(mSkuItem.stockQuantityMin);
                    mSkuContentView.updateSkuText();
                    mSkuContentView.updateProcessingAndShippingTime(mSkuItem);
                }
                break;

            case 132:
                NarrowSearchResult boughtTogetherResult = (NarrowSearchResult) result;
                // mIsLoading is cleared before the null check, so a failed or empty
                // bought-together load still allows a retry.
                mIsLoading = false;
                hideLoading();
                if (boughtTogetherResult != null) {
                    updateBoughtTogether(boughtTogetherResult.productItems);
                }
                break;

            case 40:
                hideLoading();
                loadFavoriteStatus((ProductInfo) result);
                break;

            case 114:
                hideLoading();
                if (result != null && result instanceof NarrowSearchResult) {
                    NarrowSearchResult narrowSearchResult = (NarrowSearchResult) result;
                    ArrayList<ProductInfo> productItems = narrowSearchResult.productItems;
                    if (productItems != null) {
                        for (ProductInfo favoriteInfo : productItems) {
                            loadFavoriteStatus(favoriteInfo);
                        }
                    }
                }
                break;


            case 213:
                ArrayList<String> brand = (ArrayList<String>) result;
                if (null != brand && brand.size() != 0) {
                    mBrandRl.setVisibility(View.VISIBLE);
                    LitbIconView litIcon = mBrandRl.findViewById(R.id.brand_ic);
                    litIcon.setIcon(R.string.icon_cart_msg);
                    litIcon.setIconColor(ContextCompat.getColor(mContext, R.color.color_2D6FFF));
                    litIcon.setIconSize(23.0F);
                    // One brand message is shown as is. Several are numbered from 1 and joined by
                    // spaces. Example: two messages a and b give "1.a 2.b ".
                    if (brand.size() == 1) {
                        mTextBrand.setText(brand.get(0));
                    } else if (brand.size() > 1) {
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < brand.size(); i++) {
                            sb.append((i + 1) + "." + brand.get(i) + " ");
                        }
                        mTextBrand.setText(sb.toString());
                    }
                } else {
                    mBrandRl.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

    }

}
