/*
 * Shows a bottom SKU selection panel for one product and adds the chosen variant to the shopping
 * cart. onCreate reads the intent extras, registers a local receiver for country and currency
 * changes, and starts a shipping-reachability request; its success merges the product data, builds
 * the SKU view and, after one second, either shows the panel or adds a product that has no SKUs
 * straight to the cart. Taps on SKU values go through mWrapViewItemClickListener, which keeps the
 * selected-name list and map, checks stock by sales_type, and requests processing time and a
 * validated price. The add button runs addToCartDone and then doAddToCartRequest, and the cart
 * response sends tracking, broadcasts the new cart count, and ends with a toast, a dialog or the
 * cart page. Custom SKU text comes back from SkuCustomActivity under request code 125.
 */
package com.zalleren.android.business.product.v1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ViewLogHelpers;
import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.analytics.bean.GAEvent;
import com.zalleren.android.analytics.v2.TrackerEvent;
import com.zalleren.android.analytics.v2.TrackerUtilsKt;
import com.zalleren.android.api.WebUrlManager;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.cart.CartActivityV2;
import com.zalleren.android.business.category.CategoryWebViewActivity;
import com.zalleren.android.business.product.ProductExtKt;
import com.zalleren.android.business.product.common.ProductDiscountEnum;
import com.zalleren.android.business.web.WebViewCookiesActivity;
import com.zalleren.android.entity.product.ProductAddCartCartMessage;
import com.zalleren.android.entity.product.ProductItemEntity;
import com.zalleren.android.featureAB.AbtestFeaturesGroup;
import com.zalleren.android.model.CartEntity;
import com.zalleren.android.model.GroupBuyGroupInfo;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.OverseaSkuItem;
import com.zalleren.android.model.ProductDetails;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ShoppingCartAddBean;
import com.zalleren.android.model.Sku;
import com.zalleren.android.model.SkuSizeChartItem;
import com.zalleren.android.model.SkuValidationInfo;
import com.zalleren.android.model.Value;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.RequestUtil;
import com.zalleren.android.request.ZeusSkuValidationRequest;
import com.zalleren.android.request.item.ItemShippingReachableGet;
import com.zalleren.android.request.item.ItemsOverseaSkuGet;
import com.zalleren.android.request.item.ProductDetailsZeusRequest;
import com.zalleren.android.request.shoppingcart.ShopingCartAddRequest;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.fragment.OnlyMessagePopupWindow;
import com.zalleren.android.ui.fragment.PayZeroGuidePopupWindow;
import com.zalleren.android.ui.view.ProductAddedToShoppingCartDialog;
import com.zalleren.android.ui.view.SkuContentAbsView;
import com.zalleren.android.ui.view.SkuContentAbsView.SelectSku;
import com.zalleren.android.ui.view.SkuContentAbsView.SkuAdapterHolder;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.widget.linewrap.LineWrapView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.LatestRecord;
import com.zalleren.android.util.ShoppingCartUtil;
import com.zalleren.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every network result reaches this activity through the onSuccess and onFailure overrides,
 * dispatched by RequestType. The requests themselves are started with this activity as their
 * callback.
 */
public class SkuContentActivity extends SwipeBackBaseActivity {

    /**
     * Boolean intent extra. When it is true and successTipMode is not 2, a successful add shows
     * ProductAddedToShoppingCartDialog instead of opening the cart page directly.
     */
    public static final String EXTRA_SHOW_GO_TO_CART_SELECTION_DIALOG = "extra_show_go_to_cart_selection_dialog";

    /**
     * Static, so the value set through setTrackSection is shared by every instance and stays until
     * it is set again. doAddToCartRequest passes it to both tracking calls.
     */
    private static String mTrackSecion;

    private View mSkuPopShadowView;
    private SkuContentNewProductView mSkuContentView;

    private RelativeLayout mAddToCartBtn;
    private TextView mAddToCartTv;
    private View mBottomView;

    private String mProductId;
    private String mEdmKey;

    private boolean mAddToCartGroupBuy = false;
    /**
     * The "0" default only lasts until onCreate, which overwrites it with the "groupId" extra.
     * getStringExtra returns null when that extra is absent.
     */
    private String mGroupId = "0";
    private GroupBuyGroupInfo.GroupBuyGroupCustomInfo mCustomer;

    /**
     * Comes from the intent or, failing that, from the reachability response. hidePopUpSkuView
     * sets it to null, so every getAddToCartProductInfo() caller after that point sees null.
     */
    private ProductInfo mAddToCartProductInfo = null;
    /**
     * Acts as a mode flag. 2 means the panel is not open, which is the start value and is restored
     * by hidePopUpSkuView. 1 means the panel is showing, set by showPopUpWindowSkuView. The
     * cart-add success path and the delayed reachability step both branch on it.
     */
    private int mAddToCartBtnType = 2;
    /**
     * Set true when the cart add succeeds. The out-animation listener reads it and resets it, so
     * the success handling runs only once after the panel slides away.
     */
    private boolean mIsAddToCartDone = false;
    /**
     * Gates addToCartDone. It is recomputed by updateItemReachable and by every stock check in the
     * click listener and in showPopUpWindowSkuView.
     */
    private boolean mReachable = true;

    /**
     * List position from the "bundle_key_position" extra, used only in the add-to-cart tracking
     * data.
     */
    private int mPosition;

    /**
     * True while the slide-out animation runs. Taps on the shadow are ignored then, so
     * hidePopUpSkuView and finish are not triggered twice.
     */
    private boolean mIsBackAnimation = false;
    /**
     * Both fields are derived in the reachability success branch from the first SKU that has a
     * value with image_position > 0. They decide whether a placeholder image and a value-name tip
     * replace the thumbnail.
     */
    private boolean mCanShowNoImgTip = false;
    private int mColorSkuIndex = 0;

    private String customerId;

    private String fromPageName;
    /**
     * 0 for a normal add, 2 when group-buy customer info is passed, 3 when only the group-buy flag
     * is set. It is sent with the cart request, and any value above 0 makes prices use
     * group_buying_price.
     */
    private int mAddType = 0;

    /**
     * Last processing-time response. It stays null until the first TYPE_ITEMS_OVERSEASKU_GET
     * success, and while it is null updateItemReachable treats the item as reachable.
     */
    private OverseaSkuItem mSkuItem;

    /**
     * Created on the first full selection and reused after that; see checkSkuValidationAndPrice.
     */
    private ZeusSkuValidationRequest mSkuValidationRequest;

    /**
     * Registered in onCreate and unregistered in onDestroy. On a country or currency change it
     * reloads the per-item edm key and repeats the reachability request. The response goes back
     * through onSuccess, which re-merges the product fields and rebuilds the SKU view for the new
     * region.
     */
    private final BroadcastReceiver mLocalBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            String action = arg1.getAction();
            if (TextUtils.equals(action, "action.change.country")
                    || TextUtils.equals(action, "action.change.currency")) {
                // Nothing is requested if the product info was already cleared by
                // hidePopUpSkuView.
                if (getSkuContentView() != null && getAddToCartProductInfo() != null) {
                    // The edm key is stored per item under "pref_edm_key_" plus the item id, the
                    // same key loadProductInfo reads.
                    mEdmKey = FileUtil.loadString("pref_edm_key_"
                            + getAddToCartProductInfo().item_id);
                    showProgressBar();
                    new ItemShippingReachableGet(SkuContentActivity.this)
                            .get(getAddToCartProductInfo().item_id,
                                    mEdmKey, "", true);
                }
            }
        }
    };

    private PayZeroGuidePopupWindow mPayZeroGuidePopupWindow;
    /**
     * Created lazily in addedToShoppingCartSuccessfully and reused on later successes.
     */
    private ProductAddedToShoppingCartDialog mAddedToCartDialog;
    private boolean mShowAddedToCartSelectionDialog = false;
    /**
     * From the "success_add_tips_mode" extra. 2 means a toast and finish; any other value falls
     * through to the dialog or the cart page.
     */
    private int successTipMode = 1;
    private OnlyMessagePopupWindow mOnlyMsgPopupWindow;

    /**
     * Attached to the view's pre-sale description control in initSkuViewData.
     */
    private final View.OnClickListener mShowOnlyDialogOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showPreSaleDescription();
        }
    };

    /**
     * Shared by the add-to-cart button and by PayZeroGuidePopupWindow, which is given this
     * listener in showGroupBuyGuideDetailDialog.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // addToCartDone may return early on a missing selection or on stock, but the GA
                // click event below is still sent for every tap.
                case R.id.normal_add_cart_layout: {
                    addToCartDone();
                    GAEvent event = new GAEvent();
                    event.setEventAction("click");
                    event.setEventCategory("my_favorites_favorites_add_cart");
                    event.setEventLabel(mProductId);
                    Track.getSingleton().GAEventTrack(event);
                }
                break;
                case R.id.group_buy_learn_more: {
                    Intent intent = new Intent(SkuContentActivity.this, CategoryWebViewActivity.class);
                    intent.putExtra("url", AppUtil.getGroupBuyLearnMoreUrl());
                    intent.putExtra("shoul_close_current_page", false);
                    startActivity(intent);
                }
                break;
                case R.id.okTv: {
                    // Both the OK text and the space container of the group-buy guide popup only
                    // dismiss it. The null check covers taps before the popup was ever created.
                    if (mPayZeroGuidePopupWindow != null) {
                        mPayZeroGuidePopupWindow.dismiss();
                    }
                }
                break;
                case R.id.pay_zero_pop_up_space_container: {
                    if (mPayZeroGuidePopupWindow != null) {
                        mPayZeroGuidePopupWindow.dismiss();
                    }
                }
                break;
                default: {
                }
                break;
            }
        }
    };

    /**
     * Keys are sku.name + "_" + sku.sku_id for built-in values, or the custom title for custom
     * values. Each maps to the display name chosen for that row.
     */
    private final Map<String, String> mSkuSelectNameValueMap = new HashMap<>();
    /**
     * Keeps the order in which rows were first chosen, with no duplicate keys. The view receives
     * it together with the map, so the selected-summary text follows this order.
     */
    private final List<String> mSkuSelectedNameKeyList = new ArrayList<>();

    /**
     * Handles a tap on, or a cancel of, one value cell in a SKU row. The id argument carries the
     * row index into both getSelectedSku() and skus. The position argument is the value index, and
     * position equal to values.size() is the extra cell that opens the custom-SKU editor.
     */
    private final SkuContentAbsView.IWrapViewItemClickListener mWrapViewItemClickListener =
            new SkuContentAbsView.IWrapViewItemClickListener() {
                @Override
                public void onWrapViewItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (getSkuContentView() == null) {
                        return;
                    }
                    ArrayList<SelectSku> selectSkuList = getSkuContentView().getSelectedSku();
                    int index = (int) id;
                    // The selected list and the product's skus list are indexed in parallel, so
                    // row 2 of one is row 2 of the other.
                    SelectSku selectSkuItem = selectSkuList.get(index);
                    Sku sku = getAddToCartProductInfo().skus.get(index);
                    // The thumbnail is updated only for real values, never for the custom cell.
                    if (position < sku.values.size()) {
                        // A positive image_position links the value to the ItemImg whose postion
                        // field equals it.
                        int imgPosition = sku.values.get(position).image_position;
                        if (imgPosition > 0) {
                            ArrayList<ItemImg> itemImgs =
                                    getAddToCartProductInfo().item_imgs_small;
                            // The first matching image ends the loop. While tips are allowed, each
                            // non-matching image before it takes the else branch, so the
                            // placeholder and tip can be set and then replaced by the matching
                            // image.
                            if (itemImgs != null && itemImgs.size() > 0) {
                                for (ItemImg img : itemImgs) {
                                    if (img != null && img.postion == imgPosition) {
                                        String imgUrl = img.img_url;
                                        // A server-scaled URL replaces img_url only when all three
                                        // parts are present. For example, host "h/", scale "s" and
                                        // url "u" give "h/s/u".
                                        if (!TextUtils.isEmpty(img.image_scale_text)
                                                && !TextUtils.isEmpty(img.server_image_url)
                                                && !TextUtils.isEmpty(img.server_image_host)) {
                                            imgUrl = img.server_image_host + img.image_scale_text
                                                    + "/" + img.server_image_url;
                                        }
                                        getSkuContentView().updateProductThumbImage(imgUrl,
                                                getAddToCartProductInfo().item_img_shape);
                                        getSkuContentView().updateSkuColorIndex(position);
                                        // A value with its own image clears any "no image" tip
                                        // left by an earlier value.
                                        getSkuContentView().dismissProductImgTips();
                                        break;
                                    } else if (canShowNoImgTip()) {
                                        String showImgTips = sku.values.get(position).name;
                                        getSkuContentView().showProductImgTips(showImgTips);
                                        // The placeholder is the "rectangle" image of the "list"
                                        // entry in cateShapeImgs.
                                        String showImgUrl = getAddToCartProductInfo().cateShapeImgs.
                                                get("list")
                                                .getImgUrl("rectangle");
                                        getSkuContentView().updateProductThumbImage(showImgUrl,
                                                getAddToCartProductInfo().item_img_shape);
                                        getSkuContentView().updateSkuColorIndex(position);
                                    }
                                }
                            }
                        } else if (id == getColorSkuIndex() && canShowNoImgTip()) {
                            String showImgTips = sku.values.get(position).name;
                            getSkuContentView().showProductImgTips(showImgTips);
                            String showImgUrl = getAddToCartProductInfo().cateShapeImgs.
                                    get("list")
                                    .getImgUrl("rectangle");
                            getSkuContentView().updateProductThumbImage(showImgUrl,
                                    getAddToCartProductInfo().item_img_shape);
                            getSkuContentView().updateSkuColorIndex(position);
                        }
                        // Choosing a built-in value drops any custom text stored for this row.
                        selectSkuItem.customSku = null;
                    }
                    // The custom cell hands its state to SkuCustomActivity through static fields
                    // before starting it. Its answer comes back in onActivityResult under request
                    // code 125.
                    if (position == sku.values.size()) {
                        getSkuContentView().setCurrentSelectSku(selectSkuItem);
                        SkuCustomActivity.CustomeSku = sku;
                        SkuCustomActivity.mCustomString = selectSkuItem.customSku;
                        Intent intent = new Intent(SkuContentActivity.this, SkuCustomActivity.class);
                        SkuCustomActivity.mPinf = getAddToCartProductInfo();
                        // Clears the value id of the first row with the same skuId that has no
                        // custom text, so the built-in choice no longer counts once the custom
                        // editor opens.
                        if (!getSkuContentView().isNoSku()) {
                            ArrayList<SelectSku> SelectSkuList = getSkuContentView().getSelectedSku();
                            for (int j = 0; j < SelectSkuList.size(); j++) {
                                SelectSku checkSelected = SelectSkuList.get(j);
                                if (selectSkuItem.skuId.equals(checkSelected.skuId)
                                        && TextUtils.isEmpty(checkSelected.customSku)) {
                                    checkSelected.valueId = null;
                                    break;
                                }
                            }
                        }
                        startActivityForResult(intent, 125);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        return;
                    }
                    // Stores the value id before checkSkuValidationAndPrice, which only sends a
                    // request once every row is filled.
                    if (sku.values != null && position < sku.values.size()) {
                        selectSkuItem.valueId = sku.values.get(position).value_id;
                        checkSkuValidationAndPrice();
                        String skuShowName = sku.values.get(position).name;
                        // Rows with child SKUs tell the view their key, so the view can update the
                        // dependent rows.
                        if (sku.child != null && sku.child.size() > 0) {
                            getSkuContentView().skuSizeSelected(sku.name + "_" + sku.sku_id);
                        }
                        final String skuKey = sku.name + "_" + sku.sku_id;
                        if (!mSkuSelectedNameKeyList.contains(skuKey)) {
                            mSkuSelectedNameKeyList.add(skuKey);
                        }
                        mSkuSelectNameValueMap.put(skuKey, skuShowName);
                    }
                    getSkuContentView().updateSkuSelectedItem(mSkuSelectedNameKeyList,
                            mSkuSelectNameValueMap);
                    // When the view reports a selected SKU value, stock is checked by sales_type.
                    // "distribute" products list unavailable combinations, while "stock" products
                    // list available ones in the view's map. A null map or list counts as in
                    // stock.
                    if (!TextUtils.isEmpty(getSkuContentView().getSelectSkuValue())) {
                        String skuKey1 = getSkuContentView().getSelectSkuValue();
                        if ("distribute".equals(getAddToCartProductInfo().sales_type)) {
                            if (getAddToCartProductInfo().distribute_unavailble_skus != null
                                    && getAddToCartProductInfo().distribute_unavailble_skus
                                    .contains(skuKey1)) {
                                getSkuContentView().showPopMsg(resources.getString(R.string.OutOfStock));
                                mReachable = false;
                                mAddToCartBtn.setBackgroundResource(R.color.dividecolor);
                                mAddToCartTv.setText(R.string.OutOfStock);
                                // Out of stock disables adding through mReachable and passes new
                                // OverseaSkuItem(true) to the processing and shipping display, the
                                // same call onFailure makes for a "sku not found" response.
                                getSkuContentView().updateProcessingAndShippingTime(new OverseaSkuItem(true));
                            } else {
                                // The in-stock case asks for the processing time of the new SKU
                                // value. That response reaches onSuccess, which recomputes
                                // mReachable from the product's region flags.
                                loadProcessingTime(getSkuContentView().getNewSkuValue());
                                mAddToCartBtn.setClickable(true);
                                mAddToCartBtn.setEnabled(true);
                                mReachable = true;
                                mAddToCartTv.setText(R.string.AddToCart);
                            }
                        } else if ("stock".equals(getAddToCartProductInfo().sales_type)) {
                            HashMap<String, Integer> skus = getSkuContentView().getAvailableSkuMap();
                            if (skus != null && !skus.containsKey(skuKey1)) {
                                getSkuContentView().showPopMsg(resources.getString(R.string.OutOfStock));
                                mAddToCartBtn.setBackgroundResource(R.color.dividecolor);
                                mAddToCartTv.setText(R.string.OutOfStock);
                                mReachable = false;
                                getSkuContentView().updateProcessingAndShippingTime(new OverseaSkuItem(true));
                            } else {
                                loadProcessingTime(getSkuContentView().getNewSkuValue());
                                mAddToCartBtn.setClickable(true);
                                mAddToCartBtn.setEnabled(true);
                                mReachable = true;
                                mAddToCartBtn.setBackgroundResource(R.color.product_add_cart_cor);
                                mAddToCartTv.setText(R.string.AddToCart);
                            }
                        }
                        // Screen 40 and the "addtocart_show" action are sent each time a selection
                        // leaves a non-empty SKU value.
                        Track.getSingleton().GAScreenTrack(40, fromPageName);
                        TrackerUtilsKt.trackActionEvent(new TrackerEvent("", fromPageName, "addtocart_show"));
                    } else {
                        // With no SKU value selected, the view refreshes its processing-time area
                        // from the current mReachable.
                        getSkuContentView().updateProcessingTimeWhenNoSkuSelected(mReachable);
                    }
                }

                @Override
                public void onWrapViewItemCancelClick(AdapterView<?> parent, View view, int position, long id) {
                    if (getSkuContentView() == null) {
                        return;
                    }
                    ArrayList<SelectSku> selectSkuList = getSkuContentView().getSelectedSku();
                    int index = (int) id;
                    SelectSku selectSkuItem = selectSkuList.get(index);
                    selectSkuItem.valueId = null;
                    Sku sku = getAddToCartProductInfo().skus.get(index);
                    if (position == sku.values.size()) {
                        getSkuContentView().setCurrentSelectSku(selectSkuItem);
                        SkuCustomActivity.CustomeSku = sku;
                        SkuCustomActivity.mCustomString = selectSkuItem.customSku;
                        Intent intent = new Intent(SkuContentActivity.this, SkuCustomActivity.class);
                        SkuCustomActivity.mPinf = getAddToCartProductInfo();
                        if (!getSkuContentView().isNoSku()) {
                            ArrayList<SelectSku> SelectSkuList = getSkuContentView().getSelectedSku();
                            for (int j = 0; j < SelectSkuList.size(); j++) {
                                SelectSku checkSelected = SelectSkuList.get(j);
                                if (selectSkuItem.skuId.equals(checkSelected.skuId)
                                        && TextUtils.isEmpty(checkSelected.customSku)) {
                                    checkSelected.valueId = null;
                                    break;
                                }
                            }
                        }
                        startActivityForResult(intent, 125);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        return;
                    }
                    if (sku.values != null && position < sku.values.size()) {
                        // Rows with child SKUs let the view reset the dependent rows.
                        if (sku.child != null && sku.child.size() > 0) {
                            getSkuContentView().skuSizeCancelSelect();
                        }
                        String skuKey = sku.name + "_" + sku.sku_id;
                        mSkuSelectedNameKeyList.remove(skuKey);
                        mSkuSelectNameValueMap.remove(skuKey);
                    }
                    getSkuContentView().updateSkuSelectedItem(mSkuSelectedNameKeyList, mSkuSelectNameValueMap);
                    // Repeats the tap path's stock check on whatever selection is left after the
                    // removal.
                    if (!TextUtils.isEmpty(getSkuContentView().getSelectSkuValue())) {
                        String skuValue = getSkuContentView().getSelectSkuValue();
                        if ("distribute".equals(getAddToCartProductInfo().sales_type)) {
                            if (getAddToCartProductInfo().distribute_unavailble_skus != null
                                    && getAddToCartProductInfo().distribute_unavailble_skus
                                    .contains(skuValue)) {
                                getSkuContentView().showPopMsg(resources.getString(R.string.OutOfStock));
                                mReachable = false;
                                mAddToCartBtn.setBackgroundResource(R.color.dividecolor);
                                mAddToCartTv.setText(R.string.OutOfStock);
                                getSkuContentView().updateProcessingAndShippingTime(new OverseaSkuItem(true));
                            } else {
                                loadProcessingTime(getSkuContentView().getNewSkuValue());
                                mAddToCartBtn.setClickable(true);
                                mAddToCartBtn.setEnabled(true);
                                mReachable = true;
                                mAddToCartTv.setText(R.string.AddToCart);
                            }
                        } else if ("stock".equals(getAddToCartProductInfo().sales_type)) {
                            HashMap<String, Integer> skus = getSkuContentView().getAvailableSkuMap();
                            if (skus != null && !skus.containsKey(skuValue)) {
                                getSkuContentView().showPopMsg(resources.getString(R.string.OutOfStock));
                                mAddToCartBtn.setBackgroundResource(R.color.dividecolor);
                                mReachable = false;
                                mAddToCartTv.setText(R.string.OutOfStock);
                                getSkuContentView().updateProcessingAndShippingTime(new OverseaSkuItem(true));
                            } else {
                                loadProcessingTime(getSkuContentView().getNewSkuValue());
                                mAddToCartBtn.setClickable(true);
                                mAddToCartBtn.setEnabled(true);
                                mReachable = true;
                                mAddToCartBtn.setBackgroundResource(R.color.product_add_cart_cor);
                                mAddToCartTv.setText(R.string.AddToCart);
                            }
                        }
                    } else {
                        getSkuContentView().updateProcessingTimeWhenNoSkuSelected(mReachable);
                    }
                }
            };

    /**
     * Runs when the panel's in-animation ends. For each SKU row it calls
     * LineWrapView.setAddChildType(false) and then asks the adapter to refresh that row's
     * LineWrapView.
     */
    private final AnimationListener mSkuOpenAnimationListener = new AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (getSkuContentView().getSkuAdapterHolderList() != null
                    && getSkuContentView().getSkuAdapterHolderList().size() > 0) {
                for (SkuAdapterHolder holder : getSkuContentView().getSkuAdapterHolderList()) {
                    LineWrapView.setAddChildType(false);
                    holder.adapter.notifyCustomListView(holder.lineWrapView);
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };
    /**
     * Runs when the panel's out-animation ends and hides both the panel and the shadow. If a cart
     * add has just succeeded, group-buy mode returns RESULT_OK to the caller and finishes;
     * otherwise the normal success handling runs.
     */
    private final AnimationListener mSkuAnimationListener = new AnimationListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            mIsBackAnimation = false;
            getSkuContentView().setAnimation(null);
            getSkuContentView().setVisibility(View.GONE);
            mSkuPopShadowView.setAnimation(null);
            mSkuPopShadowView.setVisibility(View.GONE);
            if (mIsAddToCartDone) {
                mIsAddToCartDone = false;
                if (mAddToCartGroupBuy) {
                    SkuContentActivity.this.setResult(RESULT_OK);
                    SkuContentActivity.this.finish();
                } else {
                    addedToShoppingCartSuccessfully();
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
     * Serves two controls. A view tagged "SkuContentAbsView" under R.id.sku_learn_more opens the
     * receiving-time help popup, while layout_sku_size_chart opens the product's size chart page.
     */
    private final View.OnClickListener mSizeChartOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (TextUtils.equals("SkuContentAbsView",
                    (String) v.getTag(R.id.sku_learn_more))) {
                Intent intent = new Intent(SkuContentActivity.this, SizeChartPopupActivity.class);
                intent.putExtra("url",
                        SkuContentAbsView.getSkuReceivingTimeLearnMoreUrl());
                // Popup height is the panel's top margin minus the 48px dimension, capped at 30%
                // of the screen. For example, margin 900 and dimension 48 give 852, and a 2000px
                // screen caps this at 600. Zero or negative heights are not passed, so the popup
                // keeps its own default.
                int height = getSkuContentView().getTopMargin()
                        - SkuContentActivity.this.getResources().
                        getDimensionPixelSize(R.dimen.dip_size_48px);
                int maxHeight = (int) (AppUtil.getScreenHeight() * 0.3);
                height = Math.min(height, maxHeight);
                if (height > 0) {
                    intent.putExtra("height", height);
                }
                startActivity(intent);
            } else if (v.getId() == R.id.layout_sku_size_chart) {
                if (getSkuContentView() != null) {
                    // Built from the product's item id, so this needs the product info that
                    // hidePopUpSkuView clears.
                    final String url = ProductExtKt
                            .getProductSizeChartUrl(getAddToCartProductInfo().item_id, "?show_block=product_size_chart");
                    Intent intent = new Intent(SkuContentActivity.this, WebViewCookiesActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", getString(R.string.product_details));
                    intent.putExtra("extra_status_dark", true);
                    intent.putExtra("extra_title_bg_color", R.color.white);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_up_in, 0);
                }
            }
        }
    };
    /**
     * Both animations are loaded and given their listeners in initPopUpWindowSkuView, before any
     * show or hide call uses them.
     */
    private Animation mSkuInAnimation;
    private Animation mSkuOutAnimation;
    /**
     * 等待显示的旧文本，等页面关闭时候一次性toast出来
     */
    private String mOperateMessageText = "";

    /**
     * Reads all extras before any view work, because mAddType and the group-buy flags must be set
     * before the reachability response arrives.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skucontent_activity);
        setSwipeBackEnable(false);
        mShowAddedToCartSelectionDialog = getIntent().getBooleanExtra(EXTRA_SHOW_GO_TO_CART_SELECTION_DIALOG, false);
        mProductId = getIntent().getStringExtra("productId");
        mAddToCartProductInfo = (ProductInfo) getIntent().getSerializableExtra("bundle_key_productinfo");
        mPosition = getIntent().getIntExtra("bundle_key_position", 0);
        mCustomer = (GroupBuyGroupInfo.GroupBuyGroupCustomInfo) getIntent().getSerializableExtra("group_buy_info");
        mAddToCartGroupBuy = getIntent().getBooleanExtra("is_group_buy_only", false);
        mGroupId = getIntent().getStringExtra("groupId");
        customerId = getIntent().getStringExtra("customer_id");
        fromPageName = getIntent().getStringExtra("from_page_name");
        // Tracking calls concatenate and send this name, so null becomes "".
        if (fromPageName == null) {
            fromPageName = "";
        }
        successTipMode = getIntent().getIntExtra("success_add_tips_mode", 1);
        // Customer info takes priority and forces group-buy mode with type 2. The group-buy flag
        // alone gives type 3, and everything else stays 0.
        if (mCustomer != null) {
            mAddType = 2;
            mAddToCartGroupBuy = true;
        } else if (mAddToCartGroupBuy) {
            mAddType = 3;
        }
        // finish() does not end onCreate, so the receiver is still registered and the request
        // still starts. onDestroy unregisters the receiver either way.
        if (TextUtils.isEmpty(mProductId)) {
            finish();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.change.country");
        filter.addAction("action.change.currency");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        BoxApplication.getLocalBroadcastManager().registerReceiver(mLocalBroadcast, filter);

        mSkuContentView = (SkuContentNewProductView) findViewById(R.id.sku_content_new_product_view);

        mSkuPopShadowView = findViewById(R.id.sku_bg_shadow_view);
        mSkuPopShadowView.setVisibility(View.GONE);

        mAddToCartBtn = (RelativeLayout) findViewById(R.id.normal_add_cart_layout);
        mAddToCartBtn.setOnClickListener(mOnClickListener);
        // The button stays invisible until showPopUpWindowSkuView makes the panel visible.
        mAddToCartBtn.setVisibility(View.INVISIBLE);
        mAddToCartTv = (TextView) findViewById(R.id.add_to_cart_tv);

        mBottomView = findViewById(R.id.bottom_view);

        // Must come after the shadow and content views are found, because it attaches listeners to
        // both of them.
        initPopUpWindowSkuView();

        // Starts the flow. Everything else is driven by the reachability response in onSuccess.
        loadProductInfo();
    }

    @Override
    public void onDestroy() {
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mLocalBroadcast);
        super.onDestroy();
    }

    /**
     * Only a processing-time failure whose message contains "sku not found in our system" changes
     * the UI, using the same out-of-stock display as the tap path.
     */
    @Override
    public void onFailure(RequestType type, Object object) {
        super.onFailure(type, object);
        switch (type) {
            case TYPE_ITEMS_OVERSEASKU_GET: {
                if (object instanceof String) {
                    String message = (String) object;
                    if (message.contains("sku not found in our system")) {
                        getSkuContentView().updateProcessingAndShippingTime(new OverseaSkuItem(true));
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Dispatches each response by request type. Cases that touch the view assume
     * initPopUpWindowSkuView has run.
     */
    @Override
    public void onSuccess(RequestType type, Object object) {
        switch (type) {
            case TYPE_ITEMS_OVERSEASKU_GET: {
                // Kept in mSkuItem, so a later reachability refresh can apply these quantities
                // again.
                mSkuItem = (OverseaSkuItem) object;
                if (mSkuItem != null) {
                    // Reachability is recomputed first because updateProcessingTime receives the
                    // new mReachable.
                    updateItemReachable(mAddToCartProductInfo, mSkuItem);
                    getSkuContentView().updateProcessingTime(mSkuItem, mReachable);
                    getSkuContentView().setSkuMaxQty(mSkuItem.stockQuantityMax);
                    getSkuContentView().setSkuMinQty(mSkuItem.stockQuantityMin);
                    getSkuContentView().updateSkuText();
                    getSkuContentView().updateProcessingAndShippingTime(mSkuItem);
                }
            }
            break;
            // Product details are only requested from the delayed step below and are used only for
            // size chart rows. rePerformItemClick lets the view repeat its current selection once
            // the chart is available.
            case TYPE_ITEMS_PRODUCT_DETAILS: {
                ProductDetails item = (ProductDetails) object;
                if (item == null) {
                    return;
                }
                if (getSkuContentView() != null) {
                    if (item.sizeChart != null && item.sizeChart.items != null
                            && item.sizeChart.items.size() > 0) {
                        getSkuContentView().setSkuSizeChartItems(SkuSizeChartItem
                                .getSkuSizeChartItems(item.sizeChart.items));
                        getSkuContentView().rePerformItemClick();
                    }
                }
            }
            break;
            case TYPE_ZEUS_SKU_VALIDATION_GET: {
                if (object != null) {
                    // Forwards the validated prices; updateCustomSkuPrice picks the one that fits
                    // the current mode.
                    SkuValidationInfo info = (SkuValidationInfo) object;
                    updateCustomSkuPrice(info.price, info.promotional_price, info.group_buying_price);
                }
            }
            break;
            case TYPE_ZEUS_ITEM_SHIPPING_REACHABLE_GET: {
                // The design check runs before any merge. A design product type of 2 opens the
                // custom design page in place of this panel, and returns so the SKU view is never
                // built.
                final ProductInfo productInfo = (ProductInfo) object;
                ProductItemEntity.CustomDesignInfo design = productInfo.getDesign();
                if (design != null) {
                    if (2 == design.getDesignProductType().intValue()){
                        WebUrlManager.INSTANCE.openCustomDesign(this, mProductId, "");
                        this.finish();
                        return;
                    }
                }
                // With no product passed in the intent, the response itself becomes the product,
                // and item_id is set from the id this page was opened with.
                if (mAddToCartProductInfo == null) {
                    mAddToCartProductInfo = productInfo;
                    mAddToCartProductInfo.item_id = mProductId;
                }
                if (mAddToCartProductInfo != null) {
                    // Copies only the listed region, price, SKU, stock and image fields onto the
                    // existing object. Fields that are not copied keep the intent's values,
                    // including item_name, recommend_id, discounts, group_buying_price,
                    // mCategoryName, brand_name and cateShapeImgs.
                    mAddToCartProductInfo.reachable_china = productInfo.reachable_china;
                    mAddToCartProductInfo.reachable_local = productInfo.reachable_local;
                    if (!TextUtils.isEmpty(productInfo.shipping_method_title)) {
                        mAddToCartProductInfo.shipping_method_title = productInfo.shipping_method_title;
                        if (getSkuContentView() != null) {
                            getSkuContentView().
                                    updateShippingMethod(mAddToCartProductInfo.shipping_method_title);
                        }
                    }
                    mAddToCartProductInfo.template_id = productInfo.template_id;
                    mAddToCartProductInfo.is_duty_tax_covered = productInfo.is_duty_tax_covered;
                    mAddToCartProductInfo.is_cash_on_delivery = productInfo.is_cash_on_delivery;
                    mAddToCartProductInfo.sale_price = productInfo.sale_price;
                    mAddToCartProductInfo.discount = productInfo.discount;
                    mAddToCartProductInfo.is_discount = productInfo.is_discount;
                    mAddToCartProductInfo.is_group_buying = productInfo.is_group_buying;
                    mAddToCartProductInfo.original_price = productInfo.original_price;
                    mAddToCartProductInfo.is_promotions = productInfo.is_promotions;
                    mAddToCartProductInfo.currency = productInfo.currency;
                    mAddToCartProductInfo.edm_price = productInfo.edm_price;
                    mAddToCartProductInfo.promotionInfor = productInfo.promotionInfor;
                    mAddToCartProductInfo.skus = productInfo.skus;
                    mAddToCartProductInfo.cid = productInfo.cid;
                    mAddToCartProductInfo.stock_availble_skus = productInfo.stock_availble_skus;
                    mAddToCartProductInfo.distribute_unavailble_skus =
                            productInfo.distribute_unavailble_skus;
                    mAddToCartProductInfo.sales_type = productInfo.sales_type;
                    mAddToCartProductInfo.item_imgs_small = productInfo.item_imgs_small;
                    mAddToCartProductInfo.desc_url = productInfo.desc_url;
                    mAddToCartProductInfo.shipping_time_type = productInfo.shipping_time_type;
                    mAddToCartProductInfo.shipping_time_max = productInfo.shipping_time_max;
                    mAddToCartProductInfo.shipping_time_min = productInfo.shipping_time_min;
                    mAddToCartProductInfo.presellTime = productInfo.presellTime;
                    mAddToCartProductInfo.is_pre_sale = productInfo.is_pre_sale;
                    mAddToCartProductInfo.cate_item_img_shape = productInfo.cate_item_img_shape;
                    mAddToCartProductInfo.item_img_shape = productInfo.item_img_shape;
                    mAddToCartProductInfo.item_imgs = productInfo.item_imgs;
                    // Finds the first SKU row with a value that has image_position > 0. Setting i
                    // past the end and the goOut flag together leave both loops. For example, skus
                    // [Size without images, Color with value 1 at image_position 3] give
                    // mColorSkuIndex 1 and tips enabled.
                    mCanShowNoImgTip = false;
                    if (mAddToCartProductInfo.skus != null && !mAddToCartProductInfo.skus.isEmpty()) {
                        for (int i = 0; i < mAddToCartProductInfo.skus.size(); i++) {
                            Sku sku = mAddToCartProductInfo.skus.get(i);
                            if (sku != null && sku.values != null) {
                                boolean goOut = false;
                                for (int j = 0; j < sku.values.size(); j++) {
                                    Value value = sku.values.get(j);
                                    if (value != null && value.image_position > 0) {
                                        mCanShowNoImgTip = true;
                                        mColorSkuIndex = i;
                                        i = mAddToCartProductInfo.skus.size();
                                        goOut = true;
                                        break;
                                    }
                                }
                                if (goOut) {
                                    break;
                                }
                            }
                        }
                    }
                    // The view is rebuilt before reachability is applied. On the first load
                    // mSkuItem is still null, so mReachable becomes true until a processing-time
                    // response arrives.
                    initSkuViewData();
                    updateItemReachable(mAddToCartProductInfo, mSkuItem);
                    if (mSkuItem != null) {
                        getSkuContentView().updateProcessingTime(mSkuItem, mReachable);
                        getSkuContentView().setSkuMaxQty(mSkuItem.stockQuantityMax);
                        getSkuContentView().setSkuMinQty(mSkuItem.stockQuantityMin);
                        getSkuContentView().updateSkuText();
                        getSkuContentView().updateProcessingAndShippingTime(mSkuItem);
                    }
                }
                // After 1000 ms, on the looper of the thread that made this Handler, the mode is
                // chosen. Group buy, or a product with SKUs, opens the panel and fetches details
                // for the size chart. A product with no SKUs is added at once when reachable and
                // shown when not. When the panel is already open (mode 1) and the product has
                // SKUs, only the progress bar is hidden.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressBar();
                        if (mAddToCartBtnType == 2 && mAddToCartGroupBuy) {
                            if (getCustomer() != null) {
                                getSkuContentView().initGroupBuySponsorInfo(true,
                                        getCustomer().customerPhoto, getCustomer().customerName, 0, false);
                            }
                            showPopUpWindowSkuView();
                            new ProductDetailsZeusRequest(SkuContentActivity.this)
                                    .getNewProductDetails(getProductId());
                        } else if (mAddToCartBtnType == 2 && !getSkuContentView().isNoSku()) {
                            showPopUpWindowSkuView();
                            new ProductDetailsZeusRequest(SkuContentActivity.this)
                                    .getNewProductDetails(getProductId());
                        } else if (getSkuContentView().isNoSku() && isReachable()) {
                            addToCartDone();
                        } else if (getSkuContentView().isNoSku() && !isReachable()) {
                            showPopUpWindowSkuView();
                        }
                    }
                }, 1000);
            }
            break;
            // Any message of type "warning", or any qtyWarning of "warning", that has text ends
            // the flow. It shows a centered long toast, clears the done flag so the animation
            // listener does nothing, hides the panel and finishes.
            case TYPE_SHOPPINGCART_ADD: {
                if (object instanceof ShoppingCartAddBean) {
                    ShoppingCartAddBean shoppingCartAddBean = (ShoppingCartAddBean) object;
                    final String totalResults = shoppingCartAddBean.total_results;
                    if (shoppingCartAddBean.messageList.size() > 0) {
                        for (ShoppingCartAddBean.ShoppingCartMessage message : shoppingCartAddBean.messageList) {
                            if (message != null) {
                                if (!TextUtils.isEmpty(message.text) && (TextUtils.equals(message.type, "warning") || TextUtils.equals(message.qtyWarning, "warning"))) {
                                    Toast toast = Toast.makeText(this, message.text, Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                    hideProgressBar();
                                    mIsAddToCartDone = false;
                                    hidePopUpSkuView();
                                    finish();
                                    return;
                                }
                            }
                        }
                    }
                    // Only "caution" texts are kept, for the toast in
                    // addedToShoppingCartSuccessfully when successTipMode is 2.
                    for (ProductAddCartCartMessage message : shoppingCartAddBean.operateMessageList) {
                        if ("caution".equals(message.getType())) {
                            // 多次添加会使得旧文本覆盖,没有关系,最后只会显示一个文本
                            mOperateMessageText = message.getText();
                        }
                    }
                    // On a separate thread it resets the preorder id, stores the new count in
                    // Constants.CART_COUNT, and broadcasts ACTION_REFRESH_CART_DATA with that
                    // count so listeners can refresh.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ShoppingCartUtil.reSetUnPreorderId(0);
                            Constants.CART_COUNT = totalResults;
                            Intent intent = new Intent();
                            intent.setAction("ACTION_REFRESH_CART_DATA");
                            intent.putExtra("ACTION_REFRESH_CART_DATA", "" + totalResults);
                            intent.putExtra("ACTION_AUTO_SCROLL_MIGHT_LIKE", true);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
                        }
                    }).start();
                }
                // Set for every TYPE_SHOPPINGCART_ADD response that got past the warning check,
                // including one whose object is not a ShoppingCartAddBean.
                mIsAddToCartDone = true;
                // Tracking has to run before hidePopUpSkuView below, because that call sets
                // mAddToCartProductInfo to null.
                if (mAddToCartProductInfo != null) {
                    LatestRecord.getInstance().record(
                            mAddToCartProductInfo.cid, mAddToCartProductInfo.item_id);
                    Bundle logParams = new Bundle();
                    logParams.putString("fb_content_type",
                            mAddToCartProductInfo.item_id);
                    logParams.putString("fb_currency",
                            mAddToCartProductInfo.currency);
                    // Sends the add-to-cart event with sale_price as its value, and separately to
                    // Firebase and the in-house tracker.
                    Track.getSingleton().getAppEventsLogger().logEvent(
                            "fb_mobile_add_to_cart",
                            mAddToCartProductInfo.sale_price, logParams);
                    Track.getSingleton().GAScreenTrack(40, fromPageName);

                    logParams = new Bundle();
                    logParams.putString("item_id", mAddToCartProductInfo.item_id);
                    logParams.putString("item_category", mAddToCartProductInfo.cid);
                    logParams.putString("item_name", mAddToCartProductInfo.item_name);
                    logParams.putDouble("price", mAddToCartProductInfo.sale_price);
                    logParams.putString("currency", mAddToCartProductInfo.currency);

                    Track.getSingleton().sendFireBaseEvent("add_to_cart", logParams);

                    TrackerEvent trackerEvent = new TrackerEvent("", fromPageName, "addtocart");
                    Map<String, String> map = new HashMap<>();
                    map.put("pid", mAddToCartProductInfo.item_id);
                    trackerEvent.addProperties(map);
                    TrackerUtilsKt.trackActionEvent(trackerEvent);
                }
                // With the panel open, hiding it lets the out-animation listener run the success
                // handling, because mIsAddToCartDone is still true. Otherwise, as for a product
                // with no SKUs added directly, the success handling runs here.
                if (mAddToCartBtnType == 1) {
                    hideProgressBar();
                    hidePopUpSkuView();
                } else {
                    hideProgressBar();
                    if (mIsAddToCartDone) {
                        mIsAddToCartDone = false;
                        addedToShoppingCartSuccessfully();
                    } else {
                        finish();
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Called after the custom editor returns. It records the custom title as a selection key, lets
     * the view mark the custom choice and store its string, and then loads processing time for the
     * resulting SKU value or shows the no-selection state.
     */
    public void setCustomSelectSku(String customString, String customSkuname,
                                   String customSkuTitle, String selectSkuValue) {
        // An empty title adds nothing to the map or list, but the view is still updated.
        if (!AppUtil.isEmptyString(customSkuTitle)) {
            mSkuSelectNameValueMap.put(customSkuTitle, customSkuname);
            if (!mSkuSelectedNameKeyList.contains(customSkuTitle)) {
                mSkuSelectedNameKeyList.add(customSkuTitle);
            }
        }
        if (getSkuContentView() != null) {
            getSkuContentView().updateSkuSelectedItem(mSkuSelectedNameKeyList, mSkuSelectNameValueMap);
            getSkuContentView().skuCustomSelected(customSkuTitle, selectSkuValue);
            getSkuContentView().setCurrentSelectSkuData(customString);
            if (TextUtils.isEmpty(getSkuContentView().getSelectSkuValue())) {
                getSkuContentView().updateProcessingTimeWhenNoSkuSelected(mReachable);
            } else {
                loadProcessingTime(getSkuContentView().getNewSkuValue());
            }
        }
    }

    /**
     * Picks the price to show. Group modes (mAddType > 0) use groupPrice, promotions use
     * promotionalPrice, and all else uses price. A value of zero or below, or NaN, falls back to
     * the product's own price. For example, onActivityResult's default of -1 with is_promotions
     * true shows sale_price.
     */
    public void updateCustomSkuPrice(double price, double promotionalPrice, double groupPrice) {
        if (getSkuContentView() != null && getAddToCartProductInfo() != null) {
            if (mAddType > 0) {
                // Group mode falls back to group_buying_price, while both other branches fall back
                // to sale_price.
                if (groupPrice <= 0 || Double.isNaN(groupPrice)) {
                    groupPrice = getAddToCartProductInfo().group_buying_price;
                }
                getSkuContentView().updatePriceBySelectedSku(getAddToCartProductInfo().currency, groupPrice);
            } else {
                if (getAddToCartProductInfo().is_promotions) {
                    if (promotionalPrice <= 0 || Double.isNaN(promotionalPrice)) {
                        promotionalPrice = getAddToCartProductInfo().sale_price;
                    }
                    getSkuContentView().updatePriceBySelectedSku(getAddToCartProductInfo().currency, promotionalPrice);
                } else {
                    if (price <= 0 || Double.isNaN(price)) {
                        price = getAddToCartProductInfo().sale_price;
                    }
                    getSkuContentView().updatePriceBySelectedSku(getAddToCartProductInfo().currency, price);
                }
            }
        }
    }

    /**
     * Builds a new popup on each call from the product's group-buy time, member count, currency
     * and price, and anchors it at the bottom of mBottomView.
     */
    public void showGroupBuyGuideDetailDialog() {
        mPayZeroGuidePopupWindow = new PayZeroGuidePopupWindow(this, mOnClickListener);
        mPayZeroGuidePopupWindow
                .initGroupBuyGuideData(getAddToCartProductInfo().groupbuy_effective_time,
                        getAddToCartProductInfo().groupbuy_member_num,
                        getAddToCartProductInfo().currency,
                        getAddToCartProductInfo().group_buying_price);
        mPayZeroGuidePopupWindow.showAtLocation(mBottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Loads the in and out animations and attaches their listeners. It also wires shadow taps to
     * close the page and routes value taps to mWrapViewItemClickListener.
     */
    private void initPopUpWindowSkuView() {
        mSkuInAnimation = AnimationUtils.loadAnimation(this, R.anim.cart_pop_in);
        mSkuOutAnimation = AnimationUtils.loadAnimation(this, R.anim.sku_slide_down_out);
        mSkuInAnimation.setAnimationListener(mSkuOpenAnimationListener);
        mSkuOutAnimation.setAnimationListener(mSkuAnimationListener);
        mSkuPopShadowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap during the out-animation is ignored; otherwise the panel starts sliding
                // out and the activity finishes.
                if (mIsBackAnimation) {
                    return;
                }
                hidePopUpSkuView();
                finish();
            }
        });
        getSkuContentView().setWrapViewItemClickListener(mWrapViewItemClickListener);
    }

    /**
     * An empty skuId is used for products without SKUs. The response or failure comes back through
     * onSuccess or onFailure as TYPE_ITEMS_OVERSEASKU_GET.
     */
    private void loadProcessingTime(String skuId) {
        new ItemsOverseaSkuGet(SkuContentActivity.this).get(getAddToCartProductInfo().item_id, skuId);
    }

    private void initSkuViewData() {
        if (getAddToCartProductInfo() != null) {
            //sku这一块,默认是添加到购物车,不是拼图
            getAddToCartProductInfo().is_group_buying = false;
            // Rebuilds the SKU rows from the merged product and attaches the size chart and
            // pre-sale listeners each time reachability is loaded.
            getSkuContentView().initAvailableSkuItems(getAddToCartProductInfo());
            getSkuContentView().initSkuList(getAddToCartProductInfo());
            getSkuContentView().setSizeChartOnClickListener(mSizeChartOnClickListener);
            getSkuContentView().setPreSaleDescriptionOnClickListener(mShowOnlyDialogOnClickListener);
            // Products without SKUs never get a selection to trigger the processing-time request,
            // so it is requested here once.
            if (getSkuContentView().isNoSku()) {
                loadProcessingTime("");
            }
        }
        mAddToCartBtn.setEnabled(true);
    }

    /**
     * Uses the stored edm key for this product id, and shows a progress bar that stays until the
     * delayed step in onSuccess hides it.
     */
    private void loadProductInfo() {
        showProgressBar();
        mEdmKey = FileUtil.loadString("pref_edm_key_"
                + mProductId);
        ItemShippingReachableGet get = new ItemShippingReachableGet(this);
        get.get(mProductId, mEdmKey, "", true);
    }

    /**
     * Requests the validated price of the full selection only when every row is filled. On later
     * calls it calls HttpManager.cancelAll(this) before reusing the single request object. An
     * empty update value sends nothing.
     */
    public void checkSkuValidationAndPrice() {
        if (!allSkuItemsSelected()) {
            return;
        }
        if (mSkuValidationRequest != null) {
            HttpManager.getInstance().cancelAll(this);
        } else {
            mSkuValidationRequest = new ZeusSkuValidationRequest(this);
        }
        String skuIdValueId = getSkuContentView().getUpdateSkuValue();
        if (!TextUtils.isEmpty(skuIdValueId)) {
            mSkuValidationRequest.get(getAddToCartProductInfo().item_id, skuIdValueId);
        }
    }

    /**
     * A "select" row counts as filled with a value id or custom text, and any other row needs
     * non-blank edit text. A product with no SKUs returns false, and so does a missing view. A
     * product whose SKU list is empty returns true.
     */
    public boolean allSkuItemsSelected() {
        if (getSkuContentView() == null) {
            return false;
        }
        if (!getSkuContentView().isNoSku()) {
            ArrayList<SelectSku> mSelectedSku = getSkuContentView().getSelectedSku();
            for (int i = 0; i < mSelectedSku.size(); i++) {
                SelectSku item = mSelectedSku.get(i);
                if (TextUtils.equals(item.skuMod, "select")) {
                    if (item.valueId == null && TextUtils.isEmpty(item.customSku)) {
                        return false;
                    }
                } else {
                    String s = item.editText.getText().toString().trim();
                    if (TextUtils.isEmpty(s)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Checks run in this order: view and product present, reachable, every row filled, then in
     * stock. The first failure shows a message and returns without any request.
     */
    private void addToCartDone() {
        if (getSkuContentView() == null || getAddToCartProductInfo() == null || !mReachable) {
            return;
        }
        if (!getSkuContentView().isNoSku()) {
            ArrayList<SelectSku> mSelectedSku = getSkuContentView().getSelectedSku();
            for (int i = 0; i < mSelectedSku.size(); i++) {
                SelectSku item = mSelectedSku.get(i);
                if (item.skuMod.equals("select")) {
                    if (item.valueId == null && TextUtils.isEmpty(item.customSku)) {
                        // The message is the title of the same-index SKU row, so the user sees
                        // which row is still missing.
                        getSkuContentView().showPopMsg(getAddToCartProductInfo().skus.get(i).title);
                        return;
                    }
                } else {
                    String s = item.editText.getText().toString().trim();
                    if (TextUtils.isEmpty(s)) {
                        getSkuContentView().showPopMsg(getAddToCartProductInfo().skus.get(i).title);
                        return;
                    }
                }
            }
        }
        // Repeats the stock rule used on selection, so an out-of-stock combination cannot be sent
        // even if the button is tapped.
        String skuValue = getSkuContentView().getSelectSkuValue();
        if ("distribute".equals(getAddToCartProductInfo().sales_type)) {
            if (getAddToCartProductInfo().distribute_unavailble_skus != null
                    && getAddToCartProductInfo().distribute_unavailble_skus
                    .contains(skuValue)) {
                getSkuContentView().showPopMsg(resources.getString(R.string.OutOfStock));
                return;
            }
        } else if ("stock".equals(getAddToCartProductInfo().sales_type)) {
            HashMap<String, Integer> skus = getSkuContentView().getAvailableSkuMap();
            if (skus != null && !skus.containsKey(skuValue)) {
                getSkuContentView().showPopMsg(resources.getString(R.string.OutOfStock));
                return;
            }
        }
        doAddToCartRequest();
    }

    /**
     * Resets the preorder id, marks new-user discount items, and sends the cart request in one of
     * three forms. Tracking data is queued, and the progress bar stays until the
     * TYPE_SHOPPINGCART_ADD response.
     */
    private void doAddToCartRequest() {
        ShoppingCartUtil.reSetUnPreorderId(0);
        ShopingCartAddRequest request = new ShopingCartAddRequest(this);
        request.addRecommentID(getAddToCartProductInfo().recommend_id);
        Integer itemCartType = null;
        final List<CartEntity.ItemDiscountInfo> discounts = getAddToCartProductInfo().discounts;
        // itemCartType stays null unless at least one discount has the NEW_USER_DISCOUNT type.
        if (discounts != null && !discounts.isEmpty()) {
            for (CartEntity.ItemDiscountInfo discount : discounts) {
                if (discount != null) {
                    Integer type = discount.getType();
                    if (type != null && type == ProductDiscountEnum.NEW_USER_DISCOUNT.getType()) {
                        //新用户折扣 type=2
                        itemCartType = 2;
                    }
                }
            }
        }
        request.setItemCartType(itemCartType);
        // Group buy sends mAddType and mGroupId, and also customerId when it is present. A normal
        // add sends only mAddType, which is 0 in that case.
        if (mAddToCartGroupBuy) {
            if (!TextUtils.isEmpty(customerId)) {
                request.get(getAddToCartProductInfo().item_id, getSkuContentView().getUpdateSkuValue(), getSkuContentView().getQty(),
                        ShoppingCartUtil.getPreorderId(), mAddType, mGroupId, customerId);
            } else {
                request.get(getAddToCartProductInfo().item_id, getSkuContentView().getUpdateSkuValue(), getSkuContentView().getQty(),
                        ShoppingCartUtil.getPreorderId(), mAddType, mGroupId);
            }
        } else {
            request.get(getAddToCartProductInfo().item_id, getSkuContentView().getUpdateSkuValue(), getSkuContentView().getQty(),
                    ShoppingCartUtil.getPreorderId(), mAddType);
        }
        // Logs the click with the section set through setTrackSection and the list position. The
        // price is group_buying_price when is_group_buying is set, otherwise sale_price.
        TrackDataManager.getInstance().insertTrackData(
                80,
                "track_type_enhancement",
                "AddToCart",
                TrackDataManager.getInstance().generateProductTrackData(
                        "AddToCart",
                        getAddToCartProductInfo().item_id,
                        getAddToCartProductInfo().item_name,
                        getAddToCartProductInfo().mCategoryName,
                        getAddToCartProductInfo().brand_name,
                        null,
                        mPosition, mTrackSecion,
                        TrackDataManager.ACTION.ACTION_CLICK),
                TrackDataManager.getInstance().generateProductLogData(
                        getAddToCartProductInfo().item_id,
                        getAddToCartProductInfo().item_name,
                        getAddToCartProductInfo().mCategoryName,
                        getAddToCartProductInfo().brand_name,
                        null,
                        mPosition,
                        ViewLogHelpers.appendPrice(new StringBuilder(),
                                getAddToCartProductInfo().is_group_buying ?
                                        getAddToCartProductInfo().group_buying_price.doubleValue()
                                        : getAddToCartProductInfo().sale_price, ""),
                        TrackDataManager.ACTION.ACTION_CLICK));

        request.trackAddToCart(mTrackSecion, getAddToCartProductInfo());
        showProgressBar();
    }

    /**
     * Opens the cart with a slide-left transition and closes this page, so returning from the cart
     * skips the SKU panel.
     */
    private void openShoppingCartActivity() {
        Intent intent = new Intent(SkuContentActivity.this, CartActivityV2.class);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        SkuContentActivity.this.finish();
    }

    /**
     * Returns null after hidePopUpSkuView, and before the reachability response when no product
     * was passed in the intent.
     */
    private ProductInfo getAddToCartProductInfo() {
        return mAddToCartProductInfo;
    }

    private SkuContentNewProductView getSkuContentView() {
        return mSkuContentView;
    }

    private String getProductId() {
        return mProductId;
    }

    /**
     * Static setter for the tracking section. Call it before starting this activity, because every
     * later instance reads the value.
     */
    public static void setTrackSection(String trackSecion) {
        SkuContentActivity.mTrackSecion = trackSecion;
    }

    private GroupBuyGroupInfo.GroupBuyGroupCustomInfo getCustomer() {
        return mCustomer;
    }

    private boolean isReachable() {
        return mReachable;
    }

    /**
     * Opens the panel for the current product and does nothing while the product is null. It
     * switches to mode 1, then either applies the view's default selection or re-checks stock of
     * the existing one. It starts the slide-in animation, shows a base price until every row is
     * filled, and fades the shadow in over 800 ms.
     */
    private void showPopUpWindowSkuView() {
        if (mAddToCartProductInfo == null) {
            return;
        }
        getSkuContentView().initSkuCoverImg();
        getSkuContentView().showSkuView();
        getSkuContentView().setOnShowGroupBuyDetailGuideDialogListener(
                new SkuContentAbsView.OnShowGroupBuyDetailGuideDialogListener() {
                    @Override
                    public void showGuideDialog() {
                        showGroupBuyGuideDetailDialog();
                    }
                });
        mAddToCartBtn.setVisibility(View.VISIBLE);
        mAddToCartBtn.setClickable(true);
        mAddToCartBtn.setEnabled(true);
        mAddToCartBtnType = 1;
        mIsAddToCartDone = false;
        mIsBackAnimation = false;

        // With nothing selected, the view's default click picks a start state; otherwise the same
        // distribute or stock rule as on selection decides the button state.
        if (TextUtils.isEmpty(getSkuContentView().getSelectSkuValue())) {
            getSkuContentView().setDefaultClick();
        } else {
            String skuValue = getSkuContentView().getSelectSkuValue();
            if ("distribute".equals(getAddToCartProductInfo().sales_type)) {
                if (getAddToCartProductInfo().distribute_unavailble_skus != null
                        && getAddToCartProductInfo().distribute_unavailble_skus
                        .contains(skuValue)) {
                    getSkuContentView().showPopMsg(resources.getString(R.string.OutOfStock));
                    mReachable = false;
                    mAddToCartBtn.setBackgroundResource(R.color.dividecolor);
                } else {
                    mReachable = true;
                    mAddToCartBtn.setBackgroundResource(R.color.product_add_cart_cor);
                    mAddToCartBtn.setClickable(true);
                    mAddToCartBtn.setEnabled(true);
                }
            } else if ("stock".equals(getAddToCartProductInfo().sales_type)) {
                HashMap<String, Integer> skus = getSkuContentView().getAvailableSkuMap();
                if (skus != null && !skus.containsKey(skuValue)) {
                    getSkuContentView().showPopMsg(resources.getString(R.string.OutOfStock));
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

        getSkuContentView().startAnimation(mSkuInAnimation);

        // Before full selection the base price follows the mode, group_buying_price for mAddType >
        // 0 and sale_price otherwise. The validation request replaces it later.
        if (!allSkuItemsSelected()) {
            if (mAddType > 0) {
                getSkuContentView().updatePriceBySelectedSku(mAddToCartProductInfo.currency,
                        mAddToCartProductInfo.group_buying_price);
            } else {
                getSkuContentView().updatePriceBySelectedSku(mAddToCartProductInfo.currency,
                        mAddToCartProductInfo.sale_price);
            }
        }
        if (getAddToCartProductInfo() != null) {
            JupiterLogUtil.getInstance().sendMsgJupiterLog("sku/%s_%s?page=%s",
                    getAddToCartProductInfo().item_name,
                    getAddToCartProductInfo().item_id, fromPageName);
        }

        mSkuPopShadowView.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        alphaAnimation.setDuration(800);
        mSkuPopShadowView.startAnimation(alphaAnimation);
        getSkuContentView().setVisibility(View.VISIBLE);
    }

    /**
     * Starts the slide-out and a 300 ms shadow fade, and returns the mode to 2. It clears the
     * product info and hides the button, so addToCartDone and the tap handlers cannot act on this
     * product afterwards.
     */
    public void hidePopUpSkuView() {
        mAddToCartBtn.setClickable(true);
        mAddToCartBtn.setEnabled(true);
        mIsBackAnimation = true;
        mAddToCartBtnType = 2;
        getSkuContentView().startAnimation(mSkuOutAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setDuration(300);
        mSkuPopShadowView.startAnimation(alphaAnimation);

        mAddToCartProductInfo = null;
        mAddToCartBtn.setVisibility(View.INVISIBLE);
    }

    /**
     * Only when both the product and a processing-time item exist does reachability become
     * reachable_local or reachable_china, with the button colored to match. A missing item resets
     * it to true. The mSkuItem parameter hides the field of the same name.
     */
    public void updateItemReachable(final ProductInfo productInfo, final OverseaSkuItem mSkuItem) {
        if (productInfo != null && mSkuItem != null) {
            mReachable = (productInfo.reachable_local || productInfo.reachable_china);
            if (mReachable) {
                mAddToCartBtn.setBackgroundResource(R.color.product_add_cart_cor);
            } else {
                mAddToCartBtn.setBackgroundResource(R.color.dividecolor);
            }
        } else {
            mReachable = true;
        }
    }

    /**
     * Chooses one of three endings. Mode 2 shows a toast using the caution text or the default
     * string, then finishes. A selection dialog is used when requested, and otherwise the cart
     * page opens. For the last two, each A/B variant is reported once per process through the
     * static flags in Constants.
     */
    private void addedToShoppingCartSuccessfully() {
        if (successTipMode == 2) {
            ToastUtil.showToast(TextUtils.isEmpty(mOperateMessageText) ? getString(R.string.added_to_cart) : mOperateMessageText);
            // Cleared after use, so a later success does not repeat an old caution text.
            mOperateMessageText = "";
            finish();
        } else if (mShowAddedToCartSelectionDialog) {
            if (mAddedToCartDialog == null) {
                mAddedToCartDialog = new ProductAddedToShoppingCartDialog(this);
                // Either cart button opens the cart, continue shopping only dismisses, and every
                // tap or dismissal finishes this activity.
                mAddedToCartDialog.addDialogClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.dialog_go_to_cart:
                            case R.id.dialog_multi_language_go_to_cart:
                                openShoppingCartActivity();
                                mAddedToCartDialog.dismiss();
                                break;
                            case R.id.dialog_continue_shopping:
                                mAddedToCartDialog.dismiss();
                                break;
                        }
                        SkuContentActivity.this.finish();
                    }
                });
                mAddedToCartDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        SkuContentActivity.this.finish();
                    }
                });
            }
            if (!Constants.REPORT_SHOW_GO_TO_SHOPPING_CART_DIALOG_FEATURE_B) {
                RequestUtil.putAbTest(null, true, new AbtestFeaturesGroup.FeaturesEntity(
                        "A04334", "B"));
                Constants.REPORT_SHOW_GO_TO_SHOPPING_CART_DIALOG_FEATURE_B = true;
            }
            mAddedToCartDialog.showDialog();
        } else {
            if (!Constants.REPORT_SHOW_GO_TO_SHOPPING_CART_DIALOG_FEATURE_A) {
                RequestUtil.putAbTest(null, true, new AbtestFeaturesGroup.FeaturesEntity(
                        "A04334", "A"));
                Constants.REPORT_SHOW_GO_TO_SHOPPING_CART_DIALOG_FEATURE_A = true;
            }
            openShoppingCartActivity();
        }
    }

    private boolean canShowNoImgTip() {
        return mCanShowNoImgTip;
    }

    private int getColorSkuIndex() {
        return mColorSkuIndex;
    }

    /**
     * Builds a new popup on each tap showing the fixed pre-sale description string, anchored at
     * the bottom of mBottomView.
     */
    private void showPreSaleDescription() {
        mOnlyMsgPopupWindow = new OnlyMessagePopupWindow(this);
        mOnlyMsgPopupWindow.initGroupBuyGuideData(getString(R.string.presaleDescription));
        mOnlyMsgPopupWindow.showAtLocation(mBottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Handles only RESULT_OK for request 125 from SkuCustomActivity. Missing price extras default
     * to -1, which updateCustomSkuPrice replaces with the product's own price. The price is set
     * before setCustomSelectSku, which then records the selection and loads processing time.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 125) {
                String customSkuname = data.getStringExtra("custom_sku_name");
                String customSkuTitle = data.getStringExtra("custom_sku_type");
                String selectSkuValue = data.getStringExtra("custom_sku_selected_result");
                String customString = data.getStringExtra("custom_sku");
                double customPrice = data.getDoubleExtra("custom_sku_price", -1);
                double promotionalPrice = data.getDoubleExtra("custom_sku_promotioanl_price", -1);
                double groupPrice = data.getDoubleExtra("custom_sku_group_buying_price", -1);
                updateCustomSkuPrice(customPrice, promotionalPrice, groupPrice);
                setCustomSelectSku(customString, customSkuname, customSkuTitle, selectSkuValue);
            }
        }
    }


}
