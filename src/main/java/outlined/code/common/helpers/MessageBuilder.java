package outlined.code.common.helpers;

import android.content.Context;
import androidx.annotation.DimenRes;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Returns value less the dimension in px. */
    public static float subtractDimension(Context context, @DimenRes int dimenRes, float value) {
        return value - context.getResources().getDimension(dimenRes);
    }
}
