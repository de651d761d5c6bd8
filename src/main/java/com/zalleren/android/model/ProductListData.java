package com.zalleren.android.model;

import java.io.Serializable;

/**
 * What a product list page shows: its title, category, tag, brand or query and where it was opened from.
 */
public class ProductListData implements Serializable {
    private static final long serialVersionUID = 1L;

    public String mTitle;
    public String mCId;
    public String mFromType;
    public String mQuery;
    public int mTagId = -1;
    public String mSelectedTagIds;
    public int mBrandId = -1;
    public String mBrandImg;
    public int mSupplierId;
    public String endtimes;
    public boolean isNARROW;
    public boolean isTag;
    public boolean shouldShowNarrowHeader;
}
