/*
 * Holds two GroupBuyGroup entries, header and footer, set through plain setters that only assign;
 * either field stays null until its setter is called.
 */
package com.zalleren.android.model;

import java.io.Serializable;

/**
 * Two group-buy groups shown one above the other.
 */
public class VerticalGroupBuyGroupInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public GroupBuyGroupInfo.GroupBuyGroup mHeaderInfo;
    public GroupBuyGroupInfo.GroupBuyGroup mFooterInof;

    public void setmHeaderInfo(GroupBuyGroupInfo.GroupBuyGroup mHeaderInfo) {
        this.mHeaderInfo = mHeaderInfo;
    }

    public void setmFooterInof(GroupBuyGroupInfo.GroupBuyGroup mFooterInof) {
        this.mFooterInof = mFooterInof;
    }
}
