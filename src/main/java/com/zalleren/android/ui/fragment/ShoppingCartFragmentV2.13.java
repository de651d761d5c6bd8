package com.zalleren.android.ui.fragment;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.core.content.ContextCompat;
import com.zalleren.android.R;
import com.zalleren.android.entity.flash.ProductFlashInfoEntity;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.PartialCheckoutCartItem;
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean;
import com.zalleren.android.ui.adapter.BaseNestAdapter;
import com.zalleren.android.ui.view.LitbNestListView;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.RoundBackgroundColorSpan;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.RichTextUtil;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.json.JSONArray;

public class ShoppingCartFragmentV2 extends HomeBaseFragment implements View.OnClickListener, LoadingInfoView.RefreshListener,
        LightNavActionBarWrapper.IRightButtonClickListener, LitbNestListView.OnItemLongClickListener, View.OnLongClickListener, IOSListView.IOSListViewListener {

    public View mRootView;
    public HashMap<String, String> itemsWithInvalidAttributes;
    public int mCount;
    public LinearLayout mContainerLayout;
    public GlideImageLoader mImageLoader;
    public boolean mInitialized = false;
    public boolean mIsEditMode = false;
    public PartialCheckoutCartItem mCurrentItem = null;
    public int preCount = 1;
    public int newCount = 1;
    public int mPageSize = 18;

    public class ShoppingCartListAdapter extends BaseNestAdapter {
        public PartialCheckoutShoppingCartListBean mBean;
        public Context mContext;

        @Override
        public View getView(final int position, View cellConvertView, ViewGroup parent) {
            final PartialCheckoutCartItem cartItem = getCartItem(position);
            // A position with no cart item returns no view.
            if (cartItem == null) {
                return null;
            }

            LayoutInflater factory = LayoutInflater.from(mContext);
            // Message rows use their own layout and holder and skip all of the item binding below.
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
            if (cartItem.is_free_gift) {
                cartItemViewHolder.itemView.setBackgroundColor(mActivityContext.getColor(R.color.bought_together_item_bg));
            } else {
                // Items that are neither gifts nor bundled children get a white background. Gifts
                // and children share the bundle background.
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

            // Edit mode keeps its own selection in editChecked, so toggling modes does not lose
            // the checkout selection stored in checked.
            currentChecked = mIsEditMode ? cartItem.editChecked : cartItem.checked;

            // View type 2 replaces the normal item area with a fixed gift row. Its checkbox is
            // always ticked and cannot be changed.
            if (getItemViewType(position) == 2) {
                String displayCurrencySymbol = getCurrencySymbol(ShoppingCartFragmentV2.this, cartItem.currency);
                if (TextUtils.isEmpty(displayCurrencySymbol)) {
                    displayCurrencySymbol = cartItem.currency;
                }
                String symbolLeft = AppConfigUtil.getInstance().getSymbolLeft(cartItem.currency);
                cartItemViewHolder.itemAreaLayout.setVisibility(View.GONE);
                cartItemViewHolder.freeGiftRow.setVisibility(View.VISIBLE);

                // The gift price and date tips need the cart bean. Without it they keep whatever
                // text the layout defines.
                if (mBean != null) {
                    // A configured left-hand symbol takes priority over the resolved currency
                    // symbol. That symbol falls back to the raw currency code when it is empty.
                    if (!TextUtils.isEmpty(symbolLeft)) {
                        displayCurrencySymbol = symbolLeft;
                    }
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
                cartItemViewHolder.itemCheckBox.setChecked(currentChecked);
                cartItemViewHolder.checkboxArea.setOnClickListener(mOnCheckChangedListener);
                cartItemViewHolder.itemCheckBox.setOnClickListener(mOnCheckChangedListener);
                // The checkbox carries its row position so the shared check listener can find the
                // item it belongs to.
                cartItemViewHolder.itemCheckBox.setTag(position);


                if (cartItem.cart_item_icons != null && cartItem.cart_item_icons.size() > 0 && cartItem.cart_item_icons.get(0) == 3) {
                    cartItemViewHolder.shipping24hrsText.setVisibility(View.VISIBLE);
                    cartItemViewHolder.shipping24hrsText.setText(R.string.ship_24_hrs);
                } else {
                    cartItemViewHolder.shipping24hrsText.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(cartItem.thumbnail_img_url)) {
                    mImageLoader.loadImage(cartItem.thumbnail_img_url, cartItemViewHolder.itemImage);
                }

                // Bundled children cannot have their options edited from the cart, so a tap on
                // their options area does nothing.
                if (cartItem.master_item_keys.size() > 0) {
                    cartItemViewHolder.skuLayout.setOnClickListener(null);
                } else {
                    if (!AppUtil.isEmptyString(cartItem.selected_skus)) {
                        try {
                            // selected_skus is parsed only to see whether any options were chosen.
                            // An empty array, or text that is not valid JSON, opens the product
                            // page instead of the option editor.
                            JSONArray skuArray = new JSONArray(cartItem.selected_skus);
                            if (skuArray.length() > 0) {
                                // The item itself is stored under a separate tag key. The plain
                                // tag is overwritten with the position further down, and the
                                // long-click handler reads that position.
                                cartItemViewHolder.skuLayout.setTag(R.id.product_tag_key, cartItem);
                                cartItemViewHolder.skuLayout.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        PartialCheckoutCartItem cartItem = (PartialCheckoutCartItem) v.getTag(R.id.product_tag_key);
                                        // Before any quantity or option change, the current item
                                        // and its quantity are recorded as both the old and the
                                        // new count. The callbacks compare the two after the
                                        // change.
                                        mCurrentItem = cartItem;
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



                // A quantity of zero or less hides the quantity editor completely and installs no
                // plus or minus handlers.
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
                    // Plus is usable only below qty_order_max and minus only above qty_order_min.
                    // At either limit the button is disabled and shows its inactive drawable.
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
                // The date is formatted even when the item is not a presale. It is only shown when
                // isPreSell is set and presellTime is positive, so an unset time of 0 never
                // displays a date.
                Date date = new Date(cartItem.presellTime);
                // The pattern uses the default locale and time zone, so the shown date can differ
                // by a day from the server's date.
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

                    // The saving line needs both a positive saved amount and a positive discount
                    // percent. Otherwise both saving views stay hidden.
                    if (cartItem.save_price > 0 && cartItem.getDiscount() > 0) {
                        cartItemViewHolder.saveCurrencyText.setVisibility(View.VISIBLE);
                        cartItemViewHolder.savePercentText.setVisibility((View.VISIBLE));
                        String string = mActivityContext.getString(R.string.Save) + " " + CountryExtKt.textSymbolLeftPrice(cartItem.save_price, cartItem.currency);
                        cartItemViewHolder.saveCurrencyText.setText(string);

                        // free gifts show the percent after the saved amount
                        String saveText = cartItem.getDiscount() + "%" + mActivityContext.getString(R.string.OFF).toUpperCase();
                        // For a free gift the percent is folded into the saving text, for example
                        // "Save $5 (20%OFF)", and the separate percent view is hidden.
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

                // The option summary is hidden for free gifts and kept as INVISIBLE when empty, so
                // the row layout does not shift.
                String newSkuString = getNewDisplaySku(cartItem);
                if (cartItem.is_free_gift) {
                    cartItemViewHolder.featureBSkuText.setVisibility(View.GONE);
                } else {

                    if (AppUtil.isEmptyString(newSkuString)) {
                        cartItemViewHolder.featureBSkuText.setVisibility(View.INVISIBLE);
                    } else {
                        // Bundled children show their option text in a muted colour.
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
                    // This overrides the visibility set by the quantity branch above. Gifts never
                    // show the plus and minus editor, whatever their quantity.
                    cartItemViewHolder.qtyEditor.setVisibility(View.GONE);
                    cartItemViewHolder.qtyGiftText.setVisibility(View.VISIBLE);
                    String QTYstring = mActivityContext.getString(R.string.QTY);
                    cartItemViewHolder.qtyGiftText.setText(QTYstring + ": " + cartItem.item_qty);
                    cartItemViewHolder.combineSaleText.setVisibility(View.GONE);
                    cartItemViewHolder.attrInvalidHintText.setVisibility(View.GONE);
                    // A gift is greyed out and locked according to its master item's keys, not its
                    // own key.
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
                    // A gift's checkbox cannot be toggled. It is drawn with the cart selector but
                    // has no click handlers.
                    cartItemViewHolder.itemCheckBox.setEnabled(false);
                    cartItemViewHolder.checkboxArea.setOnClickListener(null);
                    cartItemViewHolder.itemCheckBox.setOnClickListener(null);
                    cartItemViewHolder.itemCheckBox.setButtonDrawable(R.drawable.selector_checkbox_cartitem);
                } else {
                    cartItemViewHolder.qtyEditor.setVisibility(View.VISIBLE);
                    cartItemViewHolder.qtyGiftText.setVisibility(View.GONE);

                    // The bundle tip appears only on a master item that has children and a
                    // positive bundle saving.
                    boolean showCombineSale = cartItem.slave_item_keys.size() > 0 && cartItem.subSavePrice > 0 ? true : false;
                    if (showCombineSale) {
                        String rmString = CountryExtKt.textSymbolLeftPrice(cartItem.subSavePrice, cartItem.currency);
                        String fullstring = String.format(mActivityContext.getString(R.string.buy_together) + mActivityContext.getString(R.string.combine_sale_tip), rmString);
                        // the highlighted part is marked as #...#/ in the tip text
                        int firstIndex = fullstring.indexOf("#") + 1;
                        // "/#" is removed before "#". Reversing the two replaceAll calls would
                        // leave a stray "/" in the visible text.
                        int lastIndex = fullstring.indexOf("/#");
                        String newfullstring = fullstring.replaceAll("/#", "");
                        newfullstring = newfullstring.replaceAll("#", "");
                        String boldstring = mActivityContext.getString(R.string.buy_together);
                        SpannableString s = new SpannableString(newfullstring);
                        // Only colour the range when both markers were found in the right order
                        // and the end fits inside the stripped text. A missing "#" gives
                        // firstIndex 0 and a missing "/#" gives -1, and both fall through here.
                        if (firstIndex < lastIndex && firstIndex > 0 && lastIndex < s.length()) {
                            s.setSpan(new ForegroundColorSpan(mActivityContext.getColor(R.color.littlered)), firstIndex, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        // The rounded badge covers the leading buy_together label, which is the
                        // first part of the format string. Its length is measured on the
                        // unformatted label, so it must not contain format arguments.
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
                        // Both colour branches set every text colour, so a row always starts from
                        // a known state whichever way it went.
                        cartItemViewHolder.attrInvalidHintText.setVisibility(View.GONE);
                        cartItemViewHolder.itemNameText.setTextColor(mActivityContext.getColor(R.color.primary_text_on_light));
                        cartItemViewHolder.savePriceText.setTextColor(mActivityContext.getColor(R.color.titlered));
                        cartItemViewHolder.salePriceText.setTextColor(mActivityContext.getColor(R.color.titlered));
                        cartItemViewHolder.countText.setTextColor(mActivityContext.getColor(R.color.primary_text_on_light));
                    }
                }

                final ProductFlashInfoEntity newProductFlashInfoRef = cartItem.newProductFlashInfoRef;
                if (newProductFlashInfoRef != null && newProductFlashInfoRef.getCountdownToEnd() != 0) {
                    cartItemViewHolder.flashLayout.setVisibility(View.VISIBLE);
                    RichTextUtil.richText(newProductFlashInfoRef.getIconUrl(), mContext.getString(R.string.flash_channel_ends_in), cartItemViewHolder.flashText);
                    // The countdown takes milliseconds and the entity stores whole seconds. For
                    // example, 90 seconds is passed as 90000.
                    cartItemViewHolder.countDownView.start(newProductFlashInfoRef.getCountdownToEnd() * 1000, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // The finish callback can fire after the fragment has left the screen.
                            // Refreshing only while it is still added and not being removed avoids
                            // reloading a detached fragment.
                            if (ShoppingCartFragmentV2.this.isAdded() && !ShoppingCartFragmentV2.this.isDetached() && !ShoppingCartFragmentV2.this.isRemoving()) {
                                onRefresh();
                            }
                            return Unit.INSTANCE;
                        }
                    }, new Function1<Long, Unit>() {
                        @Override
                        public Unit invoke(Long aLong) {
                            // Each tick writes the remaining seconds back into the shared entity,
                            // so a rebuilt row restarts the timer from where it was. The division
                            // truncates, so 89999 ms is stored as 89.
                            newProductFlashInfoRef.setCountdownToEnd((int) (aLong / 1000));
                            return Unit.INSTANCE;
                        }
                    });
                    // While a flash sale is counting down, the saving and price-drop lines are
                    // hidden but keep their space, so the row height does not change.
                    cartItemViewHolder.saveCurrencyText.setVisibility(View.INVISIBLE);
                    cartItemViewHolder.dropPriceText.setVisibility(View.INVISIBLE);
                } else {
                    // Rows are inflated fresh each time, but the timer is still stopped here so a
                    // countdown never keeps running on a row without flash info.
                    cartItemViewHolder.countDownView.stop();
                    cartItemViewHolder.flashLayout.setVisibility(View.GONE);
                }

            }
            return itemView;
        }
    }
}
