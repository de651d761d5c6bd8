package com.zalleren.android.business.cart;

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
import androidx.core.content.ContextCompat;
import com.telnedor.litbcore.utils.LogUtils;
import com.zalleren.android.R;
import com.zalleren.android.business.login.LogInActivity;
import com.zalleren.android.business.login.LoginParams;
import com.zalleren.android.business.recommend.RecommendLayout;
import com.zalleren.android.model.CartRemoveEntity;
import com.zalleren.android.model.OverseaSkuItem;
import com.zalleren.android.model.PartialCheckoutCartItem;
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.shoppingcart.ShoppingCartRemoveRequestV2;
import com.zalleren.android.ui.adapter.BaseNestAdapter;
import com.zalleren.android.ui.fragment.HomeBaseFragment;
import com.zalleren.android.ui.fragment.PayZeroGuidePopupWindow;
import com.zalleren.android.ui.view.HorizontalLineTextView;
import com.zalleren.android.ui.view.LitbNestListView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.LitbIconView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.UseCouponPopupWindow;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.ShoppingCartUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;

public class ShoppingCartFragmentNew extends HomeBaseFragment implements View.OnClickListener,
    LoadingInfoView.RefreshListener, LightNavActionBarWrapper.IRightButtonClickListener,
    LitbNestListView.OnItemLongClickListener, View.OnLongClickListener,
    IOSListView.IOSListViewListener, RecommendLayout.OnClickAddToCartListener {

  public View mBottomView;
  public int mAddType = 0;
  public boolean mIsEditMode = false;
  public boolean isABRecommend = false;

  public ProductInfo mAddToCartProductInfo;

  /** Sku */
  public SkuContentNewProductView mSkuContentView;

  public Map<String, String> mSkuSelectNameValueMap = new HashMap<String, String>();
  public List<String> mSkuSelectedNameKeyList = new ArrayList<String>();

  public PartialCheckoutShoppingCartListBean mPartialCheckoutShoppingCartListBean;

  public HashSet<PartialCheckoutCartItem> mEditCheckedItem;
  public RelativeLayout mAddToCartBtn;

  public PayZeroGuidePopupWindow mPayZeroGuidePopupWindow;
  public UseCouponPopupWindow mUseCouponPopupWindow;

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    // Created before the views are set up so that removal and edit selection always have a set to
    // work with.
    mEditCheckedItem = new HashSet<PartialCheckoutCartItem>();
    // The personalized-recommendation flag defaults to true when nothing has been stored.
    isABRecommend = FileUtil.loadBoolean("feature_ab_personalize_recommend", true);
    initWaterFallView(view);
    initViewInFavRecommendHeader(view);
    initResumeView();
    initViews(view);
    setUiText();
    LogUtils.d("onViewCreated ------- ");
  }

  public void setCustomSelectSku(String originSkuValue, String customSkuName,
      String customSkuType, String customSelectedResult) {
    Log.e("LITB", "setCustomSelectSku" + originSkuValue + " ,customSkuName = " + customSkuName
        + " ,customSkuType = " + customSkuType
        + " ,customSelectedResult = " + customSelectedResult);
    // An empty sku type is ignored for the selection map, but the view below is still refreshed.
    // Keys keep their first-selection order and are never duplicated.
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
      // Without a full sku selection, processing time comes from reachability alone; otherwise it
      // is loaded for the chosen sku.
      if (TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())) {
        mSkuContentView.updateProcessingTimeWhenNoSkuSelected(mReachable);
      } else {
        loadProcessingTime(mSkuContentView.getNewSkuValue());
      }
    }
  }

  public void showGroupBuyGuideDetailDialog() {
    mPayZeroGuidePopupWindow = new PayZeroGuidePopupWindow(getActivity(), mOnClickListener);
    // Requires mAddToCartProductInfo to be set first, since its group-buy fields fill the dialog.
    mPayZeroGuidePopupWindow.initGroupBuyGuideData(
        mAddToCartProductInfo.groupbuy_effective_time, mAddToCartProductInfo.groupbuy_member_num,
        mAddToCartProductInfo.currency, mAddToCartProductInfo.group_buying_price);

    mPayZeroGuidePopupWindow.showAtLocation(mBottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
  }

  public void showUseCouponPopupWindow() {
    // The coupon popup opens only when the cart has at least one group; it is created once and
    // reused afterwards.
    if (mPartialCheckoutShoppingCartListBean != null &&
            mPartialCheckoutShoppingCartListBean.groupItems != null
            && mPartialCheckoutShoppingCartListBean.groupItems.size() > 0) {
      if (mUseCouponPopupWindow == null) {
        mUseCouponPopupWindow = new UseCouponPopupWindow(getActivity());
      }
      mUseCouponPopupWindow.showAtLocation(mBottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
  }

  public void updateCustomSkuPrice(double new_sale_price, double new_discount_price,
      double new_group_buying_price) {
    if (mSkuContentView != null && mAddToCartProductInfo != null) {
      // 团购
      if (mAddType > 0) {
        // A group-buy price that is zero, negative or NaN falls back to the product's stored group
        // price, so the sku panel never shows an empty or invalid price.
        if (new_group_buying_price <= 0 || Double.isNaN(new_group_buying_price)) {
          new_group_buying_price = mAddToCartProductInfo.group_buying_price;
        }
        mSkuContentView.updatePriceBySelectedSku(mAddToCartProductInfo.currency, new_group_buying_price);
      } else if (mAddToCartProductInfo.mIsFromSkuEdit && mAddToCartProductInfo.is_group_buying) {
        // 团购价
        mSkuContentView.updatePriceBySelectedSku(mAddToCartProductInfo.currency, new_group_buying_price);
      } else {
        if (mAddToCartProductInfo.is_promotions) {// 限时抢购
          // Flash-sale items fall back to sale_price, not a discount price, when the sku has none.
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

  public boolean mReachable = true;

  public View mRootView;

  public void updateItemReachable(ProductInfo productInfo, OverseaSkuItem mOverseaSkuItem) {
    if (productInfo == null || mOverseaSkuItem == null) {
      mReachable = true;
      return;
    }

    // The item counts as reachable if it can ship from either the local or the China warehouse;
    // the add-to-cart button is greyed out otherwise. Without product or sku data it is assumed
    // reachable and the button is left unchanged.
    mReachable = productInfo.reachable_local || productInfo.reachable_china;
    mAddToCartBtn.setBackgroundResource(mReachable ?
        R.color.product_add_cart_cor : R.color.dividecolor);
  }

  public int cartNums = 0;

  public void updateTitleNum(int nums) {
    String title = getString(R.string.Cart);

    // The count is appended only when positive, e.g. 3 gives "Cart(3)". It is always stored, but
    // the title is only updated while the action bar exists and the fragment is shown.
    if (nums > 0) {
      title = title + "(" + nums + ")";
    }
    cartNums = nums;
    if (actionBar != null && isShow()) {
      actionBar.setTitle(title);
    }
  }

  private void removeCart() {
    // Nothing is sent and no progress is shown when no items are selected.
    if (mEditCheckedItem != null && !mEditCheckedItem.isEmpty()) {
      showRemoveProgress();

      ArrayList<CartRemoveEntity> items = new ArrayList<CartRemoveEntity>();
      Iterator<PartialCheckoutCartItem> carIterator = mEditCheckedItem.iterator();
      while (carIterator.hasNext()) {
        PartialCheckoutCartItem item = carIterator.next();
        if (item != null) {
          boolean check = false;
          // In edit mode the edit-selection flag is sent; otherwise the checkout selection flag
          // is. Each removed entry carries it as 1 or 0 alongside its key and quantity.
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
      // Resets the stored preorder id to 0 before the remove request is posted.
      ShoppingCartUtil.reSetUnPreorderId(0);
      final ShoppingCartRemoveRequestV2 shoppingCartRemoveRequestV2 =
          new ShoppingCartRemoveRequestV2(this);
      shoppingCartRemoveRequestV2.post(ShoppingCartUtil.getCartId() + "", "NO", items);
    }
  }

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

    public void bind(ArrayList<PartialCheckoutCartItem> data, final PartialCheckoutCartItem item) {
      // Rows with no message text are hidden entirely, so nothing below runs for them.
      if (AppUtil.isEmptyString(item.mMsgContent)) {
        mItemView.setVisibility(View.GONE);
        return;
      } else {
        mItemView.setVisibility(View.VISIBLE);
      }
      // Assumes mMsgType is non-null whenever there is message content; a null type throws here.
      if (item.mMsgType.contains("alert") || item.mMsgType.contains("login")) {
        mMsgView.setBackgroundColor(ContextCompat.getColor(mContext,
            R.color.color_E7F4FF));
        mIvMsg.setIcon(R.string.icon_cart_msg);
        mIvMsg.setIconColor(ContextCompat.getColor(mContext,
            R.color.color_2D6FFF));
        mIvMsg.setIconSize(23.0F);
        if (item.mMsgClass != null) {
          // The message class carries a cart item id after the "shopping_cart_" prefix, e.g.
          // "shopping_cart_123" gives "123", which is matched against cart_item_id to find the
          // product name. With no match the name stays empty.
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
            // The sku name is taken as everything after the first colon; with no colon it stays
            // empty. Since idx is already below length, idx + 1 is at most length, so substring
            // never throws here.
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
          // Only login messages without a message class become tappable and open the login screen.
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

    public void addData(PartialCheckoutShoppingCartListBean listBean) {
      mBean = listBean;
      if (mDatas == null) {
        mDatas = new ArrayList<PartialCheckoutCartItem>();
      }
      // The list is cleared before refilling, so passing null leaves the adapter empty and still
      // notifies the view.
      mDatas.clear();
      if (listBean != null) {
        // Assumes groupItems is non-null whenever listBean is; a bean with null groupItems throws
        // here. Items from every group are flattened into one list in group order, so positions no
        // longer carry group boundaries.
        for (int i = 0; i < listBean.groupItems.size(); i++) {
          mDatas.addAll(listBean.groupItems.get(i).getCart_items());
        }
      }
      notifyDataChange();
    }

    @Override public int getCount() {
      return mDatas.size();
    }

    @Override public int getItemViewType(int position) {
      PartialCheckoutCartItem item = getCartItem(position);
      // A missing item falls back to the normal row type so the list can still inflate a view for
      // it.
      if (item == null) {
        return TYPE_SHOPPINGCART_ITEM_NORMAL;
      }
      // The order of these checks sets precedence: a COD tip row wins over sale status, and an
      // invalid (OOS or DEL) item is never shown as a free gift even if flagged as one.
      if (item.isCodTips) {
        return TYPE_SHOPPINGCART_COD;
      }
      if ("OOS".equals(item.sale_status) || "DEL".equals(item.sale_status)) {
        // 已抢光 || 已失效商品
        return TYPE_SHOPPINGCART_ITEM_INVALID;
      }
      return item.is_subtotal_free_gift ? TYPE_SHOPPINGCART_ITEM_FREEGIFT : TYPE_SHOPPINGCART_ITEM_NORMAL;
    }

    @Override public Object getItem(int position) {
      // Returns the quantity rather than the item itself; callers wanting the cart item must use
      // getCartItem. Unlike getCartItem, an out-of-range position throws here.
      return mDatas.get(position).item_qty;
    }

    /**
     * Out-of-range positions are logged and mapped to null instead of throwing, so callers must
     * handle a null item.
     */
    public PartialCheckoutCartItem getCartItem(int position) {
      try {
        return mDatas.get(position);
      } catch (IndexOutOfBoundsException e) {
        e.printStackTrace();
      }
      return null;
    }

    private String getNewDisplaySku(PartialCheckoutCartItem item) {
      StringBuilder sb = new StringBuilder();
      if (item == null || AppUtil.isEmptyString(item.display_skus)) {
        return sb.toString();
      }
      try {
        // display_skus holds a JSON array; its entries are joined with "; ", e.g. ["Red","XL"]
        // gives "Red; XL". On malformed JSON the text built so far is returned, which may be
        // partial or empty.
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

  }

}
