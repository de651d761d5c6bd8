package common.text.format.util;

import android.content.Context;
import androidx.annotation.StringRes;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Appends the string resource, then suffix. */
    public static void appendString(Context context, @StringRes int stringRes, StringBuilder builder, String suffix) {
        builder.append(context.getString(stringRes)).append(suffix);
    }

    /** Cuts {@code -endOffset} characters off the end and {@code start} off the front, e.g. ("1,2,", -1, 0) gives "1,2". */
    public static String substring(String s, int endOffset, int start) {
        return s.substring(start, s.length() + endOffset);
    }
}
