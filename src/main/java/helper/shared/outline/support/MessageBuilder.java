package helper.shared.outline.support;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Appends value in lowercase hex; returns the whole text. */
    public static String appendAndBuild(int value, StringBuilder builder) {
        return builder.append(Integer.toHexString(value)).toString();
    }
}
