package com.zalleren.android.model;

import java.io.Serializable;

/**
 * 赔付封顶值.
 * <p>
 * "title": "This is $124.7 maximum compensation value. What if the value is over $124.7?",
 * "description": "Hello, the maximum compensation value depends on the type of commodities you buy, $25 under normal circumstances. At present du..."
 */

public class MaxDutyInsuranceCompensation implements Serializable {


    /**
     * Kept as a string; "0" means there is no cap.
     */
    public String max_compensation_value; // 123.709 or 0, 0代表无封顶值
    public String currency; // "USD"
    public String title;
    public String description;

}
