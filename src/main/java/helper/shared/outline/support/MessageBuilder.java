package helper.shared.outline.support;

import com.zalleren.android.model.OverseaSkuItem;
import com.zalleren.android.ui.view.SkuContentAbsView;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Appends value in lowercase hex; returns the whole text. */
    public static String appendAndBuild(int value, StringBuilder builder) {
        return builder.append(Integer.toHexString(value)).toString();
    }

    /** Hides the processing time on the sku view (an item with only hideProcessingTime set). */
    public static void setViewState(boolean hide, SkuContentAbsView view) {
        view.updateProcessingAndShippingTime(new OverseaSkuItem(hide));
    }
}
