package com.zalleren.android.model;

import java.io.Serializable;

/**
 * One viewed product of the browse history.
 */
public class BrowseHistoryData implements Serializable {
    private static final long serialVersionUID = 1L;

    public String item_id;
    public int times;
    public long visit_time;
    public String priceUsd;
}
