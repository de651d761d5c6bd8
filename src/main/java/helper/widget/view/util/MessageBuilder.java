package helper.widget.view.util;

import com.zalleren.android.model.OverseaSkuItem;
import com.zalleren.android.ui.view.SkuContentAbsView;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Hides the processing time on the sku view (an item with only hideProcessingTime set). */
    public static void updateUnavailableState(boolean hide, SkuContentAbsView view) {
        view.updateProcessingAndShippingTime(new OverseaSkuItem(hide));
    }
}
