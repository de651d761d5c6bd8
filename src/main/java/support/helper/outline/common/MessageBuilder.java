package support.helper.outline.common;

import android.content.Context;
import androidx.annotation.DimenRes;

import com.zalleren.android.model.OverseaSkuItem;
import com.zalleren.android.ui.view.SkuContentAbsView;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Returns value less the dimension in px. */
    public static float offsetByDimension(Context context, @DimenRes int dimenRes, float value) {
        return value - context.getResources().getDimension(dimenRes);
    }

    /** Hides the processing time on the sku view (an item with only hideProcessingTime set). */
    public static void applyState(boolean hide, SkuContentAbsView view) {
        view.updateProcessingAndShippingTime(new OverseaSkuItem(hide));
    }
}
