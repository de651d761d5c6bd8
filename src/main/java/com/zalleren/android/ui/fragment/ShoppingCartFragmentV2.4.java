package com.zalleren.android.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.application.UserInfoManager;
import com.zalleren.android.business.category.CategoryWebViewActivity;
import com.zalleren.android.business.pay.PayResultActivity;
import com.zalleren.android.business.pay.PaymentActivity;
import com.zalleren.android.business.pay.PaymentWebActivity;
import com.zalleren.android.business.pay.repository.PayPalRepository;
import com.zalleren.android.business.webview.JupiterWebCheckoutActivity;
import com.zalleren.android.business.webview.TicketsWebViewActivity;
import com.zalleren.android.entity.pay.PayWebResultEntity;
import com.zalleren.android.entity.pay.PaypalECDetailEntity;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.CartRemoveEntity;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.Order.Order;
import com.zalleren.android.model.PartialCheckoutCartItem;
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ticket.TicketReasonItem;
import com.zalleren.android.request.item.ItemShippingReachableGet;
import com.zalleren.android.request.order.OrderCancelPendingOrder;
import com.zalleren.android.request.order.OrderDeleteDraftOderRequest;
import com.zalleren.android.request.order.OrderOnlinePaymentRequest;
import com.zalleren.android.request.shoppingcart.ShopingCartAddRequest;
import com.zalleren.android.request.shoppingcart.ShopingCartUpdateRequest;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.view.LitbNestListView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.ShoppingCartUtil;
import com.zalleren.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import kotlin.Unit;

/**
 * @describe the separate cart
 */
public class ShoppingCartFragmentV2 extends HomeBaseFragment implements
        View.OnClickListener, LoadingInfoView.RefreshListener,
        LightNavActionBarWrapper.IRightButtonClickListener,
        LitbNestListView.OnItemLongClickListener,
        View.OnLongClickListener, IOSListView.IOSListViewListener {

    public static final ILogger logger;

    public WaterfallPullRefreshListView mListView;

    public PartialCheckoutShoppingCartListBean mPartialCheckoutShoppingCartListBean;

    public Order mCurrentOrder = null;

    public boolean mHasShippedPackage = false;


    public SkuContentNewProductView mSkuContentView;
    public int mAddType = 0;
    public ProductInfo mAddToCartProductInfo;

    public String mEdmKey;

    //当前编辑的sku
    public PartialCheckoutCartItem mCurrentItem = null;

    public HashSet<PartialCheckoutCartItem> mEditCheckedItem;
    public View mRootView;
    public LinearLayout mHeaderLayout;

    public PayPalRepository payPalRepository;

    public boolean newPaypalLoading = false;

    /**
     * Starts the PayPal Express flow. The newPaypalLoading flag drops repeat taps while a fetch is
     * in flight, and both callbacks clear it so a later tap can run again.
     */
    private void dispatchPaypalExpress() {
        if (newPaypalLoading) return;
        newPaypalLoading = true;
        callShowLoading();
        payPalRepository.fetchPayPalStart(paypalECEntity -> {
            // The flag and the loading indicator are reset before the response is inspected, so an
            // empty PayPal URL still leaves the screen usable.
            newPaypalLoading = false;
            callHideLoading();
            PaypalECDetailEntity paypalDetail = paypalECEntity.getPaypalDetail();
            if (paypalDetail != null && !TextUtils.isEmpty(paypalDetail.getPaypalUrl())) {
                Intent intentNewPayWebActivity = new Intent(getActivity(), PaymentWebActivity.class);
                intentNewPayWebActivity.putExtra("url", paypalDetail.getPaypalUrl());
                intentNewPayWebActivity.putExtra("title", "");
                intentNewPayWebActivity.putExtra("pay_pal_ec_token", paypalDetail.getEcToken());
                intentNewPayWebActivity.putExtra("extra_status_dark", true);
                intentNewPayWebActivity.putExtra("extra_title_bg_color", R.color.white);
                // Request code 10086 is how the result of the PayPal web page is matched when it
                // comes back to this fragment.
                startActivityForResult(intentNewPayWebActivity, 10086);
            } else {
                ToastUtil.showToast(mResources.getString(R.string.common_network_error));
            }
            return Unit.INSTANCE;
        }, throwable -> {
            newPaypalLoading = false;
            callHideLoading();
            ToastUtil.showToast(mResources.getString(R.string.common_network_error));
            return Unit.INSTANCE;
        });
    }

    /**
     * 下单/编辑下单/待付款下单
     */
    private void checkoutOrder(Order aOrder) {
        // Stays empty unless a placeorder or payment branch runs. The showOrderPay branch returns
        // early, and the offline-status branch leaves it empty, so neither sends the checkout
        // tracking at the end.
        String currentFromPageType = "";
        if (aOrder.allow_complete_checkout) {
            // A non-empty unique_preorder_id goes to native checkout. The web fallback below
            // therefore only runs when the id is null or empty, so the parsed id there always
            // stays 0.
            if (!TextUtils.isEmpty(aOrder.unique_preorder_id)) {
                navigationCheckout(true, aOrder);
            } else {
                Intent intent = new Intent(mContext, JupiterWebCheckoutActivity.class);
                intent.putExtra("fromType", false);
                int unique_preorder_id = 0;
                if (aOrder.unique_preorder_id != null
                        && !"".equals(aOrder.unique_preorder_id)
                        && !"-1".equals(aOrder.unique_preorder_id)) {
                    // Integer.valueOf throws NumberFormatException on a non-numeric id, and
                    // nothing here catches it.
                    unique_preorder_id = Integer.valueOf(aOrder.unique_preorder_id);
                }
                String placeOrderUrl = "https://"
                        + MatchInterfaceFactory.getMatchInterface()
                        .getJupiterHost()
                        + "/"
                        + FileUtil.loadString("pref_language") + "/checkout/" + unique_preorder_id + "/preorder";
                // An existing order switches the URL from the preorder form to the complete form.
                // For example, preorder 0 and order 123 give ".../checkout/0/complete/123".
                if (aOrder.order_id != null && !aOrder.order_id.equals("-1") && !TextUtils.isEmpty(aOrder.order_id)) {
                    placeOrderUrl = "https://"
                            + MatchInterfaceFactory.getMatchInterface()
                            .getJupiterHost()
                            + "/"
                            + FileUtil.loadString("pref_language") + "/checkout/" + unique_preorder_id
                            + "/complete/" + aOrder.order_id;
                }
                intent.putExtra("url", placeOrderUrl);
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(
                        R.anim.push_left_in, R.anim.push_left_out);
            }
            currentFromPageType = "cart_placeorder";
        } else if (aOrder.allow_complete_payment || aOrder.showOrderPay()) {
            if (aOrder.showOrderPay()) {
                // Long.parseLong throws when order_id is null or not numeric. This path relies on
                // showOrderPay only being true for orders that have a numeric id.
                PaymentActivity.Companion.openPaymentActivity(getActivity(), Long.parseLong(aOrder.order_id));
                return;
            } else {
                if (aOrder.offline_payment_detail == null) {
                    int unique_preorder_id = 0;
                    if (aOrder.unique_preorder_id != null
                            && !"".equals(aOrder.unique_preorder_id)
                            && !"-1".equals(aOrder.unique_preorder_id)) {
                        unique_preorder_id = Integer.valueOf(aOrder.unique_preorder_id);
                    }
                    // Evaluation is left to right, so aOrder.order_id.equals throws a
                    // NullPointerException when unique_preorder_id is set but order_id is null.
                    if (aOrder.unique_preorder_id != null
                            && !aOrder.order_id.equals("-1") && !TextUtils.isEmpty(aOrder.order_id)) {
                        // An order that is not shown as offline goes to native payment checkout.
                        // Offline orders open the web "complete" page instead.
                        if (!TextUtils.isEmpty(aOrder.order_id)
                                && !aOrder.showOrderOffline()) {
                            navigationCheckout(false, aOrder);
                        } else {
                            Intent intent = new Intent(mContext, JupiterWebCheckoutActivity.class);
                            intent.putExtra("fromType", false);
                            intent.putExtra("url", "https://"
                                    + MatchInterfaceFactory.getMatchInterface()
                                    .getJupiterHost()
                                    + "/"
                                    + FileUtil.loadString("pref_language") + "/checkout/"
                                    + unique_preorder_id
                                    + "/complete/"
                                    + aOrder.order_id);
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                    } else {
                        // With no usable order id, payment details are fetched from the server.
                        // The loading indicator is expected to be dismissed when that request
                        // calls back.
                        new OrderOnlinePaymentRequest(this).get(aOrder.order_id, aOrder);
                        callShowLoading();
                    }
                    currentFromPageType = "cart_payment";
                } else if (aOrder.showOrderOffline()) {
                    // Wire transfer is matched in both spellings, with and without the space, on
                    // the upper-cased payment method name.
                    if (aOrder.getDisplayPaymentMethodUpCase().contains("WIRETRANSFER")
                            || aOrder.getDisplayPaymentMethodUpCase().contains("WIRE TRANSFER")) {
                        //补支付 or 下单
                        if (aOrder.newOrder) {
                            // A new wire-transfer order goes straight to the pay result screen,
                            // passing an empty message and 0 for the last argument.
                            PayResultActivity.Companion.openActivity(getActivity(), Long.parseLong(aOrder.order_id), "", 0);
                        } else {
                            Intent intent = new Intent(mContext, JupiterWebCheckoutActivity.class);
                            intent.putExtra("fromType", false);
                            int unique_preorder_id = 0;
                            if (aOrder.unique_preorder_id != null
                                    && !"".equals(aOrder.unique_preorder_id)
                                    && !"-1".equals(aOrder.unique_preorder_id)) {
                                unique_preorder_id = Integer.valueOf(aOrder.unique_preorder_id);
                            }
                            intent.putExtra("url", "https://"
                                    + MatchInterfaceFactory.getMatchInterface()
                                    .getJupiterHost()
                                    + "/"
                                    + FileUtil.loadString("pref_language")
                                    + "/checkout/" + unique_preorder_id + "/complete/" + aOrder.order_id);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(getActivity(),
                                CategoryWebViewActivity.class);
                        intent.putExtra("title", aOrder.getDisplayPaymentMethod());
                        // Other offline methods open the payment_url supplied by the server. The
                        // branch is only entered when offline_payment_detail is non-null, so the
                        // dereference cannot fail.
                        intent.putExtra("url", aOrder.offline_payment_detail.payment_url);
                        intent.putExtra("extra_status_dark", true);
                        intent.putExtra("extra_title_bg_color", R.color.white);
                        startActivity(intent);
                    }
                }
            }
        } else if (aOrder.showNewOrderOfflineStatus()) {
            // The loading indicator is shown before the status query, and the query's result
            // handling is expected to hide it.
            callShowLoading();
            queryNewOrderStatus(aOrder);
        }
        if (!AppUtil.isEmptyString(currentFromPageType)) {
            // Two enhancement events are logged: the pending-order checkout event, and the
            // checkout option event with step 2 for a logged-in user.
            TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Cart",
                    TrackDataManager.getInstance().generatePendingOrderCheckOutTrackData(aOrder, currentFromPageType),
                    TrackDataManager.getInstance().generatePendingOrderCheckOutLogData(aOrder, currentFromPageType));

            TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Cart",
                    TrackDataManager.getInstance().generateCheckOutOptionTrackData(false, 2, "logged_in"),
                    TrackDataManager.getInstance().generateCheckOutOptionLogData(false, 2, "logged_in"),
                    null);
        }
    }

    /**
     * 编辑
     */
    private void editOrder(Order order) {

        // Mirrors checkoutOrder. A preorder id leads to native checkout; otherwise the web
        // checkout page opens and the parsed id stays 0.
        if (!TextUtils.isEmpty(order.unique_preorder_id)) {
            navigationCheckout(true, order);
        } else {
            Intent intent = new Intent(mContext, JupiterWebCheckoutActivity.class);
            intent.putExtra("fromType", false);
            int unique_preorder_id = 0;
            if (order.unique_preorder_id != null
                    && !"".equals(order.unique_preorder_id)
                    && !"-1".equals(order.unique_preorder_id)) {
                unique_preorder_id = Integer.valueOf(order.unique_preorder_id);
            }

            String placeOrderUrl = "https://"
                    + MatchInterfaceFactory.getMatchInterface()
                    .getJupiterHost()
                    + "/"
                    + FileUtil.loadString("pref_language") + "/checkout/" + unique_preorder_id + "/preorder";
            // The edit URL puts order_id before the preorder id,
            // "/checkout/{order}/update/{preorder}", which is the reverse of the complete URL.
            if (order.order_id != null && !order.order_id.equals("-1") && !TextUtils.isEmpty(order.order_id)) {
                placeOrderUrl = "https://"
                        + MatchInterfaceFactory.getMatchInterface()
                        .getJupiterHost()
                        + "/"
                        + FileUtil.loadString("pref_language") + "/checkout/" + order.order_id
                        + "/update/" + unique_preorder_id;
            }
            intent.putExtra("url", placeOrderUrl);
            mContext.startActivity(intent);
            ((Activity) mContext).overridePendingTransition(
                    R.anim.push_left_in, R.anim.push_left_out);
        }
        // Tracking always runs here with "cart_placeorder", whichever branch was taken above.
        TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Cart",
                TrackDataManager.getInstance().generatePendingOrderCheckOutTrackData(order, "cart_placeorder"),
                TrackDataManager.getInstance().generatePendingOrderCheckOutLogData(order, "cart_placeorder"));

        TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Cart",
                TrackDataManager.getInstance().generateCheckOutOptionTrackData(false, 2, "logged_in"),
                TrackDataManager.getInstance().generateCheckOutOptionLogData(false, 2, "logged_in"),
                null);
    }

    /**
     * @describe 创建向导ticket
     */
    private void crteatTicket(TicketReasonItem reasonItem, Order order) {
        if (reasonItem != null && order != null) {
            String typeRequestUrl = null;
            String language = FileUtil.loadString("pref_language");
            // Status -1 marks a preorder, so the ticket is keyed by unique_preorder_id with a
            // "preorder" suffix. Other statuses use order_id.
            if (order.current_order_status_id == -1) {
                typeRequestUrl = MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + language + "/ticket/create/" + order.unique_preorder_id + "/" + reasonItem.id + "/" + "preorder";
            } else {
                typeRequestUrl = MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + language + "/ticket/create/" + order.order_id + "/" + reasonItem.id;
            }
            Intent intent = new Intent(mContext, TicketsWebViewActivity.class);
            intent.putExtra("url", typeRequestUrl);
            intent.putExtra("title", reasonItem.displayName);
            intent.putExtra("extra_key_setresult_finish", true);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            // The current order is cleared only after the ticket page has been opened. Null inputs
            // leave it untouched.
            mCurrentOrder = null;
        }

    }

    private void createHeaderView() {
        // Inflated with a null parent, so layout params from the root of the XML file are not
        // applied.
        LinearLayout headerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_header_shoppingcart_v2, null);
        mHeaderLayout = headerView;
        // When the list does not exist yet, the header is only kept in mHeaderLayout and is not
        // attached.
        if (mListView != null)
            mListView.addHeaderView(headerView);
    }

    private void deleteOrder(Order order) {
        try {
            // Statuses 1, 26 and 27 are cancelled as pending orders. Statuses -1 and 0 are drafts
            // and are deleted by preorder id. Any other status only hides the loading indicator.
            if (order.current_order_status_id == 1 || order.current_order_status_id == 26 || order.current_order_status_id == 27) {
                //OrderCanceled
                new OrderCancelPendingOrder(this).get(order);
            } else if (order.current_order_status_id == -1 || order.current_order_status_id == 0) {
                new OrderDeleteDraftOderRequest(this).get(order.unique_preorder_id);
            } else {
                logger.w("deleteOrder mOrder is not Pending or PrePending, mOrderid = " + order.order_id);
                callHideLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
            callHideLoading();
        }
    }

    /**
     * 修改Sku
     */
    private void editCartItemSku(PartialCheckoutCartItem cartItem) {
        if (cartItem == null) {
            return;
        }
        callShowLoading();
        // Builds a ProductInfo from the cart item so the SKU picker can edit it. mIsFromSkuEdit
        // marks that this is an edit rather than a new add.
        ProductInfo productInfo = new ProductInfo();
        productInfo.item_name = cartItem.item_name;
        productInfo.original_price = cartItem.original_price;
        productInfo.sale_price = cartItem.sale_price;
        productInfo.save_price = cartItem.save_price;
        productInfo.currency = cartItem.currency;
        productInfo.item_id = cartItem.item_id;
        productInfo.discount = cartItem.getDiscount();
        productInfo.is_discount = cartItem.is_discount;
        productInfo.group_type = cartItem.group_type;
        productInfo.is_group_buying = cartItem.is_group_buying;
        productInfo.is_pay_zero = cartItem.is_pay_zero;
        productInfo.thumbnail_img_url = cartItem.thumbnail_img_url;
        ItemImg imageUrl = new ItemImg();
        imageUrl.img_url = cartItem.thumbnail_img_url;
        ArrayList<ItemImg> urllist = new ArrayList<ItemImg>();
        urllist.add(imageUrl);
        productInfo.item_imgs = urllist;
        productInfo.mCurselectedSkus =  cartItem.selected_skus;
        productInfo.mIsFromSkuEdit = true;
        mAddToCartProductInfo = productInfo;
        // The EDM key is stored per item, for example "pref_edm_key_42" for item 42, and the same
        // key is passed to the shipping-reachability request.
        mEdmKey = "pref_edm_key_" + productInfo.item_id;
        new ItemShippingReachableGet(this).get(productInfo.item_id, mEdmKey, "", true);
        if (mEditCheckedItem != null) {
            // The item is dropped from the edit selection once its SKU editing begins.
            mEditCheckedItem.remove(cartItem);
        }
    }

    private void doEditCartSkuRequest() {
        callShowLoading();
        // The preorder id is reset before the cart changes, so a stale preorder is not reused
        // after the update.
        ShoppingCartUtil.reSetUnPreorderId(0);
        ShopingCartUpdateRequest request = new ShopingCartUpdateRequest(this);
        // Sends both the new quantity from the picker and the old item_qty, along with the checked
        // state. mCurrentItem and mSkuContentView must not be null here.
        request.get(mCurrentItem.checked, true, mCurrentItem.cart_item_key, mSkuContentView.getQty(),
                mCurrentItem.item_qty, mSkuContentView.getUpdateSkuValue());
        JupiterLogUtil.getInstance().sendMsgJupiterLog("sku/%s_%s?page=%s", mCurrentItem.item_name , mCurrentItem.item_id, "ShoppingCartFragmentV2");
    }

    private void doAddToCartRequest() {
        ShoppingCartUtil.reSetUnPreorderId(0);
        ShopingCartAddRequest request = new ShopingCartAddRequest(this);
        request.addRecommentID(mAddToCartProductInfo.recommend_id);
        // The preorder id is read after being reset to 0 two lines above, so this request sends
        // the reset value.
        request.get(mAddToCartProductInfo.item_id, mSkuContentView.getUpdateSkuValue(),
                mSkuContentView.getQty(), ShoppingCartUtil.getPreorderId(), mAddType);
        //添加添加到购物车事件统计
        TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Cart",
                TrackDataManager.getInstance().generateProductTrackData("Cart",
                        mAddToCartProductInfo.item_id,
                        mAddToCartProductInfo.item_name,
                        mAddToCartProductInfo.mCategoryName,
                        mAddToCartProductInfo.brand_name,
                        null,
                        0,
                        "Cart_Frequently Bought Together", TrackDataManager.ACTION.ACTION_CLICK),
                TrackDataManager.getInstance().generateProductLogData(mAddToCartProductInfo.item_id,
                        mAddToCartProductInfo.item_name,
                        mAddToCartProductInfo.mCategoryName,
                        mAddToCartProductInfo.brand_name,
                        null,
                        0,
                        (mAddToCartProductInfo.is_group_buying ? mAddToCartProductInfo.group_buying_price.doubleValue() : mAddToCartProductInfo.sale_price) + "",
                        TrackDataManager.ACTION.ACTION_CLICK));
        //统计使用：统计Add to Cart
        request.trackAddToCart("Cart_Frequently Bought Together", mAddToCartProductInfo);
        callShowLoading();
    }

    public static void updateShoppingCartCountForFragment(ShoppingCartFragmentV2 v, PartialCheckoutCartItem item, int count) {
        v.updateShoppingCartCount(item, count);
    }

    public static void removeCartForFragment(ShoppingCartFragmentV2 v) {
        v.removeCart();
    }

    private void fetchPaypalDetailInfo(Intent data) {
        if (getActivity() instanceof RootActivity) {
            ((RootActivity) getActivity()).showProgressBar();
        }
        // Expects the pay web result under the simple class name as its key. A missing extra
        // causes a NullPointerException on the next line.
        PayWebResultEntity entity = (PayWebResultEntity) data.getSerializableExtra(PayWebResultEntity.class.getSimpleName());
        payPalRepository.fetchPayPalDetailInfo(entity.getThirdTranscationId(), paypalDetailInfo -> {
            String checkoutSession = paypalDetailInfo.getCheckoutSessionkey();
            // A non-empty session key means the PayPal Express login succeeded. It counts as an
            // express login only when the user was not already logged in, and then the session key
            // is stored.
            if (!TextUtils.isEmpty(checkoutSession)) {
                //ECFlow 登录成功,更改UserInfoManager中的UserLoginStatus值
                Context applicationContext = BoxApplication.getInstance().getApplicationContext();
                boolean isLogin = AppUtil.isLogin(applicationContext);
                boolean isExpressLogin = !isLogin;
                UserInfoManager.Companion.getInstance().savePaypalExpressLogin(isExpressLogin);
                AppUtil.handleSessionKey(1, checkoutSession);
            }
            // Loads the user info whether or not a session key came back. The error path only
            // hides the progress bar and shows a toast.
            callLoadUserInfo(ShoppingCartFragmentV2.this, paypalDetailInfo, entity);
            return Unit.INSTANCE;
        }, litbError -> {
            if (getActivity() instanceof RootActivity) {
                ((RootActivity) getActivity()).hideProgressBar();
            }
            ToastUtil.showToast(mResources.getString(R.string.payment_canceled));
            return Unit.INSTANCE;
        });
    }

    private ArrayList<CartRemoveEntity> getCartItemAndGifts(PartialCheckoutCartItem item) {
        ArrayList<CartRemoveEntity> list = new ArrayList<>();
        // The item itself always comes first, with checked encoded as 1 or 0.
        list.add(new CartRemoveEntity(item.checked ? 1 : 0, item.cart_item_key, item.item_qty));
        if (mPartialCheckoutShoppingCartListBean != null && mPartialCheckoutShoppingCartListBean.cart_items != null) {
            for (PartialCheckoutCartItem cartItem : mPartialCheckoutShoppingCartListBean.cart_items) {
                // Only free gifts that are listed in the item's slave_item_keys are removed
                // together with it.
                if (item.slave_item_keys != null && item.slave_item_keys.contains(cartItem.cart_item_id) && cartItem.is_free_gift) {
                    list.add(new CartRemoveEntity(cartItem.checked ? 1 : 0, cartItem.cart_item_key, cartItem.item_qty));
                }
            }
        }
        return list;
    }
}
