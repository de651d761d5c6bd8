/*
 * Finds a view's ancestor by id, stopping at the activity's content root. Ancestors are searched
 * nearest first, so the first ancestor matching either id wins.
 */
package com.zalleren.android.ui.widget.HomeAnimTools;

import android.view.View;
import android.view.ViewParent;

public class Tools {
    public static final int ANDROID_PARENT_ID = android.R.id.content;

    public static View getParentLayout(View view, int parentId) {
        if (view != null) {
            // Walk up until the requested parent or the activity's content root is found
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                View parentLayout = (View) parent;
                int id = parentLayout.getId();

                if (id == parentId || id == ANDROID_PARENT_ID) {
                    return parentLayout;
                }
            }
        }

        return null;
    }


    /**
     * This is true whenever either id is found, so any view placed under the content root counts
     * as inside.
     */
    public static boolean isViewInsideLayout(View view, int parentId) {
        return getParentLayout(view, parentId) != null;
    }
}
