package com.zalleren.android.business.cart;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.business.category.CategoryWebViewActivity;
import com.zalleren.android.business.recommend.RecommendLayout;
import com.zalleren.android.entity.flash.ProductFlashInfoEntity;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.GroupItems;
import com.zalleren.android.model.PartialCheckoutCartItem;
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean;
import com.zalleren.android.model.PromotionDocSourceEnum;
import com.zalleren.android.request.checkout.ZeusCartstoreGetRequest;
import com.zalleren.android.ui.adapter.BaseNestAdapter;
import com.zalleren.android.ui.fragment.HomeBaseFragment;
import com.zalleren.android.ui.view.LitbNestListView;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.RoundBackgroundColorSpan;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.CurrencyUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import org.json.JSONArray;

public class ShoppingCartFragmentNew extends HomeBaseFragment implements View.OnClickListener, LoadingInfoView.RefreshListener, LightNavActionBarWrapper.IRightButtonClickListener, LitbNestListView.OnItemLongClickListener, View.OnLongClickListener, IOSListView.IOSListViewListener, RecommendLayout.OnClickAddToCartListener {

    public View contentView;
    public HashMap<String,String> itemsWithInvalidAttributes;
    public int cartCount;
    public LinearLayout containerLayout;
    public PartialCheckoutShoppingCartListBean mPartialCheckoutShoppingCartListBean;
    public boolean keepEditStatus = false;
    public boolean mIsEditMode = false;
    public PartialCheckoutCartItem mCurrentItem = null;
    public int preCount = 1;
    public int newCount = 1;
    public ZeusCartstoreGetRequest cartstoreGetRequest = new ZeusCartstoreGetRequest(cartstoreGetRequestResultListener);

    public class ShoppingCartListAdapter extends BaseNestAdapter {

        public PartialCheckoutShoppingCartListBean mBean;

        public Context mContext;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final PartialCheckoutCartItem item = getCartItem(position);

            if (item == null) {
                // A missing item yields no view for this position.
                return null;
            }

            LayoutInflater inflater = LayoutInflater.from(mContext);
            if (item.mIsMsg) {
                // Message rows are inflated fresh on every call; convertView is not reused for
                // them.
                View itemMsgLayout = inflater.inflate(R.layout.layout_item_cart_message, null);
                MsgItemViewHolder msgItemViewHolder = new MsgItemViewHolder(itemMsgLayout);
                msgItemViewHolder.bind(getDatas(), item);
                return itemMsgLayout;
            } else if (item.isCodTips) {
                CODViewHolder codViewHolder = null;
                // This is the view-holder pattern. A recycled convertView must carry a
                // CODViewHolder tag, so it has to come from a COD row of the same view type.
                if (convertView == null) {
                    codViewHolder = new CODViewHolder(parent);
                    convertView = codViewHolder.getItemView();
                    convertView.setTag(codViewHolder);
                } else {
                    codViewHolder = (CODViewHolder) convertView.getTag();
                }

                codViewHolder.onBind(mPartialCheckoutShoppingCartListBean.codTipsRef);
                return convertView;
            } else {
                // view type 3: item that can't be sold
                if (getItemViewType(position) == 3) {
                    InvalidItemViewHolder invalidViewHolder = null;
                    // Unsellable rows use their own holder. The recycled view has to come from the
                    // same view type for this cast to hold.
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
                    // Regular and secret-gift rows share this layout and holder. Type 2 only
                    // switches which inner layout is visible.
                    convertView = inflater.inflate(R.layout.layout_item_shoppingcart, null);
                    cartItemViewHolder = new CartItemViewHolder(convertView);
                    convertView.setTag(cartItemViewHolder);
                } else {
                    cartItemViewHolder = (CartItemViewHolder) convertView.getTag();
                }

                final boolean hasDivider = item.hasDivider;

                // Items that have master keys are the attached part of a bundle, so they get no
                // pull-down arrow for changing the SKU.
                if ((item.master_item_keys != null && item.master_item_keys.size() > 0)) {
                    cartItemViewHolder.tvFeatureBSku.setCompoundDrawables(null,null,null,null);
                } else {
                    cartItemViewHolder.tvFeatureBSku.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.cart_ic_pull), null);
                }
                // The bottom divider is hidden for any item inside a bundle (master or slave keys
                // present) or when the item draws its own divider.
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

                // The add marker shows for free gifts and for items attached to a master item.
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

                if (item.shippingFeeDiscountInfoRef != null){
                    cartItemViewHolder.promotionDetailTv.setVisibility(View.VISIBLE);
                    Track.getSingleton().GAEventTrack(40, "Cart", "app_cart", "show_shipping more", item.item_id, null);
                    if (item.shippingFeeDiscountInfoRef.getPromotionDocSourceEnum() == PromotionDocSourceEnum.GENERATED_PROMOTION_DOC) {
                        // Only this prefix is coloured by the span below. For example, "Free
                        // Shipping " colours the first 14 characters.
                        String preText = item.shippingFeeDiscountInfoRef.getFreeShipping() ?
                                "Free Shipping " : "Shipping Fee Discount ";
                        // Free shipping carries no percentage. Otherwise the discount reads, for
                        // example, "20% OFF ".
                        String percentage = item.shippingFeeDiscountInfoRef.getFreeShipping() ? ""
                                : item.shippingFeeDiscountInfoRef.getOff() + "% OFF ";
                        String shippingModule = item.shippingFeeDiscountInfoRef.getShippingModuleEnum();

                        ForegroundColorSpan freeForegroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.ship_24_hr_txt));
                        // A single-item discount shows the shipping module directly. Otherwise the
                        // text shows the order threshold with the currency prefixed to
                        // subtotalMin.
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

                    // The arrow only appears when the text leads somewhere, which is the
                    // non-single discount case.
                    if (item.shippingFeeDiscountInfoRef.getSingleShippingFeeDiscount()) {
                        cartItemViewHolder.promotionDetailTv.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                    } else {
                        cartItemViewHolder.promotionDetailTv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.arrow), null);
                    }

                    // The promotion page opens only for a non-single discount that has a URL.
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
                // Edit mode keeps its own selection, so leaving edit mode restores the regular
                // checked state.
                if (mIsEditMode) {
                    itemChecked = item.editChecked;
                } else {
                    itemChecked = item.checked;
                }


                // view type 2: secret free gift
                if (getItemViewType(position) != 2) {
                    cartItemViewHolder.itemAreaLayout.setVisibility(View.VISIBLE);
                    cartItemViewHolder.freeGiftLayout.setVisibility(View.GONE);

                    cartItemViewHolder.itemCheckBox.setChecked(itemChecked);
                    // The position tags let the shared mOnCheckChangedListener find which row was
                    // clicked.
                    cartItemViewHolder.checkboxLayout.setOnClickListener(mOnCheckChangedListener);
                    cartItemViewHolder.itemCheckBox.setOnClickListener(mOnCheckChangedListener);
                    cartItemViewHolder.itemCheckBox.setTag(position);
                    cartItemViewHolder.groupAllCheckBox.setTag(position);

                    // A top divider is drawn on the first row and after any row that holds a
                    // message.
                    PartialCheckoutCartItem preCartItem = position > 0 ? getCartItem(position - 1) : null;
                    if (position == 0 || (preCartItem != null && !TextUtils.isEmpty(preCartItem.mMsgContent))) {
                        cartItemViewHolder.dividerView.setVisibility(View.VISIBLE);
                    } else {
                        cartItemViewHolder.dividerView.setVisibility(View.GONE);
                    }

                    if (item.cart_item_icons!=null && item.cart_item_icons.size()>0) {
                        // Only the first icon is considered. Code 3 shows the ship-in-24-hours
                        // badge; any other value leaves the name text empty.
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

                    // The image loads only when a URL is present. Otherwise the recycled view
                    // keeps whatever image it had.
                    if (!TextUtils.isEmpty(item.thumbnail_img_url)) {
                        Glide.with(cartItemViewHolder.itemImage).load(item.thumbnail_img_url).into(cartItemViewHolder.itemImage);
                    }
                    // Items attached to a master item cannot open the SKU selector, so the click
                    // is removed.
                    if (item.master_item_keys.size() > 0) {
                        cartItemViewHolder.skuLayout.setOnClickListener(null);
                    } else {
                        if (!AppUtil.isEmptyString(item.selected_skus)) {
                            try {
                                // The SKU selector opens only when selected_skus parses as a
                                // non-empty JSON array. An empty array or a parse failure falls
                                // back to opening the item.
                                JSONArray selected_skus_array = new JSONArray(item.selected_skus);
                                if (selected_skus_array.length() > 0) {
                                    // The item is stored under product_tag_key because the plain
                                    // tag of skuLayout is overwritten with the position further
                                    // down. The click handler reads the item back from this key.
                                    cartItemViewHolder.skuLayout.setTag(R.id.product_tag_key, item);
                                    cartItemViewHolder.skuLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            PartialCheckoutCartItem tagItem = (PartialCheckoutCartItem) v.getTag(R.id.product_tag_key);
                                            mCurrentItem = tagItem;
                                            // preCount and newCount both take the current quantity
                                            // before the selector opens, so a later change can be
                                            // compared against the starting value.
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

                    // This plain tag holds the row position for the long-click handler. It does
                    // not clash with the item stored under product_tag_key.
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

                    // This is captured so the listeners below compare against the quantity at bind
                    // time rather than the live field.
                    final int item_qty = item.item_qty;
                    // Rows with a quantity of zero or less get no quantity editor and no plus or
                    // minus listeners.
                    if (item_qty > 0) {
                        cartItemViewHolder.addIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mCurrentItem = item;
                                // The starting quantity is saved before the +1 change is sent.
                                newCount = preCount = item.item_qty;
                                callChangeCartItemQty(ShoppingCartFragmentNew.this, 1, item);
                            }
                        });
                        // Plus is disabled once the quantity reaches qty_order_max. The icon
                        // colour below follows that enabled state.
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
                                // This compares against the quantity captured when the row was
                                // bound. At the minimum, minus asks whether to delete the item
                                // instead of going below the minimum.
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
                        // The minus icon becomes a delete icon at the minimum, matching the dialog
                        // shown on click.
                        if (item_qty > item.qty_order_min) {
                            cartItemViewHolder.minusIcon.setIcon(R.string.icon_cart_red);
                        } else {
                            cartItemViewHolder.minusIcon.setIcon(R.string.icon_cart_del);
                        }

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

                    // The date is formatted even when presellTime is 0. The badge itself depends
                    // on isPreSell and a positive presellTime.
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String dateStr = simpleDateFormat.format(new Date(item.presellTime));
                    if (item.isPreSell && item.presellTime > 0 && !TextUtils.isEmpty(dateStr)) {
                        cartItemViewHolder.presaleTv.setVisibility(View.VISIBLE);
                        cartItemViewHolder.presaleTv.setText(R.string.presale);
                    } else {
                        cartItemViewHolder.presaleTv.setVisibility(View.GONE);
                    }

                    // With no currency, every price view is hidden.
                    if (!TextUtils.isEmpty(item.currency)) {
                        cartItemViewHolder.salePriceTv.setVisibility(View.VISIBLE);
                        CountryExtKt.textSymbolLeftPrice(cartItemViewHolder.salePriceTv,item.currency,item.sale_price);
                        if (item.save_price > 0) {

                            boolean isInGroup = false;
                            // Only groups with a positive rule id count here. The check relies on
                            // the list's contains, which matches the item through equals.
                            for (GroupItems groupItems : mPartialCheckoutShoppingCartListBean.groupItems) {
                                if (groupItems.getGroupRuleId()>0 && groupItems.getCart_items() != null && groupItems.getCart_items().contains(item)) {
                                    isInGroup = true;
                                    break;
                                }
                            }

                            // The promotion marker and red price apply to bundle masters that are
                            // not gifts, or to checked items in a rule group.
                            if ((item.master_item_keys.size() > 0 && !item.is_free_gift) || (isInGroup && item.checked)) {
                                cartItemViewHolder.promotionIconTv.setVisibility(View.VISIBLE);
                                cartItemViewHolder.salePriceTv.setTextColor(ContextCompat.getColor(mContext,R.color.littlered));
                            } else {
                                cartItemViewHolder.promotionIconTv.setVisibility(View.GONE);
                            }

                            if (item.is_free_gift || (item.master_item_keys.size() > 0 && !item.is_free_gift) || (isInGroup && item.checked)) {
                                // The crossed-out price uses listing_price when it is positive and
                                // falls back to original_price otherwise.
                                double listingPrice = item.listing_price>0?item.listing_price:item.original_price;
                                String textSymbolLeft = CountryExtKt.textSymbolLeftPrice(listingPrice,item.currency);
                                cartItemViewHolder.saveCurrencyTv.setText(textSymbolLeft);
                                // When listing and original price are equal there is no saving to
                                // show, so the text is hidden.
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

                        // The price-drop note shows only for checked items whose price fell after
                        // they were added.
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
                        // INVISIBLE rather than GONE keeps the row height stable when there is no
                        // SKU text.
                        cartItemViewHolder.tvFeatureBSku.setVisibility(View.INVISIBLE);
                    }

                    if (!TextUtils.isEmpty(item.item_name)) {
                        cartItemViewHolder.itemNameTv.setVisibility(View.VISIBLE);
                    } else {
                        cartItemViewHolder.itemNameTv.setVisibility(View.GONE);
                    }

                    // this item is a free gift
                    if (item.is_free_gift) {
                        cartItemViewHolder.qtyEditorLayout.setVisibility(View.GONE);
                        cartItemViewHolder.qtyGiftTv.setVisibility(View.VISIBLE);
                        // This shows the gift quantity, for example "× 2".
                        cartItemViewHolder.qtyGiftTv.setText(new StringBuilder("\u00d7 ").append(item.item_qty).toString());

                        cartItemViewHolder.itemNameTv.setMaxLines(2);
                        final String freeGift = getString(R.string.free_gift);
                        // Gifts show no SKU and cannot change quantity, so the editor built above
                        // is hidden again.
                        cartItemViewHolder.tvFeatureBSku.setVisibility(View.GONE);
                        SpannableStringBuilder builder = new SpannableStringBuilder(new StringBuilder(freeGift).append(item.item_name).toString());
                        builder.setSpan(new RoundBackgroundColorSpan(mContext.getResources().getColor(R.color.save_price_bg),
                                mContext.getResources().getColor(R.color.save_price)), 0, freeGift.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new AbsoluteSizeSpan(AppUtil.DensityUtil.sp2px(mContext, 12)), 0, freeGift.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // This appends, so it relies on the name text having been reset above to
                        // empty or to the ship-in-24-hours badge. A recycled row would otherwise
                        // keep its old name. The free-gift label and name are added after any
                        // badge.
                        cartItemViewHolder.itemNameTv.append(builder);

                        cartItemViewHolder.combineSaleLayout.setVisibility(View.GONE);
                        cartItemViewHolder.attrInvalidHint.setVisibility(View.GONE);

                        // Gift rows cannot be selected. The listeners are cleared because a
                        // recycled view may still hold ones set above.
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
                        // This appends after the badge or empty text set above, so a badge, when
                        // present, comes before the item name.
                        cartItemViewHolder.itemNameTv.append(item.item_name);
                        cartItemViewHolder.qtyEditorLayout.setVisibility(View.VISIBLE);
                        cartItemViewHolder.qtyGiftTv.setVisibility(View.GONE);

                        // this item is a normal item
                        boolean isCombineSale = item.slave_item_keys.size() > 0 && item.subSavePrice > 0;
                        if (isCombineSale) {
                            String mCombineText = String.format(mContext.getResources().getString(R.string.combine_sale_tip), CountryExtKt.textSymbolLeftPrice(item.subSavePrice,item.currency));
                            // The combine-sale string marks the saved amount between "#" and "/#".
                            // Both markers are stripped from the text that is shown.
                            int startIndex = mCombineText.indexOf("#")+1;
                            int endIndex = mCombineText.indexOf("/#");
                            String replacePriceText = mCombineText.replaceAll("/#", "").replaceAll("#","");
                            SpannableString mFinalText = new SpannableString(replacePriceText);
                            // The highlight is applied only when both markers are found and "#"
                            // comes before "/#". A missing "#" makes startIndex 0, which this
                            // check rejects, so the plain text is shown without styling.
                            if (startIndex < endIndex && startIndex > 0 && endIndex < mFinalText.length()) {
                                mFinalText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.save_price)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                mFinalText.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            cartItemViewHolder.combineSaleTv.setText(mFinalText);
                            // For a combine sale the group checkbox mirrors the master item's own
                            // checked state.
                            cartItemViewHolder.groupAllCheckBox.setChecked(item.checked);
                            cartItemViewHolder.combineSaleLayout.setVisibility(View.VISIBLE);
                            cartItemViewHolder.groupAllCheckBox.setOnClickListener(mOnCheckChangedListener);
                            cartItemViewHolder.linkIcon.setVisibility(View.GONE);
                        } else {
                            cartItemViewHolder.linkIcon.setVisibility(View.VISIBLE);

                            cartItemViewHolder.linkIcon.addRightIcon(R.string.icon_cart_arrow, getString(R.string.add_more));
                            cartItemViewHolder.linkIcon.setIconColor(ContextCompat.getColor(mContext,R.color.save_price));
                            cartItemViewHolder.linkIcon.setIconSize(12);
                            if (item.promotionBean != null) {
                                Track.getSingleton().GAEventTrack(40,"Cart","addoncart","show","addoncart_show_app",null);

                                // The group counts as selected only if every item in it that has
                                // an id and is not OOS or DEL is checked. With no such items it
                                // stays true.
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

                        // Items whose attributes are invalid get greyed price and count, and the
                        // plus and minus buttons are disabled.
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
                    // This runs after the price block. A running flash sale therefore hides the
                    // saved-price text even when it was made visible above.
                    if (flashInfoRef != null && flashInfoRef.getCountdownToEnd().intValue() != 0){
                        cartItemViewHolder.flashIcon.setVisibility(View.VISIBLE);
                        cartItemViewHolder.saveCurrencyTv.setVisibility(View.GONE);
                    } else {
                        cartItemViewHolder.flashIcon.setVisibility(View.GONE);
                    }
                } else {
                    // If no currency symbol is found, the raw currency code is used.
                    String currencyStr = getCurrencySymbol(ShoppingCartFragmentNew.this, item.currency);
                    if (TextUtils.isEmpty(currencyStr)){
                        currencyStr = item.currency;
                    }
                    String currencySymbol = AppConfigUtil.getInstance().getSymbolLeft(item.currency);

                    cartItemViewHolder.itemAreaLayout.setVisibility(View.GONE);
                    cartItemViewHolder.freeGiftLayout.setVisibility(View.VISIBLE);

                    if (mBean != null) {
                        // The left symbol from the app config is preferred, and the currency
                        // string is the fallback.
                        String giftPrice = TextUtils.isEmpty(currencySymbol) ? currencyStr : currencySymbol;
                        cartItemViewHolder.freeGiftPriceTipTv.setText(String.format(getString(R.string.shoppingcart_secret_gift_tip_price),
                                giftPrice, item.original_price, giftPrice, mBean.subTotalFreeGiftPrice));
                        cartItemViewHolder.freeGiftDateTipTv.setText(String.format(getString(R.string.shoppingcart_secret_gift_tip_date), mBean.dateStart, mBean.dateEnd));
                    }
                    // The secret gift is always shown as checked and cannot be toggled.
                    cartItemViewHolder.freeGiftCheckBox.setChecked(true);
                    cartItemViewHolder.freeGiftCheckboxLayout.setEnabled(false);
                    cartItemViewHolder.freeGiftCheckboxLayout.setOnClickListener(null);  // disable the checkbox
                    cartItemViewHolder.freeGiftCheckBox.setOnClickListener(null);  // disable the checkbox
                    cartItemViewHolder.freeGiftCheckBox.setEnabled(false);
                }

                return convertView;
            }
        }
    }
}
