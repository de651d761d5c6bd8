package com.zalleren.android.business.cart;

import app.text.PathStringHelpers;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.telnedor.litbcore.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.order.ZeusPlaceOrderActivity;
import com.zalleren.android.business.pay.repository.PayPalRepository;
import com.zalleren.android.business.pay.repository.PaymentRepository;
import com.zalleren.android.business.recommend.RecommendLayout;
import com.zalleren.android.business.webview.JupiterWebCheckoutActivity;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.OverseaSkuItem;
import com.zalleren.android.model.PartialCheckoutCartItem;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.network.coupon.RewardCouponService;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.carts.CartTopTipsRequest;
import com.zalleren.android.request.checkout.ZeusCartstoreGetRequest;
import com.zalleren.android.request.item.ItemShippingReachableGet;
import com.zalleren.android.ui.fragment.HomeBaseFragment;
import com.zalleren.android.ui.view.LitbNestListView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.ShoppingCartUtil;
import com.zalleren.android.util.ToastUtil;

import outline.helper.common.util.MessageBuilder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shopping Cart
 */
public class ShoppingCartFragmentNew extends HomeBaseFragment
        implements View.OnClickListener, LoadingInfoView.RefreshListener, LightNavActionBarWrapper.IRightButtonClickListener,
        LitbNestListView.OnItemLongClickListener, View.OnLongClickListener,
        IOSListView.IOSListViewListener, RecommendLayout.OnClickAddToCartListener {

    public View mRootView;
    public int mPageIndex;
    public LoadingInfoView mLoadingInfoView = null;
    public View mNoResult = null;
    public boolean mIsLoading = false;
    public boolean mIsCartLoading = false;

    public ArrayList<ProductInfo> mDataList = new ArrayList<>();
    public ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList<>();

    public ShoppingCartListAdapter mShoppingCartListAdapter;
    public HashMap<String, String> itemsWithInvalidAttributes;
    public GlideImageLoader mImageLoader;
    public Gson mGson;

    public boolean isLoadingMore = false;
    public View mFooterView;
    public int mCurPage = 1;

    public SkuContentNewProductView mSkuContentView;
    public ProductInfo mAddToCartProductInfo;
    public OverseaSkuItem mSkuItem;
    public Animation mSkuOutAnimation;
    public boolean isFromSkuCustomer = false;
    public int mAddToCartBtnType = 2;
    public Map<String, String> mSkuSelectNameValueMap = new HashMap<>();
    public List<String> mSkuSelectedNameKeyList = new ArrayList<>();

    public RelativeLayout totalContainer;
    public boolean mIsEditMode = false;

    public HashSet<PartialCheckoutCartItem> mEditCheckedItem;
    public LinearLayout mCombineCartLayout;

    public LayoutInflater mInflater;
    public boolean mIsCombineCart = false;
    public PartialCheckoutCartItem mCurrentItem = null;
    public int preCount = 1;
    public boolean mIsJupiterCheckout = false;
    public String mCurrency = null;
    public Dialog mPopDialog;
    public RelativeLayout mBrandRl;
    public String mEdmKey;

    public PayPalRepository payPalRepository;
    public PaymentRepository paymentRepository;

    public ZeusCartstoreGetRequest cartstoreGetRequest = new ZeusCartstoreGetRequest(cartstoreGetRequestResultListener);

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

    public void loadShopingCartList() {
        LogUtils.d("loadShopingCartList -----");
        // A preorder id of 0 marks a plain cart visit (from-cart flag 1); any other id marks a
        // resumed preorder (flag 0). The same id is then sent to the cart-store request.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsEditMode = false;
        mCurrentItem = null;
        mPageIndex = 1;
        // The assignment inside the test both loads the stored currency and checks it; a null or
        // empty preference falls back to "USD".
        if (TextUtils.isEmpty(mCurrency = FileUtil.loadString("pref_currency"))) {
            mCurrency = "USD";
        }
        GsonBuilder builder = new GsonBuilder();
        // Gson by default rejects NaN and infinite floats; this lets such values serialize instead
        // of throwing.
        builder.serializeSpecialFloatingPointValues();
        mGson = builder.create();
        // Jupiter web checkout is the default when the flag was never stored.
        mIsJupiterCheckout = FileUtil.loadBoolean("feature_ab_jupiter_checkout", true);
        mImageLoader = new GlideImageLoader(mActivity, R.drawable.cateloading);
        new RewardCouponService(this).get();
        // Registration here is matched by the unregister in onDestroy; moving either to another
        // callback would register twice or leak the fragment to the bus.
        EventBus.getDefault().register(this);
        payPalRepository = new PayPalRepository(this);
        paymentRepository = new PaymentRepository();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.d("onHiddenChanged", "  hidden =   " + hidden);
        if (!hidden) {
            initResumeView();
            loadData();
        }

    }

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
                if (verifySelectedItems(true)) {
                    TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Cart",
                            TrackDataManager.getInstance().generateCheckOutTrackData("checkout_click", mShoppingCartListAdapter.getDatas()), TrackDataManager.getInstance().generateCheckOutLogData("checkout_click", mShoppingCartListAdapter.getDatas()));
                    // When login is required, jumpLogin opens it and the checkout stops here; the
                    // checkout_click event above is still recorded.
                    if (AppUtil.jumpLogin(getActivity(), "checkout")) {
                        return;
                    }

                    if (useJupiterCheckout(false)) {
                        Intent intent;
                        // The same "fromType" extra tells the next screen which flow launched it:
                        // true for the web checkout, false for the native place-order screen.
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
                    // These events are recorded even when useJupiterCheckout(true) refuses, unlike
                    // the normal checkout, which tracks options only after a launch.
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

            case R.id.add_to_cart_iv://add to cart
            {
                // The loader opens before the tag check, so a tagless or id-less product leaves it
                // showing until something else hides it.
                showLoading();
                ProductInfo productInfo = (ProductInfo) v.getTag();
                if (productInfo != null && !TextUtils.isEmpty(productInfo.item_id)) {
                    if (mSkuContentView != null) {
                        mSkuContentView.setCurrentQty(1);
                    }
                    mAddToCartProductInfo = productInfo;
                    mAddToCartProductInfo.mIsFromSkuEdit = false;
                    // The key is "pref_edm_key_" followed by the item id, e.g. item "123" gives
                    // "pref_edm_key_123"; it is passed along with the shipping reachability check.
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

    @Override
    public void onClickAdd(int position) {
        showLoading();
        // position must be a valid index into mDataList, or get throws.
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

    @Override
    public void onFailure(RequestType type, Object reason) {
        // The loader is closed before the lifecycle check, so a failure that arrives after the
        // view is gone still clears any spinner.
        hideLoading();

        // Late failures after detach or view teardown stop here, since the branches below touch
        // views and the Activity.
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
                this.mLoadingInfoView.setVisibility(View.GONE);
                // A failed page fetch undoes the increment made in onLoadMore, so the next attempt
                // asks for the same page again instead of skipping it.
                if (isLoadingMore)
                    mCurPage--;
                isLoadingMore = false;
                // The empty-result view is shown only when the very first page failed; a failure
                // on a later page keeps the rows already listed.
                if (mCurPage == 1) {
                    mNoResult.setVisibility(View.VISIBLE);
                }
                break;
            case 132:
                mIsLoading = false;
                hideLoading();
                break;
            case 187:
                hideLoading();
                // Only a String reason is inspected; the SKU is flagged unavailable only when the
                // message holds this exact server phrase, and other reasons just close the loader.
                if (reason instanceof String) {
                    String error = (String) reason;
                    if (error.contains("sku not found in our system")) {
                        MessageBuilder.setSkuUnavailable(true, mSkuContentView);
                    }
                }
                break;
            case 213:
                if (mBrandRl != null) {
                    mBrandRl.setVisibility(View.GONE);
                }
                break;
            case 232:
                // This failure does not end loading but starts a fresh cart fetch, so the cart
                // still refreshes when this request fails.
                loadShopingCartList();
                break;
            case 94:
                if (mLoadingInfoView != null) {
                    mLoadingInfoView.showError(true);
                }
                break;
            case 95:
                if (reason instanceof String) {
                    String rs = (String) reason;
                    ToastUtil.showMessage(mActivity, rs);
                }
                hideLoading();
                break;
            case 96:
                if (mCurrentItem != null && mShoppingCartListAdapter != null) {
                    // A failed quantity update puts back the quantity held before the edit in
                    // preCount, so the row stops showing a number the server never accepted.
                    mCurrentItem.item_qty = preCount;
                    mShoppingCartListAdapter.notifyDataChange();
                }
                // totalContainer doubles as the sign that the cart view was built;
                // mLoadingInfoView is then used without its own null check.
                if (totalContainer != null) {
                    totalContainer.setVisibility(View.GONE);
                    mLoadingInfoView.showError(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position, long id) {
        mCurrentItem = mShoppingCartListAdapter.getCartItem(position);
        // Subtotal free gifts swallow the long press with no menu; the event is consumed either
        // way.
        if (mCurrentItem != null && mCurrentItem.is_subtotal_free_gift) {
            return true;
        } else {
            showMenuListDialog();
            return true;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // The tag must be an Integer position set on the view; any other tag fails the cast.
        int position = (int) v.getTag();
        mCurrentItem = mShoppingCartListAdapter.getCartItem(position);
        showMenuListDialog();
        return true;
    }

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
                // A missing or non-Boolean payload counts as false.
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

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before the view goes away so it does not outlive its window.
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
            // mSkuOutAnimation is assumed set whenever mSkuContentView exists.
            mSkuOutAnimation.setAnimationListener(null);
            mSkuContentView.setAnimation(null);
            mSkuContentView.releaseResource();
        }
        // mRootView may sit in the Activity content frame rather than the fragment tree, so it is
        // removed from there explicitly.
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
        // The combine-cart request is one-shot: it is cleared on pause so coming back does not
        // show the combine layout again.
        if (getArguments() != null)
            getArguments().putBoolean("combine_cart", false);
    }

    @Override
    public boolean onBackPressed() {
        // mSkuContentView is used without a null check, so it must be built before back is handled
        // here.
        if (mSkuContentView.getVisibility() == View.VISIBLE) {
            hidePopUpSkuView();
            return true;
        } else if (ismIsEditMode()) {
            onRightButtonClick();
            // In edit mode the right-button action runs but false is returned, so the back press
            // is still passed on.
            return false;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isHidden()) {
            return;
        }
        initTitle();
        showLoadPaypalExpress();

        loadData();

        // Coming back from SKU customization keeps the pending add-to-cart state and skips reading
        // the arguments.
        if (isFromSkuCustomer) {
            isFromSkuCustomer = false;
            return;
        } else if (mAddToCartBtnType == 2) {
            mAddToCartProductInfo = null;
            mSkuItem = null;
            mSkuSelectedNameKeyList.clear();
            mSkuSelectNameValueMap.clear();
        }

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

}
