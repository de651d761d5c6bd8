package com.zalleren.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.telnedor.litbcore.utils.StringExtensionsKt;
import com.google.gson.Gson;
import com.zalleren.android.R;
import com.zalleren.android.analytics.viewutils.IViewVisibility;
import com.zalleren.android.api.LitbError;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.checkout.CheckoutActivity;
import com.zalleren.android.business.checkout.CheckoutParams;
import com.zalleren.android.business.pay.PayResultActivity;
import com.zalleren.android.business.pay.PaymentActivity;
import com.zalleren.android.business.pay.PaymentWebActivity;
import com.zalleren.android.business.pay.repository.PaymentRepository;
import com.zalleren.android.business.web.WebViewCookiesActivity;
import com.zalleren.android.business.web.WebViewCookiesParam;
import com.zalleren.android.business.webview.JupiterWebCheckoutActivity;
import com.zalleren.android.deeplink.DeepLinkManager;
import com.zalleren.android.entity.pay.PayWebResultEntity;
import com.zalleren.android.entity.pay.PaypalDetailInfo;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.Order.Order;
import com.zalleren.android.model.Order.OrderTotal;
import com.zalleren.android.model.PartialCheckoutCartItem;
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.boughttogether.RecentlyViewGetRequest;
import com.zalleren.android.request.favorite.FavoriteAddRequest;
import com.zalleren.android.request.item.ItemGetRequest;
import com.zalleren.android.request.order.OrderOnlinePaymentRequest;
import com.zalleren.android.request.user.UserProfileGetRequest;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.adapter.BaseGroupAdapter;
import com.zalleren.android.ui.view.LitbNestListView;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.ShoppingCartUtil;
import com.zalleren.android.util.ToastUtil;
import com.velsatia.protoapi.cashdesk.BoletoTicket;
import com.velsatia.protoapi.cashdesk.PayNameResult;
import com.velsatia.protoapi.cashdesk.QueryPayStatusResp;
import com.velsatia.protoapi.common.PayNameEnum;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public class ShoppingCartFragmentV2 extends HomeBaseFragment implements View.OnClickListener, LoadingInfoView.RefreshListener,
        LightNavActionBarWrapper.IRightButtonClickListener, LitbNestListView.OnItemLongClickListener, View.OnLongClickListener, IOSListView.IOSListViewListener {
    public static final String mFields;

    public class SimpleItemIdBean {
        public String item_id;
    }

    public boolean mIsEditMode = false;
    public PartialCheckoutCartItem mFavoriteItem;
    public HashSet<PartialCheckoutCartItem> mEditCheckedItem;

    public TextView mTvTotalSave = null;
    public TextView mRightView = null;
    public ImageView mLeftView = null;

    public View mRootView;
    public String mLocalTotalAmount = "0.0";

    public View mEditArea;
    public View mTotalArea;
    public View mCheckoutArea;
    public String amountOriginalText;

    public BaseGroupAdapter<ProductInfo> mListViewAdapter;
    public ArrayList<Integer> completeList = new ArrayList<>();
    public ArrayList<ProductInfo> mDataList = new ArrayList<>();
    public ArrayList<Order> mArrayListOrders = new ArrayList<>();

    public PaymentRepository paymentRepository;


    /**
     * Fetches the user profile before opening checkout with the PayPal details. The third-party
     * transaction id and the currency tips are copied from the web result into the checkout
     * params.
     */
    private void loadUserInfo(PaypalDetailInfo paypalDetailInfo, PayWebResultEntity payWebResultEntity) {
        new UserProfileGetRequest(new RequestResultListener() {
            @Override
            public void onSuccess(@Nullable RequestType requestType, @Nullable Object o) {
                if (getActivity() instanceof RootActivity) {
                    ((RootActivity) getActivity()).hideProgressBar();
                }
                CheckoutParams params = PaypalDetailInfo.Companion.mapper(paypalDetailInfo, checkoutParamsOf(ShoppingCartFragmentV2.this));
                params.setThirdTranscationId(payWebResultEntity.getThirdTranscationId());
                params.setNewCurrencyTips(payWebResultEntity.getNewCurrencyTips());
                params.setOldCurrencyTips(payWebResultEntity.getOldCurrencyTips());
                CheckoutActivity.Companion.openActivity(getActivity(), params);
            }

            @Override
            public void onFailure(@org.jetbrains.annotations.Nullable LitbError litbError) {
                callHideLoading(ShoppingCartFragmentV2.this);

            }

            @Override
            public void onFailure(@Nullable RequestType requestType, @Nullable Object o) {
                // A failure with a request type is reported to the user as a cancelled payment.
                ToastUtil.showToast(mResources.getString(R.string.payment_canceled));
                callHideLoading(ShoppingCartFragmentV2.this);
            }
        }).get(AppUtil.handleSessionKey(null, 0, ""));
    }

    /**
     * The static call helpers let outside code reach the private methods of a given fragment
     * instance.
     */
    public static void callShowPopUpWindowSkuView(ShoppingCartFragmentV2 v) {
        v.showPopUpWindowSkuView();
    }

    /**
     * Moves one cart item to favourites. A null item is ignored. The item is kept in mFavoriteItem
     * and removed from the cart before the favourite request.
     */
    private void moveToFavorite(PartialCheckoutCartItem cart_item) {
        if (cart_item != null) {
            mFavoriteItem = cart_item;
            removeCart(mFavoriteItem);
            showLoading();
            if (AppUtil.isLogin(mContext)) {
                FavoriteAddRequest request = new FavoriteAddRequest();
                request.addItem(mFavoriteItem.item_id);
                LocalFavorites.getInstance().tmpAdd(mFavoriteItem.item_id);
            } else {
                ItemGetRequest request = new ItemGetRequest(this);
                request.get(mFavoriteItem.item_id);
            }
        }
    }

    /**
     * Batch move of the edit-mode selection to favourites. It does nothing when nothing is
     * selected, and the selected items are removed from the cart first.
     */
    private void moveTofavorite() {
        if (mEditCheckedItem == null || mEditCheckedItem.isEmpty()) {
            return;
        }
        removeCart();
        showLoading();
        if (AppUtil.isLogin(mContext)) {
            FavoriteAddRequest request = new FavoriteAddRequest();
            StringBuilder sb = new StringBuilder();

            // Logged in: item ids are joined by commas, with no trailing comma, for example
            // "11,22". Each id is also recorded as a pending local favourite so the list can show
            // it before the server answers.
            for (PartialCheckoutCartItem item : mEditCheckedItem) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(item.item_id);
                LocalFavorites.getInstance().tmpAdd(item.item_id);
            }
            request.addItems(sb.toString());
        } else {
            // Logged out: null entries are skipped and the ids are sent as a JSON array of
            // {"item_id": ...} objects, for example [{"item_id":"11"}].
            ArrayList<SimpleItemIdBean> list = new ArrayList<SimpleItemIdBean>();
            for (PartialCheckoutCartItem item : mEditCheckedItem) {
                if (item != null) {
                    SimpleItemIdBean bean = new SimpleItemIdBean();
                    bean.item_id = item.item_id;
                    list.add(bean);
                }
            }

            Gson gson = new Gson();
            String item_ids = gson.toJson(list);
            RecentlyViewGetRequest request = new RecentlyViewGetRequest(this);
            request.get(item_ids, mFields);
        }
    }

    public static void callAddToCartDone(ShoppingCartFragmentV2 v) {
        v.addToCartDone();
    }

    public static void callOpenWebViewActivity(ShoppingCartFragmentV2 v, String title, String linkUrl) {
        v.openWebViewActivity(title, linkUrl);
    }

    private void onCountryChanged() {
        showLoadPaypalExpress();
    }

    /**
     * Handles the online payment response for the order at the head of completeList. The head is
     * removed before parsing, so each response is used once, even if parsing then throws. An empty
     * queue makes the response do nothing.
     */
    private void onLinePayFinish(Object response) {
        if (completeList.size() > 0) {
            int index = completeList.get(0);
            completeList.remove(0);
            // The queued value is an index into mArrayListOrders, so that list must not be
            // reordered or shrunk while payments are pending.
            Order order = mArrayListOrders.get(index);
            try {
                JSONObject rt = (JSONObject) response;


                //获取callback json
                if (rt.has("callback")) {
                    JSONObject callback = rt.optJSONObject("callback");
                    String api = callback.optString("api");
                    // Any other callback API is ignored, leaving the queue entry consumed with no
                    // navigation.
                    if (api.equals("vela.checkout.detail.get")) {
                        JSONObject para = callback.optJSONObject("parameters");
                        int unique_preorder_id = para.optInt("unique_preorder_id"); // preorder_id
                        navigationCheckout(false, order);
                    } else if (api.equals("vela.user.login")) {
                        // After login, the payment request for the same order is sent again, and
                        // its response comes back through this method.
                        AppUtil.login(mContext, null);
                        OrderOnlinePaymentRequest request = new OrderOnlinePaymentRequest(this);
                        request.get(order.order_id, order);
                        showLoading();
                    }
                } else {
                    //信用卡模块
                    if (rt.has("creditcard_billing_detail")) {
                        JSONObject creditcardBillingDetail = rt.optJSONObject("creditcard_billing_detail");
                        JSONObject params = creditcardBillingDetail.optJSONObject("parameters");
                        int unique_preorder_id = params.optInt("unique_preorder_id");
                        // A positive preorder id goes to the native payment screen. Otherwise the
                        // web checkout completion page is built with that non-positive id, for
                        // example checkout/0/complete/123.
                        if (unique_preorder_id > 0) {
                            navigationCheckout(false, order);
                        } else {
                            String websiteUrl = "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost()
                                    + "/" + FileUtil.loadString("pref_language") + "/" + "checkout/" + unique_preorder_id + "/complete/" + order.order_id;
                            Intent intent = new Intent(mContext, JupiterWebCheckoutActivity.class);
                            intent.putExtra("url", websiteUrl);
                            startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                        // Returning here keeps a response that also carries paypal_detail from
                        // opening a second screen.
                        return;
                    }
                    //paypal逻辑
                    if (rt.has("paypal_detail")) {
                        Intent intent = new Intent(mContext, JupiterWebCheckoutActivity.class);
                        intent.putExtra("fromType", false);
                        int preId = 0;
                        // An empty or "-1" preorder id leaves preId at 0. Any other text must
                        // parse as an int, or the exception is caught below and nothing opens.
                        if (order.unique_preorder_id != null && !"".equals(order.unique_preorder_id) && !"-1".equals(order.unique_preorder_id)) {
                            preId = Integer.valueOf(order.unique_preorder_id);
                        }
                        String websiteUrl;
                        // A usable order id gives the completion page; without one, the preorder
                        // page for preId is opened.
                        if (order.order_id != null && !order.order_id.equals("-1") && !TextUtils.isEmpty(order.order_id)) {
                            websiteUrl = "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + FileUtil.loadString("pref_language") + "/" + "checkout/" + preId + "/complete/" + order.order_id;
                        } else {
                            websiteUrl = "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + FileUtil.loadString("pref_language") + "/" + "checkout/" + preId + "/preorder";
                        }
                        intent.putExtra("url", websiteUrl);
                        startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        return;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * true opens checkout for the order; false opens the payment screen for the order id,
     * converted to a long by toSafeLong.
     */
    private void navigationCheckout(boolean isPreorderSuccess, Order order) {
        if (isPreorderSuccess) {
            CheckoutActivity.Companion.openActivity(getActivity(), order);
        } else {
            PaymentActivity.Companion.openPaymentActivity(getActivity(), StringExtensionsKt.toSafeLong(order.order_id));
        }
    }

    /**
     * Opens a cookie-aware web view with a dark status bar, a white title bar and one preset
     * cookie parameter.
     */
    private void openWebViewActivity(String title, String linkUrl) {
        Intent intent = new Intent(mContext, WebViewCookiesActivity.class);
        intent.putExtra("url", linkUrl);
        intent.putExtra("title", title);
        intent.putExtra("extra_status_dark", true);
        intent.putExtra("extra_title_bg_color", R.color.white);

        ArrayList<WebViewCookiesParam> webViewCookiesParams = new ArrayList<>();
        WebViewCookiesParam webViewCookiesParam = new WebViewCookiesParam("A1051310", "B");
        webViewCookiesParams.add(webViewCookiesParam);
        intent.putExtra("web_cookies_param", webViewCookiesParams);
        startActivity(intent);
    }

    public static void callMoveToFavorite(ShoppingCartFragmentV2 v, PartialCheckoutCartItem item) {
        v.moveToFavorite(item);
    }

    private void pullToLoadBabyUltiBuy() {
        loadNewRecommendData(true);
    }

    public static void callShowCartDeleteDialog(ShoppingCartFragmentV2 v, boolean isDeleteAll) {
        v.showCartDeleteDialog(isDeleteAll);
    }

    // Wire transfer orders go straight to the pay result page; other orders look up a payment ticket to open.
    private void queryNewOrderStatus(Order order) {
        // The match is on the upper-cased display name, so both spellings, with and without the
        // space, count as wire transfer.
        if (!order.getDisplayPaymentMethodUpCase().contains("WIRETRANSFER")
                && !order.getDisplayPaymentMethodUpCase().contains("WIRE TRANSFER")) {
            // order_id must parse as a long on both branches, or Long.parseLong throws before any
            // request is made.
            paymentRepository.queryOrderDtailPayStatus(new Pair<>("", Long.parseLong(order.order_id)),
                    new Function1<QueryPayStatusResp, Unit>() {
                        @Override
                        public Unit invoke(QueryPayStatusResp resp) {
                            hideLoading();
                            PayNameResult payNameResult = resp.getPayNameResult();
                            // Without a pay name result the loading indicator is hidden but no
                            // page opens.
                            if (payNameResult == null) {
                                return Unit.INSTANCE;
                            }
                            PayNameEnum payNameCode = resp.getPayNameCode();
                            String ticketUrl;
                            // Only OXXO, MULTIBANCO and BOLETO carry a ticket URL. Every other pay
                            // method ends with an empty URL and no navigation.
                            if (payNameCode == PayNameEnum.OXXO) {
                                if (payNameResult.getOxxoResp() != null
                                        && !TextUtils.isEmpty(payNameResult.getOxxoResp().getTicketUrl())) {
                                    ticketUrl = payNameResult.getOxxoResp().getTicketUrl();
                                } else {
                                    ticketUrl = "";
                                }
                            } else if (payNameCode == PayNameEnum.MULTIBANCO) {
                                if (payNameResult.getMultibancoResp() != null
                                        && !TextUtils.isEmpty(payNameResult.getMultibancoResp().getTicketUrl())) {
                                    ticketUrl = payNameResult.getMultibancoResp().getTicketUrl();
                                } else {
                                    ticketUrl = "";
                                }
                            } else if (payNameCode == PayNameEnum.BOLETO) {
                                BoletoTicket boletoTicket = payNameResult.getBoletoTicket();
                                if (boletoTicket != null && !TextUtils.isEmpty(boletoTicket.getTicketUrl())) {
                                    ticketUrl = boletoTicket.getTicketUrl();
                                } else {
                                    ticketUrl = "";
                                }
                            } else {
                                ticketUrl = "";
                            }
                            // The activity check matters because this runs when the request
                            // completes, and the fragment may be detached by then.
                            if (!TextUtils.isEmpty(ticketUrl) && getActivity() != null) {
                                // MULTIBANCO tickets open in the in-app payment web view with the
                                // order id and pay name attached. The other tickets open in the
                                // external browser.
                                if (payNameCode == PayNameEnum.MULTIBANCO) {
                                    Intent intent = new Intent(getActivity(), PaymentWebActivity.class);
                                    intent.putExtra("url", ticketUrl);
                                    intent.putExtra("title", "");
                                    intent.putExtra("pay_order_id", order.order_id);
                                    intent.putExtra("payname_code", "MULTIBANCO");
                                    intent.putExtra("extra_status_dark", true);
                                    intent.putExtra("extra_title_bg_color", R.color.white);
                                    startActivity(intent);
                                } else {
                                    DeepLinkManager.INSTANCE.openBrowser(getActivity(), ticketUrl);
                                }
                            }
                            return Unit.INSTANCE;
                        }
                    }, new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String message) {
                            hideLoading();
                            ToastUtil.showToast(message);
                            return Unit.INSTANCE;
                        }
                    });
        } else {
            hideLoading();
            PayResultActivity.Companion.openActivity(getActivity(), Long.parseLong(order.order_id), "", 0);
        }
    }

    public static void callDeleteOrder(ShoppingCartFragmentV2 v, Order order) {
        v.deleteOrder(order);
    }

    /**
     * Brings the recommendation list into line with favourite changes made elsewhere. Nothing
     * happens when the list is empty.
     */
    private void refreshFavoriteList() {
        if (mDataList == null || mDataList.size() == 0) {
            return;
        }
        if (AppUtil.isLogin(mContext)) {
            HashSet<String> tmpFavoritesList = LocalFavorites.getInstance().getTmpAddFavoritesList();
            HashSet<String> removeFavoritesList = LocalFavorites.getInstance().getTmpRemoveFavoritesList();
            for (ProductInfo product : mDataList) {
                // Logged in: only a pending add or a pending remove flips a product, and the count
                // moves by one to match. The pending sets are cleared afterwards, so each change
                // is applied once.
                if (product.is_favorited) {
                    if (removeFavoritesList.contains(product.item_id)) {
                        product.is_favorited = false;
                        product.favorite_times--;
                    }
                } else {
                    if (tmpFavoritesList.contains(product.item_id)) {
                        product.is_favorited = true;
                        product.favorite_times++;
                    }
                }
            }
            LocalFavorites.getInstance().tmpClearAll();
        } else {
            // Logged out: the shared favourite map is the source. A product missing from it is
            // un-favourited, and its count drops by one only if it was marked as a favourite.
            ConcurrentHashMap<String, ProductInfo> globalFavoriMap = LocalFavorites.getInstance().getFavoriteMap();
            for (ProductInfo product : mDataList) {
                if (product != null && !TextUtils.isEmpty(product.item_id)) {
                    ProductInfo favorItem = globalFavoriMap.get(product.item_id);
                    if (favorItem != null) {
                        product.is_favorited = favorItem.is_favorited;
                        product.favorite_times = favorItem.favorite_times;
                    } else {
                        if (product.is_favorited) {
                            product.is_favorited = false;
                            product.favorite_times--;
                        }
                    }
                }
            }
        }
        if (mListViewAdapter != null) {
            ((IViewVisibility) mListViewAdapter).setReportable(false);
            mListViewAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Shows or hides the Edit and Done button and the edit, total and checkout areas to match the
     * cart. An empty cart always leaves edit mode, and a null response changes nothing.
     */
    private void refreshIcon(PartialCheckoutShoppingCartListBean response_data, boolean isSendBroadCast) {
        if (response_data == null) {
            return;
        }
        if (response_data.cart_items != null && response_data.cart_items.size() > 0) {
            // When the action bar wrapper is present it is used; otherwise the plain mRightView
            // and mLeftView must already be bound.
            if (mActionBarWrapper != null) {
                mActionBarWrapper.setRightTextVisibility(View.VISIBLE);
                mActionBarWrapper.setRightButtonText(R.string.Edit);
            } else {
                mRightView.setVisibility(View.VISIBLE);
            }
        } else {
            mIsEditMode = false;
            if (mActionBarWrapper != null) {
                mActionBarWrapper.setRightTextVisibility(View.GONE);
                mActionBarWrapper.setLeftButtonVisible(View.GONE);
            } else {
                mRightView.setVisibility(View.GONE);
                mLeftView.setVisibility(View.VISIBLE);
            }
        }
        if (mIsEditMode) {
            if (mActionBarWrapper != null) {
                mActionBarWrapper.setRightButtonText(R.string.Done);
                mActionBarWrapper.setLeftButtonVisible(View.GONE);
            } else {
                mRightView.setText(R.string.Done);
                mLeftView.setVisibility(View.GONE);
            }
            mEditArea.setVisibility(View.VISIBLE);
            mTotalArea.setVisibility(View.GONE);
            mCheckoutArea.setVisibility(View.GONE);
        } else {
            if (mActionBarWrapper != null) {
                mActionBarWrapper.setRightButtonText(R.string.Edit);
                mActionBarWrapper.setLeftButtonVisible(View.GONE);
            } else {
                mRightView.setText(R.string.Edit);
                mLeftView.setVisibility(View.VISIBLE);
            }
            mEditArea.setVisibility(View.GONE);
            mTotalArea.setVisibility(View.VISIBLE);
            mCheckoutArea.setVisibility(View.VISIBLE);
        }

        // The new cart count is stored in both Constants and ShoppingCartUtil before the local
        // broadcast is sent, so receivers reading either one see the new value.
        if (isSendBroadCast) {
            final Intent tmpIntent = new Intent("ACTION_REFRESH_CART_DATA");
            tmpIntent.putExtra("ACTION_REFRESH_CART_DATA", "" + response_data.total_results);
            tmpIntent.addCategory(Intent.CATEGORY_DEFAULT);
            Constants.CART_COUNT = "" + response_data.total_results;
            ShoppingCartUtil.setCartCount(response_data.total_results);
            BoxApplication.getLocalBroadcastManager().sendBroadcast(tmpIntent);
        }

        // The title count is updated even when no broadcast is sent.
        updateTitleNum(response_data.total_results);
    }

    /**
     * Updates the cart totals text and the savings line from the cart_totals entries. A null
     * response changes nothing.
     */
    private void refreshCartListInfo(PartialCheckoutShoppingCartListBean response_data, boolean isSendBroadCast) {
        if (response_data != null) {
            if (isSendBroadCast) {
                final Intent tmpIntent = new Intent("ACTION_REFRESH_CART_DATA");
                tmpIntent.putExtra("ACTION_REFRESH_CART_DATA", "" + response_data.total_results);
                Constants.CART_COUNT = "" + response_data.total_results;
                ShoppingCartUtil.setCartCount(response_data.total_results);
                tmpIntent.addCategory(Intent.CATEGORY_DEFAULT);
                BoxApplication.getLocalBroadcastManager().sendBroadcast(tmpIntent);
            }

            if (null != response_data.cart_totals) {
                boolean showOldPrice = false;
                for (int i = 0; i < response_data.cart_totals.size(); i++) {
                    OrderTotal data = response_data.cart_totals.get(i);
                    if ("cart-total".equals(data.ot_id)) {
                        // The currency code is written out only when the currency has no left
                        // symbol, for example "(2): USD 10.00" instead of "(2): $10.00".
                        if (!TextUtils.isEmpty(AppConfigUtil.getInstance().getSymbolLeft(data.currency))) {
                            final String formattedPrice = CountryExtKt.textSymbolLeftPrice(data.price, data.currency);
                            // mCheckedTotalNum is the checked item count shown in brackets ahead
                            // of the amount.
                            amountOriginalText = "(" + response_data.mCheckedTotalNum + "): " + formattedPrice;
                        } else {
                            final String formattedPrice = CountryExtKt.textSymbolLeftPrice(data.price, data.currency);
                            amountOriginalText = "(" + response_data.mCheckedTotalNum + "): " + data.currency + " " + formattedPrice;
                        }
                        updateAmountText();
                    } else if ("cart-total-saving".equals(data.ot_id)) {
                        try {
                            // The savings line is shown only for a price that parses to more than
                            // zero. A price that does not parse is logged and the line stays
                            // hidden.
                            double a = Double.parseDouble(data.price);
                            if (a > 0) {
                                showOldPrice = true;
                                String titleStr = data.name;
                                // English uses the name field as the label, and other languages
                                // use the title field.
                                if (!"en".equalsIgnoreCase(FileUtil.loadString("pref_language"))) {
                                    titleStr = data.title;
                                }
                                String totalOldPriceText = titleStr + ": " + "- "
                                        + CountryExtKt.textSymbolLeftPrice(data.price, data.currency);
                                SpannableStringBuilder builder = new SpannableStringBuilder(totalOldPriceText);
                                // The colour span starts just after the first colon, so only the
                                // amount is red and the label is not.
                                builder.setSpan(new ForegroundColorSpan(
                                        mResources.getColor(R.color.littlered)), totalOldPriceText.indexOf(":") + 1, totalOldPriceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                mTvTotalSave.setText(builder);
                                mLocalTotalAmount = data.price;
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    mLocalTotalAmount = data.price;
                    // Visibility is set on every entry, so it reflects whether any savings were
                    // found up to and including the current one.
                    if (showOldPrice) {
                        mTvTotalSave.setVisibility(View.VISIBLE);
                    } else {
                        mTvTotalSave.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
