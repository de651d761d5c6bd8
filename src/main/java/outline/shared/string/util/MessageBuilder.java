package outline.shared.string.util;

import android.content.Context;
import android.widget.TextView;
import androidx.annotation.StringRes;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Appends the number and the suffix; returns the whole text. */
    public static String appendDouble(StringBuilder builder, double value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** value followed by suffix, e.g. (15, "%") gives "15%". */
    public static String appendToInt(int value, String suffix) {
        return value + suffix;
    }

    /** Sets the text from a string resource. */
    public static void setTextRes(Context context, @StringRes int stringRes, TextView textView) {
        textView.setText(context.getString(stringRes));
    }

    /** prefix, value, suffix as one string. */
    public static String wrapInt(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
