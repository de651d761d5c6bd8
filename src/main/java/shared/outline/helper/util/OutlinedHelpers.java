package shared.outline.helper.util;

import com.zalleren.android.model.OverseaSkuItem;
import com.zalleren.android.ui.view.SkuContentAbsView;

/** Small helpers the code calls in place of repeated statements. */
public final class OutlinedHelpers {
    private OutlinedHelpers() {
    }

    /** Appends s; returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, String s) {
        return builder.append(s).toString();
    }

    /**
     * Hides the processing time on the sku view (an item with only hideProcessingTime set); the
     * cart calls it when the server answers that the sku is not found.
     */
    public static void markSkuNotFound(boolean hide, SkuContentAbsView view) {
        view.updateProcessingAndShippingTime(new OverseaSkuItem(hide));
    }
}
