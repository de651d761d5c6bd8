/*
 * Shows one order's details by hosting an OrderDetailFragment that reads the launching intent's
 * extras, which carry the order under "bundlekey_order". The "more" button opens a popup with edit
 * and delete entries; their visibility is decided from mOrder's status each time the button is
 * tapped. Delete goes through a confirm dialog, then sends a cancel or draft-delete request chosen
 * by status, and a successful draft delete closes the screen and posts a refresh bus event. The
 * static start methods open the V2 detail screen instead when the new-order flag is on.
 */
package com.zalleren.android.business.order;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telnedor.litbcore.utils.StringExtensionsKt;
import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.checkout.CheckoutActivity;
import com.zalleren.android.business.checkout.CheckoutParams;
import com.zalleren.android.business.order.v2.OrderDetailActivityV2;
import com.zalleren.android.featureAB.FeatureABValueManager;
import com.zalleren.android.featureAB.FeatureAbHelper;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.Order.Order;
import com.zalleren.android.request.RedeemCouponRequest;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.order.OrderCancelPendingOrder;
import com.zalleren.android.request.order.OrderDeleteDraftOderRequest;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.fragment.OrderDetailFragment;
import com.zalleren.android.ui.view.CustomDialog;
import com.zalleren.android.util.AppUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情页面
 *
 */
public class OrderDetailActivity extends SwipeBackBaseActivity {

    /**
     * Request code under which a RESULT_OK result makes the fragment reload its ticket data.
     */
    public static final int REQUEST_CODE_TIKCETS = 51;

    /**
     * One listener for the back button, the more button and both popup entries, dispatched by view
     * id.
     */
    public View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_activity_orderdetail_back:
                    finish();
                    break;
                case R.id.iv_activity_orderdetail_more:
                    // The popup is built before the visibility calls below because its init
                    // assigns mViewEditOrder, mTvDeleteOrder and mDividerOrderMore; on the first
                    // tap those fields are still null.
                    if (mOrderMorePopupWindow == null) {
                        mOrderMorePopupWindow = new OrderMorePopupWindow(OrderDetailActivity.this);
                    }

                    // Both entries are reset to visible on each tap, so each later rule only hides
                    // entries; the divider is not reset here.
                    mViewEditOrder.setVisibility(View.VISIBLE);
                    mTvDeleteOrder.setVisibility(View.VISIBLE);
                    if (mOrder != null) {
                        if (mOrder.current_order_status_id == -1 || mOrder.current_order_status_id == 26
                                || mOrder.current_order_status_id == 27) {
                            mViewEditOrder.setVisibility(View.GONE);
                            mDividerOrderMore.setVisibility(View.GONE);
                        }
                        // With the hiding in setNewOrderLayout, edit stays visible only when
                        // mOrder is null, or when it is not a new order and its status is not -1,
                        // 1, 26 or 27.
                        if (!mOrder.newOrder && mOrder.current_order_status_id == 1) {
                            mViewEditOrder.setVisibility(View.GONE);
                            mDividerOrderMore.setVisibility(View.GONE);
                        }
                    }
                    // The popup is shown only if at least one entry is still visible.
                    if (setNewOrderLayout()) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
                        // The x offset is minus the anchor's width and its end margin. For
                        // example, a 48px button with a 12px end margin gives -60, which shifts
                        // the popup 60px left of the anchor's left edge.
                        int offsetWidth = -v.getMeasuredWidth();
                        offsetWidth -= params.getMarginEnd();
                        mOrderMorePopupWindow.showAsDropDown(v, offsetWidth, 0);
                        // The animation style is set after showing, and update() applies it to the
                        // popup already on screen.
                        mOrderMorePopupWindow.setAnimationStyle(R.style.PopupAnimation);
                        mOrderMorePopupWindow.update();
                    }
                    break;
                case R.id.tv_popup_order_detail_delete:
                    // The dialog is shown first, and the popup is dismissed after it.
                    showDeleteOrderDialog();
                    if (mOrderMorePopupWindow != null && mOrderMorePopupWindow.isShowing()) {
                        mOrderMorePopupWindow.dismiss();
                    }
                    break;
                case R.id.tv_popup_order_detail_edit:
                    editOrder();
                    if (mOrderMorePopupWindow != null && mOrderMorePopupWindow.isShowing()) {
                        mOrderMorePopupWindow.dismiss();
                    }
                    break;
            }
        }
    };
    public View mViewMore;
    /**
     * Null until onNewIntent or refreshViewMore sets it, because onCreate never reads the extras
     * itself. While it is null, editOrder and deleteOrder do nothing.
     */
    public Order mOrder;
    public OrderDetailFragment mOrderDetailFragment;
    public OrderMorePopupWindow mOrderMorePopupWindow;
    /**
     * Null until the popup is first built.
     */
    public View mViewEditOrder;
    public TextView mTvDeleteOrder;
    public View mDividerOrderMore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        FeatureAbHelper.Companion.reportFeatureAB(true, "A1102927");
        findViewById(R.id.iv_activity_orderdetail_back).setOnClickListener(mOnClickListener);
        mViewMore = findViewById(R.id.iv_activity_orderdetail_more);
        mViewMore.setOnClickListener(mOnClickListener);
        // The fragment takes its arguments from this intent's extras.
        initFragment();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent without extras is ignored and keeps the current order.
        if (intent.getExtras() != null) {
            setIntent(intent);
            mOrder = (Order) intent.getExtras().getSerializable("bundlekey_order");
            if (mOrderDetailFragment != null) {
                // On API 26 and later, the arguments are updated only if the fragment manager has
                // not saved state, because setting arguments on an added fragment after that
                // throws. On older versions they are always set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    if (!getSupportFragmentManager().isStateSaved()) {
                        // Arguments come from getIntent(), which setIntent above made the new
                        // intent; a rebuilt screen's initFragment reads it too.
                        mOrderDetailFragment.setArguments(getIntent().getExtras());
                    }
                } else {
                    mOrderDetailFragment.setArguments(getIntent().getExtras());
                }
                // The existing fragment is refreshed in place rather than replaced.
                mOrderDetailFragment.refresh(mOrder);
            } else {
                initFragment();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_TIKCETS == requestCode && RESULT_OK == resultCode) {
            // This relies on mOrderDetailFragment, which initFragment in onCreate has already set.
            mOrderDetailFragment.refreshTicket();
        }
    }

    private void editOrder() {
        // Nothing opens without an order, because the checkout needs its id.
        if (mOrder == null) {
            return;
        }
        CheckoutParams checkoutParams = new CheckoutParams();
        checkoutParams.setOrderId(mOrder.order_id);
        // After opening checkout, two tracking events are recorded for the order and the checkout
        // option.
        CheckoutActivity.Companion.openActivity(this, checkoutParams);
        //埋点发送
        TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement",
                "Order Detail",TrackDataManager.getInstance().generatePendingOrderCheckOutTrackData(mOrder, "orderdetail_placeorder"),
                TrackDataManager.getInstance().generatePendingOrderCheckOutLogData(mOrder, "orderdetail_placeorder"));

        TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement",
                "Order Detail",  TrackDataManager.getInstance().generateCheckOutOptionTrackData(false, 2,"logged_in"), TrackDataManager.getInstance().generateCheckOutOptionLogData(false, 2,"logged_in"), null);
    }

    @Override
    public void onFailure(RequestType type, Object object) {
        super.onFailure(type, object);
        // Hides the progress bar that the delete confirmation showed.
        hideProgressBar();
    }

    @Override
    public void onSuccess(RequestType type, Object object) {
        super.onSuccess(type, object);
        switch (type) {
            // Only draft-delete success is handled here.
            case TYPE_ORDER_DELETE_DRAFT_ORDER_GET:
                if (object != null && object instanceof Order) {
                    Order order = (Order) object;
                    // If the returned order has status 1 and a non-empty coupon code, that coupon
                    // is redeemed against its unique_preorder_id before closing.
                    if (order.current_order_status_id == 1 && order.coupon != null &&
                            !AppUtil.isEmptyString(order.coupon.coupon_code)) {
                        RedeemCouponRequest redeemCouponRequest = new RedeemCouponRequest(this);
                        String uniqueOrderId = order.unique_preorder_id;
                        redeemCouponRequest.get(uniqueOrderId, order.coupon.coupon_code);
                    }
                }
                // The screen closes and the refresh event is posted even when the object is null
                // or not an Order.
                finish();
                EventBus.getDefault().post(new BusEvent("busevent_msg_refresh_order_page"));
                break;
        }
    }

    /**
     * This hides edit for new orders and delete when the order does not allow it, then reports
     * whether anything is left. For example, a new order whose showDeleteButton() is false leaves
     * both entries gone, so it returns false and no popup appears.
     */
    private boolean setNewOrderLayout() {
        if (mOrder != null) {
            if (mOrder.newOrder) {
                mViewEditOrder.setVisibility(View.GONE);
            }
            if (!mOrder.showDeleteButton()) {
                mTvDeleteOrder.setVisibility(View.GONE);
            }
        }
        return mViewEditOrder.getVisibility() == View.VISIBLE || mTvDeleteOrder.getVisibility() == View.VISIBLE;
    }

    private void initFragment() {
        // A new fragment replaces whatever sits in the container, under the tag
        // "OrderDetailFragment".
        mOrderDetailFragment = new OrderDetailFragment();
        mOrderDetailFragment.setArguments(getIntent().getExtras());
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_activity_orderdetail_container, mOrderDetailFragment, "OrderDetailFragment");
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void showDeleteOrderDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        // Both buttons share this listener, and either one dismisses the dialog. Only the positive
        // button shows progress and starts the delete.
        final DialogInterface.OnClickListener mListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (DialogInterface.BUTTON_POSITIVE == which) {
                    showProgressBar();
                    deleteOrder();
                }
            }
        };
        builder.setMessage(R.string.Delete_Order_Confirm);
        builder.setNegativeButton(R.string.Cancel, mListener);
        builder.setPositiveButton(R.string.OK, mListener);
        builder.create().show();
    }

    private void deleteOrder() {
        if (mOrder == null) {
            return;
        }
        try {
            // Status 1, 26 and 27 cancel the pending order using the whole order, and status -1
            // deletes the draft by its unique_preorder_id. Any other status sends no request.
            if (mOrder.current_order_status_id == 1
                    || mOrder.current_order_status_id == 26
                    || mOrder.current_order_status_id == 27) {
                OrderCancelPendingOrder orderCancelPendingOrder = new OrderCancelPendingOrder(this);
                orderCancelPendingOrder.get(mOrder);
            } else if (mOrder.current_order_status_id == -1) {
                OrderDeleteDraftOderRequest deleteDraftOderRequest = new OrderDeleteDraftOderRequest(this);
                deleteDraftOderRequest.get(mOrder.unique_preorder_id);
            }
        } catch (Exception e) {
            e.printStackTrace();
            hideProgressBar();
        }
    }

    public static void start(Context context, Order order) {
        // The order id is converted with toSafeLong and is used only on the V2 path.
        long orderId = StringExtensionsKt.toSafeLong(order.order_id);
        if (FeatureABValueManager.isNewOrder()) {
            OrderDetailActivityV2.Companion.openActivity(context, new OrderDetailActivityV2.OrderDetailParams(orderId, 3));
        } else {
            // On the old path the whole order is passed as a Serializable extra, which the
            // fragment and onNewIntent read.
            Intent i = new Intent(context, OrderDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bundlekey_order", order);
            i.putExtras(bundle);
            context.startActivity(i);
        }
    }

    /**
     * When the caller holds an Activity, Java picks this overload over the Context one; it also
     * plays a slide-in transition.
     */
    public static void start(Activity activity, Order order) {
        long orderId = StringExtensionsKt.toSafeLong(order.order_id);
        if (FeatureABValueManager.isNewOrder()) {
            OrderDetailActivityV2.Companion.openActivity(activity, new OrderDetailActivityV2.OrderDetailParams(orderId, 3));
        } else {
            Intent i = new Intent(activity, OrderDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bundlekey_order", order);
            i.putExtras(bundle);
            activity.startActivity(i);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    public void refreshViewMore(Order order) {
        // The call is ignored with a null order or before onCreate has found the button.
        if (order == null || mViewMore == null) {
            return;
        }
        this.mOrder = order;
        // The more button is shown only for status -1, 1, 26 or 27, the statuses that either the
        // edit or the delete path handles.
        if (mOrder.current_order_status_id == -1 || mOrder.current_order_status_id == 1
                || mOrder.current_order_status_id == 26
                || mOrder.current_order_status_id == 27) {
            mViewMore.setVisibility(View.VISIBLE);
        } else {
            mViewMore.setVisibility(View.GONE);
        }

    }

    /**
     * It is an inner class, so init can write the activity's view fields and wire them to the
     * activity's listener.
     */
    public class OrderMorePopupWindow extends PopupWindow {

        public Context mContext;

        public OrderMorePopupWindow(Context context) {
            super(context);
            mContext = context;
            init();
        }

        private void init() {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // The layout is inflated without a parent because the popup window becomes its
            // container.
            View view = inflater.inflate(R.layout.layout_popup_order_detail, null);

            mViewEditOrder = view.findViewById(R.id.tv_popup_order_detail_edit);
            mViewEditOrder.setOnClickListener(mOnClickListener);
            mDividerOrderMore = view.findViewById(R.id.divider_popup_order_detail);
            mTvDeleteOrder = (TextView)view.findViewById(R.id.tv_popup_order_detail_delete);
            mTvDeleteOrder.setOnClickListener(mOnClickListener);

            setContentView(view);
            // Focusable and outside-touchable, so a tap outside the popup dismisses it.
            setFocusable(true);
            setOutsideTouchable(true);
            update();

            // Uses a transparent background drawable, so only the inflated layout draws.
            setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)));
        }
    }
}
