/*
 * One reward option kept as strings: snapshot id, amount, limit amount and description.
 */
package com.zalleren.android.model.CheckOut;

public class LimitRewardItem {

    public String snapshot_id;
    public String amount;
    public String limit_amount; //限制金额
    public String description;
    
}
