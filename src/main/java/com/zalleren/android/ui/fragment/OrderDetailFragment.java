/*
 * Shows one order's details inside its host activity and handles that order's pay, checkout,
 * offline-ticket, tracking, review and support actions. The caller puts the order in the
 * arguments. onResume draws that copy at once and then fetches it again. Each network answer comes
 * back through onSuccess or onFailure, keyed by the ordinal of its request type. A fetched order
 * replaces mOrder, and the header views, the bottom pay bar and the product list under the header
 * are then redrawn from it. mOrder is the state every handler reads, and the views it fills are
 * bound once in initViews, so binding must come before any refresh. After each successful load the
 * support reasons are fetched; they fill a popup list adapter and a clickable cancel link, and
 * each choice ends in an alert, a refund-tip popup or a ticket web page.
 */
package com.zalleren.android.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telnedor.litbcore.utils.LogUtils;
import com.telnedor.litbcore.utils.StringExtensionsKt;
import com.telnedor.litbcore.utils.StringUtil;
import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.category.CategoryWebViewActivity;
import com.zalleren.android.business.checkout.CheckoutActivity;
import com.zalleren.android.business.order.OrderDetailActivity;
import com.zalleren.android.business.order.utils.TrackUrlManager;
import com.zalleren.android.business.pay.PayResultActivity;
import com.zalleren.android.business.pay.PaymentActivity;
import com.zalleren.android.business.pay.PaymentWebActivity;
import com.zalleren.android.business.pay.repository.PaymentRepository;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.business.review.WriteReviewActivityV2;
import com.zalleren.android.business.webview.JupiterWebCheckoutActivity;
import com.zalleren.android.business.webview.TicketsWebViewActivity;
import com.zalleren.android.deeplink.DeepLinkManager;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.Order.Order;
import com.zalleren.android.model.Order.OrderFlashImageDto;
import com.zalleren.android.model.Order.OrderItem;
import com.zalleren.android.model.Order.OrderPackage;
import com.zalleren.android.model.Order.OrderStatus;
import com.zalleren.android.model.Order.OrderTotal;
import com.zalleren.android.model.Order.ShippedPackageInfo;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.model.ticket.TicketReasonItem;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.order.OrderConfirmDeliveryRequest;
import com.zalleren.android.request.order.OrderGetRequest;
import com.zalleren.android.request.order.OrderOnlinePaymentRequest;
import com.zalleren.android.request.review.UserReviewsGetRequest;
import com.zalleren.android.request.tickets.TicketReasonsByOrderStatusGet;
import com.zalleren.android.ui.adapter.OrderListAdapter;
import com.zalleren.android.ui.view.AlertDialog;
import com.zalleren.android.ui.view.LitbKeyValueLayout;
import com.zalleren.android.ui.view.LitbNestListView;
import com.zalleren.android.ui.view.timer.EzCountdownTimerView;
import com.zalleren.android.ui.widget.CustomizableDialog;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.BabyTextUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.ProductReferenceManager;
import com.zalleren.android.util.RichTextUtil;
import com.zalleren.android.util.ToastUtil;
import com.velsatia.protoapi.cashdesk.BoletoTicket;
import com.velsatia.protoapi.cashdesk.PayNameResult;
import com.velsatia.protoapi.cashdesk.QueryPayStatusResp;
import com.velsatia.protoapi.common.PayNameEnum;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 类描述:订单详情
 */
public class OrderDetailFragment extends BaseFragment implements
        OrderListAdapter.BaseOrderViewHolder.OnOrderOperationListener {

    /**
     * Argument key for the Order passed in by the caller. preLoad reads it on every resume, and
     * refresh(Order) rewrites it, so the arguments always hold the last order handed in.
     */
    public static final String BUNDLEKEY_ORDER = "bundlekey_order";

    /**
     * Child fragment that holds the scrolling list. The order header is added as its list header.
     * refreshView switches it to page type 2 with the order id when the status id is 4, and to
     * page type 0 otherwise.
     */
    public ProductDetailFootWaterFallFragment mListView;
    /**
     * Kept from onCreateView because initHeader inflates the header with it, so it must be set
     * before initViews runs.
     */
    public LayoutInflater mLayoutInflater;

    /**
     * Countdown in the header. It is started only when the order's countdown object has more than
     * zero seconds left.
     */
    public EzCountdownTimerView countDownView;
    public AppCompatTextView tvFlashTips;
    public LinearLayout llFlash;

    public TextView mTvOrderStatusTip;
    // Set when a payment is sent again after a login answer, so that retry's own login answer is
    // not acted on again. A tap on pay clears it.
    public boolean mPayRetriedAfterLogin = false;
    public TextView mTvOrderStatus;
    public ImageView mIvOrderStatus;
    public TextView mTvOrderEstimatedShippingDate;
    public ConstraintLayout mClAddressArea;
    public TextView mTvAddressName;
    public TextView mTvAddressNumber;
    public TextView mTvAddressDetail;
    /**
     * Nested list that shows one row per package when there is more than one package; otherwise it
     * shows the items of the single package or of the whole order.
     */
    public LitbNestListView mLnlvOrderItemsArea;
    /**
     * Action bar for a single package. It is hidden when the order has zero packages or several.
     */
    public OrderListAdapter.BaseOrderViewHolder.OrderOperationView mOrderOperationView;
    public LitbKeyValueLayout mLkvlOrderNumber;

    /**
     * Collapsed summary that holds only the grand total. It is used for status id 4 until "see
     * details" is tapped.
     */
    public LinearLayout mLlSeeDetailsArea;
    public LitbKeyValueLayout mLkvlSeeDetailTotal;
    public TextView mTvSeeDetails;// Expand Detail

    public LinearLayout mLlOrderDetailArea;

    /**
     * Cleared with removeAllViews at the start of each refreshDetail before its rows are added, so
     * rows do not pile up across reloads.
     */
    public LinearLayout mLlOrderDetailShippingInfoArea;
    /**
     * One shared params object with full width, wrapped height and a top margin. It is applied to
     * every key/value row after the first, so rows are spaced while the first sits flush.
     */
    public LinearLayout.LayoutParams mOrderDetailKeyValueLayoutParams;

    public View mDividerOrderDetailStatus;
    public LinearLayout mLlOrderDetailStatusArea;

    public View mDividerOrderDetailBill;
    public LinearLayout mLlOrderDetailBillArea;
    public TextView mTvOrderDetailBillTip;
    public LitbKeyValueLayout mLkvlOrderDetailBill;
    public TextView mTvOrderDetailBillAddress;

    public LinearLayout mLlOrderDetailTotalArea;

    /**
     * Shown or hidden by status id in refreshDetail. refreshTicket then hides it, and it is shown
     * again only when a non-empty list of support reasons comes back.
     */
    public LinearLayout mLlOrderDetailCusomerServiceArea;
    public TextView mTvOrderDetailCustomerService;// Need Help?
    public TextView mTvOrderDetailCancelOrder;// ico_cancel  I Want To Cancel This Order

    public View layoutTip;
    /**
     * Bottom bar with the grand total and the buttons. refreshDetail makes it visible only for
     * status ids -1, 1, 26 and 27.
     */
    public RelativeLayout mRlOrderDetailCheckoutArea;
    public TextView mTvOrderDetailCheckoutTotalTip;
    public TextView mTvOrderDetailCheckoutTotal;
    public TextView mTvOrderDetailCheckout;
    /**
     * setNewOrderLayout and showOfflineView choose which of these buttons is visible. For
     * wire-transfer and multibanco methods the boleto button is reused with a different label.
     */
    public TextView mTvOrderDetailPay;
    public TextView mTvOrderDetailOxxo;
    public TextView mTvOrderDetailBoleto;
    /**
     * Built lazily the first time it is shown and reused after that. Its list is bound to
     * mTicketEnterListAdapter.
     */
    public PopupWindow mPopuWindowCustomerService;
    /**
     * Created on the first answer that holds support reasons besides the cancel one, then updated
     * in place. An already built popup list therefore sees the new reasons.
     */
    public TicketEnterListAdapter mTicketEnterListAdapter;

    public LoadingInfoView mLoadingInfoView;
    public View mOrderDetailContainer;

    /**
     * The order on screen. It is set from the arguments in preLoad, replaced by the fetched order
     * on a successful load, and read by every handler. While it is null, refreshView draws nothing
     * and loadData sends no request.
     */
    public Order mOrder;

    /**
     * Built the first time the refund tip is shown and reused after that.
     */
    public PopupWindow mPopuWindowRefundTip;
    public View mRootView;
    /**
     * Retry hook for the error view. It shows the spinner and fetches the order again through the
     * static helper.
     */
    public LoadingInfoView.RefreshListener mRefreshListener =
            new LoadingInfoView.RefreshListener() {

                @Override
                public void onRefresh() {
                    showLoading();
                    reloadOrder(OrderDetailFragment.this);
                }
            };
    /**
     * Review draft built when write-review is tapped. The review-list answer (ordinal 152) either
     * sends the user's existing review to the writer or sends this draft.
     */
    public UserReview mUserReview;
    /**
     * Order and package ids are kept only when the review starts from a received or shipped
     * package. They are passed to the review screen and cleared once it opens.
     */
    public String mPackageReviewOrderId;
    public String mPackageReviewPkgId;
    /**
     * Created in initViews and used only by queryNewOrderStatus.
     */
    public PaymentRepository paymentRepository;

    /**
     * Static wrapper that lets the anonymous refresh listener reach the private loadData.
     */
    public static void reloadOrder(OrderDetailFragment orderDetailFragment) {
        orderDetailFragment.loadData();
    }

    /**
     * Static wrapper that lets the anonymous click listener in onSuccess open the private support
     * popup.
     */
    public static void showCustomerServiceFor(OrderDetailFragment orderDetailFragment) {
        orderDetailFragment.showCustomerServicePopuWindow();
    }

    /**
     * Asks for the support reasons that fit this status and order. onSuccess ordinal 177 handles a
     * list answer, and onFailure ordinal 177 hides the support area.
     */
    private void getTicketsEnter(int order_status, String order_id) {
        TicketReasonsByOrderStatusGet ticketReasonsByOrderStatusGet =
                new TicketReasonsByOrderStatusGet(this);
        ticketReasonsByOrderStatusGet.get(order_status, order_id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. Keep both calls in the same lifecycle pair, or
        // registration will leak or events will reach a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    /**
     * Inflates the page and binds every view before returning. The order itself is drawn later, in
     * onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mLayoutInflater = inflater;
        mRootView = inflater.inflate(R.layout.fragment_order_detail, container, false);
        initViews(mRootView);
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Ordinal 60 replaces the page with the error view and its retry. Ordinal 177 hides the
     * support area. Every other failure only stops the spinner.
     */
    @Override
    public void onFailure(RequestType requestType, Object errorMsg) {
        super.onFailure(requestType, errorMsg);
        hideLoading();
        switch (requestType.ordinal()) {
            case 60:
                showErrorView();
                break;
            case 177:
                mLlOrderDetailCusomerServiceArea.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Only the exact content "busevent_msg_refresh_order_page" starts a fetch. A null event, empty
     * content or any other message is ignored.
     */
    @Subscribe
    public void onMessageEvent(BusEvent event) {
        if (event == null) {
            return;
        }

        String message = event.getEventContent();
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if ("busevent_msg_refresh_order_page".equals(message)) {
            loadData();
        }
    }

    /**
     * The bottom Pay button and the pay action from the item adapters both end in checkoutOrder.
     */
    @Override
    public void onOrderPayClickListener(Order order) {
        checkoutOrder(order);
    }

    /**
     * Picks where to go from the order's flags in a fixed order: allow_complete_checkout first,
     * then showOrderPay, then online payment when there is no offline detail, then the offline
     * methods. Only the checkout and online-payment branches set a tracking action, so only they
     * log the two tracking events at the end.
     */
    private void checkoutOrder(Order order) {
        // Stays empty for the showOrderPay and offline branches, and then no tracking is logged.
        String orderChackOutAction = "";
        if (order.allow_complete_checkout) {
            orderChackOutAction = "orderdetail_placeorder";
            // Opens the native checkout when mOrder has a non-empty preorder id. Otherwise the web
            // checkout is loaded in JupiterWebCheckoutActivity.
            if (!TextUtils.isEmpty(mOrder.unique_preorder_id)) {
                CheckoutActivity.Companion.openActivity(getActivity(), mOrder);
            } else {
                Intent intent = new Intent(mContext, JupiterWebCheckoutActivity.class);
                intent.putExtra("fromType", false);
                // Preorder id for the URL: null, empty and "-1" become 0, and any other value is
                // parsed. For example, "-1" gives 0 and "57" gives 57.
                int orderPreId = order.unique_preorder_id == null || "".equals(order.unique_preorder_id)
                        || "-1".equals(order.unique_preorder_id) ? 0
                        : Integer.valueOf(order.unique_preorder_id);
                // A usable order id gives a URL path ending /checkout/{pre}/complete/{order};
                // otherwise the path ends /checkout/{pre}/preorder. For example, pre 0 with order
                // "123" ends /checkout/0/complete/123, and order "-1" ends /checkout/0/preorder.
                // The language segment is the saved pref_language.
                String url =
                        order.order_id != null && !order.order_id.equals("-1") && !TextUtils.isEmpty(
                                order.order_id) ?
                                "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost()
                                        + "/" + FileUtil.loadString("pref_language")
                                        + "/checkout/" + orderPreId
                                        + "/complete/" + order.order_id
                                : "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost()
                                        + "/" + FileUtil.loadString("pref_language")
                                        + "/checkout/" + orderPreId + "/preorder";
                intent.putExtra("url", url);
                mContext.startActivity(intent);
                ((Activity) mContext)
                        .overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        } else if (order.allow_complete_payment || order.showOrderPay()) {
            if (order.showOrderPay()) {
                PaymentActivity.Companion.openPaymentActivity(getActivity(), Long.parseLong(order.order_id));
                return;
            }
            // A null offline detail means online payment.
            if (order.offline_payment_detail == null) {
                int orderPreId = order.unique_preorder_id == null || "".equals(
                        order.unique_preorder_id) || "-1".equals(order.unique_preorder_id)
                        ? 0
                        : Integer.valueOf(order.unique_preorder_id);
                // When the preorder id is null, or the order id is null, empty or "-1", the next
                // step is asked from the server. That answer comes back as ordinal 64 and is
                // routed to onLinePayFinish.
                if (order.unique_preorder_id == null || order.order_id == null
                        || order.order_id.equals("-1") || TextUtils
                        .isEmpty(order.order_id) ){
                    mPayRetriedAfterLogin = false;
                    OrderOnlinePaymentRequest orderOnlinePaymentRequest =
                            new OrderOnlinePaymentRequest(this);
                    orderOnlinePaymentRequest.get(order.order_id, order);
                    showLoading();
                } else {
                    // Both ids are usable here. The native payment screen opens when mOrder has a
                    // preorder id; otherwise the web checkout's complete page is loaded.
                    if (!TextUtils.isEmpty(mOrder.unique_preorder_id)) {
                        PaymentActivity.Companion.openPaymentActivity(getActivity(),
                                Long.parseLong(mOrder.order_id));
                    } else{
                        Intent intent =
                                new Intent(mContext, JupiterWebCheckoutActivity.class);
                        intent.putExtra("fromType", false);
                        String url =
                                "https://" + MatchInterfaceFactory.getMatchInterface()
                                        .getJupiterHost() + "/" + FileUtil
                                        .loadString("pref_language")
                                        + "/checkout/" + orderPreId + "/complete/"
                                        + order.order_id;
                        intent.putExtra("url", url);
                        mContext.startActivity(intent);
                        ((Activity) mContext)
                                .overridePendingTransition(R.anim.push_left_in,
                                        R.anim.push_left_out);
                    }
                }
                // Set after both online sub-branches, so either one logs tracking.
                orderChackOutAction = "orderdetail_payment";
            } else {
                // Acts only when showOrderOffline is true. Wire transfer is matched on the
                // upper-cased method name, written with or without a space.
                if (order.showOrderOffline()) {
                    if (order.getDisplayPaymentMethodUpCase().contains("WIRETRANSFER")
                            || order.getDisplayPaymentMethodUpCase().contains("WIRE TRANSFER")) {
                        if (order.newOrder) {
                            // 新版平台支持结果页
                            PayResultActivity.Companion.openActivity(getActivity(), Long.parseLong(
                                    order.order_id),
                                    "", 0);
                        } else {
                            // Older orders load the web checkout's complete page, built the same
                            // way as the other branches. Here it opens without the slide
                            // transition.
                            Intent intent =
                                    new Intent(mContext, JupiterWebCheckoutActivity.class);
                            intent.putExtra("fromType", false);
                            int orderPreId = order.unique_preorder_id == null || "".equals(
                                    order.unique_preorder_id) || "-1".equals(
                                    order.unique_preorder_id)
                                    ? 0 : Integer.valueOf(order.unique_preorder_id);
                            String url =
                                    "https://" + MatchInterfaceFactory.getMatchInterface()
                                            .getJupiterHost() + "/" +
                                            FileUtil.loadString("pref_language")
                                            + "/checkout/" + orderPreId + "/complete/"
                                            + order.order_id;
                            intent.putExtra("url", url);
                            startActivity(intent);
                        }
                    } else {
                        // Any other offline method opens its payment_url in the category web view.
                        // The title is the display payment method, with a white title bar and a
                        // dark status bar.
                        Intent intent =
                                new Intent(getActivity(), CategoryWebViewActivity.class);
                        intent.putExtra("title",
                                order.getDisplayPaymentMethod());
                        intent.putExtra("url",
                                order.offline_payment_detail.payment_url);
                        intent.putExtra("extra_status_dark", true);
                        intent.putExtra("extra_title_bg_color",
                                R.color.white);
                        startActivity(intent);
                    }
                }
            }
        }
        // Both events are logged only when an action was chosen. The second one records checkout
        // option step 2 as "logged_in".
        if (!AppUtil.isEmptyString(orderChackOutAction)){
            TrackDataManager.getInstance().insertTrackData(
                    80,
                    "track_type_enhancement",
                    "Order Detail",
                    TrackDataManager.getInstance().generatePendingOrderCheckOutTrackData(order, orderChackOutAction),
                    TrackDataManager.getInstance().generatePendingOrderCheckOutLogData(order,orderChackOutAction)
            );
            TrackDataManager.getInstance().insertTrackData(
                    80,
                    "track_type_enhancement",
                    "Order Detail",
                    TrackDataManager.getInstance().generateCheckOutOptionTrackData(false,2, "logged_in"),
                    TrackDataManager.getInstance().generateCheckOutOptionLogData(false,2, "logged_in"),
                    null
            );


        }
    }


    @Override
    public void onOrderCheckOutClickListener(Order order) {
        checkoutOrder(order);
    }

    /**
     * Ticket action for offline payments. Orders where showNewOrderOfflineStatus is true query the
     * live pay status and keep the spinner until it answers. Other orders open their offline
     * payment_url. A null order, or an older order with no offline detail, does nothing.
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
            if (order.offline_payment_detail == null) {
                return;
            }
            Intent intent =
                    new Intent(getActivity(), CategoryWebViewActivity.class);
            intent.putExtra("title",
                    order.getDisplayPaymentMethod());
            intent.putExtra("url",
                    order.offline_payment_detail.payment_url);
            intent.putExtra("extra_status_dark", true);
            intent.putExtra("extra_title_bg_color", R.color.white);
            startActivity(intent);
            getActivity()
                    .overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    @Override
    public void onPackageTrackingClickListener(OrderPackage orderPackage) {
        // Packages whose shipping code is "airmail", in any case, get the tip dialog and no
        // tracking page.
        if ("airmail".equalsIgnoreCase(orderPackage.shipping_method_code)) {
            showNoneTrackTip(mContext);
            return;
        }
        TrackUrlManager trackUrlManager = new TrackUrlManager();
        trackUrlManager.startTrackActivity(getActivity(), orderPackage);
    }

    /**
     * Opens product detail with a ProductInfo filled in from the order item. Null items and free
     * subtotal gifts are ignored.
     */
    @Override
    public void onProductItemClickListener(OrderItem orderItem, int position) {
        if (orderItem == null || orderItem.is_subtotal_free_gift) {
            return;
        }
        Intent intent = new Intent(getActivity(), ProductDetailWaterfallActivityV2.class);
        BabyTextUtil.setBabyIntent(orderItem, intent);
        intent.putExtra("product_id", orderItem.item_id);
        ProductInfo productInfo = new ProductInfo();
        productInfo.item_id = orderItem.item_id;
        productInfo.currency = orderItem.currency;
        productInfo.item_name = orderItem.item_name;
        productInfo.group_type = orderItem.groupbuying_status;
        // Numeric fields are parsed only when non-empty. A bad number stops parsing at that field,
        // so later fields stay unset (a bad original_price leaves sale_price unset), and the page
        // still opens.
        try {
            if (!TextUtils.isEmpty(orderItem.groupbuying_id)) {
                productInfo.groupbuy_id = Integer.parseInt(orderItem.groupbuying_id);
            }
            if (!TextUtils.isEmpty(orderItem.original_price)) {
                productInfo.original_price = Double.parseDouble(orderItem.original_price);
            }
            if (!TextUtils.isEmpty(orderItem.sale_price)) {
                productInfo.sale_price = Double.parseDouble(orderItem.sale_price);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        productInfo.item_url = orderItem.item_url;
        ItemImg itemImg = new ItemImg();
        itemImg.img_url = orderItem.thumbnail_img_url;
        ArrayList<ItemImg> itemImgs = new ArrayList<>();
        itemImgs.add(itemImg);
        productInfo.item_imgs = itemImgs;
        intent.putExtra("bundle_key_productinfo", productInfo);
        // The prm code is built from the fixed page prefix and the row position.
        String prmCode = ProductReferenceManager.getInstance()
                .getPagePrmCode("-3.18.760.", position);
        intent.putExtra("prm_code", prmCode);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onOrderItemClickListener(View view, int position, Order order) {

    }

    @Override
    public void onPackageConfirmClickListener(int position, OrderPackage orderPackage) {
        showPackageConfirmDialog(position, orderPackage);
    }

    /**
     * Starts the review lookup by item id, then builds a draft from the item while the request
     * runs. The answer (ordinal 152) decides which review goes to the writer. A null item does
     * nothing.
     */
    @Override
    public void onWriteReviewClickListener(OrderPackage orderPackage, OrderItem orderItem) {
        if (orderItem == null) {
            return;
        }
        showLoading();
        UserReviewsGetRequest reviewsRequest = new UserReviewsGetRequest(this);
        reviewsRequest.get(orderItem.item_id);
        mUserReview = new UserReview();
        mUserReview.pid = orderItem.item_id;
        mUserReview.productDetail = orderItem.item_name;
        mUserReview.productImgUrl = orderItem.thumbnail_img_url;
        mUserReview.productPrice = CountryExtKt
                .textSymbolLeftPrice(orderItem.sale_price, orderItem.currency);
        // Package ids are stored only for received or shipped packages. Otherwise the fields are
        // left as they are.
        if (orderPackage != null && (orderPackage.is_package_received
                || orderPackage.is_status_shipped)) {
            mPackageReviewOrderId = orderPackage.order_id;
            mPackageReviewPkgId = orderPackage.package_id;
        }
    }

    /**
     * Dispatches on the request type's ordinal. Ordinal 60 ends its spinner through showResultView
     * or showErrorView, and ordinal 145 only fetches the order again.
     */
    @Override
    public void onSuccess(RequestType requestType, Object successMsg) {
        super.onSuccess(requestType, successMsg);
        switch (requestType.ordinal()) {
            case 60:
                // Any payload other than an OrderGetResult shows the error view.
                if (successMsg != null && successMsg instanceof OrderGetRequest.OrderGetResult) {
                    OrderGetRequest.OrderGetResult result = (OrderGetRequest.OrderGetResult) successMsg;
                    // The fetched order replaces mOrder. The page is redrawn with the list
                    // reloaded, support reasons are requested, and the host's "more" view is
                    // updated. The host activity must be an OrderDetailActivity for the cast to
                    // hold.
                    mOrder = result.getOrder();
                    refreshView(true);
                    showResultView();
                    refreshTicket();
                    ((OrderDetailActivity) getActivity()).refreshViewMore(mOrder);
                    JupiterLogUtil.getInstance()
                            .sendMsgJupiterLog("order/detail?order_id=%s&unique_preorder_id=%s",
                                    mOrder.order_id, mOrder.unique_preorder_id, "");
                } else {
                    showErrorView();
                }
                break;
            // Acts only when a draft exists. When at least one review comes back, the first one is
            // reused and the draft's image URL and item_url_pc are copied onto it; otherwise the
            // draft itself is sent. image_count is set only when the review has an image array.
            case 152:
                hideLoading();
                @SuppressWarnings("unchecked") ArrayList<UserReview> userReviews =
                        (ArrayList<UserReview>) successMsg;
                if (mUserReview != null) {
                    if (userReviews != null && userReviews.size() >= 1) {
                        UserReview userReview = userReviews.get(0);
                        userReview.productImgUrl = mUserReview.productImgUrl;
                        userReview.item_url_pc = mUserReview.item_url_pc;
                        Intent writeIntent =
                                new Intent(getActivity(), WriteReviewActivityV2.class);
                        writeIntent.putExtra("user_review", userReview);
                        if (userReview.review_imgs != null) {
                            writeIntent.putExtra("image_count",
                                    userReview.review_imgs.length);
                        }
                        if (!TextUtils.isEmpty(mPackageReviewOrderId) && !TextUtils
                                .isEmpty(mPackageReviewPkgId)) {
                            writeIntent
                                    .putExtra("order_id", mPackageReviewOrderId);
                            writeIntent
                                    .putExtra("package_id", mPackageReviewPkgId);
                        }
                        startActivity(writeIntent);

                    } else {
                        Intent writeIntent =
                                new Intent(getActivity(), WriteReviewActivityV2.class);
                        writeIntent.putExtra("user_review", mUserReview);
                        if (!TextUtils.isEmpty(mPackageReviewOrderId) && !TextUtils
                                .isEmpty(mPackageReviewPkgId)) {
                            writeIntent
                                    .putExtra("order_id", mPackageReviewOrderId);
                            writeIntent
                                    .putExtra("package_id", mPackageReviewPkgId);
                        }
                        startActivity(writeIntent);
                    }
                    // Cleared after each launch so package ids do not carry into a later review
                    // that starts without a package.
                    mPackageReviewOrderId = null;
                    mPackageReviewPkgId = null;
                }
                break;
            // Reason id 8 is not added to the popup list; it becomes the clickable cancel link,
            // and all other ids go to the list. Any exception, such as a payload of another type,
            // hides the support area.
            case 177:
                try {
                    ArrayList<TicketReasonItem> group =
                            (ArrayList<TicketReasonItem>) successMsg;
                    int size = group.size();
                    if (size > 0) {
                        mLlOrderDetailCusomerServiceArea.setVisibility(View.VISIBLE);
                        ArrayList<TicketReasonItem> faqGroups =
                                new ArrayList<>();
                        for (int i = 0; i < group.size(); i++) {
                            TicketReasonItem cancelReason = group.get(i);
                            if (cancelReason.id != 8) {
                                faqGroups.add(cancelReason);
                            } else {
                                // The link text is the tip, a space, then the reason name, and the
                                // span runs from the first place the name occurs to the end. For
                                // example, tip "Need to cancel?" (15 chars) with name "Cancel
                                // order" gives text of length 28 and a span from 16 to 28.
                                String cancelDes = getString(R.string.cancel_order_tip) + " "
                                        + cancelReason.displayName;
                                int startindex = cancelDes.indexOf(cancelReason.displayName);
                                int length = cancelDes.length();
                                SpannableString sp = new SpannableString(cancelDes);
                                CancelOrderSpan cancelOrderSpan = new CancelOrderSpan();
                                sp.setSpan(cancelOrderSpan, startindex, length,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                // LinkMovementMethod is what lets the ClickableSpan receive taps.
                                // The tag carries the reason that CancelOrderSpan reads back.
                                mTvOrderDetailCancelOrder
                                        .setMovementMethod(LinkMovementMethod.getInstance());
                                mTvOrderDetailCancelOrder.setText(sp);
                                mTvOrderDetailCancelOrder.setTag(cancelReason);
                                mTvOrderDetailCancelOrder.setVisibility(View.VISIBLE);
                            }
                        }
                        // The popup entry is shown only when at least one reason other than id 8
                        // is left.
                        if (faqGroups.size() > 0) {
                            mTvOrderDetailCustomerService.setVisibility(View.VISIBLE);
                            mTvOrderDetailCustomerService.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showCustomerServiceFor(OrderDetailFragment.this);
                                }
                            });
                            // The existing adapter is reused so that a popup list bound earlier
                            // shows the new reasons.
                            if (mTicketEnterListAdapter != null) {
                                mTicketEnterListAdapter.setDataList(faqGroups);
                                mTicketEnterListAdapter.notifyDataSetChanged();
                            } else {
                                mTicketEnterListAdapter =
                                        new TicketEnterListAdapter(getActivity(),
                                                faqGroups);
                            }
                        } else {
                            mTvOrderDetailCustomerService.setVisibility(View.GONE);
                        }
                    } else {
                        mLlOrderDetailCusomerServiceArea.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    mLlOrderDetailCusomerServiceArea.setVisibility(View.GONE);
                    e.printStackTrace();
                }
                break;
            // Online payment answer. The spinner stops here, and onLinePayFinish chooses the next
            // screen.
            case 64:
                hideLoading();
                onLinePayFinish(successMsg);
                break;
            case 145:
                loadData();
                break;
            default:
                break;
        }
    }

    /**
     * Countdown end: fetch the order again so the expired state is shown.
     */
    @Override
    public void onCountDownEnd() {
        showLoading();
        loadData();
    }

    /**
     * Span for the cancel link. It reads the reason from the tapped TextView's tag, shows the
     * alert when the reason has a message, and otherwise opens the ticket page directly.
     */
    public class CancelOrderSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            // Clears the highlight so a tap does not leave a colored block behind the link.
            if (widget instanceof TextView) {
                ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
            }
            Object object = widget.getTag();
            if (object != null && object instanceof TicketReasonItem) {
                TicketReasonItem faqItem = (TicketReasonItem) object;
                if (!AppUtil.isEmptyString(faqItem.msg)) {
                    showTickAlertFor(OrderDetailFragment.this, faqItem);
                } else {
                    crteatTicket(faqItem);
                }
            }
        }

        /**
         * Overrides without calling super, so the default link color and underline are not
         * applied. Only the titlered color is set.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(getActivity(), R.color.titlered));
        }
    }

    /**
     * The popup is built once: its list is bound to the current adapter, the warning row is hidden
     * and the cancel row is shown. Every call then applies background, animation, outside-touch
     * dismissal and focus, shows it at the bottom of the root and dims behind it. It is reached
     * only from the listener set after mTicketEnterListAdapter exists.
     */
    private void showCustomerServicePopuWindow() {
        if (mPopuWindowCustomerService == null) {
            View cancelBtnView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.poplist_layout, null);
            ListView listView = (ListView) cancelBtnView.findViewById(R.id.popmenulist);
            listView.setAdapter(mTicketEnterListAdapter);
            listView.setOnItemClickListener(mTicketEnterListAdapter);

            cancelBtnView.findViewById(R.id.ticket_warning_rl).setVisibility(View.GONE);
            View cancelBtn = cancelBtnView.findViewById(R.id.pop_cancel);
            cancelBtn.setVisibility(View.VISIBLE);
            cancelBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mPopuWindowCustomerService.dismiss();
                }
            });
            mPopuWindowCustomerService = new PopupWindow(cancelBtnView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // A color of 0 is fully transparent, so only the popup layout's own background shows.
        ColorDrawable dw = new ColorDrawable(0);
        // 设置菜单的背景.
        mPopuWindowCustomerService.setBackgroundDrawable(dw);
        // 设置显示和隐藏菜单的动画.
        mPopuWindowCustomerService.setAnimationStyle(R.style.Animation);
        // 设置点击菜单用来显示的view外面，将菜单隐藏.
        mPopuWindowCustomerService.setOutsideTouchable(true);
        // 设置可以获得焦点
        mPopuWindowCustomerService.setFocusable(true);
        // 在屏幕的底部显示.
        mPopuWindowCustomerService.showAtLocation(mRootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        AppUtil.dimBehind(mPopuWindowCustomerService);
    }

    /**
     * Queries the pay status with an empty string and the numeric order id, and both callbacks
     * hide the spinner. The ticket URL comes from the response that matches the pay-name code. A
     * null result, an empty URL or a detached fragment does nothing. MULTIBANCO opens the in-app
     * payment web page with the order id and code; OXXO and BOLETO open the URL through
     * DeepLinkManager.
     */
    private void queryNewOrderStatus(Order order) {
        paymentRepository.queryOrderDtailPayStatus(
                new Pair<>("", Long.parseLong(order.order_id)),
                new Function1<QueryPayStatusResp, Unit>() {
                    @Override
                    public Unit invoke(QueryPayStatusResp queryPayStatusResp) {
                        OrderDetailFragment.this.hideLoading();
                        PayNameResult payNameResult = queryPayStatusResp.getPayNameResult();
                        if (payNameResult == null) {
                            return Unit.INSTANCE;
                        }
                        PayNameEnum payNameCode = queryPayStatusResp.getPayNameCode();
                        String url = "";
                        if (payNameCode == PayNameEnum.OXXO) {
                            if (payNameResult.getOxxoResp() != null && !TextUtils.isEmpty(
                                    payNameResult.getOxxoResp().getTicketUrl())) {
                                url = payNameResult.getOxxoResp().getTicketUrl();
                            }
                        } else if (payNameCode == PayNameEnum.MULTIBANCO) {
                            if (payNameResult.getMultibancoResp() != null && !TextUtils.isEmpty(
                                    payNameResult.getMultibancoResp().getTicketUrl())) {
                                url = payNameResult.getMultibancoResp().getTicketUrl();
                            }
                        } else if (payNameCode == PayNameEnum.BOLETO) {
                            BoletoTicket boletoTicket = payNameResult.getBoletoTicket();
                            if (boletoTicket != null && !TextUtils
                                    .isEmpty(boletoTicket.getTicketUrl())) {
                                url = boletoTicket.getTicketUrl();
                            }
                        }

                        if (!TextUtils.isEmpty(url) && OrderDetailFragment.this.getActivity() != null) {
                            if (payNameCode == PayNameEnum.MULTIBANCO) {
                                Intent intent =
                                        new Intent(OrderDetailFragment.this.getActivity(),
                                                PaymentWebActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("title", "");
                                intent.putExtra("pay_order_id", order.order_id);
                                intent.putExtra("payname_code", "MULTIBANCO");
                                intent.putExtra("extra_status_dark", true);
                                intent.putExtra("extra_title_bg_color",
                                        R.color.white);
                                OrderDetailFragment.this.startActivity(intent);
                            } else {
                                DeepLinkManager.INSTANCE
                                        .openBrowser(OrderDetailFragment.this.getActivity(), url);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                },
                new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String s) {
                        OrderDetailFragment.this.hideLoading();
                        ToastUtil.showToast(s);
                        return Unit.INSTANCE;
                    }
                });
    }

    /**
     * Handles the online payment answer's JSON. A "callback" with the checkout-detail api opens
     * the preorder page for the returned preorder id. A "callback" with the login api logs in and
     * sends the request again once. "creditcard_billing_detail" opens the complete page with the
     * returned preorder id, and "paypal_detail" builds its URL from the order's own ids as
     * checkoutOrder does. Exceptions are only printed.
     */
    private void onLinePayFinish(Object successMsg) {
        if (successMsg != null && successMsg instanceof OrderOnlinePaymentRequest.OrderOnlinePaymentResult) {
            Order order =
                    ((OrderOnlinePaymentRequest.OrderOnlinePaymentResult) successMsg).getOrder();
            try {
                JSONObject obj = (JSONObject) ((OrderOnlinePaymentRequest.OrderOnlinePaymentResult) successMsg).getResult();
                if (obj.has("callback")) {
                    JSONObject itemObject = obj.optJSONObject("callback");
                    String api = itemObject.optString("api");
                    if (api.equals("vela.checkout.detail.get")) {
                        JSONObject parameters = itemObject.optJSONObject("parameters");
                        // optInt returns 0 when the key is missing, so the path becomes
                        // /checkout/0/preorder.
                        int objId = parameters.optInt("unique_preorder_id");
                        Intent intent = new Intent(mContext, JupiterWebCheckoutActivity.class);
                        String url =
                                "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost()
                                        + "/" + FileUtil.loadString("pref_language") + "/checkout/" + objId
                                        + "/preorder";
                        intent.putExtra("url", url);
                        startActivity(intent);
                        ((Activity) mContext)
                                .overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                    } else if (api.equals("vela.user.login") && !mPayRetriedAfterLogin) {
                        // Starts login, then sends the same payment request again and shows the
                        // spinner. If the resent request answers with login again, the flag makes
                        // this branch ignore it.
                        AppUtil.login(mContext, null);
                        mPayRetriedAfterLogin = true;
                        OrderOnlinePaymentRequest orderOnlinePaymentRequest = new OrderOnlinePaymentRequest(this);
                        orderOnlinePaymentRequest.get(order.order_id, order);
                        showLoading();
                    }
                } else if (obj.has("creditcard_billing_detail")) {
                    JSONObject testObj = obj.optJSONObject("creditcard_billing_detail");
                    String api = testObj.optString("api");
                    JSONObject parameters = testObj.optJSONObject("parameters");
                    // Same 0 default as above, so a missing preorder id gives
                    // /checkout/0/complete/{order}.
                    int objId = parameters.optInt("unique_preorder_id");
                    String url = "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost()
                            + "/" + FileUtil.loadString("pref_language")
                            + "/checkout/" + objId + "/complete/" + order.order_id;
                    Intent intent = new Intent(mContext, JupiterWebCheckoutActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    ((Activity) mContext)
                            .overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else if (obj.has("paypal_detail")) {
                    Intent intent = new Intent(mContext, JupiterWebCheckoutActivity.class);
                    intent.putExtra("fromType", false);
                    // Same preorder-id rule as checkoutOrder: null, empty and "-1" map to 0.
                    int orderPreId = order.unique_preorder_id == null || "".equals(order.unique_preorder_id)
                            || "-1".equals(order.unique_preorder_id) ? 0
                            : Integer.valueOf(order.unique_preorder_id);
                    String url =
                            order.order_id != null && !order.order_id.equals("-1") && !TextUtils.isEmpty(
                                    order.order_id) ?
                                    "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost()
                                            + "/" + FileUtil.loadString("pref_language")
                                            + "/checkout/" + orderPreId
                                            + "/complete/" + order.order_id
                                    : "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost()
                                            + "/" + FileUtil.loadString("pref_language")
                                            + "/checkout/" + orderPreId + "/preorder";
                    intent.putExtra("url", url);
                    startActivity(intent);
                    ((Activity) mContext)
                            .overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each resume first draws the order held in the arguments, then fetches it again. Returning
     * from payment or ticket screens therefore shows the fresh state, and the old data fills the
     * page while the fetch runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        preLoad();
        loadData();
    }

    private void preLoad() {
        // The fragment must be created with arguments holding the order. refreshView(false) leaves
        // the product list unloaded until the fetch returns.
        mOrder = (Order) getArguments().getSerializable(BUNDLEKEY_ORDER);
        refreshView(false);
    }

    /**
     * Binds the bottom bar, creates the list fragment and adds the header to it before committing,
     * then creates the payment repository.
     */
    private void initViews(View mRootView) {
        mLoadingInfoView = (LoadingInfoView) mRootView.findViewById(R.id.liv_orderdetail);
        mLoadingInfoView.setRefreshListener(mRefreshListener);

        mRlOrderDetailCheckoutArea =
                (RelativeLayout) mRootView.findViewById(R.id.rl_orderdetail_detail_checkoutarea);
        mTvOrderDetailCheckoutTotalTip =
                (TextView) mRootView.findViewById(R.id.tv_orderdetail_detail_grandtotal_tip);
        mTvOrderDetailCheckoutTotal =
                (TextView) mRootView.findViewById(R.id.tv_orderdetail_detail_grandtotal);
        mTvOrderDetailCheckout = (TextView) mRootView.findViewById(R.id.tv_orderdetail_detail_checkout);
        mTvOrderDetailPay = (TextView) mRootView.findViewById(R.id.tv_orderdetail_detail_pay);
        mTvOrderDetailOxxo = (TextView) mRootView.findViewById(R.id.tv_orderdetail_detail_oxxo);
        mTvOrderDetailBoleto = (TextView) mRootView.findViewById(R.id.tv_orderdetail_detail_boleto);
        layoutTip = (View) mRootView.findViewById(R.id.layoutTip);

        mListView = new ProductDetailFootWaterFallFragment();
        // Page type 0 is the starting list; refreshView may switch it after a fetch.
        mListView.setPageType(0);
        initHeader();
        mOrderDetailContainer = mRootView.findViewById(R.id.fl_orderdetail_container);
        FragmentManager mChildFragmentManager = getChildFragmentManager();
        FragmentTransaction childTransaction = mChildFragmentManager.beginTransaction();
        childTransaction.add(R.id.fl_orderdetail_container, mListView);
        // commitAllowingStateLoss keeps the add from throwing when the host state has already been
        // saved.
        childTransaction.commitAllowingStateLoss();

        paymentRepository = new PaymentRepository();
    }

    /**
     * Inflates the header with no parent and gives it to the list fragment. Every view bound here
     * lives in that header, so all refresh methods depend on this running first.
     */
    private void initHeader() {
        View mOrderDetailHeader = mLayoutInflater.inflate(R.layout.header_order_detail, null);
        mListView.addListHeaderView(mOrderDetailHeader);

        // Full width, wrapped height, and a top margin of dip_size_15px.
        mOrderDetailKeyValueLayoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        mOrderDetailKeyValueLayoutParams.topMargin =
                getResources().getDimensionPixelSize(R.dimen.dip_size_15px);

        // These two ids come from the com.ador.android R class, while every other id uses this
        // package's R.
        llFlash = (LinearLayout) mOrderDetailHeader
                .findViewById(com.ador.android.R.id.llFlash);
        tvFlashTips = (AppCompatTextView) mOrderDetailHeader
                .findViewById(R.id.tvFlashTips);
        countDownView = (EzCountdownTimerView) mOrderDetailHeader
                .findViewById(com.ador.android.R.id.countDownView);

        mTvOrderStatusTip =
                (TextView) mOrderDetailHeader.findViewById(R.id.tv_orderdetail_status_tip);
        mTvOrderStatus = (TextView) mOrderDetailHeader.findViewById(R.id.tv_orderdetail_status);
        mIvOrderStatus = (ImageView) mOrderDetailHeader.findViewById(R.id.iv_orderdetail_status_pic);
        mTvOrderEstimatedShippingDate = (TextView) mOrderDetailHeader
                .findViewById(R.id.tv_orderdetail_estimatedshippingdate);

        mClAddressArea =
                (ConstraintLayout) mOrderDetailHeader.findViewById(R.id.cl_orderdetail_addressarea);
        mTvAddressName = (TextView) mOrderDetailHeader.findViewById(R.id.tv_orderdetail_address_name);
        mTvAddressNumber =
                (TextView) mOrderDetailHeader.findViewById(R.id.tv_orderdetail_address_number);
        mTvAddressDetail =
                (TextView) mOrderDetailHeader.findViewById(R.id.tv_orderdetail_address_detail);

        mLnlvOrderItemsArea =
                (LitbNestListView) mOrderDetailHeader.findViewById(R.id.lnlv_orderdetail_items);
        mOrderOperationView =
                (OrderListAdapter.BaseOrderViewHolder.OrderOperationView) mOrderDetailHeader
                        .findViewById(R.id.oov_item_orderlist_operationarea);
        // init must run before bindOperation is called in refreshItems.
        mOrderOperationView.init();
        mLkvlOrderNumber =
                (LitbKeyValueLayout) mOrderDetailHeader.findViewById(R.id.lkvl_orderdetail_ordernumber);

        mLlSeeDetailsArea =
                (LinearLayout) mOrderDetailHeader.findViewById(R.id.ll_orderdetail_seedetails_area);
        mLkvlSeeDetailTotal = (LitbKeyValueLayout) mOrderDetailHeader
                .findViewById(R.id.lkvl_orderdetail_seedetail_total);
        mTvSeeDetails = (TextView) mOrderDetailHeader.findViewById(R.id.tv_orderdetail_seedetails);

        mLlOrderDetailArea =
                (LinearLayout) mOrderDetailHeader.findViewById(R.id.ll_orderdetail_detailarea);
        mLlOrderDetailShippingInfoArea = (LinearLayout) mOrderDetailHeader
                .findViewById(R.id.ll_orderdetail_detail_shipping);
        mDividerOrderDetailStatus =
                (View) mOrderDetailHeader.findViewById(R.id.divider_orderdetail_detail_status);
        mLlOrderDetailStatusArea =
                (LinearLayout) mOrderDetailHeader.findViewById(R.id.ll_orderdetail_detail_status);
        mDividerOrderDetailBill =
                (View) mOrderDetailHeader.findViewById(R.id.divider_orderdetail_detail_bill);
        mLlOrderDetailBillArea =
                (LinearLayout) mOrderDetailHeader.findViewById(R.id.ll_orderdetail_detail_bill);
        mTvOrderDetailBillTip =
                (TextView) mOrderDetailHeader.findViewById(R.id.tv_orderdetail_detail_bill_tip);
        mLkvlOrderDetailBill =
                (LitbKeyValueLayout) mOrderDetailHeader.findViewById(R.id.lkvl_orderdetail_detail_bill);
        mTvOrderDetailBillAddress =
                (TextView) mOrderDetailHeader.findViewById(R.id.tv_orderdetail_detail_billaddress);
        mLlOrderDetailTotalArea =
                (LinearLayout) mOrderDetailHeader.findViewById(R.id.ll_orderdetail_detail_total);

        mLlOrderDetailCusomerServiceArea = (LinearLayout) mOrderDetailHeader
                .findViewById(R.id.ll_orderdetail_detail_customerservice);
        mTvOrderDetailCustomerService =
                (TextView) mOrderDetailHeader.findViewById(R.id.tv_orderdetail_detail_customerservice);
        mTvOrderDetailCancelOrder =
                (TextView) mOrderDetailHeader.findViewById(R.id.tv_orderdetail_detail_cancleorder);
    }

    /**
     * Fetches only when an order exists. A null, empty or "-1" preorder id is sent as "0"; for
     * example, preorder "-1" with order "123" calls get("0", "123"). The success answer is read in
     * the onSuccess branch that expects an OrderGetResult.
     */
    private void loadData() {
        if (mOrder != null) {
            showLoading();
            OrderGetRequest orderGetRequest = new OrderGetRequest(this);
            String uniquePreOrderId = mOrder.unique_preorder_id;
            orderGetRequest.get(
                    uniquePreOrderId == null || "".equals(uniquePreOrderId) || "-1".equals(
                            uniquePreOrderId) ? "0" : mOrder.unique_preorder_id,
                    mOrder.order_id);
        }
    }

    /**
     * Redraws the status, address, items and detail in that order. Status id 4 hides the full
     * detail behind the see-details toggle. With showOrderItems, the list is set to page type 2
     * with the order id for status 4, or to type 0 otherwise, and reloaded. A null order draws
     * nothing.
     */
    private void refreshView(boolean showOrderItems) {
        if (mOrder == null) {
            return;
        }
        refreshOrderStatus();
        refreshOrderAddress();
        refreshItems();
        refreshDetail();
        if (mOrder.current_order_status_id == 4) {
            mLlSeeDetailsArea.setVisibility(View.VISIBLE);
            mLlOrderDetailArea.setVisibility(View.GONE);
            mTvSeeDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLlSeeDetailsArea.setVisibility(View.GONE);
                    mLlOrderDetailArea.setVisibility(View.VISIBLE);
                }
            });
        } else {
            mLlSeeDetailsArea.setVisibility(View.GONE);
            mLlOrderDetailArea.setVisibility(View.VISIBLE);
        }
        if (showOrderItems && mListView != null) {
            if (mOrder.current_order_status_id == 4) {
                mListView.setRequiredData(mOrder.order_id);
                mListView.setPageType(2);
            } else {
                mListView.setPageType(0);
            }
            mListView.loadListData(true);
        }
    }

    /**
     * The icon defaults to processing. Ids -1, 1, 26 and 27 use pending and also redraw the bottom
     * buttons; 100 uses received; 2, 4, 12 and 10 follow the switch; any other id keeps
     * processing. Then, if every package is received, the icon is forced to received: for example,
     * status 4 with two received packages shows received.
     */
    private void refreshOrderStatus() {
        mTvOrderStatusTip
                .setText(StringUtil.addColonForString(mTvOrderStatusTip, getString(R.string.OrderStatus)));
        mTvOrderStatus.setText(mOrder.current_order_status);
        int orderStatusRes = R.drawable.ic_order_status_processing;
        int currentStatusId = mOrder.current_order_status_id;
        if (currentStatusId == -1) {
            orderStatusRes = R.drawable.ic_order_status_pending;
            setNewOrderLayout();
        } else if (currentStatusId == 1) {
            orderStatusRes = R.drawable.ic_order_status_pending;
            setNewOrderLayout();
        } else if (currentStatusId == 26 || currentStatusId == 27) {
            orderStatusRes = R.drawable.ic_order_status_pending;
            setNewOrderLayout();
        } else if (currentStatusId == 100) {
            orderStatusRes = R.drawable.ic_order_status_recived;
        } else {
            switch (currentStatusId) {
                case 2:
                    orderStatusRes = R.drawable.ic_order_status_processing;
                    break;
                case 4:
                    orderStatusRes = R.drawable.ic_order_status_shipped;
                    break;
                case 12:
                    orderStatusRes = R.drawable.ic_order_status_canceled;
                    break;
                case 10:
                    orderStatusRes = R.drawable.ic_order_status_paymentrecived;
                    break;
                default:
                    break;
            }
        }
        ArrayList<OrderPackage> orderPackages = mOrder.order_packages;
        if (orderPackages != null && orderPackages.size() > 0) {
            boolean packageAllReceived = true;
            for (OrderPackage orderPackage : mOrder.order_packages) {
                if (!orderPackage.is_package_received) {
                    packageAllReceived = false;
                    break;
                }
            }
            if (packageAllReceived) {
                orderStatusRes = R.drawable.ic_order_status_recived;
            }
        }
        mIvOrderStatus.setImageResource(orderStatusRes);

        // The estimate line appears only for status ids 8, 10, 9, 11 and 2, and only when both
        // title and time are non-empty. Its text is the title with a colon, followed by the time.
        if ((mOrder.current_order_status_id == 8
                || mOrder.current_order_status_id == 10
                || mOrder.current_order_status_id == 9
                || mOrder.current_order_status_id == 11
                || mOrder.current_order_status_id == 2)
                && !AppUtil.isEmptyString(mOrder.current_order_status_title)
                && !AppUtil.isEmptyString(mOrder.current_order_status_estimate_time)) {
            mTvOrderEstimatedShippingDate.setVisibility(View.VISIBLE);
            String title = StringUtil
                    .addColonForString(mTvOrderEstimatedShippingDate, mOrder.current_order_status_title);
            mTvOrderEstimatedShippingDate.setText(StringUtil.addForString(mTvOrderEstimatedShippingDate,
                    title, mOrder.current_order_status_estimate_time));
        } else {
            mTvOrderEstimatedShippingDate.setVisibility(View.GONE);
        }
        // Countdown seconds are turned into milliseconds, so 90 becomes 90000. When it ends, the
        // spinner shows and the order is fetched again. Zero, a negative value or a null object
        // hides the flash row.
        OrderFlashImageDto orderFlashImageDto = mOrder.getCountDownTimer();
        if (orderFlashImageDto != null && orderFlashImageDto.getCountdownToEnd() > 0L) {
            llFlash.setVisibility(View.VISIBLE);
            RichTextUtil.richText(orderFlashImageDto.getIconUrl(),
                    getString(R.string.please_check_out_before),
                    tvFlashTips);
            countDownView.start(orderFlashImageDto.getCountdownToEnd() * 1000L,
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            showLoading();
                            loadData();
                            return Unit.INSTANCE;
                        }
                    });
        } else {
            llFlash.setVisibility(View.GONE);
        }
    }

    private void refreshOrderAddress() {
        // The address is URL-decoded as UTF-8 and then shown as HTML, so "12+Main+St%2C" becomes
        // "12 Main St,". The raw string is used if UTF-8 is reported unsupported. A null address
        // hides the area.
        if (mOrder.formated_shipping_address != null) {
            mClAddressArea.setVisibility(View.VISIBLE);
            mTvAddressName.setText(mOrder.formated_shipping_address.full_name);
            mTvAddressNumber.setText(mOrder.formated_shipping_address.full_phone);
            try {
                String decodedAddress =
                        URLDecoder.decode(mOrder.formated_shipping_address.single_line_address,
                                "utf-8");
                mTvAddressDetail.setText(StringExtensionsKt.formatAsHtml(decodedAddress));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mTvAddressDetail
                        .setText(mOrder.formated_shipping_address.single_line_address);
            }
        } else {
            mClAddressArea.setVisibility(View.GONE);
        }
    }

    private void refreshItems() {
        ArrayList<OrderPackage> orderPackages = mOrder.order_packages;
        // With more than one package, the package adapter is used with a thick divider and the
        // action bar is hidden. Otherwise the item adapter shows the single package or the whole
        // order's items, with page type 187, a thin divider and left padding.
        if (orderPackages != null && orderPackages.size() > 1) {
            // 多package
            OrderListAdapter.BaseOrderViewHolder.OrderDetailPackageItemAdapter orderDetailPackageItemAdapter =
                    new OrderListAdapter.BaseOrderViewHolder.OrderDetailPackageItemAdapter(getActivity(), mOrder, this);
            mLnlvOrderItemsArea.setDivider(ContextCompat.getColor(getActivity(), R.color
                            .new_home_bg),
                    getResources().getDimensionPixelSize(R.dimen.dip_size_20px));
            mLnlvOrderItemsArea.setAdapter(orderDetailPackageItemAdapter);
            mOrderOperationView.setVisibility(View.GONE);
        } else {
            // 单package或者cancel
            OrderListAdapter.BaseOrderViewHolder.OrderItemAdapter orderItemAdapter;
            if (mOrder.order_packages != null && mOrder.order_packages.size() == 1) {
                orderItemAdapter =
                        new OrderListAdapter.BaseOrderViewHolder.OrderItemAdapter(getActivity(),
                                mOrder.order_packages.get(0), this);
            } else {
                orderItemAdapter =
                        new OrderListAdapter.BaseOrderViewHolder.OrderItemAdapter(getActivity(),
                                mOrder.getOrderItems(), this);
            }
            orderItemAdapter.setPageType(187);
            mLnlvOrderItemsArea.setDivider(ContextCompat.getColor(getActivity(), R.color.cor_d1),
                    getResources().getDimensionPixelSize(R.dimen.dip_size_1px));
            mLnlvOrderItemsArea.setPadding(getResources().getDimensionPixelSize(R.dimen.dip_size_28px),
                    0, 0, 0);
            mLnlvOrderItemsArea.setAdapter(orderItemAdapter, new LitbNestListView.OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup adapterView, View view,
                        int position, long id) {
                    // The item is looked up by row position in the order's item list. Any failure
                    // leaves it null, which onProductItemClickListener ignores.
                    OrderItem orderItem = null;
                    try {
                        orderItem = (OrderItem) mOrder.getOrderItems().get(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    onProductItemClickListener(orderItem, position);
                }
            }, null);
            // Exactly one package: the action bar is bound to that package with position -1, and
            // its taps come back to this fragment.
            if (mOrder.order_packages != null && mOrder.order_packages.size() == 1) {
                mOrderOperationView.setVisibility(View.VISIBLE);
                mOrderOperationView.setOnOrderOperationListener(this);
                mOrderOperationView.bindOperation(-1, mOrder.order_packages.get(0), mOrder);
            } else {
                mOrderOperationView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the order number and the collapsed total, then rebuilds the info rows: date, status,
     * shipping method, payment method. For a single package with shipped info it adds shipped
     * date, estimate, carrier and package amount when each is non-empty. The date row is added
     * without the shared params, so it has no top margin. History, billing, totals, customer
     * service and pay area follow.
     */
    private void refreshDetail() {
        mLkvlOrderNumber.setKey(StringUtil
                .addColonForString(mLkvlOrderNumber, getString(R.string.OrderNumber)));
        mLkvlOrderNumber.setValue(mOrder.display_order_id);

        mLkvlSeeDetailTotal.setKey(StringUtil
                .addColonForString(mLkvlSeeDetailTotal, getString(R.string.Grand_Total)));
        mLkvlSeeDetailTotal.setValue(mOrder.display_order_total);

        // 订单信息
        mLlOrderDetailShippingInfoArea.removeAllViews();
        LitbKeyValueLayout lkvOrderDate = new LitbKeyValueLayout(getActivity());
        lkvOrderDate.setKey(getString(R.string.Order_Date));
        lkvOrderDate.setValue(mOrder.display_order_date);
        lkvOrderDate.setKeyStyle(R.style.normal_key_style);
        lkvOrderDate.setValueStyle(R.style.normal_value_style);
        mLlOrderDetailShippingInfoArea.addView(lkvOrderDate);

        LitbKeyValueLayout lkvStatus = new LitbKeyValueLayout(getActivity());
        lkvStatus.setKey(StringUtil
                .addColonForString(mLlOrderDetailShippingInfoArea, getString(R.string.Status)));
        lkvStatus.setValue(mOrder.current_order_status);
        lkvStatus.setKeyStyle(R.style.normal_key_style);
        lkvStatus.setValueStyle(R.style.normal_value_style);
        mLlOrderDetailShippingInfoArea.addView(lkvStatus, mOrderDetailKeyValueLayoutParams);

        LitbKeyValueLayout lkvShippingMethod = new LitbKeyValueLayout(getActivity());
        lkvShippingMethod.setKey(StringUtil.addColonForString(mLlOrderDetailShippingInfoArea,
                getString(R.string.ShippingMethod)));
        lkvShippingMethod.setValue(mOrder.display_shipping_method);
        lkvShippingMethod.setKeyStyle(R.style.normal_key_style);
        lkvShippingMethod.setValueStyle(R.style.normal_value_style);
        mLlOrderDetailShippingInfoArea.addView(lkvShippingMethod, mOrderDetailKeyValueLayoutParams);

        LitbKeyValueLayout lkvPaymentMethod = new LitbKeyValueLayout(getActivity());
        lkvPaymentMethod.setKey(StringUtil.addColonForString(mLlOrderDetailShippingInfoArea,
                getString(R.string.PaymentMethod)));
        lkvPaymentMethod.setValue(mOrder.getDisplayPaymentMethod());
        lkvPaymentMethod.setKeyStyle(R.style.normal_key_style);
        lkvPaymentMethod.setValueStyle(R.style.normal_value_style);
        mLlOrderDetailShippingInfoArea.addView(lkvPaymentMethod, mOrderDetailKeyValueLayoutParams);
        if (mOrder.order_packages != null && mOrder.order_packages.size() == 1) {
            OrderPackage orderPackage = mOrder.order_packages.get(0);
            if (null != orderPackage) {
                ShippedPackageInfo shipped_package_info = orderPackage.shipped_package_info;
                if (null != shipped_package_info) {
                    // shipping date
                    if (!AppUtil.isEmptyString(shipped_package_info.shipped_date)) {
                        LitbKeyValueLayout lkvShippingDate =
                                new LitbKeyValueLayout(getActivity());
                        lkvShippingDate.setKey(StringUtil
                                .addColonForString(mLlOrderDetailShippingInfoArea,
                                        getString(R.string.ShippingDate)));
                        lkvShippingDate.setValue(orderPackage.shipped_package_info.shipped_date);
                        lkvShippingDate.setKeyStyle(R.style.normal_key_style);
                        lkvShippingDate.setValueStyle(R.style.normal_value_style);
                        mLlOrderDetailShippingInfoArea.addView(lkvShippingDate,
                                mOrderDetailKeyValueLayoutParams);
                    }
                    // estimated shipping date
                    if (!AppUtil.isEmptyString(
                            orderPackage.shipped_package_info.estimate_arrived_date)) {
                        LitbKeyValueLayout lkvEstimatedShippingDate =
                                new LitbKeyValueLayout(getActivity());
                        lkvEstimatedShippingDate.setKey(StringUtil.addColonForString(
                                mLlOrderDetailShippingInfoArea,
                                getString(R.string.EstimateShippingTime)));
                        lkvEstimatedShippingDate
                                .setValue(
                                        orderPackage.shipped_package_info.estimate_arrived_date);
                        lkvEstimatedShippingDate.setKeyStyle(R.style.normal_key_style);
                        lkvEstimatedShippingDate.setValueStyle(R.style.normal_value_style);
                        mLlOrderDetailShippingInfoArea.addView(lkvEstimatedShippingDate,
                                mOrderDetailKeyValueLayoutParams);
                    }
                    // Shipped Via
                    if (!AppUtil.isEmptyString(shipped_package_info.package_carrier)) {
                        LitbKeyValueLayout lkvShippedVia =
                                new LitbKeyValueLayout(getActivity());
                        lkvShippedVia.setKey(StringUtil
                                .addColonForString(mLlOrderDetailShippingInfoArea,
                                        getString(R.string.ShippedVia)));
                        lkvShippedVia.setValue(orderPackage.shipped_package_info.package_carrier);
                        lkvShippedVia.setKeyStyle(R.style.normal_key_style);
                        lkvShippedVia.setValueStyle(R.style.normal_value_style);
                        mLlOrderDetailShippingInfoArea
                                .addView(lkvShippedVia, mOrderDetailKeyValueLayoutParams);
                    }
                    //  Package Amount
                    if (!AppUtil.isEmptyString(orderPackage.packagePaymentAmount)) {
                        LitbKeyValueLayout lkvPackageAmount = new LitbKeyValueLayout(getActivity());
                        lkvPackageAmount.setKey(StringUtil.addColonForString(mLlOrderDetailShippingInfoArea,
                                "Package Amount"));
                        lkvPackageAmount.setValue(CountryExtKt.textSymbolLeftPrice(orderPackage.packagePaymentAmount, orderPackage.currencyCode));
                        lkvPackageAmount.setKeyStyle(R.style.normal_key_style);
                        lkvPackageAmount.setValueStyle(R.style.normal_value_style);
                        mLlOrderDetailShippingInfoArea.addView(lkvPackageAmount, mOrderDetailKeyValueLayoutParams);
                    }
                }
            }
        }
        // Each history row has display_text as the key and date plus space plus time as the value.
        // Null entries are skipped. A null or empty history hides both the divider and the area.
        if (mOrder.order_statuses_history != null && !mOrder.order_statuses_history.isEmpty()) {
            mDividerOrderDetailStatus.setVisibility(View.VISIBLE);
            mLlOrderDetailStatusArea.setVisibility(View.VISIBLE);
            mLlOrderDetailStatusArea.removeAllViews();
            for (int i = 0; i < mOrder.order_statuses_history.size(); i++) {
                OrderStatus orderStatus = mOrder.order_statuses_history.get(i);
                if (orderStatus != null) {
                    LitbKeyValueLayout lkvStatusItem = new LitbKeyValueLayout(getActivity());
                    lkvStatusItem.setKey(orderStatus.display_text);
                    lkvStatusItem.setValue(orderStatus.formated_date + " " + orderStatus.formated_time);
                    lkvStatusItem.setKeyStyle(R.style.normal_key_style);
                    lkvStatusItem.setValueStyle(R.style.normal_value_style);
                    if (i > 0) {
                        lkvStatusItem.setLayoutParams(mOrderDetailKeyValueLayoutParams);
                    }
                    mLlOrderDetailStatusArea.addView(lkvStatusItem);
                }
            }
        } else {
            mDividerOrderDetailStatus.setVisibility(View.GONE);
            mLlOrderDetailStatusArea.setVisibility(View.GONE);
        }

        // Billed to
        if (mOrder.formated_billing_address == null) {
            mDividerOrderDetailBill.setVisibility(View.GONE);
            mLlOrderDetailBillArea.setVisibility(View.GONE);
        } else {
            mDividerOrderDetailBill.setVisibility(View.VISIBLE);
            mLlOrderDetailBillArea.setVisibility(View.VISIBLE);
            mTvOrderDetailBillTip.setText(StringUtil
                    .addColonForString(mTvOrderDetailBillTip, getString(R.string.Billedto)));
            mLkvlOrderDetailBill.setKey(mOrder.formated_billing_address.full_name);
            mLkvlOrderDetailBill.setValue(mOrder.formated_billing_address.full_phone);
            try {
                String bill = mOrder.formated_billing_address.single_line_address;
                String decodedAddress = URLDecoder.decode(bill, "utf-8");
                mTvOrderDetailBillAddress
                        .setText(StringExtensionsKt.formatAsHtml(decodedAddress));
                //支持html格式返回
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mTvOrderDetailBillAddress
                        .setText(mOrder.formated_billing_address.single_line_address);
            }
        }

        // total
        mLlOrderDetailTotalArea.removeAllViews();
        if (mOrder.order_totals != null) {
            for (int i = 0; i < mOrder.order_totals.size(); i++) {
                OrderTotal orderTotal = mOrder.order_totals.get(i);
                LitbKeyValueLayout lkvOrdertotalItem = new LitbKeyValueLayout(getActivity());
                lkvOrdertotalItem.setKeyStyle(R.style.normal_key_style);
                lkvOrdertotalItem.setValueStyle(R.style.normal_value_style);
                // Position 999 shows both key and value bold, position 996 shows the value in red,
                // and all other positions use the normal styles set above.
                if (orderTotal.position == 999) {
                    lkvOrdertotalItem.setKeyStyle(R.style.bold_key_style);
                    lkvOrdertotalItem.setValueStyle(R.style.bold_key_style);
                } else if (orderTotal.position == 996) {
                    lkvOrdertotalItem.setKeyStyle(R.style.normal_key_style);
                    lkvOrdertotalItem.setValueStyle(R.style.red_value_style);
                }
                lkvOrdertotalItem
                        .setKey(StringUtil.addColonForString(mTvOrderDetailBillTip, orderTotal.title));
                lkvOrdertotalItem.setValue(CountryExtKt.textSymbolLeftPrice(orderTotal.price, orderTotal.currency));
                if (i > 0) {
                    lkvOrdertotalItem.setLayoutParams(mOrderDetailKeyValueLayoutParams);
                }
                mLlOrderDetailTotalArea.addView(lkvOrdertotalItem);
            }
        }

        // customer service
        if (mOrder.current_order_status_id == -1 || mOrder.current_order_status_id == 1
                || mOrder.current_order_status_id == 2 || mOrder.current_order_status_id == 9
                || mOrder.current_order_status_id == 11
                || mOrder.current_order_status_id == 10) {
            mLlOrderDetailCusomerServiceArea.setVisibility(View.VISIBLE);
        } else {
            mLlOrderDetailCusomerServiceArea.setVisibility(View.GONE);
        }

        // Pay area
        if (mOrder.current_order_status_id == -1 || mOrder.current_order_status_id == 1
                || mOrder.current_order_status_id == 26 || mOrder.current_order_status_id == 27) {
            mRlOrderDetailCheckoutArea.setVisibility(View.VISIBLE);
            mTvOrderDetailCheckoutTotalTip.setText(StringUtil
                    .addColonForString(mTvOrderDetailCheckoutTotalTip,
                            getString(R.string.Grand_Total)));
            mTvOrderDetailCheckoutTotal.setText(mOrder.display_order_total);

            showOfflineView();
        } else {
            mRlOrderDetailCheckoutArea.setVisibility(View.GONE);
        }
        setNewOrderLayout();

    }

    /**
     * 根据订单的支付/结算状态设置底部按钮
     */
    public void setNewOrderLayout() {
        // Buttons by flag priority. allow_complete_payment shows only Pay, relabelled to the OXXO
        // or boleto ticket text when showOrderPay is false and the method name matches.
        // allow_complete_checkout shows only Checkout. Otherwise all buttons are hidden and
        // showOfflineView decides. Any exception, such as a null mOrder, is logged and the buttons
        // stay as they were.
        try {
            if (mOrder.allow_complete_payment) {
                mTvOrderDetailPay.setVisibility(View.VISIBLE);
                mTvOrderDetailPay.setText(getString(R.string.Pay));
                mTvOrderDetailPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOrderPayClickListener(mOrder);
                    }
                });
                mTvOrderDetailCheckout.setVisibility(View.GONE);
                mTvOrderDetailOxxo.setVisibility(View.GONE);
                mTvOrderDetailBoleto.setVisibility(View.GONE);

                if (!mOrder.showOrderPay()) {
                    if (mOrder.getDisplayPaymentMethodUpCase().contains("OXXO")) {
                        mTvOrderDetailPay.setText(getString(R.string.get_oxxo_ticket));
                    } else if (mOrder.getDisplayPaymentMethodUpCase().contains("BOLETO")) {
                        mTvOrderDetailPay.setText(getString(R.string.get_boleto_ticket));
                    }
                }
            } else if (mOrder.allow_complete_checkout) {
                mTvOrderDetailCheckout.setVisibility(View.VISIBLE);
                mTvOrderDetailCheckout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOrderCheckOutClickListener(mOrder);
                    }
                });
                mTvOrderDetailPay.setVisibility(View.GONE);
                mTvOrderDetailOxxo.setVisibility(View.GONE);
                mTvOrderDetailBoleto.setVisibility(View.GONE);
            } else {
                mTvOrderDetailCheckout.setVisibility(View.GONE);
                mTvOrderDetailPay.setVisibility(View.GONE);
                mTvOrderDetailOxxo.setVisibility(View.GONE);
                mTvOrderDetailBoleto.setVisibility(View.GONE);
                showOfflineView();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("setNewOrderLayout", e.getMessage());
        }

    }

    /**
     * && binds tighter than ||, so this is true when there is an offline detail with a URL, or
     * when the new offline status applies. Methods are then matched by upper-cased name in order:
     * OXXO, BOLETO, wire transfer, MULTIBANCO. Otherwise the allow flags decide, with showOrderPay
     * as the last fallback.
     */
    private void showOfflineView() {
        if (mOrder.offline_payment_detail != null &&
                !AppUtil.isEmptyString(mOrder.offline_payment_detail.payment_url) ||
                mOrder.showNewOrderOfflineStatus()) {
            mTvOrderDetailCheckout.setVisibility(View.GONE);
            mTvOrderDetailPay.setVisibility(View.GONE);
            if (mOrder.getDisplayPaymentMethodUpCase().contains("OXXO")) {
                mTvOrderDetailOxxo.setVisibility(View.VISIBLE);
                mTvOrderDetailOxxo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOffLinePanymentTicketClickListener(mOrder);
                    }
                });
                mTvOrderDetailBoleto.setVisibility(View.GONE);
            } else if (mOrder.getDisplayPaymentMethodUpCase().contains("BOLETO")) {
                mTvOrderDetailOxxo.setVisibility(View.GONE);
                mTvOrderDetailBoleto.setVisibility(View.VISIBLE);
                mTvOrderDetailBoleto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOffLinePanymentTicketClickListener(mOrder);
                    }
                });
            } else if (mOrder.getDisplayPaymentMethodUpCase().contains("WIRETRANSFER") ||
                    mOrder.getDisplayPaymentMethodUpCase().contains("WIRE TRANSFER")) {
                // Wire transfer reuses the boleto button, labelled Pay, and opens the result page
                // by numeric order id.
                mTvOrderDetailOxxo.setVisibility(View.GONE);
                mTvOrderDetailBoleto.setText(R.string.Pay);
                mTvOrderDetailBoleto.setVisibility(View.VISIBLE);
                mTvOrderDetailBoleto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PayResultActivity.Companion.openActivity(getActivity(), Long.parseLong(
                                mOrder.order_id),
                                "", 0);
                    }
                });
            } else if (mOrder.getDisplayPaymentMethodUpCase().contains("MULTIBANCO")) {
                // Multibanco also reuses the boleto button, with the reference label, and goes
                // through the offline ticket handler.
                mTvOrderDetailOxxo.setVisibility(View.GONE);
                mTvOrderDetailBoleto.setText(R.string.get_you_multibanco_reference);
                mTvOrderDetailBoleto.setVisibility(View.VISIBLE);
                mTvOrderDetailBoleto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOffLinePanymentTicketClickListener(mOrder);
                    }
                });
            } else {
                mTvOrderDetailOxxo.setVisibility(View.GONE);
                mTvOrderDetailBoleto.setVisibility(View.GONE);
            }
        } else {
            if (mOrder.allow_complete_payment) {
                showPayButton();

                mTvOrderDetailCheckout.setVisibility(View.GONE);
                mTvOrderDetailOxxo.setVisibility(View.GONE);
                mTvOrderDetailBoleto.setVisibility(View.GONE);
            } else if (mOrder.allow_complete_checkout) {
                mTvOrderDetailCheckout.setVisibility(View.VISIBLE);
                mTvOrderDetailCheckout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOrderCheckOutClickListener(mOrder);
                    }
                });
                mTvOrderDetailPay.setVisibility(View.GONE);
                mTvOrderDetailOxxo.setVisibility(View.GONE);
                mTvOrderDetailBoleto.setVisibility(View.GONE);

            } else {
                mTvOrderDetailCheckout.setVisibility(View.GONE);
                mTvOrderDetailPay.setVisibility(View.GONE);
                mTvOrderDetailOxxo.setVisibility(View.GONE);
                mTvOrderDetailBoleto.setVisibility(View.GONE);
                if (mOrder.showOrderPay()) {
                    showPayButton();
                }
            }
        }
    }

    /**
     * Shows Pay and routes it to onOrderPayClickListener with whatever mOrder holds when it is
     * tapped.
     */
    private void showPayButton() {
        mTvOrderDetailPay.setVisibility(View.VISIBLE);
        mTvOrderDetailPay.setText(getString(R.string.Pay));
        mTvOrderDetailPay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onOrderPayClickListener(mOrder);
            }
        });
    }

    /**
     * The dialog is 70% of the screen width, so 1080 px gives 756. Yes shows the spinner, sends
     * the confirm-delivery request with the row position and the package's order and package ids,
     * then closes. No just closes.
     */
    private void showPackageConfirmDialog(final int position, final OrderPackage orderPackage) {
        CustomizableDialog.Builder builder = new CustomizableDialog.Builder(mContext);
        int screenWidth = AppUtil.getScreenWidth();
        builder.setLayoutMaxWidth(screenWidth * 7 / 10);
        builder.setMessage(R.string.package_confirm_tip);
        builder.setMessagePadding(30, 45, 30, 45);
        builder.setNegativeButton(R.string.No, null);
        builder.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLoading();
                OrderConfirmDeliveryRequest orderConfirmDeliveryRequest =
                        new OrderConfirmDeliveryRequest(OrderDetailFragment.this);
                orderConfirmDeliveryRequest
                        .get(position, orderPackage.order_id, orderPackage.package_id);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Static so that any caller with a Context can show it. It uses the same 70% width and has a
     * single OK button.
     */
    public static void showNoneTrackTip(Context context) {
        CustomizableDialog.Builder builder = new CustomizableDialog.Builder(context);
        int screenWidth = AppUtil.getScreenWidth();
        builder.setLayoutMaxWidth(screenWidth * 7 / 10);
        builder.setMessage(R.string.order_package_track_tip);
        builder.setMessagePadding(30, 45, 30, 45);
        builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    // cancel所在位置popwindow
    public class TicketEnterListAdapter extends BaseAdapter
            implements AdapterView.OnItemClickListener {

        /**
         * Can be swapped through setDataList. A null list gives a count of 0 and null items.
         */
        public ArrayList<TicketReasonItem> mGroupList;

        /**
         * Keeps a reference to the given list, not a copy.
         */
        public TicketEnterListAdapter(Context context,
                ArrayList<TicketReasonItem> groupList) {
            mGroupList = groupList;
        }

        public void setDataList(ArrayList<TicketReasonItem> groupList) {
            mGroupList = groupList;
        }

        @Override
        public int getCount() {
            return mGroupList == null ? 0 : mGroupList.size();
        }

        @Override
        public Object getItem(int pos) {
            return mGroupList == null ? null : mGroupList.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TicketReasonItem menuItem = (TicketReasonItem) getItem(position);
            ViewHolder holder;
            // Rows are inflated once and reused through the ViewHolder kept in the view's tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext)
                        .inflate(R.layout.top_popup_menu_item, null);
                holder.mTitleView = (TextView) convertView
                        .findViewById(R.id.top_popup_menu_item_title);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.mTitleView.setText(menuItem.displayName);

            return convertView;
        }

        /**
         * Dismisses the popup before acting. Nothing more happens when the item or mOrder is null.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {
            mPopuWindowCustomerService.dismiss();
            TicketReasonItem menuItem = (TicketReasonItem) getItem(position);
            if (menuItem != null && mOrder != null) {
                // Ids 1–6, 8 and 30 show the alert when the reason has a message. Id 2106 shows
                // the refund tip, and every other id opens the ticket page.
                switch (menuItem.id) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 8:
                    case 30:
                        // The break sits inside the if, so an empty message falls through to
                        // default and opens the ticket page.
                        if (!AppUtil.isEmptyString(menuItem.msg)) {
                            showTickAlertFor(OrderDetailFragment.this, menuItem);
                            break;
                        }
                    default:
                        crteatTicket(menuItem);
                        break;
                    case 2106:
                        showRefundTipFor(OrderDetailFragment.this, menuItem);
                        break;
                }
            }
        }

        public class ViewHolder {

            public TextView mTitleView;

        }

    }

    /**
     * Static wrapper that lets the adapter reach the private refund popup.
     */
    public static void showRefundTipFor(OrderDetailFragment orderDetailFragment,
            TicketReasonItem menuItem) {
        orderDetailFragment.showRefundTipPopuWindow(menuItem);
    }

    /**
     * Built once: a title, credit text, an underlined customer-service link tagged with the
     * reason, and close and OK buttons. All three clickable views share mOnRefundTipListener.
     * Later calls only reapply the window settings and show it.
     */
    private void showRefundTipPopuWindow(TicketReasonItem menuItem) {
        if (mPopuWindowRefundTip == null) {
            View root = LayoutInflater.from(getActivity())
                    .inflate(R.layout.layout_popup_order_refund_tip, null);
            TextView tvTitle = (TextView) root.findViewById(R.id.tv_popup_order_refund_tip_title);
            tvTitle.setText(menuItem.displayName);

            TextView tvCredit = (TextView) root.findViewById(R.id.tv_popup_order_refund_tip_credit);
            // If formatting throws, the layout's own credit text stays.
            try {
                String title = getString(R.string.refund_tip_credit);
                tvCredit.setText(String.format(title, "ZalleRen"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            TextView tvCustomerService =
                    (TextView) root.findViewById(R.id.tv_popup_order_refund_tip_customerservice);
            tvCustomerService.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvCustomerService.getPaint().setAntiAlias(true);
            tvCustomerService.setTag(menuItem);
            tvCustomerService.setOnClickListener(mOnRefundTipListener);
            root.findViewById(R.id.iv_popup_order_refund_tip_close)
                    .setOnClickListener(mOnRefundTipListener);
            root.findViewById(R.id.tv_popup_order_refund_tip_ok)
                    .setOnClickListener(mOnRefundTipListener);

            mPopuWindowRefundTip = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        ColorDrawable dw = new ColorDrawable(0);
        mPopuWindowRefundTip.setBackgroundDrawable(dw);
        mPopuWindowRefundTip.setAnimationStyle(R.style.Animation);
        mPopuWindowRefundTip.setOutsideTouchable(true);
        mPopuWindowRefundTip.setFocusable(true);
        mPopuWindowRefundTip.showAtLocation(mRootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        AppUtil.dimBehind(mPopuWindowRefundTip);
    }

    /**
     * Close and OK only dismiss. The customer-service link reads the reason from its tag, shows
     * the alert or opens the ticket page, then dismisses.
     */
    public View.OnClickListener mOnRefundTipListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.iv_popup_order_refund_tip_close:
                case R.id.tv_popup_order_refund_tip_ok:
                    if (mPopuWindowRefundTip != null) {
                        mPopuWindowRefundTip.dismiss();
                    }
                    break;
                case R.id.tv_popup_order_refund_tip_customerservice:
                    TicketReasonItem ticketReasonItem = (TicketReasonItem) v.getTag();
                    if (!AppUtil.isEmptyString(ticketReasonItem.msg)) {
                        showTickAlertFor(OrderDetailFragment.this, ticketReasonItem);
                    } else {
                        crteatTicket(ticketReasonItem);
                    }
                    if (mPopuWindowRefundTip != null) {
                        mPopuWindowRefundTip.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public static void showTickAlertFor(OrderDetailFragment orderDetailFragment,
            TicketReasonItem menuItem) {
        orderDetailFragment.showTickAlert(menuItem);
    }

    /**
     * Shows the reason's message. When isContinue is set there are two buttons: Contact, which
     * opens the ticket page, and Cancel. Otherwise there is a single OK button.
     */
    private void showTickAlert(final TicketReasonItem menuItem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setDialogMessage(menuItem.msg);
        if (menuItem.isContinue) {
            builder.setPositiveBut(getString(R.string.Contact), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    crteatTicket(menuItem);
                }
            });
            builder.setNegativeBut(getString(R.string.Cancel), null);
        } else {
            builder.setPositiveBut(getString(R.string.OK_I_know), null);
        }
        builder.create().show();
    }

    /**
     * Nothing happens with a null item or order. Status id -1 builds
     * host/lang/ticket/create/{preorder}/{reason}/preorder. Other statuses build
     * host/lang/ticket/create/{order}/{reason}; for example, order "123" with reason 5 gives
     * .../ticket/create/123/5. The host activity starts it for result with request code 51.
     */
    public void crteatTicket(TicketReasonItem item) {
        if (item == null) {
            return;
        }
        if (mOrder == null) {
            return;
        }
        String url;
        String language = FileUtil.loadString("pref_language");
        if (mOrder.current_order_status_id == -1) {
            url = MatchInterfaceFactory.getMatchInterface().getJupiterHost() +
                    "/" + language +
                    "/ticket/create/" +
                    mOrder.unique_preorder_id + "/" + item.id + "/preorder";
        } else {
            url = MatchInterfaceFactory.getMatchInterface().getJupiterHost() +
                    "/" + language +
                    "/ticket/create/" +
                    mOrder.order_id + "/" + item.id;
        }
        Intent intent = new Intent(getActivity(), TicketsWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", item.displayName);
        intent.putExtra("extra_key_setresult_finish", true);
        getActivity().startActivityForResult(intent, 51);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Hides the spinner, shows the order container and hides the loading view.
     */
    private void showResultView() {
        hideLoading();
        if (mOrderDetailContainer != null) {
            mOrderDetailContainer.setVisibility(View.VISIBLE);
        }
        if (mLoadingInfoView != null) {
            mLoadingInfoView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the spinner and the order container and shows the loading view in its error state,
     * where its refresh listener can retry.
     */
    private void showErrorView() {
        hideLoading();
        if (mOrderDetailContainer != null) {
            mOrderDetailContainer.setVisibility(View.GONE);
        }
        if (mLoadingInfoView != null) {
            mLoadingInfoView.setVisibility(View.VISIBLE);
            mLoadingInfoView.showError(true);
        }
    }

    /**
     * Replaces the arguments so a later resume redraws this order and not the old one, sets
     * mOrder, then fetches.
     */
    public void refresh(Order order) {
        Bundle b = new Bundle();
        b.putSerializable(BUNDLEKEY_ORDER, order);
        setArguments(b);
        mOrder = order;
        loadData();
    }

    /**
     * Hides the support area first, and only orders whose status id is not -1 request reasons.
     * After a successful load, a -1 order therefore ends with no support area, even though
     * refreshDetail had shown it.
     */
    public void refreshTicket() {
        mLlOrderDetailCusomerServiceArea.setVisibility(View.GONE);
        if (mOrder != null && mOrder.current_order_status_id != -1) {
            getTicketsEnter(mOrder.current_order_status_id, mOrder.order_id);
        }
    }
}
