/*
 * Asks for the partial-checkout details of a pre-order and turns the JSON reply into a checkout
 * model. get puts the session key, the ids, the flags and the stored cart id into request
 * parameters, then hands the request to HttpManager. parseSuccessResult passes the reply to the
 * public static parserCheckOutModel. When the reply carries a callback object, that parser returns
 * a CallbackModel. Otherwise it reads checkout_detail section by section into one
 * ZeusCheckoutDetailModel, or returns null when any step throws.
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

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZeusPartialCheckOutDetailRequest extends ZeusJsonObjectRequest {
    public static final ILogger logger = LoggerFactory.getLogger("ZeusPartialCheckOutDetailRequest");

    public ZeusPartialCheckOutDetailRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_ZEUS_PARTIAL_CHECKOUT_DETAIL_GET, requestResultListener);
    }


    @Override
    public Object parseSuccessResult(Object result) {

        // The value can be a CallbackModel, a ZeusCheckoutDetailModel or null, so a listener has
        // to check its type before using it.
        return parserCheckOutModel(result);
    }

    /**
     * Works as a single pass over the reply. An early return handles the callback case. Then each
     * section of checkout_detail fills a local variable or a list on the model, and the scalar
     * fields are copied onto the model only at the end. The one outer try means any JSONException,
     * ClassCastException or NumberFormatException along the way drops everything already parsed
     * and returns null.
     */
    public static Object parserCheckOutModel(Object result) {
        if (result == null)
            return null;
        try {
            ZeusCheckoutDetailModel checkoutDetailModel = new ZeusCheckoutDetailModel();
            // A result that is not a JSONObject throws ClassCastException here, and the outer
            // catch turns that into a null return.
            JSONObject jsonCheckOutMethod = (JSONObject) result;
            // A non-null callback object ends parsing with a CallbackModel, and checkout_detail is
            // never read. When the callback key is present but is not an object, parsing falls
            // through to the detail branch.
            if (jsonCheckOutMethod.has("callback")) {
                JSONObject jsonCallbackModel = jsonCheckOutMethod.optJSONObject("callback");
                if (jsonCallbackModel != null) {
                    CallbackModel callbackModel = new CallbackModel();
                    callbackModel.api = jsonCallbackModel.optString("api");
                    JSONObject jsonParametersModel = null;
                    try {
                        jsonParametersModel = jsonCallbackModel.optJSONObject("parameters");
                        if (jsonParametersModel != null) {
                            callbackModel.unique_preorder_id = jsonParametersModel.optString("unique_preorder_id");
                            // optString gives "" when the key is absent, so the alternate key
                            // unique_pre_order_id is tried whenever unique_preorder_id is missing
                            // or empty.
                            if (callbackModel.unique_preorder_id == null
                                    || "".equals(callbackModel.unique_preorder_id)) {
                                callbackModel.unique_preorder_id = jsonParametersModel.optString("unique_pre_order_id");
                            }
                            callbackModel.order_id = jsonParametersModel.optString("order_id");

                            if (jsonParametersModel.has("itemsWithInvalidAttributes")) {
                                String itemsWithInvalidAttributes = jsonParametersModel.optString("itemsWithInvalidAttributes");
                                if (itemsWithInvalidAttributes != null) {
                                    // Example: the array [12,34] comes back from optString as the
                                    // text "[12,34]". With the brackets stripped and the text
                                    // split on commas, it gives "12" and "34", which are stored as
                                    // {"12":"0","34":"1"} after trimming.
                                    itemsWithInvalidAttributes = itemsWithInvalidAttributes.replace("[", "").replace("]", "");
                                    String[] itemIds = itemsWithInvalidAttributes.split(",");

                                    if (itemIds != null && itemIds.length > 0) {
                                        HashMap<String, String> itemsWithInvalidAttributesMap = new HashMap<String, String>();
                                        for (int i = 0; i < itemIds.length; ++i) {
                                            // Each id maps to its position in the list as a
                                            // string. If an id appears twice, the later position
                                            // replaces the earlier one.
                                            itemsWithInvalidAttributesMap.put(itemIds[i].trim(), "" + i);
                                        }
                                        callbackModel.itemsWithInvalidAttributes = itemsWithInvalidAttributesMap;
                                    }

                                }
                            }

                        }

                    } catch (Exception ex) {
                        // The fallback reads both ids with optInt, which yields 0 when a key is
                        // missing. Whatever itemsWithInvalidAttributes had set is left in place.
                        if (jsonParametersModel != null) {
                            try {
                                callbackModel.unique_preorder_id = Integer.toString(jsonParametersModel.optInt("unique_preorder_id"));
                                callbackModel.order_id = Integer.toString(jsonParametersModel.optInt("order_id"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // This is read after the try/catch, so the message is filled in whether or not
                    // the parameters block failed.
                    callbackModel.result_message = jsonCallbackModel.optString("result_message");
                    return callbackModel;
                }
            }
            // With no callback and no checkout_detail object, there is nothing to build, and the
            // method returns null.
            JSONObject jsonCheckOutDetailModel = jsonCheckOutMethod.optJSONObject("checkout_detail");
            if (jsonCheckOutDetailModel == null) {
                return null;
            }

            // The scalar fields are all read with optString, which returns "" for missing keys.
            // They stay in locals until the model is filled at the end.
            String selected_payment_method_code = jsonCheckOutDetailModel.optString("selected_payment_method_code");

            //Token and session
            String checkout_sessionKey = jsonCheckOutDetailModel.optString("checkout_sessionKey");
            String checkout_token = jsonCheckOutDetailModel.optString("checkout_token");
            String unique_preorder_id = jsonCheckOutDetailModel.optString("unique_preorder_id");
            String total_items_count = jsonCheckOutDetailModel.optString("total_items_count");
            String selected_coupon_code = jsonCheckOutDetailModel.optString("selected_coupon_code");

            //选择国家id
            String selected_country_id = jsonCheckOutDetailModel.optString("selected_country_id");
            String selected_shipping_address_id = jsonCheckOutDetailModel.optString("selected_shipping_address_id");

            //新增哪种包裹
            String package_type = jsonCheckOutDetailModel.optString("package_type");
            //选择方式属性
            String selected_shipping_method_code = jsonCheckOutDetailModel.optString("select_shipping_method_code");

            // This reads the same key as selected_shipping_method_code, so both model fields end
            // up with the same value.
            String shipping_code = jsonCheckOutDetailModel.optString("select_shipping_method_code");
            jsonCheckOutDetailModel.optString("order_processing_based_total");

            //判断是否是拆分默认状态还是拆分
            String checked = jsonCheckOutDetailModel.optString("checked");


            String vat_description = jsonCheckOutDetailModel.optString("vat_description");
            String vat_currency = jsonCheckOutDetailModel.optString("vat_currency");
            String vat_total = jsonCheckOutDetailModel.optString("vat_total");
            String vat_total_usd = jsonCheckOutDetailModel.optString("vat_total_usd");

            String local_package_text = jsonCheckOutDetailModel.optString("local_package_text");

            String recommendShippingModule = jsonCheckOutDetailModel.optString("recommendShippingModule");
            String localRecommendShippingModule = jsonCheckOutDetailModel.optString("localRecommendShippingModule");

            //shipping duty
            Boolean shipping_duty_selected = jsonCheckOutDetailModel.optBoolean("shipping_duty_selected");
            JSONArray jsonArrayShipping_duties = jsonCheckOutDetailModel.optJSONArray("shipping_duties");
            if (jsonArrayShipping_duties != null) {
                int shipping_dutiesLength = jsonArrayShipping_duties.length();
                for (int i = 0; i < shipping_dutiesLength; ++i) {
                    // Each element is stored as its string form, so numbers or objects in this
                    // array become text.
                    checkoutDetailModel.shipping_duties.add(jsonArrayShipping_duties.optString(i));
                }
            }

            //清关险
            boolean insurancesDutyAndTaxSelected = false;
            InsuranceDutyAndTax mInsurancesDutyAndTax = null;
            MaxDutyInsuranceCompensation mMaxDutyInsuranceCompensation = null;

            // The selected flag is read on its own. It can be true even when
            // formated_tariff_insurance_array is absent and the insurance model stays null.
            insurancesDutyAndTaxSelected = jsonCheckOutDetailModel.optBoolean("duty_insurance_selected", false);
            JSONObject jsonFormatedTariffInsuranceModel = jsonCheckOutDetailModel.optJSONObject("formated_tariff_insurance_array");
            if (jsonFormatedTariffInsuranceModel != null) {
                JSONObject jsonFormatedDutyInsuranceModel = jsonFormatedTariffInsuranceModel.optJSONObject("formatedDutyInsurancesDto");

                if (jsonFormatedDutyInsuranceModel != null) {
                    InsuranceDutyAndTax insurancesDutyAndTax = new InsuranceDutyAndTax();
                    insurancesDutyAndTax.di_id = jsonFormatedDutyInsuranceModel.optString("di_id");
                    insurancesDutyAndTax.di_code = jsonFormatedDutyInsuranceModel.optString("di_code");
                    insurancesDutyAndTax.title = jsonFormatedDutyInsuranceModel.optString("title");
                    insurancesDutyAndTax.description = jsonFormatedDutyInsuranceModel.optString("description");
                    insurancesDutyAndTax.price = jsonFormatedDutyInsuranceModel.optString("price");
                    // A price given as this exact zero string is shown as "0.00". Any other text
                    // is kept as sent.
                    if ("0.0000000000000".equals(insurancesDutyAndTax.price)) {
                        insurancesDutyAndTax.price = "0.00";
                    }
                    insurancesDutyAndTax.base_price = jsonFormatedDutyInsuranceModel.optString("base_price");
                    insurancesDutyAndTax.currency = jsonFormatedDutyInsuranceModel.optString("currency");

                    mInsurancesDutyAndTax = insurancesDutyAndTax;

                }


                // This object is parsed whether or not the duty insurance object above was
                // present, so either one can be null alone.
                JSONObject jsonMaxDutyInsuranceCompensationModel = jsonFormatedTariffInsuranceModel.optJSONObject("maxDutyInsuranceCompensationDto");

                if (jsonMaxDutyInsuranceCompensationModel != null) {
                    MaxDutyInsuranceCompensation maxDutyInsuranceCompensation = new MaxDutyInsuranceCompensation();
                    maxDutyInsuranceCompensation.title = jsonMaxDutyInsuranceCompensationModel.optString("title");
                    maxDutyInsuranceCompensation.description = jsonMaxDutyInsuranceCompensationModel.optString("description");
                    maxDutyInsuranceCompensation.max_compensation_value = jsonMaxDutyInsuranceCompensationModel.optString("max_compensation_value");
                    maxDutyInsuranceCompensation.currency = jsonMaxDutyInsuranceCompensationModel.optString("currency");

                    mMaxDutyInsuranceCompensation = maxDutyInsuranceCompensation;

                }
            }



            //运输险
            ShippingInsurance shippingInsurances = null;
            // optInt yields 0 when the key is missing. Only the value 1 later counts as selected.
            int shipping_insurance_selected = jsonCheckOutDetailModel.optInt("shipping_insurance_selected");
            JSONArray jsonArrayShippingInsurancesList = jsonCheckOutDetailModel.optJSONArray("shipping_insurances");
            if (jsonArrayShippingInsurancesList != null) {
                int shippingInsurancesLength = jsonArrayShippingInsurancesList.length();
                // Each pass overwrites shippingInsurances, so the model keeps just the last entry
                // of the array. An element that is not an object throws on the cast and nulls the
                // whole result.
                for (int i = 0; i < shippingInsurancesLength; i++) {
                    JSONObject jsonShippingInsurancesModel = (JSONObject) jsonArrayShippingInsurancesList.get(i);
                    ShippingInsurance shippingInsurancesModel = new ShippingInsurance();
                    shippingInsurancesModel.si_id = jsonShippingInsurancesModel.optString("si_id");
                    shippingInsurancesModel.si_code = jsonShippingInsurancesModel.optString("si_code");
                    shippingInsurancesModel.title = jsonShippingInsurancesModel.optString("title");
                    shippingInsurancesModel.description = jsonShippingInsurancesModel.optString("description");
                    shippingInsurancesModel.price = jsonShippingInsurancesModel.optString("price");
                    if ("0.0000000000000".equals(shippingInsurancesModel.price)) {
                        shippingInsurancesModel.price = "0.00";
                    }
                    shippingInsurancesModel.base_price = jsonShippingInsurancesModel.optString("base_price");
                    shippingInsurancesModel.currency = jsonShippingInsurancesModel.optString("currency");
                    shippingInsurances = shippingInsurancesModel;
                }
            }

            //Extras Object
            JSONArray messages = jsonCheckOutMethod.optJSONArray("messages");
            if (messages != null) {
                if (messages.length() > 0) {
                    // Only the first message is parsed. Further entries are ignored.
                    checkoutDetailModel.messages = ShopingCartListRequest.parseMessage(messages.optString(0));
                }
            }

            // result_message also comes from the top-level object, unlike the callback's
            // result_message read earlier.
            String result_message = jsonCheckOutMethod.optString("result_message");

            //Cart Object 购物车slis列表
            JSONArray cart_itemsList = jsonCheckOutDetailModel.optJSONArray("cart_items");
            if (cart_itemsList != null) {
                int cart_itemsListLength = cart_itemsList.length();
                for (int i = 0; i < cart_itemsListLength; i++) {
                    CartItem modelCartItem = new CartItem();
                    JSONObject jsonCartItem = (JSONObject) cart_itemsList.get(i);
                    modelCartItem.cart_item_id = jsonCartItem.optString("cart_item_id");
                    modelCartItem.cart_item_key = jsonCartItem.optString("cart_item_key");
                    modelCartItem.item_id = jsonCartItem.optString("item_id");
                    modelCartItem.item_name = jsonCartItem.optString("item_name");
                    modelCartItem.item_title = jsonCartItem.optString("item_title");
                    modelCartItem.thumbnail_img_url = jsonCartItem.optString("thumbnail_img_url");
                    modelCartItem.currency = jsonCartItem.optString("currency");
                    // The price, quantity and flag fields use the get variants, so a missing or
                    // non-numeric value throws. That makes the whole parse return null instead of
                    // skipping the item.
                    modelCartItem.original_price = jsonCartItem.getDouble("original_price");
                    modelCartItem.sale_price = jsonCartItem.getDouble("sale_price");
                    modelCartItem.save_price = jsonCartItem.getDouble("save_price");
                    modelCartItem.total_price = jsonCartItem.getDouble("total_price");
                    modelCartItem.item_qty = jsonCartItem.getInt("item_qty");
                    modelCartItem.qty_order_min = jsonCartItem.getInt("qty_order_min");
                    modelCartItem.qty_order_max = jsonCartItem.getInt("qty_order_max");
                    modelCartItem.display_skus = jsonCartItem.optString("display_skus");
                    // The discount, free-gift and special-offer flags are read from keys with a
                    // leading underscore, not from the is_ names of the model fields.
                    modelCartItem.is_discount = jsonCartItem.getBoolean("_discount");
                    modelCartItem.discount_end_date = jsonCartItem.optString("discount_end_date");
                    modelCartItem.is_free_gift = jsonCartItem.getBoolean("_free_gift");
                    modelCartItem.is_special_offer = jsonCartItem.getBoolean("_special_offer");
                    //cartItemIconsList
                    JSONArray cartItemIconsList = jsonCartItem.optJSONArray("cart_item_icons");
                    if (cartItemIconsList != null) {
                        int cartItemIconsListLength = cartItemIconsList.length();
                        for (int j = 0; j < cartItemIconsListLength; j++) {
                            String cartItemIconsListData = cartItemIconsList.optString(j);
                            modelCartItem.cart_item_icons.add(cartItemIconsListData);
                        }
                    }
                    checkoutDetailModel.mCartItemList.add(modelCartItem);
                }
            }

            //Coupons Object 优惠券列表
            JSONArray couponList = jsonCheckOutDetailModel.optJSONArray("coupons");
            if (couponList != null) {
                int couponsLength = couponList.length();
                for (int i = 0; i < couponsLength; i++) {
                    JSONObject jsonCoupon = couponList.optJSONObject(i);
                    // Coupons are not mapped field by field here; each raw element goes to the
                    // Coupon constructor.
                    Coupon model = new Coupon(jsonCoupon);
                    checkoutDetailModel.mCouponList.add(model);
                }
            }

            //Address List Object
            JSONArray addressList = jsonCheckOutDetailModel.optJSONArray("shipping_addresses");
            if (addressList != null) {
                int addressListLength = addressList.length();
                for (int i = 0; i < addressListLength; i++) {
                    AddressFormat addressModel = new AddressFormat();
                    JSONObject jsonAddressModel = (JSONObject) addressList.get(i);
                    addressModel.address_book_id = jsonAddressModel.optString("address_book_id");
                    addressModel.address_type = jsonAddressModel.optString("address_type");
                    addressModel.full_name = jsonAddressModel.optString("full_name");
                    addressModel.full_address = jsonAddressModel.optString("full_address");
                    addressModel.full_address_extra = jsonAddressModel.optString("full_address_extra");
                    addressModel.country_title = jsonAddressModel.optString("country_title");
                    addressModel.full_phone = jsonAddressModel.optString("full_phone");
                    addressModel.single_line_address = jsonAddressModel.optString("single_line_address");
                    // is_valid is required: getBoolean throws when it is missing, which fails the
                    // whole parse.
                    addressModel.is_valid = jsonAddressModel.getBoolean("is_valid");
                    checkoutDetailModel.mAddressFormatList.add(addressModel);
                }
            }

            //shippingMethodsMapObject Object
            JSONObject shippingMethodsMapList = jsonCheckOutDetailModel.optJSONObject("shipping_methods");

            if (shippingMethodsMapList != null) {
                // The local and China arrays go through identical per-item parsing. They differ
                // only in the model list that receives the valid entries.
                JSONArray localFormatedShippingMethodsList = shippingMethodsMapList.optJSONArray("localFormatedShippingMethods");
                if (localFormatedShippingMethodsList != null) {
                    int localFormatedShippingMethodsListLength = localFormatedShippingMethodsList.length();
                    for (int i = 0; i < localFormatedShippingMethodsListLength; i++) {
                        ZeusShippingMethod shippingMethodItemModel = new ZeusShippingMethod();

                        JSONObject jsonShippingMethodItem = (JSONObject) localFormatedShippingMethodsList.get(i);
                        shippingMethodItemModel.sm_id = jsonShippingMethodItem.optString("sm_id");
                        shippingMethodItemModel.sm_code = jsonShippingMethodItem.optString("sm_code");
                        shippingMethodItemModel.title = jsonShippingMethodItem.optString("title");
                        shippingMethodItemModel.description = jsonShippingMethodItem.optString("description");
                        shippingMethodItemModel.price = jsonShippingMethodItem.optString("price");
                        shippingMethodItemModel.base_price = jsonShippingMethodItem.optString("base_price");
                        shippingMethodItemModel.currency = jsonShippingMethodItem.optString("currency");
                        shippingMethodItemModel.discount = jsonShippingMethodItem.optString("discount");
                        shippingMethodItemModel.sort_order = jsonShippingMethodItem.optString("sort_order");
                        JSONArray shippingItemInfoList = jsonShippingMethodItem.optJSONArray("item_shipping_info");

                        // mShippingItemInfoList stays unset when item_shipping_info is missing or
                        // empty.
                        if (shippingItemInfoList != null && shippingItemInfoList.length() > 0) {
                            ArrayList<ZeusShippingItemInfo> itemInfoList = new ArrayList<ZeusShippingItemInfo>();
                            for (int index = 0; index < shippingItemInfoList.length(); index++) {
                                ZeusShippingItemInfo shippingItemInfo = new ZeusShippingItemInfo();

                                JSONObject jsonShippingItemInfo = (JSONObject) shippingItemInfoList.get(index);
                                // Only sequence is taken from each info entry, and it is 0 when
                                // absent.
                                shippingItemInfo.sequence = jsonShippingItemInfo.optInt("sequence");
                                itemInfoList.add(shippingItemInfo);
                            }
                            //设置商品信息列表
                            shippingMethodItemModel.mShippingItemInfoList = itemInfoList;
                        }

                        // optBoolean defaults to false, so a method without a valid key is dropped
                        // like an explicitly invalid one.
                        shippingMethodItemModel.valid = jsonShippingMethodItem.optBoolean("valid");
                        if (shippingMethodItemModel.valid) {
                            checkoutDetailModel.mLocalShippingMethodList.add(shippingMethodItemModel);
                        }


                    }
                }

                // This is the same parsing as the local block above, but the results go to
                // mChinaShippingMethodList.
                JSONArray chinaFormatedShippingMethodsList = shippingMethodsMapList.optJSONArray("chinaFormatedShippingMethods");
                if (chinaFormatedShippingMethodsList != null) {
                    int chinaFormatedShippingMethodsListLength = chinaFormatedShippingMethodsList.length();
                    for (int i = 0; i < chinaFormatedShippingMethodsListLength; i++) {
                        ZeusShippingMethod shippingMethodItemModel = new ZeusShippingMethod();

                        JSONObject jsonShippingMethodItem = (JSONObject) chinaFormatedShippingMethodsList.get(i);
                        shippingMethodItemModel.sm_id = jsonShippingMethodItem.optString("sm_id");
                        shippingMethodItemModel.sm_code = jsonShippingMethodItem.optString("sm_code");
                        shippingMethodItemModel.title = jsonShippingMethodItem.optString("title");
                        shippingMethodItemModel.description = jsonShippingMethodItem.optString("description");
                        shippingMethodItemModel.price = jsonShippingMethodItem.optString("price");
                        shippingMethodItemModel.base_price = jsonShippingMethodItem.optString("base_price");
                        shippingMethodItemModel.currency = jsonShippingMethodItem.optString("currency");
                        shippingMethodItemModel.discount = jsonShippingMethodItem.optString("discount");
                        shippingMethodItemModel.sort_order = jsonShippingMethodItem.optString("sort_order");

                        JSONArray shippingItemInfoList = jsonShippingMethodItem.optJSONArray("item_shipping_info");
                        if (shippingItemInfoList != null && shippingItemInfoList.length() > 0) {
                            ArrayList<ZeusShippingItemInfo> itemInfoList = new ArrayList<ZeusShippingItemInfo>();
                            for (int index = 0; index < shippingItemInfoList.length(); index++) {
                                ZeusShippingItemInfo shippingItemInfo = new ZeusShippingItemInfo();

                                JSONObject jsonShippingItemInfo = (JSONObject) shippingItemInfoList.get(index);
                                shippingItemInfo.sequence = jsonShippingItemInfo.optInt("sequence");
                                itemInfoList.add(shippingItemInfo);
                            }
                            shippingMethodItemModel.mShippingItemInfoList = itemInfoList;
                        }

                        shippingMethodItemModel.valid = jsonShippingMethodItem.optBoolean("valid");
                        if (shippingMethodItemModel.valid) {
                            checkoutDetailModel.mChinaShippingMethodList.add(shippingMethodItemModel);
                        }

                    }
                }
            }


            //Sotre Credit Object
            ZeusStoreCredits storeCreditsModel = null;
            JSONObject jsonStoreCreditModel = jsonCheckOutDetailModel.optJSONObject("store_credit");
            if (jsonStoreCreditModel != null) {
                // storeCreditsModel stays null when store_credit is absent. The cap on used credit
                // further down then does nothing.
                storeCreditsModel = new ZeusStoreCredits();

                storeCreditsModel.type = jsonStoreCreditModel.optString("type");
                storeCreditsModel.currency = jsonStoreCreditModel.optString("currency");
                storeCreditsModel.rewardValue = jsonStoreCreditModel.optString("rewardValue");
                storeCreditsModel.storecredit_balance = jsonStoreCreditModel.optString("storecredit_balance");
                storeCreditsModel.balance = jsonStoreCreditModel.optString("balance");
                storeCreditsModel.base_payment_amount = jsonStoreCreditModel.optString("base_payment_amount");
                storeCreditsModel.general_sc_amount = jsonStoreCreditModel.optString("general_sc_amount");
                storeCreditsModel.general_sc_amount_value = jsonStoreCreditModel.optString("general_sc_amount_value");
                storeCreditsModel.storecredit_used_currency_value = jsonStoreCreditModel.optString("storecredit_used_currency_value");
                storeCreditsModel.storecredit_used_value = jsonStoreCreditModel.optString("storecredit_used_value");
                // The default snapshot is stored on the detail model, not on the store credit
                // object. It is 0 when missing.
                checkoutDetailModel.selected_limit_reward_snapshot_id = jsonStoreCreditModel.optLong("default_snapshot_id");

            }

            JSONArray limitRewardList = jsonCheckOutDetailModel.optJSONArray("all_limit_rewards");
            if (limitRewardList != null) {
                int limitRewardListLength = limitRewardList.length();
                for (int i = 0; i < limitRewardListLength; i++) {
                    ZeusLimitRewardItem limitRewardeModel = new ZeusLimitRewardItem();

                    JSONObject jsonLimitRewardModel = (JSONObject) limitRewardList.get(i);
                    limitRewardeModel.amount = jsonLimitRewardModel.optString("amount");
                    limitRewardeModel.currency = jsonLimitRewardModel.optString("currency");
                    limitRewardeModel.limit_amount = jsonLimitRewardModel.optString("limit_amount");
                    // The snapshot id here uses the camel-case key snapshotId, while store_credit
                    // uses default_snapshot_id.
                    limitRewardeModel.snapshot_id = jsonLimitRewardModel.optLong("snapshotId");
                    limitRewardeModel.expire_date = jsonLimitRewardModel.optLong("expire_date");
                    limitRewardeModel.valid = jsonLimitRewardModel.optBoolean("valid");
                    // Only valid rewards reach mLimitRewardsList. A missing valid key counts as
                    // false.
                    if (limitRewardeModel.valid) {
                        checkoutDetailModel.mLimitRewardsList.add(limitRewardeModel);
                    }

                }
            }


            //Payment Method List Object
            JSONArray paymentMethodList = jsonCheckOutDetailModel.optJSONArray("payment_methods");
            if (paymentMethodList != null) {
                // Both log lines print at verbose level, and the first prints the whole raw array.
                logger.v(" paymentMethodList.toString() = " + paymentMethodList.toString());
                int paymentMethodListLength = paymentMethodList.length();
                logger.v("paymentMethodList size = " + paymentMethodListLength);
                for (int i = 0; i < paymentMethodListLength; i++) {
                    JSONObject jsonPaymentMethodModel = (JSONObject) paymentMethodList.get(i);
                    PaymentMethod paymentMethodModel = new PaymentMethod();
                    paymentMethodModel.pm_id = jsonPaymentMethodModel.optString("pm_id");
                    paymentMethodModel.pm_code = jsonPaymentMethodModel.optString("pm_code");
                    paymentMethodModel.title = jsonPaymentMethodModel.optString("title");
                    paymentMethodModel.img_url = jsonPaymentMethodModel.optString("img_url");
                    paymentMethodModel.sort_order = jsonPaymentMethodModel.optString("sort_order");
                    // Only these pm_code values reach mPaymentMethodList. Any other method the
                    // server sends is dropped. optString never yields null here, so the equals
                    // calls are safe from null.
                    if (paymentMethodModel.pm_code.equals("paypal") ||
                            paymentMethodModel.pm_code.equals("cybersource") ||
                            paymentMethodModel.pm_code.equals("wordpay") ||
                            paymentMethodModel.pm_code.equals("paypalwpp") ||
                            paymentMethodModel.pm_code.equals("realtimebank") || paymentMethodModel.pm_code.equals("ebanx_credit")
                            || paymentMethodModel.pm_code.equals("globalcollect"))
                        checkoutDetailModel.mPaymentMethodList.add(paymentMethodModel);
                }
            }

            //Order Total List Object
            JSONArray orderTotalList = jsonCheckOutDetailModel.optJSONArray("order_totals");
            if (orderTotalList != null) {
                int orderTotalListLength = orderTotalList.length();
                for (int i = 0; i < orderTotalListLength; i++) {
                    JSONObject jsonOrderTotalModel = (JSONObject) orderTotalList.get(i);
                    OrderTotal orderTotalModel = new OrderTotal();
                    orderTotalModel.ot_id = jsonOrderTotalModel.optString("ot_id");
                    orderTotalModel.ot_code = jsonOrderTotalModel.optString("ot_code");
                    orderTotalModel.name = jsonOrderTotalModel.optString("name");
                    orderTotalModel.title = jsonOrderTotalModel.optString("title");
                    orderTotalModel.description = jsonOrderTotalModel.optString("description");
                    orderTotalModel.price = jsonOrderTotalModel.optString("price");
                    orderTotalModel.base_price = jsonOrderTotalModel.optString("base_price");
                    orderTotalModel.currency = jsonOrderTotalModel.optString("currency");
                    // position is required: getInt throws when it is missing, so the whole parse
                    // fails.
                    orderTotalModel.position = jsonOrderTotalModel.getInt("position");
                    // The match is on ot_id, not ot_code. If more than one entry matches, the last
                    // one's price becomes current_ot_total.
                    if ("ot_total".equals(orderTotalModel.ot_id)) {
                        checkoutDetailModel.current_ot_total = orderTotalModel.price;
                    }
                    checkoutDetailModel.OrderTotalList.add(orderTotalModel);
                }
            }
            // Caps the used store credit at the order total. For example, with a total of 20.5 and
            // 30 of credit used, the value becomes "20.5". This needs order_totals to have been
            // parsed first. Without an "ot_total" entry or a used credit value, the cap is
            // skipped.
            if (storeCreditsModel != null && !TextUtils.isEmpty(checkoutDetailModel.current_ot_total)
                    && !TextUtils.isEmpty(storeCreditsModel.storecredit_used_currency_value)) {
                // Double.parseDouble throws NumberFormatException for text that is not numeric,
                // for example a price with a currency sign. The outer catch then returns null for
                // the whole reply.
                double storecredit_used_currency_value = Double.parseDouble(checkoutDetailModel.current_ot_total);
                double storecredit_used_value = Double.parseDouble(storeCreditsModel.storecredit_used_currency_value);

                if (storecredit_used_value > storecredit_used_currency_value) {
                    // Joining a double to "" gives Java's double text, so a total of "20" is
                    // written back as "20.0".
                    storeCreditsModel.storecredit_used_currency_value = "" + storecredit_used_currency_value;
                }
            }


            // These assignments run only when every section above parsed without throwing.
            checkoutDetailModel.checkout_token = checkout_token;
            checkoutDetailModel.checkout_sessionkey = checkout_sessionKey;
            checkoutDetailModel.unique_preorder_id = unique_preorder_id;
            checkoutDetailModel.total_items_count = total_items_count;
            checkoutDetailModel.selected_coupon_code = selected_coupon_code;
            checkoutDetailModel.selected_country_id = selected_country_id;
            checkoutDetailModel.selected_shipping_address_id = selected_shipping_address_id;
            checkoutDetailModel.selected_shipping_method_code = selected_shipping_method_code;

            //shipping duty
            checkoutDetailModel.shipping_duty_selected = shipping_duty_selected;

            //shipping insurance
            checkoutDetailModel.shipping_insurances = shippingInsurances;
            // Only the value 1 maps to true. For example, 0, 2 or a missing key all give false.
            checkoutDetailModel.shipping_insurance_selected = (1 == shipping_insurance_selected);

            //Payment Model
            checkoutDetailModel.storeCredits = storeCreditsModel;
            checkoutDetailModel.result_message = result_message;
            checkoutDetailModel.selected_payment_method_code = selected_payment_method_code;
            checkoutDetailModel.insurancesDutyAndTaxSelected = insurancesDutyAndTaxSelected;
            checkoutDetailModel.mInsurancesDutyAndTax = mInsurancesDutyAndTax;
            checkoutDetailModel.mMaxDutyInsuranceCompensation = mMaxDutyInsuranceCompensation;

            // When is_addres is missing, the address counts as valid, because the default is true.
            checkoutDetailModel.isValidAddress = jsonCheckOutDetailModel.optBoolean("is_addres", true);
            checkoutDetailModel.package_type = package_type;
            checkoutDetailModel.shipping_code = shipping_code;

            // This needs an exact match with "seperate_checked". Any other value, including "",
            // gives false.
            checkoutDetailModel.isSeperateChecked = "seperate_checked".equals(checked);

            checkoutDetailModel.vat_description = vat_description;
            checkoutDetailModel.vat_currency = vat_currency;
            checkoutDetailModel.vat_total = vat_total;
            checkoutDetailModel.vat_total_usd = vat_total_usd;

            checkoutDetailModel.local_package_text = local_package_text;
            checkoutDetailModel.recommendShippingModule = recommendShippingModule;
            checkoutDetailModel.localRecommendShippingModule = localRecommendShippingModule;

            return checkoutDetailModel;

        } catch (Exception e) {
            // The exception is printed and the code falls through to return null. Callers never
            // get a partly filled model.
            e.printStackTrace();
        }

        return null;
    }

    // from_cart is always sent as true; the fourth argument is not used
    public void get(int unique_preorder_id, int order_id, boolean is_hd, boolean unusedFlag, boolean vela_9638) {
        // The sessionkey parameter is sent only when the key is non-empty.
        String key = AppUtil.handleSessionKey(null, 0, "");
        if (!TextUtils.isEmpty(key)) {
            addRequiredParam("sessionkey", key);
        }
        addRequiredParam("unique_preorder_id", unique_preorder_id);
        addRequiredParam("order_id", order_id);
        addRequiredParam("from_cart", true);
        addRequiredParam("is_hd", is_hd);
        // cart_id is the int saved under that key, or 0 when none was saved.
        addRequiredParam("cart_id", FileUtil.loadInt(AppUtil.getAppContext(),"cart_id",0));
        addRequiredParam("vela_9638",vela_9638);
        addRequiredParam("vela_8078",1);
        addRequiredParam("vela_8742",1);
        addRequiredParam("setDefaultPayment",1);

        // The request is dispatched here, so every parameter has to be added before this call. The
        // reply is handled by parseSuccessResult.
        HttpManager.getInstance().get(this);
    }

    @Override
    public String getRequestMethod() {
        return "/checkout/partialCheckout/details";
    }

}
