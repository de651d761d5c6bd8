package com.zalleren.android.model;

import java.io.Serializable;

/**
 * The coupon counts of the user's wallet (WalletCountRequest); the account page shows their sum.
 */
public class WalletCountModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public int coupon_valid;
    public int coupon_used;
}
