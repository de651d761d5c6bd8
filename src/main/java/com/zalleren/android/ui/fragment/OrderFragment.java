/*
 * Shows one tab of the user's order list, filtered by mOrderType, and sends the user on to
 * checkout, payment, tracking or offline payment tickets from each order card. List pages come
 * from OrderListRequest, and the HTTP answers return through onSuccess and onFailure, keyed by
 * RequestType. mIsRefreshing decides whether an answer replaces the list or adds to it.
 * OrderListAdapter item callbacks start the pay, confirm-delivery and ticket flows. The pay flow
 * can end in OrderOnlinePaymentRequest, whose JSON answer onLinePayFinish uses to pick the next
 * screen. A BusEvent refresh message, resuming the fragment or an order countdown ending all
 * reload page 1.
 */
package com.zalleren.android.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telnedor.litbcore.utils.StringExtensionsKt;
import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.category.CategoryWebViewActivity;
import com.zalleren.android.business.checkout.CheckoutActivity;
import com.zalleren.android.business.order.OrderDetailActivity;
import com.zalleren.android.business.order.utils.TrackUrlManager;
import com.zalleren.android.business.pay.PaymentActivity;
import com.zalleren.android.business.pay.PaymentWebActivity;
import com.zalleren.android.business.pay.repository.PaymentRepository;
import com.zalleren.android.business.webview.JupiterWebCheckoutActivity;
import com.zalleren.android.deeplink.DeepLinkManager;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.Order.Order;
import com.zalleren.android.model.Order.OrderItem;
import com.zalleren.android.model.Order.OrderPackage;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.order.OrderConfirmDeliveryRequest;
import com.zalleren.android.request.order.OrderGetRequest;
import com.zalleren.android.request.order.OrderListRequest;
import com.zalleren.android.request.order.OrderOnlinePaymentRequest;
import com.zalleren.android.ui.adapter.OrderListAdapter;
import com.zalleren.android.ui.view.RefreshHeaderFooterView;
import com.zalleren.android.ui.widget.CustomizableDialog;
import com.zalleren.android.ui.widget.IRecyclerView.IRecyclerView;
import com.zalleren.android.ui.widget.IRecyclerView.OnLoadMoreListener;
import com.zalleren.android.ui.widget.IRecyclerView.OnRefreshListener;
import com.zalleren.android.ui.widget.waterfall.WaterfallNoMoreFooterView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.ToastUtil;
import com.velsatia.protoapi.cashdesk.BoletoTicket;
import com.velsatia.protoapi.cashdesk.PayNameResult;
import com.velsatia.protoapi.cashdesk.QueryPayStatusResp;
import com.velsatia.protoapi.common.PayNameEnum;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class OrderFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, OrderListAdapter.BaseOrderViewHolder.OnOrderOperationListener {

    /**
     * Filter values for the tab. They are passed straight to OrderListRequest, and onResume and
     * loadListData map them to the names used in the log.
     */
    public static final int TYPE_ORDER_ALL = 0;
    public static final int TYPE_ORDER_UNPAID = 1;
    public static final int TYPE_ORDER_PREPARING = 2;
    public static final int TYPE_ORDER_SHIPPED = 3;

    /**
     * Set through setOrderType. Values outside the four constants still reach the request, but
     * they are logged with an empty type name.
     */
    public int mOrderType = TYPE_ORDER_ALL;

    public IRecyclerView mIRecyclerView;
    public View mEmptyView;
    public RefreshHeaderFooterView mRefreshHeader;
    public RefreshHeaderFooterView mLoadMoreFooter;

    /**
     * Both stay 0 until onRefresh first sets them. mPageSize is reset to 12 on every refresh, and
     * onSuccess compares page lengths against it.
     */
    public int mPageNo;
    public int mPageSize;

    /**
     * Created on the first non-empty refresh answer, not in initViews, so it stays null while the
     * list has been empty or while every request has failed.
     */
    public OrderListAdapter mAdapter;
    /**
     * True after onRefresh and false after onLoadMore. onSuccess and onFailure read it to choose
     * between replacing and appending.
     */
    public boolean mIsRefreshing = false;
    // Set when a payment is sent again after a login answer, so that retry's own login answer is
    // not acted on again. A tap on pay clears it.
    public boolean mPayRetriedAfterLogin = false;

    /**
     * Built in initViews and used only by queryNewOrderStatus, so the offline ticket query depends
     * on the view having been created.
     */
    public PaymentRepository paymentRepository;

    /**
     * Called by the adapter when an order's countdown finishes. A full reload fetches each order's
     * new state, and it also clears any extra pages that were loaded.
     */
    @Override
    public void onCountDownEnd() {
        //刷新
        onRefresh();
    }

    /**
     * Registering in onCreate rather than onViewCreated means refresh messages can arrive while
     * this fragment exists, even when its view is not active.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在这里注册，onDestroy的时候反注册
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    /**
     * Reloads page 1 on every resume, so changes made on checkout or detail screens show when the
     * user comes back. The log line below runs after the request is sent.
     */
    @Override
    public void onResume() {
        super.onResume();
        onRefresh();

        // For example, TYPE_ORDER_UNPAID (1) gives "Unpaid". An unknown value leaves the empty
        // string.
        String type = "";
        if (mOrderType == TYPE_ORDER_ALL) {
            type = "All";
        } else if (mOrderType == TYPE_ORDER_UNPAID) {
            type = "Unpaid";
        } else if (mOrderType == TYPE_ORDER_PREPARING) {
            type = "Preparing";
        } else if (mOrderType == TYPE_ORDER_SHIPPED) {
            type = "Shipped";
        }
        JupiterLogUtil.getInstance().sendMsgJupiterLog("order/list?type=%s", type, "", "");
    }

    /**
     * Unregisters from the same default EventBus that onCreate registered on, keeping the two
     * calls paired over the fragment's life.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        initViews(contentView);
    }


    /**
     * Routes each answer by request type. List answers either replace or extend the adapter.
     * Confirm-delivery answers trigger a re-fetch of that single order, and detail answers put the
     * fresh order back at its position.
     */
    @Override
    public void onSuccess(RequestType type, Object result) {
        super.onSuccess(type, result);
        switch (type) {
            case TYPE_ORDER_ORDERS_GET:
                hideLoading();
                // In this block, true means the no-more footer gets shown at the end. It is set to
                // false whenever a full page suggests that more may follow.
                boolean loadMoreEnabled = true;
            {
                if (mIsRefreshing) {
                    mIRecyclerView.setRefreshing(false);

                    if (result != null && result instanceof ArrayList) {
                        ArrayList<Order> list = (ArrayList<Order>) result;
                        if (!list.isEmpty()) {
                            mIRecyclerView.setVisibility(View.VISIBLE);
                            mEmptyView.setVisibility(View.GONE);
                            // The refresh and load-more listeners are attached only here. Before
                            // the first non-empty list arrives, pull-to-refresh and paging are not
                            // wired up.
                            if (mAdapter == null) {
                                mAdapter = new OrderListAdapter(getActivity(), list, this);
                                mIRecyclerView.setIAdapter(mAdapter);
                                mIRecyclerView.setOnRefreshListener(this);
                                mIRecyclerView.setOnLoadMoreListener(this);
                            } else {
                                mAdapter.setData(list);
                            }

                            // Example with mPageSize 12: a refresh answer of 12 orders puts the
                            // spinner footer back and enables paging. An answer of 5 orders leaves
                            // the flag true, so the no-more footer follows.
                            if (list.size() >= mPageSize) {
                                loadMoreEnabled = false;
                                mIRecyclerView.setLoadMoreFooterView(mLoadMoreFooter);
                                mIRecyclerView.setLoadMoreEnabled(true);
                            }
                        } else {
                            //显示无数据的view
                            showEmptyView();
                            loadMoreEnabled = false;
                        }
                    } else {
                        //显示无数据的view
                        showEmptyView();
                        loadMoreEnabled = false;
                    }
                } else {
                    // Appending needs the adapter and list view from an earlier refresh. If the
                    // answer cannot be added, the flag stays true, so paging stops.
                    if (result != null && result instanceof ArrayList) {
                        ArrayList<Order> list = (ArrayList<Order>) result;
                        if (!list.isEmpty() && mAdapter != null && mIRecyclerView != null) {
                            mAdapter.addData(list);
                            if (list.size() >= mPageSize) {
                                loadMoreEnabled = false;
                            }
                        }
                    }
                    //结束加载
                    if (mLoadMoreFooter != null) {
                        mLoadMoreFooter.stopAnimation();
                    }
                }

                // Reached after a short page, an empty page or a non-list answer. The footer is
                // swapped for the no-more view and paging is turned off until the next full
                // refresh page turns it back on.
                if (loadMoreEnabled) {
                    //没有数据了
                    if (mIRecyclerView != null) {
                        mIRecyclerView.setLoadMoreFooterView(new WaterfallNoMoreFooterView(getActivity()));
                        mIRecyclerView.setLoadMoreEnabled(false);
                    }
                }
            }
            break;
            case TYPE_ORDER_ONLINEPAY_COMPLETE_GET:
                hideLoading();
                onLinePayFinish(result);
                break;
            case TYPE_ORDER_DETAIL_GET:
                // The result carries the adapter position it was asked for, so the refreshed order
                // replaces the row that started the request.
                if (result != null) {
                    OrderGetRequest.OrderGetResult orderResult = (OrderGetRequest.OrderGetResult) result;
                    int position = orderResult.getPosition();
                    Order order = orderResult.getOrder();
                    if (mAdapter != null) {
                        mAdapter.setData(position, order);
                    }
                }

                hideLoading();
                break;
            case TYPE_ORDER_CONFIRMDELIVERY_GET:
                // A confirmed delivery does not update the row directly. The order at that
                // position is fetched again, and the loading indicator stays up until the
                // TYPE_ORDER_DETAIL_GET answer hides it.
                if (result != null && result instanceof OrderConfirmDeliveryRequest.OderConfirmDeliveryResult) {
                    OrderConfirmDeliveryRequest.OderConfirmDeliveryResult r = (OrderConfirmDeliveryRequest.OderConfirmDeliveryResult) result;
                    int position = r.getPosition();
                    Order order = null;
                    if (mAdapter != null) {
                        order = mAdapter.getItemData(position);
                    }
                    // No adapter, or no order at that position, means no follow-up request, so
                    // loading is hidden here instead.
                    if (order != null) {
                        new OrderGetRequest(this).get(position, order);
                    } else {
                        hideLoading();
                    }
                } else {
                    hideLoading();
                }
                break;
        }
    }

    /**
     * Loading is hidden for any failed request type, but only list failures change the views.
     */
    @Override
    public void onFailure(RequestType type, Object result) {
        super.onFailure(type, result);
        hideLoading();
        switch (type) {
            case TYPE_ORDER_ORDERS_GET:
                hideLoading();
                // A failed refresh hides the list; a failed appended page keeps earlier pages
                // shown.
                if (mIsRefreshing) {
                    showEmptyView();
                }
                // For a refresh, only the pull spinner is stopped. For a failed page append,
                // paging is closed with the no-more footer, the same as for a short page.
                if (mIRecyclerView != null) {
                    if (mIsRefreshing) {
                        mIRecyclerView.setRefreshing(false);
                    } else {
                        //没有数据了
                        mIRecyclerView.setLoadMoreFooterView(new WaterfallNoMoreFooterView(getActivity()));
                        mIRecyclerView.setLoadMoreEnabled(false);
                        //结束加载
                        if (mLoadMoreFooter != null) {
                            mLoadMoreFooter.stopAnimation();
                        }
                    }

                }
                break;
        }
    }

    /**
     * Resets paging to page 1 with 12 orders per page. onSuccess then replaces rather than
     * appends, because mIsRefreshing is true.
     */
    @Override
    public void onRefresh() {
        mPageNo = 1;
        mPageSize = 12;
        mIsRefreshing = true;

        // cancelAll runs before the new request is built, so it cannot cancel the page 1 request
        // below.
        HttpManager.getInstance().cancelAll(this);

        loadListData();
    }

    /**
     * Asks for the next page, for example page 2 after a refresh. mIsRefreshing is cleared first,
     * so the answer is appended.
     */
    @Override
    public void onLoadMore() {
        mPageNo++;
        mIsRefreshing = false;

        loadListData();

        //开始加载
        if (mLoadMoreFooter != null) {
            mLoadMoreFooter.startAnimation();
        }
    }

    public void setOrderType(int orderType) {
        mOrderType = orderType;
    }

    /**
     * Only the refresh-order message acts. Null events, empty content and other messages are
     * ignored. A refresh from here also shows the loading indicator, which the pull-to-refresh
     * path does not.
     */
    @Subscribe
    public void onMessageEvent(BusEvent event) {
        if (event == null) {
            return;
        }
        String msg = event.getEventContent();
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        switch (msg) {
            case "busevent_msg_refresh_order_page": {
                showLoading();
                onRefresh();
                break;
            }
            default:
                break;
        }

    }

    /**
     * Uses the views from initViews, so it must not run before onViewCreated.
     */
    public void showEmptyView() {
        mIRecyclerView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOrderItemClickListener(View view, int position, Order order) {
        OrderDetailActivity.start(getActivity(), order);
    }


    // @formatter:off
    /*************************************************************************************
     *                          Item 上的事件点击回调
     *************************************************************************************/
    // @formatter:on
    @Override
    public void onPackageConfirmClickListener(int position, OrderPackage orderPackage) {
        // The delivery confirmation request is sent only after the user taps Yes in the dialog.
        showPackageConfirmDialog(position, orderPackage);
    }

    @Override
    public void onPackageTrackingClickListener(OrderPackage orderPackage) {
        // Packages shipped by airmail, matched without regard to case, have no tracking page, so
        // only a tip is shown.
        if ("airmail".equalsIgnoreCase(orderPackage.shipping_method_code)) {
            OrderDetailFragment.showNoneTrackTip(mContext);
            return;
        }
        new TrackUrlManager().startTrackActivity(getActivity(), orderPackage);
    }

    @Override
    public void onWriteReviewClickListener(OrderPackage orderPackage, OrderItem orderItem) {

    }

    @Override
    public void onProductItemClickListener(OrderItem orderItem, int position) {

    }

    @Override
    public void onOrderCheckOutClickListener(Order order) {
        checkoutOrder(order);
    }

    /**
     * Orders using the newer offline flow ask for their payment status live, and the ticket comes
     * from that answer. Older orders open the stored payment_url directly.
     */
    @Override
    public void onOffLinePanymentTicketClickListener(Order order) {
        if (order == null) {
            return;
        }

        if (order.showNewOrderOfflineStatus()) {
            showLoading();
            queryNewOrderStatus(order);
        } else {
            // Without stored offline details there is no URL to open, so the tap does nothing.
            if (order.offline_payment_detail == null) {
                return;
            }
            Intent intent = new Intent(getActivity(), CategoryWebViewActivity.class);
            intent.putExtra("title", order.getDisplayPaymentMethod());
            intent.putExtra("url", order.offline_payment_detail.payment_url);

            //支付 payment ticket 的时候，页面的 status title 颜色改成黑色
            intent.putExtra("extra_status_dark", true);
            intent.putExtra("extra_title_bg_color", R.color.white);

            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }

    }

    /**
     * Pay and checkout taps share checkoutOrder, which works out the right screen from the order's
     * flags.
     */
    @Override
    public void onOrderPayClickListener(Order order) {
        checkoutOrder(order);
    }
    // @formatter:off

    /*************************************************************************************
     *                          内部私有方法
     *************************************************************************************/

    // @formatter:on
    private void checkoutOrder(Order order) {
        // The order's flags pick the screen. allow_complete_checkout leads to checkout. Otherwise
        // showOrderPay leads to PaymentActivity, and allow_complete_payment without offline
        // details leads to payment or to the online payment request. An empty eventName at the end
        // skips tracking.
        String eventName = "";

        if (order.allow_complete_checkout) {
            // A preorder id opens the native checkout. Otherwise the web checkout is built from
            // the host and the saved language.
            if (!TextUtils.isEmpty(order.unique_preorder_id)) {
                navigationCheckout(true, order);
            } else {
                int id = 0;
                // id stays 0 when the preorder id is null, empty or "-1".
                if (order.unique_preorder_id != null && !"".equals(order.unique_preorder_id) && !"-1".equals(order.unique_preorder_id)) {
                    id = Integer.valueOf(order.unique_preorder_id);
                }
                Intent intent = new Intent(mContext, JupiterWebCheckoutActivity.class);
                intent.putExtra("fromType", false);
                String url = "";
                if (order.order_id != null && !order.order_id.equals("-1") && !TextUtils.isEmpty(order.order_id)) {
                    url = "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + FileUtil.loadString("pref_language") + "/checkout/" + id + "/complete/" + order.order_id;
                } else {
                    url = "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + FileUtil.loadString("pref_language") + "/checkout/" + id + "/preorder";
                }
                intent.putExtra("url", url);
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
            eventName = "myorders_placeorder";
        } else if (order.allow_complete_payment || order.showOrderPay()) {
            // This path returns before tracking, so no checkout event is logged for it.
            if (order.showOrderPay()) {
                PaymentActivity.Companion.openPaymentActivity(getActivity(), (Long.parseLong(order.order_id)));
                return;
            } else if (order.offline_payment_detail == null) {
                eventName = "myorders_payment"; // 记录一下 点击支付
                int id = 0;
                if (order.unique_preorder_id != null && !"".equals(order.unique_preorder_id) && !"-1".equals(order.unique_preorder_id)) {
                    id = Integer.valueOf(order.unique_preorder_id);
                }
                // Both ids present leads to PaymentActivity. Otherwise the server is asked, and
                // its answer decides the next step in onLinePayFinish.
                if (order.unique_preorder_id != null && order.order_id != null && !order.order_id.equals("-1") && !TextUtils.isEmpty(order.order_id)) {
                    if (!TextUtils.isEmpty(order.order_id)) {
                        navigationCheckout(false, order);
                    } else {
                        Intent intent = new Intent(mContext, JupiterWebCheckoutActivity.class);
                        intent.putExtra("fromType", false);
                        String url = "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + FileUtil.loadString("pref_language") + "/checkout/" + id + "/complete/" + order.order_id;
                        intent.putExtra("url", url);
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                } else {
                    // A tap on pay clears the retry flag, so one login answer can be acted on
                    // again.
                    mPayRetriedAfterLogin = false;
                    new OrderOnlinePaymentRequest(this).get(order.order_id, order);
                    showLoading();
                }
            }
        }

        // Two records are written, one for the pending order checkout and one for the checkout
        // option, both with the "logged_in" label.
        if (!AppUtil.isEmptyString(eventName)) {
            //记录一下结算数据
            TrackDataManager trackDataManager = TrackDataManager.getInstance();
            trackDataManager.insertTrackData(80, "track_type_enhancement", "OrderList",
                    trackDataManager.generatePendingOrderCheckOutTrackData(order, eventName),
                    trackDataManager.generatePendingOrderCheckOutLogData(order, eventName));

            trackDataManager.insertTrackData(80, "track_type_enhancement", "OrderList",
                    trackDataManager.generateCheckOutOptionTrackData(false, 2, "logged_in"),
                    trackDataManager.generateCheckOutOptionLogData(false, 2, "logged_in"), null);
        }

    }

    /**
     * A preorder goes to CheckoutActivity with the whole order. Anything else goes to
     * PaymentActivity with the order id turned into a long by toSafeLong.
     */
    private void navigationCheckout(boolean isPreOrder, Order order) {

        if (isPreOrder) {
            CheckoutActivity.Companion.openActivity(getActivity(), order);
        } else {
            //支付action
            PaymentActivity.Companion.openPaymentActivity(getActivity(), StringExtensionsKt.toSafeLong(order.order_id));
        }
    }

    /**
     * The first key found, in the order callback, creditcard_billing_detail, paypal_detail,
     * decides the action. An answer with none of them does nothing. Any exception, including one
     * from a missing nested object that org.json's optJSONObject returns as null, is caught and
     * printed.
     */
    private void onLinePayFinish(Object result) {
        if (result == null || !(result instanceof OrderOnlinePaymentRequest.OrderOnlinePaymentResult)) {
            return;
        }
        Order order = ((OrderOnlinePaymentRequest.OrderOnlinePaymentResult) result).getOrder();
        try {
            JSONObject json = (JSONObject) ((OrderOnlinePaymentRequest.OrderOnlinePaymentResult) result).getResult();
            if (json.has("callback")) {
                JSONObject callback = json.optJSONObject("callback");
                String api = callback.optString("api");
                // A checkout-detail callback goes straight to payment. The callback's parameters
                // are read but not passed on.
                if (api.equals("vela.checkout.detail.get")) {
                    JSONObject parameters = callback.optJSONObject("parameters");
                    navigationCheckout(false, order);
                } else if (api.equals("vela.user.login") && !mPayRetriedAfterLogin) {
                    AppUtil.login(mContext, null);
                    // After login is started, the same payment request is sent again once. A login
                    // answer to that retry is ignored, so login and requests do not repeat.
                    mPayRetriedAfterLogin = true;
                    new OrderOnlinePaymentRequest(this).get(order.order_id, order);
                    showLoading();
                }
            } else if (json.has("creditcard_billing_detail")) {
                JSONObject payDetail = json.optJSONObject("creditcard_billing_detail");
                JSONObject params = payDetail.optJSONObject("parameters");
                // optInt gives 0 when the key is missing. A positive preorder id opens native
                // payment, and otherwise the web checkout uses that value, for example
                // /checkout/0/complete/123.
                int pre_order_id = params.optInt("unique_preorder_id");
                String url = "";
                if (pre_order_id > 0) {
                    navigationCheckout(false, order);
                } else {
                    url = "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + FileUtil.loadString("pref_language") + "/checkout/" + pre_order_id + "/complete/" + order.order_id;
                    Intent intent = new Intent(mContext, JupiterWebCheckoutActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            } else if (json.has("paypal_detail")) {
                // Same choice as in checkoutOrder: a preorder id opens native payment, and
                // otherwise the web URL falls back to /preorder when the order id is unusable.
                if (!TextUtils.isEmpty(order.unique_preorder_id)) {
                    navigationCheckout(false, order);
                } else {
                    Intent intent = new Intent(mContext, JupiterWebCheckoutActivity.class);
                    intent.putExtra("fromType", false);
                    int id = 0;
                    if (order.unique_preorder_id != null && !"".equals(order.unique_preorder_id) && !"-1".equals(order.unique_preorder_id)) {
                        id = Integer.valueOf(order.unique_preorder_id);
                    }
                    String url = "";
                    if (order.order_id != null && !order.order_id.equals("-1") && !TextUtils.isEmpty(order.order_id)) {
                        url = "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + FileUtil.loadString("pref_language") + "/checkout/" + id + "/complete/" + order.order_id;
                    } else {
                        url = "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + FileUtil.loadString("pref_language") + "/checkout/" + id + "/preorder";
                    }
                    intent.putExtra("url", url);
                    startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the list request with the current filter, page and size, then logs the page number and
     * type name. For example, page 2 of Unpaid logs order/list/2 with type Unpaid.
     */
    private void loadListData() {
        new OrderListRequest(this).get(mOrderType, mPageNo, mPageSize);
        String type = "";
        if (mOrderType == TYPE_ORDER_ALL) {
            type = "All";
        } else if (mOrderType == TYPE_ORDER_UNPAID) {
            type = "Unpaid";
        } else if (mOrderType == TYPE_ORDER_PREPARING) {
            type = "Preparing";
        } else if (mOrderType == TYPE_ORDER_SHIPPED) {
            type = "Shipped";
        }
        JupiterLogUtil.getInstance().sendMsgJupiterLog("order/list/%s?type=%s", "" + mPageNo, type, "");
    }

    /**
     * One load-more footer is created here and put back after each full refresh page. The loading
     * indicator shown here waits for the first list answer to hide it.
     */
    private void initViews(View contentView) {
        mEmptyView = contentView.findViewById(R.id.tv_fragment_order_empty);
        mIRecyclerView = (IRecyclerView) contentView.findViewById(R.id.irv_fragment_order);
        mRefreshHeader = new RefreshHeaderFooterView(getActivity());
        mLoadMoreFooter = new RefreshHeaderFooterView(getActivity());

        mIRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mIRecyclerView.setRefreshHeaderView(mRefreshHeader);
        mIRecyclerView.setLoadMoreFooterView(mLoadMoreFooter);
        paymentRepository = new PaymentRepository();
        showLoading();
    }

    //实时查询离线支付订单的支付状态
    private void queryNewOrderStatus(Order order) {
        // The pair's first value is empty and its second is the order id as a long. Long.parseLong
        // throws on a non-numeric id before any request is made.
        paymentRepository.queryOrderDtailPayStatus(new Pair<>("", Long.parseLong(order.order_id)), new Function1<QueryPayStatusResp, Unit>() {
            @Override
            public Unit invoke(QueryPayStatusResp queryPayStatusResp) {
                hideLoading();

                // Both callbacks hide loading first, so an answer without a payment result still
                // clears the indicator.
                PayNameResult result = queryPayStatusResp.getPayNameResult();
                if (result == null) {
                    return Unit.INSTANCE;
                }
                PayNameEnum payNameEnum = queryPayStatusResp.getPayNameCode();
                String ticketUrl = "";
                // Each offline method keeps its ticket URL in a different place. Any other method
                // leaves the URL empty, and nothing is opened.
                if (payNameEnum == PayNameEnum.OXXO) {
                    if (result.getOxxoResp() != null && !TextUtils.isEmpty(result.getOxxoResp().getTicketUrl())) {
                        ticketUrl = result.getOxxoResp().getTicketUrl();
                    }
                } else if (payNameEnum == PayNameEnum.MULTIBANCO) {
                    if (result.getMultibancoResp() != null && !TextUtils.isEmpty(result.getMultibancoResp().getTicketUrl())) {
                        ticketUrl = result.getMultibancoResp().getTicketUrl();
                    }
                } else if (payNameEnum == PayNameEnum.BOLETO) {
                    BoletoTicket currentTicket = result.getBoletoTicket();
                    if (currentTicket != null && !TextUtils.isEmpty(currentTicket.getTicketUrl())) {
                        ticketUrl = currentTicket.getTicketUrl();
                    }
                }

                // getActivity() is checked because the answer can arrive after the fragment has
                // left its activity.
                if (!TextUtils.isEmpty(ticketUrl) && getActivity() != null) {
                    // Multibanco tickets open in the in-app payment web page, which gets the order
                    // id and method code. OXXO and Boleto tickets open in the external browser.
                    if (payNameEnum == PayNameEnum.MULTIBANCO) {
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
            public Unit invoke(String msg) {
                // A failed query shows the message it returns as a toast.
                hideLoading();
                ToastUtil.showToast(msg);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * The dialog is 7/10 of the screen wide in integer math, so a 1080-pixel screen gives 756. No
     * just closes it. Yes shows loading, sends the confirm request for this package's order and
     * package ids, then dismisses the dialog.
     */
    private void showPackageConfirmDialog(final int position, final OrderPackage orderPackage) {
        CustomizableDialog.Builder builder = new CustomizableDialog.Builder(mContext);
        builder.setLayoutMaxWidth(AppUtil.getScreenWidth() * 7 / 10);
        builder.setMessage(R.string.package_confirm_tip);
        builder.setMessagePadding(30, 45, 30, 45);
        builder.setNegativeButton(R.string.No, null);
        builder.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLoading();
                new OrderConfirmDeliveryRequest(OrderFragment.this).get(position, orderPackage.order_id, orderPackage.package_id);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

}
