package common.shared.util.helper;

import android.content.Intent;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** A broadcast intent with the given action. */
    public static Intent createIntent(String action) {
        return new Intent(action);
    }

    /** Appends the number and the suffix; returns the whole text. */
    public static String appendToString(StringBuilder builder, double value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
