/*
 * Fetches the checkout detail of a pre-order or of the cart and turns the JSON reply into a
 * CheckoutDetailModel. The model holds the selections, insurances, store credit, messages and
 * lists of cart items, coupons, addresses, shipping methods, limit rewards, payment methods and
 * order totals. get fills the query parameters and sends through HttpManager, and
 * parseSuccessResult delegates to the static parserCheckOutModel, which CheckoutLimitRewardUpdate
 * also calls. A reply carrying callback yields a CallbackModel instead, and any exception while
 * parsing yields null, so callers must check the type of what they receive.
 */
package com.zalleren.android.request.checkout;

import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.AddressFormat;
import com.zalleren.android.model.CartItem;
import com.zalleren.android.model.CheckOut.CallbackModel;
import com.zalleren.android.model.CheckOut.CheckoutDetailModel;
import com.zalleren.android.model.CheckOut.LimitRewardItem;
import com.zalleren.android.model.CheckOut.PaymentMethod;
import com.zalleren.android.model.CheckOut.ShippingInsurance;
import com.zalleren.android.model.CheckOut.ShippingMethod;
import com.zalleren.android.model.InsuranceDutyAndTax;
import com.zalleren.android.model.MaxDutyInsuranceCompensation;
import com.zalleren.android.model.Order.Coupon;
import com.zalleren.android.model.Order.OrderTotal;
import com.zalleren.android.model.Order.StoreCredits;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.request.shoppingcart.ShopingCartListRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckOutDetailRequest extends VelaJsonObjectRequest {
    /**
     * Used for verbose dumps of the raw shipping insurance object and the payment method array
     * while parsing.
     */
    public static final ILogger logger = LoggerFactory.getLogger("CheckOutDetailRequest");

    public CheckOutDetailRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_CHECKOUT_DETAIL_GET, requestResultListener);
        setSid();
    }

    @Override
    public String getRequestMethod() {
        return "vela.checkout.detail.get";
    }

    @Override
    public Object parseSuccessResult(final Object data) {
        // The result may be a CheckoutDetailModel, a CallbackModel or null.
        return parserCheckOutModel(data);
    }

    /**
     * Static so other requests with replies of the same shape can reuse it. Fields read with opt
     * calls fall back to an empty string, 0 or false when absent. The get calls on cart items,
     * addresses and order totals throw on a missing or wrongly typed key, and the outer catch then
     * discards the whole result.
     */
    public static Object parserCheckOutModel(final Object data) {
        try {
            // A null reply gives null rather than an empty model.
            if (data == null) {
                return null;
            }
            // The model is created before the callback check but is returned only on the
            // checkout_detail path.
            CheckoutDetailModel model = new CheckoutDetailModel();
            JSONObject jsonObjectRes = (JSONObject) data;

            // A callback object takes priority over checkout_detail. Only its api, the pre-order
            // id and result_message are returned, and everything else in the reply is ignored.
            if (jsonObjectRes.has("callback")) {
                CallbackModel callbackModel = new CallbackModel();
                JSONObject jsonObjectcallback = jsonObjectRes.optJSONObject("callback");

                callbackModel.api = jsonObjectcallback.optString("api");
                JSONObject jsonObjectcallback_parameters = null;
                try {
                    jsonObjectcallback_parameters = jsonObjectcallback.optJSONObject("parameters");
                    if (jsonObjectcallback_parameters != null) {
                        callbackModel.unique_preorder_id = jsonObjectcallback_parameters.optString("unique_preorder_id");
                    }
                } catch (Exception e) {
                    //unique_preorder_id按int型重新读取
                    try {
                        // This path reads the id again as an int and turns it into text, so 1234
                        // becomes "1234". A missing key gives "0" here instead of an empty string.
                        if (jsonObjectcallback_parameters != null) {
                            callbackModel.unique_preorder_id = jsonObjectcallback_parameters.optInt("unique_preorder_id") + "";
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                callbackModel.result_message = jsonObjectcallback.optString("result_message");
                return callbackModel;
            }
            // Without checkout_detail there is nothing to build, so the caller gets null, the same
            // as for a failed parse.
            JSONObject jsonObject = jsonObjectRes.optJSONObject("checkout_detail");

            if (jsonObject == null) {
                return null;
            }
            // Ids and selected codes are all kept as strings, even numeric ones; a missing key
            // gives an empty string.
            String checkout_sessionkey = jsonObject.optString("checkout_sessionkey");
            String checkout_token = jsonObject.optString("checkout_token");
            String unique_preorder_id = jsonObject.optString("unique_preorder_id");
            String total_items_count = jsonObject.optString("total_items_count");
            String selected_coupon_code = jsonObject.optString("selected_coupon_code");
            String selected_country_id = jsonObject.optString("selected_country_id");
            String selected_shipping_address_id = jsonObject.optString("selected_shipping_address_id");
            String selected_shipping_method_code = jsonObject.optString("selected_shipping_method_code");
            // result_message comes from the top level of the reply, not from checkout_detail like
            // the fields above.
            String result_message = jsonObjectRes.optString("result_message");

            JSONArray shipping_duties = jsonObject.optJSONArray("shipping_duties");

            // Entries are kept as strings in reply order; an absent array adds nothing.
            if (shipping_duties != null) {
                final int length = shipping_duties.length();
                for (int i = 0; i < length; i++) {
                    model.shipping_duties.add(shipping_duties.optString(i));
                }
            }

            // Duty insurance is parsed only when this flag is true. Otherwise the selection stays
            // 0 and both duty objects stay null, whatever the reply holds.
            boolean is_show_duty_insurance = jsonObject.optBoolean("is_show_duty_insurance", false);

            int insurancesDutyAndTaxSelected = 0;
            MaxDutyInsuranceCompensation mMaxDutyInsuranceCompensation = null;
            InsuranceDutyAndTax mInsurancesDutyAndTax = null;
            if (is_show_duty_insurance) {
                // optInt gives 0 when duty_insurance_selected is missing.
                insurancesDutyAndTaxSelected = jsonObject.optInt("duty_insurance_selected");
                JSONObject insurancesDutyAndTax = jsonObject.optJSONObject("duty_insurances");
                if (insurancesDutyAndTax != null) {
                    // Every duty insurance field, price included, is copied as a string. The
                    // object stays null when duty_insurances is absent.
                    mInsurancesDutyAndTax = new InsuranceDutyAndTax();
                    mInsurancesDutyAndTax.di_id = insurancesDutyAndTax.optString("di_id");
                    mInsurancesDutyAndTax.di_code = insurancesDutyAndTax.optString("di_code");
                    mInsurancesDutyAndTax.title = insurancesDutyAndTax.optString("title");
                    mInsurancesDutyAndTax.description = insurancesDutyAndTax.optString("description");
                    mInsurancesDutyAndTax.price = insurancesDutyAndTax.optString("price");
                    mInsurancesDutyAndTax.base_price = insurancesDutyAndTax.optString("base_price");
                    mInsurancesDutyAndTax.currency = insurancesDutyAndTax.optString("currency");
                }

                JSONObject max_duty_insurance_compensation = jsonObject.optJSONObject("max_duty_insurance_compensation");
                if (max_duty_insurance_compensation != null) {
                    // Built only when the reply has this object, so the model field may be null
                    // even with the flag set.
                    mMaxDutyInsuranceCompensation = new MaxDutyInsuranceCompensation();
                    mMaxDutyInsuranceCompensation.title = max_duty_insurance_compensation.optString("title");
                    mMaxDutyInsuranceCompensation.description = max_duty_insurance_compensation.optString("description");
                    mMaxDutyInsuranceCompensation.max_compensation_value = max_duty_insurance_compensation.optString("max_compensation_value");
                    mMaxDutyInsuranceCompensation.currency = max_duty_insurance_compensation.optString("currency");
                }
            }
            // A missing shipping_duty_selected reads as false and is autoboxed into the Boolean.
            Boolean shipping_duty_selected = jsonObject.optBoolean("shipping_duty_selected");
            ShippingInsurance shipping_insurances = null;
            // shipping_insurances is read as a single object, not an array. When it is absent,
            // model.shipping_insurances is null.
            JSONObject shippingInsurancesJo = jsonObject.optJSONObject("shipping_insurances");
            if (shippingInsurancesJo != null) {
                logger.v(" shipping_insurances.toString() = " + shippingInsurancesJo.toString());
                shipping_insurances = new ShippingInsurance();
                shipping_insurances.si_id = shippingInsurancesJo.optString("si_id");
                shipping_insurances.si_code = shippingInsurancesJo.optString("si_code");
                shipping_insurances.title = shippingInsurancesJo.optString("title");
                shipping_insurances.description = shippingInsurancesJo.optString("description");
                shipping_insurances.price = shippingInsurancesJo.optString("price");
                shipping_insurances.base_price = shippingInsurancesJo.optString("base_price");
                shipping_insurances.currency = shippingInsurancesJo.optString("currency");
            }
            StoreCredits storeCredits = null;
            JSONObject storeCreditsJo = jsonObject.optJSONObject("store_credits");
            // Store credit is read as an object with string amounts. When it is absent,
            // model.storeCredits is null.
            if (storeCreditsJo != null) {
                storeCredits = new StoreCredits();
                storeCredits.balance = storeCreditsJo.optString("balance");
                storeCredits.base_payment_amount = storeCreditsJo.optString("base_payment_amount");
                storeCredits.currency = storeCreditsJo.optString("currency");
                storeCredits.extra_amount = storeCreditsJo.optString("extra_amount");
                storeCredits.payment_amount = storeCreditsJo.optString("payment_amount");
                storeCredits.type = storeCreditsJo.optString("type");
            }

            // A missing shipping_insurance_selected gives 0.
            int shipping_insurance_selected = jsonObject.optInt("shipping_insurance_selected");
            String selected_payment_method_code = jsonObject.optString("selected_payment_method_code");
            // A missing key gives "-1" rather than the empty string other optString calls here
            // return.
            model.selected_limit_reward_snapshot_id = jsonObject.optString("selected_limit_reward_snapshot_id", "-1");

            // The values read above are copied onto the model in one block; the lists below are
            // appended to the model's own lists.
            model.checkout_token = checkout_token;
            model.checkout_sessionkey = checkout_sessionkey;
            model.unique_preorder_id = unique_preorder_id;
            model.total_items_count = total_items_count;
            model.selected_coupon_code = selected_coupon_code;
            model.selected_country_id = selected_country_id;
            model.selected_shipping_address_id = selected_shipping_address_id;
            model.selected_shipping_method_code = selected_shipping_method_code;
            model.shipping_duty_selected = shipping_duty_selected;
            model.shipping_insurances = shipping_insurances;
            model.shipping_insurance_selected = shipping_insurance_selected;
            model.storeCredits = storeCredits;
            model.result_message = result_message;
            model.selected_payment_method_code = selected_payment_method_code;
            model.is_show_duty_insurance = is_show_duty_insurance;
            model.insurancesDutyAndTaxSelected = insurancesDutyAndTaxSelected;
            model.mInsurancesDutyAndTax = mInsurancesDutyAndTax;
            model.mMaxDutyInsuranceCompensation = mMaxDutyInsuranceCompensation;
            // A missing is_addres key counts as a valid address.
            model.isValidAddress = jsonObject.optBoolean("is_addres", true);

            //---------------------------messages
            JSONArray messages = jsonObjectRes.optJSONArray("messages");
            if (messages != null && messages.length() > 0) {
                // Only the first message string is parsed, using the cart list request's parser.
                // With an empty or absent array, model.messages keeps its initial value.
                model.messages = ShopingCartListRequest.parseMessage(messages.optString(0));
            }

            //---------------------------生成购物车列表
            JSONArray cart_items = jsonObject.optJSONArray("cart_items");
            if (cart_items != null) {
                final int length = cart_items.length();
                for (int i = 0; i < length; i++) {
                    CartItem cartItem = new CartItem();
                    // Each entry must be a JSON object: the cast and the getDouble, getInt and
                    // getBoolean reads throw on anything else or on a missing price, quantity or
                    // flag. That makes the whole parse return null.
                    JSONObject jsonObject_cart_items = (JSONObject) cart_items.get(i);
                    cartItem.cart_item_id = jsonObject_cart_items.optString("cart_item_id");
                    cartItem.cart_item_key = jsonObject_cart_items.optString("cart_item_key");
                    cartItem.item_id = jsonObject_cart_items.optString("item_id");
                    cartItem.item_name = jsonObject_cart_items.optString("item_name");
                    cartItem.item_title = jsonObject_cart_items.optString("item_title");
                    cartItem.thumbnail_img_url = jsonObject_cart_items.optString("thumbnail_img_url");
                    cartItem.currency = jsonObject_cart_items.optString("currency");
                    // getDouble also accepts numeric strings, so "12.50" becomes 12.5, but an
                    // empty or non-numeric value throws.
                    cartItem.original_price = jsonObject_cart_items.getDouble("original_price");
                    cartItem.sale_price = jsonObject_cart_items.getDouble("sale_price");
                    cartItem.save_price = jsonObject_cart_items.getDouble("save_price");
                    cartItem.total_price = jsonObject_cart_items.getDouble("total_price");
                    // getInt truncates a fractional number, so 2.7 becomes 2.
                    cartItem.item_qty = jsonObject_cart_items.getInt("item_qty");
                    cartItem.qty_order_min = jsonObject_cart_items.getInt("qty_order_min");
                    cartItem.qty_order_max = jsonObject_cart_items.getInt("qty_order_max");
                    cartItem.display_skus = jsonObject_cart_items.optString("display_skus");
                    // getBoolean takes a JSON boolean or the strings "true" and "false".
                    cartItem.is_discount = jsonObject_cart_items.getBoolean("is_discount");
                    cartItem.discount = jsonObject_cart_items.getInt("discount");
                    cartItem.discount_end_date = jsonObject_cart_items.optString("discount_end_date");
                    cartItem.is_free_gift = jsonObject_cart_items.getBoolean("is_free_gift");
                    cartItem.is_special_offer = jsonObject_cart_items.getBoolean("is_special_offer");
                    cartItem.is_free_gift = jsonObject_cart_items.getBoolean("is_free_gift");

                    //---------------------------购物车item cart_item_icons
                    JSONArray cartItemIcons = jsonObject_cart_items.optJSONArray("cart_item_icons");
                    // Icon entries are kept as strings; an item without cart_item_icons gets none.
                    if (cartItemIcons != null) {
                        final int iconCount = cartItemIcons.length();
                        for (int j = 0; j < iconCount; j++) {
                            cartItem.cart_item_icons.add(cartItemIcons.optString(j));
                        }
                    }
                    model.mCartItemList.add(cartItem);
                }
            }

            //---------------------------优惠券
            JSONArray coupons = jsonObject.optJSONArray("coupons");
            if (coupons != null) {
                final int length = coupons.length();
                for (int i = 0; i < length; i++) {
                    JSONObject object = coupons.optJSONObject(i);
                    // Each coupon object is handed whole to the Coupon constructor, which does its
                    // own field reading.
                    Coupon coupon = new Coupon(object);
                    model.mCouponList.add(coupon);
                }
            }
            //---------------------------收货地址
            JSONArray shipping_addresses = jsonObject.optJSONArray("shipping_addresses");
            if (shipping_addresses != null) {
                final int length = shipping_addresses.length();
                for (int i = 0; i < length; i++) {
                    AddressFormat addressFormat = new AddressFormat();
                    JSONObject jsonObject_shipping_addresses = (JSONObject) shipping_addresses.get(i);
                    addressFormat.address_book_id = jsonObject_shipping_addresses.optString("address_book_id");
                    addressFormat.address_type = jsonObject_shipping_addresses.optString("address_type");
                    addressFormat.full_name = jsonObject_shipping_addresses.optString("full_name");
                    addressFormat.full_address = jsonObject_shipping_addresses.optString("full_address");
                    addressFormat.full_address_extra = jsonObject_shipping_addresses.optString("full_address_extra");
                    addressFormat.country_title = jsonObject_shipping_addresses.optString("country_title");
                    addressFormat.full_phone = jsonObject_shipping_addresses.optString("full_phone");
                    addressFormat.single_line_address = jsonObject_shipping_addresses.optString("single_line_address");
                    // is_valid is required for each address; one address without it fails the
                    // whole parse.
                    addressFormat.is_valid = jsonObject_shipping_addresses.getBoolean("is_valid");
                    model.mAddressFormatList.add(addressFormat);
                }
            }
            //---------------------------shipping_methods
            JSONArray shipping_methods = jsonObject.optJSONArray("shipping_methods");
            if (shipping_methods != null) {
                final int length = shipping_methods.length();
                for (int i = 0; i < length; i++) {
                    ShippingMethod shippingMethod = new ShippingMethod();
                    JSONObject jsonObject_shipping_methods = (JSONObject) shipping_methods.get(i);

                    // Shipping method fields, including price, discount and sort_order, are kept
                    // as the strings received.
                    shippingMethod.sm_id = jsonObject_shipping_methods.optString("sm_id");
                    shippingMethod.sm_code = jsonObject_shipping_methods.optString("sm_code");
                    shippingMethod.title = jsonObject_shipping_methods.optString("title");
                    shippingMethod.description = jsonObject_shipping_methods.optString("description");
                    shippingMethod.price = jsonObject_shipping_methods.optString("price");
                    shippingMethod.base_price = jsonObject_shipping_methods.optString("base_price");
                    shippingMethod.currency = jsonObject_shipping_methods.optString("currency");
                    shippingMethod.discount = jsonObject_shipping_methods.optString("discount");
                    shippingMethod.sort_order = jsonObject_shipping_methods.optString("sort_order");

                    model.mShippingMethodList.add(shippingMethod);
                }
            }

            //limit_rewards
            JSONArray limit_rewards = jsonObject.optJSONArray("limit_rewards");
            if (limit_rewards != null) {
                final int length = limit_rewards.length();
                for (int i = 0; i < length; i++) {
                    LimitRewardItem limitRewardItem = new LimitRewardItem();
                    JSONObject limit_reward = (JSONObject) limit_rewards.get(i);
                    limitRewardItem.amount = limit_reward.optString("amount");
                    // The reward text comes from the short key desc; each entry adds one
                    // LimitRewardItem in reply order.
                    limitRewardItem.description = limit_reward.optString("desc");
                    limitRewardItem.limit_amount = limit_reward.optString("limit_amount");
                    limitRewardItem.snapshot_id = limit_reward.optString("snapshot_id");
                    model.mLimitRewardsList.add(limitRewardItem);
                }
            }


            //---------------------------付钱方式
            JSONArray payment_methods = jsonObject.optJSONArray("payment_methods");
            // The full array and its length are logged before filtering, so the log shows methods
            // that are later dropped.
            logger.v(" paymentMethodList.toString() = " + payment_methods.toString());
            final int PaymentMethodListSize = payment_methods.length();
            logger.v("paymentMethodList size = " + PaymentMethodListSize);
            for (int i = 0; i < PaymentMethodListSize; i++) {
                JSONObject jsonObject_payment_methods = (JSONObject) payment_methods.get(i);

                PaymentMethod paymentMethod = new PaymentMethod();
                paymentMethod.pm_id = jsonObject_payment_methods.optString("pm_id");
                paymentMethod.pm_code = jsonObject_payment_methods.optString("pm_code");
                paymentMethod.title = jsonObject_payment_methods.optString("title");
                paymentMethod.img_url = jsonObject_payment_methods.optString("img_url");
                paymentMethod.sort_order = jsonObject_payment_methods.optString("sort_order");
                //只保留以下pm_code的支付方式
                if (paymentMethod.pm_code.equals("paypal") ||
                        paymentMethod.pm_code.equals("cybersource")
                        || paymentMethod.pm_code.equals("wordpay")
                        || paymentMethod.pm_code.equals("paypalwpp")
                        || paymentMethod.pm_code.equals("realtimebank")
                        || paymentMethod.pm_code.equals("ebanx_credit")
                        || paymentMethod.pm_code.equals("globalcollect")
                        ) {
                    // Kept methods stay in reply order. For example, a reply listing paypal,
                    // astropay and cybersource yields paypal then cybersource.
                    model.mPaymentMethodList.add(paymentMethod);
                }
            }

            //---------------------------store_credits
            JSONArray store_credits = jsonObject.optJSONArray("store_credits");
            if (store_credits != null) {
                final int length = store_credits.length();
                for (int i = 0; i < length; i++) {
                }
            }
            //---------------------------order_totals

            JSONArray order_totals = jsonObject.optJSONArray("order_totals");
            if (order_totals != null) {
                final int length = order_totals.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject_order_totals = (JSONObject) order_totals.get(i);
                    OrderTotal orderTotal = new OrderTotal();

                    orderTotal.ot_id = jsonObject_order_totals.optString("ot_id");
                    orderTotal.ot_code = jsonObject_order_totals.optString("ot_code");
                    orderTotal.name = jsonObject_order_totals.optString("name");
                    orderTotal.title = jsonObject_order_totals.optString("title");
                    orderTotal.description = jsonObject_order_totals.optString("description");
                    orderTotal.price = jsonObject_order_totals.optString("price");
                    orderTotal.base_price = jsonObject_order_totals.optString("base_price");
                    orderTotal.currency = jsonObject_order_totals.optString("currency");
                    // position is required and must be an integer. Every other order total field
                    // defaults to an empty string.
                    orderTotal.position = jsonObject_order_totals.getInt("position");

                    model.OrderTotalList.add(orderTotal);
                }
            }
            return model;
        } catch (Exception e) {
            // Any exception from the strict reads or casts is printed and turned into null, so a
            // partly filled model is never returned.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Loads checkout for a pre-order, or for the cart when unique_preorder_id is 0. For example,
     * get(0, 0) sends from_cart=1, while get(5531, 0) sends from_cart=0. order_id is sent as given
     * and is_hd is always 0.
     */
    public void get(int unique_preorder_id, int order_id) {
        addRequiredParam("unique_preorder_id", unique_preorder_id);
        addRequiredParam("order_id", order_id);
        if (unique_preorder_id == 0) {
            addRequiredParam("from_cart", 1);
        } else {
            addRequiredParam("from_cart", 0);
        }
        addRequiredParam("is_hd", 0);
        HttpManager.getInstance().get(this);
    }
}
