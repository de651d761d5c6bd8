package com.zalleren.android.business.cart;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import com.google.gson.Gson;
import com.zalleren.android.R;
import com.zalleren.android.business.pay.repository.PayPalRepository;
import com.zalleren.android.business.pay.repository.PaymentRepository;
import com.zalleren.android.business.recommend.RecommendLayout;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.model.Order.Order;
import com.zalleren.android.model.OverseaSkuItem;
import com.zalleren.android.model.PartialCheckoutCartItem;
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.ZeusSkuValidationRequest;
import com.zalleren.android.ui.adapter.MyOrderAdapter;
import com.zalleren.android.ui.fragment.HomeBaseFragment;
import com.zalleren.android.ui.fragment.OnlyMessagePopupWindow;
import com.zalleren.android.ui.fragment.PayZeroGuidePopupWindow;
import com.zalleren.android.ui.view.CartItemDeleteDialog;
import com.zalleren.android.ui.view.CustomDialog;
import com.zalleren.android.ui.view.LitbNestListView;
import com.zalleren.android.ui.view.PaymentConfigInfosView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.view.WheelPickerView;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.InbuiltListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.UseCouponPopupWindow;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.ui.widget.waterfall.OnBeefedScrollListener;
import com.zalleren.android.util.GlideImageLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Shopping cart screen: the cart items, the pending orders and the related popups.
 */
public class ShoppingCartFragmentNew extends HomeBaseFragment implements View.OnClickListener,
        LoadingInfoView.RefreshListener, LightNavActionBarWrapper.IRightButtonClickListener,
        LitbNestListView.OnItemLongClickListener, View.OnLongClickListener, IOSListView.IOSListViewListener,
        RecommendLayout.OnClickAddToCartListener {
    /**
     * The add-to-cart button has two types. mAddToCartBtnType starts at 2, the pop-view type,
     * until something sets it to the done type.
     */
    public static final int ADD_TO_CART_TYPE_DONE = 1;
    public static final int ADD_TO_CART_TYPE_POP_VIEW = 2;
    public static final int DEFAULT_ENGINE_ID = -1;
    /**
     * This is the upper limit for repeats of the same engine id, which are counted in
     * mSameEngineIdTime.
     */
    public static final int MAX_TIMES_FOR_SAME_ENGINEID = 2;
    public static final String[] FIELDS;
    public static final String mFields;
    public static final ILogger logger;
    public View mRootView;
    public HashMap<String, String> itemsWithInvalidAttributes;
    public int mSelectedPosition;
    public LinearLayout mContentLayout;
    public RelativeLayout mAddToCartBtn;
    public ProductInfo mAddToCartProductInfo;
    public TextView mAddToCartTv;
    public View mBottomView;
    public RelativeLayout mBrandRl;
    public AppCompatTextView mBtnCheck;
    public AppCompatImageView mBtnPayCheck;
    public CheckBox mCbAll;
    public View mCheckoutArea;
    public LinearLayout mCombineCartLayout;
    public WheelPickerView<Integer> mCountPicker;
    public ArrayList<Integer> mCurrentEngineIds;
    public CartItemDeleteDialog mDeleteDialog;
    public HashSet<PartialCheckoutCartItem> mEditCheckedItem;
    public String mEdmKey;
    public PartialCheckoutCartItem mFavoriteItem;
    public View mFooterView;
    public Gson mGson;
    public GlideImageLoader mImageLoader;
    public LayoutInflater mInflater;
    public LitbNestListView mLnlvCartItemListView;
    public TextView mLogin;
    public ShoppingCartListMenuAdapter mMenuListAdapter;
    public NestedScrollView mNSV;
    public OnBeefedScrollListener mOnScrollChangeListener;
    public OnlyMessagePopupWindow mOnlyMsgPopupWindow;
    public PartialCheckoutShoppingCartListBean mPartialCheckoutShoppingCartListBean;
    public PayZeroGuidePopupWindow mPayZeroGuidePopupWindow;
    public PaymentConfigInfosView mPaymentView;
    public MyOrderAdapter mPendingOrderAdapter;
    public InbuiltListView mPendingOrdersListView;
    public TextView mPopCancel;
    public Dialog mPopDialog;
    public int mPopWindowHeight;
    public PopupWindow mPopuWindow;
    public PopupWindow mPopupPannel;
    public View mPopupView;
    public TextView mRewards;
    public int mScreenHeight;
    public ShoppingCartListAdapter mShoppingCartListAdapter;
    public SkuContentNewProductView mSkuContentView;
    public Animation mSkuInAnimation;
    public OverseaSkuItem mSkuItem;
    public Animation mSkuOutAnimation;
    public View mSkuPopShadowView;
    public ZeusSkuValidationRequest mSkuValidationRequest;
    public TextView mTextBrand;
    public ListView mTicketEnterList;
    public TicketEnterListAdapter mTicketEnterListAdapter;
    public View mTotalArea;
    public TextView mTvOrderTitle;
    public TextView mTvTotalAmount;
    public TextView mTvTotalPrice;
    public UseCouponPopupWindow mUseCouponPopupWindow;
    public PayPalRepository payPalRepository;
    public PaymentRepository paymentRepository;
    public RecommendLayout recommendLayout;
    public RelativeLayout totalContainer;
    /**
     * Paging state for loading more items: mCurPage starts at 1 and mPageNum asks for 20 items per
     * page.
     */
    public boolean isLoadingMore = false;
    public int mCurPage = 1;
    public int mPageNum = 20;
    public Order mCurrentOrder = null;
    public ArrayList<Integer> completeList = new ArrayList<>();
    public boolean mIsDataLoaded = false;
    public boolean mIsRefreshing = false;
    public boolean isFromSkuCustomer = false;
    public int mAddToCartBtnType = 2;
    public boolean mIsAddToCartDone = false;
    public boolean mReachable = true;
    public int mAddType = 0;
    public boolean mIsEditMode = false;
    public PartialCheckoutCartItem mCurrentItem = null;
    /**
     * Both counts start at 1, so an item count picked before any real value is stored compares 1
     * against 1.
     */
    public int preCount = 1;
    public int newCount = 1;
    public boolean mIsJupiterCheckout = false;
    public LoadingInfoView mLoadingInfoView = null;
    public TextView mTvTotalSave = null;
    public TextView mRightView = null;
    public ImageView mLeftView = null;
    public View mNoResult = null;
    public int mSameEngineIdTime = 0;
    public int mUserEngineIdTime = 0;
    public boolean mIsLoading = false;
    public boolean mIsCartLoading = false;
    /**
     * These fields stay null until assigned; code that reads them must allow for null.
     */
    public String[] mCustomValues = null;
    public boolean mCouponsAvailabe = false;
    public int mRecommendCount = 18;
    public boolean isABRecommend = false;
    public ArrayList<ProductInfo> mDataList = new ArrayList<>();
    public ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList<>();
    public ArrayList<Order> mArrayListOrders = new ArrayList<>();
    public boolean mIsCombineCart = false;
    public boolean mIsBackAnimation = false;
    public String mCurrency = null;
    public int cartNums = 0;
    /**
     * Handles the action buttons on each pending order row. The clicked view's tag must hold the
     * row index as an Integer, and that index must be valid for mArrayListOrders. A missing tag
     * fails the cast or unboxing, and a stale index throws before any branch runs.
     */
    public View.OnClickListener mActionsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int index = ((Integer) v.getTag()).intValue();
            // The order is read before the switch, so even ids that reach the default branch need
            // a valid index.
            final Order order = ShoppingCartFragmentNew.this.mArrayListOrders.get(index);
            switch (v.getId()) {
                // Unlike the other branches, this one has no null check, so a null entry in
                // mArrayListOrders fails when its fields are read.
                case R.id.add_a_ticket:
                    ShoppingCartFragmentNew.this.showLoading();
                    // mCurrentOrder is set before the ticket request, so whatever handles the
                    // result can tell which order the tickets belong to.
                    ShoppingCartFragmentNew.this.mCurrentOrder = order;
                    ShoppingCartFragmentNew.getTicketsEnterFor(ShoppingCartFragmentNew.this, order.current_order_status_id, order.order_id);
                    return;
                case R.id.checkout_order:
                    if (order != null) {
                        // The row index is recorded in completeList before checkout starts.
                        // Nothing here removes it or checks for an existing entry, so clicking the
                        // same row twice adds the index twice.
                        ShoppingCartFragmentNew.this.completeList.add(Integer.valueOf(index));
                        ShoppingCartFragmentNew.checkoutOrderFor(ShoppingCartFragmentNew.this, order);
                        return;
                    }
                    return;
                case R.id.delete_order:
                    // 点击 DELETE
                    if (order != null) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(ShoppingCartFragmentNew.this.mActivity);
                        // One listener serves both dialog buttons. It always dismisses the dialog,
                        // then acts only on the positive button.
                        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // -1 is DialogInterface.BUTTON_POSITIVE, which is the OK button
                                // set below. Cancel, or any other value, just closes the dialog.
                                if (which == -1) {
                                    // ok
                                    ShoppingCartFragmentNew.callShowLoading(ShoppingCartFragmentNew.this);
                                    // The order was captured when the row was clicked, so the
                                    // delete targets that order even if mArrayListOrders changes
                                    // while the dialog is open.
                                    ShoppingCartFragmentNew.deleteOrderFor(ShoppingCartFragmentNew.this, order);
                                }
                            }
                        };
                        builder.setMessage(R.string.Delete_Order_Confirm);
                        builder.setNegativeButton(R.string.Cancel, clickListener);
                        builder.setPositiveButton(R.string.OK, clickListener);
                        builder.create().show();
                        return;
                    }
                    return;
                case R.id.edit_order:
                    // 点击 EDIT
                    if (order != null) {
                        ShoppingCartFragmentNew.editOrderFor(ShoppingCartFragmentNew.this, order);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    };
    /**
     * The names and values chosen in the SKU popup. Callers are expected to keep the keys in
     * mSkuSelectedNameKeyList in step with this map.
     */
    public Map<String, String> mSkuSelectNameValueMap = new HashMap<>();
    public List<String> mSkuSelectedNameKeyList = new ArrayList<>();
}
