package com.zalleren.android.ui.fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.google.gson.Gson;
import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.product.v1.SkuCustomActivity;
import com.zalleren.android.business.webview.PayPalWebViewActivity;
import com.zalleren.android.model.CartCoupon;
import com.zalleren.android.model.CheckOut.CallbackModel;
import com.zalleren.android.model.CheckOut.PayPalExpressUrlModel;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.Order.Order;
import com.zalleren.android.model.Order.OrderPackage;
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
import com.zalleren.android.ui.view.CustomMarqueeTextView;
import com.zalleren.android.ui.view.LitbNestListView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.InbuiltListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.UseCouponPopupWindow;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.ui.widget.waterfall.WaterfallNoMoreFooterView;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.LatestRecord;
import com.zalleren.android.util.ShoppingCartUtil;
import com.zalleren.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;

public class ShoppingCartFragmentV2 extends HomeBaseFragment implements View.OnClickListener,
        LoadingInfoView.RefreshListener, LightNavActionBarWrapper.IRightButtonClickListener,
        LitbNestListView.OnItemLongClickListener, View.OnLongClickListener, IOSListView.IOSListViewListener {

    public int mCartItemCount;
    public ProductInfo mAddToCartProductInfo;
    public RelativeLayout mBrandRl;
    public LinearLayout mFavRecommendHeader;
    public TextView mFavRecommendTitle;
    public Gson mGson;
    public WaterfallPullRefreshListView mListView;
    public MyOrderAdapter mPendingOrderAdapter;
    public InbuiltListView mPendingOrdersListView;
    public SkuContentNewProductView mSkuContentView;
    public OverseaSkuItem mSkuItem;
    public CustomMarqueeTextView mTextBrand;
    public TicketEnterListAdapter mTicketEnterListAdapter;
    public TextView mTvCoupons;
    public UseCouponPopupWindow mUseCouponPopupWindow;
    public Order mCurrentOrder = null;
    public boolean mHasShippedPackage = false;
    public boolean mHasUnreceivedShippedPackage = false;
    public int mAddToCartBtnType = 2;
    public boolean mIsAddToCartDone = false;
    public boolean mReachable = true;// 海外子站 可以发货到某国家
    public boolean mIsEditMode = false;
    public PartialCheckoutCartItem mCurrentItem = null;
    public LoadingInfoView mLoadingInfoView = null;
    public boolean mIsLoading = false;
    public String[] mCustomValues = null;
    public boolean mCouponsAvailabe = false;
    public ArrayList<ProductInfo> mDataList = new ArrayList<ProductInfo>();
    /**
     * 推荐商品列表
     */
    public ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList<ProductInfo>();
    public ArrayList<Order> mArrayListOrders = new ArrayList<Order>();
    public boolean mCanShowNoImgTip = false;
    public int mColorSkuIndex = 0;
    public ArrayList<CartCoupon> mCartCoupons = new ArrayList<CartCoupon>();

    @Override
    public void onSuccess(RequestType requestTag, Object result) {
        // Requests are told apart by the ordinal of their RequestType, so each case number depends
        // on the enum's declaration order; inserting or reordering enum constants shifts which
        // branch a response lands in.
        switch (requestTag.ordinal()) {
            case 28:
                hideLoading();
                if (result != null) {
                    if(result instanceof CallbackModel){
                        CallbackModel cb = (CallbackModel)result;
                        if(cb.api != null && cb.api.equals("vela.shoppingcart.get")){
                            // An empty preorder id resets the stored value to 0; a non-empty id
                            // must be a decimal integer, or Integer.parseInt throws
                            // NumberFormatException.
                            if(TextUtils.isEmpty(cb.unique_preorder_id)){
                                ShoppingCartUtil.reSetUnPreorderId(0);
                            }else{
                                ShoppingCartUtil.reSetUnPreorderId(Integer.parseInt(cb.unique_preorder_id));
                            }
                            loadData();
                        }
                    }else{
                        // Any non-null result that is not a CallbackModel is cast to
                        // PayPalExpressUrlModel, so this branch assumes only those two result
                        // types arrive here.
                        PayPalExpressUrlModel urlModel = (PayPalExpressUrlModel) result;
                        Intent intent = new Intent(getActivity(), PayPalWebViewActivity.class);
                        intent.putExtra("url", urlModel.paypal_url);
                        intent.putExtra("paypal_ec_token", urlModel.ec_token);
                        intent.putExtra("paypal_return_url", urlModel.return_url);
                        intent.putExtra("paypal_cancel_url", urlModel.cancel_url);
                        intent.putExtra("title", mResources.getString(R.string.PayPal));
                        startActivity(intent);
                        // The slide-in animation has to be set right after startActivity to apply
                        // to this transition.
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                }
                break;
            case 40:
                hideLoading();
                loadFavoriteStatus((ProductInfo) result);
                break;
            case 57: {
                ProductInfo info = (ProductInfo) result;
                if (info != null && mAddToCartProductInfo != null) {
                    mAddToCartProductInfo.reachable_china = info.reachable_china;
                    mAddToCartProductInfo.reachable_local = info.reachable_local;
                    if (!TextUtils.isEmpty(info.shipping_method_title)) {
                        mAddToCartProductInfo.shipping_method_title = info.shipping_method_title;
                        if (mSkuContentView != null) {
                            mSkuContentView.updateShippingMethod(info.shipping_method_title);
                        }
                    }
                    mAddToCartProductInfo.template_id = info.template_id;
                    mAddToCartProductInfo.is_duty_tax_covered = info.is_duty_tax_covered;
                    mAddToCartProductInfo.is_cash_on_delivery = info.is_cash_on_delivery;
                    mAddToCartProductInfo.sale_price = info.sale_price;
                    mAddToCartProductInfo.discount = info.discount;
                    mAddToCartProductInfo.cid = info.cid;
                    mAddToCartProductInfo.is_discount = info.is_discount;
                    // The group-buying flag comes from the selected cart line rather than the
                    // fetched product, so editing an item keeps the mode it was added with.
                    if (mCurrentItem != null) {
                        mAddToCartProductInfo.is_group_buying = mCurrentItem.is_group_buying;
                    }
                    mAddToCartProductInfo.group_buying_price = info.group_buying_price;
                    mAddToCartProductInfo.groupbuy_end_time = info.groupbuy_end_time;
                    mAddToCartProductInfo.group_type = info.group_type;
                    mAddToCartProductInfo.groupbuy_status = info.groupbuy_status;
                    mAddToCartProductInfo.groupbuy_id = info.groupbuy_id;
                    mAddToCartProductInfo.groupbuy_effective_time = info.groupbuy_effective_time;
                    mAddToCartProductInfo.groupbuy_member_num = info.groupbuy_member_num;
                    mAddToCartProductInfo.original_price = info.original_price;
                    mAddToCartProductInfo.is_promotions = info.is_promotions;
                    mAddToCartProductInfo.currency = info.currency;
                    mAddToCartProductInfo.edm_price = info.edm_price;
                    mAddToCartProductInfo.promotionInfor = info.promotionInfor;
                    mAddToCartProductInfo.skus = info.skus;
                    mAddToCartProductInfo.sales_type = info.sales_type;
                    mAddToCartProductInfo.item_imgs_small = info.item_imgs_small;
                    mAddToCartProductInfo.desc_url = info.desc_url;
                    mAddToCartProductInfo.shipping_time_max = info.shipping_time_max;
                    mAddToCartProductInfo.shipping_time_min = info.shipping_time_min;
                    mAddToCartProductInfo.shipping_time_type = info.shipping_time_type;
                    mAddToCartProductInfo.is_pre_sale = info.is_pre_sale;
                    mAddToCartProductInfo.presellTime = info.presellTime;
                    mAddToCartProductInfo.cate_item_img_shape = info.cate_item_img_shape;
                    mAddToCartProductInfo.item_img_shape = info.item_img_shape;
                    mAddToCartProductInfo.item_imgs_small = info.item_imgs_small;
                    mAddToCartProductInfo.item_imgs = info.item_imgs;
                    mAddToCartProductInfo.distribute_unavailble_skus = info.distribute_unavailble_skus;
                    mAddToCartProductInfo.stock_availble_skus = info.stock_availble_skus;
                    // Reset before the search, so a product without SKU images never keeps the tip
                    // flag left over from a previous product.
                    mCanShowNoImgTip = false;
                    // 找到第一个带图片的sku值
                    if (mAddToCartProductInfo.skus != null && !mAddToCartProductInfo.skus.isEmpty()) {
                        // The labeled break leaves both loops at the first SKU value with an
                        // image, so mColorSkuIndex points at the first SKU that carries images and
                        // mCanShowNoImgTip becomes true only if one exists.
                        skuLoop:
                        for (int i = 0; i < mAddToCartProductInfo.skus.size(); i++) {
                            Sku sku = mAddToCartProductInfo.skus.get(i);
                            if (sku != null && sku.values != null) {
                                for (int k = 0; k < sku.values.size(); k++) {
                                    Value value = sku.values.get(k);
                                    if (value != null && value.image_position > 0) {
                                        mCanShowNoImgTip = true;
                                        mColorSkuIndex = i;
                                        break skuLoop;
                                    }
                                }
                            }
                        }
                    }
                    // Shape images already on the cart item are kept; the fetched ones are used
                    // only when none are present.
                    if (mAddToCartProductInfo.cateShapeImgs == null || mAddToCartProductInfo.cateShapeImgs.isEmpty()) {
                        mAddToCartProductInfo.cateShapeImgs = info.cateShapeImgs;
                    }
                    initSkuViewData();
                    updateItemReachable(mAddToCartProductInfo, mSkuItem);
                    if (mSkuItem != null) {
                        mSkuContentView.updateProcessingTime(mSkuItem, mReachable);
                        mSkuContentView.setSkuMaxQty(mSkuItem.stockQuantityMax);
                        mSkuContentView.setSkuMinQty(mSkuItem.stockQuantityMin);
                        mSkuContentView.updateSkuText();
                        mSkuContentView.updateProcessingAndShippingTime(mSkuItem);
                    }
                    // The follow-up runs one second later on the main looper, after the loading
                    // view has had time to settle; by then the fragment state may have changed, so
                    // mAddToCartProductInfo is checked again inside the runnable.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // Type 2 with selectable SKUs opens the SKU picker and also asks for
                            // product details, whose reply (case 136) fills in the size chart and
                            // restores a custom SKU selection.
                            if (mAddToCartBtnType == 2 && !mSkuContentView.isNoSku()) {
                                if (mAddToCartProductInfo == null) {
                                    return;
                                }
                                showSkuPopupView(ShoppingCartFragmentV2.this);
                                new ProductDetailsZeusRequest(ShoppingCartFragmentV2.this)
                                        .getNewProductDetails(mAddToCartProductInfo.item_id);
                            } else {
                                // A product with no SKUs goes straight into the cart only when it
                                // can ship to the current country; otherwise the picker is still
                                // shown so the processing-time and reachability notice is visible.
                                if (mSkuContentView.isNoSku() && mReachable) {
                                    addToCartDirectly(ShoppingCartFragmentV2.this);
                                    return;
                                }
                                if (mSkuContentView.isNoSku() && !mReachable) {
                                    showSkuPopupView(ShoppingCartFragmentV2.this);
                                }
                            }
                        }
                    }, 1000L);
                }
                break;
            }
            case 61: {
                ArrayList<Order> pendingOrders = (ArrayList<Order>) result;
                mLoadingInfoView.setVisibility(View.GONE);
                FileUtil.saveString("pref_local_pending_order", mGson.toJson(pendingOrders));
                mFavRecommendTitle.setVisibility(View.VISIBLE);
                // The cached pending orders are saved as JSON before the views update, so the
                // local copy matches the latest response even when it is empty.
                updateFavRecoomendTitle();
                if (pendingOrders != null && pendingOrders.size() > 0) {
                    mArrayListOrders.clear();
                    mArrayListOrders.addAll(pendingOrders);

                    mFavRecommendHeader.findViewById(R.id.order_list_title).setVisibility(View.VISIBLE);
                    mPendingOrdersListView.setVisibility(View.VISIBLE);
                    mPendingOrderAdapter.notifyDataSetChanged();
                } else {
                    // The empty branch checks mFavRecommendHeader for null, while the non-empty
                    // branch above uses it directly.
                    if (mFavRecommendHeader != null) {
                        mFavRecommendHeader.findViewById(R.id.order_list_title).setVisibility(View.GONE);
                        mPendingOrdersListView.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 64: {
                mLoadingInfoView.setVisibility(View.GONE);
                OrderOnlinePaymentRequest.OrderOnlinePaymentResult onlinePaymentresult = (OrderOnlinePaymentRequest.OrderOnlinePaymentResult) result;
                int statusId = onlinePaymentresult.getResult();
                onLinePayFinish(statusId);
                break;
            }
            case 77:
                hideLoading();
                break;
            case 95:
                if (result instanceof ShoppingCartAddBean) {
                    ShoppingCartAddBean bean = (ShoppingCartAddBean) result;
                    final String totalResults = bean.total_results;
                    if (bean.showPromotionList != null && bean.showPromotionList.size() > 0) {
                        showShippingFeeHeaderView(bean.showPromotionList.get(0));
                    }
                    // The first message of type "warning", or with a quantity warning, aborts the
                    // add: the toast is shown, the picker is closed and the add-done flag stays
                    // false, so no cart refresh or tracking follows.
                    if(bean.messageList.size() > 0){
                        for(ShoppingCartAddBean.ShoppingCartMessage message : bean.messageList){
                            if(message != null && !TextUtils.isEmpty(message.text)){
                                if(TextUtils.equals(message.type, "warning") || TextUtils.equals(message.qtyWarning, "warning")){
                                    Toast toast = Toast.makeText(mContext, message.text, Toast.LENGTH_LONG);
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

                    // The cart count broadcast goes out on a background thread through the local
                    // broadcast manager; totalResults is final so the runnable can capture it.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ShoppingCartUtil.reSetUnPreorderId(0);
                            Constants.CART_COUNT = totalResults;
                            Intent i = new Intent("ACTION_REFRESH_CART_DATA");
                            i.putExtra("ACTION_REFRESH_CART_DATA", totalResults + "");
                            i.putExtra("ACTION_AUTO_SCROLL_MIGHT_LIKE", true);
                            i.addCategory(Intent.CATEGORY_DEFAULT);
                            BoxApplication.getLocalBroadcastManager().sendBroadcast(i);
                        }
                    }).start();
                }
                // Reached for every result of this request, including results that are not
                // ShoppingCartAddBean, as long as no warning returned above.
                mIsAddToCartDone = true;
                if(mAddToCartProductInfo != null){
                    LatestRecord.getInstance().record(mAddToCartProductInfo.cid, mAddToCartProductInfo.item_id);
                    // 记录添加购物车Fb、Ga埋点
                    Bundle params = new Bundle();
                    params.putString("fb_content_type", mAddToCartProductInfo.item_id);
                    params.putString("fb_currency", mAddToCartProductInfo.currency);
                    // The Facebook event uses sale_price as its value and the item id as the
                    // content type; the Firebase bundle repeats the id, category, name, price and
                    // currency.
                    Track.getSingleton().getAppEventsLogger().logEvent("fb_mobile_add_to_cart", mAddToCartProductInfo.sale_price, params);
                    Track.getSingleton().GAScreenTrack(40, "add_to_cart");
                    JupiterLogUtil.getInstance().sendMsgJupiterLog("cart/add/%s?page=%s", mAddToCartProductInfo.item_id, "ShoppingCartFragmentV2", "");
                    Bundle bundle = new Bundle();
                    bundle.putString("item_id", mAddToCartProductInfo.item_id);
                    bundle.putString("item_category", mAddToCartProductInfo.cid);
                    bundle.putString("item_name", mAddToCartProductInfo.item_name);
                    bundle.putDouble("price", mAddToCartProductInfo.sale_price);
                    bundle.putString("currency", mAddToCartProductInfo.currency);
                    Track.getSingleton().sendFireBaseEvent("add_to_cart", bundle);
                }

                // Button type 1 closes the picker after adding; other types keep it open and show
                // a short confirmation toast.
                if (mAddToCartBtnType == 1) {
                    hidePopUpSkuView();
                } else {
                    ToastUtil.showMessage(getActivity(), R.string.added_to_cart, Toast.LENGTH_SHORT);
                }

                // The cart list is reloaded after every successful add so totals and items match
                // the server.
                loadShopingCartList();
                break;
            case 96:
            case 232:
            case 233:
                // A partial-checkout bean goes through the stock check; any other result is
                // treated as a plain item list.
                if (result instanceof PartialCheckoutShoppingCartListBean) {
                    isQueHuo((PartialCheckoutShoppingCartListBean) result);
                } else {
                    refreshItemList(result, true);
                }
                hidePopUpSkuView();
                break;
            case 111:
                updateBoughtTogether((ArrayList<ProductInfo>) result, true);
                break;
            case 114:
                hideLoading();
                if (result != null && result instanceof NarrowSearchResult) {
                    ArrayList<ProductInfo> tempList = ((NarrowSearchResult) result).productItems;
                    if (tempList != null) {
                        for (ProductInfo info : tempList) {
                            loadFavoriteStatus(info);
                        }
                    }
                }
                break;
            case 129: {
                // Items are marked favorited by membership of their item_id in the returned set;
                // an empty or null set leaves the existing flags unchanged.
                HashSet<String> favoritedItemSet = (HashSet<String>) result;

                if (favoritedItemSet != null && favoritedItemSet.size() > 0) {

                    for (ProductInfo info : mFavoriteSearchDataList) {
                        info.is_favorited = favoritedItemSet.contains(info.item_id);
                    }

                }

                if (!mFavoriteSearchDataList.isEmpty()) {
                    // With exactly one cart item the recommendation list replaces the list data;
                    // otherwise it is appended. The source list is cleared afterwards, so each
                    // batch is applied only once.
                    if (mCartItemCount == 1) {
                        refreshListData(mFavoriteSearchDataList);
                    } else {
                        updateListData(mFavoriteSearchDataList);
                    }
                    mFavoriteSearchDataList.clear();
                }
                break;
            }
            case 132: {
                ArrayList<ProductInfo> dataList = null;
                NarrowSearchResult searchResult;
                int count = 0;
                if (result != null) {
                    searchResult = ((NarrowSearchResult) result);
                    mIsLoading = false;
                    dataList = searchResult.productItems;
                    // A total that does not parse as an integer leaves count at 0, which skips the
                    // end-of-list check below.
                    try {
                        count = Integer.valueOf(((NarrowSearchResult) result).total);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mCartItemCount == 1) {
                        updateBoughtTogether(dataList, true);
                    } else {
                        updateNewCartRecommend(dataList);
                    }
                    if (count != 0) {
                        int num = dataList.size();
                        // When everything loaded so far plus this page reaches the reported total,
                        // the load-more view is removed. Example: total 40, 30 already shown, 10
                        // new, so 40 ≤ 40 ends paging.
                        if (count <= mDataList.size() + num) {// If loadmore
                            // complete
                            if (mContext != null && mListView != null) {

                                WaterfallNoMoreFooterView footerView = new WaterfallNoMoreFooterView(mContext);
                                mListView.removeLoadMoreView(footerView);
                            }
                        }
                    }
                }
                break;
            }
            case 136: {
                ProductDetails productDetails = (ProductDetails) result;
                // A null details result returns early and skips the custom SKU lookup.
                if (productDetails == null) {
                    return;
                }
                if (mSkuContentView != null && productDetails.sizeChart != null && productDetails.sizeChart.items != null && productDetails.sizeChart.items.size() > 0) {
                    mSkuContentView.setSkuSizeChartItems(SkuSizeChartItem.getSkuSizeChartItems(productDetails.sizeChart.items));
                    mSkuContentView.rePerformItemClick(mAddToCartProductInfo != null && mAddToCartProductInfo.mIsFromSkuEdit);
                }
                //如果选了自定义的sku，获取自定义的价格厂改tag
                if (mAddToCartProductInfo != null && !AppUtil.isEmptyString(mAddToCartProductInfo.mCurselectedSkus) && mAddToCartProductInfo.mCurselectedSkus.contains("cus")) {
                    ZeusSkuValidationRequest req = new ZeusSkuValidationRequest(this);
                    req.mIsEdittingShoppingCartSku = true;
                    mCustomValues = null;
                    Sku customSku = null;
                    for (Sku sku : mAddToCartProductInfo.skus) {
                        // The custom SKU is the first one that has a custom name and at least one
                        // child.
                        if (!AppUtil.isEmptyString(sku.custom_name) && sku.child != null && !sku.child.isEmpty()) {
                            customSku = sku;
                            break;
                        }
                    }
                    if (customSku != null) {
                        mCustomValues = SkuCustomActivity.getCustomSkuSelectedValues(customSku, mAddToCartProductInfo.mCurselectedSkus);
                        // Only the first custom value is sent, wrapped in braces; the other three
                        // are applied when the validation reply arrives (case 208).
                        req.get(mAddToCartProductInfo.item_id, "{" + mCustomValues[0] + "}");
                    }

                }
                break;
            }
            case 143:
                if (null != result && result instanceof Order){
                    Order order = (Order) result;
                    // A coupon is redeemed for the returned order only when its status id is 1 and
                    // it carries a non-empty coupon code; the order list is reloaded either way.
                    if (order.current_order_status_id == 1 && null != order.coupon && !AppUtil.isEmptyString(order.coupon.coupon_code)) {
                        RedeemCouponRequest redeemCouponRequest = new RedeemCouponRequest(this);
                        redeemCouponRequest.get(order.unique_preorder_id, order.coupon.coupon_code);
                    }
                }
                hideLoading();
                loadOrdersData();
                break;
            case 144:
                hideLoading();
                loadOrdersData();
                break;
            case 177:
                hideLoading();
                // Both package flags are reset before the scan, so a previous order's packages
                // never leak into this one.
                mHasShippedPackage = false;
                mHasUnreceivedShippedPackage = false;
                try {
                    ArrayList<TicketReasonItem> reasonList = (ArrayList<TicketReasonItem>) result;
                    // A null mCurrentOrder, null package list or null reason list throws here, and
                    // the catch below silently skips building the reason popup.
                    for(int i=0;i<mCurrentOrder.order_packages.size();i++){
                        OrderPackage orderPackage = mCurrentOrder.order_packages.get(i);
                        if(orderPackage.is_status_shipped){
                            mHasShippedPackage = true;
                        }
                        if(!orderPackage.is_package_received && orderPackage.is_status_shipped){
                            mHasUnreceivedShippedPackage = true;
                        }
                    }
                    if (reasonList.size() > 0) {
                        ArrayList<TicketReasonItem> custReasonList = new ArrayList<TicketReasonItem>();
                        // Orders with a shipped package, and ongoing group-buy orders, drop the
                        // reason with id 8; every other order keeps the full list.
                        if(mCurrentOrder.order_packages != null && mCurrentOrder.order_packages.size() > 0 && mHasShippedPackage) {
                            for (int i = 0; i < reasonList.size(); i++) {
                                TicketReasonItem item = reasonList.get(i);
                                if (item.id != 8) {
                                    custReasonList.add(item);
                                }
                            }
                        }else if(mCurrentOrder.is_groupbuying_ongoing) {
                            for (int i = 0; i < reasonList.size(); i++) {
                                TicketReasonItem item = reasonList.get(i);
                                if (item.id != 8) {
                                    custReasonList.add(item);
                                }
                            }
                        }else {
                            custReasonList.addAll(reasonList);
                        }
                        // The adapter is created once and then refilled on later calls, so the
                        // popup reuses the same instance.
                        if (mTicketEnterListAdapter != null) {
                            mTicketEnterListAdapter.setDataList(custReasonList);
                            mTicketEnterListAdapter.notifyDataSetChanged();
                        } else {
                            mTicketEnterListAdapter = new TicketEnterListAdapter(mContext, custReasonList);
                        }
                        initPopuWindow();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 187:
                // mSkuItem is replaced even by a null result, so later code that reads it must
                // check for null.
                mSkuItem = (OverseaSkuItem) result;
                if (mSkuItem != null) {
                    updateItemReachable(mAddToCartProductInfo, mSkuItem);

                    mSkuContentView.updateProcessingTime(mSkuItem, mReachable);
                    // 更新海淘sku库存信息，重新选择sku一定要调用
                    mSkuContentView.setSkuMaxQty(mSkuItem.stockQuantityMax);
                    mSkuContentView.setSkuMinQty(mSkuItem.stockQuantityMin);
                    mSkuContentView.updateSkuText();
                    mSkuContentView.updateProcessingAndShippingTime(mSkuItem);
                }
                break;
            case 208:
                if (result != null) {
                    SkuValidationInfo skuValidation = (SkuValidationInfo) result;
                    updateCustomSkuPrice(skuValidation.price, skuValidation.promotional_price,skuValidation.group_buying_price);
                    // 如果是自定义sku的编辑状态，需要从请求里拿到价格，更改选中状态,tag这块的状态
                    if (skuValidation.mIsEdittingShoppingCartSku && mCustomValues != null) {
                        setCustomSelectSku(mCustomValues[0], mCustomValues[1], mCustomValues[2], mCustomValues[3]);
                    }
                }
                break;
            case 212:
                // Page index is reset to 0 so the recommendation paging triggered next starts from
                // the first page.
                mPageIndex = 0;
                if (result instanceof PartialCheckoutShoppingCartListBean) {
                    isQueHuo((PartialCheckoutShoppingCartListBean) result);
                } else {
                    refreshItemList(result, true);
                }
                pullToLoadBabyUltiBuy();
                break;
            case 213: {
                ArrayList<String> brandList = (ArrayList) result;
                if (brandList == null || brandList.size() == 0) {
                    mBrandRl.setVisibility(View.GONE);
                    return;
                }
                mBrandRl.setVisibility(View.VISIBLE);
                // A single brand is shown as is; several are numbered from 1 and separated by
                // spaces, for example "1.A 2.B ".
                if (brandList.size() == 1) {
                    mTextBrand.setText(brandList.get(0));
                    return;
                }

                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < brandList.size(); i++) {
                    sb.append(i + 1 + "." + brandList.get(i) + " ");
                }
                mTextBrand.setText(sb.toString());
                break;
            }
            case 237:
                mCartCoupons = (ArrayList<CartCoupon>) result;
                if (mCartCoupons != null && mCartCoupons.size() > 0) {
                    // The coupon entry stays hidden while the cart is in edit mode, but
                    // availability is still recorded so it can be shown when edit mode ends.
                    if (!mIsEditMode)
                        mTvCoupons.setVisibility(View.VISIBLE);
                    mCouponsAvailabe = true;
                    mTvCoupons.setOnClickListener(this);
                    // A coupon of type 0 stands for using no coupon and is inserted at the front,
                    // so the popup always offers that choice first.
                    CartCoupon mCartCoupon = new CartCoupon();
                    mCartCoupon.mCouponType = 0;// 表示不使用优惠券类型
                    mCartCoupons.add(0, mCartCoupon);
                    if (null == mUseCouponPopupWindow) {
                        mUseCouponPopupWindow = new UseCouponPopupWindow(getActivity());
                    }
                    mUseCouponPopupWindow.setCartCoupons(mCartCoupons);
                } else {
                    mCouponsAvailabe = false;
                    mTvCoupons.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

    }
}
