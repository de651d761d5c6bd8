package com.zalleren.android.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.google.gson.Gson;
import com.zalleren.android.R;
import com.zalleren.android.business.pay.repository.PayPalRepository;
import com.zalleren.android.business.pay.repository.PaymentRepository;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.model.Order.Order;
import com.zalleren.android.model.OverseaSkuItem;
import com.zalleren.android.model.PartialCheckoutCartItem;
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.ZeusSkuValidationRequest;
import com.zalleren.android.ui.adapter.BaseGroupAdapter;
import com.zalleren.android.ui.adapter.MyOrderAdapter;
import com.zalleren.android.ui.view.CartItemDeleteDialog;
import com.zalleren.android.ui.view.CustomDialog;
import com.zalleren.android.ui.view.CustomMarqueeTextView;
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
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.util.GlideImageLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Cart screen fragment. It handles clicks, long clicks, refreshes, the right action-bar button and
 * list events for the cart, pending orders and recommendations.
 */
public class ShoppingCartFragmentV2 extends HomeBaseFragment implements View.OnClickListener,
        LoadingInfoView.RefreshListener,
        LightNavActionBarWrapper.IRightButtonClickListener,
        LitbNestListView.OnItemLongClickListener, View.OnLongClickListener, IOSListView.IOSListViewListener {
    public static final ILogger logger;
    public boolean isLoadingMore = false;
    public LayoutInflater mInflater;
    /**
     * Paging starts at page 1, not 0, and asks for mPageNum items each time. With 20 per page,
     * page 3 covers items 41 to 60.
     */
    public int mCurPage = 1;
    public int mPageNum = 20;
    public Order mCurrentOrder = null;
    public View mRootView;

    public LinearLayout mHeaderLayout;

    public PaymentConfigInfosView mPaymentView;
    public LinearLayout mCombineCartLayout;
    public View mEditArea;
    public View mResultTopView;
    public View mInYourCartHeader;
    public TextView mInYourCartView;
    public View mSkuPopShadowView;

    public TextView mTvCoupons;
    public AppCompatImageView mBtnPayCheck;
    public LinearLayout mFavRecommendHeader;
    public FrameLayout mFavRecommendContainer;
    public TextView mFavRecommendTitle;
    public FavRecommendFragment mFavRecommendFragment;
    public TextView mYouMightAlsoLike;
    public AppCompatTextView mBtnCheck;

    public static final int DEFAULT_ENGINE_ID = -1;

    public boolean mHasShippedPackage = false;
    public boolean mHasUnreceivedShippedPackage = false;

    public CartItemDeleteDialog mDeleteDialog;

    public ListView mTicketEnterList;

    public PopupWindow mPopuWindow;
    public OnlyMessagePopupWindow mOnlyMsgPopupWindow;

    public PayZeroGuidePopupWindow mPayZeroGuidePopupWindow;

    public int mPopWindowHeight;

    public BaseGroupAdapter<ProductInfo> mListViewAdapter;

    public TicketEnterListAdapter mTicketEnterListAdapter;
    public AppCompatTextView tvCodTips;

    public UseCouponPopupWindow mUseCouponPopupWindow;

    public PaymentRepository paymentRepository;
    public PayPalRepository payPalRepository;
    /**
     * Engine ids for the current request. DEFAULT_ENGINE_ID (-1) marks that no specific engine is
     * set.
     */
    public ArrayList<Integer> mCurrentEngineIds;

    public RelativeLayout totalContainer;

    public RelativeLayout mAddToCartBtn;
    public RelativeLayout mBrandRl;
    public FrameLayout mListFrameLayout;
    public WaterfallPullRefreshListView mListView;
    public Animation mSkuInAnimation, mSkuOutAnimation;

    public boolean mIsAddToCartDone = false;
    /**
     * This starts as the pop-view type (2). ADD_TO_CART_TYPE_DONE (1) is the only other value
     * defined here.
     */
    public int mAddToCartBtnType = ADD_TO_CART_TYPE_POP_VIEW;

    public static final int ADD_TO_CART_TYPE_DONE = 1;
    public static final int ADD_TO_CART_TYPE_POP_VIEW = 2;

    public boolean mReachable = true;
    public int mAddType = 0;

    public PopupWindow mPopupPannel;

    public GlideImageLoader mImageLoader;

    public boolean mIsEditMode = false;

    public PartialCheckoutCartItem mCurrentItem = null;
    public int preCount = 1, newCount = 1;

    public boolean mIsJupiterCheckout = false;
    public PartialCheckoutShoppingCartListBean mPartialCheckoutShoppingCartListBean;
    /**
     * Items picked in edit mode are kept in a set, so picking the same item twice keeps one entry,
     * as decided by PartialCheckoutCartItem's equals and hashCode.
     */
    public HashSet<PartialCheckoutCartItem> mEditCheckedItem;
    public TextView mBtnDelete;
    public TextView mBtnMoveFavorites;
    public CheckBox mCbAll;

    public View mFooterView;
    public View mBottomView;
    public TextView mTitle = null;
    public LoadingInfoView mLoadingInfoView = null;
    public TextView mTvTotalAmount = null;
    public TextView mTvTotalSave = null;
    public TextView mRightView = null;
    public ImageView mLeftView = null;

    public View mNoResult = null;

    /**
     * Upper limit of 2 for the count kept in mSameEngineIdTime.
     */
    public static final int MAX_TIMES_FOR_SAME_ENGINEID = 2;
    public int mSameEngineIdTime = 0;
    public int mUserEngineIdTime = 0;
    public boolean mIsLoading = false;

    public String[] mCustomValues = null;
    public boolean mCouponsAvailabe = false;
    /**
     * Totals are held as text and start as "0.0", so they can be shown before any amount is
     * loaded.
     */
    public String mSelectTotalAmount = "0.0";
    public String mLocalTotalAmount = "0.0";

    public boolean newPaypalLoading = false;
    public int mDefaultTextSize = 18;

    public TextView tvShippingFeeHeaderView;
    public Gson mGson;
    public String mEdmKey;

    public String amountOriginalText;
    public HashMap<String, String> itemsWithInvalidAttributes;
    public int mIndex;
    public TextView mAddToCartTv;
    public View mCheckoutArea;
    public WheelPickerView<Integer> mCountPicker;
    public LitbNestListView mLnlvCartItemListView;
    public LitbNestListView mLnlvNoResultMessage;
    public ShoppingCartListMenuAdapter mMenuListAdapter;
    public MyOrderAdapter mPendingOrderAdapter;
    public InbuiltListView mPendingOrdersListView;
    public TextView mPopCancel;
    public Dialog mPopDialog;
    public View mPopupView;
    public int mScreenHeight;
    public ShoppingCartListAdapter mShoppingCartListAdapter;
    public SkuContentNewProductView mSkuContentView;
    public CustomMarqueeTextView mTextBrand;
    public View mTotalArea;
    /**
     * Indexes of orders whose checkout was started from the pending-order list. Duplicates are
     * possible, since the same index is added on every tap.
     */
    public ArrayList<Integer> completeList = new ArrayList<>();
    public boolean isABRecommend = false;
    public ArrayList<ProductInfo> mDataList = new ArrayList<>();
    public ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList<>();
    public ArrayList<Order> mArrayListOrders = new ArrayList<>();
    public boolean mIsCombineCart = false;
    public boolean mIsBackAnimation = false;
    public String mCurrency = null;

    public static final String mFields;

    public static final String[] FIELDS;

    // Handles the action buttons of a pending order row; the view's tag holds the order's index.
    public View.OnClickListener mActionsClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag must be a non-null Integer that indexes into mArrayListOrders. A missing tag
            // fails on unboxing, and a stale index past the list's end makes get throw.
            int index = (Integer) v.getTag();
            // The element itself may be null, so each branch that uses it checks for null first.
            final Order order = mArrayListOrders.get(index);
            switch (v.getId()) {
                case R.id.checkout_order:
                    if (order != null) {
                        // The index is recorded in completeList before checkout starts, so it is
                        // kept even if checkoutOrderOf does not return normally.
                        completeList.add(index);
                        checkoutOrderOf(ShoppingCartFragmentV2.this, order);
                    }
                    break;
                case R.id.add_a_ticket:
                    showLoadingDialog();
                    // The order is remembered in mCurrentOrder before the ticket request is made,
                    // so later steps can tell which order the ticket belongs to.
                    mCurrentOrder = order;

                    enterTicketsOf(ShoppingCartFragmentV2.this, order.current_order_status_id, order.order_id);
                    break;
                case R.id.edit_order:
                    if (order != null) {
                        callEditOrder(ShoppingCartFragmentV2.this, order);
                    }
                    break;
                case R.id.delete_order:
                    // A null order ends the case here, so no confirmation is offered for a row
                    // without an order.
                    if (null == order)
                        break;

                    CustomDialog.Builder builder = new CustomDialog.Builder(ShoppingCartFragmentV2.this.mContext);
                    // One listener serves both buttons. The dialog is dismissed on any choice, and
                    // only BUTTON_POSITIVE goes on to delete.
                    android.content.DialogInterface.OnClickListener dl = new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int val) {
                            dialog.dismiss();
                            if (val == DialogInterface.BUTTON_POSITIVE) {
                                // The loading dialog is shown before the delete is sent, so it
                                // appears only after the confirmation dialog is gone.
                                showLoadingDialog();

                                bridgeDeleteOrder(ShoppingCartFragmentV2.this, order);
                            }
                        }
                    };

                    builder.setMessage(R.string.Delete_Order_Confirm);
                    builder.setNegativeButton(R.string.Cancel, dl);
                    builder.setPositiveButton(R.string.OK, dl);
                    builder.create().show();
                    break;
                default:
                    break;
            }
        }
    };

    public OnBeefedScrollListener mOnScrollChangeListener;

    public PartialCheckoutCartItem mFavoriteItem;

    public ProductInfo mAddToCartProductInfo;
    public OverseaSkuItem mSkuItem;

    public ZeusSkuValidationRequest mSkuValidationRequest;

    public boolean isFromSkuCustomer = false;

    public Map<String, String> mSkuSelectNameValueMap = new HashMap<>();
    public List<String> mSkuSelectedNameKeyList = new ArrayList<>();
}
