package com.zalleren.android.entity.deals;

import com.zalleren.android.model.FlashSalesDetail;
import com.zalleren.android.model.IType;
import java.io.Serializable;
import org.json.JSONObject;

/**
 * One row of the deals page: a flash sale, or a header or footer row.
 */
public class DealsDetailsItemModel implements Serializable, IType {
    private static final long serialVersionUID = 1L;

    public FlashSalesDetail flashSalesDetail;
    public String salesCategoryLabel;
    public int itemType;
    public boolean isHeader;
    public boolean isFooter;

    public DealsDetailsItemModel() {
    }

    public DealsDetailsItemModel(JSONObject json) {
        if (json != null) {
            flashSalesDetail = new FlashSalesDetail(json);
        }
    }
}
