package com.zalleren.android.ui.fragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentTransaction;
import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.checkout.CheckoutActivity;
import com.zalleren.android.business.checkout.CheckoutParams;
import com.zalleren.android.business.checkout.OrderProductEntity;
import com.zalleren.android.business.pay.PaymentTrackHelper;
import com.zalleren.android.model.Order.Order;
import com.zalleren.android.model.PartialCheckoutCartItem;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ticket.TicketReasonItem;
import com.zalleren.android.request.tickets.TicketReasonsByOrderStatusGet;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.activity.ShoppingCartActivity;
import com.zalleren.android.ui.adapter.MyOrderAdapter;
import com.zalleren.android.ui.view.LitbNestListView;
import com.zalleren.android.ui.view.SkuContentAbsView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.InbuiltListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.AppUtil;
import java.util.ArrayList;
import java.util.List;
import org.jetbrains.annotations.NotNull;

public class ShoppingCartFragmentV2 extends HomeBaseFragment  implements View.OnClickListener, LoadingInfoView.RefreshListener, LightNavActionBarWrapper.IRightButtonClickListener, LitbNestListView.OnItemLongClickListener, View.OnLongClickListener, IOSListView.IOSListViewListener {

    public ListView mTicketEnterList;
    public FrameLayout mListFrameLayout;
    public TicketEnterListAdapter mTicketEnterListAdapter;
    public PopupWindow mPopuWindow;
    public RelativeLayout mAddToCartBtn;
    public LayoutInflater mInflater;
    public int mPopWindowHeight;
    public int mScreenHeight;
    public View mPopupView;
    public PartialCheckoutCartItem mCurrentItem = null;
    public ProductInfo mAddToCartProductInfo;
    public TextView mTitle = null;
    public TextView mRightView = null;
    public ImageView mLeftView = null;
    public ArrayList<Order> mArrayListOrders = new ArrayList<>();
    public TextView mFavRecommendTitle;
    public boolean mIsBackAnimation = false;
    public View mSkuPopShadowView;
    public Animation mSkuInAnimation;
    public Animation mSkuOutAnimation;
    public SkuContentNewProductView mSkuContentView;
    public boolean mHasUnreceivedShippedPackage = false;
    public FrameLayout mFavRecommendContainer;
    public FavRecommendFragment mFavRecommendFragment;
    public MyOrderAdapter mPendingOrderAdapter;
    public InbuiltListView mPendingOrdersListView;
    public ShoppingCartListAdapter mShoppingCartListAdapter;

    private void getTicketsEnter(int orderStatus, String orderId) {
        TicketReasonsByOrderStatusGet request = new TicketReasonsByOrderStatusGet(this);
        request.get(orderStatus, orderId);
    }


    public View.OnClickListener mShowOnlyDialogOnClickListenner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            callShowPreSaleDescription(ShoppingCartFragmentV2.this);
        }
    };

    // Static entry point for removing a cart item from outside the fragment instance.
    public static void accessRemoveCart(ShoppingCartFragmentV2 fragment, PartialCheckoutCartItem item) {
        fragment.removeCart(item);
    }

    // Static entry point for creating a ticket from outside the fragment instance.
    public static void accessCreateTicket(ShoppingCartFragmentV2 fragment, TicketReasonItem item, Order order) {
        fragment.crteatTicket(item, order);
    }


    /**
     * Fills the SKU picker from mAddToCartProductInfo. The add-to-cart button is enabled in every
     * case, even when there is no product info and the picker is left as it was.
     */
    private void initSkuViewData() {
        if (mAddToCartProductInfo != null) {
            // A fresh add-to-cart always clears group buying. When a cart line is being edited,
            // its quantity is shown instead, so mCurrentItem must be set before this runs whenever
            // mIsFromSkuEdit is true.
            if (!mAddToCartProductInfo.mIsFromSkuEdit) {
                mAddToCartProductInfo.is_group_buying = false;
            } else {
                mSkuContentView.setCurrentQty(mCurrentItem.item_qty);
            }
            mSkuContentView.initAvailableSkuItems(mAddToCartProductInfo);
            mSkuContentView.initSkuList(mAddToCartProductInfo);
            mSkuContentView.setSizeChartOnClickListener(mSizeChartOnClickListener);
            mSkuContentView.setPreSaleDescriptionOnClickListener(mShowOnlyDialogOnClickListenner);
            // With no SKU choice to make, processing time is loaded at once with an empty
            // selection, since no SKU click will arrive to trigger it.
            if (mSkuContentView.isNoSku()) {
                loadProcessingTime("");
            }
            mSkuContentView.setOnShowGroupBuyDetailGuideDialogListener(new SkuContentAbsView.OnShowGroupBuyDetailGuideDialogListener() {
                @Override
                public void showGuideDialog() {
                    showGroupBuyGuideDetailDialog();
                }
            });
        }
        mAddToCartBtn.setEnabled(true);
    }

    /**
     * The in animation reports to the open listener and the out animation to the close listener.
     * Swapping them would run the wrong callbacks when the picker opens or closes.
     */
    private void initPopUpWindowSkuView() {
        mSkuInAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.cart_pop_in);
        mSkuOutAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.sku_slide_down_out);
        mSkuInAnimation.setAnimationListener(mSkuOpenAnimationListener);
        mSkuOutAnimation.setAnimationListener(mSkuAnimationListener);
        mSkuPopShadowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps on the shadow are ignored while a back animation is running, so
                // hidePopUpSkuView is not started a second time mid-animation.
                if (mIsBackAnimation) {
                    return;
                }
                hidePopUpSkuView();
            }
        });
        mSkuContentView.setWrapViewItemClickListener(mWrapViewItemClickListener);
    }


    /**
     * The popup, its list and its measured height are built only on the first call. Later calls
     * reuse them and only reapply the window settings before showing it again. The warning row's
     * visibility is therefore fixed by mHasUnreceivedShippedPackage as it stood on the first call.
     */
    private void initPopuWindow() {
        ViewGroup viewGroup = getActivity().findViewById(android.R.id.content);
        View content = viewGroup.getChildAt(0);
        if (mPopuWindow == null) {
            mPopupView = LayoutInflater.from(mActivity).inflate(R.layout.poplist_layout, null);
            mTicketEnterList = mPopupView.findViewById(R.id.popmenulist);
            mTicketEnterList.setAdapter(mTicketEnterListAdapter);
            mTicketEnterList.setOnItemClickListener(mTicketEnterListAdapter);
            if (mHasUnreceivedShippedPackage) {
                mPopupView.findViewById(R.id.ticket_warning_rl).setVisibility(View.VISIBLE);
            } else {
                mPopupView.findViewById(R.id.ticket_warning_rl).setVisibility(View.GONE);
            }
            mPopCancel = mPopupView.findViewById(R.id.pop_cancel);
            mPopCancel.setVisibility(View.VISIBLE);
            mPopCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mPopuWindow.dismiss();
                }
            });
            // The final true makes the window focusable, so it takes key and touch focus while it
            // is shown.
            mPopuWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // Measuring with UNSPECIFIED on both axes gives the content's natural height. That
            // height is used below to place the window at the bottom edge by hand.
            mPopuWindow.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            mPopWindowHeight = mPopuWindow.getContentView().getMeasuredHeight();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            mScreenHeight = displayMetrics.heightPixels;
            mPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    if (null != mListFrameLayout) {
                    }
                }
            });
        }
        // A background drawable must be set for outside touches to dismiss the window. A fully
        // transparent colour leaves the layout's own look unchanged.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mPopuWindow.setBackgroundDrawable(dw);
        mPopuWindow.setAnimationStyle(R.style.Animation);
        mPopuWindow.setOutsideTouchable(true);
        mPopuWindow.setFocusable(true);
        // From API 24 the window is given an explicit y offset of screen height minus popup
        // height. For example, 1920 - 600 puts its top at 1200, so it sits flush with the bottom.
        // Older versions use BOTTOM gravity with no offset.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            mPopuWindow.showAtLocation(content, Gravity.LEFT, 0, mScreenHeight - mPopWindowHeight);
        } else {
            mPopuWindow.showAtLocation(content, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

        mPopuWindow.update();
    }


    public TextView mPopCancel;

    public View mRootView;

    /**
     * Adds a translucent overlay over the status bar and title bar while the SKU picker is open,
     * and starts it hidden. Each call adds a new view to the content root.
     */
    private void initTopView() {
        int statusBarHeight = AppUtil.getStatusBarHeight(getActivity());
        // The extra pixel makes the overlay also cover the title bar's bottom line. For example, a
        // 48px title bar with a 24px status bar gives a 73px overlay.
        int titleBarHeight = (int) mResources.getDimension(R.dimen.title_bar_height) + 1;
        int topViewHeight = statusBarHeight + titleBarHeight;

        mRootView = new View(getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, topViewHeight);
        mRootView.setBackgroundColor(0x68000000);
        mRootView.setLayoutParams(params);
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as the shadow view: taps are ignored while the close animation is
                // running.
                if (mIsBackAnimation) {
                    return;
                }

                hidePopUpSkuView();
            }
        });
        ViewGroup decor = (ViewGroup) getActivity().getWindow().getDecorView();
        ViewGroup content = (ViewGroup) decor.findViewById(android.R.id.content);
        // The overlay is attached only if the content root exists. Otherwise mRootView is created
        // but never shown.
        if (content != null) {
            content.addView(mRootView);
            mRootView.setVisibility(View.GONE);
        }
    }

    /**
     * Title setup depends on the host. An action-bar wrapper is used when one is present. In
     * ShoppingCartActivity the activity's own title layout is wired up. In RootActivity only the
     * content margins are adjusted. mListFrameLayout is set only in the first two cases.
     */
    private void initTitle() {
        if (this.mActionBarWrapper != null) {
            this.mActionBarWrapper.setActionBarVisible(View.VISIBLE);
            this.mActionBarWrapper.resetActionBar();
            this.mActionBarWrapper.setTitleBarBg(R.color.colorPrimary);
            this.mActionBarWrapper.setTitleColor(R.color.white);
            this.mActionBarWrapper.setTitleVisible(View.VISIBLE);
            this.mActionBarWrapper.setTitle(R.string.Cart);
            this.mActionBarWrapper.setRightButtonVisible(View.GONE);
            this.mActionBarWrapper.setRightTextVisibility(View.GONE);
            this.mActionBarWrapper.setOnRightButtonClickListener(this);
            this.mActionBarWrapper.setLeftButtonVisible(View.GONE);
            this.mActionBarWrapper.setRightButtonImg(R.drawable.actionbar_edit_ic);

            mListFrameLayout = getActivity().findViewById(R.id.activity_root_content);
        } else {
            if (getActivity() instanceof ShoppingCartActivity) {
                View titleView = getActivity().findViewById(R.id.title_layout_v2);
                mTitle = titleView.findViewById(com.facebook.R.id.title);
                mTitle.setText(mResources.getString(R.string.Cart_New));
                // Closes the hosting activity with a slide-right transition. That transition must
                // be set right after finish() to take effect.
                titleView.findViewById(com.ador.android.R.id.leftbutton).setOnClickListener(v -> {
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                });
                titleView.findViewById(com.ador.android.R.id.rightbutton).setVisibility(View.GONE);
                mRightView = titleView.findViewById(com.ador.android.R.id.right_tv);
                mRightView.setText(R.string.Edit);
                mRightView.setOnClickListener(this);
                // The edit action starts hidden and is not shown anywhere in this method.
                mRightView.setVisibility(View.GONE);
                mLeftView = titleView.findViewById(com.ador.android.R.id.leftbutton);

                mListFrameLayout = getActivity().findViewById(R.id.fragment_container);
            } else {
                if (getActivity() instanceof RootActivity) {
                    ((RootActivity) mActivity).setFrgContentMarginBottomTabHeight();
                    ((RootActivity) mActivity).setFrgContentMarginTopTitleBarHeight();
                }
            }
        }
    }

    private void initViewInFavRecommendHeader(View view) {
        mPendingOrdersListView = view.findViewById(R.id.order_list);
        mFavRecommendTitle = view.findViewById(R.id.center_title);
        View noOrder = view.findViewById(R.id.no_result_img);
        noOrder.setOnClickListener(mShoppingNowClickListener);
        mPendingOrderAdapter = new MyOrderAdapter(mActivity, mArrayListOrders, mActionsClickListener);
        mPendingOrdersListView.setAdapter(mPendingOrderAdapter);
        mPendingOrdersListView.setOnItemClickListener(mPendingOrderAdapter);
    }

    /**
     * Reuses an existing FavRecommendFragment but adds it again on every call. The header is
     * attached before the add transaction is committed.
     */
    private void initFavRecommendWaterFall(View view) {
        mFavRecommendContainer = view.findViewById(R.id.fragmentContainer);
        if (mFavRecommendFragment == null) {
            mFavRecommendFragment = new FavRecommendFragment();
        }
        mFavRecommendFragment.setmCartIcOnClickListener(this);

        initFavRecommendHeaderView();

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.fragmentContainer, mFavRecommendFragment);
        // Committing while allowing state loss avoids an exception if this runs after the host has
        // saved its state. The trade-off is that this add may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    public LinearLayout mFavRecommendHeader;
    public LitbNestListView mLnlvNoResultMessage;

    /**
     * Needs mInflater and mFavRecommendFragment to be set first. initFavRecommendWaterFall creates
     * the fragment just before calling this.
     */
    private void initFavRecommendHeaderView() {
        mFavRecommendHeader = (LinearLayout) mInflater.inflate(R.layout.cart_no_result_ab_header, null);
        mLnlvNoResultMessage = mFavRecommendHeader.findViewById(R.id.lnlv_cart_noresult_msg);
        mFavRecommendFragment.addListHeaderView(mFavRecommendHeader);
    }

    private void hideLoading() {
        if (getActivity() instanceof RootActivity) {
            ((RootActivity) getActivity()).hideProgressBar();
        }
    }

    /**
     * The PayPal path only tracks the click and dispatches express checkout. The regular path
     * records the analytics events first, then opens CheckoutActivity with the checked cart lines.
     */
    private void handleCheckout(boolean isPaypal) {
        if (isPaypal) {
            PaymentTrackHelper.INSTANCE.paypalExpressCartClick();
            dispatchPaypalExpress();
        } else {
            TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Cart", TrackDataManager.getInstance().generateCheckOutOptionTrackData(false, 2, "logged_in"), TrackDataManager.getInstance().generateCheckOutOptionLogData(false, 2, "logged_in"), null);
            PaymentTrackHelper.INSTANCE.checkOutButtonClick();
            Track.getSingleton().GAScreenTrack(40, "add_payment_info");
            Track.getSingleton().sendFireBaseEvent("add_payment_info", new Bundle());
            CheckoutParams checkoutParams = getCheckoutParams();
            CheckoutActivity.Companion.openActivity(getActivity(), checkoutParams);
        }
    }


    /**
     * A currency with no configured symbol gives an empty string, never null.
     */
    private String getCurrencySysm(String currency) {
        String currencySysm = AppConfigUtil.getInstance().getSymbold(currency);
        if (currencySysm == null) {
            currencySysm = "";
        }
        return currencySysm;
    }

    /**
     * Only lines with checked set are passed on. If none are checked, the params carry an empty
     * list, not null. The adapter data is cast to PartialCheckoutCartItem without a check.
     */
    @NotNull
    private CheckoutParams getCheckoutParams() {
        CheckoutParams checkoutParams = new CheckoutParams();
        ArrayList<OrderProductEntity> products = checkoutParams.getCheckedItems();
        for (PartialCheckoutCartItem item : (List<PartialCheckoutCartItem>) mShoppingCartListAdapter.getDatas()) {
            if (item.checked) {
                OrderProductEntity product = new OrderProductEntity();
                product.setProductId(item.item_id_long);
                product.setProductKey(item.cart_item_key);
                product.setDisplaySkus(item.selectSkus);
                product.setQuantity(item.item_qty);
                products.add(product);
            }
        }
        checkoutParams.setCheckedItems(products);
        return checkoutParams;
    }

    private String getVATTips() {
        // Returns an empty string once the fragment has no activity or is detached, before
        // mResources is used. VAT wording takes precedence over GST, and Subtotal is the fallback.
        if (getActivity() == null || isDetached()) return "";
        if (AppUtil.isShowVatIncluded()) {
            return mResources.getString(R.string.Total_Incl_VAT);
        } else if (AppUtil.isShowGstIncluded()) {
            return mResources.getString(R.string.Total_Incl_GST);
        } else {
            return mResources.getString(R.string.Subtotal);
        }
    }
}
