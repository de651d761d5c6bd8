package helper.text.builder.util;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Appends the three parts in order. */
    public static void appendAll(StringBuilder builder, String a, String b, String c) {
        builder.append(a).append(b).append(c);
    }
}
