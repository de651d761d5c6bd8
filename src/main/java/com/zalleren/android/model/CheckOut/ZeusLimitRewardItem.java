/*
 * Reward option with a numeric snapshot id, a validity flag and an expiry held as a long.
 */
package com.zalleren.android.model.CheckOut;

public class ZeusLimitRewardItem {

    public long snapshot_id;
    public String amount;
    public String limit_amount;
    public boolean valid;

    public long expire_date;

    public String currency;

}
