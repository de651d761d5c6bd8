/*
 * Holds the invite-friend offer. Each reward amount is held both as a number and as a matching
 * Display string; the new-customer coupon is a double, the old-customer rewards are ints.
 */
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
    public int mOldCustomerRewardsAmountByRegister;
    public String mOldCustomerRewardsAmountByRegisterDisplay;
    public int mOldCustomerRewardsAmountByFirstOrder;
    public String mOldCustomerRewardsAmountByFirstOrderDisplay;
}
