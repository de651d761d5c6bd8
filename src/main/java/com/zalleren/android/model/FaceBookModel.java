/*
 * Holds an account login result: email, points, coupon status, session and a new-customer flag
 * that defaults to false, with a toString that prints every field.
 */
package com.zalleren.android.model;

public class FaceBookModel {
    public String email;
    public int points;
    public String coupon_status;
    public String session;
    public boolean mIsNewAppCustomer=false;

    @Override
    public String toString() {
        return "FaceBookModel{" +
                "email='" + email + '\'' +
                ", session='" + session + '\'' +
                ", coupon_status='" + coupon_status + '\'' +
                ", points=" + points +
                ", mIsNewAppCustomer=" + mIsNewAppCustomer +
                '}';
    }
}
