/*
 * Lists orders page by page, picking the listing from the "orderType" argument, and sends each
 * row's buttons on to web checkout, online payment, deletion or ticket creation. Each load starts
 * in loadData, and its answer comes back through onSuccess or onFailure, keyed by request type;
 * mIsFirstLoad decides whether a page replaces mArrayListOrders or is appended to it. Row actions
 * that wait on the server queue the row position in deleteList or completeList, and the matching
 * answer takes the first queued position, so answers are matched to taps in the order the requests
 * went out. The ticket flow keeps the tapped order in mCurrentOrder, fetches the reasons, shows
 * them in a bottom popup and opens a web page for the chosen reason. Each onResume and each
 * "action.refresh.orders" local broadcast reloads from page 1.
 */
package com.zalleren.android.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.order.MyOrderActitity;
import com.zalleren.android.business.webview.JupiterWebCheckoutActivity;
import com.zalleren.android.business.webview.TicketsWebViewActivity;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.Order.Order;
import com.zalleren.android.model.Order.OrderPackage;
import com.zalleren.android.model.ticket.TicketReasonItem;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.order.OrderCanAddTicketsRequest;
import com.zalleren.android.request.order.OrderCancelPendingOrder;
import com.zalleren.android.request.order.OrderDeleteDraftOderRequest;
import com.zalleren.android.request.order.OrderOnlinePaymentRequest;
import com.zalleren.android.request.order.OrdersGetRequest;
import com.zalleren.android.request.order.PendingOrdersGetRequest;
import com.zalleren.android.request.order.ProcessingOrdersGetRequest;
import com.zalleren.android.request.order.ShipedOrdersGetRequest;
import com.zalleren.android.request.tickets.TicketReasonsByOrderStatusGet;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.adapter.MyOrderAdapter;
import com.zalleren.android.ui.view.AlertDialog;
import com.zalleren.android.ui.view.CustomDialog;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.Rewards;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Acts as the callback target for its own requests (onSuccess and onFailure), for the loading
 * view's retry, for the list's load-more and for the action bar, so all list state lives in the
 * public fields below.
 */
public class OrdersFragment extends HomeBaseFragment implements LoadingInfoView.RefreshListener,
        IOSListView.IOSListViewListener, LightNavActionBarWrapper.ILeftButtonClickListener {

    public View mView;
    public LoadingInfoView mLoadingInfoView;
    public IOSListView mListview;
    public TextView mTitle = null;
    public ArrayList<Order> mArrayListOrders;
    public MyOrderAdapter mMyOrderAdapter;
    public View noResult;
    /**
     * The 1-based page last asked for. onLoadMore raises it before requesting, and onFailure
     * lowers it again when a load-more fails, so the next scroll asks for the same page.
     */
    public int mCurPage = 1;
    /**
     * Page size sent with every order request. With 10, page 3 covers orders 21 to 30.
     */
    public int mPageNum = 10;
    public static final int MSG_GET_ORDER_LIST = 0;

    /**
     * Values compared with current_order_status_id. deleteOrder and crteatTicket also test the raw
     * ids -1, 0, 26 and 27 directly.
     */
    public static final int ORDER_STATUS_PRE_PENDING = -1;
    public static final int ORDER_STATUS_PENDING = 1;
    public static final int ORDER_STATUS_PROCESSING = 2;
    public static final int ORDER_STATUS_SHIPPED_TRACKING = 4;
    public static final int ORDER_STATUS_PAYMENT_RECEIVED = 10;
    public static final int ORDER_STATUS_CANCELED = 12;

    public static final ILogger logger = LoggerFactory.getLogger("MyOrdersFragment");
    /**
     * FIFO of row positions waiting for a delete or cancel answer. The confirm dialog appends to
     * it, each answer consumes entry 0, and deleteOrder removes the last entry again when it sends
     * no request.
     */
    public ArrayList<Integer> deleteList = new ArrayList<Integer>();
    /**
     * FIFO of row positions whose online-payment request is still out. The pay tap appends to it,
     * and onLinePayFinish takes entry 0 when an answer arrives.
     */
    public ArrayList<Integer> completeList = new ArrayList<Integer>();
    public FrameLayout mListFrameLayout;
    /**
     * True while a load-more request is in flight. It stops onLoadMore from asking twice, and it
     * tells onFailure to step mCurPage back.
     */
    public boolean isLoadingMore = false;

    public int mOrderType = 0;  //0 all Orders; 1 pending; 2 processing; 3 shipped; 4 orders that can take tickets

    public ListView mTicketEnterList;
    public TextView mPopCancel;
    public PopupWindow mPopuWindow;
    public TicketEnterListAdapter mTicketEnterListAdapter;
    /**
     * Order whose ticket flow is running. Set on the add-ticket tap, read when the reasons arrive
     * and when a reason is picked, and cleared once the ticket page is opened.
     */
    public Order mCurrentOrder = null;
    public View mPopupView;
    /**
     * Content height measured on each show. Used with mScreenHeight, which is read once when the
     * popup is first built, to place the popup on newer platforms.
     */
    public int mPopWindowHeight;
    public int mScreenHeight;
    /**
     * Recomputed from the current order's packages on each ticket-reasons answer. The second flag
     * also controls the warning row in the popup.
     */
    public boolean hasShippedPackage = false;
    public boolean hasUnreceivedShipment = false;
    /**
     * Shared by every row button. Each button's tag must hold its row position as an Integer,
     * because a missing tag fails on unboxing before the switch runs.
     */
    public View.OnClickListener mActionsClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            final int position = (Integer) v.getTag();
            final Order order = mArrayListOrders.get(position);

            switch (v.getId()) {
                case R.id.add_a_ticket:
                    // The spinner stays up until the ticket-reasons answer calls hideLoading.
                    showLoading();
                    mCurrentOrder = order;
                    getTicketsEnter(order.current_order_status_id, order.order_id);
                    break;

                case R.id.checkout_order:
                    if (order != null) {
                        // Uses the same test as the payment branch in checkoutOrder, so a position
                        // is queued exactly when a payment request will be sent, and completeList
                        // stays in step with the answers.
                        if (order.allow_complete_payment && order.offline_payment_detail == null) {
                            completeList.add(position);
                        }
                        checkoutOrder(order);
                    }
                    break;
                case R.id.delete_order:
                    if (order != null) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Only OK deletes. The position is queued before the request so
                                // the answer handler can find the row.
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    deleteList.add(position);
                                    showLoading();
                                    deleteOrder(order);
                                }
                            }
                        };
                        builder.setMessage(R.string.Delete_Order_Confirm);
                        builder.setNegativeButton(R.string.Cancel, listener);
                        builder.setPositiveButton(R.string.OK, listener);
                        CustomDialog dialog = builder.create();
                        dialog.show();
                    }
                    break;

                case R.id.edit_order:
                    if (order != null) {
                        editOrder(order);
                    }
                    break;
            }
        }

    };
    /**
     * Chooses between replacing and appending the rows in onSuccess, and gates the error view in
     * onFailure. loadData sets it on every call.
     */
    public boolean mIsFirstLoad = true;
    // Set when a payment is sent again after a login answer, so that retry's own login answer is
    // not acted on again. A tap on pay clears it.
    public boolean mPayRetriedAfterLogin = false;

    /**
     * Registers the refresh receiver here, with unregistering in onDestroy, so it stays active for
     * the fragment's whole life and not only while its view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getArguments();
        if (extras != null) {
            // Defaults to 0, the full order list, when the argument is absent. Values outside 0 to
            // 4 also fall back to the full list in loadData.
            mOrderType = extras.getInt("orderType", 0);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("action.refresh.orders");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        BoxApplication.getLocalBroadcastManager().registerReceiver(mReceiver, filter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without attaching. The fragment machinery adds it to the container. A
        // RootActivity host also shifts the content below its title bar.
        mView = inflater.inflate(R.layout.myorderactivity, container, false);
        if (mContext instanceof RootActivity) {
            ((RootActivity) mContext).setFrgContentMarginTopTitleBarHeight();
        }

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Looked up before initViews. loadData, which first runs from onResume, hides or shows
        // this view.
        noResult = mView.findViewById(R.id.no_result);

        initTitle();
        initViews();
    }

    @Override
    public void onDestroy() {
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mReceiver);

        // The adapter holds this same list, so clearing it empties the rows along with the
        // fragment's copy.
        mArrayListOrders.clear();
        mMyOrderAdapter = null;
        if (deleteList != null) {
            deleteList.clear();
        }
        super.onDestroy();
    }

    /**
     * Creates mArrayListOrders once and hands that same instance to MyOrderAdapter. Later addAll
     * or clear plus notifyDataSetChanged is how new pages reach the screen.
     */
    private void initViews() {
        mLoadingInfoView = (LoadingInfoView) mView
                .findViewById(R.id.refine_loading);
        mLoadingInfoView.setRefreshListener(this);

        mListview = (IOSListView) mView.findViewById(R.id.listView1);

        mListview.setIOSListViewListener(this);
        // Pull-to-refresh is off. Reloads come from onResume, the broadcast, the loading view's
        // retry and the cancel answer, while scrolling to the end pages forward.
        mListview.setPullRefreshEnable(false);
        mListview.setPullLoadEnable(true);
        mArrayListOrders = new ArrayList<Order>();
        mMyOrderAdapter = new MyOrderAdapter(mContext,
                mArrayListOrders,
                mActionsClickListener);

        mListview.setAdapter(mMyOrderAdapter);
        // The adapter also handles row taps, apart from the button taps sent to
        // mActionsClickListener.
        mListview.setOnItemClickListener(mMyOrderAdapter);

    }

    /**
     * Uses the shared action bar wrapper when one exists. Otherwise, inside MyOrderActitity, it
     * wires that activity's own title bar and the frame whose foreground dims the list behind the
     * popup.
     */
    private void initTitle() {
        if (mActionBarWrapper != null) {
            mActionBarWrapper.setTitleVisible(View.VISIBLE);
            mActionBarWrapper.setTitle(R.string.MyOrders);
            mActionBarWrapper.setLeftButtonVisible(View.VISIBLE);
        } else if (getActivity() instanceof MyOrderActitity) {
            View titleContainer = getActivity().findViewById(R.id.title_layout);
            mTitle = (TextView) titleContainer.findViewById(R.id.title);
            mTitle.setText(mResources.getString(R.string.MyOrders));
            mListFrameLayout = (FrameLayout) getActivity().findViewById(R.id.order);
            // Starts the dimming foreground fully clear. initPopuWindow raises it to 80 and the
            // dismiss listener sets it back to 0.
            mListFrameLayout.getForeground().setAlpha(0);
            titleContainer.findViewById(R.id.rightbutton).setVisibility(View.GONE);
            titleContainer.findViewById(R.id.leftbutton).setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            ((Activity) mContext).finish();
                            ((Activity) mContext).overridePendingTransition(R.anim.push_right_in,
                                    R.anim.push_right_out);
                        }
                    });
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Rewards.getInstance().getRewardStatus(mContext);
    }

    /**
     * Dispatches on the request type. Every request started here names this fragment as its
     * callback, so all of their answers arrive here.
     */
    @Override
    public void onSuccess(RequestType request, Object result) {
        switch (request) {
            case TYPE_ORDER_ORDERS_GET:
                // Stops every loading indicator first, whatever the result, so a failed cast below
                // does not leave them running.
                mLoadingInfoView.hide();
                mListview.stopLoadMore();
                mListview.stopRefresh();
                isLoadingMore = false;
                try {
                    @SuppressWarnings("unchecked")
                    ArrayList<Order> list = (ArrayList<Order>) result;
                    // A first load replaces the rows and a later page appends. For example, a
                    // first load of 10 orders then a page 2 of 10 leaves 20 rows.
                    if (list != null && list.size() > 0) {
                        // Requests >= 2 times, avoid the emergence of duplicate data;
                        if (!mIsFirstLoad) {
                            mArrayListOrders.addAll(list);
                        } else {
                            mArrayListOrders.clear();
                            mArrayListOrders.addAll(list);
                        }
                        mMyOrderAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page means there is nothing more, so load-more is switched off.
                        // On a first load the empty view is shown as well.
                        mListview.setPullLoadEnable(false);
                        if (mIsFirstLoad) {
                            noResult.setVisibility(View.VISIBLE);
                            // Returning skips the lines below, so the list stays hidden as
                            // loadData(true) left it and noResult stays visible.
                            return;
                        }
                    }
                } catch (ClassCastException cce) {
                    // A result that is not a list of orders is retried at most twice. mRetryCount
                    // is reset to 0 below only when no retry was issued.
                    if (mRetryCount < 2) {
                        // Retries as a first load when on page 1, and otherwise asks for mCurPage
                        // again in append mode. The break keeps mRetryCount from being reset.
                        loadData(mCurPage == 1);
                        mRetryCount++;
                        break;
                    }
                }
                mRetryCount = 0;
                // Reached after a non-empty page, an empty later page, or a third failed cast, and
                // it makes the list visible again in each case.
                noResult.setVisibility(View.GONE);
                mListview.setVisibility(View.VISIBLE);
                break;
            case TYPE_ORDER_DELETE_DRAFT_ORDER_GET:
                hideLoading();
                // Entry 0 is the row of the oldest delete still out. A pending order (status 1) is
                // kept and shown as cancelled (12), with "Cancelled" put at the front of its
                // latest statuses. Any other status removes the row outright.
                if (deleteList.size() > 0) {
                    int position = deleteList.get(0);
                    Order mOrder = mArrayListOrders.get(position);
                    if (mOrder.current_order_status_id == ORDER_STATUS_PENDING) {
                        mOrder.current_order_status_id = ORDER_STATUS_CANCELED;
                        ArrayList<String> order_latest_status = mOrder.order_latest_status;
                        if (order_latest_status == null) {
                            order_latest_status = new ArrayList<String>();
                            mOrder.order_latest_status = order_latest_status;
                            order_latest_status.add(getResources().getString(R.string.Cancelled));
                        } else {
                            order_latest_status.add(0, getResources().getString(R.string.Cancelled));
                        }
                    } else {
                        mArrayListOrders.remove(position);

                    }
                    mMyOrderAdapter.notifyDataSetChanged();
                    // Dequeued only after the row is updated, so the next draft answer maps to the
                    // next queued position.
                    deleteList.remove(0);
                }
                break;
            case TYPE_ORDER_CANCEL_PENDING_ORDER_GET:
                hideLoading();
                if (deleteList.size() > 0) {
                    deleteList.remove(0);
                }
                // A cancel is not edited in place. The whole list reloads from page 1 to show the
                // server's new status.
                loadData(true);
                break;

            case TYPE_ORDER_ONLINEPAY_COMPLETE_GET:
                // Hides the loading view shown by showLoading in checkoutOrder or in the login
                // retry, then lets onLinePayFinish choose the page to open.
                mLoadingInfoView.setVisibility(View.GONE);
                Object finishResult = ((OrderOnlinePaymentRequest.OrderOnlinePaymentResult) result).getResult();
                onLinePayFinish(finishResult);
                break;
            case TYPE_TICKET_REASONS_GET: {

                //request ticket enter
                hideLoading();
                // Reset before the scan so flags from an earlier order do not carry over.
                hasShippedPackage = false;
                hasUnreceivedShipment = false;
                try {
                    @SuppressWarnings("unchecked")
                    ArrayList<TicketReasonItem> ticketsenterList = (ArrayList<TicketReasonItem>) result;
                    OrderPackage pack;
                    // Worked case: packages [shipped and received, shipped and not received] make
                    // both flags true. A single unshipped package leaves both false.
                    if (mCurrentOrder.order_packages != null) {
                        for (int i = 0; i < mCurrentOrder.order_packages.size(); i++) {
                            pack = mCurrentOrder.order_packages.get(i);
                            if (pack.is_status_shipped) {
                                hasShippedPackage = true;
                            }
                            if (!pack.is_package_received && pack.is_status_shipped) {
                                hasUnreceivedShipment = true;
                            }
                        }
                    }

                    // With no reasons at all, no popup is shown and the tap only ends with the
                    // spinner hidden.
                    if (ticketsenterList.size() > 0) {
                        ArrayList<TicketReasonItem> newList = new ArrayList<>();
                        // Reason id 8 is removed when any package has shipped or a group buy is
                        // ongoing, and every reason is kept otherwise. For example, ids [1, 8, 30]
                        // with a shipped package become [1, 30].
                        final int UNWANTED_REASON = 8;
                        //1. create ticket when any part of the order has shipped.
                        //2. create ticket when the groupbuying is on going
                        if (mCurrentOrder.order_packages != null && mCurrentOrder.order_packages.size() > 0 && hasShippedPackage) {
                            for (int i = 0; i < ticketsenterList.size(); i++) {
                                TicketReasonItem reason = ticketsenterList.get(i);
                                if (reason.id != UNWANTED_REASON) {
                                    newList.add(reason);
                                }
                            }
                        } else if (mCurrentOrder.is_groupbuying_ongoing) {
                            for (int i = 0; i < ticketsenterList.size(); i++) {
                                TicketReasonItem reason = ticketsenterList.get(i);
                                if (reason.id != UNWANTED_REASON) {
                                    newList.add(reason);
                                }
                            }
                        } else {
                            newList.addAll(ticketsenterList);
                        }

                        // The adapter is made once and then only refilled. The popup's list keeps
                        // the instance it was given when it was first built.
                        if (mTicketEnterListAdapter != null) {
                            mTicketEnterListAdapter.setDataList(newList);
                            mTicketEnterListAdapter.notifyDataSetChanged();
                        } else {
                            mTicketEnterListAdapter = new TicketEnterListAdapter(mContext, newList);
                        }

                        // Runs only when the server sent at least one reason, even if the filter
                        // above left none.
                        initPopuWindow();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            break;
        }

    }

    private void initPopuWindow() {
        // The first child of the activity's content view serves as the anchor window for
        // showAtLocation.
        View view = ((ViewGroup) getActivity().findViewById(
                android.R.id.content)).getChildAt(0);
        // The popup view is built and wired only once. Its warning row visibility and height are
        // updated on every show from hasUnreceivedShipment of the current order.
        if (mPopuWindow == null) {
            mPopupView = LayoutInflater.from(mContext).inflate(R.layout.poplist_layout, null);

            mTicketEnterList = (ListView) mPopupView.findViewById(R.id.popmenulist);
            mTicketEnterList.setAdapter(mTicketEnterListAdapter);
            mTicketEnterList.setOnItemClickListener(mTicketEnterListAdapter);
            mPopCancel = (TextView) mPopupView.findViewById(R.id.pop_cancel);
            mPopCancel.setVisibility(View.VISIBLE);
            mPopCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPopuWindow.dismiss();
                }
            });

            mPopuWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            mScreenHeight = dm.heightPixels;
            mPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    if (mListFrameLayout != null) {
                        mListFrameLayout.getForeground().setAlpha(0);
                    }
                }
            });
        }

        // Updated on every show, since the popup view is reused for other orders.
        if(hasUnreceivedShipment) {
            mPopupView.findViewById(R.id.ticket_warning_rl).setVisibility(View.VISIBLE);
        } else {
            mPopupView.findViewById(R.id.ticket_warning_rl).setVisibility(View.GONE);
        }
        // Measuring with spec 0, which is UNSPECIFIED, gives the content's natural height, with
        // the warning row counted only while it is visible.
        mPopuWindow.getContentView().measure(0, 0);
        mPopWindowHeight = mPopuWindow.getContentView().getMeasuredHeight();

        ColorDrawable dw = new ColorDrawable(0x00000000);
        mPopuWindow.setBackgroundDrawable(dw);
        // Dims the list behind the popup (80 of 255 alpha) while it is open. Only the
        // MyOrderActitity host path sets mListFrameLayout.
        if (mListFrameLayout != null) {
            mListFrameLayout.getForeground().setAlpha(80);
        }
        mPopuWindow.setAnimationStyle(R.style.Animation);
        mPopuWindow.setOutsideTouchable(true);
        mPopuWindow.setFocusable(true);
        float in = getResources().getDisplayMetrics().density;
        // On API 24 and up the popup is placed by an explicit y offset. For example, a 1920 px
        // screen and a 600 px popup give y = 1320, which puts its bottom at the screen edge.
        if (Build.VERSION.SDK_INT >= 24) {
            mPopuWindow.showAtLocation(view, Gravity.LEFT, 0, mScreenHeight - mPopWindowHeight);
        } else {
            mPopuWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }


        mPopuWindow.update();
    }

    /**
     * First loads clear the screen to the spinner and always ask for page 1. Later loads keep the
     * rows and ask for mCurPage. Every listing request returns through onSuccess or onFailure.
     */
    private void loadData(boolean isFirstLoad) {
        mIsFirstLoad = isFirstLoad;
        if (isFirstLoad) {
            noResult.setVisibility(View.GONE);
            mListview.setVisibility(View.GONE);
            mLoadingInfoView.setVisibility(View.VISIBLE);
            mLoadingInfoView.showLoading();
        }
        OrdersGetRequest request = null;

        // Maps mOrderType to a request class. All five are used through the OrdersGetRequest type
        // and the same get(page, size) call.
        switch (mOrderType) {
            case 0:
                request = new OrdersGetRequest(this);
                break;
            case 1:
                request = new PendingOrdersGetRequest(this);
                break;
            case 2:
                request = new ProcessingOrdersGetRequest(this);
                break;
            case 3:
                request = new ShipedOrdersGetRequest(this);
                break;
            case 4:
                request = new OrderCanAddTicketsRequest(this);
                break;
            default:
                request = new OrdersGetRequest(this);
                break;
        }
        if (!mIsFirstLoad) {
            request.get(mCurPage, mPageNum);
        } else {
            request.get(1, mPageNum);
        }
    }

    /**
     * Resets to page 1 before loading, so a reload after paging starts over instead of asking for
     * the page reached so far.
     */
    @Override
    public void onRefresh() {
        mCurPage = 1;
        mListview.stopLoadMore();
        loadData(true);
    }

    @Override
    public void onFailure(RequestType request, Object result) {
        // Rolls back the page that onLoadMore advanced, so the next scroll requests the same page
        // again.
        if (isLoadingMore) {
            mCurPage--;
        }
        isLoadingMore = false;
        // The error view is shown only when the order list fails on a first load. A failed later
        // page keeps the rows already shown.
        if (mIsFirstLoad && request == RequestType.TYPE_ORDER_ORDERS_GET) {
            noResult.setVisibility(View.GONE);
            mListview.setVisibility(View.GONE);
            mLoadingInfoView.setVisibility(View.VISIBLE);
            mLoadingInfoView.showError(true);
        }
        mListview.stopLoadMore();
        mListview.stopRefresh();
    }

    /**
     * Ignores repeated load-more calls while one is in flight. The flag is cleared by either
     * answer.
     */
    @Override
    public void onLoadMore() {
        if (isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        mCurPage++;
        mListview.stopRefresh();
        loadData(false);
    }

    /**
     * Handles one payment answer. It dequeues the oldest pending position first, and then opens a
     * checkout page that depends on which key the JSON result carries: callback,
     * creditcard_billing_detail or paypal_detail. A result with none of these does nothing.
     */
    private void onLinePayFinish(Object result) {
        if (completeList.size() > 0) {
            Integer position = completeList.get(0);
            completeList.remove(0);
            final Order orderItem = mArrayListOrders.get(position);
            try {

                // A result that is not a JSONObject throws here and is caught below, after the
                // position has already been dequeued.
                JSONObject resultJson = (JSONObject) result;
                if (resultJson.has("callback")) {
                    JSONObject callbackJson = resultJson.optJSONObject("callback");
                    String api = callbackJson.optString("api");
                    JSONObject parameters = null;
                    if (api.equals("vela.checkout.detail.get")) {
                        Integer checkIdnum;
                        parameters = callbackJson.optJSONObject("parameters");
                        checkIdnum = parameters.optInt("unique_preorder_id");
                        String url = "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + FileUtil.loadString("pref_language") + "/checkout/"
                                + checkIdnum + "/preorder";

                        Intent intent = new Intent(mContext, JupiterWebCheckoutActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else if (api.equals("vela.user.login") && !mPayRetriedAfterLogin) {
                        // A login callback starts the login and sends the payment once more. The
                        // flag set here makes a second login callback from that retry do nothing.
                        AppUtil.login(mContext, null);
                        mPayRetriedAfterLogin = true;
                        new OrderOnlinePaymentRequest(OrdersFragment.this).get(orderItem.order_id, orderItem);
                        showLoading();
                    }
                } else if (resultJson.has("creditcard_billing_detail")) {
                    JSONObject creditcard_billing_detail = resultJson.optJSONObject("creditcard_billing_detail");
                    String api = creditcard_billing_detail.optString("api");

                    JSONObject parameters = creditcard_billing_detail.optJSONObject("parameters");
                    Integer checkIdnum = parameters.optInt("unique_preorder_id");

                    String url = "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost()
                            + "/" + FileUtil.loadString("pref_language") +
                            "/checkout/" + checkIdnum + "/complete/" + orderItem.order_id;
                    Intent intent = new Intent(mContext, JupiterWebCheckoutActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else if (resultJson.has("paypal_detail")) {
                    // PayPal builds its URL from the stored order and not from the answer, just as
                    // checkoutOrder does.
                    Intent intent = new Intent(mContext, JupiterWebCheckoutActivity.class);
                    intent.putExtra("fromType", false);
                    int unique_preorder_id = 0;
                    // A null, empty or "-1" preorder id becomes 0. A non-numeric one makes
                    // Integer.valueOf throw, which the catch below absorbs.
                    if (orderItem.unique_preorder_id != null && !"".equals(orderItem.unique_preorder_id)
                            && !"-1".equals(orderItem.unique_preorder_id)) {
                        unique_preorder_id = Integer.valueOf(orderItem.unique_preorder_id);
                    }

                    // An order id that is null, empty or "-1" selects the preorder page. Otherwise
                    // the complete page is used, for example /checkout/57/complete/123.
                    String url = orderItem.order_id == null || orderItem.order_id.equals("-1") || TextUtils.isEmpty(orderItem.order_id) ? "https://" +
                                  MatchInterfaceFactory.getMatchInterface().getJupiterHost() +
                            "/" + FileUtil.loadString("pref_language") +
                            "/checkout/" + unique_preorder_id + "/preorder" : "https://" +
                                  MatchInterfaceFactory.getMatchInterface().getJupiterHost() +
                            "/" + FileUtil.loadString("pref_language") +
                            "/checkout/" + unique_preorder_id + "/complete/" + orderItem.order_id;
                    intent.putExtra("url", url);
                    startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Reloads from page 1 on every return to the screen, so changes made in the checkout or ticket
     * pages show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    /**
     * Opens the order's update page in web checkout. The path puts the order id before the
     * preorder id, for example /checkout/123/update/57, which is the reverse of the complete page.
     */
    private void editOrder(final Order order) {
        Intent intent = new Intent(mContext, JupiterWebCheckoutActivity.class);
        intent.putExtra("fromType", false);
        int unique_preorder_id = 0;
        if (order.unique_preorder_id != null && !"".equals(order.unique_preorder_id)
                && !"-1".equals(order.unique_preorder_id)) {
            // Unlike onLinePayFinish, there is no catch here, so a non-numeric preorder id throws
            // NumberFormatException to the click handler.
            unique_preorder_id = Integer.valueOf(order.unique_preorder_id);
        }

        String url = order.order_id == null || order.order_id.equals("-1") || TextUtils.isEmpty(order.order_id) ? "https://" +
                      MatchInterfaceFactory.getMatchInterface().getJupiterHost() +
                      "/" + FileUtil.loadString("pref_language") +
                      "/checkout/" + unique_preorder_id + "/preorder" : "https://" +
                      MatchInterfaceFactory.getMatchInterface().getJupiterHost() +
                      "/" + FileUtil.loadString("pref_language") +
                      "/checkout/" + order.order_id + "/update/" + unique_preorder_id;
        intent.putExtra("url", url);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }


    /**
     * The two branches are independent. An order that allows both opens web checkout and also
     * sends the online-payment request, and that answer may open a second page through
     * onLinePayFinish.
     */
    private void checkoutOrder(final Order order) {
        if (order.allow_complete_checkout) {
            Intent intent = new Intent(mContext, JupiterWebCheckoutActivity.class);
            intent.putExtra("fromType", false);
            int unique_preorder_id = 0;
            if (order.unique_preorder_id != null && !"".equals(order.unique_preorder_id)
                    && !"-1".equals(order.unique_preorder_id)) {
                unique_preorder_id = Integer.valueOf(order.unique_preorder_id);
            }

            String url = order.order_id == null || order.order_id.equals("-1") || TextUtils.isEmpty(order.order_id) ? "https://" +
                          MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/"
                          + FileUtil.loadString("pref_language") + "/checkout/"
                          + unique_preorder_id + "/preorder" : "https://" +
                          MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/"
                          + FileUtil.loadString("pref_language") + "/checkout/"
                          + unique_preorder_id + "/complete/" + order.order_id;
            intent.putExtra("url", url);
            mContext.startActivity(intent);
            ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        }
        if (order.allow_complete_payment && order.offline_payment_detail == null) {
            // Clearing the flag lets one login callback per pay tap start a retry.
            mPayRetriedAfterLogin = false;
            new OrderOnlinePaymentRequest(OrdersFragment.this).get(order.order_id, order);
            showLoading();
        }
    }

    /**
     * Backs the ticket-reason popup list and handles its taps. It is an inner class because it
     * reads mPopuWindow and mCurrentOrder and calls crteatTicket.
     */
    public class TicketEnterListAdapter extends BaseAdapter implements
            AdapterView.OnItemClickListener {
        public ArrayList<TicketReasonItem> mGroupList;
        public LayoutInflater mInflater;

        public TicketEnterListAdapter(Context context,
                                      ArrayList<TicketReasonItem> groupList) {
            mGroupList = groupList;
            mInflater = LayoutInflater.from(context);
        }


        @Override
        public int getCount() {
            // Null and empty lists both count as zero rows, so getView is never asked for a
            // missing item.
            return mGroupList == null ? 0 : mGroupList.size();
        }

        @Override
        public Object getItem(int position) {
            return mGroupList == null ? null : mGroupList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled through a ViewHolder kept in the view tag, so only the title text
            // is set on each bind.
            final TicketReasonItem item = (TicketReasonItem) getItem(position);
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.top_popup_menu_item, null);
                holder.mTitleView = (TextView) convertView
                        .findViewById(R.id.top_popup_menu_item_title);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.mTitleView.setText(item.displayName);

            return convertView;
        }

        public class ViewHolder {
            public TextView mTitleView;
        }

        /**
         * Dismisses the popup before anything else. Reasons 1 to 6, 8 and 30 may first show their
         * message, and any other reason opens the ticket page at once.
         */
        @Override
        public void onItemClick(AdapterView<?> parent,
                                View view, int position, long id) {
            mPopuWindow.dismiss();
            final TicketReasonItem reason = (TicketReasonItem) getItem(position);
            if (reason == null || mCurrentOrder == null) return;

            final int UNWANTED_REASONS_FOR_CONTACT = 30;
            switch (reason.id) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 8:
                case UNWANTED_REASONS_FOR_CONTACT: {
                    String msg = reason.msg;
                    // A message that is empty or the literal string "null", in any case, counts as
                    // none, and the ticket page opens at once.
                    if (!TextUtils.isEmpty(msg) && !"null".equalsIgnoreCase(msg)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setDialogMessage(reason.msg);

                        // isContinue decides whether the dialog offers Contact, which goes on to
                        // the ticket, or only an acknowledge button, which ends the flow without a
                        // ticket.
                        if(reason.isContinue) {
                            builder.setPositiveBut(getString(R.string.Contact), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    crteatTicket(reason, mCurrentOrder);
                                }
                            });
                            builder.setNegativeBut(getString(R.string.Cancel), null);
                        } else {
                            builder.setPositiveBut(getString(R.string.OK_I_know), null);
                        }
                        builder.create().show();
                    } else {
                        crteatTicket(reason, mCurrentOrder);
                    }
                }
                break;
                default:
                    crteatTicket(reason, mCurrentOrder);
                    break;
            }
        }


        /**
         * Only swaps the list reference. The caller must call notifyDataSetChanged afterwards, as
         * onSuccess does.
         */
        public void setDataList(ArrayList<TicketReasonItem> groupList) {
            mGroupList = groupList;
        }
    }

    /**
     * The answer comes back in onSuccess as TYPE_TICKET_REASONS_GET, and it uses mCurrentOrder,
     * which must be set before this call.
     */
    private void getTicketsEnter(int orderstatus, String order_id) {
        TicketReasonsByOrderStatusGet request = new TicketReasonsByOrderStatusGet(this);
        request.get(orderstatus, order_id);
    }

    /**
     * Opens the ticket-creation page for a reason and then clears mCurrentOrder, so a later
     * reasons answer needs a fresh add-ticket tap.
     */
    private void crteatTicket(TicketReasonItem reason, Order order) {
        if (reason == null || order == null) return;

        String url = "";
        String lang = FileUtil.loadString("pref_language");
        // Status -1 orders are addressed by preorder id with a "/preorder" suffix, for example
        // h/en/ticket/create/57/8/preorder. All others use the order id, for example
        // h/en/ticket/create/123/8.
        if (order.current_order_status_id == -1) {
            url = MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/"
                       + lang + "/ticket/create/"
                       + order.unique_preorder_id + "/" + reason.id + "/preorder";
        } else {
            url = MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/"
                       + lang + "/ticket/create/"
                       + order.order_id + "/" + reason.id;
        }
        final String finalUrl = url;
        Intent intent = new Intent(mContext, TicketsWebViewActivity.class);
        intent.putExtra("url", finalUrl);
        intent.putExtra("title", reason.displayName);
        startActivity(intent);
        this.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        mCurrentOrder = null;
    }

    /**
     * Picks the request by status, and its answer comes back in onSuccess as
     * TYPE_ORDER_CANCEL_PENDING_ORDER_GET or TYPE_ORDER_DELETE_DRAFT_ORDER_GET.
     */
    private void deleteOrder(Order order) {
        try {
            // Statuses 1, 26 and 27 are cancelled through the cancel request, and statuses -1 and
            // 0 are deleted as drafts by preorder id. Any other status only logs, and its position
            // is taken off deleteList again.
            if (order.current_order_status_id == ORDER_STATUS_PENDING
                    || order.current_order_status_id == 26
                    || order.current_order_status_id == 27) {
                new OrderCancelPendingOrder(this).get(order.order_id);
            } else if (order.current_order_status_id == -1
                    || order.current_order_status_id == 0) {
                new OrderDeleteDraftOderRequest(this).get(order.unique_preorder_id);
            } else {
                logger.w("deleteOrder mOrder is not Pending or PrePending, mOrderid = " + order.order_id);
                // The last entry is the position the dialog just appended, so taking it off keeps
                // deleteList matched to the answers still out.
                deleteList.remove(deleteList.size() - 1);
                hideLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }
    }

    /**
     * Any sender of "action.refresh.orders" on the app's local broadcast manager resets paging and
     * reloads page 1.
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action.refresh.orders")) {
                mCurPage = 1;
                loadData(true);
            }
        }
    };


    @Override
    public void onLeftButtonClick() {

    }
}
