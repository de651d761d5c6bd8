package com.zalleren.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import com.zalleren.android.R;
import com.zalleren.android.model.CartRemoveEntity;
import com.zalleren.android.model.OverseaSkuItem;
import com.zalleren.android.model.PartialCheckoutCartItem;
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.shoppingcart.ShoppingCartRemoveRequestV2;
import com.zalleren.android.ui.adapter.BaseNestAdapter;
import com.zalleren.android.ui.view.LitbNestListView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.view.timer.EzCountdownTimerView;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.UseCouponPopupWindow;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.ShoppingCartUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;

public class ShoppingCartFragmentV2 extends HomeBaseFragment implements View.OnClickListener,
        LoadingInfoView.RefreshListener, LightNavActionBarWrapper.IRightButtonClickListener,
        LitbNestListView.OnItemLongClickListener, View.OnLongClickListener, IOSListView.IOSListViewListener {
    public RelativeLayout mAddToCartBtn;
    public int mAddType = 0;
    public SkuContentNewProductView mSkuContentView;
    public ProductInfo mAddToCartProductInfo;
    public boolean mIsEditMode = false;
    public View mBottomView;
    public HashSet<PartialCheckoutCartItem> mEditCheckedItem;
    public PartialCheckoutShoppingCartListBean mPartialCheckoutShoppingCartListBean;
    public UseCouponPopupWindow mUseCouponPopupWindow;
    public PayZeroGuidePopupWindow mPayZeroGuidePopupWindow;

    public View mRootView;

    public LinearLayout mFavRecommendHeader;
    public boolean mReachable = true;
    public TextView mTitle = null;


    public boolean isABRecommend = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The selection set is created here before the views are built, so edit handlers never see
        // it null.
        mEditCheckedItem = new HashSet<>();
        // The personalised recommendation flag defaults to true when nothing is stored.
        isABRecommend = FileUtil.loadBoolean("feature_ab_personalize_recommend", true);
        initWaterFallView(view);
        initFavRecommendWaterFall(view);
        // Runs after initFavRecommendWaterFall, which is expected to set up mFavRecommendHeader.
        initViewInFavRecommendHeader(mFavRecommendHeader);
        initTitle();
        initViews(view);
        setUiText();
    }


    public Map<String, String> mSkuSelectNameValueMap = new HashMap<>();
    public List<String> mSkuSelectedNameKeyList = new ArrayList<>();

    public void setCustomSelectSku(String sku, String customSkuName, String customSkuType, String customSelectedResult) {
        Log.e("LITB", "setCustomSelectSku" + sku + " ," +
                "customSkuName = " + customSkuName + " ," +
                "customSkuType = " + customSkuType +
                " ,customSelectedResult = " + customSelectedResult);

        // An empty type skips the map update, but the view below still refreshes with the current
        // selections.
        if (!AppUtil.isEmptyString(customSkuType)) {
            mSkuSelectNameValueMap.put(customSkuType, customSkuName);
            // The key list keeps the order in which types were first chosen. A repeat choice only
            // replaces the value in the map, so the list holds no duplicates.
            if (!mSkuSelectedNameKeyList.contains(customSkuType)) {
                mSkuSelectedNameKeyList.add(customSkuType);
            }

        }
        if (mSkuContentView != null) {
            mSkuContentView.updateSkuSelectedItem(mSkuSelectedNameKeyList, mSkuSelectNameValueMap);
            mSkuContentView.skuCustomSelected(customSkuType, customSelectedResult);
            mSkuContentView.setCurrentSelectSkuData(sku);
            mSkuContentView.updateCustomSkuSelected(sku, customSkuType);
            // With no full SKU selected, processing time is shown from reachability alone;
            // otherwise it is loaded for the resolved SKU value.
            if (TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())) {
                mSkuContentView.updateProcessingTimeWhenNoSkuSelected(mReachable);
            } else {
                loadProcessingTime(mSkuContentView.getNewSkuValue());
            }

        }
    }

    public void showGroupBuyGuideDetailDialog() {
        mPayZeroGuidePopupWindow = new PayZeroGuidePopupWindow(getActivity(), mOnClickListener);
        // mAddToCartProductInfo must be set before this is called; its group-buy fields fill the
        // guide popup.
        ProductInfo productInfo = mAddToCartProductInfo;

        mPayZeroGuidePopupWindow.initGroupBuyGuideData(productInfo.groupbuy_effective_time, productInfo.groupbuy_member_num, productInfo.currency, productInfo.group_buying_price);
        mPayZeroGuidePopupWindow.showAtLocation(mBottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 优惠券弹框显示
     */
    public void showUseCouponPopupWindow() {
        // The coupon popup is only shown when the cart has items. It is created once and reused on
        // later calls.
        if (this.mPartialCheckoutShoppingCartListBean != null && this.mPartialCheckoutShoppingCartListBean.cart_items != null && this.mPartialCheckoutShoppingCartListBean.cart_items.size() > 0) {
            if (this.mUseCouponPopupWindow == null) {
                this.mUseCouponPopupWindow = new UseCouponPopupWindow(getActivity());
            }
            this.mUseCouponPopupWindow.showAtLocation(this.mBottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }


    public void updateCustomSkuPrice(double currentSalePrice, double currentPromotionPrice, double currentGroupPrice) {
        if (mSkuContentView != null && mAddToCartProductInfo != null) {
            // A positive add type means a group-buy add. It takes priority over the promotion and
            // sale price branches even when the product is also on promotion.
            if (mAddType > 0) {
                //团购
                double groupPrice = currentGroupPrice > 0 && !Double.isNaN(currentGroupPrice) ? currentGroupPrice : mAddToCartProductInfo.group_buying_price;
                mSkuContentView.updatePriceBySelectedSku(mAddToCartProductInfo.currency, groupPrice);
            } else if (mAddToCartProductInfo.mIsFromSkuEdit && mAddToCartProductInfo.is_group_buying) {
                // Unlike the other branches, this price is passed through with no fallback, so 0
                // or NaN reaches the view as given.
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
        // Missing product or SKU data counts as reachable and leaves the button background
        // unchanged.
        if (productInfo == null || skuItem == null) {
            mReachable = true;
        } else {
            // An item is reachable if it ships either locally or from China. Unreachable items get
            // the divider color on the add-to-cart button.
            if (productInfo.reachable_local || productInfo.reachable_china) {
                mReachable = true;
            } else {
                mReachable = false;
            }
            mAddToCartBtn.setBackgroundResource(mReachable ? R.color.product_add_cart_cor : R.color.dividecolor);
        }
    }


    public void updateTitleNum(int cartNum) {
        // Returns early when the fragment is not attached, because mContext.getString and the
        // title views need a live host.
        if (getActivity() == null || isDetached() || !isAdded()) {
            return;
        }
        String shoppingCartTitle = mContext.getString(R.string.Cart);
        // A count of zero or less shows the bare title, e.g. 3 gives "Cart(3)".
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
        // An empty or missing selection returns before showLoading, so no loading state is shown
        // without a request to end it.
        if (mEditCheckedItem == null || mEditCheckedItem.isEmpty()) {
            return;
        }
        showLoading();
        ArrayList<CartRemoveEntity> removeList = new ArrayList<>();
        for (PartialCheckoutCartItem item : mEditCheckedItem) {
            if (item != null) {
                // In edit mode the edit selection is sent as the checked flag; otherwise the
                // checkout selection is sent. Each entry sends 1 or 0 for that flag, plus the cart
                // key and quantity.
                boolean checked = mIsEditMode ? item.editChecked : item.checked;
                removeList.add(new CartRemoveEntity(checked ? 1 : 0, item.cart_item_key, item.item_qty));
            }
        }
        // The preorder id is reset before posting so the remove request does not run against a
        // stale preorder.
        ShoppingCartUtil.reSetUnPreorderId(0);
        new ShoppingCartRemoveRequestV2(this).post("" + ShoppingCartUtil.getCartId(), "NO", removeList);
    }


    /**
     * Holds the views of one cart row, covering both the normal product layout and the free-gift
     * layout; lookups return null where a layout lacks an id.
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
                // Any message type not containing "alert" gets the yellow style with HTML content;
                // alert messages get the blue style and rebuilt text. This assumes mMsgType is
                // non-null whenever mMsgContent is set.
                if (!item.mMsgType.contains("alert")) {
                    mMsgView.setBackgroundResource(R.drawable.shape_bg_cart_msg_yellow);
                    mIvMsg.setImageResource(R.drawable.ic_cart_warning_yellow);
                    mTvMsg.setTextColor(ContextCompat.getColor(mContext, R.color.cor_b58127));
                    mTvMsg.setText(Html.fromHtml(item.mMsgContent));
                } else {
                    mMsgView.setBackgroundResource(R.drawable.shape_bg_cart_msg_blue);
                    mIvMsg.setImageResource(R.drawable.ic_cart_warning_blue);
                    mTvMsg.setTextColor(ContextCompat.getColor(mContext, R.color.cor_5294b2));

                    // With no message class the blue styling is applied but the text view keeps
                    // whatever text it last showed, since recycled views are not cleared here.
                    if (item.mMsgClass != null) {
                        String title = "";
                        // The message class carries the cart item id after the "shopping_cart_"
                        // prefix; that id is matched against cart_item_id to find the item name
                        // used in the message.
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
                            // Only the text after the first colon is kept, e.g. "Limit:2 pcs"
                            // gives "2 pcs"; with no colon the content stays empty. The upper
                            // bound check always holds once indexOf finds a match.
                            if (indexOfMsgSign >= 0 && indexOfMsgSign < item.mMsgContent.length()) {
                                content = item.mMsgContent.substring(indexOfMsgSign + 1);
                            }
                        }
                        String msg;
                        // Content fills the first placeholder and the matched item name the
                        // second; title stays empty when no item in the list matches.
                        msg = String.format(mContext.getString(R.string.only_available), content, title);
                        mTvMsg.setText(msg);
                    }
                }
            }
        }
    }


    public class ShoppingCartListAdapter extends BaseNestAdapter {

        public static final int TYPE_SHOPPINGCART_ITEM_NORMAL = 1;
        public static final int TYPE_SHOPPINGCART_ITEM_FREEGIFT = 2;

        public Context mContext;
        public PartialCheckoutShoppingCartListBean mBean;
        public ArrayList<PartialCheckoutCartItem> mDatas = new ArrayList<PartialCheckoutCartItem>();

        public ShoppingCartListAdapter(Context context) {
            mContext = context;
        }


        /**
         * Joins the display_skus JSON array with "; ", e.g. ["Red","XL"] gives "Red; XL". Missing
         * or malformed JSON gives an empty or partial string.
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
         * Replaces all rows with the bean's items. A null bean clears the list, but a bean with
         * null cart_items would throw in addAll.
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
         * Out-of-range positions return null instead of throwing.
         */
        public PartialCheckoutCartItem getCartItem(int position) {
            try {
                return mDatas.get(position);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public int getItemViewType(int position) {
            PartialCheckoutCartItem cartItem = getCartItem(position);
            // Positions with no item are treated as normal rows so a view type is always returned.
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

        @Override
        public Object getItem(int position) {
            // Returns the quantity rather than the item, and unlike getCartItem it throws on a bad
            // position.
            return mDatas.get(position).item_qty;
        }


    }

}
