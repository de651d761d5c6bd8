/*
 * Runs the shopping cart screen. loadData first paints the cart and the recommendations cached in
 * preferences, then requests the live cart, whose reply flows through isQueHuo or refreshItemList
 * into the inner ShoppingCartListAdapter. Users check items, change quantities with buttons or a
 * wheel picker, edit an item's SKU in a sliding panel, delete items or move them to favorites, and
 * check out natively or through PayPal express. When the cart holds no real items, a child
 * FavRecommendFragment takes over and lists pending orders in its header, with actions to pay,
 * edit, delete or open a ticket. onSuccess and onFailure branch on the RequestType ordinal of each
 * reply, so fields such as mCurrentItem, preCount, mAddToCartProductInfo, completeList and
 * mCurrentOrder carry the context of the user action that a later reply completes.
 */
package com.zalleren.android.ui.fragment;

import app.text.PathStringHelpers;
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
import android.content.Intent;
import android.text.TextUtils;
import android.widget.AdapterView;
import com.zalleren.android.business.product.v1.SkuCustomActivity;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.Sku;
import com.zalleren.android.ui.view.SkuContentAbsView;
import com.zalleren.android.ui.view.SkuContentAbsView.IWrapViewItemClickListener;
import com.zalleren.android.ui.view.SkuContentAbsView.SelectSku;
import com.zalleren.android.ui.view.SkuContentAbsView.SkuAdapterHolder;
import com.zalleren.android.ui.widget.linewrap.LineWrapView;
import shared.view.sku.util.SkuViewStateUtil;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Toast;
import com.telnedor.litbcore.utils.LogUtils;
import com.zalleren.android.analytics.ViewExtensionKt;
import com.zalleren.android.analytics.viewutils.IViewVisibility;
import com.zalleren.android.business.category.CategoryWebViewActivity;
import com.zalleren.android.business.checkout.CheckoutParams;
import com.zalleren.android.business.product.ProductExtKt;
import com.zalleren.android.business.product.v1.SizeChartPopupActivity;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.CartCoupon;
import com.zalleren.android.request.shoppingcart.ShoppingCartItemCheckedRequest;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.activity.ShoppingCartActivity;
import com.zalleren.android.ui.widget.waterfall.PLA_AbsListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.ToastUtil;
import android.app.Activity;
import android.content.Context;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.application.UserInfoManager;
import com.zalleren.android.business.pay.PayResultActivity;
import com.zalleren.android.business.pay.PaymentActivity;
import com.zalleren.android.business.pay.PaymentWebActivity;
import com.zalleren.android.business.webview.JupiterWebCheckoutActivity;
import com.zalleren.android.business.webview.TicketsWebViewActivity;
import com.zalleren.android.entity.pay.PayWebResultEntity;
import com.zalleren.android.entity.pay.PaypalECDetailEntity;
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
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.animation.AnimationUtils;
import androidx.fragment.app.FragmentTransaction;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.business.checkout.CheckoutActivity;
import com.zalleren.android.business.checkout.OrderProductEntity;
import com.zalleren.android.business.pay.PaymentTrackHelper;
import com.zalleren.android.request.tickets.TicketReasonsByOrderStatusGet;
import com.zalleren.android.util.AppConfigUtil;
import org.jetbrains.annotations.NotNull;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.WindowManager;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zalleren.android.analytics.ReportUtils;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.request.checkout.PayPalExpressUrlRequest;
import com.zalleren.android.request.checkout.ZeusCartstoreGetRequest;
import com.zalleren.android.request.item.ItemCartRecommendRequest;
import com.zalleren.android.request.item.ItemsOverseaSkuGet;
import com.zalleren.android.request.order.OrdersGetRequest;
import com.zalleren.android.ui.adapter.WaterfallProductListAdapter;
import com.zalleren.android.ui.widget.waterfall.PLA_AdapterView;
import com.zalleren.android.util.BabyTextUtil;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.ProductReferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import com.telnedor.litbcore.utils.StringExtensionsKt;
import com.zalleren.android.api.LitbError;
import com.zalleren.android.business.web.WebViewCookiesActivity;
import com.zalleren.android.business.web.WebViewCookiesParam;
import com.zalleren.android.deeplink.DeepLinkManager;
import com.zalleren.android.entity.pay.PaypalDetailInfo;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.Order.OrderTotal;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.boughttogether.RecentlyViewGetRequest;
import com.zalleren.android.request.favorite.FavoriteAddRequest;
import com.zalleren.android.request.item.ItemGetRequest;
import com.zalleren.android.request.user.UserProfileGetRequest;
import com.zalleren.android.util.Constants;
import com.velsatia.protoapi.cashdesk.BoletoTicket;
import com.velsatia.protoapi.cashdesk.PayNameResult;
import com.velsatia.protoapi.cashdesk.QueryPayStatusResp;
import com.velsatia.protoapi.common.PayNameEnum;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import com.zalleren.android.business.checkout.CheckoutModelKt;
import com.zalleren.android.request.carts.CartCouponsGetRequest;
import com.zalleren.android.request.shoppingcart.ShoppingCartRemoveRequestV2;
import com.zalleren.android.ui.widget.IOSBottomPopDialog;
import kotlin.jvm.functions.Function0;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.animation.AccelerateInterpolator;
import com.zalleren.android.analytics.ReportOnClickListener;
import com.zalleren.android.analytics.bean.GAEvent;
import com.zalleren.android.model.Promotion;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.carts.CartTopTipsRequest;
import com.zalleren.android.request.favorite.FavoritesSearchRequest;
import com.zalleren.android.ui.view.LitbToast;
import java.lang.reflect.Type;
import org.json.JSONArray;
import org.json.JSONException;
import com.google.gson.GsonBuilder;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.network.coupon.RewardCouponService;
import shared.outline.helper.util.OutlinedHelpers;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.os.Handler;
import com.zalleren.android.business.webview.PayPalWebViewActivity;
import com.zalleren.android.model.CheckOut.CallbackModel;
import com.zalleren.android.model.CheckOut.PayPalExpressUrlModel;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.Order.OrderPackage;
import com.zalleren.android.model.ProductDetails;
import com.zalleren.android.model.ShoppingCartAddBean;
import com.zalleren.android.model.SkuSizeChartItem;
import com.zalleren.android.model.SkuValidationInfo;
import com.zalleren.android.model.Value;
import com.zalleren.android.request.RedeemCouponRequest;
import com.zalleren.android.request.item.ProductDetailsZeusRequest;
import com.zalleren.android.ui.widget.waterfall.WaterfallNoMoreFooterView;
import com.zalleren.android.util.LatestRecord;
import androidx.core.content.ContextCompat;
import com.zalleren.android.ui.adapter.BaseNestAdapter;
import com.zalleren.android.ui.view.timer.EzCountdownTimerView;
import com.zalleren.android.entity.flash.ProductFlashInfoEntity;
import com.zalleren.android.ui.widget.RoundBackgroundColorSpan;
import com.zalleren.android.util.RichTextUtil;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.widget.BaseAdapter;
import com.zalleren.android.ui.view.AlertDialog;
import java.util.Iterator;


/**
 * Besides the listener roles it declares, the fragment is passed as `this` to its request objects
 * and handles their results in the onSuccess and onFailure overrides below. The public fields are
 * read and written by the inner adapters and anonymous listeners, so changing one usually affects
 * several flows.
 */
public class ShoppingCartFragmentV2 extends HomeBaseFragment implements View.OnClickListener,
        LoadingInfoView.RefreshListener,
        LightNavActionBarWrapper.IRightButtonClickListener,
        LitbNestListView.OnItemLongClickListener, View.OnLongClickListener, IOSListView.IOSListViewListener {
    /**
     * Created in the static initializer together with mFields, so it is ready before any instance
     * exists.
     */
    public static final ILogger logger;
    /**
     * Keeps onLoadMore from starting overlapping page requests; it is cleared in the onFailure
     * branch that also rolls mCurPage back.
     */
    public boolean isLoadingMore = false;
    public LayoutInflater mInflater;
    /**
     * Page number for loadPendingOrderData. onLoadMore increments it before the request, and the
     * matching failure branch decrements it again so the failed page is asked for next time. It is
     * sent with mPageNum (20) as the page size.
     */
    public int mCurPage = 1;
    public int mPageNum = 20;
    /**
     * Order whose ticket button was tapped. The ticket-reason reply reads its packages to filter
     * reasons, TicketEnterListAdapter passes it to crteatTicket, and crteatTicket clears it
     * afterwards, so a second reason tap on the same popup is ignored.
     */
    public Order mCurrentOrder = null;
    /**
     * Dim overlay created in initTopView and added to the activity content above the title area.
     * It is shown and faded together with the SKU panel and removed from the content view in
     * onDestroy.
     */
    public View mRootView;

    public LinearLayout mHeaderLayout;

    public PaymentConfigInfosView mPaymentView;
    public LinearLayout mCombineCartLayout;

   public View mEditArea = null;
    public View mResultTopView;
    public View mInYourCartHeader;
    public TextView mInYourCartView;
    /**
     * Shadow behind the SKU panel; a tap on it hides the panel unless the hide animation is
     * already running.
     */
    public View mSkuPopShadowView;

    public TextView mTvCoupons;
    /**
     * PayPal express button. showLoadPaypalExpress sets its visibility from the repository's
     * availability answer on each resume and on each country change.
     */
    public AppCompatImageView mBtnPayCheck;
   public LinearLayout mFavRecommendHeader = null;
    public FrameLayout mFavRecommendContainer;
    public TextView mFavRecommendTitle;
   /**
    * Child fragment shown instead of the cart list when the cart has no real items. It is created
    * once and reused when the view is recreated, and removed in onDestroy.
    */
   public FavRecommendFragment mFavRecommendFragment = null;
    public TextView mYouMightAlsoLike;
    public AppCompatTextView mBtnCheck;

    public static final int DEFAULT_ENGINE_ID = -1;

    /**
     * Both flags are recomputed from mCurrentOrder's packages when ticket reasons arrive. A
     * shipped package removes reason id 8 from the list. An unreceived shipped package shows the
     * warning row, which initPopuWindow sets only while building the popup for the first time.
     */
    public boolean mHasShippedPackage = false;
    public boolean mHasUnreceivedShippedPackage = false;

    /**
     * Built lazily on the first delete request and then reused; setMultiRemove switches it between
     * single-item and batch removal before each show.
     */
    public CartItemDeleteDialog mDeleteDialog;

    public ListView mTicketEnterList;

    /**
     * Popup listing ticket reasons. initPopuWindow creates it on first use and reuses it
     * afterwards; its height is measured once into mPopWindowHeight for positioning.
     */
    public PopupWindow mPopuWindow;
    public OnlyMessagePopupWindow mOnlyMsgPopupWindow;

    public PayZeroGuidePopupWindow mPayZeroGuidePopupWindow;

    public int mPopWindowHeight;

   /**
    * Adapter of the recommendations waterfall, backed by mDataList. The refresh and update methods
    * change mDataList in place and then notify it. onDestroy sets it to null, so helpers check it
    * before use.
    */
   public BaseGroupAdapter<ProductInfo> mListViewAdapter = null;

    public TicketEnterListAdapter mTicketEnterListAdapter;
    public AppCompatTextView tvCodTips;

    /**
     * Coupon chooser created lazily by the coupons reply or by showUseCouponPopupWindow. The
     * coupons reply hands it the list with a leading no-coupon entry.
     */
    public UseCouponPopupWindow mUseCouponPopupWindow;

    public PaymentRepository paymentRepository;
    public PayPalRepository payPalRepository;
    /**
     * Engine ids parsed on demand by getCurrentEngineId from the pref_engineid_array JSON and kept
     * for the fragment's life.
     */
    public ArrayList<Integer> mCurrentEngineIds;

    public RelativeLayout totalContainer;

    public RelativeLayout mAddToCartBtn;
    public RelativeLayout mBrandRl;
    public FrameLayout mListFrameLayout;
    public WaterfallPullRefreshListView mListView;
    public Animation mSkuInAnimation, mSkuOutAnimation;

    /**
     * Set when an add-to-cart reply succeeds. The slide-out listener consumes it to show the
     * added-to-cart toast once the panel has left the screen, then resets it.
     */
    public boolean mIsAddToCartDone = false;
    /** Page of the cart tab's recommendations; a cart reload starts them again from the first. */
    public int mPageIndex;
    /**
     * Tells the add-to-cart reply how the panel was used. showPopUpWindowSkuView writes 1
     * (ADD_TO_CART_TYPE_DONE) and hidePopUpSkuView writes 2. With 1 a successful add hides the
     * panel. With 2 it toasts instead, the reachability reply opens the panel for products with
     * SKUs, and onResume drops stale product state.
     */
    public int mAddToCartBtnType = ADD_TO_CART_TYPE_POP_VIEW;

    public static final int ADD_TO_CART_TYPE_DONE = 1;
    public static final int ADD_TO_CART_TYPE_POP_VIEW = 2;

    /**
     * Whether the chosen product or SKU can be shipped and is in stock; addToCartDone does nothing
     * while it is false. It is set by updateItemReachable and by the stock checks in the SKU click
     * handlers.
     */
    public boolean mReachable = true;
    /**
     * Compared with 0. A positive value makes the panel show the group-buying price instead of the
     * sale price, and the value is passed to the add request.
     */
    public int mAddType = 0;

    /**
     * Quantity picker popup built in initViews; dismissing it sends the picked quantity through
     * updateShoppingCartCount.
     */
    public PopupWindow mPopupPannel;

    public GlideImageLoader mImageLoader;

    /**
     * In edit mode, rows use each item's editChecked flag and mEditCheckedItem instead of the
     * checked flag that is synced with the server. onRightButtonClick toggles this flag, and an
     * empty cart forces it off.
     */
    public boolean mIsEditMode = false;

    /**
     * Cart item that the last row action targeted. The quantity, SKU and long-click handlers set
     * it, and the resulting reply or dialog reads it when it needs the item.
     */
    public PartialCheckoutCartItem mCurrentItem = null;
    /**
     * preCount is the quantity before a change and newCount is the wheel picker's choice.
     * updateShoppingCartCount sends a request only when the new value differs from preCount, and
     * one failure branch writes preCount back into mCurrentItem.
     */
    public int preCount = 1, newCount = 1;

    /**
     * Read in onCreate from the feature_ab_jupiter_checkout flag, defaulting to true.
     */
    public boolean mIsJupiterCheckout = false;
    /**
     * Latest cart as received, either from the network or from the preference cache. switchMode
     * builds the adapter data from this field, and removal, coupons and selection checks read its
     * cart_items.
     */
    public PartialCheckoutShoppingCartListBean mPartialCheckoutShoppingCartListBean;
    /**
     * Items picked in edit mode. Created in onViewCreated and set to null in onDestroyView, so
     * callers check for null. refreshItemList restores picks through contains, so whether an item
     * from a new reply matches depends on PartialCheckoutCartItem's equals and hashCode.
     */
    public HashSet<PartialCheckoutCartItem> mEditCheckedItem;
    public TextView mBtnDelete;
    public TextView mBtnMoveFavorites;
    public CheckBox mCbAll;
   public View mFooterView = null;
    public View mBottomView;
    public TextView mTitle = null;
    public LoadingInfoView mLoadingInfoView = null;
    public TextView mTvTotalAmount = null;
    public TextView mTvTotalSave = null;
    public TextView mRightView = null;
    public ImageView mLeftView = null;

    public View mNoResult = null;

    /**
     * Same limit as the literal 2 that getCurrentEngineId compares its counters with.
     */
    public static final int MAX_TIMES_FOR_SAME_ENGINEID = 2;
    /**
     * Counts calls that used a value from the engine id list; once it passes 2, each further call
     * advances the stored index.
     */
    public int mSameEngineIdTime = 0;
    /**
     * Counts how many times the user-chosen engine id from pref_recommend_pr_type has been used;
     * the third use resets that preference to -1.
     */
    public int mUserEngineIdTime = 0;
    /**
     * True while a recommendations page is being fetched. The scroll listener starts no further
     * load while it is set, and the recommendations reply clears it.
     */
    public boolean mIsLoading = false;

    /**
     * The four values SkuCustomActivity.getCustomSkuSelectedValues returns for an edited custom
     * SKU. The first is sent for validation, and all four are replayed into setCustomSelectSku
     * when the validation reply arrives.
     */
    public String[] mCustomValues = null;
    /**
     * Whether the coupons reply returned any coupons; the edit-mode toggle shows or hides the
     * coupon label only when this is true.
     */
    public boolean mCouponsAvailabe = false;
    /**
     * Sent as the selected amount together with promotion data in loadNewRecommendData.
     */
    public String mSelectTotalAmount = "0.0";
    /**
     * refreshCartListInfo overwrites it with the price of each cart total entry in turn, so it
     * ends as the price of the last entry.
     */
    public String mLocalTotalAmount = "0.0";

    /**
     * Re-entry guard for dispatchPaypalExpress; both the success and the error callback clear it.
     */
    public boolean newPaypalLoading = false;
    /**
     * Used as a count. The scroll listener starts loading when fewer than this many items remain
     * below the visible ones, and loadNewRecommendData sends it as the page size.
     */
    public int mDefaultTextSize = 18;

    public TextView tvShippingFeeHeaderView;
    public Gson mGson;
    /**
     * Preference key built from pref_edm_key_ and the item id, and sent with the reachability
     * request.
     */
    public String mEdmKey;

	/**
	 * Cart total text of the form (checked count): price, built by refreshCartListInfo.
	 * updateAmountText prefixes it with the VAT, GST or subtotal label.
	 */
	public String amountOriginalText = null;
    /**
     * Map read from the fragment arguments on resume. A cart_item_key found among its keys greys
     * out that row and disables its quantity buttons.
     */
    public HashMap<String, String> itemsWithInvalidAttributes;
    public int mIndex;
    public TextView mAddToCartTv;
   public View mCheckoutArea = null;
    /**
     * Wheel picker inside mPopupPannel. Its tag holds the quantity TextView being edited, so a
     * selection updates that text at once.
     */
    public WheelPickerView<Integer> mCountPicker;
    public LitbNestListView mLnlvCartItemListView;
    public LitbNestListView mLnlvNoResultMessage;
    public ShoppingCartListMenuAdapter mMenuListAdapter;
    /**
     * Adapter of the pending orders list. It holds mArrayListOrders itself, so refilling that list
     * and notifying the adapter refreshes it.
     */
    public MyOrderAdapter mPendingOrderAdapter;
    public InbuiltListView mPendingOrdersListView;
    public TextView mPopCancel;
    /**
     * Long-press menu dialog, built once by showMenuListDialog and dropped in onDestroyView.
     */
    public Dialog mPopDialog;
    public View mPopupView;
    /**
     * Screen height in pixels, captured when the ticket popup is first built.
     */
    public int mScreenHeight;

   /**
    * Adapter of the cart rows inside the header's nested list. It is an inner class, so it reads
    * mIsEditMode, mCbAll and the fragment's listeners directly.
    */
   public ShoppingCartListAdapter mShoppingCartListAdapter = null;
   /**
    * SKU selection panel from the layout. Most SKU state lives in the panel, while the selected
    * label list and map below mirror what it displays.
    */
   public SkuContentNewProductView mSkuContentView = null;
    public CustomMarqueeTextView mTextBrand;
   public View mTotalArea = null;
    /**
     * Queue of pending-order indices. Each checkout tap appends its index, and onLinePayFinish
     * takes the oldest one to match a payment reply to an order, so entries must stay in tap
     * order.
     */
    public ArrayList<Integer> completeList = new ArrayList<>();
    /**
     * Read from the feature_ab_personalize_recommend flag and sent with each recommendations
     * request from loadNewRecommendData.
     */
    public boolean isABRecommend = false;

    /**
     * Recommendations shown in the waterfall; refreshListData replaces them and updateListData
     * appends to them.
     */
    public ArrayList<ProductInfo> mDataList = new ArrayList<ProductInfo>();
	
	/**
	 * Staging list for logged-in users. Recommendations wait here until the favorites lookup marks
	 * them; then the favorites reply, or its failure branch, moves them into mDataList and clears
	 * this list.
	 */
	public ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList<ProductInfo>();

    //pendingOrder
    public ArrayList<Order> mArrayListOrders = new ArrayList<Order>();
    /**
     * Read from the combine_cart argument on resume; true shows the combined-cart hint. onPause
     * writes false back into the arguments, so the hint appears for one visit only.
     */
    public boolean mIsCombineCart = false;
    /**
     * True from the start of hidePopUpSkuView until the slide-out animation ends; taps on the
     * shadow and on the overlay are ignored in the meantime.
     */
    public boolean mIsBackAnimation = false;
    /**
     * Currency seen at creation, defaulting to USD. onResume compares it with the stored currency
     * to decide whether prices must be reloaded.
     */
    public String mCurrency = null;

    /**
     * FIELDS joined with commas, built once in the static initializer and sent as the field list
     * of recommendation requests.
     */
    public static final String mFields;

	/**
	 * Product fields asked for in recommendation and recently-viewed requests; their order only
	 * affects the joined string.
	 */
	public static final String[] FIELDS = {
			"item_id",
			"masterCategoryId",
			"cate_show_imgs",
			"item_img_shape",
			"item_status",
			"currency",
			"sale_price",
			"original_price",
			"discount",
			"is_discount",
			"favorite_times",
			"is_freeshipping",
			"has_freegifts",
			"has_simple_video",
			"positionIcons",
			"specialPromotionIcons",
			"display_text",
			"item_name",
			"is_show_name",
			"super_sale",
			"specialPromotionIconsUrl",
			"is_groupbuying",
			"groupbuy_promotion_end_timestamp",
			"groupbuying_price",
			"item_images_info",
			"is_cash_on_delivery",
			"is_made_to_order"
	};

    // Handles the action buttons of a pending order row; the view's tag holds the order's index.
    public View.OnClickListener mActionsClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Precondition: each action button carries its row index as an Integer tag, and the
            // order is looked up by that index in mArrayListOrders.
            int index = (Integer) v.getTag();
            final Order order = mArrayListOrders.get(index);
            switch (v.getId()) {
                case R.id.checkout_order:
                    if (order != null) {
                        // The index is queued before checkoutOrder runs. If checkoutOrder sends an
                        // online payment request, onLinePayFinish later pops the oldest index to
                        // find the order the reply belongs to.
                        completeList.add(index);
                        callCheckoutOrder(ShoppingCartFragmentV2.this, order);
                    }
                    break;
                case R.id.add_a_ticket:
                    // Loading stays up until the ticket reasons reply. The order is remembered
                    // because that reply and the reason popup both need it.
                    showLoadingDialog();
                    mCurrentOrder = order;

                    callGetTicketsEnter(ShoppingCartFragmentV2.this, order.current_order_status_id, order.order_id);
                    break;
                case R.id.edit_order:
                    if (order != null) {
                        callEditOrder(ShoppingCartFragmentV2.this, order);
                    }
                    break;
                case R.id.delete_order:
                    if (null == order)
                        break;

                    // One listener serves both buttons: it always dismisses the dialog, and only
                    // the positive button starts the delete.
                    CustomDialog.Builder builder = new CustomDialog.Builder(ShoppingCartFragmentV2.this.mContext);
                    android.content.DialogInterface.OnClickListener dl = new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int val) {
                            dialog.dismiss();
                            if (val == DialogInterface.BUTTON_POSITIVE) {
                                showLoadingDialog();

                                callDeleteOrder(ShoppingCartFragmentV2.this, order);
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

   public ProductInfo mAddToCartProductInfo = null;
    public OverseaSkuItem mSkuItem;

    public ZeusSkuValidationRequest mSkuValidationRequest;

    public boolean isFromSkuCustomer = false;
	
	public Map<String, String> mSkuSelectNameValueMap = new HashMap<String, String>();
	public List<String> mSkuSelectedNameKeyList = new ArrayList<String>();

	public int mCartItemCount;

	/**
	 * Handles taps on SKU values in the panel. id is the SKU group index, valid in both
	 * mAddToCartProductInfo.skus and the panel's selected list. position is the value index within
	 * the group; a position equal to the value count is the trailing custom entry.
	 */
	public IWrapViewItemClickListener mWrapViewItemClickListener = new IWrapViewItemClickListener() {

		public void onWrapViewItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (mSkuContentView == null) {
				return;
			}
			
			if (mAddToCartProductInfo == null || mAddToCartProductInfo.skus == null) {
				return;
			}
			
			ArrayList<SelectSku> selectskulist = mSkuContentView.getSelectedSku();
			
			// Both lists are indexed by the same group id, so the panel must build its selected
			// list in the order of mAddToCartProductInfo.skus.
			SelectSku ss = selectskulist.get((int) id);
			Sku sku = mAddToCartProductInfo.skus.get((int) id);
			//更新规格图片
			if (position < sku.values.size()) {
				// A positive image_position links the value to a small image whose postion field
				// matches. The first match updates the thumbnail and ends the search.
				int imagePosition = sku.values.get(position).image_position;
				if (imagePosition > 0) {
					ArrayList<ItemImg> imgList = mAddToCartProductInfo.item_imgs_small;
					if (imgList != null && imgList.size() > 0) {
						for (ItemImg itemImg : imgList) {
							if (itemImg != null && itemImg.postion == imagePosition) {
								String imgUrl = itemImg.img_url;
								// When all three server parts exist, the URL is host + scale text
								// + "/" + path; for example host "h/", scale "s" and path "p" give
								// "h/s/p". Otherwise img_url is used as is.
								if (!TextUtils.isEmpty(itemImg.image_scale_text) && !TextUtils.isEmpty(itemImg.server_image_url) && !TextUtils.isEmpty(itemImg.server_image_host)) {
									imgUrl = itemImg.server_image_host + itemImg.image_scale_text + "/" + itemImg.server_image_url;
								}
								mSkuContentView.updateProductThumbImage(imgUrl, mAddToCartProductInfo.item_img_shape);
								// 去更新色擇规格的位置
								mSkuContentView.updateSkuColorIndex(position);
								// 图片找到，去掉提示
								mSkuContentView.dismissProductImgTips();
								break;
							} else {
								//遍历没有找到，且能显示提示信息就显示缺图提示
								if (mCanShowNoImgTip) {
									String skuName = sku.values.get(position).name;
									// 没找到图，显示提示
									mSkuContentView.showProductImgTips(skuName);
									try {
										// Falls back to the category's rectangle list image. A
										// missing cateShapeImgs map or list entry throws
										// NullPointerException, which is caught and only logged.
										String catLoge = mAddToCartProductInfo.cateShapeImgs.get("list").getImgUrl(
												"rectangle");
										mSkuContentView.updateProductThumbImage(catLoge, mAddToCartProductInfo.item_img_shape);
									} catch (NullPointerException e) {
										e.printStackTrace();
									}
									// 去更新色擇规格的位置
									mSkuContentView.updateSkuColorIndex(position);
								}
							}
						}
					}
				} else {
					//没有小图标，点中的是色择规格，在能显示salsTips时就显示缺图提示。
					if (id == mColorSkuIndex && mCanShowNoImgTip) {
						String skuName = sku.values.get(position).name;
						// 没找到图，显示提示
						mSkuContentView.showProductImgTips(skuName);
						try {
							String catLoge = mAddToCartProductInfo.cateShapeImgs.get("list").getImgUrl(
									"rectangle");
							mSkuContentView.updateProductThumbImage(catLoge, mAddToCartProductInfo.item_img_shape);
						} catch (NullPointerException e) {
							e.printStackTrace();
						}
						// 去更新色擇规格的位置
						mSkuContentView.updateSkuColorIndex(position);
					}
				}
				ss.customSku = null; // 只要点击左边的规格，必须去掉自定义
			}
			// 如果点击的是自定义，
			if (position == sku.values.size()) {
				mSkuContentView.setCurrentSelectSku(ss);
				SkuCustomActivity.CustomeSku = sku;
				SkuCustomActivity.mCustomString = ss.customSku;
				Intent intent = new Intent(mContext, SkuCustomActivity.class);
				SkuCustomActivity.mPinf = mAddToCartProductInfo;
				// 对于sizecolor选择的话，custom是每一种color有一个
				if (!mSkuContentView.isNoSku()) {
					ArrayList<SelectSku> currentSelList = mSkuContentView.getSelectedSku();
					for (int j = 0; j < currentSelList.size(); j++) {
						SelectSku selSku = currentSelList.get(j);
						if (ss.skuId.equals(selSku.skuId) && TextUtils.isEmpty(selSku.customSku)) {
							selSku.valueId = null;
							break;
						}
					}
				}

				if (getActivity() != null) {
					isFromSkuCustomer = true;
					getActivity().startActivityForResult(intent, 125);
					getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}

				return;
			}
			// 单击到另外的规格
			if (sku.values != null && position < sku.values.size()) {
				ss.valueId = sku.values.get(position).value_id;
				checkSkuValidationAndPrice();// 保证选中规格时会判断当前价格与改变
				String curSkuName = sku.values.get(position).name;

				//更新已选的
				if ((sku.child != null) && (sku.child.size() > 0)) {
					mSkuContentView.skuSizeSelected(sku.name+"_"+sku.sku_id);
				}

				// Keys combine group name and id; for example group "Color" with sku_id "12" gives
				// "Color_12". The list keeps insertion order for display and ignores repeats.
				String sName = sku.name+"_"+sku.sku_id;
				if(!mSkuSelectedNameKeyList.contains(sName)){
					mSkuSelectedNameKeyList.add(sName);
				}
				mSkuSelectNameValueMap.put(sName, curSkuName);
			}
			mSkuContentView.updateSkuSelectedItem(mSkuSelectedNameKeyList, mSkuSelectNameValueMap);
			String value = mSkuContentView.getSelectSkuValue();
			if (!TextUtils.isEmpty(value)) {
				String tempValue = mSkuContentView.getSelectSkuValue();
				// Availability depends on sales_type. Distribute products list unavailable SKU
				// values, stock products list available ones, and a null set or map counts as
				// available. Other sales types skip both checks.
				if ("distribute".equals(mAddToCartProductInfo.sales_type)) {
					//经销sku判断
					HashSet<String> disUnbailSku = mAddToCartProductInfo.distribute_unavailble_skus;
					if (disUnbailSku != null && disUnbailSku.contains(tempValue)) {
						String oos = mResources.getString(R.string.OutOfStock);
						mSkuContentView.showPopMsg(oos);
						mReachable = false;
						mAddToCartBtn.setBackgroundResource(R.color.dividecolor);
						mAddToCartTv.setText(R.string.OutOfStock);
						SkuViewStateUtil.setUnavailable(true,mSkuContentView);
					} else {
						// Available: fetch processing time for the new SKU value and re-enable the
						// button, labelled OK when an existing cart item is being edited.
						ShoppingCartFragmentV2.callLoadProcessingTime(ShoppingCartFragmentV2.this, mSkuContentView.getNewSkuValue());
						mAddToCartBtn.setClickable(true);
						mAddToCartBtn.setEnabled(true);
						mReachable = true;
						if (mAddToCartProductInfo != null && mAddToCartProductInfo.mIsFromSkuEdit) {
							mAddToCartTv.setText(R.string.OK);
						} else {
							mAddToCartTv.setText(R.string.AddToCart);
						}
					}
				} else if ("stock".equals(mAddToCartProductInfo.sales_type)) {
					//现货sku判断
					HashMap<String, Integer> stockMap = mSkuContentView.getAvailableSkuMap();
					if (stockMap != null && !stockMap.containsKey(tempValue)) {
						String oos = mResources.getString(R.string.OutOfStock);
						mSkuContentView.showPopMsg(oos);
						mAddToCartBtn.setBackgroundResource(R.color.dividecolor);
						mAddToCartTv.setText(R.string.OutOfStock);
						mReachable = false;
						SkuViewStateUtil.setUnavailable(true,mSkuContentView);
					} else {
						ShoppingCartFragmentV2.callLoadProcessingTime(ShoppingCartFragmentV2.this,
								mSkuContentView.getNewSkuValue());
						mAddToCartBtn.setClickable(true);
						mAddToCartBtn.setEnabled(true);
						mReachable = true;
						mAddToCartBtn.setBackgroundResource(R.color.product_add_cart_cor);
						if (mAddToCartProductInfo != null && mAddToCartProductInfo.mIsFromSkuEdit) {
							mAddToCartTv.setText(R.string.OK);
						} else {
							mAddToCartTv.setText(R.string.AddToCart);
						}
					}
				}
			} else {
				// No complete SKU value yet, so the processing time shown falls back to the
				// product's reachability.
				mSkuContentView.updateProcessingTimeWhenNoSkuSelected(mReachable);
			}
		}

		// Deselects a value. The group's value id is cleared first, so the availability checks
		// below run against the remaining selection. The custom entry still opens
		// SkuCustomActivity, as a normal tap would.
		public void onWrapViewItemCancelClick(AdapterView<?> parent, View view, int position, long id) {
			if (mSkuContentView == null) {
				return;
			}
			ArrayList<SelectSku> selectskulist = mSkuContentView.getSelectedSku();
			SelectSku ss = selectskulist.get((int) id);
			ss.valueId = null;
			Sku sku = mAddToCartProductInfo.skus.get((int) id);
			
			if (position == sku.values.size()) {
				mSkuContentView.setCurrentSelectSku(ss);
				SkuCustomActivity.CustomeSku = sku;
				SkuCustomActivity.mCustomString = ss.customSku;
				Intent intent = new Intent(mContext, SkuCustomActivity.class);
				SkuCustomActivity.mPinf = mAddToCartProductInfo;

				// 对于sizecolor选择的话，custom是每一种color有一个
				if (!mSkuContentView.isNoSku()) {
					ArrayList<SelectSku> currentSelList = mSkuContentView.getSelectedSku();

					for (int j = 0; j < currentSelList.size(); j++) {
						SelectSku selSku = currentSelList.get(j);
						if (ss.skuId.equals(selSku.skuId) && TextUtils.isEmpty(selSku.customSku)) {
							selSku.valueId = null;
							break;
						}
					}

				}

				if (getActivity() != null) {
					isFromSkuCustomer = true;
					getActivity().startActivityForResult(intent, 125);
					getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}

				return;
			}
			// 单击到另外的规格
			if (sku.values != null && position < sku.values.size()) {
				// The group's label and value are dropped from the summary; groups with children
				// also clear the size selection.
				if ((sku.child != null) && (sku.child.size() > 0)) {
					mSkuContentView.skuSizeCancelSelect();
				}
				String sName = sku.name+"_"+sku.sku_id;
				mSkuSelectedNameKeyList.remove(sName);
				mSkuSelectNameValueMap.remove(sName);
			}
			mSkuContentView.updateSkuSelectedItem(mSkuSelectedNameKeyList, mSkuSelectNameValueMap);
			String value = mSkuContentView.getSelectSkuValue();
			if (!TextUtils.isEmpty(value)) {
				String tempValue = mSkuContentView.getSelectSkuValue();
				if ("distribute".equals(mAddToCartProductInfo.sales_type)) {
					HashSet<String> disUnbailSku = mAddToCartProductInfo.distribute_unavailble_skus;
					if (disUnbailSku != null && disUnbailSku.contains(tempValue)) {
						String oos = mResources.getString(R.string.OutOfStock);
						mSkuContentView.showPopMsg(oos);
						mReachable = false;
						mAddToCartBtn.setBackgroundResource(R.color.dividecolor);
						mAddToCartTv.setText(R.string.OutOfStock);
						SkuViewStateUtil.setUnavailable(true,mSkuContentView);
					} else {
						ShoppingCartFragmentV2.callLoadProcessingTime(ShoppingCartFragmentV2.this, mSkuContentView.getNewSkuValue());
						mAddToCartBtn.setClickable(true);
						mAddToCartBtn.setEnabled(true);
						mReachable = true;
						if (mAddToCartProductInfo != null && mAddToCartProductInfo.mIsFromSkuEdit) {
							mAddToCartTv.setText(R.string.OK);
						} else {
							mAddToCartTv.setText(R.string.AddToCart);
						}
					}
				} else if ("stock".equals(mAddToCartProductInfo.sales_type)) {
					HashMap<String, Integer> stockMap = mSkuContentView.getAvailableSkuMap();
					if (stockMap != null && !stockMap.containsKey(tempValue)) {
						mSkuContentView.showPopMsg(mResources.getString(R.string.OutOfStock));
						mAddToCartBtn.setBackgroundResource(R.color.dividecolor);
						mAddToCartTv.setText(R.string.OutOfStock);
						mReachable = false;
						SkuViewStateUtil.setUnavailable(true,mSkuContentView);
					} else {
						ShoppingCartFragmentV2.callLoadProcessingTime(ShoppingCartFragmentV2.this,
								mSkuContentView.getNewSkuValue());
						mAddToCartBtn.setClickable(true);
						mAddToCartBtn.setEnabled(true);
						mReachable = true;
						mAddToCartBtn.setBackgroundResource(R.color.product_add_cart_cor);
						if (mAddToCartProductInfo != null && mAddToCartProductInfo.mIsFromSkuEdit) {
							mAddToCartTv.setText(R.string.OK);
						} else {
							mAddToCartTv.setText(R.string.AddToCart);
						}
					}
				}
			} else {
				mSkuContentView.updateProcessingTimeWhenNoSkuSelected(mReachable);
			}
		}
	};

	/**
	 * Set by the product reply when any SKU value has a linked image; only then may the panel show
	 * the missing-image tip.
	 */
	public boolean mCanShowNoImgTip = false;
	/**
	 * 色择规格的index
	 */
	public int mColorSkuIndex = 0;
	/**
	 * 规格区展开动画结束后刷新各规格列表
	 */
	public Animation.AnimationListener mSkuOpenAnimationListener = new Animation.AnimationListener() {

		public void onAnimationStart(Animation animation) {

		}

		public void onAnimationRepeat(Animation animation) {

		}

		// Runs after the panel slides in. Each value list is redrawn, with the static LineWrapView
		// child type set to false before each redraw.
		public void onAnimationEnd(Animation animation) {
			if (mSkuContentView.getSkuAdapterHolderList() != null && mSkuContentView.getSkuAdapterHolderList().size() > 0) {
				for (SkuAdapterHolder holder : mSkuContentView.getSkuAdapterHolderList()) {
					LineWrapView.setAddChildType(false);
					holder.adapter.notifyCustomListView(holder.lineWrapView);
				}
			}
		}
	};

	static {
		// Joins FIELDS with commas; for example ["item_id", "masterCategoryId"] gives
		// "item_id,masterCategoryId". The constructor argument is only the starting capacity, and
		// the builder grows as needed.
		StringBuilder sbFields = new StringBuilder(FIELDS.length);
		sbFields.append(FIELDS[0]);
		for (int i = 1; i < FIELDS.length; i++) {
			sbFields.append(",").append(FIELDS[i]);
		}
		mFields = sbFields.toString();
		logger = LoggerFactory.getLogger("ShoppingCartFragmentV2");
	}

	/**
	 * Attached to the slide-out animation in initPopUpWindowSkuView. When the animation ends, the
	 * panel, shadow and overlay are hidden and any pending added-to-cart toast is shown. onDestroy
	 * detaches this listener before releasing the panel.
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
			if (mIsAddToCartDone) {
				mIsAddToCartDone = false;
				ToastUtil.showMessage(getActivity(), R.string.added_to_cart, 0);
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
     * Coupons from the last coupons reply; when the list is non-empty, a type-0 entry is placed
     * first.
     */
    public ArrayList<CartCoupon> mCartCoupons = new ArrayList<CartCoupon>();


    /**
     * Set on the panel's presale description link; a tap shows the presale description popup.
     */
    public View.OnClickListener mShowOnlyDialogOnClickListenner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            callShowPreSaleDescription(ShoppingCartFragmentV2.this);
        }
    };

	/**
	 * Outside ShoppingCartActivity this casts mActivity to RootActivity, so that host must be a
	 * RootActivity. Inside ShoppingCartActivity, RootActivity is brought to the front with the
	 * go_home extra.
	 */
	public View.OnClickListener mShoppingNowClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if (getActivity() instanceof ShoppingCartActivity) {
				Intent intent = new Intent(getActivity(), RootActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("on_new_intent", "go_home");
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			} else {
				((RootActivity) mActivity).switchBottomItem(0);
			}
		}
	};

	/**
	 * Scroll listener of the recommendations waterfall: it triggers paging and controls when
	 * product exposures may be reported.
	 */
	public PLA_AbsListView.OnWaterfallScrollChangeListener mOnWaterfallScrollListener =
			new PLA_AbsListView.OnWaterfallScrollChangeListener() {
		@Override
		public void onScrollChange(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount,
								   int totalItemCount, int scrollY) {
			// Loads more when the visible window comes within mDefaultTextSize items of the end;
			// for example 10 + 6 + 18 = 34 > 30 total items. If the cart rows are still only
			// partly rendered, they are completed first and no page is requested.
			if (!mIsLoading && firstVisibleItem + visibleItemCount + mDefaultTextSize > totalItemCount) {
				LogUtils.d("shopcart", "Load more data: " + mShoppingCartListAdapter.onDataLoadComplete);
				ShoppingCartListAdapter cartListAdapter = mShoppingCartListAdapter;
				if (!cartListAdapter.onDataLoadComplete) {
					cartListAdapter.notifyInCompletePartData(false);
				} else {
					((WaterfallPullRefreshListView) view).showLoadingMore();
					callLoadNewRecommendData(ShoppingCartFragmentV2.this, false);
				}
			}
			// Visibility is refreshed on every scroll event. Reporting is turned on only while
			// touch velocity is at most 10 and fling velocity at most 5000.
			if (mListViewAdapter != null) {
				((IViewVisibility) mListViewAdapter).setViewVisibility(0);
				// only report exposures while the list is not moving fast
				if (mListView.getTouchMoveVelocity() <= 10 && !(mListView.getFlingVelocity() > 5000.0F)) {
					((IViewVisibility) mListViewAdapter).setReportable(true);
				} else {
					((IViewVisibility) mListViewAdapter).setReportable(false);
				}
			}
		}

		@Override
		public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
			// When the state reaches 0, the views now on screen are reported.
			if (scrollState == 0) {
				ViewExtensionKt.visibleReport(view);
			}
		}

		@Override
		public void onScrollToTopDirectly(PLA_AbsListView view) {
		}
	};

	/**
	 * Shared by the group-buy guide popup. The learn-more link opens the group buy web page, and
	 * the OK button or the space around the content dismisses the popup.
	 */
	public View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			int id = view.getId();
			if (id == R.id.group_buy_learn_more) {
				Intent intent = new Intent(getActivity(), CategoryWebViewActivity.class);
				intent.putExtra("url", AppUtil.getGroupBuyLearnMoreUrl());
				intent.putExtra("shoul_close_current_page", false);
				startActivity(intent);
			} else if (id == R.id.okTv) {
				if (mPayZeroGuidePopupWindow != null) {
					mPayZeroGuidePopupWindow.dismiss();
				}
			} else if (id == R.id.pay_zero_pop_up_space_container) {
				if (mPayZeroGuidePopupWindow != null) {
					mPayZeroGuidePopupWindow.dismiss();
				}
			}
		}
	};

	/**
	 * Handles two sources. A view tagged with SkuContentAbsView's simple name under sku_learn_more
	 * opens the receiving-time page; a view with id layout_sku_size_chart opens the size chart of
	 * the product in the panel.
	 */
	public View.OnClickListener mSizeChartOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			String tag = (String) view.getTag(R.id.sku_learn_more);
			if (TextUtils.equals(SkuContentAbsView.class.getSimpleName(), tag)) {
				Intent intent = new Intent(mActivity, SizeChartPopupActivity.class);
				intent.putExtra("url", SkuContentAbsView.getSkuReceivingTimeLearnMoreUrl());
				// Popup height is the smaller of the room above the panel minus a 48px dimension
				// and 30% of the screen. For example 900 - 96 = 804 against 2000 * 0.3 = 600 gives
				// 600. A non-positive result sends no height.
				int maxHeight = mSkuContentView.getTopMargin()
						- mResources.getDimensionPixelSize(R.dimen.dip_size_48px);
				int height = Math.min(maxHeight, (int) (AppUtil.getScreenHeight() * 0.3));
				if (height > 0) {
					intent.putExtra("height", height);
				}
				startActivity(intent);
				return;
			}
			if (view.getId() == R.id.layout_sku_size_chart) {
				if (mSkuContentView != null) {
					callOpenWebViewActivity(ShoppingCartFragmentV2.this, getString(R.string.SizeCharts),
							ProductExtKt.getProductSizeChartUrl(mAddToCartProductInfo.item_id,
									"?show_block=product_size_chart"));
				}
			}
		}
	};

	/**
	 * Shared by each row checkbox, its surrounding area and the select-all box. A click on the
	 * FrameLayout area has not toggled the box yet, so the new state is the opposite of the
	 * current one; a click on the CheckBox itself has already toggled it.
	 */
	public View.OnClickListener mOnCheckChangedListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			CheckBox checkBox;
			boolean checked;
			if (view instanceof FrameLayout) {
				checkBox = (CheckBox) ((FrameLayout) view).getChildAt(0);
				checked = !checkBox.isChecked();
			} else {
				checkBox = (CheckBox) view;
				checked = checkBox.isChecked();
			}
			// Outside edit mode a change must reach the server. Without network the box is put
			// back to its previous state and nothing else happens.
			if (!mIsEditMode && !AppUtil.isNetworkAvailable(getActivity())) {
				Toast toast = Toast.makeText(getActivity(), R.string.internet_slow_tip, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				checkBox.setChecked(!checked);
				return;
			}
			// Edit-mode picks are rebuilt below from the items' editChecked flags, so the set
			// starts empty.
			if (mIsEditMode) {
				mEditCheckedItem.clear();
			}
			HashMap<String, Integer> itemQtyMap = new HashMap<>();
			if (mShoppingCartListAdapter != null && mShoppingCartListAdapter.getData() != null
					&& mShoppingCartListAdapter.getData().cart_items != null) {
				// Select-all changes every row in the current mode and sends null instead of a
				// per-item quantity map.
				if (view.getId() == R.id.cb_cart_all) {
					if (checked) {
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
					itemQtyMap = null;
				} else {
					// getView stores the row position as the checkbox tag.
					int position = (Integer) checkBox.getTag();
					PartialCheckoutCartItem cartItem = mShoppingCartListAdapter.getCartItem(position);
					if (cartItem != null) {
						// Free gift rows follow their master item and cannot be toggled on their
						// own.
						if (cartItem.is_free_gift) {
							return;
						}
						if (mIsEditMode) {
							cartItem.editChecked = checked;
						} else {
							cartItem.checked = checked;
						}
						// One pass does two things. It gives the new state to free gifts whose
						// cart_item_id is in the item's slave_item_keys, and it counts checked
						// rows. Outside edit mode, gifts changed this way also join the quantity
						// map sent to the server.
						int checkedCount = 0;
						for (PartialCheckoutCartItem item : mShoppingCartListAdapter.getData().cart_items) {
							// free gifts follow the item they belong to
							HashSet<String> slaveItemKeys = cartItem.slave_item_keys;
							if (slaveItemKeys != null && slaveItemKeys.contains(item.cart_item_id)
									&& item.is_free_gift) {
								if (mIsEditMode) {
									item.editChecked = checked;
								} else {
									item.checked = checked;
									itemQtyMap.put(item.cart_item_key, item.item_qty);
								}
							}
							if (mIsEditMode) {
								if (item.editChecked) {
									checkedCount++;
									mEditCheckedItem.add(item);
								} else {
									mEditCheckedItem.remove(item);
								}
							} else if (item.checked) {
								checkedCount++;
							}
						}
						// The select-all box is checked only when every row counted as checked.
						if (checkedCount == mShoppingCartListAdapter.getCount()) {
							mCbAll.setChecked(true);
						} else {
							mCbAll.setChecked(false);
						}
						// The clicked row is added to the map after its gifts, so the request
						// always carries it.
						itemQtyMap.put(cartItem.cart_item_key, cartItem.item_qty);
					}
				}
				// Only the normal checked state goes to the server; edit-mode picks stay local.
				if (!mIsEditMode) {
					new ShoppingCartItemCheckedRequest(ShoppingCartFragmentV2.this)
							.post(checked, "NO", true, itemQtyMap);
					showLoadingDialog();
				}
				mShoppingCartListAdapter.notifyDataChange();
			}
		}
	};

	/**
	 * Static wrapper that lets the PayPal profile callback reach the private getCheckoutParams.
	 */
	public static CheckoutParams callGetCheckoutParams(ShoppingCartFragmentV2 fragment) {
		return fragment.getCheckoutParams();
	}

	public static void callCheckoutOrder(ShoppingCartFragmentV2 fragment, Order order) {
		fragment.checkoutOrder(order);
	}

	public static void callGetTicketsEnter(ShoppingCartFragmentV2 fragment, int index, String key) {
		fragment.getTicketsEnter(index, key);
	}

	/**
	 * 添加FooterView
	 */
	private void addFooterView() {
		// Needs both the activity and the resources. refreshItemList calls it only while
		// mFooterView is null, and onDestroy resets that field. The 444px spacer inside
		// bottomSpaceLayout is handed to the waterfall's removeLoadMoreView.
		if (mActivity == null || mResources == null) {
			return;
		}
		LinearLayout bottomSpaceLayout = new LinearLayout(mActivity);
		mFooterView = new View(mActivity);
		PLA_AbsListView.LayoutParams layoutParams = new PLA_AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, (int) mResources.getDimension(R.dimen.dip_size_444px));
		bottomSpaceLayout.addView(mFooterView, layoutParams);
		if (null != mListView) {
			mListView.removeLoadMoreView(bottomSpaceLayout);
		}
	}

	/**
	 * 校验所选sku后加入购物车或修改购物车商品sku
	 */
	private void addToCartDone() {
		// Runs only with the panel, a product and a reachable SKU; otherwise the tap does nothing.
		// The checks run in order: every group filled, then stock, then the request.
		if (mSkuContentView != null && mAddToCartProductInfo != null && mReachable) {
			if (!mSkuContentView.isNoSku()) {
				ArrayList<SkuContentAbsView.SelectSku> selectedSkuArr = mSkuContentView.getSelectedSku();
				for (int i = 0; i < selectedSkuArr.size(); i++) {
					SkuContentAbsView.SelectSku selectSku = selectedSkuArr.get(i);
					// "select" groups need a value id or custom text; other groups are free text
					// and need non-blank input. The message shown is the title of the group at the
					// same index. With a null skus list, a missing select value is not reported
					// and the loop moves on.
					if (selectSku.skuMod.equals("select")) {
						if (selectSku.valueId == null && TextUtils.isEmpty(selectSku.customSku)) {
							ArrayList<Sku> skus = mAddToCartProductInfo.skus;
							if (skus != null) {
								mSkuContentView.showPopMsg(skus.get(i).title);
								return;
							}
						}
					} else {
						// edit  check
						if (TextUtils.isEmpty(selectSku.editText.getText().toString().trim())) {
							mSkuContentView.showPopMsg(mAddToCartProductInfo.skus.get(i).title);
							return;
						}
					}
				}
			}
			String curSelectSkuValue = mSkuContentView.getSelectSkuValue();

			// Repeats the availability checks of the SKU click handler against the final selected
			// value, and stops with the out-of-stock message.
			if ("distribute".equals(mAddToCartProductInfo.sales_type)) {
				// distribute
				HashSet<String> distributeUnavaltbleSkus = mAddToCartProductInfo.distribute_unavailble_skus;
				if (distributeUnavaltbleSkus != null
						&& distributeUnavaltbleSkus.contains(curSelectSkuValue)) {
					String msg = mResources.getString(R.string.OutOfStock);
					mSkuContentView.showPopMsg(msg);
					return;
				}

			} else if ("stock".equals(mAddToCartProductInfo.sales_type)) {
				// normal
				HashMap<String, Integer> curSelectSku2IventoryItemMap = mSkuContentView.getAvailableSkuMap();
				if (curSelectSku2IventoryItemMap != null
						&& !curSelectSku2IventoryItemMap.containsKey(curSelectSkuValue)) {
					String skuOOS = mResources.getString(R.string.OutOfStock);
					mSkuContentView.showPopMsg(skuOOS);
					return;
				}
			}

			// editCartItemSku copies the cart item's selected_skus into mCurselectedSkus. A
			// non-empty value therefore sends an update of that cart line; anything else sends a
			// new add.
			if (!AppUtil.isEmptyString(mAddToCartProductInfo.mCurselectedSkus)) {
				//select another's sku, modify product sku
				doEditCartSkuRequest();
			} else {
				//add new product to cart
				doAddToCartRequest();
			}
		}
	}

    /**
     * Opens the PayPal express web page. newPaypalLoading guards against double taps. The result
     * comes back under request code 10086 to onActivityResult, which calls fetchPaypalDetailInfo
     * on success.
     */
    private void dispatchPaypalExpress() {
        if (newPaypalLoading) return;
        newPaypalLoading = true;
        callShowLoading();
        payPalRepository.fetchPayPalStart(paypalECEntity -> {
            newPaypalLoading = false;
            callHideLoading();
            PaypalECDetailEntity paypalDetail = paypalECEntity.getPaypalDetail();
            if (paypalDetail != null && !TextUtils.isEmpty(paypalDetail.getPaypalUrl())) {
                Intent intentNewPayWebActivity = new Intent(getActivity(), PaymentWebActivity.class);
                intentNewPayWebActivity.putExtra("url", paypalDetail.getPaypalUrl());
                intentNewPayWebActivity.putExtra("title", "");
                intentNewPayWebActivity.putExtra("pay_pal_ec_token", paypalDetail.getEcToken());
                intentNewPayWebActivity.putExtra("extra_status_dark", true);
                intentNewPayWebActivity.putExtra("extra_title_bg_color", R.color.white);
                startActivityForResult(intentNewPayWebActivity, 10086);
            } else {
                // A reply without a PayPal URL is shown as a network error, the same as a failed
                // request.
                ToastUtil.showToast(mResources.getString(R.string.common_network_error));
            }
            return Unit.INSTANCE;
        }, throwable -> {
            newPaypalLoading = false;
            callHideLoading();
            ToastUtil.showToast(mResources.getString(R.string.common_network_error));
            return Unit.INSTANCE;
        });
    }

    /**
     * 下单/编辑下单/待付款下单
     */
    private void checkoutOrder(Order aOrder) {
        // Only the first two branches set a page type, so tracking is skipped for the
        // new-offline-order branch, and the showOrderPay path returns before reaching it.
        String currentFromPageType = "";
        if (aOrder.allow_complete_checkout) {
            if (!TextUtils.isEmpty(aOrder.unique_preorder_id)) {
                navigationCheckout(true, aOrder);
            } else {
                Intent intent = new Intent(mContext, JupiterWebCheckoutActivity.class);
                intent.putExtra("fromType", false);
                int unique_preorder_id = 0;
                if (aOrder.unique_preorder_id != null
                        && !"".equals(aOrder.unique_preorder_id)
                        && !"-1".equals(aOrder.unique_preorder_id)) {
                    // A non-numeric id makes Integer.valueOf throw NumberFormatException, which is
                    // not caught in this method.
                    unique_preorder_id = Integer.valueOf(aOrder.unique_preorder_id);
                }
                String placeOrderUrl = "https://"
                        + MatchInterfaceFactory.getMatchInterface()
                        .getJupiterHost()
                        + "/"
                        + FileUtil.loadString("pref_language") + "/checkout/" + unique_preorder_id + "/preorder";
                if (aOrder.order_id != null && !aOrder.order_id.equals("-1") && !TextUtils.isEmpty(aOrder.order_id)) {
                    placeOrderUrl = "https://"
                            + MatchInterfaceFactory.getMatchInterface()
                            .getJupiterHost()
                            + "/"
                            + FileUtil.loadString("pref_language") + "/checkout/" + unique_preorder_id
                            + "/complete/" + aOrder.order_id;
                }
                intent.putExtra("url", placeOrderUrl);
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(
                        R.anim.push_left_in, R.anim.push_left_out);
            }
            currentFromPageType = "cart_placeorder";
        } else if (aOrder.allow_complete_payment || aOrder.showOrderPay()) {
            // showOrderPay orders open PaymentActivity with the numeric order id and return before
            // tracking; Long.parseLong throws on a non-numeric id.
            if (aOrder.showOrderPay()) {
                PaymentActivity.Companion.openPaymentActivity(getActivity(), Long.parseLong(aOrder.order_id));
                return;
            } else {
                // Online payment. Orders with both a preorder id and a real order id go to
                // PaymentActivity unless flagged offline; offline ones open the web completion
                // page instead. Any other order is sent to the server through
                // OrderOnlinePaymentRequest, and onSuccess passes its result type to
                // onLinePayFinish.
                if (aOrder.offline_payment_detail == null) {
                    int unique_preorder_id = 0;
                    if (aOrder.unique_preorder_id != null
                            && !"".equals(aOrder.unique_preorder_id)
                            && !"-1".equals(aOrder.unique_preorder_id)) {
                        unique_preorder_id = Integer.valueOf(aOrder.unique_preorder_id);
                    }
                    // Evaluation is left to right, so the emptiness check guards
                    // aOrder.order_id.equals when unique_preorder_id is set but order_id is null.
                    if (aOrder.unique_preorder_id != null
                            && !TextUtils.isEmpty(aOrder.order_id) && !aOrder.order_id.equals("-1")) {
                        if (!TextUtils.isEmpty(aOrder.order_id)
                                && !aOrder.showOrderOffline()) {
                            navigationCheckout(false, aOrder);
                        } else {
                            Intent intent = new Intent(mContext, JupiterWebCheckoutActivity.class);
                            intent.putExtra("fromType", false);
                            intent.putExtra("url", "https://"
                                    + MatchInterfaceFactory.getMatchInterface()
                                    .getJupiterHost()
                                    + "/"
                                    + FileUtil.loadString("pref_language") + "/checkout/"
                                    + unique_preorder_id
                                    + "/complete/"
                                    + aOrder.order_id);
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                    } else {
                        new OrderOnlinePaymentRequest(this).get(aOrder.order_id, aOrder);
                        callShowLoading();
                    }
                    currentFromPageType = "cart_payment";
                } else if (aOrder.showOrderOffline()) {
                    // Offline wire transfers are matched on the upper-cased payment method, in
                    // either spelling. New orders go to the pay result screen and older ones to
                    // the web completion page.
                    if (aOrder.getDisplayPaymentMethodUpCase().contains("WIRETRANSFER")
                            || aOrder.getDisplayPaymentMethodUpCase().contains("WIRE TRANSFER")) {
                        //补支付 or 下单
                        if (aOrder.newOrder) {
                            PayResultActivity.Companion.openActivity(getActivity(), Long.parseLong(aOrder.order_id), "", 0);
                        } else {
                            Intent intent = new Intent(mContext, JupiterWebCheckoutActivity.class);
                            intent.putExtra("fromType", false);
                            int unique_preorder_id = 0;
                            if (aOrder.unique_preorder_id != null
                                    && !"".equals(aOrder.unique_preorder_id)
                                    && !"-1".equals(aOrder.unique_preorder_id)) {
                                unique_preorder_id = Integer.valueOf(aOrder.unique_preorder_id);
                            }
                            intent.putExtra("url", "https://"
                                    + MatchInterfaceFactory.getMatchInterface()
                                    .getJupiterHost()
                                    + "/"
                                    + FileUtil.loadString("pref_language")
                                    + "/checkout/" + unique_preorder_id + "/complete/" + aOrder.order_id);
                            startActivity(intent);
                        }
                    } else {
                        // Other offline methods open their payment_url in a web view titled with
                        // the method name.
                        Intent intent = new Intent(getActivity(),
                                CategoryWebViewActivity.class);
                        intent.putExtra("title", aOrder.getDisplayPaymentMethod());
                        intent.putExtra("url", aOrder.offline_payment_detail.payment_url);
                        intent.putExtra("extra_status_dark", true);
                        intent.putExtra("extra_title_bg_color", R.color.white);
                        startActivity(intent);
                    }
                }
            }
        } else if (aOrder.showNewOrderOfflineStatus()) {
            // Orders in the new offline state show loading and query their payment status;
            // queryNewOrderStatus hides the loading in each callback and in its wire-transfer
            // path.
            callShowLoading();
            queryNewOrderStatus(aOrder);
        }
        if (!AppUtil.isEmptyString(currentFromPageType)) {
            TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Cart",
                    TrackDataManager.getInstance().generatePendingOrderCheckOutTrackData(aOrder, currentFromPageType),
                    TrackDataManager.getInstance().generatePendingOrderCheckOutLogData(aOrder, currentFromPageType));

            TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Cart",
                    TrackDataManager.getInstance().generateCheckOutOptionTrackData(false, 2, "logged_in"),
                    TrackDataManager.getInstance().generateCheckOutOptionLogData(false, 2, "logged_in"),
                    null);
        }
    }

    /**
     * 编辑
     */
    private void editOrder(Order order) {

        // With a preorder id, native checkout opens. Otherwise the id parsed below is 0, and the
        // web page is checkout/0/preorder, or checkout/<order_id>/update/0 when an order id
        // exists. The update URL puts the order id before the preorder id.
        if (!TextUtils.isEmpty(order.unique_preorder_id)) {
            navigationCheckout(true, order);
        } else {
            Intent intent = new Intent(mContext, JupiterWebCheckoutActivity.class);
            intent.putExtra("fromType", false);
            int unique_preorder_id = 0;
            if (order.unique_preorder_id != null
                    && !"".equals(order.unique_preorder_id)
                    && !"-1".equals(order.unique_preorder_id)) {
                unique_preorder_id = Integer.valueOf(order.unique_preorder_id);
            }

            String placeOrderUrl = "https://"
                    + MatchInterfaceFactory.getMatchInterface()
                    .getJupiterHost()
                    + "/"
                    + FileUtil.loadString("pref_language") + "/checkout/" + unique_preorder_id + "/preorder";
            if (order.order_id != null && !order.order_id.equals("-1") && !TextUtils.isEmpty(order.order_id)) {
                placeOrderUrl = "https://"
                        + MatchInterfaceFactory.getMatchInterface()
                        .getJupiterHost()
                        + "/"
                        + FileUtil.loadString("pref_language") + "/checkout/" + order.order_id
                        + "/update/" + unique_preorder_id;
            }
            intent.putExtra("url", placeOrderUrl);
            mContext.startActivity(intent);
            ((Activity) mContext).overridePendingTransition(
                    R.anim.push_left_in, R.anim.push_left_out);
        }
        // Editing is tracked as a cart_placeorder checkout.
        TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Cart",
                TrackDataManager.getInstance().generatePendingOrderCheckOutTrackData(order, "cart_placeorder"),
                TrackDataManager.getInstance().generatePendingOrderCheckOutLogData(order, "cart_placeorder"));

        TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Cart",
                TrackDataManager.getInstance().generateCheckOutOptionTrackData(false, 2, "logged_in"),
                TrackDataManager.getInstance().generateCheckOutOptionLogData(false, 2, "logged_in"),
                null);
    }

    /**
     * @describe 创建向导ticket
     */
    private void crteatTicket(TicketReasonItem reasonItem, Order order) {
        // Both the reason and the order are required. Status -1 builds
        // host/<lang>/ticket/create/<preorder id>/<reason id>/preorder; for example preorder 5 and
        // reason 3 give .../ticket/create/5/3/preorder. Other statuses use the order id and no
        // suffix.
        if (reasonItem != null && order != null) {
            String typeRequestUrl = null;
            String language = FileUtil.loadString("pref_language");
            if (order.current_order_status_id == -1) {
                typeRequestUrl = MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + language + "/ticket/create/" + order.unique_preorder_id + "/" + reasonItem.id + "/" + "preorder";
            } else {
                typeRequestUrl = MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + language + "/ticket/create/" + order.order_id + "/" + reasonItem.id;
            }
            Intent intent = new Intent(mContext, TicketsWebViewActivity.class);
            intent.putExtra("url", typeRequestUrl);
            intent.putExtra("title", reasonItem.displayName);
            intent.putExtra("extra_key_setresult_finish", true);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            // Cleared so the reason popup cannot create a second ticket for this order until
            // another ticket button is tapped.
            mCurrentOrder = null;
        }

    }

    /**
     * Inflates the header that holds the cart rows, total hints, coupons and payment views.
     * initViews reads it through mHeaderLayout, so this must run first; onViewCreated calls
     * initWaterFallView before initViews.
     */
    private void createHeaderView() {
        LinearLayout headerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_header_shoppingcart_v2, null);
        mHeaderLayout = headerView;
        if (mListView != null)
            mListView.addHeaderView(headerView);
    }

    private void deleteOrder(Order order) {
        try {
            // Statuses 1, 26 and 27 send a cancel request with the whole order, and -1 and 0
            // delete the draft by preorder id. Any other status only logs and hides the loading
            // dialog that the caller showed.
            if (order.current_order_status_id == 1 || order.current_order_status_id == 26 || order.current_order_status_id == 27) {
                //OrderCanceled
                new OrderCancelPendingOrder(this).get(order);
            } else if (order.current_order_status_id == -1 || order.current_order_status_id == 0) {
                new OrderDeleteDraftOderRequest(this).get(order.unique_preorder_id);
            } else {
                logger.w("deleteOrder mOrder is not Pending or PrePending, mOrderid = " + order.order_id);
                callHideLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
            callHideLoading();
        }
    }

    /**
     * 修改Sku
     */
    private void editCartItemSku(PartialCheckoutCartItem cartItem) {
        // Builds a minimal ProductInfo from the cart row, marks it as a SKU edit and asks for
        // reachability. That reply fills in SKUs, prices and images and opens the panel. The item
        // is also taken out of the edit picks.
        if (cartItem == null) {
            return;
        }
        callShowLoading();
        ProductInfo productInfo = new ProductInfo();
        productInfo.item_name = cartItem.item_name;
        productInfo.original_price = cartItem.original_price;
        productInfo.sale_price = cartItem.sale_price;
        productInfo.save_price = cartItem.save_price;
        productInfo.currency = cartItem.currency;
        productInfo.item_id = cartItem.item_id;
        productInfo.discount = cartItem.getDiscount();
        productInfo.is_discount = cartItem.is_discount;
        productInfo.group_type = cartItem.group_type;
        productInfo.is_group_buying = cartItem.is_group_buying;
        productInfo.is_pay_zero = cartItem.is_pay_zero;
        productInfo.thumbnail_img_url = cartItem.thumbnail_img_url;
        ItemImg imageUrl = new ItemImg();
        imageUrl.img_url = cartItem.thumbnail_img_url;
        ArrayList<ItemImg> urllist = new ArrayList<ItemImg>();
        urllist.add(imageUrl);
        productInfo.item_imgs = urllist;
        productInfo.mCurselectedSkus =  cartItem.selected_skus;
        productInfo.mIsFromSkuEdit = true;
        mAddToCartProductInfo = productInfo;
        mEdmKey = "pref_edm_key_" + productInfo.item_id;
        // The reply carrying a ProductInfo copies shipping, price and SKU data into
        // mAddToCartProductInfo before the panel opens.
        new ItemShippingReachableGet(this).get(productInfo.item_id, mEdmKey, "", true);
        if (mEditCheckedItem != null) {
            mEditCheckedItem.remove(cartItem);
        }
    }

    private void doEditCartSkuRequest() {
        // Needs mCurrentItem, which the SKU row tap that started the edit sets. Sends the row's
        // checked state, its key, the panel quantity and the old quantity, together with the
        // panel's SKU value.
        callShowLoading();
        ShoppingCartUtil.reSetUnPreorderId(0);
        ShopingCartUpdateRequest request = new ShopingCartUpdateRequest(this);
        request.get(mCurrentItem.checked, true, mCurrentItem.cart_item_key, mSkuContentView.getQty(),
                mCurrentItem.item_qty, mSkuContentView.getUpdateSkuValue());
        JupiterLogUtil.getInstance().sendMsgJupiterLog("sku/%s_%s?page=%s", mCurrentItem.item_name , mCurrentItem.item_id, "ShoppingCartFragmentV2");
    }

    private void doAddToCartRequest() {
        // The preorder id is reset before getPreorderId is read for the request.
        ShoppingCartUtil.reSetUnPreorderId(0);
        ShopingCartAddRequest request = new ShopingCartAddRequest(this);
        request.addRecommentID(mAddToCartProductInfo.recommend_id);
        request.get(mAddToCartProductInfo.item_id, mSkuContentView.getUpdateSkuValue(),
                mSkuContentView.getQty(), ShoppingCartUtil.getPreorderId(), mAddType);
        //添加添加到购物车事件统计
        TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Cart",
                TrackDataManager.getInstance().generateProductTrackData("Cart",
                        mAddToCartProductInfo.item_id,
                        mAddToCartProductInfo.item_name,
                        mAddToCartProductInfo.mCategoryName,
                        mAddToCartProductInfo.brand_name,
                        null,
                        0,
                        "Cart_Frequently Bought Together", TrackDataManager.ACTION.ACTION_CLICK),
                TrackDataManager.getInstance().generateProductLogData(mAddToCartProductInfo.item_id,
                        mAddToCartProductInfo.item_name,
                        mAddToCartProductInfo.mCategoryName,
                        mAddToCartProductInfo.brand_name,
                        null,
                        0,
                        (mAddToCartProductInfo.is_group_buying ? mAddToCartProductInfo.group_buying_price.doubleValue() : mAddToCartProductInfo.sale_price) + "",
                        TrackDataManager.ACTION.ACTION_CLICK));
        //统计使用：统计Add to Cart
        request.trackAddToCart("Cart_Frequently Bought Together", mAddToCartProductInfo);
        // Loading is shown after the request has been sent.
        callShowLoading();
    }

    public static void updateShoppingCartCountForFragment(ShoppingCartFragmentV2 v, PartialCheckoutCartItem item, int count) {
        v.updateShoppingCartCount(item, count);
    }

    public static void removeCartForFragment(ShoppingCartFragmentV2 v) {
        v.removeCart();
    }

    /**
     * Requires data carrying a PayWebResultEntity under its simple class name. A returned checkout
     * session key is stored, and the express-login flag is set when the user was not logged in
     * before. The user profile is then loaded, and that step opens checkout.
     */
    private void fetchPaypalDetailInfo(Intent data) {
        if (getActivity() instanceof RootActivity) {
            ((RootActivity) getActivity()).showProgressBar();
        }
        PayWebResultEntity entity = (PayWebResultEntity) data.getSerializableExtra(PayWebResultEntity.class.getSimpleName());
        payPalRepository.fetchPayPalDetailInfo(entity.getThirdTranscationId(), paypalDetailInfo -> {
            String checkoutSession = paypalDetailInfo.getCheckoutSessionkey();
            if (!TextUtils.isEmpty(checkoutSession)) {
                //ECFlow 登录成功,更改UserInfoManager中的UserLoginStatus值
                Context applicationContext = BoxApplication.getInstance().getApplicationContext();
                boolean isLogin = AppUtil.isLogin(applicationContext);
                boolean isExpressLogin = !isLogin;
                UserInfoManager.Companion.getInstance().savePaypalExpressLogin(isExpressLogin);
                AppUtil.handleSessionKey(1, checkoutSession);
            }
            callLoadUserInfo(ShoppingCartFragmentV2.this, paypalDetailInfo, entity);
            return Unit.INSTANCE;
        }, litbError -> {
            if (getActivity() instanceof RootActivity) {
                ((RootActivity) getActivity()).hideProgressBar();
            }
            ToastUtil.showToast(mResources.getString(R.string.payment_canceled));
            return Unit.INSTANCE;
        });
    }

    /**
     * Returns the item plus each free gift whose cart_item_id is in the item's slave_item_keys,
     * each with 1 or 0 for its checked flag. For example item A with slave key g1 and a free gift
     * g1 in the cart gives [A, g1]. Without a cart bean, only the item is returned.
     */
    private ArrayList<CartRemoveEntity> getCartItemAndGifts(PartialCheckoutCartItem item) {
        ArrayList<CartRemoveEntity> list = new ArrayList<>();
        list.add(new CartRemoveEntity(item.checked ? 1 : 0, item.cart_item_key, item.item_qty));
        if (mPartialCheckoutShoppingCartListBean != null && mPartialCheckoutShoppingCartListBean.cart_items != null) {
            for (PartialCheckoutCartItem cartItem : mPartialCheckoutShoppingCartListBean.cart_items) {
                if (item.slave_item_keys != null && item.slave_item_keys.contains(cartItem.cart_item_id) && cartItem.is_free_gift) {
                    list.add(new CartRemoveEntity(cartItem.checked ? 1 : 0, cartItem.cart_item_key, cartItem.item_qty));
                }
            }
        }
        return list;
    }

    /**
     * Sends the order status and id; the reply fills the reason list and shows the ticket popup.
     */
    private void getTicketsEnter(int orderStatus, String orderId) {
        TicketReasonsByOrderStatusGet request = new TicketReasonsByOrderStatusGet(this);
        request.get(orderStatus, orderId);
    }

    // Static entry point for removing a cart item from outside the fragment instance.
    public static void accessRemoveCart(ShoppingCartFragmentV2 fragment, PartialCheckoutCartItem item) {
        fragment.removeCart(item);
    }

    // Static entry point for creating a ticket from outside the fragment instance.
    public static void accessCreateTicket(ShoppingCartFragmentV2 fragment, TicketReasonItem item, Order order) {
        fragment.crteatTicket(item, order);
    }


    /**
     * For a new add, group buying is turned off. For an edit, the panel starts at the cart line's
     * quantity, so mCurrentItem must be set. Products without SKUs load processing time at once
     * with an empty SKU value.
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
        mAddToCartBtn.setEnabled(true);
    }

    /**
     * The slide-in animation refreshes the value lists when it ends, and the slide-out animation
     * hides the panel views. Tapping the shadow or the overlay hides the panel unless it is
     * already leaving.
     */
    private void initPopUpWindowSkuView() {
        mSkuInAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.cart_pop_in);
        mSkuOutAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.sku_slide_down_out);
        mSkuInAnimation.setAnimationListener(mSkuOpenAnimationListener);
        mSkuOutAnimation.setAnimationListener(mSkuAnimationListener);
        mSkuPopShadowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mIsBackAnimation) {
                    return;
                }
                hidePopUpSkuView();
            }
        });
        mSkuContentView.setWrapViewItemClickListener(mWrapViewItemClickListener);
    }


    /**
     * Builds the ticket reason popup on the first call and reuses it afterwards.
     * mTicketEnterListAdapter must exist before the first call, which the ticket reasons reply
     * ensures.
     */
    private void initPopuWindow() {
        ViewGroup viewGroup = getActivity().findViewById(android.R.id.content);
        View content = viewGroup.getChildAt(0);
        if (mPopuWindow == null) {
            mPopupView = LayoutInflater.from(mActivity).inflate(R.layout.poplist_layout, null);
            mTicketEnterList = mPopupView.findViewById(R.id.popmenulist);
            mTicketEnterList.setAdapter(mTicketEnterListAdapter);
            mTicketEnterList.setOnItemClickListener(mTicketEnterListAdapter);
            // The warning row is set only while the popup is first built.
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
            mPopuWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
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
        // A background drawable is needed for outside touches to dismiss the popup on older
        // platform versions.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mPopuWindow.setBackgroundDrawable(dw);
        mPopuWindow.setAnimationStyle(R.style.Animation);
        mPopuWindow.setOutsideTouchable(true);
        mPopuWindow.setFocusable(true);
        // From API 24 the popup is placed at the left edge with y = screen height - popup height;
        // for example 2000 - 600 = 1400. Older versions use bottom-center gravity.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            mPopuWindow.showAtLocation(content, Gravity.LEFT, 0, mScreenHeight - mPopWindowHeight);
        } else {
            mPopuWindow.showAtLocation(content, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

        mPopuWindow.update();
    }

    private void initTopView() {
        // The overlay covers status bar, title bar and one extra pixel; for example 63 + 147 + 1 =
        // 211. Colour 0x68000000 is black with alpha 0x68. It is added to the activity content and
        // stays hidden until the SKU panel opens.
        int statusBarHeight = AppUtil.getStatusBarHeight(getActivity());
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
                if (mIsBackAnimation) {
                    return;
                }

                hidePopUpSkuView();
            }
        });
        ViewGroup decor = (ViewGroup) getActivity().getWindow().getDecorView();
        ViewGroup content = (ViewGroup) decor.findViewById(android.R.id.content);
        if (content != null) {
            content.addView(mRootView);
            mRootView.setVisibility(View.GONE);
        }
    }

    private void initTitle() {
        // Three hosts are supported: an action bar wrapper, ShoppingCartActivity's own title
        // layout, or a RootActivity that only gets margins. mListFrameLayout is set in the first
        // two cases.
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
                titleView.findViewById(com.ador.android.R.id.leftbutton).setOnClickListener(v -> {
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                });
                titleView.findViewById(com.ador.android.R.id.rightbutton).setVisibility(View.GONE);
                mRightView = titleView.findViewById(com.ador.android.R.id.right_tv);
                mRightView.setText(R.string.Edit);
                mRightView.setOnClickListener(this);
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
        // Needs mFavRecommendHeader from initFavRecommendWaterFall, so onViewCreated calls that
        // method first. The orders adapter shares mArrayListOrders and handles both row clicks and
        // action buttons.
        mPendingOrdersListView = view.findViewById(R.id.order_list);
        mFavRecommendTitle = view.findViewById(R.id.center_title);
        View noOrder = view.findViewById(R.id.no_result_img);
        noOrder.setOnClickListener(mShoppingNowClickListener);
        mPendingOrderAdapter = new MyOrderAdapter(mActivity, mArrayListOrders, mActionsClickListener);
        mPendingOrdersListView.setAdapter(mPendingOrderAdapter);
        mPendingOrdersListView.setOnItemClickListener(mPendingOrderAdapter);
    }

    /**
     * Reuses an existing FavRecommendFragment and adds it only when it is not added yet. The
     * header is attached before the add transaction is committed.
     */
    private void initFavRecommendWaterFall(View view) {
        mFavRecommendContainer = view.findViewById(R.id.fragmentContainer);
        if (mFavRecommendFragment == null) {
            mFavRecommendFragment = new FavRecommendFragment();
        }
        mFavRecommendFragment.setmCartIcOnClickListener(this);

        initFavRecommendHeaderView();

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (!mFavRecommendFragment.isAdded()) {
            transaction.add(R.id.fragmentContainer, mFavRecommendFragment);
        }
        // commitAllowingStateLoss lets the commit go through even after the activity state was
        // saved.
        transaction.commitAllowingStateLoss();
    }

    private void initFavRecommendHeaderView() {
        // A new header is inflated and added to the child fragment's list on each call.
        mFavRecommendHeader = (LinearLayout) mInflater.inflate(R.layout.cart_no_result_ab_header, null);
        mLnlvNoResultMessage = mFavRecommendHeader.findViewById(R.id.lnlv_cart_noresult_msg);
        mFavRecommendFragment.addListHeaderView(mFavRecommendHeader);
    }

    /**
     * Only a RootActivity host has a progress bar to hide; in ShoppingCartActivity this does
     * nothing.
     */
    public void hideLoading() {
        if (getActivity() instanceof RootActivity) {
            ((RootActivity) getActivity()).hideProgressBar();
        }
    }

    public void callShowLoading() {
        showLoading();
    }

    public void callHideLoading() {
        hideLoading();
    }

    public static void callHideLoading(ShoppingCartFragmentV2 fragment) {
        fragment.hideLoading();
    }

    private void handleCheckout(boolean isPaypal) {
        // The PayPal path tracks the click and starts the express flow. The other path tracks
        // checkout and opens CheckoutActivity with the checked items.
        if (isPaypal) {
            PaymentTrackHelper.INSTANCE.paypalExpressCartClick("Cart");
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
     * A currency without a configured symbol yields "", so callers can fall back to the currency
     * code.
     */
    private String getCurrencySysm(String currency) {
        String currencySysm = AppConfigUtil.getInstance().getSymbold(currency);
        if (currencySysm == null) {
            currencySysm = "";
        }
        return currencySysm;
    }

    /**
     * Collects the adapter's checked rows as product id, key, SKUs and quantity. The rows come
     * from the adapter's current data, so in edit mode they are the copy made by createEditBean.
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
        // Returns "" once the fragment is detached. Otherwise the VAT label wins over GST, and the
        // plain subtotal label is the fallback.
        if (getActivity() == null || isDetached()) return "";
        if (AppUtil.isShowVatIncluded()) {
            return mResources.getString(R.string.Total_Incl_VAT);
        } else if (AppUtil.isShowGstIncluded()) {
            return mResources.getString(R.string.Total_Incl_GST);
        } else {
            return mResources.getString(R.string.Subtotal);
        }
    }
    public View mContentView;

    private void initViews(View view) {
        // Builds the quantity picker popup. A selection writes the number into the tagged TextView
        // and into newCount. Dismissing the popup sends newCount through updateShoppingCartCount,
        // which skips the request when it equals preCount.
        RelativeLayout popview = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.shoppingcart_count_select_layout, null);
        mCountPicker = (WheelPickerView<Integer>) popview.findViewById(R.id.count_picker);
        mCountPicker.setOnItemSelectedListener(new WheelPickerView.OnItemSelectedListener<Integer>() {
            @Override
            public void onItemSelected(WheelPickerView picker, Integer data, int position) {
                if (mCountPicker.getTag()!= null && mCountPicker.getTag() instanceof TextView){
                    ((TextView)mCountPicker.getTag()).setText(String.valueOf(data));
                }
                if (mCurrentItem!= null && mShoppingCartListAdapter!= null){
                    newCount = data;
                }
            }
        });
        mPopupPannel = new PopupWindow(popview, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupPannel.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mCurrentItem!= null && mShoppingCartListAdapter!= null){
                    updateShoppingCartCountForFragment(ShoppingCartFragmentV2.this,mCurrentItem, newCount);
                }
            }
        });
        mPopupPannel.setTouchable(true);
        mPopupPannel.setOutsideTouchable(true);
        // A drawable with a null bitmap gives the popup a background, so taps outside close it.
        mPopupPannel.setBackgroundDrawable(new BitmapDrawable(mResources, (Bitmap) null));

        totalContainer = (RelativeLayout)view.findViewById(R.id.total_container);
        totalContainer.setVisibility(View.GONE);

        mBrandRl = (RelativeLayout) view.findViewById(R.id.brand_rl);
        mBrandRl.setVisibility(View.GONE);

        mTextBrand = (CustomMarqueeTextView) view.findViewById(R.id.textView_brand);
        mTextBrand.setMaxWidth((int) (AppUtil.getScreenWidth() * 0.85));

        // The header views come from mHeaderLayout, so createHeaderView must have run.
        mResultTopView = mHeaderLayout.findViewById(R.id.listViewresult);

        mInYourCartHeader = mHeaderLayout.findViewById(R.id.ll_shoppingcart_header);
        mInYourCartView = (TextView) mHeaderLayout.findViewById(R.id.listViewHeader);
        mCombineCartLayout = (LinearLayout)mHeaderLayout.findViewById(R.id.combin_cart_hint_layout);

        mInYourCartView.setText(mResources.getString(R.string.In_Your_Cart));

        tvShippingFeeHeaderView = (TextView) mHeaderLayout.findViewById(R.id.tv_fee_shipping);

        mTvCoupons = (TextView) mHeaderLayout.findViewById(R.id.tv_shopingcart_header_coupons);
        mTvCoupons.setVisibility(View.GONE);

        tvCodTips = (AppCompatTextView) mHeaderLayout.findViewById(com.ador.android.R.id.tvCodTips);
        tvCodTips.setVisibility(View.GONE);

        mPaymentView = (PaymentConfigInfosView) mHeaderLayout.findViewById(R.id.payment_config_infos_view);
        mPaymentView.showTitle(false);
        mPaymentView.showDivider(false);
        mPaymentView.canShowNativeLogos(true);
        mPaymentView.showCache();
        mPaymentView.setVisibility(View.GONE);

        mYouMightAlsoLike = (TextView) mHeaderLayout.findViewById(R.id.listViewFooter);
        mYouMightAlsoLike.setText(mResources.getString(R.string.shopping_cart_frquently_brought_together));
        mYouMightAlsoLike.setVisibility(View.GONE);




        mLnlvCartItemListView = (LitbNestListView)mHeaderLayout.findViewById(R.id.listView_ship);
        // The cart rows live in a nested list inside the waterfall header, and the fragment
        // handles their long clicks.
        mShoppingCartListAdapter = new ShoppingCartListAdapter(getActivity());
        mLnlvCartItemListView.setAdapter(mShoppingCartListAdapter);
        mLnlvCartItemListView.setOnItemLongClickListener(this);

        mLoadingInfoView = (LoadingInfoView) view.findViewById(R.id.nowallitem);
        mLoadingInfoView.setRefreshListener(this);

        mNoResult = ((View)view.findViewById(R.id.no_result));
        mNoResult.findViewById(R.id.no_result_img).setOnClickListener(mShoppingNowClickListener);

        mTvTotalAmount = (TextView) view.findViewById(R.id.tv_cart_subtotal);
        mTvTotalSave = (TextView) view.findViewById(R.id.tv_cart_totalsave);

        mBtnPayCheck = (AppCompatImageView) view.findViewById(R.id.btn_cart_paycheckout);
        mBtnPayCheck.setOnClickListener(this);
        mBtnCheck = (AppCompatTextView) view.findViewById(R.id.btn_cart_checkout);
        mBtnCheck.setOnClickListener(this);

        mSkuContentView = (SkuContentNewProductView) view.findViewById(R.id.sku_content_new_product_view);
        mSkuPopShadowView = view.findViewById(R.id.sku_bg_shadow_view);

        mSkuPopShadowView.setVisibility(View.GONE);

        mAddToCartBtn = (RelativeLayout) view.findViewById(R.id.normal_add_cart_layout);
        mAddToCartBtn.setOnClickListener(this);
        // INVISIBLE keeps the button's space in the layout while the panel is closed.
        mAddToCartBtn.setVisibility(View.INVISIBLE);

        mBottomView = view.findViewById(R.id.bottom_view);
        mAddToCartTv = (TextView) view.findViewById(R.id.add_to_cart_tv);
        // The panel listeners are wired here, after mSkuContentView and the shadow view have been
        // found.
        initPopUpWindowSkuView();

        //top view
        initTopView();

        mBtnDelete = (TextView) view.findViewById(R.id.tv_cart_edit_delete);
        mBtnMoveFavorites = (TextView) view.findViewById(R.id.tv_cart_edit_favorites);
        mBtnDelete.setOnClickListener(this);
        mBtnMoveFavorites.setOnClickListener(this);

        mTotalArea = view.findViewById(R.id.ll_cart_total_area);
        mCheckoutArea = view.findViewById(R.id.ll_cart_checkout_area);
        mEditArea = view.findViewById(R.id.ll_cart_edit_area);
        mEditArea.setVisibility(View.GONE);
        mCbAll = (CheckBox) view.findViewById(R.id.cb_cart_all);
        mCbAll.setOnClickListener(mOnCheckChangedListener);

    }

    private void initWaterFallView(View rootView){
        // The scroll listener wrapper survives view recreation because it is created only when
        // null; the waterfall listener is added to it on each call.
        mListView = (WaterfallPullRefreshListView)rootView.findViewById(R.id.listView);

        if (mOnScrollChangeListener == null) {
            mOnScrollChangeListener = new OnBeefedScrollListener();
        }
        mOnScrollChangeListener.addListener(mOnWaterfallScrollListener);
        mListView.setOnScrollChangeListener(mOnScrollChangeListener);
        createHeaderView();

        mListView.setSelector(R.color.transparent);

        mListView.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
                // Positions include header views; for example position 3 with one header is item
                // 2. Taps on headers or footers fall outside mDataList and are ignored.
                int pos = position - ((WaterfallPullRefreshListView) parent).getHeaderViewsCount();
                if (pos < mDataList.size() && pos >= 0){
                    // add for general tracking area
                    if (view.getTag(R.id.clickTag) != null && view.getTag(R.id.clickTag) instanceof HashMap){
                        ReportUtils.INSTANCE.sendReportEvent((HashMap<String, String>) view.getTag(R.id.clickTag), "click", true);
                    }
                    ProductInfo info = mDataList.get(pos);
                    String section = mResources.getString(R.string.Product);
                    if (info.display_text != null && info.display_text.length() != 0) {
                        section = info.display_text;
                    }
                    Intent intent = new Intent(getActivity(), ProductDetailWaterfallActivityV2.class);
                    intent.putExtra("prm_code", ProductReferenceManager.getInstance().getPagePrmCode("-3.10.750.", pos));
                    intent.putExtra("title", section);
                    BabyTextUtil.setBabyIntent(info, intent);
                    intent.putExtra("product_id", info.item_id);
                    intent.putExtra("bundle_key_productinfo", info);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                    TrackDataManager.getInstance().insertTrackData(80,
                            "track_type_enhancement",
                            "Cart",
                            TrackDataManager.getInstance().generateProductTrackData("Cart", info.item_id, info.item_name, info.mCategoryName, info.brand_name, null, pos, "Cart_Frequently Bought Together", TrackDataManager.ACTION.ACTION_CLICK),
                            TrackDataManager.getInstance().generateProductLogData(info.item_id, info.item_name, info.mCategoryName, info.brand_name, null, pos, (info.is_group_buying ? info.group_buying_price.doubleValue() : info.sale_price) + "", TrackDataManager.ACTION.ACTION_CLICK));
                }

            }
        });

        // The adapter holds mDataList itself, so changes made to that list appear after
        // notifyDataSetChanged.
        mListViewAdapter = new WaterfallProductListAdapter(mContext, mDataList);
        ((WaterfallProductListAdapter)mListViewAdapter).setShowCartIc(true);
        ((WaterfallProductListAdapter)mListViewAdapter).setCartIcOnClickListener(this);
        ((IViewVisibility)mListViewAdapter).setReportable(true);
        mListView.setAdapter(mListViewAdapter);
        ((WaterfallProductListAdapter) mListViewAdapter).setTrackPage("Cart");
        ((WaterfallProductListAdapter) mListViewAdapter).setTrackSection("Cart_Frequently Bought Together");

    }

    private void intentToProduct(PartialCheckoutCartItem item,int position) {
        // Opens product detail with a ProductInfo built from the cart row's basic fields, plus a
        // page code made from a fixed prefix and the row position.
        Intent intent = new Intent(getActivity(), ProductDetailWaterfallActivityV2.class);
        intent.putExtra("title", item.item_name);
        intent.putExtra("product_id", item.item_id);
        intent.putExtra("prm_code",ProductReferenceManager.getInstance().getPagePrmCode("-3.10.740.",position));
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
        img.img_url =item.thumbnail_img_url;
        ArrayList<ItemImg> imgs = new ArrayList<ItemImg>();
        imgs.add(img);
        info.item_imgs = imgs;
        BabyTextUtil.setBabyIntent(info, intent);
        intent.putExtra("bundle_key_productinfo", info);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }

    private boolean isQueHuo(PartialCheckoutShoppingCartListBean partialCheckoutShoppingCartListBean) {
        // Server messages become pseudo cart rows inserted at the front in their original order;
        // those whose params contain "hidden" are skipped. For example messages [hidden, m2, m3]
        // give rows [m2, m3, item...]. Alert messages also toast. The bean is then rendered as
        // online data.
        boolean isQueHuo = partialCheckoutShoppingCartListBean.messages != null &&
                partialCheckoutShoppingCartListBean.messages.size()> 0;
        if (isQueHuo){
            int tag = 0;
            for (int i = 0; i < partialCheckoutShoppingCartListBean.messages.size(); i++){
                ZeusCartstoreGetRequest.Message message = ZeusCartstoreGetRequest.parseMessage(partialCheckoutShoppingCartListBean.messages.get(i));
                if (message != null && message.params!= null && !message.params.contains("hidden") ){
                    PartialCheckoutCartItem item = new PartialCheckoutCartItem();
                    item.mIsMsg = true;
                    item.mMsgClass = message.strClass;
                    item.mMsgType = message.params;
                    item.mMsgContent = message.text;
                    if (partialCheckoutShoppingCartListBean.cart_items != null) {
                        partialCheckoutShoppingCartListBean.cart_items.add(tag++, item);
                        if (item.mMsgType!= null && item.mMsgType.contains("alert")){
                            Toast toast = Toast.makeText(getActivity(), item.mMsgContent, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                }
            }
        }
        refreshItemList(partialCheckoutShoppingCartListBean, true);
        // The return value reports whether the reply had any messages, even when each one was
        // hidden.
        return isQueHuo;
    }

    private void loadPayPalExpressUrl(){
        PayPalExpressUrlRequest mPayPalExpressUrlRequest = new PayPalExpressUrlRequest(this);
        mPayPalExpressUrlRequest.get();
    }

    private void loadPendingOrderData(){
        OrdersGetRequest ordersGetRequest = new OrdersGetRequest(this, true);
        ordersGetRequest.getPenddingOrderInWeek(mCurPage,mPageNum);
    }

    private void loadOrdersData(){
        // Cached pending orders from the preference are shown at once, and malformed JSON is
        // ignored. The current page is then requested from the server in either case.
        try {
            String orderListData = FileUtil.loadString(mContext, "pref_local_pending_order");
            if (!AppUtil.isEmptyString(orderListData)){
                ArrayList<Order> orderList = mGson.fromJson(orderListData, new TypeToken<ArrayList<Order>>(){}.getType());
                if (orderList != null && orderList.size()> 0){
                    mLoadingInfoView.setVisibility(View.GONE);
                    mArrayListOrders.clear();
                    mArrayListOrders.addAll(orderList);

                    if (mFavRecommendHeader != null){
                        mFavRecommendHeader.findViewById(R.id.order_list_title).setVisibility(View.VISIBLE);
                        mPendingOrdersListView.setVisibility(View.VISIBLE);
                        mPendingOrderAdapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        loadPendingOrderData();
    }

    private void loadNewRecommendData(boolean isFirstRequest) {
        // mCartItemCount acts as the recommendation page number. A first request resets it to 1,
        // restores the load-more footer and scrolls to the top; later requests add 1. The reply
        // uses mCartItemCount == 1 to decide between replacing and appending.
        mIsLoading = true;
        if (isFirstRequest) {
            mCartItemCount = 1;
            if (mListView!= null){
                mListView.addLoadMoreView();
                mListView.scrollToTopDirect();
            }
        } else{
            mCartItemCount ++;
        }
        int engineId = getCurrentEngineId();
        boolean isABTest = AppUtil.getRecommendState();
        ItemCartRecommendRequest index_np = new ItemCartRecommendRequest(this);
        // When the cart carries promotions, the first one's type and minimum subtotal are sent
        // along with mSelectTotalAmount.
        if (mPartialCheckoutShoppingCartListBean!= null && mPartialCheckoutShoppingCartListBean.showPromotionList!= null && mPartialCheckoutShoppingCartListBean.showPromotionList.size()> 0) {
            index_np.get("0", mCartItemCount, mDefaultTextSize, mFields, isABRecommend, false, isABTest, engineId,
                    mPartialCheckoutShoppingCartListBean.showPromotionList.get(0).getType(),
                    mSelectTotalAmount, mPartialCheckoutShoppingCartListBean.showPromotionList.get(0).getSubtotalMin());
        }else {
            index_np.get("0", mCartItemCount, mDefaultTextSize, mFields, isABRecommend, false, isABTest, engineId);
        }
    }

    private void loadProcessingTime(String amountFrom) {
        // Reads mAddToCartProductInfo, so the product must be set. The reply updates stock limits
        // and processing time in the panel.
        ItemsOverseaSkuGet skuGet = new ItemsOverseaSkuGet(this);
        skuGet.get(mAddToCartProductInfo.item_id, amountFrom);
    }

    private void loadFavoriteStatus(ProductInfo info){
        // Adds the product to local favorites and bumps its count only when it is not stored yet,
        // so repeated calls do not count twice.
        if (LocalFavorites.getInstance().get(info.item_id) == null) {
            LocalFavorites.getInstance().add(info.item_id, info);
            info.favorite_times += 1;
            info.is_favorited = true;
        }
    }

    public static void callLoadProcessingTime(ShoppingCartFragmentV2 activity, String amountFrom) {
        activity.loadProcessingTime(amountFrom);
    }

    public static void callShowPreSaleDescription(ShoppingCartFragmentV2 activity) {
        activity.showPreSaleDescription();
    }

    public static void callLoadNewRecommendData(ShoppingCartFragmentV2 activity, boolean isLoadNewData) {
        activity.loadNewRecommendData(isLoadNewData);
    }

    /**
     * Serialized with Gson for logged-out favorite moves; for example two items give
     * [{"item_id":"11"},{"item_id":"12"}].
     */
    public class SimpleItemIdBean {
        public String item_id;
    }


    private void loadUserInfo(PaypalDetailInfo paypalDetailInfo, PayWebResultEntity payWebResultEntity) {
        // Profile reload after PayPal express. On success, checkout opens with parameters mapped
        // from the PayPal details plus the checked items, the transaction id and the currency
        // tips. Either failure callback hides the loading.
        new UserProfileGetRequest(new RequestResultListener() {
            @Override
            public void onSuccess(@Nullable RequestType requestType, @Nullable Object o) {
                if (getActivity() instanceof RootActivity) {
                    ((RootActivity) getActivity()).hideProgressBar();
                }
                CheckoutParams params = PaypalDetailInfo.Companion.mapper(paypalDetailInfo, callGetCheckoutParams(ShoppingCartFragmentV2.this));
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
                ToastUtil.showToast(mResources.getString(R.string.payment_canceled));
                callHideLoading(ShoppingCartFragmentV2.this);
            }
        }).get(AppUtil.handleSessionKey(null, 0, ""));
    }

    public static void callShowPopUpWindowSkuView(ShoppingCartFragmentV2 v) {
        v.showPopUpWindowSkuView();
    }

    /** A new add to cart starts: the last add's done mark is cleared. */
    private void resetAddToCartState() {
        mIsAddToCartDone = false;
    }

    private void moveToFavorite(PartialCheckoutCartItem cart_item) {
        // The item is removed from the cart first. Logged-in users get a favorite add built, and
        // the id is recorded as a temporary add that refreshFavoriteList applies. For logged-out
        // users the item details are requested instead.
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

    private void moveTofavorite() {
        // Batch form for edit mode: removes every picked item, then adds them to favorites.
        // Logged-in users send the ids joined with commas, for example "11,12". Logged-out users
        // send a JSON id list together with mFields.
        if (mEditCheckedItem == null || mEditCheckedItem.isEmpty()) {
            return;
        }
        removeCart();
        showLoading();
        if (AppUtil.isLogin(mContext)) {
            FavoriteAddRequest request = new FavoriteAddRequest();
            StringBuilder sb = new StringBuilder();

            for (PartialCheckoutCartItem item : mEditCheckedItem) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(item.item_id);
                LocalFavorites.getInstance().tmpAdd(item.item_id);
            }
            request.addItems(sb.toString());
        } else {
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
        // The PayPal button's visibility is fetched again after a country change.
        showLoadPaypalExpress();
    }

    private void onLinePayFinish(Object response) {
        // Pops the oldest queued order index. A callback for vela.checkout.detail.get opens
        // payment, and vela.user.login logs in and resends the request. Credit card details with a
        // positive preorder id open payment, otherwise the web completion page. PayPal details
        // open the web completion or preorder page. Any exception, including a response that is
        // not a JSONObject, is caught and logged.
        if (completeList.size() > 0) {
            int index = completeList.get(0);
            completeList.remove(0);
            Order order = mArrayListOrders.get(index);
            try {
                JSONObject rt = (JSONObject) response;


                //获取callback json
                if (rt.has("callback")) {
                    JSONObject callback = rt.optJSONObject("callback");
                    String api = callback.optString("api");
                    if (api.equals("vela.checkout.detail.get")) {
                        JSONObject para = callback.optJSONObject("parameters");
                        int unique_preorder_id = para.optInt("unique_preorder_id"); // preorder_id
                        navigationCheckout(false, order);
                    } else if (api.equals("vela.user.login")) {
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
                        return;
                    }
                    //paypal逻辑
                    if (rt.has("paypal_detail")) {
                        Intent intent = new Intent(mContext, JupiterWebCheckoutActivity.class);
                        intent.putExtra("fromType", false);
                        int preId = 0;
                        if (order.unique_preorder_id != null && !"".equals(order.unique_preorder_id) && !"-1".equals(order.unique_preorder_id)) {
                            preId = Integer.valueOf(order.unique_preorder_id);
                        }
                        String websiteUrl;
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

    private void navigationCheckout(boolean isPreorderSuccess, Order order) {
        // true opens native checkout with the order; false opens payment with the order_id
        // converted by toSafeLong.
        if (isPreorderSuccess) {
            CheckoutActivity.Companion.openActivity(getActivity(), order);
        } else {
            PaymentActivity.Companion.openPaymentActivity(getActivity(), StringExtensionsKt.toSafeLong(order.order_id));
        }
    }

    private void openWebViewActivity(String title, String linkUrl) {
        // Opens the URL in a cookie-aware web view and passes one fixed cookie parameter.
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
        // Recommendations restart from the first page.
        loadNewRecommendData(true);
    }

    public static void callShowCartDeleteDialog(ShoppingCartFragmentV2 v, boolean isDeleteAll) {
        v.showCartDeleteDialog(isDeleteAll);
    }

    // Wire transfer orders go straight to the pay result page; other orders look up a payment ticket to open.
    private void queryNewOrderStatus(Order order) {
        if (!order.getDisplayPaymentMethodUpCase().contains("WIRETRANSFER")
                && !order.getDisplayPaymentMethodUpCase().contains("WIRE TRANSFER")) {
            // Looks up the pay status with an empty first value and the numeric order id;
            // Long.parseLong throws on a non-numeric id. The reply picks the ticket URL for OXXO,
            // MULTIBANCO or BOLETO, and uses "" when it is missing or for any other method.
            paymentRepository.queryOrderDtailPayStatus(new Pair<>("", Long.parseLong(order.order_id)),
                    new Function1<QueryPayStatusResp, Unit>() {
                        @Override
                        public Unit invoke(QueryPayStatusResp resp) {
                            hideLoading();
                            PayNameResult payNameResult = resp.getPayNameResult();
                            if (payNameResult == null) {
                                return Unit.INSTANCE;
                            }
                            PayNameEnum payNameCode = resp.getPayNameCode();
                            String ticketUrl;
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
                            // An empty URL or a detached fragment opens nothing. MULTIBANCO
                            // tickets open in PaymentWebActivity, the others in the external
                            // browser.
                            if (!TextUtils.isEmpty(ticketUrl) && getActivity() != null) {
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

    private void refreshFavoriteList() {
        // Does nothing without recommendations. For logged-in users the temporary add and remove
        // sets are applied and then cleared; for example a favorited product with count 5 in the
        // remove set becomes unfavorited with count 4. For logged-out users the state is copied
        // from the local favorites map, and favorited entries missing from it are unfavorited.
        if (mDataList == null || mDataList.size() == 0) {
            return;
        }
        if (AppUtil.isLogin(mContext)) {
            HashSet<String> tmpFavoritesList = LocalFavorites.getInstance().getTmpAddFavoritesList();
            HashSet<String> removeFavoritesList = LocalFavorites.getInstance().getTmpRemoveFavoritesList();
            for (ProductInfo product : mDataList) {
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


    private void refreshIcon(PartialCheckoutShoppingCartListBean response_data, boolean isSendBroadCast) {
        // Sets the Edit or Done control and the bottom areas. An empty cart turns edit mode off
        // before the mode check, so the checkout areas come back.
        if (response_data == null) {
            return;
        }
        if (response_data.cart_items != null && response_data.cart_items.size() > 0) {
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

        // Online data also updates the global cart count in Constants and ShoppingCartUtil and
        // broadcasts ACTION_REFRESH_CART_DATA with the count as a string.
        if (isSendBroadCast) {
            final Intent tmpIntent = new Intent("ACTION_REFRESH_CART_DATA");
            tmpIntent.putExtra("ACTION_REFRESH_CART_DATA", "" + response_data.total_results);
            tmpIntent.addCategory(Intent.CATEGORY_DEFAULT);
            Constants.CART_COUNT = "" + response_data.total_results;
            ShoppingCartUtil.setCartCount(response_data.total_results);
            BoxApplication.getLocalBroadcastManager().sendBroadcast(tmpIntent);
        }

        // The title shows the count for cached data as well.
        updateTitleNum(response_data.total_results);
    }

    private void refreshCartListInfo(PartialCheckoutShoppingCartListBean response_data, boolean isSendBroadCast) {
        // Broadcasts the count for online data, then walks cart_totals. cart-total fills the total
        // text, and cart-total-saving above 0 fills the red saving line.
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
                        // With a left symbol the text is "(3): <price>"; without one, the currency
                        // code is put in front, as in "(3): EUR <price>".
                        if (!TextUtils.isEmpty(AppConfigUtil.getInstance().getSymbolLeft(data.currency))) {
                            final String formattedPrice = CountryExtKt.textSymbolLeftPrice(data.price, data.currency);
                            amountOriginalText = "(" + response_data.mCheckedTotalNum + "): " + formattedPrice;
                        } else {
                            final String formattedPrice = CountryExtKt.textSymbolLeftPrice(data.price, data.currency);
                            amountOriginalText = "(" + response_data.mCheckedTotalNum + "): " + data.currency + " " + formattedPrice;
                        }
                        updateAmountText();
                    } else if ("cart-total-saving".equals(data.ot_id)) {
                        try {
                            double a = Double.parseDouble(data.price);
                            if (a > 0) {
                                showOldPrice = true;
                                String titleStr = data.name;
                                // English uses the entry's name and other languages its title. The
                                // red span starts after the first colon, so in "Save: - 3" only "
                                // - 3" is red.
                                if (!"en".equalsIgnoreCase(FileUtil.loadString("pref_language"))) {
                                    titleStr = data.title;
                                }
                                String totalOldPriceText = titleStr + ": " + "- "
                                        + CountryExtKt.textSymbolLeftPrice(data.price, data.currency);
                                SpannableStringBuilder builder = new SpannableStringBuilder(totalOldPriceText);
                                builder.setSpan(new ForegroundColorSpan(
                                        mResources.getColor(R.color.littlered)), totalOldPriceText.indexOf(":") + 1, totalOldPriceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                mTvTotalSave.setText(builder);
                                mLocalTotalAmount = data.price;
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    // Runs for every entry, so mLocalTotalAmount ends as the last entry's price,
                    // and the saving line stays visible once any saving has been found.
                    mLocalTotalAmount = data.price;
                    if (showOldPrice) {
                        mTvTotalSave.setVisibility(View.VISIBLE);
                    } else {
                        mTvTotalSave.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    private void refreshItemList(Object result, boolean isOnline) {
        // Central renderer for both cached and online cart data. A result that is not a cart bean
        // shows the empty view and leaves edit mode.
        this.mLoadingInfoView.setVisibility(View.GONE);
        this.hideLoadingDialog();
        if (result instanceof PartialCheckoutShoppingCartListBean) {
            mPartialCheckoutShoppingCartListBean = (PartialCheckoutShoppingCartListBean) result;
            // Picks made in edit mode survive a reload when the new items equal earlier ones.
            if (mEditCheckedItem != null && !mEditCheckedItem.isEmpty()) {
                // 上次选中的项目还存在时，选中状态不改变和保持上次选择的项目。
                if (mPartialCheckoutShoppingCartListBean.cart_items != null) {
                    for (PartialCheckoutCartItem it : mPartialCheckoutShoppingCartListBean.cart_items) {
                        if (mEditCheckedItem.contains(it)) {
                            it.editChecked = true;
                        }
                    }
                }
            }
            if (isOnline) {
                // Only online data refreshes the preference cache that loadData reads.
                FileUtil.saveString("pref_local_shoppingcart_list_json", mGson.toJson(mPartialCheckoutShoppingCartListBean));
            }
            ArrayList<PartialCheckoutCartItem> cartItems = new ArrayList<PartialCheckoutCartItem>();
            // The loop runs over a copy, so message rows can be removed from the bean's own list
            // without a ConcurrentModificationException. Cached data drops message rows; online
            // data keeps them and records that one exists.
            cartItems.addAll(mPartialCheckoutShoppingCartListBean.cart_items);
            StringBuilder builder = new StringBuilder();
            boolean allMessage = true, existMsg = false;
            for (int i = 0; i < cartItems.size(); i++) {
                PartialCheckoutCartItem item = cartItems.get(i);
                // Ids are joined with a trailing comma, for example items 11 and 12 give "11,12,",
                // and passed to the recommendations adapter.
                builder.append(item.item_id);
                builder.append(",");
                if (item.mIsMsg) {
                    if (isOnline) {
                        existMsg = true;
                    } else {
                        mPartialCheckoutShoppingCartListBean.cart_items.remove(item);
                    }
                } else {
                    allMessage = false;
                }
            }

            PartialCheckoutShoppingCartListBean.CodTipsRef codTipsRef = mPartialCheckoutShoppingCartListBean.codTipsRef;
            if (codTipsRef != null && !TextUtils.isEmpty(CheckoutModelKt.showCodTips(codTipsRef))) {
                String str = CheckoutModelKt.showCodTips(codTipsRef);
                if (!TextUtils.isEmpty(str)) {
                    this.tvCodTips.setVisibility(View.VISIBLE);
                    SpannableString spannableStr = new SpannableString(str);
                    String cashOnDelivery = mResources.getString(R.string.cash_on_delivery);
                    // The cash-on-delivery phrase is set in bold where it first appears in the
                    // tip.
                    if (str.indexOf(cashOnDelivery) > -1) {
                        StyleSpan span =
                                new StyleSpan(Typeface.BOLD);
                        spannableStr.setSpan(span, str.indexOf(cashOnDelivery),
                                str.indexOf(cashOnDelivery) + cashOnDelivery.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    this.tvCodTips.setText(spannableStr);
                    PaymentTrackHelper.INSTANCE.trackShowCartCod();
                }
            }

            if (mListViewAdapter != null && mListViewAdapter instanceof WaterfallProductListAdapter) {
                ((WaterfallProductListAdapter) mListViewAdapter).setCartPids(builder.toString());
            }

            // allMessage stays true for an empty list, so empty and message-only carts both switch
            // to the recommendation fragment. Logged-in users also see their pending orders.
            if (allMessage || mPartialCheckoutShoppingCartListBean.cart_items.size() <= 0) {
                this.mPaymentView.setVisibility(View.GONE);
                if (AppUtil.isLogin(mContext)) {
                    this.mListView.setVisibility(View.GONE);
                    mFavRecommendContainer.setVisibility(View.VISIBLE);
                    updateFavRecoomendTitle();
                    loadOrdersData();
                } else {
                    mFavRecommendContainer.setVisibility(View.VISIBLE);
                    if (mFavRecommendHeader != null) {
                        mFavRecommendHeader.findViewById(R.id.order_list_title).setVisibility(View.GONE);
                        mPendingOrdersListView.setVisibility(View.GONE);
                    }
                    this.mListView.setVisibility(View.GONE);
                }
                if (existMsg) {
                    this.mLnlvNoResultMessage.setVisibility(View.VISIBLE);
                    // A fresh adapter renders the message rows above the recommendations; its
                    // switchMode reads the fragment's current bean.
                    final ShoppingCartListAdapter adapter = new ShoppingCartListAdapter(getActivity());
                    this.mLnlvNoResultMessage.setAdapter(adapter);
                    adapter.switchMode(false, true);
                } else {
                    this.mLnlvNoResultMessage.setVisibility(View.GONE);
                }
            } else {
                totalContainer.setVisibility(View.VISIBLE);
                if (mPartialCheckoutShoppingCartListBean.showPromotionList != null && mPartialCheckoutShoppingCartListBean.showPromotionList.size() > 0) {
                    showShippingFeeHeaderView(mPartialCheckoutShoppingCartListBean.showPromotionList.get(0));
                }

                // The footer spacer is added once per fragment lifetime.
                if (mFooterView == null) {
                    addFooterView();
                }
                this.mListView.setVisibility(View.VISIBLE);
                mInYourCartHeader.setVisibility(View.VISIBLE);
                mFavRecommendContainer.setVisibility(View.GONE);
                this.mPaymentView.setVisibility(View.GONE);
                // Cached data renders only in part and is completed when the user scrolls; online
                // data renders in full.
                mShoppingCartListAdapter.switchMode(mIsEditMode, isOnline);
                refreshCartListInfo(mPartialCheckoutShoppingCartListBean, isOnline);
                requestCoupons();
            }
            this.refreshIcon(mPartialCheckoutShoppingCartListBean, isOnline);
        } else {
            this.mNoResult.setVisibility(View.VISIBLE);
            this.mListView.setVisibility(View.GONE);
            mIsEditMode = false;
            if (mActionBarWrapper != null) {
                this.mActionBarWrapper.setRightTextVisibility(View.GONE);
                this.mActionBarWrapper.setLeftButtonVisible(View.GONE);
            } else {
                this.mRightView.setVisibility(View.GONE);
                this.mLeftView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces the recommendations. A non-empty list shows their header; an empty list leaves the
     * header as it was.
     */
    private void refreshListData(ArrayList<ProductInfo> dataList) {
        if (null == dataList || null == mDataList || null == mListViewAdapter) {
            return;
        }
        mDataList.clear();
        mDataList.addAll(dataList);
        mListViewAdapter.notifyDataSetChanged();
        if (dataList.size() > 0) {
            mYouMightAlsoLike.setVisibility(View.VISIBLE);
        }
    }

    private void refreshTvs() {
        // Re-reads each label from resources on resume, for the views that exist.
        if (null != mFavRecommendHeader) {
            ((TextView) mFavRecommendHeader.findViewById(R.id.no_result_title)).setText(mResources.getText(R.string.your_shipping_cart_is_empty));
            ((TextView) mFavRecommendHeader.findViewById(R.id.no_result_img)).setText(mResources.getText(R.string.GoShoppingNow));
            ((TextView) mFavRecommendHeader.findViewById(R.id.order_list_title)).setText(mResources.getText(R.string.pending_orders));
        }
        if (null != mNoResult) {
            ((TextView) mNoResult.findViewById(R.id.no_result_title)).setText(mResources.getText(R.string.your_shipping_cart_is_empty));
            ((TextView) mNoResult.findViewById(R.id.no_result_img)).setText(mResources.getText(R.string.GoShoppingNow));
        }
        if (null != mBtnDelete) {
            mBtnDelete.setText(R.string.Delete);
        }
        if (null != mBtnMoveFavorites) {
            mBtnMoveFavorites.setText(R.string.Move_to_Favorites);
        }
        if (null != mTvCoupons) {
            mTvCoupons.setText(R.string.Coupon);
        }
    }

    /**
     * 从购物车中将这个item移除
     *
     * @param partialCheckoutCartItem
     */
    private void removeCart(final PartialCheckoutCartItem partialCheckoutCartItem) {
        // Sends the row and its free gifts for removal, tracks the removal and drops the row from
        // the edit picks; the cart reply refreshes the list.
        if (partialCheckoutCartItem != null) {
            showLoadingDialog();
            ShoppingCartUtil.reSetUnPreorderId(0);
            new ShoppingCartRemoveRequestV2(this).post(ShoppingCartUtil.getCartId() + "", "NO", getCartItemAndGifts(partialCheckoutCartItem));
            ShoppingCartRemoveRequestV2.trackRemoveFromCart(partialCheckoutCartItem);
            if (mEditCheckedItem != null) {
                mEditCheckedItem.remove(partialCheckoutCartItem);
            }
        }
    }

    private void requestCoupons() {
        // Requests coupons for the non-empty item ids joined with commas, for example "11,12";
        // nothing is sent for an empty cart.
        if (mPartialCheckoutShoppingCartListBean != null && mPartialCheckoutShoppingCartListBean.cart_items != null && mPartialCheckoutShoppingCartListBean.cart_items.size() > 0) {
            StringBuilder shoppingCartIds = new StringBuilder();
            for (PartialCheckoutCartItem item : mPartialCheckoutShoppingCartListBean.cart_items) {
                if (item != null && !AppUtil.isEmptyString(item.item_id)) {
                    if (shoppingCartIds.length() > 0) {
                        shoppingCartIds.append(",");
                    }
                    shoppingCartIds.append(item.item_id);
                }
            }
            new CartCouponsGetRequest(ShoppingCartFragmentV2.this).get(shoppingCartIds.toString());
        }
    }

    public static String getCurrencySymbol(ShoppingCartFragmentV2 fragment, String currency) {
        return fragment.getCurrencySysm(currency);
    }

    /**
     * 更新标题
     */
    private void setUiText() {
        if (mActionBarWrapper != null) {
            mActionBarWrapper.setTitle(R.string.Cart_New);
        } else {
            mTitle.setText(mResources.getString(R.string.Cart_New));
        }
        mTvTotalAmount.setText(mResources.getString(R.string.TotalAmount));
        mBtnCheck.setText(mResources.getString(R.string.check_out));
    }

    private void showCartDeleteDialog(final boolean isMultiRemove) {
        // A single removal needs mCurrentItem. The dialog is built once, and its delete button
        // reads isMultiRemove at click time. The bundle warning flag comes from mCurrentItem
        // whenever that field is set, even for batch removal.
        if (mCurrentItem == null && !isMultiRemove) {
            return;
        }
        if (mDeleteDialog == null) {
            mDeleteDialog = new CartItemDeleteDialog(mContext);
            mDeleteDialog.addDialogClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.delete_btn:
                            if (mDeleteDialog.isMultiRemove()) {
                                removeCartForFragment(ShoppingCartFragmentV2.this);
                            } else {
                                accessRemoveCart(ShoppingCartFragmentV2.this, mCurrentItem);
                            }

                            if (mPopDialog != null) {
                                mPopDialog.dismiss();
                            }
                            mDeleteDialog.dismiss();
                            break;
                        case R.id.cancel_btn:
                            mDeleteDialog.dismiss();
                            break;
                    }
                }
            });
        }
        mDeleteDialog.setMultiRemove(isMultiRemove);
        mDeleteDialog.showDialog(mCurrentItem != null && mCurrentItem.slave_item_keys.size() > 0 && mCurrentItem.subSavePrice > 0);
    }

    private void showLoadPaypalExpress() {
        // Shows the PayPal button when the repository reports it enabled, and hides it on failure.
        payPalRepository.getPaypalExpress(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isPayPalEnable) {
                if (isPayPalEnable) {
                    mBtnPayCheck.setVisibility(View.VISIBLE);
                } else {
                    mBtnPayCheck.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                mBtnPayCheck.setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
        });
    }


    private void showMenuListDialog() {
        // Built once per view. Menu position 0 moves the long-pressed item to favorites and
        // position 1 asks to delete it.
        if (mPopDialog == null) {
            this.mPopupView = LayoutInflater.from(this.mContext).inflate(R.layout.poplist_layout, null);
            ListView menuList = (ListView) this.mPopupView.findViewById(R.id.popmenulist);
            String menu_values[] = mResources.getStringArray(R.array.shopping_cart_long_click_menu_array);
            this.mMenuListAdapter = new ShoppingCartListMenuAdapter(this.mContext, menu_values);
            this.mPopCancel = (TextView) this.mPopupView.findViewById(R.id.pop_cancel);
            this.mPopCancel.setVisibility(View.VISIBLE);
            this.mPopCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopDialog.dismiss();
                }
            });
            menuList.setAdapter(mMenuListAdapter);
            menuList.setOnItemClickListener(this.mMenuListAdapter);
            mPopDialog = IOSBottomPopDialog.showAlert(this.mPopupView);
        }
        if (!this.mPopDialog.isShowing()) {
            this.mPopDialog.show();
        }
    }

    private void showPopUpWindowSkuView() {
        // Opens the panel. Type 1 tells the add reply to hide the panel afterwards. An empty
        // selection gets the default click, and an existing selection is checked for stock. The
        // panel slides in while the shadow and overlay fade in over 800 ms.
        if (mAddToCartProductInfo == null) {
            return;
        }
        Log.e("LITB", "showPopUpWindowSkuView");
        mSkuContentView.initSkuCoverImg();
        mSkuContentView.showSkuView();
        mAddToCartBtn.setVisibility(View.VISIBLE);
        mAddToCartBtn.setClickable(true);
        mAddToCartBtn.setEnabled(true);
        this.mAddToCartBtnType = 1;
        this.mIsAddToCartDone = false;
        this.mIsBackAnimation = false;
        if (mAddToCartProductInfo != null && mAddToCartProductInfo.mIsFromSkuEdit) {
            mAddToCartTv.setText(R.string.OK);
        } else {
            mAddToCartTv.setText(R.string.AddToCart);
        }
        if (TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())) {
            mSkuContentView.setDefaultClick(mAddToCartProductInfo.mIsFromSkuEdit);
        } else {
            String selSkuId = mSkuContentView.getSelectSkuValue();
            if ("distribute".equals(mAddToCartProductInfo.sales_type)) {
                if (mAddToCartProductInfo.distribute_unavailble_skus != null && mAddToCartProductInfo.distribute_unavailble_skus.contains(selSkuId)) {
                    mSkuContentView.showPopMsg(mResources.getString(R.string.OutOfStock));
                    mReachable = false;
                    mAddToCartBtn.setBackgroundResource(R.color.dividecolor);
                } else {
                    mReachable = true;
                    mAddToCartBtn.setBackgroundResource(R.color.product_add_cart_cor);
                    mAddToCartBtn.setClickable(true);
                    mAddToCartBtn.setEnabled(true);
                }
            } else if ("stock".equals(mAddToCartProductInfo.sales_type)) {
                HashMap<String, Integer> availableSkuMap = mSkuContentView.getAvailableSkuMap();
                if (availableSkuMap != null && !availableSkuMap.containsKey(selSkuId)) {
                    mSkuContentView.showPopMsg(mResources.getString(R.string.OutOfStock));
                    mReachable = false;
                    mAddToCartBtn.setBackgroundResource(R.color.dividecolor);

                } else {
                    mAddToCartBtn.setClickable(true);
                    mAddToCartBtn.setEnabled(true);
                    mReachable = true;
                    mAddToCartBtn.setBackgroundResource(R.color.product_add_cart_cor);
                }
            }
        }

        mSkuContentView.startAnimation(mSkuInAnimation);
        // Until every group is filled, the price shown is the product's base price, or the group
        // price when mAddType is positive.
        if (!allSkusSelected()) {
            if (mAddType > 0) {
                mSkuContentView.updatePriceBySelectedSku(mAddToCartProductInfo.currency, mAddToCartProductInfo.group_buying_price);
            } else {
                mSkuContentView.updatePriceBySelectedSku(mAddToCartProductInfo.currency, mAddToCartProductInfo.sale_price);
            }
        }

        if (mAddToCartProductInfo != null) {
            JupiterLogUtil.getInstance().sendMsgJupiterLog(
                    "sku/%s_%s?page=%s",
                    mAddToCartProductInfo.item_name,
                    mAddToCartProductInfo.item_id,
                    "ShoppingCartFragmentV2");
        }

        mSkuPopShadowView.setVisibility(View.VISIBLE);
        mRootView.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(800);
        mSkuPopShadowView.startAnimation(animation);
        mRootView.startAnimation(animation);
        mSkuContentView.setVisibility(View.VISIBLE);
    }

    private void showPreSaleDescription() {
        // A new popup is created on each call and anchored to the bottom view.
        mOnlyMsgPopupWindow = new OnlyMessagePopupWindow(mActivity);
        mOnlyMsgPopupWindow.initGroupBuyGuideData(mActivity.getString(R.string.presaleDescription));
		mOnlyMsgPopupWindow.showAtLocation(mBottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

	private void showSelectShoppingCartCountPicker(View view) {
		// Offers every quantity from qty_order_min to qty_order_max inclusive and preselects the
		// current one; for example min 1, max 5 and quantity 3 give [1..5] with index 2. A current
		// quantity outside the range leaves index 0.
		if (mPopupPannel != null) {
			ArrayList<Integer> list = new ArrayList<Integer>(1);
			int initSelected = 0;
			for (int i = mCurrentItem.qty_order_min; i <= mCurrentItem.qty_order_max; i++) {
				list.add(Integer.valueOf(i));
				if (mCurrentItem.item_qty == i) {
					initSelected = list.size() - 1;
				}
			}
			mCountPicker.setmSelectedItemPosition(initSelected);
			mCountPicker.setData(list);
			mCountPicker.setTag(view);
			int[] location = new int[2];
			view.getLocationOnScreen(location);
			String language = FileUtil.loadString("pref_language");
			// For Arabic the popup is placed just below the view at its screen position; other
			// languages use a plain drop-down.
			if ("ar".equals(language)) {
				int mHeight = view.getHeight();
				mPopupPannel.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] + mHeight);
			} else {
				mPopupPannel.showAsDropDown(view, 0, 0);
			}
		}
	}

	private void showShippingFeeHeaderView(Promotion promotion) {
		// A null promotion hides the header. Otherwise its HTML message is shown with a click
		// report tag. Type 1 adds the shipping icon and, for a promotion that is not valid, an
		// arrow plus a click handler that scrolls the list.
		if (promotion != null) {
			tvShippingFeeHeaderView.setVisibility(View.VISIBLE);

			// 设置文字
			tvShippingFeeHeaderView.setText(Html.fromHtml(promotion.getMessage()));
			tvShippingFeeHeaderView.setTag(R.id.clickTag,
			                               ReportUtils.INSTANCE.createFreeShipping("buy_more_tips"));

			if (promotion.getType() == 1) {

				Drawable drawable = null;
				if (!promotion.getValid()) {
					drawable = mActivity.getResources().getDrawable(R.drawable.icon_go_arrow_new_home);
					tvShippingFeeHeaderView.setOnClickListener(new ReportOnClickListener() {
						@Override
						public void onClick(View view) {
							super.onClick(view);
							GAEvent gaEvent = new GAEvent();
							gaEvent.setScreenName("shopping cart");
							gaEvent.setEventCategory("free_shipping_click");
							gaEvent.setEventAction("free_shipping_click");
							gaEvent.setEventLabel("点击全场包邮凑单文案");
							Track.getSingleton().GAEventTrack(gaEvent);
							// scroll until the cart item list leaves the screen
							for (int i = 0; i < mHeaderLayout.getHeight(); ++i) {
								// The amount passed is 10 - i, so 10, 9, 8 and so on, turning
								// negative once i passes 10. The loop stops when the cart rows
								// have no visible rectangle, or after as many steps as the header
								// is tall.
								mListView.scrollBy(-i + 10);
								Rect rect = new Rect();
								if (!mLnlvCartItemListView.getGlobalVisibleRect(rect)) {
									Log.d("scrollBy", "" + i);
									break;
								}
							}
						}
					});
				} else {
					tvShippingFeeHeaderView.setOnClickListener(null);
				}
				// 设置图标
				tvShippingFeeHeaderView.setCompoundDrawablesRelativeWithIntrinsicBounds(mActivity.getResources().getDrawable(R.drawable.ic_shipping),
				                                                                        null,
				                                                                        drawable,
				                                                                        null);
			}
		} else {
			tvShippingFeeHeaderView.setVisibility(View.GONE);
		}
	}

    private void trackPaypalCheckout() {
        TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Cart", TrackDataManager.getInstance().generateCheckOutTrackData("paypal_click", mShoppingCartListAdapter.getDatas()), 
                TrackDataManager.getInstance().generateCheckOutLogData("paypal_click", mShoppingCartListAdapter.getDatas()));
        TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Cart", 
                TrackDataManager.getInstance().generateCheckOutOptionTrackData(false, 2, "logged_in"), 
                TrackDataManager.getInstance().generateCheckOutOptionLogData(false, 2, "logged_in"), null);
        Track.getSingleton().GAScreenTrack(40, "add_payment_info");
        Track.getSingleton().sendFireBaseEvent("add_payment_info", new Bundle());
    }

	/**
	 * Adds a later recommendation page. Logged-in users stage it for the favorites lookup, whose
	 * reply appends it. Logged-out users get marks from local favorites, and the page is appended
	 * at once.
	 */
	private void updateNewCartRecommend(ArrayList<ProductInfo>	mCartRecommends) {

		((IViewVisibility)mListViewAdapter).setReportable(true);
		if(AppUtil.isLogin(mActivity)) {
			if(mCartRecommends.size() > 0) {
				mFavoriteSearchDataList.addAll(mCartRecommends);
				StringBuilder idsStringBuilder = new StringBuilder(mCartRecommends.get(0).item_id);
				for (int i = 1; i < mCartRecommends.size(); i++) {
					idsStringBuilder.append(",").append(mCartRecommends.get(i).item_id);
				}
				new FavoritesSearchRequest(this).get(idsStringBuilder.toString());
			}
		} else {
			if (mCartRecommends.size() > 0) {
				for (ProductInfo guesslikeInfo : mCartRecommends) {
					guesslikeInfo.is_favorited = LocalFavorites.getInstance().contains(guesslikeInfo.item_id);
					if (guesslikeInfo.is_favorited) {
						guesslikeInfo.favorite_times ++;
					}
				}
			}
			updateListData(mCartRecommends);
		}
		
	}
	
	/**
	 * When save is true, an empty list stores "" first, but the Gson output written right
	 * after overwrites it. A null list stores "" and returns, since the later size() calls
	 * require a non-null list.
	 */
	private void updateBoughtTogether(ArrayList<ProductInfo> mCartRecommends, boolean save) {
		if (mCartRecommends == null || mCartRecommends.isEmpty()) {
			if (save) {
				FileUtil.saveString("pref_local_bought_together", "");
			}
			mYouMightAlsoLike.setVisibility(View.GONE);
			if (mCartRecommends == null) {
				return;
			}
		}
		if (save) {
			FileUtil.saveString("pref_local_bought_together", mGson.toJson(mCartRecommends));
		}
		// Logged-in users stage the list and query favorites, but the list below is still shown at
		// once; the favorites reply, while mCartItemCount is 1, replaces it again with marks.
		if (AppUtil.isLogin(mActivity)) {
			if(mCartRecommends.size() > 0) {
				mFavoriteSearchDataList.addAll(mCartRecommends);
				StringBuilder idsStringBuilder = new StringBuilder(mCartRecommends.get(0).item_id);
				for (int i = 1; i < mCartRecommends.size(); i++) {
					idsStringBuilder.append(",").append(mCartRecommends.get(i).item_id);
				}
				new FavoritesSearchRequest(this).get(idsStringBuilder.toString());
			}
		} else {
			if (mCartRecommends.size() > 0) {
				for (ProductInfo guesslikeInfo : mCartRecommends) {
					guesslikeInfo.is_favorited = LocalFavorites.getInstance().contains(guesslikeInfo.item_id);
					if (guesslikeInfo.is_favorited) {
						guesslikeInfo.favorite_times ++;
					}
				}
			}
		}
		if (mListViewAdapter != null) {
			((IViewVisibility) mListViewAdapter).setReportable(false);
			refreshListData(mCartRecommends);
		}
	}

	private void updateListData(ArrayList<ProductInfo> newList) {

		if (newList == null || mDataList == null || mListViewAdapter == null) {
			return;
		}

		mDataList.addAll(newList);
		mListViewAdapter.notifyDataSetChanged();

		if(mDataList.size() > 0) {
			mYouMightAlsoLike.setVisibility(View.VISIBLE);
		}
	}

	private void updateFavRecoomendTitle(){
		// The title follows the child fragment: Favorites when it shows favorites, otherwise You
		// might also like.
		if(mFavRecommendFragment!=null){
			String recommendStr = mContext.getString(mFavRecommendFragment.getIsFavorite()?R.string.Favorites:R.string.You_might_also_like);
			mFavRecommendTitle.setVisibility(View.VISIBLE);
			if(!TextUtils.isEmpty(recommendStr)){
				mFavRecommendTitle.setText(recommendStr);
			}
		}
	}

	public void loadShopingCartList() {
		// Records whether a preorder id exists, then asks the server for the cart with that id.
		int preOrderId = ShoppingCartUtil.getPreorderId();
		if(preOrderId==0){
			ShoppingCartUtil.setFromCart(1);
		}else {
			ShoppingCartUtil.setFromCart(0);
		}
		new ZeusCartstoreGetRequest(this).get(ShoppingCartUtil.getPreorderId(),"1",true);
	}

	public void loadTopTips(){
		new CartTopTipsRequest(this).get();
	}

	public void loadData() {
        // Cached rendering runs only once the view exists. && binds tighter than ||, so the cache
        // is drawn when it has items or when the global cart count is "0"; otherwise a spinner
        // shows until the reply. Cached recommendations are drawn without being written back.
        if(mLoadingInfoView!=null){
			try {
				String previousDataJsonStr = FileUtil.loadString(mActivity, "pref_local_shoppingcart_list_json");
                PartialCheckoutShoppingCartListBean previousData = null;
				if(AppUtil.isEmptyString(previousDataJsonStr)) {
                    previousData = new PartialCheckoutShoppingCartListBean();
                } else {
					Type type = new TypeToken<PartialCheckoutShoppingCartListBean>(){}.getType();
					previousData = mGson.fromJson(previousDataJsonStr, type);
                }
                if (previousData !=null && previousData.cart_items.size() > 0 || Constants.CART_COUNT.equalsIgnoreCase("0")) {
                    refreshItemList(previousData, false);
                } else {
                    mLoadingInfoView.setVisibility(View.VISIBLE);
                    mLoadingInfoView.showLoading();
                    mListView.setVisibility(View.GONE);
                }
				previousDataJsonStr = FileUtil.loadString(mActivity, "pref_local_bought_together");
				if(!AppUtil.isEmptyString(previousDataJsonStr)) {
					Type type = new TypeToken<ArrayList<ProductInfo>>(){}.getType();
					updateBoughtTogether(
							mGson.<ArrayList<ProductInfo>>fromJson(previousDataJsonStr, type),
							false);
				}
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
            // Afterwards the list is visible and the empty view hidden, even when the cache was
            // empty.
            mListView.setVisibility(View.VISIBLE);
            mNoResult.setVisibility(View.GONE);
        }
		// The fresh cart and the top tips are requested on every call, whether or not the cache
		// was shown.
		loadShopingCartList();
		loadTopTips();
	}

	private void updateAmountText() {
		// Prepends the tax label to amountOriginalText and colours everything after the first
		// colon red; for example "Subtotal" + "(2): $10" leaves " $10" in red.
		LogUtils.i("LITB_VAT", "购物车文字更新了.... " + AppUtil.isShowVatIncluded());
		String   amount = amountOriginalText;
		String disc=getVATTips();
		amount=disc+amount;
		SpannableStringBuilder builder = new SpannableStringBuilder(
				amount);
		builder.setSpan(
				new ForegroundColorSpan(mContext.getColor(R.color.littlered)), amount.indexOf(":") + 1,
				amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mTvTotalAmount.setText(builder);
	}

	public int getCurrentEngineId() {
		// A non-negative user-chosen id is returned for two calls, and then that preference is
		// reset to -1. Otherwise ids rotate: with cached ids [7, 8, 9] and stored index 0, calls
		// return 7, 7, 8, 9, 7, because after the second call each call advances the stored index
		// and wraps at the end. A negative stored index or an empty id list returns -1.
		int engineId = FileUtil.loadInt("pref_recommend_pr_type");
		if (engineId > -1) {
			mUserEngineIdTime ++;
			if (mUserEngineIdTime <= 2) {
				return engineId;
			} else {
				FileUtil.saveInt("pref_recommend_pr_type", -1);
				mUserEngineIdTime = 0;
			}
		}
		int index = FileUtil.loadInt("pref_engineid_index");
		if (index < 0) {
			mSameEngineIdTime = 0;
			return -1;
		}
		if (mCurrentEngineIds == null || mCurrentEngineIds.isEmpty()) {
			String cachedEngineIds = FileUtil.loadString("pref_engineid_array");
			if (!TextUtils.isEmpty(cachedEngineIds)) {
				try {
					// Malformed JSON is logged, and the list keeps whatever was parsed before the
					// error.
					JSONArray jsonArr = new JSONArray(cachedEngineIds);
					mCurrentEngineIds = new ArrayList<Integer>();
					for (int i = 0; i < jsonArr.length(); i++) {
						mCurrentEngineIds.add(Integer.valueOf(jsonArr.getInt(i)));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		if (mCurrentEngineIds == null || mCurrentEngineIds.isEmpty()) {
			return -1;
		}
		mSameEngineIdTime ++;
		if (mSameEngineIdTime > 2) {
			index ++;
		}
		if (index >= mCurrentEngineIds.size()) {
			index = 0;
		}
		FileUtil.saveInt("pref_engineid_index", index);
		return mCurrentEngineIds.get(index);
	}

	private void updateShopingCart(int count, PartialCheckoutCartItem item) {
        // Changes the quantity by count (+1 or -1 from the row buttons); for example quantity 2
        // and +1 send 3 together with the old quantity 2.
        showLoading();
        ShoppingCartUtil.reSetUnPreorderId(0);
		int aimCount = item.item_qty + count;
		new ShopingCartUpdateRequest(this).get(item.checked, true, item.cart_item_key, aimCount, item.item_qty, null);
	}

	private void updateShoppingCartCount(PartialCheckoutCartItem item,int value){
		// Skips the request when the picker value equals preCount, the quantity when the picker
		// opened.
		if(value!=preCount){
            showLoading();
            ShoppingCartUtil.reSetUnPreorderId(0);
			new ShopingCartUpdateRequest(this).get(item.checked, true, item.cart_item_key, value, item.item_qty, null);
		}
	}

    private boolean verifySelectedItems(boolean checkInternet) {
        // Checkout passes true: network is required, then at least one checked row. Edit-mode
        // actions pass false and, in edit mode, need at least one picked item; outside edit mode
        // they fall through to the checked-row scan. After the network test, the toast text
        // switches to the selection message.
        LitbToast toast = LitbToast.makeText(getActivity(), ShoppingCartFragmentV2.this.mContext.getString(R.string.internet_slow_tip), Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
        if (checkInternet && AppUtil.isNetworkAvailable(getActivity()) == false) {
            toast.show();
            return false;
        }
        toast.setText(mContext.getString(R.string.select_at_least_one_item));
        if (mIsEditMode && checkInternet == false) {
            if (mEditCheckedItem == null || mEditCheckedItem.isEmpty()) {
                toast.show();
                return false;
            } else {
                return true;
            }
        }
        boolean hasSelectedItems = false;
        if (mPartialCheckoutShoppingCartListBean != null
                && mPartialCheckoutShoppingCartListBean.cart_items != null
                && !mPartialCheckoutShoppingCartListBean.cart_items.isEmpty()) {
            for (PartialCheckoutCartItem item : mPartialCheckoutShoppingCartListBean.cart_items) {
                if (item != null && item.checked == true) {
                    hasSelectedItems = true;
                }
            }
        }
        if (!hasSelectedItems) {
            toast.show();
        }
        return hasSelectedItems;
    }

	public void checkSkuValidationAndPrice() {
		// Runs only when every SKU group is filled. An in-flight validation is canceled before the
		// same request object is reused, and the edit flag is cleared so the reply does not replay
		// custom values.
		if (!allSkusSelected()) {
			return;
		}

		if (mSkuValidationRequest != null) {
			HttpManager.getInstance().cancelAll(mSkuValidationRequest);
		} else {
			mSkuValidationRequest = new ZeusSkuValidationRequest(this);
		}

		String skuValue = mSkuContentView.getUpdateSkuValue();
		if (!TextUtils.isEmpty(skuValue)) {
			mSkuValidationRequest.mIsEdittingShoppingCartSku = false;
			mSkuValidationRequest.get(mAddToCartProductInfo.item_id, skuValue);
		}
	}

	public boolean allSkusSelected() {
		// Products without SKUs count as not selected. Select groups need a value or custom text,
		// and text groups need non-blank input.
		if (mSkuContentView == null || mSkuContentView.isNoSku()) {
			return false;
		}
		ArrayList<SkuContentAbsView.SelectSku> list = mSkuContentView.getSelectedSku();
		for (int i = 0; i < list.size(); i++) {
			SkuContentAbsView.SelectSku selectSku = list.get(i);
			if (selectSku.skuMod.equals("select")) {
				if (selectSku.valueId == null && TextUtils.isEmpty(selectSku.customSku)) {
					return false;
				}
			} else {
				if (TextUtils.isEmpty(selectSku.editText.getText().toString().trim())) {
					return false;
				}
			}
		}
		return true;
	}

	public void hidePopUpSkuView() {
		// Does nothing when the panel is already gone. Product and selection state are cleared at
		// once, while the slide-out listener hides the views after the animation; replies that
		// arrive later find mAddToCartProductInfo null.
		if(mSkuContentView.getVisibility() == View.GONE){
			return;
		}
		mAddToCartBtn.setClickable(true);
		mAddToCartBtn.setEnabled(true);
		mIsBackAnimation = true;
		mAddToCartBtnType = 2;
		mSkuContentView.startAnimation(mSkuOutAnimation);
		AlphaAnimation ani = new AlphaAnimation(1.0f, 0.0f);
		ani.setInterpolator(new AccelerateInterpolator());
		ani.setDuration(300);
		mSkuPopShadowView.startAnimation(ani);
		mRootView.startAnimation(ani);
		mAddToCartProductInfo = null;
		mSkuItem = null;
		mSkuSelectedNameKeyList.clear();
		mSkuSelectNameValueMap.clear();
		mAddToCartBtn.setVisibility(View.INVISIBLE);
	}

	public boolean ismIsEditMode() {
		return mIsEditMode;
	}

   @Override
   public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // PayPal checkout result
      if (requestCode == 10086) {
         // Loading is hidden for any PayPal result before the result code is examined.
         hideLoading();
         if (resultCode == Activity.RESULT_CANCELED) {
            ToastUtil.showToast(mResources.getString(R.string.payment_canceled));
         } else if (resultCode == Activity.RESULT_OK) {
            // data must be non-null here, because fetchPaypalDetailInfo reads the result entity
            // from it.
            fetchPaypalDetailInfo(data);
         }
      }
   }

   @Override
   public void onClick(View view) {
      // The right button ids come from another R class and share the edit toggle with the action
      // bar.
      int viewId = view.getId();
      switch (viewId) {
         case com.ador.android.R.id.rightbutton:
         case com.ador.android.R.id.right_tv:
            onRightButtonClick();
            break;
         case R.id.btn_cart_checkout:
            if (verifySelectedItems(true)) {
               //checkout click
               TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Cart",
                     TrackDataManager.getInstance().generateCheckOutTrackData("checkout_click", mShoppingCartListAdapter.getDatas()),
                     TrackDataManager.getInstance().generateCheckOutLogData("checkout_click", mShoppingCartListAdapter.getDatas()));

               handleCheckout(false);
            }
            break;
         case R.id.btn_cart_paycheckout:
            if (!verifySelectedItems(true)) {
               return;
            }
            handleCheckout(true);
            trackPaypalCheckout(); //paypalCheckoutClick
            break;
         case R.id.add_to_cart_iv:
            // add the tagged product to cart
            resetAddToCartState();
            // The tag holds the recommended ProductInfo; the reachability reply then either opens
            // the panel or adds the product directly.
            Object obj = view.getTag();
            if (obj != null) {
               ProductInfo info = (ProductInfo) obj;
               if (!TextUtils.isEmpty(info.item_id)) {
                  if (mSkuContentView != null) {
                     mSkuContentView.setCurrentQty(1);
                  }
                  mAddToCartProductInfo = info;
                  mAddToCartProductInfo.mIsFromSkuEdit = false;
                  // mEdmKey is rebuilt from the tapped product's id before the reachability
                  // request.
                  mEdmKey = OutlinedHelpers.appendAndBuild(PathStringHelpers.newBuilderFrom("pref_edm_key_"), info.item_id);
                  ItemShippingReachableGet itemReachableGet = new ItemShippingReachableGet(this);
                  itemReachableGet.get(info.item_id, mEdmKey, "", true);
               }
            }
            break;
         case R.id.normal_add_cart_layout:
            addToCartDone();
            break;
         case R.id.tv_shopingcart_header_coupons:
            showUseCouponPopupWindow();
            break;
         case R.id.tv_cart_edit_delete:
            if (verifySelectedItems(false)) {
               showCartDeleteDialog(true);
            }
            break;
         case R.id.tv_cart_edit_favorites:
            if (verifySelectedItems(false)) {
               moveTofavorite();
            }
            break;
      }
   }

   /**
    * onCreate runs before the view exists, so only data, Gson, the repositories and the EventBus
    * registration are set up; the matching unregister is in onDestroy.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      mIsEditMode = false;
      mCurrentItem = null;
      mCartItemCount = 1;

      mCurrency = FileUtil.loadString("pref_currency");
      if (TextUtils.isEmpty(mCurrency)) {
         mCurrency = "USD";
      }

      GsonBuilder builder = new GsonBuilder();
      // serializeSpecialFloatingPointValues lets Gson write NaN and Infinity instead of throwing
      // when cart beans are cached.
      builder.serializeSpecialFloatingPointValues();
      mGson = builder.create();

      mIsJupiterCheckout = FileUtil.loadBoolean("feature_ab_jupiter_checkout", true);
      mImageLoader = new GlideImageLoader(mContext, R.drawable.cateloading);

      RewardCouponService rewardCouponService = new RewardCouponService(this);
      rewardCouponService.get();
      EventBus.getDefault().register(this);
      payPalRepository = new PayPalRepository(this);
      paymentRepository = new PaymentRepository();
   }

   @Override
   @SuppressWarnings("deprecation")
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      super.onCreateView(inflater, container, savedInstanceState);

      mInflater = inflater;
      // Top and bottom margins are set when the host is a RootActivity.
      if (mContext instanceof RootActivity) {
         ((RootActivity) mContext).setFrgContentMarginTopTitleBarHeight();
         ((RootActivity) mContext).setFrgContentMarginBottomTabHeight();
      }
      View view = mInflater.inflate(R.layout.fragment_cart_v2, container, false);
      return view;
   }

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
      if ((mFavRecommendFragment != null) && (mFavRecommendFragment.isAdded())) {
         getChildFragmentManager().beginTransaction().remove(mFavRecommendFragment).commitAllowingStateLoss();
      }
      mFavRecommendHeader = null;
      if (mSkuContentView != null) {
         mSkuOutAnimation.setAnimationListener(null);
         mSkuContentView.setAnimation(null);
         mSkuContentView.releaseResource();
      }
      mRootView.setAnimation(null);
      ViewGroup rootView = (ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
      if (null != rootView) {
         rootView.removeView(mRootView);
      }
      if (mListView != null) {
         mListView.releaseResource();
      }
      mListViewAdapter = null;
      mCurrency = null;
      EventBus.getDefault().unregister(this);
      super.onDestroy();
   }

   @Override
   public void onDestroyView() {
      // The view-bound menu dialog is dismissed and dropped, and the edit picks are set to null
      // together with the view.
      if (mPopDialog != null) {
         if (mPopDialog.isShowing()) {
            mPopDialog.dismiss();
         }
         mPopDialog = null;
      }

      mEditCheckedItem = null;
      super.onDestroyView();
   }

   @Override
   public void onFailure(RequestType type, Object result) {
      hideLoading();
      // request types are matched by their ordinal
      switch (type.ordinal()) {
         case 57:
         case 143:
         case 144:
            hideLoading();
            break;
         // Rolls back the page counter after a failed load-more, and shows the empty view when the
         // first page failed.
         case 61:
            if (mLoadingInfoView != null) {
               mLoadingInfoView.setVisibility(View.GONE);
            }
            if (isLoadingMore) {
               mCurPage--;
            }
            isLoadingMore = false;
            if (mCurPage == 1) {
               if (mNoResult != null) {
                  mNoResult.setVisibility(View.VISIBLE);
               }
            }
            break;

         case 111:
            if (mYouMightAlsoLike != null) {
               mYouMightAlsoLike.setVisibility(View.GONE); // hide "You Might Also Like" header
            }
            break;
         case 94:
            if (mYouMightAlsoLike != null) {
               mYouMightAlsoLike.setVisibility(View.GONE); // hide "You Might Also Like" header
            }
            if (mListView != null) {
               mListView.setVisibility(View.GONE);
            }
            if (mLoadingInfoView != null) {
               mLoadingInfoView.showError(true);
            }
            break;
         // Puts mCurrentItem's quantity back to preCount and shows the error view.
         case 96:
            if (mListView != null) {
               mListView.setVisibility(View.GONE);
            }
            if (mCurrentItem != null && mShoppingCartListAdapter != null) {
               mCurrentItem.item_qty = preCount;
               mShoppingCartListAdapter.notifyDataChange();
            }
            if (totalContainer != null) {
               totalContainer.setVisibility(View.GONE);
            }
            mLoadingInfoView.showError(true);
            break;
         // A missing-SKU message marks the panel's selection unavailable.
         case 187:
            hideLoading();
            if (result instanceof String) {
               String resultStr = (String) result;
               if (resultStr.contains("sku not found in our system")) {
                  SkuViewStateUtil.setUnavailable(true, mSkuContentView);
               }
            }
            break;
         case 95:
            if (result != null && result instanceof String) {
               ToastUtil.showMessage(mContext, (String) result);
            }
            hideLoading();
            break;
         // Shows the staged recommendations without favorite marks and clears the staging list.
         case 129:
            refreshListData(mFavoriteSearchDataList);
            mFavoriteSearchDataList.clear();
            break;
         case 213:
            if (mBrandRl != null) {
               mBrandRl.setVisibility(View.GONE);
            }
            break;
         case 232:
            loadShopingCartList();
            break;
      }
   }

   @Override
   public boolean onItemLongClick(ViewGroup viewGroup, View view, int position, long id) {
      mCurrentItem = mShoppingCartListAdapter.getCartItem(position);
      if (mCurrentItem != null && mCurrentItem.is_subtotal_free_gift) {
         return true;
      }
      showMenuListDialog();
      return true;
   }

   @Override
   public void onLoadMore() {
      if (isLoadingMore) {
         return;
      }
      isLoadingMore = true;
      mCurPage++;
      loadPendingOrderData();
   }

   @Override
   public boolean onLongClick(View v) {
      int position = (Integer) v.getTag();
      mCurrentItem = mShoppingCartListAdapter.getCartItem(position);
      showMenuListDialog();
      return true;
   }

   @Subscribe
   public void onMessageEvent(BusEvent event) {
      if (event == null) {
         return;
      }
      String eventStr = event.getEventContent();
      if (TextUtils.isEmpty(eventStr)) {
         return;
      }
      switch (eventStr) {
         case "busevent_msg_refresh_favrecommendtitle":
            updateFavRecoomendTitle();
            break;
         case "busevent_msg_country_changed":
            onCountryChanged();
            break;
         case "busevent_msg_refresh_cart_coupon":
            requestCoupons();
            break;
         case "busevent_msg_show_vat_include":
            updateAmountText();
            break;
      }
   }

   @Override
   public void onPause() {
      super.onPause();
      Bundle args = getArguments();
      if (args != null) {
         args.putBoolean("combine_cart", false);
      }
   }

   /**
    * Pull-to-refresh and the flash countdown both reload the cart through loadData.
    */
   @Override
   public void onRefresh() {
      loadData();
   }

   @Override
   public void onResume() {
      super.onResume();
      if (getActivity() instanceof RootActivity) {
         ((RootActivity) getActivity()).setmRootMockStatusBarBg(R.color.colorPrimary);
      }

      String newCurrency = FileUtil.loadString("pref_currency");
      showLoadPaypalExpress();
      refreshTvs();

      if (isFromSkuCustomer) {
         isFromSkuCustomer = false;
         return;
      } else {
         if (mAddToCartBtnType == 2) {
            mAddToCartProductInfo = null;
            mSkuItem = null;
            mSkuSelectedNameKeyList.clear();
            mSkuSelectNameValueMap.clear();
         }
         if (mSkuContentView != null && mAddToCartProductInfo != null) {
            mEdmKey = OutlinedHelpers.appendAndBuild(PathStringHelpers.newBuilderFrom("pref_edm_key_"), mAddToCartProductInfo.item_id);
            if (TextUtils.isEmpty(newCurrency)) {
               newCurrency = "USD";
            }

            // mCurrency is updated only when the recommendation fragment exists.
            if (!TextUtils.isEmpty(newCurrency) && !TextUtils.isEmpty(mCurrency) && !mCurrency.equalsIgnoreCase(newCurrency)) {
               if (mShoppingCartListAdapter != null && mShoppingCartListAdapter.getCount() > 0) {
                  loadData();
                  refreshFavoriteList();
                  mListView.scrollToTopDirect();
               }
               if (mFavRecommendFragment != null) {
                  mFavRecommendFragment.loadListData(true);
                  mCurrency = newCurrency;
               }
            }
         } else {
            Bundle args = getArguments();
            if (args != null) {
               itemsWithInvalidAttributes = (HashMap<String, String>) args.getSerializable("itemsWithInvalidAttributes");
               mIsCombineCart = args.getBoolean("combine_cart");
               if (mIsCombineCart) {
                  if (mCombineCartLayout != null) {
                     mCombineCartLayout.setVisibility(View.VISIBLE);
                  }
               }
            }
            loadData();
            refreshFavoriteList();
            mListView.scrollToTopDirect();
         }
      }

      JupiterLogUtil.getInstance().sendMsgJupiterLog("cart", "", "", "");
   }

   @Override
   public void onRightButtonClick() {
      mIsEditMode = !mIsEditMode;
      if (mShoppingCartListAdapter != null) {
         mShoppingCartListAdapter.switchMode(mIsEditMode, true);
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
         if (mFooterView != null) {
            mFooterView.setVisibility(View.GONE);
         }
         if (mCouponsAvailabe && mTvCoupons != null) {
            mTvCoupons.setVisibility(View.GONE);
         }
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
         if (mFooterView != null) {
            mFooterView.setVisibility(View.VISIBLE);
         }
         if (mCouponsAvailabe && mTvCoupons != null) {
            mTvCoupons.setVisibility(View.VISIBLE);
         }
      }
   }

    @Override
    public void onSuccess(RequestType requestTag, Object result) {
        switch (requestTag.ordinal()) {
            // A CallbackModel for vela.shoppingcart.get stores the preorder id (0 when empty) and
            // reloads. Any other result is read as a PayPal express URL model and opens the PayPal
            // web view.
            case 28:
                hideLoading();
                if (result != null) {
                    if(result instanceof CallbackModel){
                        CallbackModel cb = (CallbackModel)result;
                        if(cb.api != null && cb.api.equals("vela.shoppingcart.get")){
                            if(TextUtils.isEmpty(cb.unique_preorder_id)){
                                ShoppingCartUtil.reSetUnPreorderId(0);
                            }else{
                                ShoppingCartUtil.reSetUnPreorderId(Integer.parseInt(cb.unique_preorder_id));
                            }
                            loadData();
                        }
                    }else{
                        PayPalExpressUrlModel urlModel = (PayPalExpressUrlModel) result;
                        Intent intent = new Intent(getActivity(), PayPalWebViewActivity.class);
                        intent.putExtra("url", urlModel.paypal_url);
                        intent.putExtra("paypal_ec_token", urlModel.ec_token);
                        intent.putExtra("paypal_return_url", urlModel.return_url);
                        intent.putExtra("paypal_cancel_url", urlModel.cancel_url);
                        intent.putExtra("title", mResources.getString(R.string.PayPal));
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                }
                break;
            case 40:
                hideLoading();
                loadFavoriteStatus((ProductInfo) result);
                break;
            // Product reply for the panel. It copies shipping, price, group-buy, SKU and image
            // fields into mAddToCartProductInfo, which must still be set; a reply that arrives
            // after the panel was closed is ignored.
            case 57: {
                ProductInfo info = (ProductInfo) result;
                if (info != null && mAddToCartProductInfo != null) {
                    mAddToCartProductInfo.reachable_china = info.reachable_china;
                    mAddToCartProductInfo.reachable_local = info.reachable_local;
                    if (!TextUtils.isEmpty(info.shipping_method_title)) {
                        mAddToCartProductInfo.shipping_method_title = info.shipping_method_title;
                        if (mSkuContentView != null) {
                            mSkuContentView.updateShippingMethod(info.shipping_method_title);
                        }
                    }
                    mAddToCartProductInfo.template_id = info.template_id;
                    mAddToCartProductInfo.is_duty_tax_covered = info.is_duty_tax_covered;
                    mAddToCartProductInfo.is_cash_on_delivery = info.is_cash_on_delivery;
                    mAddToCartProductInfo.sale_price = info.sale_price;
                    mAddToCartProductInfo.discount = info.discount;
                    mAddToCartProductInfo.cid = info.cid;
                    mAddToCartProductInfo.is_discount = info.is_discount;
                    if (mCurrentItem != null) {
                        mAddToCartProductInfo.is_group_buying = mCurrentItem.is_group_buying;
                    }
                    mAddToCartProductInfo.group_buying_price = info.group_buying_price;
                    mAddToCartProductInfo.groupbuy_end_time = info.groupbuy_end_time;
                    mAddToCartProductInfo.group_type = info.group_type;
                    mAddToCartProductInfo.groupbuy_status = info.groupbuy_status;
                    mAddToCartProductInfo.groupbuy_id = info.groupbuy_id;
                    mAddToCartProductInfo.groupbuy_effective_time = info.groupbuy_effective_time;
                    mAddToCartProductInfo.groupbuy_member_num = info.groupbuy_member_num;
                    mAddToCartProductInfo.original_price = info.original_price;
                    mAddToCartProductInfo.is_promotions = info.is_promotions;
                    mAddToCartProductInfo.currency = info.currency;
                    mAddToCartProductInfo.edm_price = info.edm_price;
                    mAddToCartProductInfo.promotionInfor = info.promotionInfor;
                    mAddToCartProductInfo.skus = info.skus;
                    mAddToCartProductInfo.sales_type = info.sales_type;
                    mAddToCartProductInfo.item_imgs_small = info.item_imgs_small;
                    mAddToCartProductInfo.desc_url = info.desc_url;
                    mAddToCartProductInfo.shipping_time_max = info.shipping_time_max;
                    mAddToCartProductInfo.shipping_time_min = info.shipping_time_min;
                    mAddToCartProductInfo.shipping_time_type = info.shipping_time_type;
                    mAddToCartProductInfo.is_pre_sale = info.is_pre_sale;
                    mAddToCartProductInfo.presellTime = info.presellTime;
                    mAddToCartProductInfo.cate_item_img_shape = info.cate_item_img_shape;
                    mAddToCartProductInfo.item_img_shape = info.item_img_shape;
                    mAddToCartProductInfo.item_imgs_small = info.item_imgs_small;
                    mAddToCartProductInfo.item_imgs = info.item_imgs;
                    mAddToCartProductInfo.distribute_unavailble_skus = info.distribute_unavailble_skus;
                    mAddToCartProductInfo.stock_availble_skus = info.stock_availble_skus;
                    mCanShowNoImgTip = false;
                    // 找到第一个带图片的sku值
                    if (mAddToCartProductInfo.skus != null && !mAddToCartProductInfo.skus.isEmpty()) {
                        // Finds the first group with an imaged value; that group becomes
                        // mColorSkuIndex and enables the missing-image tip.
                        skuLoop:
                        for (int i = 0; i < mAddToCartProductInfo.skus.size(); i++) {
                            Sku sku = mAddToCartProductInfo.skus.get(i);
                            if (sku != null && sku.values != null) {
                                for (int k = 0; k < sku.values.size(); k++) {
                                    Value value = sku.values.get(k);
                                    if (value != null && value.image_position > 0) {
                                        mCanShowNoImgTip = true;
                                        mColorSkuIndex = i;
                                        break skuLoop;
                                    }
                                }
                            }
                        }
                    }
                    // Category images are kept from the tapped product and taken from the reply
                    // only when missing.
                    if (mAddToCartProductInfo.cateShapeImgs == null || mAddToCartProductInfo.cateShapeImgs.isEmpty()) {
                        mAddToCartProductInfo.cateShapeImgs = info.cateShapeImgs;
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
                    // After one second: with the panel closed (type 2), a product with SKUs opens
                    // the panel and requests size chart details. A product without SKUs is added
                    // directly when reachable, or shown in the panel when not.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            if (mAddToCartBtnType == 2 && !mSkuContentView.isNoSku()) {
                                if (mAddToCartProductInfo == null) {
                                    return;
                                }
                                callShowPopUpWindowSkuView(ShoppingCartFragmentV2.this);
                                new ProductDetailsZeusRequest(ShoppingCartFragmentV2.this)
                                        .getNewProductDetails(mAddToCartProductInfo.item_id);
                            } else {
                                if (mSkuContentView.isNoSku() && mReachable) {
                                    callAddToCartDone(ShoppingCartFragmentV2.this);
                                    return;
                                }
                                if (mSkuContentView.isNoSku() && !mReachable) {
                                    callShowPopUpWindowSkuView(ShoppingCartFragmentV2.this);
                                }
                            }
                        }
                    }, 1000L);
                }
                break;
            }
            case 61: {
                // Pending orders are cached for the next loadOrdersData and shown; an empty page
                // hides the orders title and list.
                ArrayList<Order> pendingOrders = (ArrayList<Order>) result;
                mLoadingInfoView.setVisibility(View.GONE);
                FileUtil.saveString("pref_local_pending_order", mGson.toJson(pendingOrders));
                mFavRecommendTitle.setVisibility(View.VISIBLE);
                updateFavRecoomendTitle();
                if (pendingOrders != null && pendingOrders.size() > 0) {
                    mArrayListOrders.clear();
                    mArrayListOrders.addAll(pendingOrders);

                    mFavRecommendHeader.findViewById(R.id.order_list_title).setVisibility(View.VISIBLE);
                    mPendingOrdersListView.setVisibility(View.VISIBLE);
                    mPendingOrderAdapter.notifyDataSetChanged();
                } else {
                    if (mFavRecommendHeader != null) {
                        mFavRecommendHeader.findViewById(R.id.order_list_title).setVisibility(View.GONE);
                        mPendingOrdersListView.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 64: {
                // Hands the online payment result to onLinePayFinish, which pairs it with the
                // oldest queued order index.
                mLoadingInfoView.setVisibility(View.GONE);
                OrderOnlinePaymentRequest.OrderOnlinePaymentResult onlinePaymentresult = (OrderOnlinePaymentRequest.OrderOnlinePaymentResult) result;
                Object statusId = onlinePaymentresult.getResult();
                onLinePayFinish(statusId);
                break;
            }
            case 77:
                hideLoading();
                break;
            case 95:
                // Add reply. A warning message aborts with a toast and closes the panel. Otherwise
                // the new count is broadcast on a worker thread, the add is tracked, the panel
                // closes or a toast shows depending on mAddToCartBtnType, and the cart reloads.
                if (result instanceof ShoppingCartAddBean) {
                    ShoppingCartAddBean bean = (ShoppingCartAddBean) result;
                    final String totalResults = bean.total_results;
                    if (bean.showPromotionList != null && bean.showPromotionList.size() > 0) {
                        showShippingFeeHeaderView(bean.showPromotionList.get(0));
                    }
                    if(bean.messageList.size() > 0){
                        for(ShoppingCartAddBean.ShoppingCartMessage message : bean.messageList){
                            if(message != null && !TextUtils.isEmpty(message.text)){
                                if(TextUtils.equals(message.type, "warning") || TextUtils.equals(message.qtyWarning, "warning")){
                                    Toast toast = Toast.makeText(mContext, message.text, Toast.LENGTH_LONG);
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

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ShoppingCartUtil.reSetUnPreorderId(0);
                            Constants.CART_COUNT = totalResults;
                            Intent i = new Intent("ACTION_REFRESH_CART_DATA");
                            i.putExtra("ACTION_REFRESH_CART_DATA", totalResults + "");
                            i.putExtra("ACTION_AUTO_SCROLL_MIGHT_LIKE", true);
                            i.addCategory(Intent.CATEGORY_DEFAULT);
                            BoxApplication.getLocalBroadcastManager().sendBroadcast(i);
                        }
                    }).start();
                }
                // Set before hidePopUpSkuView, so the slide-out listener shows the toast for adds
                // made from the panel.
                mIsAddToCartDone = true;
                if(mAddToCartProductInfo != null){
                    LatestRecord.getInstance().record(mAddToCartProductInfo.cid, mAddToCartProductInfo.item_id);
                    // 记录添加购物车Fb、Ga埋点
                    Bundle params = new Bundle();
                    params.putString("fb_content_type", mAddToCartProductInfo.item_id);
                    params.putString("fb_currency", mAddToCartProductInfo.currency);
                    Track.getSingleton().getAppEventsLogger().logEvent("fb_mobile_add_to_cart", mAddToCartProductInfo.sale_price, params);
                    Track.getSingleton().GAScreenTrack(40, "add_to_cart");
                    JupiterLogUtil.getInstance().sendMsgJupiterLog("cart/add/%s?page=%s", mAddToCartProductInfo.item_id, "ShoppingCartFragmentV2", "");
                    Bundle bundle = new Bundle();
                    bundle.putString("item_id", mAddToCartProductInfo.item_id);
                    bundle.putString("item_category", mAddToCartProductInfo.cid);
                    bundle.putString("item_name", mAddToCartProductInfo.item_name);
                    bundle.putDouble("price", mAddToCartProductInfo.sale_price);
                    bundle.putString("currency", mAddToCartProductInfo.currency);
                    Track.getSingleton().sendFireBaseEvent("add_to_cart", bundle);
                }

                if (mAddToCartBtnType == 1) {
                    hidePopUpSkuView();
                } else {
                    ToastUtil.showMessage(getActivity(), R.string.added_to_cart, Toast.LENGTH_SHORT);
                }

                loadShopingCartList();
                break;
            // Cart replies render through isQueHuo when they are beans, and the panel is closed.
            case 96:
            case 232:
            case 233:
                if (result instanceof PartialCheckoutShoppingCartListBean) {
                    isQueHuo((PartialCheckoutShoppingCartListBean) result);
                } else {
                    refreshItemList(result, true);
                }
                hidePopUpSkuView();
                break;
            case 111:
                updateBoughtTogether((ArrayList<ProductInfo>) result, true);
                break;
            case 114:
                hideLoading();
                if (result != null && result instanceof NarrowSearchResult) {
                    ArrayList<ProductInfo> tempList = ((NarrowSearchResult) result).productItems;
                    if (tempList != null) {
                        for (ProductInfo info : tempList) {
                            loadFavoriteStatus(info);
                        }
                    }
                }
                break;
            // The favorited ids mark the staged list. The first page replaces the recommendations
            // and later pages append. An empty id set leaves the earlier marks as they were.
            case 129: {
                HashSet<String> favoritedItemSet = (HashSet<String>) result;

                if (favoritedItemSet != null && favoritedItemSet.size() > 0) {

                    for (ProductInfo info : mFavoriteSearchDataList) {
                        info.is_favorited = favoritedItemSet.contains(info.item_id);
                    }

                }

                if (!mFavoriteSearchDataList.isEmpty()) {
                    if (mCartItemCount == 1) {
                        refreshListData(mFavoriteSearchDataList);
                    } else {
                        updateListData(mFavoriteSearchDataList);
                    }
                    mFavoriteSearchDataList.clear();
                }
                break;
            }
            // Recommendation page: the first page replaces, later ones append. When total is at
            // most the shown count plus this page, for example 40 <= 22 + 18, the load-more footer
            // is swapped for the no-more footer.
            case 132: {
                ArrayList<ProductInfo> dataList = null;
                NarrowSearchResult searchResult;
                int count = 0;
                if (result != null) {
                    searchResult = ((NarrowSearchResult) result);
                    mIsLoading = false;
                    dataList = searchResult.productItems;
                    try {
                        count = Integer.valueOf(((NarrowSearchResult) result).total);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mCartItemCount == 1) {
                        updateBoughtTogether(dataList, true);
                    } else {
                        updateNewCartRecommend(dataList);
                    }
                    if (count != 0) {
                        int num = dataList.size();
                        if (count <= mDataList.size() + num) {// If loadmore
                            // complete
                            if (mContext != null && mListView != null) {

                                WaterfallNoMoreFooterView footerView = new WaterfallNoMoreFooterView(mContext);
                                mListView.removeLoadMoreView(footerView);
                            }
                        }
                    }
                }
                break;
            }
            case 136: {
                // Size chart items are fed to the panel, which replays the current click. For an
                // edited cart line whose selected SKUs contain "cus", the first group with a
                // custom name and children supplies mCustomValues, and the first value, wrapped in
                // braces, is validated.
                ProductDetails productDetails = (ProductDetails) result;
                if (productDetails == null) {
                    return;
                }
                if (mSkuContentView != null && productDetails.sizeChart != null && productDetails.sizeChart.items != null && productDetails.sizeChart.items.size() > 0) {
                    mSkuContentView.setSkuSizeChartItems(SkuSizeChartItem.getSkuSizeChartItems(productDetails.sizeChart.items));
                    mSkuContentView.rePerformItemClick(mAddToCartProductInfo != null && mAddToCartProductInfo.mIsFromSkuEdit);
                }
                //如果选了自定义的sku，获取自定义的价格厂改tag
                if (mAddToCartProductInfo != null && !AppUtil.isEmptyString(mAddToCartProductInfo.mCurselectedSkus) && mAddToCartProductInfo.mCurselectedSkus.contains("cus")) {
                    ZeusSkuValidationRequest req = new ZeusSkuValidationRequest(this);
                    req.mIsEdittingShoppingCartSku = true;
                    mCustomValues = null;
                    Sku customSku = null;
                    for (Sku sku : mAddToCartProductInfo.skus) {
                        if (!AppUtil.isEmptyString(sku.custom_name) && sku.child != null && !sku.child.isEmpty()) {
                            customSku = sku;
                            break;
                        }
                    }
                    if (customSku != null) {
                        mCustomValues = SkuCustomActivity.getCustomSkuSelectedValues(customSku, mAddToCartProductInfo.mCurselectedSkus);
                        req.get(mAddToCartProductInfo.item_id, "{" + mCustomValues[0] + "}");
                    }

                }
                break;
            }
            case 143:
                // An Order with status 1 and a coupon code triggers a redeem on its preorder id;
                // the orders are then reloaded.
                if (null != result && result instanceof Order){
                    Order order = (Order) result;
                    if (order.current_order_status_id == 1 && null != order.coupon && !AppUtil.isEmptyString(order.coupon.coupon_code)) {
                        RedeemCouponRequest redeemCouponRequest = new RedeemCouponRequest(this);
                        redeemCouponRequest.get(order.unique_preorder_id, order.coupon.coupon_code);
                    }
                }
                hideLoading();
                loadOrdersData();
                break;
            case 144:
                hideLoading();
                loadOrdersData();
                break;
            // Ticket reasons. The package flags are recomputed from mCurrentOrder, reason id 8 is
            // removed when a package has shipped or a group buy is ongoing, and the popup is shown
            // for a non-empty list. Exceptions, such as a null mCurrentOrder or a null package
            // list, are caught.
            case 177:
                hideLoading();
                mHasShippedPackage = false;
                mHasUnreceivedShippedPackage = false;
                try {
                    ArrayList<TicketReasonItem> reasonList = (ArrayList<TicketReasonItem>) result;
                    for(int i=0;i<mCurrentOrder.order_packages.size();i++){
                        OrderPackage orderPackage = mCurrentOrder.order_packages.get(i);
                        if(orderPackage.is_status_shipped){
                            mHasShippedPackage = true;
                        }
                        if(!orderPackage.is_package_received && orderPackage.is_status_shipped){
                            mHasUnreceivedShippedPackage = true;
                        }
                    }
                    if (reasonList.size() > 0) {
                        ArrayList<TicketReasonItem> custReasonList = new ArrayList<TicketReasonItem>();
                        if(mCurrentOrder.order_packages != null && mCurrentOrder.order_packages.size() > 0 && mHasShippedPackage) {
                            for (int i = 0; i < reasonList.size(); i++) {
                                TicketReasonItem item = reasonList.get(i);
                                if (item.id != 8) {
                                    custReasonList.add(item);
                                }
                            }
                        }else if(mCurrentOrder.is_groupbuying_ongoing) {
                            for (int i = 0; i < reasonList.size(); i++) {
                                TicketReasonItem item = reasonList.get(i);
                                if (item.id != 8) {
                                    custReasonList.add(item);
                                }
                            }
                        }else {
                            custReasonList.addAll(reasonList);
                        }
                        if (mTicketEnterListAdapter != null) {
                            mTicketEnterListAdapter.setDataList(custReasonList);
                            mTicketEnterListAdapter.notifyDataSetChanged();
                        } else {
                            mTicketEnterListAdapter = new TicketEnterListAdapter(mContext, custReasonList);
                        }
                        initPopuWindow();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Reachability is recomputed from the product before the processing time is redrawn.
            case 187:
                mSkuItem = (OverseaSkuItem) result;
                if (mSkuItem != null) {
                    updateItemReachable(mAddToCartProductInfo, mSkuItem);

                    mSkuContentView.updateProcessingTime(mSkuItem, mReachable);
                    // 更新海淘sku库存信息，重新选择sku一定要调用
                    mSkuContentView.setSkuMaxQty(mSkuItem.stockQuantityMax);
                    mSkuContentView.setSkuMinQty(mSkuItem.stockQuantityMin);
                    mSkuContentView.updateSkuText();
                    mSkuContentView.updateProcessingAndShippingTime(mSkuItem);
                }
                break;
            // The validated price updates the panel; for an edited custom SKU the stored custom
            // values are replayed.
            case 208:
                if (result != null) {
                    SkuValidationInfo skuValidation = (SkuValidationInfo) result;
                    updateCustomSkuPrice(skuValidation.price, skuValidation.promotional_price,skuValidation.group_buying_price);
                    // 如果是自定义sku的编辑状态，需要从请求里拿到价格，更改选中状态,tag这块的状态
                    if (skuValidation.mIsEdittingShoppingCartSku && mCustomValues != null) {
                        setCustomSelectSku(mCustomValues[0], mCustomValues[1], mCustomValues[2], mCustomValues[3]);
                    }
                }
                break;
            // Cart reply that also restarts recommendations: the page index is reset and the first
            // page is requested.
            case 212:
                mPageIndex = 0;
                if (result instanceof PartialCheckoutShoppingCartListBean) {
                    isQueHuo((PartialCheckoutShoppingCartListBean) result);
                } else {
                    refreshItemList(result, true);
                }
                pullToLoadBabyUltiBuy();
                break;
            // One brand is shown as is; several are numbered, for example [A, B] gives "1.A 2.B ".
            // An empty or null list hides the row.
            case 213: {
                ArrayList<String> brandList = (ArrayList) result;
                if (brandList == null || brandList.size() == 0) {
                    mBrandRl.setVisibility(View.GONE);
                    return;
                }
                mBrandRl.setVisibility(View.VISIBLE);
                if (brandList.size() == 1) {
                    mTextBrand.setText(brandList.get(0));
                    return;
                }

                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < brandList.size(); i++) {
                    sb.append(i + 1 + "." + brandList.get(i) + " ");
                }
                mTextBrand.setText(sb.toString());
                break;
            }
            // With coupons, the label shows outside edit mode, and a type-0 entry is put first
            // before the list goes to the coupon window; without coupons, the label hides.
            case 237:
                mCartCoupons = (ArrayList<CartCoupon>) result;
                if (mCartCoupons != null && mCartCoupons.size() > 0) {
                    if (!mIsEditMode)
                        mTvCoupons.setVisibility(View.VISIBLE);
                    mCouponsAvailabe = true;
                    mTvCoupons.setOnClickListener(this);
                    CartCoupon mCartCoupon = new CartCoupon();
                    mCartCoupon.mCouponType = 0;// 表示不使用优惠券类型
                    mCartCoupons.add(0, mCartCoupon);
                    if (null == mUseCouponPopupWindow) {
                        mUseCouponPopupWindow = new UseCouponPopupWindow(getActivity());
                    }
                    mUseCouponPopupWindow.setCartCoupons(mCartCoupons);
                } else {
                    mCouponsAvailabe = false;
                    mTvCoupons.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mEditCheckedItem = new HashSet<>();
        isABRecommend = FileUtil.loadBoolean("feature_ab_personalize_recommend", true);
        initWaterFallView(view);
        initFavRecommendWaterFall(view);
        initViewInFavRecommendHeader(mFavRecommendHeader);
        initTitle();
        initViews(view);
        setUiText();
    }

    public void setCustomSelectSku(String sku, String customSkuName, String customSkuType, String customSelectedResult) {
        // Records the custom group label and value and updates the panel's selection. Processing
        // time is then refreshed for the full SKU value, or taken from reachability when nothing
        // is selected.
        Log.e("LITB", "setCustomSelectSku" + sku + " ," +
                "customSkuName = " + customSkuName + " ," +
                "customSkuType = " + customSkuType +
                " ,customSelectedResult = " + customSelectedResult);

        if (!AppUtil.isEmptyString(customSkuType)) {
            mSkuSelectNameValueMap.put(customSkuType, customSkuName);
            if (!mSkuSelectedNameKeyList.contains(customSkuType)) {
                mSkuSelectedNameKeyList.add(customSkuType);
            }

        }
        if (mSkuContentView != null) {
            mSkuContentView.updateSkuSelectedItem(mSkuSelectedNameKeyList, mSkuSelectNameValueMap);
            mSkuContentView.skuCustomSelected(customSkuType, customSelectedResult);
            mSkuContentView.setCurrentSelectSkuData(sku);
            mSkuContentView.updateCustomSkuSelected(sku, customSkuType);
            if (TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())) {
                mSkuContentView.updateProcessingTimeWhenNoSkuSelected(mReachable);
            } else {
                loadProcessingTime(mSkuContentView.getNewSkuValue());
            }

        }
    }

    public void showGroupBuyGuideDetailDialog() {
        // Reads mAddToCartProductInfo, so the panel's product must be set.
        mPayZeroGuidePopupWindow = new PayZeroGuidePopupWindow(getActivity(), mOnClickListener);
        ProductInfo productInfo = mAddToCartProductInfo;

        mPayZeroGuidePopupWindow.initGroupBuyGuideData(productInfo.groupbuy_effective_time, productInfo.groupbuy_member_num, productInfo.currency, productInfo.group_buying_price);
        mPayZeroGuidePopupWindow.showAtLocation(mBottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 优惠券弹框显示
     */
    public void showUseCouponPopupWindow() {
        // Shown only for a cart with items.
        if (this.mPartialCheckoutShoppingCartListBean != null && this.mPartialCheckoutShoppingCartListBean.cart_items != null && this.mPartialCheckoutShoppingCartListBean.cart_items.size() > 0) {
            if (this.mUseCouponPopupWindow == null) {
                this.mUseCouponPopupWindow = new UseCouponPopupWindow(getActivity());
            }
            this.mUseCouponPopupWindow.showAtLocation(this.mBottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }


    public void updateCustomSkuPrice(double currentSalePrice, double currentPromotionPrice, double currentGroupPrice) {
        // Price priority: the group price when mAddType is positive, then the edited group-buy
        // line's group price, then the promotion price, then the sale price. A non-positive or NaN
        // value falls back to the product's stored price, for example a promotion price of 0 shows
        // sale_price; the edited group-buy branch has no fallback.
        if (mSkuContentView != null && mAddToCartProductInfo != null) {
            if (mAddType > 0) {
                //团购
                double groupPrice = currentGroupPrice > 0 && !Double.isNaN(currentGroupPrice) ? currentGroupPrice : mAddToCartProductInfo.group_buying_price;
                mSkuContentView.updatePriceBySelectedSku(mAddToCartProductInfo.currency, groupPrice);
            } else if (mAddToCartProductInfo.mIsFromSkuEdit && mAddToCartProductInfo.is_group_buying) {
                mSkuContentView.updatePriceBySelectedSku(mAddToCartProductInfo.currency, currentGroupPrice);
            } else if (mAddToCartProductInfo.is_promotions) {
                //限时折扣
                double promotionPrice = currentPromotionPrice > 0 && !Double.isNaN(currentPromotionPrice) ? currentPromotionPrice : mAddToCartProductInfo.sale_price;
                mSkuContentView.updatePriceBySelectedSku(mAddToCartProductInfo.currency, promotionPrice);
            } else {
                double salePrice = currentSalePrice > 0 && !Double.isNaN(currentSalePrice) ? currentSalePrice : mAddToCartProductInfo.sale_price;
                mSkuContentView.updatePriceBySelectedSku(mAddToCartProductInfo.currency, salePrice);
            }
        }
    }

    public void updateItemReachable(ProductInfo productInfo, OverseaSkuItem skuItem) {
        // Missing product or SKU data counts as reachable and leaves the button colour alone.
        // Otherwise reachable_local or reachable_china decides, and the button is recoloured.
        if (productInfo == null || skuItem == null) {
            mReachable = true;
        } else {
            if (productInfo.reachable_local || productInfo.reachable_china) {
                mReachable = true;
            } else {
                mReachable = false;
            }
            mAddToCartBtn.setBackgroundResource(mReachable ? R.color.product_add_cart_cor : R.color.dividecolor);
        }
    }


    public void updateTitleNum(int cartNum) {
        // For example 3 items give the cart label followed by "(3)"; 0 shows the label alone.
        if (getActivity() == null || isDetached() || !isAdded()) {
            return;
        }
        String shoppingCartTitle = mContext.getString(R.string.Cart);
        if (cartNum > 0) {
            shoppingCartTitle = shoppingCartTitle + "(" + cartNum + ")";
        }
        if (mActionBarWrapper != null) {
            mActionBarWrapper.setTitle(shoppingCartTitle);
        } else {
            mTitle.setText(shoppingCartTitle);
        }
    }

    private void removeCart() {
        // Removes every picked item in one request, each with its edit-mode or normal checked flag
        // as 1 or 0.
        if (mEditCheckedItem == null || mEditCheckedItem.isEmpty()) {
            return;
        }
        showLoading();
        ArrayList<CartRemoveEntity> removeList = new ArrayList<>();
        for (PartialCheckoutCartItem item : mEditCheckedItem) {
            if (item != null) {
                boolean checked = mIsEditMode ? item.editChecked : item.checked;
                removeList.add(new CartRemoveEntity(checked ? 1 : 0, item.cart_item_key, item.item_qty));
            }
        }
        ShoppingCartUtil.reSetUnPreorderId(0);
        new ShoppingCartRemoveRequestV2(this).post("" + ShoppingCartUtil.getCartId(), "NO", removeList);
    }


    /**
     * Views of one cart row. getView builds a new holder for each row, so no state carries over
     * between rows.
     */
    public static class CartItemViewHolder {


        public View itemView;

        //普通商品主体view
        public TextView featureBSkuText;

        public TextView attrInvalidHintText;

        public TextView combineSaleText;

        public View currentDivider;

        public TextView itemNameText;

        public LinearLayout freeGiftLayout;

        public TextView savePriceText;

        public TextView saveCurrencyText;

        public TextView dropPriceText;

        public TextView savePercentText;

        public TextView salePriceText;

        public RelativeLayout itemAreaLayout;

        public ImageView subArrowImage;

        public LinearLayout qtyEditor;


        public ImageView minusImage;

        public ImageView addImage;
        public TextView countText;
        public ImageView itemImage;


        public RelativeLayout itemInfoLayout;

        public View divider1;
        //礼品商品主体view
        public View freeGiftRow;

        public TextView freeGiftPriceTipText;

        public TextView freeGiftDateTipText;

        public TextView qtyGiftText;

        public View freeGiftCheckboxArea;
        public View checkboxArea;
        public LinearLayout preSaleArea;
        public TextView preSaleText;
        public TextView estimatedText;
        public TextView preSaleShippingDateText;
        public CheckBox itemCheckBox;
        public CheckBox freeGiftCheckBox;
        public TextView shipping24hrsText;

        public View skuLayout;

        public ImageView skuShowHideIcon;

        public LinearLayout flashLayout;
        public AppCompatTextView flashText;
        public EzCountdownTimerView countDownView;


        public CartItemViewHolder(View convertView) {

            this.itemView = convertView;

            //普通商品主体view
            this.featureBSkuText = convertView.findViewById(R.id.tv_shopping_cart_item_feature_b_sku);
            this.attrInvalidHintText = convertView.findViewById(R.id.item_attr_invalid_hint);
            this.combineSaleText = convertView.findViewById(R.id.item_combine_sale_tv);
            this.currentDivider = convertView.findViewById(R.id.current_divider);
            this.divider1 = convertView.findViewById(R.id.divider_d1);
            this.itemNameText = convertView.findViewById(com.ador.android.R.id.tv_shopping_cart_item_name);
            this.freeGiftLayout = convertView.findViewById(R.id.free_gift_layout);
            this.savePriceText = convertView.findViewById(R.id.tv_shopping_cart_saveprice);
            this.saveCurrencyText = convertView.findViewById(R.id.save_currency);
            this.dropPriceText = convertView.findViewById(R.id.drop_price_tv);
            this.savePercentText = convertView.findViewById(R.id.tv_shopping_cart_item_savepercent);
            this.salePriceText = convertView.findViewById(R.id.tv_shopping_cart_item_saleprice);
            this.itemAreaLayout = convertView.findViewById(R.id.rl_shoppingcart_item_area);
            this.subArrowImage = convertView.findViewById(R.id.sub_arrow);

            this.skuLayout = convertView.findViewById(R.id.sku_layout);
            this.skuShowHideIcon = convertView.findViewById(R.id.sku_show_hide_icon);


            this.minusImage = convertView.findViewById(R.id.imageview_minus);

            this.addImage = convertView.findViewById(R.id.imageview_add);
            this.countText = convertView.findViewById(R.id.count);
            this.qtyEditor = convertView.findViewById(R.id.qty_editor);
            this.itemImage = convertView.findViewById(com.ador.android.R.id.fsiv_shoppingcart_item_image);
            this.itemInfoLayout = convertView.findViewById(R.id.cart_item_info_layout);

            //礼品商品主体view
            this.freeGiftRow = convertView.findViewById(R.id.rl_shoppingcart_item_freegift);
            this.freeGiftPriceTipText = convertView.findViewById(R.id.tv_shoppingcart_item_freegift_pricetip);
            this.freeGiftDateTipText = convertView.findViewById(R.id.tv_shoppingcart_item_freegift_datetip);
            this.qtyGiftText = convertView.findViewById(R.id.tv_shopping_cart_item_qty_gift);
            this.preSaleArea = convertView.findViewById(R.id.pre_sale_area);
            this.preSaleText = convertView.findViewById(R.id.presale_tv);
            this.estimatedText = convertView.findViewById(R.id.estimated_tv);
            this.preSaleShippingDateText = convertView.findViewById(R.id.presale_shipping_date);
            this.checkboxArea = convertView.findViewById(R.id.fl_shoppingcart_item_ckeckbox);
            this.freeGiftCheckboxArea = convertView.findViewById(R.id.fl_shoppingcart_item_freegift_checkbox);
            this.itemCheckBox = convertView.findViewById(R.id.cb_shoppingcart_item);
            this.freeGiftCheckBox = convertView.findViewById(R.id.cb_shoppingcart_item_freegift);
            this.shipping24hrsText = convertView.findViewById(R.id.tv_shopping_cart_item_shipping24hrs);
            this.flashLayout = convertView.findViewById(com.ador.android.R.id.llFlash);
            this.flashText = convertView.findViewById(R.id.ivFlash);
            this.countDownView = convertView.findViewById(com.ador.android.R.id.countDownView);

        }
    }

    /**
     * Binds a server message row. Normal messages use the yellow style with HTML text; alert
     * messages use the blue style with the only_available text.
     */
    public static class MsgItemViewHolder {
        public Context mContext;
        public View mItemView;
        public View mMsgView;
        public ImageView mIvMsg;
        public TextView mTvMsg;

        public MsgItemViewHolder(View convertView) {
            mContext = convertView.getContext();
            mItemView = convertView;
            mMsgView = convertView.findViewById(R.id.ll_item_cart_message);
            mIvMsg = (ImageView) convertView.findViewById(R.id.iv_item_cart_message_icon);
            mTvMsg = (TextView) convertView.findViewById(R.id.tv_item_cart_message_content);
        }

        public void bind(ArrayList<PartialCheckoutCartItem> items, PartialCheckoutCartItem item) {
            if (AppUtil.isEmptyString(item.mMsgContent)) {
                mItemView.setVisibility(View.GONE);
            } else {
                mItemView.setVisibility(View.VISIBLE);
                if (!item.mMsgType.contains("alert")) {
                    mMsgView.setBackgroundResource(R.drawable.shape_bg_cart_msg_yellow);
                    mIvMsg.setImageResource(R.drawable.ic_cart_warning_yellow);
                    mTvMsg.setTextColor(ContextCompat.getColor(mContext, R.color.cor_b58127));
                    mTvMsg.setText(Html.fromHtml(item.mMsgContent));
                } else {
                    mMsgView.setBackgroundResource(R.drawable.shape_bg_cart_msg_blue);
                    mIvMsg.setImageResource(R.drawable.ic_cart_warning_blue);
                    mTvMsg.setTextColor(ContextCompat.getColor(mContext, R.color.cor_5294b2));

                    // The target item is found by stripping shopping_cart_ from mMsgClass and
                    // matching cart_item_id. The shown content is the text after the first colon;
                    // for example class shopping_cart_42 and text "Stock: 2" give " 2" with item
                    // 42's name.
                    if (item.mMsgClass != null) {
                        String title = "";
                        String msgItemId = item.mMsgClass.replace("shopping_cart_", "");
                        if (items != null) {
                            for (PartialCheckoutCartItem i : items) {
                                if (i != null) {
                                    if (msgItemId.equals(i.cart_item_id)) {
                                        title = i.item_name;
                                        break;
                                    }
                                }
                            }
                        }

                        String content = "";
                        String tempContent = item.mMsgContent;
                        if (tempContent != null) {
                            int indexOfMsgSign = tempContent.indexOf(":");
                            if (indexOfMsgSign >= 0 && indexOfMsgSign < item.mMsgContent.length()) {
                                content = item.mMsgContent.substring(indexOfMsgSign + 1);
                            }
                        }
                        String msg;
                        msg = String.format(mContext.getString(R.string.only_available), content, title);
                        mTvMsg.setText(msg);
                    }
                }
            }
        }
    }


    /**
     * Cart row adapter built on BaseNestAdapter. switchMode derives its data from the fragment's
     * mPartialCheckoutShoppingCartListBean, and its notify overrides keep mCbAll in step with the
     * rows.
     */
    public class ShoppingCartListAdapter extends BaseNestAdapter {

        public static final int TYPE_SHOPPINGCART_ITEM_NORMAL = 1;
        public static final int TYPE_SHOPPINGCART_ITEM_FREEGIFT = 2;

        public Context mContext;
        /** Same context as mContext. */
        public Context mActivityContext;
        public PartialCheckoutShoppingCartListBean mBean;
        public ArrayList<PartialCheckoutCartItem> mDatas = new ArrayList<PartialCheckoutCartItem>();

        public ShoppingCartListAdapter(Context context) {
            mContext = context;
            mActivityContext = context;
        }


        /**
         * Joins the display_skus JSON array with "; ", for example ["Red","XL"] gives "Red; XL".
         * Invalid JSON is logged and yields what was joined so far.
         */
        private String getNewDisplaySku(PartialCheckoutCartItem item) {
            StringBuilder sb = new StringBuilder();
            if (item != null) {
                if (!AppUtil.isEmptyString(item.display_skus)) {
                    try {
                        JSONArray skuJson = new JSONArray(item.display_skus);
                        for (int i = 0; i < skuJson.length(); i++) {
                            if (i > 0) {
                                sb.append("; ");
                            }
                            sb.append(skuJson.get(i));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            return sb.toString();
        }

        /**
         * Replaces the rows with the bean's cart_items, which must be non-null; a null bean leaves
         * no rows.
         */
        public void addData(PartialCheckoutShoppingCartListBean bean) {
            mBean = bean;
            if (mDatas == null) {
                mDatas = new ArrayList<PartialCheckoutCartItem>();
            }
            mDatas.clear();
            if (mBean != null) {
                mDatas.addAll(mBean.cart_items);
            }
            notifyDataChange();
        }

        public PartialCheckoutShoppingCartListBean getData() {
            return mBean;
        }

        public ArrayList<PartialCheckoutCartItem> getDatas() {
            return mDatas;
        }

        /**
         * Out-of-range positions, including the position + 1 look-ahead in getView, return null
         * instead of throwing.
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
         * Subtotal free gifts use the gift row type (2); all other rows, message rows included,
         * use the normal type.
         */
        @Override
        public int getItemViewType(int position) {
            PartialCheckoutCartItem cartItem = getCartItem(position);
            if (cartItem == null) {
                return TYPE_SHOPPINGCART_ITEM_NORMAL;
            }

            int viewType = TYPE_SHOPPINGCART_ITEM_NORMAL;
            if (cartItem.is_subtotal_free_gift) {
                viewType = TYPE_SHOPPINGCART_ITEM_FREEGIFT;
            }
            return viewType;
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        /**
         * Returns the row's quantity rather than the row itself.
         */
        @Override
        public Object getItem(int position) {
            return mDatas.get(position).item_qty;
        }

        /**
         * Inflates a new view on each call. Message rows use the message layout; other rows are
         * built from the item's gift, bundle, checked, SKU, quantity, price and flash sale data.
         */
        @Override
        public View getView(final int position, View cellConvertView, ViewGroup parent) {
            final PartialCheckoutCartItem cartItem = getCartItem(position);
            if (cartItem == null) {
                return null;
            }

            LayoutInflater factory = LayoutInflater.from(mContext);
            if (cartItem.mIsMsg) {
                final View itemView = factory.inflate(R.layout.layout_item_cart_message_v2, null);
                MsgItemViewHolder msgViewHolder = new MsgItemViewHolder(itemView);
                msgViewHolder.bind(getDatas(), cartItem);
                return itemView;
            }


            boolean currentChecked = false;
            final View itemView = factory.inflate(R.layout.layout_item_shoppingcart_v2, null);
            final CartItemViewHolder cartItemViewHolder = new CartItemViewHolder(itemView);
            itemView.setTag(cartItemViewHolder);
            boolean isHaveB = cartItem.hasDivider;

            // no divider between an item and the bundled item that follows it
            if (cartItem.is_free_gift || (cartItem.master_item_keys != null && cartItem.master_item_keys.size() > 0)) {
                PartialCheckoutCartItem nextcartItem = getCartItem(position + 1);
                if (nextcartItem != null && ((nextcartItem.master_item_keys != null && nextcartItem.master_item_keys.size() > 0))) {
                    isHaveB = false;
                }
            }
            if (isHaveB) {
                cartItemViewHolder.currentDivider.setVisibility(View.VISIBLE);
                cartItemViewHolder.divider1.setVisibility(View.GONE);
            } else {
                cartItemViewHolder.currentDivider.setVisibility(View.GONE);
                cartItemViewHolder.divider1.setVisibility(View.VISIBLE);
            }
            // Free gifts and bundled rows share a tinted background; plain rows are white.
            if (cartItem.is_free_gift) {
                cartItemViewHolder.itemView.setBackgroundColor(mActivityContext.getColor(R.color.bought_together_item_bg));
            } else {
                if (cartItem.master_item_keys.size() > 0) {
                    cartItemViewHolder.itemView.setBackgroundColor(mActivityContext.getColor(R.color.bought_together_item_bg));
                } else {
                    cartItemViewHolder.itemView.setBackgroundColor(mActivityContext.getColor(R.color.white));
                }
            }

            if (cartItem.slave_item_keys.size() > 0) {
                cartItemViewHolder.subArrowImage.setVisibility(View.VISIBLE);
            } else {
                cartItemViewHolder.subArrowImage.setVisibility(View.GONE);
            }

            currentChecked = mIsEditMode ? cartItem.editChecked : cartItem.checked;

            // Subtotal gift rows show the price tip and date range from the bean, with a checked
            // and disabled checkbox.
            if (getItemViewType(position) == 2) {
                String displayCurrencySymbol = getCurrencySymbol(ShoppingCartFragmentV2.this, cartItem.currency);
                if (TextUtils.isEmpty(displayCurrencySymbol)) {
                    displayCurrencySymbol = cartItem.currency;
                }
                String symbolLeft = AppConfigUtil.getInstance().getSymbolLeft(cartItem.currency);
                cartItemViewHolder.itemAreaLayout.setVisibility(View.GONE);
                cartItemViewHolder.freeGiftRow.setVisibility(View.VISIBLE);

                if (mBean != null) {
                    if (!TextUtils.isEmpty(symbolLeft)) {
                        displayCurrencySymbol = symbolLeft;
                    }
                    // Uses the left symbol when one is configured, otherwise the plain symbol, and
                    // the currency code when neither exists.
                    cartItemViewHolder.freeGiftPriceTipText.setText(String.format(mActivityContext.getString(R.string.shoppingcart_secret_gift_tip_price), displayCurrencySymbol, cartItem.original_price, displayCurrencySymbol, mBean.subTotalFreeGiftPrice));
                    cartItemViewHolder.freeGiftDateTipText.setText(String.format(mActivityContext.getString(R.string.shoppingcart_secret_gift_tip_date), mBean.dateStart, mBean.dateEnd));
                }
                cartItemViewHolder.freeGiftCheckBox.setChecked(true);
                cartItemViewHolder.freeGiftCheckboxArea.setEnabled(false);
                cartItemViewHolder.freeGiftCheckboxArea.setOnClickListener(null);
                cartItemViewHolder.freeGiftCheckBox.setOnClickListener(null);
                cartItemViewHolder.freeGiftCheckBox.setEnabled(false);
                cartItemViewHolder.shipping24hrsText.setVisibility(View.GONE);

            } else {
                cartItemViewHolder.itemAreaLayout.setVisibility(View.VISIBLE);
                cartItemViewHolder.freeGiftRow.setVisibility(View.GONE);
                // The box shows editChecked or checked depending on the mode; the position tag
                // lets mOnCheckChangedListener find the row.
                cartItemViewHolder.itemCheckBox.setChecked(currentChecked);
                cartItemViewHolder.checkboxArea.setOnClickListener(mOnCheckChangedListener);
                cartItemViewHolder.itemCheckBox.setOnClickListener(mOnCheckChangedListener);
                cartItemViewHolder.itemCheckBox.setTag(position);


                // The 24-hour shipping label shows when the first icon code equals 3.
                if (cartItem.cart_item_icons != null && cartItem.cart_item_icons.size() > 0 && cartItem.cart_item_icons.get(0) == 3) {
                    cartItemViewHolder.shipping24hrsText.setVisibility(View.VISIBLE);
                    cartItemViewHolder.shipping24hrsText.setText(R.string.ship_24_hrs);
                } else {
                    cartItemViewHolder.shipping24hrsText.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(cartItem.thumbnail_img_url)) {
                    mImageLoader.loadImage(cartItem.thumbnail_img_url, cartItemViewHolder.itemImage);
                }

                // Bundled rows have no SKU action. Rows with a non-empty selected_skus JSON array
                // open the SKU edit, and the rest open product detail.
                if (cartItem.master_item_keys.size() > 0) {
                    cartItemViewHolder.skuLayout.setOnClickListener(null);
                } else {
                    if (!AppUtil.isEmptyString(cartItem.selected_skus)) {
                        try {
                            JSONArray skuArray = new JSONArray(cartItem.selected_skus);
                            if (skuArray.length() > 0) {
                                cartItemViewHolder.skuLayout.setTag(R.id.product_tag_key, cartItem);
                                cartItemViewHolder.skuLayout.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        PartialCheckoutCartItem cartItem = (PartialCheckoutCartItem) v.getTag(R.id.product_tag_key);
                                        mCurrentItem = cartItem;
                                        // preCount and newCount start from the current quantity
                                        // for the edit flow.
                                        preCount = mCurrentItem.item_qty;
                                        newCount = mCurrentItem.item_qty;
                                        callEditCartItemSku(ShoppingCartFragmentV2.this, cartItem);
                                    }
                                });
                            } else {
                                cartItemViewHolder.skuLayout.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        callIntentToProduct(ShoppingCartFragmentV2.this, cartItem, position);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            cartItemViewHolder.skuLayout.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    callIntentToProduct(ShoppingCartFragmentV2.this, cartItem, position);
                                }
                            });
                        }
                    } else {
                        cartItemViewHolder.skuLayout.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                callIntentToProduct(ShoppingCartFragmentV2.this, cartItem, position);
                            }
                        });
                    }
                }

                // The plain tag holds the position for long clicks, separate from the
                // product_tag_key tag that the SKU click reads.
                cartItemViewHolder.skuLayout.setTag(position);
                cartItemViewHolder.skuLayout.setLongClickable(true);
                cartItemViewHolder.skuLayout.setOnLongClickListener(ShoppingCartFragmentV2.this);
                cartItemViewHolder.itemAreaLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        callIntentToProduct(ShoppingCartFragmentV2.this, cartItem, position);
                    }
                });
                cartItemViewHolder.itemAreaLayout.setTag(position);
                cartItemViewHolder.itemAreaLayout.setLongClickable(true);
                cartItemViewHolder.itemAreaLayout.setOnLongClickListener(ShoppingCartFragmentV2.this);



                // Quantity buttons exist only for positive quantities. Plus is active below
                // qty_order_max and minus above qty_order_min; for example quantity 1 with minimum
                // 1 greys out minus.
                if (cartItem.item_qty > 0) {
                    cartItemViewHolder.addImage.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            mCurrentItem = cartItem;
                            preCount = mCurrentItem.item_qty;
                            newCount = mCurrentItem.item_qty;
                            callUpdateShopingCart(ShoppingCartFragmentV2.this, 1, cartItem);
                        }
                    });
                    cartItemViewHolder.addImage.setEnabled(cartItem.item_qty < cartItem.qty_order_max);

                    if (cartItem.item_qty < cartItem.qty_order_max) {
                        cartItemViewHolder.addImage.setBackgroundResource(R.drawable.cart_qty_plus);
                    } else {
                        cartItemViewHolder.addImage.setBackgroundResource(R.drawable.cart_qty_plus_inactive);
                    }
                    cartItemViewHolder.minusImage.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            mCurrentItem = cartItem;
                            preCount = mCurrentItem.item_qty;
                            newCount = mCurrentItem.item_qty;
                            callUpdateShopingCart(ShoppingCartFragmentV2.this, -1, cartItem);
                        }
                    });
                    cartItemViewHolder.minusImage.setEnabled(cartItem.item_qty > cartItem.qty_order_min);

                    if (cartItem.item_qty > cartItem.qty_order_min) {
                        cartItemViewHolder.minusImage.setBackgroundResource(R.drawable.cart_qty_minus);
                    } else {
                        cartItemViewHolder.minusImage.setBackgroundResource(R.drawable.cart_qty_minus_inactive);
                    }
                    cartItemViewHolder.countText.setText("" + cartItem.item_qty);
                    cartItemViewHolder.countText.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            mCurrentItem = cartItem;
                            preCount = mCurrentItem.item_qty;
                            newCount = mCurrentItem.item_qty;
                            callShowSelectShoppingCartCountPicker(ShoppingCartFragmentV2.this, v);
                        }
                    });
                    cartItemViewHolder.qtyEditor.setVisibility(View.VISIBLE);
                } else {
                    cartItemViewHolder.qtyEditor.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(cartItem.item_name)) {
                    cartItemViewHolder.itemNameText.setVisibility(View.VISIBLE);
                    cartItemViewHolder.itemNameText.setText(cartItem.item_name);
                } else {
                    cartItemViewHolder.itemNameText.setVisibility(View.GONE);
                }
                // presellTime is read as epoch milliseconds and formatted yyyy-MM-dd; the presale
                // area shows only for presale items with a positive time.
                Date date = new Date(cartItem.presellTime);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String preDate = format.format(date);
                if (cartItem.isPreSell && cartItem.presellTime > 0 && !TextUtils.isEmpty(preDate)) {
                    cartItemViewHolder.preSaleArea.setVisibility(View.VISIBLE);
                    cartItemViewHolder.preSaleShippingDateText.setText(preDate);

                    cartItemViewHolder.estimatedText.setText(R.string.estimatedShippingDate);
                    cartItemViewHolder.preSaleText.setText(R.string.presale);
                    cartItemViewHolder.preSaleArea.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callShowPreSaleDescription(ShoppingCartFragmentV2.this);
                        }
                    });
                } else {
                    cartItemViewHolder.preSaleArea.setVisibility(View.GONE);
                }

                if (cartItem.is_free_gift) {
                    cartItemViewHolder.freeGiftLayout.setVisibility(View.VISIBLE);
                } else {
                    cartItemViewHolder.freeGiftLayout.setVisibility(View.GONE);
                }


                if (!TextUtils.isEmpty(cartItem.currency)) {
                    cartItemViewHolder.salePriceText.setVisibility(View.VISIBLE);
                    cartItemViewHolder.savePriceText.setVisibility(View.GONE);
                    CountryExtKt.textSymbolLeftPrice(cartItemViewHolder.salePriceText, cartItem.currency, cartItem.sale_price);

                    // Savings show when both the saved amount and the discount are positive. A
                    // discount of 20 gives "20%" plus the upper-cased OFF text; for free gifts
                    // this is appended in brackets to the saved amount.
                    if (cartItem.save_price > 0 && cartItem.getDiscount() > 0) {
                        cartItemViewHolder.saveCurrencyText.setVisibility(View.VISIBLE);
                        cartItemViewHolder.savePercentText.setVisibility((View.VISIBLE));
                        String string = mActivityContext.getString(R.string.Save) + " " + CountryExtKt.textSymbolLeftPrice(cartItem.save_price, cartItem.currency);
                        cartItemViewHolder.saveCurrencyText.setText(string);

                        // free gifts show the percent after the saved amount
                        String saveText = cartItem.getDiscount() + "%" + mActivityContext.getString(R.string.OFF).toUpperCase();
                        if (cartItem.is_free_gift) {
                            cartItemViewHolder.savePercentText.setVisibility((View.GONE));
                            saveText = string + " (" + saveText + ")";
                            cartItemViewHolder.saveCurrencyText.setText(saveText);
                        } else {
                            cartItemViewHolder.savePercentText.setText(saveText);
                        }

                    } else {
                        cartItemViewHolder.saveCurrencyText.setVisibility(View.GONE);
                        cartItemViewHolder.savePercentText.setVisibility(View.GONE);
                    }

                    // Shows how much the price has fallen since the item was added.
                    if (cartItem.price_reduction_after_added > 0) {
                        cartItemViewHolder.dropPriceText.setVisibility(View.VISIBLE);
                        cartItemViewHolder.dropPriceText.setText(String.format(mContext.getString(R.string.price_drop_tips),
                                CountryExtKt.textSymbolLeftPrice(cartItem.price_reduction_after_added, cartItem.currency)));
                    } else {
                        cartItemViewHolder.dropPriceText.setVisibility(View.GONE);
                    }

                } else {
                    cartItemViewHolder.salePriceText.setVisibility(View.GONE);
                    cartItemViewHolder.savePriceText.setVisibility(View.GONE);
                    cartItemViewHolder.saveCurrencyText.setVisibility(View.GONE);
                    cartItemViewHolder.dropPriceText.setVisibility(View.GONE);
                    cartItemViewHolder.savePercentText.setVisibility(View.GONE);
                }

                String newSkuString = getNewDisplaySku(cartItem);
                // Free gifts hide the SKU line. An empty SKU line stays INVISIBLE so the row keeps
                // its height, and bundled rows use a lighter colour.
                if (cartItem.is_free_gift) {
                    cartItemViewHolder.featureBSkuText.setVisibility(View.GONE);
                } else {

                    if (AppUtil.isEmptyString(newSkuString)) {
                        cartItemViewHolder.featureBSkuText.setVisibility(View.INVISIBLE);
                    } else {
                        if (cartItem.master_item_keys.size() > 0) {
                            cartItemViewHolder.featureBSkuText.setTextColor(ContextCompat.getColor(mContext, R.color.home_slide_divider));
                        } else {
                            cartItemViewHolder.featureBSkuText.setTextColor(ContextCompat.getColor(mContext, R.color.cor_8));
                        }
                        cartItemViewHolder.featureBSkuText.setText(newSkuString);
                        cartItemViewHolder.featureBSkuText.setVisibility(View.VISIBLE);
                    }
                }
                cartItemViewHolder.skuShowHideIcon.setVisibility(View.GONE);

                // free gifts show a fixed quantity instead of the quantity selector
                if (cartItem.is_free_gift) {
                    cartItemViewHolder.qtyEditor.setVisibility(View.GONE);
                    cartItemViewHolder.qtyGiftText.setVisibility(View.VISIBLE);
                    String QTYstring = mActivityContext.getString(R.string.QTY);
                    cartItemViewHolder.qtyGiftText.setText(QTYstring + ": " + cartItem.item_qty);
                    cartItemViewHolder.combineSaleText.setVisibility(View.GONE);
                    cartItemViewHolder.attrInvalidHintText.setVisibility(View.GONE);
                    if (itemsWithInvalidAttributes != null && cartItem.master_item_keys != null && itemsWithInvalidAttributes.containsKey(cartItem.master_item_keys)) {
                        cartItemViewHolder.itemNameText.setTextColor(mActivityContext.getColor(R.color.placeorder_split_color));
                        cartItemViewHolder.savePriceText.setTextColor(mActivityContext.getColor(R.color.placeorder_split_color));
                        cartItemViewHolder.salePriceText.setTextColor(mActivityContext.getColor(R.color.placeorder_split_color));
                        cartItemViewHolder.countText.setTextColor(mActivityContext.getColor(R.color.placeorder_split_color));
                        cartItemViewHolder.addImage.setBackgroundResource(R.drawable.cart_qty_plus_inactive);
                        cartItemViewHolder.minusImage.setBackgroundResource(R.drawable.cart_qty_minus_inactive);
                        cartItemViewHolder.addImage.setEnabled(false);
                        cartItemViewHolder.minusImage.setEnabled(false);
                    } else {
                        cartItemViewHolder.itemNameText.setTextColor(mActivityContext.getColor(R.color.primary_text_on_light));
                        cartItemViewHolder.savePriceText.setTextColor(mActivityContext.getColor(R.color.titlered));
                        cartItemViewHolder.salePriceText.setTextColor(mActivityContext.getColor(R.color.titlered));
                        cartItemViewHolder.countText.setTextColor(mActivityContext.getColor(R.color.primary_text_on_light));
                    }
                    cartItemViewHolder.itemCheckBox.setEnabled(false);
                    cartItemViewHolder.checkboxArea.setOnClickListener(null);
                    cartItemViewHolder.itemCheckBox.setOnClickListener(null);
                    cartItemViewHolder.itemCheckBox.setButtonDrawable(R.drawable.selector_checkbox_cartitem);
                } else {
                    cartItemViewHolder.qtyEditor.setVisibility(View.VISIBLE);
                    cartItemViewHolder.qtyGiftText.setVisibility(View.GONE);

                    // Master items with bundled items and a positive subSavePrice show the bundle
                    // tip; the label at the start gets a rounded background span.
                    boolean showCombineSale = cartItem.slave_item_keys.size() > 0 && cartItem.subSavePrice > 0 ? true : false;
                    if (showCombineSale) {
                        String rmString = CountryExtKt.textSymbolLeftPrice(cartItem.subSavePrice, cartItem.currency);
                        String fullstring = String.format(mActivityContext.getString(R.string.buy_together) + mActivityContext.getString(R.string.combine_sale_tip), rmString);
                        // the highlighted part is marked as #...#/ in the tip text
                        int firstIndex = fullstring.indexOf("#") + 1;
                        int lastIndex = fullstring.indexOf("/#");
                        String newfullstring = fullstring.replaceAll("/#", "");
                        newfullstring = newfullstring.replaceAll("#", "");
                        String boldstring = mActivityContext.getString(R.string.buy_together);
                        SpannableString s = new SpannableString(newfullstring);
                        // The red span is set only when both marker positions were found in order
                        // and lie inside the text.
                        if (firstIndex < lastIndex && firstIndex > 0 && lastIndex < s.length()) {
                            s.setSpan(new ForegroundColorSpan(mActivityContext.getColor(R.color.littlered)), firstIndex, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        s.setSpan(new RoundBackgroundColorSpan(mActivityContext.getColor(R.color.buytogetherbgcolor), mActivityContext.getColor(R.color.white)), 0, boldstring.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        cartItemViewHolder.combineSaleText.setText(s);
                        cartItemViewHolder.combineSaleText.setVisibility(View.VISIBLE);
                    } else {
                        cartItemViewHolder.combineSaleText.setVisibility(View.GONE);
                    }

                    // items with invalid attributes are greyed out and cannot change quantity
                    if (itemsWithInvalidAttributes != null && itemsWithInvalidAttributes.containsKey(cartItem.cart_item_key)) {
                        cartItemViewHolder.attrInvalidHintText.setVisibility(View.VISIBLE);
                        cartItemViewHolder.itemNameText.setTextColor(mActivityContext.getColor(R.color.placeorder_split_color));
                        cartItemViewHolder.savePriceText.setTextColor(mActivityContext.getColor(R.color.placeorder_split_color));
                        cartItemViewHolder.salePriceText.setTextColor(mActivityContext.getColor(R.color.placeorder_split_color));
                        cartItemViewHolder.countText.setTextColor(mActivityContext.getColor(R.color.placeorder_split_color));
                        cartItemViewHolder.addImage.setBackgroundResource(R.drawable.cart_qty_plus_inactive);
                        cartItemViewHolder.minusImage.setBackgroundResource(R.drawable.cart_qty_minus_inactive);
                        cartItemViewHolder.addImage.setEnabled(false);
                        cartItemViewHolder.minusImage.setEnabled(false);
                    } else {
                        cartItemViewHolder.attrInvalidHintText.setVisibility(View.GONE);
                        cartItemViewHolder.itemNameText.setTextColor(mActivityContext.getColor(R.color.primary_text_on_light));
                        cartItemViewHolder.savePriceText.setTextColor(mActivityContext.getColor(R.color.titlered));
                        cartItemViewHolder.salePriceText.setTextColor(mActivityContext.getColor(R.color.titlered));
                        cartItemViewHolder.countText.setTextColor(mActivityContext.getColor(R.color.primary_text_on_light));
                    }
                }

                final ProductFlashInfoEntity newProductFlashInfoRef = cartItem.newProductFlashInfoRef;
                // Flash sale rows run a countdown of the remaining seconds times 1000, for example
                // 90 gives 90000 ms. Each tick writes the remaining whole seconds back, so a
                // rebuilt row resumes from there, and the save and price-drop texts are hidden
                // while the countdown shows.
                if (newProductFlashInfoRef != null && newProductFlashInfoRef.getCountdownToEnd() != 0) {
                    cartItemViewHolder.flashLayout.setVisibility(View.VISIBLE);
                    RichTextUtil.richText(newProductFlashInfoRef.getIconUrl(), mContext.getString(R.string.flash_channel_ends_in), cartItemViewHolder.flashText);
                    cartItemViewHolder.countDownView.start(newProductFlashInfoRef.getCountdownToEnd() * 1000, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // When the countdown finishes, the whole cart reloads, but only while
                            // the fragment is still attached.
                            if (ShoppingCartFragmentV2.this.isAdded() && !ShoppingCartFragmentV2.this.isDetached() && !ShoppingCartFragmentV2.this.isRemoving()) {
                                onRefresh();
                            }
                            return Unit.INSTANCE;
                        }
                    }, new Function1<Long, Unit>() {
                        @Override
                        public Unit invoke(Long aLong) {
                            newProductFlashInfoRef.setCountdownToEnd((int) (aLong / 1000));
                            return Unit.INSTANCE;
                        }
                    });
                    cartItemViewHolder.saveCurrencyText.setVisibility(View.INVISIBLE);
                    cartItemViewHolder.dropPriceText.setVisibility(View.INVISIBLE);
                } else {
                    cartItemViewHolder.countDownView.stop();
                    cartItemViewHolder.flashLayout.setVisibility(View.GONE);
                }

            }
            return itemView;
        }

		/**
		 * Rebuilds the rows from the fragment's current bean: edit mode uses the copy from
		 * createEditBean, normal mode the bean itself. With completeData false only part of the
		 * rows render, and the scroll listener completes them later; the elapsed time is logged.
		 */
		public void switchMode(boolean editMode, boolean completeData)
		{
			long start = System.currentTimeMillis();

			mBean = null;
			mDatas = null;
			if (editMode)
			{
				//change to edit mode        		
				PartialCheckoutShoppingCartListBean bean = PartialCheckoutShoppingCartListBean
						.createEditBean(mPartialCheckoutShoppingCartListBean);
				addData(bean);
			} else
			{
				//change to normal mode
				addData(mPartialCheckoutShoppingCartListBean);
			}
			//update data
			if (completeData)
			{
				notifyDataChange();

			} else
			{
				notifyInCompletePartData(true);
			}

			LogUtils.d("shopcart", mPartialCheckoutShoppingCartListBean.cart_items.size() + "条数据更新数据耗时: " + (System.currentTimeMillis() - start));
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		/**
		 * Each notify override recomputes the select-all box. It is checked only when every row is
		 * checked in the current mode, so an empty list checks it.
		 */
		@Override
		public void notifyDataChange()
		{
			super.notifyDataChange();
			// sync the select-all checkbox
			boolean allchecked = true;
			for (PartialCheckoutCartItem item : mDatas)
			{
				if ((!item.checked && !mIsEditMode) || (!item.editChecked && mIsEditMode))
				{
					allchecked = false;
					break;
				}
			}
			if (mCbAll != null)
			{
				mCbAll.setChecked(allchecked);
			}
		}

		/**
		 * Partial renders sync the select-all box the same way.
		 */
		@Override
		public void notifyInCompletePartData(boolean isCategoryItemClicked)
		{
			super.notifyInCompletePartData(isCategoryItemClicked);
			// sync the select-all checkbox
			boolean allchecked = true;
			for (PartialCheckoutCartItem item : mDatas)
			{
				if ((!item.checked && !mIsEditMode) || (!item.editChecked && mIsEditMode))
				{
					allchecked = false;
					break;
				}
			}
			if (mCbAll != null)
			{
				mCbAll.setChecked(allchecked);
			}
		}

		@Override
		public void notifyItemChange(int index)
		{
			super.notifyItemChange(index);
			// sync the select-all checkbox
			boolean allchecked = true;
			for (PartialCheckoutCartItem item : mDatas)
			{
				if ((!item.checked && !mIsEditMode) || (!item.editChecked && mIsEditMode))
				{
					allchecked = false;
					break;
				}
			}
			mCbAll.setChecked(allchecked);
		}


    }
    public int mCount;
    public LinearLayout mContainerLayout;
    public boolean mInitialized = false;
    public int mPageSize = 18;

	/**
	 * Lists ticket reasons for mCurrentOrder. A tap dismisses the popup and either creates the
	 * ticket at once or first shows the reason's message.
	 */
	public class TicketEnterListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener
	{
		public LayoutInflater mInflater;
		public ArrayList<TicketReasonItem> mGroupList;

		public TicketEnterListAdapter(Context context, ArrayList<TicketReasonItem> items)
		{
			mGroupList = items;
			mInflater = LayoutInflater.from(context);
		}

		public void setDataList(ArrayList<TicketReasonItem> dataList)
		{
			this.mGroupList = dataList;
		}

		public int getCount()
		{
			return mGroupList == null ? 0 : mGroupList.size();
		}

		public Object getItem(int position)
		{
			return mGroupList == null ? null : mGroupList.get(position);
		}

		public long getItemId(int position)
		{
			return position;
		}

		/**
		 * Rows reuse convertView and its ViewHolder.
		 */
		public View getView(int position, View convertView, ViewGroup parent)
		{

			final TicketReasonItem model = (TicketReasonItem) getItem(position);
			ViewHolder holder = null;
			if (convertView == null)
			{
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.top_popup_menu_item, null);
				holder.mTitleView = (TextView) convertView.findViewById(R.id.top_popup_menu_item_title);
				convertView.setTag(holder);
			} else
			{
				holder = (ViewHolder) convertView.getTag();
			}
			holder.mTitleView.setText(model.displayName);
			return convertView;
		}

		/**
		 * Reasons 30, 8 and 1 to 6 first show their message when it is non-empty and not the text
		 * "null". Continuable reasons offer a Contact button that creates the ticket; the others
		 * offer only an acknowledgement. Any other reason creates the ticket at once.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			mPopuWindow.dismiss();
			final TicketReasonItem reason = (TicketReasonItem) getItem(position);
			if (reason != null && mCurrentOrder != null)
			{
				switch (reason.id)
				{
					case 30:
					case 8:
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
						// show dialog
						if (TextUtils.isEmpty(reason.msg) || "null".equalsIgnoreCase(reason.msg))
						{
							ShoppingCartFragmentV2.accessCreateTicket(ShoppingCartFragmentV2.this, reason, mCurrentOrder);
						} else
						{
							AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
							builder.setDialogMessage(reason.msg);
							if (reason.isContinue)
							{
								builder.setPositiveBut(mContext.getString(R.string.Contact), new View.OnClickListener()
								{
									@Override
									public void onClick(View v)
									{
										ShoppingCartFragmentV2.accessCreateTicket(ShoppingCartFragmentV2.this, reason, mCurrentOrder);
									}
								});
								builder.setNegativeBut(mContext.getString(R.string.Cancel), null);
							} else
							{
								builder.setPositiveBut(mContext.getString(R.string.OK_I_know), null);
							}
							AlertDialog dialog = builder.create();
							dialog.show();
						}
						break;
					default:
						ShoppingCartFragmentV2.accessCreateTicket(ShoppingCartFragmentV2.this, reason, mCurrentOrder);
						break;
				}
			}
		}

		public class ViewHolder
		{
			public TextView mTitleView;
		}
	}

	/**
	 * Long-press menu built from string resources. Rows are inflated with the fragment's
	 * mInflater, because the adapter keeps no inflater of its own.
	 */
	public class ShoppingCartListMenuAdapter extends BaseAdapter implements AdapterView.OnItemClickListener
	{
		public String[] mDataList;

		public ShoppingCartListMenuAdapter(Context context, String[] items)
		{
			mDataList = items;
		}

		public void setDataList(String[] dataList)
		{
			this.mDataList = dataList;
		}

		public int getCount()
		{
			return mDataList == null ? 0 : mDataList.length;
		}

		public Object getItem(int position)
		{
			return mDataList == null ? null : mDataList[position];
		}

		public long getItemId(int position)
		{
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{

			final String model = mDataList[position];
			ViewHolder holder = null;
			if (convertView == null)
			{
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.top_popup_menu_item, null);
				// Rows span the full screen width.
				convertView.setMinimumWidth(AppUtil.getScreenWidth());
				holder.mTitleView = (TextView) convertView.findViewById(R.id.top_popup_menu_item_title);
				convertView.setTag(holder);
			} else
			{
				holder = (ViewHolder) convertView.getTag();
			}
			holder.mTitleView.setText(model);
			return convertView;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			// Position 0 moves mCurrentItem to favorites and closes the menu. Position 1 opens the
			// delete dialog, whose delete button also closes the menu.
			switch (position)
			{
				case 0:
					ShoppingCartFragmentV2.callMoveToFavorite(ShoppingCartFragmentV2.this, mCurrentItem);
					if (mPopDialog != null)
					{
						mPopDialog.dismiss();
					}
					break;
				case 1:
					ShoppingCartFragmentV2.callShowCartDeleteDialog(ShoppingCartFragmentV2.this, false);
					break;
				default:
					break;
			}
		}

		public class ViewHolder
		{
			public TextView mTitleView;
		}
	}

    // Static accessors for members used from inner classes
    public static void callEditOrder(ShoppingCartFragmentV2 _this, com.zalleren.android.model.Order.Order order) {
        _this.editOrder(order);
    }

    public static void callLoadUserInfo(ShoppingCartFragmentV2 _this, com.zalleren.android.entity.pay.PaypalDetailInfo paypalDetailInfo, com.zalleren.android.entity.pay.PayWebResultEntity payWebResultEntity) {
        _this.loadUserInfo(paypalDetailInfo, payWebResultEntity);
    }

    public static void callEditCartItemSku(ShoppingCartFragmentV2 _this, com.zalleren.android.model.PartialCheckoutCartItem cartItem) {
        _this.editCartItemSku(cartItem);
    }

    public static void callIntentToProduct(ShoppingCartFragmentV2 _this, com.zalleren.android.model.PartialCheckoutCartItem item, int position) {
        _this.intentToProduct(item, position);
    }

    public static void callUpdateShopingCart(ShoppingCartFragmentV2 _this, int count, com.zalleren.android.model.PartialCheckoutCartItem item) {
        _this.updateShopingCart(count, item);
    }

    public static void callShowSelectShoppingCartCountPicker(ShoppingCartFragmentV2 _this, android.view.View view) {
        _this.showSelectShoppingCartCountPicker(view);
    }
}
