/*
 * Fetches the checkout details for a pre-order and turns the JSON reply into a
 * ZeusCheckoutDetailModel, or into a CallbackModel when the server answers with a callback
 * instead. Both get and simpleGet fill the query from the session key, ids and the stored cart id,
 * then hand the request to HttpManager. parseSuccessResult runs the static parserCheckOutModel,
 * which the limit-reward update request also reuses. get and the parser share the ShoppingCartUtil
 * callback state: the parser raises it when a callback carries "unique_preorder_id", and the next
 * get sends from_cart=1 and clears it. An exception outside the callback-parameter block makes the
 * parser return null rather than a partial model.
 */
package com.zalleren.android.request.checkout;

import android.text.TextUtils;

import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.AddressFormat;
import com.zalleren.android.model.CartItem;
import com.zalleren.android.model.CheckOut.CallbackModel;
import com.zalleren.android.model.CheckOut.PaymentMethod;
import com.zalleren.android.model.CheckOut.ShippingInsurance;
import com.zalleren.android.model.CheckOut.ZeusCheckoutDetailModel;
import com.zalleren.android.model.CheckOut.ZeusLimitRewardItem;
import com.zalleren.android.model.CheckOut.ZeusShippingItemInfo;
import com.zalleren.android.model.CheckOut.ZeusShippingMethod;
import com.zalleren.android.model.InsuranceDutyAndTax;
import com.zalleren.android.model.MaxDutyInsuranceCompensation;
import com.zalleren.android.model.Order.Coupon;
import com.zalleren.android.model.Order.OrderTotal;
import com.zalleren.android.model.Order.ZeusStoreCredits;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.request.shoppingcart.ShopingCartListRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.ShoppingCartUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZeusCheckOutDetailRequest extends ZeusJsonObjectRequest {
    /**
     * Used only to log the raw payment method array and its size at verbose level.
     */
    public final static ILogger logger = LoggerFactory.getLogger("ZeusCheckOutDetailRequest");

    public ZeusCheckOutDetailRequest(RequestResultListener resultListener) {
        super(RequestType.TYPE_ZEUS_CHECKOUT_DETAIL_GET, resultListener);
    }

    @Override
    public String getRequestMethod() {
        return "/checkout/details";
    }

    /**
     * The result may be a ZeusCheckoutDetailModel, a CallbackModel or null, so consumers must
     * check its type before casting.
     */
    @Override
    public Object parseSuccessResult(Object object) {
        return parserCheckOutModel(object);
    }

    /**
     * Builds the full checkout query: the session key when present, both ids, from_cart, is_hd,
     * the stored cart id, isFromSpecialOrder and three flags fixed at 1.
     */
    public void get(int uniquePreorderId,int orderId, boolean is_hd,boolean highlight_storecredit, boolean isFromSpecialOrder) {
        String sessionKey = AppUtil.handleSessionKey(null, 0, "");
        if (!TextUtils.isEmpty(sessionKey)) {
            addRequiredParam("sessionkey", sessionKey);
        }
        addRequiredParam("unique_preorder_id", uniquePreorderId);
        addRequiredParam("order_id", orderId);

        // from_cart is chosen in order. A pending callback state gives 1 and is cleared so it
        // applies to one request only. Otherwise a uniquePreorderId of 0 gives 1, and any other id
        // gives 0. For example, get(0, 5, ...) with no pending state sends from_cart=1, while
        // get(42, 5, ...) sends 0.
        if (ShoppingCartUtil.getCallbackState()) {
            addRequiredParam("from_cart", 1);
            ShoppingCartUtil.setCallbackState(false);
        } else if (uniquePreorderId == 0) {
            addRequiredParam("from_cart", 1);
        } else {
            addRequiredParam("from_cart", 0);
        }


        addRequiredParam("is_hd", is_hd);

        // The cart id comes from stored preferences and falls back to 0 when nothing was saved.
        addRequiredParam("cart_id", FileUtil.loadInt(AppUtil.getAppContext(), "cart_id", 0));
        addRequiredParam("vela_9638", isFromSpecialOrder);

        // These three values are sent as the constant 1 on every full get, the same as in the
        // limit-reward update request.
        addRequiredParam("vela_8078", 1);
        addRequiredParam("vela_8742", 1);
        addRequiredParam("setDefaultPayment", 1);

        HttpManager.getInstance().get(this);

    }

    /**
     * Sends a lighter query keyed only by the id string: order_id is 0 and is_hd false. It sends
     * no from_cart, no special-order flag and no fixed flags, and it neither reads nor clears the
     * callback state that get uses.
     */
    public void simpleGet(String uniquePreorderId) {
        //只使用upid获取
        String sessionKey = AppUtil.handleSessionKey(null, 0, "");
        if (!TextUtils.isEmpty(sessionKey)) {
            addRequiredParam("sessionkey", sessionKey);
        }
        addRequiredParam("unique_preorder_id", uniquePreorderId);
        addRequiredParam("order_id", 0);

        addRequiredParam("is_hd", false);

        addRequiredParam("cart_id", FileUtil.loadInt(AppUtil.getAppContext(), "cart_id", 0));
        HttpManager.getInstance().get(this);

    }

    /**
     * Parses the checkout JSON in a fixed order. A "callback" object short-circuits to a
     * CallbackModel. Otherwise every block of "checkout_detail" is read: insurance, cart items,
     * coupons, addresses, shipping methods, store credit, limit rewards, payment methods, then
     * order totals. The store-credit cap runs last because it needs the order total. A null input,
     * a missing "checkout_detail" or any thrown exception all return null.
     */
    public static Object parserCheckOutModel(Object object) {
        if (object == null) return null;
        try {
            ZeusCheckoutDetailModel tempModel = new ZeusCheckoutDetailModel();
            JSONObject jsonObject = (JSONObject) object;
            // When the reply holds a callback object, only the callback is returned and the rest
            // of the reply is ignored, even if "checkout_detail" is also present.
            if (jsonObject.has("callback")) {
                JSONObject callbackIssueObjson = jsonObject.optJSONObject("callback");
                if (callbackIssueObjson != null) {
                    CallbackModel tempCallbackModel = new CallbackModel();
                    tempCallbackModel.api = callbackIssueObjson.optString("api");
                    JSONObject parameterObjson = null;
                    try {
                        parameterObjson = callbackIssueObjson.optJSONObject("parameters");
                        if (parameterObjson != null) {
                            // Two spellings of the id key are accepted, and only the
                            // "unique_preorder_id" spelling raises the shared callback state that
                            // makes the next get send from_cart=1. If neither key exists,
                            // unique_preorder_id stays unset.
                            if (parameterObjson.has("unique_pre_order_id")) {
                                tempCallbackModel.unique_preorder_id = parameterObjson.optString("unique_pre_order_id");
                            } else if (parameterObjson.has("unique_preorder_id")) {
                                tempCallbackModel.unique_preorder_id = parameterObjson.optString("unique_preorder_id");
                                ShoppingCartUtil.setCallbackState(true);
                            }

                            // optString gives an empty string when "order_id" is absent.
                            tempCallbackModel.order_id = parameterObjson.optString("order_id");
                            // The value is turned into a map from each id to its position. For
                            // example, "[12, 34]" loses its brackets to become "12, 34", splits on
                            // commas, and after trimming maps "12"->"0" and "34"->"1". A duplicate
                            // id keeps its last index, and "[]" yields a single empty key mapped
                            // to "0".
                            if (parameterObjson.has("itemsWithInvalidAttributes")) {
                                String tempItemsWithInvalidAttributes = parameterObjson.optString("itemsWithInvalidAttributes");
                                if (tempItemsWithInvalidAttributes != null) {
                                    tempItemsWithInvalidAttributes = tempItemsWithInvalidAttributes.replace("[", "");
                                    tempItemsWithInvalidAttributes = tempItemsWithInvalidAttributes.replace("]", "");
                                    String[] itemsWithInvalidAttributes = tempItemsWithInvalidAttributes.split(",");
                                    if (itemsWithInvalidAttributes != null && itemsWithInvalidAttributes.length > 0) {
                                        HashMap<String, String> itemsWithInvalidAttributesMap = new HashMap<String, String>();
                                        for (int j = 0; j < itemsWithInvalidAttributes.length; j++) {
                                            itemsWithInvalidAttributesMap.put(itemsWithInvalidAttributes[j].trim(), "" + j);
                                        }
                                        tempCallbackModel.itemsWithInvalidAttributes = itemsWithInvalidAttributesMap;
                                    }
                                }
                            }
                        }
                    } catch (Exception e2) {
                        //解析失败时按数字读取id
                        if (parameterObjson != null) {
                            // In the fallback both ids are re-read as ints and stored as strings,
                            // so a missing or non-numeric value becomes "0" and replaces whatever
                            // was parsed before the exception.
                            try {
                                int tempUpid = parameterObjson.optInt("unique_preorder_id");
                                tempCallbackModel.unique_preorder_id = "" + tempUpid;
                                tempCallbackModel.order_id = "" + parameterObjson.optInt("order_id");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }


                    }


                    // result_message is read after either path through the parameters block, so it
                    // is filled even when the parameters failed to parse.
                    tempCallbackModel.result_message = callbackIssueObjson.optString("result_message");
                    return tempCallbackModel;
                }
            }
            JSONObject checkoutDetailVoObjson = jsonObject.optJSONObject("checkout_detail");
            // Without a "checkout_detail" object the result is null, which callers cannot tell
            // apart from a parse failure.
            if (checkoutDetailVoObjson == null) return null;
            // The scalar fields are read up front into locals and copied into the model only after
            // every list has parsed. Any later exception therefore discards them all.
            // "select_shipping_method_code" is read twice and ends up in both
            // selected_shipping_method_code and shipping_code.
            String tempPaymentMethodCode = checkoutDetailVoObjson.optString("selected_payment_method_code");
            String tempCheckOutSessionKey = checkoutDetailVoObjson.optString("checkout_sessionKey");
            String tempCheckOutToken = checkoutDetailVoObjson.optString("checkout_token");
            String tempUPreOrderID = checkoutDetailVoObjson.optString("unique_preorder_id");
            String tempTotalItemsCount = checkoutDetailVoObjson.optString("total_items_count");
            String tempSelectedCouponCode = checkoutDetailVoObjson.optString("selected_coupon_code");
            String tempSelectedCountryID = checkoutDetailVoObjson.optString("selected_country_id");
            String tempSelectedShippingAddressId = checkoutDetailVoObjson.optString("selected_shipping_address_id");
            String tempSelectShippingMethodCode = checkoutDetailVoObjson.optString("select_shipping_method_code");
            // Unlike the other scalars, result_message comes from the top-level reply, not from
            // "checkout_detail".
            String tempResultMessage = jsonObject.optString("result_message");
            String tempPackageType = checkoutDetailVoObjson.optString("package_type");
            String tempShippingCode = checkoutDetailVoObjson.optString("select_shipping_method_code");
            checkoutDetailVoObjson.optString("order_processing_based_total");

            //分单上传分隔符
            String separateChecked = checkoutDetailVoObjson.optString("checked");

            //vat相关显示
            String vat_description = checkoutDetailVoObjson.optString("vat_description");
            String vat_currency = checkoutDetailVoObjson.optString("vat_currency");


            String tempVatTotal = checkoutDetailVoObjson.optString("vat_total");
            String tempVatTotalUsd = checkoutDetailVoObjson.optString("vat_total_usd");
            String tempLocalPackageText = checkoutDetailVoObjson.optString("local_package_text");


            String tempRecommendShippingModule = checkoutDetailVoObjson.optString("recommendShippingModule");
            String tempLocalRecommendShippingModule = checkoutDetailVoObjson.optString("localRecommendShippingModule");

            // optBoolean yields false when the key is missing or not a boolean, and the value is
            // boxed into a Boolean for the model.
            Boolean tempShippingDutySelected = checkoutDetailVoObjson.optBoolean("shipping_duty_selected");
            JSONArray shippingDutiesJAry = checkoutDetailVoObjson.optJSONArray("shipping_duties");
            // Each duty entry is appended as a string in array order; a missing array adds
            // nothing.
            if (null != shippingDutiesJAry) {
                int shippingDutiesJArySize = shippingDutiesJAry.length();
                for (int i = 0; i < shippingDutiesJArySize; i++) {
                    tempModel.shipping_duties.add(shippingDutiesJAry.optString(i));
                }
            }
            // The duty-insurance selection defaults to false, and its two detail objects stay null
            // unless "formated_tariff_insurance_array" and the matching inner object are present.
            boolean duty_insurance_selected = checkoutDetailVoObjson.optBoolean("duty_insurance_selected", false);
            JSONObject insuranceJson = checkoutDetailVoObjson.optJSONObject("formated_tariff_insurance_array");
            InsuranceDutyAndTax tempInsuranceDutyAndTax = null;
            MaxDutyInsuranceCompensation tempMaxDutyInsuranceCompensation = null;
            if (insuranceJson != null) {
                JSONObject insuranceDutyAndTaxJson = insuranceJson.optJSONObject("formatedDutyInsurancesDto");
                if (insuranceDutyAndTaxJson != null) {
                    tempInsuranceDutyAndTax = new InsuranceDutyAndTax();
                    tempInsuranceDutyAndTax.di_id = insuranceDutyAndTaxJson.optString("di_id");
                    tempInsuranceDutyAndTax.di_code = insuranceDutyAndTaxJson.optString("di_code");
                    tempInsuranceDutyAndTax.title = insuranceDutyAndTaxJson.optString("title");
                    tempInsuranceDutyAndTax.description = insuranceDutyAndTaxJson.optString("description");
                    tempInsuranceDutyAndTax.price = insuranceDutyAndTaxJson.optString("price");
                    // Only this exact thirteen-decimal zero string is shortened to "0.00"; other
                    // zero forms such as "0" or "0.0" pass through unchanged.
                    if ("0.0000000000000".equals(tempInsuranceDutyAndTax.price)) {
                        tempInsuranceDutyAndTax.price = "0.00";
                    }
                    tempInsuranceDutyAndTax.base_price = insuranceDutyAndTaxJson.optString("base_price");
                    tempInsuranceDutyAndTax.currency = insuranceDutyAndTaxJson.optString("currency");
                }

                JSONObject maxDutyInsuranceCompensationJson = insuranceJson.optJSONObject("maxDutyInsuranceCompensationDto");
                if (maxDutyInsuranceCompensationJson != null) {
                    tempMaxDutyInsuranceCompensation = new MaxDutyInsuranceCompensation();
                    tempMaxDutyInsuranceCompensation.title = maxDutyInsuranceCompensationJson.optString("title");
                    tempMaxDutyInsuranceCompensation.description = maxDutyInsuranceCompensationJson.optString("description");
                    tempMaxDutyInsuranceCompensation.max_compensation_value = maxDutyInsuranceCompensationJson.optString("max_compensation_value");
                    tempMaxDutyInsuranceCompensation.currency = maxDutyInsuranceCompensationJson.optString("currency");
                }
            }


            ShippingInsurance tempShippingInsurance = null;
            // optInt yields 0 when the key is missing, which later maps to not selected.
            int tempShippingInsuranceSelected = checkoutDetailVoObjson.optInt("shipping_insurance_selected");
            JSONArray shippingInsurancesJAry = null;
            shippingInsurancesJAry = checkoutDetailVoObjson.optJSONArray("shipping_insurances");
            if (null != shippingInsurancesJAry) {
                int size = shippingInsurancesJAry.length();
                for (int i = 0; i < size; i++) {
                    // The cast throws ClassCastException for a non-object entry, which the outer
                    // catch turns into a null result.
                    JSONObject tempShippingInsuranceObjson = (JSONObject) shippingInsurancesJAry.get(i);
                    // tempShippingInsurance is reassigned for each entry, so the model keeps only
                    // the last entry of the array. It stays null when the array is absent or
                    // empty.
                    tempShippingInsurance = new ShippingInsurance();
                    tempShippingInsurance.si_id = tempShippingInsuranceObjson.optString("si_id");
                    tempShippingInsurance.si_code = tempShippingInsuranceObjson.optString("si_code");
                    tempShippingInsurance.title = tempShippingInsuranceObjson.optString("title");
                    tempShippingInsurance.description = tempShippingInsuranceObjson.optString("description");
                    tempShippingInsurance.price = tempShippingInsuranceObjson.optString("price");
                    // This uses the same exact-string zero rewrite as the duty insurance price.
                    if ("0.0000000000000".equals(tempShippingInsurance.price)) {
                        tempShippingInsurance.price = "0.00";
                    }
                    tempShippingInsurance.base_price = tempShippingInsuranceObjson.optString("base_price");
                    tempShippingInsurance.currency = tempShippingInsuranceObjson.optString("currency");
                }
            }
            //messages
            JSONArray messagesJsonAry = jsonObject.optJSONArray("messages");
            // Only the first message is used, passed as a string to the shopping-cart message
            // parser.
            if (null != messagesJsonAry && messagesJsonAry.length() > 0) {
                tempModel.messages = ShopingCartListRequest.parseMessage(messagesJsonAry.optString(0));
            }
            //cart_items
            JSONArray tempCartItemsJAry = checkoutDetailVoObjson.optJSONArray("cart_items");
            if (null != tempCartItemsJAry) {
                int tempSize = tempCartItemsJAry.length();
                for (int i = 0; i < tempSize; i++) {
                    CartItem tempCartItem = new CartItem();
                    JSONObject childDisplaySkusObjson = (JSONObject) tempCartItemsJAry.get(i);
                    tempCartItem.cart_item_id = childDisplaySkusObjson.optString("cart_item_id");
                    tempCartItem.cart_item_key = childDisplaySkusObjson.optString("cart_item_key");
                    tempCartItem.item_id = childDisplaySkusObjson.optString("item_id");
                    tempCartItem.item_name = childDisplaySkusObjson.optString("item_name");
                    tempCartItem.item_title = childDisplaySkusObjson.optString("item_title");
                    tempCartItem.thumbnail_img_url = childDisplaySkusObjson.optString("thumbnail_img_url");
                    tempCartItem.currency = childDisplaySkusObjson.optString("currency");
                    // These get* calls throw JSONException when a key is missing or has the wrong
                    // type. A single bad cart item therefore makes the whole parse return null,
                    // unlike the optString fields, which fall back to empty strings.
                    tempCartItem.original_price = childDisplaySkusObjson.getDouble("original_price");
                    tempCartItem.sale_price = childDisplaySkusObjson.getDouble("sale_price");
                    tempCartItem.save_price = childDisplaySkusObjson.getDouble("save_price");
                    tempCartItem.total_price = childDisplaySkusObjson.getDouble("total_price");
                    tempCartItem.item_qty = childDisplaySkusObjson.getInt("item_qty");
                    tempCartItem.qty_order_min = childDisplaySkusObjson.getInt("qty_order_min");
                    tempCartItem.qty_order_max = childDisplaySkusObjson.getInt("qty_order_max");
                    tempCartItem.display_skus = childDisplaySkusObjson.optString("display_skus");
                    tempCartItem.is_discount = childDisplaySkusObjson.getBoolean("_discount");
                    tempCartItem.discount_end_date = childDisplaySkusObjson.optString("discount_end_date");
                    tempCartItem.is_free_gift = childDisplaySkusObjson.getBoolean("_free_gift");
                    tempCartItem.is_special_offer = childDisplaySkusObjson.getBoolean("_special_offer");
                    // The icons are read from the item itself, so each cart item gets its own
                    // icon list.
                    JSONArray cartItemIconsJAry = childDisplaySkusObjson.optJSONArray("cart_item_icons");
                    if (null != cartItemIconsJAry) {
                        int size = cartItemIconsJAry.length();
                        for (int j = 0; j < size; j++) {
                            tempCartItem.cart_item_icons.add(cartItemIconsJAry.optString(j));
                        }
                    }
                    tempModel.mCartItemList.add(tempCartItem);
                }
            }
            //coupons
            JSONArray tempCouponsJAry = checkoutDetailVoObjson.optJSONArray("coupons");
            // Each coupon is built from its JSON object by the Coupon constructor. optJSONObject
            // gives null for a non-object entry, and that null is passed straight to the
            // constructor.
            if (null != tempCouponsJAry) {
                int couponsJArySize = tempCouponsJAry.length();
                for (int i = 0; i < couponsJArySize; i++) {
                    JSONObject couponJObjson = tempCouponsJAry.optJSONObject(i);
                    Coupon tempCoupon = new Coupon(couponJObjson);
                    tempModel.mCouponList.add(tempCoupon);
                }
            }
            //地址
            JSONArray tempshippingAddressesJAry = checkoutDetailVoObjson.optJSONArray("shipping_addresses");
            if (null != tempshippingAddressesJAry) {
                int size = tempshippingAddressesJAry.length();
                for (int i = 0; i < size; i++) {
                    AddressFormat tempAddressFormat = new AddressFormat();
                    JSONObject tempChinaShippingMethodJObjson = (JSONObject) tempshippingAddressesJAry.get(i);
                    tempAddressFormat.address_book_id = tempChinaShippingMethodJObjson.optString("address_book_id");
                    tempAddressFormat.address_type = tempChinaShippingMethodJObjson.optString("address_type");
                    tempAddressFormat.full_name = tempChinaShippingMethodJObjson.optString("full_name");
                    tempAddressFormat.full_address = tempChinaShippingMethodJObjson.optString("full_address");
                    tempAddressFormat.full_address_extra = tempChinaShippingMethodJObjson.optString("full_address_extra");

                    tempAddressFormat.country_title = tempChinaShippingMethodJObjson.optString("country_title");
                    tempAddressFormat.full_phone = tempChinaShippingMethodJObjson.optString("full_phone");

                    tempAddressFormat.single_line_address = tempChinaShippingMethodJObjson.optString("single_line_address");
                    // is_valid is read with getBoolean, so an address without it makes the whole
                    // parse return null.
                    tempAddressFormat.is_valid = tempChinaShippingMethodJObjson.getBoolean("is_valid");

                    tempModel.mAddressFormatList.add(tempAddressFormat);
                }
            }
            //运输方式
            JSONObject shippingMethodsJObjson = checkoutDetailVoObjson.optJSONObject("shipping_methods");
            // The local and China arrays are parsed with the same field mapping into two separate
            // model lists. A missing "shipping_methods" object leaves both lists untouched.
            if (null != shippingMethodsJObjson) {
                //local
                JSONArray tempLocalShippingMethodJAry = shippingMethodsJObjson.optJSONArray("localFormatedShippingMethods");
                if (null != tempLocalShippingMethodJAry) {
                    int size = tempLocalShippingMethodJAry.length();
                    for (int i = 0; i < size; i++) {
                        ZeusShippingMethod tempShippingMethod = new ZeusShippingMethod();
                        JSONObject tempLocalShippingMethodJObjson = (JSONObject) tempLocalShippingMethodJAry.get(i);
                        tempShippingMethod.sm_id = tempLocalShippingMethodJObjson.optString("sm_id");
                        tempShippingMethod.sm_code = tempLocalShippingMethodJObjson.optString("sm_code");
                        tempShippingMethod.title = tempLocalShippingMethodJObjson.optString("title");
                        tempShippingMethod.description = tempLocalShippingMethodJObjson.optString("description");
                        tempShippingMethod.price = tempLocalShippingMethodJObjson.optString("price");
                        tempShippingMethod.base_price = tempLocalShippingMethodJObjson.optString("base_price");
                        tempShippingMethod.currency = tempLocalShippingMethodJObjson.optString("currency");
                        tempShippingMethod.discount = tempLocalShippingMethodJObjson.optString("discount");
                        tempShippingMethod.sort_order = tempLocalShippingMethodJObjson.optString("sort_order");
                        JSONArray itemShippingInfoJAry = tempLocalShippingMethodJObjson.optJSONArray("item_shipping_info");
                        // Only the sequence of each item shipping entry is kept, defaulting to 0.
                        // The list is attached only when the array has at least one entry, so an
                        // empty array leaves mShippingItemInfoList as the model's default.
                        if (itemShippingInfoJAry != null && itemShippingInfoJAry.length() > 0) {
                            ArrayList<ZeusShippingItemInfo> shippingItemInfoList = new ArrayList<>();
                            for (int j = 0; j < itemShippingInfoJAry.length(); j++) {
                                JSONObject shippingItemInfoObjson = (JSONObject) itemShippingInfoJAry.get(j);
                                ZeusShippingItemInfo shippingItemInfo = new ZeusShippingItemInfo();
                                shippingItemInfo.sequence = shippingItemInfoObjson.optInt("sequence");
                                shippingItemInfoList.add(shippingItemInfo);
                            }
                            tempShippingMethod.mShippingItemInfoList = shippingItemInfoList;
                        }
                        // Methods whose "valid" is false or missing are dropped, because
                        // optBoolean defaults to false. Only valid methods reach the model.
                        tempShippingMethod.valid = tempLocalShippingMethodJObjson.optBoolean("valid");
                        if (tempShippingMethod.valid) {
                            tempModel.mLocalShippingMethodList.add(tempShippingMethod);
                        }
                    }
                }
                //china
                JSONArray tempChinaShippingMethodJAry = shippingMethodsJObjson.optJSONArray("chinaFormatedShippingMethods");
                // This follows the same rules as the local list: item shipping info is attached
                // only when non-empty, and entries whose "valid" is not true are dropped.
                if (null != tempChinaShippingMethodJAry) {
                    int size = tempChinaShippingMethodJAry.length();
                    for (int i = 0; i < size; i++) {
                        ZeusShippingMethod tempShippingMethod = new ZeusShippingMethod();
                        JSONObject tempChinaShippingMethodJObjson = (JSONObject) tempChinaShippingMethodJAry.get(i);
                        tempShippingMethod.sm_id = tempChinaShippingMethodJObjson.optString("sm_id");
                        tempShippingMethod.sm_code = tempChinaShippingMethodJObjson.optString("sm_code");
                        tempShippingMethod.title = tempChinaShippingMethodJObjson.optString("title");
                        tempShippingMethod.description = tempChinaShippingMethodJObjson.optString("description");
                        tempShippingMethod.price = tempChinaShippingMethodJObjson.optString("price");
                        tempShippingMethod.base_price = tempChinaShippingMethodJObjson.optString("base_price");
                        tempShippingMethod.currency = tempChinaShippingMethodJObjson.optString("currency");
                        tempShippingMethod.discount = tempChinaShippingMethodJObjson.optString("discount");
                        tempShippingMethod.sort_order = tempChinaShippingMethodJObjson.optString("sort_order");
                        JSONArray itemShippingInfoJAry = tempChinaShippingMethodJObjson.optJSONArray("item_shipping_info");
                        if (itemShippingInfoJAry != null && itemShippingInfoJAry.length() > 0) {
                            ArrayList<ZeusShippingItemInfo> shippingItemInfoList = new ArrayList<>();
                            for (int j = 0; j < itemShippingInfoJAry.length(); j++) {
                                JSONObject shippingItemInfoObjson = (JSONObject) itemShippingInfoJAry.get(j);
                                ZeusShippingItemInfo shippingItemInfo = new ZeusShippingItemInfo();
                                shippingItemInfo.sequence = shippingItemInfoObjson.optInt("sequence");
                                shippingItemInfoList.add(shippingItemInfo);
                            }
                            tempShippingMethod.mShippingItemInfoList = shippingItemInfoList;
                        }
                        tempShippingMethod.valid = tempChinaShippingMethodJObjson.optBoolean("valid");
                        if (tempShippingMethod.valid) {
                            tempModel.mChinaShippingMethodList.add(tempShippingMethod);
                        }
                    }
                }
            }
            //在处理order_totals之前解析余额
            JSONObject tempStoreCreditsJObjson = checkoutDetailVoObjson.optJSONObject("store_credit");
            ZeusStoreCredits tempStoreCredits = null;
            // The store-credit object is created only when present, and its "default_snapshot_id"
            // becomes the preselected limit reward. optLong gives 0 when that key is missing. The
            // object is attached to the model only after the order totals have been parsed and the
            // cap below applied.
            if (null != tempStoreCreditsJObjson) {
                tempStoreCredits = new ZeusStoreCredits();
                tempStoreCredits.type = tempStoreCreditsJObjson.optString("type");
                tempStoreCredits.currency = tempStoreCreditsJObjson.optString("currency");
                tempStoreCredits.rewardValue = tempStoreCreditsJObjson.optString("rewardValue");
                tempStoreCredits.storecredit_balance = tempStoreCreditsJObjson.optString("storecredit_balance");
                tempStoreCredits.balance = tempStoreCreditsJObjson.optString("balance");
                tempStoreCredits.base_payment_amount = tempStoreCreditsJObjson.optString("base_payment_amount");
                tempStoreCredits.general_sc_amount = tempStoreCreditsJObjson.optString("general_sc_amount");
                tempStoreCredits.general_sc_amount_value = tempStoreCreditsJObjson.optString("general_sc_amount_value");
                tempStoreCredits.storecredit_used_currency_value = tempStoreCreditsJObjson.optString("storecredit_used_currency_value");
                tempStoreCredits.storecredit_used_value = tempStoreCreditsJObjson.optString("storecredit_used_value");

                //获取默认选中的其他返现折扣
                tempModel.selected_limit_reward_snapshot_id = tempStoreCreditsJObjson.optLong("default_snapshot_id");
            }

            //返现列表
            JSONArray tempAllLimitRewardsJAry = checkoutDetailVoObjson.optJSONArray("all_limit_rewards");
            // Only rewards flagged valid are kept, so a reward with a missing "valid" key is
            // dropped. Here the snapshot key is "snapshotId", while the default selection comes
            // from "default_snapshot_id" in the store-credit object.
            if (null != tempAllLimitRewardsJAry) {
                int size = tempAllLimitRewardsJAry.length();
                for (int i = 0; i < size; i++) {
                    ZeusLimitRewardItem tempZeusLimitRewardItem = new ZeusLimitRewardItem();
                    JSONObject tempLimitRewardItemObjson = (JSONObject) tempAllLimitRewardsJAry.get(i);
                    tempZeusLimitRewardItem.amount = tempLimitRewardItemObjson.optString("amount");
                    tempZeusLimitRewardItem.currency = tempLimitRewardItemObjson.optString("currency");
                    tempZeusLimitRewardItem.limit_amount = tempLimitRewardItemObjson.optString("limit_amount");
                    tempZeusLimitRewardItem.snapshot_id = tempLimitRewardItemObjson.optLong("snapshotId");
                    tempZeusLimitRewardItem.expire_date = tempLimitRewardItemObjson.optLong("expire_date");
                    tempZeusLimitRewardItem.valid = tempLimitRewardItemObjson.optBoolean("valid");
                    if(tempZeusLimitRewardItem.valid){
                        tempModel.mLimitRewardsList.add(tempZeusLimitRewardItem);
                    }
                }
            }

            //支付方式
            JSONArray paymentMethodListJAry = checkoutDetailVoObjson.optJSONArray("payment_methods");
            // The whole array is logged before filtering, so the log can show methods that never
            // reach the model.
            if (null != paymentMethodListJAry) {
                logger.v(" paymentMethodList.toString() = " + paymentMethodListJAry.toString());
                int paymentMethodListSize = paymentMethodListJAry.length();
                logger.v("paymentMethodList size = " + paymentMethodListSize);
                for (int k = 0; k < paymentMethodListSize; k++) {
                    JSONObject paymentObjson = (JSONObject) paymentMethodListJAry.get(k);
                    PaymentMethod tempPaymentMethod = new PaymentMethod();
                    tempPaymentMethod.pm_id = paymentObjson.optString("pm_id");
                    tempPaymentMethod.pm_code = paymentObjson.optString("pm_code");
                    tempPaymentMethod.title = paymentObjson.optString("title");
                    tempPaymentMethod.img_url = paymentObjson.optString("img_url");
                    tempPaymentMethod.sort_order = paymentObjson.optString("sort_order");
                    // Only methods whose code exactly and case-sensitively matches one of these
                    // eight strings are kept; every other payment method is dropped while order is
                    // preserved.
                    if (tempPaymentMethod.pm_code.equals("paypal") ||
                            tempPaymentMethod.pm_code.equals("astropay_credit")
                            || tempPaymentMethod.pm_code.equals("cybersource")
                            || tempPaymentMethod.pm_code.equals("wordpay")
                            || tempPaymentMethod.pm_code.equals("paypalwpp")
                            || tempPaymentMethod.pm_code.equals("realtimebank")
                            || tempPaymentMethod.pm_code.equals("ebanx_credit")
                            || tempPaymentMethod.pm_code.equals("globalcollect")
                            ) {//只存储这些
                        tempModel.mPaymentMethodList.add(tempPaymentMethod);
                    }
                }
            }

            JSONArray tempOrderTotalsJAry = checkoutDetailVoObjson.optJSONArray("order_totals");
            if (null != tempOrderTotalsJAry) {
                int size = tempOrderTotalsJAry.length();
                for (int i = 0; i < size; i++) {
                    JSONObject tempOrderTotalJObjson = (JSONObject) tempOrderTotalsJAry.get(i);
                    OrderTotal tempOrderTotal = new OrderTotal();
                    tempOrderTotal.ot_id = tempOrderTotalJObjson.optString("ot_id");
                    tempOrderTotal.ot_code = tempOrderTotalJObjson.optString("ot_code");
                    tempOrderTotal.name = tempOrderTotalJObjson.optString("name");
                    tempOrderTotal.title = tempOrderTotalJObjson.optString("title");
                    tempOrderTotal.description = tempOrderTotalJObjson.optString("description");
                    tempOrderTotal.price = tempOrderTotalJObjson.optString("price");
                    tempOrderTotal.base_price = tempOrderTotalJObjson.optString("base_price");
                    tempOrderTotal.currency = tempOrderTotalJObjson.optString("currency");
                    // position is read with getInt, so a total without it makes the whole parse
                    // return null.
                    tempOrderTotal.position = tempOrderTotalJObjson.getInt("position");
                    // The grand total is picked by matching ot_id, not ot_code, against
                    // "ot_total". If several entries match, the last one wins, and every entry,
                    // including the matched one, is also added to OrderTotalList.
                    if ("ot_total".equals(tempOrderTotal.ot_id)) {
                        tempModel.current_ot_total = tempOrderTotal.price;
                    }

                    tempModel.OrderTotalList.add(tempOrderTotal);
                }
            }
            // Store credit used is capped at the order total: with a total of 20.5 and 30 used,
            // the used value becomes "20.5". This relies on order_totals being parsed first; if no
            // "ot_total" entry set current_ot_total, or no used value came, the cap is skipped.
            if (tempStoreCredits != null && !TextUtils.isEmpty(tempModel.current_ot_total)
                    && !TextUtils.isEmpty(tempStoreCredits.storecredit_used_currency_value)) {
                // Double.parseDouble throws NumberFormatException on a non-numeric total or used
                // value, and the outer catch then returns null for the whole reply.
                double orderPrice = Double.parseDouble(tempModel.current_ot_total);
                double usedPrice = Double.parseDouble(tempStoreCredits.storecredit_used_currency_value);
                if (usedPrice > orderPrice) {
                    tempStoreCredits.storecredit_used_currency_value = "" + orderPrice;
                }
            }

            // The scalars gathered at the start are copied in only now, after every list parsed
            // without throwing.
            tempModel.checkout_token = tempCheckOutToken;
            tempModel.checkout_sessionkey = tempCheckOutSessionKey;
            tempModel.unique_preorder_id = tempUPreOrderID;
            tempModel.total_items_count = tempTotalItemsCount;
            tempModel.selected_coupon_code = tempSelectedCouponCode;

            tempModel.selected_country_id = tempSelectedCountryID;
            tempModel.selected_shipping_address_id = tempSelectedShippingAddressId;
            tempModel.selected_shipping_method_code = tempSelectShippingMethodCode;

            tempModel.shipping_duty_selected = tempShippingDutySelected;
            tempModel.shipping_insurances = tempShippingInsurance;
            // Only an integer 1 counts as selected; a missing key gives 0, and any other number
            // means not selected.
            tempModel.shipping_insurance_selected = tempShippingInsuranceSelected == 1 ? true : false;
            tempModel.storeCredits = tempStoreCredits;
            tempModel.result_message = tempResultMessage;
            tempModel.selected_payment_method_code = tempPaymentMethodCode;
            tempModel.insurancesDutyAndTaxSelected = duty_insurance_selected;
            tempModel.mInsurancesDutyAndTax = tempInsuranceDutyAndTax;
            tempModel.mMaxDutyInsuranceCompensation = tempMaxDutyInsuranceCompensation;
            // is_addres defaults to true, so an address counts as valid unless the server sends
            // false.
            tempModel.isValidAddress = checkoutDetailVoObjson.optBoolean("is_addres", true);
            tempModel.package_type = tempPackageType;
            tempModel.shipping_code = tempShippingCode;
            // Separate checkout is on only for the exact string "seperate_checked"; an empty or
            // missing value leaves it off.
            tempModel.isSeperateChecked = "seperate_checked".equals(separateChecked);

            //vat相关
            tempModel.vat_description = vat_description;
            tempModel.vat_currency = vat_currency;
            tempModel.vat_total = tempVatTotal;
            tempModel.vat_total_usd = tempVatTotalUsd;
            tempModel.local_package_text = tempLocalPackageText;
            tempModel.recommendShippingModule = tempRecommendShippingModule;
            tempModel.localRecommendShippingModule = tempLocalRecommendShippingModule;

            return tempModel;
        } catch (Exception e) {
            // Any exception not handled by the callback fallback lands here and yields null,
            // discarding everything parsed so far.
            e.printStackTrace();
            return null;
        }
    }

}
