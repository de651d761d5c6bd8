package com.zalleren.android.business.cart;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.zalleren.android.R;
import com.zalleren.android.api.LitbError;
import com.zalleren.android.business.category.CategoryWebViewActivity;
import com.zalleren.android.business.checkout.CheckoutParams;
import com.zalleren.android.business.product.ProductExtKt;
import com.zalleren.android.business.product.v1.SizeChartPopupActivity;
import com.zalleren.android.business.recommend.RecommendLayout;
import com.zalleren.android.entity.pay.PayWebResultEntity;
import com.zalleren.android.entity.pay.PaypalDetailInfo;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.CartCoupon;
import com.zalleren.android.model.GroupItems;
import com.zalleren.android.model.Order.Order;
import com.zalleren.android.model.PartialCheckoutCartItem;
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.checkout.ZeusCartstoreGetRequest;
import com.zalleren.android.request.shoppingcart.ShoppingCartItemCheckedRequest;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.activity.ShoppingCartActivity;
import com.zalleren.android.ui.fragment.HomeBaseFragment;
import com.zalleren.android.ui.fragment.PayZeroGuidePopupWindow;
import com.zalleren.android.ui.view.LitbNestListView;
import com.zalleren.android.ui.view.SkuContentAbsView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.ui.widget.linewrap.LineWrapView;
import com.zalleren.android.ui.widget.waterfall.PLA_AbsListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.ToastUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import org.jetbrains.annotations.Nullable;

public class ShoppingCartFragmentNew extends HomeBaseFragment implements View.OnClickListener,
        LoadingInfoView.RefreshListener, LightNavActionBarWrapper.IRightButtonClickListener,
        LitbNestListView.OnItemLongClickListener, View.OnLongClickListener, IOSListView.IOSListViewListener,
        RecommendLayout.OnClickAddToCartListener {

    /**
     * Order matters: the static block joins these names, in this order, into mFields. For
     * {"item_id", "currency"} it would give "item_id,currency".
     */
    public static final String[] FIELDS = {"item_id", "masterCategoryId", "cate_show_imgs", "item_img_shape", "item_status", "currency"
            , "sale_price", "original_price", "discount", "is_discount", "favorite_times", "is_freeshipping", "has_freegifts"
            , "has_simple_video", "positionIcons", "specialPromotionIcons", "display_text", "item_name", "is_show_name", "super_sale"
            , "specialPromotionIconsUrl", "is_groupbuying", "groupbuy_promotion_end_timestamp", "groupbuying_price", "item_images_info", "is_cash_on_delivery", "is_made_to_order"};

    public static final String mFields;

    static {

        // The capacity is only a starting size and grows as names are added. Reading FIELDS[0]
        // first assumes the array is never empty, so there is no leading comma.
        StringBuilder sb = new StringBuilder(FIELDS.length);

        sb.append(FIELDS[0]);

        for (int i = 1; i < FIELDS.length; i++) {
            sb.append(",");
            sb.append(FIELDS[i]);
        }

        mFields = sb.toString();
    }

    public static final ILogger logger = LoggerFactory.getLogger("ShoppingCartFragmentNew");

    public boolean mIsAddToCartDone = false;

    public boolean mIsEditMode = false;

    public HashSet<PartialCheckoutCartItem> mEditCheckedItem;

    public boolean mIsCartLoading = false;

    public boolean mIsBackAnimation = false;

    public boolean mCanShowNoImgTip = false;

    public ShoppingCartListAdapter mShoppingCartListAdapter;

    public PartialCheckoutShoppingCartListBean mPartialCheckoutShoppingCartListBean;

    public PayZeroGuidePopupWindow mPayZeroGuidePopupWindow;

    public View mSkuPopShadowView;

    public View mFooterView;

    public View mRootView;

    public int mColorSkuIndex = 0;

    public SkuContentNewProductView mSkuContentView;

    public ProductInfo mAddToCartProductInfo;

    public Animation.AnimationListener mSkuOpenAnimationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationEnd(Animation animation) {
            // Once the SKU panel has finished opening, each line-wrap view is rebuilt. The
            // add-child type is reset before every notify call.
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

    public Animation.AnimationListener mSkuAnimationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationEnd(Animation animation) {
            // The closing animation hides the panel, its shadow and the root view. Clearing each
            // animation stops it from running again when the views are shown later.
            mIsBackAnimation = false;
            mSkuContentView.setAnimation(null);
            mSkuContentView.setVisibility(View.GONE);
            mSkuPopShadowView.setAnimation(null);
            mSkuPopShadowView.setVisibility(View.GONE);
            mRootView.setAnimation(null);
            mRootView.setVisibility(View.GONE);

            // The flag makes the "added to cart" toast appear once, only after the closing
            // animation. It is cleared so a later close does not repeat the toast.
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
     * mIsCartLoading is cleared in every callback, so a failed load does not block the next
     * request.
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

    public ZeusCartstoreGetRequest cartstoreGetRequest = new ZeusCartstoreGetRequest(cartstoreGetRequestResultListener);

    public ArrayList<CartCoupon> mCartCoupons = new ArrayList<>();

    public View.OnClickListener mShowOnlyDialogOnClickListenner = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            callShowPreSaleDescription(ShoppingCartFragmentNew.this);
        }
    };
    public View.OnClickListener mShoppingNowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opened as its own activity, the cart returns to the existing RootActivity, clearing
            // the activities above it, and asks it to go home. Inside RootActivity, it just
            // switches to the first bottom tab.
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

    public View.OnClickListener mSizeChartOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String tag = (String) v.getTag(R.id.sku_learn_more);

            if (TextUtils.equals(SkuContentAbsView.class.getSimpleName(), tag)) {
                Intent intent = new Intent(getHostContext2(ShoppingCartFragmentNew.this), SizeChartPopupActivity.class);
                intent.putExtra("url", SkuContentAbsView.getSkuReceivingTimeLearnMoreUrl());
                // The size-chart popup may not reach the SKU panel's top edge, minus a 48px
                // dimension, and is capped at 30% of the screen. For example, a 2000px screen
                // allows 600, and a top margin of 500 minus 48 gives 452, so the result is 452.
                int tHeightMax = mSkuContentView.getTopMargin() - getResources().getDimensionPixelSize(R.dimen.dip_size_48px);
                int height = Math.min(tHeightMax, (int) (AppUtil.getScreenHeight() * 0.3));

                // A height of zero or less is left out, so the popup keeps its own height.
                if (height > 0) {
                    intent.putExtra("height", height);
                }
                startActivity(intent);
            } else {
                // This path uses mAddToCartProductInfo, which must already be set whenever the SKU
                // view exists.
                if (v.getId() == R.id.layout_sku_size_chart && mSkuContentView != null) {
                    callOpenWebViewActivity(ShoppingCartFragmentNew.this, getString(R.string.SizeCharts), ProductExtKt.getProductSizeChartUrl(mAddToCartProductInfo.item_id, "?show_block=product_size_chart"));
                }
            }
        }
    };

    public View.OnClickListener mOnCheckChangedListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            CheckBox cb = null;
            boolean on = false;
            // Clicking the FrameLayout wrapper does not toggle the CheckBox inside it, so the
            // wanted state is the opposite of its current one. Clicking the CheckBox directly has
            // already toggled it, so its current state is the wanted one.
            if (v instanceof FrameLayout) {
                FrameLayout fl = (FrameLayout) v;
                cb = (CheckBox) fl.getChildAt(0);
                on = !cb.isChecked();
            } else {
                cb = (CheckBox) v;
                on = cb.isChecked();
            }

            // Outside edit mode every change is posted to the server. When offline, the box is put
            // back to its previous state and nothing else changes. Edit mode works only on local
            // flags, so it skips this check.
            if (!mIsEditMode && !AppUtil.isNetworkAvailable(getActivity())) {
                Toast toast = Toast.makeText(getActivity(), R.string.internet_slow_tip, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

                cb.setChecked(!on);
                return;
            }

            if (mIsEditMode) {
                // In edit mode mEditCheckedItem is rebuilt from the flags below, so it starts
                // empty on every click.
                mEditCheckedItem.clear();
            }
            HashMap<String, Integer> list = new HashMap<>();
            if (mShoppingCartListAdapter != null && mShoppingCartListAdapter.getData() != null &&
                    mShoppingCartListAdapter.getData().cart_items != null) {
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
                    // Select-all and deselect-all send a null map instead of per-item keys.
                    list = null;
                } else if (v.getId() == R.id.cb_group_all) {

                    // The tag holds the adapter position as an Integer. The cast unboxes it, so a
                    // box with no tag throws here.
                    int position = (int) cb.getTag();
                    PartialCheckoutCartItem item = mShoppingCartListAdapter.getCartItem(position);
                    // An item with slave keys is a master: it is sent together with every cart
                    // item whose cart_item_id is one of those keys. Otherwise the first group
                    // containing the item supplies all of its items, and the search stops there.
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

                    // A free gift cannot be toggled on its own. Returning here skips both the
                    // request and the adapter refresh.
                    if (item != null && item.is_free_gift) {
                        return;
                    }

                    if (item != null) {

                        if (mIsEditMode) {
                            item.editChecked = on;
                        } else {
                            item.checked = on;
                        }

                        // Free gifts attached to this item follow its new state. In edit mode only
                        // the editChecked flag changes; otherwise the gift is also added to the
                        // request.
                        for (PartialCheckoutCartItem item2 : mShoppingCartListAdapter.getDatas()) {
                            if (item.slave_item_keys != null && item.slave_item_keys.contains(item2.cart_item_id)) {
                                if (item2.is_free_gift) {

                                    if (mIsEditMode) {
                                        item2.editChecked = on;
                                    } else {
                                        item2.checked = on;
                                        list.put(item2.cart_item_key, item2.item_qty);
                                    }
                                }
                            }

                            // An entry whose slave keys contain this item is its master. The
                            // master and all of its slaves are sent, so the server sees the whole
                            // bundle. This call assumes every entry has a non-null slave_item_keys
                            // list.
                            if (item2.slave_item_keys.contains(item.cart_item_id)) {
                                list.put(item2.cart_item_key, item2.item_qty);
                                for (String s : item2.slave_item_keys) {

                                    for (PartialCheckoutCartItem partialCheckoutCartItem : mShoppingCartListAdapter.getDatas()) {
                                        if (s.equals(partialCheckoutCartItem.cart_item_id)) {
                                            list.put(partialCheckoutCartItem.cart_item_key, partialCheckoutCartItem.item_qty);
                                        }
                                    }
                                }
                            }

                            // mEditCheckedItem mirrors editChecked for every entry visited, not
                            // only the clicked one.
                            if (mIsEditMode) {

                                if (item2.editChecked) {
                                    mEditCheckedItem.add(item2);
                                } else {
                                    mEditCheckedItem.remove(item2);
                                }
                            }
                        }
                        // The map is keyed by cart_item_key, so an item added several times here
                        // still appears once.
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
                // Only real checkout selection is posted. Edit-mode choices stay local, and the
                // loading view is shown only while a request is pending.
                if (!mIsEditMode) {
                    new ShoppingCartItemCheckedRequest(ShoppingCartFragmentNew.this).post(on, "NO", true, list);
                    showLoading();
                }

                // The list is refreshed in both modes so the checkboxes match the flags set above.
                mShoppingCartListAdapter.notifyDataChange();
            }
        }
    };

    /**
     * These static helpers only forward to the instance methods with the same behaviour.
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

    private void addFooterView() {

        // Without a context or resources the footer cannot be built, so nothing is created.
        if (mContext == null || mResources == null) {

            return;
        }
        LinearLayout footerLayout = new LinearLayout(mContext);
        mFooterView = new View(mContext);
        // The footer is a spacer that fills the width and is as tall as the 444px dimension.
        PLA_AbsListView.LayoutParams params = new PLA_AbsListView.LayoutParams(
                PLA_AbsListView.LayoutParams.MATCH_PARENT,
                (int) mResources.getDimension(R.dimen.dip_size_444px)
        );
        footerLayout.addView(mFooterView, params);
    }
}
