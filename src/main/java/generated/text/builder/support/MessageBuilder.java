package generated.text.builder.support;

import android.widget.TextView;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Appends s and shows the text in textView. */
    public static void into(StringBuilder builder, String s, TextView textView) {
        textView.setText(builder.append(s).toString());
    }
}
