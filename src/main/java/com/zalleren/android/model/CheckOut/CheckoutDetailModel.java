/*
 * Gathers the state of one checkout: session ids, the current selections (country, address,
 * shipping, payment, reward snapshot, coupon), and lists of cart items, coupons, addresses,
 * shipping and payment methods, rewards and order totals. The constructor creates every list field
 * empty, so callers can add to them without null checks. Other object and Boolean fields start
 * null until filled.
 */
package com.zalleren.android.model.CheckOut;

import com.zalleren.android.model.AddressFormat;
import com.zalleren.android.model.CartItem;
import com.zalleren.android.model.InsuranceDutyAndTax;
import com.zalleren.android.model.MaxDutyInsuranceCompensation;
import com.zalleren.android.model.Order.Coupon;
import com.zalleren.android.model.Order.OrderTotal;
import com.zalleren.android.model.Order.StoreCredits;
import com.zalleren.android.request.shoppingcart.ShopingCartListRequest;

import java.util.ArrayList;

public class CheckoutDetailModel {
    public String total_items_count;
    public String checkout_sessionkey;
    public String checkout_token;
    public String selected_country_id;
    public String selected_shipping_address_id;
    public String selected_shipping_method_code;
    public String selected_payment_method_code;
    public String selected_limit_reward_snapshot_id;
    public String selected_coupon_code;
    public String unique_preorder_id;
    public String result_message;

    /**
     * This is a boxed Boolean, so it is null until set, and unboxing it before then throws.
     */
    public Boolean isValidAddress;

    public String payment_methods;
    public Boolean is_show_duty_insurance;

    public ArrayList<CartItem> mCartItemList;
    public ArrayList<Coupon> mCouponList;
    public ArrayList<AddressFormat> mAddressFormatList;
    public ArrayList<ShippingMethod> mShippingMethodList;
    public ArrayList<LimitRewardItem> mLimitRewardsList;
    public ArrayList<PaymentMethod> mPaymentMethodList;

    public ArrayList<OrderTotal> OrderTotalList;

    public InsuranceDutyAndTax mInsurancesDutyAndTax;
    public StoreCredits storeCredits;
    /**
     * Starts at 0, while shipping_insurance_selected starts at 1.
     */
    public int insurancesDutyAndTaxSelected;
    public ShopingCartListRequest.Message messages;
    public MaxDutyInsuranceCompensation mMaxDutyInsuranceCompensation;

    public CheckoutDetailModel(){
        mCartItemList= new ArrayList<>();
        mCouponList= new ArrayList<>();
        mAddressFormatList = new ArrayList<>();
        mShippingMethodList= new ArrayList<>();
        mLimitRewardsList= new ArrayList<>();
        mPaymentMethodList= new ArrayList<>();
        OrderTotalList= new ArrayList<>();
        // shipping_duties is declared further down, but field order does not matter here. This
        // assignment runs after all field initialisers.
        shipping_duties = new ArrayList<>();
    }

    public Boolean shipping_duty_selected;
    public ShippingInsurance shipping_insurances;
    /**
     * Field initialisers run before the constructor body wherever they are declared, so every new
     * instance starts with 1 here.
     */
    public int shipping_insurance_selected =1;
    public ArrayList<String> shipping_duties;

}
