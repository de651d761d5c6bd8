/*
 * Runs the cart screen. It loads the cart from the server and renders its items, messages, totals
 * and COD tips through ShoppingCartListAdapter. When the cart is empty it shows pending orders,
 * and the recommendation feed is loaded after every cart result. Most requests take the fragment
 * as listener and report to onSuccess/onFailure, which branch on the request type's ordinal and
 * update shared fields such as mPartialCheckoutShoppingCartListBean, mAddToCartProductInfo,
 * mCurrentItem and mCurrentOrder. Adding or editing an item runs in order: a reachability request
 * fills mAddToCartProductInfo, the SKU panel opens, value clicks trigger validation and
 * processing-time requests, and addToCartDone sends an add or update request whose success reloads
 * the cart. Pending orders are checked out, paid, edited, deleted or ticketed through
 * mActionsClickListener, and the checkout buttons gather checked rows into CheckoutParams.
 */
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
import android.content.Intent;
import android.text.TextUtils;
import android.widget.AdapterView;
import com.zalleren.android.business.product.v1.SkuCustomActivity;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.Sku;
import com.zalleren.android.model.Value;
import com.zalleren.android.request.checkout.ZeusCartstoreGetRequest;
import com.zalleren.android.ui.view.SkuContentAbsView;
import com.zalleren.android.ui.view.SkuContentAbsView.SelectSku;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.Toast;
import com.zalleren.android.api.LitbError;
import com.zalleren.android.business.category.CategoryWebViewActivity;
import com.zalleren.android.business.checkout.CheckoutParams;
import com.zalleren.android.business.product.ProductExtKt;
import com.zalleren.android.business.product.v1.SizeChartPopupActivity;
import com.zalleren.android.entity.pay.PayWebResultEntity;
import com.zalleren.android.entity.pay.PaypalDetailInfo;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.CartCoupon;
import com.zalleren.android.model.GroupItems;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.shoppingcart.ShoppingCartItemCheckedRequest;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.activity.ShoppingCartActivity;
import com.zalleren.android.ui.widget.linewrap.LineWrapView;
import com.zalleren.android.ui.widget.waterfall.PLA_AbsListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.ToastUtil;
import org.jetbrains.annotations.Nullable;
import android.app.Activity;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.checkout.OrderProductEntity;
import com.zalleren.android.business.pay.PayResultActivity;
import com.zalleren.android.business.pay.PaymentActivity;
import com.zalleren.android.business.webview.JupiterWebCheckoutActivity;
import com.zalleren.android.business.webview.TicketsWebViewActivity;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.CartRemoveEntity;
import com.zalleren.android.model.ticket.TicketReasonItem;
import com.zalleren.android.request.item.ItemShippingReachableGet;
import com.zalleren.android.request.order.OrderCancelPendingOrder;
import com.zalleren.android.request.order.OrderDeleteDraftOderRequest;
import com.zalleren.android.request.order.OrderOnlinePaymentRequest;
import com.zalleren.android.request.shoppingcart.ShopingCartAddRequest;
import com.zalleren.android.request.shoppingcart.ShopingCartUpdateRequest;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.ShoppingCartUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import com.telnedor.litbcore.utils.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zalleren.android.business.login.LogInActivity;
import com.zalleren.android.business.login.LoginParams;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.request.tickets.TicketReasonsByOrderStatusGet;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.BabyTextUtil;
import com.zalleren.android.util.ProductReferenceManager;
import com.telnedor.litbcore.utils.StringExtensionsKt;
import com.zalleren.android.business.checkout.CheckoutActivity;
import com.zalleren.android.business.pay.PaymentWebActivity;
import com.zalleren.android.business.web.WebViewCookiesActivity;
import com.zalleren.android.business.web.WebViewCookiesParam;
import com.zalleren.android.deeplink.DeepLinkManager;
import com.zalleren.android.request.boughttogether.RecentlyViewGetRequest;
import com.zalleren.android.request.checkout.PayPalExpressUrlRequest;
import com.zalleren.android.request.favorite.FavoriteAddRequest;
import com.zalleren.android.request.item.ItemCartRecommendRequest;
import com.zalleren.android.request.item.ItemGetRequest;
import com.zalleren.android.request.item.ItemsOverseaSkuGet;
import com.zalleren.android.request.order.OrdersGetRequest;
import com.zalleren.android.request.user.UserProfileGetRequest;
import com.zalleren.android.util.LocalFavorites;
import com.velsatia.protoapi.cashdesk.BoletoTicket;
import com.velsatia.protoapi.cashdesk.PayNameResult;
import com.velsatia.protoapi.cashdesk.QueryPayStatusResp;
import com.velsatia.protoapi.common.PayNameEnum;
import java.util.Iterator;
import kotlin.Pair;
import org.json.JSONObject;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import androidx.core.content.ContextCompat;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.checkout.CheckoutModelKt;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.Order.OrderTotal;
import com.zalleren.android.request.carts.CartCouponsGetRequest;
import com.zalleren.android.request.shoppingcart.ShoppingCartRemoveRequestV2;
import com.zalleren.android.ui.widget.IOSBottomPopDialog;
import com.zalleren.android.util.Constants;
import android.util.Log;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import com.zalleren.android.business.productitem.ProductImageInfo;
import com.zalleren.android.business.productitem.ProductItemEntity;
import com.zalleren.android.business.productitem.TitleText;
import com.zalleren.android.entity.home.HomeProductEntity;
import com.zalleren.android.entity.pay.PaypalECDetailEntity;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.ui.view.LitbToast;
import org.json.JSONArray;
import org.json.JSONException;
import app.text.PathStringHelpers;
import android.os.Bundle;
import com.google.gson.GsonBuilder;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.business.order.ZeusPlaceOrderActivity;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.network.coupon.RewardCouponService;
import com.zalleren.android.request.carts.CartTopTipsRequest;
import outline.helper.common.util.MessageBuilder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.os.Handler;
import com.facebook.appevents.AppEventsConstants;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalleren.android.business.webview.PayPalWebViewActivity;
import com.zalleren.android.model.CheckOut.CallbackModel;
import com.zalleren.android.model.CheckOut.PayPalExpressUrlModel;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductDetails;
import com.zalleren.android.model.ShoppingCartAddBean;
import com.zalleren.android.model.SkuSizeChartItem;
import com.zalleren.android.model.SkuValidationInfo;
import com.zalleren.android.request.RedeemCouponRequest;
import com.zalleren.android.request.item.ProductDetailsZeusRequest;
import com.zalleren.android.ui.widget.LitbIconView;
import com.zalleren.android.util.LatestRecord;
import android.content.Context;
import android.text.Html;
import com.zalleren.android.ui.adapter.BaseNestAdapter;
import com.zalleren.android.ui.view.HorizontalLineTextView;
import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import com.bumptech.glide.Glide;
import com.zalleren.android.entity.flash.ProductFlashInfoEntity;
import com.zalleren.android.model.PromotionDocSourceEnum;
import com.zalleren.android.ui.widget.RoundBackgroundColorSpan;
import com.zalleren.android.util.CurrencyUtil;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.widget.BaseAdapter;
import com.zalleren.android.ui.view.AlertDialog;


/**
 * Shopping cart screen: the cart items, the pending orders and the related popups.
 * Shopping Cart
 *  购物车
 * @desc 購物車Fragment
 */
public class ShoppingCartFragmentNew extends HomeBaseFragment implements View.OnClickListener,
        LoadingInfoView.RefreshListener, LightNavActionBarWrapper.IRightButtonClickListener,
        LitbNestListView.OnItemLongClickListener, View.OnLongClickListener, IOSListView.IOSListViewListener,
        RecommendLayout.OnClickAddToCartListener {
    /**
     * The values 1 and 2 match what is written literally into mAddToCartBtnType: 1 while the SKU
     * panel is open (showPopUpWindowSkuView) and 2 once it is hidden (hidePopUpSkuView,
     * onDestroy).
     */
    public static final int ADD_TO_CART_TYPE_DONE = 1;
    public static final int ADD_TO_CART_TYPE_POP_VIEW = 2;
    /**
     * getCurrentEngineId returns the literal -1 in the cases this constant names, and compares its
     * use counters against the literal 2 that MAX_TIMES_FOR_SAME_ENGINEID holds.
     */
    public static final int DEFAULT_ENGINE_ID = -1;
    public static final int MAX_TIMES_FOR_SAME_ENGINEID = 2;

    /**
     * Product fields requested from the recommendation and recently-viewed endpoints; the static
     * block joins them with commas into mFields, so their order is the order sent.
     */
    public static final String[] FIELDS = {"item_id", "masterCategoryId", "cate_show_imgs", "item_img_shape", "item_status", "currency"
            , "sale_price", "original_price", "discount", "is_discount", "favorite_times", "is_freeshipping", "has_freegifts"
            , "has_simple_video", "positionIcons", "specialPromotionIcons", "display_text", "item_name", "is_show_name", "super_sale"
            , "specialPromotionIconsUrl", "is_groupbuying", "groupbuy_promotion_end_timestamp", "groupbuying_price", "item_images_info", "is_cash_on_delivery", "is_made_to_order"};
    /**
     * Comma-joined form of FIELDS built once in the static initializer, for example
     * "item_id,masterCategoryId,cate_show_imgs,..." with no trailing comma.
     */
    public static final String mFields;

    /**
     * Used by deleteOrder to warn when an order's status is neither a cancellable nor a deletable
     * one.
     */
    public static final ILogger logger = LoggerFactory.getLogger("ShoppingCartFragmentNew");
    public View mRootView;
    /**
     * Read from the fragment arguments in onResume. getView greys out prices and counts and
     * disables the quantity buttons for rows whose cart_item_key is a key of this map.
     */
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
    /**
     * Quantity wheel inside mPopupPannel. Its tag holds the count TextView being edited, so a
     * wheel change updates that text live before the popup closes.
     */
    public WheelPickerView<Integer> mCountPicker;
    /**
     * Engine ids parsed lazily from the JSON array stored under "pref_engineid_array";
     * getCurrentEngineId rotates through them by index.
     */
    public ArrayList<Integer> mCurrentEngineIds;
    /**
     * Built once on first use and reused; showCartDeleteDialog sets its multi-remove flag on every
     * show, and the delete button reads that flag to choose between removing all edit-checked
     * items or mCurrentItem.
     */
    public CartItemDeleteDialog mDeleteDialog;
    /**
     * Rows ticked while in edit mode. Created in onViewCreated and set to null in onDestroyView,
     * which is why every user checks it for null before use.
     */
    public HashSet<PartialCheckoutCartItem> mEditCheckedItem;
    /**
     * Key "pref_edm_key_" + item id, passed with every reachability request for the product in the
     * SKU panel.
     */
    public String mEdmKey;
    /**
     * Row chosen from the long-press menu to move to favourites; moveToFavorite reads its item_id
     * after the remove request is sent.
     */
    public PartialCheckoutCartItem mFavoriteItem;
    public View mFooterView;
    public Gson mGson;
    public GlideImageLoader mImageLoader;
    public LayoutInflater mInflater;
    public LitbNestListView mLnlvCartItemListView;
    public TextView mLogin;
    /**
     * Long-press menu rows from R.array.shopping_cart_long_click_menu_array; its click handler
     * treats row 0 as move-to-favourites and row 1 as delete.
     */
    public ShoppingCartListMenuAdapter mMenuListAdapter;
    public NestedScrollView mNSV;
    public OnBeefedScrollListener mOnScrollChangeListener;
    public OnlyMessagePopupWindow mOnlyMsgPopupWindow;
    /**
     * The last cart bean shown. refreshItemList sets it, and the adapter, coupon request, checkout
     * checks and coupon popup all read it, so it must be set before switchMode runs.
     */
    public PartialCheckoutShoppingCartListBean mPartialCheckoutShoppingCartListBean;
    public PayZeroGuidePopupWindow mPayZeroGuidePopupWindow;
    public PaymentConfigInfosView mPaymentView;
    public MyOrderAdapter mPendingOrderAdapter;
    public InbuiltListView mPendingOrdersListView;
    public TextView mPopCancel;
    /**
     * Bottom dialog for the long-press menu; built once, dismissed and dropped in onDestroyView,
     * and also dismissed after a single-item delete is confirmed.
     */
    public Dialog mPopDialog;
    /**
     * Natural height of the ticket-reason popup, measured when it is first built and used with
     * mScreenHeight to place it on Android N and later.
     */
    public int mPopWindowHeight;
    /**
     * Ticket-reason popup, built once in initPopuWindow and shown again on each reasons result;
     * picking a reason dismisses it.
     */
    public PopupWindow mPopuWindow;
    /**
     * Quantity picker popup; its dismiss listener is what sends the quantity update, so any way of
     * closing it commits newCount.
     */
    public PopupWindow mPopupPannel;
    /**
     * Holds whichever popup layout was inflated last; initPopuWindow and showMenuListDialog both
     * write it, along with mPopCancel.
     */
    public View mPopupView;
    public TextView mRewards;
    public int mScreenHeight;
    public ShoppingCartListAdapter mShoppingCartListAdapter;
    /** Sku */
    public SkuContentNewProductView mSkuContentView;
    public Animation mSkuInAnimation;
    /**
     * Processing-time result for the selected SKU; its min and max stock quantities bound the
     * panel's quantity, and it is cleared when the panel hides or the product is dropped in
     * onResume.
     */
    public OverseaSkuItem mSkuItem;
    public Animation mSkuOutAnimation;
    public View mSkuPopShadowView;
    /**
     * Kept between clicks so an in-flight validation can be cancelled through HttpManager before
     * the next one is sent with the same instance.
     */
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
     * Guards onLoadMore against double paging; the failure branch for the orders result steps
     * mCurPage back when this is set, then clears it.
     */
    public boolean isLoadingMore = false;
    /**
     * Page index for the pending-orders request, starting at 1; a failed first page shows the
     * empty-result view.
     */
    public int mCurPage = 1;
    /**
     * Page size passed to the pending-orders request.
     */
    public int mPageNum = 20;
    /**
     * Order whose ticket menu is being built. Set before the reasons request because the reasons
     * result reads its packages and group-buying flag; crteatTicket clears it.
     */
    public Order mCurrentOrder = null;
    /**
     * Queue of row indices into mArrayListOrders waiting for an online payment result;
     * onLinePayFinish takes index 0 and removes it, and does nothing when the queue is empty.
     */
    public ArrayList<Integer> completeList = new ArrayList<>();
    public boolean mIsDataLoaded = false;
    public boolean mIsRefreshing = false;
    /**
     * Set when SkuCustomActivity is started from the SKU panel, so the next onResume keeps the
     * selected product and SKU state instead of clearing it.
     */
    public boolean isFromSkuCustomer = false;
    /**
     * 1 while the SKU panel is open, 2 otherwise. On add success it picks between hiding the panel
     * and toasting at once; in onResume the value 2 drops the held product and selections.
     */
    public int mAddToCartBtnType = 2;
    /**
     * Set when an add succeeds; the slide-out animation end shows the "added to cart" toast and
     * resets it, so the toast waits for the panel to leave.
     */
    public boolean mIsAddToCartDone = false;
    /**
     * Whether the selected SKU or product can be shipped. addToCartDone refuses to proceed when
     * false, and the panel colours the add button grey.
     */
    public boolean mReachable = true; //用于判断无货时的处理
    //add or edit sku layer
    public int mAddType = 0;
    /**
     * Chooses which flag a row uses: editChecked in edit mode, checked otherwise. It also hides
     * the totals and checkout areas and stops checkbox taps from reaching the server.
     */
    public boolean mIsEditMode = false;
    /**
     * Row the user last acted on through the quantity buttons, wheel, SKU row or long press; the
     * delete dialog, wheel dismiss and SKU edit all read it.
     */
    public PartialCheckoutCartItem mCurrentItem = null;
    /**
     * Quantity before an edit; newCount is what the wheel shows. On dismiss an update is sent only
     * if newCount differs from preCount: qty 2 moved to 5 sends 5, moved back to 2 sends nothing.
     */
    public int preCount = 1;
    public int newCount = 1;
    /**
     * Feature flag read in onCreate with a default of true.
     */
    public boolean mIsJupiterCheckout = false;
    public LoadingInfoView mLoadingInfoView = null;
    public TextView mTvTotalSave = null;
    public TextView mRightView = null;
    public ImageView mLeftView = null;
    public View mNoResult = null;
    /**
     * Number of recommendation loads since the engine index was last reset; after more than 2 uses
     * getCurrentEngineId steps to the next engine id on each call.
     */
    public int mSameEngineIdTime = 0;
    /**
     * Number of uses of the stored "pref_recommend_pr_type"; on the third call the stored type is
     * reset to -1 and the counter to 0.
     */
    public int mUserEngineIdTime = 0;
    /**
     * True while a recommendation request is in flight; loadRecommendData skips new requests until
     * its success or failure branch clears it.
     */
    public boolean mIsLoading = false;
    /**
     * True while the cart request is in flight; loadData skips loading again until
     * cartstoreGetRequestResultListener clears it on any outcome.
     */
    public boolean mIsCartLoading = false;
    /** Reset to 0 by every successful cart load. */
    private int mCartLoadCount;
    /**
     * Four strings from SkuCustomActivity.getCustomSkuSelectedValues: index 0 goes into the
     * validation body as "{" + value + "}", and after validation all four are passed to
     * setCustomSelectSku.
     */
    public String[] mCustomValues = null;
    //cart 购物车的优惠券
    public boolean mCouponsAvailabe = false;
    public int mRecommendCount = 18;
    public boolean isABRecommend = false;
    /**
     * Recommendation products in the order shown by recommendLayout; onClickAdd indexes into it by
     * position, so bindProduct must keep that order and append in the same sequence.
     */
    public ArrayList<ProductInfo> mDataList = new ArrayList<>();
    public ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList<>();
    // 存储pending的order
    public ArrayList<Order> mArrayListOrders = new ArrayList<>();
    /**
     * Read from the fragment arguments in onResume to show the combine-cart hint; onPause writes
     * false back into the arguments.
     */
    public boolean mIsCombineCart = false;
    /**
     * True while the panel slides out; taps on the shadow or the top mask are ignored until the
     * slide-out animation ends.
     */
    public boolean mIsBackAnimation = false;
    /**
     * Currency code from "pref_currency", "USD" when that is empty; used for the rewards amount.
     */
    public String mCurrency = null;
    /**
     * Count last shown in the title; initResumeView shows it again after the title is rebuilt.
     */
    public int cartNums = 0;
    /**
     * Shared by the pending-order action buttons. The tag is read as an Integer index and the
     * order is fetched before the switch, so a button without a valid index tag throws here.
     */
    public View.OnClickListener mActionsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int index = ((Integer) v.getTag()).intValue();
            final Order order = ShoppingCartFragmentNew.this.mArrayListOrders.get(index);
            switch (v.getId()) {
                case R.id.add_a_ticket:
                    // Loading stays until the reasons result or a failure hides it; mCurrentOrder
                    // is set before the request because the result filters reasons using this
                    // order.
                    ShoppingCartFragmentNew.this.showLoading();
                    ShoppingCartFragmentNew.this.mCurrentOrder = order;
                    ShoppingCartFragmentNew.getTicketsEnterFor(ShoppingCartFragmentNew.this, order.current_order_status_id, order.order_id);
                    return;
                case R.id.checkout_order:
                    if (order != null) {
                        // The row index is recorded in completeList before checkout starts.
                        // Any index left from an earlier checkout is cleared first, so only this
                        // row's index is queued.
                        ShoppingCartFragmentNew.this.completeList.clear();
                        ShoppingCartFragmentNew.this.completeList.add(Integer.valueOf(index));
                        ShoppingCartFragmentNew.checkoutOrderFor(ShoppingCartFragmentNew.this, order);
                        return;
                    }
                    return;
                case R.id.delete_order:
                    // 点击 DELETE
                    if (order != null) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(ShoppingCartFragmentNew.this.mActivity);
                        // One listener serves both buttons; only which == -1, the positive button
                        // constant of DialogInterface, deletes, and the loading view shows until
                        // the cancel or delete result arrives.
                        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (which == -1) {
                                    // ok
                                    ShoppingCartFragmentNew.callShowLoading(ShoppingCartFragmentNew.this);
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
     * Selected value name per SKU row, keyed "name_skuid" (for example "Color_12" mapped to
     * "Red"); the panel shows these as the summary of picks.
     */
    public Map<String, String> mSkuSelectNameValueMap = new HashMap<>();
    /**
     * Row keys in the order they were first picked, so the panel lists selections in that order; a
     * re-pick only overwrites the map value.
     */
    public List<String> mSkuSelectedNameKeyList = new ArrayList<>();
	/**
	 * Container holding the cart list, payment view and combine hint; initWaterFallView sets it,
	 * and initViews needs it set because it looks those children up inside it.
	 */
	public LinearLayout bottomBar;
	
	public boolean mCanShowNoImgTip = false;  //切图部分处理，如果加购商品没有图片展示时，弹出可以sku图展示popupview时，将可以展示提示tip
	/**
	 * Index of the first SKU row whose values carry an image position, found when the reachability
	 * result arrives; only that row shows the no-image tip for picture-less values.
	 */
	public int mColorSkuIndex = 0;


	/**
	 * Click handler for SKU value chips. id is the SKU row index, position the value index in that
	 * row, and position == values.size() is the extra custom entry after the regular values.
	 */
	public SkuContentAbsView.IWrapViewItemClickListener mWrapViewItemClickListener = new SkuContentAbsView.IWrapViewItemClickListener() {
		@Override
		public void onWrapViewItemClick(AdapterView<?> parent, View view, int position, long id) {
			
			// The panel can be clicked after hidePopUpSkuView has cleared the product, so a
			// missing product or SKU list ends the click here.
			if (mSkuContentView == null || mAddToCartProductInfo == null || mAddToCartProductInfo.skus == null) {
				return;
			}

			ArrayList<SelectSku> sku_list = mSkuContentView.getSelectedSku();
			SelectSku select_sku = sku_list.get((int) id);
			Sku origin_sku = mAddToCartProductInfo.skus.get((int) id);
			
			if ((position < origin_sku.values.size())) {
				// An image position above 0 means the value has its own picture among
				// item_imgs_small; 0 or less means it has none.
				int position_tag = origin_sku.values.get(position).image_position;

				if (position_tag > 0) {
					ArrayList<ItemImg> item_imgs_small = mAddToCartProductInfo.item_imgs_small;

					if (item_imgs_small != null && item_imgs_small.size() > 0) {

						// The matching image is found by postion equal to the value's image
						// position; its URL becomes the panel thumbnail and the loop stops.
						for (ItemImg img : item_imgs_small) {
							if (img != null && img.postion == position_tag) {
								String productThumbUrl = img.img_url;

								// When the scale and server parts are all present the URL is
								// rebuilt from them: host H, scale S and path P give H + S + "/" +
								// P; otherwise img_url is used as it is.
								if (!TextUtils.isEmpty(img.image_scale_text) && !TextUtils.isEmpty(img.server_image_url)
										&& !TextUtils.isEmpty(img.server_image_host)) {
									productThumbUrl = img.server_image_host + img.image_scale_text + "/" + img.server_image_url;
								}

								mSkuContentView.updateProductThumbImage(productThumbUrl, mAddToCartProductInfo.item_img_shape);
								mSkuContentView.updateSkuColorIndex(position);
								mSkuContentView.dismissProductImgTips();
								break;
							}

							// Shows the value name as a tip and uses the "list" shape image in its
							// "rectangle" form as the thumbnail; a missing map entry throws
							// NullPointerException, which is caught and printed.
							if (mCanShowNoImgTip) {
								String colorStr = origin_sku.values.get(position).name;
								mSkuContentView.showProductImgTips(colorStr);

								try {
									String productThumbUrl = mAddToCartProductInfo.cateShapeImgs.get("list").getImgUrl("rectangle");
									mSkuContentView.updateProductThumbImage(productThumbUrl, mAddToCartProductInfo.item_img_shape);
								} catch (NullPointerException e) {
									e.printStackTrace();
								}

								mSkuContentView.updateSkuColorIndex(position);
							}
						}
					}
				} else {
					// Values without a picture only change the thumbnail on the colour row, and
					// only when some value of the product has a picture at all.
					if (id == mColorSkuIndex) {
						if (mCanShowNoImgTip) {
							String colorStr = origin_sku.values.get(position).name;
							mSkuContentView.showProductImgTips(colorStr);

							try {
								String productThumbUrl = mAddToCartProductInfo.cateShapeImgs.get("list").getImgUrl("rectangle");
								mSkuContentView.updateProductThumbImage(productThumbUrl, mAddToCartProductInfo.item_img_shape);
							} catch (NullPointerException e) {
								e.printStackTrace();
							}

							mSkuContentView.updateSkuColorIndex(position);
						}
					}
				}

				// Picking a regular value replaces any custom text typed earlier for the same row.
				select_sku.customSku = null;
			}
			
			if (position == origin_sku.values.size()) { // -- click custom item
				// The custom screen gets the row, its current custom text and the product through
				// SkuCustomActivity's static fields, which are set before the intent starts.
				mSkuContentView.setCurrentSelectSku(select_sku);

				SkuCustomActivity.CustomeSku = origin_sku;
				SkuCustomActivity.mCustomString = select_sku.customSku;
				Intent mIntent = new Intent(mContext, SkuCustomActivity.class);
				SkuCustomActivity.mPinf = mAddToCartProductInfo;

				if (!mSkuContentView.isNoSku()) {
					ArrayList<SelectSku> selectSku = mSkuContentView.getSelectedSku();

					// If the row has no custom text yet its value id is cleared, so the row counts
					// as unpicked until the custom screen returns a value.
					for (int i = 0; i < selectSku.size(); i++) {
						SelectSku selectedSku = selectSku.get(i);

						if (select_sku.skuId.equals(selectedSku.skuId)) {

							if (TextUtils.isEmpty(selectedSku.customSku)) { // -- reset selected edit item
								selectedSku.valueId = null;
								break;
							}
						}
					}
				}

				// isFromSkuCustomer makes the next onResume keep the panel state; the result comes
				// back with request code 125 to the activity.
				if (getActivity() != null) {
					isFromSkuCustomer = true;
					getActivity().startActivityForResult(mIntent, 125);
					getActivity().overridePendingTransition(com.zalleren.android.R.anim.push_left_in, R.anim.push_left_out);
				}

				return;
			}
			
			
			// Records the pick, then asks for a validated price; checkSkuValidationAndPrice
			// returns at once until every row has a value.
			if (origin_sku.values!=null&&position < origin_sku.values.size()) {
				select_sku.valueId = origin_sku.values.get(position).value_id;
				checkSkuValidationAndPrice();
				
				
				
				String valueStr = origin_sku.values.get(position).name;
				
				// A row with child SKUs tells the view that a size was picked, so it can show its
				// size-dependent content.
				if (origin_sku.child != null && origin_sku.child.size() > 0) {
					mSkuContentView.skuSizeSelected(origin_sku.name + "_" + origin_sku.sku_id);
				}
				
				String skuNameKey = origin_sku.name + "_" + origin_sku.sku_id;

				// The key list keeps only the first pick order; the map always holds the latest
				// value name for the row.
				if (!mSkuSelectedNameKeyList.contains(skuNameKey)) {
					mSkuSelectedNameKeyList.add(skuNameKey);
				}

				mSkuSelectNameValueMap.put(skuNameKey, valueStr);
				
			} 
			
			mSkuContentView.updateSkuSelectedItem(mSkuSelectedNameKeyList, mSkuSelectNameValueMap);
			
			// getSelectSkuValue is non-empty only when a complete selection exists; only then can
			// stock be checked for it.
			if(!TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())){
				
				String sku=mSkuContentView.getSelectSkuValue();
				
				
				// "distribute" products are out of stock when the selection is in
				// distribute_unavailble_skus; "stock" products when the selection is not a key of
				// the available map. A null set or map counts as in stock.
				if (("distribute").equals(mAddToCartProductInfo.sales_type)) {
					
					
					if (mAddToCartProductInfo.distribute_unavailble_skus != null&& mAddToCartProductInfo.distribute_unavailble_skus.contains(sku)) {
						
						mSkuContentView.showPopMsg(mAppContext.getString(com.zalleren.android.R.string.OutOfStock));
						mReachable = false;
						
						mAddToCartBtn.setBackgroundResource(com.zalleren.android.R.color.dividecolor);
						mAddToCartTv.setText(com.zalleren.android.R.string.OutOfStock);
						helper.widget.view.util.MessageBuilder.updateUnavailableState(true, mSkuContentView);
					} else {
												
						// For an available selection the processing time is loaded for the new SKU
						// value; its result updates mSkuItem, reachability and the quantity
						// limits.
						callLoadProcessingTime(ShoppingCartFragmentNew.this,mSkuContentView.getNewSkuValue());
						mAddToCartBtn.setClickable(true);
						mAddToCartBtn.setEnabled(true);
						mReachable = true;
						
						// The button reads OK when editing a cart row's SKU and AddToCart when
						// adding a new product.
						if(mAddToCartProductInfo!=null&&mAddToCartProductInfo.mIsFromSkuEdit){
							mAddToCartTv.setText(com.zalleren.android.R.string.OK);
						}else{
							mAddToCartTv.setText(com.zalleren.android.R.string.AddToCart);
						}
					}
					
				} else if (("stock").equals(mAddToCartProductInfo.sales_type)) {
					
					HashMap<String, Integer> skuAvailableMap = mSkuContentView.getAvailableSkuMap();
	                if ((skuAvailableMap != null) && !skuAvailableMap.containsKey(sku)) {
	                    mSkuContentView.showPopMsg(mAppContext.getString(com.zalleren.android.R.string.OutOfStock));
	                    mAddToCartBtn.setBackgroundResource(com.zalleren.android.R.color.dividecolor);
	                    mAddToCartTv.setText(com.zalleren.android.R.string.OutOfStock);
	                    mReachable = false;
	                    helper.widget.view.util.MessageBuilder.updateUnavailableState(true, mSkuContentView);
	                } else {
	                   
						callLoadProcessingTime(ShoppingCartFragmentNew.this,mSkuContentView.getNewSkuValue());
	                    mAddToCartBtn.setClickable(true);
	                    mAddToCartBtn.setEnabled(true);
	                    
	                    mReachable = true;
	                    mAddToCartBtn.setBackgroundResource(R.color.product_add_cart_cor);
	                    if(mAddToCartProductInfo!=null&&mAddToCartProductInfo.mIsFromSkuEdit){
	                    	 mAddToCartTv.setText(com.zalleren.android.R.string.OK);
	                    }else{
	                    	 mAddToCartTv.setText(com.zalleren.android.R.string.AddToCart);
	                    }
	                   
	                }
				}
				
			}else{
				
				// With no complete selection the processing-time area is shown with the current
				// reachability.
				mSkuContentView.updateProcessingTimeWhenNoSkuSelected(mReachable);
			}
		}

		@Override
		public void onWrapViewItemCancelClick(AdapterView<?> parent, View view, int position, long id) {

			if (mSkuContentView == null) {
				return;
			}

			ArrayList<SelectSku> sku_list = mSkuContentView.getSelectedSku();
			SelectSku sku = sku_list.get((int) id);
			sku.valueId = null;
			Sku origin_sku = mAddToCartProductInfo.skus.get((int) id);

			if (position == origin_sku.values.size()) {
				mSkuContentView.setCurrentSelectSku(sku);

				SkuCustomActivity.CustomeSku = origin_sku;
				SkuCustomActivity.mCustomString = sku.customSku;
				Intent mIntent = new Intent(mContext, SkuCustomActivity.class);
				SkuCustomActivity.mPinf = mAddToCartProductInfo;

				if (!mSkuContentView.isNoSku()) {
					ArrayList<SelectSku> selectSku = mSkuContentView.getSelectedSku();

					for (int i = 0; i < selectSku.size(); i++) {
						SelectSku selectedSku = selectSku.get(i);

						if (sku.skuId.equals(selectedSku.skuId)) {

							if (TextUtils.isEmpty(selectedSku.customSku)) { // -- reset selected edit item
								selectedSku.valueId = null;
								break;
							}
						}
					}
				}

				if (getActivity() != null) {
					isFromSkuCustomer = true;
					getActivity().startActivityForResult(mIntent, 125);
					getActivity().overridePendingTransition(com.zalleren.android.R.anim.push_left_in, R.anim.push_left_out);
				}

				return;
			}
			
			// Deselecting drops the row from the summary list and map; a row with child SKUs also
			// tells the view that the size pick was cancelled.
			if (origin_sku.values!=null&&position < origin_sku.values.size()) {//-- clear deselected value
				if (origin_sku.child != null && origin_sku.child.size() > 0) {
					mSkuContentView.skuSizeCancelSelect();
				}
				
				String skuNameKey = origin_sku.name + "_" + origin_sku.sku_id;

				mSkuSelectedNameKeyList.remove(skuNameKey);
				mSkuSelectNameValueMap.remove(skuNameKey);
			} 
			
			mSkuContentView.updateSkuSelectedItem(mSkuSelectedNameKeyList, mSkuSelectNameValueMap);
			
			// Stock is checked again, because deselecting can leave another complete selection in
			// place.
			if(!TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())){
				String skuValue=mSkuContentView.getSelectSkuValue();
				if (("distribute").equals(mAddToCartProductInfo.sales_type)) {
										
					if (mAddToCartProductInfo.distribute_unavailble_skus != null&& mAddToCartProductInfo.distribute_unavailble_skus.contains(skuValue)) {
						mSkuContentView.showPopMsg(mAppContext.getString(com.zalleren.android.R.string.OutOfStock));
						mReachable = false;
						
						mAddToCartBtn.setBackgroundResource(com.zalleren.android.R.color.dividecolor);
						mAddToCartTv.setText(com.zalleren.android.R.string.OutOfStock);
						helper.widget.view.util.MessageBuilder.updateUnavailableState(true, mSkuContentView);
					} else {
						
						callLoadProcessingTime(ShoppingCartFragmentNew.this,mSkuContentView.getNewSkuValue());
						mAddToCartBtn.setClickable(true);
						mAddToCartBtn.setEnabled(true);
						mReachable = true;
						
						if(mAddToCartProductInfo!=null&&mAddToCartProductInfo.mIsFromSkuEdit){
							mAddToCartTv.setText(com.zalleren.android.R.string.OK);
						}else{
							mAddToCartTv.setText(com.zalleren.android.R.string.AddToCart);
						}
						
					}
					
				} else if (("stock").equals(mAddToCartProductInfo.sales_type)) {
					
					HashMap<String, Integer> skuAvailableMap = mSkuContentView.getAvailableSkuMap();
	                if ((skuAvailableMap != null) && !skuAvailableMap.containsKey(skuValue)) {
	                    mSkuContentView.showPopMsg(mAppContext.getString(com.zalleren.android.R.string.OutOfStock));
	                    mAddToCartBtn.setBackgroundResource(com.zalleren.android.R.color.dividecolor);
	                    mAddToCartTv.setText(com.zalleren.android.R.string.OutOfStock);
	                    mReachable = false;
	                    helper.widget.view.util.MessageBuilder.updateUnavailableState(true, mSkuContentView);
	                } else {
	                   
						callLoadProcessingTime(ShoppingCartFragmentNew.this,mSkuContentView.getNewSkuValue());
	                    mAddToCartBtn.setClickable(true);
	                    mAddToCartBtn.setEnabled(true);
	                    mReachable = true;
	                   
	                    mAddToCartBtn.setBackgroundResource(R.color.product_add_cart_cor);
	                    if(mAddToCartProductInfo!=null&&mAddToCartProductInfo.mIsFromSkuEdit){
	                    	 mAddToCartTv.setText(com.zalleren.android.R.string.OK);
	                    }else{
	                    	 mAddToCartTv.setText(com.zalleren.android.R.string.AddToCart);
	                    }
	                    
	                }
				}
				
			}else{
				mSkuContentView.updateProcessingTimeWhenNoSkuSelected(mReachable);
			}
		}
	};

    static {

        // Joins FIELDS with commas: the first element, then "," and each further element, giving
        // for example "item_id,masterCategoryId".
        StringBuilder sb = new StringBuilder(FIELDS.length);

        sb.append(FIELDS[0]);

        for (int i = 1; i < FIELDS.length; i++) {
            sb.append(",");
            sb.append(FIELDS[i]);
        }

        mFields = sb.toString();
    }

    /**
     * When the panel has slid in, each SKU row adapter lays out its chips in its LineWrapView
     * again, with LineWrapView.setAddChildType(false) set before each one.
     */
    public Animation.AnimationListener mSkuOpenAnimationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationEnd(Animation animation) {
            if (mSkuContentView.getSkuAdapterHolderList() != null && mSkuContentView.getSkuAdapterHolderList().size() > 0) {
                for (SkuContentAbsView.SkuAdapterHolder mSkuAdapterHolder : mSkuContentView.getSkuAdapterHolderList()) {
                    LineWrapView.setAddChildType(false);
                    mSkuAdapterHolder.adapter.notifyCustomListView(mSkuAdapterHolder.lineWrapView);
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    };

    /**
     * When the slide-out ends, the panel, shadow and top mask are hidden and their animations
     * cleared, and mIsBackAnimation is released so taps work again.
     */
    public Animation.AnimationListener mSkuAnimationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationEnd(Animation animation) {
            mIsBackAnimation = false;
            mSkuContentView.setAnimation(null);
            mSkuContentView.setVisibility(View.GONE);
            mSkuPopShadowView.setAnimation(null);
            mSkuPopShadowView.setVisibility(View.GONE);
            mRootView.setAnimation(null);
            mRootView.setVisibility(View.GONE);

            // The add-success branch sets this flag and then hides the panel, so the toast appears
            // after the panel has left.
            if (mIsAddToCartDone) {
                mIsAddToCartDone = false;
                ToastUtil.showMessage(getActivity(), R.string.added_to_cart, Toast.LENGTH_SHORT);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    };

    /**
     * Dedicated listener for cart loads. All three outcomes clear mIsCartLoading, so loadData can
     * ask again; only success passes the data on for rendering.
     */
    public RequestResultListener cartstoreGetRequestResultListener = new RequestResultListener() {

        @Override
        public void onSuccess(@Nullable RequestType type, @Nullable Object value) {
            mIsCartLoading = false;
            callOnCartDataResultSuccess(ShoppingCartFragmentNew.this, value);
        }

        @Override
        public void onFailure(@Nullable RequestType type, @Nullable Object value) {
            mIsCartLoading = false;
        }

        @Override
        public void onFailure(@Nullable LitbError error) {
            mIsCartLoading = false;
        }
    };

    /**
     * One request object reused for every cart load, bound to the listener above.
     */
    public ZeusCartstoreGetRequest cartstoreGetRequest = new ZeusCartstoreGetRequest(cartstoreGetRequestResultListener);

    /**
     * Coupons from the last coupon result, with a placeholder of mCouponType 0 inserted at the
     * head when the list is non-empty.
     */
    public ArrayList<CartCoupon> mCartCoupons = new ArrayList<>();

    public View.OnClickListener mShowOnlyDialogOnClickListenner = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Opens the pre-sale description popup at the bottom of the screen.
            callShowPreSaleDescription(ShoppingCartFragmentNew.this);
        }
    };
    public View.OnClickListener mShoppingNowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Inside ShoppingCartActivity it returns to RootActivity with top cleared and the
            // "go_home" extra; as a tab inside RootActivity it switches the bottom bar to item 0.
            if (getActivity() instanceof ShoppingCartActivity) {
                Intent intent = new Intent(getActivity(), RootActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("on_new_intent", "go_home");

                startActivity(intent);

                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                ((RootActivity)getHostContext(ShoppingCartFragmentNew.this)).switchBottomItem(0);
            }

        }
    };

    /**
     * Handles the group-buy guide popup: both the OK text and the space around the popup close it,
     * and "learn more" opens the group-buy page in a web view.
     */
    public View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.okTv:
                    if (null != mPayZeroGuidePopupWindow) {
                        mPayZeroGuidePopupWindow.dismiss();
                    }
                    break;
                case R.id.pay_zero_pop_up_space_container:
                    if (null != mPayZeroGuidePopupWindow) {
                        mPayZeroGuidePopupWindow.dismiss();
                    }
                    break;
                case R.id.group_buy_learn_more:
                    Intent intent = new Intent(getActivity(), CategoryWebViewActivity.class);
                    intent.putExtra("url", AppUtil.getGroupBuyLearnMoreUrl());
                    intent.putExtra("shoul_close_current_page", false);
                    startActivity(intent);
                    break;

            }
        }
    };

    /**
     * The tag under sku_learn_more tells which link was tapped. The receiving-time page opens with
     * a height of min(panel top margin minus the 48px dimension, 30% of screen height): margin
     * 900, dimension 96 and screen 2000 give min(804, 600) = 600.
     */
    public View.OnClickListener mSizeChartOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String tag = (String) v.getTag(R.id.sku_learn_more);

            if (TextUtils.equals(SkuContentAbsView.class.getSimpleName(), tag)) {
                Intent intent = new Intent(getAttachedActivity(ShoppingCartFragmentNew.this), SizeChartPopupActivity.class);
                intent.putExtra("url", SkuContentAbsView.getSkuReceivingTimeLearnMoreUrl());
                int tHeightMax = mSkuContentView.getTopMargin() - getResources().getDimensionPixelSize(R.dimen.dip_size_48px);
                int height = Math.min(tHeightMax, (int) (AppUtil.getScreenHeight() * 0.3));

                // A height of 0 or less is not passed, and the popup activity uses its own height.
                if (height > 0) {
                    intent.putExtra("height", height);
                }
                startActivity(intent);
            } else {
                // Other taps open the size chart page only when the tapped view is the size-chart
                // row and the panel exists.
                if (v.getId() == R.id.layout_sku_size_chart && mSkuContentView != null) {
                    callOpenWebViewActivity(ShoppingCartFragmentNew.this, getString(R.string.SizeCharts), ProductExtKt.getProductSizeChartUrl(mAddToCartProductInfo.item_id, "?show_block=product_size_chart"));
                }
            }
        }
    };

    /**
     * Row and select-all checkbox handler. A FrameLayout wrapper has not toggled its CheckBox yet,
     * so the new state is the opposite of the current one; a CheckBox tapped directly has already
     * toggled, so its state is the new one.
     */
    public View.OnClickListener mOnCheckChangedListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            CheckBox cb = null;
            boolean on = false;
            if (v instanceof FrameLayout) {
                FrameLayout fl = (FrameLayout) v;
                cb = (CheckBox) fl.getChildAt(0);
                on = !cb.isChecked();
            } else {
                cb = (CheckBox) v;
                on = cb.isChecked();
            }

            // Outside edit mode the change must reach the server, so with no network the box is
            // set back and a toast shown.
            if (!mIsEditMode && !AppUtil.isNetworkAvailable(getActivity())) {
                Toast toast = Toast.makeText(getActivity(), R.string.internet_slow_tip, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

                cb.setChecked(!on);
                return;
            }

            if (mIsEditMode) {
                // In edit mode the set is rebuilt from the rows' editChecked flags below, so it
                // starts empty.
                mEditCheckedItem.clear();
            }
            // Map of cart_item_key to quantity for the rows whose state is sent with the checked
            // request.
            HashMap<String, Integer> list = new HashMap<>();
            if (mShoppingCartListAdapter != null && mShoppingCartListAdapter.getData() != null &&
                    mShoppingCartListAdapter.getData().cart_items != null) {
                // Select-all sets every row to the new state and sends null instead of a key map.
                if (v.getId() == R.id.cb_cart_all) {

                    if (on) {

                        for (PartialCheckoutCartItem item : mShoppingCartListAdapter.getData().cart_items) {
                            if (mIsEditMode) {
                                item.editChecked = true;
                                mEditCheckedItem.add(item);
                            } else {
                                item.checked = true;
                            }
                        }
                    } else {

                        for (PartialCheckoutCartItem item : mShoppingCartListAdapter.getData().cart_items) {
                            if (mIsEditMode) {
                                item.editChecked = false;
                                mEditCheckedItem.remove(item);
                            } else {
                                item.checked = false;
                            }
                        }
                    }
                    list = null;
                } else if (v.getId() == R.id.cb_group_all) {

                    // Group checkbox. A row with slave keys sends itself and each row whose
                    // cart_item_id is one of them; otherwise every row of the GroupItems
                    // containing it is sent. Local flags are not changed here; the server result
                    // redraws them.
                    int position = (int) cb.getTag();
                    PartialCheckoutCartItem item = mShoppingCartListAdapter.getCartItem(position);
                    if (item.slave_item_keys.size() > 0) {
                        list.put(item.cart_item_key, item.item_qty);
                        for (String s : item.slave_item_keys) {

                            for (PartialCheckoutCartItem partialCheckoutCartItem : mShoppingCartListAdapter.getDatas()) {
                                if (s.equals(partialCheckoutCartItem.cart_item_id)) {
                                    list.put(partialCheckoutCartItem.cart_item_key, partialCheckoutCartItem.item_qty);
                                }
                            }
                        }
                    } else {

                        for (GroupItems items : mPartialCheckoutShoppingCartListBean.groupItems) {
                            if (items.getCart_items() != null && items.getCart_items().contains(item)) {
                                for (PartialCheckoutCartItem cartItem : items.getCart_items()) {
                                    list.put(cartItem.cart_item_key, cartItem.item_qty);
                                }
                                break;
                            }
                        }
                    }

                } else {

                    int position = (int) cb.getTag();
                    PartialCheckoutCartItem item = mShoppingCartListAdapter.getCartItem(position);

                    // Free gifts follow their master row and cannot be toggled on their own.
                    if (item != null && item.is_free_gift) {
                        return;
                    }

                    if (item != null) {

                        if (mIsEditMode) {
                            item.editChecked = on;
                        } else {
                            item.checked = on;
                        }

                        // Each row is checked against the tapped one: its free gifts take the same
                        // state, and a row listing it as a slave is sent with all of that row's
                        // slaves, so a whole combo changes together.
                        for (PartialCheckoutCartItem cartItem : mShoppingCartListAdapter.getDatas()) {
                            if (item.slave_item_keys != null && item.slave_item_keys.contains(cartItem.cart_item_id)) {
                                if (cartItem.is_free_gift) {

                                    if (mIsEditMode) {
                                        cartItem.editChecked = on;
                                    } else {
                                        cartItem.checked = on;
                                        list.put(cartItem.cart_item_key, cartItem.item_qty);
                                    }
                                }
                            }

                            if (cartItem.slave_item_keys.contains(item.cart_item_id)) {
                                list.put(cartItem.cart_item_key, cartItem.item_qty);
                                for (String s : cartItem.slave_item_keys) {

                                    for (PartialCheckoutCartItem partialCheckoutCartItem : mShoppingCartListAdapter.getDatas()) {
                                        if (s.equals(partialCheckoutCartItem.cart_item_id)) {
                                            list.put(partialCheckoutCartItem.cart_item_key, partialCheckoutCartItem.item_qty);
                                        }
                                    }
                                }
                            }

                            // In edit mode the set mirrors each row's editChecked flag after the
                            // changes above.
                            if (mIsEditMode) {

                                if (cartItem.editChecked) {
                                    mEditCheckedItem.add(cartItem);
                                } else {
                                    mEditCheckedItem.remove(cartItem);
                                }
                            }
                        }
                        // The tapped row and its own slaves are always part of the request.
                        list.put(item.cart_item_key, item.item_qty);
                        for (String s : item.slave_item_keys) {

                            for (PartialCheckoutCartItem partialCheckoutCartItem : mShoppingCartListAdapter.getDatas()) {
                                if (s.equals(partialCheckoutCartItem.cart_item_id)) {
                                    list.put(partialCheckoutCartItem.cart_item_key, partialCheckoutCartItem.item_qty);
                                }
                            }
                        }

                        list.put(item.cart_item_key, item.item_qty);
                    }
                }
                // Only checked-state changes outside edit mode go to the server; edit mode changes
                // stay local until delete or move-to-favourites uses them.
                if (!mIsEditMode) {
                    new ShoppingCartItemCheckedRequest(ShoppingCartFragmentNew.this).post(on, "NO", true, list);
                    showLoading();
                }

                // notifyDataChange also updates the select-all box from the rows' checked flags.
                mShoppingCartListAdapter.notifyDataChange();
            }
        }
    };

    /**
     * The static call* and *For methods below forward to the private methods of the given
     * fragment, and the listeners and inner classes use them.
     */
    public static String callGetCurrencySysm(ShoppingCartFragmentNew fragment, String s) {
        return fragment.getCurrencySysm(s);
    }

    public static void callEditCartItemSku(ShoppingCartFragmentNew fragment, PartialCheckoutCartItem item) {
        fragment.editCartItemSku(item);
    }

    public static void callIntentToProduct(ShoppingCartFragmentNew fragment, PartialCheckoutCartItem item, int position) {
        fragment.intentToProduct(item, position);
    }

    public static void callUpdateShopingCart(ShoppingCartFragmentNew fragment, int count, PartialCheckoutCartItem item) {
        fragment.updateShopingCart(count, item);
    }

    public static void callShowSelectShoppingCartCountPicker(ShoppingCartFragmentNew fragment, View view) {
        fragment.showSelectShoppingCartCountPicker(view);
    }

    public static void callDeleteOrder(ShoppingCartFragmentNew fragment, Order order) {
        fragment.deleteOrder(order);
    }

    public static void callLoadUserInfo(ShoppingCartFragmentNew fragment, PaypalDetailInfo info, PayWebResultEntity entity) {
        fragment.loadUserInfo(info, entity);
    }

    public static CheckoutParams callGetCheckoutParams(ShoppingCartFragmentNew fragment) {
        return fragment.getCheckoutParams();
    }

    public static void callEditOrder(ShoppingCartFragmentNew fragment, Order order) {
        fragment.editOrder(order);
    }

    public static void callLoadProcessingTime(ShoppingCartFragmentNew fragment, String shippingMethod) {
        fragment.loadProcessingTime(shippingMethod);
    }

    public static void callOnCartDataResultSuccess(ShoppingCartFragmentNew fragment, Object data) {
        fragment.onCartDateResultSuccess(data);
    }

    public static void callShowPreSaleDescription(ShoppingCartFragmentNew fragment) {
        fragment.showPreSaleDescription();
    }

    public static void callOpenWebViewActivity(ShoppingCartFragmentNew fragment, String title, String url) {
        fragment.openWebViewActivity(title, url);
    }

    public static void callUpdateShoppingCartCount(ShoppingCartFragmentNew fragment, PartialCheckoutCartItem item, int quantity) {
        fragment.updateShoppingCartCount(item, quantity);
    }

    public static void callLoadNewRecommendMore(ShoppingCartFragmentNew fragment) {
        fragment.loadNewRecommendMore();
    }

    public static void callRemoveCart(ShoppingCartFragmentNew fragment) {
        fragment.removeCart();
    }

    public static void callRemoveCartItem(ShoppingCartFragmentNew fragment, PartialCheckoutCartItem item) {
        fragment.removeCart(item);
    }

    public static void callShowPopUpWindowSkuView(ShoppingCartFragmentNew fragment) {
        fragment.showPopUpWindowSkuView();
    }

    public static void callAddToCartDone(ShoppingCartFragmentNew fragment) {
        fragment.addToCartDone();
    }

    /**
     * Same as callEditCartItemSku: opens the SKU editor for a cart row.
     */
    public static void callShowSkuSelector(ShoppingCartFragmentNew fragment, PartialCheckoutCartItem item) {
        fragment.editCartItemSku(item);
    }

    /**
     * Same as callIntentToProduct: opens the product page for a cart row.
     */
    public static void callOnItemClick(ShoppingCartFragmentNew fragment, PartialCheckoutCartItem item, int position) {
        fragment.intentToProduct(item, position);
    }

    /**
     * Same as callUpdateShopingCart: num is a change in quantity, such as +1 or -1, not the new
     * quantity.
     */
    public static void callChangeCartItemQty(ShoppingCartFragmentNew fragment, int count, PartialCheckoutCartItem item) {
        fragment.updateShopingCart(count, item);
    }

    public static void callShowCartDeleteDialog(ShoppingCartFragmentNew fragment, boolean isMultiRemove) {
        fragment.showCartDeleteDialog(isMultiRemove);
    }

    /**
     * Same as callShowSelectShoppingCartCountPicker; mCurrentItem must already point at the row,
     * because the picker builds its range from it.
     */
    public static void callShowQtyEditor(ShoppingCartFragmentNew fragment, View view) {
        fragment.showSelectShoppingCartCountPicker(view);
    }

    public static void callCreateTicket(ShoppingCartFragmentNew fragment, TicketReasonItem reason, Order order) {
        fragment.crteatTicket(reason, order);
    }

    public static void callMoveToFavorite(ShoppingCartFragmentNew fragment, PartialCheckoutCartItem item) {
        fragment.moveToFavorite(item);
    }

    /**
     * Creates mFooterView, with the dip_size_444px dimension as its height, inside a new
     * LinearLayout; refreshItemList calls this only while mFooterView is null. Returns early
     * before the fragment has a context and resources.
     */
    private void addFooterView() {

        if (mContext == null || mResources == null) {

            return;
        }
        LinearLayout footerLayout = new LinearLayout(mContext);
        mFooterView = new View(mContext);
        PLA_AbsListView.LayoutParams params = new PLA_AbsListView.LayoutParams(
                PLA_AbsListView.LayoutParams.MATCH_PARENT,
                (int) mResources.getDimension(R.dimen.dip_size_444px)
        );
        footerLayout.addView(mFooterView, params);
    }

	/**
	 * Set by the ticket-reasons result when any package of mCurrentOrder has shipped.
	 */
	public boolean hasShippedPackage = false;

	/**
	 * Opens the ticket form. The URL is host + "/" + language + "/ticket/create/" + order id + "/"
	 * + reason id; for an order with status -1 the preorder id is used and "/preorder" is
	 * appended. Language "en", order 123 and reason 4 give host + "/en/ticket/create/123/4".
	 */
	private void crteatTicket(TicketReasonItem item, Order order) {
		if (item == null || order == null) {
			return;
		}

		String language = FileUtil.loadString("pref_language");
		String url;
		if (order.current_order_status_id == -1) {
			url = MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + language + "/ticket/create/" + order.unique_preorder_id + "/" + item.id + "/" + "preorder";
		} else {
			url = MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + language + "/ticket/create/" + order.order_id + "/" + item.id;
		}

		Intent intent = new Intent(mContext,
				TicketsWebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", item.displayName);
		intent.putExtra("extra_key_setresult_finish", true);
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
		mCurrentOrder = null;
		return;
	}

	public static void accessGetTicketsEnter(ShoppingCartFragmentNew fragment, int type, String value) {
		fragment.getTicketsEnter(type, value);
	}

	/*************************************************************************/
	/********************************
	 * Order Process
	 *****************************************************************/
	private void checkoutOrder(Order order) {
		// Chooses a flow from the order's flags in order: allow_complete_checkout, then
		// allow_complete_payment or showOrderPay, then showNewOrderOfflineStatus. Only the first
		// two set the action used for tracking.
		String action = "";
		if (order.allow_complete_checkout) {
			// An order with a preorder id goes to the native checkout; otherwise the web checkout
			// opens.
			if (!TextUtils.isEmpty(order.unique_preorder_id)) {
				navigationCheckout(true, order);
			} else {
				Intent intent = new Intent(mContext, JupiterWebCheckoutActivity.class);
				intent.putExtra("fromType", false);
				// The preorder id stays 0 when unique_preorder_id is null, empty or "-1"; any
				// other value goes through Integer.valueOf, which throws on text that is not a
				// number.
				int preOrder = 0;
				if (order.unique_preorder_id != null
						&& !"".equals(order.unique_preorder_id)
						&& !"-1".equals(order.unique_preorder_id))
					preOrder = Integer.valueOf(order.unique_preorder_id);
				intent.putExtra(
						"url",
						(order.order_id != null && !order.order_id.equals("-1"))
								&& !TextUtils.isEmpty(order.order_id) ? "https://"
								+ MatchInterfaceFactory.getMatchInterface().getJupiterHost()
								+ "/"
								+ FileUtil
								.loadString("pref_language")
								+ "/checkout/"
								+ preOrder
								+ "/complete/"
								+ order.order_id
								: ("https://" + MatchInterfaceFactory.getMatchInterface()
										.getJupiterHost()
										+ "/"
										+ FileUtil
												.loadString("pref_language")
										+ "/checkout/" + preOrder + "/preorder"));

				mContext.startActivity(intent);
				((Activity) mContext).overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			}
			action = "cart_placeorder";
		} else if (order.allow_complete_payment || order.showOrderPay()) {
			int preOrder = 0;
			// showOrderPay takes precedence: the payment screen opens with the order id parsed as
			// a long, and the method returns before any tracking.
			if (order.showOrderPay()) {
				PaymentActivity.Companion.openPaymentActivity(getActivity(),
						Long.parseLong(order.order_id));
				return;
			}
			// No offline payment detail means an online payment. Orders with a usable id go to the
			// payment screen or the web page; the rest ask the server for the online payment and
			// wait for its result.
			if (order.offline_payment_detail == null) {

				if (order.unique_preorder_id != null
						&& !"".equals(order.unique_preorder_id)
						&& !"-1".equals(order.unique_preorder_id))
					preOrder = Integer.valueOf(order.unique_preorder_id);
				// The emptiness check guards order_id.equals when unique_preorder_id is set but
				// order_id is null. Only an order with
				// a real order id (not "-1", not empty) goes to checkout or the web page;
				// otherwise the online payment request is sent and a loading state is shown until
				// it answers.
				if (order.unique_preorder_id != null
						&& !TextUtils.isEmpty(order.order_id) && !order.order_id.equals("-1")) {
					// The payment screen opens unless the order is in offline state, in which case
					// the web complete page opens.
					if (!TextUtils.isEmpty(order.order_id)
							&& !order.showOrderOffline()) {
						navigationCheckout(false, order);
					} else {

						Intent intent = new Intent(mContext, JupiterWebCheckoutActivity.class);
						intent.putExtra("fromType", false);
						intent.putExtra(
								"url",
								"https://"
										+ MatchInterfaceFactory.getMatchInterface().getJupiterHost()
										+ "/"
										+ FileUtil.loadString("pref_language")
										+ "/checkout/" + preOrder
										+ "/complete/" + order.order_id);
						mContext.startActivity(intent);
						((Activity) mContext).overridePendingTransition(
								R.anim.push_left_in, R.anim.push_left_out);
					}

				} else {
					// The result arrives in onSuccess and is passed to onLinePayFinish, which
					// needs the row index queued by mActionsClickListener.
					new OrderOnlinePaymentRequest(this).get(order.order_id,
							order);
					showLoading();
				}
				action = "cart_payment";
			} else if (order.showOrderOffline()) {
				if (!order.getDisplayPaymentMethodUpCase().contains("WIRETRANSFER") &&
						!order.getDisplayPaymentMethodUpCase().contains("WIRE TRANSFER")) {
					Intent intent = new Intent(getActivity(), CategoryWebViewActivity.class);
					intent.putExtra("title", order.getDisplayPaymentMethod());
					intent.putExtra("url", order.offline_payment_detail.payment_url);
					intent.putExtra("extra_status_dark", true);
					intent.putExtra("extra_title_bg_color", R.color.white);
					startActivity(intent);
				} else {
					if (order.newOrder) {
						PayResultActivity.Companion.openActivity(getActivity(), Long.parseLong(order.order_id), "", 0);
					} else {
						Intent intent = new Intent(mContext, JupiterWebCheckoutActivity.class);
						intent.putExtra("fromType", false);
						int preOrderId = 0;
						if (order.unique_preorder_id != null && !"".equals(order.unique_preorder_id) && !"-1".equals(order.unique_preorder_id)) {
							preOrderId = Integer.valueOf(order.unique_preorder_id);
						}
						intent.putExtra("url", "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + FileUtil.loadString("pref_language") + "/checkout/" + preOrderId + "/complete/" + order.order_id);
						startActivity(intent);
					}
				}
			}
		} else if (order.showNewOrderOfflineStatus()) {

			// Loading shows until the pay-status query answers; a wire-transfer order skips the
			// query and hides it at once.
			showLoading();
			queryNewOrderStatus(order);

		}

		// Tracking is sent only for the checkout and payment flows: one pending-order record with
		// the action and one checkout-option record.
		if (!AppUtil.isEmptyString(action)) {
			TrackDataManager.getInstance().insertTrackData(
					80,
					"track_type_enhancement",
					"Cart",
					TrackDataManager.getInstance()
							.generatePendingOrderCheckOutTrackData(order,
									action),
					TrackDataManager.getInstance()
							.generatePendingOrderCheckOutLogData(order, action));
			TrackDataManager.getInstance().insertTrackData(
					80,
					"track_type_enhancement",
					"Cart",
					TrackDataManager.getInstance()
							.generateCheckOutOptionTrackData(false, 2,
									"logged_in"),
					TrackDataManager.getInstance()
							.generateCheckOutOptionLogData(false, 2,
									"logged_in"), null);
		}

	}

	public static void accessCheckoutOrder(ShoppingCartFragmentNew fragment, Order order) {
		fragment.checkoutOrder(order);
	}

	/**
	 * Editing always takes the preorder checkout path and is tracked like "cart_placeorder".
	 */
	private void editOrder(Order order) {
		navigationCheckout(true, order);
		TrackDataManager.getInstance().insertTrackData(
				80,
				"track_type_enhancement",
				"Cart",
				TrackDataManager.getInstance()
						.generatePendingOrderCheckOutTrackData(order,
								"cart_placeorder"),
				TrackDataManager.getInstance()
						.generatePendingOrderCheckOutLogData(order, "cart_placeorder"));
		TrackDataManager.getInstance().insertTrackData(
				80,
				"track_type_enhancement",
				"Cart",
				TrackDataManager.getInstance()
						.generateCheckOutOptionTrackData(false, 2,
								"logged_in"),
				TrackDataManager.getInstance()
						.generateCheckOutOptionLogData(false, 2,
								"logged_in"), null);
	}

	/**
	 * Sends the add for the product in the panel. The preorder id is reset to 0 before it is read
	 * for the request, with the panel's SKU value, quantity and mAddType.
	 */
	private void doAddToCartRequest() {
		ShoppingCartUtil.reSetUnPreorderId(0);
		ShopingCartAddRequest addreq = new ShopingCartAddRequest(this);
		addreq.addRecommentID(mAddToCartProductInfo.recommend_id);
		addreq.get(mAddToCartProductInfo.item_id,
				mSkuContentView.getUpdateSkuValue(), mSkuContentView.getQty(),
				ShoppingCartUtil.getPreorderId(), mAddType);
		TrackDataManager.getInstance().insertTrackData(
				80,
				"track_type_enhancement",
				"Cart",
				TrackDataManager.getInstance().generateProductTrackData(
						"Cart",
						mAddToCartProductInfo.item_id,
						mAddToCartProductInfo.item_name,
						mAddToCartProductInfo.mCategoryName,
						mAddToCartProductInfo.brand_name,
						null,
						0,
						"Cart_Frequently Bought Together",
						TrackDataManager.ACTION.ACTION_CLICK),
				TrackDataManager.getInstance().generateProductLogData(
						mAddToCartProductInfo.item_id,
						mAddToCartProductInfo.item_name,
						mAddToCartProductInfo.mCategoryName,
						mAddToCartProductInfo.brand_name,
						null,
						0,
						(mAddToCartProductInfo.is_group_buying ? mAddToCartProductInfo.group_buying_price.doubleValue()
								: mAddToCartProductInfo.sale_price) + ""
						, TrackDataManager.ACTION.ACTION_CLICK));
		addreq.trackAddToCart("Cart_Frequently Bought Together", mAddToCartProductInfo);

		showLoading();
	}

	/**
	 * Updates a cart row's SKU. Sends the row's checked flag, its key, the panel quantity, the
	 * row's old quantity and the new SKU value; the result redraws the cart and hides the panel.
	 */
	private void doEditCartSkuRequest() {
		showLoading();
		ShoppingCartUtil.reSetUnPreorderId(0);
		ShopingCartUpdateRequest updateReq = new ShopingCartUpdateRequest(this);
		updateReq.get(mCurrentItem.checked, true, mCurrentItem.cart_item_key,
				mSkuContentView.getQty(), mCurrentItem.item_qty,
				mSkuContentView.getUpdateSkuValue());

		JupiterLogUtil
				.getInstance()
				.sendMsgJupiterLog(
						"sku/%s_%s?page=%s",
						mCurrentItem.item_name,
						mCurrentItem.item_id,
						"ShoppingCartFragmentNew");

	}

	/**
	 * Turns a cart row into a ProductInfo for the panel. mCurselectedSkus being non-empty is what
	 * makes addToCartDone send an update instead of an add, and mIsFromSkuEdit switches the button
	 * text to OK. The reachability result then continues the flow.
	 */
	private void editCartItemSku(PartialCheckoutCartItem item) {
		if (item == null) {
			return;
		}
		showLoading();
		ProductInfo info = new ProductInfo();
		info.item_name = item.item_name;
		info.original_price = item.original_price;
		info.sale_price = item.sale_price;
		info.save_price = item.save_price;
		info.currency = item.currency;
		info.item_id = item.item_id;
		info.discount = item.getDiscount();
		info.is_discount = item.is_discount;
		info.group_type = item.group_type;
		info.is_group_buying = item.is_group_buying;
		info.is_pay_zero = item.is_pay_zero;
		info.thumbnail_img_url = item.thumbnail_img_url;
		ItemImg img = new ItemImg();
		img.img_url = item.thumbnail_img_url;
		ArrayList<ItemImg> imgs = new ArrayList<ItemImg>();
		imgs.add(img);
		info.item_imgs = imgs;
		info.mCurselectedSkus = item.selected_skus;
		info.mIsFromSkuEdit = true;
		mAddToCartProductInfo = info;
		mEdmKey = "pref_edm_key_" + info.item_id;
		new ItemShippingReachableGet(this).get(info.item_id, mEdmKey, "", true);
		// The row leaves the edit selection, since it is being replaced.
		if (mEditCheckedItem != null) {
			mEditCheckedItem.remove(item);
		}
	}

	/**
	 * Runs only with a panel, a product and a reachable selection. Every "select" row needs a
	 * value id or custom text, and other rows need non-blank typed text; the first missing row's
	 * title is shown and nothing is sent.
	 */
	private void addToCartDone() {
		if (null != mSkuContentView && null != mAddToCartProductInfo && mReachable) {
			if (!mSkuContentView.isNoSku()) {
				// 取消sku选择直接提示错误
				ArrayList<SkuContentAbsView.SelectSku> selectSkuMap = mSkuContentView
						.getSelectedSku();
				for (int i = 0; i < selectSkuMap.size(); i++) {
					SkuContentAbsView.SelectSku sku = selectSkuMap.get(i);
					if (sku.skuMod.equals("select")) {
						if (sku.valueId == null && TextUtils.isEmpty(sku.customSku)) {
							mSkuContentView.showPopMsg(mAddToCartProductInfo.skus.get(i).title);
							return;
						}
					} else {
						String text = sku.editText.getText().toString().trim();
						if (TextUtils.isEmpty(text)) {
							mSkuContentView.showPopMsg(mAddToCartProductInfo.skus.get(i).title);
							return;
						}
					}
				}
			}

			// 判断是否有货，如果是不存在，则弹出提示
			String selectSkuValue = mSkuContentView.getSelectSkuValue();
			// Stock is checked again with the same rules as the chip clicks, because the selection
			// may have changed since the last check.
			if ("distribute".equals(mAddToCartProductInfo.sales_type)) {
				if (mAddToCartProductInfo.distribute_unavailble_skus != null) {
					if (mAddToCartProductInfo.distribute_unavailble_skus
							.contains(selectSkuValue)) {
						mSkuContentView.showPopMsg(mResources
								.getString(R.string.OutOfStock));
						return;
					}
				}
			} else if ("stock".equals(mAddToCartProductInfo.sales_type)) {
				HashMap<String, Integer> skusQtyMap = mSkuContentView.getAvailableSkuMap();
				if (skusQtyMap != null && !skusQtyMap.containsKey(selectSkuValue)) {
					mSkuContentView.showPopMsg(mResources
							.getString(R.string.OutOfStock));
					return;
				}
			}

			// A product with previously selected SKUs is a cart row being edited, so it is
			// updated; others are added.
			if (!AppUtil
					.isEmptyString(mAddToCartProductInfo.mCurselectedSkus)) {
				doEditCartSkuRequest();
			} else {
				doAddToCartRequest();
			}

		}
	}

	/**
	 * 待支付订单取消，草稿订单删除
	 */
	private void deleteOrder(Order order) {
		// Status ids 1, 26 and 27 are cancelled through the pending-order request; -1 and 0 are
		// deleted as drafts by preorder id. Any other status, or an exception, only logs and hides
		// the loading view.
		try {
			if (order.current_order_status_id == 1
					|| order.current_order_status_id == 26
					|| order.current_order_status_id == 27) {
				new OrderCancelPendingOrder(this).get(order);
			} else if (order.current_order_status_id == -1
					|| order.current_order_status_id == 0) {
				new OrderDeleteDraftOderRequest(this)
						.get(order.unique_preorder_id);
			} else {
				logger.w("deleteOrder mOrder is not Pending or PrePending, mOrderid = "
						+ order.order_id);
				hideLoading();
			}
		} catch (Exception e) {
			e.printStackTrace();
			hideLoading();
		}
	}

	/**
	 * Reads the PayWebResultEntity stored under its class simple name. On success a non-empty
	 * checkout session key is stored and the user profile is loaded; on failure the progress bar
	 * is hidden and a "payment canceled" toast shown.
	 */
	private void fetchPaypalDetailInfo(Intent intent) {
		if (getActivity() instanceof RootActivity) {
			((RootActivity) getActivity()).showProgressBar();
		}
		final PayWebResultEntity resultEntity = (PayWebResultEntity) intent
				.getSerializableExtra(PayWebResultEntity.class.getSimpleName());
		payPalRepository.fetchPayPalDetailInfo(resultEntity.getThirdTranscationId(),
				new Function1<PaypalDetailInfo, Unit>() {
					@Override
					public Unit invoke(PaypalDetailInfo info) {
						String checkoutSessionkey = info.getCheckoutSessionkey();
						if (!TextUtils.isEmpty(checkoutSessionkey)) {
							AppUtil.handleSessionKey(1, checkoutSessionkey);
						}
						ShoppingCartFragmentNew.callLoadUserInfo(ShoppingCartFragmentNew.this, info, resultEntity);
						return Unit.INSTANCE;
					}
				}, new Function1<LitbError, Unit>() {
					@Override
					public Unit invoke(LitbError error) {
						if (ShoppingCartFragmentNew.this.getActivity() instanceof RootActivity) {
							((RootActivity) ShoppingCartFragmentNew.this.getActivity()).hideProgressBar();
						}
						ToastUtil.showToast(ShoppingCartFragmentNew.this.getString(R.string.payment_canceled));
						return Unit.INSTANCE;
					}
				});
	}

	/**
	 * Builds remove entries (checked as 1 or 0, key, quantity) for the row and for every free gift
	 * in the cart whose cart_item_id is one of the row's slave keys, so a master's gifts leave
	 * with it.
	 */
	private ArrayList<CartRemoveEntity> getCartItemAndGifts(
			PartialCheckoutCartItem item) {
		ArrayList<CartRemoveEntity> entities = new ArrayList<CartRemoveEntity>();
		entities.add(new CartRemoveEntity(item.checked ? 1 : 0,
				item.cart_item_key, item.item_qty));
		if (mPartialCheckoutShoppingCartListBean != null
				&& mPartialCheckoutShoppingCartListBean.cart_items != null) {
			for (PartialCheckoutCartItem gift : mPartialCheckoutShoppingCartListBean.cart_items) {
				if (null != item.slave_item_keys) {
					if (item.slave_item_keys
							.contains(gift.cart_item_id)
							&& gift.is_free_gift) {
						entities.add(new CartRemoveEntity(gift.checked ? 1
								: 0, gift.cart_item_key, gift.item_qty));
					}
				}
			}
		}

		return entities;
	}

	/**
	 * Collects every checked adapter row into the parameters as product id, key, display SKUs and
	 * quantity; rows with checked false, such as unticked ones, are left out.
	 */
	@NotNull
	private CheckoutParams getCheckoutParams() {
		CheckoutParams params = new CheckoutParams();
		ArrayList<OrderProductEntity> checkedItems = params.getCheckedItems();
		for (PartialCheckoutCartItem item : mShoppingCartListAdapter.getDatas()) {
			if (item.checked) {
				OrderProductEntity entity = new OrderProductEntity();
				entity.setProductId(item.item_id_long);
				entity.setProductKey(item.cart_item_key);
				entity.setDisplaySkus(item.selectSkus);
				entity.setQuantity(item.item_qty);
				checkedItems.add(entity);
			}
		}
		params.setCheckedItems(checkedItems);
		return params;
	}
    public int cartItemCount;

    public boolean hasUnreceivedShippedPackage = false;
    public int mPageSize = 18;

    /**
     * Returns the configured symbol for the currency, or "" when none is configured, so callers
     * can fall back to the code.
     */
    private String getCurrencySysm(String currency) {
        String symb = AppConfigUtil.getInstance().getSymbold(currency);
        if (symb == null) {
            return "";
        }
        return symb;
    }

    /**
     * The reasons result comes back to onSuccess, which filters the list and shows the popup.
     */
    private void getTicketsEnter(int ticket_number, String date) {
        TicketReasonsByOrderStatusGet trgosg = new TicketReasonsByOrderStatusGet(this);
        trgosg.get(ticket_number, date);

    }

    /**
     * VAT wording wins over GST, and Subtotal is used when neither applies.
     */
    private String getTotalTips() {
        String total_str;
        if (AppUtil.isShowVatIncluded()) {
            total_str = getResources().getString(R.string.Total_Incl_VAT);
        } else if (AppUtil.isShowGstIncluded()) {
            total_str = getResources().getString(R.string.Total_Incl_GST);
        } else {
            total_str = getResources().getString(R.string.Subtotal);
        }
        return total_str;
    }

    public static void callHideLoading(ShoppingCartFragmentNew fragment) {
        fragment.hideLoading();
    }

    public static void callShowLoading(ShoppingCartFragmentNew fragment) {
        fragment.showLoading();
    }

    public static void hideLoadingFor(ShoppingCartFragmentNew fragment) {
        fragment.hideLoading();
    }

    /** The host the fragment is attached to (the root screen when it is a tab). */
    public static Context getHostContext(ShoppingCartFragmentNew fragment) {
        return fragment.hostContext;
    }

    public static Context getAttachedActivity(ShoppingCartFragmentNew fragment) {
        return fragment.mActivity;
    }

    /**
     * Ends the loading of the pay status query; the cart itself reloads when the fragment
     * resumes (onResume loads it again).
     */
    public static void reloadCartOnResume(ShoppingCartFragmentNew fragment) {
        fragment.hideLoading();
    }

    /** Ends the loading of a failed pay status query; the cart reloads on its next update. */
    public static void reloadCartOnUpdate(ShoppingCartFragmentNew fragment) {
        fragment.hideLoading();
    }

    public static void checkoutOrderFor(ShoppingCartFragmentNew fragment, Order order) {
        fragment.checkoutOrder(order);
    }

    public static void deleteOrderFor(ShoppingCartFragmentNew fragment, Order order) {
        fragment.deleteOrder(order);
    }

    public static void editOrderFor(ShoppingCartFragmentNew fragment, Order order) {
        fragment.editOrder(order);
    }

    public static void getTicketsEnterFor(ShoppingCartFragmentNew fragment, int ticketNumber, String date) {
        fragment.getTicketsEnter(ticketNumber, date);
    }

    /**
     * Wires the panel animations to the listeners above. A tap on the shadow closes the panel
     * unless it is already sliding out.
     */
    private void initPopUpWindowSkuView() {
        mSkuInAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.cart_pop_in);
        mSkuOutAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.sku_slide_down_out);
        mSkuInAnimation.setAnimationListener(mSkuOpenAnimationListener);
        mSkuOutAnimation.setAnimationListener(mSkuAnimationListener);
        mSkuPopShadowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIsBackAnimation) {
                    return;
                }
                hidePopUpSkuView();
            }
        });
        mSkuContentView.setWrapViewItemClickListener(mWrapViewItemClickListener);
    }

    /**
     * Builds the ticket popup once. The warning row is shown or hidden only at that first build,
     * from hasUnreceivedShippedPackage; later calls reuse the popup as it is.
     */
    private void initPopuWindow() {
        ViewGroup dv = (ViewGroup) getActivity().findViewById(android.R.id.content);
        View rootView = dv.getChildAt(0);
        if (mPopuWindow == null) {
            mPopupView = LayoutInflater.from(mActivity).inflate(R.layout.poplist_layout, null);
            mTicketEnterList = (ListView) mPopupView.findViewById(R.id.popmenulist);
            mTicketEnterList.setAdapter(mTicketEnterListAdapter);
            mTicketEnterList.setOnItemClickListener(mTicketEnterListAdapter);

            if (hasUnreceivedShippedPackage) {
                mPopupView.findViewById(R.id.ticket_warning_rl).setVisibility(View.VISIBLE);

            } else {
                mPopupView.findViewById(R.id.ticket_warning_rl).setVisibility(View.GONE);
            }

            mPopCancel = (TextView) mPopupView.findViewById(R.id.pop_cancel);
            mPopCancel.setVisibility(View.VISIBLE);
            mPopCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    mPopuWindow.dismiss();
                }
            });

            mPopuWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // measure(0, 0) measures with unspecified size, giving the layout's natural height for
            // placement.
            mPopuWindow.getContentView().measure(0, 0);
            mPopWindowHeight = mPopuWindow.getContentView().getMeasuredHeight();

            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            mScreenHeight = dm.heightPixels;

            mPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });

        }
        ColorDrawable cd = new ColorDrawable(0x0);
        mPopuWindow.setBackgroundDrawable(cd);

        mPopuWindow.setAnimationStyle(R.style.Animation); // 设置动画
        mPopuWindow.setOutsideTouchable(true);
        mPopuWindow.setFocusable(true);

        // On N and later the popup is placed by y = screen height minus popup height, so screen
        // 2000 and popup 600 put it at 1400; older versions use bottom gravity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            mPopuWindow.showAtLocation(rootView, Gravity.LEFT, 0, mScreenHeight - mPopWindowHeight);

        } else {
            mPopuWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

        mPopuWindow.update();

    }


    /**
     * initTitle also reloads the cart, so resuming the view always asks for fresh data.
     */
    private void initResumeView() {
        initTitle();
        initTopView();
        updateTitleNum(cartNums);
        setTopBottonHeight();
    }

    /**
     * For a new product the group-buying flag is cleared; for an edit the panel starts at the
     * row's quantity, which needs mCurrentItem set. A product without SKUs loads its processing
     * time at once with an empty SKU value.
     */
    private void initSkuViewData() {

        if (mAddToCartProductInfo != null) {
            if (!mAddToCartProductInfo.mIsFromSkuEdit) {
                mAddToCartProductInfo.is_group_buying = false;
            } else {
                mSkuContentView.setCurrentQty(mCurrentItem.item_qty);
            }
            mSkuContentView.initAvailableSkuItems(mAddToCartProductInfo);
            mSkuContentView.initSkuList(mAddToCartProductInfo);
            mSkuContentView.setSizeChartOnClickListener(mSizeChartOnClickListener);
            mSkuContentView.setPreSaleDescriptionOnClickListener(mShowOnlyDialogOnClickListenner);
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
        // The add button is enabled after every setup.
        mAddToCartBtn.setEnabled(true);
    }

    /**
     * The action bar is set up only while the fragment is shown, with a back button only inside
     * ShoppingCartActivity. The cart is loaded in every case.
     */
    private void initTitle() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white);
        LogUtils.d("initTitle ----  isHidden = " + isHidden());

        if (mActionBarWrapper != null && isShow()) {
            mActionBarWrapper.resetActionBar();
            mActionBarWrapper.setTitleVisible(View.VISIBLE);
            mActionBarWrapper.setTitle(R.string.Cart);
            mActionBarWrapper.setRightButtonVisible(View.GONE);
            mActionBarWrapper.setLeftButtonVisible(View.GONE);
            mActionBarWrapper.setTitleBarBg(R.color.white);
            mActionBarWrapper.setTitleColor(R.color.font_color);
            mActionBarWrapper.getRightTextButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightButtonClick();
                }
            });
            mActionBarWrapper.setRightTextVisibility(View.GONE);
            mActionBarWrapper.showShadow(true);
            if (getActivity() instanceof ShoppingCartActivity) {
                mActionBarWrapper.setLeftButtonVisible(View.VISIBLE);
                mActionBarWrapper.setLeftButtonImg(R.drawable.back_button_gray);
                mActionBarWrapper.getLeftButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });
            }
            mActionBarWrapper.setTitleBold();

        }
        loadShopingCartList();
    }

    // Mask over the status and title bars; tapping it closes the SKU panel
    private void initTopView() {
        // Height covers the status bar, the title bar dimension and 1 extra pixel. Each call
        // creates a fresh mask and points mRootView at it.
        int titleBarHeight = AppUtil.getStatusBarHeight(getActivity()) + (int) getResources().getDimension(R.dimen.title_bar_height) + 1;
        mRootView = new View(getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleBarHeight);
        mRootView.setBackgroundColor(0x68000000);
        mRootView.setLayoutParams(params);

        mRootView.setOnClickListener(view -> {
            if (mIsBackAnimation) {
                return;
            }
            hidePopUpSkuView();
        });
        View decorView = getActivity().getWindow().getDecorView();
        ViewGroup content = (ViewGroup) decorView.findViewById(android.R.id.content);
        if (null != content) {
            content.addView(mRootView);
            mRootView.setVisibility(View.GONE);
        }
        if (getActivity() instanceof RootActivity) {
            ((RootActivity) getActivity()).setmRootMockStatusBarBg(R.color.white);
        }
    }


    /**
     * Binds the pending-orders list in the header; the adapter shares mArrayListOrders and sends
     * button taps to mActionsClickListener.
     */
    private void initViewInFavRecommendHeader(View view) {
        mPendingOrdersListView = (InbuiltListView) view.findViewById(R.id.order_list);
        mTvOrderTitle = (TextView) view.findViewById(R.id.order_list_title);
        mPendingOrderAdapter = new MyOrderAdapter(mActivity, mArrayListOrders, mActionsClickListener);
        mPendingOrdersListView.setAdapter(mPendingOrderAdapter);
        mPendingOrdersListView.setOnItemClickListener(mPendingOrderAdapter);
    }


    /**
     * Builds the quantity popup, list, totals, checkout buttons and SKU panel. bottomBar must
     * already be set by initWaterFallView, because several views are looked up inside it.
     */
    private void initViews(View view) {
        RelativeLayout countPickerLayout =
                (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.shoppingcart_count_select_layout, null);
        mCountPicker = (WheelPickerView<Integer>) countPickerLayout.findViewById(R.id.count_picker);
        mCountPicker.setOnItemSelectedListener(new WheelPickerView.OnItemSelectedListener<Integer>() {
            @Override
            public void onItemSelected(WheelPickerView picker, Integer value, int position) {
                // The tapped count text shows the wheel value live, and newCount records it for
                // the dismiss listener.
                if (mCountPicker.getTag() != null && mCountPicker.getTag() instanceof TextView) {
                    ((TextView) mCountPicker.getTag()).setText(String.valueOf(value));
                }
                if (mCurrentItem != null && mShoppingCartListAdapter != null) {
                    newCount = value;
                }
            }
        });
        mPopupPannel = new PopupWindow(countPickerLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Closing the popup, by any means, commits newCount; callUpdateShoppingCartCount skips the
        // request when it equals preCount.
        mPopupPannel.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mCurrentItem != null && mShoppingCartListAdapter != null) {
                    callUpdateShoppingCartCount(ShoppingCartFragmentNew.this, mCurrentItem, newCount);
                }
            }
        });
        mPopupPannel.setTouchable(true);
        mPopupPannel.setOutsideTouchable(true);
        mPopupPannel.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        totalContainer = (RelativeLayout) view.findViewById(R.id.total_container);
        totalContainer.setVisibility(View.GONE);
        mBrandRl = (RelativeLayout) view.findViewById(R.id.brand_rl);
        mBrandRl.setVisibility(View.GONE);
        mTextBrand = (TextView) view.findViewById(R.id.textView_brand);
        //购物车列表
        mCombineCartLayout = (LinearLayout) bottomBar.findViewById(R.id.combin_cart_hint_layout);
        mPaymentView = (PaymentConfigInfosView) bottomBar.findViewById(R.id.payment_config_infos_view);
        mPaymentView.showTitle(false);
        mPaymentView.showDivider(false);
        mPaymentView.canShowNativeLogos(true);
        mPaymentView.showCache();
        mPaymentView.setVisibility(View.GONE);
        mLnlvCartItemListView = (LitbNestListView) bottomBar.findViewById(R.id.listView_ship);
        mShoppingCartListAdapter = new ShoppingCartListAdapter(getActivity());
        mLnlvCartItemListView.setAdapter(mShoppingCartListAdapter);
        mLnlvCartItemListView.setOnItemLongClickListener(this);
        mLoadingInfoView = (LoadingInfoView) view.findViewById(R.id.nowallitem);
        mLoadingInfoView.setRefreshListener(this);
        mNoResult = view.findViewById(R.id.no_result);

        mNoResult.findViewById(R.id.no_result_img).setOnClickListener(mShoppingNowClickListener);
        mTvTotalAmount = (TextView) view.findViewById(R.id.tv_cart_subtotal);
        mTvTotalPrice = (TextView) view.findViewById(R.id.tv_total_price);
        mTvTotalSave = (TextView) view.findViewById(R.id.tv_cart_totalsave);
        mRewards = (TextView) view.findViewById(R.id.tv_rewards);
        mBtnPayCheck = (AppCompatImageView) view.findViewById(R.id.btn_cart_paycheckout);
        mBtnCheck = (AppCompatTextView) view.findViewById(R.id.btn_cart_checkout);
        mBtnPayCheck.setOnClickListener(this);
        mBtnCheck.setOnClickListener(this);
        mSkuContentView = (SkuContentNewProductView) view.findViewById(R.id.sku_content_new_product_view);
        mSkuPopShadowView = view.findViewById(R.id.sku_bg_shadow_view);
        mSkuPopShadowView.setVisibility(View.GONE);
        mAddToCartBtn = (RelativeLayout) view.findViewById(R.id.normal_add_cart_layout);
        mAddToCartBtn.setOnClickListener(this);
        mAddToCartBtn.setVisibility(View.INVISIBLE);
        //底部底导航遮罩
        mBottomView = view.findViewById(R.id.bottom_view);
        mAddToCartTv = (TextView) view.findViewById(R.id.add_to_cart_tv);
        initPopUpWindowSkuView();
        initTopView();
        mTotalArea = view.findViewById(R.id.ll_cart_total_area);
        mCheckoutArea = view.findViewById(R.id.ll_cart_checkout_area);
        mCbAll = (CheckBox) view.findViewById(R.id.cb_cart_all);
        mCbAll.setOnClickListener(mOnCheckChangedListener);
        mLogin = (TextView) view.findViewById(R.id.tv_login);
        mLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginParams event = new LoginParams();
                LogInActivity.Companion.openActivity(v.getContext(), event);
            }
        });

        mNSV = (NestedScrollView) view.findViewById(R.id.nsv);
        // Loads the next recommendation page when scrolling down reaches the exact bottom: child
        // height 5000 and view height 1800 fire at scrollY 3200.
        mNSV.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > oldScrollY) {
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        callLoadNewRecommendMore(ShoppingCartFragmentNew.this);
                    }
                }
            }
        });
    }

    /**
     * Binds the recommendation layout and bottomBar; add taps from recommendations arrive in
     * onClickAdd.
     */
    private void initWaterFallView(View view) {
        recommendLayout = ((RecommendLayout) view.findViewById(R.id.recommendLayout));
        bottomBar = (LinearLayout) view.findViewById(R.id.listViewresult);
        this.recommendLayout.setOnClickAddToCartListener(this);
        this.recommendLayout.setMTrackPage("Cart");
        this.recommendLayout.setMTrackSection("Cart_Frequently Bought Together");
    }


    /**
     * Opens the product page with a ProductInfo built from the cart row; the prm_code comes from
     * the page prefix and the row position.
     */
    private void intentToProduct(final PartialCheckoutCartItem product, int position) {
        Intent intent = new Intent(getActivity(), ProductDetailWaterfallActivityV2.class);

        intent.putExtra("title", product.item_name);
        intent.putExtra("product_id", product.item_id);
        intent.putExtra("prm_code", ProductReferenceManager.getInstance().getPagePrmCode("-3.10.740.", position));

        ProductInfo info = new ProductInfo();
        info.item_name = product.item_name;
        info.original_price = product.original_price;
        info.sale_price = product.sale_price;
        info.save_price = product.save_price;
        info.currency = product.currency;
        info.item_id = product.item_id;
        info.discount = product.getDiscount();
        info.is_discount = product.is_discount;
        info.group_type = product.group_type;
        info.is_group_buying = product.is_group_buying;
        info.is_pay_zero = product.is_pay_zero;
        info.thumbnail_img_url = product.thumbnail_img_url;

        ItemImg itemIm = new ItemImg();
        itemIm.img_url = product.thumbnail_img_url;

        ArrayList<ItemImg> myItems = new ArrayList<>();
        myItems.add(itemIm);
        info.item_imgs = myItems;
        BabyTextUtil.setBabyIntent(info, intent);
        intent.putExtra("bundle_key_productinfo", info);

        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }


    /**
     * Only a product not yet in local favourites is added, with its favourite count raised by one
     * and marked favourited.
     */
    private void loadFavoriteStatus(ProductInfo productInfo) {
        ProductInfo favoriteItem = LocalFavorites.getInstance().get(productInfo.item_id);
        if (favoriteItem == null) {
            LocalFavorites.getInstance().add(productInfo.item_id, productInfo);
            productInfo.favorite_times++;
            productInfo.is_favorited = true;
        }
    }

    /**
     * The engine id is computed, and its stored index advanced, even when a load is already
     * running; cartItemCount is sent as the page number, with mPageSize items per page.
     */
    private void loadRecommendData() {
        int partial_checkout_engine_id = getCurrentEngineId();
        if (!mIsLoading) {
            mIsLoading = true;
            boolean rec = AppUtil.getRecommendState();
            new ItemCartRecommendRequest(this).get("0", cartItemCount, mPageSize, mFields, isABRecommend, false, rec, partial_checkout_engine_id);
        }
    }


    /**
     * Serialized by Gson into objects of the form {"item_id": ...} for the guest favourites
     * lookup.
     */
    public class SimpleItemIdBean {
        public String item_id;
    }

    /**
     * Removes the edit-checked rows first. A logged-in user then gets one favourite request with
     * the item ids joined by commas and a temporary local add for each; a guest gets product data,
     * stored locally by the results that call loadFavoriteStatus.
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
                if (batchId.length() > 0) {
                    batchId.append(",");
                }
                batchId.append(item.item_id);
                LocalFavorites.getInstance().tmpAdd(item.item_id);
            }
            FavoriteAddRequest getFavoriteList = new FavoriteAddRequest();
            getFavoriteList.addItems(batchId.toString());
        } else {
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
     * Turns server messages into message rows at the head of the first group, skips those whose
     * params contain "hidden", and toasts those marked "alert". With no messages, a guest gets a
     * login hint row instead. Both paths render the cart and reload recommendations; the return
     * value tells whether messages existed.
     */
    private boolean isQueHuo(PartialCheckoutShoppingCartListBean resultObject) {
        if (null != resultObject.messages
                && resultObject.messages.size() > 0) {
            int insertPos = 0;
            for (int i = 0; i < resultObject.messages.size(); i++) {
                ZeusCartstoreGetRequest.Message msg = ZeusCartstoreGetRequest.parseMessage(resultObject.messages.get(i));
                if (msg != null && msg.params != null && !msg.params.contains("hidden")) {
                    PartialCheckoutCartItem cItem = new PartialCheckoutCartItem();
                    cItem.mIsMsg = true;
                    cItem.mMsgClass = msg.strClass;
                    cItem.mMsgType = msg.params;
                    cItem.mMsgContent = msg.text;
                    // With no groups the message gets a new group of its own; later messages then
                    // go into that group.
                    if (null == resultObject.groupItems || resultObject.groupItems.size() == 0) {
                        resultObject.groupItems = new ArrayList<>();
                        GroupItems gi = new GroupItems();
                        ArrayList<PartialCheckoutCartItem> list = new ArrayList<>();
                        list.add(cItem);
                        gi.setCart_items(list);
                        resultObject.groupItems.add(gi);
                    } else {
                        if (resultObject.groupItems.size() > 0) {
                            // A message is inserted only while the first group has more rows than
                            // insertPos; with 3 rows, two messages land at positions 0 and 1 in
                            // their original order.
                            if (resultObject.groupItems.get(0).getCart_items().size() > insertPos) {
                                resultObject.groupItems.get(0).getCart_items().add(insertPos, cItem);
                                insertPos++;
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
        // The login hint is added only when there are no server messages; groupItems must be
        // non-null here.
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
     * && binds before ||: shown when added and not hidden, or whenever the host is not
     * RootActivity.
     */
    private boolean isShow() {
        return isAdded() && !isHidden() || !(getActivity() instanceof RootActivity);
    }

    /**
     * Page 1 replaces the shown recommendations; loadNewRecommendMore raises the page so the next
     * result is appended.
     */
    private void loadNewRecommendData() {
        cartItemCount = 1;
        loadRecommendData();
    }

    private void loadNewRecommendMore() {
        cartItemCount++;
        loadRecommendData();
    }

    /**
     * Removes the row with its free gifts, then favourites it: logged-in users through the server
     * with a temporary local add, guests by fetching the product and storing it locally.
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
     * A preorder goes to the native checkout with the order; otherwise the payment screen opens
     * with the order id converted by toSafeLong.
     */
    private void navigationCheckout(boolean isPreorder, Order order) {
        if (isPreorder) {
            CheckoutActivity.Companion.openActivity(getActivity(), order);
        } else {
            PaymentActivity.Companion.openPaymentActivity(getActivity(), StringExtensionsKt.toSafeLong(order.order_id));
        }
    }

    /**
     * Wire transfer needs no query and opens the pay result screen. Other methods query the pay
     * status; a result with a ticket URL opens it, MULTIBANCO in the in-app payment page and OXXO
     * or BOLETO in the browser.
     */
    private void queryNewOrderStatus(Order order) {
        if (order.getDisplayPaymentMethodUpCase().contains("WIRETRANSFER") || order.getDisplayPaymentMethodUpCase().contains("WIRE TRANSFER")) {
            hideLoading();
            PayResultActivity.Companion.openActivity(getActivity(), Long.parseLong(order.order_id), "", 0);
            return;
        }
        paymentRepository.queryOrderDtailPayStatus(new Pair<>("", Long.parseLong(order.order_id)), new Function1<QueryPayStatusResp, Unit>() {
            @Override
            public Unit invoke(QueryPayStatusResp resp) {
                // Loading is hidden before the result is read, so a missing pay result still ends
                // the loading state.
                reloadCartOnResume(ShoppingCartFragmentNew.this);
                PayNameResult payNameResult = resp.getPayNameResult();
                if (payNameResult == null) {
                    return Unit.INSTANCE;
                }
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
     * Opens the URL in a cookie-aware web view with one cookie parameter pair and a white title
     * bar.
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
     * After the profile loads, the PayPal details are mapped onto the parameters of the currently
     * checked rows, the transaction id and both currency tips are added, and checkout opens. Both
     * failures hide the progress bar and toast "payment canceled".
     */
    private void loadUserInfo(PaypalDetailInfo paypalDetailInfo, final PayWebResultEntity value) {
        UserProfileGetRequest userProfileGetRequest = new UserProfileGetRequest(new RequestResultListener() {
            @Override
            public void onSuccess(@Nullable RequestType requestType, @Nullable Object resultData) {
                if (getActivity() instanceof RootActivity) {
                    ((RootActivity) getActivity()).hideProgressBar();
                }
                CheckoutParams checkoutParams = PaypalDetailInfo.Companion.mapper(paypalDetailInfo,callGetCheckoutParams(ShoppingCartFragmentNew.this));
                checkoutParams.setThirdTranscationId(value.getThirdTranscationId());
                checkoutParams.setNewCurrencyTips(value.getNewCurrencyTips());
                checkoutParams.setOldCurrencyTips(value.getOldCurrencyTips());
                CheckoutActivity.Companion.openActivity(getActivity(),checkoutParams);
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

    /**
     * Resets mCartLoadCount, then renders: a cart bean goes through isQueHuo for its messages;
     * anything else is rendered as is and recommendations reload.
     */
    private void onCartDateResultSuccess(@Nullable Object data) {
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


    /**
     * A country change can change whether the PayPal express button applies, so it is evaluated
     * again.
     */
    private void onCountryChanged() {
        showLoadPaypalExpress();
    }

    /**
     * Asks for page mCurPage of this week's pending orders, mPageNum per page.
     */
    private void loadOrdersData() {
        OrdersGetRequest getRequest = new OrdersGetRequest(this, true);
        getRequest.getPenddingOrderInWeek(mCurPage, mPageNum);
    }

    /**
     * Needs mAddToCartProductInfo; the result updates mSkuItem, reachability and quantity limits.
     */
    private void loadProcessingTime(String shippingMethod) {
        ItemsOverseaSkuGet itemsOverseaSkuGet = new ItemsOverseaSkuGet(this);
        itemsOverseaSkuGet.get(mAddToCartProductInfo.item_id, shippingMethod);
    }

    /**
     * Takes the row index queued by the checkout click; nothing happens without one. The result's
     * keys pick the next step: a "callback" to checkout or login, a credit card billing detail, or
     * a PayPal detail.
     */
    private void onLinePayFinish(Object result) {
        if (completeList.size() <= 0)
            return;
        int position = completeList.get(0);
        completeList.remove(0);
        Order order;
        order = mArrayListOrders.get(position);
        boolean isPreorder;
        int preorder;
        try {
            if (((JSONObject) result).has("callback")) {
                JSONObject callback = ((JSONObject) result).optJSONObject("callback");
                String api;
                api = callback.optString("api");
                if (api.equals("vela.checkout.detail.get")) {
                    JSONObject preorderInfo = callback.optJSONObject("parameters");
                    isPreorder = false;
                    navigationCheckout(isPreorder, order);
                } else if (api.equals("vela.user.login")) {
                    AppUtil.login(hostContext, null);
                    OrderOnlinePaymentRequest orderOnlinePaymentRequest = new OrderOnlinePaymentRequest(this);
                    orderOnlinePaymentRequest.get(order.order_id, order);
                    showLoading();
                }
            } else if (((JSONObject) result).has("creditcard_billing_detail")) {
                JSONObject creditcard_billing_detail = ((JSONObject) result).optJSONObject("creditcard_billing_detail");
                String api = creditcard_billing_detail.optString("api");
                JSONObject parameters = creditcard_billing_detail.optJSONObject("parameters");
                // optInt gives 0 when the preorder id is missing, so that case opens the web
                // complete page with 0 in the URL.
                preorder = parameters.optInt("unique_preorder_id");
                if (preorder > 0) {
                    isPreorder = false;
                    navigationCheckout(isPreorder, order);
                } else {
                    String url = "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + FileUtil.loadString("pref_language") + "/checkout/" + preorder + "/complete/" + order.order_id;
                    Intent intentWeb = new Intent(hostContext, JupiterWebCheckoutActivity.class);
                    intentWeb.putExtra("url", url);
                    startActivity(intentWeb);
                    ((Activity) hostContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }

            } else if (((JSONObject) result).has("paypal_detail")) {
                Intent intentWeb = new Intent(hostContext, JupiterWebCheckoutActivity.class);
                intentWeb.putExtra("fromType", false);//购物车-支付完成
                int id;
                // The preorder part is 0 for a null, empty or "-1" preorder id; a usable order id
                // picks the complete page, otherwise the preorder page.
                if (order.unique_preorder_id == null || "".equals(order.unique_preorder_id) || "-1".equals(order.unique_preorder_id)) {
                    id = 0;
                } else {
                    id = Integer.valueOf(order.unique_preorder_id);
                }
                if (order.order_id == null || order.order_id.equals("-1") || TextUtils.isEmpty(order.order_id)) {
                    intentWeb.putExtra("url", "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + FileUtil.loadString("pref_language") + "/checkout/" + id + "/preorder");
                } else {
                    intentWeb.putExtra("url", "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + FileUtil.loadString("pref_language") + "/checkout/" + id + "/complete/" + order.order_id);
                }
                startActivity(intentWeb);
                ((Activity) hostContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Hides the loading dialog; the reachability result calls it before deciding whether to open
     * the panel.
     */
    public static void refreshCart(ShoppingCartFragmentNew fragment) {
        fragment.resetCartViews();
    }

    /** Takes the loading view of the last cart request off the screen. */
    private void resetCartViews() {
        hideLoadingDialog();
    }

    /** Shows the loading view while a single item is taken out of the cart. */
    private void clearCartState() {
        showLoadingDialog();
    }

    /**
     * With needRecalcuTotal the cart count is stored and broadcast. Then the rewards line and the
     * total and saving rows are shown from cart_totals.
     */
    private void refreshCartListInfo(PartialCheckoutShoppingCartListBean mPartialCheckoutShoppingCartListBean, boolean needRecalcuTotal) {
        if (mPartialCheckoutShoppingCartListBean == null) {
            return;
        }
        if (needRecalcuTotal) {
            Intent intent = new Intent("ACTION_REFRESH_CART_DATA");
            intent.putExtra("ACTION_REFRESH_CART_DATA", mPartialCheckoutShoppingCartListBean.total_results + "");
            Constants.CART_COUNT = mPartialCheckoutShoppingCartListBean.total_results + "";
            ShoppingCartUtil.setCartCount(mPartialCheckoutShoppingCartListBean.total_results);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
        }

        // Rewards show only when above 0, formatted in mCurrency.
        if (mPartialCheckoutShoppingCartListBean.reward > 0) {
            mRewards.setText(mContext.getString(R.string.rewards_earn) + CountryExtKt.textSymbolLeftPrice(mPartialCheckoutShoppingCartListBean.reward, mCurrency));
            mRewards.setVisibility(View.VISIBLE);
        } else {
            mRewards.setVisibility(View.GONE);
        }
        List<OrderTotal> cart_totals = mPartialCheckoutShoppingCartListBean.cart_totals;
        if (cart_totals != null) {
            boolean hasSave = false;
            for (int i = 0; i < cart_totals.size(); i++) {
                OrderTotal orderTotal = cart_totals.get(i);
                // The total label reads like "Subtotal(3): ", with the currency code appended when
                // no left symbol is configured; the price is formatted separately.
                if ("cart-total".equals(orderTotal.ot_id)) {
                    String symbolLeft = AppConfigUtil.getInstance().getSymbolLeft(orderTotal.currency);
                    String text;
                    if (!TextUtils.isEmpty(symbolLeft)) {
                        text = getTotalTips() + "(" + mPartialCheckoutShoppingCartListBean.mCheckedTotalNum + "): ";
                    } else {
                        text = getTotalTips() + "(" + mPartialCheckoutShoppingCartListBean.mCheckedTotalNum + "): " + orderTotal.currency;
                    }
                    SpannableString spTotalAmoutTxt = new SpannableString(text);
                    spTotalAmoutTxt.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.font_color)), 0, getString(R.string.total).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    mTvTotalAmount.setText(spTotalAmoutTxt);
                    mTvTotalPrice.setText(" " + CountryExtKt.textSymbolLeftPrice(orderTotal.price, orderTotal.currency));
                } else if ("cart-total-saving".equals(orderTotal.ot_id)) {
                    // A saving row shows only when its price parses above 0; English uses the
                    // row's name and other languages its title, and a price that doesn't parse is
                    // printed and skipped.
                    try {
                        if (Double.parseDouble(orderTotal.price) > 0) {
                            hasSave = true;
                            String name = orderTotal.name;
                            if (!"en".equalsIgnoreCase(FileUtil.loadString("pref_language"))) {
                                name = orderTotal.title;
                            }
                            String text = name + ": - " + CountryExtKt.textSymbolLeftPrice(orderTotal.price, orderTotal.currency);
                            SpannableStringBuilder builder = new SpannableStringBuilder(text);
                            ForegroundColorSpan redSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.littlered));
                            builder.setSpan(redSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mTvTotalSave.setText(builder);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Visibility is set on each pass, so after the loop it shows whether any saving
                // row seen was positive.
                mTvTotalSave.setVisibility(hasSave ? View.VISIBLE : View.GONE);
            }
        }

    }

    /**
     * Hides the coupon entry for an empty cart and the totals and checkout areas in edit mode,
     * broadcasts the count when asked, and puts the count in the title.
     */
    private void refreshIcon(PartialCheckoutShoppingCartListBean shoppingCartData, boolean needRecalcuTotal) {
        if (shoppingCartData == null) {
            return;
        }

        if ((shoppingCartData.groupItems == null || shoppingCartData.groupItems.size() == 0) && actionBar != null) {
            showCoupon(false);
        }
        if (mIsEditMode) {
            mTotalArea.setVisibility(View.GONE);
            mCheckoutArea.setVisibility(View.GONE);
        } else {
            mTotalArea.setVisibility(View.VISIBLE);
            mCheckoutArea.setVisibility(View.VISIBLE);
        }
        if (needRecalcuTotal) {
            Intent intent = new Intent("ACTION_REFRESH_CART_DATA");
            intent.putExtra("ACTION_REFRESH_CART_DATA", shoppingCartData.total_results + "");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Constants.CART_COUNT = shoppingCartData.total_results + "";
            ShoppingCartUtil.setCartCount(shoppingCartData.total_results);
            BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
        }

        updateTitleNum(shoppingCartData.total_results);
    }

    /**
     * Renders a cart result. Anything but a cart bean shows the empty view and leaves edit mode.
     * For a bean, item ids are gathered for recommendations, message rows counted, the COD tip
     * inserted, and either the empty state or the full list with totals and coupons is shown.
     */
    private void refreshItemList(Object result, boolean needRecalcuTotal) {
        mLoadingInfoView.setVisibility(View.GONE);
        resetCartViews();

        if (result instanceof PartialCheckoutShoppingCartListBean) {
            mPartialCheckoutShoppingCartListBean = (PartialCheckoutShoppingCartListBean) result;
            StringBuilder cartIds = new StringBuilder();
            int msgCount = 0;
            boolean allMsg = true;
            boolean hasMsg = false;
            // Item ids go into a comma list with a trailing comma. Message rows are counted; when
            // totals aren't recalculated they are removed from their group.
            for (int i = 0; i < mPartialCheckoutShoppingCartListBean.groupItems.size(); i++) {
                ArrayList<PartialCheckoutCartItem> cartItems = mPartialCheckoutShoppingCartListBean.groupItems.get(i).getCart_items();
                for (int j = 0; j < cartItems.size(); j++) {
                    PartialCheckoutCartItem item = cartItems.get(j);
                    if (!TextUtils.isEmpty(item.item_id)) {
                        cartIds.append(item.item_id).append(",");
                    }
                    if (item.mIsMsg) {
                        msgCount++;
                        if (needRecalcuTotal) {
                            hasMsg = true;
                        } else {
                            mPartialCheckoutShoppingCartListBean.groupItems.get(i).getCart_items().remove(item);
                        }
                    } else {
                        allMsg = false;
                    }
                }
            }
            PartialCheckoutShoppingCartListBean.CodTipsRef codTipsRef = mPartialCheckoutShoppingCartListBean.codTipsRef;
            // The COD tip goes right after the message rows of the first group, so with two
            // messages it lands at position 2; without groups it gets one of its own.
            if (codTipsRef != null && !TextUtils.isEmpty(CheckoutModelKt.showCodTips(codTipsRef))) {
                PartialCheckoutCartItem cartItem = new PartialCheckoutCartItem();
                cartItem.isCodTips = true;
                if (mPartialCheckoutShoppingCartListBean.groupItems.size() > 0) {
                    mPartialCheckoutShoppingCartListBean.groupItems.get(0).getCart_items().add(msgCount, cartItem);
                } else {
                    mPartialCheckoutShoppingCartListBean.groupItems = new ArrayList<>();
                    GroupItems items = new GroupItems();
                    ArrayList<PartialCheckoutCartItem> cartItems = new ArrayList<>();
                    cartItems.add(cartItem);
                    items.setCart_items(cartItems);
                    mPartialCheckoutShoppingCartListBean.groupItems.add(items);
                }
            }
            recommendLayout.setCartIds(cartIds.toString());

            // A cart that has only message rows counts as empty. Logged-in users then see pending
            // orders, guests the login button, and message rows still show through a fresh
            // adapter.
            if (allMsg || mPartialCheckoutShoppingCartListBean.groupItems.size() <= 0) {
                totalContainer.setVisibility(View.GONE);
                mPaymentView.setVisibility(View.GONE);

                mNoResult.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.GONE);

                if (AppUtil.isLogin(mContext)) {
                    mLogin.setVisibility(View.GONE);
                    loadOrdersData();
                } else {
                    mLogin.setVisibility(View.VISIBLE);
                    mTvOrderTitle.setVisibility(View.GONE);
                    mPendingOrdersListView.setVisibility(View.GONE);
                }
                if (hasMsg) {
                    bottomBar.setVisibility(View.VISIBLE);
                    ShoppingCartListAdapter adapter = new ShoppingCartListAdapter(getActivity());
                    mLnlvCartItemListView.setAdapter(adapter);
                    adapter.switchMode(false, true);
                } else
                    bottomBar.setVisibility(View.GONE);

            } else {
                totalContainer.setVisibility(View.VISIBLE);
                mTvOrderTitle.setVisibility(View.GONE);
                mNoResult.setVisibility(View.GONE);
                mPendingOrdersListView.setVisibility(View.GONE);
                bottomBar.setVisibility(View.VISIBLE);

                if (mFooterView == null) {
                    addFooterView();
                }
                mPaymentView.setVisibility(View.GONE);

                // switchMode rebuilds the rows from mPartialCheckoutShoppingCartListBean, which
                // was set above, in the current mode.
                mShoppingCartListAdapter.switchMode(mIsEditMode, needRecalcuTotal);
                refreshCartListInfo(mPartialCheckoutShoppingCartListBean, needRecalcuTotal);
                requestCoupons();
            }
            refreshIcon(mPartialCheckoutShoppingCartListBean, needRecalcuTotal);
        } else {
            mNoResult.setVisibility(View.VISIBLE);
            mIsEditMode = false;
            if (actionBar != null) {
                showCoupon(false);
            }
        }
    }

    /**
     * Replaces the recommendation products; null leaves them as they are.
     */
    private void refreshListData(ArrayList<ProductInfo> productInfoList) {
        if (productInfoList == null) {
            return;
        }
        mDataList.clear();
        mDataList.addAll(productInfoList);
        bindProduct(productInfoList, false);
    }

    /**
     * Removes the row with its free gifts at the current cart id, after resetting the preorder id,
     * and drops the row from the edit selection.
     */
    private void removeCart(PartialCheckoutCartItem cartItem) {
        if (cartItem != null) {
            clearCartState();
            ShoppingCartUtil.reSetUnPreorderId(0);
            new ShoppingCartRemoveRequestV2(this).post(ShoppingCartUtil.getCartId() + "", "NO", getCartItemAndGifts(cartItem));
            ShoppingCartRemoveRequestV2.trackRemoveFromCart(cartItem);
            if (mEditCheckedItem != null) {
                mEditCheckedItem.remove(cartItem);
            }
        }
    }

    /**
     * Asks for coupons for the comma-joined item ids of all rows; message and tip rows have no
     * item id and are skipped. An empty cart sends nothing.
     */
    private void requestCoupons() {
        if (mPartialCheckoutShoppingCartListBean == null) {
            return;
        }
        if (mPartialCheckoutShoppingCartListBean.groupItems == null || mPartialCheckoutShoppingCartListBean.groupItems.size() <= 0) {
            return;
        }
        StringBuilder itemKeys = new StringBuilder();
        for (GroupItems group : mPartialCheckoutShoppingCartListBean.groupItems) {
            for (PartialCheckoutCartItem item : group.getCart_items()) {
                if (item == null || AppUtil.isEmptyString(item.item_id))
                    continue;
                if (itemKeys.length() > 0)
                    itemKeys.append(",");
                itemKeys.append(item.item_id);
            }
        }
        new CartCouponsGetRequest(this).get(itemKeys.toString());
    }

    /**
     * Inside RootActivity the content margins are set for the title bar and bottom tabs.
     */
    private void setTopBottonHeight() {
        if (mContext instanceof RootActivity) {
            ((RootActivity) mContext).setFrgContentMarginTopTitleBarHeight();
            ((RootActivity) mContext).setFrgContentMarginBottomTabHeight();
        }
    }

    private void setUiText() {
        if (actionBar != null && isShow()) {
            actionBar.setTitle(R.string.Cart_New);
        }

        mTvTotalAmount.setText(mAppContext.getString(R.string.TotalAmount));
        mBtnCheck.setText(mAppContext.getString(R.string.check_out));

    }

    /**
     * A single delete needs mCurrentItem. The dialog's listener reads mCurrentItem when tapped,
     * not when shown. The flag passed to showDialog is true for a combo row with a positive
     * combined saving.
     */
    private void showCartDeleteDialog(boolean isMultiRemove) {
        if (mCurrentItem == null && !isMultiRemove) {
            return;
        }
        if (mDeleteDialog == null) {
            mDeleteDialog = new CartItemDeleteDialog(mContext);
            mDeleteDialog.addDialogClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.cancel_btn:
                            mDeleteDialog.dismiss();
                            break;
                        case R.id.delete_btn:
                            if (mDeleteDialog.isMultiRemove()) {
                                callRemoveCart(ShoppingCartFragmentNew.this);
                            } else {
                                callRemoveCartItem(ShoppingCartFragmentNew.this, mCurrentItem);
                            }
                            if (mPopDialog != null) {
                                mPopDialog.dismiss();
                            }
                            mDeleteDialog.dismiss();
                            break;

                        default:
                            break;
                    }
                }
            });
        }
        mDeleteDialog.setMultiRemove(isMultiRemove);
        mDeleteDialog.showDialog(null != mCurrentItem
                && mCurrentItem.slave_item_keys.size() > 0
                && mCurrentItem.subSavePrice > 0);
    }

    /**
     * Shows or hides the coupon button in the action bar; callers check actionBar for null first.
     */
    private void showCoupon(boolean show) {
        if (show) {
            actionBar.setRightButtonText(mContext.getString(R.string.coupon));
            actionBar.setRightTextVisibility(View.VISIBLE);
            actionBar.getRightTextButton().findViewById(R.id.iv_left).setVisibility(View.VISIBLE);
            actionBar.getRightTextButton().findViewById(R.id.iv_right).setVisibility(View.VISIBLE);
            actionBar.getRightTextButton().findViewById(R.id.tv_coupon).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FF9000));
        } else {
            actionBar.setRightTextVisibility(View.GONE);
        }
    }

    /**
     * The PayPal express button shows only when the repository reports it applies; an error hides
     * it.
     */
    private void showLoadPaypalExpress() {
        payPalRepository.getPaypalExpress((Boolean installed) -> {
            if (installed) {
                mBtnPayCheck.setVisibility(View.VISIBLE);
            } else {
                mBtnPayCheck.setVisibility(View.GONE);
            }
            return Unit.INSTANCE;
        }, () -> {
            mBtnPayCheck.setVisibility(View.GONE);
            return Unit.INSTANCE;
        });
    }

    /**
     * Builds the menu dialog once and shows it again when it isn't showing; rows go to
     * ShoppingCartListMenuAdapter, which acts on mCurrentItem.
     */
    private void showMenuListDialog() {
        if (mPopDialog == null) {
            mPopupView = LayoutInflater.from(mContext).inflate(R.layout.poplist_layout, null);
            ListView listView = mPopupView.findViewById(R.id.popmenulist);
            String[] array = getResources().getStringArray(R.array.shopping_cart_long_click_menu_array);
            mMenuListAdapter = new ShoppingCartListMenuAdapter(mContext, array);
            mPopCancel = mPopupView.findViewById(R.id.pop_cancel);
            mPopCancel.setVisibility(View.VISIBLE);
            mPopCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopDialog.dismiss();
                }
            });
            listView.setAdapter(mMenuListAdapter);
            listView.setOnItemClickListener(mMenuListAdapter);
            mPopDialog = IOSBottomPopDialog.showAlert(mPopupView);
        }
        if (!mPopDialog.isShowing()) {
            mPopDialog.show();
        }
    }

    /**
     * Opens the SKU panel for mAddToCartProductInfo. The button text and colour follow the edit
     * flag and the stock of any current selection; without a selection a default pick is clicked.
     */
    private void showPopUpWindowSkuView(){
        if(mAddToCartProductInfo == null){
            return;
        }
        Log.e("LITB", "showPopUpWindowSkuView");
        mSkuContentView.initSkuCoverImg();
        mSkuContentView.showSkuView();
        mAddToCartBtn.setVisibility(View.VISIBLE);
        mAddToCartBtn.setClickable(true);
        mAddToCartBtn.setEnabled(true);
        mAddToCartBtnType = 1;
        mIsAddToCartDone = false;
        mIsBackAnimation = false;

        if(mAddToCartProductInfo != null && mAddToCartProductInfo.mIsFromSkuEdit){
            mAddToCartTv.setText(R.string.OK);
        }else{
            mAddToCartTv.setText(R.string.AddToCart);
        }

        if(TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())){
            mSkuContentView.setDefaultClick(mAddToCartProductInfo.mIsFromSkuEdit);
        }else{
            String selectSkuValue = mSkuContentView.getSelectSkuValue();
            if("distribute".equals(mAddToCartProductInfo.sales_type)){
                //遍历不可买的尺码。
                HashSet<String> unAvailableSkus = mAddToCartProductInfo.distribute_unavailble_skus;
                if(unAvailableSkus != null && unAvailableSkus.contains(selectSkuValue)){
                    mSkuContentView.showPopMsg(mActivity.getString(R.string.OutOfStock));
                    mReachable = false;
                    mAddToCartBtn.setBackgroundResource(com.zalleren.android.R.color.dividecolor);
                }else{
                    mReachable = true;
                    mAddToCartBtn.setBackgroundResource(com.zalleren.android.R.color.product_add_cart_cor);
                    mAddToCartBtn.setClickable(true);
                    mAddToCartBtn.setEnabled(true);
                }
            }else if("stock".equals(mAddToCartProductInfo.sales_type)){
                HashMap<String, Integer> skuMap = mSkuContentView.getAvailableSkuMap();
                if(skuMap != null && !skuMap.containsKey(selectSkuValue)){
                    mSkuContentView.showPopMsg(mActivity.getString(R.string.OutOfStock));
                    mReachable = false;
                    mAddToCartBtn.setBackgroundResource(com.zalleren.android.R.color.dividecolor);
                } else {
                    mAddToCartBtn.setClickable(true);
                    mAddToCartBtn.setEnabled(true);
                    mReachable = true;
                    mAddToCartBtn.setBackgroundResource(com.zalleren.android.R.color.product_add_cart_cor);
                }
            }
        }
        mSkuContentView.startAnimation(mSkuInAnimation);
        // Until every row is picked the product price is shown, the group-buying one when mAddType
        // is above 0; a full selection gets its price from validation.
        if(!allSkusSelected()){
            if (mAddType > 0) {
                mSkuContentView.updatePriceBySelectedSku(mAddToCartProductInfo.currency, mAddToCartProductInfo.group_buying_price);
            } else {
                mSkuContentView.updatePriceBySelectedSku(mAddToCartProductInfo.currency, mAddToCartProductInfo.sale_price);
            }
        }
        if(mAddToCartProductInfo != null)
            JupiterLogUtil.getInstance().sendMsgJupiterLog("sku/%s_%s?page=%s", mAddToCartProductInfo.item_name, mAddToCartProductInfo.item_id, "ShoppingCartFragmentNew");
        mSkuPopShadowView.setVisibility(View.VISIBLE);
        mRootView.setVisibility(View.VISIBLE);
        // The shadow and top mask fade in over 800 ms while the panel slides in.
        AlphaAnimation aa = new AlphaAnimation(0F, 1F);
        aa.setInterpolator(new DecelerateInterpolator());
        aa.setDuration(800);
        mSkuPopShadowView.startAnimation(aa);
        mRootView.startAnimation(aa);
        mSkuContentView.setVisibility(View.VISIBLE);
    }
    /**
     * A new popup is created on every call.
     */
    private void showPreSaleDescription() {
        mOnlyMsgPopupWindow = new OnlyMessagePopupWindow(mContext);
        mOnlyMsgPopupWindow.initGroupBuyGuideData(mContext.getString(R.string.presaleDescription));
        mOnlyMsgPopupWindow.showAtLocation(mBottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Fills the wheel with every quantity from qty_order_min to qty_order_max and selects the
     * row's current one: min 1, max 5 and qty 3 give [1..5] at position 2. For Arabic the popup is
     * placed right under the view by screen position.
     */
    private void showSelectShoppingCartCountPicker(View v){
        if(mPopupPannel != null){
            ArrayList<Integer> countList = new ArrayList<Integer>(1);

            int selectPosition = 0;
            for(int i = mCurrentItem.qty_order_min;i <= mCurrentItem.qty_order_max;i ++){
                countList.add(i);
                if(mCurrentItem.item_qty == i){
                    selectPosition = countList.size() -1;
                }
            }

            mCountPicker.setmSelectedItemPosition(selectPosition);
            mCountPicker.setData(countList);
            mCountPicker.setTag(v);
            int[] loc = new int[2];
            v.getLocationOnScreen(loc);
            if("ar".equals(FileUtil.loadString("pref_language"))){
                int height=v.getHeight();
                mPopupPannel.showAtLocation(v,Gravity.NO_GRAVITY, loc[0], loc[1] + height);
            }else{
                mPopupPannel.showAsDropDown(v,0,0);
            }
        }
    }

    /**
     * Page 1 replaces the recommendations and later pages append, following cartItemCount.
     */
    private void updateBoughtTogether(ArrayList<ProductInfo> products){

        if(cartItemCount == 1){
            refreshListData(products);
        } else {
            updateListData(products);
        }

    }

    /**
     * Appends in the same order to mDataList and the layout, so positions in onClickAdd still
     * match.
     */
    private void updateListData(final ArrayList<ProductInfo> products){
        if(products == null || mDataList == null){
            return;
        }
        mDataList.addAll(products);
        bindProduct(products, true);
    }

    /**
     * num is a change: quantity 2 with num -1 sends 1. The old quantity and a null SKU are sent
     * with it, so only the quantity changes.
     */
    private void updateShopingCart(int num , PartialCheckoutCartItem item) {
        showLoading();
        ShoppingCartUtil.reSetUnPreorderId(0);
        int quantity = item.item_qty + num;
        new ShopingCartUpdateRequest(this).get(
                item.checked,
                true,
                item.cart_item_key,
                quantity,
                item.item_qty,
                null);
    }

    private void updateShoppingCartCount(PartialCheckoutCartItem item, int quantity) {
        //避免数量没变化的空网络请求
        if(quantity != preCount){
            // Sends the wheel value as the new quantity with the row's old quantity.
            showLoading();
            ShoppingCartUtil.reSetUnPreorderId(0);
            new ShopingCartUpdateRequest(this).get(
                    item.checked,
                    true,
                    item.cart_item_key,
                    quantity,
                    item.item_qty,
                    null);
        }
    }

    /**
     * Navigation happens here; both paths return false. PayPal asks the repository to start a
     * session and opens its page with request code 10086, handled in onActivityResult; otherwise
     * checkout opens with the checked rows.
     */
    private boolean useJupiterCheckout(boolean isPayPal) {
        CheckoutParams checkoutParams = getCheckoutParams();
        if (isPayPal) {
            showLoading();
            try {
                payPalRepository.fetchPayPalStart(
                        data -> {
                            hideLoading();
                            PaypalECDetailEntity detail = data.getPaypalDetail();
                            if (detail == null || TextUtils.isEmpty(detail.getPaypalUrl())) {
                                ToastUtil.showToast(getString(R.string.common_network_error));
                            } else {
                                Intent mIntent = new Intent(getActivity(), PaymentWebActivity.class);
                                mIntent.putExtra("url", detail.getPaypalUrl());
                                mIntent.putExtra("title", "");
                                mIntent.putExtra("pay_pal_ec_token", detail.getEcToken());
                                mIntent.putExtra("extra_status_dark", true);
                                mIntent.putExtra("extra_title_bg_color", R.color.white);
                                startActivityForResult(mIntent, 10086);
                            }
                            return Unit.INSTANCE;
                        },
                        error -> {
                            hideLoading();
                            ToastUtil.showToast(getString(R.string.common_network_error));
                            return Unit.INSTANCE;
                        }
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;

        } else {
            CheckoutActivity.Companion.openActivity(getActivity(), checkoutParams);
            return false;
        }
    }

    /**
     * Checkout taps need a network. In edit mode, non-checkout taps need a non-empty edit
     * selection; otherwise at least one checked row is required. The toast's text is changed to
     * "select at least one item" for those checks.
     */
    private boolean verifySelectedItems(boolean clickCheckoutBtn){
        LitbToast toast = LitbToast.makeText(this.getActivity(), getString(R.string.internet_slow_tip), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        if(clickCheckoutBtn && !AppUtil.isNetworkAvailable(getActivity())){
            toast.show();
            return false;
        }else{
            toast.setText(getString(R.string.select_at_least_one_item));
            if (mIsEditMode && !clickCheckoutBtn) {
                if(mEditCheckedItem != null && !mEditCheckedItem.isEmpty()){
                    return true;
                } else {
                    toast.show();
                    return false;
                }
            }

            boolean isAnyItemChecked = false;

            if(mPartialCheckoutShoppingCartListBean != null
                    && mPartialCheckoutShoppingCartListBean.groupItems != null
                    && !mPartialCheckoutShoppingCartListBean.groupItems.isEmpty()) {

                List<PartialCheckoutCartItem> dataList = mShoppingCartListAdapter.getDatas();
                for (PartialCheckoutCartItem item : dataList) {
                    if (item != null && item.checked) {
                        isAnyItemChecked = true;
                    }
                }
            }

            if (!isAnyItemChecked) {
                toast.show();
            }
            return isAnyItemChecked;
        }
    }

    /**
     * A product without SKUs reports false, so price validation never runs for it. A "select" row
     * needs a value id or custom text; other rows need non-blank typed text.
     */
    public boolean allSkusSelected(){
        if(mSkuContentView == null || mSkuContentView.isNoSku()){
            return false;
        }
        ArrayList<SkuContentAbsView.SelectSku> selectedSkus = mSkuContentView.getSelectedSku();
        for(int index = 0; index < selectedSkus.size(); index++){
            SkuContentAbsView.SelectSku sku = selectedSkus.get(index);
            if(sku.skuMod.equals("select")){
                // a select sku counts as chosen with either a value id or a custom value
                if(sku.valueId == null && TextUtils.isEmpty(sku.customSku)){
                    return false;
                }
            } else if(TextUtils.isEmpty(sku.editText.getText().toString().trim())){
                return false;
            }
        }
        return true;
    }

    /**
     * Maps each product to a HomeProductEntity for the layout. The image URL is host + "/" + scale
     * + "/" + path, sized from item_images_info truncated to int, or 800 by 800 without it. A
     * flash countdown title is added when the countdown is above 0.
     */
    public void bindProduct(ArrayList<ProductInfo> pr, boolean append) {
        List<ProductItemEntity> dataList = new ArrayList<>();
        for (ProductInfo info : pr) {
            ProductItemEntity entity = new HomeProductEntity();
            if (info.item_images_info != null) {
                entity.setMainImageInfo(new ProductImageInfo(info.server_image_host + "/" + info.image_scale_text + "/" + info.server_image_url,
                        Integer.valueOf((int) Double.valueOf(info.item_images_info.getWidth()).doubleValue()),
                        Integer.valueOf((int) Double.valueOf(info.item_images_info.getHeight()).doubleValue()), ""));
            } else {
                entity.setMainImageInfo(new ProductImageInfo(info.server_image_host + "/" + info.image_scale_text + "/" + info.server_image_url, 800, 800, ""));
            }
            entity.setOriginalPriceDesc(CountryExtKt.textSymbolPrice(info.original_price, info.currency));
            entity.setSalePriceDesc(CountryExtKt.textSymbolLeftPrice(info.sale_price, info.currency));
            entity.setOriginalPrice(info.original_price);
            entity.setSalePrice(info.sale_price);
            entity.setReviewAvgRating((float)info.review_rating/1);
            entity.setUrl(info.item_url);
            entity.setProductId(info.item_id);
            entity.setFakeSalesCount(info.salesCountFake);
            entity.setOriginProduct(info);
            if (info.mFlashInfoEntity != null && info.mFlashInfoEntity.getCountdownToEnd() > 0) {
                TitleText titleText = new TitleText();
                titleText.setCountdownToEnd((long) info.mFlashInfoEntity.getCountdownToEnd());
                entity.setTitle(titleText);
            }
            dataList.add(entity);
        }
        recommendLayout.setData(dataList, append);
    }

    /**
     * A stored "pref_recommend_pr_type" above -1 is returned for two calls; the third resets it to
     * -1 and falls through. The engine index then advances only after more than 2 uses and wraps:
     * ids [7, 9] from index 0 give 7, 7, 9, 7.
     */
    public int getCurrentEngineId() {
        int currentPrType = FileUtil.loadInt("pref_recommend_pr_type");
        if (currentPrType > -1) {
            mUserEngineIdTime++;
            if (mUserEngineIdTime > 2) {
                FileUtil.saveInt("pref_recommend_pr_type", -1);
                mUserEngineIdTime = 0;
            } else {
                return currentPrType;
            }
        }
        int current = FileUtil.loadInt("pref_engineid_index");
        // A negative stored index turns engine rotation off, returns -1 and restarts the use
        // count.
        if (current < 0) {
            mSameEngineIdTime = 0;
            return -1;
        }
        if(mCurrentEngineIds == null || mCurrentEngineIds.isEmpty()){
            String engineIds = FileUtil.loadString("pref_engineid_array");
            if(!TextUtils.isEmpty(engineIds)){
                try {
                    JSONArray array = new JSONArray(engineIds);
                    mCurrentEngineIds = new ArrayList<>();
                    for(int index = 0;index<array.length();index++){
                        mCurrentEngineIds.add(array.getInt(index));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        if (mCurrentEngineIds == null || mCurrentEngineIds.isEmpty() ) {
            return -1;
        }
        mSameEngineIdTime ++;
        if (mSameEngineIdTime > 2) {
            current++;
        }
        if (current >= mCurrentEngineIds.size()
        ) {
            current = 0;
        }
        FileUtil.saveInt("pref_engineid_index", current);
        return (int) mCurrentEngineIds.get(current);
    }

    /**
     * Runs only with every row picked. Any pending validation is cancelled and the same request
     * object is reused; the result updates the shown price.
     */
    public void checkSkuValidationAndPrice(){
        if(!allSkusSelected()){
            return;
        }
        if(mSkuValidationRequest != null){
            HttpManager.getInstance().cancelAll(mSkuValidationRequest);
        }else{
            mSkuValidationRequest = new ZeusSkuValidationRequest(ShoppingCartFragmentNew.this);
        }

        final String sku = mSkuContentView.getUpdateSkuValue();
        if(!TextUtils.isEmpty(sku)){
            mSkuValidationRequest.mIsEdittingShoppingCartSku = false;
            mSkuValidationRequest.get(mAddToCartProductInfo.item_id, sku);
        }
    }
    /**
     * Does nothing if the panel is already gone. Clears the product and selections at once; the
     * shadow and mask are set gone right away, and the panel itself is hidden when its slide-out
     * ends.
     */
    public void hidePopUpSkuView(){
        if(mSkuContentView.getVisibility() == View.GONE){
            return;
        }
        LogUtils.d("hidePopUpSkuView ------");
        mAddToCartBtn.setClickable(true);
        mAddToCartBtn.setEnabled(true);
        mIsBackAnimation = true;
        mAddToCartBtnType = 2;
        mSkuContentView.startAnimation(mSkuOutAnimation);
        AlphaAnimation aa = new AlphaAnimation(1F, 0F);
        aa.setInterpolator(new AccelerateInterpolator());
        aa.setDuration(300);
        mSkuPopShadowView.startAnimation(aa);
        mRootView.startAnimation(aa);
        mAddToCartProductInfo = null;
        mSkuItem = null;

        mSkuSelectedNameKeyList.clear();
        mSkuSelectNameValueMap.clear();

        mRootView.setVisibility(View.GONE);
        mSkuPopShadowView.setVisibility(View.GONE);
        mAddToCartBtn.setVisibility(View.INVISIBLE);
    }

    public boolean ismIsEditMode(){
        return mIsEditMode;
    }

    /**
     * Top tips are always requested; the cart only when no cart load is running.
     */
    public void loadData(){
        loadTopTips();
        if(mIsCartLoading){
            return;
        }
        loadShopingCartList();
    }
    public int mPageIndex;

    /**
     * Raises the page under the isLoadingMore guard.
     */
    @Override
    public void onLoadMore() {
        if (isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        mCurPage++;
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * The "from cart" flag is 1 when no preorder id is held and 0 otherwise. The result goes to
     * cartstoreGetRequestResultListener, which clears mIsCartLoading.
     */
    public void loadShopingCartList() {
        LogUtils.d("loadShopingCartList -----");
        if (ShoppingCartUtil.getPreorderId() == 0) {
            ShoppingCartUtil.setFromCart(1);
        } else {
            ShoppingCartUtil.setFromCart(0);
        }
        mIsCartLoading = true;
        cartstoreGetRequest.get(ShoppingCartUtil.getPreorderId(), "1", true);
    }

    public void loadTopTips() {
        new CartTopTipsRequest(this).get();
    }

    /**
     * Request code 10086 is the PayPal page started by useJupiterCheckout: a cancel toasts
     * "payment canceled", and success fetches the PayPal details to open checkout.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PayPal web checkout result
        if (requestCode == 10086) {
            hideLoading();
            if (resultCode == Activity.RESULT_CANCELED) {
                ToastUtil.showToast(getString(R.string.payment_canceled));
            } else if (resultCode == Activity.RESULT_OK) {
                fetchPaypalDetailInfo(data);
            }
        }
    }

    /**
     * Resets edit state, reads the currency ("USD" when empty) and the checkout flag, starts the
     * reward coupon request and registers for EventBus; the registration is undone in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsEditMode = false;
        mCurrentItem = null;
        mPageIndex = 1;
        if (TextUtils.isEmpty(mCurrency = FileUtil.loadString("pref_currency"))) {
            mCurrency = "USD";
        }
        GsonBuilder builder = new GsonBuilder();
        builder.serializeSpecialFloatingPointValues();
        mGson = builder.create();
        mIsJupiterCheckout = FileUtil.loadBoolean("feature_ab_jupiter_checkout", true);
        mImageLoader = new GlideImageLoader(mActivity, R.drawable.cateloading);
        new RewardCouponService(this).get();
        EventBus.getDefault().register(this);
        payPalRepository = new PayPalRepository(this);
        paymentRepository = new PaymentRepository();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.d("onHiddenChanged", "  hidden =   " + hidden);
        // On becoming visible again the title and mask are rebuilt and the cart reloaded.
        if (!hidden) {
            initResumeView();
            loadData();
        }

    }

    /**
     * The top mask is created before the layout is inflated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mInflater = inflater;
        setTopBottonHeight();
        initTopView();
        return inflater.inflate(R.layout.fragment_cart, container, false);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cart_edit_favorites: {
                // Both edit actions need a non-empty edit selection.
                if (verifySelectedItems(false)) {
                    moveTofavorite();
                }
            }
            break;

            case R.id.tv_cart_edit_delete: {
                if (verifySelectedItems(false)) {
                    showCartDeleteDialog(true);
                }
            }
            break;
            case R.id.btn_cart_checkout: {
                // Checkout tracks the click, stops if jumpLogin reports it handled the tap, and
                // otherwise opens checkout through useJupiterCheckout.
                if (verifySelectedItems(true)) {
                    TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Cart",
                            TrackDataManager.getInstance().generateCheckOutTrackData("checkout_click", mShoppingCartListAdapter.getDatas()), TrackDataManager.getInstance().generateCheckOutLogData("checkout_click", mShoppingCartListAdapter.getDatas()));
                    if (AppUtil.jumpLogin(getActivity(), "checkout")) {
                        return;
                    }

                    if (useJupiterCheckout(false)) {
                        Intent intent;
                        if (mIsJupiterCheckout) {
                            intent = new Intent(getActivity(), JupiterWebCheckoutActivity.class);
                            intent.putExtra("fromType", true);
                        } else {
                            intent = new Intent(getActivity(), ZeusPlaceOrderActivity.class);
                            intent.putExtra("fromType", false);
                        }
                        intent.putExtra("unique_preorder_id", ShoppingCartUtil.getPreorderId());
                        TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Cart",
                                TrackDataManager.getInstance().generateCheckOutOptionTrackData(false, 2, "logged_in"),
                                TrackDataManager.getInstance().generateCheckOutOptionLogData(false, 2, "logged_in"), null);
                        startActivity(intent);
                        Track.getSingleton().GAScreenTrack(40, "add_payment_info");
                        Track.getSingleton().sendFireBaseEvent("add_payment_info", new Bundle());
                        getActivity().overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                }
            }
            break;
            case R.id.btn_cart_paycheckout: {
                // PayPal checkout starts the PayPal flow through useJupiterCheckout, then tracks
                // the click and the payment-info events.
                if (verifySelectedItems(true)) {
                    if (useJupiterCheckout(true)) {
                        if (mIsJupiterCheckout) {
                            String url = "https://" + MatchInterfaceFactory.getMatchInterface()
                                    .getJupiterHost() + "/" + FileUtil.loadString("pref_language") + "/paypal";
                            Intent intent = new Intent(getActivity(), JupiterWebCheckoutActivity.class);
                            intent.putExtra("fromType", true);
                            intent.putExtra("url", url);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.push_left_in,
                                    R.anim.push_left_out);
                        } else {
                            showLoading();
                            loadPayPalExpressUrl();
                        }
                    }
                    TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Cart",
                            TrackDataManager.getInstance().generateCheckOutTrackData("paypal_click", mShoppingCartListAdapter.getDatas()), TrackDataManager.getInstance().generateCheckOutLogData("paypal_click", mShoppingCartListAdapter.getDatas()));
                    TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Cart",
                            TrackDataManager.getInstance().generateCheckOutOptionTrackData(false, 2, "logged_in"),
                            TrackDataManager.getInstance().generateCheckOutOptionLogData(false, 2, "logged_in"), null);
                    Track.getSingleton().GAScreenTrack(40, "add_payment_info");
                    Track.getSingleton().sendFireBaseEvent("add_payment_info", new Bundle());
                }
            }
            break;

            case com.ador.android.R.id.rightbutton:
            case com.ador.android.R.id.right_tv: {
                onRightButtonClick();
            }
            break;

            // Add from a product tag: quantity resets to 1, the product is marked as new, and its
            // reachability is requested; that result fills in details and opens the panel.
            case R.id.add_to_cart_iv://add to cart
            {
                showLoading();
                ProductInfo productInfo = (ProductInfo) v.getTag();
                if (productInfo != null && !TextUtils.isEmpty(productInfo.item_id)) {
                    if (mSkuContentView != null) {
                        mSkuContentView.setCurrentQty(1);
                    }
                    mAddToCartProductInfo = productInfo;
                    mAddToCartProductInfo.mIsFromSkuEdit = false;
                    mEdmKey = MessageBuilder.appendToString(PathStringHelpers.newBuilderFrom("pref_edm_key_"), mAddToCartProductInfo.item_id);
                    new ItemShippingReachableGet(this).get(mAddToCartProductInfo.item_id, mEdmKey, "", true);
                }
            }

            break;
            case R.id.normal_add_cart_layout://add to cart
            {
                addToCartDone();
            }
            break;


            default:
                break;
        }
    }

    /**
     * Add tapped on a recommendation: the product comes from mDataList at that position and
     * follows the same flow as an add from a tag.
     */
    @Override
    public void onClickAdd(int position) {
        showLoading();
        ProductInfo productInfo = mDataList.get(position);
        if (productInfo != null && !TextUtils.isEmpty(productInfo.item_id)) {
            if (mSkuContentView != null) {
                mSkuContentView.setCurrentQty(1);
            }
            mAddToCartProductInfo = productInfo;
            productInfo.mIsFromSkuEdit = false;
            mEdmKey = MessageBuilder.appendToString(PathStringHelpers.newBuilderFrom("pref_edm_key_"), productInfo.item_id);
            new ItemShippingReachableGet(this).get(productInfo.item_id, mEdmKey, "", true);
        }
    }

    /**
     * Loading is hidden first. Nothing else runs once the fragment is detached or has no view. The
     * branches follow the request type's ordinal.
     */
    @Override
    public void onFailure(RequestType type, Object reason) {
        hideLoading();

        if (getActivity() == null || getView() == null) {
            return;
        }
        // branches are keyed by RequestType ordinal
        switch (type.ordinal()) {
            case 57:
            case 143:
            case 144:
                hideLoading();
                break;
            case 61:
                // A failed orders page steps the page back if it was a load-more; a failure on the
                // first page shows the empty-result view.
                this.mLoadingInfoView.setVisibility(View.GONE);
                if (isLoadingMore)
                    mCurPage--;
                isLoadingMore = false;
                if (mCurPage == 1) {
                    mNoResult.setVisibility(View.VISIBLE);
                }
                break;
            case 132:
                // Clearing mIsLoading lets the next recommendation load run.
                mIsLoading = false;
                hideLoading();
                break;
            case 187:
                hideLoading();
                // An unknown SKU error from the processing-time request marks the panel as
                // unavailable.
                if (reason instanceof String) {
                    String error = (String) reason;
                    if (error.contains("sku not found in our system")) {
                        helper.widget.view.util.MessageBuilder.updateUnavailableState(true, mSkuContentView);
                    }
                }
                break;
            case 213:
                if (mBrandRl != null) {
                    mBrandRl.setVisibility(View.GONE);
                }
                break;
            case 232:
                loadShopingCartList();
                break;
            case 94:
                if (mLoadingInfoView != null) {
                    mLoadingInfoView.showError(true);
                }
                break;
            case 95:
                // A text reason is shown to the user.
                if (reason instanceof String) {
                    String rs = (String) reason;
                    ToastUtil.showMessage(mActivity, rs);
                }
                hideLoading();
                break;
            case 96:
                // A failed quantity change restores the row's old quantity and shows the error
                // view.
                if (mCurrentItem != null && mShoppingCartListAdapter != null) {
                    mCurrentItem.item_qty = preCount;
                    mShoppingCartListAdapter.notifyDataChange();
                }
                if (totalContainer != null) {
                    totalContainer.setVisibility(View.GONE);
                    mLoadingInfoView.showError(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Long press on a subtotal free-gift row is consumed without a menu; other rows set
     * mCurrentItem and show the menu.
     */
    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position, long id) {
        mCurrentItem = mShoppingCartListAdapter.getCartItem(position);
        if (mCurrentItem != null && mCurrentItem.is_subtotal_free_gift) {
            return true;
        } else {
            showMenuListDialog();
            return true;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // The tag is the row position set in getView.
        int position = (int) v.getTag();
        mCurrentItem = mShoppingCartListAdapter.getCartItem(position);
        showMenuListDialog();
        return true;
    }

    /**
     * Country changes re-check PayPal express; coupon refresh events ask for coupons again; the
     * recommendation-title event is only logged.
     */
    @Subscribe
    public void onMessageEvent(BusEvent event) {
        if (event == null) {
            return;
        }
        String eventContent = event.getEventContent();
        if (TextUtils.isEmpty(eventContent)) {
            return;
        }
        switch (eventContent) {
            case "busevent_msg_refresh_favrecommendtitle": {
                boolean refresh = event.getData() instanceof Boolean && (Boolean) event.getData();
                LogUtils.d("EventBus#BUSEVENT_MSG_REFRESH_FAVRECOMMENDTITLE: " + refresh);
            }
            break;
            case "busevent_msg_country_changed":
                onCountryChanged();
                break;
            case "busevent_msg_refresh_cart_coupon":
                requestCoupons();
                break;
            default:
                break;
        }
    }

    /**
     * The menu dialog is dismissed and dropped, and the edit selection set to null, so later
     * callers see null until onViewCreated runs again.
     */
    @Override
    public void onDestroyView() {
        if (mPopDialog != null) {
            if (mPopDialog.isShowing()) {
                mPopDialog.dismiss();
            }
            mPopDialog = null;
        }
        mEditCheckedItem = null;
        super.onDestroyView();
    }


    /**
     * Clears lists and panel state, detaches the panel animation listener and releases the panel,
     * removes the top mask from the window content, and unregisters from EventBus.
     */
    @Override
    public void onDestroy() {
        mDataList.clear();
        mFavoriteSearchDataList.clear();
        mCurPage = 1;
        mFooterView = null;
        mAddToCartProductInfo = null;
        mSkuItem = null;
        mSkuSelectedNameKeyList.clear();
        mSkuSelectNameValueMap.clear();
        mAddToCartBtnType = 2;

        if (mSkuContentView != null) {
            mSkuOutAnimation.setAnimationListener(null);
            mSkuContentView.setAnimation(null);
            mSkuContentView.releaseResource();
        }
        mRootView.setAnimation(null);
        ViewGroup vg = (ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        if (vg != null) {
            vg.removeView(mRootView);
        }
        mCurrency = null;

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resets the combine flag in the arguments so the hint isn't shown again on the next
        // resume.
        if (getArguments() != null)
            getArguments().putBoolean("combine_cart", false);
    }

    @Override
    public boolean onBackPressed() {
        // An open panel is closed and back is consumed. In edit mode onRightButtonClick runs and
        // back is not consumed.
        if (mSkuContentView.getVisibility() == View.VISIBLE) {
            hidePopUpSkuView();
            return true;
        } else if (ismIsEditMode()) {
            onRightButtonClick();
            return false;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab does nothing; onHiddenChanged handles its return.
        if (isHidden()) {
            return;
        }
        initTitle();
        showLoadPaypalExpress();

        loadData();

        // Returning from SkuCustomActivity keeps the panel state, and the rest is skipped for this
        // resume.
        if (isFromSkuCustomer) {
            isFromSkuCustomer = false;
            return;
        } else if (mAddToCartBtnType == 2) {
            mAddToCartProductInfo = null;
            mSkuItem = null;
            mSkuSelectedNameKeyList.clear();
            mSkuSelectNameValueMap.clear();
        }

        // A held product gets its key refreshed; otherwise the arguments give the
        // invalid-attribute map and the combine flag.
        if (mSkuContentView != null && mAddToCartProductInfo != null) {
            mEdmKey = MessageBuilder.appendToString(PathStringHelpers.newBuilderFrom("pref_edm_key_"), mAddToCartProductInfo.item_id);
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                itemsWithInvalidAttributes = (HashMap<String, String>) bundle.getSerializable("itemsWithInvalidAttributes");
                mIsCombineCart = bundle.getBoolean("combine_cart");
                if (mIsCombineCart && mCombineCartLayout != null) {
                    mCombineCartLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        JupiterLogUtil.getInstance().sendMsgJupiterLog("cart", "", "", "");
    }

    @Override
    public void onRightButtonClick() {
        showUseCouponPopupWindow();
    }


    /**
     * Results branch on the request type's ordinal.
     */
    @Override
    public void onSuccess(RequestType requestType, Object result) {
        switch (requestType.ordinal()) {


            case 95:
                // An add result with any warning or error message toasts it, hides the panel and
                // stops, without counting as added.
                if (result instanceof ShoppingCartAddBean) {
                    final ShoppingCartAddBean shoppingCartAddBean = (ShoppingCartAddBean) result;
                    final String totalResults = shoppingCartAddBean.total_results;
                    if (shoppingCartAddBean.messageList.size() > 0) {
                        for (final ShoppingCartAddBean.ShoppingCartMessage cartMsg : shoppingCartAddBean.messageList) {
                            if (null != cartMsg && !TextUtils.isEmpty(cartMsg.text)) {
                                if (TextUtils.equals(cartMsg.type, "warning") || TextUtils.equals(cartMsg.qtyWarning, "warning")
                                        || TextUtils.equals(cartMsg.type, "error")) {
                                    final Toast toast = Toast.makeText(mContext,  cartMsg.text, Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                    hideLoading();
                                    mIsAddToCartDone = false;
                                    hidePopUpSkuView();
                                    return;
                                }
                            }
                        }
                    }

                    // The new count is stored and broadcast from a new thread, with the flag to
                    // scroll the recommendations.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ShoppingCartUtil.reSetUnPreorderId(0);
                            Constants.CART_COUNT = totalResults;

                            Intent i = new Intent("ACTION_REFRESH_CART_DATA");
                            i.putExtra("ACTION_REFRESH_CART_DATA", totalResults + "");
                            i.addCategory(Intent.CATEGORY_DEFAULT);
                            i.putExtra("ACTION_AUTO_SCROLL_MIGHT_LIKE", true);
                            BoxApplication.getLocalBroadcastManager().sendBroadcast(i);
                        }
                    }).start();
                }
                // The add counts as done. With a held product, the category is recorded and
                // add-to-cart events are logged with the product's sale price and currency.
                mIsAddToCartDone = true;
                if (null != mAddToCartProductInfo) {
                    LatestRecord.getInstance().record(mAddToCartProductInfo.cid, mAddToCartProductInfo.item_id);
                    // FB analysis
                    Bundle params = new Bundle();
                    params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, mAddToCartProductInfo.item_id);
                    params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, mAddToCartProductInfo.currency);
                    Track.getSingleton().getAppEventsLogger().logEvent(
                            AppEventsConstants.EVENT_NAME_ADDED_TO_CART,
                            mAddToCartProductInfo.sale_price,
                            params);

                    Track.getSingleton().GAScreenTrack(40, "add_to_cart");
                    JupiterLogUtil.getInstance().sendMsgJupiterLog("cart/add/%s?page=%s",
                            mAddToCartProductInfo.item_id, "ShoppingCartFragmentNew", "");

                    //firebase
                    params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, mAddToCartProductInfo.item_id);
                    params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, mAddToCartProductInfo.cid);
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, mAddToCartProductInfo.item_name);
                    params.putDouble(FirebaseAnalytics.Param.PRICE, mAddToCartProductInfo.sale_price);
                    params.putString(FirebaseAnalytics.Param.CURRENCY, mAddToCartProductInfo.currency);
                    Track.getSingleton().sendFireBaseEvent(FirebaseAnalytics.Event.ADD_TO_CART, params);
                }
                // With the panel open, hiding it lets the slide-out end show the toast; otherwise
                // the toast shows now. The cart then reloads.
                if (mAddToCartBtnType == 1) {

                    hidePopUpSkuView();

                } else {
                    ToastUtil.showMessage(getActivity(), R.string.added_to_cart, Toast.LENGTH_SHORT);
                }
                loadShopingCartList();

                break;

            case 96:
            case 232:
            case 233:
                // Cart results from update, remove or checked-state requests redraw the list, and
                // the panel is hidden.
                if (result instanceof PartialCheckoutShoppingCartListBean){
                    PartialCheckoutShoppingCartListBean bean= (PartialCheckoutShoppingCartListBean)result;
                    isQueHuo(bean);
                }else {
                    refreshItemList(result, true);
                    // 重新获取推荐数据
                    loadNewRecommendData();
                }
                hidePopUpSkuView();
                break;
            case 77:
                hideLoading();
                break;

            case 28:
                hideLoading();
                // A callback for the cart API stores its preorder id, 0 when empty and parsed with
                // Integer.parseInt otherwise, then reloads. Any other result is treated as a
                // PayPal express URL and opens the PayPal web view.
                if (result != null) {
                    if (result instanceof CallbackModel) {
                        final CallbackModel callbackModel = (CallbackModel) result;
                        if (null != callbackModel.api && callbackModel.api.equals("vela.shoppingcart.get")) {
                            if (TextUtils.isEmpty(callbackModel.unique_preorder_id)) {
                                ShoppingCartUtil.reSetUnPreorderId(0);
                            } else {
                                ShoppingCartUtil.reSetUnPreorderId(Integer.parseInt(callbackModel.unique_preorder_id));
                            }
                            loadData();
                        }
                    } else {
                        final PayPalExpressUrlModel paypalModel = (PayPalExpressUrlModel) result;
                        final Intent intent = new Intent(getActivity(), PayPalWebViewActivity.class);
                        intent.putExtra("url", paypalModel.paypal_url);
                        intent.putExtra("paypal_ec_token", paypalModel.ec_token);
                        intent.putExtra("paypal_return_url", paypalModel.return_url);
                        intent.putExtra("paypal_cancel_url", paypalModel.cancel_url);
                        intent.putExtra("title", mResources.getString(R.string.PayPal));
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                }
                break;

            case 61:
                mLoadingInfoView.setVisibility(View.GONE);
                // A non-empty page replaces the pending orders and shows the list and title; an
                // empty one hides both.
                ArrayList<Order> orders = (ArrayList<Order>) result;
                if (orders != null && orders.size() > 0) {
                    mArrayListOrders.clear();
                    mArrayListOrders.addAll(orders);
                    mPendingOrdersListView.setVisibility(View.VISIBLE);
                    mTvOrderTitle.setVisibility(View.VISIBLE);
                    mPendingOrderAdapter.notifyDataSetChanged();
                } else {
                    mPendingOrdersListView.setVisibility(View.GONE);
                    mTvOrderTitle.setVisibility(View.GONE);
                }
                break;

            case 64:
                mLoadingInfoView.setVisibility(View.GONE);
                // The online payment result goes to onLinePayFinish, which needs the row index
                // queued by the checkout click.
                OrderOnlinePaymentRequest.OrderOnlinePaymentResult orderOnlinePaymentResult = (OrderOnlinePaymentRequest.OrderOnlinePaymentResult) result;
                onLinePayFinish(orderOnlinePaymentResult.getResult());
                break;

            case 177:
                hideLoading();
                // Reasons for mCurrentOrder. The package flags are computed first, then reasons
                // with id 8 are left out when a package has shipped or group buying is ongoing.
                // The adapter is created or updated and the popup shown; a null mCurrentOrder
                // throws inside the try and is printed.
                hasShippedPackage = false;
                hasUnreceivedShippedPackage = false;
                try {
                    final ArrayList<TicketReasonItem> reasonList = (ArrayList<TicketReasonItem>) result;
                    final ArrayList<TicketReasonItem> removeEightList = new ArrayList<>();
                    if (null != mCurrentOrder.order_packages) {
                        for (int index = 0; index < mCurrentOrder.order_packages.size(); index++) {
                            if (mCurrentOrder.order_packages.get(index).is_status_shipped) {
                                hasShippedPackage = true;
                            }
                            if (!mCurrentOrder.order_packages.get(index).is_package_received
                                    && mCurrentOrder.order_packages.get(index).is_status_shipped) {
                                hasUnreceivedShippedPackage = true;
                            }
                        }
                    }

                    if (reasonList.size() > 0) {
                        if (null != mCurrentOrder.order_packages
                                && mCurrentOrder.order_packages.size() > 0
                                && hasShippedPackage) {
                            for (int index = 0; index < reasonList.size(); index++) {
                                if (reasonList.get(index).id != 8) {
                                    removeEightList.add(reasonList.get(index));

                                }
                            }
                        } else {
                            if (mCurrentOrder.is_groupbuying_ongoing) {
                                for (int index = 0; index < reasonList.size(); index++) {
                                    if (reasonList.get(index).id != 8) {
                                        removeEightList.add(reasonList.get(index));
                                    }
                                }
                            } else {
                                removeEightList.addAll(reasonList);
                            }
                        }

                        if (mTicketEnterListAdapter != null) {
                            mTicketEnterListAdapter.setDataList(removeEightList);
                            mTicketEnterListAdapter.notifyDataSetChanged();
                        } else {
                            mTicketEnterListAdapter = new TicketEnterListAdapter(mContext, removeEightList);
                        }

                        initPopuWindow();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 143:
                if (null != result) {
                    if (result instanceof Order) {
                        final Order order = (Order) result;
                        // After cancelling an order of status 1 that used a coupon, the coupon is
                        // redeemed on its preorder id; the orders then reload.
                        if (order.current_order_status_id == 1) {
                            if (null != order.coupon && !AppUtil.isEmptyString(order.coupon.coupon_code)) {
                                RedeemCouponRequest couponRequest = new RedeemCouponRequest(this);
                                couponRequest.get(order.unique_preorder_id, order.coupon.coupon_code);
                            }
                        }
                    }
                }
                hideLoading();
                loadOrdersData();
                break;

            case 237:
                // A non-empty coupon list shows the coupon button, gets a placeholder of type 0 at
                // its head, and is handed to the popup, which is created on first use. An empty
                // list hides the button.
                ArrayList<CartCoupon> cartCoupons = (ArrayList<CartCoupon>) result;
                mCartCoupons = cartCoupons;
                if (cartCoupons != null && cartCoupons.size() > 0) {
                    if (mRootView != null) {
                        showCoupon(true);
                    }
                    mCouponsAvailabe = true;

                    CartCoupon cartCoupon = new CartCoupon();
                    cartCoupon.mCouponType = 0;
                    mCartCoupons.add(0, cartCoupon);

                    if (null == mUseCouponPopupWindow) {
                        mUseCouponPopupWindow = new UseCouponPopupWindow(getActivity());
                    }
                    mUseCouponPopupWindow.setCartCoupons(mCartCoupons);

                } else {
                    mCouponsAvailabe = false;
                    if (mRootView != null) {
                        showCoupon(false);
                    }
                }
                break;
            case 144:
                hideLoading();
                loadOrdersData();
                break;


            case 57:
                // Reachability result for the held product. Shipping, price, group-buying, SKU,
                // image and stock fields are copied in; group buying follows mCurrentItem when
                // set. Then the colour row is found, the panel initialised and reachability
                // applied.
                ProductInfo productInfo = (ProductInfo) result;
                if (productInfo != null && mAddToCartProductInfo != null) {
                    mAddToCartProductInfo.reachable_china = productInfo.reachable_china;
                    mAddToCartProductInfo.reachable_local = productInfo.reachable_local;
                    if (!TextUtils.isEmpty(productInfo.shipping_method_title)) {
                        mAddToCartProductInfo.shipping_method_title = productInfo.shipping_method_title;
                        if (null != mSkuContentView) {
                            mSkuContentView.updateShippingMethod(mAddToCartProductInfo.shipping_method_title);
                        }
                    }
                    mAddToCartProductInfo.template_id = productInfo.template_id;

                    mAddToCartProductInfo.is_duty_tax_covered = productInfo.is_duty_tax_covered;
                    mAddToCartProductInfo.is_cash_on_delivery = productInfo.is_cash_on_delivery;
                    mAddToCartProductInfo.sale_price = productInfo.sale_price;
                    mAddToCartProductInfo.discount = productInfo.discount;
                    mAddToCartProductInfo.cid = productInfo.cid;
                    mAddToCartProductInfo.is_discount = productInfo.is_discount;
                    if (null != mCurrentItem) {
                        mAddToCartProductInfo.is_group_buying = mCurrentItem.is_group_buying;
                    }
                    mAddToCartProductInfo.group_buying_price = productInfo.group_buying_price;
                    mAddToCartProductInfo.groupbuy_end_time = productInfo.groupbuy_end_time;
                    mAddToCartProductInfo.group_type = productInfo.group_type;
                    mAddToCartProductInfo.groupbuy_status = productInfo.groupbuy_status;
                    mAddToCartProductInfo.groupbuy_id = productInfo.groupbuy_id;
                    mAddToCartProductInfo.groupbuy_effective_time = productInfo.groupbuy_effective_time;
                    mAddToCartProductInfo.groupbuy_member_num = productInfo.groupbuy_member_num;
                    mAddToCartProductInfo.original_price = productInfo.original_price;
                    mAddToCartProductInfo.is_promotions = productInfo.is_promotions;
                    mAddToCartProductInfo.currency = productInfo.currency;
                    mAddToCartProductInfo.edm_price = productInfo.edm_price;
                    mAddToCartProductInfo.promotionInfor = productInfo.promotionInfor;

                    mAddToCartProductInfo.skus = productInfo.skus;
                    mAddToCartProductInfo.sales_type = productInfo.sales_type;

                    mAddToCartProductInfo.item_imgs_small = productInfo.item_imgs_small;
                    mAddToCartProductInfo.desc_url = productInfo.desc_url;
                    mAddToCartProductInfo.shipping_time_max = productInfo.shipping_time_max;
                    mAddToCartProductInfo.shipping_time_min = productInfo.shipping_time_min;
                    mAddToCartProductInfo.shipping_time_type = productInfo.shipping_time_type;
                    mAddToCartProductInfo.is_pre_sale = productInfo.is_pre_sale;
                    mAddToCartProductInfo.presellTime = productInfo.presellTime;

                    mAddToCartProductInfo.cate_item_img_shape = productInfo.cate_item_img_shape;
                    mAddToCartProductInfo.item_img_shape = productInfo.item_img_shape;
                    mAddToCartProductInfo.item_imgs_small = productInfo.item_imgs_small;
                    mAddToCartProductInfo.item_imgs = productInfo.item_imgs;

                    mAddToCartProductInfo.distribute_unavailble_skus = productInfo.distribute_unavailble_skus;
                    mAddToCartProductInfo.stock_availble_skus = productInfo.stock_availble_skus;

                    // mCanShowNoImgTip becomes true, and mColorSkuIndex is set, at the first row
                    // with any value that has an image position.
                    mCanShowNoImgTip = false;
                    if (mAddToCartProductInfo.skus != null && !mAddToCartProductInfo.skus.isEmpty()) {
                        for (int i = 0; i < mAddToCartProductInfo.skus.size(); i++) {
                            Sku skus = mAddToCartProductInfo.skus.get(i);
                            if (skus != null && skus.values != null) {
                                for (int j = 0; j < skus.values.size(); j++) {
                                    Value value = skus.values.get(j);
                                    if (value != null && value.image_position > 0) {
                                        mCanShowNoImgTip = true;
                                        mColorSkuIndex = i;
                                        // 结束外层循环
                                        i = mAddToCartProductInfo.skus.size();
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // A product that already has shape images keeps them.
                    if (mAddToCartProductInfo.cateShapeImgs == null || mAddToCartProductInfo.cateShapeImgs.isEmpty()) {
                        mAddToCartProductInfo.cateShapeImgs = productInfo.cateShapeImgs;
                    }
                    initSkuViewData();

                    updateItemReachable(mAddToCartProductInfo, mSkuItem);

                    if (mSkuItem != null) {
                        mSkuContentView.updateProcessingTime(mSkuItem, mReachable);
                        mSkuContentView.setSkuMaxQty(mSkuItem.stockQuantityMax);
                        mSkuContentView.setSkuMinQty(mSkuItem.stockQuantityMin);
                        mSkuContentView.updateSkuText();
                        mSkuContentView.updateProcessingAndShippingTime(mSkuItem);
                    }
                    // After 1 s the loading dialog is hidden. With the panel closed, a product
                    // with SKUs opens the panel and requests details for the size chart. A product
                    // without SKUs is added at once if reachable, or shown in the panel if not.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshCart(ShoppingCartFragmentNew.this);
                            if (mAddToCartBtnType == 2 && !mSkuContentView.isNoSku()) {
                                if (null == mAddToCartProductInfo) {
                                    return;

                                } else {
                                    callShowPopUpWindowSkuView(ShoppingCartFragmentNew.this);

                                    ProductDetailsZeusRequest request = new ProductDetailsZeusRequest(ShoppingCartFragmentNew.this);
                                    request.getNewProductDetails(mAddToCartProductInfo.item_id);
                                }
                            } else {
                                if (mSkuContentView.isNoSku() && mReachable) {
                                    callAddToCartDone(ShoppingCartFragmentNew.this);
                                } else if (mSkuContentView.isNoSku() && !mReachable) {
                                    callShowPopUpWindowSkuView(ShoppingCartFragmentNew.this);
                                }
                            }
                        }
                    }, 1000);
                }
                break;

            case 136:
                // Details give the size chart, and the current selection is clicked again. An
                // edited row with a "cus" part looks for the first SKU with a custom name and
                // children, and validates its first custom value wrapped in braces.
                ProductDetails details = (ProductDetails) result;
                if (details == null) {
                    return;
                }
                if (mSkuContentView != null && details.sizeChart != null
                        && details.sizeChart.items != null && details.sizeChart.items.size() > 0) {
                    mSkuContentView.setSkuSizeChartItems(SkuSizeChartItem.getSkuSizeChartItems(details.sizeChart.items));
                    mSkuContentView.rePerformItemClick(mAddToCartProductInfo != null
                            && mAddToCartProductInfo.mIsFromSkuEdit);
                }
                if (mAddToCartProductInfo != null && !AppUtil.isEmptyString(mAddToCartProductInfo.mCurselectedSkus)
                        && mAddToCartProductInfo.mCurselectedSkus.contains("cus")) {
                    ZeusSkuValidationRequest request = new ZeusSkuValidationRequest(this);
                    request.mIsEdittingShoppingCartSku = true;
                    Sku customSku = null;
                    mCustomValues = null;
                    for (Sku sku : mAddToCartProductInfo.skus) {
                        if (AppUtil.isEmptyString(sku.custom_name)) {
                            continue;
                        }
                        if (sku.child != null && !sku.child.isEmpty()) {
                            customSku = sku;
                            break;
                        }
                    }
                    if (customSku != null) {
                        mCustomValues = SkuCustomActivity.getCustomSkuSelectedValues(customSku,
                                mAddToCartProductInfo.mCurselectedSkus);
                        request.get(mAddToCartProductInfo.item_id, "{" + mCustomValues[0] + "}");
                    }
                }
                break;

            case 208:
                if (null != result) {
                    // Validation gives the price. For an edited row's custom SKU the four stored
                    // values restore the custom selection.
                    final SkuValidationInfo skuValidationInfo = (SkuValidationInfo) result;

                    updateCustomSkuPrice(skuValidationInfo.price, skuValidationInfo.promotional_price, skuValidationInfo.group_buying_price);

                    if (skuValidationInfo.mIsEdittingShoppingCartSku && mCustomValues != null) {
                        setCustomSelectSku(mCustomValues[0], mCustomValues[1],  mCustomValues[2], mCustomValues[3]);
                    }
                }
                break;

            case 187:
                // Processing-time result: reachability is recomputed, then the panel's processing
                // time, quantity limits, SKU text and shipping time are updated.
                mSkuItem = (OverseaSkuItem) result;
                if (mSkuItem != null) {
                    updateItemReachable(mAddToCartProductInfo, mSkuItem);

                    mSkuContentView.updateProcessingTime(mSkuItem, mReachable);
                    mSkuContentView.setSkuMaxQty(mSkuItem.stockQuantityMax);
                    mSkuContentView.setSkuMinQty(mSkuItem.stockQuantityMin);
                    mSkuContentView.updateSkuText();
                    mSkuContentView.updateProcessingAndShippingTime(mSkuItem);
                }
                break;

            case 132:
                // Recommendation page result; clearing mIsLoading allows the next page.
                NarrowSearchResult boughtTogetherResult = (NarrowSearchResult) result;
                mIsLoading = false;
                hideLoading();
                if (boughtTogetherResult != null) {
                    updateBoughtTogether(boughtTogetherResult.productItems);
                }
                break;

            case 40:
                hideLoading();
                // A single product fetched for a guest favourite is stored locally.
                loadFavoriteStatus((ProductInfo) result);
                break;

            case 114:
                hideLoading();
                // Products fetched for guest favourites are each stored locally.
                if (result != null && result instanceof NarrowSearchResult) {
                    NarrowSearchResult narrowSearchResult = (NarrowSearchResult) result;
                    ArrayList<ProductInfo> productItems = narrowSearchResult.productItems;
                    if (productItems != null) {
                        for (ProductInfo favoriteInfo : productItems) {
                            loadFavoriteStatus(favoriteInfo);
                        }
                    }
                }
                break;


            case 213:
                // One notice is shown as it is; several are numbered as "1.A 2.B ". An empty or
                // null list hides the row.
                ArrayList<String> brand = (ArrayList<String>) result;
                if (null != brand && brand.size() != 0) {
                    mBrandRl.setVisibility(View.VISIBLE);
                    LitbIconView litIcon = mBrandRl.findViewById(R.id.brand_ic);
                    litIcon.setIcon(R.string.icon_cart_msg);
                    litIcon.setIconColor(ContextCompat.getColor(mContext, R.color.color_2D6FFF));
                    litIcon.setIconSize(23.0F);
                    if (brand.size() == 1) {
                        mTextBrand.setText(brand.get(0));
                    } else if (brand.size() > 1) {
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < brand.size(); i++) {
                            sb.append((i + 1) + "." + brand.get(i) + " ");
                        }
                        mTextBrand.setText(sb.toString());
                    }
                } else {
                    mBrandRl.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

    }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    mEditCheckedItem = new HashSet<PartialCheckoutCartItem>();
    isABRecommend = FileUtil.loadBoolean("feature_ab_personalize_recommend", true);
    initWaterFallView(view);
    initViewInFavRecommendHeader(view);
    initResumeView();
    initViews(view);
    setUiText();
    LogUtils.d("onViewCreated ------- ");
  }

  /**
   * Records the custom row in the selection summary under customSkuType, updates the panel's
   * custom state and selection, then loads the processing time when a full selection exists.
   */
  public void setCustomSelectSku(String originSkuValue, String customSkuName,
      String customSkuType, String customSelectedResult) {
    Log.e("LITB", "setCustomSelectSku" + originSkuValue + " ,customSkuName = " + customSkuName
        + " ,customSkuType = " + customSkuType
        + " ,customSelectedResult = " + customSelectedResult);
    if (!AppUtil.isEmptyString(customSkuType)) {
      mSkuSelectNameValueMap.put(customSkuType, customSkuName);
      if (!mSkuSelectedNameKeyList.contains(customSkuType)) {
        mSkuSelectedNameKeyList.add(customSkuType);
      }
    }

    if (mSkuContentView != null) {
      mSkuContentView.updateSkuSelectedItem(mSkuSelectedNameKeyList, mSkuSelectNameValueMap);
      mSkuContentView.skuCustomSelected(customSkuType, customSelectedResult);
      mSkuContentView.setCurrentSelectSkuData(originSkuValue);
      mSkuContentView.updateCustomSkuSelected(originSkuValue, customSkuType);
      if (TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())) {
        mSkuContentView.updateProcessingTimeWhenNoSkuSelected(mReachable);
      } else {
        loadProcessingTime(mSkuContentView.getNewSkuValue());
      }
    }
  }

  /**
   * Shows the group-buy guide with the product's effective time, member count, currency and price;
   * mOnClickListener closes it.
   */
  public void showGroupBuyGuideDetailDialog() {
    mPayZeroGuidePopupWindow = new PayZeroGuidePopupWindow(getActivity(), mOnClickListener);
    mPayZeroGuidePopupWindow.initGroupBuyGuideData(
        mAddToCartProductInfo.groupbuy_effective_time, mAddToCartProductInfo.groupbuy_member_num,
        mAddToCartProductInfo.currency, mAddToCartProductInfo.group_buying_price);

    mPayZeroGuidePopupWindow.showAtLocation(mBottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
  }

  /**
   * The coupon popup opens only for a cart with items.
   */
  public void showUseCouponPopupWindow() {
    if (mPartialCheckoutShoppingCartListBean != null &&
            mPartialCheckoutShoppingCartListBean.groupItems != null
            && mPartialCheckoutShoppingCartListBean.groupItems.size() > 0) {
      if (mUseCouponPopupWindow == null) {
        mUseCouponPopupWindow = new UseCouponPopupWindow(getActivity());
      }
      mUseCouponPopupWindow.showAtLocation(mBottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
  }

  /**
   * mAddType above 0 uses the group price; an edited group-buying row uses the group price as
   * given; promotions use the discount price; the rest use the sale price. A value of 0 or less,
   * or NaN, falls back to the product's own price, so validated 0 shows the product's sale price.
   */
  public void updateCustomSkuPrice(double new_sale_price, double new_discount_price,
      double new_group_buying_price) {
    if (mSkuContentView != null && mAddToCartProductInfo != null) {
      // 团购
      if (mAddType > 0) {
        if (new_group_buying_price <= 0 || Double.isNaN(new_group_buying_price)) {
          new_group_buying_price = mAddToCartProductInfo.group_buying_price;
        }
        mSkuContentView.updatePriceBySelectedSku(mAddToCartProductInfo.currency, new_group_buying_price);
      } else if (mAddToCartProductInfo.mIsFromSkuEdit && mAddToCartProductInfo.is_group_buying) {
        // 团购价
        mSkuContentView.updatePriceBySelectedSku(mAddToCartProductInfo.currency, new_group_buying_price);
      } else {
        if (mAddToCartProductInfo.is_promotions) {// 限时抢购
          if (new_discount_price <= 0 || Double.isNaN(new_discount_price)) {
            new_discount_price = mAddToCartProductInfo.sale_price;
          }
          mSkuContentView.updatePriceBySelectedSku(mAddToCartProductInfo.currency, new_discount_price);
        } else {
          // 普通商品
          if (new_sale_price <= 0 || Double.isNaN(new_sale_price)) {
            new_sale_price = mAddToCartProductInfo.sale_price;
          }
          // 防止sku选择后无价格数据
          mSkuContentView.updatePriceBySelectedSku(mAddToCartProductInfo.currency, new_sale_price);
        }
      }
    }
  }

  /**
   * With no product or no processing-time result the item counts as reachable and the button is
   * left as it is; otherwise local or China reachability decides, and the button colour follows.
   */
  public void updateItemReachable(ProductInfo productInfo, OverseaSkuItem mOverseaSkuItem) {
    if (productInfo == null || mOverseaSkuItem == null) {
      mReachable = true;
      return;
    }

    mReachable = productInfo.reachable_local || productInfo.reachable_china;
    mAddToCartBtn.setBackgroundResource(mReachable ?
        R.color.product_add_cart_cor : R.color.dividecolor);
  }

  /**
   * A count above 0 is added in brackets, so 3 gives "Cart(3)"; 0 shows the plain title. The title
   * only changes while shown.
   */
  public void updateTitleNum(int nums) {
    String title = getString(R.string.Cart);

    if (nums > 0) {
      title = title + "(" + nums + ")";
    }
    cartNums = nums;
    if (actionBar != null && isShow()) {
      actionBar.setTitle(title);
    }
  }

  /** Shows the loading view while the selected items are taken out of the cart. */
  private void showRemoveProgress() {
    showLoading();
  }

  /**
   * Removes every edit-checked row in one request; each entry's checked value comes from
   * editChecked in edit mode and from checked otherwise.
   */
  private void removeCart() {
    if (mEditCheckedItem != null && !mEditCheckedItem.isEmpty()) {
      showRemoveProgress();

      ArrayList<CartRemoveEntity> items = new ArrayList<CartRemoveEntity>();
      Iterator<PartialCheckoutCartItem> carIterator = mEditCheckedItem.iterator();
      while (carIterator.hasNext()) {
        PartialCheckoutCartItem item = carIterator.next();
        if (item != null) {
          boolean check = false;
          if (mIsEditMode) {
            check = item.editChecked;
          } else {
            check = item.checked;
          }
          CartRemoveEntity entity =
                  new CartRemoveEntity(
                          check ? 1 : 0,
                          item.cart_item_key,
                          item.item_qty);
          items.add(entity);
        }
      }
      ShoppingCartUtil.reSetUnPreorderId(0);
      final ShoppingCartRemoveRequestV2 shoppingCartRemoveRequestV2 =
          new ShoppingCartRemoveRequestV2(this);
      shoppingCartRemoveRequestV2.post(ShoppingCartUtil.getCartId() + "", "NO", items);
    }
  }

  /**
   * Looks up every view of a cart row once; getView keeps it as the row view's tag.
   */
  public static class CartItemViewHolder {

    public View itemView;
    public TextView tvFeatureBSku;
    public TextView attrInvalidHint;
    public TextView combineSaleTv;
    public RelativeLayout combineSaleLayout;
    public View currentDivider;
    public View dividerD1;
    public TextView itemNameTv;
    public HorizontalLineTextView saveCurrencyTv;
    public TextView dropPriceTv;
    public TextView salePriceTv;
    public RelativeLayout itemAreaLayout;
    public ImageView subArrow;
    public View skuLayout;
    public LitbIconView minusIcon;
    public LitbIconView addIcon;
    public TextView countTv;
    public ImageView itemImage;
    public LinearLayout qtyEditorLayout;
    public RelativeLayout infoLayout;
    public View freeGiftLayout;
    public TextView freeGiftPriceTipTv;
    public TextView freeGiftDateTipTv;
    public TextView qtyGiftTv;
    public TextView presaleTv;
    public View checkboxLayout;
    public View freeGiftCheckboxLayout;
    public CheckBox itemCheckBox;
    public CheckBox freeGiftCheckBox;
    public TextView shipping24hrsTv;
    public ImageView addImage;
    public TextView promotionDetailTv;
    public CheckBox groupAllCheckBox;
    public TextView flashIcon;
    public View dividerView;
    public TextView promotionIconTv;
    public LitbIconView linkIcon;
    public TextView membershipPriceTv;

    public CartItemViewHolder(View v) {
      itemView = v;
      tvFeatureBSku = (TextView) v.findViewById(R.id.tv_shopping_cart_item_feature_b_sku);
      attrInvalidHint = (TextView) v.findViewById(R.id.item_attr_invalid_hint);
      combineSaleTv = (TextView) v.findViewById(R.id.item_combine_sale_tv);
      combineSaleLayout = (RelativeLayout) v.findViewById(R.id.ll_combine_sale_tv);
      currentDivider = v.findViewById(R.id.current_divider);
      dividerD1 = v.findViewById(R.id.divider_d1);
      itemNameTv = (TextView) v.findViewById(com.ador.android.R.id.tv_shopping_cart_item_name);
      saveCurrencyTv = (HorizontalLineTextView) v.findViewById(R.id.save_currency);
      dropPriceTv = (TextView) v.findViewById(R.id.drop_price_tv);
      salePriceTv = (TextView) v.findViewById(R.id.tv_shopping_cart_item_saleprice);
      itemAreaLayout = (RelativeLayout) v.findViewById(R.id.rl_shoppingcart_item_area);
      subArrow = (ImageView) v.findViewById(R.id.sub_arrow);
      skuLayout = v.findViewById(R.id.sku_layout);
      minusIcon = (LitbIconView) v.findViewById(R.id.imageview_minus);
      addIcon = (LitbIconView) v.findViewById(R.id.imageview_add);
      countTv = (TextView) v.findViewById(R.id.count);
      itemImage = (ImageView) v.findViewById(com.ador.android.R.id.fsiv_shoppingcart_item_image);
      qtyEditorLayout = (LinearLayout) v.findViewById(R.id.qty_editor);
      infoLayout = (RelativeLayout) v.findViewById(R.id.cart_item_info_layout);
      freeGiftLayout = v.findViewById(R.id.rl_shoppingcart_item_freegift);
      freeGiftPriceTipTv = (TextView) v.findViewById(R.id.tv_shoppingcart_item_freegift_pricetip);
      freeGiftDateTipTv = (TextView) v.findViewById(R.id.tv_shoppingcart_item_freegift_datetip);
      qtyGiftTv = (TextView) v.findViewById(R.id.tv_shopping_cart_item_qty_gift);
      presaleTv = (TextView) v.findViewById(R.id.presale_tv);
      checkboxLayout = v.findViewById(R.id.fl_shoppingcart_item_ckeckbox);
      freeGiftCheckboxLayout = v.findViewById(R.id.fl_shoppingcart_item_freegift_checkbox);
      itemCheckBox = (CheckBox) v.findViewById(R.id.cb_shoppingcart_item);
      freeGiftCheckBox = (CheckBox) v.findViewById(R.id.cb_shoppingcart_item_freegift);
      shipping24hrsTv = (TextView) v.findViewById(R.id.tv_shopping_cart_item_shipping24hrs);
      addImage = (ImageView) v.findViewById(R.id.iv_add);
      promotionDetailTv = (TextView) v.findViewById(R.id.tv_promotion_detail);
      groupAllCheckBox = (CheckBox) v.findViewById(R.id.cb_group_all);
      flashIcon = (TextView) v.findViewById(R.id.ivFlash);
      dividerView = v.findViewById(R.id.view_divider);
      promotionIconTv = (TextView) v.findViewById(R.id.tv_promotion_icon);
      linkIcon = (LitbIconView) v.findViewById(R.id.tv_link);
      membershipPriceTv = (TextView) v.findViewById(R.id.tvMembershipPrice);
    }
  }

  /**
   * Holds the views of a message row; a new one is made each time a message row is drawn.
   */
  public static class MsgItemViewHolder {
    public Context mContext;
    public View mItemView;
    public View mMsgView;
    public LitbIconView mIvMsg;
    public TextView mTvMsg;
    public LitbIconView mIvArrow;

    public MsgItemViewHolder(View itemView) {
      mContext = itemView.getContext();
      mItemView = itemView;
      mMsgView = itemView.findViewById(R.id.ll_item_cart_message);
      mIvMsg =
          (LitbIconView) itemView.findViewById(R.id.iv_item_cart_message_icon);
      mTvMsg = (TextView) itemView.findViewById(R.id.tv_item_cart_message_content);
      mIvArrow = (LitbIconView) itemView.findViewById(R.id.arrow);
    }

    /**
     * Empty content hides the row. Alert and login messages are blue; with a message class,
     * "shopping_cart_" is stripped to find the row's cart_item_id and name, and the text after the
     * first colon is the SKU, so "shopping_cart_42" with "Size:XL" gives id 42 and "XL". Other
     * messages use the warning style with HTML content.
     */
    public void bind(ArrayList<PartialCheckoutCartItem> data, final PartialCheckoutCartItem item) {
      if (AppUtil.isEmptyString(item.mMsgContent)) {
        mItemView.setVisibility(View.GONE);
        return;
      } else {
        mItemView.setVisibility(View.VISIBLE);
      }
      if (item.mMsgType.contains("alert") || item.mMsgType.contains("login")) {
        mMsgView.setBackgroundColor(ContextCompat.getColor(mContext,
            R.color.color_E7F4FF));
        mIvMsg.setIcon(R.string.icon_cart_msg);
        mIvMsg.setIconColor(ContextCompat.getColor(mContext,
            R.color.color_2D6FFF));
        mIvMsg.setIconSize(23.0F);
        if (item.mMsgClass != null) {
          String id = item.mMsgClass.replace("shopping_cart_", "");
          String itemName = "";
          if (data != null) {
            for (PartialCheckoutCartItem tmp : data) {
              if (tmp != null && id.equals(tmp.cart_item_id)) {
                itemName = tmp.item_name;
                break;
              }
            }
          }
          String skuName = "";
          if (item.mMsgContent != null) {
            int idx = item.mMsgContent.indexOf(":");
            if (idx >= 0 && idx < item.mMsgContent.length()) {
              skuName = item.mMsgContent.substring(idx + 1);
            }
          }
          String msg = String.format(mContext.getString(R.string.
              only_available), skuName, itemName);
          mTvMsg.setText(msg);
        } else {
          mTvMsg.setText(item.mMsgContent);
          // Only a login message without a class gets the arrow and opens the login screen on tap.
          if (item.mMsgType.contains("login")) {
            mIvArrow.setVisibility(View.VISIBLE);
            mIvArrow.setIcon(R.string.icon_cart_arrow);
            mIvArrow.setIconColor(ContextCompat.getColor(mContext,
                R.color.font_color));
            mMsgView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                LogInActivity.Companion.openActivity(v.getContext(),
                    new LoginParams());
              }
            });
          }
        }
      } else {
        mMsgView.setBackgroundColor(ContextCompat.getColor(mContext,
            R.color.color_FAF1E6));
        mIvMsg.setIcon(R.string.icon_cart_warning);
        mTvMsg.setText(Html.fromHtml(item.mMsgContent));
        mIvMsg.setIconColor(ContextCompat.getColor(mContext,
            R.color.color_F55A00));
        mIvMsg.setIconSize(23.0F);
      }
    }
  }

  /**
   * List adapter over the flattened rows of the cart bean. It reads fragment state such as
   * mIsEditMode, mPartialCheckoutShoppingCartListBean and the click listeners.
   */
  public class ShoppingCartListAdapter extends BaseNestAdapter {
    public static final int TYPE_SHOPPINGCART_ITEM_NORMAL = 1;
    public static final int TYPE_SHOPPINGCART_ITEM_FREEGIFT = 2;
    public static final int TYPE_SHOPPINGCART_ITEM_INVALID = 3;
    public static final int TYPE_SHOPPINGCART_COD = 4;

    public Context mContext;
    public ArrayList<PartialCheckoutCartItem> mDatas =
        new ArrayList<PartialCheckoutCartItem>();
    public PartialCheckoutShoppingCartListBean mBean;

    public ShoppingCartListAdapter(Context context) {
      mContext = context;
    }

    public PartialCheckoutShoppingCartListBean getData() {
      return mBean;
    }

    public ArrayList<PartialCheckoutCartItem> getDatas() {
      return mDatas;
    }

    /**
     * Flattens the groups into mDatas in group order, replacing the old rows, and then redraws.
     */
    public void addData(PartialCheckoutShoppingCartListBean listBean) {
      mBean = listBean;
      if (mDatas == null) {
        mDatas = new ArrayList<PartialCheckoutCartItem>();
      }
      mDatas.clear();
      if (listBean != null) {
        for (int i = 0; i < listBean.groupItems.size(); i++) {
          mDatas.addAll(listBean.groupItems.get(i).getCart_items());
        }
      }
      notifyDataChange();
    }

    @Override public int getCount() {
      return mDatas.size();
    }

    /**
     * Checked in order: a missing row counts as normal, then the COD tip, then "OOS" or "DEL" as
     * invalid, then a subtotal free gift.
     */
    @Override public int getItemViewType(int position) {
      PartialCheckoutCartItem item = getCartItem(position);
      if (item == null) {
        return TYPE_SHOPPINGCART_ITEM_NORMAL;
      }
      if (item.isCodTips) {
        return TYPE_SHOPPINGCART_COD;
      }
      if ("OOS".equals(item.sale_status) || "DEL".equals(item.sale_status)) {
        // 已抢光 || 已失效商品
        return TYPE_SHOPPINGCART_ITEM_INVALID;
      }
      return item.is_subtotal_free_gift ? TYPE_SHOPPINGCART_ITEM_FREEGIFT : TYPE_SHOPPINGCART_ITEM_NORMAL;
    }

    /**
     * Returns the row's quantity, not the row.
     */
    @Override public Object getItem(int position) {
      return mDatas.get(position).item_qty;
    }

    /**
     * Gives null for a position out of range instead of throwing.
     */
    public PartialCheckoutCartItem getCartItem(int position) {
      try {
        return mDatas.get(position);
      } catch (IndexOutOfBoundsException e) {
        e.printStackTrace();
      }
      return null;
    }

    /**
     * Joins the JSON array in display_skus with "; ", so ["Red","XL"] gives "Red; XL"; empty or
     * bad JSON gives "".
     */
    private String getNewDisplaySku(PartialCheckoutCartItem item) {
      StringBuilder sb = new StringBuilder();
      if (item == null || AppUtil.isEmptyString(item.display_skus)) {
        return sb.toString();
      }
      try {
        JSONArray jsonArray = new JSONArray(item.display_skus);
        for (int i = 0; i < jsonArray.length(); i++) {
          if (i > 0) {
            sb.append("; ");
          }
          sb.append(jsonArray.get(i));
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
      return sb.toString();
    }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Message rows get a new view every time; COD tips, invalid rows and normal rows keep
            // their holder in the row view's tag.
            final PartialCheckoutCartItem item = getCartItem(position);

            if (item == null) {
                return null;
            }

            LayoutInflater inflater = LayoutInflater.from(mContext);
            if (item.mIsMsg) {
                View itemMsgLayout = inflater.inflate(R.layout.layout_item_cart_message, null);
                MsgItemViewHolder msgItemViewHolder = new MsgItemViewHolder(itemMsgLayout);
                msgItemViewHolder.bind(getDatas(), item);
                return itemMsgLayout;
            } else if (item.isCodTips) {
                CODViewHolder codViewHolder = null;
                if (convertView == null) {
                    codViewHolder = new CODViewHolder(parent);
                    convertView = codViewHolder.getItemView();
                    convertView.setTag(codViewHolder);
                } else {
                    codViewHolder = (CODViewHolder) convertView.getTag();
                }

                // The COD tip is built from the fragment's current cart bean.
                codViewHolder.onBind(mPartialCheckoutShoppingCartListBean.codTipsRef);
                return convertView;
            } else {
                // view type 3: item that can't be sold
                if (getItemViewType(position) == 3) {
                    // Invalid rows (type 3) get their own holder.
                    InvalidItemViewHolder invalidViewHolder = null;
                    if (convertView == null) {
                        invalidViewHolder = new InvalidItemViewHolder(parent);
                        convertView = invalidViewHolder.getItemView();
                        convertView.setTag(invalidViewHolder);
                    } else {
                        invalidViewHolder = (InvalidItemViewHolder) convertView.getTag();
                    }
                    invalidViewHolder.onBind(item, ShoppingCartFragmentNew.this);
                    return convertView;
                }

                CartItemViewHolder cartItemViewHolder = null;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.layout_item_shoppingcart, null);
                    cartItemViewHolder = new CartItemViewHolder(convertView);
                    convertView.setTag(cartItemViewHolder);
                } else {
                    cartItemViewHolder = (CartItemViewHolder) convertView.getTag();
                }

                final boolean hasDivider = item.hasDivider;

                // Rows attached to a master show no pull icon; others show it.
                if ((item.master_item_keys != null && item.master_item_keys.size() > 0)) {
                    cartItemViewHolder.tvFeatureBSku.setCompoundDrawables(null,null,null,null);
                } else {
                    cartItemViewHolder.tvFeatureBSku.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.cart_ic_pull), null);
                }
                // The lower divider is hidden for rows with a divider and for any combo master or
                // slave.
                if (hasDivider || item.slave_item_keys.size()>0 || (item.master_item_keys != null && item.master_item_keys.size() > 0)) {
                    cartItemViewHolder.dividerD1.setVisibility(View.GONE);
                } else {
                    cartItemViewHolder.dividerD1.setVisibility(View.VISIBLE);
                }
                if (hasDivider) {
                    cartItemViewHolder.currentDivider.setVisibility(View.VISIBLE);
                } else {
                    cartItemViewHolder.currentDivider.setVisibility(View.GONE);
                }

                // Free gifts and rows attached to a master show the "+" image.
                if (item.is_free_gift) {
                    cartItemViewHolder.addImage.setVisibility(View.VISIBLE);
                } else {
                    if (item.master_item_keys.size() > 0) {
                        cartItemViewHolder.addImage.setVisibility(View.VISIBLE);
                    } else {
                        cartItemViewHolder.addImage.setVisibility(View.GONE);
                    }
                }

                if (item.is_channel){
                    cartItemViewHolder.membershipPriceTv.setVisibility(View.VISIBLE);
                } else {
                    cartItemViewHolder.membershipPriceTv.setVisibility(View.GONE);
                }

                // Shipping promotion text. Generated text is "Free Shipping " or "Shipping Fee
                // Discount " plus "N% OFF " and the shipping module, so 20% off for module X reads
                // "Shipping Fee Discount 20% OFF X". Non-single discounts use the "orders over"
                // text with currency and subtotal minimum. The prefix is coloured.
                if (item.shippingFeeDiscountInfoRef != null){
                    cartItemViewHolder.promotionDetailTv.setVisibility(View.VISIBLE);
                    Track.getSingleton().GAEventTrack(40, "Cart", "app_cart", "show_shipping more", item.item_id, null);
                    if (item.shippingFeeDiscountInfoRef.getPromotionDocSourceEnum() == PromotionDocSourceEnum.GENERATED_PROMOTION_DOC) {
                        String preText = item.shippingFeeDiscountInfoRef.getFreeShipping() ?
                                "Free Shipping " : "Shipping Fee Discount ";
                        String percentage = item.shippingFeeDiscountInfoRef.getFreeShipping() ? ""
                                : item.shippingFeeDiscountInfoRef.getOff() + "% OFF ";
                        String shippingModule = item.shippingFeeDiscountInfoRef.getShippingModuleEnum();

                        ForegroundColorSpan freeForegroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.ship_24_hr_txt));
                        if (item.shippingFeeDiscountInfoRef.getSingleShippingFeeDiscount()) {
                            SpannableStringBuilder freeShippingBuilder = new SpannableStringBuilder(preText + percentage + shippingModule);
                            freeShippingBuilder.setSpan(freeForegroundColorSpan, 0, preText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            cartItemViewHolder.promotionDetailTv.setText(freeShippingBuilder);
                        } else {
                            String orderOverText = "";
                            if (item.shippingFeeDiscountInfoRef.getAllSitePromotion()) {
                                orderOverText = String.format(getString(R.string.orders_over_sitewide),shippingModule
                                        ,CurrencyUtil.Companion.getCurrency() + item.shippingFeeDiscountInfoRef.getSubtotalMin());
                            } else {
                                orderOverText = String.format(getString(R.string.orders_over),shippingModule
                                        ,CurrencyUtil.Companion.getCurrency() + item.shippingFeeDiscountInfoRef.getSubtotalMin());
                            }
                            SpannableStringBuilder freeShippingBuilder = new SpannableStringBuilder(preText + percentage + orderOverText);
                            freeShippingBuilder.setSpan(freeForegroundColorSpan, 0, preText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            cartItemViewHolder.promotionDetailTv.setText(freeShippingBuilder);
                        }
                    } else {
                        cartItemViewHolder.promotionDetailTv.setText(item.shippingFeeDiscountInfoRef.getPromotionDoc());
                    }

                    if (item.shippingFeeDiscountInfoRef.getSingleShippingFeeDiscount()) {
                        cartItemViewHolder.promotionDetailTv.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                    } else {
                        cartItemViewHolder.promotionDetailTv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.arrow), null);
                    }

                    // Only non-single discounts with a URL open the promotion page on tap.
                    if (!TextUtils.isEmpty(item.shippingFeeDiscountInfoRef.getPromotionUrl()) && !item.shippingFeeDiscountInfoRef.getSingleShippingFeeDiscount()) {
                        cartItemViewHolder.promotionDetailTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent mIntent = new Intent(v.getContext(),CategoryWebViewActivity.class) ;
                                mIntent.putExtra("url", item.shippingFeeDiscountInfoRef.getPromotionUrl());
                                v.getContext().startActivity(mIntent);
                                Track.getSingleton().GAEventTrack(40, "Cart", "app_cart", "click_shipping more", item.item_id, null);
                            }
                        });
                    }
                }

                boolean itemChecked;
                if (mIsEditMode) {
                    itemChecked = item.editChecked;
                } else {
                    itemChecked = item.checked;
                }


                // view type 2: secret free gift
                if (getItemViewType(position) != 2) {
                    // Every type except the subtotal gift (2) uses the regular item area.
                    cartItemViewHolder.itemAreaLayout.setVisibility(View.VISIBLE);
                    cartItemViewHolder.freeGiftLayout.setVisibility(View.GONE);

                    cartItemViewHolder.itemCheckBox.setChecked(itemChecked);
                    cartItemViewHolder.checkboxLayout.setOnClickListener(mOnCheckChangedListener);
                    cartItemViewHolder.itemCheckBox.setOnClickListener(mOnCheckChangedListener);
                    cartItemViewHolder.itemCheckBox.setTag(position);
                    cartItemViewHolder.groupAllCheckBox.setTag(position);

                    // A top divider shows on the first row and right after a message row.
                    PartialCheckoutCartItem preCartItem = position > 0 ? getCartItem(position - 1) : null;
                    if (position == 0 || (preCartItem != null && !TextUtils.isEmpty(preCartItem.mMsgContent))) {
                        cartItemViewHolder.dividerView.setVisibility(View.VISIBLE);
                    } else {
                        cartItemViewHolder.dividerView.setVisibility(View.GONE);
                    }

                    // When the first icon code is 3 the name begins with the 24-hour shipping tag;
                    // the name is appended after it below, so the tag stays in front.
                    if (item.cart_item_icons!=null && item.cart_item_icons.size()>0) {
                        int icon = item.cart_item_icons.get(0);
                        if (icon == 3) {
                            String shipIn24Hour = getString(R.string.ship_24_hrs);
                            SpannableStringBuilder ffSpan = new SpannableStringBuilder(shipIn24Hour);
                            ffSpan.setSpan(new RoundBackgroundColorSpan(mContext.getResources().getColor(R.color.ship_24_hr),
                                    mContext.getResources().getColor(R.color.ship_24_hr_txt)), 0, shipIn24Hour.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ffSpan.setSpan(new AbsoluteSizeSpan(AppUtil.DensityUtil.sp2px(mContext, 12)), 0, shipIn24Hour.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            cartItemViewHolder.itemNameTv.setText(ffSpan);
                        } else {
                            cartItemViewHolder.itemNameTv.setText("");
                        }
                    } else {
                        cartItemViewHolder.itemNameTv.setText("");
                    }

                    if (!TextUtils.isEmpty(item.thumbnail_img_url)) {
                        Glide.with(cartItemViewHolder.itemImage).load(item.thumbnail_img_url).into(cartItemViewHolder.itemImage);
                    }
                    // Rows attached to a master cannot edit SKUs from their SKU line.
                    if (item.master_item_keys.size() > 0) {
                        cartItemViewHolder.skuLayout.setOnClickListener(null);
                    } else {
                        if (!AppUtil.isEmptyString(item.selected_skus)) {
                            try {
                                // A row with a non-empty selected-SKU array opens the SKU editor
                                // with mCurrentItem and both counts set; otherwise, or on bad
                                // JSON, a tap opens the product page.
                                JSONArray selected_skus_array = new JSONArray(item.selected_skus);
                                if (selected_skus_array.length() > 0) {
                                    cartItemViewHolder.skuLayout.setTag(R.id.product_tag_key, item);
                                    cartItemViewHolder.skuLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            PartialCheckoutCartItem tagItem = (PartialCheckoutCartItem) v.getTag(R.id.product_tag_key);
                                            mCurrentItem = tagItem;
                                            newCount = preCount = tagItem.item_qty;
                                            callShowSkuSelector(ShoppingCartFragmentNew.this, tagItem);
                                        }
                                    });
                                } else {
                                    cartItemViewHolder.skuLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            callOnItemClick(ShoppingCartFragmentNew.this,item,position);
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                cartItemViewHolder.skuLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        callOnItemClick(ShoppingCartFragmentNew.this,item,position);
                                    }
                                });
                            }
                        } else {
                            cartItemViewHolder.skuLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    callOnItemClick(ShoppingCartFragmentNew.this,item,position);
                                }
                            });
                        }
                    }

                    // The position tag sits beside the product_tag_key tag without replacing it,
                    // and onLongClick reads it.
                    cartItemViewHolder.skuLayout.setTag(position);
                    cartItemViewHolder.skuLayout.setLongClickable(true);
                    cartItemViewHolder.skuLayout.setOnLongClickListener(ShoppingCartFragmentNew.this);
                    cartItemViewHolder.itemAreaLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callOnItemClick(ShoppingCartFragmentNew.this,item,position);
                        }
                    });
                    cartItemViewHolder.itemAreaLayout.setTag(position);
                    cartItemViewHolder.itemAreaLayout.setLongClickable(true);
                    cartItemViewHolder.itemAreaLayout.setOnLongClickListener(ShoppingCartFragmentNew.this);

                    // The quantity editor shows only for a positive quantity. "+" works below
                    // qty_order_max and is grey at the max.
                    final int item_qty = item.item_qty;
                    if (item_qty > 0) {
                        cartItemViewHolder.addIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mCurrentItem = item;
                                newCount = preCount = item.item_qty;
                                callChangeCartItemQty(ShoppingCartFragmentNew.this, 1, item);
                            }
                        });
                        cartItemViewHolder.addIcon.setEnabled(item_qty < item.qty_order_max);
                        cartItemViewHolder.addIcon.setIcon(R.string.icon_cart_add);
                        cartItemViewHolder.addIcon.setIconSize(18);
                        if(cartItemViewHolder.addIcon.isEnabled()){
                            cartItemViewHolder.addIcon.setIconColor(ContextCompat.getColor(mContext,R.color.color_333333));
                        }else{
                            cartItemViewHolder.addIcon.setIconColor(ContextCompat.getColor(mContext,R.color.color_CCCCCC));
                        }
                        cartItemViewHolder.addIcon.setGravity(Gravity.CENTER);

                        cartItemViewHolder.minusIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mCurrentItem = item;
                                // At the minimum "-" asks to delete instead: min 1 and qty 1 open
                                // the delete dialog, while qty 3 sends -1 for a new quantity of 2.
                                if (item_qty == item.qty_order_min) {
                                    callShowCartDeleteDialog(ShoppingCartFragmentNew.this, false);
                                } else {
                                    newCount = preCount = item.item_qty;
                                    callChangeCartItemQty(ShoppingCartFragmentNew.this, -1, item);
                                }

                            }
                        });
                        cartItemViewHolder.minusIcon.setIconColor(ContextCompat.getColor(mContext,R.color.color_333333));
                        cartItemViewHolder.minusIcon.setGravity(Gravity.CENTER);
                        cartItemViewHolder.minusIcon.setIconSize(18);
                        if (item_qty > item.qty_order_min) {
                            cartItemViewHolder.minusIcon.setIcon(R.string.icon_cart_red);
                        } else {
                            cartItemViewHolder.minusIcon.setIcon(R.string.icon_cart_del);
                        }

                        // Tapping the count opens the wheel for this row.
                        cartItemViewHolder.countTv.setText("" + item.item_qty + "");
                        cartItemViewHolder.countTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mCurrentItem = item;
                                newCount = preCount = item.item_qty;
                                callShowQtyEditor(ShoppingCartFragmentNew.this,v);
                            }
                        });
                        cartItemViewHolder.qtyEditorLayout.setVisibility(View.VISIBLE);
                    } else {
                        cartItemViewHolder.qtyEditorLayout.setVisibility(View.GONE);
                    }

                    // The pre-sale tag shows only for pre-sell rows with a positive presell time.
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String dateStr = simpleDateFormat.format(new Date(item.presellTime));
                    if (item.isPreSell && item.presellTime > 0 && !TextUtils.isEmpty(dateStr)) {
                        cartItemViewHolder.presaleTv.setVisibility(View.VISIBLE);
                        cartItemViewHolder.presaleTv.setText(R.string.presale);
                    } else {
                        cartItemViewHolder.presaleTv.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(item.currency)) {
                        cartItemViewHolder.salePriceTv.setVisibility(View.VISIBLE);
                        CountryExtKt.textSymbolLeftPrice(cartItemViewHolder.salePriceTv,item.currency,item.sale_price);
                        // A positive saving shows the promotion icon and red price for a master
                        // row that is not a gift, or for a checked row in a group with a rule id
                        // above 0.
                        if (item.save_price > 0) {

                            boolean isInGroup = false;
                            for (GroupItems groupItems : mPartialCheckoutShoppingCartListBean.groupItems) {
                                if (groupItems.getGroupRuleId()>0 && groupItems.getCart_items() != null && groupItems.getCart_items().contains(item)) {
                                    isInGroup = true;
                                    break;
                                }
                            }

                            if ((item.master_item_keys.size() > 0 && !item.is_free_gift) || (isInGroup && item.checked)) {
                                cartItemViewHolder.promotionIconTv.setVisibility(View.VISIBLE);
                                cartItemViewHolder.salePriceTv.setTextColor(ContextCompat.getColor(mContext,R.color.littlered));
                            } else {
                                cartItemViewHolder.promotionIconTv.setVisibility(View.GONE);
                            }

                            if (item.is_free_gift || (item.master_item_keys.size() > 0 && !item.is_free_gift) || (isInGroup && item.checked)) {
                                // The struck price is listing_price when above 0, else
                                // original_price, and it is hidden when listing_price equals
                                // original_price.
                                double listingPrice = item.listing_price>0?item.listing_price:item.original_price;
                                String textSymbolLeft = CountryExtKt.textSymbolLeftPrice(listingPrice,item.currency);
                                cartItemViewHolder.saveCurrencyTv.setText(textSymbolLeft);
                                if (item.listing_price == item.original_price) {
                                    cartItemViewHolder.saveCurrencyTv.setVisibility(View.GONE);
                                } else {
                                    cartItemViewHolder.saveCurrencyTv.setVisibility(View.VISIBLE);
                                }
                            } else {
                                cartItemViewHolder.saveCurrencyTv.setVisibility(View.GONE);
                            }

                        } else {
                            cartItemViewHolder.promotionIconTv.setVisibility(View.GONE);
                            cartItemViewHolder.saveCurrencyTv.setVisibility(View.GONE);
                        }

                        // A checked row whose price dropped after being added shows by how much.
                        if (item.price_reduction_after_added > 0 && item.checked) {
                            cartItemViewHolder.dropPriceTv.setVisibility(View.VISIBLE);
                            cartItemViewHolder.dropPriceTv.setText(String.format(mContext.getString(R.string.price_drop_tips), CountryExtKt.textSymbolLeftPrice(item.price_reduction_after_added,item.currency)));
                        } else {
                            cartItemViewHolder.dropPriceTv.setVisibility(View.GONE);
                        }
                    } else {
                        cartItemViewHolder.salePriceTv.setVisibility(View.GONE);
                        cartItemViewHolder.saveCurrencyTv.setVisibility(View.GONE);
                        cartItemViewHolder.dropPriceTv.setVisibility(View.GONE);
                    }

                    final String displaySku = getNewDisplaySku(item);
                    if (!item.is_free_gift && !AppUtil.isEmptyString(displaySku)) {
                        cartItemViewHolder.tvFeatureBSku.setTextColor(ContextCompat.getColor(mContext,R.color.font_color));
                        cartItemViewHolder.tvFeatureBSku.setText(displaySku);
                        cartItemViewHolder.tvFeatureBSku.setVisibility(View.VISIBLE);
                    } else {
                        cartItemViewHolder.tvFeatureBSku.setVisibility(View.INVISIBLE);
                    }

                    if (!TextUtils.isEmpty(item.item_name)) {
                        cartItemViewHolder.itemNameTv.setVisibility(View.VISIBLE);
                    } else {
                        cartItemViewHolder.itemNameTv.setVisibility(View.GONE);
                    }

                    // this item is a free gift
                    if (item.is_free_gift) {
                        // Free gift rows show "× qty" instead of the editor, a "free gift" label
                        // before the name, and a hidden, disabled checkbox.
                        cartItemViewHolder.qtyEditorLayout.setVisibility(View.GONE);
                        cartItemViewHolder.qtyGiftTv.setVisibility(View.VISIBLE);
                        cartItemViewHolder.qtyGiftTv.setText(new StringBuilder("\u00d7 ").append(item.item_qty).toString());

                        cartItemViewHolder.itemNameTv.setMaxLines(2);
                        final String freeGift = getString(R.string.free_gift);
                        cartItemViewHolder.tvFeatureBSku.setVisibility(View.GONE);
                        SpannableStringBuilder builder = new SpannableStringBuilder(new StringBuilder(freeGift).append(item.item_name).toString());
                        builder.setSpan(new RoundBackgroundColorSpan(mContext.getResources().getColor(R.color.save_price_bg),
                                mContext.getResources().getColor(R.color.save_price)), 0, freeGift.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new AbsoluteSizeSpan(AppUtil.DensityUtil.sp2px(mContext, 12)), 0, freeGift.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        cartItemViewHolder.itemNameTv.append(builder);

                        cartItemViewHolder.combineSaleLayout.setVisibility(View.GONE);
                        cartItemViewHolder.attrInvalidHint.setVisibility(View.GONE);

                        cartItemViewHolder.itemCheckBox.setVisibility(View.INVISIBLE);

                        if (itemsWithInvalidAttributes != null && item.master_item_keys != null && itemsWithInvalidAttributes.containsKey(item.master_item_keys)){
                            cartItemViewHolder.salePriceTv.setTextColor(ContextCompat.getColor(mContext,R.color.titlered));
                            cartItemViewHolder.countTv.setTextColor(ContextCompat.getColor(mContext,R.color.placeorder_split_color));
                            cartItemViewHolder.minusIcon.setEnabled(false);
                            cartItemViewHolder.addIcon.setEnabled(false);
                        } else {
                            cartItemViewHolder.salePriceTv.setTextColor(ContextCompat.getColor(mContext,R.color.titlered));
                            cartItemViewHolder.countTv.setTextColor(ContextCompat.getColor(mContext,R.color.primary_text_on_light));
                        }

                        cartItemViewHolder.itemCheckBox.setEnabled(false);
                        cartItemViewHolder.checkboxLayout.setOnClickListener(null);  // disable the checkbox
                        cartItemViewHolder.itemCheckBox.setOnClickListener(null);  // disable the checkbox
                        cartItemViewHolder.itemCheckBox.setButtonDrawable(R.drawable.selector_checkbox_cartitem);
                    } else {
                        cartItemViewHolder.itemNameTv.setMaxLines(1);
                        cartItemViewHolder.itemNameTv.append(item.item_name);
                        cartItemViewHolder.qtyEditorLayout.setVisibility(View.VISIBLE);
                        cartItemViewHolder.qtyGiftTv.setVisibility(View.GONE);

                        // this item is a normal item
                        boolean isCombineSale = item.slave_item_keys.size() > 0 && item.subSavePrice > 0;
                        // A combo master with a positive saving shows the combine-sale tip. The #
                        // and /# markers mark the part in bold save colour, both markers are
                        // removed from the shown text, and styling is skipped when the bounds are
                        // out of order or range.
                        if (isCombineSale) {
                            String mCombineText = String.format(mContext.getResources().getString(R.string.combine_sale_tip), CountryExtKt.textSymbolLeftPrice(item.subSavePrice,item.currency));
                            int startIndex = mCombineText.indexOf("#")+1;
                            int endIndex = mCombineText.indexOf("/#");
                            String replacePriceText = mCombineText.replaceAll("/#", "").replaceAll("#","");
                            SpannableString mFinalText = new SpannableString(replacePriceText);
                            if (startIndex < endIndex && startIndex > 0 && endIndex < mFinalText.length()) {
                                mFinalText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.save_price)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                mFinalText.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            cartItemViewHolder.combineSaleTv.setText(mFinalText);
                            cartItemViewHolder.groupAllCheckBox.setChecked(item.checked);
                            cartItemViewHolder.combineSaleLayout.setVisibility(View.VISIBLE);
                            cartItemViewHolder.groupAllCheckBox.setOnClickListener(mOnCheckChangedListener);
                            cartItemViewHolder.linkIcon.setVisibility(View.GONE);
                        } else {
                            // Other rows show "add more". With a promotion, the group checkbox is
                            // checked only when every sellable row with an item id in the same
                            // group is checked, and the line opens the promotion link.
                            cartItemViewHolder.linkIcon.setVisibility(View.VISIBLE);

                            cartItemViewHolder.linkIcon.addRightIcon(R.string.icon_cart_arrow, getString(R.string.add_more));
                            cartItemViewHolder.linkIcon.setIconColor(ContextCompat.getColor(mContext,R.color.save_price));
                            cartItemViewHolder.linkIcon.setIconSize(12);
                            if (item.promotionBean != null) {
                                Track.getSingleton().GAEventTrack(40,"Cart","addoncart","show","addoncart_show_app",null);

                                boolean isGroupSelected = true; // only when the group's items are all checked, is group selected
                                for (GroupItems groupItems : mPartialCheckoutShoppingCartListBean.groupItems) {
                                    if (groupItems.getCart_items() != null && groupItems.getCart_items().contains(item)) {
                                        for (PartialCheckoutCartItem groupCartItem : groupItems.getCart_items()) {
                                            if (groupCartItem.item_id!=null && !TextUtils.equals(groupCartItem.sale_status, "OOS") && !TextUtils.equals(groupCartItem.sale_status, "DEL")) {
                                                if (!groupCartItem.checked) {
                                                    isGroupSelected = false;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                cartItemViewHolder.groupAllCheckBox.setChecked(isGroupSelected);
                                cartItemViewHolder.combineSaleLayout.setVisibility(View.VISIBLE);
                                cartItemViewHolder.combineSaleTv.setText(item.promotionBean.getTitle());
                                cartItemViewHolder.combineSaleLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent mIntent = new Intent(v.getContext(), CategoryWebViewActivity.class);
                                        mIntent.putExtra("url", item.promotionBean.getLink());
                                        startActivity(mIntent);
                                        Track.getSingleton().GAEventTrack(40,"Cart","addoncart","click","addoncart_click_app",null);
                                    }
                                });
                                cartItemViewHolder.groupAllCheckBox.setOnClickListener(mOnCheckChangedListener);
                            } else {
                                cartItemViewHolder.combineSaleLayout.setVisibility(View.GONE);
                            }
                        }

                        // Rows listed in itemsWithInvalidAttributes show the hint, grey text and
                        // disabled quantity buttons.
                        if (itemsWithInvalidAttributes != null && itemsWithInvalidAttributes.containsKey(item.cart_item_key) ){
                            cartItemViewHolder.attrInvalidHint.setVisibility(View.VISIBLE);
                            cartItemViewHolder.salePriceTv.setTextColor(ContextCompat.getColor(mContext,R.color.placeorder_split_color));
                            cartItemViewHolder.countTv.setTextColor(ContextCompat.getColor(mContext,R.color.placeorder_split_color));
                            cartItemViewHolder.minusIcon.setEnabled(false);
                            cartItemViewHolder.addIcon.setEnabled(false);
                        } else {
                            cartItemViewHolder.attrInvalidHint.setVisibility(View.GONE);
                            cartItemViewHolder.countTv.setTextColor(ContextCompat.getColor(mContext,R.color.primary_text_on_light));
                        }
                    }
                    ProductFlashInfoEntity flashInfoRef = item.newProductFlashInfoRef;
                    // A running flash countdown shows the flash icon and hides the struck price.
                    if (flashInfoRef != null && flashInfoRef.getCountdownToEnd().intValue() != 0){
                        cartItemViewHolder.flashIcon.setVisibility(View.VISIBLE);
                        cartItemViewHolder.saveCurrencyTv.setVisibility(View.GONE);
                    } else {
                        cartItemViewHolder.flashIcon.setVisibility(View.GONE);
                    }
                } else {
                    // Subtotal gift rows show price and date tips. The price sign is the left
                    // symbol, else the configured symbol, else the currency code. The checkbox is
                    // always checked and disabled.
                    String currencyStr = callGetCurrencySysm(ShoppingCartFragmentNew.this, item.currency);
                    if (TextUtils.isEmpty(currencyStr)){
                        currencyStr = item.currency;
                    }
                    String currencySymbol = AppConfigUtil.getInstance().getSymbolLeft(item.currency);

                    cartItemViewHolder.itemAreaLayout.setVisibility(View.GONE);
                    cartItemViewHolder.freeGiftLayout.setVisibility(View.VISIBLE);

                    if (mBean != null) {
                        String giftPrice = TextUtils.isEmpty(currencySymbol) ? currencyStr : currencySymbol;
                        cartItemViewHolder.freeGiftPriceTipTv.setText(String.format(getString(R.string.shoppingcart_secret_gift_tip_price),
                                giftPrice, item.original_price, giftPrice, mBean.subTotalFreeGiftPrice));
                        cartItemViewHolder.freeGiftDateTipTv.setText(String.format(getString(R.string.shoppingcart_secret_gift_tip_date), mBean.dateStart, mBean.dateEnd));
                    }
                    cartItemViewHolder.freeGiftCheckBox.setChecked(true);
                    cartItemViewHolder.freeGiftCheckboxLayout.setEnabled(false);
                    cartItemViewHolder.freeGiftCheckboxLayout.setOnClickListener(null);  // disable the checkbox
                    cartItemViewHolder.freeGiftCheckBox.setOnClickListener(null);  // disable the checkbox
                    cartItemViewHolder.freeGiftCheckBox.setEnabled(false);
                }

                return convertView;
            }
        }

        @Override
        public void notifyDataChange() {
            // Every redraw also updates the select-all box.
            super.notifyDataChange();
            notifyAllCheck();
        }

        /**
         * 判断全选
         */
        public void notifyAllCheck() {
            // Select-all is checked when every row with an item id that is not "OOS" or "DEL" is
            // checked; message and tip rows are ignored, and an empty list gives true.
            boolean checkFlag = true;
            for (PartialCheckoutCartItem item : mDatas) {
                if (item.item_id != null && !TextUtils.equals(item.sale_status, "OOS")
                        && !TextUtils.equals(item.sale_status, "DEL")
                        && !item.checked) {
                    checkFlag = false;
                    break;
                }
            }
            if (mCbAll != null) {
                mCbAll.setOnClickListener(null);
                mCbAll.setChecked(checkFlag);
                mCbAll.setOnClickListener(mOnCheckChangedListener);
            }
        }

        @Override
        public void notifyInCompletePartData(boolean needCheck) {
            super.notifyInCompletePartData(needCheck);
            notifyAllCheck();
        }

        @Override
        public void notifyItemChange(int index) {
            super.notifyItemChange(index);
            notifyAllCheck();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * 切换编辑模式
         */
        public void switchMode(boolean isEdit, boolean needCompute) {
            // Rebuilds the rows from the fragment's current bean, or from its edit copy in edit
            // mode, so that bean must be set first. needCompute picks a full redraw or a partial
            // one.
            long now = System.currentTimeMillis();
            mBean = null;
            mDatas = null;
            if (isEdit) {
                addData(PartialCheckoutShoppingCartListBean.createEditBean(mPartialCheckoutShoppingCartListBean));
            } else {
                addData(mPartialCheckoutShoppingCartListBean);
            }

            if (needCompute)
                notifyDataChange();
            else
                notifyInCompletePartData(true);

            LogUtils.d(mPartialCheckoutShoppingCartListBean.cart_items.size() + "条数据" + "更新数据耗时: " + (System.currentTimeMillis() - now));
        }
    }

    public View contentView;
    public int cartCount;
    public LinearLayout containerLayout;
    public boolean keepEditStatus = false;

    /**
     * Lists ticket reasons in the ticket popup and starts a ticket for the chosen one against
     * mCurrentOrder.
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
            return (mGroupList == null) ? 0 : mGroupList.size();
        }

        @Override
        public Object getItem(int position) {
            return (mGroupList == null) ? null : mGroupList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View contentView, ViewGroup parent) {
            TicketReasonItem item = (TicketReasonItem) getItem(position);
            ViewHolder holder;

            if (contentView == null) {
                holder = new ViewHolder();
                contentView = mInflater.inflate(
                        R.layout.top_popup_menu_item, null);
                holder.mTitleView = (TextView) contentView
                        .findViewById(R.id.top_popup_menu_item_title);
                contentView.setTag(holder);
            } else {
                holder = (ViewHolder) contentView.getTag();
            }

            holder.mTitleView.setText(item.displayName);

            return contentView;
        }

        public class ViewHolder {
            public TextView mTitleView;
        }

        public void setDataList(ArrayList<TicketReasonItem> groupList) {
            mGroupList = groupList;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // The popup closes first; nothing more happens without a reason or an order.
            mPopuWindow.dismiss();
            final TicketReasonItem reason = (TicketReasonItem) getItem(position);
            if (reason != null && mCurrentOrder != null) {
                switch (reason.id) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 8:
                    case 30:
                        // These reasons may carry a message to show before a ticket is created
                        if (TextUtils
                                .isEmpty(reason.msg)
                                || "null".equalsIgnoreCase(reason.msg)) {
                            // A message that is empty or the text "null" goes straight to the
                            // ticket; otherwise it is shown first, with Contact and Cancel when
                            // isContinue is set and only OK when not.
                            callCreateTicket(ShoppingCartFragmentNew.this,
                                    reason, mCurrentOrder);
                            return;
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                mActivity);
                        builder.setDialogMessage(reason.msg);
                        if (reason.isContinue) {
                            builder.setPositiveBut(
                                    getString(R.string.Contact),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            callCreateTicket(ShoppingCartFragmentNew.this, reason, mCurrentOrder);
                                        }
                                    }
                            );
                            builder.setNegativeBut(getString(R.string.Cancel), null);
                        } else {
                            builder.setPositiveBut(
                                    getString(R.string.OK_I_know), null);
                        }
                        builder.create().show();
                        break;
                    default:
                        callCreateTicket(ShoppingCartFragmentNew.this,
                                reason, mCurrentOrder);
                        break;
                }
            }
        }
    }

    /**
     * Long-press menu list. Rows are inflated with the fragment's mInflater, set in onCreateView,
     * and are as wide as the screen.
     */
    public class ShoppingCartListMenuAdapter extends BaseAdapter implements
            AdapterView.OnItemClickListener {

        public String[] mDataList;

        public ShoppingCartListMenuAdapter(Context context, String[] groupList) {
            mDataList = groupList;
        }

        @Override
        public int getCount() {
            return (mDataList == null) ? 0 : mDataList.length;
        }

        @Override
        public Object getItem(int position) {
            return (mDataList == null) ? null : mDataList[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View contentView, ViewGroup parent) {
            String item = mDataList[position];
            ViewHolder holder;
            if (contentView == null) {
                holder = new ViewHolder();
                contentView = mInflater.inflate(
                        R.layout.top_popup_menu_item, null);
                contentView.setMinimumWidth(AppUtil.getScreenWidth());
                holder.mTitleView = (TextView) contentView
                        .findViewById(R.id.top_popup_menu_item_title);
                contentView.setTag(holder);
            } else {
                holder = (ViewHolder) contentView.getTag();
            }

            holder.mTitleView.setText(item);

            return contentView;
        }

        public class ViewHolder {
            public TextView mTitleView;
        }

        public void setDataList(String[] groupList) {
            mDataList = groupList;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // Row 0 moves mCurrentItem to favourites and closes the menu; row 1 opens the single
            // delete dialog and leaves the menu open until the delete is confirmed.
            switch (position) {
                case 0:
                    callMoveToFavorite(ShoppingCartFragmentNew.this, mCurrentItem);
                    if (mPopDialog != null) {
                        mPopDialog.dismiss();
                    }
                    break;
                case 1:
                    callShowCartDeleteDialog(ShoppingCartFragmentNew.this, false);
                    break;
                default:
                    break;
            }
        }
    }
}
