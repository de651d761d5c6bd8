package shared.ui.text.helper;

import android.content.Context;
import android.widget.TextView;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Sets the text colour from a colour resource. */
    public static void setTextColorRes(Context context, @ColorRes int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }

    /** Sets the text from a string resource. */
    public static void setTextRes(Context context, @StringRes int stringRes, TextView textView) {
        textView.setText(context.getString(stringRes));
    }
}
