/*
 * Carries the cart data for a partial checkout: item rows, special offers, messages, totals,
 * groups, promotions, reward values and tip data. createEditBean builds a separate bean for
 * editing from an existing one, copying its lists into fresh ArrayLists and then keeping only real
 * product rows.
 */
package com.zalleren.android.model;

import com.zalleren.android.model.Order.OrderTotal;

import java.util.ArrayList;

public class PartialCheckoutShoppingCartListBean {
    public ArrayList<PartialCheckoutCartItem> cart_items = new ArrayList<PartialCheckoutCartItem>();
    public ArrayList<CartItem> special_offers = new ArrayList<CartItem>();
    public ArrayList<String> messages = new ArrayList<String>();
    public ArrayList<OrderTotal> cart_totals = new ArrayList<OrderTotal>();
    public ArrayList<Promotion> showPromotionList = new ArrayList<Promotion>();
    public CodTipsRef codTipsRef;
    public String payment_warning;
    public String dateStart;
    public String dateEnd;
    public int cart_id = 0;
    public double reward;
    public int total_results = 0;
    public double rewardDefaultEffectParameter;
    public double subTotalFreeGiftPrice;
    /**
     * createEditBean does not copy this, so an edit bean starts it at 0.
     */
    public int mCheckedTotalNum = 0;
    public ArrayList<GroupItems> groupItems = new ArrayList<GroupItems>();

    /**
     * Plain getter and setter holder; the amounts and currency are kept as strings, and no field
     * is checked or derived.
     */
    public static class CodTipsRef {
        private boolean isSupport;
        private String currency;
        private String currencySymbol;
        private String needMoreAmt;
        private String minAmt;
        private String maxAmt;
        private int tipsType;

        public boolean isSupport() {
            return isSupport;
        }

        public void setSupport(boolean support) {
            isSupport = support;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }

        public void setCurrencySymbol(String currencySymbol) {
            this.currencySymbol = currencySymbol;
        }

        public String getNeedMoreAmt() {
            return needMoreAmt;
        }

        public void setNeedMoreAmt(String needMoreAmt) {
            this.needMoreAmt = needMoreAmt;
        }

        public String getMinAmt() {
            return minAmt;
        }

        public void setMinAmt(String minAmt) {
            this.minAmt = minAmt;
        }

        public String getMaxAmt() {
            return maxAmt;
        }

        public void setMaxAmt(String maxAmt) {
            this.maxAmt = maxAmt;
        }

        public int getTipsType() {
            return tipsType;
        }

        public void setTipsType(int tipsType) {
            this.tipsType = tipsType;
        }
    }

    public static PartialCheckoutShoppingCartListBean createEditBean(PartialCheckoutShoppingCartListBean partialCheckoutShoppingCartListBean) {
        PartialCheckoutShoppingCartListBean shoppingCartListBean = new PartialCheckoutShoppingCartListBean();
        // A null source yields an empty bean, with empty lists and zero values, rather than null.
        if (partialCheckoutShoppingCartListBean == null) {
            return shoppingCartListBean;
        }
        // addAll copies element references into new lists, so adding or removing rows in the edit
        // bean leaves the source lists alone, but changing a row object changes it in both.
        shoppingCartListBean.cart_items.addAll(partialCheckoutShoppingCartListBean.cart_items);
        shoppingCartListBean.special_offers.addAll(partialCheckoutShoppingCartListBean.special_offers);
        shoppingCartListBean.messages.addAll(partialCheckoutShoppingCartListBean.messages);
        shoppingCartListBean.cart_totals.addAll(partialCheckoutShoppingCartListBean.cart_totals);
        shoppingCartListBean.groupItems.addAll(partialCheckoutShoppingCartListBean.groupItems);
        shoppingCartListBean.showPromotionList.addAll(partialCheckoutShoppingCartListBean.showPromotionList);
        shoppingCartListBean.cart_id = partialCheckoutShoppingCartListBean.cart_id;
        shoppingCartListBean.reward = partialCheckoutShoppingCartListBean.reward;
        shoppingCartListBean.rewardDefaultEffectParameter = partialCheckoutShoppingCartListBean.rewardDefaultEffectParameter;
        shoppingCartListBean.payment_warning = partialCheckoutShoppingCartListBean.payment_warning;
        shoppingCartListBean.subTotalFreeGiftPrice = partialCheckoutShoppingCartListBean.subTotalFreeGiftPrice;
        shoppingCartListBean.dateStart = partialCheckoutShoppingCartListBean.dateStart;
        shoppingCartListBean.dateEnd = partialCheckoutShoppingCartListBean.dateEnd;
        shoppingCartListBean.total_results = partialCheckoutShoppingCartListBean.total_results;

        if (shoppingCartListBean.cart_items != null) {
            ArrayList<PartialCheckoutCartItem> items = new ArrayList();
            // Drops message rows and subtotal free-gift rows and keeps the order; for example,
            // rows [product, message, free gift, product] leave the two products. The other lists
            // are not filtered.
            for (PartialCheckoutCartItem item : shoppingCartListBean.cart_items) {
                if (!item.mIsMsg && !item.is_subtotal_free_gift) {
                    items.add(item);
                }
            }

            shoppingCartListBean.cart_items.clear();
            shoppingCartListBean.cart_items.addAll(items);
        }

        // codTipsRef is shared rather than copied, so setter calls on it affect both beans.
        shoppingCartListBean.codTipsRef = partialCheckoutShoppingCartListBean.codTipsRef;

        return shoppingCartListBean;
    }
}
