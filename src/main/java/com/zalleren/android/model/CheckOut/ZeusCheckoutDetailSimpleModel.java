/*
 * Serializable summary of an order id plus three true/false choices for duty, insurance and
 * duty-and-tax.
 */
package com.zalleren.android.model.CheckOut;

import java.io.Serializable;

public class ZeusCheckoutDetailSimpleModel implements Serializable {
    public String orderId;
    public boolean shipping_duty_selected;
    public boolean shipping_insurance_selected;
    public boolean insurancesDutyAndTaxSelected;
}
