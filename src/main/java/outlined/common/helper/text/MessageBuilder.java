package outlined.common.helper.text;

import android.widget.TextView;

import com.zalleren.android.model.OverseaSkuItem;
import com.zalleren.android.ui.view.SkuContentAbsView;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Shows the label with the progress appended. */
    public static void setProgressText(StringBuilder label, String progress, TextView view) {
        view.setText(label.append(progress).toString());
    }

    /** Hides the processing time on the sku view (an item with only hideProcessingTime set). */
    public static void setProcessingTimeHidden(boolean hide, SkuContentAbsView view) {
        view.updateProcessingAndShippingTime(new OverseaSkuItem(hide));
    }
}
