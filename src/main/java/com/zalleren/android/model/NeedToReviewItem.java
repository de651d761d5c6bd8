package com.zalleren.android.model;

import java.io.Serializable;

/**
 * A bought product the customer has not reviewed yet.
 */
public class NeedToReviewItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public ProductInfo productInfo;
    public String orderId;
    public String productId;
    public String packageId;
    public String dateAdded;
}
