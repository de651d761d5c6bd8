/*
 * Holds a total result count and a deal item list initialised empty, not null.
 */
package com.zalleren.android.model.checkIn;

import com.zalleren.android.entity.deals.DealsDetailsItemModel;

import java.util.ArrayList;
import java.util.List;

public class JustForYouBean {
    public int totalResults;
    public List<DealsDetailsItemModel> dealsItemList = new ArrayList<>();
}
