package com.zalleren.android.model;

import java.io.Serializable;

/**
 * What inviting a friend earns.
 */
public class InviteRewardsResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public String mCustomerName;
    public String mShareUrl;
    public boolean mOpenInviteFriends;
    public double mNewCustomerCouponAmount;
    public String mNewCustomerCouponAmountDisplay;
    public double mOldCustomerRewardsAmountByRegister;
    public String mOldCustomerRewardsAmountByRegisterDisplay;
    public double mOldCustomerRewardsAmountByFirstOrder;
    public String mOldCustomerRewardsAmountByFirstOrderDisplay;
}
