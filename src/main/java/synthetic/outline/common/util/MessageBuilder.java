package synthetic.outline.common.util;

import android.content.Context;
import android.widget.TextView;
import androidx.annotation.StringRes;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Sets the text from a string resource. */
    public static void setTextById(Context context, @StringRes int stringRes, TextView textView) {
        textView.setText(context.getString(stringRes));
    }

    /** Cuts {@code -endOffset} characters off the end and {@code start} off the front, e.g. ("1,2,", -1, 0) gives "1,2". */
    public static String subString(String s, int endOffset, int start) {
        return s.substring(start, s.length() + endOffset);
    }
}
