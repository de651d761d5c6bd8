package helper.outline.text.util;

import android.widget.EditText;
import com.zalleren.android.match.MatchInterfaceFactory;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** The trimmed text of the field. */
    public static String textOf(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** Length of the trimmed text of the field. */
    public static int textLength(EditText editText) {
        return editText.getText().toString().trim().length();
    }

    /** Puts the image host in front of a relative path; returns the whole url. */
    public static String buildUrl(StringBuilder builder, String path) {
        return builder.append(MatchInterfaceFactory.getMatchInterface().getImageHost()).append(path).toString();
    }
}
