/*
 * Shows a list of orders in a RecyclerView and routes each row's clicks to a caller-supplied
 * OnOrderOperationListener. The adapter picks one of two row holders by package count: rows with
 * at most one package list their items directly under one OrderOperationView, while rows with
 * several packages nest an OrderPackageItemAdapter that builds one sub-row, item list and
 * operation view per package. Item lists are filled by OrderItemAdapter, which switches between
 * gift and product rows, and a detail-page package adapter reuses the same pieces and adds
 * shipping details. Every OrderOperationView needs init() before bindOperation(), and its buttons
 * carry their Order or OrderPackage in view tags that onClick reads back.
 */
package com.zalleren.android.ui.adapter;

import app.text.PathStringHelpers;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedor.litbcore.utils.LogUtils;
import com.telnedor.litbcore.utils.StringUtil;
import com.zalleren.android.R;
import com.zalleren.android.business.pay.PayResultActivity;
import com.zalleren.android.business.webview.JupiterWebCheckoutActivity;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.Order.Order;
import com.zalleren.android.model.Order.OrderFlashImageDto;
import com.zalleren.android.model.Order.OrderItem;
import com.zalleren.android.model.Order.OrderPackage;
import com.zalleren.android.ui.view.AlertDialog;
import com.zalleren.android.ui.view.LitbKeyValueLayout;
import com.zalleren.android.ui.view.LitbNestListView;
import com.zalleren.android.ui.view.timer.EzCountdownTimerView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.RichTextUtil;

import generated.text.builder.support.MessageBuilder;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 订单列表适配器
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.BaseOrderViewHolder> {
    /**
     * View type for orders with zero or one package; getItemViewType also returns it for a null
     * row, and onCreateViewHolder uses it for any unknown type.
     */
    public static final int TYPE_ORDER_NORMAL = 1;//包裹数不超过1的普通订单
    /**
     * View type for orders whose order_packages list holds two or more packages, as decided in
     * getItemViewType.
     */
    public static final int TYPE_ORDER_PACKAGE = 2;//有多个小包的订单
    public Context mContext;
    /**
     * Held by reference, not copied, so the setData and addData methods below change the very list
     * that was passed to the constructor.
     */
    public ArrayList<Order> mOrders;
    /**
     * Passed unchanged to every holder's bind, which hands it on to nested adapters and operation
     * views; it may be null, and each place that calls it checks for null first.
     */
    public BaseOrderViewHolder.OnOrderOperationListener mOnOrderOperationListener;

    public OrderListAdapter(Context context,
                            ArrayList<Order> orders,
                            BaseOrderViewHolder.OnOrderOperationListener onOrderOperationListener) {
        mContext = context;
        mOrders = orders;
        mOnOrderOperationListener = onOrderOperationListener;
    }

    @NonNull
    @Override
    public BaseOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Picks the layout and holder from the type returned by getItemViewType; the default label
        // sits on the normal case, so any other value falls through to the single-package layout.
        switch (viewType) {
            case TYPE_ORDER_PACKAGE: {
                // Inflated against the parent with attachToRoot false, because RecyclerView
                // attaches the row itself but the parent is still needed to build the row's layout
                // params.
                View convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_orderlist_package, parent, false);
                BaseOrderViewHolder.PackageOrderViewHolder packageOrderViewHolder = new BaseOrderViewHolder.PackageOrderViewHolder(convertView);
                return packageOrderViewHolder;
            }
            default:
            case TYPE_ORDER_NORMAL: {
                View convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_orderlist_normal, parent, false);
                BaseOrderViewHolder.NormalOrderViewHolder normalOrderViewHolder = new BaseOrderViewHolder.NormalOrderViewHolder(convertView);
                return normalOrderViewHolder;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseOrderViewHolder holder, int position) {
        // getItemData returns null for an out-of-range position; the base bind then skips all of
        // its work.
        holder.bind(position, getItemData(position), mOnOrderOperationListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return mOrders == null ? 0 : mOrders.size();
    }

    @Nullable
    public Order getItemData(int position) {
        // Checks both bounds so callers such as getItemViewType and onBindViewHolder get null
        // instead of an IndexOutOfBoundsException.
        if (mOrders != null && position < mOrders.size() && position >= 0) {
            return mOrders.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        Order order = getItemData(position);
        if (order != null) {
            // Example: an order with 3 packages gets TYPE_ORDER_PACKAGE; with 1 package, an empty
            // or null list, or a null order, the method falls through to TYPE_ORDER_NORMAL.
            if (order.order_packages != null && order.order_packages.size() > 1) {//有多个包裹的
                return TYPE_ORDER_PACKAGE;
            }
        }
        return TYPE_ORDER_NORMAL;
    }

    /**
     * 对外接口======================================
     */

    public void setData(ArrayList<Order> list) {
        // Replaces the contents in place, so the caller's original list sees the same clear and
        // addAll; notifyDataSetChanged then rebinds every visible row.
        mOrders.clear();
        mOrders.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(ArrayList<Order> list) {
        // Appends at the end; notifyDataSetChanged rebinds all rows, not only the new range.
        mOrders.addAll(list);
        notifyDataSetChanged();
    }

    public void setData(int pos, Order order) {
        // An out-of-range position is ignored without error; in range, only that row is replaced
        // and rebound through notifyItemChanged.
        if (mOrders != null && pos < mOrders.size() && pos >= 0) {
            mOrders.set(pos, order);
            notifyItemChanged(pos);
        }
    }


    /**
     * RecyclerView下的子类ViewHolder
     */
    public static class BaseOrderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Header views shared by both row layouts; the base constructor looks all of them up, so
         * both layouts need these ids or the fields stay null.
         */
        public TextView mTvOrderDate;
        public TextView mTvOrderStatus;
        public TextView mTvOrderCountTip;
        public TextView mTvOrderCount;
        public TextView mTvOrderTotal;
        public AppCompatTextView tvCountDownTips;
        public EzCountdownTimerView countDownView;
        public Group groupCountDown;

        public BaseOrderViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvOrderDate = itemView.findViewById(R.id.tv_item_orderlist_orderdate);
            mTvOrderStatus = itemView.findViewById(R.id.tv_item_orderlist_orderstatus);
            mTvOrderCountTip = itemView.findViewById(R.id.tv_item_orderlist_count_tip);
            mTvOrderCount = itemView.findViewById(R.id.tv_item_orderlist_count);
            mTvOrderTotal = itemView.findViewById(R.id.tv_item_orderlist_total);
            // These two ids come from another package's R class; the row layouts still have to
            // contain views with those ids, or the lookups return null.
            tvCountDownTips = itemView.findViewById(com.ador.android.R.id.tvCountDownTips);
            countDownView = itemView.findViewById(com.ador.android.R.id.countDownView);
            // A ConstraintLayout Group, so one visibility call shows or hides every view it
            // references at once.
            groupCountDown = itemView.findViewById(R.id.groupCountDown);
        }

        public void bind(int position, Order order, OnOrderOperationListener operationListener) {
            // A null order leaves every header view as it was; subclass binds still run their own
            // code after this returns.
            if (order != null) {
                mTvOrderDate.setText(order.display_order_date);
                if (order.order_latest_status != null && !order.order_latest_status.isEmpty()) {
                    // Shows only the newest status, taken as the last list entry; with a null or
                    // empty list the status text keeps whatever it held before.
                    mTvOrderStatus.setText(order.order_latest_status.get(order.order_latest_status.size() - 1));
                }
                // The count and its label appear only for more than one item: a total_items_count
                // of 3 becomes the text "3" by appending the int to an empty builder, while 1 or 0
                // hides both views.
                if (order.total_items_count > 1) {
                    mTvOrderCountTip.setVisibility(View.VISIBLE);
                    mTvOrderCount.setVisibility(View.VISIBLE);
                    mTvOrderCount.setText(
                            PathStringHelpers.newBuilderFrom("")
                                    .append(order.total_items_count).toString()
                    );
                } else {
                    mTvOrderCountTip.setVisibility(View.GONE);
                    mTvOrderCount.setVisibility(View.GONE);
                }
                mTvOrderTotal.setText(order.display_order_total);
                // A new listener is set on every bind and captures this bind's position and order,
                // so the callback reports the values of the most recent bind.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (operationListener != null) {
                            operationListener.onOrderItemClickListener(view, position, order);
                        }
                    }
                });
                // The countdown is shown only while getCountdownToEnd() is above zero; a null
                // timer, zero or a negative value hides the whole group.
                OrderFlashImageDto countDownTimer = order.getCountDownTimer();
                if (countDownTimer != null && countDownTimer.getCountdownToEnd() > 0) {
                    groupCountDown.setVisibility(View.VISIBLE);
                    RichTextUtil.richText(countDownTimer.getIconUrl(), itemView.getContext().getString(R.string.please_check_out_before), tvCountDownTips);
                    // The remaining value is scaled by 1000 before start, e.g. 90 becomes 90000;
                    // the L suffix makes the product a long.
                    countDownView.start(countDownTimer.getCountdownToEnd() * 1000L, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            if (operationListener != null) {
                                operationListener.onCountDownEnd();
                            }
                            return Unit.INSTANCE;
                        }
                    });
                } else {
                    groupCountDown.setVisibility(View.GONE);
                }
            }
        }

        /**
         * 处理订单列表item 的每个条目的点击跳转页面
         */
        public interface OnOrderOperationListener {
            /**
             * Callbacks for every clickable part of a row; the holders and OrderOperationView call
             * them, though some paths in OrderOperationView.onClick start activities directly
             * instead.
             */
            void onProductItemClickListener(OrderItem orderItem, int adpaterPosition);

            /**
             * orderPos is the adapter position of the list row, or -1 when the click comes from
             * the detail page's package adapter.
             */
            void onPackageConfirmClickListener(int orderPos, OrderPackage orderPackage);

            void onOrderCheckOutClickListener(Order order);

            void onOrderPayClickListener(Order order);

            /**
             * Whole-row click; view is the row's itemView and position is the value captured at
             * bind time.
             */
            void onOrderItemClickListener(View view, int position, Order order);

            void onPackageTrackingClickListener(OrderPackage pkg);

            void onOffLinePanymentTicketClickListener(Order order);

            /**
             * Raised by a row's countdown when it finishes; it carries no arguments.
             */
            void onCountDownEnd();

            /**
             * orderPackage is null when the item list came from OrderItemAdapter's list
             * constructor instead of a package.
             */
            void onWriteReviewClickListener(OrderPackage orderPackage, OrderItem orderItem);
        }

        /**
         * 单个订单条目(包含包裹和非包裹订单)
         */
        public static final class NormalOrderViewHolder extends BaseOrderViewHolder {
            public LitbNestListView mLnlvNormal;
            public OrderOperationView mOrderOperationView;
            /**
             * Tip view that init(View) hands to the operation view; setNewOrderLayout hides it on
             * each bind.
             */
            public View layoutTip;

            public NormalOrderViewHolder(@NonNull View itemView) {
                super(itemView);
                mLnlvNormal = itemView.findViewById(R.id.lnlv_item_orderlist_normal);
                mOrderOperationView = itemView.findViewById(R.id.layout_item_orderlist_operationarea);
                layoutTip = itemView.findViewById(R.id.layoutTip);
            }

            @Override
            public void bind(int position, Order order, OnOrderOperationListener operationListener) {
                // super.bind fills the shared header first; the code below then builds the item
                // list and the operation bar.
                super.bind(position, order, operationListener);
                OrderItemAdapter orderItemAdapter = null;
                // Exactly one package: items come from that package, which the adapter also keeps
                // for review callbacks. No packages or a null list: the order's own item list is
                // used with no package.
                if (order.order_packages != null && order.order_packages.size() == 1) {
                    orderItemAdapter = new OrderItemAdapter(
                            itemView.getContext(),
                            order.order_packages.get(0),
                            operationListener
                    );
                } else {
                    orderItemAdapter = new OrderItemAdapter(
                            itemView.getContext(),
                            order.getOrderItems(),
                            operationListener
                    );
                }
                // A new adapter is built on every bind, so a recycled row never keeps the item
                // list of the order it showed before.
                mLnlvNormal.setAdapter(orderItemAdapter);

                // init(View) has to run before bindOperation; calling it on every bind repeats the
                // button lookups and stores this row's tip view.
                mOrderOperationView.init(layoutTip);
                mOrderOperationView.setOnOrderOperationListener(operationListener);
                // Without packages the buttons follow order-level state (offline payment, pay,
                // checkout); otherwise the first package, the only one a normal row can hold,
                // drives the shipping buttons with this row's position for the confirm tag.
                if (order.order_packages == null || order.order_packages.isEmpty()) {
                    mOrderOperationView.bindOperation(order);
                } else {
                    mOrderOperationView.bindOperation(position, order.order_packages.get(0), order);
                }
            }
        }

        /**
         * 包含包裹的订单条目
         */
        public static final class PackageOrderViewHolder extends BaseOrderViewHolder {
            /**
             * Nested list that receives one sub-row per package from OrderPackageItemAdapter.
             */
            public LitbNestListView mLnlvPackage;

            public PackageOrderViewHolder(@NonNull View itemView) {
                super(itemView);
                mLnlvPackage = itemView.findViewById(R.id.lnlv_item_orderlist_package);
            }

            @Override
            public void bind(int position, Order order, OnOrderOperationListener operationListener) {
                super.bind(position, order, operationListener);
                // Built anew on each bind; the row position is passed down so a package-confirm
                // click can report which order row it came from.
                OrderPackageItemAdapter adapter = new OrderPackageItemAdapter(
                        itemView.getContext(), position, order, operationListener
                );
                mLnlvPackage.setAdapter(adapter);
            }
        }

        /**
         * 添加包裹的操作布局===========================================================================
         */
        public static final class OrderOperationView extends ConstraintLayout implements View.OnClickListener {
            public TextView mTvOperationCheckout;
            public TextView mTvOperationPay;
            public TextView mTvOperationPackageConfirm;
            public TextView mTvOperationTracking;
            public TextView mTvOperationOxxoTicket;
            public TextView mTvOperationBoletoTicket;
            /**
             * Set by setOnOrderOperationListener; while it is null onClick does nothing at all,
             * including the activity launches it would otherwise do itself.
             */
            public OnOrderOperationListener mOnOrderOperationListener;
            /**
             * Set only through init(View); init() alone leaves it unchanged, which on a new view
             * means null.
             */
            public View layoutTip;
            /**
             * Guards both bindOperation overloads: they throw unless init() has run, because
             * before that every button field is still null.
             */
            public boolean mInitialized = false;

            /**
             * Standard view constructors for code and XML inflation; none of them looks up the
             * child buttons, which is left to init().
             */
            public OrderOperationView(Context context) {
                super(context);
            }

            public OrderOperationView(Context context, AttributeSet attrs) {
                super(context, attrs);
            }

            public OrderOperationView(Context context, AttributeSet attrs, int defStyleAttr) {
                super(context, attrs, defStyleAttr);
            }

            /**
             * Runs the button lookups and then records the tip view that setNewOrderLayout will
             * hide.
             */
            public void init(View tip) {
                init();
                this.layoutTip = tip;
            }

            /**
             * 此方法必须在bindOperation()方法之前调用!==================================================
             */
            public void init() {
                // Looks up the six buttons among this view's children, so the layout holding this
                // view must contain all six ids; mInitialized is set only after every lookup.
                mTvOperationCheckout = findViewById(R.id.tv_item_orderlist_operationarea_checkout);
                mTvOperationPay = findViewById(R.id.tv_item_orderlist_operationarea_pay);
                mTvOperationTracking = findViewById(R.id.tv_item_orderlist_operationarea_tracking);
                mTvOperationPackageConfirm = findViewById(R.id.tv_item_orderlist_operationarea_packageconfirm);
                mTvOperationOxxoTicket = findViewById(R.id.tv_item_orderlist_operationarea_oxxo);
                mTvOperationBoletoTicket = findViewById(R.id.tv_item_orderlist_operationarea_boleto);
                mInitialized = true;
            }

            /**
             * 为每个操作按钮设置事件监听回调
             *
             * @param onOrderOperationListener 事件监听回调
             */
            public void setOnOrderOperationListener(OnOrderOperationListener onOrderOperationListener) {
                // Only stored here; it is read at click time, so it can be changed after binding.
                mOnOrderOperationListener = onOrderOperationListener;
            }

            /**
             * @param order 根据条件显示操作栏
             */
            public void bindOperation(Order order) {
                // Fails at once with a clear message when init() was skipped, instead of later on
                // a null button.
                if (!mInitialized) {
                    throw new RuntimeException("OrderOperationView must be initialized before binding! Try to invoke function init() first.");
                }
                /**
                 * 根据条件显示操作布局中的按钮
                 */
                if (order != null) {
                    //线下支付
                    if (null != order.offline_payment_detail && !AppUtil.isEmptyString(order.offline_payment_detail.payment_url) || order.showNewOrderOfflineStatus()) {
                        // Because && binds tighter than ||, this branch runs when a non-empty
                        // offline payment URL exists or when showNewOrderOfflineStatus() is true
                        // on its own; online buttons are hidden and the name checks below pick the
                        // ticket button.
                        this.setVisibility(View.VISIBLE);
                        mTvOperationPay.setVisibility(View.GONE);
                        mTvOperationCheckout.setVisibility(View.GONE);
                        mTvOperationPackageConfirm.setVisibility(View.GONE);
                        mTvOperationTracking.setVisibility(View.GONE);
                        // getDisplayPaymentMethodUpCase() is matched by substring in a fixed
                        // order, so a name holding several keywords takes the first branch listed.
                        if (order.getDisplayPaymentMethodUpCase().contains("OXXO")) {
                            mTvOperationOxxoTicket.setVisibility(View.VISIBLE);
                            // The tag carries the Order to onClick, which casts it back from the
                            // view.
                            mTvOperationOxxoTicket.setTag(order);
                            mTvOperationOxxoTicket.setOnClickListener(this);
                            mTvOperationBoletoTicket.setVisibility(View.GONE);
                        } else if (order.getDisplayPaymentMethodUpCase().contains("BOLETO")) {
                            mTvOperationOxxoTicket.setVisibility(View.GONE);
                            mTvOperationBoletoTicket.setVisibility(View.VISIBLE);
                            mTvOperationBoletoTicket.setTag(order);
                            mTvOperationBoletoTicket.setOnClickListener(this);
                        } else if (order.getDisplayPaymentMethodUpCase().contains("WIRETRANSFER") || order.getDisplayPaymentMethodUpCase().contains("WIRE TRANSFER")) {
                            mTvOperationOxxoTicket.setVisibility(View.GONE);
                            // A wire transfer reuses the boleto button under the Pay label;
                            // onClick then recognises the wire transfer and routes it to a payment
                            // page.
                            mTvOperationBoletoTicket.setText(mTvOperationBoletoTicket.getContext().getString(R.string.Pay));
                            mTvOperationBoletoTicket.setVisibility(View.VISIBLE);
                            mTvOperationBoletoTicket.setTag(order);
                            mTvOperationBoletoTicket.setOnClickListener(this);
                        } else if (order.getDisplayPaymentMethodUpCase().contains("MULTIBANCO")) {
                            mTvOperationOxxoTicket.setVisibility(View.GONE);
                            // This method also reuses the boleto button, under a reference label;
                            // its click does not match the wire-transfer check and goes to the
                            // offline ticket callback.
                            mTvOperationBoletoTicket.setText(mTvOperationBoletoTicket.getContext().getString(R.string.get_you_multibanco_reference));
                            mTvOperationBoletoTicket.setVisibility(View.VISIBLE);
                            mTvOperationBoletoTicket.setTag(order);
                            mTvOperationBoletoTicket.setOnClickListener(this);
                        } else {
                            // No known method name matched, so the whole bar is hidden even though
                            // offline details exist.
                            this.setVisibility(View.GONE);
                        }

                    } else {
                        // Online path: offline and package buttons are hidden first, so a view
                        // that showed them for another order does not keep them.
                        mTvOperationOxxoTicket.setVisibility(View.GONE);
                        mTvOperationBoletoTicket.setVisibility(View.GONE);
                        mTvOperationPackageConfirm.setVisibility(View.GONE);
                        mTvOperationTracking.setVisibility(View.GONE);
                        /**
                         * 根据条件显示操作布局中的按钮
                         */
                        if (order.allow_complete_payment || order.showOrderPay()) {
                            //显示pay按钮
                            this.setVisibility(View.VISIBLE);
                            // Pay takes priority over checkout when allow_complete_payment or
                            // showOrderPay() holds; only one of the two buttons is shown at a
                            // time.
                            mTvOperationPay.setVisibility(View.VISIBLE);
                            setNewOrderLayout(order);
                            mTvOperationPay.setTag(order);
                            mTvOperationPay.setOnClickListener(this);
                            mTvOperationCheckout.setVisibility(View.GONE);
                        } else if (order.allow_complete_checkout) {
                            //显示checkout按钮
                            this.setVisibility(View.VISIBLE);
                            // Checkout is offered only when payment is not, and its tag carries
                            // the Order for onClick.
                            mTvOperationCheckout.setVisibility(View.VISIBLE);
                            mTvOperationCheckout.setTag(order);
                            mTvOperationCheckout.setOnClickListener(this);
                            mTvOperationPay.setVisibility(View.GONE);
                        } else {
                            /**
                             * 其它情况隐藏整个操作布局
                             */
                            this.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A null order hides the bar; setNewOrderLayout below still runs and gets
                    // null, which it never reads.
                    this.setVisibility(View.GONE);
                }
                // Runs on every path, re-enabling the pay and ticket buttons, resetting their
                // background and hiding the tip view.
                setNewOrderLayout(order);
            }

            /**
             * 恢复操作按钮的可点击状态和背景色,并隐藏提示布局
             */
            public void setNewOrderLayout(Order order) {
                // The order argument is not read. Any exception, such as a null tip view after
                // init() without a tip, is logged and swallowed; the button resets before the
                // failing line have already taken effect.
                try {
                    setVIewClick(mTvOperationPay);
                    setVIewClick(mTvOperationBoletoTicket);
                    setVIewClick(mTvOperationOxxoTicket);
                    layoutTip.setVisibility(GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.d("setNewOrderLayout", e.getMessage());
                }

            }

            private void setVIewClick(View view) {
                view.setEnabled(true);
                // Every reset button gets the same R.color.titlered background, resolved through
                // the pay button's resources.
                view.setBackgroundColor(mTvOperationPay.getResources().getColor(R.color.titlered));
            }


            /**
             * 根据情况判断显示操作过程监听
             */
            @Override
            public void onClick(View view) {
                // Dispatches by view id; each case reads back the tag that bindOperation set on
                // that button.
                if (mOnOrderOperationListener != null) {
                    switch (view.getId()) {
                        case R.id.tv_item_orderlist_operationarea_checkout: {
                            Order order = (Order) view.getTag();
                            mOnOrderOperationListener.onOrderCheckOutClickListener(order);
                            break;
                        }
                        case R.id.tv_item_orderlist_operationarea_pay: {
                            Order order = (Order) view.getTag();
                            // Goes to the listener when showOrderPay() holds or the method is not
                            // a wire transfer; only a wire-transfer order without showOrderPay()
                            // opens a page here directly.
                            if (order.showOrderPay() || (!order.getDisplayPaymentMethodUpCase().contains("WIRETRANSFER") && !order.getDisplayPaymentMethodUpCase().contains("WIRE TRANSFER"))) {
                                mOnOrderOperationListener.onOrderPayClickListener(order);
                            } else {
                                if (order.newOrder) {
                                    // Opens the pay result screen with order_id parsed as a long,
                                    // plus an empty string and 0 as the remaining arguments.
                                    PayResultActivity.Companion.openActivity(view.getContext(), Long.parseLong(order.order_id), "", 0);
                                } else {
                                    Intent intent = new Intent(view.getContext(), JupiterWebCheckoutActivity.class);
                                    intent.putExtra("fromType", false);
                                    // preOrderId stays 0 when unique_preorder_id is null, empty or
                                    // "-1"; any other value is parsed as an int.
                                    int preOrderId = 0;
                                    if (order.unique_preorder_id != null && !"".equals(order.unique_preorder_id) && !"-1".equals(order.unique_preorder_id)) {
                                        preOrderId = Integer.valueOf(order.unique_preorder_id);
                                    }
                                    intent.putExtra("url", PathStringHelpers.newBuilderFrom("https://")
                                            .append(MatchInterfaceFactory.getMatchInterface().getJupiterHost())
                                            .append("/")
                                            .append(FileUtil.loadString("pref_language"))
                                            .append("/checkout/")
                                            .append(preOrderId)
                                            .append("/complete/")
                                            .append(order.order_id)
                                            .toString());
                                    view.getContext().startActivity(intent);
                                }

                            }
                            break;
                        }
                        case R.id.tv_item_orderlist_operationarea_packageconfirm: {
                            // bindOperation(int, ...) boxed the position into this keyed tag and
                            // it unboxes here; on the detail page it is -1.
                            int pos = (int) view.getTag(R.id.view_tag_key_integer);
                            OrderPackage orderPackage = (OrderPackage) view.getTag(R.id.view_tag_key_orderpackage);
                            mOnOrderOperationListener.onPackageConfirmClickListener(pos, orderPackage);
                            break;
                        }
                        case R.id.tv_item_orderlist_operationarea_tracking: {
                            // The tracking button uses the plain tag, set to the package in the
                            // package-level bindOperation.
                            OrderPackage pkg = (OrderPackage) view.getTag();
                            mOnOrderOperationListener.onPackageTrackingClickListener(pkg);
                            break;
                        }
                        // Both ticket buttons share one path, because the boleto button also
                        // stands in for the wire-transfer and reference cases.
                        case R.id.tv_item_orderlist_operationarea_oxxo:
                        case R.id.tv_item_orderlist_operationarea_boleto: {
                            Order order = (Order) view.getTag();
                            if (order.getDisplayPaymentMethodUpCase().contains("WIRETRANSFER") || order.getDisplayPaymentMethodUpCase().contains("WIRE TRANSFER")) {
                                // A wire transfer with the new offline status opens the pay result
                                // screen; otherwise the same web checkout URL as in the pay case
                                // is built and opened.
                                if (order.showNewOrderOfflineStatus()) {
                                    PayResultActivity.Companion.openActivity(view.getContext(), Long.parseLong(order.order_id), "", 0);
                                } else {
                                    Intent intent = new Intent(view.getContext(), JupiterWebCheckoutActivity.class);
                                    intent.putExtra("fromType", false);
                                    int preOrderId = 0;
                                    if (order.unique_preorder_id != null && !"".equals(order.unique_preorder_id) && !"-1".equals(order.unique_preorder_id)) {
                                        preOrderId = Integer.valueOf(order.unique_preorder_id);
                                    }
                                    intent.putExtra("url", PathStringHelpers.newBuilderFrom("https://")
                                            .append(MatchInterfaceFactory.getMatchInterface().getJupiterHost())
                                            .append("/")
                                            .append(FileUtil.loadString("pref_language"))
                                            .append("/checkout/")
                                            .append(preOrderId)
                                            .append("/complete/")
                                            .append(order.order_id)
                                            .toString());
                                    view.getContext().startActivity(intent);
                                }
                            } else {
                                // Every other method name reaching a ticket button goes to the
                                // listener's offline ticket callback with the tagged order.
                                mOnOrderOperationListener.onOffLinePanymentTicketClickListener(order);
                            }

                            break;
                        }
                    }
                }
            }

            /**
             * 包裹订单的操作按钮
             *
             * @param orderPackage 订单包裹信息
             */
            public void bindOperation(int position, OrderPackage orderPackage, Order order) {
                // Same guard as the order-level overload: init() must have run first.
                if (!mInitialized) {
                    throw new RuntimeException("OrderOperationView must be initialized before binding! Try to invoke function init() first.");
                }
                /**
                 * 根据条件显示操作布局中的按钮
                 */
                if (orderPackage != null) {
                    // Shown only for a package that is shipped but not yet marked received;
                    // tracking and confirm appear, and every order-level button is hidden.
                    if (orderPackage.is_status_shipped && !orderPackage.is_package_received) {
                        /**
                         * 显示的问题：1，已经发货
                         *           2，已经点击过了确认收货，但是为了保证体验，这里要进行隐藏
                         * 布局显示
                         */
                        this.setVisibility(View.VISIBLE);
                        mTvOperationCheckout.setVisibility(View.GONE);
                        mTvOperationPay.setVisibility(View.GONE);
                        mTvOperationOxxoTicket.setVisibility(View.GONE);
                        mTvOperationBoletoTicket.setVisibility(View.GONE);
                        mTvOperationTracking.setVisibility(View.VISIBLE);
                        mTvOperationTracking.setTag(orderPackage);
                        mTvOperationTracking.setOnClickListener(this);
                        mTvOperationPackageConfirm.setVisibility(View.VISIBLE);
                        // Two keyed tags are used because the confirm click needs both the
                        // position and the package, while tracking needs only the package.
                        mTvOperationPackageConfirm.setTag(R.id.view_tag_key_integer, position);
                        mTvOperationPackageConfirm.setTag(R.id.view_tag_key_orderpackage, orderPackage);
                        mTvOperationPackageConfirm.setOnClickListener(this);
                    } else {
                        /**
                         * 其它情况隐藏整个操作布局
                         */
                        this.setVisibility(View.GONE);
                    }
                } else {
                    // A null package hides the whole bar.
                    this.setVisibility(View.GONE);
                }
                // Runs on every path; for nested package rows set up with init() alone there is no
                // tip view, so the tip step fails inside setNewOrderLayout and is only logged.
                setNewOrderLayout(order);
            }
        }

        /**
         * 包裹父布局Adapter
         */
        public static final class OrderPackageItemAdapter extends BaseNestAdapter {
            public Context mContext;
            public ArrayList<OrderPackage> mOrderPackages;
            public OnOrderOperationListener mOnOrderOperationListener;
            public Order mOrder;
            /**
             * Adapter position of the owning order row, passed to every package's confirm button.
             */
            public int mOrderPosition;

            public OrderPackageItemAdapter(Context context, int orderPosition, Order order, OnOrderOperationListener onOrderOperationListener) {
                mContext = context;
                mOrderPosition = orderPosition;
                mOrder = order;
                // Shares the order's own package list; a null order gives zero rows.
                mOrderPackages = mOrder == null ? null : mOrder.order_packages;
                mOnOrderOperationListener = onOrderOperationListener;
            }

            @Override
            public int getItemViewType(int position) {
                // All package rows use the same layout, so a single view type is reported.
                return 0;
            }

            @Override
            public OrderPackage getItem(int position) {
                // Only the upper bound is checked; an index at or past the size gives null, which
                // the holder's bind treats as nothing to show.
                if (mOrderPackages != null && position < mOrderPackages.size()) {
                    return mOrderPackages.get(position);
                } else {
                    return null;
                }
            }

            @Override
            public long getItemId(int position) {
                // The position doubles as the row id.
                return position;
            }

            @Override
            public int getCount() {
                return mOrderPackages == null ? 0 : mOrderPackages.size();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // convertView is ignored and a fresh row is inflated on every call, so each
                // package row gets new child views and a new operation view; with a null parent
                // the root's XML layout params are not applied.
                View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_orderlist_packageitem, null);
                OrderPackageItemViewHolder orderPackageItemViewHolder = new OrderPackageItemViewHolder(rootView);
                // Passes both the outer order position and this package's index, which serve
                // different purposes in the sub-row.
                orderPackageItemViewHolder.bind(mOrderPosition, position, mOrder, getItem(position), mOnOrderOperationListener);
                return rootView;
            }

            /**
             * 包裹条目ViewHolder
             */
            public static final class OrderPackageItemViewHolder {
                public View mItemView;
                public TextView mTvPackageItemTitle;
                public LitbNestListView mLnlvNormal;
                public OrderOperationView mOrderOperationView;

                public OrderPackageItemViewHolder(View itemView) {
                    mItemView = itemView;
                    mTvPackageItemTitle = mItemView.findViewById(R.id.tv_item_orderlist_packageitem_title);
                    mLnlvNormal = mItemView.findViewById(R.id.lnlv_item_orderlist_packageitem_orderitem);
                    mOrderOperationView = mItemView.findViewById(R.id.oov_item_orderlist_operationarea);
                }

                public void bind(int orderPos, int pos, Order order, OrderPackage orderPackage, OnOrderOperationListener operationListener) {
                    if (orderPackage != null) {
                        // The title is the Package string plus a 1-based index: package index 0
                        // shows "<Package> 1".
                        mTvPackageItemTitle.setText(mItemView.getContext().getString(R.string.Package) + " " + (pos + 1));
                        /**
                         * 商品条目适配
                         */
                        OrderItemAdapter orderItemAdapter = new OrderItemAdapter(
                                mItemView.getContext(),
                                orderPackage,
                                operationListener
                        );
                        mLnlvNormal.setAdapter(orderItemAdapter);
                        /**
                         * 操作布局
                         */
                        mOrderOperationView.init();
                        // init() has just run, so bindOperation may follow; no tip view is given
                        // in nested rows.
                        mOrderOperationView.setOnOrderOperationListener(operationListener);
                        // Package-level buttons, with the outer order's position stored for the
                        // confirm click.
                        mOrderOperationView.bindOperation(orderPos, orderPackage, order);
                    }
                }
            }
        }

        /**
         * 订单详情页面的包裹信息
         */
        public static final class OrderDetailPackageItemAdapter extends BaseNestAdapter {
            public Context mContext;
            public ArrayList<OrderPackage> mOrderPackages;
            public OnOrderOperationListener mOnOrderOperationListener;
            public Order mOrder;

            /**
             * Same shape as OrderPackageItemAdapter but without an order position; its rows bind
             * their operation bar with -1 instead.
             */
            public OrderDetailPackageItemAdapter(Context context, Order order, OnOrderOperationListener onOrderOperationListener) {
                mContext = context;
                mOrder = order;
                // Shares the order's package list; a null order gives zero rows.
                mOrderPackages = mOrder == null ? null : mOrder.order_packages;
                mOnOrderOperationListener = onOrderOperationListener;
            }

            @Override
            public int getItemViewType(int position) {
                return 0;
            }

            @Override
            public OrderPackage getItem(int position) {
                if (mOrderPackages != null && position < mOrderPackages.size()) {
                    return mOrderPackages.get(position);
                } else {
                    return null;
                }
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public int getCount() {
                return mOrderPackages == null ? 0 : mOrderPackages.size();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Fresh row on every call, as in the list adapter; this matters below, where
                // shipping rows are appended to a container that must start empty.
                View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_orderdetail_packageitem, null);
                OrderDetailPackageItemViewHolder orderPackageItemViewHolder = new OrderDetailPackageItemViewHolder(rootView);
                orderPackageItemViewHolder.bind(position, mOrder, getItem(position), mOnOrderOperationListener);
                return rootView;
            }

            /**
             * 包裹条目ViewHolder
             */
            public static final class OrderDetailPackageItemViewHolder {
                public Context mContext;
                public View mItemView;
                public TextView mTvPackageItemTitle;
                public TextView mTvPackageItemStatus;
                public LitbNestListView mLnlvNormal;
                public LinearLayout mLlPakcageShippingInfo;
                public OrderOperationView mOrderOperationView;

                public OrderDetailPackageItemViewHolder(View itemView) {
                    mContext = itemView.getContext();
                    mItemView = itemView;
                    mTvPackageItemTitle = mItemView.findViewById(R.id.tv_item_orderdetail_packageitem_title);
                    mTvPackageItemStatus = mItemView.findViewById(R.id.tv_item_orderdetail_packageitem_status);
                    mLnlvNormal = mItemView.findViewById(R.id.lnlv_item_orderdetail_packageitem_orderitem);
                    mLlPakcageShippingInfo = mItemView.findViewById(R.id.ll_item_orderdetail_packageitem_shippinginfo);
                    mOrderOperationView = mItemView.findViewById(R.id.oov_item_orderlist_operationarea);
                }

                public void bind(int pos, Order order, OrderPackage orderPackage, OnOrderOperationListener operationListener) {
                    if (orderPackage != null) {
                        mTvPackageItemTitle.setText(mItemView.getContext().getString(R.string.Package) + " " + (pos + 1));
                        // Shows the package's own status text, which the list page rows do not
                        // show.
                        mTvPackageItemStatus.setText(orderPackage.package_status);
                        /**
                         * 商品条目适配
                         */
                        OrderItemAdapter orderItemAdapter = new OrderItemAdapter(
                                mItemView.getContext(),
                                orderPackage,
                                operationListener
                        );
                        // Set before setAdapter so that every row built by getView is created with
                        // the detail page type and shows the write-review button.
                        orderItemAdapter.setPageType(OrderItemAdapter.PAGE_TYPE_ORDER_DETAIL);
                        // The item click looks up the item by position in package_items; a bad
                        // index prints the stack trace and leaves orderItem null, and the listener
                        // is still called with null.
                        mLnlvNormal.setAdapter(orderItemAdapter,
                                new LitbNestListView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(ViewGroup parent, View itemView, int position, long id) {
                                        if (operationListener != null) {
                                            OrderItem orderItem = null;
                                            if (orderPackage != null && orderPackage.package_items != null) {
                                                try {
                                                    orderItem = orderPackage.package_items.get(position);
                                                } catch (IndexOutOfBoundsException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            operationListener.onProductItemClickListener(orderItem, position);
                                        }
                                    }
                                },
                                null);
                        /**
                         * 物流信息
                         */
                        boolean hasShippingInfo = false;
                        // A row is added only for each non-empty field; hasShippingInfo records
                        // whether any row was added and decides the container's visibility below.
                        if (orderPackage.shipped_package_info != null) {
                            /**
                             * 发货时间
                             */
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            );
                            // One params object is built here and passed to every addView below,
                            // with only topMargin changed before each add.
                            params.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_30px);
                            if (!AppUtil.isEmptyString(orderPackage.shipped_package_info.shipped_date)) {
                                hasShippingInfo = true;
                                LitbKeyValueLayout kvlShippingDate = new LitbKeyValueLayout(mContext);
                                kvlShippingDate.setKey(StringUtil.addColonForString(mItemView, mContext.getString(R.string.ShippingDate)));
                                kvlShippingDate.setValue(orderPackage.shipped_package_info.shipped_date);
                                kvlShippingDate.setKeyStyle(R.style.normal_key_style);
                                kvlShippingDate.setValueStyle(R.style.normal_value_style);
                                // Because the row was freshly inflated, the container starts
                                // empty, so the first field added sets topMargin to the larger
                                // dimension and each later one sets it to the smaller.
                                if (mLlPakcageShippingInfo.getChildCount() == 0) {
                                    params.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_28px);
                                } else {
                                    params.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_15px);
                                }
                                mLlPakcageShippingInfo.addView(kvlShippingDate, params);
                            }
                            /**
                             * 预计送达时间
                             */
                            if (!AppUtil.isEmptyString(orderPackage.shipped_package_info.estimate_arrived_date)) {
                                hasShippingInfo = true;
                                LitbKeyValueLayout kvlEstimateArriveDate = new LitbKeyValueLayout(mContext);
                                // The key text gets its colon from StringUtil, which also receives
                                // the container view.
                                kvlEstimateArriveDate.setKey(StringUtil.addColonForString(mLlPakcageShippingInfo, mContext.getString(R.string.EstimateShippingTime)));
                                kvlEstimateArriveDate.setValue(orderPackage.shipped_package_info.estimate_arrived_date);
                                kvlEstimateArriveDate.setKeyStyle(R.style.normal_key_style);
                                kvlEstimateArriveDate.setValueStyle(R.style.normal_value_style);
                                if (mLlPakcageShippingInfo.getChildCount() == 0) {
                                    params.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_28px);
                                } else {
                                    params.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_15px);
                                }
                                mLlPakcageShippingInfo.addView(kvlEstimateArriveDate, params);
                            }
                            /**
                             * 物流承运商
                             */
                            if (!AppUtil.isEmptyString(orderPackage.shipped_package_info.package_carrier)) {
                                hasShippingInfo = true;
                                LitbKeyValueLayout kvlCarrier = new LitbKeyValueLayout(mContext);
                                kvlCarrier.setKey(StringUtil.addColonForString(mLlPakcageShippingInfo, mContext.getString(R.string.ShippedVia)));
                                kvlCarrier.setValue(orderPackage.shipped_package_info.package_carrier);
                                kvlCarrier.setKeyStyle(R.style.normal_key_style);
                                kvlCarrier.setValueStyle(R.style.normal_value_style);
                                if (mLlPakcageShippingInfo.getChildCount() == 0) {
                                    params.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_28px);
                                } else {
                                    params.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_15px);
                                }
                                mLlPakcageShippingInfo.addView(kvlCarrier, params);
                            }
                            /**
                             * 包裹金额
                             */
                            if (!AppUtil.isEmptyString(orderPackage.packagePaymentAmount)) {
                                hasShippingInfo = true;
                                LitbKeyValueLayout kvlAmount = new LitbKeyValueLayout(mContext);
                                // The key is a literal string rather than a string resource; the
                                // value is formatted from the package amount and its currency
                                // code.
                                kvlAmount.setKey(StringUtil.addColonForString(mLlPakcageShippingInfo, "Package Amount"));
                                kvlAmount.setValue(CountryExtKt.textSymbolLeftPrice(
                                        orderPackage.packagePaymentAmount,
                                        orderPackage.currencyCode
                                ));
                                kvlAmount.setKeyStyle(R.style.normal_key_style);
                                kvlAmount.setValueStyle(R.style.normal_value_style);
                                if (mLlPakcageShippingInfo.getChildCount() == 0) {
                                    params.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_28px);
                                } else {
                                    params.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_15px);
                                }
                                mLlPakcageShippingInfo.addView(kvlAmount, params);
                            }
                        }
                        // The container shows only when at least one shipping row was added,
                        // including when shipped_package_info exists but all its fields are empty.
                        if (hasShippingInfo) {
                            mLlPakcageShippingInfo.setVisibility(View.VISIBLE);
                        } else {
                            mLlPakcageShippingInfo.setVisibility(View.GONE);
                        }
                        /**
                         * 操作布局
                         */
                        mOrderOperationView.init();
                        mOrderOperationView.setOnOrderOperationListener(operationListener);
                        // -1 marks that there is no list position; it is what the confirm button's
                        // integer tag will hold.
                        mOrderOperationView.bindOperation(-1, orderPackage, order);
                    }
                }
            }
        }

        /**
         * 订单条目Adapter
         */
        public static final class OrderItemAdapter extends BaseNestAdapter {
            /**
             * Distinct page-type tags; only PAGE_TYPE_ORDER_DETAIL changes row output, by showing
             * the write-review button.
             */
            public static final int PAGE_TYPE_ORDER_LIST = 170;
            public static final int PAGE_TYPE_ORDER_DETAIL = 187;
            /**
             * Item view types: a normal product row or a gift row, chosen from
             * is_subtotal_free_gift.
             */
            public static final int TYPE_ORDERITEM_NORMAL = 1;
            public static final int TYPE_ORDERITEM_GIFT = 2;
            public int mPageType = PAGE_TYPE_ORDER_LIST;
            public Context mContext;
            public ArrayList<OrderItem> mOrderItems;
            public OnOrderOperationListener mOnOrderOperationListener;
            /**
             * One image loader per adapter, shared by every product row it builds.
             */
            public GlideImageLoader mImageLoader;
            /**
             * Null when built from a plain item list; handed to each product row for review
             * callbacks.
             */
            public OrderPackage mOrderPackage;

            public OrderItemAdapter(Context context, OrderPackage orderPackage, OnOrderOperationListener onOrderOperationListener) {
                mContext = context;
                mImageLoader = new GlideImageLoader(mContext);
                mOrderPackage = orderPackage;
                // Reads package_items directly, so orderPackage must not be null here; the adapter
                // shares that list rather than copying it.
                mOrderItems = mOrderPackage.package_items;
                mOnOrderOperationListener = onOrderOperationListener;
            }

            /**
             * Used for orders without packages; mOrderPackage stays null.
             */
            public OrderItemAdapter(Context context, ArrayList<OrderItem> orderItems, OnOrderOperationListener onOrderOperationListener) {
                mContext = context;
                mImageLoader = new GlideImageLoader(mContext);
                mOrderItems = orderItems;
                mOnOrderOperationListener = onOrderOperationListener;
            }

            @Override
            public int getItemViewType(int position) {
                OrderItem orderItem = getItem(position);
                // A null item falls to the normal type, so the gift type is chosen only for a
                // non-null item; the gift holder relies on this, as it reads the item without a
                // null check.
                if (orderItem != null && orderItem.is_subtotal_free_gift) {//秘密优惠
                    return TYPE_ORDERITEM_GIFT;
                } else {//正常商品
                    return TYPE_ORDERITEM_NORMAL;
                }
            }

            @Override
            public OrderItem getItem(int position) {
                // Only the upper bound is checked; past the end the product holder receives null
                // and fills nothing.
                if (mOrderItems != null && position < mOrderItems.size()) {
                    return mOrderItems.get(position);
                } else {
                    return null;
                }
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public int getCount() {
                return mOrderItems == null ? 0 : mOrderItems.size();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View rootView = null;
                // Layout and holder follow getItemViewType; as in the outer adapter, the default
                // label shares the normal case.
                switch (getItemViewType(position)) {
                    case TYPE_ORDERITEM_GIFT: {
                        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_orderlist_ordergift, null);
                        OrderGiftViewHolder orderGiftViewHolder = new OrderGiftViewHolder(rootView);
                        orderGiftViewHolder.bind(position, getItem(position), mOnOrderOperationListener);
                        break;
                    }
                    default:
                    case TYPE_ORDERITEM_NORMAL: {
                        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_orderlist_orderitem, null);
                        // The page type is read when the holder is built, so setPageType affects
                        // only rows created after the call.
                        OrderItemViewHolder orderItemViewHolder = new OrderItemViewHolder(rootView, mImageLoader, mPageType);
                        orderItemViewHolder.bind(mOrderPackage, getItem(position), mOnOrderOperationListener);
                        break;
                    }
                }
                return rootView;
            }

            public void setPageType(int pageType) {
                // Call before the list view asks for rows; rows already built keep the old page
                // type.
                mPageType = pageType;
            }

            /**
             * ViewHolder
             */
            public static final class OrderGiftViewHolder {
                public Context mContext;
                public View mItemView;
                public TextView mTvOrderGiftName;
                public TextView mTvOrderGiftTip;

                public OrderGiftViewHolder(View itemView) {
                    mContext = itemView.getContext();
                    mItemView = itemView;
                    mTvOrderGiftName = itemView.findViewById(R.id.tv_item_orderlist_ordergift_name);
                    mTvOrderGiftTip = itemView.findViewById(R.id.tv_item_orderlist_ordergift_tip);
                }

                public void bind(int position, OrderItem orderItem, OnOrderOperationListener operationListener) {
                    // Both amounts are formatted with the item currency; the tip string resource
                    // takes four arguments, of which the first and third are passed as empty
                    // strings.
                    String giftMoney = CountryExtKt.textSymbolLeftPrice(orderItem.currency, orderItem.original_price);
                    String saveMoney = CountryExtKt.textSymbolLeftPrice(orderItem.currency, orderItem.subTotalFreeGiftPrice);
                    String nameStr = String.format(
                            mContext.getString(R.string.shoppingcart_secret_gift_tip_price),
                            "",
                            giftMoney,
                            "",
                            saveMoney
                    );
                    SpannableString nameSS = new SpannableString(nameStr);
                    // Colors the first occurrence of each amount, only when it is found and ends
                    // before the string's last character; if both amounts format to the same text,
                    // the two spans cover the same range.
                    int giftMoneyStart = nameStr.indexOf(giftMoney);
                    int giftMoneyEnd = giftMoneyStart + giftMoney.length();
                    if (giftMoneyStart >= 0 && giftMoneyEnd < nameStr.length()) {
                        nameSS.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.snap_up_color)),
                                giftMoneyStart, giftMoneyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    int saveMoneyStart = nameStr.indexOf(saveMoney);
                    int saveMoneyEnd = saveMoneyStart + saveMoney.length();
                    if (saveMoneyStart >= 0 && saveMoneyEnd < nameStr.length()) {
                        nameSS.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.snap_up_color)),
                                saveMoneyStart, saveMoneyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    mTvOrderGiftName.setText(nameSS);
                    // Second line states the gift's date range from dateStart and dateEnd through
                    // a format resource.
                    mTvOrderGiftTip.setText(String.format(mContext.getString(R.string.shoppingcart_secret_gift_tip_date), orderItem.dateStart, orderItem.dateEnd));
                }
            }

            public static final class OrderItemViewHolder {
                public Context mContext;
                public View mItemView;
                public GlideImageLoader mImageLoader;
                public ImageView mIvOrderItemPhoto;
                public TextView mTvOrderItemName;
                public TextView mTvOrderItemSku;
                public TextView mTvOrderItemFreegiftTip;
                public TextView mTvOrderItemQty;
                public TextView mTvOrderItemPrice;
                public TextView mTvOrderItemWriteReview;
                /**
                 * Page type captured at construction; compared below to decide whether the review
                 * button is shown.
                 */
                public int mPageType;
                public View mOrderItemPresaleArea;
                public TextView mTvOrderItemPresaleTime;
                public ImageView mIvOrderItemPresaleMore;

                public OrderItemViewHolder(View itemView, GlideImageLoader imageLoader, int pageType) {
                    mPageType = pageType;
                    mContext = itemView.getContext();
                    mImageLoader = imageLoader;
                    mItemView = itemView;
                    mIvOrderItemPhoto = mItemView.findViewById(R.id.fsiv_item_orderlist_orderitem_photo);
                    mTvOrderItemFreegiftTip = mItemView.findViewById(R.id.tv_item_orderlist_orderitem_gifttip);
                    mTvOrderItemName = mItemView.findViewById(R.id.tv_item_orderlist_orderitem_name);
                    mTvOrderItemSku = mItemView.findViewById(R.id.tv_item_orderlist_orderitem_sku);
                    mTvOrderItemQty = mItemView.findViewById(R.id.tv_item_orderlist_orderitem_quantity);
                    mTvOrderItemPrice = mItemView.findViewById(R.id.tv_item_orderlist_orderitem_price);
                    mTvOrderItemWriteReview = (TextView) mItemView.findViewById(R.id.tv_item_orderlist_orderitem_writereview);

                    mOrderItemPresaleArea = mItemView.findViewById(R.id.ll_item_orderlist_orderitem_presalearea);
                    mTvOrderItemPresaleTime = mItemView.findViewById(R.id.tv_item_orderlist_orderitem_presaletime);
                    mIvOrderItemPresaleMore = mItemView.findViewById(R.id.iv_item_orderlist_orderitem_presalemore);
                }

                public void bind(OrderPackage orderPackage, OrderItem orderItem, OnOrderOperationListener operationListener) {
                    // A null item leaves the whole row unfilled.
                    if (orderItem != null) {
                        mImageLoader.loadImage(orderItem.thumbnail_img_url, mIvOrderItemPhoto);
                        // The free-gift tip is toggled both ways, so a reused holder never keeps a
                        // stale tip.
                        if (orderItem.is_gift) {
                            mTvOrderItemFreegiftTip.setVisibility(View.VISIBLE);
                        } else {
                            mTvOrderItemFreegiftTip.setVisibility(View.GONE);
                        }
                        mTvOrderItemName.setText(orderItem.item_name);
                        // A null or empty sku list hides the sku line entirely.
                        if (orderItem.display_skus == null || orderItem.display_skus.isEmpty()) {
                            mTvOrderItemSku.setVisibility(View.GONE);
                        } else {
                            mTvOrderItemSku.setVisibility(View.VISIBLE);

                            StringBuilder builder = new StringBuilder();
                            for (String sku : orderItem.display_skus) {
                                if (!AppUtil.isEmptyString(sku)) {
                                    // Every ':' becomes " - " and kept entries are joined with ";
                                    // ": ["Color:Red", "", "Size:M"] gives "Color - Red; Size -
                                    // M", since empty entries are skipped and the separator is
                                    // added only after the first kept one.
                                    String currentSkuStr = sku.replace(":", " - ");
                                    if (builder.length() > 0) {
                                        builder.append("; ");
                                    }
                                    builder.append(currentSkuStr);
                                }
                            }
                            mTvOrderItemSku.setText(builder);
                        }
                        MessageBuilder.into(
                                PathStringHelpers.newBuilderFrom("x"),
                                orderItem.item_qty,
                                mTvOrderItemQty
                        );
                        CountryExtKt.textSymbolLeftPrice(mTvOrderItemPrice, orderItem.currency, orderItem.sale_price);
                        /**
                         * 如果有预售信息,显示预售布局
                         */
                        if (orderItem.product_presell_info != null && !AppUtil.isEmptyString(orderItem.product_presell_info.presellTimeStr)) {
                            // The presale area appears only when presell info exists and its time
                            // string is non-empty; the time text follows the estimatedShippingDate
                            // label.
                            mOrderItemPresaleArea.setVisibility(View.VISIBLE);
                            MessageBuilder.into(
                                    new StringBuilder()
                                            .append(mContext.getString(R.string.estimatedShippingDate)),
                                    orderItem.product_presell_info.presellTimeStr,
                                    mTvOrderItemPresaleTime);
                            // The info icon opens a dialog with the presale description; its
                            // listener is replaced on each bind.
                            mIvOrderItemPresaleMore.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    new AlertDialog.Builder(mContext)
                                            .setDialogMessage(mContext.getString(R.string.presaleDescription))
                                            .create()
                                            .show();
                                }
                            });
                        } else {
                            mOrderItemPresaleArea.setVisibility(View.GONE);
                        }

                        // 187 equals PAGE_TYPE_ORDER_DETAIL, so the review button appears only on
                        // detail rows; the click passes the package, which is null for list-built
                        // adapters, together with this item.
                        if (187 == mPageType) {
                            mTvOrderItemWriteReview.setVisibility(View.VISIBLE);
                            mTvOrderItemWriteReview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (operationListener != null) {
                                        operationListener.onWriteReviewClickListener(orderPackage, orderItem);
                                    }
                                }
                            });
                        } else {
                            mTvOrderItemWriteReview.setVisibility(View.GONE);
                        }

                    }
                }
            }
        }

    }

}
