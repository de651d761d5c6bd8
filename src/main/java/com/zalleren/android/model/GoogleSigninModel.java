/*
 * Holds sign-in result data: a new-customer flag (default false), points, coupon status and
 * session.
 */
package com.zalleren.android.model;

public class GoogleSigninModel {
    public boolean mIsNewAppCustomer=false;
    public int points;
    public String coupon_status;
    public String session;
}
