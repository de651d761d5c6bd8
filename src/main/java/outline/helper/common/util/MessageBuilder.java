package outline.helper.common.util;

import com.zalleren.android.model.OverseaSkuItem;
import com.zalleren.android.ui.view.SkuContentAbsView;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Appends s; returns the whole text. */
    public static String appendToString(StringBuilder builder, String s) {
        return builder.append(s).toString();
    }

    /** Hides the processing time on the sku view (an item with only hideProcessingTime set). */
    public static void setSkuUnavailable(boolean hide, SkuContentAbsView view) {
        view.updateProcessingAndShippingTime(new OverseaSkuItem(hide));
    }
}
