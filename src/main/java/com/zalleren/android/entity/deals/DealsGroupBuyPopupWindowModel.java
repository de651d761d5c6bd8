package com.zalleren.android.entity.deals;

import java.io.Serializable;

/**
 * One category of the group-buy category pop-up.
 */
public class DealsGroupBuyPopupWindowModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public String categoryId;
    public String itemLabel;
}
