/*
 * Holds a check-out as one Serializable object of public fields. Nothing here parses or checks the
 * values, so whatever fills the object decides which fields are set. Every list starts empty,
 * while the single objects (storeCredits, shipping_insurances, messages and the others) stay null
 * until assigned.
 */
package com.zalleren.android.model.CheckOut;

import com.zalleren.android.model.AddressFormat;
import com.zalleren.android.model.CartItem;
import com.zalleren.android.model.InsuranceDutyAndTax;
import com.zalleren.android.model.MaxDutyInsuranceCompensation;
import com.zalleren.android.model.Order.Coupon;
import com.zalleren.android.model.Order.OrderTotal;
import com.zalleren.android.model.Order.ZeusStoreCredits;
import com.zalleren.android.request.shoppingcart.ShopingCartListRequest;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A check-out as the check-out service answers it: the selections, shipping methods (local and from China), payment methods, totals, VAT and store credits.
 */
public class ZeusCheckoutDetailModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public String checkout_sessionkey;
    public String checkout_token;
    public String unique_preorder_id;
    public String result_message;
    public String selected_shipping_address_id;
    public String selected_shipping_method_code;
    public String selected_payment_method_code;
    /**
     * This id is a long, unlike the string ids around it, so it is 0 when unset rather than null.
     */
    public long selected_limit_reward_snapshot_id;
    public String package_type;
    public String local_package_text;
    public String current_ot_total;
    public String vat_total;
    public String vat_currency;
    public String vat_description;
    /**
     * isSeperateChecked is a primitive and defaults to false. The Boolean fields below can also be
     * null, giving a third, unset state, and unboxing a null one into a boolean throws
     * NullPointerException.
     */
    public boolean isSeperateChecked;
    public Boolean isValidAddress;
    public Boolean shipping_duty_selected;
    public Boolean insurancesDutyAndTaxSelected;
    public String recommendShippingModule;
    public String localRecommendShippingModule;
    public ZeusStoreCredits storeCredits;
    public String total_items_count;
    public String selected_coupon_code;
    public String selected_country_id;
    public String shipping_code;
    public String vat_total_usd;
    public ShippingInsurance shipping_insurances;
    public Boolean shipping_insurance_selected;
    public InsuranceDutyAndTax mInsurancesDutyAndTax;
    public MaxDutyInsuranceCompensation mMaxDutyInsuranceCompensation;
    public ShopingCartListRequest.Message messages;
    public ArrayList<String> shipping_duties = new ArrayList<>();
    public ArrayList<CartItem> mCartItemList = new ArrayList<>();
    public ArrayList<Coupon> mCouponList = new ArrayList<>();
    public ArrayList<AddressFormat> mAddressFormatList = new ArrayList<>();
    /**
     * Local and China shipping methods are held in two separate lists of the same element type.
     */
    public ArrayList<ZeusShippingMethod> mLocalShippingMethodList = new ArrayList<>();
    public ArrayList<ZeusShippingMethod> mChinaShippingMethodList = new ArrayList<>();
    public ArrayList<ZeusLimitRewardItem> mLimitRewardsList = new ArrayList<>();
    public ArrayList<PaymentMethod> mPaymentMethodList = new ArrayList<>();
    public ArrayList<OrderTotal> OrderTotalList = new ArrayList<>();
}
