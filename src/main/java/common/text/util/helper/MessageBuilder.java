package common.text.util.helper;

import android.widget.EditText;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Length of the trimmed text of the field. */
    public static int textLength(EditText editText) {
        return editText.getText().toString().trim().length();
    }
}
