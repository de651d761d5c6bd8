package outline.common.text.helper;

import android.content.Context;
import android.widget.TextView;
import androidx.annotation.ColorRes;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Sets the text colour from a colour resource. */
    public static void setTextColorRes(Context context, @ColorRes int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }

    /** Appends the number and the suffix; returns the whole text. */
    public static String formatPrice(StringBuilder builder, double value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** Appends the three parts in order. */
    public static void appendParts(StringBuilder builder, String a, String b, String c) {
        builder.append(a).append(b).append(c);
    }
}
