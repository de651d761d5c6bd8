/*
 * Holds the answer to the register-for-coupon check. The fields are public and also have getters
 * and setters, and both ways read and write the same fields.
 */
package com.zalleren.android.model;

import java.io.Serializable;

/**
 * Whether the register-for-coupon offer shows, and its picture and link.
 */
public class GetRegisterForCouponResult implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * status is a plain int with no check on its value, so it is 0 when not set.
     */
    public int status;
    public String popUpImageUrl;
    public String redirectUrl;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPopUpImageUrl() {
        return popUpImageUrl;
    }

    public void setPopUpImageUrl(String popUpImageUrl) {
        this.popUpImageUrl = popUpImageUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
