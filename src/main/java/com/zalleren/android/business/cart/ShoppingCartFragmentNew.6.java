package com.zalleren.android.business.cart;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.telnedor.litbcore.utils.StringExtensionsKt;
import com.google.gson.Gson;
import com.zalleren.android.R;
import com.zalleren.android.api.LitbError;
import com.zalleren.android.business.checkout.CheckoutActivity;
import com.zalleren.android.business.checkout.CheckoutParams;
import com.zalleren.android.business.pay.PayResultActivity;
import com.zalleren.android.business.pay.PaymentActivity;
import com.zalleren.android.business.pay.PaymentWebActivity;
import com.zalleren.android.business.pay.repository.PaymentRepository;
import com.zalleren.android.business.recommend.RecommendLayout;
import com.zalleren.android.business.web.WebViewCookiesActivity;
import com.zalleren.android.business.web.WebViewCookiesParam;
import com.zalleren.android.business.webview.JupiterWebCheckoutActivity;
import com.zalleren.android.deeplink.DeepLinkManager;
import com.zalleren.android.entity.pay.PayWebResultEntity;
import com.zalleren.android.entity.pay.PaypalDetailInfo;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.GroupItems;
import com.zalleren.android.model.Order.Order;
import com.zalleren.android.model.PartialCheckoutCartItem;
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.boughttogether.RecentlyViewGetRequest;
import com.zalleren.android.request.checkout.PayPalExpressUrlRequest;
import com.zalleren.android.request.checkout.ZeusCartstoreGetRequest;
import com.zalleren.android.request.favorite.FavoriteAddRequest;
import com.zalleren.android.request.item.ItemCartRecommendRequest;
import com.zalleren.android.request.item.ItemGetRequest;
import com.zalleren.android.request.item.ItemsOverseaSkuGet;
import com.zalleren.android.request.order.OrderOnlinePaymentRequest;
import com.zalleren.android.request.order.OrdersGetRequest;
import com.zalleren.android.request.user.UserProfileGetRequest;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.fragment.HomeBaseFragment;
import com.zalleren.android.ui.view.LitbNestListView;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.ToastUtil;
import com.velsatia.protoapi.cashdesk.BoletoTicket;
import com.velsatia.protoapi.cashdesk.PayNameResult;
import com.velsatia.protoapi.cashdesk.QueryPayStatusResp;
import com.velsatia.protoapi.common.PayNameEnum;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public class ShoppingCartFragmentNew extends HomeBaseFragment implements
        View.OnClickListener,
        LoadingInfoView.RefreshListener,
        LightNavActionBarWrapper.IRightButtonClickListener,
        LitbNestListView.OnItemLongClickListener,
        View.OnLongClickListener,
        IOSListView.IOSListViewListener,
        RecommendLayout.OnClickAddToCartListener
{
    public static final String mFields;
    public View mRootView;

    public HashSet<PartialCheckoutCartItem> mEditCheckedItem;
    public int mCurPage = 1;
    public int mPageNum = 20;
    public ArrayList<Integer> completeList = new ArrayList<Integer>();

    public boolean mIsLoading = false;
    public int mPageSize = 18;
    public boolean isABRecommend = false;

    public LinearLayout bottomBar;

    public ProductInfo mAddToCartProductInfo;


    /**
     * Marks a product as favorited locally only if it is not yet stored. The favorite count is
     * therefore bumped at most once per item.
     */
    private void loadFavoriteStatus(ProductInfo productInfo) {
        LocalFavorites.FavoriteItem favoriteItem = LocalFavorites.getInstance().get(productInfo.item_id);
        if (favoriteItem == null) {
            LocalFavorites.getInstance().add(productInfo.item_id, productInfo);
            productInfo.favorite_times++;
            productInfo.is_favorited = true;
        }
    }

    /**
     * mIsLoading stops a second recommendation request while one is in flight. cartItemCount is
     * passed as the page argument, and mPageSize is the page length.
     */
    private void loadRecommendData() {
        int partial_checkout_engine_id = getCurrentEngineId();
        if (!mIsLoading) {
            mIsLoading = true;
            boolean rec = AppUtil.getRecommendState();
            new ItemCartRecommendRequest(this).get("0", cartItemCount, mPageSize, mFields, isABRecommend, false, rec, partial_checkout_engine_id);
        }
    }


    public class SimpleItemIdBean {
        public String item_id;
    }

    /**
     * Removes every checked item from the cart, then either adds them to the server favorites
     * (logged in) or fetches their details (guest). Does nothing when no item is checked.
     */
    private void moveTofavorite() {
        if (mEditCheckedItem == null || mEditCheckedItem.isEmpty()) {
            return;
        }

        removeCart();
        showLoading();
        if (AppUtil.isLogin(hostContext)) {
            StringBuilder batchId = new StringBuilder();
            Iterator<PartialCheckoutCartItem> it = mEditCheckedItem.iterator();
            while (it.hasNext()) {
                PartialCheckoutCartItem item = it.next();
                // Builds a comma-separated id list, e.g. items 12 and 34 give "12,34". Each id is
                // also marked locally at once so the UI reflects it before the request returns.
                if (batchId.length() > 0) {
                    batchId.append(",");
                }
                batchId.append(item.item_id);
                LocalFavorites.getInstance().tmpAdd(item.item_id);
            }
            FavoriteAddRequest getFavoriteList = new FavoriteAddRequest();
            getFavoriteList.addItems(batchId.toString());
        } else {
            // Guests send the ids as a JSON array of objects, e.g. [{"item_id":"12"}]. Null
            // entries in the checked set are skipped.
            ArrayList<SimpleItemIdBean> itemIdList = new ArrayList<>();
            for (PartialCheckoutCartItem cartItem : mEditCheckedItem) {
                if (cartItem != null) {
                    SimpleItemIdBean simpleItemIdBean = new SimpleItemIdBean();
                    simpleItemIdBean.item_id = cartItem.item_id;
                    itemIdList.add(simpleItemIdBean);
                }
            }
            RecentlyViewGetRequest request = new RecentlyViewGetRequest(this);
            request.get(new Gson().toJson(itemIdList), mFields);
        }
    }

    /**
     * Turns server cart messages into message rows placed at the top of the first group, then
     * refreshes the list and restarts recommendations. Returns true whenever at least one message
     * was present, even if every one was skipped; in that case the guest login row below is not
     * added.
     */
    private boolean isQueHuo(PartialCheckoutShoppingCartListBean resultObject) {
        if (null != resultObject.messages
                && resultObject.messages.size() > 0) {
            // Next slot in the first group for a message row, so messages keep their server order
            // ahead of the real items, e.g. two messages land at positions 0 and 1.
            int insertPos = 0;
            for (int i = 0; i < resultObject.messages.size(); i++) {
                ZeusCartstoreGetRequest.Message msg = ZeusCartstoreGetRequest.parseMessage(resultObject.messages.get(i));
                // Messages whose params contain "hidden" are never shown as rows.
                if (msg != null && msg.params != null && !msg.params.contains("hidden")) {
                    PartialCheckoutCartItem cItem = new PartialCheckoutCartItem();
                    cItem.mIsMsg = true;
                    cItem.mMsgClass = msg.strClass;
                    cItem.mMsgType = msg.params;
                    cItem.mMsgContent = msg.text;
                    // With no groups, a single group is created holding this message. Later
                    // messages then go through the else branch into that same group.
                    if (null == resultObject.groupItems || resultObject.groupItems.size() == 0) {
                        resultObject.groupItems = new ArrayList<>();
                        GroupItems gi = new GroupItems();
                        ArrayList<PartialCheckoutCartItem> list = new ArrayList<>();
                        list.add(cItem);
                        gi.setCart_items(list);
                        resultObject.groupItems.add(gi);
                    } else {
                        if (resultObject.groupItems.size() > 0) {
                            // A message is inserted only while the first group already has more
                            // rows than insertPos. Otherwise it is dropped.
                            if (resultObject.groupItems.get(0).getCart_items().size() > insertPos) {
                                resultObject.groupItems.get(0).getCart_items().add(insertPos, cItem);
                                insertPos++;
                                // Only inserted messages whose type contains "alert" also pop up a
                                // centered toast.
                                if (null != cItem.mMsgType && cItem.mMsgType.contains("alert")) { //添加一个弹框提示
                                    Toast toast = Toast.makeText(getActivity(), cItem.mMsgContent, Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                }
                            }
                        }
                    }
                }
            }

            refreshItemList(resultObject, true);
            loadNewRecommendData();
            return true;
        }
        // Guests with at least one group get a "login" message row at the very top. This only
        // happens when the server sent no messages.
        if (!AppUtil.isLogin(hostContext) && resultObject.groupItems.size() > 0) {
            if (resultObject.messages == null) {
                resultObject.messages = new ArrayList<>();
            }
            PartialCheckoutCartItem cItem = new PartialCheckoutCartItem();
            cItem.mIsMsg = true;
            cItem.mMsgClass = null;
            cItem.mMsgType = "login";
            cItem.mMsgContent = hostContext.getString(R.string.login_to_synchronize);

            resultObject.groupItems.get(0).getCart_items().add(0, cItem);

        }

        refreshItemList(resultObject, true);
        loadNewRecommendData();
        return false;
    }

    /**
     * Because && binds tighter than ||, this is (added and not hidden) or (host is not
     * RootActivity). Outside RootActivity the fragment always counts as shown.
     */
    private boolean isShow() {
        return isAdded() && !isHidden() || !(getActivity() instanceof RootActivity);
    }


    public ArrayList<Order> mArrayListOrders = new ArrayList<Order>();
    public ZeusCartstoreGetRequest cartstoreGetRequest = new ZeusCartstoreGetRequest(cartstoreGetRequestResultListener);
    public int cartItemCount;

    private void loadNewRecommendData() {
        // A fresh recommendation list always starts at page 1. loadNewRecommendMore advances from
        // the current page, e.g. 1 to 2.
        cartItemCount = 1;
        loadRecommendData();
    }

    private void loadNewRecommendMore() {
        cartItemCount++;
        loadRecommendData();
    }

    public PartialCheckoutCartItem mFavoriteItem;

    /**
     * Remembers the item in mFavoriteItem so later callbacks can refer to it. The item leaves the
     * cart before the favorite is recorded. Guests load the item first through ItemGetRequest.
     */
    private void moveToFavorite(PartialCheckoutCartItem pci) {
        if (pci == null) {
            return;
        }
        mFavoriteItem = pci;
        removeCart(pci);

        showLoading();

        if (AppUtil.isLogin(hostContext)) {
            FavoriteAddRequest favoriteAddRequest = new FavoriteAddRequest();
            favoriteAddRequest.addItem(mFavoriteItem.item_id);
            LocalFavorites.getInstance().tmpAdd(mFavoriteItem.item_id);
        } else {
            new ItemGetRequest(this).get(mFavoriteItem.item_id);
        }
    }

    /**
     * A preorder opens checkout with the order. Otherwise the payment screen opens with the order
     * id converted to a long.
     */
    private void navigationCheckout(boolean isPreorder, Order order) {
        if (isPreorder) {
            CheckoutActivity.Companion_2.openActivity(getActivity(), order);
        } else {
            PaymentActivity.Companion.openPaymentActivity(getActivity(), StringExtensionsKt.toSafeLong(order.order_id));
        }
    }

    public PaymentRepository paymentRepository;

    /**
     * Wire transfer orders skip the status query and go straight to the result screen. The match
     * is on the upper-cased method name, with or without a space.
     */
    private void queryNewOrderStatus(Order order) {
        if (order.getDisplayPaymentMethodUpCase().contains("WIRETRANSFER") || order.getDisplayPaymentMethodUpCase().contains("WIRE TRANSFER")) {
            hideLoading();
            PayResultActivity.Companion.openActivity(getActivity(), Long.parseLong(order.order_id), "", 0);
            return;
        }
        // Long.parseLong throws on a non-numeric order id, so order_id must be numeric here.
        paymentRepository.queryOrderDtailPayStatus(new Pair<>("", Long.parseLong(order.order_id)), new Function1<QueryPayStatusResp, Unit>() {
            @Override
            public Unit invoke(QueryPayStatusResp resp) {
                // On success the cart reloads through the resume path. On failure it reloads
                // through the update path and the message is toasted.
                reloadCartOnResume(ShoppingCartFragmentNew.this);
                PayNameResult payNameResult = resp.getPayNameResult();
                if (payNameResult == null) {
                    return Unit.INSTANCE;
                }
                // A ticket link is read only for OXXO, MULTIBANCO and BOLETO. For any other method
                // it stays empty and nothing opens.
                String ticketUrl = "";
                PayNameEnum payNameCode = resp.getPayNameCode();
                if (payNameCode == PayNameEnum.OXXO) {
                    if (payNameResult.getOxxoResp() != null && !TextUtils.isEmpty(payNameResult.getOxxoResp().getTicketUrl())) {
                        ticketUrl = payNameResult.getOxxoResp().getTicketUrl();
                    }
                } else if (payNameCode == PayNameEnum.MULTIBANCO) {
                    if (payNameResult.getMultibancoResp() != null && !TextUtils.isEmpty(payNameResult.getMultibancoResp().getTicketUrl())) {
                        ticketUrl = payNameResult.getMultibancoResp().getTicketUrl();
                    }
                } else if (payNameCode == PayNameEnum.BOLETO) {
                    BoletoTicket ticket = payNameResult.getBoletoTicket();
                    if (ticket != null && !TextUtils.isEmpty(ticket.getTicketUrl())) {
                        ticketUrl = ticket.getTicketUrl();
                    }
                }
                if (!TextUtils.isEmpty(ticketUrl)) {
                    if (getActivity() != null) {
                        // MULTIBANCO tickets open in the in-app payment page, tagged with the
                        // order id. The other two open in the external browser.
                        if (payNameCode == PayNameEnum.MULTIBANCO) {
                            Intent mIntent = new Intent(getActivity(), PaymentWebActivity.class);
                            mIntent.putExtra("url", ticketUrl);
                            mIntent.putExtra("title", "");
                            mIntent.putExtra("pay_order_id", order.order_id);
                            mIntent.putExtra("payname_code", "MULTIBANCO");
                            mIntent.putExtra("extra_status_dark", true);
                            mIntent.putExtra("extra_title_bg_color", R.color.white);
                            startActivity(mIntent);
                        } else {
                            DeepLinkManager.INSTANCE.openBrowser(getActivity(), ticketUrl);
                        }

                    }
                }
                return Unit.INSTANCE;
            }
        }, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String msg) {
                reloadCartOnUpdate(ShoppingCartFragmentNew.this);
                ToastUtil.showToast(msg);
                return Unit.INSTANCE;
            }
        });

    }

    /**
     * Opens an in-app page with a light title bar and one cookie parameter passed along for the
     * web view.
     */
    private void openWebViewActivity(String title, String url) {
        Intent mIntent = new Intent(hostContext,
                WebViewCookiesActivity.class);
        mIntent.putExtra("url", url);
        mIntent.putExtra("title", title);

        mIntent.putExtra("extra_status_dark", true);
        mIntent.putExtra("extra_title_bg_color", R.color.white);
        ArrayList<WebViewCookiesParam> webViewCookiesParams = new ArrayList<>();
        webViewCookiesParams.add(new WebViewCookiesParam("A1051310", "B"));
        mIntent.putExtra("web_cookies_param", webViewCookiesParams);

        startActivity(mIntent);
    }

    /**
     * Progress is hidden on success and on both failure paths. Only success builds checkout
     * parameters from the PayPal detail plus the transaction id and currency tips from value.
     */
    private void loadUserInfo(PaypalDetailInfo paypalDetailInfo, final PayWebResultEntity value) {
        UserProfileGetRequest userProfileGetRequest = new UserProfileGetRequest(new RequestResultListener() {
            @Override
            public void onSuccess(@Nullable RequestType requestType, @Nullable Object resultData) {
                if (getActivity() instanceof RootActivity) {
                    ((RootActivity) getActivity()).hideProgressBar();
                }
                CheckoutParams checkoutParams = PaypalDetailInfo.Companion.mapper(paypalDetailInfo,getCheckoutParams(ShoppingCartFragmentNew.this));
                checkoutParams.setThirdTranscationId(value.getThirdTranscationId());
                checkoutParams.setNewCurrencyTips(value.getNewCurrencyTips());
                checkoutParams.setOldCurrencyTips(value.getOldCurrencyTips());
                CheckoutActivity.Companion_2.openActivity(getActivity(),checkoutParams);
            }

            @Override
            public void onFailure(@Nullable LitbError litbError) {
                ToastUtil.showToast(getString(R.string.payment_canceled));
                if (getActivity() instanceof RootActivity) {
                    ((RootActivity) getActivity()).hideProgressBar();
                }
            }

            @Override
            public void onFailure(@Nullable RequestType requestType, @Nullable Object resultData) {
                ToastUtil.showToast(getString(R.string.payment_canceled));
                if (getActivity() instanceof RootActivity) {
                    ((RootActivity) getActivity()).hideProgressBar();
                }
            }
        });
        String session_uk = AppUtil.handleSessionKey(null, 0, "");
        userProfileGetRequest.get(session_uk);
    }

    private void onCartDateResultSuccess(@Nullable Object data) {
        // Any successful cart load resets the retry counter. Non-bean results still refresh the
        // list and recommendations.
        mCartLoadCount = 0;
        if ((data instanceof PartialCheckoutShoppingCartListBean)) {
            PartialCheckoutShoppingCartListBean partialCheckoutShoppingCartListBean = (PartialCheckoutShoppingCartListBean) data;
            isQueHuo(partialCheckoutShoppingCartListBean);
        } else {
            refreshItemList(data, true);
            loadNewRecommendData();
        }
    }

    private void loadPayPalExpressUrl() {
        PayPalExpressUrlRequest payPalExpressUrlRequest = new PayPalExpressUrlRequest(this);
        payPalExpressUrlRequest.get();
    }


    private void onCountryChanged() {
        showLoadPaypalExpress();
    }

    private void loadOrdersData() {
        OrdersGetRequest getRequest = new OrdersGetRequest(this, true);
        getRequest.getPenddingOrderInWeek(mCurPage, mPageNum);
    }

    private void loadProcessingTime(String shippingMethod) {
        ItemsOverseaSkuGet itemsOverseaSkuGet = new ItemsOverseaSkuGet(this);
        itemsOverseaSkuGet.get(mAddToCartProductInfo.item_id, shippingMethod);
    }

    /**
     * completeList is a FIFO of positions into mArrayListOrders. Each result consumes the oldest
     * position, and an empty queue ignores the result.
     */
    private void onLinePayFinish(Object obj) {
        if (completeList.size() <= 0)
            return;
        int position = completeList.get(0);
        completeList.remove(0);
        Order o;
        o = mArrayListOrders.get(position);
        boolean isPreorder;
        int preorder;
        // Any parsing or navigation exception is only printed, so a malformed response leaves the
        // screen unchanged.
        try {
            if (((JSONObject) obj).has("callback")) {
                JSONObject callback = ((JSONObject) obj).optJSONObject("callback");
                String api;
                api = callback.optString("api");
                // The checkout-detail callback always takes the non-preorder route, i.e. the
                // payment screen.
                if (api.equals("vela.checkout.detail.get")) {
                    JSONObject preorderInfo = callback.optJSONObject("parameters");
                    isPreorder = false;
                    navigationCheckout(isPreorder, o);
                } else if (api.equals("vela.user.login")) {
                    AppUtil.login(hostContext, null);
                    OrderOnlinePaymentRequest orderOnlinePaymentRequest = new OrderOnlinePaymentRequest(this);
                    orderOnlinePaymentRequest.get(o.order_id, o);
                    showLoading();
                }
            } else if (((JSONObject) obj).has("creditcard_billing_detail")) {
                JSONObject creditcard_billing_detail = ((JSONObject) obj).optJSONObject("creditcard_billing_detail");
                String api = creditcard_billing_detail.optString("api");
                JSONObject parameters = creditcard_billing_detail.optJSONObject("parameters");
                preorder = parameters.optInt("unique_preorder_id");
                // A positive preorder id goes to the payment screen. Zero or a missing id, read as
                // 0 by optInt, opens the web complete page with that id in the path.
                if (preorder > 0) {
                    isPreorder = false;
                    navigationCheckout(isPreorder, o);
                } else {
                    String url = "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + FileUtil.loadString("pref_language") + "/checkout/" + preorder + "/complete/" + o.order_id;
                    Intent intentWeb = new Intent(hostContext, JupiterWebCheckoutActivity.class);
                    intentWeb.putExtra("url", url);
                    startActivity(intentWeb);
                    ((Activity) hostContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }

            } else if (((JSONObject) obj).has("paypal_detail")) {
                Intent intentWeb = new Intent(hostContext, JupiterWebCheckoutActivity.class);
                intentWeb.putExtra("fromType", false);//购物车-支付完成
                int id;
                // A missing, empty or "-1" preorder id becomes 0 in the URL. Integer.valueOf
                // throws on other non-numeric values, which lands in the catch.
                if (o.unique_preorder_id == null || "".equals(o.unique_preorder_id) || "-1".equals(o.unique_preorder_id)) {
                    id = 0;
                } else {
                    id = Integer.valueOf(o.unique_preorder_id);
                }
                // Without a usable order id the web page shows the preorder step, e.g.
                // ".../checkout/0/preorder". Otherwise it shows the complete page for that order.
                if (o.order_id == null || o.order_id.equals("-1") || TextUtils.isEmpty(o.order_id)) {
                    intentWeb.putExtra("url", "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + FileUtil.loadString("pref_language") + "/checkout/" + id + "/preorder");
                } else {
                    intentWeb.putExtra("url", "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + FileUtil.loadString("pref_language") + "/checkout/" + id + "/complete/" + o.order_id);
                }
                startActivity(intentWeb);
                ((Activity) hostContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
