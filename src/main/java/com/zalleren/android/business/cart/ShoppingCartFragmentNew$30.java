/*
 * Holds a lookup table that turns RequestType constants into small case numbers, so code can
 * branch on a plain int instead of on the enum. The table is filled once, in the static
 * initializer, when the class is first used, and is only read afterwards. Twenty-one request types
 * get the numbers 1 to 21, in the order the blocks below list them.
 */
package com.zalleren.android.business.cart;

import com.zalleren.android.request.RequestType;

/**
 * Has no instances or methods; its one public static table is read directly by callers.
 */
public class ShoppingCartFragmentNew$30 {
    /**
     * Sized to the number of RequestType constants and indexed by ordinal(). Every slot starts at
     * 0, and a slot that no block below fills stays 0, which callers can treat as no matching
     * case. For example, TYPE_SHOPPINGCART_ITEMCHECK's slot holds 1 and TYPE_SHOPPINGCART_GET's
     * holds 21.
     */
    public static final int[] $SwitchMap$com$zalleren$android$request$RequestType = new int[RequestType.values().length];
    
    static {
        // Each assignment sits in its own try, so if the RequestType loaded at run time lacks that
        // constant, the NoSuchFieldError is swallowed, that one slot stays 0, and the remaining
        // entries are still filled.
        try {
            $SwitchMap$com$zalleren$android$request$RequestType[RequestType.TYPE_SHOPPINGCART_ITEMCHECK.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$zalleren$android$request$RequestType[RequestType.TYPE_SHOPPINGCART_UPDATE.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$zalleren$android$request$RequestType[RequestType.TYPE_SHOPPINGCART_REMOVE_V2.ordinal()] = 3;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$zalleren$android$request$RequestType[RequestType.TYPE_ZEUS_SKU_VALIDATION_GET.ordinal()] = 4;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$zalleren$android$request$RequestType[RequestType.TYPE_ZEUS_CARTSTOPTIPS_GET.ordinal()] = 5;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$zalleren$android$request$RequestType[RequestType.TYPE_PAYPAL_EXPRESS_URL_GET.ordinal()] = 6;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$zalleren$android$request$RequestType[RequestType.TYPE_SHOPPINGCART_RECOMMEND_GET.ordinal()] = 7;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$zalleren$android$request$RequestType[RequestType.TYPE_ORDER_DELETE_DRAFT_ORDER_GET.ordinal()] = 8;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$zalleren$android$request$RequestType[RequestType.TYPE_ORDER_CANCEL_PENDING_ORDER_GET.ordinal()] = 9;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$zalleren$android$request$RequestType[RequestType.TYPE_TICKET_REASONS_GET.ordinal()] = 10;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$zalleren$android$request$RequestType[RequestType.TYPE_ORDER_ONLINEPAY_COMPLETE_GET.ordinal()] = 11;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$zalleren$android$request$RequestType[RequestType.TYPE_ORDER_ORDERS_GET.ordinal()] = 12;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$zalleren$android$request$RequestType[RequestType.TYPE_ITEM_GET.ordinal()] = 13;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$zalleren$android$request$RequestType[RequestType.TYPE_BOUGHTTOGETHERS_RECENTLYVIEW_GET.ordinal()] = 14;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$zalleren$android$request$RequestType[RequestType.TYPE_USER_FAVORITE_ADD.ordinal()] = 15;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$zalleren$android$request$RequestType[RequestType.TYPE_ZEUS_ITEM_SHIPPING_REACHABLE_GET.ordinal()] = 16;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$zalleren$android$request$RequestType[RequestType.TYPE_ITEMS_PRODUCT_DETAILS.ordinal()] = 17;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$zalleren$android$request$RequestType[RequestType.TYPE_ITEMS_OVERSEASKU_GET.ordinal()] = 18;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$zalleren$android$request$RequestType[RequestType.TYPE_SHOPPINGCART_ADD.ordinal()] = 19;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$zalleren$android$request$RequestType[RequestType.TYPE_ZEUS_COUPN_CART_GET.ordinal()] = 20;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            // The numbers run from 1 to 21 with no gaps and no repeats, one per constant; the
            // order of these blocks, not the enum's own order, decides each number.
            $SwitchMap$com$zalleren$android$request$RequestType[RequestType.TYPE_SHOPPINGCART_GET.ordinal()] = 21;
        }
        catch (NoSuchFieldError ignored) {
        }
    }
}
