package outline.helper.common.util;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Appends s; returns the whole text. */
    public static String appendToString(StringBuilder builder, String s) {
        return builder.append(s).toString();
    }
}
