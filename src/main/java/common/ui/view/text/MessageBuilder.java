package common.ui.view.text;

import android.content.Context;
import android.widget.TextView;
import androidx.annotation.StringRes;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Sets the text from a string resource. */
    public static void setText(Context context, @StringRes int stringRes, TextView textView) {
        textView.setText(context.getString(stringRes));
    }
}
