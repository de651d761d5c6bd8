package helper.view.text.color;

import android.content.Context;
import android.widget.TextView;
import androidx.annotation.ColorRes;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Sets the text colour from a colour resource. */
    public static void applyTextColor(Context context, @ColorRes int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }
}
