/*
 * Maps three RequestType constants, the ones CategoryTreeMenuReUIActivity's onSuccess switch
 * handles, to case numbers 1 to 3 by ordinal. Any other slot stays 0, and a constant missing at
 * run time is skipped through its NoSuchFieldError catch.
 */
package com.zalleren.android.business.category;

import com.zalleren.android.request.RequestType;

public class CategoryTreeMenuReUIActivity$2 {
    public static final int[] $SwitchMap$com$zalleren$android$request$RequestType = new int[RequestType.values().length];
    
    static {
        try {
            $SwitchMap$com$zalleren$android$request$RequestType[RequestType.TYPE_CATEGORY_SECOND_THREE_FLOOR.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$zalleren$android$request$RequestType[RequestType.TYPE_CATEGORIES_TREE_GET.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$zalleren$android$request$RequestType[RequestType.TYPE_NS_DETAIL_GET.ordinal()] = 3;
        }
        catch (NoSuchFieldError ignored) {
        }
    }
}
